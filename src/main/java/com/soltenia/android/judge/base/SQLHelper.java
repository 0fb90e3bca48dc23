/*
 * Opens the channel database and creates its single table on first use; ChannelDao reads the
 * package-level column constants to build its queries.
 */
package com.soltenia.android.judge.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 频道数据库，一张频道表 channel
 */
public class SQLHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "database.db";
	private static final int VERSION = 1;
	static final String TABLE_CHANNEL = "channel";
	static final String ID = "id";
	static final String NAME = "name";
	static final String ORDERID = "orderId";
	static final String SELECTED = "selected";
	static final String IDTITLE = "idtitle";
	private Context context;

	public SQLHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The table keeps its own autoincrement _id, so the channel id column may repeat.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CHANNEL + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ ID + " INTEGER, " + NAME + " TEXT, " + ORDERID + " INTEGER, " + SELECTED + " INTEGER, "
				+ IDTITLE + " TEXT)");
	}

	/**
	 * Empty, so raising VERSION leaves an existing table as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
