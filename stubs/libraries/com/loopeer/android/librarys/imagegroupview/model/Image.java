/*
 * A small replacement for the unserved library com.loopeer.android.librarys.imagegroupview
 * (model.Image), written from the app's calls: a picked photo, handed over as a Serializable
 * list extra, whose url field holds the photo's file path.
 */
package com.loopeer.android.librarys.imagegroupview.model;

import java.io.Serializable;

public class Image implements Serializable {

    /** Local file path of the picked photo. */
    public String url;
}
