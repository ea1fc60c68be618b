/*
 * Re-login screen for the user already stored on the device, asking only for the password. The
 * shown identity is the stored phone number, or the email when there is none. Login and
 * forgot-password run through LoginBaseActivity's login and showForgotPassword. The screen listens
 * on the Otto bus only between onResume and onPause, where the dismiss event closes the
 * forgot-password dialog.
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
import com.quameno.helper.MediaManager;
import com.quameno.helper.UserHelper;
import com.quameno.model.User;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Quick login for the stored user: only the password is asked. "Not you?" forgets the stored
 * user for the login screens and opens the plain login.
 */
public class ExistingLoggedInUserActivity extends LoginBaseActivity {

    @Inject
    MediaManager mediaManager;
    @Inject
    UserHelper userHelper;
    @Inject
    RestApi restApi;
    @Inject
    Bus bus;

    EditText et_pass;
    /**
     * Holds the stored phone number, or the email when the phone is empty, and is used as the
     * login identifier.
     */
    String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        View view = inflateLoginContent(R.layout.activity_existing_user);

        User user = localPreference.initiateUser();
        mobile = !TextUtils.isEmpty(user.getPhonenumber()) ? user.getPhonenumber() : user.getEmail();
        // With no first name, the greeting uses the identifier instead; for example, an empty name
        // with phone "5551234" greets "5551234".
        String name = TextUtils.isEmpty(user.getFirstName()) ? mobile : user.getFirstName();

        TextView tv_welcome = (TextView) view.findViewById(R.id.tv_welcome);
        TextView tv_number = (TextView) view.findViewById(R.id.tv_number);
        et_pass = (EditText) view.findViewById(R.id.et_pass);
        TextView tv_login = (TextView) view.findViewById(R.id.tv_login);
        TextView tv_forgot_password = (TextView) view.findViewById(R.id.tv_forgot_password);
        TextView tv_not_you = (TextView) view.findViewById(R.id.tv_not_you);
        TextView tv_sign_up = (TextView) view.findViewById(R.id.tv_sign_up);
        tv_welcome.setText(getString(R.string.login_welcome_back, name));
        tv_number.setText(mobile);

        tv_login.setOnClickListener(v -> {
            String password = et_pass.getText().toString();
            // Only an empty field is refused; the password is not trimmed, so spaces count as
            // input.
            if (TextUtils.isEmpty(password)) {
                showSnack(R.string.blank_password, true);
            } else {
                login(restApi, mobile, password);
            }
        });

        tv_forgot_password.setOnClickListener(v -> showForgotPassword(mobile, et_pass));

        tv_not_you.setOnClickListener(v -> {
            // The flag is stored before leaving, so the login screen opens without this user.
            localPreference.putBoolean("is_user_removed", true);
            navigationHelper.navigate(this, LoginActivity.class);
        });

        tv_sign_up.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_quicklogin", true);
            // Tells the sign-up screen it was reached from quick login.
            navigationHelper.navigate(this, SignUpActivity.class, true, bundle);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Register in onResume and unregister in onPause as a pair, so events arrive only while
        // the screen is in front.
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
        // The event can arrive when no dialog was opened, hence the null check.
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
    }
}
