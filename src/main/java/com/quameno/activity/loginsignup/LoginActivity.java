/*
 * Checks the typed mobile number and password, then passes them to the shared login call, which
 * stores the user and closes the screen. It can also open the forgot-password dialog with the
 * typed number, or move to sign-up. While in the foreground it listens on the event bus for a
 * DismissObject, which closes that dialog.
 */
package com.quameno.activity.loginsignup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.profile.DismissObject;
import com.quameno.api.RestApi;
import com.quameno.helper.DateHelper;
import com.quameno.utill.CommonMethods;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Log in with a mobile number and password (POST user/session). The user is stored and the screen
 * closes, back to the screen that asked for the login; SessionController then resumes its step.
 */
public class LoginActivity extends LoginBaseActivity {

    @Inject
    RestApi restApi;
    @Inject
    Bus bus;
    @Inject
    DateHelper dateHelper;

    EditText et_mobile;
    EditText et_pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any click listener fires, because restApi, bus and
        // navigationHelper are null until it does.
        MainApplication.getInstance().getMainComponent().inject(this);
        View view = inflateLoginContent(R.layout.activity_login);

        et_mobile = (EditText) view.findViewById(R.id.et_mobile);
        et_pass = (EditText) view.findViewById(R.id.et_pass);
        TextView tv_login = (TextView) view.findViewById(R.id.tv_login);
        TextView tv_forgot_password = (TextView) view.findViewById(R.id.tv_forgot_password);
        TextView tv_sign_up = (TextView) view.findViewById(R.id.tv_sign_up);

        tv_login.setOnClickListener(v -> {
            // The checks run in order and stop at the first failure: blank number, badly formed
            // number, blank password. The number is trimmed, but the password is sent exactly as
            // typed, spaces included.
            String mobile = et_mobile.getText().toString().trim();
            String password = et_pass.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                showSnack(R.string.blank_phone, true);
            } else if (!CommonMethods.isValidMobile(mobile)) {
                showSnack(R.string.invalid_phone, true);
            } else if (TextUtils.isEmpty(password)) {
                showSnack(R.string.blank_password, true);
            } else {
                login(restApi, mobile, password);
            }
        });

        // The dialog's callback writes the new password into et_pass, so the user can log in
        // straight away.
        tv_forgot_password.setOnClickListener(v -> showForgotPassword(et_mobile.getText().toString().trim(), et_pass));

        tv_sign_up.setOnClickListener(v -> navigationHelper.navigate(this, SignUpActivity.class, true, null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This registers only while the screen is resumed, so a DismissObject posted while it is
        // in the background is not delivered here. Otto rejects unregistering an object that is
        // not registered, so this pair must stay in onResume and onPause.
        bus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    /** The forgot-password dialog's close icon. */
    @Subscribe
    public void getDissMissObject(DismissObject dismissObject) {
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
    }
}
