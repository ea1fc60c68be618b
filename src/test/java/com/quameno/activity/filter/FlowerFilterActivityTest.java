/*
 * Opens the product search from Home's search icon and types or submits queries in its field. It
 * checks the grouped results, the details screen a result opens, and the recent searches kept in
 * LocalPreference under recent_searches. The recent list is read straight from preferences, and
 * each new search screen shows it.
 */
package com.quameno.activity.filter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.home.ItemDetailsActivity;
import com.quameno.utill.LocalPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.quameno.AppHost.texts;
import static com.quameno.CatalogueSteps.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The search over all products from Home's search icon: results grouped by category, the picked
 * one's details, and the recent searches.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowerFilterActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void searchingAllProductsGroupsThemByCategoryAndOpensOne() throws Exception {
        // Each openSearch builds a new Home, so every search screen starts from the current stored
        // recent searches.
        Activity search = openSearch();
        ((EditText) search.findViewById(R.id.filter_edit)).setText("white");
        AppHost.settle(search);
        // The expected order is the query, Cancel, then each category heading followed by its
        // products that match "white".
        assertEquals(List.of("white", "Cancel", "Greens & Fillers", "Baby's Breath", "Lilies & Orchids", "White Lily",
                "Roses", "White Rose"), texts(search));

        ((RecyclerView) search.findViewById(R.id.country_lvcountry)).getChildAt(1).findViewById(R.id.lin).performClick();
        Activity details = AppHost.follow();
        assertTrue(details instanceof ItemDetailsActivity);
        assertTrue(texts(details).contains("White Lily"));
        // Opening a result is expected to record the query as a recent search.
        assertEquals(List.of("white"), recentSearches());
    }

    @Test
    public void anEmptySearchIsRefusedAndARecentSearchRunsAgainOrIsSwipedAway() throws Exception {
        Activity search = openSearch();
        EditText field = search.findViewById(R.id.filter_edit);
        // Submitting while the field is empty must store nothing.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(recentSearches().isEmpty());
        field.setText("ro");
        AppHost.settle(search);
        // With "ro" typed, the tag group stays visible and the result list is empty.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tag_group_linear).getVisibility());
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.country_lvcountry)).getAdapter().getItemCount());
        field.setText("rose");
        AppHost.settle(search);
        // Submitting "rose" saves it as the only recent search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(List.of("rose"), recentSearches());

        search = openSearch();
        RecyclerView recent = search.findViewById(R.id.recent_search_recycler);
        assertTrue(recent.isShown());
        // Tapping a recent search's row runs that search again and lists its roses.
        recent.getChildAt(0).findViewById(R.id.rvForeground).performClick();
        AppHost.settle(search);
        assertTrue(texts(search).containsAll(List.of("Red Rose", "Yellow Rose")));

        search = openSearch();
        recent = search.findViewById(R.id.recent_search_recycler);
        View row = recent.getChildAt(0);
        // The drag goes from 80% of the row's width at its vertical centre to x 0. This swipes the
        // row away and is expected to delete it from preferences.
        drag(recent, row.getWidth() * 0.8f, row.getTop() + row.getHeight() / 2f, 0);
        AppHost.settle(search);
        assertTrue(recentSearches().isEmpty());
    }

    /** Opens the search from Home's search icon. */
    private static Activity openSearch() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.base_search_icon).performClick();
        return AppHost.follow();
    }

    private static List<String> recentSearches() {
        return LocalPreference.getInstance(RuntimeEnvironment.getApplication()).getArrayList("recent_searches");
    }
}
