package com.easemob.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.easemob.chatuidemo.domain.User;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天联系人表
 */
public class UserDao {

	private final ChatDbOpenHelper dbHelper;

	public UserDao(Context context) {
		dbHelper = ChatDbOpenHelper.getInstance(context);
	}

	/** 保存（或替换）一个联系人 */
	public void saveContact(User user) {
		ContentValues values = new ContentValues();
		values.put(ChatDbOpenHelper.USER_COLUMN_NAME, user.getUsername());
		values.put(ChatDbOpenHelper.USER_COLUMN_NICK, user.getNick());
		// replace drops any row with the same username before inserting, so saving a contact twice
		// leaves one row.
		dbHelper.getWritableDatabase().replace(ChatDbOpenHelper.USER_TABLE, null, values);
	}

	public void deleteContact(String username) {
		dbHelper.getWritableDatabase().delete(ChatDbOpenHelper.USER_TABLE,
				ChatDbOpenHelper.USER_COLUMN_NAME + " = ?", new String[] { username });
	}

	/** 所有联系人，按用户名 */
	public Map<String, User> getContactList() {
		Map<String, User> users = new HashMap<String, User>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// No ordering; the result is a HashMap keyed by username.
		Cursor cursor = db.query(ChatDbOpenHelper.USER_TABLE, null, null, null, null, null, null);
		try {
			while (cursor.moveToNext()) {
				User user = new User();
				user.setUsername(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.USER_COLUMN_NAME)));
				user.setNick(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.USER_COLUMN_NICK)));
				users.put(user.getUsername(), user);
			}
		} finally {
			cursor.close();
		}
		return users;
	}
}
