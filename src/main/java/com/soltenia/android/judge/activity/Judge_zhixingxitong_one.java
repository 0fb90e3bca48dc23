/*
 * Loads the execution-system case rows for the current user, sending fg_userid from
 * UserSharedPreferences, and lists them through an inner adapter. Each row shows seven case fields
 * and three buttons. The photo and video buttons open the system camera with an output file under
 * /sdcard/执行系统文件/<ah>/ named by the current time. The record button toggles a MediaRecorder that
 * writes into the same folder. The recorder state is held on the adapter, so all rows share one
 * recording, and onDestroy releases a recorder that is still running. onResume asks the media
 * scanner to rescan external storage so files captured meanwhile become visible.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.android.judge.entity.Zhixinxitong;
import com.soltenia.android.provincialhighcourt.R;
import com.soltenia.android.provincialhighcourt.helper.Helper;
import com.soltenia.android.provincialhighcourt.helper.OnHandleCallback;
import com.soltenia.android.provincialhighcourt.helper.UserSharedPreferences;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Judge_zhixingxitong_one extends Activity implements View.OnClickListener {

	/* 标题 */
	@ViewInject(R.id.titlebar_finish)
	private ImageButton back;
	@ViewInject(R.id.titlebar_textview)
	private TextView title;
	@ViewInject(R.id.titlebar_seclent)
	private ImageButton tubiao;
	@ViewInject(R.id.judge_zhixingxitong_listview)
	private ListView listView;
	
	/**
	 * Stays null until the list request succeeds, then holds the same object that the adapter
	 * receives.
	 */
	private List<Zhixinxitong> list;
	private UserSharedPreferences user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_zhixingxitong_listview);
		ViewUtils.inject(this);
		// Created before initData, which reads the user id from it.
		user = new UserSharedPreferences(this);

		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the return from the camera, so captured photos and
		// videos get indexed.
		this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A recording still running when the screen goes releases the recorder and the microphone.
		Judge_zhixingxitong_adapter adapter = (Judge_zhixingxitong_adapter) listView.getAdapter();
		// The adapter is null until the list request succeeds. The cast holds because this
		// activity only ever sets a Judge_zhixingxitong_adapter on the list.
		if (adapter != null && adapter.recording) {
			adapter.mRecorder.release();
		}
	}

	/**
	 * 加载列表
	 */
	private void initData() {
		back.setOnClickListener(this);
		title.setText("执行系统");
		tubiao.setVisibility(View.INVISIBLE);
		RequestParams params = new RequestParams();
		// The rows returned are those belonging to the stored user id.
		params.addBodyParameter("fg_userid", user.getOauid());
		params.addBodyParameter("sign", "YOUR_API_SIGN");
		Helper.Post("http://203.0.113.1/Api/index.php/home/Judge/getZxajxxByFg", params, new OnHandleCallback() {
			
			@Override
			public void onSuccess(String json) {
				try {
					// The response must carry a "data" array. Otherwise the JSONException is
					// printed and the list gets no adapter.
					JSONArray array = new JSONObject(json).getJSONArray("data");
					Zhixinxitong[] jsonToBean = Helper.jsonToBean(array.toString(), Zhixinxitong[].class);
					list = new ArrayList<Zhixinxitong>();
					for (int i = 0; i < jsonToBean.length; i++) {
						list.add(jsonToBean[i]);
					}
					// A new adapter is made on each success, so its recording state starts out
					// cleared.
					listView.setAdapter(new Judge_zhixingxitong_adapter(Judge_zhixingxitong_one.this, list));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(String json) {
				
			}
		});
	}

	/**
	 * The pattern yields 19 characters with a space and dashes in the time, as shared storage takes
	 * no colons in a file name. Two captures in the same second for the same row get the same name.
	 */
	private String getTime() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
		Date date = new Date();
		return format.format(date);
	}

	public class Judge_zhixingxitong_adapter extends BaseAdapter {

		/**
		 * The same list object as the activity's field, passed in from the success callback.
		 */
		private List<Zhixinxitong> list;
		private Context mContext;

		/**
		 * Holds the path of the recording in progress, from the start click to the stop click, and
		 * is then set back to null.
		 */
		private String FileName;
		/**
		 * One flag per adapter rather than per row. If a recording starts on row A and the record
		 * button on row B is tapped, the else branch runs and stops row A's recording.
		 */
		private boolean recording = false;
		private MediaPlayer mPlayer = null;
		private MediaRecorder mRecorder = null;

		public Judge_zhixingxitong_adapter(Context mContext, List<Zhixinxitong> list) {
			this.mContext = mContext;
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * 初始化布局
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// Rows are recycled. A new view is inflated and its holder stored as the tag only when
			// no view is offered for reuse.
			if (convertView == null) {
				holder = new ViewHolder();
				// Passing parent with false uses the parent's layout params without attaching the
				// view twice.
				convertView = LayoutInflater.from(mContext).inflate(R.layout.judge_zhixingxitong_one, parent, false);
				holder.text1 = (TextView) convertView.findViewById(R.id.judge_zhixingxitong_item_text1);
				holder.text2 = (TextView) convertView.findViewById(R.id.judge_zhixingxitong_item_text2);
				holder.text3 = (TextView) convertView.findViewById(R.id.judge_zhixingxitong_item_text3);
				holder.text4 = (TextView) convertView.findViewById(R.id.judge_zhixingxitong_item_text4);
				holder.text5 = (TextView) convertView.findViewById(R.id.judge_zhixingxitong_item_text5);
				holder.text6 = (TextView) convertView.findViewById(R.id.judge_zhixingxitong_item_text6);
				holder.text7 = (TextView) convertView.findViewById(R.id.judge_zhixingxitong_item_text7);
				holder.button1 = (Button) convertView.findViewById(R.id.judge_zhixingxitong_item_button1);
				holder.button2 = (Button) convertView.findViewById(R.id.judge_zhixingxitong_item_button2);
				holder.button3 = (Button) convertView.findViewById(R.id.judge_zhixingxitong_item_button3);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.text1.setText(list.get(position).getAh());
			holder.text2.setText(list.get(position).getFymc());
			holder.text3.setText(list.get(position).getSanh());
			holder.text4.setText(list.get(position).getSabh());
			holder.text5.setText(list.get(position).getCbbm_mc());
			holder.text6.setText(list.get(position).getCbr_mc());
			holder.text7.setText(list.get(position).getAjzt());
			/**
			 * 拍照
			 */
			holder.button1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					// The row's position selects the case number used for the folder name.
					getImage(intent, position);
				}
			});
			/**
			 * 录音
			 */
			final ViewHolder holder1 = holder;
			holder.button2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!recording) {
						recording = true;
						// A new recorder is built for every recording, because the previous one is
						// released on stop or on failure.
						mRecorder = new MediaRecorder();
						mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
						mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
						// mkdirs also creates the base folder when it is missing.
						File apkDir = new File("/sdcard/执行系统文件/" + list.get(position).getAh() + "/");
						if (!apkDir.exists()) {
							apkDir.mkdirs();
						}
						FileName = "/sdcard/执行系统文件/" + list.get(position).getAh() + "/";
						FileName += getTime() + ".mp3";
						mRecorder.setOutputFile(FileName);
						// MediaRecorder requires the source, then the output format, then the file
						// and encoder, all before prepare. The encoder call is only valid after
						// setOutputFormat.
						mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
						// A failure in prepare or start releases the recorder and is shown, and
						// the button stays 录音.
						try {
							mRecorder.prepare();
							mRecorder.start();
						} catch (Exception ex) {
							mRecorder.release();
							recording = false;
							Toast.makeText(mContext, "录音失败", Toast.LENGTH_SHORT).show();
							return;
						}
						holder1.button2.setText("正在录音");
					} else {
						// The stop branch. The flag is cleared first, so the next tap starts a new
						// recording even if stop throws.
						recording = false;
						try {
							// Errors from stop are ignored. FileName is cleared after the toast,
							// so the next recording builds a fresh path.
							mRecorder.stop();
						} catch (Exception ex) {
						}
						// Releasing frees the microphone. The field keeps the released object
						// until the next start replaces it.
						mRecorder.release();
						holder1.button2.setText("录音");
						Toast.makeText(mContext, "录音已完成,存放在" + FileName + "路径下", Toast.LENGTH_SHORT).show();
						FileName = null;
					}
				}
			});

			/**
			 * 录像
			 */
			holder.button3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					// 指定开启系统相机的Action
					intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					// The same per-case folder as the photo and recording paths.
					File apkDir = new File("/sdcard/执行系统文件/" + list.get(position).getAh() + "/");
					if (!apkDir.exists()) {
						apkDir.mkdirs();
					}
					File fileone = new File("/sdcard/执行系统文件/" + list.get(position).getAh() + "/", getTime() + ".mp4");
					Uri uri1 = Uri.fromFile(fileone);
					// "output" is the key value of MediaStore.EXTRA_OUTPUT, which tells the camera
					// where to write the clip.
					intent.putExtra("output", uri1); // 存储路径
					// Started without expecting a result, so no callback follows the capture.
					mContext.startActivity(intent);
				}
			});
			return convertView;
		}

		/**
		 * Opens Judge_Zhixingxitong_paizhao for row i, passing its case number as "ah" and a type
		 * "lx" of "3".
		 */
		public void showInfoPaizhao(final Context mContext, List<Zhixinxitong> mData, int i) {
			Intent intent = new Intent(mContext, Judge_Zhixingxitong_paizhao.class);
			intent.putExtra("ah", mData.get(i).getAh());
			intent.putExtra("lx", "3");
			mContext.startActivity(intent);
		}

		/**
		 * Caches the row's ten views so recycled rows skip repeated findViewById calls.
		 */
		private class ViewHolder {
			private TextView text1, text2, text3, text4, text5, text6, text7;
			private Button button1, button2, button3;
		}

		/**
		 * 拍照加上时间
		 */
		private void getImage(Intent intent, int position) {
			File apkDir = new File("/sdcard/执行系统文件/" + list.get(position).getAh() + "/");
			if (!apkDir.exists()) {
				apkDir.mkdirs();
			}
			// The file name is the time from getTime plus ".jpg", inside the row's case folder.
			File fileone = new File("/sdcard/执行系统文件/" + list.get(position).getAh() + "/", getTime() + ".jpg");
			Uri uri = Uri.fromFile(fileone);
			intent.putExtra("output", uri); // 存储路径
			// The outer activity starts the camera, because the adapter itself is not a Context.
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Acts only on request code 1 with RESULT_OK. A cancelled capture does nothing.
		if (requestCode == 1) {
			// 判断是否插入SDCard
			if (resultCode == RESULT_OK) {
				String sdcardState = Environment.getExternalStorageState();
				if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
					// Reads the Bitmap that the camera returns in the "data" extra.
					Bitmap bitmap = (Bitmap) data.getExtras().get("data");
					FileOutputStream fos = null;
					File apkDir = new File("/sdcard/执行系统文件/");
					if (!apkDir.exists()) {
						apkDir.mkdirs();
					}
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Date date = new Date();
					String format2 = format.format(date);
					// The row comes from the "position" extra, defaulting to 0. The path joins the
					// base folder, that row's ah and the time with no separator, so the file sits
					// in the base folder rather than the case folder.
					String filePath = "/sdcard/执行系统文件/" + list.get(data.getIntExtra("position", 0)).getAh() + format2 + ".jpg";
					try {
						fos = new FileOutputStream(filePath);
						// Writes the JPEG at quality 100 into the opened stream.
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} finally {
						// The stream is flushed and closed only if it was opened. A missing path
						// leaves fos null and only prints the exception.
						if (fos != null) {
							try {
								fos.flush();
								fos.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				} else {
					Log.v("TestFile", "SD card is not avaiable/writeable right now.");
				}
			}
		}
	}

	/**
	 * 返回
	 */
	@Override
	public void onClick(View arg0) {
		// Only the back button is handled, and it finishes the activity.
		switch (arg0.getId()) {
		case R.id.titlebar_finish:
			finish();
			break;
		default:
			break;
		}

	}
}
