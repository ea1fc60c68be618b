/*
 * Process-wide Application that sets up libraries at startup and also acts as an in-memory store
 * that screens reach through the static getInstance. onCreate records the singleton, applies the
 * locale, starts push notifications and builds the Dagger component to inject cartHelper and
 * userHelper. It then sets up the Facebook SDK, the default font, Fresco and the cart. Catalog
 * objects set by callers are kept as they are, and product and category lists are also indexed by
 * id into public maps. A separate repeating task captures a view to PNG files and records each
 * path in the current UserBouquet.
 */
package com.quameno;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.view.View;

import com.quameno.dagger.DaggerMainComponent;
import com.quameno.dagger.MainComponent;
import com.quameno.helper.CartHelper;
import com.quameno.helper.UserHelper;
import com.quameno.model.AddressItem;
import com.quameno.model.BannerList;
import com.quameno.model.BouquetItems;
import com.quameno.model.CategoryModel;
import com.quameno.model.CategoryModels;
import com.quameno.model.CustomDesignDatas;
import com.quameno.model.DesignModel;
import com.quameno.model.MySelectionItems;
import com.quameno.model.ProductData;
import com.quameno.model.ProductItem;
import com.quameno.model.UserBouquet;
import com.quameno.push.PushOneSignal;
import com.quameno.retrofit.LocaleManager;
import com.quameno.utill.Constant;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Random;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class MainApplication extends Application {

    private MainComponent mainComponent;
    static MainApplication mInstance;

    @Inject
    CartHelper cartHelper;

    @Inject
    UserHelper userHelper;

    ProductData productData = new ProductData();
    /**
     * Filled only by setProductData, and mapCategoryWithId below only by setCategoryList; lookups
     * by id read these maps.
     */
    public HashMap<Integer, ProductItem> mapProductWithId = new HashMap<>();
    public HashMap<Integer, CategoryModel> mapCategoryWithId = new HashMap<>();
    CategoryModels mCategoryModel;
    BannerList mBannerList;
    BouquetItems mBouquetItems;
    MySelectionItems mMySelectionItems;
    DesignModel mDesignModel;
    public UserBouquet userBouquet = new UserBouquet();
    public CustomDesignDatas mDesignData = new CustomDesignDatas();

    public boolean isBackPressed = false;
    public boolean isCartHeatRemoved = false;

    public AddressItem addressItem;

    public AddressItem getAddressItem() {
        return addressItem;
    }

    public void setAddressItem(AddressItem addressItem) {
        this.addressItem = addressItem;
    }

    public ProductData getProductData() {
        return productData;
    }

    /**
     * A null list is stored, but the previous map entries stay in place. Otherwise the map is
     * cleared and rebuilt, and if a product id repeats, the last item seen wins.
     */
    public void setProductData(ProductData productData) {
        this.productData = productData;

        if (productData == null) {
            return;
        }

        mapProductWithId.clear();

        for (ProductItem productItem : productData) {
            mapProductWithId.put(productItem.getProductid(), productItem);
        }
    }

    public static MainApplication getInstance() {
        return mInstance;
    }

    public MainComponent getMainComponent() {
        return mainComponent;
    }

    public UserHelper getUserHelper() {
        return userHelper;
    }

    Handler handler1;
    Runnable runnable1;

    /**
     * Wipes and recreates the gif_ss folder on external storage, then captures v at once and again
     * every 5000 ms until pauseHandler removes the callback. Each capture that yields a bitmap is
     * saved and added to userBouquet.
     */
    public void takeScreenShotAfterParticularTime(final View v) {
        String root = Environment.getExternalStorageDirectory().toString();
        // Constant.myDir is shared with saveBitmap, which writes into whatever folder it holds at
        // that moment.
        Constant.myDir = new File(root + "/gif_ss");
        if (Constant.myDir.exists()) {
            deleteRecursive(Constant.myDir);
        }
        Constant.myDir.mkdir();

        handler1 = new Handler();
        runnable1 = new Runnable() {

            @Override
            public void run() {
                Bitmap bitmap = takescreenshot(v);
                if (bitmap != null) {
                    saveBitmap(bitmap);
                }
                // The loop keeps going only because each run reschedules itself at the end;
                // removing runnable1 from handler1 stops it.
                handler1.postDelayed(runnable1, 5000);
            }

        };

        handler1.post(runnable1);

    }

    /**
     * Removes any pending run and drops the handler, but keeps runnable1 so resumeHandler can
     * restart the same capture loop on the same view.
     */
    public void pauseHandler() {
        if (handler1 != null) {
            handler1.removeCallbacks(runnable1);
            handler1 = null;
        }
    }

    public void resumeHandler() {
        // pauseHandler drops the handler, so a new one is needed to resume
        if (handler1 == null) {
            handler1 = new Handler();
        }
        handler1.post(runnable1);
    }

    /**
     * Depth-first: children are deleted before their directory, because a directory must be empty
     * before it can be deleted.
     */
    public void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }

    public static Bitmap takescreenshot(View v) {
        Bitmap bmp = null;
        try {
            // RGB_565 uses two bytes per pixel, so a 1080 by 1920 view takes about 4 MB. An
            // OutOfMemoryError is caught and null is returned, which the capture loop skips.
            bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                    Bitmap.Config.RGB_565);
            // Density is set to a quarter of the screen's dpi, so 480 becomes 120. This changes
            // how the bitmap is scaled when drawn, not its pixel size.
            bmp.setDensity(v.getResources().getDisplayMetrics().densityDpi / 4);
            Canvas c = new Canvas(bmp);
            v.draw(c);
            System.out.println("SCREEN SHOT TAKEN");
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bmp;
    }


    public void saveBitmap(Bitmap bmp) {
        try {
            // Names are #img_ followed by a random number from 0 to 9999. If that name already
            // exists, the old file is deleted first.
            String imageName = "#img" + "_" + (new Random().nextInt(10000)) + ".png";
            File file = new File(Constant.myDir, imageName);
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the encoder ignores the quality argument of 10.
                bmp.compress(Bitmap.CompressFormat.PNG, 10, out);
                out.flush();
            } finally {
                out.close();
            }
            // The path is recorded only after the stream has closed. Any failure goes to
            // BaseActivity.reportException and adds nothing.
            userBouquet.addGifImagePath(file.getAbsolutePath());
            System.out.println("SCREEN SHOT SAVED");
        } catch (Exception e) {
            BaseActivity.reportException(e);
        }

    }

    @Override
    public void onCreate() {
        // Set before anything else so that getInstance already works for code that runs later in
        // onCreate.
        mInstance = this;
        super.onCreate();

        LocaleManager.setLocale(this);

        PushOneSignal pushOneSignal = PushOneSignal.getInstance(this);
        pushOneSignal.initPushNotification();

        // The component must be built and injected before cartHelper.init() at the end, because
        // cartHelper stays null until inject runs.
        mainComponent = DaggerMainComponent.builder().build();
        mainComponent.inject(this);

        FacebookSdk.sdkInitialize(getApplicationContext());

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("Poppins-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());

        ImagePipelineConfig okhttpConfig = ImagePipelineConfig
                .newBuilder(getApplicationContext())
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(this, okhttpConfig);

        cartHelper.init();
    }

    @Override
    public void onTerminate() {

        System.out.println("MainApplication.onTerminate.........");
        super.onTerminate();
        cartHelper.destroy();
    }

    public UserBouquet getUserBouquet() {
        return userBouquet;
    }

    public CustomDesignDatas getmDesignData() {
        return mDesignData;
    }

    public void setmDesignData(CustomDesignDatas mDesignData) {
        this.mDesignData = mDesignData;
    }

    /**
     * Same rules as setProductData: a null list keeps the old map entries, and if a category id
     * repeats, the last entry wins.
     */
    public void setCategoryList(CategoryModels mCategoryModel) {
        this.mCategoryModel = mCategoryModel;

        if (mCategoryModel == null) {
            return;
        }

        mapCategoryWithId.clear();

        for (CategoryModel categoryModel : mCategoryModel) {
            mapCategoryWithId.put(categoryModel.getCategoryid(), categoryModel);
        }
    }

    public void setBannerList(BannerList mBannerList) {
        this.mBannerList = mBannerList;
    }

    public void setMySelectionItems(MySelectionItems mMySelectionItems) {
        this.mMySelectionItems = mMySelectionItems;
    }

    public void setBouquetItems(BouquetItems mBouquetItems) {
        this.mBouquetItems = mBouquetItems;
    }

    public void setDesignModel(DesignModel mDesignModel) {
        this.mDesignModel = mDesignModel;
    }

    public CategoryModels getCategoryList() {
        return mCategoryModel;
    }

    public BannerList getBannerList() {
        return mBannerList;
    }

    public BouquetItems getBouquetItems() {
        return mBouquetItems;
    }

    public MySelectionItems getMySelectionItems() {
        return mMySelectionItems;
    }

    public DesignModel getDesignModel() {
        return mDesignModel;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext, before onCreate, so startup code can load
        // classes from secondary dex files.
        MultiDex.install(this);
    }

    /**
     * Swaps in an empty bouquet instead of clearing the old one, so callers holding the old object
     * keep its contents, and later screenshot paths go to the new bouquet.
     */
    public void releaseUserBouquet() {
        userBouquet = new UserBouquet();
    }

    public void releaseDesignData() {
        this.mDesignData = new CustomDesignDatas();
    }
}
