/*
 * Shows one image, loaded by ImageLoader from the URL in the "img" intent extra, inside a reused
 * list-item layout whose item image is hidden and whose second image view is shown. Taps on the
 * image count toward a double tap: a second tap within one second closes the screen, and any other
 * tap shows a toast asking for a double tap.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.soltenia.android.judge.adapter.DisplayImageOptionsUtil;
import com.soltenia.android.provincialhighcourt.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PhotoHeardActivity extends Activity {
	
	/**
	 * Uptimes of the last two taps, oldest first, shifted on each click.
	 */
	private long [] mHits = new long[2];

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.courtimage_listview_item);
		ImageView imageView = (ImageView) findViewById(R.id.courtimage_item_imageview);
		imageView.setVisibility(View.GONE);
		ImageView imageViews = (ImageView) findViewById(R.id.courtimage_imageviews);
		imageViews.setVisibility(View.VISIBLE);
		
		Intent intent = getIntent();
		
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.displayImage(intent.getStringExtra("img"), imageViews, DisplayImageOptionsUtil.getOptions());
		
		imageViews.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Drops the oldest entry so the newest time can go last; e.g. taps at 5000 and
				// 5600 ms give [5000, 5600], and since 5000 >= 5600 - 1000 the screen finishes.
				System.arraycopy(mHits, 1, mHits, 0, mHits.length-1);
				mHits[mHits.length-1] = SystemClock.uptimeMillis();
				if(mHits[0] >= (SystemClock.uptimeMillis()-1000)){
					finish();
				}else{
					Toast.makeText(PhotoHeardActivity.this, "双击退出", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		
	
	}
}
