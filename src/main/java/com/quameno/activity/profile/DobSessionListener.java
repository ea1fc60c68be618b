/*
 * Holds a date-of-birth profile update until SessionController reports a session. On success it
 * passes the captured request and date to ProfileActivity.updateTable; on failure it shows the
 * generic went_wrong snack and updateTable is not called.
 */
package com.quameno.activity.profile;

import com.quameno.R;
import com.quameno.helper.SessionController;
import com.quameno.model.RequestObject;

class DobSessionListener implements SessionController.OnSessionFetchedListener {
	final ProfileActivity profileActivity;
	final RequestObject requestObject;
	final String userDob;

	DobSessionListener(ProfileActivity profileActivity, RequestObject requestObject, String userDob) {
		this.profileActivity = profileActivity;
		this.requestObject = requestObject;
		this.userDob = userDob;
	}

	@Override
	public void onSessionTaken() {
		profileActivity.updateTable(requestObject, userDob);
	}

	@Override
	public void onSessionFaliure() {
		profileActivity.showSnack(profileActivity.getString(R.string.went_wrong), true);

	}
}
