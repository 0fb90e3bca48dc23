/*
 * Plays a three-stage animated splash screen, then opens the guide pages on a first start or the
 * main page otherwise. A background thread pauses three seconds between steps. It posts two
 * messages to the handler, which swaps the visible image pairs and starts their animations on the
 * main thread. After a third pause the thread opens the next screen, but only if `string` still
 * holds "one". The skip button and `onStop` both set `string` to "pin", so the thread's last step
 * then just finishes the activity.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.MyApplication;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 启动页 ,来个炫酷点的吧
 */
@SuppressLint("HandlerLeak")
public class Startup_Activity extends Activity {


    /**
     * Only the first pair of images animates at launch; the handler hides it and shows
     * `fineImageView` with `lasterImagebutton`, then the `threeImageView` pair.
     */
    @ViewInject(R.id.onephotos_image)
    private ImageView mImageView;
    @ViewInject(R.id.onephotos_imagefour)
    private ImageView secImageView;
    @ViewInject(R.id.tiaoguo)
    private Button mButton;
    @ViewInject(R.id.threephotos_image1)
    private ImageView threeImageView1;
    @ViewInject(R.id.threephotos_image2)
    private ImageView threeImageView2;
    @ViewInject(R.id.finephotos_image)
    private ImageView fineImageView;
    @ViewInject(R.id.lasterphotos_image)
    private ImageView lasterImagebutton;

    /**
     * The background thread reads this flag after its final pause: "one" means it still has to
     * navigate, and any other value means it only finishes.
     */
    private String string = "one";
    private UserSharedPreferences usp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startup_layout);
        ViewUtils.inject(this);
        ScreenUtils.setTransparentStatusBar(this);
        //初始化usp
        usp = new UserSharedPreferences(this);
        // Read before it is marked below: empty on the first start and after an update.
        final boolean first = TextUtils.isEmpty(usp.getFirstinto());
        //标记第一次启动
        usp.setFirstinto("into");
        // Stage one starts right away; stages two and three start from handler messages about
        // three and six seconds later.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.welcome_anims66);
        secImageView.startAnimation(anim);//启动动画
        Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.welcome_animtwo66);
        mImageView.startAnimation(anim2);
        //启动子线程进行动画切换
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The thread's timeline is about 3 s to stage two, 6 s to stage three and 9 s
                    // to leaving.
                    Thread.sleep(3000);
                    handler.sendEmptyMessage(0x111);
                    Thread.sleep(3000);
                    handler.sendEmptyMessage(0x222);
                    Thread.sleep(3000);
                    // By this point the skip button or `onStop` may have set "pin", and then no
                    // second activity is started.
                    if ("one".equals(string)) {
                        MyApplication.falg = "123";
                        // The first start opens the guide pages, any other the main page.
                        if (first) {
                            startActivity(new Intent(Startup_Activity.this, GuidepageActivity.class));
                            finishAnimation();
                        } else {
                            startActivity(new Intent(Startup_Activity.this, MainActivityProject.class));
                            finishAnimation();
                        }
                        // Finishing after `startActivity` keeps the splash off the back stack.
                        finish();
                        finishAnimation();
                    } else {
                        finish();
                        finishAnimation();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();


        // Skipping sets "pin" so the timed thread won't open a second screen. This path calls no
        // `finish()`, so the splash ends through `onStop` once the new screen covers it.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                string = "pin";
                MyApplication.falg = "123";
                if (first) {
                    startActivity(new Intent(Startup_Activity.this, GuidepageActivity.class));
                    finishAnimation();
                } else {
                    startActivity(new Intent(Startup_Activity.this, MainActivityProject.class));
                    finishAnimation();
                }
            }
        });

    }
    /**
     * 清除所有图片上的动画
     */
    private void finishAnimation(){
        secImageView.clearAnimation();
        mImageView.clearAnimation();
        fineImageView.clearAnimation();
        lasterImagebutton.clearAnimation();
        threeImageView1.clearAnimation();
        threeImageView2.clearAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Setting "pin" here as well makes a pending thread finish rather than start another
        // screen once the splash is no longer visible.
        string = "pin";
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consuming the back key means the user can leave the splash only by skipping or waiting.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This handler is built during activity construction on the main thread, so it uses the main
     * looper. Messages sent from the background thread therefore touch views safely.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x111) {
                mImageView.setVisibility(View.GONE);
                secImageView.setVisibility(View.GONE);
                fineImageView.setVisibility(View.VISIBLE);
                lasterImagebutton.setVisibility(View.VISIBLE);
                Animation anim3 = AnimationUtils.loadAnimation(Startup_Activity.this, R.anim.welcome_animthree66);
                fineImageView.startAnimation(anim3);//启动动画
                Animation anim4 = AnimationUtils.loadAnimation(Startup_Activity.this, R.anim.foreanimal66);
                lasterImagebutton.startAnimation(anim4);
            }
            // Stage three reuses the stage-two animation resources, with the roles swapped between
            // the two images.
            if (msg.what == 0x222) {
                fineImageView.setVisibility(View.GONE);
                lasterImagebutton.setVisibility(View.GONE);
                threeImageView1.setVisibility(View.VISIBLE);
                threeImageView2.setVisibility(View.VISIBLE);
                Animation anim3 = AnimationUtils.loadAnimation(Startup_Activity.this, R.anim.welcome_animthree66);
                threeImageView2.startAnimation(anim3);//启动动画
                Animation anim4 = AnimationUtils.loadAnimation(Startup_Activity.this, R.anim.foreanimal66);
                threeImageView1.startAnimation(anim4);
            }


        }
    };

}
