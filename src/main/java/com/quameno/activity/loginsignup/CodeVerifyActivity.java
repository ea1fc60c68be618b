/*
 * Checks the code the user types against the one passed in and carries the verified number onward.
 * onCreate reads otp, mobile and password from the "data" bundle and wires the verify button. A
 * caller that started this screen for a result gets the number back. Otherwise the code registers
 * the user: doRegistration stores the login, then sendEmailToServer posts the user row and opens
 * profile completion. The progress dialog stays up across both requests and is dismissed in their
 * handlers.
 */
package com.quameno.activity.loginsignup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.registrationprofile.AddNewAddressActivity;
import com.quameno.activity.registrationprofile.CompleteProfileActivity;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.apimodels.GetSessionDataRegistration;
import com.quameno.helper.DateHelper;
import com.quameno.model.EmailModel;
import com.quameno.model.LoginResponse;
import com.quameno.model.RequestObject;
import com.quameno.model.User;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The user types the code the SMS script sent. The right code either registers the new user
 * (SignUp's flow: user/register, the password kept, POST user, then the complete-profile screen)
 * or, when a screen asked for the number to be verified, answers that screen with RESULT_OK. A
 * wrong code is refused. MyAddress opens it with Constant.ADD_ADDRESS and no code: the screen
 * then passes straight on to adding an address.
 */
public class CodeVerifyActivity extends LoginBaseActivity {

    /**
     * Key of the verified number in the result intent.
     */
    public static final String EXTRA_MOBILE = "mobile";

    @Inject
    RestApi restApi;
    @Inject
    DateHelper dateHelper;

    EditText et_code;

    /**
     * These default to empty strings. With no bundle every code is refused: an empty entry fails
     * the isEmpty check and any other fails equals("").
     */
    String otp = "";
    String mobile = "";
    String password = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        Bundle data = getIntent().getBundleExtra(NavigationHelper.EXTRA_DATA);
        // This only triggers with no bundle and ADD_ADDRESS set. The return skips inflating the
        // layout, so et_code stays null on this path.
        if (data == null && Constant.ADD_ADDRESS) {
            navigationHelper.navigate(this, AddNewAddressActivity.class);
            return;
        }
        if (data != null) {
            otp = data.getString("otp", "");
            mobile = data.getString("mobile", "");
            password = data.getString("password", "");
        }

        View view = inflateLoginContent(R.layout.activity_code_verify);

        et_code = (EditText) view.findViewById(R.id.et_code);
        TextView tv_code_sent = (TextView) view.findViewById(R.id.tv_code_sent);
        TextView tv_verify = (TextView) view.findViewById(R.id.tv_verify);
        tv_code_sent.setText(getString(R.string.login_code_sent_to, mobile));

        tv_verify.setOnClickListener(v -> {
            String code = et_code.getText().toString().trim();
            // The entry is trimmed first, so " 1234 " matches an otp of "1234"; the comparison is
            // exact and case-sensitive.
            if (code.isEmpty() || !code.equals(otp)) {
                showSnack(R.string.login_wrong_code, true);
            } else if (getCallingActivity() != null) {
                // A screen that only wanted the number verified gets it back.
                Intent result = new Intent();
                result.putExtra(EXTRA_MOBILE, mobile);
                navigationHelper.finish(this, RESULT_OK, result);
            } else {
                doRegistration(mobile, password);
            }
        });
    }

    /**
     * Back goes to the sign-up screen with the number and password still filled in.
     */
    @Override
    public void onBackPressed() {
        // getCallingActivity is non-null only for a start-for-result, so that caller is answered
        // with RESULT_CANCELED instead of being sent to sign-up.
        if (getCallingActivity() != null) {
            navigationHelper.finish(this, RESULT_CANCELED);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_codeverification", true);
        bundle.putString("onlyNumber", mobile);
        bundle.putString("password", password);
        navigationHelper.navigateWithReverseAnim(this, SignUpActivity.class, true, bundle);
    }

    private void doRegistration(String mobile, String password) {
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();
        restApi.registerUer("YOUR_APPLICATION_ID", new GetSessionDataRegistration(mobile, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On success the dialog stays shown, because sendEmailToServer dismisses it
                    // after the second request.
                    if (response.code() == 200) {
                        ResponseObject<LoginResponse> responseObject = new ResponseObject<>();
                        responseObject.parseApiData(response.body(), LoginResponse.class, false);
                        LoginResponse loginResponse = responseObject.getModel();
                        storeLoggedInUser(loginResponse, mobile, password);
                        // initiateUser reads back the user that storeLoggedInUser just saved. Its
                        // DOB is set to the current date and it is saved again.
                        User user = localPreference.initiateUser();
                        user.setDob(dateHelper.getCurrentDate());
                        localPreference.setUser(user);
                        // The session token from registration authorises the row post that
                        // follows.
                        sendEmailToServer(loginResponse.getSessionToken(), mobile);
                    } else {
                        dismissProgress();
                        // Any non-200 answer is reported as the number being taken.
                        showSnack(R.string.number_already_taken, true);
                    }
                }, throwable -> {
                    dismissProgress();
                    showSnack(getString(R.string.went_wrong), true);
                });
    }

    /** POSTs the new user's row (email = mobile, login type normal), then completes the profile. */
    private void sendEmailToServer(String sessionToken, String mobile) {
        restApi.postTableRequest(sessionToken, "YOUR_API_KEY", "user",
                new RequestObject<>(new EmailModel(mobile, "normal")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgress();
                    if (response.code() == 200) {
                        // Profile completion opens only after both requests succeed.
                        navigationHelper.navigate(this, CompleteProfileActivity.class);
                    } else {
                        showError(response);
                    }
                }, throwable -> {
                    dismissProgress();
                    showSnack(getString(R.string.went_wrong), true);
                });
    }

    private void dismissProgress() {
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
            mCustomProgressDialog.dismiss();
    }
}
