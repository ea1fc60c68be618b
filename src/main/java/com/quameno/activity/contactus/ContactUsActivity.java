/*
 * Shows the contact screen: it inflates its layout into the base activity's content area, sets the
 * title and a back arrow, fills the two number texts from Constant, and opens DialogContact once
 * the contact button's ripple finishes.
 */
package com.quameno.activity.contactus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.R;
import com.quameno.dialog.DialogContact;
import com.quameno.utill.Constant;

/**
 * The contact text with the admin's service and WhatsApp numbers; its button opens DialogContact
 * to dial or chat.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_contact_us, null, false);
        inflateContentView(view);
        setTitle(getString(R.string.contact_us_title));
        // The back icon is looked up by resource name at runtime, and getIdentifier returns 0 if
        // no drawable named back_dark exists.
        setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));
        setHeaderOnClick(v -> onBackPressed());

        ((TextView) view.findViewById(R.id.tv_contact_phone)).setText(
                getString(R.string.contact_us_phone, Constant.ADMIN_SERVICE_NUMBER));
        ((TextView) view.findViewById(R.id.tv_contact_whatsapp)).setText(
                getString(R.string.contact_us_whatsapp, Constant.ADMIN_WHATSAPP_NUMBER));
        RippleView rippleContact = view.findViewById(R.id.ripple_contact_us);
        // Each click sets the ripple-complete listener again, so the dialog appears after the
        // ripple animation ends rather than inside the click itself.
        rippleContact.setOnClickListener(v -> rippleContact.setOnRippleCompleteListener(
                rippleView -> new DialogContact(this).show()));
    }
}
