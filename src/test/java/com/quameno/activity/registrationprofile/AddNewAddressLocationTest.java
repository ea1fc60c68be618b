/*
 * Shows the address form filling its pincode and address from the device's location.
 * DeviceLocation's shadows replace location settings, the fused provider and geocoding, and
 * DeviceLocation.set fixes the position and the reverse-geocoded address they return.
 */
package com.quameno.activity.registrationprofile;

import android.Manifest;
import android.location.Address;
import android.location.Location;
import android.view.MotionEvent;
import android.widget.EditText;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.device.DeviceLocation;
import com.quameno.utill.Constant;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The address form fills its pincode and address from the device's location. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceLocation.Settings.class, DeviceLocation.Fused.class, DeviceLocation.Geocoding.class})
public class AddNewAddressLocationTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void thePincodeIconFillsPincodeAndAddressFromTheDeviceLocation() {
        Location here = new Location("fused");
        here.setLatitude(18.53);
        here.setLongitude(73.85);
        Address address = new Address(Locale.ENGLISH);
        address.setPostalCode("411005");
        address.setAddressLine(0, "5 Hill Road, Shivaji Nagar, Pune, Maharashtra 411005, India");
        DeviceLocation.set(here, address);
        // Fine location is granted up front, so no permission prompt interrupts the lookup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Constant.ADD_ADDRESS = true;
        AddNewAddressActivity form = Robolectric.buildActivity(AddNewAddressActivity.class).setup().get();

        EditText pincode = form.findViewById(R.id.et_add_new_address_pincode);
        // An ACTION_UP one pixel inside the field's right edge, halfway down, lands on the icon at
        // the end of the pincode field.
        pincode.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, pincode.getRight() - 1, pincode.getHeight() / 2f, 0));
        AppHost.settle(form);

        assertEquals("411005", pincode.getText().toString());
        // Only the first three comma-separated parts of the address line fill the address field: 5
        // Hill Road, Shivaji Nagar, Pune.
        assertEquals("5 Hill Road, Shivaji Nagar, Pune", ((EditText) form.findViewById(R.id.et_address)).getText().toString());
    }
}
