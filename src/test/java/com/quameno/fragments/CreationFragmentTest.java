/*
 * Logs in a fresh user per test, adds creations and selections through the API, then opens the
 * home screen's creations tab and its selections page. The tests cover paging 20 rows at a time as
 * the list is scrolled to its end, deleting one selection, pull-to-refresh reloading from the
 * first page, and the snack shown when connections drop. One test requests a page with no session,
 * goes through login, and loads the page when home resumes. select posts its rows one at a time
 * with blocking calls, so all of them exist before the screen loads.
 */
package com.quameno.fragments;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.loginsignup.LoginActivity;
import com.quameno.model.MySelectionRequestObject;
import com.quameno.model.RequestObject;
import com.quameno.model.User;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.quameno.AppHost.api;
import static com.quameno.AppHost.token;
import static com.quameno.activity.design.DesignSteps.*;
import static com.quameno.activity.loginsignup.Screens.snack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The creations tab of the bottom navigation: my creations, and my selections paged 20 at a time
 * as the list is scrolled to its end, one deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class CreationFragmentTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void creationsAndSelectionsTabsSelectionsPageAndDelete() throws Exception {
        AppHost.logIn("9000007041", "secret41");
        postCreation("Carnations", "asset_images/whitelily_20.png");
        // Twenty-five selections fill one full page of 20 and a second page of 5.
        select(25);
        HomeActivity home = homeTab(R.id.action_creation);
        assertTrue(AppHost.visibleTexts(home.getWindow().getDecorView()).contains("Carnations"));

        selectionsTab(home);
        RecyclerView selections = home.findViewById(R.id.fragment_mySelection_gridview);
        assertEquals(20, selections.getAdapter().getItemCount());
        // Scrolling far past the end asks for the next page.
        selections.scrollBy(0, 100_000);
        AppHost.settle(home);
        // 25 is the first page of 20 plus the remaining 5.
        assertEquals(25, selections.getAdapter().getItemCount());

        // The list is scrolled back so that cell 0 is laid out and can be clicked.
        selections.scrollToPosition(0);
        AppHost.settle(home);
        cell(home, R.id.fragment_mySelection_gridview, 0).findViewById(R.id.iv_selection_delete).performClick();
        AppHost.settle(home);
        assertEquals(24, selections.getAdapter().getItemCount());
        // The delete reaches the backend as well as the list.
        assertEquals(24, table("myselection", null).size());
    }

    @Test
    public void selectionsLoadOnePageAtATimeRefreshFromTheFirstAndSayWhenALoadFails() throws Exception {
        AppHost.logIn("9000007042", "secret42");
        select(45);
        HomeActivity home = selectionsTab(homeTab(R.id.action_creation));
        RecyclerView selections = home.findViewById(R.id.fragment_mySelection_gridview);
        assertEquals(20, selections.getAdapter().getItemCount());
        // A second scroll to the end while the next page loads asks for no other page.
        selections.scrollBy(0, 100_000);
        // The second scroll happens before the host settles, so the first page request is still
        // pending. A count of 40 rather than 45 shows it asked for no further page.
        selections.scrollBy(0, 100_000);
        AppHost.settle(home);
        assertEquals(40, selections.getAdapter().getItemCount());

        pull(home, R.id.selection_refresh_layout);
        assertFalse(((SwipeRefreshLayout) home.findViewById(R.id.selection_refresh_layout)).isRefreshing());
        // A refresh drops the extra pages and reloads only the first 20, then stops the spinner.
        assertEquals(20, selections.getAdapter().getItemCount());

        AppHost.dropConnections();
        HomeActivity dropped = selectionsTab(homeTab(R.id.action_creation));
        pull(dropped, R.id.selection_refresh_layout);
        assertFalse(((SwipeRefreshLayout) dropped.findViewById(R.id.selection_refresh_layout)).isRefreshing());
        // With connections dropped, a pull stops the spinner and shows the connection-unavailable
        // snack.
        assertEquals(dropped.getString(R.string.connection_unavailable_txt), snack(dropped));
    }

    @Test
    public void aPageAskedForWithoutASessionLoadsOnceTheUserHasLoggedIn() throws Exception {
        AppHost.logIn("9000007043", "secret43");
        select(25);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ((BottomNavigationView) home.get().findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_creation);
        AppHost.settle(home.get());
        RecyclerView selections = selectionsTab(home.get()).findViewById(R.id.fragment_mySelection_gridview);
        LocalPreference preference = LocalPreference.getInstance(RuntimeEnvironment.getApplication());
        User user = preference.user;
        user.setSessionToken(null);
        // Saving the user with no token makes the next page request run without a session.
        preference.setUser(user);
        selections.scrollBy(0, 100_000);

        // The page request without a session starts the login screen.
        LoginActivity login = (LoginActivity) AppHost.follow();
        home.pause();
        AppHost.logInOn(login, "9000007043", "secret43");
        // Home is paused during login and resumed afterwards, as when returning from login, and
        // the pending page loads on resume.
        home.resume();
        AppHost.settle(home.get());
        // All 25 rows are shown: the first page and the page that waited for login.
        assertEquals(25, selections.getAdapter().getItemCount());
    }

    /** Adds the logged-in user's given number of selections on the backend. */
    private static void select(int count) {
        // Needs a logged-in user, because the selections are posted under that user's id.
        int userId = LocalPreference.getInstance(RuntimeEnvironment.getApplication()).user.getUserid();
        for (int i = 0; i < count; i++) {
            api().postTableRequest(token(), "YOUR_USER_API_KEY", "myselection",
                    new RequestObject<>(new MySelectionRequestObject(0, userId, 1 + i % 13, "product"))).blockingFirst();
        }
    }

    /** Turns the creations tab to its selections page. */
    private static HomeActivity selectionsTab(HomeActivity home) {
        ((ViewPager) home.findViewById(R.id.pager_creation_fragent)).setCurrentItem(1);
        // Page 1 is the selections page, and settling lets its list load before it is read.
        AppHost.settle(home);
        return home;
    }
}
