/*
 * Screen for booking one menu item as a raw-dish portion, a cooked-dish portion, or both. init
 * reads the ids, the status and both unit prices from the Intent, and hides any section whose
 * price is missing. The plus and minus buttons change the two count fields, which are capped at
 * ten. Every change calls initMoney to redraw the total. On submit, the current time must fall
 * between 6:00 and 12:50. initYuDing then re-reads the boxes, checks the counts and posts one
 * hand-built JSON string per portion type. A successful reply closes the screen.
 */
package com.soltenia.android.judge.yuyue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.judge.pickerview.TimePickerView;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.PromptDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Judge_yuyue_order_one extends Activity implements View.OnClickListener{
    @ViewInject(R.id.judge_yuyue_order_one_imagebutone)
    private ImageButton imagebutone;
    @ViewInject(R.id.judge_yuyue_order_one_imagebuttwo)
    private ImageButton imagebuttwo;
    @ViewInject(R.id.judge_yuyue_order_one_imagebutthree)
    private ImageButton imagebutthree;
    @ViewInject(R.id.judge_yuyue_order_one_imagebutfour)
    private ImageButton imagebutfour;
    @ViewInject(R.id.judge_yuyue_order_one_editone)
    private EditText editOne;
    @ViewInject(R.id.judge_yuyue_order_one_edittwo)
    private EditText editTwo;
    @ViewInject(R.id.judge_yuyue_order_one_xuanzebut)
    private Button xuanze;
    @ViewInject(R.id.judge_yuyue_order_one_tijiao)
    private Button tijiao;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton back;
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton sousuo;
    @ViewInject(R.id.titlebar_textview)
    private TextView text;

    @ViewInject(R.id.judge_yuyue_order_one_name)
    private TextView name;
    /**
     * Created in initPvOne during onCreate; the choose-time button shows it.
     */
    private TimePickerView pvTimeTwo;
    @ViewInject(R.id.jingcai_price)
    private TextView jingcaiTv;
    @ViewInject(R.id.shucai_price)
    private TextView shucaiTv;
    @ViewInject(R.id.judge_yuyue_order_one_nummoney)
    private TextView  nummoney;

    @ViewInject(R.id.judge_yuyue_order_one_layoutone)
    private LinearLayout layoutone;
    @ViewInject(R.id.judge_yuyue_order_one_layoutone_view)
    private View viewone;
    @ViewInject(R.id.judge_yuyue_order_one_layouttwo)
    private LinearLayout layouttwo;
    @ViewInject(R.id.judge_yuyue_order_one_layouttwo_view)
    private View viewtwo;

    /**
     * Filled from Intent extras in init; mess, menu and status are copied into the order JSON.
     */
    private String id;
    private String mess;
    private String menu;
    private String status;
    /**
     * Combined cap used by the plus buttons when nonzero; init sets it to the smaller of two
     * parsed "0" literals, so it is 0.
     */
    private int minNum = 0;
    /**
     * Current raw and cooked counts, read by initMoney and by the submit checks.
     */
    private int jingcaiNum = 0;
    private int shucaiNum = 0;
    /**
     * Unit prices parsed from the Intent; they stay 0.0 when the extra is empty.
     */
    private double moneyone = 0.0;
    private double moneytwo = 0.0;
    /**
     * Set only by the time picker callback.
     */
    private String yuDingTime;
    private boolean flag = false;
    /**
     * True when that section's price extra was empty and its layout was hidden.
     */
    private boolean jingflag = false;
    private boolean shuflag = false;
    private UserSharedPreferences user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_yuyue_order_one);
        // Must run after setContentView, because it looks up the annotated views in the content
        // layout; before this, every injected field is null.
        ViewUtils.inject(this);
        user = new UserSharedPreferences(this);
        initTitle();
        init();
    }

    private void initTitle() {
        back.setOnClickListener(this);
        imagebutone.setOnClickListener(this);
        imagebuttwo.setOnClickListener(this);
        imagebutthree.setOnClickListener(this);
        imagebutfour.setOnClickListener(this);
        xuanze.setOnClickListener(this);
        tijiao.setOnClickListener(this);

        text.setText("预定");
        sousuo.setVisibility(View.INVISIBLE);
    }

    private void init() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        mess = intent.getStringExtra("mess");
        menu = intent.getStringExtra("menu");
        status = intent.getStringExtra("status");
        // Status "0" hides the cooked-dish layout, and initYuDing then sends an empty cooked JSON.
        if("0".equals(status)){
            layouttwo.setVisibility(View.GONE);
        }
        String one = intent.getStringExtra("moneyone");
        String two = intent.getStringExtra("moneytwo");
        jingcaiTv.setText("价格:¥"+one);
        shucaiTv.setText("价格:¥"+two);
        String title = intent.getStringExtra("title");
        name.setText(title);

        int parseIntOne = Integer.parseInt("0");
        int parseIntTwo = Integer.parseInt("0");
        if(parseIntOne < parseIntTwo){
            minNum = parseIntOne;
        }else {
            minNum = parseIntTwo;
        }
        // A non-numeric price throws NumberFormatException here, and onCreate fails.
        if(!TextUtils.isEmpty(one)){
            moneyone = Double.parseDouble(one);
        }else {
            layoutone.setVisibility(View.GONE);
            viewone.setVisibility(View.GONE);
            jingflag = true;
        }
        if (!TextUtils.isEmpty(two)) {
            moneytwo = Double.parseDouble(two);
        }else {
            layouttwo.setVisibility(View.GONE);
            viewtwo.setVisibility(View.GONE);
            shuflag = true;
        }
        // With both counts still 0, the total first shows "0.00".
        initMoney();
        initPvOne();
    }

    /**
     * These fields hold the last value parsed by the plus buttons. An empty box reuses it,
     * starting from 1, so a first plus on an empty box gives 2.
     */
    private int parseIntOne=1;
    private int parseIntFour=1;
    private void initMoney() {
        // Total is the sum of each unit price times its count, with two decimals: 12.5 × 2 + 8 × 1
        // = 33, shown as "33.00".
        double dou = moneyone * jingcaiNum * 1.0 + moneytwo * shucaiNum * 1.0;
        DecimalFormat df = new DecimalFormat("0.00");
        nummoney.setText(String.valueOf(df.format(dou)));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.titlebar_finish:
                finish();
                break;
            case R.id.judge_yuyue_order_one_imagebutone:
                // Minus never goes below zero: "3" becomes 2, and "0" stays 0.
                int parseInt = parseCount(editOne);
                if(parseInt > 0){
                    parseInt = parseInt - 1;
                }
                jingcaiNum = parseInt;
                initMoney();
                editOne.setText(String.valueOf(parseInt));
                break;
            case R.id.judge_yuyue_order_one_imagebuttwo:
                // Plus stops at ten: "9" becomes 10, while "10" only shows the limit toast and
                // keeps the count.
                String strings = editOne.getText().toString();
                if(!TextUtils.isEmpty(strings)) {
                    parseIntOne = Integer.parseInt(strings);
                }
                if(parseIntOne >= 10){
                    Toast.makeText(this, "单个菜品最多选择10份", Toast.LENGTH_LONG).show();
                }else {
                    // With a nonzero minNum, the count rises only while the raw and cooked counts
                    // together stay below it; otherwise the unchanged value is written back.
                    if (minNum == 0) {
                        parseIntOne = parseIntOne + 1;
                    } else {
                        if ((parseIntOne + shucaiNum) < minNum) {
                            parseIntOne = parseIntOne + 1;
                        }
                    }
                    jingcaiNum = parseIntOne;
                    initMoney();
                    editOne.setText(String.valueOf(parseIntOne));
                }
                break;
            case R.id.judge_yuyue_order_one_imagebutthree:
                // This local shadows the field parseIntOne for the rest of the switch block; the
                // raw-dish plus case above it still uses the field.
                int parseIntOne = parseCount(editTwo);
                if(parseIntOne > 0){
                    parseIntOne = parseIntOne - 1;
                }
                shucaiNum = parseIntOne;
                initMoney();
                editTwo.setText(String.valueOf(parseIntOne));
                break;
            case R.id.judge_yuyue_order_one_imagebutfour:
                // Mirrors the raw-dish plus case for cooked dishes, checking the combined cap
                // against jingcaiNum.
                String stringTwo = editTwo.getText().toString();
                if(!TextUtils.isEmpty(stringTwo)) {
                    parseIntFour = Integer.parseInt(stringTwo);
                }
                if(parseIntFour >= 10){
                    Toast.makeText(this, "单个菜品最多选择10份", Toast.LENGTH_LONG).show();
                }else {
                    if (minNum == 0) {
                        parseIntFour = parseIntFour + 1;
                    } else {
                        if ((parseIntFour + jingcaiNum) < minNum) {
                            parseIntFour = parseIntFour + 1;
                        }
                    }
                    shucaiNum = parseIntFour;
                    initMoney();
                    editTwo.setText(String.valueOf(parseIntFour));
                }
                break;
            case R.id.judge_yuyue_order_one_xuanzebut:
                pvTimeTwo.show();
                break;
            case R.id.judge_yuyue_order_one_tijiao:
                Calendar cal = Calendar.getInstance();
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);
                // Minutes since midnight, bounds included: 6:00 is 360 and 12:50 is 770, so 12:51
                // (771) is rejected.
                int res = hour * 60 + minute;
                if(res >=360 && res <=770){
                    initYuDing();
                }else {
                    dialog1();
                }
                break;
        }

    }

    private void dialog1() {
        final PromptDialog promptDialog = new PromptDialog(this);
        promptDialog.setCancelable(false);
        promptDialog.show();
        promptDialog.setContent("当前时间不可预约，请在6：00~12：50时间段内预约！");
        promptDialog.setVisishifou();
        promptDialog.fouButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptDialog.dismiss();
            }
        });
        promptDialog.shiButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                promptDialog.dismiss();
            }
        });
    }

    private int parseCount(EditText edit) {
        // Empty text counts as 0; any non-digit text throws NumberFormatException.
        String s = edit.getText().toString();
        return TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s);
    }

    private void initYuDing() {
        // Counts are re-read from the boxes, since the user may have typed into them instead of
        // using the buttons.
        if(!jingflag){
            jingcaiNum = parseCount(editOne);
        }
        if(!shuflag){
            shucaiNum = parseCount(editTwo);
        }
        initMoney();
        // Hidden-section checks come first. With raw hidden the cooked count must be nonzero, and
        // the reverse; with both shown, at least one count must be nonzero.
        if(jingflag && shucaiNum == 0){
            Toast.makeText(this,"熟菜数量不能为0！",Toast.LENGTH_SHORT).show();
        }else if(shuflag && jingcaiNum == 0){
            Toast.makeText(this,"净菜数量不能为0！",Toast.LENGTH_SHORT).show();
        }else {
            if (jingcaiNum==0 && shucaiNum==0){
                Toast.makeText(this,"净菜和熟菜数量不能全为0！",Toast.LENGTH_SHORT).show();
            }else{
                // Not cancelable by an outside touch; both callbacks dismiss it.
                final LoadingDialog loadingDialog = new LoadingDialog(this);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                loadingDialog.setMessage("正在提交预定…");

                RequestParams params = new RequestParams();
                params.addBodyParameter("sign", "YOUR_SIGN");
                String scjson;
                // Field values are concatenated straight into the JSON text. ReserveBillNo is left
                // empty, MakeDate and DoDate are both today's date, and Price uses Double's text
                // form, so 12.0 becomes "12.0".
                String jcjson = "{\"ReserveBillNo\":\"\",\"MakeDate\":\""+getDate() +"\",\"MakeEmpCode\":\""+user.getZYBM()+"\",\"DoDate\":\""+getDate() +"\",\"MessBillNo\":\"" + mess +
                        "\",\"MenuBillNo\":\"" + menu + "\",\"MenuFlag\":\"" + status + "\",\"Price\":\"" + moneyone + "\",\"Num\":\"" + jingcaiNum +"\",\"CourtNum\":\""+user.getfybm()+"\"}";

                // Matches init: status "0" has no cooked section, so an empty string is sent as
                // the cooked body.
                if("0".equals(status)){
                    scjson = "";
                }else {
                    scjson = "{\"ReserveBillNo\":\"\",\"MakeDate\":\""+getDate() +"\",\"MakeEmpCode\":\""+user.getZYBM()+"\",\"DoDate\":\""+getDate() +"\",\"MessBillNo\":\"" + mess +
                            "\",\"MenuBillNo\":\"" + menu + "\",\"MenuFlag\":\"" + status + "\",\"Price\":\"" + moneytwo + "\",\"Num\":\"" + shucaiNum +"\",\"CourtNum\":\""+user.getfybm()+"\"}";
                }

                params.addBodyParameter("fybmurl", user.getfybm());
                params.addBodyParameter("clear", jcjson);
                params.addBodyParameter("cooked", scjson);
                Helper.Post("http://203.0.113.10/Api/index.php/Home/demo/addOrder", params, new OnHandleCallback() {
                    @Override
                    public void onSuccess(String json) {
                        if(loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                        try {
                            // Only a state of "1" counts as success and closes the screen. Any
                            // other value, a missing key or malformed JSON all show the failure
                            // toast and keep the screen open.
                            JSONObject object = new JSONObject(json);
                            Log.i("TAG",json+"-----json------");
                            String state = object.getString("state");
                            if("1".equals(state)){
                                Toast.makeText(Judge_yuyue_order_one.this,"订单预定成功！",Toast.LENGTH_SHORT).show();
                                finish();
                            }else {
                                Toast.makeText(Judge_yuyue_order_one.this,"订单预定失败！",Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(Judge_yuyue_order_one.this,"订单预定失败！",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String json) {
                        Toast.makeText(Judge_yuyue_order_one.this,"订单提交失败！",Toast.LENGTH_SHORT).show();
                        loadingDialog.dismiss();
                    }
                });
            }

        }
    }
    /**
     * Today's date in the device's default time zone, for example "2024-05-09".
     */
    private String getDate(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return format.format(date);
    }
    /**
     * Formats a time as 24-hour hours and minutes: 6:05 pm becomes "18:05".
     */
    private String getTime(Date date){
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(date);
    }

    /**
     * @desc   ：按状态设置时间选择的默认时间
     */
    private Date initDateTime(){
        // Status "1" gives 18:00 and "0" gives 17:30; any other status keeps the current time.
        // Seconds are left unchanged.
        Date date = new Date();
        if("1".equals(status)){
            date.setHours(18);
            date.setMinutes(0);
        }else if("0".equals(status)){
            date.setHours(17);
            date.setMinutes(30);
        }
        return date;
    }

    /**
     * @desc   ：时间选择控件
     */
    private void initPvOne() {
        // Hours-and-minutes picker that does not wrap around and can be dismissed.
        pvTimeTwo = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
        Date date = initDateTime();
        pvTimeTwo.setTime(date);
        pvTimeTwo.setCyclic(false);
        pvTimeTwo.setCancelable(true);
        //时间选择后回调
        pvTimeTwo.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A selection stores the time as "HH:mm" and shows it on the choose-time button.
                flag = true;
                yuDingTime = getTime(date);
                xuanze.setText(getTime(date));
            }
        });
    }

}
