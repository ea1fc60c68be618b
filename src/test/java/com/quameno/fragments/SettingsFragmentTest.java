package com.quameno.fragments;

import android.content.DialogInterface;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.api.RestApi;
import com.quameno.model.AddressItem;
import com.quameno.model.CartItem;
import com.quameno.model.ProductItem;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.quameno.activity.loginsignup.Screens.tapRipple;
import static com.quameno.activity.loginsignup.Screens.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Log out from the profile tab: cart, user, password, session and last cart address are gone. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void signOutClearsCartUserSessionAndCartAddress() throws Exception {
        AppHost.logIn("9876500051", "tulip12");
        String session = token();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ProductItem rose = new ProductItem();
        rose.setProductid(1);
        rose.setIsactive(true);
        rose.setPrice(120);
        home.cartHelper.updateCart(home.cartHelper.getCart().addItem(new CartItem(rose)));
        AddressItem address = new AddressItem();
        address.setAddressid(7);
        home.localPreference.setLastSelectedCartAddress(address);

        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        AppHost.settle(home);
        tapRipple(home.findViewById(R.id.ripple_login));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(AppHost.follow() instanceof HomeActivity);
        LocalPreference stored = LocalPreference.getInstance(home);
        assertFalse(stored.isLoggedIn());
        assertEquals("", stored.getPassword());
        assertEquals(0, stored.initiateCart().getItems().size());
        assertNull(stored.getLastSelectedCartAddress());
        RestApi api = NetworkServiceGenerator.createService(RestApi.class);
        assertTrue(AppHost.idleUntil(() -> api.getTableRequest(session, "YOUR_API_KEY", "user").blockingFirst().code() == 401));
    }
}
