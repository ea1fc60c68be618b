/*
 * Runs the bouquet builder: it loads templates and the product catalogue, lets the user place
 * products on a canvas by dragging, and keeps the result in the shared AppData.userBouquet.
 * Startup calls getAllRecomendedBases only when Constant.setTemplateModel is empty, then
 * getCreationData, whose completion restores an opened creation or template base, places an
 * imported product and fills the bottom list. Tab clicks and Otto bus events feed getImage, which
 * adds a view to drag_layout whose touch handler moves it, swaps its image by 3×3 grid cell,
 * reorders it or deletes it. Positions are stored in standard units, and save draws the canvas to
 * a bitmap before opening the arrangement screen.
 */
package com.quameno.activity.createabouquet;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andexert.library.RippleView;
import com.quameno.BaseActivity;
import com.quameno.MainApplication;
import com.quameno.R;
import com.quameno.activity.arrangement.ArrangementActivity;
import com.quameno.activity.bouquetlist.BouquetListActivity;
import com.quameno.adapter.CreateBouquetInitialAdapter;
import com.quameno.api.ErrorResponseObject;
import com.quameno.api.ResponseObject;
import com.quameno.api.RestApi;
import com.quameno.customview.CustomProgressDialog;
import com.quameno.fragments.AccesioriesFragment;
import com.quameno.fragments.ArtificialFragment;
import com.quameno.fragments.BouquetBaseFragment;
import com.quameno.fragments.FlowerFragment;
import com.quameno.fragments.FolliagesFragment;
import com.quameno.helper.MediaManager;
import com.quameno.helper.SessionController;
import com.quameno.model.BouquetItem;
import com.quameno.model.BouquetSubItem;
import com.quameno.model.CreateBouqetFragmentListData;
import com.quameno.model.MySelectionItems;
import com.quameno.model.ProductData;
import com.quameno.model.ProductItem;
import com.quameno.model.ProductOperationWrapper;
import com.quameno.model.ProductWithCategoryData;
import com.quameno.model.TemplateData;
import com.quameno.model.TemplateItemWrapper;
import com.quameno.model.TemplateModel;
import com.quameno.model.UserBouquet;
import com.quameno.model.UserBouquetItem;
import com.quameno.model.UserBouquetItems;
import com.quameno.retrofit.NetworkServiceGenerator;
import com.quameno.utill.AppData;
import com.quameno.utill.CommonMethods;
import com.quameno.utill.Constant;
import com.quameno.utill.LocalPreference;
import com.quameno.utill.NavigationHelper;
import com.quameno.utill.ScreenshotHandler;
import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Besides the screen itself, the activity is the click listener for the tab labels and buttons and
 * the network listener that swaps in the offline layout. Its bus subscriptions only receive events
 * between onStart and onStop.
 */
public class CreateBouquetActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, NetworkServiceGenerator.InternetConnectionListener {

    /**
     * Static callback set through setListener and used to send the user home after leaving without
     * being logged in, or after storage permission is denied during a capture. It must be set
     * before either path runs, and because it is static it is shared by every instance.
     */
    static BaseInterface baseInterface;
    /**
     * Request code for the storage permission asked while taking screenshots; a grant may start a
     * capture and a denial leaves the screen.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Request code for the storage permission asked at start so the screenshot handler can be
     * initialised once it is granted.
     */
    private static final int PERMISSION_TO_INIT_SCREENSHOT = 0x65;
    public static Functions type = Functions.CREATE;
    @Inject
    public SessionController sessionController;

    @Inject
    LocalPreference localPreference;

    @BindView(R.id.bck_Button)
    ImageView bckButton;

    @BindView(R.id.text_base)
    TextView text_base;

    @BindView(R.id.text_flowers)
    TextView text_flowers;

    @BindView(R.id.text_artificial)
    TextView text_artificial;

    @BindView(R.id.text_accessoiries)
    TextView text_accessoiries;

    @BindView(R.id.text_foliages)
    TextView text_foliages;

    @BindView(R.id.show_snack_txt)
    TextView show_snack_txt;

    @BindView(R.id.save_buy_txt)
    TextView save_buy_txt;

    @BindView(R.id.tv_custom_price)
    TextView tvCustomPrice;

    @BindView(R.id.fragment_container)
    LinearLayout fragment_container;

    @BindView(R.id.templateImage)
    ImageView templateImage;

    @BindView(R.id.vaseImage)
    ImageView vaseImage;

    @BindView(R.id.drag_layout)
    RelativeLayout drag_layout;

    @BindView(R.id.p_lin)
    LinearLayout p_lin;

    @BindView(R.id.delete_container)
    RelativeLayout delete_container;

    @BindView(R.id.seekBar_luminosite)
    SeekBar focus_seekbar;

    @BindView(R.id.bottom_lay)
    RelativeLayout bottom_lay;

    @BindView(R.id.drag_item_image)
    ImageView dragItemImage;

    @BindView(R.id.snack_container)
    LinearLayout snack_container;

    @BindView(R.id.hint_image)
    ImageView hint_image;

    @BindView(R.id.frameInfo)
    FrameLayout frameInfo;

    @BindView(R.id.bck_button_ripple)
    RippleView bck_button_ripple;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @Inject
    MediaManager mediaManager;

    @BindView(R.id.base_contentview)
    RelativeLayout base_contentview;

    @BindView(R.id.move_container)
    RelativeLayout moveContainer;

    /**
     * Fragment last passed to pushFragment; each tab click compares its class with this one and
     * ignores a tap on the tab already shown.
     */
    private Fragment currentFragment;
    /**
     * Measured height of the bottom panel, read after the first layout pass; the expand animation
     * starts from it and the collapse animation returns to it.
     */
    int tot_lay_height;
    /**
     * Measured height of the initial product list, read after first layout and again one second
     * after the list is filled; the collapse animation grows the list back to this value.
     */
    int initial_height;

    @BindView(R.id.initial_list)
    RecyclerView initial_list;
    /**
     * Guard flags so the delete container's grow and shrink animations start once per entry into
     * or exit from its nearby zone, not on every move event.
     */
    boolean isZommedIn = false;
    boolean isZommedOut = true;
    ScaleAnimation deleteAnimation = null;
    /**
     * Reused buffers for isViewInBounds, so that check allocates nothing per call.
     */
    Rect outRect = new Rect();
    int[] location = new int[2];
    ScreenshotHandler screenshotHandler;
    @BindView(R.id.llDragBottom)
    LinearLayout llDragBottom;

    private Bundle data;
    /**
     * Flags read from the "data" bundle in getData; each stays false when the bundle or its key is
     * missing.
     */
    private boolean hasData;
    private boolean fromCreation;
    private boolean fromSelection;
    private boolean hasTemplate;
    private boolean toCreateGif;
    private boolean isSelectionBase;

    /**
     * Bouquet or product handed in by the launching screen; they are restored or placed only after
     * the product catalogue has loaded in getCreationData.
     */
    private BouquetItem importedBouquetItem = null;
    private ProductItem importeProductItem = null;
    @Inject
    Bus bus;
    @Inject
    RestApi restApi;
    @Inject
    NavigationHelper navigationHelper;
    AppData appData;
    /**
     * Base (vase) item of the bouquet, kept at list index 0 with position (0, 0) and cell 0; null
     * while no base is chosen.
     */
    UserBouquetItem bouquetBase;
    BouquetItem mBouquetItem;
    TemplateData mTemplateData;
    ProductItem mProductItem;
    @BindView(R.id.rlDelete)
    RelativeLayout rlDelete;
    CustomProgressDialog mCustomProgressDialog;
    /**
     * Set true by getData when an existing creation is opened.
     */
    public boolean notToChangeTemplate;
    private Animator mCurrentAnimator;
    private int mShortAnimationDuration;

    MySelectionItems mySelectionItems = new MySelectionItems();
    // Tablayout Tab positions
    String[] tabArray = new String[]{"1", "2", "3", "4", "5"};
    /**
     * Full product catalogue from getCreationData; getImageUrl, getPrice and getName scan it by
     * product id, so it must be loaded before they run.
     */
    CreateBouqetFragmentListData mCreateBouqetFragmentListData;
    /**
     * Products whose tab number is not "0", rebuilt on each catalogue load; every tab click
     * filters this list by tab number.
     */
    ArrayList<ProductWithCategoryData> mList = new ArrayList<>();
    ArrayList<ProductWithCategoryData> recomendedBaseList = new ArrayList<>();
    ArrayList<ProductWithCategoryData> mFoliagesList = new ArrayList<>();
    ArrayList<ProductWithCategoryData> mArrangementsList = new ArrayList<>();
    ArrayList<ProductWithCategoryData> mAccesoriesList = new ArrayList<>();
    // Size of the grid of asset images per product
    int number_of_rows = 3;
    /**
     * Grid cells are numbered 3 × row + column, so with a 3×3 grid the ids run from 0 to 8 and 4
     * is the centre.
     */
    int number_of_colomns = 3;
    int cellId;
    /**
     * Last raw touch coordinates in screen pixels. The item drag handler writes x and y on each
     * move and reads them on release, so the delete test on release uses the last move point; dx
     * and dy hold the press point.
     */
    float x, y, dx, dy;
    ImageView imageView;
    /**
     * Size of drag_layout, refreshed by viewFetcher on each layout pass and used to centre a newly
     * added item in standard units.
     */
    float dlWidth, dlHeight;
    int height, width;
    /**
     * Screen size divided into thirds, e.g. a 1080 px wide screen gives 360 px cells;
     * getCellYIndex uses the width and the activity's own onTouch uses both.
     */
    int eachCellHeight, eachCellWidth;
    private RelativeLayout.LayoutParams layoutParams;
    float imageX, imageY, scaledX, scaledY;
    /**
     * Runs on every global layout of base_contentview once onStart adds it, keeping
     * Constant.popupY, dlWidth and dlHeight in step with the current layout.
     */
    private ViewTreeObserver.OnGlobalLayoutListener viewFetcher =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Constant.popupY = (int) delete_container.getY();
                    dlWidth = drag_layout.getWidth();
                    dlHeight = drag_layout.getHeight();
                }
            };

    /**
     * Called by NetworkServiceGenerator when a request finds no connection. The progress dialog is
     * closed at once, and the view work is posted with runOnUiThread so it runs on the main thread
     * whichever thread reports the failure.
     */
    @Override
    public void onInternetUnavailable() {
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideToolBar();
                LayoutInflater inflater = LayoutInflater.from(CreateBouquetActivity.this);
                View view = inflater.inflate(R.layout.no_internet_layout, null, false);
                // Replaces the screen content with the offline layout, so the canvas is no longer
                // shown.
                inflateContentView(view);
                TextView retry = (TextView) view.findViewById(R.id.retry_btn);
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry finishes and restarts this activity with the same intent, so the
                        // launch bundle and its flags are read again; the zero transitions hide
                        // the restart.
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(getIntent());
                        overridePendingTransition(0, 0);
                    }
                });
                // The dialog is skipped when the activity is already finishing, so no dialog is
                // shown on a closing screen.
                if (!isFinishing())
                    createAlertDialog();
            }
        });
    }

    /**
     * Dialog with a single button that opens the system settings screen; request code 0 is not
     * handled in onActivityResult, so returning from settings changes nothing here.
     */
    private void createAlertDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(R.string.connection_unavailable_tilte);
        alertBuilder.setMessage(R.string.connection_unavailable_txt);
        alertBuilder.setPositiveButton(R.string.open_settings_txt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(intent, 0);
            }
        });
        AlertDialog alertDialog = alertBuilder.create();
        alertDialog.show();
    }

    /**
     * Stores the callback in a static field, so it outlives any one instance and is shared by all
     * of them.
     */
    public static void setListener(BaseInterface baseInterface1) {
        baseInterface = baseInterface1;

    }

    /**
     * Reads the launch bundle under key "data". from_creation takes precedence over
     * from_selection: a created bouquet sets notToChangeTemplate and importedBouquetItem, while a
     * selection sets importeProductItem only when it is not a selection base. Any exception is
     * reported and leaves the flags as read so far.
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

                if (hasData) {
                    if (fromCreation) {
                        notToChangeTemplate = true;
                        importedBouquetItem = (BouquetItem) data.getSerializable("created_bouquet");
                    } else if (fromSelection) {
                        if (!isSelectionBase) {
                            importeProductItem = (ProductItem) data.getSerializable("selection_item");
                        }
                        System.out.println("CreateBouquetActivity.getData importeProductItem = " + importeProductItem);
                    }
                }
            }
            System.out.println("DDDGGG GETDATA : \n" +
                    "HAS_DATA = " + hasData + "\n" +
                    "FROM_SELECTION = " + fromSelection + "\n" +
                    "HAS_TEMPLATE = " + hasTemplate + "\n" +
                    "TO_CREATE_GIF = " + toCreateGif + "\n" +
                    "SELECTION_ITEM = " + importeProductItem + "\n" +
                    "SELECTION_ADMIN_BOUQUET = " + importedBouquetItem + "\n" +
                    "IS_SELECTION_BASE = " + isSelectionBase);
        } catch (Exception ex) {
            BaseActivity.reportException(ex);
        }
    }

    /**
     * Order matters: injection comes before getData and the screenshot handler; the shared bouquet
     * is cleared before anything adds to it; window flags come before setContentView, which must
     * come before ButterKnife.bind so the bound views exist.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().getMainComponent().inject(this);
        appData = AppData.getInstance();
        // Drops any bouquet left from an earlier session so the item list and price start empty.
        appData.releaseUserBouquet();
        getData();
        screenshotHandler = new ScreenshotHandler();
        initScreenshotHandler();

        // Clears the GIF link left by an earlier creation before this one starts.
        Constant.gifUri = null;
        // An opened creation with a GIF keeps it: it is played and shared as its link.
        Constant.dontCreateGif = importedBouquetItem != null && !TextUtils.isEmpty(importedBouquetItem.getGifimage());
        // Registers this instance as the offline listener for the network calls made from here on.
        NetworkServiceGenerator.setInternetConnectionListener(this);
        hideToolBar();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_create_bouquets);
        ButterKnife.bind(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
        width = metrics.widthPixels;

        // Cell size for a 3×3 grid over the whole screen, e.g. 1920 / 3 = 640 px high and 1080 / 3
        // = 360 px wide.
        eachCellHeight = height / (number_of_rows);
        eachCellWidth = width / (number_of_colomns);
        mCustomProgressDialog = new CustomProgressDialog(CreateBouquetActivity.this);

        // Returns false, so drag events over the fragment container are not accepted.
        fragment_container.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                return false;
            }
        });
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Posted so the heights are read after the first layout pass, when measured values are
        // set; the expand and collapse animations depend on them.
        bottom_lay.post(new Runnable() {
            @Override
            public void run() {
                tot_lay_height = bottom_lay.getMeasuredHeight();
                initial_height = initial_list.getMeasuredHeight();
            }
        });


        // Bottom layout expand animate
        dragItemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands by growing bottom_lay from its measured height to _140sdp, converted to
                // pixels by getDimension, while shrinking initial_list to zero, both over 500 ms.
                // A second tap calls disspose, which runs the reverse.
                if (!isExpanded) {
                    isExpanded = true;
                    final ValueAnimator anim = ValueAnimator.ofInt(tot_lay_height, (int) getResources().getDimension(R.dimen._140sdp));
                    anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            int val = (Integer) anim.getAnimatedValue();
                            ViewGroup.LayoutParams layoutParams = bottom_lay.getLayoutParams();
                            layoutParams.height = val;
                            bottom_lay.setLayoutParams(layoutParams);
                        }
                    });
                    anim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The arrow is turned to show that the panel is open; both animators
                            // set it, whichever ends last.
                            dragItemImage.setRotation(180);

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    anim.setDuration(500);
                    anim.start();

                    // The list shrinks from its current height to 0, hiding it while the panel
                    // grows.
                    final ValueAnimator anim1 = ValueAnimator.ofInt(initial_list.getHeight(), 0);
                    anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            int val1 = (Integer) anim1.getAnimatedValue();
                            ViewGroup.LayoutParams layoutParams = initial_list.getLayoutParams();
                            layoutParams.height = val1;
                            initial_list.setLayoutParams(layoutParams);
                        }
                    });
                    anim1.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            dragItemImage.setRotation(180);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    anim1.setDuration(500);
                    anim1.start();
                } else {
                    disspose();
                }
            }
        });

        // The adapter is attached now with the still-empty mList; later loads replace its content
        // through refreshList.
        prepareCreateBoquetAdapter();

        initClick();
        // Templates are fetched only when no earlier screen loaded them. Either way
        // getCreationData runs next, because grouping products by template needs the template
        // list.
        if (Constant.setTemplateModel.size() == 0) {
            getAllRecomendedBases();
        } else {
            getCreationData();
        }
        // Shows the empty bouquet's price and disables save and the seek bar until items are
        // added.
        updateUI();
    }


    /**
     * Fetches templates with their linked products and categories into Constant.setTemplateModel.
     * The completion action and the error handler both call getCreationData, so the product load
     * runs whether or not templates arrived; a non-200 reply only closes the dialog and shows the
     * server's message.
     */
    @SuppressLint("CheckResult")
    private void getAllRecomendedBases() {
        try {
            if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.show();
            }
            String[] strings = {"product_by_templatetoproduct", "templatetoproduct_by_templateidfk", "productcategory_by_templatetoproduct"};
            restApi.getTableDataWithTableNameAndRelated("", "YOUR_API_KEY", "template", Constant.Related.getRelated(strings))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Response<ResponseBody>>() {
                                   @Override
                                   public void accept(Response<ResponseBody> responseBodyResponse) throws Exception {
                                       if (responseBodyResponse.code() == 200) {
                                           try {
                                               ResponseObject responseObject = new ResponseObject();
                                               responseObject.parseApiData(responseBodyResponse.body(), TemplateModel.class);
                                               System.out.println(responseObject.getModel());
                                               // Shared static value: the next start of this
                                               // activity finds it filled and skips this request.
                                               Constant.setTemplateModel = (TemplateModel) responseObject.getModel();
                                           } catch (Exception ex) {
                                               ex.printStackTrace();
                                           }
                                       } else {
                                           try {
                                               if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                                   mCustomProgressDialog.dismiss();
                                               }
                                               ErrorResponseObject responseObject = new ErrorResponseObject();
                                               String loginMsg = responseObject.parseErrorData(responseBodyResponse.errorBody()).getError().getMessage();
                                               showSnack(loginMsg, true);
                                           } catch (Exception ex) {
                                               ex.printStackTrace();
                                           }
                                       }

                                   }
                               }, new Consumer<Throwable>()

                            {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    // On failure the screen still loads products, using whatever
                                    // template list is held.
                                    getCreationData();
                                }
                            }, new

                                    Action() {
                                        @Override
                                        public void run() throws Exception {
                                            // Starts the product load once the template response
                                            // has been handled.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getCreationData();
                                                }
                                            });
                                        }
                                    });
        } catch (
                Exception e) {
            BaseActivity.reportException(e);
        }
    }

    /**
     * Applies the template and base product chosen on an earlier screen, read from
     * Constant.mTemplateData and Constant.mProductData. The base enters the bouquet only when
     * product id, price, name and image are all present. Without a template the bouquet is marked
     * as template 0 with no image.
     */
    private void setArrangement(boolean hasTemplate) {
        try {
            // Front Created bouquet
            if (hasTemplate) {
                mTemplateData = Constant.mTemplateData;
                mProductItem = Constant.mProductData;

                String templateImageUrl = "";
                int templateId = 0;

                // A selection base takes the template image and id from Constant.mTemplateItem
                // instead of mTemplateData.
                if (isSelectionBase) {
                    templateImageUrl = Constant.mTemplateItem.getTemplateimage();
                    templateId = Constant.mTemplateItem.getTemplateid();
                } else {
                    templateImageUrl = mTemplateData.getTemplateimage();
                    templateId = mTemplateData.getTemplateid();
                }

                mediaManager.loadImageIntoView(templateImageUrl, templateImage);
                mediaManager.loadImageIntoView(mProductItem.getDisplayimage(), vaseImage);

                if (mProductItem.getProductid() != null && mProductItem.getPrice() != null &&
                        mProductItem.getProductname() != null && mProductItem.getDisplayimage() != null) {

                    // Base items use bouquet item id -1 and position (0, 0) in cell 0, the shape
                    // setImage later uses to recognise a stored base.
                    bouquetBase = new UserBouquetItem(-1, mProductItem.getProductid(), mProductItem.getPrice(), mProductItem.getPrice(),
                            mProductItem.getProductname(), mProductItem.getDisplayimage(), 0, 0, 0);
                    appData.userBouquet.addItem(bouquetBase);
                    appData.userBouquet.setTemplateId(templateId);
                    appData.userBouquet.setTemplateImage(templateImageUrl);

                    updateUI();
                }
            }
            // New Bouquet
            else {
                appData.userBouquet.setTemplateId(0);
                appData.userBouquet.setTemplateImage("");
            }
        } catch (Exception ex) {
            BaseActivity.reportException(ex);
        }
    }

    /**
     * Filled only by getCreationData. A template id with no entry returns null, and that null is
     * passed on to the base fragment and the adapter.
     */
    private Map<Integer, ArrayList<ProductWithCategoryData>> recomendedBaseesPerTemplate = new HashMap<>();

    /**
     * Applies the template at the given list position. Its first linked product becomes the base,
     * its image fills templateImage, and the Base tab is shown with that template's products. The
     * caller clears the canvas and the bouquet first. A template with no linked product makes
     * get(0) throw.
     */
    private void setArrangement(int position) {
        mTemplateData = Constant.setTemplateModel.get(position);
        mProductItem = Constant.setTemplateModel.get(position).getProductByTemplatetoproduct().get(0);
        mediaManager.loadImageIntoView(Constant.setTemplateModel.get(position).getTemplateimage(), templateImage);
        mediaManager.loadImageIntoView(mProductItem.getDisplayimage(), vaseImage);
        bouquetBase = new UserBouquetItem(-1, mProductItem.getProductid(), mProductItem.getPrice(), mProductItem.getPrice(),
                mProductItem.getProductname(), mProductItem.getDisplayimage(), 0, 0, 0);
        appData.userBouquet.addItem(bouquetBase);
        appData.userBouquet.setTemplateId(mTemplateData.getTemplateid());
        appData.userBouquet.setTemplateImage(mTemplateData.getTemplateimage());
        // The Base tab is selected by hand here: the fragment is swapped, its label turns white
        // and the others grey.
        pushFragment(new BouquetBaseFragment(CreateBouquetActivity.this, recomendedBaseesPerTemplate.get(mTemplateData.getTemplateid()), Constant.setTemplateModel));
        mCreateBouquetAdapter.refreshList(recomendedBaseesPerTemplate.get(mTemplateData.getTemplateid()), false);
        text_foliages.setBackgroundResource(R.color.image_group_background_color);
        text_base.setBackgroundResource((R.color.color_white));
        text_flowers.setBackgroundResource(R.color.image_group_background_color);
        text_accessoiries.setBackgroundResource(R.color.image_group_background_color);
        text_artificial.setBackgroundResource(R.color.image_group_background_color);
    }

    /**
     * Otto event from a product list. Only ADD is acted on. When the product's asset grid is
     * cached, the item is placed at once; otherwise getImage waits until getAssetImages has cached
     * the grid. updateUI runs before any fetch ends, and getImage runs it again once the item is
     * in.
     */
    @Subscribe
    public void onSelectedProduct(final ProductOperationWrapper wrapper) {
        switch (wrapper.getOperation()) {
            case ADD:
                if (isAssetImagesSaved(wrapper.getData().getProductid())) {
                    getImage(new UserBouquetItem(wrapper.getData(), wrapper.getImageView(), 0, 0, 0),
                            wrapper.getImageView(), false);
                } else {
                    getAssetImages(wrapper.getData().getProductid(), new Runnable() {
                        @Override
                        public void run() {
                            UserBouquetItem tmpUserBouquetItem = new UserBouquetItem(wrapper.getData(), wrapper.getImageView(),
                                    0, 0, 0);
                            getImage(tmpUserBouquetItem, wrapper.getImageView(), false);
                        }
                    });
                }
                break;

            default:
                break;
        }
        updateUI();
    }

    /**
     * Loads all asset images whose product foreign key equals productID, caches them as a 3×3 grid
     * through arrangeAssetImages, then runs the runnable on the main thread. The runnable runs
     * only on a 200 reply. Other codes and errors close the dialog and show a generic snack, so
     * the item is never added.
     */
    @SuppressLint("CheckResult")
    private void getAssetImages(final int productID, final Runnable runnable) {
        try {
            if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
                mCustomProgressDialog.show();
            }
            restApi.getTableDataWithTableNameAndFilter(
                    localPreference.user.getSessionToken(),
                    "YOUR_ASSET_API_KEY",
                    "productassetimage",
                    Constant.PRODUCT_ID_FK + " = " + productID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<Response<ResponseBody>>() {
                                   @Override
                                   public void accept(Response<ResponseBody> responseBodyResponse) throws Exception {
                                       if (responseBodyResponse.code() == 200) {
                                           // The raw body is parsed as JSON with a "resource"
                                           // array. arrangeAssetImages catches and reports its own
                                           // errors, so the runnable still runs after a malformed
                                           // reply.
                                           JSONObject jsonObject = new JSONObject(responseBodyResponse.body().string());
                                           arrangeAssetImages(jsonObject, productID);
                                           if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                               mCustomProgressDialog.dismiss();
                                           }

                                           if (runnable != null)
                                               runnable.run();
                                       } else {
                                           if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                               mCustomProgressDialog.dismiss();
                                           }

                                           showSnack(getString(R.string.went_wrong), true);
                                       }
                                   }
                               }, new Consumer<Throwable>()

                            {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                        mCustomProgressDialog.dismiss();
                                    }
                                    showSnack(getString(R.string.went_wrong), true);
                                }
                            }, new

                                    Action() {
                                        @Override
                                        public void run() throws Exception {

                                        }
                                    });
        } catch (
                Exception e) {
            BaseActivity.reportException(e);
        }
    }

    /**
     * True once a grid is cached in the AppData singleton, which outlives this activity, so a
     * cached product is not fetched again.
     */
    private boolean isAssetImagesSaved(int productID) {
        return AppData.getInstance().assetImagesSet.containsKey(productID);
    }

    /**
     * Maps each asset image into a 3×3 grid using the two digits between the last underscore and
     * the last dot of its name: first digit row, second column. For "petal_21.png" the label is
     * "21", so the name goes to row 2, column 1. Names missing either mark, labels that are not
     * exactly two digits, and indices outside the grid are skipped; with duplicates the last one
     * wins. An empty array caches nothing, so the product still counts as not cached.
     */
    private void arrangeAssetImages(final JSONObject assetImageResponse, final int productID) {
        try {
            JSONArray imagesArray = assetImageResponse.getJSONArray("resource");
            if (imagesArray.length() == 0) return;
            // Product related assets image are saved in this
            String[][] assetImages = new String[number_of_rows][number_of_colomns];
            for (int i = 0; i < imagesArray.length(); i++) {
                JSONObject imageObj = imagesArray.getJSONObject(i);
                String imageName = imageObj.getString("image");
                // "Swlw123_00"
                int start = imageName.lastIndexOf("_");
                int end = imageName.lastIndexOf(".");
                if (start != -1 && end != -1 && end > start) {
                    String label = imageName.substring(start + 1, end);
                    // Label holds two digits: row index then column index
                    if (label.length() == 2) {
                        // Row index
                        try {
                            int xIndex = Integer.parseInt(String.valueOf(label.charAt(0)));
                            // Colomn index
                            int yIndex = Integer.parseInt(String.valueOf(label.charAt(1)));

                            if (xIndex >= 0 && xIndex < number_of_rows && yIndex >= 0 && yIndex < number_of_colomns)
                                assetImages[xIndex][yIndex] = imageName;
                        } catch (NumberFormatException ex) {
                            System.err.println(" DDDD Number format error : not an integer number");
                        }
                    }
                }
            }
            // Loop for test whether labels are correct
            for (int i = 0; i < number_of_rows; i++) {
                for (int j = 0; j < number_of_colomns; j++) {
                    System.err.println("IMAGE = " + assetImages[i][j]);
                }
            }

            // Cells that no name filled stay null; callers then fall back to the bundled
            // flowerimgs drawable for that cell.
            AppData.getInstance().assetImagesSet.put(productID, assetImages);

        } catch (Exception ex) {
            BaseActivity.reportException(ex);
        }
    }

    /**
     * Otto event from the template picker. Position -1 clears everything back to no template. Any
     * other value wipes the canvas and the bouquet, then applies that template with its base.
     */
    @Subscribe
    public void onTemplateChanged(final TemplateItemWrapper wrapper) {
        if (wrapper.getPosition() == -1) {
            clearCanvas();
        } else {
            drag_layout.removeAllViews();
            appData.releaseUserBouquet();
            vaseImage.setImageDrawable(null);
            setArrangement(wrapper.getPosition().intValue());
            updateUI();
        }
    }

    /**
     * Resets to no template. All placed views and bouquet items go, template 0 is recorded, and
     * the Base tab shows key 0 of recomendedBaseesPerTemplate, the union of all templates'
     * products.
     */
    private void clearCanvas() {
        drag_layout.removeAllViews();
        appData.releaseUserBouquet();
        vaseImage.setImageDrawable(null);
        templateImage.setImageDrawable(null);
        mProductItem = null;
        mTemplateData = null;
        bouquetBase = null;
        appData.userBouquet.setTemplateId(0);
        appData.userBouquet.setTemplateImage("");
        ArrayList<ProductWithCategoryData> data = recomendedBaseesPerTemplate.get(0);
        System.out.println("CreateBouquetActivity.clearCanvas DATAA = " + data);
        pushFragment(new BouquetBaseFragment(CreateBouquetActivity.this, data, Constant.setTemplateModel));
        mCreateBouquetAdapter.refreshList(recomendedBaseesPerTemplate.get(0), false);
        text_foliages.setBackgroundResource(R.color.image_group_background_color);
        text_base.setBackgroundResource((R.color.color_white));
        text_flowers.setBackgroundResource(R.color.image_group_background_color);
        text_accessoiries.setBackgroundResource(R.color.image_group_background_color);
        text_artificial.setBackgroundResource(R.color.image_group_background_color);

        updateUI();
    }

    /**
     * Otto event for a base chosen from the Base tab. With no base yet, the new item goes to index
     * 0 so it stays first; otherwise the item with the current base's id is replaced in place.
     * Only the vase image and the price change, and the price label shakes.
     */
    @Subscribe
    public void updateBase(final ProductWithCategoryData productItem) {

        try {
            UserBouquetItem baseItem = new UserBouquetItem(-1, productItem.getProductid(), productItem.getPrice(),
                    productItem.getPrice(), productItem.getProductname(), productItem.getDisplayimage(), 0, 0, 0);
            if (bouquetBase == null) {
                bouquetBase = baseItem;
                appData.userBouquet.addItemToFirstIndex(bouquetBase);
                mediaManager.loadImageIntoView(
                        productItem.getDisplayimage(),
                        vaseImage);
            } else {
                // The old base's bouquet item id locates the slot to replace.
                appData.userBouquet.getItems().updateBaseItem(bouquetBase.getBouquetItemId(), baseItem);
                mediaManager.loadImageIntoView(
                        productItem.getDisplayimage(),
                        vaseImage);
            }
            tvCustomPrice.setText(String.format("Price ₹ %d", appData.userBouquet.getPrice()));
            animateDeleteVIew(tvCustomPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    // Method to return row and column values

    private Bundle getcellIndexes(int cellId) {
        // Turns a cell id into row X and column Y by searching the grid for 3 × row + column ==
        // cellId, e.g. 5 gives row 1, column 2. An id outside 0 to 8 matches nothing and returns
        // the default.
        Bundle bundle = new Bundle();

        // Defaults to row 1, column 0
        bundle.putInt("X", 1);
        bundle.putInt("Y", 0);
        for (int i = 0; i < number_of_rows; i++) {
            for (int j = 0; j < number_of_colomns; j++) {
                if ((number_of_rows * i) + j == cellId) {
                    bundle.putInt("X", i);
                    bundle.putInt("Y", j);
                    // The break leaves only the inner loop; the outer loop keeps going, but no
                    // other cell can match.
                    break;
                }
            }
        }
        return bundle;
    }

    /**
     * Creates a new ImageView for the item inside drag_layout and adds the item to the shared
     * bouquet. When getImageFromSavedObject is true, the view goes to the item's stored scaled
     * position and shows the image for its stored cell. Otherwise it is centred with the middle
     * cell image, and its position is recorded 500 ms later. Either way the view gets the touch
     * handler that drags, re-images and deletes it.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void getImage(final UserBouquetItem bouquetItem, final ImageView image, final boolean getImageFromSavedObject) {
        final ImageView finalImage = new ImageView(CreateBouquetActivity.this);
        if (getImageFromSavedObject) {
            drag_layout.addView(finalImage);

            scaledX = bouquetItem.getPositionX();
            scaledY = bouquetItem.getPositionY();
            // Stored positions are in a standard space: x = scaledX / KStandardWidth × current
            // width, so a stored value of half of KStandardWidth lands halfway across any screen.
            finalImage.setX((scaledX / Constant.KStandardWidth) * drag_layout.getWidth());
            finalImage.setY((scaledY / Constant.KStandardHeight) * drag_layout.getHeight());

            String productMatrixImages = null;
            // The stored cell id is turned into a row and column to pick that cell's asset image;
            // without a cached grid the image name stays null.
            if (AppData.getInstance().assetImagesSet.containsKey(bouquetItem.getProductId()))
                productMatrixImages = AppData.getInstance().assetImagesSet.get(bouquetItem.getProductId())[getcellIndexes(bouquetItem.getCellId()).getInt("X")][getcellIndexes(bouquetItem.getCellId()).getInt("Y")];

            if (productMatrixImages != null) {
                //Assign layout params

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(140, 140);
                // Asset images load asynchronously through Glide into a view fixed at 140 × 140
                // px; the fallback drawable path keeps the view's default size.
                Glide.with(CreateBouquetActivity.this).load(CommonMethods.getFormattedImageUrl(productMatrixImages)).into(finalImage);
                RelativeLayout relativeLayout = new RelativeLayout(CreateBouquetActivity.this);
                RelativeLayout.LayoutParams permissionParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                relativeLayout.setLayoutParams(permissionParams);

                finalImage.setLayoutParams(params);

            } else {
                // Fallback drawable named flowerimgs plus the cell id, looked up by name;
                // getIdentifier returns 0 when no such drawable exists.
                finalImage.setImageResource(getResources().getIdentifier("flowerimgs" + String.valueOf(bouquetItem.getCellId()), "drawable", getPackageName()));
            }

            // The item is added before its view and position are attached, because both updates
            // find it by bouquet item id.
            appData.userBouquet.addItem(bouquetItem);
            appData.userBouquet.updateItemImage(bouquetItem.getBouquetItemId(), finalImage);
            appData.userBouquet.updateItem(bouquetItem.getBouquetItemId(), scaledX, scaledY, bouquetItem.getCellId());
        } else {
            // New items are centred in drag_layout with CENTER_IN_PARENT; their pixel position is
            // computed only after layout.
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            String productMatrixImages = null;
            // Middle cell of the grid: row 3 / 2 = 1 and column 3 / 2 = 1, cell id 4.
            if (AppData.getInstance().assetImagesSet.containsKey(bouquetItem.getProductId()))
                productMatrixImages = AppData.getInstance().assetImagesSet.get(bouquetItem.getProductId())[number_of_rows / 2][number_of_colomns / 2];
            if (productMatrixImages != null) {
                //Assign layout params
                layoutParams2 = new RelativeLayout.LayoutParams(140, 140);
                Glide.with(CreateBouquetActivity.this).load(CommonMethods.getFormattedImageUrl(productMatrixImages)).into(finalImage);
            } else {
                finalImage.setImageResource(getResources().getIdentifier("flowerimgs" + String.valueOf(6), "drawable", getPackageName()));
            }
            RelativeLayout relativeLayout = new RelativeLayout(CreateBouquetActivity.this);
            RelativeLayout.LayoutParams permissionParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            relativeLayout.setLayoutParams(permissionParams);

            layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            finalImage.setLayoutParams(layoutParams2);

            drag_layout.addView(finalImage);
            appData.userBouquet.addItem(bouquetItem);
            appData.userBouquet.updateItemImage(bouquetItem.getBouquetItemId(), finalImage);
            // (3 × 1) + 1 = 4, the cell id of the middle image used just above.
            final int initialCellId = productMatrixImages != null
                    ? (number_of_rows * (number_of_rows / 2)) + (number_of_colomns / 2) : 6;

            // Delayed so the view has been laid out and has a width and height. For example,
            // dlWidth 1000 and a 140 px image give (500 − 70) / 1000 = 0.43 of KStandardWidth.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scaledX = (((dlWidth / 2) - (finalImage.getWidth() / 2)) / dlWidth) * Constant.KStandardWidth;
                    scaledY = (((dlHeight / 2) - (finalImage.getHeight() / 2)) / dlHeight) * Constant.KStandardHeight;

                    // Stores the cell of the image shown above: the centre cell for an asset
                    // image, or 6, the same index as the fallback drawable.
                    appData.userBouquet.updateItem(bouquetItem.getBouquetItemId(), scaledX, scaledY, initialCellId);
                }
            }, 500);
        }
        updateUI();

        // Grow and shrink animations for the delete container, loaded once per item and shared by
        // all its move events.
        final Animation growAnim = AnimationUtils.loadAnimation(this, R.anim.zoomin);
        final Animation shrinkAnim = AnimationUtils.loadAnimation(this, R.anim.zoomout);

        finalImage.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                // While a GIF is being made, every touch event on an item asks for a screenshot of
                // the canvas.
                if (toCreateGif) {
                    takeScreenShots();
                }

                float x = event.getRawX();
                float y = event.getRawY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Pressing an item brings it to the top and moves the seek bar to its list
                        // index, which highlights it through the seek bar listener.
                        int index = appData.userBouquet.getBouquetItemIndex(bouquetItem.getBouquetItemId());
                        ImageView imgView = appData.userBouquet.getItems().get(index).getImageViewBouet();
                        if (imgView != null) {
                            imgView.bringToFront();
                        }
                        focus_seekbar.setProgress(index);
                        dx = event.getRawX();
                        dy = event.getRawY();
                        break;
                    // The delete test uses the activity's x and y from the last move, not the
                    // release point; after a delete they are reset to 0.
                    case MotionEvent.ACTION_UP:
                        // on releasing item
                        if (isImageCoinsidesDeleteLayout(CreateBouquetActivity.this.x, CreateBouquetActivity.this.y, delete_container)) { // overlaps with delete container
                            isZommedOut = true;

                            // When editing a stored bouquet, items that have a database id (not
                            // -1) are recorded in Constant.mDeletedItems before removal.
                            if (hasData) {
                                if (appData.userBouquet.getItems().getItem(bouquetItem.getBouquetItemId()).getDbItemId() != -1)
                                    Constant.mDeletedItems.add(appData.userBouquet.getItems().getItem(bouquetItem.getBouquetItemId()));
                            }

                            appData.userBouquet.getItems().removeItem(bouquetItem.getBouquetItemId());
                            drag_layout.removeView(bouquetItem.getImageViewBouet());
                            // The price is recomputed after the removal so updateUI shows the
                            // reduced total.
                            appData.userBouquet.updateItemPrice();
                            CreateBouquetActivity.this.updateUI();

                            animateDeleteVIew(delete_container);
                            CreateBouquetActivity.this.x = 0;
                            CreateBouquetActivity.this.y = 0;

                            showSnack(getString(R.string.item_deleted_txt), false);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // on entering touch
                        CreateBouquetActivity.this.x = event.getRawX();
                        CreateBouquetActivity.this.y = event.getRawY();
                        if (isImageNearbyToDeleteLayout(CreateBouquetActivity.this.x, CreateBouquetActivity.this.y, delete_container)) {
                            isZommedOut = false;
                            if (!isZommedIn) {
                                isZommedIn = true;
                                delete_container.startAnimation(growAnim);
                            }
                        } else {
                            isZommedIn = false;
                            if (!isZommedOut) {
                                isZommedOut = true;
                                delete_container.startAnimation(shrinkAnim);
                            }
                        }

                        Rect rect = new Rect();
                        drag_layout.getGlobalVisibleRect(rect);
                        Log.d("WIDTH        :", String.valueOf(rect.width()));
                        Log.d("HEIGHT       :", String.valueOf(rect.height()));
                        Log.d("left         :", String.valueOf(rect.left));
                        Log.d("right        :", String.valueOf(rect.right));
                        Log.d("top          :", String.valueOf(rect.top));
                        Log.d("bottom       :", String.valueOf(rect.bottom));


                        // The item follows the finger only after it has moved more than 20 px on
                        // either axis from the press point, so a plain tap does not shift it.
                        if (Math.abs(dx - x) > 20 || Math.abs(dy - y) > 20) {
                            Log.i("X", String.valueOf(CreateBouquetActivity.this.x));
                            Log.i("Y", String.valueOf(CreateBouquetActivity.this.y));

                            // Each axis moves only while the touch keeps at least half the image
                            // inside drag_layout's visible rect. Vertically, the finger sits one
                            // eighth of the image height above its bottom: a 140 px image gets top
                            // = y − (140 − 17) = y − 123.
                            if (CreateBouquetActivity.this.y > rect.top + (finalImage.getHeight() / 2) && CreateBouquetActivity.this.y < rect.bottom - (finalImage.getHeight() / 2))
                                finalImage.setY(CreateBouquetActivity.this.y - (finalImage.getHeight() - (finalImage.getHeight() / 8)));
                            if (CreateBouquetActivity.this.x > rect.left + (finalImage.getWidth() / 2) && CreateBouquetActivity.this.x < rect.right - (finalImage.getWidth() / 2))
                                finalImage.setX(CreateBouquetActivity.this.x - (finalImage.getWidth() / 2));

                            // Row comes from y and column from x, so cellId = 3 × row + column;
                            // row 2, column 1 gives 7. The image is then swapped for that cell's
                            // asset, or for the flowerimgs drawable with that id.
                            int cellX = getCellXIndex(CreateBouquetActivity.this.y);
                            int cellY = getCellYIndex(CreateBouquetActivity.this.x);
                            CreateBouquetActivity.this.cellId = (number_of_rows * cellX) + cellY;

                            Log.i("Cell Number", String.valueOf(CreateBouquetActivity.this.cellId));

                            String productMatrixImages = null;
                            if (AppData.getInstance().assetImagesSet.containsKey(bouquetItem.getProductId()))
                                productMatrixImages = AppData.getInstance().assetImagesSet.get(bouquetItem.getProductId())[cellX][cellY];

                            if (productMatrixImages != null) {
                                Glide.with(CreateBouquetActivity.this).load(CommonMethods.getFormattedImageUrl(productMatrixImages)).into(finalImage);
                            } else {
                                int cellImage = getResources().getIdentifier("flowerimgs" + String.valueOf(CreateBouquetActivity.this.cellId), "drawable", getPackageName());
                                finalImage.setImageResource(cellImage);
                            }
                            // The new position is converted back to standard units so it holds on
                            // screens of other sizes.
                            CreateBouquetActivity.this.scaledX = (finalImage.getX() / drag_layout.getWidth()) * Constant.KStandardWidth;
                            CreateBouquetActivity.this.scaledY = (finalImage.getY() / drag_layout.getHeight()) * Constant.KStandardHeight;
                            CreateBouquetActivity.this.appData.userBouquet.updateItem(bouquetItem.getBouquetItemId(), CreateBouquetActivity.this.scaledX, CreateBouquetActivity.this.scaledY, CreateBouquetActivity.this.cellId);
                        }
                        break;
                }
                // Returning true consumes the gesture, so move and up events keep arriving at this
                // handler.
                return true;
            }
        });
    }

    /**
     * Height of drag_layout left after llDragBottom and frameInfo; this band is split into the
     * three rows.
     */
    private int getCanvasHeight() {
        int height = (drag_layout.getHeight() - (llDragBottom.getHeight() + frameInfo.getHeight()));
        return height;
    }

    /**
     * Column index from a raw x: 0 at or left of 0, the last column at or past drag_layout's
     * width, otherwise x / eachCellWidth capped at 2. With 360 px cells, x 700 gives 1.
     */
    private int getCellYIndex(float x) {
        if (x <= 0)
            return 0;
        else if (x >= drag_layout.getWidth())
            return number_of_colomns - 1;

        int cellY = (int) (x / eachCellWidth);
        if (cellY > number_of_colomns - 1) {
            return number_of_colomns - 1;
        } else
            return cellY;
    }

    /**
     * Row index from the activity's last touch y, measured from drag_layout's top within the root
     * plus frameInfo's height, in thirds of getCanvasHeight. For example, a 900 px canvas, a 300
     * px offset and y 1000 give (1000 − 300) / 300 = 2. Results above 2 are capped at 2.
     */
    private int getCellXIndex(float y) {
        if (y <= 0)
            return 0;
        else if (y >= getCanvasHeight())
            return number_of_rows - 1;

        int eachCellHeight = (int) getCanvasHeight() / number_of_rows;
        int cellX = (int) (CreateBouquetActivity.this.y - (getRelativeTop(drag_layout) + frameInfo.getHeight()));
        cellX = (int) cellX / eachCellHeight;
        if (cellX > number_of_rows - 1) {
            return number_of_rows - 1;
        } else
            return cellX;
    }

    /**
     * True when x is at least the container's getX and y at least its getY; there is no right or
     * bottom limit, and a null container gives false.
     */
    private boolean isImageCoinsidesDeleteLayout(float x, float y, View deleteLayout) {
        boolean flag = false;
        if (deleteLayout != null) {
            try {
                if (x >= deleteLayout.getX() && y >= deleteLayout.getY()) {
                    flag = true;
                } else {
                    flag = false;
                }
            } catch (Exception e) {
                BaseActivity.reportException(e);
            }
        }
        return flag;
    }

    /**
     * True when the point is no more than 100 px left of and above the container's position, or
     * past it. A container at (900, 1600) and a touch at (820, 1520) give 80 and 80, so the result
     * is true.
     */
    private boolean isImageNearbyToDeleteLayout(float x, float y, View deleteLayout) {
        boolean flag = false;
        if (deleteLayout != null) {
            try {
                if ((deleteLayout.getX() - x) <= 100 && (deleteLayout.getY() - y) <= 100) {
                    flag = true;
                } else {
                    flag = false;
                }
            } catch (Exception e) {
                BaseActivity.reportException(e);
            }
        }
        return flag;
    }

    /**
     * Adds up getTop along the parent chain until the parent is the root view, giving the view's
     * top offset within the root.
     */
    private int getRelativeTop(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }

    /**
     * Lazily builds one scale animation that grows the view to 2.3× about its centre over 500 ms,
     * plays once in reverse, then runs deleteTask. The animation is cached, so later calls return
     * it with the listener and deleteTask from the first call.
     */
    private Animation getDeleteAnimation(final Runnable deleteTask) {
        try {
            if (deleteAnimation == null) {
                deleteAnimation = new ScaleAnimation(1f, 2.3f, 1f, 2.3f,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                deleteAnimation.setDuration(500);
                // Caps the total run, repeats included, at 5000 ms; one forward and one reverse
                // pass take 1000 ms.
                deleteAnimation.restrictDuration(5000);
                deleteAnimation.setRepeatMode(Animation.REVERSE);
                deleteAnimation.setRepeatCount(1);
                deleteAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        deleteTask.run();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        } catch (Exception ex) {
            BaseActivity.reportException(ex);
        }
        return deleteAnimation;
    }

    /**
     * Tests screen coordinates against the view's drawing rect shifted to its on-screen location.
     */
    private boolean isViewInBounds(View view, int x, int y) {
        view.getDrawingRect(outRect);
        view.getLocationOnScreen(location);
        outRect.offset(location[0], location[1]);
        return outRect.contains(x, y);
    }

    /**
     * Plays the shake animation on the given view; used on the price label and on the delete
     * container.
     */
    public void animateDeleteVIew(View dView) {
        Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        dView.startAnimation(shakeAnimation);
    }

    /**
     * Refreshes the price label and the seek bar range. Save and the seek bar are enabled only
     * when the bouquet holds more than one item; with a single item or none, both are disabled and
     * save is dimmed.
     */
    private void updateUI() {
        tvCustomPrice.setText(String.format("Price ₹ %d", appData.userBouquet.getPrice()));
        animateDeleteVIew(tvCustomPrice);

        // setMin exists only from API 26; below that the minimum is already 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focus_seekbar.setMin(0);
        }
        // max = count − 1, so a base plus two items gives a range of 0 to 2.
        focus_seekbar.setMax(appData.userBouquet.getItems().size() - 1);

        if (appData.userBouquet.getItems().size() > 1) {
            focus_seekbar.setEnabled(true);
            // Moves the selection to the newest item, which highlights it through the listener.
            focus_seekbar.setProgress(appData.userBouquet.getItems().size() - 1);
            save_buy_txt.setEnabled(true);
            save_buy_txt.setAlpha(1f);
        } else {
            focus_seekbar.setEnabled(false);
            save_buy_txt.setEnabled(false);
            save_buy_txt.setAlpha(0.5f);
        }
    }

    private void initClick() {

        text_foliages.setOnClickListener(this);
        text_base.setOnClickListener(this);
        text_flowers.setOnClickListener(this);
        bckButton.setOnClickListener(this);
        save_buy_txt.setOnClickListener(this);
        tvCustomPrice.setOnClickListener(this);
        text_accessoiries.setOnClickListener(this);
        text_artificial.setOnClickListener(this);
        hint_image.setOnClickListener(this);
        // Progress is a bouquet list index. Above 0 it brings that item to the front and gives
        // only it the dotted background. At 0, the base slot, all highlights clear and save is
        // enabled only with more than one item. Both loops start at 1 because the base is shown in
        // vaseImage, not as a draggable view.
        focus_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                UserBouquet bouquet = appData.userBouquet;

                if (progress > 0) {
                    if (bouquet != null && appData.userBouquet.getItems().size() > 1) {

                        UserBouquetItem item = bouquet.getItems().get(progress);
                        ImageView imgbouquet = item.getImageViewBouet();
                        imgbouquet.bringToFront();
                        for (int i = 1; i < bouquet.getItems().size(); i++) {
                            UserBouquetItem image = bouquet.getItems().get(i);
                            if (image != null) {
                                ImageView imgViewBouquet = image.getImageViewBouet();
                                if (imgViewBouquet != null) {
                                    if (i == progress) {
                                        imgViewBouquet.setBackgroundResource(R.drawable.imgview_dotted_background);
                                        imgViewBouquet.invalidate();
                                    } else {
                                        imgViewBouquet.setBackgroundResource(0);
                                        imgViewBouquet.invalidate();
                                    }
                                }
                            }

                        }
                    }
                } else {
                    for (int i = 1; i < bouquet.getItems().size(); i++) {
                        UserBouquetItem image = bouquet.getItems().get(i);
                        if (image != null) {
                            ImageView imgViewBouquet = image.getImageViewBouet();
                            if (imgViewBouquet != null) {
                                imgViewBouquet.setBackgroundResource(0);
                                imgViewBouquet.invalidate();
                            }
                        }

                    }
                    if (appData.userBouquet.getItems().size() > 1) {
                        save_buy_txt.setEnabled(true);
                        save_buy_txt.setAlpha(1f);
                    } else {
                        save_buy_txt.setEnabled(false);
                        save_buy_txt.setAlpha(0.5f);
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * From API 23 the handler is initialised only when storage permission is granted; otherwise
     * the permission is requested and onRequestPermissionsResult initialises the handler on a
     * grant. Before API 23 the permission is granted at install.
     */
    private void initScreenshotHandler() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // check Permission
                if (checkPermission()) {
                    screenshotHandler.init();
                } else {
                    ActivityCompat.requestPermissions(CreateBouquetActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_TO_INIT_SCREENSHOT);
                }
            } else {
                screenshotHandler.init();
            }
        } catch (Exception ex) {
            BaseActivity.reportException(ex);
        }
    }

    /**
     * Captures moveContainer through ScreenshotHandler only when the first space-separated number
     * of each CommonMethods string is above its limit: 180 for RAM and 150 for total space. Both
     * numbers are copied to Constant. From API 23 the storage permission is checked first and
     * requested with PERMISSION_REQUEST_CODE if missing.
     */
    public void takeScreenShots() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                System.out.println("Greater than 23");
                if (checkPermission()) {
                    String usedRam = CommonMethods.getAvailableRamSize(this);
                    // Each CommonMethods string must start with an integer followed by a space;
                    // anything else throws NumberFormatException, which is reported and skips the
                    // capture.
                    String[] sz = usedRam.split(" ");
                    String size = CommonMethods.getTotalSpace();
                    String[] space = size.split(" ");
                    if (Integer.parseInt(sz[0]) > 180 && Integer.parseInt(space[0]) > 150) {
                        System.out.println("ramm size fine for greater than 23");
                        Constant.availableRamSize = Integer.parseInt(sz[0]);
                        Constant.availableMemorySize = Integer.parseInt(space[0]);
                        screenshotHandler.takeScreenShot(moveContainer);
                    } else {
                        System.out.println("Can't create git ");
                    }
                } else {
                    requestPermission(); // Code for permission
                }
            } else {
                System.out.println("less than 23");
                String usedRam = CommonMethods.getAvailableRamSize(this);
                String[] sz = usedRam.split(" ");
                String size = CommonMethods.getTotalSpace();
                String[] space = size.split(" ");
                System.out.println("available ram size " + CommonMethods.getAvailableRamSize(this));
                System.out.println("available memory size " + CommonMethods.getTotalSpace());
                if (Integer.parseInt(sz[0]) > 180 && Integer.parseInt(space[0]) > 150) {
                    System.out.println("ramm size fine for less than 23");
                    Constant.availableRamSize = Integer.parseInt(sz[0]);
                    Constant.availableMemorySize = Integer.parseInt(space[0]);
                    screenshotHandler.takeScreenShot(moveContainer);
                } else {
                    System.out.println("Can't create git ");
                }
            }
        } catch (Exception ex) {
            BaseActivity.reportException(ex);
        }
    }

    /**
     * Replaces whatever fragment_container holds and records the new fragment as current.
     * commitAllowingStateLoss lets the commit run even after state is saved, at the cost of the
     * change being lost on restore.
     */
    protected void pushFragment(Fragment fragment) {
        if (fragment == null)
            return;

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            currentFragment = fragment;
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (ft != null) {
                ft.replace(R.id.fragment_container, fragment);
                ft.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Wraps the base context with Calligraphy so inflated views get the configured custom fonts.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Loads all products with their category and builds recomendedBaseesPerTemplate: for each
     * template in Constant.setTemplateModel, the products linked to it. Key 0 holds the union of
     * every template's list. When templates must be fetched, this request starts only after
     * getAllRecomendedBases ends, so the map is built from the loaded template list.
     */
    @SuppressLint("CheckResult")
    private void getCreationData() {
        if (mCustomProgressDialog != null && !mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.show();
        }

        String[] strings = {"productcategory_by_productcategoryidfk"};
        restApi.getTableDataWithTableNameAndRelated("", "YOUR_API_KEY", "product", Constant.Related.getRelated(strings))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Response<ResponseBody>>() {
                               @Override
                               public void accept(Response<ResponseBody> responseBodyResponse) throws Exception {

                                   if (responseBodyResponse.code() == 200) {
                                       try {
                                           ResponseObject responseObject = new ResponseObject();
                                           responseObject.parseApiData(responseBodyResponse.body(), CreateBouqetFragmentListData.class);
                                           System.out.println(responseObject.getModel());
                                           mCreateBouqetFragmentListData = (CreateBouqetFragmentListData) responseObject.getModel();
                                           ArrayList<ProductWithCategoryData> newData = new ArrayList<>();
                                           // For each template, collects the loaded products whose
                                           // id equals one of the template's linked products, in
                                           // linked-product order; a template that links a product
                                           // twice gets it twice.
                                           for (TemplateData templateData : Constant.setTemplateModel) {
                                               ArrayList<ProductWithCategoryData> productWithCategoryDataArrayList = new ArrayList<>();
                                               Integer templateid = templateData.getTemplateid();
                                               ProductData productData = templateData.getProductByTemplatetoproduct();
                                               for (int i = 0; i < productData.size(); i++) {
                                                   ProductItem productItem = productData.get(i);
                                                   for (int k = 0; k < mCreateBouqetFragmentListData.size(); k++) {
                                                       ProductWithCategoryData productWithCategoryData = mCreateBouqetFragmentListData.get(k);
                                                       // Subtraction unboxes both Integer ids, so this
                                                       // compares values; == on two Integer objects would
                                                       // compare references.
                                                       if (productItem.getProductid() - productWithCategoryData.getProductid() == 0) {
                                                           productWithCategoryDataArrayList.add(productWithCategoryData);

                                                       }
                                                   }
                                               }
                                               recomendedBaseesPerTemplate.put(templateid, productWithCategoryDataArrayList);
                                               newData.addAll(productWithCategoryDataArrayList);

                                           }

                                           // Key 0's list is de-duplicated through a HashSet, so
                                           // duplicates are judged by ProductWithCategoryData's
                                           // equals and hashCode, and the list order is not
                                           // defined.
                                           Set<ProductWithCategoryData> uniqueProduct = new HashSet<>();
                                           uniqueProduct.addAll(newData);
                                           recomendedBaseesPerTemplate.put(0, new ArrayList<ProductWithCategoryData>(uniqueProduct));
                                       } catch (Exception ex) {
                                           ex.printStackTrace();
                                       }
                                   } else {
                                       try {
                                           if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
                                               mCustomProgressDialog.dismiss();
                                           }
                                           ErrorResponseObject responseObject = new ErrorResponseObject();
                                           String loginMsg = responseObject.parseErrorData(responseBodyResponse.errorBody()).getError().getMessage();
                                           showSnack(loginMsg, true);
                                       } catch (Exception ex) {
                                           ex.printStackTrace();
                                       }
                                   }
                               }
                           }, new Consumer<Throwable>()

                        {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                // Only the dialog is closed: RxJava runs no completion action
                                // after an error, so nothing is restored and the bottom list stays
                                // empty.
                                mCustomProgressDialog.dismiss();
                            }
                        }, new

                                Action() {
                                    @Override
                                    public void run() throws Exception {
                                        // Runs after the reply has been handled. When the
                                        // catalogue is non-empty it rebuilds mList, restores the
                                        // opened creation or applies the template base, places an
                                        // imported product and fills the initial list.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                if (mCreateBouqetFragmentListData != null && mCreateBouqetFragmentListData.size() > 0) {

                                                    // Constant.subList is reset here and again by
                                                    // getFilteredList whenever it splits flower
                                                    // sub-items.
                                                    Constant.subList = new ArrayList<>();
                                                    mList = new ArrayList<>();

                                                    if (Constant.recomendedItems.size() > 0) {
                                                        for (int j = 0; j < Constant.recomendedItems.size(); j++) {
                                                            if (Constant.recomendedItems.get(j).getProductid().equals(mCreateBouqetFragmentListData.get(j).getProductid())) {
                                                                recomendedBaseList.add(mCreateBouqetFragmentListData.get(j));
                                                            }
                                                        }
                                                    }

                                                    // Products on tab "0" never reach any tab.
                                                    for (int i = 0; i < mCreateBouqetFragmentListData.size(); i++) {
                                                        if (!mCreateBouqetFragmentListData.get(i).getTabnumber().equalsIgnoreCase("0")) {
                                                            mList.add(mCreateBouqetFragmentListData.get(i));
                                                        }


                                                    }

                                                    // Set data to stored bouquet
                                                    if (fromCreation) {
                                                        setData(importedBouquetItem);
                                                    } else {
                                                        // Without a created bouquet, this applies the
                                                        // template and base from Constant when hasTemplate
                                                        // is set, or marks the bouquet as template 0
                                                        // otherwise.
                                                        setArrangement(CreateBouquetActivity.this.hasTemplate);
                                                    }

                                                    // To import product while creation
                                                    if (importeProductItem != null) {
                                                        setProduct(importeProductItem);
                                                    }

                                                    // Set data to initial list
                                                    setInitialList();
                                                }
                                            }
                                        });


                                    }
                                });
    }

    /**
     * Adds a product handed in from a selection as a new item with id -1. When its grid is cached
     * it goes through the saved-position path, at stored (0, 0) in cell 0; otherwise the grid is
     * fetched first and the item is centred.
     */
    private void setProduct(final ProductItem productItem) {

        final UserBouquetItem mUserBouquetItem = new UserBouquetItem(-1, productItem.getProductid(), productItem.getPrice(),
                productItem.getPrice(), productItem.getProductname(), productItem.getDisplayimage(), 0, 0, 0);

        if (isAssetImagesSaved(productItem.getProductid())) {
            getImage(mUserBouquetItem, imageView, true);
        } else {
            getAssetImages(productItem.getProductid(), new Runnable() {
                @Override
                public void run() {
                    getImage(mUserBouquetItem, Constant.selectionImage, false);
                }
            });
        }
    }

    /**
     * Fills in each stored sub item's image URL, unit price and name from the loaded catalogue,
     * then rebuilds the canvas through setImage. The catalogue must be loaded first, as it is when
     * this runs from getCreationData.
     */
    private void setData(BouquetItem tempData) {

        for (int i = 0; i < tempData.getBouquetSubItems().size(); i++) {
            tempData.getBouquetSubItems().get(i).setImageUrl(getImageUrl(tempData.getBouquetSubItems().get(i).getProductidfk()));
            tempData.getBouquetSubItems().get(i).setUnitPrice(getPrice(tempData.getBouquetSubItems().get(i).getProductidfk()));
            tempData.getBouquetSubItems().get(i).setName(getName(tempData.getBouquetSubItems().get(i).getProductidfk()));
        }
        setImage(tempData);
    }


    /**
     * Copies the stored bouquet's id, name, GIF path, height, template and type into the shared
     * bouquet, shows the template image when its id is not 0, then rebuilds the items in stored
     * order.
     */
    private void setImage(BouquetItem tempData) {

        appData.userBouquet.setId(tempData.getBouquetid());
        appData.userBouquet.setName(tempData.getName());
        appData.userBouquet.setGifPath(tempData.getGifimage());
        appData.userBouquet.setBouquetHeight(tempData.getBouquetheight());
        appData.userBouquet.setTemplateImage(tempData.getTemplateimage());
        appData.userBouquet.setTemplateId(tempData.getTemplateidfk());
        appData.userBouquet.setBouquettype(tempData.getBouquettype());

        if (tempData.getTemplateidfk() != 0) {
            mediaManager.loadImageIntoView(tempData.getTemplateimage(), templateImage);
        }

        for (int i = 0; i < tempData.getBouquetSubItems().size(); i++) {
            final ImageView image = new ImageView(this);

            BouquetSubItem item = tempData.getBouquetSubItems().get(i);

            mediaManager.loadImageIntoView(item.getImageUrl(), image);
            final UserBouquetItem mUserBouquetItem = new UserBouquetItem(item.getItemid(), item.getProductidfk(), item.getUnitPrice(), item.getUnitPrice(), item.getName(), item.getImageUrl(), item.getPositionX(), item.getPositionY(), item.getCellid());
            // A first sub item at (0, 0) in cell 0 is taken as the base: it fills vaseImage and is
            // added without a draggable view. Every other item is placed at its stored position,
            // after its asset grid is fetched when not cached.
            if (i == 0 && item.getPositionX() == 0 && item.getPositionY() == 0 && item.getCellid() == 0) {
                mediaManager.loadImageIntoView(tempData.getBouquetSubItems().get(0).getImageUrl(), vaseImage);
                bouquetBase = mUserBouquetItem;
                appData.userBouquet.addItem(bouquetBase);
            } else {

                if (isAssetImagesSaved(item.getProductidfk())) {
                    getImage(mUserBouquetItem, image, true);
                } else {
                    getAssetImages(item.getProductidfk(), new Runnable() {
                        @Override
                        public void run() {
                            getImage(mUserBouquetItem, image, true);
                        }
                    });
                }
            }
        }
    }

    /**
     * Linear scan of the catalogue: the last entry with the id wins, and an id that is not found
     * gives an empty string.
     */
    private String getImageUrl(int productId) {
        String imageUrl = "";
        for (int j = 0; j < mCreateBouqetFragmentListData.size(); j++) {
            if (mCreateBouqetFragmentListData.get(j).getProductid() == productId) {
                imageUrl = mCreateBouqetFragmentListData.get(j).getDisplayimage();
            }
        }
        return imageUrl;
    }

    /**
     * Same scan as getImageUrl; a product that is not found is priced 0.
     */
    private Integer getPrice(int productId) {
        Integer price = 0;
        for (int j = 0; j < mCreateBouqetFragmentListData.size(); j++) {
            if (mCreateBouqetFragmentListData.get(j).getProductid() == productId) {
                price = mCreateBouqetFragmentListData.get(j).getPrice();
            }
        }
        return price;
    }

    /**
     * Same scan as getImageUrl; a product that is not found gets an empty name.
     */
    private String getName(int productId) {
        String name = "";
        for (int j = 0; j < mCreateBouqetFragmentListData.size(); j++) {
            if (mCreateBouqetFragmentListData.get(j).getProductid() == productId) {
                name = mCreateBouqetFragmentListData.get(j).getProductname();
            }
        }
        return name;
    }

    /**
     * Shows the flower tab first: the adapter and a FlowerFragment both get top-level products of
     * tab "3", and the sub-items are stored in Constant.subList. The list height is measured again
     * after one second for the collapse animation, and the progress dialog from the loads closes
     * here.
     */
    private void setInitialList() {

        mCreateBouquetAdapter.refreshList(getFilteredList(mList, tabArray[2], true), true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initial_height = initial_list.getMeasuredHeight();
            }
        }, 1000);
        if (mCustomProgressDialog != null && mCustomProgressDialog.isShowing()) {
            mCustomProgressDialog.dismiss();
        }
        pushFragment(new FlowerFragment(this, getFilteredList(mList, tabArray[2], true), Constant.setTemplateModel));
    }

    /**
     * With setList true the tabNumber argument is not used: items on tab tabArray[2], "3", are
     * taken, those with parent id 0 are kept, and the rest go into a new Constant.subList. With
     * setList false, items whose tab equals tabNumber are kept. Either way the result is sorted
     * with active products first.
     */
    private ArrayList<ProductWithCategoryData> getFilteredList(ArrayList<ProductWithCategoryData> list, String tabNumber, boolean setList) {
        ArrayList<ProductWithCategoryData> checkList = new ArrayList<>();
        ArrayList<ProductWithCategoryData> savedList = new ArrayList<>();

        if (setList) {
            Constant.subList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getTabnumber().equalsIgnoreCase(tabArray[2])) {
                    savedList.add(list.get(i));
                }
            }
            for (int i = 0; i < savedList.size(); i++) {
                if (savedList.get(i).getParentid() == 0) {
                    checkList.add(savedList.get(i));
                } else {
                    Constant.subList.add(savedList.get(i));
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (tabNumber.equalsIgnoreCase(list.get(i).getTabnumber())) {
                    checkList.add(list.get(i));
                }
            }
        }

        // Make inactive products at last
        Collections.sort(checkList, new Comparator<ProductWithCategoryData>() {
            @Override
            public int compare(ProductWithCategoryData lhs, ProductWithCategoryData rhs) {
                // Returns -1 when only lhs is active and 1 when only rhs is; Collections.sort is
                // stable, so order within each group is kept.
                if (lhs.isIsactive() == rhs.isIsactive())
                    return 0;
                else if (rhs.isIsactive() == true && lhs.isIsactive() == false)
                    return 1;
                else
                    return -1;
            }
        });

        return checkList;
    }

    // When click the items
    @Override
    public void onClick(View v) {
        // Each tab click returns early when its fragment type is already current. Otherwise it
        // swaps the fragment, refreshes the bottom adapter, turns its own label white and the
        // others grey, and formats the labels through setTextFormat.
        switch (v.getId()) {
            case R.id.bck_Button:
                // Registers onBackPressed to run when bck_button_ripple's ripple animation
                // completes, so leaving waits for the ripple.
                bck_button_ripple.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {

                    @Override
                    public void onComplete(RippleView rippleView) {
                        onBackPressed();
                    }
                });
                break;
            case R.id.text_base:
                if (currentFragment != null && currentFragment instanceof BouquetBaseFragment) {
                    return;
                }

                // Template id 0, meaning none chosen, selects the union list stored under key 0.
                int tempId = appData.userBouquet.getTemplateId();
                pushFragment(new BouquetBaseFragment(CreateBouquetActivity.this, recomendedBaseesPerTemplate.get(tempId), Constant.setTemplateModel));
                mCreateBouquetAdapter.refreshList(recomendedBaseesPerTemplate.get(tempId), false);
                text_foliages.setBackgroundResource(R.color.image_group_background_color);
                text_base.setBackgroundResource((R.color.color_white));
                text_flowers.setBackgroundResource(R.color.image_group_background_color);
                text_accessoiries.setBackgroundResource(R.color.image_group_background_color);
                text_artificial.setBackgroundResource(R.color.image_group_background_color);
                setTextFormat(R.id.text_base);

                break;

            case R.id.hint_image:
                showHintDetails(v);
                break;

            case R.id.save_buy_txt:
                // Save needs a positive bouquet price. The seek bar is moved to 0 first so no item
                // keeps its dotted highlight in the captured image.
                if (appData.userBouquet == null || appData.userBouquet.getPrice() <= 0) {
                    showSnack(getResources().getString(R.string.create_atleast_one_item), true);
                } else {
                    focus_seekbar.setProgress(0);
                    if (Constant.availableRamSize > 350) {
                        if (Constant.availableMemorySize > 150) {
                        }
                    }
                    getFinalBouquetImage();
                }
                break;

            case R.id.tv_custom_price:
                Constant.createBouquet = true;
                navigationHelper.navigateOnly(this, BouquetListActivity.class);
                break;

            case R.id.text_flowers:
                if (currentFragment != null && currentFragment instanceof FlowerFragment) {
                    return;
                }

                // The fragment and the adapter both call getFilteredList with setList true, which
                // filters on tab "3" whatever tab value is passed; each call also rebuilds
                // Constant.subList.
                pushFragment(new FlowerFragment(CreateBouquetActivity.this, getFilteredList(mList, tabArray[2], true), Constant.setTemplateModel));
                mCreateBouquetAdapter.refreshList(getFilteredList(mList, tabArray[0], true), true);
                text_foliages.setBackgroundResource(R.color.image_group_background_color);
                text_base.setBackgroundResource((R.color.image_group_background_color));
                text_flowers.setBackgroundResource(R.color.color_white);
                text_accessoiries.setBackgroundResource(R.color.image_group_background_color);
                text_artificial.setBackgroundResource(R.color.image_group_background_color);
                setTextFormat(R.id.text_flowers);
                break;
            case R.id.text_foliages:
                if (currentFragment != null && currentFragment instanceof FolliagesFragment) {
                    return;
                }
                text_base.setOnClickListener(CreateBouquetActivity.this);
                pushFragment(new FolliagesFragment(CreateBouquetActivity.this, getFilteredList(mList, tabArray[1], false), Constant.setTemplateModel));
                mCreateBouquetAdapter.refreshList(getFilteredList(mList, tabArray[1], false), false);
                text_foliages.setBackgroundResource(R.color.color_white);
                text_base.setBackgroundResource((R.color.image_group_background_color));
                text_flowers.setBackgroundResource(R.color.image_group_background_color);
                text_accessoiries.setBackgroundResource(R.color.image_group_background_color);
                text_artificial.setBackgroundResource(R.color.image_group_background_color);
                setTextFormat(R.id.text_foliages);
                break;
            case R.id.text_accessoiries:
                if (currentFragment != null && currentFragment instanceof AccesioriesFragment) {
                    return;
                }
                pushFragment(new AccesioriesFragment(CreateBouquetActivity.this, getFilteredList(mList, tabArray[3], false), Constant.setTemplateModel));
                mCreateBouquetAdapter.refreshList(getFilteredList(mList, tabArray[3], false), true);
                text_foliages.setBackgroundResource(R.color.image_group_background_color);
                text_base.setBackgroundResource(R.color.image_group_background_color);
                text_flowers.setBackgroundResource(R.color.image_group_background_color);
                text_accessoiries.setBackgroundResource(R.color.color_white);
                text_artificial.setBackgroundResource(R.color.image_group_background_color);
                setTextFormat(R.id.text_accessoiries);
                break;
            case R.id.text_artificial:
                if (currentFragment != null && currentFragment instanceof ArtificialFragment) {
                    return;
                }
                pushFragment(new ArtificialFragment(CreateBouquetActivity.this, getFilteredList(mList, tabArray[4], false), Constant.setTemplateModel));
                mCreateBouquetAdapter.refreshList(getFilteredList(mList, tabArray[4], false), true);

                text_foliages.setBackgroundResource(R.color.image_group_background_color);
                text_base.setBackgroundResource(R.color.image_group_background_color);
                text_flowers.setBackgroundResource(R.color.image_group_background_color);
                text_accessoiries.setBackgroundResource(R.color.image_group_background_color);
                text_artificial.setBackgroundResource(R.color.color_white);
                setTextFormat(R.id.text_artificial);

                break;
        }
    }

    /**
     * Shows the hint layout as a dropdown under the tapped view. Outside touch and focus let a tap
     * elsewhere or the back key close it, with the empty BitmapDrawable as its background.
     */
    private void showHintDetails(View view) {
        PopupWindow popupWindow = new PopupWindow(CreateBouquetActivity.this);
        popupWindow.setContentView(getLayoutInflater().inflate(R.layout.create_popup_hint_content, null));
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        if (Build.VERSION.SDK_INT >= 21) {
            popupWindow.showAsDropDown(view);
        } else {
            popupWindow.showAsDropDown(view);
        }
    }

    /**
     * Circular reveal centred just below hint_image, growing to the content's diagonal; with
     * reveal false it runs backwards and closes the popup when it ends.
     */
    private void revealShow(final View conntentView, boolean reveal, final PopupWindow popupWindow) {
        // A radius that covers the whole view, e.g. 300 × 400 gives 500.
        int width = (int) Math.hypot(conntentView.getWidth(), conntentView.getHeight());
        int startX = (int) (hint_image.getX() + hint_image.getWidth() / 2);
        int startY = (int) hint_image.getY() + hint_image.getHeight() + 56;
        Animator animator = null;
        if (reveal) {
            if (Build.VERSION.SDK_INT >= 21) {
                animator = ViewAnimationUtils.createCircularReveal(conntentView, startX, startY, 0, width);
            }
            conntentView.setVisibility(View.VISIBLE);
            animator.setDuration(700);
            animator.start();
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                animator = ViewAnimationUtils.createCircularReveal(conntentView, startX, startY, width, 0);
            }
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    popupWindow.dismiss();
                    conntentView.setVisibility(View.INVISIBLE);
                }
            });
            animator.setDuration(700);
            animator.start();
        }
    }

    /***
     * Final image of bouquet
     **/
    private void getFinalBouquetImage() {
        // Template, seek bar, delete container and hint are hidden before drawing so the bitmap
        // holds only the vase and the placed items; they are shown again afterwards.
        templateImage.setVisibility(View.INVISIBLE);
        focus_seekbar.setVisibility(View.INVISIBLE);
        delete_container.setVisibility(View.INVISIBLE);
        /***
         * Hint
         ***/
        hint_image.setVisibility(View.INVISIBLE);
        try {
            // RGB_565 uses 2 bytes per pixel and no alpha, so 1080 × 1500 takes about 3.2 MB. An
            // OutOfMemoryError skips storing the bitmap, but the arrangement screen still opens.
            Bitmap bitmap = Bitmap.createBitmap(moveContainer.getWidth(), moveContainer.getHeight(), Bitmap.Config.RGB_565);
            // The density is set to a quarter of the screen's dpi, e.g. 480 becomes 120, which
            // changes how the bitmap is scaled when it is drawn by density.
            bitmap.setDensity(moveContainer.getResources().getDisplayMetrics().densityDpi / 4);
            Canvas c = new Canvas(bitmap);
            moveContainer.draw(c);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            templateImage.setVisibility(View.VISIBLE);
            focus_seekbar.setVisibility(View.VISIBLE);
            delete_container.setVisibility(View.VISIBLE);
            /***
             * Hint
             ***/
            hint_image.setVisibility(View.VISIBLE);
            AppData.getInstance().userBouquet.setmBitmap(bitmap);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // Request code 102, handled in onActivityResult; the launch bundle is passed on to the
        // arrangement screen.
        navigationHelper.navigateForResult(this, ArrangementActivity.class, 102, data);
    }


    /**
     * The chosen tab's label may wrap to any number of lines; the other four are cut to one line
     * with an ellipsis at the end.
     */
    public void setTextFormat(int tabId) {
        switch (tabId) {
            case R.id.text_artificial:
                text_artificial.setEllipsize(null);
                text_artificial.setMaxLines(Integer.MAX_VALUE);
                text_foliages.setEllipsize(TextUtils.TruncateAt.END);
                text_foliages.setMaxLines(1);
                text_base.setEllipsize(TextUtils.TruncateAt.END);
                text_base.setMaxLines(1);
                text_flowers.setEllipsize(TextUtils.TruncateAt.END);
                text_flowers.setMaxLines(1);
                text_accessoiries.setEllipsize(TextUtils.TruncateAt.END);
                text_accessoiries.setMaxLines(1);
                break;
            case R.id.text_accessoiries:
                text_accessoiries.setEllipsize(null);
                text_accessoiries.setMaxLines(Integer.MAX_VALUE);
                text_foliages.setEllipsize(TextUtils.TruncateAt.END);
                text_foliages.setMaxLines(1);
                text_base.setEllipsize(TextUtils.TruncateAt.END);
                text_base.setMaxLines(1);
                text_flowers.setEllipsize(TextUtils.TruncateAt.END);
                text_flowers.setMaxLines(1);
                text_artificial.setEllipsize(TextUtils.TruncateAt.END);
                text_artificial.setMaxLines(1);
                break;
            case R.id.text_flowers:
                text_flowers.setEllipsize(null);
                text_flowers.setMaxLines(Integer.MAX_VALUE);
                text_foliages.setEllipsize(TextUtils.TruncateAt.END);
                text_foliages.setMaxLines(1);
                text_base.setEllipsize(TextUtils.TruncateAt.END);
                text_base.setMaxLines(1);
                text_accessoiries.setEllipsize(TextUtils.TruncateAt.END);
                text_accessoiries.setMaxLines(1);
                text_artificial.setEllipsize(TextUtils.TruncateAt.END);
                text_artificial.setMaxLines(1);
                break;
            case R.id.text_base:
                text_base.setEllipsize(null);
                text_base.setMaxLines(Integer.MAX_VALUE);
                text_foliages.setEllipsize(TextUtils.TruncateAt.END);
                text_foliages.setMaxLines(1);
                text_flowers.setEllipsize(TextUtils.TruncateAt.END);
                text_flowers.setMaxLines(1);
                text_accessoiries.setEllipsize(TextUtils.TruncateAt.END);
                text_accessoiries.setMaxLines(1);
                text_artificial.setEllipsize(TextUtils.TruncateAt.END);
                text_artificial.setMaxLines(1);
                break;
            case R.id.text_foliages:
                text_foliages.setEllipsize(null);
                text_foliages.setMaxLines(Integer.MAX_VALUE);
                text_base.setEllipsize(TextUtils.TruncateAt.END);
                text_base.setMaxLines(1);
                text_flowers.setEllipsize(TextUtils.TruncateAt.END);
                text_flowers.setMaxLines(1);
                text_accessoiries.setEllipsize(TextUtils.TruncateAt.END);
                text_accessoiries.setMaxLines(1);
                text_artificial.setEllipsize(TextUtils.TruncateAt.END);
                text_artificial.setMaxLines(1);
                break;
        }
    }

    /**
     * Finishes with RESULT_OK when the arrangement screen, opened with request 102, returns OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 102 && resultCode == RESULT_OK) {
            navigationHelper.finish(this, RESULT_OK);
        }
        if (requestCode == PERMISSION_TO_INIT_SCREENSHOT && resultCode == RESULT_OK) {
            navigationHelper.finish(this, RESULT_OK);
        }
    }

    /**
     * densityDpi / DENSITY_DEFAULT is integer division, so 480 dpi gives a factor of 3 and 10 dp
     * becomes 30 px.
     */
    public static int convertDpToPixel(float dp, Context context) {
        return (int) (dp * (context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Drags the imageView field under the finger and computes a whole-screen cell id as row × 3 +
     * column. With 360 × 640 cells, x 700 and y 1300 give column 1, row 2, cell 7.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:
                CreateBouquetActivity.this.x = event.getRawX();
                CreateBouquetActivity.this.y = event.getRawY();

                imageView.setX(CreateBouquetActivity.this.x - imageView.getWidth() / 2);
                imageView.setY(CreateBouquetActivity.this.y - imageView.getHeight() / 2);
                Log.i("X", String.valueOf(CreateBouquetActivity.this.x));
                Log.i("Y", String.valueOf(CreateBouquetActivity.this.y));
                int cell_x, cell_y;

                cell_x = (int) (CreateBouquetActivity.this.x / eachCellWidth);

                cell_y = (int) (CreateBouquetActivity.this.y / eachCellHeight);

                CreateBouquetActivity.this.cellId = ((cell_y) * number_of_rows + cell_x);

                Log.i("Cell Number", String.valueOf(CreateBouquetActivity.this.cellId));

                break;
            case MotionEvent.ACTION_UP:

                break;
        }
        return true;
    }

    CreateBouquetInitialAdapter mCreateBouquetAdapter;

    /**
     * The adapter starts on mList and is refilled through refreshList on each tab change.
     */
    private void prepareCreateBoquetAdapter() {
        mCreateBouquetAdapter = new CreateBouquetInitialAdapter(CreateBouquetActivity.this, mList, null);
        initial_list.setAdapter(mCreateBouquetAdapter);
    }

    private boolean isExpanded;

    /**
     * Collapses the panel: bottom_lay goes from _140sdp back to its measured height and
     * initial_list from 0 back to initial_height, both over 500 ms. Each frame of the list
     * animation re-attaches the adapter and notifies it.
     */
    private void disspose() {
        isExpanded = false;
        final ValueAnimator anim = ValueAnimator.ofInt((int) getResources().getDimension(R.dimen._140sdp), tot_lay_height);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) anim.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = bottom_lay.getLayoutParams();
                layoutParams.height = val;
                bottom_lay.setLayoutParams(layoutParams);
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                dragItemImage.setRotation(0);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        anim.setDuration(500);
        anim.start();

        final ValueAnimator anim1 = ValueAnimator.ofInt(0, initial_height);
        anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val1 = (Integer) anim1.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = initial_list.getLayoutParams();
                layoutParams.height = val1;
                initial_list.setLayoutParams(layoutParams);
                initial_list.setAdapter(mCreateBouquetAdapter);
                mCreateBouquetAdapter.notifyDataSetChanged();
            }
        });
        anim1.setDuration(500);
        anim1.start();
    }

    public enum Functions {
        CREATE, EDIT, USE
    }

    /**
     * Asks before leaving. Yes stops the screenshot handler, clears the deleted-item queue and the
     * shared bouquet, and finishes. A user who is not logged in is also sent home through
     * baseInterface, which setListener must have set. No only closes the dialog.
     */
    @Override
    public void onBackPressed() {

        android.support.v7.app.AlertDialog.Builder uIsure = new android.support.v7.app.AlertDialog.Builder(this);
        uIsure.setMessage(R.string.save_before_exit);
        uIsure.setPositiveButton(getString(R.string.yes_txt),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {

                            dialog.dismiss();
                            screenshotHandler.finish();
                            Constant.mDeletedItems = new UserBouquetItems();
                            if (!localPreference.isLoggedIn()) {
                                navigationHelper.finish(CreateBouquetActivity.this);
                                appData.releaseUserBouquet();
                                baseInterface.performHomeActivityOne();
                            } else {
                                appData.releaseUserBouquet();
                                navigationHelper.finish(CreateBouquetActivity.this);
                            }

                            CreateBouquetActivity.super.onBackPressed();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        uIsure.setNegativeButton(getString(R.string.no_txt),
                new DialogInterface.OnClickListener() {

                    // On Click No Button
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        uIsure.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /***
     * Permissions
     ***/

    // Check storage permission
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    // Request storage permission
    private void requestPermission() {
        // The result arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(CreateBouquetActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    // Check Permissions result
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant under PERMISSION_REQUEST_CODE takes one screenshot, but only above 350 for RAM
        // and 150 for space; a denial leaves the screen and goes home. Under
        // PERMISSION_TO_INIT_SCREENSHOT a grant only initialises the handler, and a denial changes
        // nothing.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    String usedRam = CommonMethods.getAvailableRamSize(CreateBouquetActivity.this);
                    String[] sz = usedRam.split(" ");
                    String size = CommonMethods.getTotalSpace();
                    String[] space = size.split(" ");
                    if (Integer.parseInt(sz[0]) > 350) {
                        if (Integer.parseInt(space[0]) > 150) {
                            Constant.availableRamSize = Integer.parseInt(sz[0]);
                            Constant.availableMemorySize = Integer.parseInt(space[0]);
                            screenshotHandler.takeScreenShot(moveContainer);
                        }
                    }
                } else {
                    navigationHelper.finish(CreateBouquetActivity.this);
                    appData.releaseUserBouquet();
                    baseInterface.performHomeActivityOne();
                }
                break;
            case PERMISSION_TO_INIT_SCREENSHOT:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    screenshotHandler.init();
                }
                break;
        }
    }

    @Override
    public void showSnack(String msg, boolean valid) {
        super.showSnack(msg, valid);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The bus is registered in onStart and unregistered in onStop, so the @Subscribe handlers
        // fire only while the screen is visible; the layout listener starts feeding sizes from
        // here.
        bus.register(this);
        base_contentview.getViewTreeObserver().addOnGlobalLayoutListener(viewFetcher);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregister(this);
    }


    /**
     * Callback to the home screen, held statically through setListener.
     */
    public interface BaseInterface {

        void performHomeActivityOne();

    }
}
