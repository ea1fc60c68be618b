/*
 * A dialog for typing a design name, pre-filled with the string given to the two-argument
 * constructor. onCreateDialog injects the bus and the other fields, binds the views, and then
 * reports through the Otto bus rather than a listener. The close icon posts a DismissObject, and a
 * confirmed send posts the trimmed name as a String. An empty or whitespace-only name shows a
 * snack on the hosting activity instead of posting. No code in this class calls dismiss.
 */
package com.quameno.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.profile.DismissObject;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.SessionController;
import com.quameno.utill.LocalPreference;
import com.squareup.otto.Bus;

import javax.inject.Inject;

@SuppressLint("ValidFragment")
public class DesignNameDialog extends DialogFragment {
    /**
     * Text placed in the edit field when the dialog is built; the no-argument constructor leaves
     * it null.
     */
    String name;
    CustomProgressDialog mCustomProgressDialog;
    Context mContext;
    @BindView(R.id.et_design_name)
    EditText et_design_name;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @Inject
    Bus bus;
    @BindView(R.id.tv_send_ripple)
    RippleView tv_send_ripple;
    @BindView(R.id.imgvw_cross)
    ImageView imgvw_cross;

    @BindView(R.id.snack_container)
    LinearLayout snack_container;
    @BindView(R.id.show_snack_txt)
    TextView show_snack_txt;
    @Inject
    public LocalPreference localPreference;
    @Inject
    public SessionController sessionController;

    public DesignNameDialog() {
    }

    @SuppressLint("ValidFragment")
    public DesignNameDialog(Context context, String flag) {
        this.mContext = context;
        this.name = flag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        mCustomProgressDialog = new CustomProgressDialog(getActivity());
        // With the no-argument constructor mContext is null, so the host activity is used instead;
        // the snack call below casts it to BaseActivity.
        if (mContext == null) {
            mContext = getActivity();
        }
        LayoutInflater inflater = getActivity().getLayoutInflater();
        MainApplication.getInstance().getMainComponent().inject(this);
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.layout_design_dialog, null);
        ButterKnife.bind(this, view);
        builder.setView(view);
        // This only posts an event; the dialog itself stays open here.
        imgvw_cross.setOnClickListener(v -> {
            bus.post(new DismissObject());
        });
        et_design_name.setText(name);
        tv_send_ripple.setOnClickListener(v -> {
            // Each tap registers the validation and posting work to run when the ripple finishes,
            // not at the moment of the tap.
            tv_send_ripple.setOnRippleCompleteListener(rippleView -> {
                // The check is done on the trimmed text, so whitespace-only input is rejected.
                if(TextUtils.isEmpty(et_design_name.getText().toString().trim())){
                    ((BaseActivity) mContext).showSnack(R.string.design_name_provide,true);
                    // Stops before posting, so no name reaches the bus.
                    return;
                }
                // For example, "  Logo A " is posted as "Logo A"; the second trim changes nothing.
                // The event is a plain String, so Otto delivers it to subscribers of String.
                bus.post(et_design_name.getText().toString().trim().trim());
            });
        });

        return builder.create();

    }
}
