/*
 * Binds an expandable list of news categories, where each row shows a category title and an arrow.
 * A row expands when its map in the shared flag list reads "true": the arrow switches to the up
 * state and a nested list is filled by posting the category's cataid to the news-list endpoint.
 * The caller passes in the title list plus two parallel lists, a "flag" map per row and a string
 * per row, and changes them on clicks, so positions in all three must line up. Tapping a nested
 * item opens CourtLayoutWebview with that article's id, title and picture.
 */
package com.soltenia.android.provincialhighcourt.fragment.news;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltenia.android.judge.helper.LoadingDialog;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.activity.CourtLayoutWebview;
import com.soltenia.android.provincialhighcourt.adapter.PhotoNewsAdapter;
import com.soltenia.android.provincialhighcourt.bean.NewsPhotonewsBean;
import com.soltenia.android.provincialhighcourt.canvasview.ScrollviewListview;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.httputils.HttpUtil;
import com.soltenia.android.provincialhighcourt.utils.ToastUtils;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFabuAdapter extends BaseAdapter {
    private Context context;
    private List<NewsTitleBean.NewsTitle> listTitle;
    /**
     * One map per row whose "flag" key holds "true" or "false"; the caller keeps the same list and
     * flips entries to expand or collapse rows.
     */
    private ArrayList<HashMap<String, String>> arrayList;
    /**
     * One string per row; a row shows the loading dialog only when its string equals "zwx" and its
     * flag is "true".
     */
    private List<String> falgStrings;
    private LoadingDialog loadingDialog;

    /**
     * Appends one "false" map to falgList for each title already present, then keeps falgList
     * itself, so later changes made by either side are seen by both. With an empty title list
     * nothing is appended, and the caller must add a map for every title it loads later.
     */
    public NewsFabuAdapter(Context content, List<NewsTitleBean.NewsTitle> listTitle, ArrayList<HashMap<String, String>> falgList, List<String> falgStrings) {
        context = content;
        this.listTitle = listTitle;
        for (int i = 0; i < listTitle.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("flag", "false");
            falgList.add(map);
        }
        arrayList = falgList;
        this.falgStrings = falgStrings;
    }

    @Override
    public int getCount() {
        return listTitle.isEmpty() ? 0 : listTitle.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the title; item data is read from listTitle by index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHoudlea houdle;
        // Inflates the row once and caches its views in a holder stored as the view's tag; the
        // nested list is made non-focusable so it does not take focus from the outer row.
        if (convertView == null) {
            houdle = new ViewHoudlea();
            convertView = LayoutInflater.from(context).inflate(R.layout.treeadapter_layout, parent, false);
            houdle.titleTextView = (TextView) convertView.findViewById(R.id.textview_children);
            houdle.mImageView = (ImageView) convertView.findViewById(R.id.group_imageview);
            houdle.listviewa = (ScrollviewListview) convertView.findViewById(R.id.adapter_item_listview);
            houdle.listviewa.setFocusable(false);
            convertView.setTag(houdle);
        } else {
            houdle = (ViewHoudlea) convertView.getTag();
        }
        houdle.titleTextView.setText(listTitle.get(position).catalog);
        // Tagging the nested list with this title lets a late response check whether the recycled
        // row still shows the same category.
        final Object boundTitle = listTitle.get(position);
        houdle.listviewa.setTag(boundTitle);
        // An expanded row posts a new request on every bind, so each notifyDataSetChanged or
        // scroll back into view reloads page 1 of up to 20 items.
        if (arrayList.get(position).get("flag").equals("true")) {
            loadingDialog = null;
            // Only the row the caller last marked "zwx" shows a dialog; other expanded rows reload
            // without one, and requestDialog stays null for them.
            if ("zwx".equals(falgStrings.get(position).toString()) && arrayList.get(position).get("flag").equals("true")) {
                // Each response dismisses the dialog shown for its own request.
                loadingDialog = new LoadingDialog(context);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.show();
                loadingDialog.setMessage("数据加载中…");
            }
            houdle.mImageView.setSelected(true);
            houdle.mImageView.setPressed(true);
            houdle.mImageView.setImageResource(R.drawable.expan_up);
            final LoadingDialog requestDialog = loadingDialog;
            houdle.listviewa.setVisibility(View.VISIBLE);
            RequestParams params = new RequestParams();
            params.addBodyParameter("pagesize", "20");
            params.addBodyParameter("catalogid", listTitle.get(position).cataid);
            params.addBodyParameter("pagenum", "1");
            params.addBodyParameter("sign", HttpUtil.sign);
            Helper.Post("http://203.0.113.10/Api/index.php/Home/people/newslist", params, new OnHandleCallback() {

                @Override
                public void onSuccess(String msg) {
                    if (requestDialog != null) {
                        requestDialog.dismiss();
                    }
                    // Drops the response if the holder has since been rebound to another title, so
                    // one category's items never land in another row.
                    if (houdle.listviewa.getTag() != boundTitle) {
                        return;
                    }
                    try {
                        JSONObject object = new JSONObject(msg);
                        // State "0" only shows a toast and leaves earlier nested items in place;
                        // any other state is parsed as a NewsPhotonewsBean whose data replaces the
                        // holder's list.
                        if ("0".equals(object.getString("state"))){
                            ToastUtils.TextToast(context,"暂无二级列表",ToastUtils.LENGTH_LONG);
                        }else {
                            NewsPhotonewsBean bean = Helper.jsonToBean(msg, NewsPhotonewsBean.class);
                            houdle.list.clear();
                            houdle.list.addAll(bean.data);
                            // The new adapter wraps the same holder list, so the click listener
                            // below reads items at the index the nested list reports.
                            houdle.adapter = new PhotoNewsAdapter(context, houdle.list);
                            houdle.listviewa.setAdapter(houdle.adapter);
                            houdle.adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(String msg) {
                    if (requestDialog != null) {
                        requestDialog.dismiss();
                    }
                }
            });
        } else {
            houdle.mImageView.setSelected(false);
            houdle.mImageView.setPressed(false);
            houdle.mImageView.setImageResource(R.drawable.expan_down);
            houdle.listviewa.setVisibility(View.GONE);
        }
        // Set again on every bind; the inner position is the nested item's index and hides the
        // outer row position.
        houdle.listviewa.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Intent intent = new Intent();
                    intent.setClass(context, CourtLayoutWebview.class);
                    intent.putExtra("falg", "news");
                    intent.putExtra("artid", houdle.list.get(position).artid);
                    intent.putExtra("title", houdle.list.get(position).title);
                    intent.putExtra("photourl", houdle.list.get(position).pic);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
        return convertView;
    }

    /**
     * Caches one row's views plus the nested items and their adapter, which live as long as the
     * recycled row view.
     */
    public class ViewHoudlea {
        private TextView titleTextView;
        private ImageView mImageView;
        private ScrollviewListview listviewa;
        private List<NewsPhotonewsBean.NewsPhotonews> list = new LinkedList<>();
        private PhotoNewsAdapter adapter;
    }
}
