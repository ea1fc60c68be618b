package com.quameno.utill;

import com.quameno.AppHost;
import com.quameno.retrofit.NetworkServiceGenerator;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            assertEquals("image/png", response.body().contentType().toString());
        }
        assertEquals("", CommonMethods.getFormattedImageUrl(null));
        assertEquals("", CommonMethods.getFormattedImageUrl(" "));
        assertEquals("https://cdn.example/a.png", CommonMethods.getFormattedImageUrl("https://cdn.example/a.png"));
    }

    @Test
    public void validationAcceptsOnlyWellFormedInput() {
        assertTrue(CommonMethods.isValidMobile("9876543210"));
        assertFalse(CommonMethods.isValidMobile("5876543210"));
        assertFalse(CommonMethods.isValidMobile("987654321"));
        assertFalse(CommonMethods.isValidMobile("98765432100"));
        assertFalse(CommonMethods.isValidMobile("98765 4321"));
        assertTrue(CommonMethods.isValidEmail("asha@example.in"));
        assertFalse(CommonMethods.isValidEmail("asha@"));
        assertFalse(CommonMethods.isValidEmail(""));
        assertTrue(CommonMethods.isValidPincode("110001"));
        assertFalse(CommonMethods.isValidPincode("011001"));
        assertFalse(CommonMethods.isValidPincode("11001"));
        assertTrue(CommonMethods.isValidPassWord("secret"));
        assertFalse(CommonMethods.isValidPassWord("short"));
        assertFalse(CommonMethods.isValidMobile(null) || CommonMethods.isValidEmail(null)
                || CommonMethods.isValidPincode(null) || CommonMethods.isValidPassWord(null));
    }
}
