/*
 * Waits for SessionController to obtain a session, then calls ProfileActivity.manageSocialId with
 * the socialId captured at construction. On failure it shows the generic went_wrong snack and
 * leaves the social id untouched.
 */
package com.quameno.activity.profile;

import com.quameno.R;
import com.quameno.helper.SessionController;

class SocialIdSessionListener implements SessionController.OnSessionFetchedListener {
	final ProfileActivity profileActivity;
	final String socialId;

	SocialIdSessionListener(ProfileActivity profileActivity, String socialId) {
		this.profileActivity = profileActivity;
		this.socialId = socialId;
	}

	@Override
	public void onSessionTaken() {
		profileActivity.manageSocialId(socialId);
	}

	@Override
	public void onSessionFaliure() {
		profileActivity.showSnack(profileActivity.getString(R.string.went_wrong), true);

	}
}
