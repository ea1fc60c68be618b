/*
 * Shows a prompt asking the user to connect a Facebook account, with a connect ripple button and a
 * "no thanks" text. The connect button dismisses the dialog once its ripple finishes and then
 * calls OnFBConnectListener.onConnect, leaving the actual connection to the listener. The text
 * dismisses at once without any callback.
 */
package com.quameno.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.quameno.R;

public class DialogFBConnect extends Dialog implements DialogInterface.OnCancelListener {

    private Context context;
    private View viewFbConnect = null;
    private RippleView rippleFb;
    private OnFBConnectListener listener;
    private TextView tvNoThanks;

    public DialogFBConnect(@NonNull Context mContext, OnFBConnectListener listener) {
        super(mContext);
        context = mContext;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        viewFbConnect = getLayoutInflater().inflate(R.layout.connect_fb, null);
        setContentView(viewFbConnect);
        rippleFb = (RippleView) viewFbConnect.findViewById(R.id.rippleFb);
        tvNoThanks = (TextView) viewFbConnect.findViewById(R.id.tvNoThanks);

        rippleFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap only registers the completion callback, so dismissal and the connect
                // callback wait for the ripple effect to end.
                rippleFb.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        // Dismissal comes first, so the listener runs after this dialog is
                        // closing; with a null listener the button merely closes it.
                        dismiss();
                        if (listener != null)
                            listener.onConnect();

                    }
                });
            }
        });

        // A plain text view with no ripple, so it closes the dialog immediately.
        tvNoThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @SuppressLint("NewApi")
    private void connectToFacebook() {

    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }


    public interface OnFBConnectListener {
        void onConnect();
    }

}
