package com.quameno.utill;

import android.content.res.Resources;
import android.net.Uri;
import android.widget.ImageView;

import com.quameno.model.FilterModel;
import com.quameno.model.ProductData;
import com.quameno.model.ProductItem;
import com.quameno.model.ProductWithCategoryData;
import com.quameno.model.TemplateData;
import com.quameno.model.TemplateItem;
import com.quameno.model.TemplateModel;
import com.quameno.model.UserBouquetItems;

import java.io.File;
import java.util.ArrayList;

/**
 * Process-wide keys, backend column names and the screen flags the screens share.
 */
public class Constant {

    // Intent / bundle keys. CATEGORY_ID doubles as the product table's category column.
    public static final String ITEM_TYPE = "item_type";
    public static final String CATEGORY_NAME = "category_name";
    public static final String CATEGORY_ID = "productcategoryidfk";
    public static final String ASSET_IMG = "asset_img";
    public static final String SCREEN_NAME = "screen_name";
    public static final String USER_ADDRESS = "user_address";

    // Backend columns, filters and answer keys.
    public static final String PRODUCT_ID_FK = "productidfk";
    public static final String BOUQUET_ID_FK = "bouquetidfk";
    public static final String isActiveProduct = "(isactive=true)";
    public static final String Resource = "resource";
    public static final String ImageSavedPath = "path";

    // Row flags: 0 live, 1 soft-deleted.
    public static final int isDeleted = 0;
    public static final int isDeletedConfirmed = 1;
    public static final boolean isDeletedConfirmBoolean = true;

    // Bouquet and design positions are stored in this size-independent space.
    public static final float KStandardWidth = 1000f;
    public static final float KStandardHeight = 1000f;

    // Loaded from the backend at start.
    public static String ADMIN_SERVICE_NUMBER = "";
    public static String ADMIN_WHATSAPP_NUMBER = "";
    public static int ADMIN_DEFAULT_DELIVERY = 1;

    public static String LANGUAGE_SELECTED = "en";
    /** The chosen sort label; anything else (e.g. empty) means relevance. */
    public static String SORT = "";
    public static FilterModel filterModel = new FilterModel();

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int popupY;
    public static int availableRamSize;
    public static int availableMemorySize;

    public static File myDir;
    public static File gifDir;
    public static Uri gifUri;
    public static ImageView selectionImage;
    public static String detailedOrderId;

    // Screen flags.
    public static boolean MYARRANGEMENT;
    public static boolean IS_DESIGN;
    public static boolean ADD_ADDRESS;
    public static boolean CARTADDRESS;
    public static boolean isRegistrationAddress;
    public static boolean isEditDesign;
    public static boolean isEditSelection;
    public static boolean isEditCreation;
    public static boolean isContainer;
    public static boolean isAdminGeneratedBouquet;
    public static boolean createBouquet;
    public static boolean dontCreateGif;
    public static boolean CompletePayment;
    public static boolean isBBCreditPayment;
    public static boolean isOfflinePayment;
    public static boolean isPaymentFailed;
    public static boolean isUpdatable;
    public static boolean updatePhonFromProfile;
    public static boolean hasNotification;

    // Catalogue and bouquet data carried between screens.
    public static TemplateModel setTemplateModel = new TemplateModel();
    public static TemplateData mTemplateData;
    public static TemplateItem mTemplateItem;
    public static ProductItem mProductData;
    public static ProductItem mSelectionData;
    public static ProductData mData;
    public static ProductData recomendedItems = new ProductData();
    public static ArrayList<ProductWithCategoryData> subList = new ArrayList<>();
    public static UserBouquetItems mDeletedItems = new UserBouquetItems();

    /**
     * Names of related records for the backend's "related" parameter, as {@code <table>_by_<field>}.
     */
    public static class Related {
        public static final String TEMPLATE_BY_TEMPLATEIDFK = "template_by_templateidfk";
        public static final String PRODUCT_BY_BOUQUETITEM = "product_by_bouquetitem";
        public static final String BANNER_PRODUCT_BY_BANNERID = "bannertoproduct_by_banneridfk";

        /** Joins the names with ",", e.g. {"a_by_b", "c_by_d"} gives "a_by_b,c_by_d". */
        public static String getRelated(String[] names) {
            StringBuilder related = new StringBuilder();
            for (String name : names) {
                if (related.length() > 0) related.append(",");
                related.append(name);
            }
            return related.toString();
        }
    }
}
