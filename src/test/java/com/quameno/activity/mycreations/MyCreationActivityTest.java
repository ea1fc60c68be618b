/*
 * Opens My creations from the Settings tab after the user has posted two bouquets, and expects
 * both names to be listed. The newest bouquet, Orchids, is in the first cell and is deleted there.
 * Its stored row alone is then marked deleted. A third bouquet is posted and appears after a
 * pull-to-refresh. The second cell is then opened and must start CreateBouquetActivity with the
 * Peonies bouquet. The DesignSteps helpers post creations, open tabs, read grid cells and tables,
 * and pull to refresh.
 */
package com.quameno.activity.mycreations;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.createabouquet.CreateBouquetActivity;
import com.quameno.activity.home.HomeActivity;
import com.quameno.model.BouquetItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.quameno.RippleTap.tap;
import static com.quameno.activity.design.DesignSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My creations, opened from Settings: the user's saved bouquets, newest first; one deleted, the
 * list refreshed, one opened to edit.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void myCreationsListDeleteRefreshAndOpenToEdit() throws Exception {
        AppHost.logIn("9000007021", "secret21");
        postCreation("Peonies", "asset_images/redrose_11.png");
        // postCreation returns the new bouquet's id, kept so its row can be told apart when
        // deletion is checked.
        int orchids = postCreation("Orchids", "asset_images/whitelily_11.png");
        HomeActivity home = homeTab(R.id.action_profile);
        tap(home.findViewById(R.id.ripple_linear_creation));
        MyCreationActivity creations = (MyCreationActivity) AppHost.follow();
        assertTrue(AppHost.visibleTexts(creations.getWindow().getDecorView()).containsAll(List.of("Orchids", "Peonies")));

        // Cell 0 holds Orchids because the list is newest first and Orchids was posted last.
        cell(creations, R.id.myCreation_gridview, 0).findViewById(R.id.iv_creation_delete).performClick();
        AppHost.settle(creations);
        assertFalse(AppHost.visibleTexts(creations.getWindow().getDecorView()).contains("Orchids"));
        for (int i = 0; i < table("bouquet", null).size(); i++) {
            JsonObject row = table("bouquet", null).get(i).getAsJsonObject();
            // Every bouquet row is checked: the Orchids row must have isdeleted 1, and every other
            // row 0.
            assertEquals(row.get("bouquetid").getAsInt() == orchids ? 1 : 0, row.get("isdeleted").getAsInt());
        }

        postCreation("Tulips", "asset_images/redrose_12.png");
        // Tulips is posted after the list was loaded, so it appears only once the refresh layout
        // is pulled.
        pull(creations, R.id.my_creation_refresh_layout);
        List<String> shown = AppHost.visibleTexts(creations.getWindow().getDecorView());
        assertTrue(shown.containsAll(List.of("Tulips", "Peonies")) && !shown.contains("Orchids"));

        // After the refresh the order is Tulips then Peonies, so cell 1 is Peonies.
        cell(creations, R.id.myCreation_gridview, 1).performClick();
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateBouquetActivity.class.getName(), edit.getComponent().getClassName());
        Bundle data = edit.getBundleExtra("data");
        // The edit intent's "data" bundle holds the FROM_CREATION flag and the bouquet itself
        // under CREATED_BOUQUET.
        assertTrue(data.getBoolean(HomeActivity.FROM_CREATION));
        assertEquals("Peonies", ((BouquetItem) data.getSerializable(HomeActivity.CREATED_BOUQUET)).getName());
    }
}
