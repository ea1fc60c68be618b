/*
 * Shows the activity_terms_privacy layout under a titled header. The left icon and a header tap
 * both go back.
 */
package com.quameno.activity.termsandprivacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.quameno.BaseActivity;
import com.quameno.R;

/**
 * The terms of use and privacy policy, as plain text.
 */
public class TermsPrivacyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_terms_privacy, null, false);
        inflateContentView(view);
        setTitle(getString(R.string.terms_privacy_title));
        // The back icon is resolved by name at runtime rather than through R.drawable.
        setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));
        setHeaderOnClick(v -> onBackPressed());
    }
}
