/*
 * Waits on SessionController for a session before calling ProfileActivity.manageSocialDP with the
 * captured socialDP. If no session can be obtained, it shows the generic went_wrong snack instead
 * and manageSocialDP is not called.
 */
package com.quameno.activity.profile;

import com.quameno.R;
import com.quameno.helper.SessionController;

class SocialDpSessionListener implements SessionController.OnSessionFetchedListener {
	final ProfileActivity profileActivity;
	final String socialDP;

	SocialDpSessionListener(ProfileActivity profileActivity, String socialDP) {
		this.profileActivity = profileActivity;
		this.socialDP = socialDP;
	}

	@Override
	public void onSessionTaken() {
		profileActivity.manageSocialDP(socialDP);
	}

	@Override
	public void onSessionFaliure() {
		profileActivity.showSnack(profileActivity.getString(R.string.went_wrong), true);

	}
}
