/*
 * Shows a forward-mail form filled in from the launching Intent. The subject gets a prefix, the
 * original body is rendered from HTML as read-only text, and attachment names come from a
 * comma-separated extra. Recipients come only from the picker activity; each pick appends to two
 * comma-joined strings, one for display and one holding bare addresses. Sending needs at least one
 * picked recipient. It posts the message id, the user's own note, the sender name and stored
 * password, and the address list to the mail endpoint.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Judge_email_zhuanfafj extends Activity implements View.OnClickListener{
    @ViewInject(R.id.judge_email_four_back)
    private ImageButton back;
    @ViewInject(R.id.judge_email_four_fasong)
    private Button fasong;
    @ViewInject(R.id.judge_email_four_tianjia)
    private Button tianjia;
    @ViewInject(R.id.judge_email_four_titlebar_textview)
    private TextView text;
    //邮件主题
    @ViewInject(R.id.judge_email_four_zhuti)
    private EditText zhuti;
    /**
     * The user's own note; this field, not the read-only original body below, is what gets sent as
     * "content".
     */
    @ViewInject(R.id.zhuanfa_content)
    private EditText mEditcontent;
    //邮件收件人
    @ViewInject(R.id.judge_email_four_shoujian)
    private EditText shoujianren;

    @ViewInject(R.id.fujian_listview)
    private ListView mListView;
    /**
     * The add-image row is hidden on this screen; the attachment list shows instead.
     */
    @ViewInject(R.id.add_imageview_linear)
    private LinearLayout tianjiaLinear;
    @ViewInject(R.id.judge_email_four_content)
    private EditText content;

    /**
     * Bare addresses joined by commas, sent as "tousers"; only onActivityResult fills it, so
     * typing into the recipient field does not count.
     */
    private String stringTomail;
    /**
     * Display form of the same picks, e.g. "A<a@x>,B<b@x>", shown in the recipient field.
     */
    private String stringTotitle;
    /**
     * Id of the message being forwarded, taken from the "messageid" extra and posted with the send
     * request.
     */
    private String messageId;
    /**
     * One map per attachment name, each under the single key "string" that SimpleAdapter binds to
     * lawsuitbook_title.
     */
    private List<Map<String, String>> attachmentItems = new ArrayList<Map<String, String>>();
    private UserSharedPreferences usp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.judge_email_four_fajian);
        // Injection has to follow setContentView so the annotated fields resolve; initView uses
        // those fields, so it runs last.
        ViewUtils.inject(this);
        initView();
    }

    private void initView() {
        ScreenUtils.setTransparentStatusBar(Judge_email_zhuanfafj.this);
        tianjiaLinear.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mEditcontent.setVisibility(View.VISIBLE);
        // The original body is display only and cannot be edited here.
        content.setFocusable(false);
        Intent intent = getIntent();
        shoujianren.setText(intent.getStringExtra("emailname"));
        shoujianren.setText("");
        text.setText("转发邮件");
        zhuti.setText("转发:" + intent.getStringExtra("title"));
        // A null or empty body gives blank text; otherwise Html.fromHtml turns the markup into
        // styled text.
        if (TextUtils.isEmpty(intent.getStringExtra("content"))) {
            content.setText("");
        } else {
            content.setText(Html.fromHtml(intent.getStringExtra("content")));
        }
        messageId = intent.getStringExtra("messageid");
        String fjList = intent.getStringExtra("fujianList");
        back.setOnClickListener(this);
        fasong.setOnClickListener(this);
        tianjia.setOnClickListener(this);
        // An extra like "a.doc,b.pdf" gives two list rows; String.split drops trailing empty
        // pieces, so "a.doc," gives one row.
        if (!TextUtils.isEmpty(fjList)) {
            String[] stringArr = fjList.split(",");
            for (int i = 0; i < stringArr.length; i++) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("string", stringArr[i]);
                attachmentItems.add(map);
            }
            ListAdapter listAdapter = new SimpleAdapter(Judge_email_zhuanfafj.this, attachmentItems, R.layout.documenttemplate_item, new String[]{"string"},
                    new int[]{R.id.lawsuitbook_title});
            mListView.smoothScrollToPosition(stringArr.length - 1);
            mListView.setAdapter(listAdapter);
        }
    }

    /**
     * Refuses with a toast until a recipient has been picked. Otherwise it shows a non-cancelable
     * dialog and reads the mail password from the "email" preferences under "emailpassword" plus
     * the user name, defaulting to empty. It then posts the form; the dialog is closed in either
     * callback.
     */
    private void Sendemail() {
        /**
         * 发送邮件判段
         */
        if (TextUtils.isEmpty(stringTomail)){
            Toast.makeText(this, "请选择收件人",Toast.LENGTH_LONG).show();
        }else{
            final LoadingDialog loading = new LoadingDialog(this);
            loading.setCancelable(false);
            loading.show();
            loading.setMessage("正在发送，请稍后…");
            usp = new UserSharedPreferences(this);
            SharedPreferences sharedPreferences = this.getSharedPreferences("email", MODE_PRIVATE);
            String password = sharedPreferences.getString("emailpassword" + usp.getUserName(), "");
            RequestParams params=new RequestParams();
            params.addBodyParameter("messageId",messageId);
            params.addBodyParameter("content",mEditcontent.getText().toString());
            params.addBodyParameter("fremail",usp.getUserName());
            params.addBodyParameter("frpass",password);
            params.addBodyParameter("tousers",stringTomail);
            params.addBodyParameter("username",usp.getName());
            params.addBodyParameter("type","fw");
            Helper.Post("http://203.0.113.10/mail_box/mail_box.php", params, new OnHandleCallback() {
                // The response body is not inspected; any success callback closes the dialog and
                // leaves the screen.
                @Override
                public void onSuccess(String json) {
                    if(loading!=null){
                        loading.dismiss();
                    }
                    finish();
                    Toast.makeText(Judge_email_zhuanfafj.this,"发送成功！",Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFailure(String json) {
                    if(loading!=null){
                        loading.dismiss();
                    }
                    Toast.makeText(Judge_email_zhuanfafj.this,"发送失败！",Toast.LENGTH_LONG).show();
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.judge_email_four_back:
                finish();
                break;
            case R.id.judge_email_four_fasong:
                Sendemail();
                break;
            case R.id.judge_email_four_tianjia:
                // Request code 4 is the one onActivityResult matches to read the picked contact.
                startActivityForResult(new Intent(Judge_email_zhuanfafj.this, SearchUsernameActivityOne.class), 4);
                break;
        }
    }


    /**
     * The picker returns resultCode 1 with "email" and "name" extras. Picking A/a@x and then B/b@x
     * gives stringTotitle "A<a@x>,B<b@x>" and stringTomail "a@x,b@x". Picking the same contact
     * twice appends it twice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 4:
                if(resultCode==1){
                    String email = data.getStringExtra("email");
                    String name = data.getStringExtra("name");
                    // The field is rewritten with the whole accumulated display string, so any
                    // hand-typed text is replaced.
                    shoujianren.setText("");
                    if(TextUtils.isEmpty(stringTotitle)){
                        stringTotitle = name+"<" + email+">";
                    }else{
                        stringTotitle=stringTotitle+","+name+"<" + email+">";
                    }
                    if(TextUtils.isEmpty(stringTomail)){
                        stringTomail=email;
                    }else{
                        stringTomail=stringTomail+","+email;
                    }
                    shoujianren.setText(stringTotitle);
                }
                break;
            default:
                break;
        }
        // super is called for every request code, including those not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
