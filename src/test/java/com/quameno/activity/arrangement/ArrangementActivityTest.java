/*
 * Tests the arrangement screen reached from the bouquet canvas and holds public static helpers.
 * rows, post and items read and write the backend through RestApi with the signed-in user's
 * session token, and served fetches the first bytes of a stored file. save and next step the main
 * looper until a message or a started screen appears. One test builds a bouquet on a template and
 * checks the name prompt, the unit and arrangement-type choices, and then the saved bouquet, its
 * items and its image. The other seeds a saved bouquet, opens it from Home's creations, edits it
 * on the canvas and checks the update.
 */
package com.quameno.activity.arrangement;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.bouquetlist.BouquetListActivity;
import com.quameno.activity.createabouquet.CreateBouquetActivity;
import com.quameno.activity.design.DesignActivity;
import com.quameno.activity.home.HomeActivity;
import com.quameno.api.RestApi;
import com.quameno.model.RequestObject;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static com.quameno.AppHost.texts;
import static com.quameno.RippleTap.tap;
import static com.quameno.activity.createabouquet.CreateBouquetTest.add;
import static com.quameno.activity.createabouquet.CreateBouquetTest.drag;
import static com.quameno.activity.createabouquet.CreateBouquetTest.home;
import static com.quameno.activity.createabouquet.CreateBouquetTest.item;
import static com.quameno.activity.createabouquet.CreateBouquetTest.templateCanvas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Naming and saving a bouquet built on the canvas, and editing a saved one. */
@RunWith(RobolectricTestRunner.class)
public class ArrangementActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    /** The signed-in user's rows of a table that match the filter, as the backend holds them. */
    public static JsonArray rows(String table, String filter) {
        // The token comes from the user LocalPreference holds, so a sign-in, here through
        // templateCanvas or home, must come before any call.
        String token = LocalPreference.getInstance(RuntimeEnvironment.getApplication()).user.getSessionToken();
        try {
            return new JsonParser().parse(NetworkServiceGenerator.createService(RestApi.class)
                    .getTableDataWithTableNameAndFilter(token, "YOUR_API_KEY", table, filter).blockingFirst().body().string())
                    .getAsJsonObject().getAsJsonArray("resource");
        } catch (java.io.IOException e) {
            // A read failure becomes an AssertionError, so callers need no throws clause and the
            // test fails at this point.
            throw new AssertionError(e);
        }
    }

    /** The first bytes of a file the backend serves. */
    public static String served(String path, int length) throws Exception {
        try (InputStream in = new URL(CommonMethods.getFormattedImageUrl(path)).openStream()) {
            return new String(in.readNBytes(length), "ISO-8859-1");
        }
    }

    /** Adds a row to a table as the signed-in user and answers its key. */
    public static int post(String table, Object... fields) {
        JsonObject row = new JsonObject();
        // fields alternate between a name and its value: ("bouquetidfk", id, "cellid", 0) gives
        // {"bouquetidfk": id, "cellid": 0}. Gson turns numbers into JSON numbers and strings into
        // JSON strings, and a null value such as the absent gif becomes JSON null.
        for (int i = 0; i < fields.length; i += 2) {
            row.add((String) fields[i], new com.google.gson.Gson().toJsonTree(fields[i + 1]));
        }
        String token = LocalPreference.getInstance(RuntimeEnvironment.getApplication()).user.getSessionToken();
        try {
            // The key is the value of the first field of the first row in the response's resource
            // array, read as an int; this relies on the backend answering with the new row's key
            // field first.
            return new JsonParser().parse(NetworkServiceGenerator.createService(RestApi.class)
                    .postTableRequest(token, "YOUR_API_KEY", table, new RequestObject<>(row)).blockingFirst().body().string())
                    .getAsJsonObject().getAsJsonArray("resource").get(0).getAsJsonObject().entrySet().iterator().next().getValue().getAsInt();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The items of a bouquet, as product@cell. */
    public static List<String> items(int bouquetId) {
        List<String> items = new ArrayList<>();
        // Each entry is product@cell in the order the backend returns the rows: 5@2 is product 5
        // in cell 2. The tests compare these against ordered lists.
        for (com.google.gson.JsonElement item : rows("bouquetitem", "bouquetidfk = " + bouquetId)) {
            items.add(item.getAsJsonObject().get("productidfk").getAsInt() + "@" + item.getAsJsonObject().get("cellid").getAsInt());
        }
        return items;
    }

    /** Clicks a save button; once the message shows, the screen the app starts next. */
    public static Intent save(View button, String message) {
        Activity arrangement = (Activity) button.getContext();
        // The click starts the save. The next screen is looked for only after the message is
        // visible, so a screen the save starts later is still caught.
        button.performClick();
        assertTrue(AppHost.idleUntil(() -> texts(arrangement).contains(message)));
        return next();
    }

    /** The next screen the app starts, without bringing it up. */
    public static Intent next() {
        // A one-element array lets the lambda store the intent it finds, because a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> {
            // Each check advances the main looper by 100 ms, so messages posted with a delay get
            // to run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        }));
        return next[0];
    }

    @Test
    public void aNewBouquetIsSavedWithItsItemsAndItsImage() throws Exception {
        CreateBouquetActivity canvas = templateCanvas("9000006101");
        drag(add(canvas, R.id.text_foliages, 0), 160, 170, 240, 130);
        add(canvas, R.id.text_accessoiries, 0);
        canvas.findViewById(R.id.save_buy_txt).performClick();
        // Save and buy starts the arrangement screen for a result with request code 102; follow
        // then brings that screen up.
        assertEquals(102, shadowOf(canvas).peekNextStartedActivityForResult().requestCode);
        Activity arrangement = AppHost.follow();
        assertTrue(texts(arrangement).containsAll(List.of("My Arrangement", "₹ 190.0", "inches", "One Side")));

        tap(arrangement.findViewById(R.id.view_details_ripple));
        // next only reads the intent, so the arrangement screen stays the current one for the
        // steps below.
        assertEquals(BouquetListActivity.class.getName(), next().getComponent().getClassName());

        arrangement.findViewById(R.id.base_right_text).performClick();
        AppHost.settle(arrangement);
        // Saving without a name shows the prompt and writes no bouquet row.
        assertTrue(texts(arrangement).contains("Please enter the arrangement name"));
        assertEquals(0, rows("bouquet", "").size());

        ((EditText) arrangement.findViewById(R.id.et_arrangement)).setText("Sunday Roses");
        ((EditText) arrangement.findViewById(R.id.et_bouquet_height)).setText("2");
        arrangement.findViewById(R.id.tv_unit).performClick();
        ListView units = ShadowDialog.getLatestDialog().findViewById(R.id.listAddress);
        // Position 1 of the unit dialog's list switches inches to feet, as the texts asserted
        // below show.
        units.performItemClick(null, 1, 1);
        arrangement.findViewById(R.id.arrangement_option).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        ((RadioButton) options.findViewById(R.id.duplicate_round)).setChecked(true);
        tap(options.findViewById(R.id.arrangement_sub_btn_ripple));
        // Choosing duplicate round and confirming doubles the price: ₹ 190.0 becomes ₹ 380.0,
        // which is the totalprice stored later.
        assertTrue(texts(arrangement).containsAll(List.of("feet", "₹ 380.0")));

        // A new bouquet's save answers "Added to your creations" and starts Home with
        // fromSaveArrangement set.
        Intent home = save(arrangement.findViewById(R.id.base_right_text), "Added to your creations");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("fromSaveArrangement", false));
        JsonObject bouquet = rows("bouquet", "").get(0).getAsJsonObject();
        assertEquals("Sunday Roses", bouquet.get("name").getAsString());
        assertEquals(380, bouquet.get("totalprice").getAsInt());
        // The height is stored as the number and the chosen unit in one string, and the type as
        // "duplicate".
        assertEquals("2 feet", bouquet.get("bouquetheight").getAsString());
        assertEquals("duplicate", bouquet.get("bouquettype").getAsString());
        assertEquals(1, bouquet.get("templateidfk").getAsInt());
        // displayimage is a path the backend serves; its first four bytes being the PNG signature
        // show that an image was uploaded for the bouquet.
        assertEquals("\u0089PNG", served(bouquet.get("displayimage").getAsString(), 4));
        // The stored items are the template's base at cell 0 and the two added products, each with
        // the cell it landed in.
        assertEquals(List.of("1@0", "5@2", "11@6"), items(bouquet.get("bouquetid").getAsInt()));
    }

    /**
     * Opens for editing, from Home's creations, a saved bouquet of Classic Dozen: its Red Rose
     * base, a White Lily and the Kraft Paper Wrap, with the given GIF (or none). Answers its key.
     */
    public static int editSaved(String mobile, String gif) throws Exception {
        HomeActivity home = home(mobile);
        // post answers the new bouquet's key, and each bouquetitem row refers to it through
        // bouquetidfk. The rows go straight to the backend, so the screens under test only read
        // and edit them.
        int id = post("bouquet", "name", "Old Roses", "totalprice", 190, "templateidfk", 1, "templateimage", "template_images/classic_dozen.png",
                "bouquetheight", "10 inches", "bouquettype", "onesided", "displayimage", "product_images/red_rose.png", "gifimage", gif);
        post("bouquetitem", "bouquetidfk", id, "productidfk", 1, "productprice", 40, "productquantity", 1, "cellid", 0, "position_x", 0, "position_y", 0);
        post("bouquetitem", "bouquetidfk", id, "productidfk", 5, "productprice", 90, "productquantity", 1, "cellid", 4, "position_x", 300, "position_y", 300);
        post("bouquetitem", "bouquetidfk", id, "productidfk", 11, "productprice", 60, "productquantity", 1, "cellid", 6, "position_x", 300, "position_y", 600);
        // The creations tab lists the saved bouquet, and a click on its first card starts the
        // canvas. The caller brings the canvas up with AppHost.follow.
        home.findViewById(R.id.action_creation).performClick();
        AppHost.settle(home);
        ((RecyclerView) home.findViewById(R.id.fragment_myCreation_gridview)).getChildAt(0).performClick();
        return id;
    }

    @Test
    public void anEditMovesDeletesAndAddsItemsOfASavedBouquet() throws Exception {
        int id = editSaved("9000006102", null);
        CreateBouquetActivity canvas = (CreateBouquetActivity) AppHost.follow();
        // 190 is the three seeded items' prices added up: 40 + 90 + 60.
        assertTrue(texts(canvas).contains("Price ₹ 190"));
        // After the save, the stored items read 1@0, 5@2 and 6@6. So the drag of product 11 takes
        // it off the bouquet, the drag of product 5 moves it to cell 2, and the foliage added at
        // index 1 is product 6 in cell 6.
        drag(item(11), 130, 200, 300, 300);
        drag(item(5), 120, 150, 240, 130);
        add(canvas, R.id.text_foliages, 1);
        assertTrue(texts(canvas).contains("Price ₹ 225"));

        canvas.findViewById(R.id.save_buy_txt).performClick();
        Activity arrangement = AppHost.follow();
        // The arrangement screen opens with the saved bouquet's name and height already filled in,
        // and with the canvas's new price.
        assertTrue(texts(arrangement).containsAll(List.of("Old Roses", "10", "inches", "₹ 225.0")));
        ((EditText) arrangement.findViewById(R.id.et_arrangement)).setText("New Roses");
        // Save and proceed goes on to a design of the saved bouquet.
        Intent design = save(arrangement.findViewById(R.id.save_proceed), "Creation updated successfully");
        assertEquals(DesignActivity.class.getName(), design.getComponent().getClassName());
        // An edit keeps the bouquet's key: the row read by bouquetid carries the new name, total
        // and image, and its items are the edited set.
        JsonObject bouquet = rows("bouquet", "bouquetid = " + id).get(0).getAsJsonObject();
        assertEquals("New Roses", bouquet.get("name").getAsString());
        assertEquals(225, bouquet.get("totalprice").getAsInt());
        assertEquals("\u0089PNG", served(bouquet.get("displayimage").getAsString(), 4));
        assertEquals(List.of("1@0", "5@2", "6@6"), items(id));
    }
}
