/*
 * Starts a Facebook login from ProfileActivity when the connect dialog reports that the user chose
 * to connect, asking only for the public_profile and email read permissions.
 */
package com.quameno.activity.profile;

import com.quameno.dialog.DialogFBConnect;
import com.facebook.login.LoginManager;

import java.util.Arrays;

class FbConnectListener implements DialogFBConnect.OnFBConnectListener {
	final ProfileActivity profileActivity;

	FbConnectListener(ProfileActivity profileActivity) {
		this.profileActivity = profileActivity;
	}

	@Override
	public void onConnect() {

		// The activity is passed as the caller, so the login flow is launched from
		// ProfileActivity.
		LoginManager.getInstance().logInWithReadPermissions(profileActivity, Arrays.asList("public_profile", "email"));
	}
}
