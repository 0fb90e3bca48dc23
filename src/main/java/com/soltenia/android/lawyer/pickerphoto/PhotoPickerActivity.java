/*
 * Lets the user pick images from the device gallery in a grid. onCreate reads every image path
 * into paths, newest first, and the adapter draws each path with a check box marked from selected.
 * A tap toggles that image in selected under the single or multi mode rule, then updates the done
 * counter and redraws the grid. Pressing done with at least one selection returns the paths as
 * picker_result with RESULT_OK, and every click on a title-bar button or done ends the screen.
 */
package com.soltenia.android.lawyer.pickerphoto;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltenia.android.provincialhighcourt.R;

import java.util.ArrayList;

/**
 * 从本机图库（MediaStore）选择图片：select_mode 为 1 时多选，至多 max_num 张；
 * 完成时以 RESULT_OK 返回所选图片路径 picker_result
 */
public class PhotoPickerActivity extends Activity implements View.OnClickListener {

    /**
     * Grid contents in display order; a grid position indexes this list directly.
     */
    private ArrayList<String> paths = new ArrayList<String>();
    /**
     * Chosen paths in tap order, which is also the order returned to the caller.
     */
    private ArrayList<String> selected = new ArrayList<String>();
    private boolean multi;
    private int maxNum;
    private Button done;
    private PhotoAdapter adapter = new PhotoAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photopicker_layout);
        multi = getIntent().getIntExtra("select_mode", 0) == 1;
        // Single mode caps at one whatever max_num says, and multi mode without a max_num extra
        // also defaults to one.
        maxNum = multi ? getIntent().getIntExtra("max_num", 1) : 1;
        ((TextView) findViewById(R.id.titlebar_textview)).setText("选择图片");
        findViewById(R.id.titlebar_finish).setOnClickListener(this);
        done = (Button) findViewById(R.id.photopicker_done);
        done.setOnClickListener(this);

        // Sorted by DATE_ADDED descending so the newest images lead the grid; a null cursor leaves
        // paths empty and the grid blank.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is the only projected column, DATA, which holds the image's file path.
                paths.add(cursor.getString(0));
            }
            cursor.close();
        }
        GridView grid = (GridView) findViewById(R.id.photopicker_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = paths.get(position);
                // Tapping an image that is already selected always deselects it, even at the
                // limit, so the user can free a slot.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (!multi) {
                    selected.clear();
                    selected.add(path);
                } else if (selected.size() < maxNum) {
                    selected.add(path);
                } else {
                    Toast.makeText(PhotoPickerActivity.this, "至多只能选择" + maxNum + "张照片！", Toast.LENGTH_SHORT).show();
                }
                // Counter reads for example 完成(2/3); it is refreshed after every tap, including a
                // refused one.
                done.setText("完成(" + selected.size() + "/" + maxNum + ")");
                // Redraws the cells so each check box matches the updated selected list.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only done with a non-empty selection sets RESULT_OK; the title-bar finish button or an
        // empty done closes without a result, which the caller receives as RESULT_CANCELED.
        if (v.getId() == R.id.photopicker_done && !selected.isEmpty()) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("picker_result", selected));
        }
        finish();
    }

    private class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(PhotoPickerActivity.this).inflate(R.layout.photopicker_item, parent, false);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.photopicker_item_image);
            ImageLoader.getInstance().displayImage("file://" + paths.get(position), image);
            ((CheckBox) convertView.findViewById(R.id.photopicker_item_check)).setChecked(selected.contains(paths.get(position)));
            return convertView;
        }
    }
}
