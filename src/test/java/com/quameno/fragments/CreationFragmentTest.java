package com.quameno.fragments;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.model.MySelectionRequestObject;
import com.quameno.model.RequestObject;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.quameno.AppHost.api;
import static com.quameno.AppHost.token;
import static com.quameno.activity.design.DesignSteps.*;
import static org.junit.Assert.assertEquals;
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
        int userId = LocalPreference.getInstance(RuntimeEnvironment.getApplication()).user.getUserid();
        for (int i = 0; i < 25; i++) {
            api().postTableRequest(token(), "YOUR_USER_API_KEY", "myselection",
                    new RequestObject<>(new MySelectionRequestObject(0, userId, 1 + i % 13, "product"))).blockingFirst();
        }
        HomeActivity home = homeTab(R.id.action_creation);
        assertTrue(AppHost.visibleTexts(home.getWindow().getDecorView()).contains("Carnations"));

        ((ViewPager) home.findViewById(R.id.pager_creation_fragent)).setCurrentItem(1);
        AppHost.settle(home);
        RecyclerView selections = home.findViewById(R.id.fragment_mySelection_gridview);
        assertEquals(20, selections.getAdapter().getItemCount());
        selections.scrollBy(0, 100_000);
        AppHost.settle(home);
        assertEquals(25, selections.getAdapter().getItemCount());

        selections.scrollToPosition(0);
        AppHost.settle(home);
        cell(home, R.id.fragment_mySelection_gridview, 0).findViewById(R.id.iv_selection_delete).performClick();
        AppHost.settle(home);
        assertEquals(24, selections.getAdapter().getItemCount());
        assertEquals(24, table("myselection", null).size());
    }
}
