/*
 * Lets the user record a video or take a photo for an item identified by the launching intent's
 * "ah" extra, with the "lx" extra choosing which one. A tap on the single button reads both extras
 * and starts the system camera. "3" starts video capture into a file on the storage card named
 * after "ah", and "1" starts photo capture with no output file. When a photo capture returns
 * successfully, onActivityResult saves the returned bitmap as a JPEG with a random name in a
 * myImage folder. Video results are not handled here.
 */
package com.soltenia.android.judge.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.soltenia.android.provincialhighcourt.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class Judge_Zhixingxitong_paizhao extends Activity implements
		OnClickListener {
	@ViewInject(R.id.judge_zhixinganjian_duomeiti_button)
	private Button zhixing;
	private String stringExtra;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.judge_zhixinganjian_duomeiti);
		// ViewUtils.inject must run before init(), because it fills the zhixing field from its
		// annotation.
		ViewUtils.inject(this);
		init();

	}

	private void init() {
		zhixing.setOnClickListener(this);
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.judge_zhixinganjian_duomeiti_button:
			//执行拍照，录像
			//创建Intent对象
			Intent intent=new Intent();
			//获取Intent对象中的键为“ah”，“lx”的值
			Intent intent2 = getIntent();
			//将执行“ah”键对应的值赋值给“stringExtra”
			stringExtra = intent2.getStringExtra("ah");
			//将“lx”键对应的值赋值给“stringExtra2”
			String stringExtra2 = intent2.getStringExtra("lx");
			//生成标准uuid（结果未使用）
			UUID.randomUUID().toString();
			//当“stringExtra2”的值为“3”时执行录像操作
			if(stringExtra2.equals("3")){
				intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				//sdcard是存储卡文件夹名称
				final String FILE_PATH="/"+"sdcard"+"/"+stringExtra+".3gp";
				//将“FILE_PATH”路径保存为File对象
				File file=new File(FILE_PATH);
				//判断“FILE_PATH”路径文件是否存在，如果不存在则生成存储卡目录
				if (!file.exists()) {
					//生成存储卡目录
					file.getParentFile().mkdirs();
				}else{
					// An existing file at this path is removed, so the recording starts in a new
					// file.
					file.delete();
				}
				//获取文件的URI地址
				Uri fromFile = Uri.fromFile(file);
				//指定用户想要存储的路径
				intent.putExtra(MediaStore.EXTRA_OUTPUT, fromFile);
				startActivityForResult(intent, 1);
				// Request code 1 marks video. The break leaves the switch, so the photo check
				// below is skipped.
				break;
			}
			//当“stringExtra2”的值为“1”时执行拍照操作
			if (stringExtra2.equals("1")){
				intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				// With no EXTRA_OUTPUT, the camera puts a small bitmap in the result's "data"
				// extra, which onActivityResult reads under request code 0.
				startActivityForResult(intent, 0);
			}
			break;
		default:
			break;
		}
	}

	
// 	处理返回的回调信息
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful photo results are handled. A cancelled capture gives a result code other
		// than RESULT_OK and is ignored.
		if (requestCode==0 && resultCode==RESULT_OK){
			//获取当前页面包含的数据对象
			Bundle extras = data.getExtras();
			//从上述数据对象获取一个键对应的值
			Object object = extras.get("data");
			//强制由object转换成bitmap类型
			Bitmap bitmap=(Bitmap) object;
			FileOutputStream os = null;
			//生成文件夹“myImage”
			File imageFile=new File("/sdcard/myImage/");
			//判断文件夹是否存在
			if(!imageFile.exists())
			{
//				如果不存在就生成此文件夹
				imageFile.mkdirs();
			}
//			生成标准uuid， 即为图片名称
			String temp = UUID.randomUUID().toString();
			String a = temp + ".jpg";
//			获取sdcard绝对路径+文件名，imagePath		
			String imagePath = "/sdcard/myImage/"+a;
			try {
				os = new FileOutputStream(imagePath);
				// Quality 100 is the highest JPEG quality setting.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}finally{
				// os stays null if the stream could not be opened, so flush and close run only on
				// an open stream.
				if (os != null) {
					try {
						os.flush();
						os.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	}
