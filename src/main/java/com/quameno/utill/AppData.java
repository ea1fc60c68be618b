package com.quameno.utill;

import com.quameno.MainApplication;
import com.quameno.model.UserBouquet;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide data of the bouquet builder. Its userBouquet is MainApplication's, so screens that
 * read either see the same bouquet.
 */
public class AppData {

    private static AppData instance;

    public UserBouquet userBouquet;

    /** The asset image grid (rows x columns of image paths) per product id. */
    public Map<Integer, String[][]> assetImagesSet = new HashMap<>();

    public static synchronized AppData getInstance() {
        if (instance == null) instance = new AppData();
        // MainApplication may have released its bouquet since the last call.
        instance.userBouquet = MainApplication.getInstance().userBouquet;
        return instance;
    }

    /** Starts a new, empty bouquet here and in MainApplication. */
    public void releaseUserBouquet() {
        MainApplication.getInstance().releaseUserBouquet();
        userBouquet = MainApplication.getInstance().userBouquet;
    }
}
