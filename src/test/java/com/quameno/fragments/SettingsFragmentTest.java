/*
 * Checks the profile tab of Home against the running host. Every row's tap is caught as the intent
 * it starts, and Robolectric's queue of started activities is cleared before each tap. The
 * contact, terms and FAQ screens are followed into and inspected. For sign-out, the test first
 * gives the app something to clear: a cart line, a saved cart address and a live session token. It
 * then checks local storage and asks the backend whether that old token still works.
 */
package com.quameno.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.RippleTap;
import com.quameno.activity.NotificationActivity;
import com.quameno.activity.accountsettings.MySavedDatasActivity;
import com.quameno.activity.cart.CartListActivity;
import com.quameno.activity.contactus.ContactUsActivity;
import com.quameno.activity.faq.FaqActivity;
import com.quameno.activity.feedback.FeedbackActivity;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.languageselection.LanguageSelectionActivity;
import com.quameno.activity.loginsignup.LoginActivity;
import com.quameno.activity.myaddress.MyAdressListActivity;
import com.quameno.activity.order.OrderListActivity;
import com.quameno.activity.profile.ProfileActivity;
import com.quameno.activity.splash.ActivitySplashScreen;
import com.quameno.activity.termsandprivacy.TermsPrivacyActivity;
import com.quameno.api.RestApi;
import com.quameno.model.AddressItem;
import com.quameno.model.CartItem;
import com.quameno.model.ProductItem;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings hub, Home's profile tab: each row opens its screen; contact, terms and FAQ show
 * what they offer; sign out clears the cart, the user, the session and the last cart address, and sign in
 * opens the login.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    /**
     * Each call builds a new HomeActivity, so a test that signs out can open a fresh tab that
     * reflects the new login state.
     */
    private static HomeActivity openProfileTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        // Lets the tab switch and the fragment's loading finish before any row is looked up.
        AppHost.settle(home);
        return home;
    }

    /** Taps the row and returns the screen it asked for. */
    private static Intent tapRow(HomeActivity home, int ripple) {
        // Without this, getNextStartedActivity could return an intent queued by an earlier tap,
        // and the loop would compare the wrong screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RippleTap.tap(home.findViewById(ripple));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        AppHost.logIn("9876510001", "secret12");
        HomeActivity home = openProfileTab();
        // Pairs of ripple id and expected screen class; my orders and scheduled deliveries both
        // lead to OrderListActivity.
        Object[][] rows = {
                {R.id.container_linear_profile_ripple, ProfileActivity.class},
                {R.id.ripple_linear_my_order, OrderListActivity.class},
                {R.id.ripple_linear_schedule_deliveries, OrderListActivity.class},
                {R.id.ripple_linear_my_cart, CartListActivity.class},
                {R.id.ripple_linear_saved_dates, MySavedDatasActivity.class},
                {R.id.ripple_linear_address, MyAdressListActivity.class},
                {R.id.ripple_linear_notification, NotificationActivity.class},
                {R.id.ripple_linear_feedback, FeedbackActivity.class},
                {R.id.ripple_linear_contact_us, ContactUsActivity.class},
                {R.id.ripple_linear_terms, TermsPrivacyActivity.class},
                {R.id.ripple_linear_faq, FaqActivity.class},
                {R.id.ripple_linear_language, LanguageSelectionActivity.class},
        };
        for (Object[] row : rows) {
            Intent next = tapRow(home, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
        }
        // The ratings row is kept out of the table because it starts an ACTION_VIEW whose link
        // ends in details?id= and the app's package name, not a screen class.
        Intent rate = tapRow(home, R.id.ripple_linear_ratings);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("details?id=" + home.getPackageName()));
    }

    @Test
    public void contactTermsAndFaqShowWhatTheyOffer() throws Exception {
        // The splash is started only so that Constant.ADMIN_SERVICE_NUMBER gets filled, and the
        // wait below holds until it is non-empty, since every expected string here is built from
        // it.
        Robolectric.buildActivity(ActivitySplashScreen.class).setup();
        AppHost.idleUntil(() -> !Constant.ADMIN_SERVICE_NUMBER.isEmpty());
        HomeActivity home = openProfileTab();

        RippleTap.tap(home.findViewById(R.id.ripple_linear_contact_us));
        Activity contact = AppHost.follow();
        assertTrue(AppHost.visibleTexts(contact.getWindow().getDecorView()).contains("Phone: " + Constant.ADMIN_SERVICE_NUMBER));
        RippleTap.tap(contact.findViewById(R.id.ripple_contact_us));
        // The contact button opens a dialog; its call choice must start ACTION_DIAL with tel: and
        // the service number.
        RippleTap.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rippleCall));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + Constant.ADMIN_SERVICE_NUMBER, dial.getDataString());
        // The dialog is opened a second time to reach the WhatsApp choice.
        RippleTap.tap(contact.findViewById(R.id.ripple_contact_us));
        RippleTap.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rippleWhatsapp));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Requiring the & after the number checks that phone= carries exactly the WhatsApp number
        // and not a longer value that starts with it.
        assertTrue(chat.getDataString().contains("phone=" + Constant.ADMIN_WHATSAPP_NUMBER + "&"));

        RippleTap.tap(home.findViewById(R.id.ripple_linear_terms));
        Activity terms = AppHost.follow();
        assertTrue(AppHost.visibleTexts(terms.getWindow().getDecorView()).contains(terms.getString(R.string.terms_text)));

        RippleTap.tap(home.findViewById(R.id.ripple_linear_faq));
        WebView faq = AppHost.follow().findViewById(R.id.webViewTerms);
        // Only checks that some page was loaded, not which one.
        assertNotNull(shadowOf(faq).getLastLoadedUrl());
    }

    @Test
    public void signOutClearsCartUserSessionAndCartAddressAndSignInOpensLogin() throws Exception {
        AppHost.logIn("9876510002", "secret12");
        // The token is kept before signing out so that afterwards it can be tried against the
        // backend.
        String session = LocalPreference.getInstance(RuntimeEnvironment.getApplication()).user.getSessionToken();
        HomeActivity home = openProfileTab();
        ProductItem rose = new ProductItem();
        rose.setProductid(1);
        rose.setIsactive(true);
        rose.setPrice(120);
        // One cart line and a last cart address are stored so the sign-out has something to clear.
        home.cartHelper.updateCart(home.cartHelper.getCart().addItem(new CartItem(rose)));
        AddressItem address = new AddressItem();
        address.setAddressid(7);
        home.localPreference.setLastSelectedCartAddress(address);

        // With a user logged in, this row asks for confirmation first; the dialog's positive
        // button confirms the sign-out.
        RippleTap.tap(home.findViewById(R.id.ripple_login));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.follow() instanceof HomeActivity);
        LocalPreference stored = LocalPreference.getInstance(home);
        assertFalse(stored.isLoggedIn());
        // The stored password is expected to be emptied to an empty string, not just left in
        // place.
        assertEquals("", stored.getPassword());
        assertEquals(0, stored.initiateCart().getItems().size());
        assertNull(stored.getLastSelectedCartAddress());
        RestApi api = AppHost.api();
        // The backend must now answer 401 for the old token. The check polls until that holds, so
        // it waits for the sign-out's server call rather than testing once.
        assertTrue(AppHost.idleUntil(() -> api.getTableRequest(session, "YOUR_API_KEY", "user").blockingFirst().code() == 401));

        // A Home opened after the sign-out shows the sign-in text on the same row, and tapping it
        // now opens LoginActivity instead of a sign-out dialog.
        home = openProfileTab();
        assertTrue(AppHost.visibleTexts(home.getWindow().getDecorView()).contains(home.getString(R.string.signin)));
        assertEquals(LoginActivity.class.getName(), tapRow(home, R.id.ripple_login).getComponent().getClassName());
    }
}
