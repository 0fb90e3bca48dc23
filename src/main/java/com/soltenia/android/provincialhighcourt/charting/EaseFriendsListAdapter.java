/*
 * Adapts a list of friend records to rows of a ListView, each showing the record's xm text and its
 * pic image. getView inflates a row only when it gets no recycled view, and keeps the looked-up
 * widgets in a ViewHoudel tag, so scrolling reuses both the view and the lookups. The list is held
 * by reference, so the caller's changes appear once the adapter is notified.
 */
package com.soltenia.android.provincialhighcourt.charting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.charting.db.EaseFriendDatabean;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 好友列表界面
 *
 */
public class EaseFriendsListAdapter extends BaseAdapter {
    private Context context;
    private List<EaseFriendDatabean.EaseFriendData> list;

    public EaseFriendsListAdapter(Context context, List<EaseFriendDatabean.EaseFriendData> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Reads the shared list on every call, so items the caller adds are counted after
        // notifyDataSetChanged.
        return list.isEmpty() ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the record; code that needs the data must index
        // the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHoudel houdel;
        // A recycled row already carries its holder as a tag, so inflation and findViewById run
        // only for new rows.
        if (convertView == null) {
            houdel = new ViewHoudel();
            convertView = LayoutInflater.from(context).inflate(R.layout.addressbookclass_item, parent, false);
            houdel.mTextView = (TextView) convertView.findViewById(R.id.zimutexiview);
            houdel.mImageView = (ImageView) convertView.findViewById(R.id.AddressBookclass_imageview);
            houdel.mUsername = (TextView) convertView.findViewById(R.id.AddressBookclass_textview);
            convertView.setTag(houdel);
        } else {
            houdel = (ViewHoudel) convertView.getTag();
        }
        houdel.mUsername.setText(list.get(position).xm);
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The avatar is loaded through the Universal Image Loader singleton with the shared
        // display options.
        imageLoader.displayImage(list.get(position).pic, houdel.mImageView, DisplayImageOptionsUtil.getOptions());
        return convertView;
    }

    class ViewHoudel {
        private ImageView mImageView;
        private TextView mTextView, mUsername;
    }
}
