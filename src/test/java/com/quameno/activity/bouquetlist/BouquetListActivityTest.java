/*
 * Puts items on a template canvas and opens its contents from the price. With the template's Red
 * Rose and two of the same foliage on the canvas, the contents must merge the two foliage items
 * into one line, with a quantity and a line price, under a single total.
 */
package com.quameno.activity.bouquetlist;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.quameno.AppHost;
import com.quameno.R;
import com.quameno.activity.createabouquet.CreateBouquetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.quameno.activity.createabouquet.CreateBouquetTest.add;
import static com.quameno.activity.createabouquet.CreateBouquetTest.templateCanvas;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The contents of the bouquet on the canvas, opened from its price. */
@RunWith(RobolectricTestRunner.class)
public class BouquetListActivityTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void theContentsListEachProductOnceWithItsQuantityAndTheTotal() throws Exception {
        CreateBouquetActivity canvas = templateCanvas("9000006301");
        add(canvas, R.id.text_foliages, 0);
        // Two adds of the same foliage must show as one White Lily line with quantity 2 at ₹ 180,
        // twice its 90.
        add(canvas, R.id.text_foliages, 0);
        canvas.findViewById(R.id.tv_custom_price).performClick();
        Activity contents = AppHost.follow();

        assertTrue(contents instanceof BouquetListActivity);
        assertEquals(List.of("Red Rose", "Quantity: 1", "₹ 40", "White Lily", "Quantity: 2", "₹ 180"),
                AppHost.visibleTexts(contents.findViewById(R.id.my_bouquet_list)));
        // 220 is the Red Rose's 40 plus the White Lily's 180.
        assertEquals(List.of("₹ 220"), AppHost.visibleTexts(contents.findViewById(R.id.total_price)));
    }
}
