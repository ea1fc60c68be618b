/*
 * Lets the user name an arranged bouquet, set its height and unit, and pick an arrangement option
 * that scales the shown price, then saves it to the backend through a chain of asynchronous REST
 * calls. A new bouquet is posted and its items are posted. The creation image is then uploaded and
 * its path patched onto the bouquet, with an optional GIF upload and path patch after that. An
 * opened creation is patched instead, and its items are split into updates, deletions and inserts
 * before the same image steps. Each step needs a login: without one it records a Step value and
 * asks the session controller for a session, onSessionFetched resumes at that step, and a session
 * error in a response retries the same call through a callback. State is shared through the
 * AppData singleton's userBouquet and static Constant flags, and when the chain ends a delayed
 * handler moves to home, the cart or the design screen, while a GIF can also be built locally from
 * stored frame paths for the share screen.
 */
package com.quameno.activity.arrangement;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.bouquetlist.BouquetListActivity;
import com.quameno.activity.cart.CartListActivity;
import com.quameno.activity.design.DesignActivity;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.share.ShareActivity;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.dialog.DropDownDialog;
import com.quameno.model.BouquetItem;
import com.quameno.model.BouquetItemPosts;
import com.quameno.model.BouquetItems;
import com.quameno.model.CartItem;
import com.quameno.model.DesignData;
import com.quameno.model.ProductItem;
import com.quameno.model.RequestObject;
import com.quameno.model.UserBouquetItems;
import com.quameno.model.request_models.BoquetListSubItem;
import com.quameno.model.request_models.BouquetRequesSubtItem;
import com.quameno.model.request_models.UpdateCreationGifModel;
import com.quameno.model.request_models.UpdateCreationModel;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.AppData;
import com.quameno.utill.Constant;
import com.quameno.utill.GifEncoder;
import com.quameno.utill.NavigationHelper;
import com.quameno.utill.PicUtil;
import com.quameno.utill.ScreenshotHandler;
import com.squareup.otto.Bus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Receives connectivity loss from NetworkServiceGenerator, because onCreate registers this
 * instance as its listener.
 */
public class ArrangementActivity extends BaseActivity implements NetworkServiceGenerator.InternetConnectionListener {
    /**
     * Set to true by getData when the screen opens an existing creation from the bundle.
     */
    public boolean notToChangeTemplate;
/**
 * Static, so the callback stored by setListener is shared by every instance and outlives any
 * single activity.
 */
static    ArrangementActivity.BaseInterfaceOne baseInterfaceOne;
    ArrangementActivity.ViewHolder viewHolder;
    @Inject
    NavigationHelper navigationHelper;
    @Inject
    RestApi restApi;
    double divider_factor;
    /**
     * Decoded frames, in the order generateGIF writes them into the GIF.
     */
    ArrayList<Bitmap> gifImages = new ArrayList<>();
    /**
     * Frame paths picked for a GIF built from more than twenty stored frames; getRandomImageIndex
     * fills this same list and returns it.
     */
    ArrayList<String> imageList = new ArrayList<>();
   /**
    * Last stored frame path, set aside by getBitmap so getRandomImageIndex can append it after the
    * random picks.
    */
   String lastImageItem = "";
    CustomProgressDialog mCustomProgressDialog;
    @Inject
    Bus bus;
    /**
     * Together with goToCart, this chooses where showSnack goes after a save: home when the header
     * save text started it, the cart when goToCart is set, otherwise the design screen.
     */
    boolean fromHeaderText = false;
    boolean goToCart = false;
    /**
     * Holds the bouquet row the server returns from the post or patch; entry 0 supplies the
     * bouquet id to the later steps and is passed on by showSnack.
     */
    BouquetItems bouquetItems = new BouquetItems();
    /**
     * Id returned by the update patch, used by the edit-path steps that insert items or upload the
     * image, including their retries.
     */
    int bouquetIdEdit=0;
    /**
     * mItemsToAdd and mItemsToUpdate are rebuilt by prepareList on each save of an opened
     * creation; mUserBouquetItems is the bouquet's full item list, read in onCreate.
     */
    UserBouquetItems mItemsToAdd;
    UserBouquetItems mItemsToUpdate;
    UserBouquetItems mUserBouquetItems;
    /**
     * Server paths returned by the image and GIF uploads, kept so that a session retry through
     * onSessionFetched can patch them again.
     */
    String sCreationPath = "";
    String sGifPath = "";
    /**
     * Price copied from the shared bouquet. The option dialog multiplies this field in edit mode;
     * elsewhere only the shown text is scaled.
     */
    int price, base_price;
    private ProgressDialog dialog;
    private static final int PERMISSION_REQUEST_CODE = 1;

  String unit = "";
   /**
    * Display label and the bouquet type value sent to the server; setData and the option dialog
    * keep the two matched.
    */
   String selected_arrangement_option = "One Side", send_selected_arrangemnet_option = "onesided";

    private Bundle data;
    private AppData appData;
    private boolean hasData;
    private boolean fromSelection;
    private boolean hasTemplate;
    private boolean toCreateGif;
    private boolean fromCreation;
    private boolean isSelectionBase;
    /**
     * Filled by getData from the bundle: a bouquet when an opened creation is shown, or a product
     * when a selection is shown.
     */
    private BouquetItem importedBouquetItem = null;
    private ProductItem importeProductItem = null;
    ArrayList<String> unitArray = new ArrayList<>();



    /**
     * Records which call to rerun when onSessionFetched fires after a session had to be fetched.
     */
    private Step step = Step.INSERT_BOUQUET;

    @Override
    public void onInternetUnavailable() {
        // This can be called off the main thread, so the progress dialog is dismissed first and
        // the view swap is posted to the UI thread.
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
        runOnUiThread(new Runnable() {
            public void run() {
                hideToolBar();
                // Replaces the whole content with the no-internet layout, so the arrangement views
                // leave the screen until a retry.
                View view = LayoutInflater.from(ArrangementActivity.this).inflate(R.layout.no_internet_layout, null, false);
                inflateContentView(view);
                TextView retry_btn = view.findViewById(R.id.retry_btn);
                retry_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry restarts this activity with the same intent, so getData and all
                        // setup run again; the zero transitions hide the restart animation.
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);
                    }
                });
                // Showing a dialog on an activity that is finishing can throw a window token
                // error, so the settings prompt is skipped in that case.
                if (!isFinishing()) {
                    createAlertDialog();

                }


            }
        });

    }

    /**
     * Builds a prompt whose single button opens the system settings screen; with no negative
     * button it closes through back or an outside touch.
     */
    private void createAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ArrangementActivity.this);
        builder.setTitle(getString(R.string.connection_unavailable_tilte));
        builder.setMessage(getString(R.string.connection_unavailable_txt));
        builder.setPositiveButton(getString(R.string.open_settings_txt), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                startActivityForResult(new Intent(android.provider.Settings.ACTION_SETTINGS), 0);

            }
        });
        builder.create().show();
    }

    /**
     * Stores the callback in the static field, replacing any earlier one.
     */
    public static void setListener(
            ArrangementActivity.BaseInterfaceOne baseInterface) {
        baseInterfaceOne = baseInterface;

    }

    /**
     * Reads the launch flags from the bundle extra "data". A missing bundle leaves every flag
     * false and both imported items null.
     */
    private void getData() {
        try {
            data = getIntent().getBundleExtra("data");
            if (data != null) {
                hasData = data.getBoolean("has_data");
                fromCreation = data.getBoolean("from_creation");
                fromSelection = data.getBoolean("from_selection");
                hasTemplate = data.getBoolean("has_template");
                toCreateGif = data.getBoolean("to_create_gif");
                isSelectionBase = data.getBoolean("is_selection_base");
                // An imported object is read only when has_data is true, and from_creation takes
                // priority over from_selection when both are set.
                if (hasData) {
                    if (fromCreation)
                    {
                        notToChangeTemplate = true;
                        importedBouquetItem = (BouquetItem) data.getSerializable("created_bouquet");
                    } else if (fromSelection) {
                        importeProductItem = (ProductItem) data.getSerializable("selection_item");
                    }

                }
            }
            System.out.println("DDDGGG GETDATA : \nHAS_DATA = " + hasData
                    + "\nFROM_SELECTION = " + fromSelection + "\nHAS_TEMPLATE = " + hasTemplate
                    + "\nTO_CREATE_GIF = " + toCreateGif + "\nSELECTION_ITEM = " + importeProductItem
                    + "\nSELECTION_ADMIN_BOUQUET = " + importedBouquetItem +
            "\nIS_SELECTION_BASE = "+isSelectionBase);
        } catch (Exception e) {
            // Any failure here, such as a cast to an unexpected serialized type, is reported, and
            // setup continues with whatever flags were read before it.
            reportException(e);
        }
    }

    /**
     * Order matters here. Injection must come before any use of restApi. getData must come before
     * setData, which reads fromCreation. prepareUnitArray must come before initViews, which reads
     * unitArray entry 0. initViews must come before setData and setGifView, which fill the bound
     * views.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        NetworkServiceGenerator.setInternetConnectionListener(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        appData = AppData.getInstance();
        getData();
        prepareUnitArray();
        initViews();
        setTitle(getString(R.string.my_arrangement));
        setRightNavText(getString(R.string.save));
        setLeftNav(R.drawable.back_dark);
        mCustomProgressDialog = new CustomProgressDialog(this);


        // Price is copied out before setData, which shows it scaled by the option factor.
        price = appData.userBouquet.getPrice();

        setData();

        setGifView();

        setHeaderOnClick(v -> onBackPressed());
        // Reference to the shared item list that the save chain reads; the list itself lives in
        // AppData, so edits made elsewhere are visible here.
        mUserBouquetItems = appData.userBouquet.getItems();
        // The header save goes home after saving. Storage permission is requested at runtime only
        // on Android 6.0 and above, and a grant resumes the save in onRequestPermissionsResult.
        setHeaderrightTextOnClick(v -> {
            fromHeaderText = true;
            goToCart = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkPermission()) {
                    saveAndUpload();
                } else {
                    requestPermission();
                }
            } else {
                saveAndUpload();
            }
        });
    }

    /**
     * With Constant.dontCreateGif set, the GIF button shows only when a GIF path is already
     * stored. Otherwise it shows only when Constant.availableRamSize exceeds 180 and
     * Constant.availableMemorySize exceeds 150.
     */
    private void setGifView() {
        if (Constant.dontCreateGif) {
            if (appData.userBouquet.getGifPath() != null && !appData.userBouquet.getGifPath().equalsIgnoreCase("")) {
                viewHolder.gif_view.setVisibility(View.VISIBLE);
            } else {
                viewHolder.gif_view.setVisibility(View.GONE);
            }
        } else {
            if (Constant.availableRamSize > 180 && Constant.availableMemorySize > 150) {
                viewHolder.gif_view.setVisibility(View.VISIBLE);
            } else {
                viewHolder.gif_view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Entry 0 is inches and entry 1 is feet; initViews and setData use these positions directly.
     */
    private void prepareUnitArray() {
        unitArray.add("inches");
        unitArray.add("feet");
    }

    private boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Only the first grant result is checked, since only one permission is requested; a denial
     * leaves the screen as it is, with no message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            int index = 0;
            if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                saveAndUpload();
            }
        }
    }

    /**
     * An opened creation takes the patch path after its items are split; anything else is posted
     * as a new bouquet.
     */
    public void saveAndUpload() {
        if (fromCreation) {
            mItemsToAdd = new UserBouquetItems();
            mItemsToUpdate = new UserBouquetItems();
            prepareList();
            onUpdateBouquet();
        } else {
            onSaveBouquet();
        }
    }

    /**
     * Items whose db id is -1 are posted later as new rows; every other item is patched. For items
     * with ids -1, 7 and -1 this gives two to add and one to update.
     */
    private void prepareList() {
        for (int i = 0; i < mUserBouquetItems.size(); i++) {


            if (mUserBouquetItems.get(i).getDbItemId() == -1) {
                mItemsToAdd.add(mUserBouquetItems.get(i));

            } else {

                mItemsToUpdate.add(mUserBouquetItems.get(i));
            }
        }
        int sizeToAdd = mItemsToAdd.size();
        int sizeToUpdate = mItemsToUpdate.size();
        System.out.println("ArrangementActivity.prepareList sizeToAdd = "+sizeToAdd) ;
        System.out.println("ArrangementActivity.prepareList sizeToUpdate = "+sizeToUpdate) ;
    }

    /**
     * Resumes the chain at the recorded step once a session exists, and each case runs only if the
     * preference now reports a login. Steps that need a bouquet id read it from bouquetItems entry
     * 0, so they rely on an earlier step having filled that list.
     */
    @Override
    public void onSessionFetched() {
        super.onSessionFetched();
        switch (step) {
            case INSERT_BOUQUET:
                if (localPreference.isLoggedIn())
                    onSaveBouquet();
                break;

            case INSERT_BOUQUET_ITEM:
                if (localPreference.isLoggedIn()) {
                    insertBouquetItems(bouquetItems.get(0).getBouquetid());
                }
                break;

            case INSERT_BOUQUET_EDIT_ITEM:
                if (localPreference.isLoggedIn()) {
                    // The edit insert uses bouquetIdEdit, which was set when the update patch
                    // succeeded.
                    insertBouquetEditItems(bouquetIdEdit);
                }
                break;


            case SENDCREATIONIMAGE:
                if (localPreference.isLoggedIn()) {
                    sendCreationImageToServer(bouquetItems.get(0).getBouquetid());
                }
                break;

            case UPDATEPATH:
                if (localPreference.isLoggedIn()) {
                    updatePathToDB(bouquetItems.get(0).getBouquetid(), sCreationPath);
                }
                break;

            case UPDATE_BOUQUET:
                if (localPreference.isLoggedIn())
                    onUpdateBouquet();
                break;


            case UPDATEBOUETITEM:
                if (localPreference.isLoggedIn())
                    updateBouquetItems(bouquetItems.get(0).getBouquetid());
                break;

            case DELETEBOUQUETITEM:
                if (localPreference.isLoggedIn())
                    deleteBouquetItems();
                break;


            case SENDGIFIMAGE:
                if (localPreference.isLoggedIn()) {
                    uploadGifFile();
                }
                break;

            case UPDATEGIFPATH:
                if (localPreference.isLoggedIn()) {
                    updateGifPathToDB(bouquetItems.get(0).getBouquetid(), sGifPath);
                }
                break;
        }
    }


    /**
     * Checks name and height, parses the shown price and posts a new bouquet row; on success the
     * chain continues with insertBouquetItems.
     */
    final void onSaveBouquet() {

        // An empty name or height stops the save with a message before any network or session work
        // starts.
        if (TextUtils.isEmpty(viewHolder.et_arrangement.getText().toString())) {
            showSnack(R.string.blank_arr_name, true);
            return;
        } else if (TextUtils.isEmpty(viewHolder.et_bouquet_height.getText().toString())) {
            showSnack(R.string.bouquet_height, true);
            return;
        }
        // Without a login the step is recorded and the save restarts from onSessionFetched;
        // getSession gets no callback here.
        if (!localPreference.isLoggedIn()) {
            step = Step.INSERT_BOUQUET;
            sessionController.getSession(null);
            return;
        }

        // The price is parsed back from the shown text, which is "₹ " followed by a double. For "₹
        // 300.0", the digits start at index 2 and the dot is at index 5, so "300" is taken. The
        // text must keep that two-character prefix and a decimal point.
        String formatPrice = viewHolder.et_totalPrice.getText().toString();
        String  format =  formatPrice.substring(2,formatPrice.indexOf(".")).trim();
        System.out.println("format prrr"+format);

        // The parsed price is written back to the shared bouquet before the request, so the stored
        // price reflects the chosen option.
        appData.userBouquet.setPrice(Integer.parseInt(format));
        System.out.println("ArrangementActivity.onSaveBouquet PRICE = "+Integer.parseInt(format));

        // Writes the bouquet bitmap to the cache before the chain reaches
        // sendCreationImageToServer, which uploads the file at PicUtil.getFinalPath().
        PicUtil.saveToCacheFile(appData.userBouquet.getmBitmap());

        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();
        Integer isAdmin = localPreference.user.getIsadmin();
        System.out.println("sending bouquet type>>>> "+selected_arrangement_option);
        String templateImage = appData.userBouquet.getTemplateImage();
        // Height is sent as the value, a space and the unit, such as "12 inches", which is the
        // form setData later splits. A null template image is sent as an empty string.
        restApi.postTableRequest(localPreference.user.getSessionToken(),
                "YOUR_APP_KEY", "bouquet", new RequestObject<>(new BouquetItem(viewHolder.et_arrangement.getText().toString()
                        ,"","","",Integer.parseInt(format)
                        , Constant.isDeleted, (templateImage == null ? "" : templateImage)
                        , appData.userBouquet.getTemplateId(), viewHolder.et_bouquet_height.getText().toString() + " " + viewHolder.tv_unit.getText().toString(), isAdmin,send_selected_arrangemnet_option)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // The request runs on an io thread and this callback on the main thread. A
                    // session error fetches a new session and reruns this whole method through the
                    // callback, which repeats validation and price parsing.
                    if (sessionController.checkSessionError(response)) {
                        step = Step.INSERT_BOUQUET;
                        sessionController.getSession(ArrangementActivity.this::onSaveBouquet);
                    } else {

                        // On 200 the body is parsed into BouquetItems, and entry 0's id is used
                        // for the item insert; a parse failure is only printed.
                        if (response.code() == 200) {
                            try {
                                ResponseObject<BouquetItems> object = new ResponseObject<>();
                                object.parseApiData(response.body(), BouquetItems.class);
                                System.out.println(object.getModel());
                                bouquetItems = object.getModel();
                                insertBouquetItems(bouquetItems.get(0).getBouquetid());


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                    mCustomProgressDialog.dismiss();
                                // Dismisses progress and shows the server's error message; if the
                                // error body cannot be parsed, only the stack trace is printed.
                                showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.i("", response.message());
                        }
                    }
                }, e -> {
                    // A transport or stream failure ends the save with a generic error message.
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                        mCustomProgressDialog.dismiss();
                    showSnack("Error", true);
                }, () -> {

                });
    }

    /**
     * Posts one bouquetitem row for each entry of the full item list under the new bouquet id;
     * success moves on to uploading the creation image.
     */
    final void insertBouquetItems(int bouquetId) {
        if (!localPreference.isLoggedIn()) {
            step = Step.INSERT_BOUQUET_ITEM;
            sessionController.getSession(null);
            return;
        }
        BoquetListSubItem boquetListSubItem = new BoquetListSubItem();
        int size = mUserBouquetItems.size();
        System.out.println("ArrangementActivity.insertBouquetItems mUserBouquetItems = "+size);
        for (int i = 0; i < mUserBouquetItems.size(); i++) {


            // Quantity is looked up by product id across the list, so rows that share a product id
            // carry the same quantity, alongside their own position and cell.
            boquetListSubItem.add(new BouquetRequesSubtItem(
                    mUserBouquetItems.get(i).getUnitPrice(),
                    bouquetId,
                    mUserBouquetItems.get(i).getProductId(),
                    mUserBouquetItems.getQuantity(mUserBouquetItems.get(i).getProductId()),
                    mUserBouquetItems.get(i).getPositionX(),
                    mUserBouquetItems.get(i).getPositionY(),
                    mUserBouquetItems.get(i).getCellId()

            ));
        }
        restApi.postTableRequest(localPreference.user.getSessionToken(),
                "YOUR_APP_KEY", "bouquetitem",
                new RequestObject<>(boquetListSubItem))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // The body is read as a string here only for logging; the success check below
                    // uses just the status code.
                    if (response.body() != null) Log.i("", response.body().string());
                    if (sessionController.checkSessionError(response)) {
                        step = Step.INSERT_BOUQUET_ITEM;
                        sessionController.getSession(() -> insertBouquetItems(bouquetId));
                    } else {


                        if (response.code() == 200) {
                            // Uses the id from bouquetItems entry 0, which onSaveBouquet set to
                            // the same value that was passed in.
                            sendCreationImageToServer(bouquetItems.get(0).getBouquetid());

                        } else {
                            try {
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                    mCustomProgressDialog.dismiss();
                                showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.i("", response.message());
                        }
                    }
                }, e -> {

                }, () -> {

                });
    }


    /**
     * Uploads the cached bouquet image to the creation_images target, then patches the returned
     * path onto the bouquet.
     */
    final void sendCreationImageToServer(int bouquetId) {
        if (!localPreference.isLoggedIn()) {
            step = Step.SENDCREATIONIMAGE;
            sessionController.getSession(null);
            return;
        }

        File file = new File(PicUtil.getFinalPath());
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();

        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        restApi.uploadFile(localPreference.user.getSessionToken(),
                "YOUR_APP_KEY", "creation_images",
                body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
            ResponseBody body1 = response.body();
            ResponseBody errorBody = response.errorBody();

            // Session retry repeats the upload with the same bouquet id.
            if (sessionController.checkSessionError(response)) {
                step = Step.SENDCREATIONIMAGE;
                sessionController.getSession(() -> sendCreationImageToServer(bouquetId));
            } else {

                // A body means success. The saved path is read from the first object in the
                // response's resource array and kept in sCreationPath, so a later retry of the
                // patch can reuse it.
                if (body1 != null) {


                    sCreationPath = new JSONObject(response.body().string()).getJSONArray(Constant.Resource).getJSONObject(0).getString(Constant.ImageSavedPath);
                    updatePathToDB(bouquetId, sCreationPath);
                } else {
                    try {
                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                            mCustomProgressDialog.dismiss();
                        showSnack(new ErrorResponseObject().parseErrorData(errorBody).getError().getMessage(), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i("", response.message());
                }
            }

        }, e -> {
            // A network failure dismisses progress without showing a message.
            if (mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.dismiss();
            }

        }, () -> {

        });


    }


    /**
     * Patches the uploaded image path onto the bouquet. It then copies the returned sub items and
     * product item onto bouquetItems entry 0, which showSnack later passes to the cart or design
     * screen.
     */
    final void updatePathToDB(int bouquetId, String creationPath) {
        if (!localPreference.isLoggedIn()) {
            step = Step.UPDATEPATH;
            sessionController.getSession(null);
            return;
        }


        restApi.patchTableRequest(localPreference.user.getSessionToken(),
                "YOUR_APP_KEY", "bouquet",
                new RequestObject<>(new UpdateCreationModel(creationPath,

                        bouquetId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
            if (sessionController.checkSessionError(response)) {
                step = Step.UPDATEPATH;
                sessionController.getSession(() -> updatePathToDB(bouquetId, creationPath));
            } else {

                if (response.code() == 200) {

                    BouquetItemPosts object1 = new BouquetItemPosts();
                    ResponseObject<BouquetItemPosts> object = new ResponseObject<>();
                    object.parseApiData(response.body(), BouquetItemPosts.class);
                    System.out.println(object.getModel());
                    object1 = object.getModel();
                    bouquetItems.get(0).setBouquetSubItems(object1.get(0).getBouquetSubItems());
                    bouquetItems.get(0).setBouquetProductItem(object1.get(0).getBouquetProductItem());
                    // A stored GIF path leads to a GIF upload only when a new bouquet is saved;
                    // for an opened creation, or when no GIF exists, the chain ends here with
                    // showSnack.
                    if (!fromCreation && appData.userBouquet.getGifPath() != null && !appData.userBouquet.getGifPath().equalsIgnoreCase("")) {
                        uploadGifFile();
                    } else {
                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                            mCustomProgressDialog.dismiss();

                        showSnack();
                    }

                } else {
                    // A non-200 response first shows a generic error, then replaces it with the
                    // server's message when the error body parses.
                    showSnack("Error", true);
                    try {

                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                            mCustomProgressDialog.dismiss();
                        showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i("", response.message());
                }
            }
            System.out.print(response.message());
        }, e -> {
            if (mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.dismiss();
            }

        }, () -> {

        });
    }


    /**
     * Uploads the GIF whose path createGif stored on the shared bouquet to the gif_image target,
     * then patches the returned path through updateGifPathToDB.
     */
    final void uploadGifFile() {

        if (!localPreference.isLoggedIn()) {
            step = Step.SENDGIFIMAGE;
            sessionController.getSession(null);
            return;
        }

        File file = new File(AppData.getInstance().userBouquet.getGifPath());
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();
        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);

        restApi.uploadFile(localPreference.user.getSessionToken(),
                "YOUR_APP_KEY", "gif_image",
                body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
            ResponseBody body1 = response.body();
            ResponseBody errorBody = response.errorBody();

            if (sessionController.checkSessionError(response)) {
                step = Step.SENDGIFIMAGE;
                // After a session error the whole upload runs again, reading the GIF path afresh.
                sessionController.getSession(() -> uploadGifFile());
            } else {

                if (body1 != null) {
                    // The response has the same shape as the creation image upload: the first
                    // resource entry and its saved-path key.
                    sGifPath = new JSONObject(response.body().string()).getJSONArray(Constant.Resource).getJSONObject(0).getString(Constant.ImageSavedPath);
                    updateGifPathToDB(bouquetItems.get(0).getBouquetid(), sGifPath);
                } else {
                    try {
                            if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                mCustomProgressDialog.dismiss();

                        showSnack(new ErrorResponseObject().parseErrorData(errorBody).getError().getMessage(), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i("", response.message());
                }
            }

        }, e -> {
            if (mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.dismiss();
            }

        }, () -> {

        });

    }


    /**
     * Last step of the GIF branch: patches the GIF path onto the bouquet and, on 200, finishes
     * through showSnack.
     */
    final void updateGifPathToDB(int bouquetId, String creationPath) {
        if (!localPreference.isLoggedIn()) {
            step = Step.UPDATEGIFPATH;
            sessionController.getSession(null);
            return;
        }


        restApi.patchTableRequest(localPreference.user.getSessionToken(),
                "YOUR_APP_KEY", "bouquet",
                new RequestObject<>(new UpdateCreationGifModel(creationPath,

                        bouquetId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
            if (sessionController.checkSessionError(response)) {
                step = Step.UPDATEGIFPATH;
                sessionController.getSession(() -> updateGifPathToDB(bouquetId, creationPath));
            } else {

                if (response.code() == 200) {
                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                        mCustomProgressDialog.dismiss();
                    showSnack();
                } else {
                    showSnack("Error", true);
                    try {

                        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                            mCustomProgressDialog.dismiss();
                        showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Log.i("", response.message());
                }
            }
            System.out.print(response.message());
        }, e -> {
            if (mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.dismiss();
            }

        }, () -> {

        });
    }


    /**
     * Uses the same validation, price parsing and cache write as onSaveBouquet. It then patches
     * the existing bouquet by the shared bouquet's id and branches into item updates, deletions or
     * inserts.
     */
    final void onUpdateBouquet() {

        if (TextUtils.isEmpty(viewHolder.et_arrangement.getText().toString())) {
            showSnack(R.string.blank_arr_name, true);
            return;
        } else if (TextUtils.isEmpty(viewHolder.et_bouquet_height.getText().toString())) {
            showSnack(R.string.bouquet_height, true);
            return;
        }
        if (!localPreference.isLoggedIn()) {
            step = Step.UPDATE_BOUQUET;
            sessionController.getSession(null);
            return;
        }
        String formatPrice = viewHolder.et_totalPrice.getText().toString();
        String  format =  formatPrice.substring(2,formatPrice.indexOf(".")).trim();
        System.out.println("format prrr"+format);
        appData.userBouquet.setPrice(Integer.parseInt(format));

        PicUtil.saveToCacheFile(appData.userBouquet.getmBitmap());
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();
        Integer isAdmin= localPreference.user.getIsadmin();
        // The patch sends the current option as the bouquet type and the height as value and unit,
        // just as the insert does.
        restApi.patchTableRequest(localPreference.user.getSessionToken(),
                "YOUR_APP_KEY", "bouquet",
                new RequestObject<>(new BouquetItem(appData.userBouquet.getId(),viewHolder.et_arrangement.getText().toString()
                        ,"","","",Integer.parseInt(format), Constant.isDeleted, appData.userBouquet.getTemplateImage(), appData.userBouquet.getTemplateId(), viewHolder.et_bouquet_height.getText().toString() + " " + viewHolder.tv_unit.getText().toString(), isAdmin,send_selected_arrangemnet_option)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (sessionController.checkSessionError(response)) {
                        step = Step.UPDATE_BOUQUET;
                        sessionController.getSession(ArrangementActivity.this::onUpdateBouquet);
                    } else {

                        if (response.code() == 200) {
                            try {
                                ResponseObject<BouquetItems> object = new ResponseObject<>();
                                object.parseApiData(response.body(), BouquetItems.class);
                                System.out.println(object.getModel());
                                bouquetItems = object.getModel();
                                // Kept so that the edit steps that follow, including their
                                // retries, use the id this patch returned.
                                bouquetIdEdit = bouquetItems.get(0).getBouquetid();
                               // When no stored items changed, the item patch is skipped and the
                               // chain goes to deleting removed items, or else to inserting new items.
                               if(mItemsToUpdate!=null&& mItemsToUpdate.size()>0) {
                                   updateBouquetItems(bouquetItems.get(0).getBouquetid());
                               }else if(Constant.mDeletedItems!=null&&Constant.mDeletedItems.size()>0) {
                                   deleteBouquetItems();
                               }else insertBouquetEditItems(bouquetItems.get(0).getBouquetid());

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {

                            try {

                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                    mCustomProgressDialog.dismiss();
                                showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.i("", response.message());
                        }
                    }

                }, e -> {

                }, () -> {

                });
    }

    /**
     * Patches each kept item by its db id. On success, pending deletions run first if there are
     * any, then inserts if there are new items, otherwise the image upload.
     */
    final void updateBouquetItems(int bouquetId) {
        if (!localPreference.isLoggedIn()) {
            step = Step.UPDATEBOUETITEM;

            sessionController.getSession(null);
            return;
        }
        BoquetListSubItem boquetListSubItem = new BoquetListSubItem();
        for (int i = 0; i < mItemsToUpdate.size(); i++) {


            // Unlike insert rows, these rows carry the db id as their first argument; that is the
            // value prepareList uses to tell stored items from new ones.
            boquetListSubItem.add(new BouquetRequesSubtItem(
                    mItemsToUpdate.get(i).getDbItemId(),
                    mItemsToUpdate.get(i).getUnitPrice(),
                    bouquetId,
                    mItemsToUpdate.get(i).getProductId(),
                    mItemsToUpdate.getQuantity(mItemsToUpdate.get(i).getProductId()),
                    mItemsToUpdate.get(i).getPositionX(),
                    mItemsToUpdate.get(i).getPositionY(),
                    mItemsToUpdate.get(i).getCellId()

            ));
        }


        restApi.patchTableRequest(localPreference.user.getSessionToken(),
                "YOUR_APP_KEY", "bouquetitem",
                new RequestObject<>(boquetListSubItem))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.body() != null) Log.i("", response.body().string());
                    if (sessionController.checkSessionError(response)) {
                        step = Step.UPDATEBOUETITEM;
                        sessionController.getSession(() -> updateBouquetItems(bouquetId));
                    } else {

                        if (response.code() == 200) {
                              // After the patch the order is delete, then insert, then image
                              // upload, each chosen only when its list is non-empty;
                              // deleteBouquetItems itself continues to the insert.
                              if(Constant.mDeletedItems!=null&&Constant.mDeletedItems.size()>0) {
                                  deleteBouquetItems();
                              }else
                            if(mItemsToAdd!=null&& mItemsToAdd.size()>0) {
                                insertBouquetEditItems(bouquetIdEdit);
                            }else
                            sendCreationImageToServer(bouquetIdEdit);
                        } else {
                            try {
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                    mCustomProgressDialog.dismiss();
                                showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.i("", response.message());
                        }
                    }
                }, e -> {

                }, () -> {

                });
    }

    /**
     * Posts only the new items of an opened creation under the given bouquet id, then uploads the
     * creation image.
     */
    @SuppressLint("CheckResult")
    final void insertBouquetEditItems(int bouquetId) {
        if (!localPreference.isLoggedIn()) {
            step=Step.INSERT_BOUQUET_EDIT_ITEM;
            sessionController.getSession(null);
            return;
        }
        BoquetListSubItem boquetListSubItem = new BoquetListSubItem();
        for (int i = 0; i < mItemsToAdd.size(); i++) {
            boquetListSubItem.add(new BouquetRequesSubtItem(
                    mItemsToAdd.get(i).getUnitPrice(),
                    bouquetId,
                    mItemsToAdd.get(i).getProductId(),
                    mItemsToAdd.getQuantity(mItemsToAdd.get(i).getProductId()),
                    mItemsToAdd.get(i).getPositionX(),
                    mItemsToAdd.get(i).getPositionY(),
                    mItemsToAdd.get(i).getCellId()
            ));
        }

        restApi.postTableRequest(localPreference.user.getSessionToken(),
                "YOUR_APP_KEY", "bouquetitem",
                new RequestObject<>(boquetListSubItem))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.body() != null) Log.i("", response.body().string());
                    if (sessionController.checkSessionError(response)) {
                        step = Step.INSERT_BOUQUET_ITEM;
                        sessionController.getSession(() -> insertBouquetEditItems(bouquetId));
                    } else {

                        if (response.code() == 200) {
                            sendCreationImageToServer(bouquetItems.get(0).getBouquetid());
                        } else {
                            try {
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                    mCustomProgressDialog.dismiss();
                                showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.i("", response.message());
                        }
                    }
                }, e -> {

                }, () -> {

                });
    }


    /**
     * Builds the GIF frame list off the main thread. With more than twenty stored paths, the first
     * path is kept, the last is set aside, both are removed from the shared list and eighteen
     * random middle frames are picked; otherwise every path after the first is decoded.
     */
    private void getBitmap() {

        Observable.create(new ObservableOnSubscribe<Object>() {//will run the code in background thread
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                try {
                    // The two removals change the shared path list in AppData, so any later pass
                    // sees it two entries shorter.
                    if (AppData.getInstance().userBouquet.getGifImagePaths().size() > 20) {
                        String starttitem = AppData.getInstance().userBouquet.getGifImagePaths().get(0);
                        imageList.add(starttitem);
                         lastImageItem = AppData.getInstance().userBouquet.getGifImagePaths().get(AppData.getInstance().userBouquet.getGifImagePaths().size() - 1);
                        AppData.getInstance().userBouquet.getGifImagePaths().remove(0);
                        AppData.getInstance().userBouquet.getGifImagePaths().remove(AppData.getInstance().userBouquet.getGifImagePaths().size() - 1);
                        // The resulting list is the first frame, eighteen picks and the last
                        // frame, twenty paths in all, which are then decoded and encoded.
                        ArrayList<String> imageitemArray = getRandomImageIndex(AppData.getInstance().userBouquet.getGifImagePaths().size());
                        prepareImageListWhenImageGreaterThanTwenty(imageitemArray);
                    } else {
                        prepareImageList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors go to the emitter. Since nothing is emitted, the decoding and the GIF
                    // write both happen on the io thread inside subscribe.
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    // picks one random frame out of each of 18 groups and appends them, then the last frame, to imageList
    private ArrayList<String> getRandomImageIndex(int size) {
        try {
            int minValue = 1;
            int groupNo = 18;
            // Splits the remaining paths into 18 groups of size / 18 paths each, with the
            // remainder added to the last group. For size 40, intervalSpace is 2 and
            // remainingSpace is 4.
            int intervalSpace = size / groupNo;
            int remainingSpace = size % groupNo;
            for (int i = 1; i <= groupNo; i++) {

                // The last group takes this branch only when size does not divide by 18. Otherwise
                // it uses the general range, which for size 36 is nextInt(1) + 35, giving index
                // 35.
                if (i == groupNo && remainingSpace > 0) {
                    Random random = new Random();


                    // In the last group the range starts at the minValue left by group 17 and
                    // spans remainingSpace + 1 values, never past the end of the list. For size
                    // 40 that is nextInt(5) + 35, so 35..39.
                    int randomNo = random.nextInt(Math.min(remainingSpace + 1, size - minValue)) + minValue;
                    imageList.add(AppData.getInstance().userBouquet.getGifImagePaths().get(randomNo));
                    minValue = groupNo * intervalSpace + 1;
                } else {
                    Random random = new Random();
                    // Group i picks from minValue through i * intervalSpace, capped at size - 1.
                    // For size 40, group 1 gives nextInt(2) + 1, so index 1 or 2, and group 2
                    // gives index 3 or 4.
                    int randomNo = random.nextInt(Math.min(i * intervalSpace, size - 1) + 1 - minValue) + minValue;
                    imageList.add(AppData.getInstance().userBouquet.getGifImagePaths().get(randomNo));
                    // The next group starts just past this group's upper bound, so groups never
                    // overlap and the picks come out in rising order.
                    minValue = (i * intervalSpace) + 1;
                }
            }
        } catch (Exception e) {
            // An exception stops the picking early, but the last frame is still appended below.
            e.printStackTrace();
        }
        imageList.add(lastImageItem);
        return imageList;
    }


    /**
     * Sends a delete on bouquetitem with one row for each item in the static
     * Constant.mDeletedItems list, under the bouquet id from entry 0. Success empties that list
     * and continues to inserts or the image upload.
     */
    final void deleteBouquetItems() {
        if (!localPreference.isLoggedIn()) {
            step = Step.DELETEBOUQUETITEM;
            sessionController.getSession(null);
            return;
        }

        BoquetListSubItem boquetListSubItem = new BoquetListSubItem();
        for (int i = 0; i < Constant.mDeletedItems.size(); i++) {


            boquetListSubItem.add(new BouquetRequesSubtItem(
                    Constant.mDeletedItems.get(i).getDbItemId(),
                    Constant.mDeletedItems.get(i).getUnitPrice(),
                    bouquetItems.get(0).getBouquetid(),
                    Constant.mDeletedItems.get(i).getProductId(),
                    Constant.mDeletedItems.getQuantity(Constant.mDeletedItems.get(i).getProductId()),
                    Constant.mDeletedItems.get(i).getPositionX(),
                    Constant.mDeletedItems.get(i).getPositionY(),
                    Constant.mDeletedItems.get(i).getCellId()
            ));
        }


        restApi.deleteTableRequest(localPreference.user.getSessionToken(),
                "YOUR_APP_KEY", "bouquetitem",
                new RequestObject(boquetListSubItem))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.body() != null) Log.i("", response.body().string());
                    if (sessionController.checkSessionError(response)) {
                        step = Step.DELETEBOUQUETITEM;
                        sessionController.getSession(ArrangementActivity.this::deleteBouquetItems);
                    } else {

                        if (response.code() == 200) {
                            // Replacing the static list keeps the same rows from being deleted
                            // again on a later save.
                            Constant.mDeletedItems = new UserBouquetItems();
                            if(mItemsToAdd!=null&& mItemsToAdd.size()>0) {
                                insertBouquetEditItems(bouquetIdEdit);
                            }else
                                sendCreationImageToServer(bouquetIdEdit);
                        } else {
                            try {
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                    mCustomProgressDialog.dismiss();
                                showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.i("", response.message());
                        }
                    }
                }, e -> {

                }, () -> {

                });
    }

    /**
     * Ends a successful save. It resets Constant.dontCreateGif, shows an updated or added message
     * depending on hasData, and 500 ms later releases the shared bouquet and navigates.
     */
    private void showSnack() {
        Constant.dontCreateGif = false;
        if (hasData) {
            showSnack(R.string.update_creation, false);
        } else {
            showSnack(R.string.added_to_creation, false);
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Runs after the delay so the message shows first. The destination is home for
                // header saves, the cart for the cart button, and otherwise the design screen.
                new ScreenshotHandler().finish();
                if (fromHeaderText) {
                    appData.releaseUserBouquet();
                    navigationHelper.finish(ArrangementActivity.this);
                    // Clear-top plus the extra tells the home screen that it was reached from a
                    // saved arrangement.
                    Intent intent = new Intent(ArrangementActivity.this, HomeActivity.class);
                    intent.putExtra("fromSaveArrangement", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide_right_out);
                } else if (goToCart) {
                    Constant.isAdminGeneratedBouquet = false;
                    // The uploaded image path becomes the display image of the cart entry, which
                    // goes out on the event bus before the shared bouquet is released.
                    bouquetItems.get(0).setDisplayimage(sCreationPath);

                    addTocart(new CartItem(bouquetItems.get(0), null));

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromArrangement", true);
                    appData.releaseUserBouquet();
                    navigationHelper.navigate(ArrangementActivity.this, CartListActivity.class, true, bundle);
                } else {
                    appData.releaseUserBouquet();
                    bouquetItems.get(0).setDisplayimage(sCreationPath);
                    // The design data has an empty name and empty images and links to the saved
                    // bouquet and its user; the static flags mark a new design for an arrangement.
                    DesignData designData = new DesignData();
                    designData.setDesignname("");
                    designData.setDesignimage("");
                    designData.setBackgroundimage("");
                    designData.setBouquetidfk(bouquetItems.get(0).getBouquetid());
                    designData.setUseridfk(bouquetItems.get(0).getUseridfk());
                    designData.setBouquet_by_bouquetidfk(bouquetItems.get(0));
                    Constant.MYARRANGEMENT = true;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("DESIGNDATA", designData);
                    Constant.isEditDesign = false;
                    Constant.isEditSelection = false;
                    Constant.isContainer = false;
                    navigationHelper.navigate(ArrangementActivity.this, DesignActivity.class, true, bundle);
                }

            }
        }, 500);

    }

    /**
     * Posts the item on the Otto bus, so the cart add is done by whichever subscriber is
     * registered.
     */
    private void addTocart(CartItem post) {
        bus.post(post);
    }

    /**
     * Fills the views from the shared bouquet. The option factor applies only to an opened
     * creation, so a new bouquet shows the base price with the one-side default.
     */
    private void setData() {
        // A non-empty stored bouquet type replaces the default "onesided" value.
        if (!appData.userBouquet.getBouquettype().isEmpty()){
            send_selected_arrangemnet_option =appData.userBouquet.getBouquettype();
        }
        System.out.println();
        double factor = 1.0;
        // Duplicate doubles the price, designer multiplies it by 1.5, and any other type counts as
        // one side. For a price of 201 as designer the text becomes "₹ 301.5", which the save
        // later parses as 301.
        if (fromCreation && !send_selected_arrangemnet_option.isEmpty()) {
                    if (send_selected_arrangemnet_option.equalsIgnoreCase("duplicate")) {
                        factor = 2;
                        System.out.println("match with duplicate");
                        viewHolder.arrangement_option.setText(getString(R.string.duplicate_round));
                        selected_arrangement_option = viewHolder.arrangement_option.getText().toString();

                    }else if (send_selected_arrangemnet_option.equalsIgnoreCase("designer")) {
                        factor = 1.5;
                        System.out.println("match with designer");
                        viewHolder.arrangement_option.setText(getString(R.string.designer_round));
                        selected_arrangement_option = viewHolder.arrangement_option.getText().toString();

                    }

                   else if (send_selected_arrangemnet_option.equalsIgnoreCase("onesided")) {
                        System.out.println("match with one sided");
                        viewHolder.arrangement_option.setText(getString(R.string.one_side));
                        selected_arrangement_option = viewHolder.arrangement_option.getText().toString();

                    }
                    else {
                        System.out.println("match with one sided");
                        viewHolder.arrangement_option.setText(getString(R.string.one_side));
                        selected_arrangement_option = viewHolder.arrangement_option.getText().toString();

                    }

        }
        System.out.println("maoin ff"+appData.userBouquet.getPrice());
        // Joining the double into the text adds a decimal point, as in "₹ 300.0", and the price
        // parsing in the save methods depends on it.
        viewHolder.et_totalPrice.setText("₹ " + price * factor);
        viewHolder.et_arrangement.setText(appData.userBouquet.getName());
        viewHolder.bouquet_images.setImageBitmap(appData.userBouquet.getmBitmap());
        // The stored height is split on the space into value and unit, as in "12 inches"; any unit
        // other than inches is shown as feet.
        if (appData.userBouquet.getBouquetHeight() != null && !appData.userBouquet.getBouquetHeight().equalsIgnoreCase("")) {
            String[] splitHeight = appData.userBouquet.getBouquetHeight().split(" ");
            viewHolder.et_bouquet_height.setText(splitHeight[0]);
            if (splitHeight[1].equalsIgnoreCase("inches")) {
                viewHolder.tv_unit.setText(unitArray.get(0));
            } else {
                viewHolder.tv_unit.setText(unitArray.get(1));
            }
        }
    }

    /**
     * Inflates the layout, binds the views and wires the click handlers; the price and option
     * handlers read and write the same fields the save methods use.
     */
    private void initViews() {
        View view = LayoutInflater.from(this).inflate(R.layout.arrangement_one, null, false);
        inflateContentView(view);
        viewHolder = new ArrangementActivity.ViewHolder(view);


        // Navigation runs in the ripple-complete listener that the click installs, so it follows
        // the ripple animation. The static flag tells the bouquet list that a bouquet is being
        // built.
        viewHolder.view_details_ripple.setOnClickListener(view1 -> viewHolder.view_details_ripple.setOnRippleCompleteListener(rippleView -> {
            Constant.createBouquet = true;
            navigationHelper.navigateOnly(ArrangementActivity.this, BouquetListActivity.class);


        }));


        // Defaults to inches; setData may override this from the stored height.
        viewHolder.tv_unit.setText(unitArray.get(0));
        unit = unitArray.get(0);
        // The picked unit is shown and kept in unit; an empty entry is ignored.
        viewHolder.tv_unit.setOnClickListener(view12 -> new DropDownDialog(ArrangementActivity.this, getString(R.string.select_unit), unitArray, new DropDownDialog.onSpinClick() {
            public void spinClicked(int pos) {
                String item = unitArray.get(pos);
                if (TextUtils.isEmpty(item)) {
                    return;
                }
                viewHolder.tv_unit.setText(item);
                unit = item;

            }
        }));

        viewHolder.gif_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A GIF is built only when creation is on and no Constant.gifUri exists yet;
                // otherwise the tap goes straight to sharing. When there are no stored frames, the
                // tap does nothing.
                if (Constant.dontCreateGif) {
                    navigationHelper.navigateOnly(ArrangementActivity.this, ShareActivity.class);
                } else {
                    if (Constant.gifUri == null) {

                        if (AppData.getInstance().userBouquet.getGifImagePaths().size() == 0) {
                            return;
                        }
                        mCustomProgressDialog.show();
                        getBitmap();
                    } else {
                        navigationHelper.navigateOnly(ArrangementActivity.this, ShareActivity.class);
                    }

                }

            }
        });


        // The cart button saves and then goes to the cart, with the same permission handling as
        // the header save.
        viewHolder.cart_btn_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.cart_btn_ripple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                    @Override
                    public void onComplete(RippleView rippleView) {
                        fromHeaderText = false;
                        goToCart = true;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkPermission()) {
                                saveAndUpload();
                            } else {
                                requestPermission();
                            }
                        } else {
                            saveAndUpload();
                        }
                    }
                });
            }
        });

        // Save and proceed clears both flags, so showSnack opens the design screen.
        viewHolder.save_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fromHeaderText = false;
                goToCart = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkPermission()) {
                        saveAndUpload();
                    } else {
                        requestPermission();
                    }
                } else {
                    saveAndUpload();
                }

            }
        });


        // Shows a breakdown with a flat 10% discount: for 350, the discount is 35.0 and the total
        // 315.0.
        viewHolder.info_arrangement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(ArrangementActivity.this);
                View view_tax = getLayoutInflater().inflate(R.layout.info_tax_dialog_layout, null);

                final TextView item_total = view_tax.findViewById(R.id.item_total);

                final ImageView imgvw_cross_dialog = view_tax.findViewById(R.id.imgvw_cross_dialog);
                final TextView tv_discount = view_tax.findViewById(R.id.tv_discount_dialog);
                final TextView tv_total_amt = view_tax.findViewById(R.id.tv_total_amt_dialog);
                final TextView tv_round_off = view_tax.findViewById(R.id.tv_round_off_dialog);
                final TextView tv_total_amt_final = view_tax.findViewById(R.id.tv_total_amt_final_dialog);

                // The price is parsed from the shown text the same way as in the save methods.
                String formatPrice = viewHolder.et_totalPrice.getText().toString();
                String  format =  formatPrice.substring(2,formatPrice.indexOf(".")).trim();
                System.out.println("format prrr"+format);
                int price = Integer.parseInt(format);

                item_total.setText(String.format("₹ %d",price));

                double discount = 0.1 * price;
                tv_discount.setText("-₹ " + discount);
                double total_amt = price - discount;
                tv_total_amt_final.setText("₹ " + total_amt);
                tv_total_amt.setText("₹ " + total_amt);

                dialog.setView(view_tax);
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();

                imgvw_cross_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

            }
        });

        // Each opening reloads price from the shared bouquet, so scaling in edit mode starts from
        // the stored price and does not compound earlier picks.
        viewHolder.arrangement_option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price = appData.userBouquet.getPrice();
                AlertDialog.Builder builder = new AlertDialog.Builder(ArrangementActivity.this);
                View view = getLayoutInflater().inflate(R.layout.arrangement_option_layout, null);

                final RadioButton one_side = view.findViewById(R.id.one_side);
                final RadioButton duplicate_round = view.findViewById(R.id.duplicate_round);
                final RadioButton designer_round = view.findViewById(R.id.designer_round);
                final ImageView imgvw_cross_dialog = view.findViewById(R.id.imgvw_cross_dialog_ar);
                final RippleView arrangement_sub_btn_ripple = view.findViewById(R.id.arrangement_sub_btn_ripple);
                final TextView arrangement_sub_btn = view.findViewById(R.id.arrangement_sub_btn);

                builder.setView(view);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();

                // Both branches check the radio button that matches the current type, and an
                // unknown type checks one side.
                if(hasData) {
                    if (!send_selected_arrangemnet_option.isEmpty()) {
                        if (send_selected_arrangemnet_option.equalsIgnoreCase("duplicate")) {
                            duplicate_round.setChecked(true);
                            viewHolder.arrangement_option.setText(selected_arrangement_option);

                        } else if (send_selected_arrangemnet_option.equalsIgnoreCase("designer")) {
                            designer_round.setChecked(true);
                            viewHolder.arrangement_option.setText(selected_arrangement_option);

                        } else if (send_selected_arrangemnet_option.equalsIgnoreCase("onesided")) {
                            one_side.setChecked(true);
                            viewHolder.arrangement_option.setText(selected_arrangement_option);
                        } else {
                            System.out.println("match with one sided");
                            one_side.setChecked(true);
                            viewHolder.arrangement_option.setText(send_selected_arrangemnet_option);

                        }
                    }
                }else {
                    if (!send_selected_arrangemnet_option.isEmpty()) {
                        if (send_selected_arrangemnet_option.equalsIgnoreCase("duplicate")) {
                            duplicate_round.setChecked(true);
                            viewHolder.arrangement_option.setText(selected_arrangement_option);

                        } else if (send_selected_arrangemnet_option.equalsIgnoreCase("designer")) {
                            designer_round.setChecked(true);
                            viewHolder.arrangement_option.setText(selected_arrangement_option);

                        } else if (send_selected_arrangemnet_option.equalsIgnoreCase("onesided")) {
                            one_side.setChecked(true);
                            viewHolder.arrangement_option.setText(selected_arrangement_option);
                        } else {
                            viewHolder.arrangement_option.setText(selected_arrangement_option);

                            System.out.println("match with one sided");
                            one_side.setChecked(true);
                        }
                    }
                }

                arrangement_sub_btn_ripple.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        arrangement_sub_btn_ripple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
                            @Override
                            public void onComplete(RippleView rippleView) {

                                // With Constant.isEditCreation set, the price field itself is
                                // scaled: 250 becomes 500 for duplicate and (int) 375 for
                                // designer. Otherwise price is left alone and only the shown text
                                // uses the factor.
                                if (Constant.isEditCreation) {
                                    if (duplicate_round.isChecked()) {
                                        selected_arrangement_option = duplicate_round.getText().toString();
                                        send_selected_arrangemnet_option ="duplicate";
                                        viewHolder.arrangement_option.setText(selected_arrangement_option);
                                        price = price * 2;
                                    } else if (designer_round.isChecked()) {
                                        price = (int) (price * 1.5);
                                        selected_arrangement_option = designer_round.getText().toString();
                                        send_selected_arrangemnet_option ="designer";
                                        viewHolder.arrangement_option.setText(selected_arrangement_option);
                                    } else if (one_side.isChecked()) {
                                        selected_arrangement_option = one_side.getText().toString();
                                        send_selected_arrangemnet_option ="onesided";
                                        viewHolder.arrangement_option.setText(selected_arrangement_option);
                                        price = price * 1;
                                    }
                                    viewHolder.et_totalPrice.setText("₹ " + price * 1.0);
                                    alertDialog.dismiss();
                                } else {

                                    double factor = 1.0;
                                    if (duplicate_round.isChecked()) {
                                        factor = 2;
                                        selected_arrangement_option = duplicate_round.getText().toString();
                                        send_selected_arrangemnet_option ="duplicate";
                                        viewHolder.arrangement_option.setText(selected_arrangement_option);

                                    } else if (designer_round.isChecked()) {
                                        factor = 1.5;
                                        selected_arrangement_option = designer_round.getText().toString();
                                        send_selected_arrangemnet_option ="designer";
                                        viewHolder.arrangement_option.setText(selected_arrangement_option);

                                    } else if (one_side.isChecked()) {
                                        selected_arrangement_option = one_side.getText().toString();
                                        send_selected_arrangemnet_option ="onesided";
                                        viewHolder.arrangement_option.setText(selected_arrangement_option);

                                    }
                                    viewHolder.arrangement_option.setText(selected_arrangement_option);
                                    viewHolder.et_totalPrice.setText("₹ " + price * factor);
                                    alertDialog.dismiss();
                                }
                            }
                        });

                    }
                });

                imgvw_cross_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

            }
        });

    }

    /**
     * Decodes the picked paths with RGB_565, which uses two bytes per pixel, and inSampleSize 3,
     * which the decoder rounds down to a power of two, halving each dimension. The GIF is then
     * written.
     */
    private void prepareImageListWhenImageGreaterThanTwenty(final ArrayList<String> arrayList) throws OutOfMemoryError {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 3;
        for (int i = 0; i < arrayList.size(); i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(arrayList.get(i), options);
            gifImages.add(bitmap);
        }
        createGif();
    }


    /**
     * Starts at index 1, so the first stored frame is left out of a GIF built from twenty or fewer
     * frames.
     */
    private void prepareImageList() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 3;
        for (int i = 1; i < AppData.getInstance().userBouquet.getGifImagePaths().size(); i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(AppData.getInstance().userBouquet.getGifImagePaths().get(i), options);
            gifImages.add(bitmap);
        }
        createGif();
    }

    /**
     * Writes the encoded GIF under generate_gif in external storage, named test plus the current
     * milliseconds. On success it records the URI and path, so later taps go to sharing and a
     * new-bouquet save also uploads the GIF.
     */
    public void createGif() {
        String root = Environment.getExternalStorageDirectory().toString();
        Constant.gifDir = new File(root + "/generate_gif");
        if (!Constant.gifDir.exists()) {
            Constant.gifDir.mkdirs();
        }

        String fname = "test" + System.currentTimeMillis() + ".gif";
        File file = new File(Constant.gifDir, fname);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                byte[] data = generateGIF();
                fos.write(data);
            } finally {
                fos.close();
            }
            mCustomProgressDialog.dismiss();
            Constant.gifUri = Uri.fromFile(file);
            appData.userBouquet.setGifPath(file.getAbsolutePath());
            new ScreenshotHandler().finish();
            navigationHelper.navigateOnly(ArrangementActivity.this, ShareActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
            mCustomProgressDialog.dismiss();
        }
    }


    /**
     * Encodes the frames in gifImages, in list order, into an in-memory GIF and returns its bytes.
     */
    public byte[] generateGIF() {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GifEncoder gifEncoder = new GifEncoder();
        gifEncoder.start(bos);

        for (Bitmap item : gifImages) {
            gifEncoder.addFrame(item);

        }

        gifEncoder.finish();
        return bos.toByteArray();
    }


    /**
     * A result for request code 103 with RESULT_OK closes this screen and passes RESULT_OK back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 103 && resultCode == RESULT_OK) {
            navigationHelper.finish(ArrangementActivity.this, RESULT_OK);
        }
    }

    /**
     * super finishes the screen, but the lines after it still run. They save any typed name, and
     * the height with its unit, into the shared bouquet so they show again next time, and they
     * clear the edit-selection flag.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!viewHolder.et_arrangement.getText().toString().equalsIgnoreCase("")) {
            appData.userBouquet.setName(viewHolder.et_arrangement.getText().toString());
        }
        if (!viewHolder.et_bouquet_height.getText().toString().equalsIgnoreCase("")) {
            appData.userBouquet.setBouquetHeight(viewHolder.et_bouquet_height.getText().toString() + " " + viewHolder.tv_unit.getText().toString());
        }
        Constant.isEditSelection=false;
    }

    /**
     * Binds the arrangement layout's views through ButterKnife in its constructor.
     */
    static class ViewHolder {
        @BindView(R.id.view_details)
        TextView view_details;
        @BindView(R.id.view_details_ripple)
        RippleView view_details_ripple;
        @BindView(R.id.et_bouquet_height)
        EditText et_bouquet_height;
        @BindView(R.id.tv_unit)
        TextView tv_unit;
        @BindView(R.id.imgvw_play_gif)
        ImageView imgvw_play_gif;
        @BindView(R.id.bouquet_images)
        ImageView bouquet_images;
        @BindView(R.id.et_arrangement)
        EditText et_arrangement;
        @BindView(R.id.et_totalPrice)
        TextView et_totalPrice;
        @BindView(R.id.info_arrangement)
        ImageView info_arrangement;
        @BindView(R.id.arrangement_option)
        TextView arrangement_option;
        @BindView(R.id.cart_btn)
        TextView cart_btn;
        @BindView(R.id.cart_btn_ripple)
        RippleView cart_btn_ripple;
        @BindView(R.id.save_proceed)
        TextView save_proceed;
        @BindView(R.id.gif_view)
        RelativeLayout gif_view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each value names the call that onSessionFetched reruns once a session has been fetched.
     */
    private enum Step {
        INSERT_BOUQUET, INSERT_BOUQUET_ITEM, INSERT_BOUQUET_EDIT_ITEM,
        UPDATE_BOUQUET, UPDATEBOUETITEM, DELETEBOUQUETITEM, SENDCREATIONIMAGE, UPDATEPATH,SENDGIFIMAGE,UPDATEGIFPATH
    }

    /**
     * Callback type held by the static field that setListener sets.
     */
    public interface BaseInterfaceOne {
        void performHomeActivityOneFromArrangement();
    }
}
