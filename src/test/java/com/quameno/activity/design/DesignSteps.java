package com.quameno.activity.design;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.mycreations.MyCreationActivity;
import com.quameno.model.BouquetItem;
import com.quameno.model.RequestObject;
import com.quameno.model.request_models.BouquetDesignItem;
import com.quameno.model.request_models.DesignListSubItem;
import com.quameno.model.request_models.DesignRequestSubtItem;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static com.quameno.AppHost.api;
import static com.quameno.AppHost.clockUntil;
import static com.quameno.AppHost.token;
import static com.quameno.RippleTap.tap;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does in the design and collection screens, and the backend's rows read through the
 * app's RestApi with the stored session.
 */
public final class DesignSteps {

    private DesignSteps() {
    }

    /** Saves a creation of the logged-in user as the arrangement screen posts it; answers its id. */
    public static int postCreation(String name, String displayImage) throws Exception {
        return firstRow(api().postTableRequest(token(), "YOUR_APP_KEY", "bouquet", new RequestObject<>(new BouquetItem(name,
                displayImage, "", "", 900, Constant.isDeleted, "", 0, "40 cm", 0, "bouquet"))).blockingFirst().body().string(), "bouquetid");
    }

    /** Saves a design of one creation as the design screen posts it; answers its id. */
    public static int postDesign(String name, int bouquetId, float x, float y) throws Exception {
        int designId = firstRow(api().postTableRequest(token(), "YOUR_API_KEY", "mydesign", new RequestObject<>(new BouquetDesignItem(
                name, "asset_images/redrose_02.png", "banner_images/spring_roses.png", bouquetId, Constant.isDeleted))).blockingFirst().body().string(), "idmydesign");
        DesignListSubItem items = new DesignListSubItem();
        items.add(new DesignRequestSubtItem(bouquetId, designId, "asset_images/redrose_01.png", x, y));
        api().postTableRequest(token(), "YOUR_API_KEY", "mydesignitem", new RequestObject<>(items)).blockingFirst();
        return designId;
    }

    static int firstRow(String body, String key) {
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("resource").get(0).getAsJsonObject().get(key).getAsInt();
    }

    /** The user's rows of a table, with the related rows asked for (or null). */
    public static JsonArray table(String name, String related) throws Exception {
        return new JsonParser().parse(api().getTableDataWithTableNameAndRelated(token(), "YOUR_API_KEY", name, related)
                .blockingFirst().body().string()).getAsJsonObject().getAsJsonArray("resource");
    }

    /** Home, with the bottom navigation's tab chosen. */
    public static HomeActivity homeTab(int item) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        AppHost.settle(home);
        return home;
    }

    /** The view of a grid's cell. */
    public static View cell(Activity activity, int grid, int position) {
        return ((RecyclerView) activity.findViewById(grid)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the list down to refresh it. */
    public static void pull(Activity activity, int refreshLayout) {
        SwipeRefreshLayout layout = activity.findViewById(refreshLayout);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        AppHost.settle(activity);
    }

    /** Opens My creations as the picker, taps the creation at position and Done. */
    static void pickCreation(DesignActivity design, int position) throws Exception {
        design.findViewById(R.id.containerCreationBg).performClick();
        MyCreationActivity picker = (MyCreationActivity) AppHost.follow();
        cell(picker, R.id.myCreation_gridview, position).performClick();
        picker.findViewById(R.id.base_right_text).performClick();
        shadowOf(design).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        showsImage(design.findViewById(R.id.creation_image));
    }

    /** Picks a photo as the background through the album screen. */
    static void pickBackground(DesignActivity design) throws Exception {
        design.findViewById(R.id.containerDesignBg).performClick();
        Intent albumIntent = shadowOf(design).getNextStartedActivity();
        Activity album = Robolectric.buildActivity(Class.forName(albumIntent.getComponent().getClassName()).asSubclass(Activity.class), albumIntent).setup().get();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "meadow.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF8BC34A);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(design).receiveResult(albumIntent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        showsImage(design.findViewById(R.id.back_image));
    }

    /** Taps Save and sends the name (null keeps the one the dialog shows). */
    static void save(DesignActivity design, String name) {
        design.findViewById(R.id.base_right_text).performClick();
        AppHost.settle(design);
        EditText field = ((DialogFragment) design.getSupportFragmentManager().findFragmentByTag("design")).getDialog().findViewById(R.id.et_design_name);
        if (name != null) {
            field.setText(name);
        }
        tap(field.getRootView().findViewById(R.id.tv_send_ripple));
    }

    /** Lets the clock run until the image loader has put an image in the view. */
    static boolean showsImage(ImageView view) {
        return clockUntil(() -> CommonMethods.hasImage(view));
    }

}
