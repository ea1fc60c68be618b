/*
 * The static flag Constant.updatePhonFromProfile decides the path and is read again at each step.
 * When it is set, the field starts empty, the number must first pass checkMobileExist, and the
 * save goes through updatePhoneRequest. When it is clear, the stored number is prefilled and the
 * save goes through patchTableRequest. Control runs from the click through sendOtp and
 * CodeVerifyActivity to onActivityResult and updateNumber; both ways out clear the flag.
 */
package com.quameno.activity.loginsignup;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.api.RestApi;
import com.quameno.helper.SessionController;
import com.quameno.model.PhoneModel;
import com.quameno.model.RecoverPassword;
import com.quameno.model.RequestObject;
import com.quameno.model.UpdatePhoneModel;
import com.quameno.model.User;
import com.quameno.model.VerifyNumber;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.Constant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

/**
 * Confirms the logged-in user's phone number: the SMS script sends a code, CodeVerifyActivity
 * checks it, then PATCH user marks the number verified. After a login it confirms the user's own
 * number; from the profile (Constant.updatePhonFromProfile) it changes the number to a new one
 * that no other user has.
 */
public class VerifyNumberActivity extends LoginBaseActivity {

    public static final int REQUEST_VERIFY_NUMBER = 689;
    /**
     * Matched in onActivityResult against the result of the CodeVerifyActivity that sendOtp
     * launches.
     */
    static final int REQUEST_CODE = 688;

    @Inject
    RestApi restApi;

    EditText et_phone;
    /**
     * Holds the last trimmed number read on a send-code click. sendOtp and checkMobileExist take
     * the number as an argument instead of reading this field.
     */
    String mobile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        View view = inflateLoginContent(R.layout.activity_verify_number);

        et_phone = (EditText) view.findViewById(R.id.et_phone);
        TextView tv_send_code = (TextView) view.findViewById(R.id.tv_send_code);
        // On the profile path the field is left empty so a new number can be typed; a null stored
        // number also leaves it empty.
        if (!Constant.updatePhonFromProfile && localPreference.user.getPhonenumber() != null) {
            et_phone.setText(localPreference.user.getPhonenumber());
        }

        tv_send_code.setOnClickListener(v -> {
            mobile = et_phone.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                showSnack(R.string.blank_phone, true);
            } else if (!CommonMethods.isValidMobile(mobile)) {
                showSnack(R.string.invalid_phone, true);
            } else if (Constant.updatePhonFromProfile) {
                checkMobileExist(mobile);
            } else {
                sendOtp(mobile);
            }
        });
    }

    /** A new number is taken only when no other user has it. */
    private void checkMobileExist(String mobile) {
        showProgress();
        // Going on needs a 200 and a JSON body whose isexist equals FALSE in any letter case, such
        // as "false" or "False". Any other value shows number_already_taken.
        restApi.validateMobileNumber("YOUR_API_KEY", new RecoverPassword(mobile))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.code() != 200) {
                        dismissProgress();
                        showError(response);
                    } else if (new JSONObject(response.body().string()).getString("isexist").equalsIgnoreCase("FALSE")) {
                        // The progress dialog stays up; sendOtp's showProgress finds it already
                        // showing and does nothing.
                        sendOtp(mobile);
                    } else {
                        dismissProgress();
                        showSnack(getString(R.string.number_already_taken), true);
                    }
                }, throwable -> {
                    dismissProgress();
                    showSnack(getString(R.string.went_wrong), true);
                });
    }

    private void sendOtp(String mobile) {
        showProgress();
        restApi.sendSms("", "YOUR_APPLICATION_ID", new UpdatePhoneModel(mobile, "YOUR_SMS_KEY"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgress();
                    if (response.code() == 200) {
                        Bundle bundle = new Bundle();
                        // The otp field of the reply goes with the number to CodeVerifyActivity.
                        bundle.putString("otp", new JSONObject(response.body().string()).getString("otp"));
                        bundle.putString("mobile", mobile);
                        navigationHelper.navigateForResult(this, CodeVerifyActivity.class, REQUEST_CODE, bundle);
                    } else {
                        showError(response);
                    }
                }, throwable -> {
                    dismissProgress();
                    showSnack(getString(R.string.went_wrong), true);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The number comes back in CodeVerifyActivity's result, not from the field. A
            // cancelled or other result leaves the screen open with nothing saved.
            updateNumber(data.getStringExtra(CodeVerifyActivity.EXTRA_MOBILE));
        }
    }

    /** PATCHes the verified number on the user; a stale session is renewed and the call retried. */
    void updateNumber(String verifiedMobile) {
        showProgress();
        // Read on every call, so a retry after session renewal uses whatever user localPreference
        // holds at that point.
        User user = localPreference.user;
        // The profile path sends a VerifyNumber; the post-login path sends a PhoneModel that also
        // carries the stored email.
        Observable<Response<ResponseBody>> call = Constant.updatePhonFromProfile
                ? restApi.updatePhoneRequest(user.getSessionToken(), "YOUR_API_KEY", "user",
                        new RequestObject<>(new VerifyNumber(1, verifiedMobile)))
                : restApi.patchTableRequest(user.getSessionToken(), "YOUR_API_KEY", "user",
                        new RequestObject<>(new PhoneModel(verifiedMobile, "normal", user.getEmail(), 1)));
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Session errors are checked before the status code. After a renewal the whole
                    // update is retried with the same number, and each further session error
                    // starts another renewal.
                    if (sessionController.checkSessionError(response)) {
                        sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                            @Override
                            public void onSessionTaken() {
                                updateNumber(verifiedMobile);
                            }

                            @Override
                            public void onSessionFaliure() {
                                dismissProgress();
                                showSnack(getString(R.string.went_wrong), true);
                            }
                        });
                    } else if (response.code() == 200) {
                        dismissProgress();
                        // The number is written onto the user from initiateUser and saved locally
                        // only after the server has accepted it.
                        User stored = localPreference.initiateUser();
                        stored.setPhonenumber(verifiedMobile);
                        localPreference.setUser(stored);
                        // Cleared before finishing, so the next opening of this screen takes the
                        // post-login path unless a caller sets the flag again.
                        Constant.updatePhonFromProfile = false;
                        navigationHelper.finish(this, RESULT_OK);
                    } else {
                        showError(response);
                    }
                }, throwable -> {
                    dismissProgress();
                    showSnack(getString(R.string.went_wrong), true);
                });
    }

    @Override
    public void onBackPressed() {
        // Back cancels either path and also clears the flag.
        Constant.updatePhonFromProfile = false;
        navigationHelper.finish(this, RESULT_CANCELED);
    }

    @Override
    public void showError(Response<ResponseBody> response) {
        // Every showError call hides the progress dialog first. dismissProgress is guarded, so
        // dismissing again right before showError does no harm.
        dismissProgress();
        super.showError(response);
    }

    private void showProgress() {
        // mCustomProgressDialog is null until inflateLoginContent has run, and the isShowing
        // checks turn repeated show or dismiss calls into no-ops.
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();
    }

    private void dismissProgress() {
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
            mCustomProgressDialog.dismiss();
    }
}
