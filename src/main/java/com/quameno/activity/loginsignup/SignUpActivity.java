/*
 * Sign-up screen where the user enters a mobile number and password. After local checks, the
 * number is sent to the server to see whether it is taken; if it is free, an OTP is requested by
 * SMS and the user moves to CodeVerifyActivity with the otp, number and password in a bundle. Each
 * server call subscribes on an io thread and handles results on the main thread, and the shared
 * progress dialog is dismissed when a result or error arrives. doRegistration posts the
 * credentials, stores the password and then posts a user record with the returned session token;
 * onSessionCheck logs in and stores a User.
 */
package com.quameno.activity.loginsignup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.termsandprivacy.TermsPrivacyActivity;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.apimodels.GetSessionDataRegistration;
import com.quameno.apimodels.LoginModel;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.DateHelper;
import com.quameno.helper.SessionController;
import com.quameno.helper.UserHelper;
import com.quameno.model.EmailModel;
import com.quameno.model.LoginResponse;
import com.quameno.model.RecoverPassword;
import com.quameno.model.RequestObject;
import com.quameno.model.UpdatePhoneModel;
import com.quameno.model.User;
import com.quameno.model.UserResponse;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.onesignal.OneSignal;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SignUpActivity
		extends LoginBaseActivity
		implements NetworkServiceGenerator.InternetConnectionListener {

	public static final String EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X";
	public static final String EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y";

	/**
	 * Filled by the inject call in onCreate and null before it.
	 */
	@Inject
	RestApi restApi;
	@Inject
	public SessionController sessionController;
	@Inject
	DateHelper dateHelper;
	@Inject
	UserHelper userHelper;
	/**
	 * Set in onCreate. doRegistration stores the password here and onSessionCheck stores the User
	 * here.
	 */
	LocalPreference myPref;
	@Inject
	NavigationHelper navigationHelper;
	View rootLayout;
	CustomProgressDialog mCustomProgressDialog;

	/**
	 * Both are set by the submit click. sendOtp reads this password field rather than taking it as
	 * a parameter.
	 */
	String mobile = "";
	String password = "";
	/**
	 * Set only in onSessionCheck's 200 branch. Its completion handler treats null as failed login.
	 */
	LoginResponse loginResponse;//to get login response
	UserResponse userResponse;
	String otp="";

	private int revealX;
	private int revealY;
	private boolean isPhone=false;
	private boolean isEmail=false;

	ViewHolder viewHolder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection and myPref must be set before initView, because the click listeners it
		// installs use navigationHelper and restApi.
		MainApplication.getInstance().getMainComponent().inject(this);
		myPref = LocalPreference.getInstance(this);
		initView();
		setLeftNav(R.drawable.back_shadow);
		// The header click goes through onBackPressed, so both take the same route back.
		setHeaderOnClick(view -> onBackPressed());
	}

	@Override
	public void onBackPressed() {
		// Example: a "data" bundle with from_quicklogin true leads to
		// ExistingLoggedInUserActivity. A missing "data" extra, or from_quicklogin false or
		// absent, leads to LoginActivity.
		Intent intent= getIntent();
		if(intent.hasExtra("data")) {
			Bundle mBundle = intent.getBundleExtra("data");
			boolean mFromLogin = mBundle.getBoolean("from_quicklogin",false);
			if(mFromLogin){
				navigationHelper.navigateWithReverseAnim(this, ExistingLoggedInUserActivity.class, true, null);
			}
			else {
				navigationHelper.navigateWithReverseAnim(this, LoginActivity.class, true, null);
			}
		}
		else {
			navigationHelper.navigateWithReverseAnim(this, LoginActivity.class, true, null);
		}
	}

	private void initView() {

		// Inflated with no parent and passed to inflateContentView. ViewHolder binds against this
		// same view, so the ids resolve within the sign-up layout.
		View view = LayoutInflater.from(this).inflate(R.layout.activity_sign_up, null, false);
		inflateContentView(view);
		viewHolder = new ViewHolder(view);

		mCustomProgressDialog = new CustomProgressDialog(this);

		// When the screen is reopened with from_codeverification true, the number and password
		// fields are pre-filled from "onlyNumber" and "password".
		if (getIntent().hasExtra("data")) {
			Bundle mBundle = getIntent().getBundleExtra("data");
			if(mBundle.getBoolean("from_codeverification")){
				viewHolder.et_mobile.setText(mBundle.getString("onlyNumber"));
				viewHolder.et_pass.setText(mBundle.getString("password"));
			}

		}


		viewHolder.login_using_email.setOnClickListener(v -> {

			// The number is trimmed but the password is not, so spaces count in the password. The
			// checks stop at the first failure with one snack: blank number, invalid number, blank
			// password, invalid password. Only when all pass does checkMobileExist run.
			mobile = viewHolder.et_mobile.getText().toString().trim();
			password = viewHolder.et_pass.getText().toString();

			if (TextUtils.isEmpty(mobile)) {
				showSnack(R.string.blank_phone, true);
				return;
			}

			if (!CommonMethods.isValidMobile(mobile)) {
				showSnack(R.string.invalid_phone, true);
				return;

			}

			if (TextUtils.isEmpty(password)) {
				showSnack(R.string.blank_password, true);
				return;
			}

			if (!CommonMethods.isValidPassWord(password)) {
				showSnack(R.string.invalid_password, true);
				return;
			}
			checkMobileExist(mobile);
			
		});

		viewHolder.tv_sign_up.setOnClickListener(v -> {
			// Goes to ExistingLoggedInUserActivity when "is_user_removed" is false and a stored
			// user with a non-empty email exists; otherwise goes to LoginSignupActivity.
			if (!localPreference.getBoolean(("is_user_removed")) && localPreference.user != null && !localPreference.user.getEmail().isEmpty()) {
				navigationHelper.navigateWithReverseAnim(SignUpActivity.this, ExistingLoggedInUserActivity.class, true, null);
			}
			else
				navigationHelper.navigateWithReverseAnim(SignUpActivity.this, LoginSignupActivity.class, true, null);
		});

		// Both links open TermsPrivacyActivity with no extras.
		viewHolder.tv_privacy.setOnClickListener(v -> navigationHelper.navigateOnly(SignUpActivity.this, TermsPrivacyActivity.class));

		viewHolder.tv_terms.setOnClickListener(v -> navigationHelper.navigateOnly(SignUpActivity.this, TermsPrivacyActivity.class));
	}

	@SuppressLint("CheckResult")
	private void checkMobileExist(String mMobile) {
		try {
			// A 200 body is parsed as JSON and "isexist" is compared case-insensitively with
			// "FALSE". For example, "false" leads to sendOtp, while "true" or any other value
			// shows number_already_taken. A missing key or bad JSON throws inside the consumer,
			// and RxJava routes that to the error handler, which only dismisses the dialog.
			restApi.validateMobileNumber("YOUR_API_KEY", new RecoverPassword(mMobile))
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(response -> {

								if (mCustomProgressDialog.isShowing()) {
									mCustomProgressDialog.dismiss();
								}
								if (response.code() == 200) {
									JSONObject jObject = new JSONObject(response.body().string());
									String status = jObject.getString("isexist");
									if(status.equalsIgnoreCase("FALSE")) {
											sendOtp(mMobile);
									}else{
										showSnack(getString(R.string.number_already_taken),true);
									}

								} else {

									// On a non-200 response the error body's message is shown. If
									// parsing it fails, the exception is only printed and no snack
									// appears.
									try {
										if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
											mCustomProgressDialog.dismiss();

										showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
									} catch (Exception e) {
										e.printStackTrace();
									}
									Log.i("", response.message());
								}
							},
							throwable -> {
								if (mCustomProgressDialog.isShowing()) {
									mCustomProgressDialog.dismiss();
								}
							}, () -> {
							});
		} catch (Exception e) {
			// Catches only failures while building and subscribing. Failures inside the callbacks
			// go to the throwable handlers.
			BaseActivity.reportException(e);
		}
	}

	@SuppressLint("CheckResult")
	private void sendOtp(String mMobile) {
		if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
			mCustomProgressDialog.show();

		restApi.sendSms(
				"",
				"YOUR_APPLICATION_ID",
				new UpdatePhoneModel(mMobile,"YOUR_SMS_KEY"))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {

							// The dialog shown just above is dismissed only here and in the error
							// branches.
							if (response.code() == 200) {

								if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
									mCustomProgressDialog.dismiss();


								// On 200 the body's "otp" is kept in the otp field and bundled
								// with the number and the password field.
								JSONObject jobject = new JSONObject(response.body().string());
								String string = jobject.toString();
								System.out.println(string);
								otp = jobject.getString("otp");
								Bundle mBundle = new Bundle();
								mBundle.putString("otp",otp);
								mBundle.putString("mobile",mMobile);
								mBundle.putString("password",password);
								// With Constant.updatePhonFromProfile true, CodeVerifyActivity
								// opens for a result with request code 688; otherwise it opens
								// through navigate with the flag true.
								if(Constant.updatePhonFromProfile) {
									navigationHelper.navigateForResult(SignUpActivity.this, CodeVerifyActivity.class,688,mBundle);
								}
								else
									navigationHelper.navigate(SignUpActivity.this, CodeVerifyActivity.class, true, mBundle);

							} else {

								try {
									if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
										mCustomProgressDialog.dismiss();

									showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
								} catch (Exception e) {
									e.printStackTrace();
								}

								Log.i("", response.message());
							}
						},
						throwable -> {
							if (mCustomProgressDialog.isShowing()) {
								mCustomProgressDialog.dismiss();
							}
						}, () -> {
				});

	}

	@SuppressLint("CheckResult")
	public void doRegistration( String mobile, String password){

		restApi.registerUer(
				"YOUR_APPLICATION_ID",
				new GetSessionDataRegistration(mobile, password))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {

							// On 200 the body's session_token is read and the password is stored
							// in myPref. sendEmailToServer then shows the dialog and posts the
							// user record.
							if (response.code() == 200) {
								JSONObject jobject = new JSONObject(response.body().string());
								Log.d("sss",jobject.toString());
								String session_token = jobject.getString("session_token");
								myPref.storePassword(password);
								sendEmailToServer(session_token,mobile);
							}
							else {
								try {
									if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
										mCustomProgressDialog.dismiss();

									showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
								} catch (Exception e) {
									// When the error body cannot be read into a message,
									// email_already_taken is shown instead.
									showSnack(R.string.email_already_taken,true);
									e.printStackTrace();
								}
								Log.i("", response.message());
							}
						},
						throwable -> {
							throwable.printStackTrace();
							if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
								mCustomProgressDialog.dismiss();
						}, () -> {
				});
	}

	private void sendEmailToServer(String session_token, String mobile){
		if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
			mCustomProgressDialog.show();
		
		// Posts to the "user" table, authorised by the session token, an EmailModel built from the
		// mobile number and "normal".
		restApi.postTableRequest(
				session_token,
				"YOUR_API_KEY",
				"user",
				new RequestObject<>(new EmailModel(mobile,"normal")))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {

							if (response.code() == 200) {

								if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
									mCustomProgressDialog.dismiss();


								JSONObject jobject = new JSONObject(response.body().string());
								Log.d("rrr",jobject.toString());
								String status = jobject.getString("status");
								// A status other than "success", compared case-insensitively,
								// shows a generic snack. The dialog has already been dismissed.
								if(!status.equalsIgnoreCase("success")){
									showSnack("Something went wrong",true);
								}

							} else {
								// "Error" is shown first, then the parsed error message if the
								// error body can be read.
								showSnack("Error",true);

								try {
									if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
										mCustomProgressDialog.dismiss();

									showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
								} catch (Exception e) {
									e.printStackTrace();
								}

								Log.i("", response.message());
							}
							System.out.print(response.message());
						},
						throwable -> {
							throwable.printStackTrace();
						}, () -> {
								
				});
	}

	/**
	 * Logs in with LoginModel(mobile, password, true). A 200 body becomes a LoginResponse, and its
	 * token, id and email plus the current date as dob form the User saved in myPref. Then the
	 * OneSignal tag is sent and VerifyNumberActivity opens.
	 */
	private void onSessionCheck(String mobile,String password) {

		if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
			mCustomProgressDialog.show();
		restApi.login("YOUR_API_KEY", new LoginModel(mobile, password, true))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
							if (response.code() == 200) {

								if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
									mCustomProgressDialog.dismiss();

								ResponseObject responseObject = new ResponseObject();
								responseObject.parseApiData(response.body(), LoginResponse.class, false);
								loginResponse = (LoginResponse) responseObject.getModel();

								User user = new User();
								user.setSessionToken(loginResponse.getSessionToken());
								user.setUserid(loginResponse.getId());
								user.setEmail(loginResponse.getEmail());
								user.setDob(dateHelper.getCurrentDate());
								myPref.setUser(user);

								// The id is sent as a decimal string under the tag "userid".
								OneSignal.sendTag("userid", String.valueOf(loginResponse.getId()));
								navigationHelper.navigate(SignUpActivity.this, VerifyNumberActivity.class);

							}
						},
						throwable -> {
							throwable.printStackTrace();
							mCustomProgressDialog.dismiss();
						}, () -> {
							// The completion handler dismisses the dialog. It shows
							// invalid_credentials when loginResponse is still null, for example
							// after a non-200 response, which the next handler ignores.
							mCustomProgressDialog.dismiss();
							if (loginResponse == null) {
								showSnack(R.string.invalid_credentials,true);
							}
						});
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wraps the base context with CalligraphyContextWrapper so Calligraphy's font handling
		// applies to this activity's views.
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	@Override
	public void onInternetUnavailable() {
		// runOnUiThread puts the dialog and snack calls on the main thread, whatever thread calls
		// this method.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
					mCustomProgressDialog.dismiss();
				}
				showSnack(getString(R.string.noInternet_msg), true);
			}
		});
	}

	/**
	 * Its fields are filled by ButterKnife.bind from the inflated sign-up layout. et_mobile is
	 * bound to the view with id et_email.
	 */
	static class ViewHolder {
		@BindView(R.id.et_email)
		TextView et_mobile;
		@BindView(R.id.et_pass)
		TextView et_pass;
		@BindView(R.id.login_using_email)
		TextView login_using_email;
		@BindView(R.id.tv_sign_up)
		TextView tv_sign_up;
		@BindView(R.id.base_contentview)
		FrameLayout base_contentview;
		@BindView(R.id.tv_terms)
		TextView tv_terms;
		@BindView(R.id.tv_privacy)
		TextView tv_privacy;

		ViewHolder(View view) {
			// Binds every @BindView field against the given view. This throws if a required id is
			// missing, so construction needs the full layout.
			ButterKnife.bind(this, view);
		}
	}

}
