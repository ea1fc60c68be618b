/*
 * A dialog fragment that runs one of two password flows, chosen by the feature string: changing
 * the password of a logged-in user, or recovering a password from a phone number. onCreateDialog
 * injects dependencies, binds the views and sets up the same three edit fields and header for the
 * chosen flow. A tap on the send button leads to validation and then a REST call that runs on the
 * io scheduler and is handled on the main thread. Errors and results appear in a banner inside the
 * dialog that slides away after 2 seconds. Closing goes through a DismissObject posted on the
 * event bus, except after a successful recovery, which dismisses directly and hands the new
 * password to the listener.
 */
package com.quameno.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.profile.DismissObject;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.SessionController;
import com.quameno.helper.UserHelper;
import com.quameno.model.RecoverPassword;
import com.quameno.model.UpdatePassword;
import com.quameno.model.User;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.LocalPreference;
import com.squareup.otto.Bus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import org.json.JSONObject;

/**
 * The framework recreates fragments through the no-argument constructor, so of the values given to
 * the three-argument constructor only feature survives a restore, through the saved-state bundle;
 * the context is taken from the activity again and the listener stays null.
 */
@SuppressLint("ValidFragment")
public class CommonDialog extends DialogFragment implements NetworkServiceGenerator.InternetConnectionListener {
    /**
     * These injected fields stay null until onCreateDialog calls the component's inject, so no
     * method that uses them may run before the dialog is created.
     */
    @Inject
    RestApi mRestApi;

    @Inject
    UserHelper userHelper;
    @Inject
    public LocalPreference localPreference;

    @Inject
    Bus bus;

    @Inject
    public SessionController sessionController;

    /**
     * In the recovery flow et_old_password is reused as the phone-number input and the other two
     * password fields are hidden.
     */
    @BindView(R.id.et_old_password)
    EditText et_old_password;
    @BindView(R.id.et_confirm_password)
    EditText et_confirm_password;
    @BindView(R.id.et_new_password)
    EditText et_new_password;
    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.tv_send_ripple)
    RippleView tv_send_ripple;
    @BindView(R.id.snack_container)
    LinearLayout snack_container;

    @BindView(R.id.show_snack_txt)
    TextView show_snack_txt;

    @BindView(R.id.imgvw_cross)
    ImageView imgvw_cross;
    @BindView(R.id.txt_header)
    TextView txt_header;
    /**
     * Used only to load the banner animations; it is set by the constructor or, after a restore,
     * to the hosting activity.
     */
    Context mContext;

    /**
     * Compared without regard to case with the updatepassword string resource; any other value,
     * including an unknown one, selects the recovery flow.
     */
    String feature;
    String mType;
    ArrayList<String> mList;
    CustomProgressDialog mCustomProgressDialog;

    /**
     * Empty means no prefill; setPhone only has an effect if it is called before onCreateDialog
     * and the recovery flow is chosen.
     */
    private String phone = "";

    private DialogDissmissListener listener;

    /**
     * Receives the password returned by the recovery endpoint; it is called after dismiss(), so
     * the dialog is already closing when it runs.
     */
    public interface DialogDissmissListener {
        void onDialogDissmiss(String password);
    }

    /** The framework's constructor on a restore; onCreateDialog takes the saved feature back. */
    public CommonDialog() {
    }

    @SuppressLint("ValidFragment")
    public CommonDialog(Context mContext, String feature, DialogDissmissListener listener) {

        this.mContext = mContext;

        this.feature= feature;
        this.listener = listener;

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreateDialog under the same "feature" key when mContext is null.
        outState.putString("feature", feature);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A null mContext means the no-argument constructor was used, as on a framework restore,
        // so both the context and the flow must be recovered here.
        if (mContext == null) {
            mContext = getActivity();
            feature = savedInstanceState.getString("feature");
        }
        AlertDialog.Builder alertDialog =
                new AlertDialog.Builder(getActivity());
        mCustomProgressDialog = new CustomProgressDialog(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Injection must happen before the bus and mRestApi are used by the listeners set up
        // below.
        MainApplication.getInstance().getMainComponent().inject(this);
        View dialogView = inflater.inflate(R.layout.layout_common_dialog, null);

        // Binding must precede every view access that follows, or the view fields are still null.
        ButterKnife.bind(this, dialogView);

        alertDialog.setView(dialogView);

        // The cross button does not dismiss the dialog itself; whichever bus subscriber handles
        // DismissObject closes it.
        imgvw_cross.setOnClickListener(view -> bus.post(new DismissObject()));

        if(feature.equalsIgnoreCase(getResources().getString(R.string.updatepassword))){
            et_confirm_password.setVisibility(View.VISIBLE);
            et_new_password.setVisibility(View.VISIBLE);
            et_old_password.setVisibility(View.VISIBLE);
            txt_header.setText(R.string.update_password);

            // Hides the typed old password; the new and confirm fields keep whatever input type
            // the layout gives them.
            et_old_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else{

            et_confirm_password.setVisibility(View.GONE);
            et_new_password.setVisibility(View.GONE);
            et_old_password.setHint(R.string.enter_registered_number);
            txt_header.setText(R.string.forgot_password);
            if (!this.phone.isEmpty()) {
                et_old_password.setText(this.phone);
            }
            tv_send.setText(R.string.get_new_pasword);


            // Switches the field to a phone keypad, replacing any input type set in the layout.
            et_old_password.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        // The action runs once the ripple animation of the send button has finished
        tv_send_ripple.setOnClickListener(view -> tv_send_ripple.setOnRippleCompleteListener(rippleView -> {
            if(feature.equalsIgnoreCase(getResources().getString(R.string.updatepassword))) {
                validationPwd();
            }else
            {
                recoverPwd();
            }

        }));
        return alertDialog.create();
    }

    private void recoverPwd(){
        // The trimmed text is checked, so input of only spaces counts as blank: "  " gives
        // blank_phone, while "12ab" reaches isValidMobile and gives invalid_phone.
        String mobile = et_old_password.getText().toString().trim();

        if (TextUtils.isEmpty(mobile))
            showSnackMessage(R.string.blank_phone, true);
        else if (!CommonMethods.isValidMobile(mobile))
            showSnackMessage(R.string.invalid_phone, true);
        else
            getNewPassword(mobile);

    }

    private void getNewPassword( String mobile){

        // The progress dialog is shown only if it is not already visible, so a second request does
        // not show it twice.
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();


        mRestApi.recoverPassword("YOUR_APP_ID", new RecoverPassword(mobile))
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mCustomProgressDialog.isShowing())
                        mCustomProgressDialog.dismiss();

                    // Only status 200 counts as success; any other code, including other 2xx
                    // codes, goes to the error branch. The body must be JSON with a "password"
                    // field, and in RxJava 2 an exception thrown in this consumer is passed to the
                    // error consumer below.
                    if (response.code() == 200) {
                        System.out.println("CommonDialog.getNewPassword DDDGGG NEW PASS");
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String newPassword = jsonObject.getString("password");
                        // The dialog is dismissed before the listener runs, so the caller gets the
                        // password with the dialog already closing.
                        dismiss();
                        if (listener != null) {
                            listener.onDialogDissmiss(newPassword);
                        }
                    } else {
                        try {
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                mCustomProgressDialog.dismiss();
                            }
                            // Parsing and the delayed close are both in the try block, so a body
                            // that cannot be parsed only prints a stack trace and the dialog stays
                            // open.
                            showSnackMessage(new ErrorResponseObject().parseErrorData(response.errorBody()).getError()
                                    .getMessage(), true);
                            // 2100 ms is just past the banner's 2000 ms hide timer, so the error
                            // stays visible for its full time before the dialog closes; the
                            // state-loss variant avoids an exception if the activity has already
                            // saved its state.
                            new Handler().postDelayed(this::dismissAllowingStateLoss, 2100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Log.i("", response.message());
                    }

                }, throwable -> {
                    if (mCustomProgressDialog.isShowing())
                        mCustomProgressDialog.dismiss();
                    throwable.printStackTrace();
                    showSnackMessage(R.string.noInternet_msg, true);
                }, () -> {
                });
    }

    private void validateEmail() {
        if (TextUtils.isEmpty(et_old_password.getText().toString()))
            showSnackMessage(R.string.blank_email, true);
        else if (!CommonMethods.isValidEmail(et_old_password.getText().toString().trim()))
            showSnackMessage(R.string.invalid_email, true);
        else
            bus.post(getResources().getString(R.string.fp_mail_send));
    }

    /**
     * Checks run in order and only the first failure is reported: empty fields first on the raw
     * text, then password rules on the trimmed text, then a trimmed match between the new and
     * confirm fields. For example, an old password of "abc" with an empty new field reports
     * blank_new_password, not old_invalid_password.
     */
    private void validationPwd() {
        if (TextUtils.isEmpty(et_old_password.getText().toString())) {
            showSnackMessage(R.string.blank_old_password, true);
        } else if (TextUtils.isEmpty(et_new_password.getText().toString())) {
            showSnackMessage(R.string.blank_new_password, true);
        } else if (TextUtils.isEmpty(et_confirm_password.getText().toString())) {
            showSnackMessage(R.string.blank_confirm_password, true);
        } else if (!CommonMethods.isValidPassWord(et_old_password.getText().toString().trim())) {
            showSnackMessage(R.string.old_invalid_password, true);
        } else if (!CommonMethods.isValidPassWord(et_new_password.getText().toString().trim())) {
            showSnackMessage(R.string.new_invalid_password, true);
        } else if (!CommonMethods.isValidPassWord(et_confirm_password.getText().toString().trim())) {
            showSnackMessage(R.string.confirm_invalid_password, true);
        } else if (!et_new_password.getText().toString().trim().equals(et_confirm_password.getText().toString().trim())) {
            showSnackMessage(R.string.password_not_match, true);
        } else {
            updatePassword();
        }
    }

    private void updatePassword() {
        // Without a login no request is sent; the session controller is asked for a session with a
        // null argument and the tap does nothing else.
        if (!localPreference.isLoggedIn()) {
            sessionController.getSession(null);
            return;
        }

        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();


        // The body holds the trimmed old and new passwords, the stored user's email and an empty
        // fourth value, and the request is authorised with the stored session token.
        mRestApi.resetPassword(localPreference.user.getSessionToken(), "YOUR_APP_ID", new UpdatePassword(et_old_password.getText().toString().trim(), et_new_password.getText().toString().trim(), localPreference.user.getEmail(), ""))
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mCustomProgressDialog.isShowing())
                        mCustomProgressDialog.dismiss();

                    if (response.code() == 200) {

                        JSONObject jsonObject = new JSONObject(response.body().string());

                        String responseText = jsonObject.toString();
                        System.out.println(responseText);

                        // The session token from the response is set on localPreference.user and
                        // the new password is stored; then the user returned by initiateUser is
                        // saved through setUser.
                        User user = localPreference.initiateUser();

                        localPreference.user.setSessionToken(jsonObject.getString("session_token"));
                        localPreference.storePassword(et_new_password.getText().toString().trim());

                        localPreference.setUser(user);
                        showSnackMessage(getString(R.string.password_updated), false);

                        // Closes through the bus after 2100 ms, once the green success banner has
                        // run its 2000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bus.post(new DismissObject());
                            }
                        }, 2100);

                    } else {
                        try {
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                mCustomProgressDialog.dismiss();
                            }
                            showSnackMessage(new ErrorResponseObject().parseErrorData(response.errorBody()).getError()
                                    .getMessage(), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Falls back to the HTTP status message when the error body cannot be
                            // parsed.
                            showSnackMessage(response.message(), true);
                        }

                        Log.i("", response.message());
                    }

                }, throwable -> {
                    // A network error here only hides the progress dialog and shows no message.
                    if (mCustomProgressDialog.isShowing())
                        mCustomProgressDialog.dismiss();

                }, () -> {
                });
    }

    /**
     * Each call schedules its own hide after 2000 ms, so if a second message comes within that
     * time, the first message's timer hides it early. The int overload below does the same with a
     * string resource id.
     */
    public void showSnackMessage(String message, boolean isError) {
        if (isError)
            show_snack_txt.setBackgroundColor(getResources().getColor(R.color.snack_red));
        else
            show_snack_txt.setBackgroundColor(getResources().getColor(R.color.snack_green));
        snack_container.setVisibility(View.VISIBLE);
        show_snack_txt.setText(message);

        Animation slideDownAnimation = AnimationUtils.loadAnimation(mContext,
                R.anim.slide_down);
        snack_container.startAnimation(slideDownAnimation);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSnack();
            }
        }, 2000);
    }

    public void showSnackMessage(int message, boolean isError) {
        if (isError)
            show_snack_txt.setBackgroundColor(getResources().getColor(R.color.snack_red));
        else
            show_snack_txt.setBackgroundColor(getResources().getColor(R.color.snack_green));
        snack_container.setVisibility(View.VISIBLE);
        show_snack_txt.setText(message);

        Animation slideDownAnimation = AnimationUtils.loadAnimation(mContext,
                R.anim.slide_down);
        snack_container.startAnimation(slideDownAnimation);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSnack();
            }
        }, 2000);
    }


    private void hideSnack() {
        // The container is set to GONE before the slide-up animation starts on it.
        snack_container.setVisibility(View.GONE);
        Animation slideUpAnimation = AnimationUtils.loadAnimation(mContext,
                R.anim.slide_up);
        snack_container.startAnimation(slideUpAnimation);
    }


    /**
     * Called through NetworkServiceGenerator's connection listener interface; it hides the
     * progress dialog and reports the lost connection in the banner.
     */
    @Override
    public void onInternetUnavailable() {
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
            mCustomProgressDialog.dismiss();

        showSnackMessage(R.string.noInternet_msg, true);
    }
}
