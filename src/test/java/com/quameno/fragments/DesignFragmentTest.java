/*
 * Drives the design tab end to end: it logs in, posts a creation and a design, and opens the tab.
 * It then posts a second design and pulls to refresh. Finally it deletes one grid cell and
 * refreshes again. The last checks read the mydesign table straight back, so they see the server's
 * rows and not only what the grid shows.
 */
package com.quameno.fragments;

import com.google.gson.JsonArray;
import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.quameno.activity.design.DesignSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * My designs, the bottom navigation's tab: the saved designs, newest first after the new-design
 * cell; refreshed, and one deleted softly (kept on the server, marked deleted, no longer shown).
 */
@RunWith(RobolectricTestRunner.class)
public class DesignFragmentTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void myDesignsRefreshAndDeleteSoftly() throws Exception {
        AppHost.logIn("9000007031", "secret31");
        int roses = postCreation("Roses", "asset_images/redrose_20.png");
        postDesign("Birthday", roses, 100, 100);
        HomeActivity home = homeTab(R.id.action_design);
        // Birthday was posted before the tab opened, so it has to show without any refresh.
        assertTrue(AppHost.visibleTexts(home.getWindow().getDecorView()).contains("Birthday"));

        int anniversary = postDesign("Anniversary", roses, 200, 200);
        // Anniversary was posted after the tab had loaded, so the check after this pull is what
        // proves the refresh reloads the list.
        pull(home, R.id.design_refresh_layout);
        assertTrue(AppHost.visibleTexts(home.getWindow().getDecorView()).containsAll(List.of("Birthday", "Anniversary")));

        // With the new-design cell at index 0 and newest first, index 1 is Anniversary, which the
        // checks below expect to be gone.
        cell(home, R.id.fragment_design_gridview, 1).findViewById(R.id.iv_design_delete).performClick();
        AppHost.settle(home);
        pull(home, R.id.design_refresh_layout);
        List<String> shown = AppHost.visibleTexts(home.getWindow().getDecorView());
        assertTrue(shown.contains("Birthday"));
        assertFalse(shown.contains("Anniversary"));
        // Both rows are expected to remain after the delete: two rows, the second being the
        // Anniversary id with isdeleted set to 1.
        JsonArray designs = table("mydesign", null);
        assertEquals(2, designs.size());
        assertEquals(anniversary, designs.get(1).getAsJsonObject().get("idmydesign").getAsInt());
        assertEquals(1, designs.get(1).getAsJsonObject().get("isdeleted").getAsInt());
    }
}
