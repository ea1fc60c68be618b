/*
 * Shows a dialog with a header image, an upper-cased title and a message, in either a one-button
 * form or a two-button yes/no form. Both constructors store their arguments and then call
 * initView. initView inflates the layout, fills the views and wires the three ripple buttons. The
 * close and OK buttons are always wired, while the No button is visible only when both button
 * labels are non-empty. Each button dismisses the dialog once its ripple finishes, and OK and No
 * then run their optional Runnable.
 */
package com.quameno.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.R;

public class SuccessErrorDialog extends Dialog {

    private View view;
    private int imgId;
    private String title = "", message = "";

    private Context context;
    private ImageView ivHeader;
    private TextView tvTitle, tvMessage, tvOk, tvNo;
    private RippleView rippleClose, rippleOk, rippleNo;

    /**
     * With these empty defaults the four-argument constructor hides the No button and leaves tvOk
     * with the text from the layout.
     */
    private String yesBtn = "", noBtn = "";

    Runnable onYes;
    private Runnable onNo;

    public SuccessErrorDialog(@NonNull Context context, int imgId, String title, String message) {
        super(context);

        this.context = context;
        this.imgId = imgId;
        this.title = title;
        this.message = message;
        initView();
    }

    public SuccessErrorDialog(@NonNull Context context, int imgId, String title, String message, String yesBtn, String noBtn, Runnable onYes, Runnable onNo) {
        super(context);
        this.context = context;
        this.imgId = imgId;
        this.title = title;
        this.message = message;
        this.yesBtn = yesBtn;
        this.noBtn = noBtn;
        this.onYes = onYes;
        this.onNo = onNo;
        initView();
    }

    private void initView() {
        try {
            // The title feature has to be requested before setContentView, because the window
            // rejects feature requests after content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            view = getLayoutInflater().inflate(R.layout.dialog_success_error, null);
            setContentView(view);

            rippleClose = view.findViewById(R.id.rippleClose);
            rippleOk = view.findViewById(R.id.rippleOk);
            rippleNo = view.findViewById(R.id.rippleNo);
            ivHeader = view.findViewById(R.id.ivHeader);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvOk = view.findViewById(R.id.tvOk);
            tvNo = view.findViewById(R.id.tvNo);
            tvMessage = view.findViewById(R.id.tvMessage);

            ivHeader.setImageResource(imgId);
            // A null title or message fails here and jumps to the catch, which leaves every click
            // listener below unset.
            tvTitle.setText(title.toUpperCase());
            tvMessage.setText(message);
            // Both labels must be non-empty for the two-button form. For example, yesBtn "Yes"
            // with noBtn "" still hides No and leaves tvOk unchanged.
            if (!yesBtn.isEmpty() && !noBtn.isEmpty()) {
                rippleNo.setVisibility(View.VISIBLE);
                tvOk.setText(yesBtn);
                tvNo.setText(noBtn);
            } else {
                rippleNo.setVisibility(View.GONE);
            }

            rippleClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only registers a completion listener. Dismissal happens when the
                    // ripple animation reports it has finished, so the effect plays before the
                    // dialog closes.
                    rippleClose.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView rippleView) {
                            dismiss();
                        }
                    });
                }
            });

            rippleOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rippleOk.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView rippleView) {
                            dismiss();
                            // onYes is optional, and when it is null OK just closes the dialog.
                            if (null != onYes) onYes.run();
                        }
                    });
                }
            });

            rippleNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rippleNo.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                        @Override
                        public void onComplete(RippleView rippleView) {
                            dismiss();
                            // The No branch matches OK but runs onNo. It is reachable only in the
                            // two-button form, because the button is hidden otherwise.
                            if (null != onNo) onNo.run();
                        }
                    });
                }
            });
        } catch (Exception e){
            // Any failure while building the view is passed to BaseActivity.reportException
            // instead of propagating. The constructor therefore still returns a dialog, possibly
            // with some views unfilled.
            BaseActivity.reportException(e);
        }
    }

}
