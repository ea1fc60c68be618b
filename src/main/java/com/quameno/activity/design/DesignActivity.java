/*
 * Lets the user lay out bouquet images over a background picture and saves the result on the
 * server, either as a new design or as an edit of an existing one. Items live in the
 * application-wide MainApplication.mDesignData list; addAndMoveImage adds them, and their drag
 * listeners keep each position there in a standard coordinate space set by Constant.KStandardWidth
 * and KStandardHeight. Saving is a chain of REST calls, each started from the success callback of
 * the one before: create or patch the mydesign row, upload a snapshot of the canvas, upload the
 * background, patch the row with both paths, then insert or patch the mydesignitem rows. Every
 * step records itself in step before asking for a session, so onSessionFetched or a retry listener
 * can resume the chain at the same point. The naming dialog's result arrives over the Otto bus,
 * which this activity listens to only between onStart and onStop.
 */
package com.quameno.activity.design;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.home.HomeActivity;
import com.quameno.activity.mycreations.MyCreationActivity;
import com.quameno.activity.profile.DismissObject;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.dialog.DesignNameDialog;
import com.quameno.helper.SessionController;
import com.quameno.model.CustomDesignData;
import com.quameno.model.CustomDesignDatas;
import com.quameno.model.DesignData;
import com.quameno.model.RequestObject;
import com.quameno.model.request_models.BouquetDesignItem;
import com.quameno.model.request_models.BouquetDesignUpdateItem;
import com.quameno.model.request_models.DesignListSubItem;
import com.quameno.model.request_models.DesignRequestSubtItem;
import com.quameno.model.request_models.UpdateDesignModel;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.quameno.utill.PicUtil;
import com.quameno.utill.PicassoBigCache;
import com.loopeer.android.librarys.imagegroupview.NavigatorImage;
import com.loopeer.android.librarys.imagegroupview.model.Image;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements InternetConnectionListener so the network layer can replace the screen with an
 * offline layout, and handles the clicks of the two picker containers itself.
 */
public class DesignActivity extends BaseActivity
        implements View.OnClickListener, NetworkServiceGenerator.InternetConnectionListener {
    /**
     * Name typed in the naming dialog; getDesignName sets it just before a save starts, and
     * insertIntoMyDesign and updateMyDesign send it to the server.
     */
    String designName = "";
    /**
     * Steps carried in {@link #onSessionFetched()}
     */
    private enum Step {
        /**
         * A new design passes INSERT_DESIGN, SENDDESIGNIMAGE, SENDBACKGROUNDIMAGE, UPDATEDBPATH
         * and INSERT_DESIGN_ITEM in that order; an edit starts at UPDATEDESIGN, runs the same
         * uploads, goes from UPDATEDBPATH to UPDATEDESIGNITEMS and reaches INSERT_DESIGN_ITEM only
         * when new items were added.
         */
        INSERT_DESIGN,
        INSERT_DESIGN_ITEM,
        SENDDESIGNIMAGE,
        SENDBACKGROUNDIMAGE,
        UPDATEDBPATH,
        UPDATEDESIGN,
        UPDATEDESIGNITEMS
    }

    /**
     * Filled by the injection call in onCreate, which has to run before any of these fields is
     * used.
     */
    @Inject
    RestApi restApi;
    @Inject
    LocalPreference localPreference;
    @Inject
    NavigationHelper navigationHelper;
    /**
     * Carries the naming dialog's events; registered in onStart and unregistered in onStop.
     */
    @Inject
    Bus bus;

    /**
     * Holds the views bound from activity_design; created in initView, so it is null until
     * onCreate reaches that call.
     */
    ViewHolder viewHolder;
    /**
     * Last chain step that asked for a session; it stays null until one of the save calls assigns
     * it, and onSessionFetched switches on it.
     */
    Step step;
    /**
     * Id of the mydesign row, read from the insert or patch response and reused when
     * onSessionFetched resumes an upload or item step.
     */
    int sDesignId;
    /**
     * Bouquet of the first placed item, kept so INSERT_DESIGN can be resumed with the same
     * argument.
     */
    int sBouquetId;
    /**
     * Request codes that onActivityResult matches to tell a returned creation from a picked
     * background photo.
     */
    private final int REQUEST_CREATION = 10009;
    private final int REQUEST_BACKGROUND = 2005;
    /**
     * Created in onCreate; shown when a save starts and closed when the chain ends, fails or
     * reports a server error.
     */
    CustomProgressDialog mCustomProgressDialog;
    /**
     * Design being edited, filled by setData; in new-design mode it stays null, which the save
     * click handles by offering an empty name.
     */
    DesignData mUpdateDesignData;
    /**
     * Filled by prepareList in edit mode. Items with a stored database id go to
     * mCustomUpdateNewDesignData and are patched. Items whose id is null or -1 go to
     * mCustomUpdateAddNewDesignData and are inserted. prepareList refills these lists on each save.
     */
    CustomDesignDatas mCustomUpdateAddNewDesignData = new CustomDesignDatas();
    CustomDesignDatas mCustomUpdateNewDesignData = new CustomDesignDatas();
    /**
     * Naming dialog opened by the save button; both bus handlers dismiss it when their event
     * arrives.
     */
    DesignNameDialog mDesignNameDialog;
    /**
     * When false, a back press also opens HomeActivity after this screen finishes.
     */
    private boolean isFromDesign = false;

    /**
     * Server paths of the uploaded snapshot and background, kept in fields so onSessionFetched can
     * pass them on when it resumes SENDBACKGROUNDIMAGE or UPDATEDBPATH.
     */
    String sDesignPath = "";
    String sBackgroundPath = "";

    @Override
    public void onInternetUnavailable() {
        // Closes the progress dialog of any save that was running before the screen is replaced.
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
        // View changes go through runOnUiThread so they run on the main thread whichever thread
        // reports the lost connection.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hide toolbar
                hideToolBar();
                LayoutInflater layoutInflater = LayoutInflater.from(DesignActivity.this);
                View contentView = layoutInflater.inflate(R.layout.no_internet_layout, null, false);
                inflateContentView(contentView);
                contentView.findViewById(R.id.retry_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry restarts the activity with its original intent, so onCreate runs
                        // again with the same extras; the zero transitions hide the restart.
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);
                    }
                });
                // A finishing activity cannot host a new dialog, so the alert is skipped in that
                // case.
                if (!isFinishing()) {
                    createAlertDialog();
                }
            }
        });
    }

    private void createAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.connection_unavailable_tilte);
        builder.setMessage(R.string.connection_unavailable_txt);
        // The button opens the general system settings screen.
        builder.setPositiveButton(R.string.open_settings_txt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Request code 0 matches no branch in onActivityResult, so returning from settings
                // changes nothing on this screen.
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
            }
        });
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first: the listener registration, the save flow and onStart all use
        // injected fields.
        MainApplication.getInstance().getMainComponent().inject(this);
        // Registers this activity with the network layer, which reports lost connections through
        // onInternetUnavailable.
        NetworkServiceGenerator.setInternetConnectionListener(this);
        initView();
        initClicks();
        setTitle(getResources().getString(R.string.design));
        setRightNavText(getResources().getString(R.string.save));
        // Looks the back icon up by name; getIdentifier returns 0 when no such drawable exists.
        setLeftNav(getResources().getIdentifier("@drawable/back_dark", "drawable", getPackageName()));
        mCustomProgressDialog = new CustomProgressDialog(this);
        // The same flag is read again in setData for edit mode.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            isFromDesign = bundle.getBoolean("fromDesign", false);
        }
        setHeaderrightTextOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving starts only once both the item image and the background are present; the
                // save itself runs in getDesignName, which receives the chosen name as a bus
                // event.
                if (validateImage()) {
                    String name="";
                    // In edit mode the current name is offered for change; otherwise the dialog
                    // opens with an empty name.
                    if(mUpdateDesignData!=null && mUpdateDesignData.getDesignname()!=null && !mUpdateDesignData.getDesignname().equalsIgnoreCase("")) {
                        name=mUpdateDesignData.getDesignname();
                    }
                    FragmentManager fm = getSupportFragmentManager();
                    mDesignNameDialog = new DesignNameDialog(DesignActivity.this,name);
                    mDesignNameDialog.show(fm, "design");
                }
            }
        });
        // The header's left button behaves like the system back key, so onBackPressed handles the
        // HomeActivity redirect for both.
        setHeaderOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Arrangement mode starts the canvas with the bouquet passed in the intent.
        if (Constant.MYARRANGEMENT) {
            // Posting to design_layout delays loading until the layout has been measured, because
            // addAndMoveImage divides by and multiplies with its width and height; before layout
            // both are 0.
            viewHolder.design_layout.post(new Runnable() {
                @Override
                public void run() {
                    int height = viewHolder.design_layout.getHeight();
                    getData();
                }
            });
        }
        // Edit mode rebuilds the saved design; if both mode flags are set, both loaders run.
        if (Constant.isEditDesign) {
            viewHolder.design_layout.post(new Runnable() {
                @Override
                public void run() {
                    int height = viewHolder.design_layout.getHeight();
                    setData();
                }
            });
        }

    }

    private void setData() {
        // Reads the design being edited from the DESIGNDATA extra and rebuilds it: background
        // first, then each saved item at its stored position.
        Intent intent = getIntent();
        // Starts from an empty DesignData so the code below has an object even when the intent
        // carries no DESIGNDATA.
        mUpdateDesignData = new DesignData();
        if (intent.hasExtra("data")) {
            Bundle bundle = intent.getBundleExtra("data");
            if (bundle.containsKey("DESIGNDATA")) {
                mUpdateDesignData = (DesignData) bundle.getSerializable("DESIGNDATA");
            }
            if (bundle.getBoolean("fromDesign", false)) {
                isFromDesign = true;
            }
        }
        System.out.println("DesignActivity.setData" + mUpdateDesignData.getBackgroundimage());
        // Loads the saved background into back_image, which validateImage checks and
        // sendDesignImageToServer later caches for the background upload.
        PicassoBigCache.INSTANCE.getPicassoBigCache(this).load(CommonMethods.getFormattedImageUrl(mUpdateDesignData.getBackgroundimage())).into(viewHolder.back_image);
        for (int i = 0; i < mUpdateDesignData.getDesignItems().size(); i++) {
            CustomDesignData item = new CustomDesignData();
            item.setDesigniemimage(mUpdateDesignData.getDesignItems().get(i).getDesignitemimage());
            item.setBouquetidfk(mUpdateDesignData.getDesignItems().get(i).getBouquetidfk());
            item.setIdmydesignfk(mUpdateDesignData.getDesignItems().get(i).getIdmydesignfk());
            // The saved item id goes into both the item id and the database id; a non-null
            // database id other than -1 makes prepareList patch this item instead of inserting it.
            item.setDesignitemid(mUpdateDesignData.getDesignItems().get(i).getDesignitemid());
            item.setDesignDbItemId(mUpdateDesignData.getDesignItems().get(i).getDesignitemid());
            // Positions stay in standard units here; addAndMoveImage converts them to pixels of
            // the current layout.
            item.setPosition_x(mUpdateDesignData.getDesignItems().get(i).getPositionX());
            item.setPosition_y(mUpdateDesignData.getDesignItems().get(i).getPositionY());
            // creation_image also receives each item's image, and validateImage checks it; the
            // draggable copy on the canvas is the new ImageView made in addAndMoveImage.
            PicassoBigCache.INSTANCE.getPicassoBigCache(this).load(CommonMethods.getFormattedImageUrl(item.getDesigniemimage())).into(viewHolder.creation_image);
            // true places the item at its saved position instead of centering it.
            addAndMoveImage(item, viewHolder.creation_image, true);
        }
    }

    /**
     * getting bouquet data from my creation activity to  bloom screen
     */
    private void getData() {
        Intent intent = getIntent();
        // Adds the bouquet handed over in DESIGNDATA as one new centered item; without that extra
        // nothing is added.
        CustomDesignData item = new CustomDesignData();
        if (intent.hasExtra("data")) {
            Bundle bundle = intent.getBundleExtra("data");
            if (bundle.containsKey("DESIGNDATA")) {
                DesignData designData = (DesignData) bundle.getSerializable("DESIGNDATA");
                PicassoBigCache.INSTANCE.getPicassoBigCache(this).load(CommonMethods.getFormattedImageUrl(designData.getBouquet_by_bouquetidfk().getDisplayimage())).into(viewHolder.creation_image);
                item.setDesigniemimage(designData.getBouquet_by_bouquetidfk().getDisplayimage());
                // -1 marks the item as not yet stored, so in edit mode prepareList sends it to
                // insert rather than patch.
                item.setDesignDbItemId(-1);
                item.setBouquetidfk(designData.getBouquetidfk());
                addAndMoveImage(item, viewHolder.creation_image, false);
            }
        }
    }

    private void saveAndUpdate() {
        // Captures design_layout as a bitmap at its width and 20 px less than its height and
        // caches it; sendDesignImageToServer later builds its upload from PicUtil.getFinalPath().
        final Bitmap bmOverlay = CommonMethods.loadBitmapFromView(viewHolder.design_layout, viewHolder.design_layout.getWidth(), (viewHolder.design_layout.getHeight() - 20));
        PicUtil.saveToCacheFile(bmOverlay);
        // The new design row takes the bouquet of the first item in MainApplication.mDesignData,
        // so at least one item must have been added.
        sBouquetId = MainApplication.getInstance().mDesignData.get(0).getBouquetidfk();
        //Add into MYDESIGN TABLE
        insertIntoMyDesign(sBouquetId);
    }

    private void saveAndUpdateDesign() {
        // Splits the items before the chain starts so updateDesignItems and insertDesignItems find
        // their lists ready when the chain reaches them.
        prepareList();
        final Bitmap bmOverlay = CommonMethods.loadBitmapFromView(viewHolder.design_layout, viewHolder.design_layout.getWidth(), (viewHolder.design_layout.getHeight() - 20));
        PicUtil.saveToCacheFile(bmOverlay);
        //UPDATE MYDESIGN TABLE
        updateMyDesign();
    }


    /**
     * Routes each item in MainApplication.mDesignData by its database id: a real id means patch,
     * null or -1 means insert. Example: items with database ids 12, -1 and null give one item to
     * patch and two to insert.
     */
    private void prepareList() {
        // Fresh lists on each call, so a repeated save does not send an item twice.
        mCustomUpdateNewDesignData = new CustomDesignDatas();
        mCustomUpdateAddNewDesignData = new CustomDesignDatas();
        for (int i = 0; i < MainApplication.getInstance().mDesignData.size(); i++) {
            if (MainApplication.getInstance().mDesignData.get(i).getDesignDbItemId() != null && MainApplication.getInstance().mDesignData.get(i).getDesignDbItemId() != -1) {
                mCustomUpdateNewDesignData.add(MainApplication.getInstance().mDesignData.get(i));
            } else {
                mCustomUpdateAddNewDesignData.add(MainApplication.getInstance().mDesignData.get(i));
            }
        }
    }

    /**
     * Checks the item image before the background, so only the first missing one is reported.
     */
    private boolean validateImage() {
        if (!CommonMethods.hasImage(viewHolder.creation_image)) {
            showSnack(R.string.empty_creation_image, true);
            return false;
        } else if (!CommonMethods.hasImage(viewHolder.back_image)) {
            showSnack(R.string.empty_background, true);
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Clears the application-wide item list shared with addAndMoveImage and the save calls, so
        // the next design screen starts with no items.
        MainApplication.getInstance().releaseDesignData();
        super.onDestroy();
    }

    @Override
    public void onSessionFetched() {
        // Resumes the chain at the step that asked for a session, using the ids and paths kept in
        // fields; step has to be set before the session is fetched, since it is switched on
        // directly.
        super.onSessionFetched();
        switch (step) {
            case INSERT_DESIGN:
                insertIntoMyDesign(sBouquetId);
                break;
            case INSERT_DESIGN_ITEM:
                insertDesignItems(sDesignId);
                break;
            case SENDDESIGNIMAGE:
                sendDesignImageToServer(sDesignId);
                break;
            case SENDBACKGROUNDIMAGE:
                // sDesignPath was stored by the snapshot upload, so the background step gets the
                // same path it would have received directly.
                sendBackgroundImageToServer(sDesignId,sDesignPath);
                break;
            case UPDATEDBPATH:
                updatePathToDB(sDesignId,sDesignPath,sBackgroundPath);
                break;
            case UPDATEDESIGN:
                updateMyDesign();
                break;
            case UPDATEDESIGNITEMS:
                // Reuses sDesignId, which updateMyDesign set from its response.
                updateDesignItems(sDesignId);
                break;
        }
    }

    /**
     * Inflates activity_design, hands it to the base class as content and binds the ViewHolder
     * fields to it.
     */
    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View contentView = layoutInflater.inflate(R.layout.activity_design, null, false);
        inflateContentView(contentView);
        viewHolder = new ViewHolder(contentView);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with Calligraphy so its font settings apply to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void initClicks() {
        // Both pickers route through onClick, which switches on the view id.
        viewHolder.containerCreationBg.setOnClickListener(this);
        viewHolder.containerDesignBg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.containerCreationBg:
                // Sets the shared IS_DESIGN flag before opening MyCreationActivity; the picked
                // creation returns under REQUEST_CREATION.
                Constant.IS_DESIGN = true;
                navigationHelper.navigateForResult(this, MyCreationActivity.class, REQUEST_CREATION);
                break;
            case R.id.containerDesignBg:
                // The picked photo comes back with request code 2005, REQUEST_BACKGROUND.
                NavigatorImage.startCustomAlbumActivity(this, 1, 0);
                break;
        }

    }

    /**
     * {@purpose To insert a new design into my design}
     *
     * @param bouquetId
     */
    final void insertIntoMyDesign(final int bouquetId) {
        // The progress dialog opens before the login check, so it stays up while a session is
        // fetched and the call is resumed.
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.show();
        }
        // Without a login the step is recorded and a session requested; onSessionFetched then
        // calls this method again with sBouquetId.
        if (!(localPreference.isLoggedIn())) {
            step = Step.INSERT_DESIGN;
            sessionController.getSession(null);
            return;
        }

        // The bouquet in the body comes from the first item in MainApplication.mDesignData;
        // bouquetId is passed on only when the call is retried.
        restApi.postTableRequest(localPreference.user.getSessionToken(), "YOUR_API_KEY", "mydesign",
                new RequestObject(new BouquetDesignItem(designName, "", "", MainApplication.getInstance().mDesignData.get(0).getBouquetidfk(), Constant.isDeleted)))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                               /**
                                 * Accept data
                                 * @param object
                                 * */
                               @Override
                               public void accept(Object object) throws Exception {
                                   // Every HTTP response arrives here as a Retrofit Response,
                                   // error statuses included.
                                   Response<ResponseBody> response=(Response<ResponseBody>)object;
                                   // An expired session restarts this call once a new session is
                                   // taken; a failed fetch only shows a generic error.
                                   if (sessionController.checkSessionError(response)) {
                                       step = Step.INSERT_DESIGN;
                                       sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                           /**
                                            * Called after session token is taken successfully or when there is no vaild session taken previously
                                            */
                                           @Override
                                           public void onSessionTaken() {
                                               insertIntoMyDesign(bouquetId);
                                           }

                                           /**
                                            * Called after session token is not taken
                                            */
                                           @Override
                                           public void onSessionFaliure() {
                                               showSnack(getString(R.string.went_wrong), true);
                                           }
                                       });
                                   } else {
                                       if (response.code() == 200) {
                                           // The body can be read only once; the new row's
                                           // idmydesign comes from the first record of the
                                           // Constant.Resource array and starts the snapshot
                                           // upload.
                                           JSONObject jsonObject = new JSONObject(response.body().string());
                                           JSONArray data = jsonObject.getJSONArray(Constant.Resource);
                                           JSONObject jsonObject1 = data.getJSONObject(0);
                                           sDesignId = jsonObject1.getInt("idmydesign");
                                           sendDesignImageToServer(sDesignId);
                                       } else {
                                           try {
                                               if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                                   mCustomProgressDialog.dismiss();
                                               }
                                               // Shows the server's error message; if the error
                                               // body cannot be parsed, the exception is printed
                                               // and no message is shown.
                                               showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                           Log.i("", response.message());
                                       }
                                   }
                                   System.out.print(response.message());
                               }

                           },
                        new Consumer<Object>() {
                           /**
                             * Accept data
                             * @param object
                             * */
                            @Override
                            public void accept(Object object) throws Exception {
                                Throwable error = (Throwable) object;
                                // Network failures and exceptions thrown in the success callback,
                                // such as a JSON parse error, land here and only close the dialog.
                                if(mCustomProgressDialog.isShowing())
                                    mCustomProgressDialog.dismiss();
                               }
                        },
                        new Action() {
                            /**
                             * Runs the action when response completes
                             */
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }

    /**
     * {@purpose Add design image to my design}
     *
     * @param designId
     */
    final void sendDesignImageToServer(final int designId) {
        if (!(localPreference.isLoggedIn())) {
            step = Step.SENDDESIGNIMAGE;
            sessionController.getSession(null);
            return;
        }
        // Uploads the canvas snapshot that saveAndUpdate or saveAndUpdateDesign cached, read from
        // the path PicUtil reports.
        final File file = new File(PicUtil.getFinalPath());
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.show();
        }

        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("image/*"),
                file
        );
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        // Once the snapshot part is built, the background bitmap is cached through the same
        // helper; sendBackgroundImageToServer then builds its upload from PicUtil.getFinalPath()
        // again. back_image has to hold a BitmapDrawable for this cast.
        PicUtil.saveToCacheFile(((BitmapDrawable) viewHolder.back_image.getDrawable()).getBitmap());
        // Both uploads pass design_image and send the file under the multipart field files.
        restApi.uploadFile(localPreference.user.getSessionToken(), "YOUR_API_KEY", "design_image", body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    /**
                     * Accept data
                     * @param object
                     * */
                    @Override
                    public void accept(Object object) throws Exception {
                        Response<ResponseBody> response = (Response<ResponseBody>) object;
                        ResponseBody responseBody = response.body();
                        // errorBody is kept for the failure branch, where it is parsed for a
                        // message.
                        ResponseBody errorResponse = (ResponseBody) response.errorBody();
                        if (sessionController.checkSessionError(response)) {
                            step = Step.SENDDESIGNIMAGE;
                            sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                /**
                                 * Called after session token is taken successfully or when there is no vaild session taken previously
                                 */
                                @Override
                                public void onSessionTaken() {
                                    sendDesignImageToServer(designId);
                                }

                                /**
                                 * Called after session token is not taken
                                 */
                                @Override
                                public void onSessionFaliure() {
                                    showSnack(getString(R.string.went_wrong), true);
                                }
                            });
                        } else {
                            // Retrofit gives a body only for a successful status; the
                            // Constant.ImageSavedPath value of its first record is the stored
                            // snapshot path, passed on with the design id.
                            if (responseBody != null) {
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                JSONArray data = jsonObject.getJSONArray(Constant.Resource);
                                JSONObject jsonObject1 = data.getJSONObject(0);
                                sDesignPath = jsonObject1.getString(Constant.ImageSavedPath);
                                sendBackgroundImageToServer(designId,sDesignPath);
                            } else {
                                try {
                                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                        mCustomProgressDialog.dismiss();
                                    }
                                    showSnack(new ErrorResponseObject().parseErrorData(errorResponse).getError().getMessage(), true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Log.i("", response.message());
                            }
                        }
                    }
                },
                        new Consumer<Object>() {
                            /**
                             * Accept data
                             * @param object
                             * */
                            @Override
                            public void accept(Object object) throws Exception {
                                Throwable error = (Throwable) object;
                                if(mCustomProgressDialog.isShowing())
                                    mCustomProgressDialog.dismiss();
                            }
                        },
                        new Action() {
                            /**
                             * Runs the action when response completes
                             */
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }

    /**
     * Uploads the file at PicUtil.getFinalPath(), last written from the background bitmap in
     * sendDesignImageToServer, and passes both stored paths to updatePathToDB.
     */
    final void sendBackgroundImageToServer(final int designId,final String designPath) {
        if (!(localPreference.isLoggedIn())) {
            step = Step.SENDBACKGROUNDIMAGE;
            sessionController.getSession(null);
            return;
        }
        final File file = new File(PicUtil.getFinalPath());

        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing())
            mCustomProgressDialog.show();
        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("image/*"),
                file
        );
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        restApi.uploadFile(localPreference.user.getSessionToken(), "YOUR_API_KEY", "design_image", body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    /**
                     * Accept data
                     * @param object
                     * */
                    @Override
                    public void accept(Object object) throws Exception {
                        Response<ResponseBody> response = (Response<ResponseBody>) object;
                        ResponseBody responseBody = response.body();
                        ResponseBody errorResponse = (ResponseBody) response.errorBody();
                        if (sessionController.checkSessionError(response)) {
                            step = Step.SENDBACKGROUNDIMAGE;
                            sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                /**
                                 * Called after session token is taken successfully or when there is no vaild session taken previously
                                 */
                                @Override
                                public void onSessionTaken() {
                                    // The retry reuses the designPath argument, so the snapshot
                                    // upload is not repeated.
                                    sendBackgroundImageToServer(designId,designPath);
                                }

                                /**
                                 * Called after session token is not taken
                                 */
                                @Override
                                public void onSessionFaliure() {
                                    showSnack(getString(R.string.went_wrong), true);
                                }
                            });
                        } else {
                            // A body means a successful status; the background's saved path comes
                            // from its first record.
                            if (responseBody != null) {

                                JSONObject jsonObject = new JSONObject(response.body().string());
                                JSONArray data = jsonObject.getJSONArray(Constant.Resource);
                                JSONObject jsonObject1 = data.getJSONObject(0);
                                // Kept in a field so UPDATEDBPATH can be resumed with it.
                                sBackgroundPath = jsonObject1.getString(Constant.ImageSavedPath);
                                updatePathToDB(designId, designPath,sBackgroundPath);
                            } else {
                                try {
                                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                        mCustomProgressDialog.dismiss();
                                    }
                                    showSnack(new ErrorResponseObject().parseErrorData(errorResponse).getError().getMessage(), false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Log.i("", response.message());
                            }
                        }
                    }
                },
                        new Consumer<Object>() {
                            /**
                             * Accept data
                             * @param object
                             * */
                            @Override
                            public void accept(Object object) throws Exception {
                                Throwable error = (Throwable) object;
                                if(mCustomProgressDialog.isShowing())
                                mCustomProgressDialog.dismiss();
                            }
                        },
                        new Action() {
                            /**
                             * Runs the action when response completes
                             */
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }

    /**
     * Patches the mydesign row with the server paths of both images, then moves on to the item
     * rows: patching them in edit mode, inserting them otherwise.
     */
    final void updatePathToDB(final int idmydesign, final String designImagePath, final String bgImagePath) {
        if (!(localPreference.isLoggedIn())) {
            step = Step.UPDATEDBPATH;
            sessionController.getSession(null);
            return;
        }

        restApi.patchTableRequest(localPreference.user.getSessionToken(), "YOUR_API_KEY", "mydesign",
                new RequestObject(new UpdateDesignModel(designImagePath, idmydesign, bgImagePath)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                               /**
                                 * Accept data
                                 * @param object
                                 * */
                               @Override
                               public void accept(Object object) throws Exception {
                                   Response<ResponseBody> response=(Response<ResponseBody>) object;
                                   if (sessionController.checkSessionError(response)) {
                                       step = Step.UPDATEDBPATH;
                                       sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                           /**
                                            * Called after session token is taken successfully or when there is no vaild session taken previously
                                            */
                                           @Override
                                           public void onSessionTaken() {
                                               updatePathToDB(idmydesign, designImagePath, bgImagePath);
                                           }

                                           /**
                                            * Called after session token is not taken
                                            */
                                           @Override
                                           public void onSessionFaliure() {
                                               showSnack(getString(R.string.went_wrong), true);
                                           }
                                       });
                                   } else {
                                       if (response.code() == 200) {
                                           // The body is parsed only to check that it is JSON; a
                                           // parse error is passed by RxJava to the error
                                           // consumer, which closes the dialog.
                                           new JSONObject(response.body().string());
                                           // The mode flag is read again here rather than carried
                                           // along, so the branch follows its value when this
                                           // response arrives.
                                           if (Constant.isEditDesign) {
                                               updateDesignItems(idmydesign);
                                           } else {
                                               insertDesignItems(idmydesign);
                                           }
                                       } else {
                                           showSnack("Error", true);
                                           try {
                                               if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                                   mCustomProgressDialog.dismiss();
                                               }
                                               showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                           Log.i("", response.message());
                                       }
                                   }
                                   System.out.print(response.message());
                               }

                           },
                        new Consumer<Object>() {
                            /**
                             * Accept data
                             * @param object
                             * */
                            @Override
                            public void accept(Object object) throws Exception {
                                Throwable error = (Throwable) object;
                                if(mCustomProgressDialog.isShowing())
                                    mCustomProgressDialog.dismiss();
                            }
                        },
                        new Action() {
                            /**
                             * Runs the action when response completes
                             */
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A creation picked in MyCreationActivity is added as a new centered item; -1 marks it for
        // insert on save.
        if (requestCode == REQUEST_CREATION && resultCode == Activity.RESULT_OK) {
            DesignData designData = new DesignData();
            designData = (DesignData) data.getSerializableExtra("DESIGNDATA");
            CustomDesignData item = new CustomDesignData();
            item.setDesigniemimage(designData.getBouquet_by_bouquetidfk().getDisplayimage());
            item.setBouquetidfk(designData.getBouquetidfk());
            item.setDesignDbItemId(-1);
            PicassoBigCache.INSTANCE.getPicassoBigCache(this).load(CommonMethods.getFormattedImageUrl(item.getDesigniemimage())).into(viewHolder.creation_image);
            addAndMoveImage(item, viewHolder.creation_image, false);
        }

        // Photo results are read from extra_photos_url and a result without data is ignored. Only
        // REQUEST_BACKGROUND is handled, and it takes the first photo, so a non-null list is
        // expected to hold at least one entry.
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            List<Image> resultList = (List<Image>) data.getSerializableExtra("extra_photos_url");
            switch (requestCode) {

                case REQUEST_BACKGROUND:
                    if (resultList != null) {
                        String mPath = "file://" + resultList.get(0).url;
                        mPath = PicUtil.compressImage(mPath);

                        Picasso.with(this)
                                .load(new File(mPath))
                                .into(viewHolder.back_image);
                        Log.i("ImagePath", mPath);
                    }
                    break;
            }
        }

    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so the name and dismiss events reach this
        // activity only in that window and are not delivered to it while it is stopped.
        bus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregister(this);
    }

    /**
     * Bound by ButterKnife in its constructor; the generated binding looks up each annotated id
     * and fails if one is missing.
     */
    static class ViewHolder {
        @BindView(R.id.containerCreationBg)
        LinearLayout containerCreationBg;
        @BindView(R.id.containerDesignBg)
        LinearLayout containerDesignBg;
        @BindView(R.id.back_image)
        ImageView back_image;
        @BindView(R.id.creation_image)
        ImageView creation_image;
        @BindView(R.id.design_layout)
        RelativeLayout design_layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void showSnack() {
        // Shows the added or updated message depending on the mode, then clears the shared bouquet
        // and item data and returns to HomeActivity.
        if (!Constant.isEditDesign) {
            showSnack(R.string.added_to_design, false);
        } else {
            showSnack(R.string.update_creation, false);
        }
        // Posted with a plain Handler on the main thread; the 500 ms delay keeps the message on
        // screen briefly before the activity finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Released before leaving so a later screen starts without these items.
                MainApplication.getInstance().releaseUserBouquet();
                MainApplication.getInstance().releaseDesignData();

                navigationHelper.finish(DesignActivity.this);
                Intent intent = new Intent(DesignActivity.this, HomeActivity.class);
                intent.putExtra("fromDesignSaveClick", true);
                // CLEAR_TOP removes any activities above an existing HomeActivity, and the
                // fromDesignSaveClick extra marks the entry as coming from a save.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.slide_right_out);
            }
        }, 500);
    }

    /**
     * {@purpose To add layout and move it anywhere}
     */
    float dx, dy, x, y;
    int getDesignLayoutHeight, designLayoutWidth;
    /**
     * Drag and placement state shared by the listeners of every added item: dx and dy hold where
     * the current touch went down, x and y the latest move, and scaledX and scaledY the last
     * position in standard units, written when an item is added and on every drag step.
     */
    float scaledX, scaledY;

    /**
     * Creates a 300 by 300 px ImageView for one item, adds it to design_layout, records the item
     * in MainApplication.mDesignData with its position in standard units and makes it draggable.
     * Screen and standard positions convert by the ratio to the layout size: with a layout 540 px
     * wide and a stored x equal to half of KStandardWidth, the view lands at x = 270 px.
     */
    public void addAndMoveImage(final CustomDesignData designData, ImageView image, boolean hasPosition) {
        final ImageView imageView = new ImageView(this);
        if (hasPosition) {
            // With a saved position the view is added first and then moved with setX and setY,
            // which are pixels relative to design_layout.
            viewHolder.design_layout.addView(imageView);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(300, 300);
            imageView.setLayoutParams(param);
            scaledX = designData.getPosition_x();
            scaledY = designData.getPosition_y();
            PicassoBigCache.INSTANCE.getPicassoBigCache(this).load(CommonMethods.getFormattedImageUrl(designData.getDesigniemimage())).into(imageView);
            // Stored positions are scaled back to pixels of the current layout; a layout of zero
            // size would put every item at 0.
            imageView.setX(((scaledX / Constant.KStandardWidth) * (viewHolder.design_layout.getWidth())));
            imageView.setY(((scaledY / Constant.KStandardHeight) * (viewHolder.design_layout.getHeight())));
            // add receives the position in standard units, not pixels.
            MainApplication.getInstance().mDesignData.add(designData, scaledX, scaledY);
        } else {
            final RelativeLayout layoutTop = new RelativeLayout(this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutTop.setLayoutParams(params);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(300, 300);
            param.addRule(RelativeLayout.CENTER_IN_PARENT);
            PicassoBigCache.INSTANCE.getPicassoBigCache(this).load(CommonMethods.getFormattedImageUrl(designData.getDesigniemimage())).into(imageView);
            // CENTER_CROP fills the 300 px square and crops the image if its aspect differs; the
            // saved-position branch keeps the default scale type.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(param);
            viewHolder.design_layout.addView(imageView);
            // Records the layout center: (w/2)/w is 0.5 for any non-zero width, so scaledX is half
            // of KStandardWidth, and likewise for y; a zero width would give 0/0, which is why
            // onCreate waits for layout. The view itself is centered by the CENTER_IN_PARENT rule.
            scaledX = (((viewHolder.design_layout.getWidth() / 2f) / viewHolder.design_layout.getWidth()) * Constant.KStandardWidth);
            scaledY = (((viewHolder.design_layout.getHeight() / 2f) / viewHolder.design_layout.getHeight()) * Constant.KStandardHeight);
            MainApplication.getInstance().mDesignData.add(designData, scaledX, scaledY);
        }
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {

                    // Stores where the touch went down; later moves are measured against it.
                    case MotionEvent.ACTION_DOWN:

                        dx = event.getRawX();
                        dy = event.getRawY();

                        break;

                    case MotionEvent.ACTION_MOVE:
                    // The layout's visible rect is read on each move, in screen coordinates like
                    // getRawX and getRawY.
                    Rect rect = new Rect();
                    x = event.getRawX();
                    y = event.getRawY();
                    viewHolder.design_layout.getGlobalVisibleRect(rect);
                    // Moves only once the finger is more than 20 px from the down point on either
                    // axis; dx and dy are not reset during the move, so after that every move
                    // counts.
                    if (Math.abs(dx - x) > 20 || Math.abs(dy - y) > 20) {
                        Log.i("X", String.valueOf(x));
                        Log.i("Y", String.valueOf(y));
                        // The item follows the finger only while the finger is inside
                        // design_layout's on-screen rect, inset by a quarter of the item size;
                        // with a 300 px item that inset is 75 px.
                        if (y > rect.top + (imageView.getHeight() / 4) && y < rect.bottom - (imageView.getHeight() / 4)) {
                            // Places the item above the finger: with a 300 px height the top goes
                            // to y - (300 + 60) = y - 360.
                            imageView.setY((y - (imageView.getHeight() + (imageView.getHeight() / 5))));
                        }
                        if (x > rect.left + (imageView.getWidth() / 4) && x < rect.right - (imageView.getWidth() / 4)) {
                            // Centers the item horizontally on the finger: a 300 px width gives x
                            // - 150.
                            imageView.setX(x - ((imageView.getWidth()) / 2));
                        }
                        // Converts the new pixel position back to standard units and stores it
                        // under the item's designitemid, so the saved positions follow the drag.
                        scaledX = (float) (imageView.getX() / (viewHolder.design_layout.getWidth()) * Constant.KStandardWidth);
                        scaledY = (float) (imageView.getY() / (viewHolder.design_layout.getHeight()) * Constant.KStandardHeight);
                        MainApplication.getInstance().mDesignData.updateItem(designData.getDesignitemid(), scaledX, scaledY);
                    }
                    break;

            }
            // Returning true consumes the gesture, so the view keeps receiving the move events
            // after ACTION_DOWN.
            return true;
        }
    });
}


    /**
     * {@purpose To add the design items to my design items}
     *
     * @param idmydesign
     */
    final void insertDesignItems(final int idmydesign) {
        // Without a login the step is recorded and onSessionFetched repeats this call with
        // sDesignId.
        if (!(localPreference.isLoggedIn())) {
            step = Step.INSERT_DESIGN_ITEM;
            sessionController.getSession(null);
            return;
        }
            DesignListSubItem designListSubItem = new DesignListSubItem();
            // In edit mode only the items prepareList marked as new are inserted; for a new design
            // every item in MainApplication.mDesignData is sent.
            if (Constant.isEditDesign) {
                for (int i = 0; i < mCustomUpdateAddNewDesignData.size(); i++) {
                    designListSubItem.add(new DesignRequestSubtItem(mCustomUpdateAddNewDesignData.get(i).getBouquetidfk(), idmydesign, mCustomUpdateAddNewDesignData.get(i).getDesigniemimage(), mCustomUpdateAddNewDesignData.get(i).getPosition_x(), mCustomUpdateAddNewDesignData.get(i).getPosition_y()));
                }
            } else {
                for (int i = 0; i < MainApplication.getInstance().mDesignData.size(); i++) {
                    designListSubItem.add(new DesignRequestSubtItem(MainApplication.getInstance().mDesignData.get(i).getBouquetidfk(), idmydesign, MainApplication.getInstance().mDesignData.get(i).getDesigniemimage(), MainApplication.getInstance().mDesignData.get(i).getPosition_x(), MainApplication.getInstance().mDesignData.get(i).getPosition_y()));
                }
            }
        // All items go in one POST to mydesignitem, each carrying the design id, bouquet, image
        // and standard-space position.
        restApi.postTableRequest(localPreference.user.getSessionToken(), "YOUR_API_KEY", "mydesignitem",
                new RequestObject(designListSubItem))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                               /**
                                 * Accept data
                                 * @param object
                                 * */
                               @Override
                               public void accept(Object object) throws Exception {
                                   Response<ResponseBody> response=(Response<ResponseBody>)object;
                                   // The body is read here only to log it; the success branch
                                   // below uses just the status code.
                                   if (response.body() != null)
                                       Log.i("",response.body().string());
                                   if (sessionController.checkSessionError(response)) {
                                       step = Step.INSERT_DESIGN_ITEM;
                                       sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                           /**
                                            * Called after session token is taken successfully or when there is no vaild session taken previously
                                            */
                                           @Override
                                           public void onSessionTaken() {
                                               insertDesignItems(idmydesign);
                                           }

                                           /**
                                            * Called after session token is not taken
                                            */
                                           @Override
                                           public void onSessionFaliure() {
                                               showSnack(getString(R.string.went_wrong), true);
                                           }
                                       });
                                   } else {
                                       // Only status 200 counts as success; other statuses show
                                       // the server's message.
                                       if (response.code() == 200) {
                                           if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                               mCustomProgressDialog.dismiss();
                                           }
                                           // Last step of both save flows: reports success and,
                                           // after a delay, returns to HomeActivity.
                                           showSnack();
                                       }
                                       else {
                                           try {
                                               if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                                   mCustomProgressDialog.dismiss();
                                               }
                                               showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                           Log.i("", response.message());
                                       }
                                   }
                               }

                           },
                        new Consumer<Object>() {
                           /**
                             * Accept data
                             * @param object
                             * */
                            @Override
                            public void accept(Object object) throws Exception {
                                Throwable error = (Throwable) object;
                                // Unlike the other steps, a failure here also shows a generic
                                // error.
                                if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing())
                                    mCustomProgressDialog.dismiss();
                                showSnack(getString(R.string.went_wrong), true);
                               }
                        },
                        new Action() {
                            /**
                             * Runs the action when response completes
                             */
                            @Override
                            public void run() throws Exception {

                            }
                        });
    }


    /**
     * Starts the edit flow: patches the existing mydesign row, identified by mUpdateDesignData,
     * with the chosen name and bouquet, then continues like a new design from the snapshot upload.
     * mUpdateDesignData must have been set by setData.
     */
    final void updateMyDesign() {
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.show();
        }
        if (!(localPreference.isLoggedIn())) {
            step = Step.UPDATEDESIGN;
            sessionController.getSession(null);
            return;
        }
        restApi.patchTableRequest(localPreference.user.getSessionToken(), "YOUR_API_KEY", "mydesign",
                new RequestObject(new BouquetDesignUpdateItem(mUpdateDesignData.getIdmydesign(), designName, "", "", mUpdateDesignData.getBouquetidfk(), Constant.isDeleted)))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                               /**
                                 * Accept data
                                 * @param object
                                 * */
                               @Override
                               public void accept(Object object) throws Exception {
                                   Response<ResponseBody> response=(Response<ResponseBody>)object;
                                   if (sessionController.checkSessionError(response)) {
                                       step = Step.UPDATEDESIGN;
                                       sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                           /**
                                            * Called after session token is taken successfully or when there is no vaild session taken previously
                                            */
                                           @Override
                                           public void onSessionTaken() {
                                               updateMyDesign();
                                           }

                                           /**
                                            * Called after session token is not taken
                                            */
                                           @Override
                                           public void onSessionFaliure() {
                                               showSnack(getString(R.string.went_wrong), true);
                                           }
                                       });
                                   } else {
                                       if (response.code() == 200) {
                                           JSONObject jsonObject = new JSONObject(response.body().string());
                                           JSONArray data = jsonObject.getJSONArray(Constant.Resource);
                                           JSONObject jsonObject1 = data.getJSONObject(0);
                                           // The id is read back from the response rather than
                                           // from mUpdateDesignData and passed on to the uploads.
                                           sDesignId = jsonObject1.getInt("idmydesign");
                                           sendDesignImageToServer(sDesignId);
                                       } else {
                                           try {
                                               if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                                   mCustomProgressDialog.dismiss();
                                               }
                                               showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                           Log.i("", response.message());
                                       }
                                   }
                                   System.out.print(response.message());
                               }

                           },
                        new Consumer<Object>() {
                            /**
                             * Accept data
                             * @param object
                             * */
                            @Override
                            public void accept(Object object) throws Exception {
                                Throwable error = (Throwable) object;
                                if(mCustomProgressDialog.isShowing())
                                    mCustomProgressDialog.dismiss();
                            }
                        },
                        new Action() {
                            /**
                             * Runs the action when response completes
                             */
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }

    /**
     * {@purpose To update the existing design items of my design}
     *
     * @param idmydesign
     */
    final void updateDesignItems(final int idmydesign) {
        // Patches each stored item, found by its database id, with its new position; items added
        // during the edit follow in insertDesignItems.
        if (!(localPreference.isLoggedIn())) {
            step = Step.UPDATEDESIGNITEMS;
            sessionController.getSession(null);
            return;
        }
            DesignListSubItem designListSubItem = new DesignListSubItem();
            for (int i = 0; i < mCustomUpdateNewDesignData.size(); i++) {
                // Unlike the insert request, each entry here also carries the item's database id.
                designListSubItem.add(new DesignRequestSubtItem(mCustomUpdateNewDesignData.get(i).getDesignDbItemId(), mCustomUpdateNewDesignData.get(i).getBouquetidfk(), idmydesign, mCustomUpdateNewDesignData.get(i).getDesigniemimage(), mCustomUpdateNewDesignData.get(i).getPosition_x(), mCustomUpdateNewDesignData.get(i).getPosition_y()));
            }
        // Patches all stored items in one request to mydesignitem.
        restApi.patchTableRequest(localPreference.user.getSessionToken(), "YOUR_API_KEY", "mydesignitem",
                new RequestObject(designListSubItem))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                               /**
                                 * Accept data
                                 * @param object
                                 * */
                               @Override
                               public void accept(Object object) throws Exception {
                                   Response<ResponseBody> response=(Response<ResponseBody>)object;
                                   if (response.body() != null)
                                       Log.i("",response.body().string());
                                   // Session errors are checked after the body was read for
                                   // logging; the retry rebuilds the request from the prepared
                                   // lists.
                                   if (sessionController.checkSessionError(response)) {
                                       step = Step.UPDATEDESIGNITEMS;
                                       sessionController.getSession(new SessionController.OnSessionFetchedListener() {
                                           /**
                                            * Called after session token is taken successfully or when there is no vaild session taken previously
                                            */
                                           @Override
                                           public void onSessionTaken() {
                                               updateDesignItems(idmydesign);
                                           }

                                           /**
                                            * Called after session token is not taken
                                            */
                                           @Override
                                           public void onSessionFaliure() {
                                               showSnack(getString(R.string.went_wrong), true);
                                           }
                                       });
                                   } else {
                                       if (response.code() == 200) {
                                           // Items added during the edit are inserted next;
                                           // otherwise the save is complete.
                                           if (mCustomUpdateAddNewDesignData != null && mCustomUpdateAddNewDesignData.size() > 0) {
                                               insertDesignItems(idmydesign);
                                           } else {
                                               if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                                   mCustomProgressDialog.dismiss();
                                               }
                                               showSnack();
                                           }
                                       } else {
                                           try {
                                               if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                                   mCustomProgressDialog.dismiss();
                                               }
                                               showSnack(new ErrorResponseObject().parseErrorData(response.errorBody()).getError().getMessage(), true);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }
                                           Log.i("", response.message());
                                       }
                                   }
                               }

                           },
                        new Consumer<Object>() {
                           /**
                             * Accept data
                             * @param object
                             * */
                            @Override
                            public void accept(Object object) throws Exception {
                                Throwable error = (Throwable) object;
                               }
                        },
                        new Action() {
                            /**
                             * Runs the action when response completes
                             */
                            @Override
                            public void run() throws Exception {

                            }
                        });
    }

    @Subscribe
    public void getDissMissObject(DismissObject object) {
        if(mDesignNameDialog!=null) {
            mDesignNameDialog.dismiss();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonMethods.hideSoftKeyboard(DesignActivity.this);
            }
        },300);
    }

    @Subscribe
    public void getDesignName(String name) {
        if(mDesignNameDialog!=null) {
            mDesignNameDialog.dismiss();
        }

        designName = name;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CommonMethods.hideSoftKeyboard(DesignActivity.this);
            }
        },300);
        // The mode flag picks the chain: saveAndUpdateDesign patches the existing design,
        // saveAndUpdate creates a new one.
        if (Constant.isEditDesign) {
            saveAndUpdateDesign();
        } else {
            saveAndUpdate();
        }

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        navigationHelper.finish(this);
        if(!isFromDesign)
        {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("fromCreateDesign", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_right_out);
        }
    }
}
