/*
 * The test host's resource names as the platform reads them: Android's resource tables drop a
 * leading "@" from a name given to Resources.getIdentifier ("@drawable/search"), which the app uses
 * for its header icons; Robolectric's port of those tables (from Android 9) finds no resource for
 * it. robolectric.properties turns this shadow on for every run.
 */
package com.quameno;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class ShadowResourceNames extends ShadowArscAssetManager14 {

    @Implementation
    protected static int nativeGetResourceIdentifier(long ptr, String name, String defType, String defPackage) {
        return ShadowArscAssetManager14.nativeGetResourceIdentifier(ptr, name.startsWith("@") ? name.substring(1) : name,
                defType, defPackage);
    }
}
