/*
 * Runs the profile editing screen. onCreate injects dependencies, wires the click handlers and
 * calls getDataFromUser, whose GET of the user row fills userResponse, userEmail and socialId
 * before fillForm copies them into the views. Every call that needs a login first checks
 * localPreference.isLoggedIn; if there is no session it asks sessionController for one and sends
 * nothing. It does the same when a response reports a session error, passing either a listener
 * that carries the call's arguments or null, which leaves onSessionFetched to resume the work.
 * Requests run on the io scheduler and are answered on the main thread. userDob, userEmail,
 * userImage, socialId and imageFile are shared by the form, the response handlers and these
 * retries.
 */
package com.quameno.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.loginsignup.VerifyNumberActivity;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.dialog.CommonDialog;
import com.quameno.dialog.DialogFBConnect;
import com.quameno.helper.DateHelper;
import com.quameno.helper.MediaManager;
import com.quameno.helper.UserHelper;
import com.quameno.model.RequestObject;
import com.quameno.model.UpdateProfile;
import com.quameno.model.UpdateUserName;
import com.quameno.model.User;
import com.quameno.model.UserResponse;
import com.quameno.model.VerifyEmail;
import com.quameno.model.request_models.FbSocialDP;
import com.quameno.model.request_models.FbSocialId;
import com.quameno.model.request_models.UpdateUserModel;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Edit profile: name, gender, date of birth, email, picture, phone number, password and the
 * Facebook connection. Every listener is one of the ProfileActivity$$Lambda classes or a named
 * listener class of this package; the lambda bodies are the static _lambda$ methods below.
 */
public class ProfileActivity extends BaseActivity implements FacebookCallback<LoginResult> {

    /**
     * Compared in onActivityResult to tell the image chooser's answer apart from Facebook's
     * results and the verify screen's.
     */
    static final int REQUEST_PICK_IMAGE = 301;
    /**
     * Sent as the key argument of every RestApi call in this class, including the email check that
     * sends no session token.
     */
    private static final String API_KEY = "YOUR_API_KEY";
    /**
     * Folder name passed to uploadFile; the saved path the server returns, not this name, is what
     * updatePathToDB writes on the user.
     */
    private static final String PROFILE_IMAGE_FOLDER = "profile_images";

    @Inject
    RestApi mRestApi;
    @Inject
    DateHelper dateHelper;
    @Inject
    Bus bus;
    @Inject
    NavigationHelper navigationHelper;
    @Inject
    MediaManager mediaManager;
    @Inject
    UserHelper userHelper;

    /**
     * Created in initView, so no listener or response handler may touch it before onCreate has run
     * initView.
     */
    ViewHolder viewHolder;
    CustomProgressDialog mCustomProgressDialog;
    /**
     * Holds the password dialog so that a DismissObject from the bus can close it; it stays null
     * until the password row is first used.
     */
    CommonDialog commonDialog;
    /**
     * Routes Facebook login results to this activity's onSuccess, onCancel and onError, but only
     * once onActivityResult passes them on.
     */
    CallbackManager callbackManager;

    /** Values as last loaded from or saved to the server. */
    String userDob = "";
    String userEmail = "";
    String userImage = "";
    String socialId = "";
    /** The picked picture while it is being uploaded; null when no upload is pending. */
    File imageFile;
    /**
     * Parsed user row from the last successful load; fillForm returns at once while this is still
     * null.
     */
    UserResponse userResponse;
    /** The last message a dialog posted on the bus. */
    String dialogMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before getDataFromUser and before any handler fires, because both use mRestApi,
        // localPreference and the other injected fields.
        MainApplication.getInstance().getMainComponent().inject(this);
        initView();
        setTitle(getString(R.string.profiles));

        callbackManager = CallbackManager.Factory.create();
        // This activity registers itself as the callback; the results reach it only through the
        // callbackManager.onActivityResult call below.
        LoginManager.getInstance().registerCallback(callbackManager, this);

        // Each click only installs a ripple-complete listener on the same ripple view. The real
        // action (save, phone, password, Facebook) then runs when that ripple reports completion,
        // not directly on the tap.
        viewHolder.update_btn_ripple.setOnClickListener(ProfileActivity$$Lambda$1.lambdaFactory$(this));
        viewHolder.tv_update_phone_ripple.setOnClickListener(ProfileActivity$$Lambda$2.lambdaFactory$(this));
        viewHolder.tv_update_pwd_ripple.setOnClickListener(ProfileActivity$$Lambda$3.lambdaFactory$(this));
        viewHolder.rippleFBConnect.setOnClickListener(ProfileActivity$$Lambda$4.lambdaFactory$(this));
        // Tapping the picture frame opens the image chooser. The chosen URI returns under
        // REQUEST_PICK_IMAGE.
        viewHolder.image.setOnClickListener(ProfileActivity$$Lambda$5.lambdaFactory$(this));

        // First load. With no login this only requests a session, and onSessionFetched calls
        // getDataFromUser again.
        getDataFromUser();
    }

    private void initView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_profile, null, false);
        inflateContentView(view);
        viewHolder = new ViewHolder(view);
        mCustomProgressDialog = new CustomProgressDialog(this);
        // The date-of-birth text opens the picker. It starts at today when userDob is empty and at
        // the stored date otherwise.
        viewHolder.txt_dob.setOnClickListener(ProfileActivity$$Lambda$30.lambdaFactory$(this));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its fonts to the views inflated from it.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so the dismiss and message handlers act only on a visible
        // screen. Registration must stay paired with the unregister in onPause.
        bus.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bus.unregister(this);
    }

    /** Runs after a login or session renewal that this screen asked for. */
    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
        // A non-null imageFile means a picture upload stopped on a session problem, so that upload
        // is retried instead of reloading the form.
        if (imageFile != null) {
            sendProfileImageToServer(localPreference.user.getUserid());
        } else {
            getDataFromUser();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook's own activity answers here; the manager hands the result to onSuccess & co.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // All four checks are needed: a cancelled chooser, or one that returns no URI, leaves
        // imageFile and the server untouched.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picture is copied into the cache because the multipart body is built from a
            // File, not a content URI. A failed copy yields null, and then nothing is uploaded.
            imageFile = copyToCache(data.getData());
            if (imageFile != null) {
                sendProfileImageToServer(localPreference.user.getUserid());
            }
        } else if (requestCode == VerifyNumberActivity.REQUEST_VERIFY_NUMBER) {
            // Cleared whatever the result, because the flag is set only for the visit to the
            // verify screen.
            Constant.updatePhonFromProfile = false;
            if (resultCode == RESULT_OK) {
                showUpdatedSnack();
            }
        }
    }

    /** A typed name not yet saved for a user without one is saved before leaving. */
    @Override
    public void onBackPressed() {
        // Example: the stored first name is empty and the field reads "Ana". saveUserNameOnly
        // sends it, and its answer closes the screen. If a name is already stored, or the field is
        // blank, the screen closes at once without saving.
        User localUser = localPreference.initiateUser();
        String name = viewHolder.profileFullName.getText().toString().trim();
        if (TextUtils.isEmpty(localUser.getFirstName()) && !TextUtils.isEmpty(name)) {
            saveUserNameOnly(name);
        } else {
            navigationHelper.finish(this);
        }
    }

    // ---- Facebook

    @Override
    public void onSuccess(LoginResult loginResult) {
        // The Facebook user id becomes the social id. The public large-picture address is used
        // only when userImage is empty, so an existing picture is kept.
        String id = loginResult.getAccessToken().getUserId();
        manageSocialId(id);
        if (TextUtils.isEmpty(userImage)) {
            manageSocialDP("https://graph.facebook.com/" + id + "/picture?type=large");
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(FacebookException error) {
        // Login failures show a generic snack. A cancelled login does nothing.
        showSnack(getString(R.string.went_wrong), true);
    }

    // ---- bus

    @Subscribe
    public void getDissMissObject(DismissObject dismissObject) {
        // Otto runs handlers on the posting thread, which may not be the UI thread. So closing the
        // dialog and hiding the keyboard are posted to it.
        runOnUiThread(ProfileActivity$$Lambda$31.lambdaFactory$(this));
    }

    /** A dialog's message (e.g. a mail was sent) shown on this screen. */
    @Subscribe
    public void getDialogMessage(String message) {
        // Kept in a field because the posted runnable reads it later; a second message arriving
        // before the runnable runs replaces the first.
        dialogMessage = message;
        runOnUiThread(ProfileActivity$$Lambda$32.lambdaFactory$(this));
    }

    // ---- server calls

    /** PATCHes the user's Facebook id; an empty id disconnects. */
    void manageSocialId(String socialId) {
        if (!localPreference.isLoggedIn()) {
            // The id travels inside a SocialIdSessionListener given to getSession, and the method
            // returns without sending anything.
            sessionController.getSession(new SocialIdSessionListener(this, socialId));
            return;
        }
        showProgress();
        // Only the socialid column is sent. A 200 answer updates socialId and the connect label,
        // and an empty id also logs out of Facebook locally.
        mRestApi.patchTableRequest(localPreference.user.getSessionToken(), API_KEY, "user",
                new RequestObject<>(new FbSocialId(socialId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileActivity$$Lambda$6.lambdaFactory$(this, socialId),
                        ProfileActivity$$Lambda$7.lambdaFactory$(this),
                        ManageSocialIdAction.create());
    }

    /** PATCHes the user's picture with the Facebook picture address. */
    void manageSocialDP(String socialDP) {
        if (!localPreference.isLoggedIn()) {
            // As in manageSocialId, the picture address is carried in the session listener and
            // nothing is sent now.
            sessionController.getSession(new SocialDpSessionListener(this, socialDP));
            return;
        }
        showProgress();
        mRestApi.patchTableRequest(localPreference.user.getSessionToken(), API_KEY, "user",
                new RequestObject<>(new FbSocialDP(socialDP)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SocialDpResponseConsumer.create(this, socialDP),
                        ProfileActivity$$Lambda$10.lambdaFactory$(this),
                        ProfileActivity$$Lambda$11.lambdaFactory$());
    }

    /** Saves only the name, then leaves the screen. */
    void saveUserNameOnly(String userName) {
        if (!localPreference.isLoggedIn()) {
            // The typed name rides in a UserNameSessionListener. Until it is sent, back press does
            // not close the screen.
            sessionController.getSession(new UserNameSessionListener(this, userName));
            return;
        }
        showProgress();
        mRestApi.patchTableRequest(localPreference.user.getSessionToken(), API_KEY, "user",
                new RequestObject<>(new UpdateUserName(userName)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileActivity$$Lambda$12.lambdaFactory$(this, userName),
                        ProfileActivity$$Lambda$13.lambdaFactory$(this),
                        ProfileActivity$$Lambda$14.lambdaFactory$());
    }

    /** Loads the user's row and fills the form once the call completes. */
    void getDataFromUser() {
        if (!localPreference.isLoggedIn()) {
            // A null listener: the reload happens through onSessionFetched, which calls
            // getDataFromUser when no picture upload is pending.
            sessionController.getSession(null);
            return;
        }
        showProgress();
        // onUserData stores the row, and fillForm is left to the completion action, so the views
        // are filled only after the fields have been set.
        mRestApi.getTableRequest(localPreference.user.getSessionToken(), API_KEY, "user")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                               @Override
                               public void accept(Response<ResponseBody> response) throws Exception {
                                   onUserData(response);
                               }
                           },
                        ProfileActivity$$Lambda$15.lambdaFactory$(this),
                        ProfileActivity$$Lambda$16.lambdaFactory$(this));
    }

    private void onUserData(Response<ResponseBody> response) throws Exception {
        dismissProgress();
        // On a session error a new session is requested with no listener, and onSessionFetched
        // then reloads.
        if (sessionController.checkSessionError(response)) {
            sessionController.getSession(null);
        } else if (response.code() == 200) {
            // Only the first element of the resource array is read. An empty array or a malformed
            // body throws here, and RxJava passes the exception to the error handler.
            JSONObject row = new JSONObject(response.body().string())
                    .getJSONArray(Constant.Resource).getJSONObject(0);
            userResponse = new ObjectMapper().readValue(row.toString(), UserResponse.class);
            // email and socialid are read from the raw JSON, with null mapped to empty, rather
            // than from UserResponse. fillForm and the connect label depend on these fields being
            // non-null.
            userEmail = row.isNull("email") ? "" : row.getString("email");
            socialId = row.isNull("socialid") ? "" : row.getString("socialid");
        } else {
            showError(response);
        }
    }

    /** Uploads the picked picture to files/profile_images, then stores its path on the user. */
    void sendProfileImageToServer(int userId) {
        if (!localPreference.isLoggedIn()) {
            sessionController.getSession(null);
            return;
        }
        showProgress();
        // imageFile must be non-null here. Both callers reach this only with a file set, and it
        // stays set until the upload or its path update ends.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);
        // "files" is the multipart field name given to the upload. The part's file name is the
        // cache copy's name: profile_ followed by the copy time in milliseconds, then .jpg.
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", imageFile.getName(), requestFile);
        mRestApi.uploadFile(localPreference.user.getSessionToken(), API_KEY, PROFILE_IMAGE_FOLDER, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileActivity$$Lambda$17.lambdaFactory$(this, userId),
                        ProfileActivity$$Lambda$18.lambdaFactory$(this),
                        ProfileActivity$$Lambda$19.lambdaFactory$());
    }

    /**
     * Second step of the picture upload: it writes the saved path and the user id onto the user
     * row. It runs from the upload's answer, so the progress dialog shown for the upload stays up
     * until this answer arrives.
     */
    void updatePathToDB(String path, int userId) {
        mRestApi.patchTableRequest(localPreference.user.getSessionToken(), API_KEY, "user",
                new RequestObject<>(new UpdateUserModel(path, userId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileActivity$$Lambda$20.lambdaFactory$(this, path),
                        ProfileActivity$$Lambda$21.lambdaFactory$(this),
                        ProfileActivity$$Lambda$22.lambdaFactory$());
    }

    /** Runs onFree only when no other user has this email. */
    void checkEmailExist(String email, Runnable onFree) {
        // Sends no session token, only the key and the email. When the email is free, progress
        // stays up because onFree leads to updateTable, whose success closes it.
        showProgress();
        mRestApi.validateEmail(API_KEY, new VerifyEmail(email))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileActivity$$Lambda$23.lambdaFactory$(this, onFree),
                        ProfileActivity$$Lambda$24.lambdaFactory$(this),
                        ProfileActivity$$Lambda$25.lambdaFactory$());
    }

    /** PATCHes the user with the request; on success the name, DOB and email are kept locally. */
    void updateTable(RequestObject requestObject, String userDob) {
        if (!localPreference.isLoggedIn()) {
            // The prepared request and the date of birth are kept in a DobSessionListener so the
            // same update can be sent after the session is fetched.
            sessionController.getSession(new DobSessionListener(this, requestObject, userDob));
            return;
        }
        showProgress();
        // On 200 the stored User takes the name from the field, the passed date of birth, and the
        // email only when it is non-empty, so clearing the email field keeps the stored address.
        mRestApi.patchTableRequest(localPreference.user.getSessionToken(), API_KEY, "user", requestObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProfileActivity$$Lambda$26.lambdaFactory$(this, requestObject, userDob),
                        ProfileActivity$$Lambda$27.lambdaFactory$(this),
                        ProfileActivity$$Lambda$28.lambdaFactory$());
    }

    void showUpdatedSnack() {
        // Posted to the UI thread so any callback can call it. Besides the snack, it also closes
        // the progress dialog.
        runOnUiThread(ProfileActivity$$Lambda$29.lambdaFactory$(this));
    }

    // ---- form

    /** Checks the form; a changed email is first checked against other users. */
    void saveProfile() {
        // Example: if the email field equals userEmail or is empty, updateProfile runs directly
        // with no format check. A new, malformed value shows the invalid-email snack. A new,
        // well-formed value is first checked against other users.
        String name = viewHolder.profileFullName.getText().toString().trim();
        String email = viewHolder.profileEmail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showSnack(R.string.name_validation_msg, true);
        } else if (!email.equals(userEmail) && !TextUtils.isEmpty(email) && !CommonMethods.isValidEmail(email)) {
            showSnack(R.string.invalid_email, true);
        } else if (!email.equals(userEmail) && !TextUtils.isEmpty(email)) {
            checkEmailExist(email, ProfileActivity$$Lambda$35.lambdaFactory$(this));
        } else {
            updateProfile();
        }
    }

    void updateProfile() {
        String name = viewHolder.profileFullName.getText().toString().trim();
        String email = viewHolder.profileEmail.getText().toString().trim();
        // userDob is read from the field, not the text view. fillForm and setPickedDob keep the
        // two in step.
        updateTable(new RequestObject<>(new UpdateProfile(name, selectedGender(), userDob, email)), userDob);
    }

    /** The checked gender as the server keeps it; "rather not say" is sent as "other". */
    String selectedGender() {
        // Compared by view id. When no button is checked the id is -1, which matches none, and an
        // empty gender is sent.
        int checked = viewHolder.rdGroupGender.getCheckedRadioButtonId();
        if (checked == R.id.rdMale) {
            // The male and female values are the buttons' visible labels, so the stored value
            // follows the displayed text. fillForm matches them back ignoring case.
            return viewHolder.rdMale.getText().toString();
        } else if (checked == R.id.rdFemale) {
            return viewHolder.rdFemale.getText().toString();
        } else if (checked == R.id.rdOther) {
            return getString(R.string.other);
        }
        return "";
    }

    void fillForm() {
        if (userResponse == null) {
            return;
        }
        // Null server values become empty strings, so setText and the comparisons below never
        // receive null.
        viewHolder.profileFullName.setText(userResponse.getFirstname() == null ? "" : userResponse.getFirstname());
        viewHolder.profileEmail.setText(userEmail);
        userDob = userResponse.getDob() == null ? "" : userResponse.getDob();
        viewHolder.txt_dob.setText(userDob);
        String gender = userResponse.getGender() == null ? "" : userResponse.getGender();
        // A stored gender matching none of the three labels leaves the radio group as the layout
        // set it.
        if (gender.equalsIgnoreCase(viewHolder.rdMale.getText().toString())) {
            viewHolder.rdMale.setChecked(true);
        } else if (gender.equalsIgnoreCase(viewHolder.rdFemale.getText().toString())) {
            viewHolder.rdFemale.setChecked(true);
        } else if (gender.equalsIgnoreCase(getString(R.string.other))) {
            viewHolder.rdOther.setChecked(true);
        }
        userImage = userResponse.getUserimage() == null ? "" : userResponse.getUserimage();
        // An empty path skips loading, so the layout's default picture stays.
        if (!userImage.isEmpty()) {
            mediaManager.loadImageIntoView(userImage, viewHolder.profileImage);
        }
        setConnectText();
    }

    void setConnectText() {
        // An empty socialId means not connected, so the row offers to connect; otherwise it offers
        // to disconnect.
        viewHolder.tvConnectDisconnect.setText(TextUtils.isEmpty(socialId)
                ? R.string.profile_connect_facebook : R.string.profile_disconnect_facebook);
    }

    void setPickedDob(String dob) {
        // Sets the field and the visible text together, so a later save sends exactly the date
        // shown.
        userDob = dob;
        viewHolder.txt_dob.setText(dob);
    }

    void showDobPicker(DatePickerPopWin.OnDatePickedListener listener, String startDate) {
        // The keyboard is hidden first so it does not cover the picker window.
        CommonMethods.hideSoftKeyboard(this);
        new DatePickerPopWin.Builder(this, listener)
                .textConfirm(getString(R.string.confirm_txt))
                .textCancel(getString(R.string.cancel_txt))
                .btnTextSize(16)
                .viewTextSize(25)
                .colorCancel(Color.parseColor("#999999"))
                .colorConfirm(Color.parseColor("#009900"))
                .minYear(1900)
                .maxYear(2550)
                .showDayMonthYear(true)
                .dateChose(startDate)
                .build()
                .showPopWin(this);
    }

    private File copyToCache(Uri uri) {
        // Each pick gets a new name, profile_ plus the current milliseconds, so a second pick does
        // not overwrite a file an upload may still be reading.
        File file = new File(getCacheDir(), "profile_" + System.currentTimeMillis() + ".jpg");
        // Both streams are closed even when copying fails. A null stream or any I/O error ends in
        // the catch, which reports it and returns null.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (Exception e) {
            reportException(e);
            return null;
        }
    }

    void showProgress() {
        // The isShowing check keeps repeated calls from stacking dialogs, as when checkEmailExist
        // is followed by updateTable.
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();
    }

    void dismissProgress() {
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
            mCustomProgressDialog.dismiss();
    }

    @Override
    public void showError(Response<ResponseBody> response) {
        // Closing progress here means every error path that goes through showError also ends the
        // spinner.
        dismissProgress();
        super.showError(response);
    }

    // ---- lambda bodies

    static void _lambda$onCreate$0(ProfileActivity activity, View view) {
        activity.viewHolder.update_btn_ripple.setOnRippleCompleteListener(ProfileActivity$$Lambda$39.lambdaFactory$(activity));
    }

    static void _lambda$null$1(ProfileActivity activity, RippleView view) {
        activity.saveProfile();
    }

    static void _lambda$onCreate$2(ProfileActivity activity, View view) {
        activity.viewHolder.tv_update_phone_ripple.setOnRippleCompleteListener(ProfileActivity$$Lambda$38.lambdaFactory$(activity));
    }

    /** The phone number is changed and confirmed on the verify screen; its result reloads this form. */
    static void _lambda$null$3(ProfileActivity activity, RippleView view) {
        // The flag is set only for the verify screen's visit. onActivityResult clears it and shows
        // the success snack on RESULT_OK.
        Constant.updatePhonFromProfile = true;
        activity.navigationHelper.navigateForResult(activity, VerifyNumberActivity.class, VerifyNumberActivity.REQUEST_VERIFY_NUMBER);
    }

    static void _lambda$onCreate$4(ProfileActivity activity, View view) {
        activity.viewHolder.tv_update_pwd_ripple.setOnRippleCompleteListener(ProfileActivity$$Lambda$37.lambdaFactory$(activity));
    }

    static void _lambda$null$5(ProfileActivity activity, RippleView view) {
        // Kept in commonDialog so that a later DismissObject on the bus can close it.
        activity.commonDialog = new CommonDialog(activity, activity.getString(R.string.updatepassword), null);
        activity.commonDialog.show(activity.getSupportFragmentManager(), "update_password");
    }

    static void _lambda$onCreate$6(ProfileActivity activity, View view) {
        activity.viewHolder.rippleFBConnect.setOnRippleCompleteListener(ProfileActivity$$Lambda$36.lambdaFactory$(activity));
    }

    /** Connected: disconnect. Not connected: offer Facebook's login. */
    static void _lambda$null$7(ProfileActivity activity, RippleView view) {
        // socialId holds what the last load or Facebook answer stored, so this choice matches the
        // label set by setConnectText.
        if (!TextUtils.isEmpty(activity.socialId)) {
            activity.manageSocialId("");
        } else {
            new DialogFBConnect(activity, new FbConnectListener(activity)).show();
        }
    }

    static void _lambda$onCreate$8(ProfileActivity activity, View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    static void _lambda$manageSocialId$9(ProfileActivity activity, String socialId, Response<ResponseBody> response) throws Exception {
        // The same id is retried through a new SocialIdSessionListener; progress stays up
        // meanwhile.
        if (activity.sessionController.checkSessionError(response)) {
            activity.sessionController.getSession(new SocialIdSessionListener(activity, socialId));
        } else if (response.code() == 200) {
            activity.dismissProgress();
            activity.socialId = socialId;
            activity.setConnectText();
            // Disconnecting also clears the Facebook SDK's local login, so the next connect goes
            // through its login again.
            if (socialId.isEmpty()) {
                LoginManager.getInstance().logOut();
            }
            activity.showSnack(socialId.isEmpty() ? R.string.profile_facebook_disconnected : R.string.profile_facebook_connected, false);
        } else {
            activity.showError(response);
        }
    }

    static void _lambda$manageSocialId$10(ProfileActivity activity, Throwable throwable) {
        activity.dismissProgress();
        // Network or parsing failures only close progress and print the trace; the user sees no
        // message.
        throwable.printStackTrace();
    }

    /**
     * Nothing to do on completion, because the response handler has already acted.
     */
    static void _lambda$manageSocialId$11() {
    }

    static void _lambda$manageSocialDP$12(ProfileActivity activity, String socialDP, Response<ResponseBody> response) throws Exception {
        if (activity.sessionController.checkSessionError(response)) {
            activity.sessionController.getSession(new SocialDpSessionListener(activity, socialDP));
        } else if (response.code() == 200) {
            activity.dismissProgress();
            // Stored only after the server accepted the address, so a later onSuccess will not
            // offer the Facebook picture again.
            activity.userImage = socialDP;
            activity.mediaManager.loadImageIntoView(socialDP, activity.viewHolder.profileImage);
        } else {
            activity.showError(response);
        }
    }

    static void _lambda$manageSocialDP$13(ProfileActivity activity, Throwable throwable) {
        activity.dismissProgress();
        throwable.printStackTrace();
    }

    static void _lambda$manageSocialDP$14() {
    }

    /** Leaves the screen once the name is answered, stored only on 200. */
    static void _lambda$saveUserNameOnly$15(ProfileActivity activity, String userName, Response<ResponseBody> response) throws Exception {
        // Returns here so that the retry, not this answer, decides when the screen closes.
        if (activity.sessionController.checkSessionError(response)) {
            activity.sessionController.getSession(new UserNameSessionListener(activity, userName));
            return;
        }
        activity.dismissProgress();
        // The screen closes whatever the code. Only a 200 also writes the name into the stored
        // User, so after any other code the name is not kept locally.
        if (response.code() == 200) {
            User user = activity.localPreference.initiateUser();
            user.setFirstName(userName);
            activity.localPreference.setUser(user);
        }
        activity.navigationHelper.finish(activity);
    }

    static void _lambda$saveUserNameOnly$16(ProfileActivity activity, Throwable throwable) {
        activity.dismissProgress();
        throwable.printStackTrace();
    }

    static void _lambda$saveUserNameOnly$17() {
    }

    /** Saves the form once the email is known to be free. */
    static void _lambda$null$18(ProfileActivity activity) {
        activity.updateProfile();
    }

    /**
     * Completion of the user load: fillForm reads the fields onUserData has just set.
     */
    static void _lambda$getDataFromUser$19(ProfileActivity activity) {
        activity.fillForm();
    }

    static void _lambda$sendProfileImageToServer$20(ProfileActivity activity, int userId, Response<ResponseBody> response) throws Exception {
        if (activity.sessionController.checkSessionError(response)) {
            // onSessionFetched uploads the still pending imageFile again.
            activity.sessionController.getSession(null);
        } else if (response.body() != null) {
            // The first resource entry of the upload answer holds the saved path under
            // Constant.ImageSavedPath; that path is what the user row receives.
            String path = new JSONObject(response.body().string()).getJSONArray(Constant.Resource)
                    .getJSONObject(0).getString(Constant.ImageSavedPath);
            activity.updatePathToDB(path, userId);
        } else {
            // Clearing imageFile ends the pending upload, so a later onSessionFetched reloads the
            // form instead of uploading again.
            activity.imageFile = null;
            activity.showError(response);
        }
    }

    static void _lambda$sendProfileImageToServer$21(ProfileActivity activity, Throwable throwable) {
        activity.imageFile = null;
        activity.dismissProgress();
        throwable.printStackTrace();
    }

    static void _lambda$sendProfileImageToServer$22() {
    }

    static void _lambda$updatePathToDB$23(ProfileActivity activity, String path, Response<ResponseBody> response) throws Exception {
        if (activity.sessionController.checkSessionError(response)) {
            // imageFile is still set here, so onSessionFetched uploads the whole file again and
            // then repeats this path update.
            activity.sessionController.getSession(null);
        } else if (response.code() == 200) {
            // The pending file is released only once the path is stored; showUpdatedSnack then
            // closes the progress opened for the upload.
            activity.imageFile = null;
            activity.userImage = path;
            activity.mediaManager.loadImageIntoView(path, activity.viewHolder.profileImage);
            activity.showUpdatedSnack();
        } else {
            activity.imageFile = null;
            activity.showError(response);
        }
    }

    static void _lambda$updatePathToDB$24(ProfileActivity activity, Throwable throwable) {
        activity.imageFile = null;
        activity.dismissProgress();
        throwable.printStackTrace();
    }

    static void _lambda$updatePathToDB$25() {
    }

    static void _lambda$checkEmailExist$26(ProfileActivity activity, Runnable onFree, Response<ResponseBody> response) throws Exception {
        if (response.code() == 200) {
            // isexist is read as a string. Only "FALSE", in any letter case, counts as free; any
            // other value is treated as taken.
            String exists = new JSONObject(response.body().string()).getString("isexist");
            if (exists.equalsIgnoreCase("FALSE")) {
                // Progress is left showing, because the update this starts shows and closes it
                // itself.
                onFree.run();
            } else {
                activity.dismissProgress();
                activity.showSnack(R.string.email_already_taken, true);
            }
        } else {
            activity.showError(response);
        }
    }

    static void _lambda$checkEmailExist$27(ProfileActivity activity, Throwable throwable) {
        activity.dismissProgress();
        throwable.printStackTrace();
    }

    static void _lambda$checkEmailExist$28() {
    }

    static void _lambda$updateTable$29(ProfileActivity activity, RequestObject requestObject, String userDob, Response<ResponseBody> response) throws Exception {
        if (activity.sessionController.checkSessionError(response)) {
            activity.sessionController.getSession(new DobSessionListener(activity, requestObject, userDob));
        } else if (response.code() == 200) {
            // Name and email are read from the fields when the answer arrives, not from the
            // request that was sent.
            String email = activity.viewHolder.profileEmail.getText().toString().trim();
            User user = activity.localPreference.initiateUser();
            user.setFirstName(activity.viewHolder.profileFullName.getText().toString().trim());
            user.setDob(userDob);
            if (!email.isEmpty()) {
                user.setEmail(email);
            }
            activity.localPreference.setUser(user);
            // userEmail becomes the saved email, so saving the same address again skips the
            // existence check.
            activity.userEmail = email;
            activity.showUpdatedSnack();
        } else {
            activity.showError(response);
        }
    }

    static void _lambda$updateTable$30(ProfileActivity activity, Throwable throwable) {
        activity.dismissProgress();
        throwable.printStackTrace();
    }

    static void _lambda$updateTable$31() {
    }

    static void _lambda$showUpdatedSnack$32(ProfileActivity activity) {
        // Also closes progress, which is why success paths call this rather than dismissProgress.
        activity.dismissProgress();
        activity.showSnack(activity.getString(R.string.successfully_updated), false);
    }

    /** First date of birth: the picker started at today. */
    static void _lambda$null$33(ProfileActivity activity, int year, int month, int day, String dateDesc) {
        // The picker's year, month and day become the stored string through dateHelper; dateDesc
        // is not used.
        activity.setPickedDob(activity.dateHelper.getDateByParams1(year, month, day));
    }

    /** Changed date of birth: picked from the one already set. */
    static void _lambda$null$34(ProfileActivity activity, int year, int month, int day, String dateDesc) {
        // Same conversion as for a first date; only the picker's starting date differs.
        activity.setPickedDob(activity.dateHelper.getDateByParams1(year, month, day));
    }

    static void _lambda$initView$35(ProfileActivity activity, View view) {
        if (TextUtils.isEmpty(activity.userDob)) {
            // With no date yet, the wheels start at today. Otherwise userDob is converted through
            // dateHelper into the picker's starting date.
            activity.showDobPicker(ProfileActivity$$Lambda$33.lambdaFactory$(activity), activity.dateHelper.getCurrentDate());
        } else {
            activity.showDobPicker(ProfileActivity$$Lambda$34.lambdaFactory$(activity),
                    activity.dateHelper.getDatePickerDate(activity.userDob));
        }
    }

    static void _lambda$getDissMissObject$36(ProfileActivity activity) {
        if (activity.commonDialog != null) {
            activity.commonDialog.dismiss();
        }
        // Hides the keyboard the password dialog may have left open.
        CommonMethods.hideSoftKeyboard(activity);
    }

    static void _lambda$getDialogMessage$37(ProfileActivity activity) {
        // Reads the field when the runnable runs, so it shows the latest message posted.
        activity.showSnack(activity.dialogMessage, false);
    }

    /**
     * Binds every profile view by id at construction. ButterKnife fails at bind time if a required
     * id is missing from the inflated layout.
     */
    static class ViewHolder {
        @BindView(R.id.rdGroupGender)
        RadioGroup rdGroupGender;
        @BindView(R.id.rdFemale)
        RadioButton rdFemale;
        @BindView(R.id.rdMale)
        RadioButton rdMale;
        @BindView(R.id.rdOther)
        RadioButton rdOther;
        @BindView(R.id.profileEmail)
        EditText profileEmail;
        @BindView(R.id.profileFullName)
        TextView profileFullName;
        @BindView(R.id.profile_image)
        CircleImageView profileImage;
        @BindView(R.id.image)
        FrameLayout image;
        @BindView(R.id.camera_icon)
        ImageView camera_icon;
        @BindView(R.id.txt_dob)
        TextView txt_dob;
        @BindView(R.id.update_btn)
        TextView update_btn;
        @BindView(R.id.tvConnect)
        TextView tvConnectDisconnect;
        @BindView(R.id.tv_update_phone)
        FrameLayout tv_update_phone;
        @BindView(R.id.tv_update_pwd)
        FrameLayout tv_update_pwd;
        @BindView(R.id.tv_update_phone_ripple)
        RippleView tv_update_phone_ripple;
        @BindView(R.id.tv_update_pwd_ripple)
        RippleView tv_update_pwd_ripple;
        @BindView(R.id.update_btn_ripple)
        RippleView update_btn_ripple;
        @BindView(R.id.rippleFBConnect)
        RippleView rippleFBConnect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
