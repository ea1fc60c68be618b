package com.quameno.helper;

import android.content.Context;
import android.content.Intent;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.loginsignup.LoginActivity;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.apimodels.LoginModel;
import com.quameno.model.LoginModelMobile;
import com.quameno.model.LoginResponse;
import com.quameno.model.User;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Gets a valid backend session for the screens.
 * <p>
 * getSession: a logged-in user (a stored session token and password) logs in again through
 * POST user/session and gets a fresh token; then the listener's onSessionTaken runs, or, with no
 * listener, onSessionFetched of the screen in front. A guest is sent to the login screens; the
 * screen in front is remembered and, when it is resumed again, the listener (or its
 * onSessionFetched) runs if the user is now logged in, else the listener's onSessionFaliure.
 * BaseActivity.onResume tells this controller which screen is in front.
 */
public class SessionController {

    static final String API_KEY = "YOUR_API_KEY";

    @Inject
    Context context;

    @Inject
    Bus bus;

    @Inject
    NavigationHelper navigationHelper;

    @Inject
    RestApi restApi;

    private WeakReference<BaseActivity> currentActivity = new WeakReference<>(null);
    private WeakReference<BaseActivity> waitingActivity;
    private OnSessionFetchedListener waitingListener;

    /**
     * MainModule creates this with new, so it fills its own fields from the app's component.
     */
    public SessionController() {
        MainApplication.getInstance().getMainComponent().inject(this);
    }

    public void getSession(final OnSessionFetchedListener listener) {
        final LocalPreference localPreference = LocalPreference.getInstance(context);
        if (!localPreference.isLoggedIn()) {
            onGuest(listener);
            return;
        }
        final User user = localPreference.user;
        final BaseActivity activity = currentActivity.get();
        String password = localPreference.getPassword();
        Observable<Response<ResponseBody>> login = user.getEmail() != null && !user.getEmail().isEmpty()
                ? restApi.login(API_KEY, new LoginModel(user.getEmail(), password, true))
                : restApi.login1(API_KEY, new LoginModelMobile(user.getPhonenumber(), password));
        login.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        ResponseObject<LoginResponse> responseObject = new ResponseObject<>();
                        responseObject.parseApiData(response.body(), LoginResponse.class, false);
                        user.setSessionToken(responseObject.getModel().getSessionToken());
                        localPreference.setUser(user);
                        deliverSession(activity, listener);
                    } else {
                        // The stored login is no longer accepted: drop the token and log in again.
                        user.setSessionToken(null);
                        localPreference.setUser(user);
                        onGuest(listener);
                    }
                }, throwable -> {
                    BaseActivity.reportException(throwable);
                    if (listener != null) {
                        listener.onSessionFaliure();
                    }
                });
    }

    /**
     * For a call the backend refused for its session: gets a session and makes the call again;
     * when no session comes, the screen says something went wrong.
     */
    public void retryWithSession(BaseActivity screen, Runnable call) {
        getSession(new OnSessionFetchedListener() {
            @Override
            public void onSessionTaken() {
                call.run();
            }

            @Override
            public void onSessionFaliure() {
                screen.showSnack(screen.getString(R.string.went_wrong), true);
            }
        });
    }

    /**
     * Sends a guest to the login screens and waits for the screen in front to come back.
     */
    protected void onGuest(OnSessionFetchedListener listener) {
        waitingActivity = new WeakReference<>(currentActivity.get());
        waitingListener = listener;
        makeLogin();
    }

    /**
     * True when the backend refused the call's session token (401); the caller then calls
     * getSession and retries.
     */
    public boolean checkSessionError(Response<ResponseBody> response) {
        return response.code() == 401;
    }

    /**
     * Logout: the stored user and password are removed and the backend session is closed.
     */
    public void removeSession() {
        LocalPreference localPreference = LocalPreference.getInstance(context);
        String token = localPreference.user.getSessionToken();
        localPreference.setUser(null);
        if (token != null && !token.isEmpty()) {
            restApi.logout(token, API_KEY)
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> { }, BaseActivity::reportException);
        }
    }

    /**
     * Opens the login screen over the screen in front.
     */
    public void makeLogin() {
        BaseActivity activity = currentActivity.get();
        if (activity != null) {
            navigationHelper.navigateOnly(activity, LoginActivity.class);
        } else {
            context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Called by BaseActivity.onResume. When the screen that sent a guest to login comes back,
     * the waiting listener (or the screen's onSessionFetched) is answered.
     */
    public void onActivityResumed(BaseActivity activity) {
        currentActivity = new WeakReference<>(activity);
        if (waitingActivity == null || waitingActivity.get() != activity) {
            return;
        }
        OnSessionFetchedListener listener = waitingListener;
        waitingActivity = null;
        waitingListener = null;
        if (LocalPreference.getInstance(context).isLoggedIn()) {
            deliverSession(activity, listener);
        } else if (listener != null) {
            listener.onSessionFaliure();
        }
    }

    private static void deliverSession(BaseActivity activity, OnSessionFetchedListener listener) {
        if (listener != null) {
            listener.onSessionTaken();
        } else if (activity != null) {
            activity.onSessionFetched();
        }
    }

    public interface OnSessionFetchedListener {
        void onSessionTaken();

        default void onSessionFaliure() {
        }
    }
}
