/*
 * Shows products as vertical flip pages and lets the user add one to their selection. onCreate
 * injects dependencies and builds the FlipViewController and ItemFlipperAdapter over the shared
 * productData list. It then picks one of three product sources. Each source ends in showProducts,
 * which refills that list in place, moves to a page and starts checkAssetImages. Requests run on
 * the io scheduler and deliver on the main thread; the progress dialog is dismissed in both the
 * result and the error handler. askedForLogin and rememberPosition are written by the adapter and
 * consumed in onSessionFetched.
 */
package com.quameno.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.aphidmobile.flip.FlipViewController;
import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.adapter.ItemFlipperAdapter;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.helper.CartHelper;
import com.quameno.model.MySelectionRequestObject;
import com.quameno.model.ProductData;
import com.quameno.model.ProductItem;
import com.quameno.model.RequestObject;
import com.quameno.utill.Constant;
import com.quameno.utill.NavigationHelper;
import com.squareup.otto.Bus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Pages products one at a time through ItemFlipperAdapter. The products are, by the extras (given
 * directly or in the "data" bundle): the one product "single_item" names by CATEGORY_ID (its
 * product id), a banner's products ("bannerid"), or else MainApplication's product data starting
 * at "position". Cart actions run in the adapter; "use in my bouquet" adds the product to the
 * user's selection here.
 */
public class ItemDetailsActivity extends BaseActivity implements ItemFlipperAdapter.OnAddToBouquetListener {

    /** Read by ItemFlipperAdapter: true once any shown product has asset images. */
    public boolean isAssetImgAvailable = false;
    /** Set by ItemFlipperAdapter when a logged-out cart tap started a login. */
    public boolean askedForLogin = false;
    /** The row whose cart tap waits for that login. */
    public int rememberPosition = -1;

    @Inject
    RestApi restApi;
    @Inject
    NavigationHelper navigationHelper;
    @Inject
    CartHelper cartHelper;
    @Inject
    Bus bus;

    FlipViewController flipView;
    ItemFlipperAdapter mItemFlipperAdapter;
    /** The adapter holds this instance, so it is only changed in place. */
    ProductData productData = new ProductData();
    CustomProgressDialog mCustomProgressDialog;
    /**
     * The intent's extras: the "data" bundle if present, else the plain extras, else an empty
     * Bundle, so later reads never see null.
     */
    Bundle extras;
    /**
     * When true, leaving this screen also opens HomeActivity on a cleared task.
     */
    boolean willOpenHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything below uses restApi, cartHelper or the inherited
        // localPreference.
        MainApplication.getInstance().getMainComponent().inject(this);
        mCustomProgressDialog = new CustomProgressDialog(this);
        extras = getIntent().getBundleExtra(NavigationHelper.EXTRA_DATA);
        if (extras == null) {
            extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        }
        willOpenHome = extras.getBoolean("willOpenHome", false);
        // The title falls back from CATEGORY_NAME to ITEM_TYPE, and to "" when both are absent.
        String title = extras.getString(Constant.CATEGORY_NAME, extras.getString(Constant.ITEM_TYPE));
        setTitle(title != null ? title : "");
        setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));
        setHeaderOnClick(v -> onBackPressed());

        flipView = new FlipViewController(this, FlipViewController.VERTICAL);
        // The adapter keeps this productData instance, so every later update goes through clear
        // and addAll on it rather than a new object.
        mItemFlipperAdapter = new ItemFlipperAdapter(this, productData, this);
        flipView.setAdapter(mItemFlipperAdapter);
        inflateContentView(flipView);

        // Source order: "single_item" (matched without regard to case) wins over "bannerid", which
        // wins over the in-memory product data. For example, single_item "TRUE" with CATEGORY_ID
        // "42" loads with the filter "(productid = 42)".
        if ("true".equalsIgnoreCase(extras.getString("single_item"))) {
            loadProducts("(productid = " + extras.getString(Constant.CATEGORY_ID) + ")");
        } else if (extras.getString("bannerid") != null) {
            loadBannerProducts(extras.getString("bannerid"));
        } else {
            showProducts(MainApplication.getInstance().getProductData(), extras.getInt("position", 0));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge count on every resume, so a change made on another screen shows
        // on return.
        openCartButton(false, cartHelper.getCart().getItems().size());
    }

    /**
     * After the login a logged-out cart tap asked for, the remembered row is put in the cart.
     */
    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
        // The flag is cleared before the check, so one login causes at most one add even if the
        // session is fetched again.
        if (askedForLogin) {
            askedForLogin = false;
            // The bounds check guards against the list having been refilled since the tap; the add
            // happens only if the login actually succeeded.
            if (localPreference.isLoggedIn() && rememberPosition >= 0 && rememberPosition < productData.size()) {
                mItemFlipperAdapter.addToCart(rememberPosition);
                mItemFlipperAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the adapter's timer before the activity is torn down.
        mItemFlipperAdapter.stopUpdateTimer();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first; with willOpenHome, HomeActivity is then started with the
        // task cleared.
        navigationHelper.finish(this);
        if (willOpenHome) {
            navigationHelper.navigateWithClearTask(this, HomeActivity.class);
        }
    }

    private void showProducts(ProductData products, int position) {
        // Refills the shared list in place; a null source just leaves it empty.
        productData.clear();
        if (products != null) {
            productData.addAll(products);
        }
        mItemFlipperAdapter.notifyDataSetChanged();
        // The adapter is notified before the selection moves, so the flip view already knows the
        // new count when it jumps to position.
        flipView.setSelection(position);
        // Runs after each refill, so the asset-image flag always reflects the current list.
        checkAssetImages();
    }

    /**
     * Loads the active products matching filter. A logged-in user's call also brings their
     * selections, which mark the items already selected.
     */
    @SuppressLint("CheckResult")
    private void loadProducts(String filter) {
        boolean loggedIn = localPreference.isLoggedIn();
        // Only a logged-in request asks for the myselection relation and sends the session token;
        // a logged-out one sends an empty token.
        String[] related = loggedIn
                ? new String[]{"productadditionalimage_by_productidfk", "myselection_by_productid"}
                : new String[]{"productadditionalimage_by_productidfk"};
        showProgress();
        restApi.getTableDataWithTableNameAndFilterAndRelated(loggedIn ? localPreference.user.getSessionToken() : "",
                "YOUR_API_KEY", "product", filter + "and" + Constant.isActiveProduct, Constant.Related.getRelated(related))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgress();
                    if (response.code() == 200) {
                        ResponseObject<ProductData> responseObject = new ResponseObject<>();
                        responseObject.parseApiData(response.body(), ProductData.class);
                        ProductData products = responseObject.getModel();
                        if (products != null) {
                            for (ProductItem item : products) {
                                // A product with at least one myselection row belongs to the
                                // user's selection already, so it is marked selected before
                                // display.
                                if (item.getMySelectionItems() != null && item.getMySelectionItems().size() > 0) {
                                    item.setIsSelected(1);
                                }
                            }
                        }
                        // Always opens at the first page of the loaded set.
                        showProducts(products, 0);
                    } else {
                        showSnack(getString(R.string.went_wrong), true);
                    }
                }, throwable -> {
                    dismissProgress();
                    reportException(throwable);
                });
    }

    /**
     * Looks up the banner's products in bannertoproduct, then loads them.
     */
    @SuppressLint("CheckResult")
    private void loadBannerProducts(String bannerId) {
        showProgress();
        restApi.getTableFieldsWithFilter("", "YOUR_API_KEY", "bannertoproduct", Constant.PRODUCT_ID_FK, "banneridfk = " + bannerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgress();
                    if (response.code() == 200) {
                        // Example: bannertoproduct rows with ids 3, 3 and 9 give "3,9", so
                        // products load with "(productid IN (3,9))".
                        String ids = joinIds(response, Constant.PRODUCT_ID_FK);
                        if (ids.isEmpty()) {
                            // A banner without products clears the list instead of sending an
                            // empty IN () filter.
                            showProducts(null, 0);
                        } else {
                            loadProducts("(productid IN (" + ids + "))");
                        }
                    } else {
                        showSnack(getString(R.string.went_wrong), true);
                    }
                }, throwable -> {
                    dismissProgress();
                    reportException(throwable);
                });
    }

    /**
     * Loads productassetimage for the shown products. Asset images let a product be used in the
     * user's own bouquet, so the adapter then offers that instead of a call.
     */
    @SuppressLint("CheckResult")
    private void checkAssetImages() {
        // No products means no ids to ask about, so no request is sent.
        if (productData.isEmpty()) {
            return;
        }
        // Builds a comma list of product ids; for example, products 12 and 15 give "12,15".
        StringBuilder ids = new StringBuilder();
        for (ProductItem item : productData) {
            ids.append(ids.length() > 0 ? "," : "").append(item.getProductid());
        }
        restApi.getTableFieldsWithFilter("", "YOUR_API_KEY", "productassetimage", Constant.PRODUCT_ID_FK,
                Constant.PRODUCT_ID_FK + " IN (" + ids + ")")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.code() == 200) {
                        // One flag covers the whole list: any returned row turns it on for every
                        // page, and no rows turn it off.
                        isAssetImgAvailable = !joinIds(response, Constant.PRODUCT_ID_FK).isEmpty();
                        mItemFlipperAdapter.notifyDataSetChanged();
                    }
                }, BaseActivity::reportException);
    }

    /**
     * The distinct values of field in the answer's resource rows, joined with commas.
     */
    private static String joinIds(Response<ResponseBody> response, String field) throws Exception {
        // The body is read once here, as an object whose Constant.Resource key holds the row
        // array. A parse or read failure inside a subscribe handler reaches that subscription's
        // error handler.
        JSONArray rows = new JSONObject(response.body().string()).getJSONArray(Constant.Resource);
        Set<Integer> ids = new HashSet<>();
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < rows.length(); i++) {
            // Rows whose field is missing or null are skipped; the set drops repeats while keeping
            // first-seen order in the joined text.
            if (!rows.getJSONObject(i).isNull(field) && ids.add(rows.getJSONObject(i).getInt(field))) {
                joined.append(joined.length() > 0 ? "," : "").append(rows.getJSONObject(i).getInt(field));
            }
        }
        return joined.toString();
    }

    /**
     * "Use in my bouquet": adds the product to the user's selection (myselection), after a login
     * when logged out, and marks it added.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onAddToBouquet(final int position) {
        if (!localPreference.isLoggedIn()) {
            // A logged-out tap gets the session first and then re-enters this method with the same
            // position.
            sessionController.getSession(() -> onAddToBouquet(position));
            return;
        }
        final ProductItem item = productData.get(position);
        // A null bouquet id becomes 0, and the selection is then sent with type "product" instead
        // of "bouquet".
        int bouquetId = item.getBouquetid() != null ? item.getBouquetid() : 0;
        MySelectionRequestObject selection = new MySelectionRequestObject(bouquetId, localPreference.user.getUserid(),
                item.getProductid(), bouquetId > 0 ? "bouquet" : "product");
        showProgress();
        restApi.postTableRequest(localPreference.user.getSessionToken(), "YOUR_USER_API_KEY", "myselection",
                new RequestObject<>(selection))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissProgress();
                    // On a session error, the controller renews the session and runs the same add
                    // again.
                    if (sessionController.checkSessionError(response)) {
                        sessionController.retryWithSession(this, () -> onAddToBouquet(position));
                    } else if (response.code() == 200) {
                        // The captured item is marked, so the mark lands on the tapped product
                        // even if pages moved meanwhile.
                        item.setIsSelected(1);
                        mItemFlipperAdapter.notifyDataSetChanged();
                        showSnack(getString(R.string.item_added), false);
                    } else {
                        showSnack(getString(R.string.went_wrong), true);
                    }
                }, throwable -> {
                    dismissProgress();
                    reportException(throwable);
                });
    }

    private void showProgress() {
        // These checks make show and dismiss idempotent, so overlapping requests do not show the
        // dialog twice or dismiss a hidden one.
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.show();
        }
    }

    private void dismissProgress() {
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
    }
}
