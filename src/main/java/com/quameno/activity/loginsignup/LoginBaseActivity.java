package com.quameno.activity.loginsignup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.quameno.BaseActivity;
import com.quameno.R;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.dialog.CommonDialog;
import com.quameno.helper.LoginSessionController;
import com.quameno.model.LoginModelMobile;
import com.quameno.model.LoginResponse;
import com.quameno.model.User;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.onesignal.OneSignal;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Base of the login and sign-up screens. Their sessionController is a LoginSessionController: a
 * guest is already on these screens, so it never opens the login again.
 */
public class LoginBaseActivity extends BaseActivity {

    @Inject
    NavigationHelper navigationHelper;
    @Inject
    LoginSessionController sessionController;
    @Inject
    LocalPreference localPreference;

    CustomProgressDialog mCustomProgressDialog;
    CommonDialog commonDialog;

    /** Back closes the screen. */
    @Override
    public void onBackPressed() {
        navigationHelper.finish(this);
    }

    /** Shows the layout under the header with a back arrow, and makes the screen's progress dialog. */
    View inflateLoginContent(int layoutId) {
        View view = LayoutInflater.from(this).inflate(layoutId, null, false);
        inflateContentView(view);
        setLeftNav(R.drawable.back_shadow);
        setHeaderOnClick(v -> onBackPressed());
        mCustomProgressDialog = new CustomProgressDialog(this);
        return view;
    }

    /** Forgot password: the dialog sends a new password for the number and types it into the field. */
    void showForgotPassword(String phone, EditText passwordField) {
        commonDialog = new CommonDialog(this, getString(R.string.forgot_password), newPassword -> {
            passwordField.setText(newPassword);
            showSnack(getString(R.string.login_new_password_sent), false);
        });
        commonDialog.setPhone(phone);
        commonDialog.show(getSupportFragmentManager(), "forgot_password");
    }

    /**
     * Logs in with the number and password (POST user/session); the user is stored and the screen
     * closes with RESULT_OK.
     */
    void login(RestApi restApi, String mobile, String password) {
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();
        restApi.login1("YOUR_API_KEY", new LoginModelMobile(mobile, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mCustomProgressDialog.isShowing())
                        mCustomProgressDialog.dismiss();
                    if (response.code() == 200) {
                        ResponseObject<LoginResponse> responseObject = new ResponseObject<>();
                        responseObject.parseApiData(response.body(), LoginResponse.class, false);
                        storeLoggedInUser(responseObject.getModel(), mobile, password);
                        navigationHelper.finish(this, RESULT_OK);
                    } else {
                        showSnack(R.string.invalid_credentials, true);
                    }
                }, throwable -> {
                    if (mCustomProgressDialog.isShowing())
                        mCustomProgressDialog.dismiss();
                    showSnack(getString(R.string.went_wrong), true);
                });
    }

    /**
     * Keeps the logged-in user: session token, id and email from the login answer, the number
     * and the password (SessionController logs in again with them when the token goes stale).
     */
    void storeLoggedInUser(LoginResponse loginResponse, String mobile, String password) {
        User user = localPreference.initiateUser();
        user.setSessionToken(loginResponse.getSessionToken());
        user.setUserid(loginResponse.getId());
        user.setEmail(loginResponse.getEmail());
        user.setPhonenumber(mobile);
        localPreference.setUser(user);
        localPreference.storePassword(password);
        localPreference.putBoolean("is_user_removed", false);
        OneSignal.sendTag("userid", String.valueOf(loginResponse.getId()));
    }
}
