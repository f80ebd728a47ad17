package com.easemob.chatuidemo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 聊天联系人和通知消息的本地库
 */
class ChatDbOpenHelper extends SQLiteOpenHelper {

	/**
	 * Raising this calls onUpgrade, which currently leaves existing tables as they are.
	 */
	private static final int DATABASE_VERSION = 1;
	private static ChatDbOpenHelper instance;

	static final String USER_TABLE = "chat_users";
	static final String USER_COLUMN_NAME = "username";
	static final String USER_COLUMN_NICK = "nick";

	static final String INVITE_TABLE = "new_friends_msgs";
	static final String INVITE_COLUMN_ID = "id";
	/**
	 * Same column name as USER_COLUMN_NAME, but in the invite table.
	 */
	static final String INVITE_COLUMN_FROM = "username";
	static final String INVITE_COLUMN_GROUP_ID = "groupid";
	static final String INVITE_COLUMN_GROUP_NAME = "groupname";
	static final String INVITE_COLUMN_TIME = "time";
	static final String INVITE_COLUMN_REASON = "reason";
	static final String INVITE_COLUMN_STATUS = "status";

	private ChatDbOpenHelper(Context context) {
		super(context, "chat_demo.db", null, DATABASE_VERSION);
	}

	/**
	 * One helper per process, built on the application context so the static field never holds a
	 * short-lived activity passed in.
	 */
	static synchronized ChatDbOpenHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ChatDbOpenHelper(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// username is the primary key, which is what lets UserDao.saveContact replace a contact by
		// name.
		db.execSQL("CREATE TABLE " + USER_TABLE + " (" + USER_COLUMN_NAME + " TEXT PRIMARY KEY, "
				+ USER_COLUMN_NICK + " TEXT)");
		db.execSQL("CREATE TABLE " + INVITE_TABLE + " (" + INVITE_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ INVITE_COLUMN_FROM + " TEXT, " + INVITE_COLUMN_GROUP_ID + " TEXT, " + INVITE_COLUMN_GROUP_NAME + " TEXT, "
				+ INVITE_COLUMN_REASON + " TEXT, " + INVITE_COLUMN_STATUS + " INTEGER, " + INVITE_COLUMN_TIME + " INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
