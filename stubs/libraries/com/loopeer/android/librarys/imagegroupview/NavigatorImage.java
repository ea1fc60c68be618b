/*
 * A small replacement for the unserved library com.loopeer.android.librarys.imagegroupview
 * (NavigatorImage), written from the app's calls: it opens the photo picker, which answers the
 * caller with request code RESULT_SELECT_PHOTOS and the picked photos under EXTRA_PHOTOS_URL.
 */
package com.loopeer.android.librarys.imagegroupview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.loopeer.android.librarys.imagegroupview.activity.AlbumActivity;

public class NavigatorImage {

    /** Result extra: an ArrayList of model.Image, one per picked photo. */
    public static final String EXTRA_PHOTOS_URL = "extra_photos_url";

    /** Request code the picker's result comes back with. */
    public static final int RESULT_SELECT_PHOTOS = 2005;

    /** This stand-in picks one photo, whatever canSelectMaxNum and groupId say. */
    public static void startCustomAlbumActivity(Context context, int canSelectMaxNum, int groupId) {
        ((Activity) context).startActivityForResult(new Intent(context, AlbumActivity.class), RESULT_SELECT_PHOTOS);
    }
}
