/*
 * Shows four court-information pages in a swipeable pager under four title labels with a sliding
 * underline, and fills a dropdown list panel with notices fetched from the server. Label taps and
 * page changes use one index mapping: lian is page 0, kaiting page 1, tignshen page 2 and
 * caipanbook page 3, and changeState highlights the same label for each index. The dropdown button
 * starts invisible but still toggles the panel through layoutHidden. Tapping a notice row marks it
 * as selected in the adapter.
 */
package com.soltenia.android.provincialhighcourt.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.adapter.CourtNamekaitingAdapter;
import com.soltenia.android.provincialhighcourt.bean.GetNoticebean;
import com.soltenia.android.provincialhighcourt.fragment.Commutation.CaipanBooks_Fragment;
import com.soltenia.android.provincialhighcourt.fragment.Commutation.Courttrialvideo_Fragment;
import com.soltenia.android.provincialhighcourt.fragment.Commutation.KaiTingGonggao_Fragment;
import com.soltenia.android.provincialhighcourt.fragment.Commutation.LiAnPublicity_Fragment;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ScreenUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Commutationparole_Activity extends FragmentActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
  //自定义header
	@ViewInject(R.id.titlebar_finish)
	private ImageButton finishButton;//左边标题栏圆圈返回按钮
	@ViewInject(R.id.titlebar_textview)
    private TextView titleTextView;//标题栏字样 “减刑假释”
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightButton;//最右边不要的按钮布局
    @ViewInject(R.id.title_xialabutton)
    private Button mxialaButton;//中间布局的下拉列表按钮
    @ViewInject(R.id.title_lian)
    private TextView Courtfocus;
    @ViewInject(R.id.title_caipanbook)
    private TextView politicsandlaw;
    @ViewInject(R.id.title_kaiting)
    private TextView Commonproblem;
    @ViewInject(R.id.title_tignshen)
    private TextView Performlive;
    //viewpager
    @ViewInject(R.id.commut_tabviewPager)
	private ViewPager viewPager;
    @ViewInject(R.id.views_tabline)
	private View line;
    private int line_width;//滚动线的长度
  //创建fragments
	private ArrayList<Fragment> fragments;
	/**
	 * True while the dropdown panel is hidden; flipped on each dropdown tap.
	 */
	private boolean layoutHidden = true;
	//下拉列表
    @ViewInject(R.id.commut_layoutlinear)
    private LinearLayout mLayout;
    @ViewInject(R.id.city_listviewas)
    private ListView mListView;
    private CourtNamekaitingAdapter courtadapter;
    /**
     * This list is handed to the adapter, and the notice callback appends to the same object, so
     * it is changed in place rather than replaced.
     */
    private List<GetNoticebean.GetNotice> list = new LinkedList<GetNoticebean.GetNotice>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.commutationparole_layout);
    	ScreenUtils.setTransparentStatusBar(this);//透明化状态栏
		// Must come before initView, which uses the injected views.
		ViewUtils.inject(this);
    	initView();
    	// The request goes out before the adapter is created, but its success handler calls
    	// courtadapter, so the adapter must already be set when the response is handled.
    	GetNotice();//调用公告列表数据
    	courtadapter = new CourtNamekaitingAdapter(this, list);
    	mListView.setAdapter(courtadapter);
    	mListView.setOnItemClickListener(this);
    }
    /**
     * Posts the shared sign parameter to the notice endpoint. On success it parses the JSON into
     * GetNoticebean, appends its data entries to list and redraws the adapter. Entries are
     * appended, not replaced, so a second call would show them twice. On failure the list stays as
     * it was.
     */
    private void GetNotice(){
    	 RequestParams params = new RequestParams();
	        params.addBodyParameter("sign", HttpUtil.sign);
	         Helper.Post(HttpUtil.GetNotice, params, new OnHandleCallback() {
				@Override
				public void onSuccess(String json) {
					GetNoticebean bean=Helper.jsonToBean(json, GetNoticebean.class);
					list.addAll(bean.data);
					courtadapter.notifyDataSetChanged();
				}
				@Override
				public void onFailure(String s) {
	            }
	        });
    }

	// 初始化视图
    private void initView(){
    	titleTextView.setText("减刑假释");
        //设置隐藏自带header
        mRightButton.setVisibility(View.GONE);
        //顶部左边按钮设置返回
        finishButton.setOnClickListener(this);
        //默认隐藏下拉列表按钮
        mxialaButton.setVisibility(View.INVISIBLE);
        
        
    	//创建fragments
    		fragments = new ArrayList<Fragment>();
    		// The label taps in onClick and changeState refer to pages by their index in this
    		// list, so changing the order changes which page each label opens.
    		fragments.add(new CaipanBooks_Fragment());
    		fragments.add(new KaiTingGonggao_Fragment());
    		fragments.add(new Courttrialvideo_Fragment());
    		fragments.add(new LiAnPublicity_Fragment());
    		//按屏幕宽度计算每页横线宽度
    		line_width = getWindowManager().getDefaultDisplay().getWidth()
    				/ fragments.size();
    		//设置下面横线长度
    		android.view.ViewGroup.LayoutParams params = line.getLayoutParams();
    		// Makes the underline three quarters of a tab wide: on a 1080-pixel screen line_width
    		// is 1080 / 4 = 270 and the width is 270 - 67 = 203 (integer division).
    		params.width = line_width - line_width / 4;
    		line.requestLayout();
    		//设置适配器
    		viewPager.setAdapter(new FragmentStatePagerAdapter(
    				getSupportFragmentManager()){

    			@Override
    			public int getCount() {
    				return fragments.size();
    			}

    			@Override
    			public Fragment getItem(int position) {
    				return fragments.get(position);
    			}
    			
            });
    		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

    			@Override
    			public void onPageSelected(int position) {
    				changeState(position);
    			}

    			// The offset is the tab's start plus a seventh of a tab, plus the scroll pixels
    			// divided by four pages. With line_width 270, page 0 gives 38, halfway to page 1
    			// (offset 540) gives 38 + 135 = 173, and page 1 at rest gives 308.
    			@Override
    			public void onPageScrolled(int position, float positionOffset,
    					int positionOffsetPixels) {
    				//随着滚动，实时修改横线的位置
    				float tagerX = line_width * position+ (line_width/7) + positionOffsetPixels
    						/ fragments.size();
    				ViewPropertyAnimator.animate(line)//设置横线的位置
    				.translationX(tagerX).setDuration(0);
    			}

    			@Override
    			public void onPageScrollStateChanged(int arg0) {
    			}
    		});
    		//下拉列表单击事件监听
    		mxialaButton.setOnClickListener(this);
    		Courtfocus.setOnClickListener(this);
    		politicsandlaw.setOnClickListener(this);
    		Performlive.setOnClickListener(this);
    		
    		Commonproblem.setOnClickListener(this);
    		
    		
    }

    

    //单击事件监听实现
    @Override
    public void onClick(View v) {
    	// The caipanbook label opens the last page, not the second, so changes to the page order
    	// must update these cases and changeState together.
    	switch (v.getId()) {
    	case R.id.title_lian:
			viewPager.setCurrentItem(0);
			break;
		case R.id.title_kaiting:
			viewPager.setCurrentItem(1);
			break;
		case R.id.title_tignshen:
			viewPager.setCurrentItem(2);
			break;
		case R.id.title_caipanbook:
			viewPager.setCurrentItem(3);
			break;
    	// Shows or hides the notice panel and flips layoutHidden to match.
    	case R.id.title_xialabutton:
    		if(layoutHidden==true){
    			mLayout.setVisibility(View.VISIBLE);	
    			layoutHidden=false;
    		}
    		else{
    			mLayout.setVisibility(View.GONE);	
    			layoutHidden=true;
    		}
    		break;
    	case R.id.titlebar_finish:
			finish();
    		break;
    	default:
			break;
    	}
    }
    //viewpager切换事件
    private void changeState(int position) {
		if (position ==0) {
			Courtfocus.setTextColor(getResources().getColor(
					R.color.maintextcolor));
			politicsandlaw.setTextColor(getResources().getColor(
					R.color.sectextcolor));
			Performlive.setTextColor(getResources().getColor(
					R.color.sectextcolor));
			Commonproblem.setTextColor(getResources().getColor(
					R.color.sectextcolor));
		}
		if (position == 1) {
			Courtfocus.setTextColor(getResources().getColor(
					R.color.sectextcolor));
			politicsandlaw.setTextColor(getResources().getColor(
					R.color.sectextcolor));
			Performlive.setTextColor(getResources().getColor(
					R.color.sectextcolor));
			Commonproblem.setTextColor(getResources().getColor(
					R.color.maintextcolor));
		}
		if(position == 2){
            Courtfocus.setTextColor(getResources().getColor(
					R.color.sectextcolor));
			politicsandlaw.setTextColor(getResources().getColor(
					R.color.sectextcolor));
			Performlive.setTextColor(getResources().getColor(
					R.color.maintextcolor));
			Commonproblem.setTextColor(getResources().getColor(
					R.color.sectextcolor));
		}
		if(position == 3){
            Courtfocus.setTextColor(getResources().getColor(
					R.color.sectextcolor));
			politicsandlaw.setTextColor(getResources().getColor(
					R.color.maintextcolor));
			Performlive.setTextColor(getResources().getColor(
					R.color.sectextcolor));
			Commonproblem.setTextColor(getResources().getColor(
					R.color.sectextcolor));
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Stores the tapped row index in the adapter; notifyDataSetInvalidated then makes the list
		// rebuild its rows so the selection is drawn.
		courtadapter.setSelectedPosition(position);
		courtadapter.notifyDataSetInvalidated();
	}
}
