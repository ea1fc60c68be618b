/*
 * Opens the first category, then moves from the product list to the filter screen and on to the
 * sort screen. It picks price high to low, and returnResult carries each screen's result back to
 * the screen before it. Because every test starts from freshStart, the first order asserted is the
 * catalogue's default order.
 */
package com.quameno.activity.sort;

import android.app.Activity;

import com.quameno.AppHost;
import com.quameno.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.quameno.AppHost.texts;
import static com.quameno.CatalogueSteps.freshStart;
import static com.quameno.CatalogueSteps.openCategory;
import static com.quameno.CatalogueSteps.productNames;
import static com.quameno.CatalogueSteps.returnResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sort chosen on the filter screen reorders a category's products. */
@RunWith(RobolectricTestRunner.class)
public class SortActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Before
    public void setUp() {
        // Resets the catalogue state before each test, so every test sees the same product list.
        freshStart();
    }

    @Test
    public void priceHighToLowReordersTheList() throws Exception {
        Activity list = openCategory(0);
        // The default order is asserted first, so the final assertion shows that the list changed.
        assertEquals(List.of("Red Rose", "Yellow Rose", "White Rose", "Pink Rose"), productNames(list));
        list.findViewById(R.id.rlFilter).performClick();
        Activity filter = AppHost.follow();
        filter.findViewById(R.id.rl_sort).performClick();
        Activity sort = AppHost.follow();
        sort.findViewById(R.id.highToLow).performClick();
        sort.findViewById(R.id.tv_done).performClick();
        // Without handing the sort result back, the filter screen would not show the chosen sort
        // or apply it.
        returnResult(sort, filter);
        assertTrue(texts(filter).contains("Price: High to Low"));
        filter.findViewById(R.id.tv_apply).performClick();
        returnResult(filter, list);
        // The same four roses, now ordered from the highest price to the lowest.
        assertEquals(List.of("Pink Rose", "White Rose", "Red Rose", "Yellow Rose"), productNames(list));
    }
}
