/*
 * A pop-up dialog that lets the user pick cash or credit and passes that choice back through a
 * listener callback. onCreateDialog builds the dialog in a fixed order: it inflates the layout,
 * fills the @Inject fields from the application's component, binds the view fields with
 * ButterKnife, and then attaches the click and check listeners. The method field is shared by two
 * handlers: the radio group listener writes it, and the send handler reads it. The close icon and
 * the send button both dismiss the dialog, but only send reports a choice.
 */
package com.quameno.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.SessionController;
import com.quameno.listners.CreditMethodListeners;
import com.quameno.utill.LocalPreference;
import com.squareup.otto.Bus;

import javax.inject.Inject;

@SuppressLint("ValidFragment")
public class CreditOptionDialog extends DialogFragment {
    String name;
    /**
     * Starts as "cash", so a send with no change to the radio selection reports "cash"; only the
     * radio group listener changes it.
     */
    String method = "cash";
    CustomProgressDialog mCustomProgressDialog;
    Context mContext;

    @BindView(R.id.radio_cash)
    RadioButton radio_cash;
    @BindView(R.id.radio_credit)
    RadioButton radio_credit;
    /**
     * Set only by the two-argument constructor; with the no-argument constructor it stays null,
     * and send then only dismisses.
     */
    CreditMethodListeners methodListeners;
    @Inject
    Bus bus;
    @BindView(R.id.imgvw_cross)
    ImageView imgvw_cross;
    @BindView(R.id.credit_radio_group)
    RadioGroup credit_radio_group;
    @BindView(R.id.snack_container)
    LinearLayout snack_container;
    @BindView(R.id.show_snack_txt)
    TextView show_snack_txt;
    @BindView(R.id.tv_send_ripple)
    RippleView tv_send_ripple;
    @Inject
    public LocalPreference localPreference;
    @Inject
    public SessionController sessionController;

    /**
     * Context and listener live in plain fields, not in the fragment arguments, so a fragment that
     * Android recreates through the no-argument constructor has neither.
     */
    @SuppressLint("ValidFragment")
    public CreditOptionDialog(Context context, CreditMethodListeners listeners) {
        this.mContext = context;
        this.methodListeners = listeners;

    }

    public CreditOptionDialog() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        mCustomProgressDialog = new CustomProgressDialog(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Must run before any injected field is read.
        MainApplication.getInstance().getMainComponent().inject(this);
        // Inflate and set the layout for the dialog

        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.layout_credit_option_dialog, null);
        // Must come before the listener setup below, because each of those lines uses a bound view
        // field.
        ButterKnife.bind(this, view);
        builder.setView(view);
        imgvw_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        credit_radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other checked id, including -1 when the group's selection is cleared, sets
                // "credit".
                if (i == R.id.radio_cash) {
                    method = "cash";
                } else method = "credit";

            }
        });
        tv_send_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, and the listener gets the chosen method
                // afterwards.
                dismiss();
                if (methodListeners != null) {
                    methodListeners.onGetMethod(method);
                }

            }
        });
        return builder.create();

    }
}
