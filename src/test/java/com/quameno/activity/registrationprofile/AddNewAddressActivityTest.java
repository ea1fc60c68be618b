/*
 * Checks that AddNewAddressActivity refuses a bad pincode and a bad phone. For each case, save()
 * fills the two fields, taps save and reads the refusal from the base snackbar.
 */
package com.quameno.activity.registrationprofile;

import android.widget.EditText;
import android.widget.TextView;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.RippleTap;
import com.quameno.utill.Constant;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The address form's checks: a pincode must be six digits not starting with 0, a phone valid. */
@RunWith(RobolectricTestRunner.class)
public class AddNewAddressActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    /** Saves the form and returns the message it showed. */
    private static String save(AddNewAddressActivity form, String pincode, String phone) {
        ((EditText) form.findViewById(R.id.et_add_new_address_pincode)).setText(pincode);
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        RippleTap.tap(form.findViewById(R.id.tv_save_add_new_address_ripple));
        AppHost.settle(form);
        return ((TextView) form.findViewById(R.id.base_snack)).getText().toString();
    }

    @Test
    public void anInvalidPincodeOrPhoneIsRefused() throws Exception {
        AppHost.logIn("9876560001", "secret12");
        // The static flags are set before the form is built, so it is created with them in place.
        Constant.ADD_ADDRESS = true;
        Constant.isRegistrationAddress = false;
        AddNewAddressActivity form = Robolectric.buildActivity(AddNewAddressActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("Ravi");
        ((EditText) form.findViewById(R.id.et_address)).setText("5 Hill Road");
        // 012345 has six digits but starts with 0, so the pincode check fails; then 12345, with
        // only five digits, fails the phone check.
        assertEquals(form.getString(R.string.valid_pin), save(form, "012345", "9876560001"));
        assertEquals(form.getString(R.string.invalid_phone), save(form, "411001", "12345"));

        // Neither refused save reached the backend, so the user still has no address.
        assertEquals(0, AppHost.rows("useraddress").size());
    }
}
