/*
 * Shows one row per NewsPhotonews item, with title, publish time and an optional image, in the
 * phnewslistview_item layout, reusing rows through a tagged ViewHoudle. The image is hidden when
 * the item's pic equals "0". Otherwise Universal Image Loader loads pic into the row's ImageView,
 * using options from DisplayImageOptionsUtil.
 */
package com.soltenia.android.provincialhighcourt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.bean.NewsPhotonewsBean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PhotoNewsAdapter extends BaseAdapter {
    private Context context;
    private List<NewsPhotonewsBean.NewsPhotonews> list;

    public PhotoNewsAdapter(Context context, List<NewsPhotonewsBean.NewsPhotonews> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The isEmpty check gives the same result as size, so an empty list yields 0 rows, and a
        // null list throws on either call.
        return list.isEmpty() ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoudle houdle;
        if (convertView == null) {
            houdle = new ViewHoudle();
            convertView = LayoutInflater.from(context).inflate(R.layout.phnewslistview_item, parent, false);
            houdle.titleTextView = (TextView) convertView.findViewById(R.id.photonews_title);
            houdle.timeTextView = (TextView) convertView.findViewById(R.id.photonews_times);
            houdle.mImageView = (ImageView)convertView.findViewById(R.id.photonews_image);
            convertView.setTag(houdle);
        } else {
            houdle = (ViewHoudle) convertView.getTag();
        }
        houdle.titleTextView.setText(list.get(position).title);
        houdle.timeTextView.setText(list.get(position).publishtime);
        // Putting the literal first means a null pic does not throw; it falls to the else branch
        // and is passed to displayImage.
        if ("0".equals(list.get(position).pic)) {
            houdle.mImageView.setVisibility(View.GONE);
        } else {
            // Visibility is restored because a reused row may have been hidden for an earlier
            // item; displayImage then sets this item's image on the same ImageView.
            houdle.mImageView.setVisibility(View.VISIBLE);
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.displayImage(list.get(position).pic, houdle.mImageView, DisplayImageOptionsUtil.getOptions());
        }
        return convertView;
    }

    /**
     * Holds the row's two text views and its image view.
     */
    class ViewHoudle {
        private TextView titleTextView;
        private TextView timeTextView;
        private ImageView mImageView;
    }
}
