/*
 * Starts the backend replacement on port 0 once for the class and points NetworkServiceGenerator
 * at it through a system property. A fresh RestApi is built before each test, and the property is
 * cleared when the server stops. The tests cover registration and sessions, catalogue queries with
 * filters, related tables, field lists, ordering and paging, per-user record create, patch, read
 * and delete, and file upload with fetch. The helpers chain: products and json read the body
 * through body, which passes through ok, so any unsuccessful response fails with its code and
 * error body in the message.
 */
package com.quameno.backend;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.apimodels.GetSessionDataRegistration;
import com.quameno.apimodels.LoginModel;
import com.quameno.model.BouquetItem;
import com.quameno.model.BouquetItems;
import com.quameno.model.BouquetSubItems;
import com.quameno.model.EmailModel;
import com.quameno.model.LoginModelMobile;
import com.quameno.model.LoginResponse;
import com.quameno.model.ProductData;
import com.quameno.model.ProductItem;
import com.quameno.model.RecoverPassword;
import com.quameno.model.RequestObject;
import com.quameno.model.TemplateModel;
import com.quameno.model.UpdatePhoneModel;
import com.quameno.model.UserResponses;
import com.quameno.model.VerifyNumber;
import com.quameno.model.request_models.BouquetRequesSubtItem;
import com.quameno.model.request_models.PostResponseParser;
import com.quameno.model.request_models.UpdateCreationModel;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.CommonMethods;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs the backend replacement on a free port and drives it over HTTP through the app's own
 * RestApi, as NetworkServiceGenerator builds it. Robolectric is only there because Retrofit
 * initialises android.os.Build once it finds it on the class path; a plain Application keeps the
 * app's own start-up out of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendServerTest {

    /**
     * API key argument for the calls that take it.
     */
    private static final String KEY = "YOUR_API_KEY";

    /**
     * Shared by every test in the class and stopped once, after the last test.
     */
    private static BackendServer server;
    private static RestApi api;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the server take any free port, so the base URL is read from the server after
        // it starts.
        server = BackendServer.start(0);
        // The property must be set before createService runs in createApi, because the generator
        // takes the base URL from it.
        System.setProperty(NetworkServiceGenerator.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    /** Retrofit wants Android's main looper, which Robolectric sets up per test. */
    @Before
    public void createApi() {
        // A new RestApi is built for each test, against the base URL set in startServer.
        api = NetworkServiceGenerator.createService(RestApi.class);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property keeps this server's URL from outliving the class.
        System.clearProperty(NetworkServiceGenerator.BASE_URL_PROPERTY);
    }

    @Test
    public void registerLogInAndStaleSession() throws IOException {
        String token = register("9876500001", "secret1");
        // The registered number is reported as existing, and an unregistered number as not
        // existing.
        assertEquals("TRUE", json(api.validateMobileNumber(KEY, new RecoverPassword("9876500001")).blockingFirst()).get("isexist").getAsString());
        assertEquals("FALSE", json(api.validateMobileNumber(KEY, new RecoverPassword("9876500099")).blockingFirst()).get("isexist").getAsString());
        // Marks the phone as verified; this is read back through the user table below.
        body(api.patchTableRequest(token, KEY, "user", new RequestObject<>(new VerifyNumber(1, "9876500001"))).blockingFirst());

        // A wrong password through login answers 401, while login1 with the right password
        // succeeds.
        assertEquals(401, api.login(KEY, new LoginModel("9876500001", "wrong1", true)).blockingFirst().code());
        Response<ResponseBody> login = api.login1(KEY, new LoginModelMobile("9876500001", "secret1")).blockingFirst();
        ResponseObject<LoginResponse> loginObject = new ResponseObject<>();
        loginObject.parseApiData(login.body(), LoginResponse.class, false);
        String fresh = loginObject.getModel().getSessionToken();
        // The login's email field carries the mobile number that register posted for the user row.
        assertEquals("9876500001", loginObject.getModel().getEmail());

        ResponseObject<UserResponses> users = new ResponseObject<>();
        users.parseApiData(ok(api.getTableRequest(fresh, KEY, "user").blockingFirst()).body(), UserResponses.class);
        // A user's read of the user table returns only that user's row, with the verification flag
        // set earlier.
        assertEquals(1, users.getModel().size());
        assertTrue(users.getModel().get(0).isIsphoneverified());

        // The SMS call answers with a four-character OTP.
        assertEquals(4, json(api.sendSms("", "YOUR_APPLICATION_ID", new UpdatePhoneModel("9876500001", "YOUR_SMS_KEY")).blockingFirst())
                .get("otp").getAsString().length());
        // execute makes a synchronous call instead of subscribing, and the server time must be
        // present.
        assertNotNull(api.getServerTime(KEY).execute().body().getTime());

        body(api.logout(fresh, KEY).blockingFirst());
        Response<ResponseBody> stale = api.getTableRequest(fresh, KEY, "user").blockingFirst();
        // After logout the old token gets 401, and the error body is JSON holding error.message.
        assertEquals(401, stale.code());
        assertTrue(new JsonParser().parse(stale.errorBody().string()).getAsJsonObject().getAsJsonObject("error").has("message"));
        // The product table is still readable with an empty session token.
        assertEquals(200, api.getTableDataFromTable("", KEY, "product").blockingFirst().code());
    }

    @Test
    public void catalogueFilterRelatedOrderLimitIdsFields() throws IOException {
        // Uses the guest key, filters to active products of category 1 and orders by price.
        ProductData roses = products(api.getTableDataWithTableNameAndFilterAndOrder("", "YOUR_GUEST_API_KEY", "product",
                "(productcategoryidfk = 1)and(isactive=true)", "price").blockingFirst());
        assertEquals(4, roses.size());
        for (int i = 0; i < roses.size(); i++) {
            assertEquals(Integer.valueOf(1), roses.get(i).getProductcategoryidfk());
            // Each price must be no lower than the one before it; i == 0 skips the first row,
            // which has nothing before it.
            assertTrue(i == 0 || roses.get(i - 1).getPrice() <= roses.get(i).getPrice());
        }

        // Matches "white" in the description or the hashtag, and asks for the category and extra
        // images as related records.
        ProductData white = products(api.getTableDataWithTableNameAndFilterAndRelated("", KEY, "product",
                "((shortdescription like %white%) or (hashtag like %white%)) and (isactive=true)",
                "productcategory_by_productcategoryidfk,productadditionalimage_by_productidfk").blockingFirst());
        Set<String> names = new HashSet<>();
        for (ProductItem item : white) {
            names.add(item.getProductname());
            // Each embedded category record must match the product's category foreign key.
            assertEquals(item.getProductcategoryidfk(), item.getProductCategoryItem().getCategoryid());
        }
        assertEquals(new HashSet<>(Arrays.asList("White Rose", "White Lily", "Baby's Breath")), names);

        // The fields argument limits the columns to productidfk, so each row has exactly one
        // member.
        JsonArray purposeRows = json(api.getTableFieldsWithFilter("", KEY, "producttopurpose", "productidfk", "purposeidfk IN (3,4)")
                .blockingFirst()).getAsJsonArray("resource");
        Set<Integer> productIds = new HashSet<>();
        for (int i = 0; i < purposeRows.size(); i++) {
            assertEquals(1, purposeRows.get(i).getAsJsonObject().size());
            productIds.add(purposeRows.get(i).getAsJsonObject().get("productidfk").getAsInt());
        }
        // Products that belong to both purposes show up in more than one row, and the set
        // collapses them.
        assertEquals(new HashSet<>(Arrays.asList(3, 5, 6, 7, 13)), productIds);

        ResponseObject<TemplateModel> templates = new ResponseObject<>();
        // The id list "2" selects template 2 together with its related products, link rows and
        // categories.
        templates.parseApiData(ok(api.getTableDataWithTableNameAndRelatedAndIds("", KEY, "template",
                "product_by_templatetoproduct,templatetoproduct_by_templateidfk,productcategory_by_templatetoproduct", "2")
                .blockingFirst()).body(), TemplateModel.class);
        assertEquals(1, templates.getModel().size());
        assertEquals(3, templates.getModel().get(0).getProductByTemplatetoproduct().size());
        assertEquals(3, templates.getModel().get(0).getTemplatetoproductByTemplateidfk().size());

        ProductData page = products(api.getTableDataWithTableNameAndOrder("", KEY, "product", 5, 10, "price DESC").blockingFirst());
        // The page comes back with three rows, ordered by price descending, so its first price is
        // at least its last.
        assertEquals(3, page.size());
        assertTrue(page.get(0).getPrice() >= page.get(2).getPrice());
    }

    @Test
    public void userRecordsCreatePatchReadDelete() throws IOException {
        String token = register("9876500002", "secret2");
        // PostResponseParser reads the new row's bouquetid from the post response.
        int bouquetId = new PostResponseParser("bouquetid").getPrimaryId(ok(api.postTableRequest(token, KEY, "bouquet",
                new RequestObject<>(new BouquetItem("Birthday bunch", "", "", "", 105, 0, "", 1, "medium", 0, "custom"))).blockingFirst()).body());
        assertTrue(bouquetId > 0);
        ArrayList<BouquetRequesSubtItem> items = new ArrayList<>();
        items.add(new BouquetRequesSubtItem(40, bouquetId, 1, 2, 0.1f, 0.2f, 0));
        items.add(new BouquetRequesSubtItem(25, bouquetId, 8, 1, 0.3f, 0.4f, 1));
        JsonArray created = json(api.postTableRequest(token, KEY, "bouquetitem", new RequestObject<>(items)).blockingFirst()).getAsJsonArray("resource");
        // The created item ids come back in the resource array, and the first one is kept for the
        // delete below.
        int firstItemId = created.get(0).getAsJsonObject().get("itemid").getAsInt();
        // The patch sets the bouquet's display image, which is checked after the read.
        body(api.patchTableRequest(token, KEY, "bouquet", new RequestObject<>(new UpdateCreationModel("creation_images/b.png", bouquetId))).blockingFirst());

        ResponseObject<BouquetItems> bouquets = new ResponseObject<>();
        bouquets.parseApiData(ok(api.getTableDataWithTableNameAndRelated(token, KEY, "bouquet",
                "bouquetitem_by_bouquetidfk,product_by_bouquetitem").blockingFirst()).body(), BouquetItems.class);
        BouquetItem bouquet = bouquets.getModel().get(0);
        assertEquals("creation_images/b.png", bouquet.getDisplayimage());
        // The related names pull the two items and their two products into the bouquet record.
        assertEquals(2, bouquet.getBouquetSubItems().size());
        assertEquals(2, bouquet.getBouquetProductItem().size());

        ResponseObject<BouquetSubItems> subItems = new ResponseObject<>();
        subItems.parseApiData(ok(api.getTableDataWithTableNameAndFilterAndRelated(token, KEY, "bouquetitem",
                "bouquetidfk = " + bouquetId, "product_by_productidfk").blockingFirst()).body(), BouquetSubItems.class);
        // The first item's related product resolves to Red Rose.
        assertEquals("Red Rose", subItems.getModel().get(0).getProductItem().getProductname());

        String other = register("9876500003", "secret3");
        // A second user sees none of the first user's bouquets, so records are kept per session.
        assertEquals(0, json(api.getTableDataFromTable(other, KEY, "bouquet").blockingFirst()).getAsJsonArray("resource").size());
        // The overload without a session token is refused with 401.
        assertEquals(401, api.getTableDataFromTable(KEY, "bouquet").blockingFirst().code());

        // Deletes one item through a body that carries its id; one item remains.
        body(api.deleteTableRequest(token, KEY, "bouquetitem", new RequestObject<>(
                new BouquetRequesSubtItem(firstItemId, 40, bouquetId, 1, 2, 0.1f, 0.2f, 0))).blockingFirst());
        assertEquals(1, json(api.getTableDataWithTableNameAndFilter(token, KEY, "bouquetitem", "bouquetidfk = " + bouquetId)
                .blockingFirst()).getAsJsonArray("resource").size());
        body(api.deleteTableRequest(token, KEY, "bouquet", String.valueOf(bouquetId)).blockingFirst());
        // After deletion by id string, reading that id answers 404.
        assertEquals(404, api.getTableDataFromTable(token, KEY, "bouquet", bouquetId).blockingFirst().code());
    }

    @Test
    public void uploadAndFetchFile() throws IOException {
        String token = register("9876500004", "secret4");
        // The path is relative to the working directory the tests run in.
        byte[] png = Files.readAllBytes(Paths.get("stubs/backend/files/product_images/red_rose.png"));
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", "creation_42.png",
                RequestBody.create(MediaType.parse("image/*"), png));
        // An upload without a session is refused with 401.
        assertEquals(401, api.uploadFile("", KEY, "creation_images", part).blockingFirst().code());

        String path = json(api.uploadFile(token, KEY, "creation_images", part).blockingFirst())
                .getAsJsonArray("resource").get(0).getAsJsonObject().get("path").getAsString();
        // The stored path is the folder name joined with the uploaded file name.
        assertEquals("creation_images/creation_42.png", path);
        okhttp3.Response file = new OkHttpClient().newCall(new Request.Builder().url(CommonMethods.getFormattedImageUrl(path)).build()).execute();
        assertEquals(200, file.code());
        // Fetching through the app's image URL formatter returns exactly the uploaded bytes.
        assertArrayEquals(png, file.body().bytes());
    }

    /** Registers (login=true) and creates the user's row, as SignUpActivity does; answers the session token. */
    private static String register(String mobile, String password) throws IOException {
        // Registration returns the session token that is used for the user-row post below.
        String token = json(api.registerUer("YOUR_APPLICATION_ID", new GetSessionDataRegistration(mobile, password)).blockingFirst())
                .get("session_token").getAsString();
        // Posting the user row must report success, or later table reads find no user.
        assertEquals("success", json(api.postTableRequest(token, KEY, "user", new RequestObject<>(new EmailModel(mobile, "normal")))
                .blockingFirst()).get("status").getAsString());
        return token;
    }

    private static ProductData products(Response<ResponseBody> response) throws IOException {
        ResponseObject<ProductData> products = new ResponseObject<>();
        products.parseApiData(ok(response).body(), ProductData.class);
        return products.getModel();
    }

    private static JsonObject json(Response<ResponseBody> response) throws IOException {
        return new JsonParser().parse(body(response)).getAsJsonObject();
    }

    private static String body(Response<ResponseBody> response) throws IOException {
        return ok(response).body().string();
    }

    private static Response<ResponseBody> ok(Response<ResponseBody> response) throws IOException {
        // The failure message is built before the check and includes the code and error body, so a
        // failing call shows why.
        assertTrue(response.code() + " " + (response.errorBody() == null ? "" : response.errorBody().string()), response.isSuccessful());
        return response;
    }
}
