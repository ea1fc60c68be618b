package com.quameno.helper;

import javax.inject.Inject;

/**
 * The session controller of the login screens. It refreshes a logged-in user's token like
 * SessionController, but a guest is already on the login screens, so it only reports failure.
 */
public class LoginSessionController extends SessionController {

    @Inject
    public LoginSessionController() {
    }

    @Override
    protected void onGuest(OnSessionFetchedListener listener) {
        if (listener != null) {
            listener.onSessionFaliure();
        }
    }
}
