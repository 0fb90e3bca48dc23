/*
 * Lets the signed-in user fill in and submit a vehicle-use request. onCreate injects the form
 * views and then calls initView. initView prefills the applicant name, department, court code and
 * start address from UserSharedPreferences, and fetches the phone number over HTTP. It also wires
 * pickers onto the other fields: date-time dialogs, list dialogs for province scope and car type,
 * a popup of department leaders loaded from the server, and a court-name popup for the start
 * address. Picking a leader stores its code in user_code, which submit later posts as the auditer
 * along with every form field. A reply whose "res" is the string true closes the screen; anything
 * else shows a failure toast.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.DateTimePickDialogUtil;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.CourtNamebean;
import com.soltenia.android.provincialhighcourt.helper.CourtNameListPopWin;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请用车页面
 *
 */
public class Judge_shenqing_yongche extends Activity implements View.OnClickListener {
    @ViewInject(R.id.judge_shenqing_yongche_car_Type)
    private EditText car_Type;
    @ViewInject(R.id.judge_shenqing_yongche_province)
    private EditText province;
    @ViewInject(R.id.judge_shenqing_yongche_useEndDate)
    private EditText useEndDate;
    @ViewInject(R.id.judge_shenqing_yongche_useBeginDate)
    private EditText useBeginDate;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton sousuo;
    @ViewInject(R.id.judge_shenqing_yongche_dept)
    private EditText dept;
    @ViewInject(R.id.judge_shenqing_yongche_apply)
    private EditText apply;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton back;
    @ViewInject(R.id.titlebar_textview)
    private TextView text;
    @ViewInject(R.id.judge_shenqing_yongche_startAdress)
    private EditText startAdress;
    @ViewInject(R.id.judge_shenqing_yongche_corpCode)
    private EditText corpCode;
    @ViewInject(R.id.judge_shenqing_yongche_bumenlingdao)
    private EditText bumenlingdao;
    @ViewInject(R.id.judge_shenqing_yongche_applyTel)
    private EditText applyTel;
    @ViewInject(R.id.judge_shenqing_yongche_useCount)
    private EditText useCount;
    @ViewInject(R.id.judge_shenqing_yongche_usereason)
    private EditText usereason;
    @ViewInject(R.id.judge_shenqing_yongche_tijiao)
    private Button tijiao;

    /**
     * Source of the applicant's stored profile values. It is created in onCreate before initView,
     * which reads it at once, so it must stay ahead of that call.
     */
    private UserSharedPreferences user;

    private int flag = 0;
    /**
     * Code of the leader picked in the popup. It is null until a pick is made, and submit posts it
     * as auditer.
     */
    private String user_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_shenqing_yongche);
        ViewUtils.inject(this);
        user = new UserSharedPreferences(Judge_shenqing_yongche.this);
        initView();
    }

    /**
     * 显示基本信息
     */
    private void initView() {
        // initData sets up the title bar; initText prefills fields, registers the pickers and
        // starts the phone request.
        initData();
        initText();
        // Prefilled with the user's stored court address; the click handler set next lets the user
        // replace it through the court-name popup.
        startAdress.setText(user.getCourtAddress());
        startAdress.setOnClickListener(this);
        tijiao.setOnClickListener(this);
    }

    /**
     * 设置标题
     */
    private void initData() {
        back.setOnClickListener(this);
        text.setText("申请用车");
        sousuo.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示电话，姓名，部门，法院编码，并设置各输入项的点击事件
     */
    private void initText() {
        initApplyPhone();
        // Name, department and court code come straight from stored preferences; nothing here
        // checks them for empty values.
        apply.setText(user.getOauid());
        dept.setText(user.getbm_mc());
        corpCode.setText(user.getfybm());
        initDate();
    }

    /**
     * Fetches the user's phone details, keyed by the stored ZYBM value, and fills applyTel when
     * the reply arrives. On failure, or when the reply lacks data, yddh or fgxn, the field keeps
     * what it had: getString throws, and the exception is only printed.
     */
    private void initApplyPhone() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("zybm", user.getZYBM());
        params.addBodyParameter("sign", HttpUtil.sign);
        Helper.Post("http://203.0.113.10/Api/index.php/home/Common/GetPhoneListInfo", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result).getJSONObject("data");
                    String phone = json.getString("yddh");
                    String xn = json.getString("fgxn");
                    // An empty phone leaves the field untouched; otherwise both parts are joined,
                    // so phone P and fgxn X show as P(X).
                    if (!(TextUtils.isEmpty(phone))) {
                        applyTel.setText(phone + "(" + xn + ")");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    /**
     * 请求部门领导数据，放到listview里
     *
     * @param listView  一个Listview 类型的参数
     * @param popupWindow  一个PopupWindow类型的参数
     */
    private void initChaXun(final ListView listView, final PopupWindow popupWindow) {
        // Runs each time the popup opens, so every open sends a new request, and the list starts
        // empty until the reply arrives.
        RequestParams params = new RequestParams();
        // Only the first four characters of the court code are sent, joined to the department code
        // with a dash: ABCDEF and 12 give ABCD-12. A court code shorter than four characters makes
        // substring throw.
        String fyOne = user.getfybm().substring(0, 4);
        params.addBodyParameter("dept", fyOne + "-" + user.getbm());
        params.addBodyParameter("sign", "YOUR_API_SIGN");
        Helper.Post("http://203.0.113.10/Api/index.php/home/Judge/getSpbmld", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    JSONArray jsonArray = json.getJSONArray("data");
                    // Two parallel arrays of equal length: list row i shows title[i] and maps to
                    // user_cod[i]. An empty data array yields an empty list.
                    final String[] title = new String[jsonArray.length()];
                    final String[] user_cod = new String[jsonArray.length()];
                    for (int i = 0; i < title.length; i++) {
                        title[i] = jsonArray.getJSONObject(i).getString("user_name");
                        user_cod[i] = jsonArray.getJSONObject(i).getString("user_code");
                    }
                    listView.setAdapter(new ArrayAdapter<>(Judge_shenqing_yongche.this, R.layout.judge_jinengshouce_item, R.id.judge_jinengshouce_item_text, title));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            // The position indexes the same arrays the adapter was built from, so
                            // the name shown and the code sent stay in step. Dismissing also
                            // restores the window alpha through the dismiss listener.
                            user_code = user_cod[position];
                            bumenlingdao.setText(title[position]);
                            popupWindow.dismiss();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    /**
     * 选中时显示部门领导
     *
     * @param parent 弹窗依附的视图
     */
    private void showPopupWindow(View parent) {
        // Builds a centered popup listing department leaders, 4/5 of the screen width wide (864 px
        // on a 1080 px display) and as tall as its content.
        View view = LayoutInflater.from(Judge_shenqing_yongche.this).inflate(R.layout.judge_showpopupwindow_for_xuanze, null);
        int x = getWindowManager().getDefaultDisplay().getWidth();
        int y = getWindowManager().getDefaultDisplay().getHeight();
        ListView listViewOne = (ListView) view.findViewById(R.id.judge_showpopupwindow_listview);
        // The last argument makes the popup focusable, so it takes key and touch input ahead of
        // the form.
        final PopupWindow popupWindow = new PopupWindow(view, x * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // The adapter is set only when the server reply comes back, so the popup can appear empty
        // at first.
        initChaXun(listViewOne, popupWindow);
        // Returning false passes every touch on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Any dismissal, whether by item pick or by outside touch, undoes the dimming applied
        // below.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup on platform versions that need one.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Dims the activity window to 0.8 before showing; the dismiss listener sets it back to 1.
        backgroundAlpha(0.8f);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置窗口背景透明度
     *
     * @param bgAlpha   一个float 类型的参数
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 1 is fully opaque, and lower values let
        // what lies beneath show through.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 设置部门领导、时间、省内省外和车辆类型的选择
     */
    private void initDate() {
        // Each tap on the leader field builds a new popup and sends a new leader request.
        bumenlingdao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow(v);
            }
        });
        useBeginDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog starts at the current time in yyyy-MM-dd HH:mm. That is the minute
                // precision submit relies on when it appends :00 for seconds.
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String initDateTime = sdf.format(calendar.getTime());
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(Judge_shenqing_yongche.this, initDateTime);
                dateTimePicKDialog.dateTimePicKDialog(useBeginDate);
            }
        });
        useEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same setup as the start field, aimed at useEndDate.
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String initDateTime = sdf.format(calendar.getTime());
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(Judge_shenqing_yongche.this, initDateTime);
                dateTimePicKDialog.dateTimePicKDialog(useEndDate);
            }
        });
        province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Judge_shenqing_yongche.this);
                builder.setTitle("选择省内省外").
                        setItems(R.array.shengnei, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The array is reread on each pick to turn the index into its
                                // text; submit later compares that text with entry 0 of the same
                                // array.
                                String[] aryShop = getResources().getStringArray(R.array.shengnei);
                                String temp = aryShop[which];
                                province.setText(temp);
                            }
                        }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
        car_Type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Judge_shenqing_yongche.this);
                builder.setTitle("选择车辆类型").
                        setItems(R.array.cheliangleixing, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same index-to-text lookup for car types; the chosen text is
                                // posted as car_Type unchanged.
                                String[] aryShop = getResources().getStringArray(R.array.cheliangleixing);
                                String temp = aryShop[which];
                                car_Type.setText(temp);
                            }
                        }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });
    }

    /**
     * 提交申请
     */
    private void submit() {
        // Posts the whole form as one request. No field is checked first, so an unfilled field is
        // sent as an empty string.
        RequestParams params = new RequestParams();
        params.addBodyParameter("apply", apply.getText().toString());
        params.addBodyParameter("dept", dept.getText().toString());
        // The picker holds minutes only, so :00 completes the seconds to match applyDate's
        // yyyy-MM-dd HH:mm:ss. An unset field is sent as just :00.
        params.addBodyParameter("useBeginDate", useBeginDate.getText().toString() + ":00");
        params.addBodyParameter("useEndDate", useEndDate.getText().toString() + ":00");
        params.addBodyParameter("useCount", useCount.getText().toString());
        params.addBodyParameter("startAdress", startAdress.getText().toString());
        params.addBodyParameter("car_Type", car_Type.getText().toString());
        params.addBodyParameter("useReason", usereason.getText().toString());
        // 选中第一项（省内）传 0，否则传 1
        if (getResources().getStringArray(R.array.shengnei)[0].equals(province.getText().toString())) {
            params.addBodyParameter("province", "0");
        } else {
            // Any other text, including an empty field when nothing was picked, is sent as 1.
            params.addBodyParameter("province", "1");
        }
        // applyDate is the device's current local time at the moment of submission.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String initDateTime = sdf.format(calendar.getTime());
        params.addBodyParameter("applyDate", initDateTime);
        params.addBodyParameter("corpCode", corpCode.getText().toString());
        params.addBodyParameter("route", "申请用车");
        params.addBodyParameter("applyTel", applyTel.getText().toString());
        params.addBodyParameter("carMileage", "3");
        params.addBodyParameter("cityType", "大内市");
        // The code of the leader picked in the popup, or null if none was picked.
        params.addBodyParameter("auditer", user_code);
        params.addBodyParameter("sign", "YOUR_API_SIGN");
        Helper.Post("http://203.0.113.10/Api/index.php/home/Judge/insertClsq", params, new OnHandleCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    String res = json.getString("res");
                    // Only the string true counts as success and closes the screen. Any other
                    // value, a missing res key or unparsable JSON shows the failure toast and
                    // leaves the form filled for another try.
                    if ("true".equals(res)) {
                        Toast.makeText(Judge_shenqing_yongche.this, "提交申请成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(Judge_shenqing_yongche.this, "提交申请失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(Judge_shenqing_yongche.this, "提交申请失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String result) {
                // Transport failures show the same toast, and the form stays as it was.
                Toast.makeText(Judge_shenqing_yongche.this, "提交申请失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 实现按钮的点击事件
     *
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_finish:
                finish();
                break;
            case R.id.judge_shenqing_yongche_startAdress:
                // A fresh empty list goes to the popup on each click. The item handler reads from
                // this same list object, so its positions must match the rows the popup shows.
                final List<CourtNamebean.CourtName> beanlists = new LinkedList<>();

                final CourtNameListPopWin cou = new CourtNameListPopWin(this, beanlists);

                cou.showPopupWindow(startAdress);

                cou.setDismissPop(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        cou.dismiss();
                    }
                });
                cou.setmRightListViewOnItem(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Replaces the start address with the fymc value of the chosen court.
                        startAdress.setText(beanlists.get(position).fymc);
                        cou.dismiss();
                    }
                });
                break;
            case R.id.judge_shenqing_yongche_tijiao:
                submit();
                break;
        }
    }
}
