/*
 * Lets the user pick contacts from a paged server list and returns their staff ids to the caller.
 * onCreate loads the first page, a search replaces the list with results for a term, and pulling
 * up appends the next page of whichever list is showing. All three write into the one list that
 * the inner adapter reads directly. The adapter keeps a checked-state array indexed by row, and
 * the save button turns it into the newmembers extra. Anyone already in the group named by the
 * groupId extra is left out.
 */
package com.soltenia.android.provincialhighcourt.charting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.charting.db.EaseFriendDatabean;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.pullrefresh.PullToRefreshLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 邀请好友
 *
 */
public class Selectcontacts_Activity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @ViewInject(R.id.titlebar_seclent)
    private ImageButton mRightButton;
    @ViewInject(R.id.ContactListActivity_listview)
    private ListView mListView;
    @ViewInject(R.id.titlebar_finish)
    private ImageButton finishButton;
    /**
     * True when no groupId extra was given, meaning the picks will form a new group rather than
     * join an existing one.
     */
    protected boolean isCreatingNewGroup;
    private boolean isSignleChecked;
    private SelectcontactsAdapter adapter;
    /**
     * Result codes passed to the pull-to-refresh layout when a refresh or a load ends.
     */
    public static int SUCCEED = 0;
    public static int FAIL = 1;
    private Context context;
    @ViewInject(R.id.settextcity_count)
    private TextView settextTextView;
    @ViewInject(R.id.title_paizhao)
    private Button baocun;
    @ViewInject(R.id.titlebar_textview)
    private TextView mtitleTextView;
    @ViewInject(R.id.select_refresh_view)
    private PullToRefreshLayout pullToRefreshLayout;
    @ViewInject(R.id.query)
    private EditText mEditText;
    @ViewInject(R.id.judg_beingload)
    private LinearLayout mLinearLayout;
    @ViewInject(R.id.search_relativelayout)
    private RelativeLayout mRelativeLayout;

    /**
     * Page number sent with each request. It starts at 0, so the first load asks for page 0; a
     * search resets it to 1, and each load-more adds one.
     */
    private int curPage;
    /**
     * Term of the last search, or null while the unfiltered list is shown.
     */
    private String searchWord;
    /**
     * Ids of the current members of an existing group; it is never null after onCreate, because a
     * missing list is replaced by an empty one.
     */
    private List<String> exitingMembers;
    /**
     * Rows shown by the adapter; requests add to the list or replace it, then notify the adapter.
     */
    private List<EaseFriendDatabean.EaseFriendData> list = new LinkedList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contactlistactivity_layout);
        ViewUtils.inject(this);
        initView();
        context = this;
        String groupId = getIntent().getStringExtra("groupId");
        if (groupId == null) {// 创建群聊
            isCreatingNewGroup = true;
        } else {// 添加群成员
            // Existing members are read from the locally known group, so their rows can be shown
            // ticked and their ids left out of the result.
            EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
            // 获取已有成员
            exitingMembers = group.getMembers();
        }

        if (exitingMembers == null) {
            exitingMembers = new ArrayList<String>();
        }
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The keyboard's search action hides the soft keyboard and then runs the search;
                // other actions return false and get the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) mEditText.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    search();
                    handled = true;
                }
                return handled;
            }

        });
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("pageSize", "50");
        params.addBodyParameter("curPage", String.valueOf(curPage));
        // The callback uses adapter, which is assigned only after this call, so it depends on the
        // response arriving after onCreate has finished.
        Helper.Post(HttpUtil.gethuanxinperson, params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                EaseFriendDatabean bean = Helper.jsonToBean(json, EaseFriendDatabean.class);
                list.addAll(bean.data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String json) {

            }
        });
        Moreinfo();
        // The adapter ignores its arguments and reads this activity's list and context, so it has
        // to be built after context is set.
        adapter = new SelectcontactsAdapter(this, list);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * 初始化控件
     */
    private void initView() {
        mRelativeLayout.setVisibility(View.VISIBLE);
        finishButton.setOnClickListener(this);
        mRightButton.setVisibility(View.GONE);
        settextTextView.setVisibility(View.GONE);
        baocun.setVisibility(View.VISIBLE);
        baocun.setText("保存");
        mtitleTextView.setText("选择联系人");
        baocun.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
    }

    private void search() {
        String searchContext = mEditText.getText().toString().trim();
        // Blank or whitespace-only input shows a toast and sends no request.
        if (TextUtils.isEmpty(searchContext)) {
            // 输入为空
            Toast.makeText(this, "输入框为空，请输入", Toast.LENGTH_LONG).show();
        } else {
            searchContent();
        }
    }

    /**
     * 请求数据
     */
    private void searchContent() {
        // A search always starts from page 1 and keeps its term in searchWord, so later load-more
        // requests continue the same search.
        curPage = 1;
        searchWord = mEditText.getText().toString().trim();
        RequestParams params = new RequestParams();
        params.addBodyParameter("sign", HttpUtil.sign);
        params.addBodyParameter("pageSize", "66");
        params.addBodyParameter("wd", searchWord);
        params.addBodyParameter("curPage", String.valueOf(curPage));
        Helper.Post(HttpUtil.gethuanxinperson, params, new OnHandleCallback() {

            @Override
            public void onSuccess(String json) {
                EaseFriendDatabean bean = Helper.jsonToBean(json, EaseFriendDatabean.class);
                // Results replace the list, and the checked states are dropped because their
                // indices referred to the old rows; getView then builds an all-false array.
                list.clear();
                list.addAll(bean.data);
                adapter.isCheckedArray = null;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String json) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_finish:
                finish();
                break;
            case R.id.title_paizhao:
                // Save returns RESULT_OK with the picked ids, which may be an empty array; the
                // close button finishes without setting a result.
                setResult(RESULT_OK, new Intent().putExtra("newmembers",
                        getToBeAddMembers().toArray(new String[0])));
                finish();
                break;
            default:
                break;
        }
    }

    class SelectcontactsAdapter extends BaseAdapter {
        /**
         * The constructor stores nothing; the adapter reads list, context and exitingMembers from
         * the enclosing activity.
         */
        public SelectcontactsAdapter(Context context,
                                     List<EaseFriendDatabean.EaseFriendData> list) {
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public EaseFriendDatabean.EaseFriendData getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final viewHoudle houdle;
            if (convertView == null) {
                houdle = new viewHoudle();
                convertView = LayoutInflater.from(context).inflate(R.layout.selectcontacts_item, parent, false);
                houdle.mCheckBox = (CheckBox) convertView.findViewById(R.id.checkboxs);
                houdle.mImageView = (ImageView) convertView.findViewById(R.id.AddressBookclass_imageview);
                houdle.nameTextView = (TextView) convertView.findViewById(R.id.AddressBookclass_textview);
                convertView.setTag(houdle);
            } else {
                houdle = (viewHoudle) convertView.getTag();
            }
            // 列表长度变化时才重建选中状态，保留已有的勾选
            if (isCheckedArray == null || isCheckedArray.length != list.size()) {
                // Example: 50 rows with row 3 ticked, then a load-more grows the list to 100. The
                // new array copies the first 50 states, so row 3 stays ticked and rows 50 to 99
                // start unticked.
                boolean[] checked = new boolean[list.size()];
                if (isCheckedArray != null) {
                    System.arraycopy(isCheckedArray, 0, checked, 0, Math.min(isCheckedArray.length, checked.length));
                }
                isCheckedArray = checked;
            }
            houdle.nameTextView.setText(list.get(position).xm);
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.displayImage(list.get(position).pic, houdle.mImageView, DisplayImageOptionsUtil.getOptions());
            // A row is identified by its zybm field, the same id that is compared against
            // exitingMembers and returned as a new member.
            final String username = getItem(position).zybm;
            if (exitingMembers != null && exitingMembers.contains(username)) {
                houdle.mCheckBox.setChecked(true);
            } else {
                houdle.mCheckBox.setButtonDrawable(R.drawable.checkbox_bg_selector);
            }
            if (houdle.mCheckBox != null) {
                // A new listener replaces the one left by the row this recycled view showed
                // before, so toggles are written to this position only. It is set before the
                // setChecked calls below, so those calls also pass through it.
                houdle.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Existing members cannot be unticked: the box is forced back on and their
                        // state stays true.
                        if (exitingMembers.contains(username)) {
                            isChecked = true;
                            houdle.mCheckBox.setChecked(true);
                        }
                        isCheckedArray[position] = isChecked;
                        // 如果是单选模式
                        if (isSignleChecked && isChecked) {
                            // 去掉其他已选中的成员
                            for (int i = 0; i < isCheckedArray.length; i++) {
                                // Every other row is cleared in the array, and the refresh then
                                // redraws their boxes from it.
                                if (i != position) {
                                    isCheckedArray[i] = false;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

                // The box is set from the array rather than left as it was recycled, so a reused
                // view never shows the previous row's tick.
                if (exitingMembers.contains(username)) {
                    houdle.mCheckBox.setChecked(true);
                    isCheckedArray[position] = true;
                } else {
                    houdle.mCheckBox.setChecked(isCheckedArray[position]);
                }
            }
            return convertView;
        }

        private boolean[] isCheckedArray;

        public class viewHoudle {
            private CheckBox mCheckBox;
            private ImageView mImageView;
            private TextView nameTextView;
        }
    }

    private List<String> getToBeAddMembers() {
        List<String> members = new ArrayList<String>();
        // 列表尚未显示过时没有选中状态
        if (adapter.isCheckedArray == null) {
            return members;
        }
        // Bounds the loop by the shorter of the two in case the list changed after the array was
        // last rebuilt. Example: rows 0 and 2 ticked, with row 2's id already in the group, gives
        // only row 0's id.
        int length = Math.min(adapter.isCheckedArray.length, list.size());
        for (int i = 0; i < length; i++) {
            String username = list.get(i).zybm;
            if (adapter.isCheckedArray[i] && !exitingMembers.contains(username)) {
                members.add(username);
            }

        }
        return members;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkboxs);
        // Toggling the box fires its change listener, so tapping a row updates the checked array
        // the same way as tapping the box.
        checkBox.toggle();
    }

    /**
     * 更多消息
     */
    private void Moreinfo() {
        // Pull-down only ends the refresh. Pull-up fetches the next page, of the active search
        // when there is one, and appends it.
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                pullToRefreshLayout.refreshFinish(SUCCEED);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // The page is advanced before the request and stepped back on failure, so the next
                // pull asks for the same page again.
                curPage++;
                RequestParams params = new RequestParams();
                params.addBodyParameter("sign", HttpUtil.sign);
                // Page size and term match the request that filled the list: 50 for the unfiltered
                // list, 66 with the search word.
                params.addBodyParameter("pageSize", searchWord == null ? "50" : "66");
                if (searchWord != null) {
                    params.addBodyParameter("wd", searchWord);
                }
                params.addBodyParameter("curPage", String.valueOf(curPage));
                Helper.Post(HttpUtil.gethuanxinperson, params, new OnHandleCallback() {

                    @Override
                    public void onSuccess(String json) {
                        // The load indicator is closed before parsing, and the new page is
                        // appended, so existing rows and their checked states keep their indices.
                        pullToRefreshLayout.loadmoreFinish(SUCCEED);
                        EaseFriendDatabean bean = Helper.jsonToBean(json, EaseFriendDatabean.class);
                        list.addAll(bean.data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String json) {
                        curPage--;
                        pullToRefreshLayout.loadmoreFinish(FAIL);
                    }
                });
            }
        });
    }
}
