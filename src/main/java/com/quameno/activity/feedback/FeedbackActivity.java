/*
 * Collects a trimmed title and message from two fields and posts them as a UserFeedbackModel
 * through RestApi, running the request on the io scheduler and handling the reply on the main
 * thread. If no login exists, the send asks the session controller for a session and stops.
 * onSessionFetched then calls sendFeedback again, and a reply flagged as a session error is
 * retried the same way. The progress dialog is shown before the request and dismissed on success,
 * error reply and failure, and onDestroy disposes pending requests so no late reply touches the
 * views.
 */
package com.quameno.activity.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.model.RequestObject;
import com.quameno.model.UserFeedbackModel;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Sends the user's feedback (a title and a message) to the "feedback" table. An empty title or
 * message is refused with a snack and nothing is sent.
 */
public class FeedbackActivity extends BaseActivity {

    static final String TABLE_FEEDBACK = "feedback";

    @Inject
    NavigationHelper navigationHelper;
    @Inject
    Bus bus;
    @Inject
    RestApi mRestApi;

    EditText etTitle;
    EditText etMessage;
    RippleView rippleSend;
    CustomProgressDialog mCustomProgressDialog;
    /**
     * Holds each in-flight request so onDestroy can dispose it; a new send is added here without
     * cancelling earlier ones.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields before anything below reads them.
        MainApplication.getInstance().getMainComponent().inject(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_feedback, null, false);
        inflateContentView(view);
        etTitle = view.findViewById(R.id.et_feedback_title);
        etMessage = view.findViewById(R.id.et_feedback_message);
        rippleSend = view.findViewById(R.id.ripple_send_feedback);
        setTitle(getString(R.string.feedback_title));
        setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));
        setHeaderOnClick(v -> onBackPressed());
        mCustomProgressDialog = new CustomProgressDialog(this);
        // The send runs only once the ripple animation completes, after the soft keyboard is
        // hidden.
        rippleSend.setOnClickListener(v -> rippleSend.setOnRippleCompleteListener(rippleView -> {
            CommonMethods.hideSoftKeyboard(this);
            sendFeedback();
        }));
    }

    /** Resumes the send that waited for a login. */
    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
        if (localPreference.isLoggedIn()) {
            sendFeedback();
        }
    }

    /**
     * Checks run in the order title, message, login, so a blank title is reported even when the
     * message is blank too; because of trim, a title of only spaces counts as empty.
     */
    final void sendFeedback() {
        String title = etTitle.getText().toString().trim();
        String message = etMessage.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showSnack(R.string.feedback_empty_title, true);
            return;
        }
        if (TextUtils.isEmpty(message)) {
            showSnack(R.string.feedback_empty_message, true);
            return;
        }
        // Without a login the request is not built; once a login exists, onSessionFetched sends
        // again with the fields' current text.
        if (!localPreference.isLoggedIn()) {
            sessionController.getSession(null);
            return;
        }
        // Guarded so a repeated send does not show the dialog a second time.
        if (!mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.show();
        }
        UserFeedbackModel feedback = new UserFeedbackModel(title, message, localPreference.user.getUserid());
        // The views and snack are touched only in the callbacks, which observeOn puts back on the
        // main thread.
        mDisposables.add(mRestApi.postTableRequest(localPreference.user.getSessionToken(), "YOUR_API_KEY", TABLE_FEEDBACK,
                new RequestObject<>(feedback))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgress();
                    // The retry is handed sendFeedback itself, so it re-reads the fields and
                    // repeats every check rather than resending this request's values.
                    if (sessionController.checkSessionError(response)) {
                        sessionController.retryWithSession(this, this::sendFeedback);
                    } else if (response.code() == 200) {
                        // Fields are cleared only on a 200 reply, so any other outcome keeps the
                        // user's text for another try.
                        etTitle.setText("");
                        etMessage.setText("");
                        showSnack(R.string.feedback_sent, false);
                    } else {
                        showError(response);
                    }
                }, throwable -> {
                    // Network or parsing failures land here; the dialog is dismissed first so it
                    // never outlives the failure.
                    dismissProgress();
                    reportException(throwable);
                    showSnack(getString(R.string.went_wrong), true);
                }));
    }

    private void dismissProgress() {
        // The null check covers a call before onCreate has created the dialog.
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before dismissing stops a late reply from reaching views after the screen is
        // gone.
        mDisposables.clear();
        dismissProgress();
        super.onDestroy();
    }
}
