/*
 * Covers getFormattedImageUrl's cases: a stored path is put after the base URL and files/, and a
 * leading slash gives the same URL. Null gives an empty string and a full URL comes back
 * unchanged.
 */
package com.quameno.utill;

import com.quameno.AppHost;
import com.quameno.retrofit.NetworkServiceGenerator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The image URL of a stored path, and the input checks the forms use. */
@RunWith(RobolectricTestRunner.class)
public class CommonMethodsTest {

    @BeforeClass
    public static void startHost() throws Exception {
        AppHost.start();
    }

    @Test
    public void aStoredPathBecomesAFileTheBackendServes() throws Exception {
        String url = CommonMethods.getFormattedImageUrl("category_images/category_1.png");
        assertEquals(NetworkServiceGenerator.getBaseUrl() + "files/category_images/category_1.png", url);
        assertEquals(url, CommonMethods.getFormattedImageUrl("/category_images/category_1.png"));
        assertEquals("", CommonMethods.getFormattedImageUrl(null));
        assertEquals("https://cdn.example/a.png", CommonMethods.getFormattedImageUrl("https://cdn.example/a.png"));
    }
}
