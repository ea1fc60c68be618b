/*
 * Robolectric tests of the design screen, each logging in with its own mobile number, seeding
 * creations (and in one case a design) through the DesignSteps helpers, then driving
 * DesignActivity. Two tests reach the screen through Home's design tab and AppHost.follow; two
 * build it directly after setting the static Constant flags it reads. Saving is asynchronous, so
 * clockUntil runs the clock until the screen finishes before the snack, the next activity and the
 * stored rows are checked. Stored results are read back with table, as a JSON array of mydesign
 * rows with their items nested under the mydesignitem_by_idmydesignfk field.
 */
package com.quameno.activity.design;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quameno.AppHost;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.model.BouquetItem;
import com.quameno.model.CustomDesignData;
import com.quameno.model.DesignData;
import com.quameno.utill.Constant;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.quameno.AppHost.clockUntil;
import static com.quameno.activity.design.DesignSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Designing a card: creations picked through My creations and a background placed in the design
 * screen, saved under a name and shown under My designs; a saved design edited.
 */
@RunWith(RobolectricTestRunner.class)
public class DesignActivityTest {

    /**
     * The host is started once for the class; each test then logs in on its own.
     */
    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void designFromTwoCreationsIsSavedAndShownUnderMyDesigns() throws Exception {
        AppHost.logIn("9000007001", "secret71");
        postCreation("Red roses", "asset_images/redrose_00.png");
        postCreation("White lilies", "asset_images/whitelily_00.png");
        HomeActivity home = homeTab(R.id.action_design);
        // Cell 0 is tapped whole here, while the edit test below taps the image inside cell 1, the
        // cell its seeded design fills.
        cell(home, R.id.fragment_design_gridview, 0).performClick();
        DesignActivity design = (DesignActivity) AppHost.follow();

        pickCreation(design, 0);
        pickCreation(design, 1);
        pickBackground(design);
        save(design, "Spring card");
        // The snack and the next activity are only read after the save has run to the screen's
        // finish.
        clockUntil(design::isFinishing);
        assertEquals(design.getString(R.string.added_to_design), ((TextView) design.findViewById(R.id.base_snack)).getText().toString());

        Activity next = AppHost.follow();
        assertTrue(next instanceof HomeActivity);
        assertTrue(AppHost.visibleTexts(next.getWindow().getDecorView()).contains("Spring card"));
        // Only the first row is read; the edit test shows one design per user after a save.
        JsonObject saved = table("mydesign", "mydesignitem_by_idmydesignfk").get(0).getAsJsonObject();
        assertTrue(saved.get("designimage").getAsString().startsWith("design_image/"));
        // The rendered card image and the chosen background are stored as different values.
        assertNotEquals(saved.get("designimage"), saved.get("backgroundimage"));
        JsonArray items = saved.getAsJsonArray("mydesignitem_by_idmydesignfk");
        assertEquals(2, items.size());
        // An image that was not dragged is saved where it was placed, in the middle of the card.
        assertEquals(Constant.KStandardWidth / 2, items.get(0).getAsJsonObject().get("position_x").getAsFloat(), 0.01);
    }

    @Test
    public void editingADesignPatchesItsItemsAndAddsTheNewOne() throws Exception {
        AppHost.logIn("9000007002", "secret72");
        int roses = postCreation("Roses", "asset_images/redrose_01.png");
        postCreation("Lilies", "asset_images/whitelily_01.png");
        // The seeded design holds one item, the roses at (250, 750), which the assertions below
        // expect unchanged after the edit.
        postDesign("Wedding", roses, 250, 750);

        HomeActivity home = homeTab(R.id.action_design);
        cell(home, R.id.fragment_design_gridview, 1).findViewById(R.id.iv_design_image).performClick();
        DesignActivity design = (DesignActivity) AppHost.follow();
        showsImage(design.findViewById(R.id.back_image));
        pickCreation(design, 0);
        // No new name is typed, and the design keeps "Wedding", as checked below.
        save(design, null);
        clockUntil(design::isFinishing);

        assertTrue(AppHost.follow() instanceof HomeActivity);
        // Editing patches the existing design, so there is still one row, now with two items: the
        // seeded one and the creation picked above.
        JsonArray saved = table("mydesign", "mydesignitem_by_idmydesignfk");
        assertEquals(1, saved.size());
        assertEquals("Wedding", saved.get(0).getAsJsonObject().get("designname").getAsString());
        JsonArray stored = saved.get(0).getAsJsonObject().getAsJsonArray("mydesignitem_by_idmydesignfk");
        assertEquals(2, stored.size());
        assertEquals(250, stored.get(0).getAsJsonObject().get("position_x").getAsFloat(), 0.01);
        assertEquals(750, stored.get(0).getAsJsonObject().get("position_y").getAsFloat(), 0.01);
    }

    @Test
    public void openedFromTheArrangementTheSavedBouquetIsPlaced() throws Exception {
        AppHost.logIn("9000007004", "secret74");
        int roses = postCreation("Fresh roses", "asset_images/redrose_21.png");
        BouquetItem bouquet = new BouquetItem();
        bouquet.setDisplayimage("asset_images/redrose_21.png");
        DesignData designData = new DesignData();
        designData.setBouquetidfk(roses);
        designData.setBouquet_by_bouquetidfk(bouquet);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DESIGNDATA", designData);
        // These flags are static and shared by every test in the run; MYARRANGEMENT is set back to
        // false at the end so later tests build the screen without it.
        Constant.MYARRANGEMENT = true;
        Constant.isEditDesign = false;
        // The design data goes in a bundle under "DESIGNDATA", and the bundle under the extra
        // "data".
        DesignActivity design = Robolectric.buildActivity(DesignActivity.class, new Intent().putExtra("data", bundle)).setup().get();
        assertTrue(showsImage(design.findViewById(R.id.creation_image)));
        // The placed creation's entry in the app-wide design list carries the bouquet id given
        // above.
        CustomDesignData placed = MainApplication.getInstance().mDesignData.get(0);
        assertEquals(roses, placed.getBouquetidfk().intValue());
        Constant.MYARRANGEMENT = false;
    }

    @Test
    public void saveNeedsACreationABackgroundAndAName() throws Exception {
        AppHost.logIn("9000007003", "secret73");
        postCreation("Tulips", "asset_images/redrose_10.png");
        Constant.isEditDesign = false;
        DesignActivity design = Robolectric.buildActivity(DesignActivity.class).setup().get();
        TextView snack = design.findViewById(R.id.base_snack);
        // Each press of save is checked against the first thing still missing, in order: a
        // creation, then a background, then a name.
        design.findViewById(R.id.base_right_text).performClick();
        assertEquals(design.getString(R.string.empty_creation_image), snack.getText().toString());
        pickCreation(design, 0);
        design.findViewById(R.id.base_right_text).performClick();
        assertEquals(design.getString(R.string.empty_background), snack.getText().toString());
        pickBackground(design);
        save(design, "");
        assertEquals(design.getString(R.string.design_name_provide), snack.getText().toString());
        // A refused save starts no activity and stores no design row.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(0, table("mydesign", null).size());
    }
}
