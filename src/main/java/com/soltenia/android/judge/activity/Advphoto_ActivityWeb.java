/*
 * Shows a news detail page in a WebView, either loading a URL passed in the launching intent or
 * first asking the server for the page URL and its attachment list. onCreate sets up the views and
 * WebView settings, then picks one of the two paths from intent extras. On the server path,
 * initData fills the shared list and the ListView adapter. Tapping an attachment goes through
 * onItemClick to initFile, which downloads the file to external storage and opens it. An image
 * whose address comes from usp.getqrcode() may be drawn semi-transparent over the page.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;
import com.soltenia.android.judge.entity.NewsWordbean;
import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.lawyer.util.OpenFileNow;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.NewsWordAdapter;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.soltenia.android.provincialhighcourt.utils.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Advphoto_ActivityWeb extends Activity implements
        AdapterView.OnItemClickListener {

    /**
     * The injected fields below stay null until ViewUtils.inject in onCreate fills them from the
     * layout, so nothing may touch them before that call.
     */
    @ViewInject(R.id.liti_webview)
    WebView mWebView;
    @ViewInject(R.id.titlebar_textview)
    private TextView mTextView;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton mLeftButton;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightButton;
    @ViewInject(R.id.shuiyin_imageview)
    private ImageView mImageView;
    @ViewInject(R.id.wordandpdf_listview)
    private ListView mListView;

    private UserSharedPreferences usp;
    private NewsWordAdapter adapter;

    /**
     * Attachments from the server response; initData appends to it and onItemClick reads it by the
     * tapped position, so it must stay the same list the adapter was built on.
     */
    private List<NewsWordbean.NewsWord> list = new LinkedList<>();
    /**
     * Dialog for the current download, kept as a field so initFile's callbacks can dismiss it;
     * initData uses its own local dialog instead.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.litigationinfo_webview);
        // Must follow setContentView, because the injected views are looked up in that layout.
        ViewUtils.inject(this);
        ScreenUtils.setTransparentStatusBar(this);
        usp = new UserSharedPreferences(this);
        Intent intent = getIntent();
        // Serves cached pages when present and goes to the network only on a miss; the timestamp
        // appended to htmlurl below gives that path a URL not used before.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        initView();
        // When the extra "falg" is "1122" the image is hidden; otherwise it is filled only if a
        // stored address exists, and left as the layout has it if not.
        if ("1122".equals(intent.getStringExtra("falg"))) {
            mImageView.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(usp.getqrcode())) {
                ImageLoader loader = ImageLoader.getInstance();
                loader.displayImage(usp.getqrcode(), mImageView,
                        DisplayImageOptionsUtil.getOptions());
                // ImageView.setAlpha(int) takes 0 to 255, so 99 draws the image at about 39%
                // opacity.
                mImageView.setAlpha(99);
            }
        }

        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebChromeClient(new WebChromeClient());

        // Together these two settings lay the page out at its own width and zoom out so it fits
        // the screen on first load.
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        Timestamp now;
        now = new Timestamp(System.currentTimeMillis());// 获取系统当前时间
        long timeStemp = now.getTime();
        // Extra "falgs" equal to "888888" picks the server path, where the page URL comes back
        // from initData; any other value loads "htmlurl" directly.
        if ("888888".equals(intent.getStringExtra("falgs"))) {
            initData(intent.getStringExtra("titleid"), intent.getStringExtra("pagerid"), intent.getStringExtra("aid"));

        } else {
            // The URL is expected to already carry a query string, since "&" plus the millisecond
            // count is appended, so ...?id=5 becomes ...?id=5& followed by that count.
            mWebView.loadUrl(intent.getStringExtra("htmlurl") + "&" + timeStemp);
        }

        // Returning true after loading the URL in the same view keeps link taps inside this
        // WebView instead of handing them to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });


        mListView.setOnItemClickListener(this);



    }

    /**
     * Posts one request for a single item (nstart 0, nend 1) of category id and article aid, then
     * loads the returned page URL and shows its attachments; the dialog cannot be cancelled and is
     * dismissed on both outcomes.
     */
    private void initData(String id, String num, String aid) {

        final LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setMessage("正在加载…");
        RequestParams params = new RequestParams();

        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("ncataid", id);
        params.addBodyParameter("bref", "1");
        params.addBodyParameter("ibase64", "0");
        params.addBodyParameter("aid", aid);
        params.addBodyParameter("nstart", "0");
        params.addBodyParameter("nend", "1");
        params.addBodyParameter("basc", "0");
        params.addBodyParameter("strstartctime", "");
        params.addBodyParameter("strendctime", "");
        params.addBodyParameter("type", "5");
        params.addBodyParameter("zybm", usp.getZYBM());

        Helper.Post("http://203.0.113.10/Api/index.php/home/judge/getNewNwwzdetail",
                params, new OnHandleCallback() {
                    @Override
                    public void onSuccess(String message) {
                        try {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            JSONObject jsonObject = new JSONObject(message);

                            // A state of "0" only shows a toast, leaving the WebView and list
                            // untouched; any other state is treated as success.
                            if ("0".equals(jsonObject.getString("state"))) {

                                ToastUtils.TextToast(Advphoto_ActivityWeb.this, "无新闻内容", ToastUtils.LENGTH_LONG);

                            } else {

                                // The same data string is parsed twice: once as JSON for the page
                                // URL and once into NewsWordbean for its attach list.
                                JSONObject jsonObj = new JSONObject(jsonObject.getString("data"));
                                mWebView.loadUrl(jsonObj.getString("url"));
                                NewsWordbean bean = Helper.jsonToBean(jsonObject.getString("data"), NewsWordbean.class);
                                // addAll appends, so the list holds every attachment from each
                                // successful response.
                                list.addAll(bean.attach);
                                // An empty attachment list hides the ListView altogether.
                                if (list.size() == 0) {
                                    mListView.setVisibility(View.GONE);
                                } else {
                                    mListView.setVisibility(View.VISIBLE);
                                    adapter = new NewsWordAdapter(Advphoto_ActivityWeb.this, list, R.layout.documenttemplate_item);
                                    mListView.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }

                            }

                        } catch (JSONException e) {
                            // A missing key or malformed JSON lands here; the dialog was already
                            // dismissed at the top, so only a toast is needed.
                            e.printStackTrace();
                            ToastUtils.TextToast(Advphoto_ActivityWeb.this, "加载失败！", ToastUtils.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // Failure only dismisses the dialog and shows no message, leaving the
                        // WebView without a page on this path.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the WebView stop and restart its own work together with
        // the activity.
        mWebView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    private void initView() {

        mTextView.setVisibility(View.VISIBLE);
        mTextView.setText("新闻详情");
        mRightButton.setVisibility(View.INVISIBLE);

        mLeftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; only when none is left does the default
        // handler close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
                            long id) {
        // The download address is a fixed prefix plus the item's h_title, which is also passed on
        // as the local file name.
        String down = "http://203.0.113.10/Api/jcms_files/jcms1/web1/site/attach/0/" + list.get(position).h_title;
        initFile(down, list.get(position).h_title);
    }

    /**
     * Returns an indeterminate, cancelable dialog without showing it, so the caller must call
     * show.
     */
    public ProgressDialog getProgressDialog(String msg) {
        ProgressDialog dialog = new ProgressDialog(this);

        dialog.setIndeterminate(true);
        dialog.setMessage(msg);
        dialog.setCancelable(true);

        return dialog;
    }

    private void initFile(final String down, String name) {

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        loadingDialog.setMessage("数据加载中…");

        // The extension is taken only if the last dot comes after the last slash: .../0/report.pdf
        // gives ".pdf", while .../0/report gives "" because mm is -1.
        int mm = down.lastIndexOf(".");
        String typeone = mm > down.lastIndexOf("/") ? down.substring(mm, down.length()) : "";

        File baseDir = Environment.getExternalStorageDirectory();
        // With h_title "report.pdf" the target becomes report.pdf.pdf, since the extension is
        // added to the full title.
        File target = new File(baseDir, name + typeone);
        // Refuses any name that resolves outside external storage, such as one containing "../",
        // before the download starts.
        if (!isInsideFolder(baseDir, target)) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            Toast.makeText(Advphoto_ActivityWeb.this, "加载失败！",
                    Toast.LENGTH_LONG).show();
            return;
        }

        HttpUtils http = new HttpUtils();

        // Writes straight to the target's path; the callbacks dismiss the field dialog whichever
        // way the request ends.
        http.download(down,
                target.getPath(), new RequestCallBack<File>() {

                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {

                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        OpenFileNow open = new OpenFileNow(Advphoto_ActivityWeb.this);
                        // responseInfo.result is the File that was written, handed to OpenFileNow
                        // to open.
                        open.openFile(responseInfo.result);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        Toast.makeText(Advphoto_ActivityWeb.this, "加载失败！",
                                Toast.LENGTH_LONG).show();

                    }
                });

    }

    /**
     * Compares canonical paths, which resolve "..", "." and symbolic links, and requires a
     * trailing separator on the base so /sdcard2/x is not taken as inside /sdcard; an IOException
     * counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath.endsWith(File.separator)
                    ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
