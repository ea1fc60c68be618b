package com.quameno.activity.loginsignup;

import com.quameno.BaseActivity;
import com.quameno.helper.LoginSessionController;
import com.quameno.model.LoginResponse;
import com.quameno.model.User;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.onesignal.OneSignal;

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
