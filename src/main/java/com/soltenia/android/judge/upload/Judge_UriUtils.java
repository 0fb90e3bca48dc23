/*
 * Turns a Uri from a file picker into a filesystem path. file URIs give their path directly.
 * Document URIs are resolved by provider (external storage, downloads or media) into a path or a
 * MediaStore query, and any other Uri is queried as is. getDataColumn reads the DATA column of the
 * first row, and returns null when there is no cursor or no row.
 */
package com.soltenia.android.judge.upload;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 把选择文件得到的Uri转换成文件路径
 */
public class Judge_UriUtils {

	public static String getPath(Context context, Uri uri) {
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		if (DocumentsContract.isDocumentUri(context, uri)) {
			// Document ids have the form type:rest, e.g. primary:Download/a.pdf gives split[0]
			// "primary" and split[1] "Download/a.pdf".
			String[] split = DocumentsContract.getDocumentId(uri).split(":");
			if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
				// 外部存储：primary:路径
				if ("primary".equalsIgnoreCase(split[0])) {
					return Environment.getExternalStorageDirectory() + "/" + split[1];
				}
				return "/storage/" + split[0] + "/" + split[1];
			}
			if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
				String id = DocumentsContract.getDocumentId(uri);
				// These ids already hold the path after the four-character raw: prefix.
				if (id.startsWith("raw:")) {
					return id.substring(4);
				}
				try {
					Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
							Long.valueOf(id));
					return getDataColumn(context, contentUri, null, null);
				} catch (NumberFormatException e) {
					return getDataColumn(context, uri, null, null);
				}
			}
			if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
				// 媒体文件：类型:编号
				Uri contentUri = MediaStore.Files.getContentUri("external");
				return getDataColumn(context, contentUri, "_id=?", new String[] { split[1] });
			}
		}
		return getDataColumn(context, uri, null, null);
	}

	private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA },
				selection, selectionArgs, null);
		if (cursor == null) {
			return null;
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
