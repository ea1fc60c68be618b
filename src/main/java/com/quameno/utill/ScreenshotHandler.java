/*
 * Captures a View into PNG files on external storage for later use as image frames. init empties
 * and recreates the gif_ss folder and publishes it through Constant.myDir, which saveBitmap writes
 * into, so init must run before any capture, and finish deletes that folder again. takeScreenShot
 * runs a Timer that posts four captures to the view's thread four seconds apart. Each capture is
 * drawn into a bitmap, scaled so its longer side is 512 and saved, and its path is added to
 * AppData's userBouquet.
 */
package com.quameno.utill;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.quameno.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ScreenshotHandler{

    final private int SCREENSHOT_COUNTER = 4;
    final private int SCREENSHOT_INTERVAL_SECOND = 4;
    /**
     * Set while a capture series is scheduled, so further takeScreenShot calls return at once
     * until the timer's fifth run clears it.
     */
    private boolean isProcessRunning = false;

    public ScreenshotHandler(){

    }

    public void init(){
        String root = Environment.getExternalStorageDirectory().toString();
        Constant.myDir = new File(root + "/gif_ss");
        // start with an empty folder
        if(Constant.myDir.exists()){
            deleteRecursive(Constant.myDir);
        }
        Constant.myDir.mkdir();
    }

    public void finish(){
        if(Constant.myDir != null && Constant.myDir.exists())
            deleteRecursive(Constant.myDir);
    }

    /**
     * take screenshots with specific interval
     * @param v
     */
    public void takeScreenShot(final View v){
        if(isProcessRunning){   // is other process running?
            return;
        }
        try {
            isProcessRunning = true;
            // The first run fires at once, then one every 4000 ms: runs one to four capture at 0,
            // 4, 8 and 12 s, and the fifth run, at 16 s, cancels the timer.
            new Timer().scheduleAtFixedRate(new TimerTask() {
                int counter = 0;
                @Override
                public void run() {
                    if(counter < SCREENSHOT_COUNTER){   // do task
                        // Views are drawn on the main thread only.
                        v.post(() -> takeScreenshotAndSave(v));
                        counter++;
                    }else{  // cancel task
                        cancel();
                        isProcessRunning = false;
                    }
                }
            }, 0, SCREENSHOT_INTERVAL_SECOND*1000);
        }catch(Exception e){
            isProcessRunning = false;
            BaseActivity.reportException(e);
        }
    }

    /**
     * takes the screenshot and save it as png image
     * @param v
     */
    private void takeScreenshotAndSave(View v){
        try {
            Bitmap b = null;
            try {
                b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
                // Marks the bitmap at a quarter of the screen density, e.g. 480 dpi becomes 120.
                b.setDensity(v.getResources().getDisplayMetrics().densityDpi/4);
                Canvas c = new Canvas(b);
                v.draw(c);  // draws
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            // An OutOfMemoryError leaves b null, so that frame is skipped without saving.
            if (b != null) {
                b = getResizedBitmap(b, 512);
                saveBitmap(b);
            }
        }catch(Exception e){
            BaseActivity.reportException(e);
        }
    }

    public void deleteRecursive(File fileOrDirectory){
        // Children are removed first because File.delete fails on a directory that still has
        // entries.
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);
        fileOrDirectory.delete();
    }

    public void saveBitmap(Bitmap bitmap) {
        try{
            // The random suffix runs from 0 to 9999, and a file already using the name is deleted
            // first, so a clash replaces the older frame.
            String fname = "#img_"+ (new Random().nextInt(10000)) +".png";
            File file = new File (Constant.myDir, fname);
            if (file.exists ())
                file.delete ();
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 10 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 10, out);
            out.flush();
            out.close();
            AppData.getInstance().userBouquet.addGifImagePath(file.getAbsolutePath());
            System.out.println("SEREENSHOT SAVEDDDDDD");
        }catch(Exception e){
            BaseActivity.reportException(e);
        }
    }

    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float)width / (float) height;
        // Scales the longer side to maxSize and keeps the aspect ratio, enlarging smaller images
        // too. For 1080x1920 the ratio is 0.5625, so height becomes 512 and width 288, and a
        // square takes the else branch and becomes 512x512.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }
}
