/*
 * Opens the search screen from a category's product list, types two queries and settles after each
 * one so the results are shown before they are checked. One query finds nothing and shows the
 * no-result view. The other finds one product, which is opened on its details screen.
 */
package com.quameno.activity.sortfilter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.home.ItemDetailsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.quameno.AppHost.texts;
import static com.quameno.CatalogueSteps.freshStart;
import static com.quameno.CatalogueSteps.openCategory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The search bar of a category's list searches that category's products. */
@RunWith(RobolectricTestRunner.class)
public class SortFilterActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Before
    public void setUp() {
        // Each test starts from the same fresh catalogue state.
        freshStart();
    }

    @Test
    public void searchingACategoryFindsItsProductsAndOpensOne() throws Exception {
        Activity list = openCategory(0);
        list.findViewById(R.id.tap_rela).performClick();
        Activity search = AppHost.follow();
        EditText field = search.findViewById(R.id.et_search);
        field.setText("lily");
        AppHost.settle(search);
        // "lily" matches nothing in this category, so the no-result view is visible.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_result).getVisibility());

        field.setText("PINK");
        AppHost.settle(search);
        // The capitalised "PINK" still finds Pink Rose, so the search ignores case. texts lists
        // the field's text, the Cancel label and the single result in screen order.
        assertEquals(List.of("PINK", "Cancel", "Pink Rose"), texts(search));
        ((RecyclerView) search.findViewById(R.id.rv_search)).getChildAt(0).performClick();
        Activity details = AppHost.follow();
        assertTrue(details instanceof ItemDetailsActivity);
        assertTrue(texts(details).contains("Pink Rose"));
    }
}
