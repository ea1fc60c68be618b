package com.quameno.utill;

import android.content.Context;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

/**
 * One Picasso with a large memory cache (a quarter of the heap) for the big template, design and
 * walkthrough images.
 */
public enum PicassoBigCache {
    INSTANCE;

    private Picasso picasso;

    public synchronized Picasso getPicassoBigCache(Context context) {
        if (picasso == null) {
            int cacheSize = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 4);
            picasso = new Picasso.Builder(context.getApplicationContext())
                    .memoryCache(new LruCache(cacheSize))
                    .build();
        }
        return picasso;
    }
}
