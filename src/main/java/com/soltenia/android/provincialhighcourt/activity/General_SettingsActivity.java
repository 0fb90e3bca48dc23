/*
 * Settings screen showing the user's avatar and name, the app version and the cache size, with a
 * clear-cache action and two toggles saved to the activity's own preferences. initView fills the
 * views from UserSharedPreferences or from intent extras and wires the listeners. Tapping the
 * cache row starts clearing and a background timer thread. The timer's final message is handled on
 * the main thread by handle, which closes the loading dialog and resets the shown size. The fields
 * loadingDialog, myThread and count are shared between onClick, the timer thread and the handler.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.activity.Judge_MyInfo;
import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.canvasview.CircleImageView;
import com.soltenia.android.provincialhighcourt.helper.DataCleanManager;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class General_SettingsActivity extends Activity implements
        View.OnClickListener {

    LoadingDialog loadingDialog;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton mleft;
    @ViewInject(R.id.titlebar_textview)
    private TextView mTitleTextView;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRight;
    @ViewInject(R.id.personhear)
    private CircleImageView mCircleImageView;
    @ViewInject(R.id.setting_name)
    private TextView nameTextView;
    @ViewInject(R.id.version_linear)
    private LinearLayout Cleansize;
    @ViewInject(R.id.setting_sizeproject)
    private TextView appSizeTextView;// 缓存文件容量大小
    @ViewInject(R.id.setting_checkbox)
    private CheckBox wifiCheckBox;// 无线设置
    @ViewInject(R.id.checkbok_tongzhi)
    private CheckBox tognzhiBox; // ------推送通知---------
    @ViewInject(R.id.v_banbennum)
    private TextView mVersion;// 版本号
    private UserSharedPreferences usp;
    @ViewInject(R.id.judge_myinfo_setting_titleImage)
    private LinearLayout layout;
    /**
     * Progress value written by the timer thread, stepping 5, 10, … 100 over its twenty passes. It
     * is reset to 0 before each clearing run and is read nowhere in this class.
     */
    private int count = 0;
    // ------判断checkbok是否为点击状态---------------------
    private boolean isCheck;
    private Thread myThread;

    /**
     * Runs on the thread that created the activity. Only message 0 does anything; the message 1
     * sent after each earlier timer pass falls to default and is ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handle = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (myThread != null) {
                        myThread.interrupt();
                    }
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    Toast.makeText(General_SettingsActivity.this, "清理完成", Toast.LENGTH_LONG)
                            .show();
                    // The display is set to zero directly rather than measured again after
                    // clearing.
                    appSizeTextView.setText("0MB");
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generalsettings_layout);
        ViewUtils.inject(this);
        initView();
    }

    private void initView() {
        ScreenUtils.setTransparentStatusBar(this);
        usp = new UserSharedPreferences(this);
        mTitleTextView.setText("通用设置");
        mRight.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        // When "falg" equals "npc", the avatar is hidden, the name comes from the "name" extra and
        // the header row gets no click listener, so it cannot open Judge_MyInfo. Otherwise the
        // stored user name is shown and the row is clickable.
        if ("npc".equals(intent.getStringExtra("falg"))) {
            mCircleImageView.setVisibility(View.GONE);
            nameTextView.setText(intent.getStringExtra("name"));
        } else {
            nameTextView.setText(usp.getName());
            layout.setOnClickListener(this);
        }
        xuanzeImage();

        Cleansize.setOnClickListener(this);
        mleft.setOnClickListener(this);
        mVersion.setText(getversion());
        // If the size lookup fails, the error is only logged and the text view keeps its layout
        // value.
        try {
            appSizeTextView.setText(DataCleanManager
                    .getTotalCacheSize(General_SettingsActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferences setting = getPreferences(Context.MODE_PRIVATE);
        // ------无线设置--------------------------------
        isCheck = setting.getBoolean("Check", false);
        // Each checkbox starts unchecked when its key has never been saved. isCheck is reused for
        // both boxes, so after setup it holds the notification value.
        wifiCheckBox.setChecked(isCheck);
        wifiCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                isCheck = isChecked;
                SharedPreferences preference = getPreferences(Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preference.edit();
                // Each change is written at once with commit, under key "Check" here and "tongzhi"
                // below, in the preferences file private to this activity.
                editor.putBoolean("Check", isCheck);
                editor.commit();
            }
        });
        // ------推送通知--------------------------------
        isCheck = setting.getBoolean("tongzhi", false);
        tognzhiBox.setChecked(isCheck);
        tognzhiBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                isCheck = isChecked;
                SharedPreferences preference = getPreferences(Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preference.edit();
                editor.putBoolean("tongzhi", isCheck);
                editor.commit();
            }
        });

    }

    /**
     * Returns the installed versionName; if the package lookup throws, a fixed app-name string is
     * shown instead.
     */
    private String getversion() {
        String ver = "";
        try {
            PackageManager manger = this.getPackageManager();
            PackageInfo info = manger.getPackageInfo(this.getPackageName(), 0);
            ver = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            ver = "智慧法院";
        }
        return ver;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.judge_myinfo_setting_titleImage:
                startActivity(new Intent(this, Judge_MyInfo.class));
                break;
            case R.id.version_linear:
                count = 0;
                // A new non-cancelable dialog is made on each tap. It stays until the timer
                // thread's last message, so it lasts about ten seconds however long the clearing
                // takes.
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                loadingDialog.setMessage("清理缓存中…");
                rectangleProgressBarInit();
                DataCleanManager
                        .clearAllCache(General_SettingsActivity.this);
                break;
            case R.id.titlebar_finish:
                finish();
                break;
        }

    }

    private void rectangleProgressBarInit() {
        myThread = new Thread(new Runnable() {// 创建子线程
            @Override
            public void run() {
                // Twenty passes of 500 ms each: message 1 is sent after passes 0 to 18, then
                // message 0 after the twentieth sleep, about 10 seconds in total.
                for (int i = 0; i < 20; i++) {
                    count = (i + 1) * 5;
                    SystemClock.sleep(500);
                    if (i == 19) {
                        handle.sendEmptyMessage(0);
                        break;
                    }
                    handle.sendEmptyMessage(1);
                }
            }
        });
        myThread.start();
    }

    /**
     * Prefers a local PNG named after the user's oauid under /sdcard. Without that file, it loads
     * the judge picture URL through the shared ImageLoader.
     */
    private void xuanzeImage() {
        File f = new File("/sdcard/" + usp.getOauid() + ".png");
        if (f.exists()) {
            initImage();
        } else {
            ImageLoader instance = ImageLoader.getInstance();
            instance.displayImage(usp.getJudgePic(), mCircleImageView,
                    DisplayImageOptionsUtil.getOptions());
        }
    }

    /**
     * If the file exists but decoding throws or returns null, the view is given a null bitmap.
     */
    public void initImage() {
        Bitmap decodeFile = null;
        File f = new File("/sdcard/" + usp.getOauid() + ".png");
        if (f.exists()) {
            try {
                decodeFile = BitmapFactory.decodeFile(f.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCircleImageView.setImageBitmap(decodeFile);
        }
    }

}
