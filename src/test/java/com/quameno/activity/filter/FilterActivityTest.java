/*
 * Drives a category's filter: the list screen starts the filter screen, which starts one screen
 * for each of colour, meaning, occasion and price. Every started screen is taken with
 * AppHost.follow, and its result is handed back to the screen that started it with returnResult
 * before that screen is checked. Applying the filter then returns a result to the list, whose
 * product names show which products passed. freshStart runs before each test.
 */
package com.quameno.activity.filter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.model.RequestObject;
import com.quameno.rangebar.RangeBar;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static com.quameno.AppHost.texts;
import static com.quameno.RippleTap.tap;
import static com.quameno.CatalogueSteps.drag;
import static com.quameno.CatalogueSteps.freshStart;
import static com.quameno.CatalogueSteps.openCategory;
import static com.quameno.CatalogueSteps.productNames;
import static com.quameno.CatalogueSteps.returnResult;
import static com.quameno.CatalogueSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The filter of a category's products: colour, meaning, occasion and price each keep the products
 * they match, and the list shows the products all of them keep.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    /**
     * The host is started once for the whole class.
     */
    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Before
    public void setUp() {
        // freshStart runs before every test, ahead of any login or category opening the test
        // itself does.
        freshStart();
    }

    @Test
    public void eachFilterNarrowsTheList() throws Exception {
        // The category at position 1 on Home is expected to hold these three products.
        Activity list = openCategory(1);
        assertEquals(List.of("White Lily", "Orange Lily", "Purple Orchid"), productNames(list));
        list.findViewById(R.id.rlFilter).performClick();
        Activity filter = AppHost.follow();

        // Ticking two colour rows makes the filter row show both names joined with a comma.
        choose(filter, R.id.rl_color, R.id.color_filter_recycler, 4, 5);   // Orange, Purple
        choose(filter, R.id.rl_meaning, R.id.meanning_filter_recycler, 3); // Congratulations
        choose(filter, R.id.rl_occasion, R.id.occasion_filter_recycler, 0); // Birthday

        filter.findViewById(R.id.rl_price).performClick();
        Activity price = AppHost.follow();
        RangeBar bar = price.findViewById(R.id.price_rangebar);
        // A radius of 10 dp is turned into pixels, so at a density of 1.5 it is 15 px. The track's
        // ends lie two radii inside the padding.
        float radius = 10 * bar.getResources().getDisplayMetrics().density;
        float left = bar.getPaddingLeft() + 2 * radius;
        float right = bar.getWidth() - bar.getPaddingRight() - 2 * radius;
        // The drag starts on the right thumb, 1.5 radii above the bottom padding, and ends 2%
        // along the track. For example, with left 30 and right 430 it ends at 30 + 400 * 2 / 100 =
        // 38. The screen is expected to read that as ₹0 - ₹100.
        drag(bar, right, bar.getHeight() - bar.getPaddingBottom() - 1.5f * radius, left + (right - left) * 2 / 100);
        price.findViewById(R.id.tv_done).performClick();
        // The price result goes back to the filter screen, so the filter screen can show the
        // chosen range.
        returnResult(price, filter);

        // Each of the four choices must now show on the filter screen.
        assertTrue(texts(filter).containsAll(List.of("Orange, Purple", "Congratulations", "Birthday", "₹0 - ₹100")));
        filter.findViewById(R.id.tv_apply).performClick();
        returnResult(filter, list);
        // Only one product passes colour, meaning, occasion and price together.
        assertEquals(List.of("Orange Lily"), productNames(list));
    }

    @Test
    public void aFilterMatchingNothingOffersToRemoveTheFilters() throws Exception {
        // Category 0 holds four roses, and none of them is purple.
        Activity list = openCategory(0);
        list.findViewById(R.id.rlFilter).performClick();
        Activity filter = AppHost.follow();
        choose(filter, R.id.rl_color, R.id.color_filter_recycler, 5);      // Purple: no rose
        filter.findViewById(R.id.tv_apply).performClick();
        returnResult(filter, list);
        // When no product matches, the list is empty and the remove-filters section is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.linear_remove_filters).getVisibility());
        assertTrue(productNames(list).isEmpty());

        // Removing the filters brings back all four products.
        tap(list.findViewById(R.id.remove_filter_btn_ripple));
        assertEquals(4, productNames(list).size());
    }

    @Test
    public void aChosenColourIsStillChosenWhenItsScreenOpensAgain() throws Exception {
        // A colour id above 127: the screen must compare the boxed ids by value.
        AppHost.logIn("9000000502", "secret502");
        // Posting straight to the itemcolor table with the logged-in token adds a colour with id
        // 200 to the list the colour screen shows.
        AppHost.api().postTableRequest(AppHost.token(), "YOUR_API_KEY", "itemcolor",
                new RequestObject<>(Map.of("id", 200, "colorname", "Teal", "colorcode", "008080"))).blockingFirst();
        Activity list = openCategory(0);
        list.findViewById(R.id.rlFilter).performClick();
        Activity filter = AppHost.follow();
        // The added Teal colour is expected at position 8 of the colour list.
        choose(filter, R.id.rl_color, R.id.color_filter_recycler, 8);
        assertTrue(texts(filter).contains("Teal"));
        // No positions are given, so the colour screen reopens and Done is tapped without any row
        // being changed. Teal must still be chosen.
        choose(filter, R.id.rl_color, R.id.color_filter_recycler);
        assertTrue(texts(filter).contains("Teal"));
    }

    /** Opens a filter's screen from its row, ticks the rows at positions and taps Done. */
    private static void choose(Activity filter, int row, int listId, int... positions) throws Exception {
        filter.findViewById(row).performClick();
        Activity screen = AppHost.follow();
        RecyclerView rows = screen.findViewById(listId);
        for (int position : positions) {
            tapRow(rows, position);
        }
        screen.findViewById(R.id.tv_done).performClick();
        // This waits until the tapped screen is finishing, so its result code and intent are set
        // before they are passed back.
        AppHost.idleUntil(screen::isFinishing);
        returnResult(screen, filter);
    }
}
