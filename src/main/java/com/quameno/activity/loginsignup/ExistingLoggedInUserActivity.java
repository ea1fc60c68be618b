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
import com.quameno.helper.MediaManager;
import com.quameno.helper.UserHelper;
import com.quameno.model.LoginModelMobile;
import com.quameno.model.LoginResponse;
import com.quameno.model.User;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
    CustomProgressDialog mCustomProgressDialog;
    CommonDialog commonDialog;
    String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_existing_user, null, false);
        inflateContentView(view);
        setLeftNav(R.drawable.back_shadow);
        setHeaderOnClick(v -> onBackPressed());
        mCustomProgressDialog = new CustomProgressDialog(this);

        User user = localPreference.initiateUser();
        mobile = !TextUtils.isEmpty(user.getPhonenumber()) ? user.getPhonenumber() : user.getEmail();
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
            if (TextUtils.isEmpty(password)) {
                showSnack(R.string.blank_password, true);
            } else {
                login(password);
            }
        });

        tv_forgot_password.setOnClickListener(v -> {
            commonDialog = new CommonDialog(this, getString(R.string.forgot_password), newPassword -> {
                et_pass.setText(newPassword);
                showSnack(getString(R.string.login_new_password_sent), false);
            });
            commonDialog.setPhone(mobile);
            commonDialog.show(getSupportFragmentManager(), "forgot_password");
        });

        tv_not_you.setOnClickListener(v -> {
            localPreference.putBoolean("is_user_removed", true);
            navigationHelper.navigate(this, LoginActivity.class);
        });

        tv_sign_up.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("from_quicklogin", true);
            navigationHelper.navigate(this, SignUpActivity.class, true, bundle);
        });
    }

    private void login(String password) {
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
