/*
 * Saves only the user's name once SessionController has a session, by calling
 * ProfileActivity.saveUserNameOnly with the captured userName. If the session fetch fails, the
 * generic went_wrong snack is shown and nothing is saved.
 */
package com.quameno.activity.profile;

import com.quameno.R;
import com.quameno.helper.SessionController;

class UserNameSessionListener implements SessionController.OnSessionFetchedListener {
	final ProfileActivity profileActivity;
	final String userName;

	UserNameSessionListener(ProfileActivity profileActivity, String userName) {
		this.profileActivity = profileActivity;
		this.userName = userName;
	}

	@Override
	public void onSessionTaken() {
		profileActivity.saveUserNameOnly(userName);
	}

	@Override
	public void onSessionFaliure() {
		profileActivity.showSnack(profileActivity.getString(R.string.went_wrong), true);

	}
}
