// Stand-in for xUtils 2's BitmapUtils (not served by any registry here): loads images through universal-image-loader.
package com.lidroid.xutils;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BitmapUtils {

    private boolean diskCache = true;
    private boolean memoryCache = true;

    public BitmapUtils(Context context) {
    }

    public BitmapUtils configDiskCacheEnabled(boolean enabled) {
        diskCache = enabled;
        return this;
    }

    public BitmapUtils configMemoryCacheEnabled(boolean enabled) {
        memoryCache = enabled;
        return this;
    }

    /** Needs ImageLoader.getInstance().init(...) done first (the app's MyApplication does it). */
    public void display(ImageView view, String url) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(diskCache).cacheInMemory(memoryCache).build();
        ImageLoader.getInstance().displayImage(url, view, options);
    }
}
