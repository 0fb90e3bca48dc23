/*
 * Runs the channel table's inserts, deletes, updates and queries through one SQLHelper. Writes
 * report success as a boolean. Reads turn each row into a map from column name to string value, in
 * orderId order, and viewCache returns only the first such row.
 */
package com.soltenia.android.judge.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 频道表的增删改查，列值都以字符串取出
 */
public class ChannelDao implements ChannelDaoInface {
	private SQLHelper helper;

	public ChannelDao(Context context) {
		helper = new SQLHelper(context);
	}

	@Override
	public boolean addCache(ChannelItem item) {
		ContentValues values = new ContentValues();
		values.put(SQLHelper.ID, item.getId());
		values.put(SQLHelper.NAME, item.getName());
		values.put(SQLHelper.ORDERID, item.getOrderId());
		values.put(SQLHelper.SELECTED, item.getSelected());
		values.put(SQLHelper.IDTITLE, item.getIdtitle());
		// insert returns -1 on failure, so any other row id counts as success.
		return helper.getWritableDatabase().insert(SQLHelper.TABLE_CHANNEL, null, values) != -1;
	}

	@Override
	public boolean deleteCache(String selections, String[] selectionArgs) {
		// True only when at least one row matched; null selections deletes every row.
		return helper.getWritableDatabase().delete(SQLHelper.TABLE_CHANNEL, selections, selectionArgs) > 0;
	}

	@Override
	public boolean updateCache(ContentValues values, String selections, String[] selectionArgs) {
		return helper.getWritableDatabase().update(SQLHelper.TABLE_CHANNEL, values, selections, selectionArgs) > 0;
	}

	@Override
	public Map<String, String> viewCache(String selections, String[] selectionArgs) {
		List<Map<String, String>> list = listCache(selections, selectionArgs);
		// Gives an empty map rather than null when nothing matches, so callers never receive a
		// null map.
		return list.isEmpty() ? new HashMap<String, String>() : list.get(0);
	}

	@Override
	public List<Map<String, String>> listCache(String selections, String[] selectionArgs) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		SQLiteDatabase db = helper.getReadableDatabase();
		// Null columns selects every column, including _id; rows are sorted by orderId in
		// ascending order.
		Cursor cursor = db.query(SQLHelper.TABLE_CHANNEL, null, selections, selectionArgs, null, null, SQLHelper.ORDERID);
		while (cursor.moveToNext()) {
			Map<String, String> map = new HashMap<String, String>();
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				// getString returns integer columns as their decimal text; for example, an orderId
				// of 3 becomes "3".
				map.put(cursor.getColumnName(i), cursor.getString(i));
			}
			list.add(map);
		}
		cursor.close();
		return list;
	}

	@Override
	public void clearFeedTable() {
		helper.getWritableDatabase().delete(SQLHelper.TABLE_CHANNEL, null, null);
	}
}
