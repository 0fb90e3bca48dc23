/*
 * Checks a server for a newer app build and, with the user's consent, downloads and installs it,
 * running as a started service. Each start sends a version request, and the callback turns the
 * answer into handler messages. The handler, on the main thread, shows a toast, an update dialog
 * or download progress. Accepting the dialog posts an ongoing notification and starts a background
 * thread that streams the APK to external storage and reports percentages back through the same
 * handler. When the stream ends, the handler removes the notification, stops the service and
 * launches the installer, but only if the file's package name and signatures match the installed
 * app. The static mContext must point to an activity before the service starts, because both
 * dialogs are built with it.
 */
package com.soltenia.android.provincialhighcourt.helper;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.MainActivityProject;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.http.RequestParams;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionUpdate extends Service {
    /**
     * One id covers the whole download, so each progress update replaces the same notification and
     * a single cancel removes it.
     */
    private static final int NOTIFY_ID = 0;
    public static Context mContext;
    public static boolean isShowMsg = false;// 是否需要显示"已经是最新版本" 对话框
    public static String apkDownloadUrl = ""; // 下载链接地址
    /**
     * The root of primary external storage, read once when the class loads.
     */
    public static String savePath = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    /**
     * A fixed file name, so each download overwrites the previous one, and installApk reads from
     * the same path.
     */
    public static String saveFileName = savePath + "/cx.apk"; // 保存的文件名（包括路径）
    private Dialog noticeDialog; // 有新版本存在的对话框
    private int progress = 0; // 当前的下载进度
    /**
     * The last percentage pushed to the notification, used to throttle updates and reset to 0 when
     * a download ends.
     */
    private int lastRate = 0; // 当前通知栏下载进度
    private ProgressDialog mProgressDialog;
    private NotificationManager mNotificationManager;
    private Notification mNotification;
    /**
     * The download loop keeps reading while this is false.
     */
    private boolean canceld = false; // 是否停止下载了

    /**
     * Built without a Looper argument when the service object is created, so it binds to the main
     * thread, and both the network callback and the download thread post here to reach the UI.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message codes are -1 for error text in obj, 0 for download finished, 1 for
                // progress in arg1, 2 for an UpdateBean in obj and 3 for already current.
                case -1:
                    // 更新失败 执行代码
                    showToast((String) msg.obj);
                    break;
                case 0:
                    // 下载完毕 执行代码
                    mNotificationManager.cancel(NOTIFY_ID);
                    // stopSelf only requests destruction, which the system delivers later on this
                    // thread, so installApk can still use the service context right after.
                    stopSelf();
                    installApk();
                    break;
                case 1:
                    // 更新进度 执行代码
                    int rate = msg.arg1;
                    // At 100 the views keep their last values, but the notification is still
                    // reposted below.
                    if (rate < 100) {
                        RemoteViews contentview = mNotification.contentView;
                        contentview.setTextViewText(R.id.tv_progress, rate
                                + "%");
                        contentview.setProgressBar(R.id.progressbar, 100,
                                rate, false);
                    }
                    mNotificationManager.notify(NOTIFY_ID, mNotification);
                    break;
                case 2:
                    // 获取最新版本参数
                    //加载最新版本
                    UpdateBean updatebean = (UpdateBean) msg.obj;
                    showNoticeDialog(updatebean);
                    break;
                case 3:
                    //已是最新版本
                    showToast("已经是最新版");
                    break;
            }
        }

        ;
    };

    // 显示Toast消息
    private void showToast(String message) {
        // Every toast path, error or up to date, marks the check as finished and closes any
        // spinner.
        MyApplication.isUp = true;
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void onDestroy() {
        super.onDestroy();
        stopSelf();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        int result = super.onStartCommand(intent, flags, startId);
        // Every start command runs a fresh check, even if one is already pending.
        checkVersion();
        return result;
    }

    private void checkVersion() {

        // 如果不手动点击安装的时候是不需要显示 正在检测版本信息,请稍候！"对话框
        if (isShowMsg) {
            // A spinner appears only when isShowMsg is true and none is showing yet.
            if (null == mProgressDialog) {
                mProgressDialog = ProgressDialog.show(mContext, null, "正在检测，请稍后...",
                        true, true);
            }
        }
        //网络访问 获取最新版本参数
        getUpdate();


    }

    public void getUpdate() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        // Expects JSON with state "1" and a data part holding link, version and log, and any other
        // state, JSON error or request failure ends as a -1 message.
        Helper.Post("http://203.0.113.10/Api/index.php/home/common/checkversion", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if ("1".equals(object.getString("state"))) {
                        JSONObject json = null;
                        // data may arrive as a nested object or as a JSON string, and optString
                        // returns its text either way, which is then parsed again.
                        json = new JSONObject(object.optString("data"));
                        apkDownloadUrl = json.optString("link");//更新链接
                        String version = json.optString("version");//更新code
                        // Versions compare as decimal numbers: server "1.2" gives 12000 and local
                        // "1.00" gives 10000, so the dialog is shown, while an equal or lower
                        // value sends message 3.
                        double version_new = Double.parseDouble(version);
                        version_new=version_new*10000;
                        double version_old = Double.parseDouble(MyApplication.versionName);
                        version_old=version_old*10000;
                        Message msg = new Message();
                        if (version_new <= version_old) {
                            msg.what = 3;
                        } else {
                            MyApplication.isUp = false;
                            UpdateBean update=new UpdateBean();
                            update.setDownurl(apkDownloadUrl);
                            update.setVersionCode(2);
                            update.setAppversions(json.optString("version"));
                            update.setUpdateLog(json.optString("log"));
                            update.setVersionName(MyApplication.versionName);
                            msg.what = 2;
                            msg.obj = update;

                        }
                        mHandler.sendMessage(msg);

                    } else {
                        Message mess = new Message();
                        mess.what = -1;
                        mess.obj = "数据加载失败！";
                        mHandler.sendMessage(mess);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mHandler.obtainMessage(-1, "数据加载失败！").sendToTarget();
                }
            }

            @Override
            public void onFailure(String result) {
                mHandler.obtainMessage(-1, "数据加载失败！").sendToTarget();
            }
        });
    }

    private void showNoticeDialog(UpdateBean up) {
        // Closes the checking spinner before the dialog appears.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.updatedialog, null);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        TextView update_info = (TextView) view
                .findViewById(R.id.judge_update_info);
        TextView update_info_code = (TextView) view.findViewById(R.id.judge_update_info_code);
        Button no = (Button) view.findViewById(R.id.judge_update_no);
        Button yes = (Button) view.findViewById(R.id.judge_update_yes);
        update_info_code.setText("发现新版本:" + up.getAppversions());
        // The log is rendered from HTML and flattened to plain text, so tags are dropped and
        // entities decoded.
        update_info.setText(Html.fromHtml(up.getUpdateLog()).toString());
        // 发现新版本，提示用户更新
        yes.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                //判断6.0读写权限
                int permission = ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                // Without read permission, the request goes through the main activity with request
                // code 66 and the dialog stays open, so the user can tap again after granting.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivityProject.mianProject,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 66);
                } else {
                    UserSharedPreferences userSharedPreferences = new UserSharedPreferences(mContext);
                    // Clears the first-launch marker to an empty string before the download
                    // starts.
                    userSharedPreferences.setFirstinto("");
                    startDownload();
                    noticeDialog.dismiss();
                }
            }
        });
        // 用户放弃更新
        no.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                MyApplication.downloaded = false;
                isShowMsg = false;
                noticeDialog.dismiss();
            }
        });

        noticeDialog = new Dialog(mContext);
        noticeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        noticeDialog.setContentView(view, params);
        // Not cancelable, so only the two buttons can close it.
        noticeDialog.setCancelable(false);
        noticeDialog.show();

    }

    /**
     * 开启下载
     */
    private void startDownload() {
        // The notification must exist before the thread starts, since progress messages update its
        // content view.
        setNotification();
        // 开始下载
        downloadApk();
    }

    /**
     * 设置通知栏
     */
    private void setNotification() {
        int icon = R.drawable.phcapplogos; // 通知图标
        CharSequence tickerText = "浙江智慧法院开始下载"; // 状态栏显示的通知文本提示
        long when = System.currentTimeMillis(); // 通知产生的时间，会在通知信息里显示
        mNotification = new Notification(icon, tickerText, when);
        // The ongoing flag stops the user from swiping the notification away during the download.
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;
        RemoteViews contentview = new RemoteViews(getPackageName(),
                R.layout.download_notification_layout);
        contentview.setTextViewText(R.id.name, "浙江智慧法院正在下载...");
        mNotification.contentView = contentview;
        mNotificationManager.notify(NOTIFY_ID, mNotification);
    }

    /**
     * 下载APK线程
     */
    private void downloadApk() {
        // 启动新线程下载软件
        new Thread(downloadRunnable).start();
    }

    /**
     * 下载APK的线程
     */
    private Runnable downloadRunnable = new Runnable() {

        public void run() {
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                // Runs on its own thread, and apkDownloadUrl was set from the server response
                // before the dialog opened.
                URL url = new URL(apkDownloadUrl);
                conn = (HttpURLConnection) url
                        .openConnection();
                // Asking for uncompressed data keeps the reported content length equal to the
                // bytes actually read, which the percentage needs as its denominator.
                conn.setRequestProperty("Accept-Encoding", "identity");
                conn.connect();
                // 获取文件大小,也就是百分比的分母
                long length = conn.getContentLength();
                is = conn.getInputStream();
                File file = new File(savePath);
                // Creates the storage root if it is absent before the output file is opened.
                if (!file.exists()) {
                    file.mkdirs();
                }
                File apkFile = new File(saveFileName);
                fos = new FileOutputStream(apkFile);
                // 百分比的分子
                int count = 0;
                // 每次读出来的长度
                int numread = 0;
                // 缓存
                byte[] buf = new byte[1024];
                // Reads 1 KB at a time until the end of the stream, or until canceld becomes true.
                do {
                    // 读取出来的长度存入
                    numread = is.read(buf);
                    count += numread;
                    // 将count 四舍五入
                    float countValue = Math.round(count * 100.0) / 100;
                    // 将length 四舍五入
                    float lengthValue = Math.round(100.0 * length) / 100;

                    // 因为取大会等于影响百分比，所以舍去后面两位,进行四舍五入
                    float ratio = countValue / lengthValue;
                    // Rounds the ratio to two places: 51200 of 102400 bytes gives 0.5, then
                    // "0.50", then progress 50, while 1023 of 102400 gives about 0.00999, rounded
                    // to "0.01", then progress 1.
                    BigDecimal bd = new BigDecimal(ratio + "");
                    String str = bd.setScale(2, BigDecimal.ROUND_HALF_UP) + "";// 保存两位小数，并且将后面四舍五入
                    double d1 = Double.parseDouble(str.trim());
                    progress = (int) (Double.parseDouble(str.trim()) * 100);

                    // 进度是递增的
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = progress;
                    // 通知栏进度大于等于一才更新,并当不同于之前才更新
                    if (progress >= lastRate + 1) {
                        // Sends only when progress has risen at least one point since the last
                        // send: staying at 50 sends nothing, and reaching 51 sends.
                        mHandler.sendMessage(msg);
                        lastRate = progress;
                    }

                    // 当循环读取长度小于等于0
                    if (numread <= 0) {
                        // A read of -1 marks the end of the stream, so this posts completion and
                        // resets the state so a later download starts at zero, and the loop exits
                        // before writing.
                        mHandler.sendEmptyMessage(0);
                        MyApplication.downloaded = false;
                        isShowMsg = false;
                        canceld = false;
                        progress = 0;
                        lastRate = 0;
                        break;
                    }
                    // 写入进度
                    fos.write(buf, 0, numread);
                } while (!canceld);
                // 点击取消时停止下载
                fos.close();
                is.close();
            } catch (Exception e) {
                // Any error, including a bad URL or an I/O failure, removes the notification and
                // posts a failure message to be shown as a toast.
                e.printStackTrace();
                mNotificationManager.cancel(NOTIFY_ID);
                mHandler.obtainMessage(-1, "下载失败！").sendToTarget();
            } finally {
                // Releases both streams and the connection on every path.
                closeQuietly(fos);
                closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    };

    /**
     * Ignores null and logs a failed close instead of throwing, so one failed close in the finally
     * block does not skip the next.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载完成后安装APK
     *
     */
    private void installApk() {

        File apkfile = new File(saveFileName);
        // A missing file ends the method without any message.
        if (!apkfile.exists()) {
            return;
        }
        // A file whose package name or signatures differ from this app is deleted rather than
        // installed.
        if (!hasSameSignature(apkfile)) {
            apkfile.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starting an activity from a service context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");
        startActivity(intent);
    }

    private boolean hasSameSignature(File apkFile) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(),
                    PackageManager.GET_SIGNATURES);
            // An unreadable archive, an empty or missing signature list, or a different package
            // name all fail the check.
            if (archive == null || archive.signatures == null
                    || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // Arrays.equals compares both signature arrays element by element in order, so every
            // signature must match at the same position.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
