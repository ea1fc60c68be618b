/*
 * Adds, edits and deletes one address through the logged-in user's address list. Each form is
 * saved with saveAndReturn, which waits for the form to finish and pauses and resumes the list so
 * it loads again. Every step checks both the stored useraddress row and the first row of the list.
 * The test assumes the list holds only this one address, since row always reads child 0.
 */
package com.quameno.activity.myaddress;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.RippleTap;
import com.quameno.activity.registrationprofile.AddNewAddressActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.quameno.AppHost.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Addresses: added, edited and deleted from the list of the user's addresses. */
@RunWith(RobolectricTestRunner.class)
public class MyAdressListActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    /** Saves the form and comes back to the list, which loads the addresses again. */
    private static void saveAndReturn(AddNewAddressActivity form, ActivityController<MyAdressListActivity> list) {
        // Saving must finish the form; otherwise the list would be read before the change reached
        // it.
        RippleTap.tap(form.findViewById(R.id.tv_save_add_new_address_ripple));
        AppHost.settle(form);
        assertTrue(form.isFinishing());
        // Pause followed by resume is what brings the list back to the front and makes it load the
        // addresses again.
        list.pause().resume();
        AppHost.settle(list.get());
    }

    private static View row(MyAdressListActivity list) {
        // Child 0 is the first row shown; these tests keep at most one address.
        return ((RecyclerView) list.findViewById(R.id.recycler_address)).getChildAt(0);
    }

    @Test
    public void addsEditsAndDeletesAnAddress() throws Exception {
        AppHost.logIn("9876550001", "secret12");
        ActivityController<MyAdressListActivity> controller = Robolectric.buildActivity(MyAdressListActivity.class).setup();
        MyAdressListActivity list = controller.get();
        AppHost.settle(list);

        list.findViewById(R.id.linear_add_adress_button).performClick();
        AddNewAddressActivity form = (AddNewAddressActivity) AppHost.follow();
        ((EditText) form.findViewById(R.id.et_name)).setText("Asha");
        ((EditText) form.findViewById(R.id.et_phone)).setText("9876550001");
        ((EditText) form.findViewById(R.id.et_add_new_address_pincode)).setText("411001");
        ((EditText) form.findViewById(R.id.et_address)).setText("12 MG Road");
        ((EditText) form.findViewById(R.id.et_flat_no)).setText("Flat 4");
        saveAndReturn(form, controller);
        // The stored locality joins the street and the phone with "~", here "12 MG
        // Road~9876550001".
        assertEquals("12 MG Road~9876550001", rows("useraddress").get(0).getAsJsonObject().get("locality").getAsString());
        // The row shows the flat, the address and the pincode as "Flat 4, 12 MG Road - 411001".
        assertTrue(AppHost.visibleTexts(row(list)).contains("Flat 4, 12 MG Road - 411001"));

        RippleTap.tap(row(list).findViewById(R.id.ripple_edit_address));
        form = (AddNewAddressActivity) AppHost.follow();
        // The edit form is opened filled, its phone matching the one saved.
        assertEquals("9876550001", ((EditText) form.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("Asha K");
        saveAndReturn(form, controller);
        // Only the name was changed, and it lands in addressowner.
        assertEquals("Asha K", rows("useraddress").get(0).getAsJsonObject().get("addressowner").getAsString());
        assertTrue(AppHost.visibleTexts(row(list)).contains("Asha K"));

        RippleTap.tap(row(list).findViewById(R.id.ripple_delete_address));
        AppHost.settle(list);
        // Deleting keeps the row and marks isdeleted true.
        assertTrue(rows("useraddress").get(0).getAsJsonObject().get("isdeleted").getAsBoolean());
        controller.pause().resume();
        AppHost.settle(list);
        // After a reload the deleted address is not listed, so the adapter is empty.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_address)).getAdapter().getItemCount());
    }
}
