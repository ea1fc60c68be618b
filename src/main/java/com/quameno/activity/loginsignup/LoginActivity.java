package com.quameno.activity.loginsignup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.profile.DismissObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.dialog.CommonDialog;
import com.quameno.helper.DateHelper;
import com.quameno.model.LoginModelMobile;
import com.quameno.model.LoginResponse;
import com.quameno.utill.CommonMethods;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
    CustomProgressDialog mCustomProgressDialog;
    CommonDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_login, null, false);
        inflateContentView(view);
        setLeftNav(R.drawable.back_shadow);
        setHeaderOnClick(v -> onBackPressed());
        mCustomProgressDialog = new CustomProgressDialog(this);

        et_mobile = (EditText) view.findViewById(R.id.et_mobile);
        et_pass = (EditText) view.findViewById(R.id.et_pass);
        TextView tv_login = (TextView) view.findViewById(R.id.tv_login);
        TextView tv_forgot_password = (TextView) view.findViewById(R.id.tv_forgot_password);
        TextView tv_sign_up = (TextView) view.findViewById(R.id.tv_sign_up);

        tv_login.setOnClickListener(v -> {
            String mobile = et_mobile.getText().toString().trim();
            String password = et_pass.getText().toString();
            if (TextUtils.isEmpty(mobile)) {
                showSnack(R.string.blank_phone, true);
            } else if (!CommonMethods.isValidMobile(mobile)) {
                showSnack(R.string.invalid_phone, true);
            } else if (TextUtils.isEmpty(password)) {
                showSnack(R.string.blank_password, true);
            } else {
                login(mobile, password);
            }
        });

        tv_forgot_password.setOnClickListener(v -> {
            commonDialog = new CommonDialog(this, getString(R.string.forgot_password), newPassword -> {
                et_pass.setText(newPassword);
                showSnack(getString(R.string.login_new_password_sent), false);
            });
            commonDialog.setPhone(et_mobile.getText().toString().trim());
            commonDialog.show(getSupportFragmentManager(), "forgot_password");
        });

        tv_sign_up.setOnClickListener(v -> navigationHelper.navigate(this, SignUpActivity.class, true, null));
    }

    private void login(String mobile, String password) {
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

    @Override
    protected void onResume() {
        super.onResume();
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

    @Override
    public void onBackPressed() {
        navigationHelper.finish(this);
    }
}
