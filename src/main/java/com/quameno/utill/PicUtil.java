package com.quameno.utill;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quameno.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps to the cache directory for upload.
 */
public class PicUtil {

    private static final int MAX_SIDE = 1280;
    private static String finalPath;

    /** The file that {@link #saveToCacheFile(Bitmap)} wrote last, or null when its last save failed. */
    public static String getFinalPath() {
        return finalPath;
    }

    /**
     * Saves the bitmap as PNG in a new file of its own, since an upload may still read the file
     * of the previous save (a design's composite is uploaded while its background is saved), and
     * the upload's file name is its name on the server.
     */
    public static void saveToCacheFile(Bitmap bitmap) {
        try {
            File file = File.createTempFile("final_image_", ".png", MainApplication.getInstance().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            finalPath = file.getAbsolutePath();
        } catch (IOException e) {
            finalPath = null;
            e.printStackTrace();
        }
    }

    /**
     * Scales the image at path (a plain path or a "file://" URI) down to at most 1280 px on its
     * longer side and saves it as JPEG in the cache. Returns the new file's path, or the plain
     * input path when it cannot be read.
     */
    public static String compressImage(String path) {
        String source = path.startsWith("file://") ? path.substring("file://".length()) : path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        if (bitmap == null) return source;

        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        File out = new File(MainApplication.getInstance().getCacheDir(),
                "compressed_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        }
        return out.getAbsolutePath();
    }
}
