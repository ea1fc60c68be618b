package com.quameno.activity.loginsignup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;

import javax.inject.Inject;

/**
 * Choice between logging in and signing up, for a device with no stored user.
 */
public class LoginSignupActivity extends LoginBaseActivity {

    @Inject
    LocalPreference mPrefs;
    @Inject
    NavigationHelper navigationHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_login_signup, null, false);
        inflateContentView(view);
        setLeftNav(R.drawable.back_shadow);
        setHeaderOnClick(v -> onBackPressed());

        // A user stored on this device and not set aside gets the quick login.
        view.findViewById(R.id.tv_login).setOnClickListener(v -> navigationHelper.navigate(this,
                !mPrefs.getBoolean("is_user_removed") && !TextUtils.isEmpty(mPrefs.user.getEmail())
                        ? ExistingLoggedInUserActivity.class : LoginActivity.class));
        view.findViewById(R.id.tv_sign_up).setOnClickListener(v ->
                navigationHelper.navigate(this, SignUpActivity.class));
    }
}
