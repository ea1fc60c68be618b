/*
 * Drives one bouquet build end to end on a shared host. A scratch canvas records GIF frames, the
 * arrangement screen opens the share screen, and the cart button then saves the bouquet with its
 * images. The share helper fills in the message, clicks Share and takes the next started activity
 * from the application shadow, so each call consumes one started intent. The first test checks the
 * file's GIF header, the refusal of an empty message, the image share intent and the stored
 * bouquet rows. The second checks that a bouquet whose GIF is already on the server is shared as a
 * text link.
 */
package com.quameno.activity.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quameno.AppHost;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.cart.CartListActivity;
import com.quameno.activity.createabouquet.CreateBouquetActivity;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static com.quameno.RippleTap.tap;
import static com.quameno.activity.arrangement.ArrangementActivityTest.editSaved;
import static com.quameno.activity.arrangement.ArrangementActivityTest.items;
import static com.quameno.activity.arrangement.ArrangementActivityTest.next;
import static com.quameno.activity.arrangement.ArrangementActivityTest.rows;
import static com.quameno.activity.arrangement.ArrangementActivityTest.served;
import static com.quameno.activity.createabouquet.CreateBouquetTest.add;
import static com.quameno.activity.createabouquet.CreateBouquetTest.drag;
import static com.quameno.activity.createabouquet.CreateBouquetTest.scratchCanvas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The GIF of a build: written from the canvas's frames, shared, and uploaded with the bouquet. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /**
     * The host is started once for the class, before any test builds a canvas or reads the
     * backend.
     */
    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    /** Taps Share with a message and answers the chooser's target, or null when nothing started. */
    static Intent share(Activity share, String message) {
        ((EditText) share.findViewById(R.id.et_message)).setText(message);
        share.findViewById(R.id.share_btn).performClick();
        // Settling lets the click's work finish before the started activity is read, so a share
        // that starts late is not missed.
        AppHost.settle(share);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent is the chooser, and the real share intent is wrapped inside it under
        // EXTRA_INTENT. A refused share starts nothing, so the helper answers null.
        return chooser == null ? null : chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void theGifOfABouquetWithoutATemplateIsWrittenSharedAndUploadedWithIt() throws Exception {
        CreateBouquetActivity canvas = scratchCanvas("9000006201", "Red Rose");
        // Touching an item starts the frames: one at once, the next four seconds later.
        drag(add(canvas, R.id.text_foliages, 0), 160, 170, 240, 130);
        // Idles the host until the bouquet holds at least two frame paths, the immediate one and
        // the delayed one. Asserting the result fails the test here if the frames never arrive.
        assertTrue(AppHost.idleUntil(() -> MainApplication.getInstance().userBouquet.getGifImagePaths().size() >= 2));
        canvas.findViewById(R.id.save_buy_txt).performClick();
        Activity arrangement = AppHost.follow();

        arrangement.findViewById(R.id.gif_view).performClick();
        Activity share = AppHost.follow();
        assertTrue(share instanceof ShareActivity);
        File gif = new File(MainApplication.getInstance().userBouquet.getGifPath());
        // Reads the first six bytes of the written file as ASCII and compares them with the GIF89a
        // signature, so a file that exists but is not a GIF still fails.
        assertEquals("GIF89a", new String(Files.readAllBytes(gif.toPath()), 0, 6, "US-ASCII"));

        // An empty message must start no activity, and the screen must show its prompt instead.
        assertEquals(null, share(share, ""));
        assertTrue(AppHost.visibleTexts(share.getWindow().getDecorView()).contains("Please enter a message"));
        Intent sent = share(share, "For you");
        assertEquals("image/gif", sent.getType());
        // The shared stream is a file URI built from the same path the bouquet holds.
        assertEquals(Uri.fromFile(gif), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // Back on the arrangement, the cart button saves the bouquet, GIF and all, into the cart.
        share.finish();
        ((EditText) arrangement.findViewById(R.id.et_arrangement)).setText("Animated");
        ((EditText) arrangement.findViewById(R.id.et_bouquet_height)).setText("9");
        // tap is used because the cart button is wrapped in a ripple view.
        tap(arrangement.findViewById(R.id.cart_btn_ripple));
        Intent cart = next();
        assertEquals(CartListActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(1, LocalPreference.getInstance(arrangement).initiateCart().getItems().size());
        JsonObject bouquet = rows("bouquet", "").get(0).getAsJsonObject();
        // templateidfk is 0 because the bouquet was built on a scratch canvas rather than from a
        // template.
        assertEquals(0, bouquet.get("templateidfk").getAsInt());
        assertEquals(130, bouquet.get("totalprice").getAsInt());
        // items gives the saved bouquet's item rows in the helper's string form, and two rows are
        // expected here.
        assertEquals(List.of("1@0", "5@2"), items(bouquet.get("bouquetid").getAsInt()));
        // served is given a stored path and a length. The expected values are the PNG and GIF
        // signatures, so both uploaded files must come back with the right headers.
        assertEquals("\u0089PNG", served(bouquet.get("displayimage").getAsString(), 4));
        assertEquals("GIF89a", served(bouquet.get("gifimage").getAsString(), 6));
    }

    @Test
    public void aSavedBouquetsGifIsSharedAsALink() throws Exception {
        // editSaved sets up a saved bouquet whose GIF path is already on the server, so no local
        // file is written for it.
        editSaved("9000006202", "gif_image/old.gif");
        AppHost.follow().findViewById(R.id.save_buy_txt).performClick();
        Activity arrangement = AppHost.follow();
        arrangement.findViewById(R.id.gif_view).performClick();
        Activity share = AppHost.follow();

        Intent sent = share(share, "For you");
        assertEquals("text/plain", sent.getType());
        assertEquals("For you", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The expected link passes the same path through the app's own URL formatter, so it
        // follows any change to the image base URL.
        assertEquals(CommonMethods.getFormattedImageUrl("gif_image/old.gif"), sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
