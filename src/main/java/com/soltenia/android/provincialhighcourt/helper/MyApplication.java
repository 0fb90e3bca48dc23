/*
 * Sets up process-wide services when the app process starts and holds global state that other
 * classes read and write through public static fields. onCreate runs the push and map SDK setup at
 * once. It then posts a task to the main thread that configures the image loader, starts the chat
 * UI and its helper with shared options, and replaces the default version name and code with those
 * of the installed package. The single application object is published through a static reference,
 * and the database helper is created on first request and closed on termination.
 */
package com.soltenia.android.provincialhighcourt.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.soltenia.android.judge.base.SQLHelper;
import com.soltenia.android.provincialhighcourt.charting.help.DemoHelper;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;

/**
 * Extending MultiDexApplication installs multidex support before onCreate runs.
 */
public class MyApplication extends MultiDexApplication {
    public static String fybm = "1300";
    public static int loginFlag = 0;
    /**
     * VersionUpdate clears this when the user declines an update and when a download finishes.
     */
    public static boolean downloaded = false;
    /**
     * VersionUpdate sets this false when the server reports a newer version, and its toast path
     * sets it back to true.
     */
    public static boolean isUp = true;
    public static String falg;
    public static String showphone;
    public static String mphoneString;
    public static String Logionand;
    public static String faguan_ouid;
    public static String getCourtFYBM;
    public static String fybmfalg;
    // 自身APP版本名称 对应android studio中build.gradle文件中 versionName
    public static String versionName = "1.00";
    // 自身APP版本号 对应android studio中build.gradle文件中 versionCode
    public static int versionCode = 1;
    public Context applicationContext;
    private SQLHelper sqlHelper;
    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;
        instance = this;
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // 注册百度地图SDK
        SDKInitializer.initialize(this);

        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // The posted task runs on the main thread after onCreate returns, so the image loader,
        // chat setup and version lookup all happen slightly later than the SDK calls above.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initImageLoader(getApplicationContext());// 加载并且初始化ImageLoader
                // 环信初始化
                final EMOptions options = new EMOptions();
                // Incoming contact invitations are not accepted automatically.
                options.setAcceptInvitationAlways(false);
                // change to your mi push appkey
                options.setMipushConfig("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
                // change to your Huawei appId
                options.setHuaweiPushAppId("YOUR_HUAWEI_APP_ID");
                // Both chat components receive the same options object, and an exception in either
                // one skips the version lookup, leaving versionName at "1.00" and versionCode at
                // 1.
                try {
                    EaseUI.getInstance().init(applicationContext, options);
                    DemoHelper.getInstance().init(MyApplication.this, options);
                    PackageManager manager = getPackageManager();
                    PackageInfo info = manager
                            .getPackageInfo(getApplicationContext().getPackageName(), 0);
                    // VersionUpdate parses versionName as a decimal number to compare it with the
                    // server version.
                    versionCode = info.versionCode;
                    versionName = info.versionName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Created lazily on the first call using the application instance, and later calls return the
     * same helper.
     */
    public SQLHelper getSQLHelper() {
        if (sqlHelper == null)
            sqlHelper = new SQLHelper(instance);
        return sqlHelper;
    }

    /**
     * Closes the helper only if one was ever created.
     */
    public void onTerminate() {
        if (sqlHelper != null)
            sqlHelper.close();
        super.onTerminate();
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public void initImageLoader(Context context) {
        ImageLoaderConfiguration config = setImageLoaderConfiguration(context);
        ImageLoader.getInstance().init(config);
    }

    /**
     * 初始化ImageLoader配置信息
     */
    private ImageLoaderConfiguration setImageLoaderConfiguration(Context context) {
        // The disk cache lives in an "images" directory chosen by FileUtil.
        File cacheDir = FileUtil.getDiskCacheDir(context, "images");
        // The memory cache holds at most 2 MB of bitmaps, each decoded no larger than 480 by 800
        // for that cache, and three threads load images at priority 4 on the 1 to 10 Thread scale.
        return new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800).memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024).threadPoolSize(3)// 线程池内加载的数量
                .discCacheFileCount(100)// 缓存的文件数量
                .discCache(createDiskCache(cacheDir))
                // connectTimeout (5 s), readTimeout (30 s)超时时间
                .threadPriority(4).discCacheFileNameGenerator(new Md5FileNameGenerator()).imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000))
                .build();
    }

    /**
     * 创建限制文件数量的磁盘缓存，失败时返回null使用默认缓存
     */
    private DiskCache createDiskCache(File cacheDir) {
        try {
            // A maximum size of 0 leaves the byte size unlimited, while 100 caps the number of
            // cached files, and no reserve directory is given.
            return new LruDiskCache(cacheDir, null, new Md5FileNameGenerator(), 0, 100);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
