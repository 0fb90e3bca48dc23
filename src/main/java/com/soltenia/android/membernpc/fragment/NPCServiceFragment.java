/*
 * Shows a grid of service buttons for the member section. After the layout is inflated, initViews
 * injects seventeen image buttons, picks one button's icon from the logged-in user's id, and
 * routes every button to the single onClick. onClick switches on the clicked view's id and, for
 * most buttons, starts a screen with an Intent, sometimes adding title, link or flag extras. One
 * entry dials through a helper, and the map entry first checks the coarse location permission. The
 * user loaded in initViews is reused by onClick, so the same id test decides both the icon and the
 * title sent to the suggestions screen.
 */
package com.soltenia.android.membernpc.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;

import com.soltenia.android.judge.activity.Judge_jiucuo;
import com.soltenia.android.judge.fragment.JudgeServiceMore;
import com.soltenia.android.lawyer.util.LawyerInfoLogin;
import com.soltenia.android.membernpc.view.MailListActivity;
import com.soltenia.android.membernpc.view.WorkBaogaoType;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.Caseinquiry_Activity;
import com.soltenia.android.provincialhighcourt.activity.Commutationparole_Activity;
import com.soltenia.android.provincialhighcourt.activity.Courtprofile_Activity;
import com.soltenia.android.provincialhighcourt.activity.Exposuretable_Activity;
import com.soltenia.android.provincialhighcourt.activity.Judicialdocuments_Activity;
import com.soltenia.android.provincialhighcourt.activity.LegalmapActivity;
import com.soltenia.android.provincialhighcourt.activity.Livebroadcast_Activity;
import com.soltenia.android.provincialhighcourt.activity.Verdictdocument_Activity;
import com.soltenia.android.provincialhighcourt.fragment.LazyFragments;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class NPCServiceFragment extends LazyFragments implements
        View.OnClickListener {
    /**
     * ViewUtils.inject fills each field below from the id in its annotation, so every id must
     * exist in the layout returned by getLayout; otherwise the field stays null and the listener
     * call for it in initViews fails.
     */
    @ViewInject(R.id.npc_tongxunlu)
    private ImageButton tongxlButton;
    @ViewInject(R.id.npc_shoujianxiang)
    private ImageButton boxButton;
    @ViewInject(R.id.npc_worksbg)
    private ImageButton workButton;
    @ViewInject(R.id.npc_rendajianyi)
    private ImageButton rendaButton;
    @ViewInject(R.id.npc_yjfk)
    private ImageButton yijianButton;
    @ViewInject(R.id.npc_ajcx)
    private ImageButton anjianButton;
    @ViewInject(R.id.npc_tsxc)
    private ImageButton tingshenButton;
    @ViewInject(R.id.npc_zxbg)
    private ImageButton zhixingButton;
    @ViewInject(R.id.npc_sfpm)
    private ImageButton sifaButton;
    @ViewInject(R.id.npc_jxjs)
    private ImageButton jianxingButton;
    @ViewInject(R.id.npc_cpws)
    private ImageButton caipanButton;
    @ViewInject(R.id.npc_sfwj)
    private ImageButton sfwjButton;
    @ViewInject(R.id.npc_flfg)
    private ImageButton flfgButton;
    @ViewInject(R.id.npc_fygk)
    private ImageButton fygkButton;
    @ViewInject(R.id.npc_more)
    private ImageButton moreButton;
    @ViewInject(R.id.npc_call)
    private ImageButton callButton;
    @ViewInject(R.id.npc_ditu)
    private ImageButton dituButton;

    /**
     * Set in initViews before any listener is attached, so onClick can always rely on it.
     */
    private LawyerInfoLogin user;

    @Override
    public int getLayout() {
        // initViews receives the view inflated from this layout, and every @ViewInject id above is
        // looked up in it.
        return R.layout.npc_fuwu_layout;
    }

    @Override
    public void initViews(View view) {
        // Must run first: until injection, every button field is null and the calls below would
        // fail.
        ViewUtils.inject(this, view);
        user = new LawyerInfoLogin(getActivity());
        // Only an id of exactly "1" selects the first icon; any other id, including null, selects
        // the second. The same test in onClick picks the matching title, so icon and title stay in
        // step.
        if ("1".equals(user.getId())) {
            rendaButton.setImageResource(R.drawable.rendajy);
        } else {
            rendaButton.setImageResource(R.drawable.zhengxietian);
        }
        // All buttons share this fragment as listener, so onClick tells them apart only by view
        // id; a new button needs both a listener here and a case in the switch.
        tongxlButton.setOnClickListener(this);
        boxButton.setOnClickListener(this);
        workButton.setOnClickListener(this);
        rendaButton.setOnClickListener(this);
        yijianButton.setOnClickListener(this);
        anjianButton.setOnClickListener(this);
        tingshenButton.setOnClickListener(this);
        zhixingButton.setOnClickListener(this);
        sifaButton.setOnClickListener(this);
        jianxingButton.setOnClickListener(this);
        caipanButton.setOnClickListener(this);
        sfwjButton.setOnClickListener(this);
        flfgButton.setOnClickListener(this);
        fygkButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        dituButton.setOnClickListener(this);
    }

    /**
     * Left empty: the screen shows only static buttons and fetches nothing.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // An id without a case falls to default and does nothing.
        switch (view.getId()) {
            case R.id.npc_tongxunlu:
                // 通讯录
                intent = new Intent(getActivity(), MailListActivity.class);
                startActivity(intent);
                break;
            case R.id.npc_shoujianxiang:
                intent = new Intent(getActivity(), InboxFragment.class);
                startActivity(intent);
                break;
            //工作报告
            case R.id.npc_worksbg:
                intent = new Intent(getActivity(), WorkBaogaoType.class);
                startActivity(intent);
                break;
            //人大建议，政协提案
            case R.id.npc_rendajianyi:
                // SuggestionsFragment shows this title extra in its title bar. The choice follows
                // the icon test above: with id "1" it gets the first title, with id "2" the
                // second.
                intent = new Intent();
                intent.setClass(getActivity(), SuggestionsFragment.class);
                if ("1".equals(user.getId())) {
                    intent.putExtra("title", "人大建议");
                } else {
                    intent.putExtra("title", "政协提案");
                }
                startActivity(intent);
                break;
            //意见反馈
            case R.id.npc_yjfk:
                intent = new Intent();
                intent.setClass(getActivity(), Judge_jiucuo.class);
                intent.putExtra("title", "意见反映");
                startActivity(intent);
                break;
            //案件查询
            case R.id.npc_ajcx:
                intent = new Intent(getActivity(), Caseinquiry_Activity.class);
                startActivity(intent);
                break;
            //庭审现场
            case R.id.npc_tsxc:
                intent = new Intent();
                // Livebroadcast_Activity hosts three entries in this switch, and each passes the
                // page to load in linkurl and the heading in title.
                intent.setClass(getActivity(), Livebroadcast_Activity.class);
                intent.putExtra("linkurl", "http://m.trial.example");
                intent.putExtra("title", "庭审现场");
                startActivity(intent);
                break;
            //执行曝光
            case R.id.npc_zxbg:
                intent = new Intent(getActivity(), Exposuretable_Activity.class);
                startActivity(intent);
                break;
            //司法拍卖
            case R.id.npc_sfpm:
                intent = new Intent();
                intent.setClass(getActivity(), Livebroadcast_Activity.class);
                intent.putExtra("linkurl", "http://h5.m.taobao.com/app/auction/www/sf.html?spm=a2129.7389565.entrance.1");
                intent.putExtra("title", "司法拍卖");
                // This entry alone adds a third extra on top of linkurl and title.
                intent.putExtra("taobao", "taobaos");
                startActivity(intent);
                break;
            //减刑假释
            case R.id.npc_jxjs:
                intent = new Intent(getActivity(), Commutationparole_Activity.class);
                startActivity(intent);
                break;
            //裁判文书
            case R.id.npc_cpws:
                intent = new Intent(getActivity(), Verdictdocument_Activity.class);
                startActivity(intent);
                break;
            //司法文件
            case R.id.npc_sfwj:
                intent = new Intent(getActivity(), Judicialdocuments_Activity.class);
                startActivity(intent);
                break;
            //法律法规
            case R.id.npc_flfg:
                intent = new Intent();
                intent.setClass(getActivity(), Livebroadcast_Activity.class);// 法律法规
                intent.putExtra("linkurl", "http://203.0.113.20/Msearch?Menu=LAW&Lib=CHL");
                intent.putExtra("title", "法律法规");
                startActivity(intent);
                break;
            //法院概况
            case R.id.npc_fygk:
                intent = new Intent();
                intent.setClass(getActivity(), Courtprofile_Activity.class);// 法院概况
                intent.putExtra("title", "法院概况");
                // Extra keys must match what the receiving screen reads, so "falg" is kept exactly
                // as spelled.
                intent.putExtra("falg", "222");
                startActivity(intent);
                break;
            //联系客服
            case R.id.npc_call:
                // Dialling is handed to the helper with the host activity as context; no screen is
                // started here.
                ScreenUtils.CallPhone(getActivity());
                break;
            //法院地图
            case R.id.npc_ditu:
                // The map needs coarse location. Without it, this click only asks for the
                // permission with request code 11 and does not open the map; once it is granted, a
                // tap goes straight to the map.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 11);
                } else {
                    intent = new Intent(getActivity(), LegalmapActivity.class);
                    startActivity(intent);
                }
                break;
            //更多服务
            case R.id.npc_more:
                intent = new Intent();
                intent.setClass(getActivity(), JudgeServiceMore.class);
                intent.putExtra("npc", "npc");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
