/*
 * Opens a local file in an installed app that handles its MIME type, which is guessed from the
 * file extension, through a system chooser that starts as a new task.
 */
package com.soltenia.android.lawyer.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 用手机上能打开该类文件的应用打开下载好的文件
 */
public class OpenFileNow {
	private Context context;

	public OpenFileNow(Context context) {
		this.context = context;
	}

	public void openFile(File file) {
		String name = file.getName();
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				name.substring(name.lastIndexOf('.') + 1).toLowerCase());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
		context.startActivity(Intent.createChooser(intent, "打开文件").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
}
