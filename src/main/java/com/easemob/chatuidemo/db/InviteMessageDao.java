package com.easemob.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.InviteMessage.InviteMesageStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友申请、入群申请等通知消息表
 */
public class InviteMessageDao {

	private final ChatDbOpenHelper dbHelper;

	public InviteMessageDao(Context context) {
		dbHelper = ChatDbOpenHelper.getInstance(context);
	}

	/** 保存一条通知，返回它的id */
	public int saveMessage(InviteMessage message) {
		ContentValues values = new ContentValues();
		values.put(ChatDbOpenHelper.INVITE_COLUMN_FROM, message.getFrom());
		values.put(ChatDbOpenHelper.INVITE_COLUMN_GROUP_ID, message.getGroupId());
		values.put(ChatDbOpenHelper.INVITE_COLUMN_GROUP_NAME, message.getGroupName());
		values.put(ChatDbOpenHelper.INVITE_COLUMN_REASON, message.getReason());
		values.put(ChatDbOpenHelper.INVITE_COLUMN_TIME, message.getTime());
		// Status is stored by enum ordinal, so reordering or inserting constants in
		// InviteMesageStatus changes the meaning of saved rows.
		values.put(ChatDbOpenHelper.INVITE_COLUMN_STATUS, message.getStatus().ordinal());
		// insert returns the new row id, or -1 on failure; that value is set on the message and
		// returned as is.
		int id = (int) dbHelper.getWritableDatabase().insert(ChatDbOpenHelper.INVITE_TABLE, null, values);
		message.setId(id);
		return id;
	}

	/** 所有通知，新的在前 */
	public List<InviteMessage> getMessagesList() {
		List<InviteMessage> messages = new ArrayList<InviteMessage>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Ordered by the autoincrement id, so newest means most recently inserted; the time column
		// plays no part.
		Cursor cursor = db.query(ChatDbOpenHelper.INVITE_TABLE, null, null, null, null, null,
				ChatDbOpenHelper.INVITE_COLUMN_ID + " DESC");
		try {
			while (cursor.moveToNext()) {
				InviteMessage message = new InviteMessage();
				message.setId(cursor.getInt(cursor.getColumnIndex(ChatDbOpenHelper.INVITE_COLUMN_ID)));
				message.setFrom(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.INVITE_COLUMN_FROM)));
				message.setGroupId(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.INVITE_COLUMN_GROUP_ID)));
				message.setGroupName(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.INVITE_COLUMN_GROUP_NAME)));
				message.setReason(cursor.getString(cursor.getColumnIndex(ChatDbOpenHelper.INVITE_COLUMN_REASON)));
				message.setTime(cursor.getLong(cursor.getColumnIndex(ChatDbOpenHelper.INVITE_COLUMN_TIME)));
				// Reads the ordinal back; a stored value past the last constant throws
				// ArrayIndexOutOfBoundsException.
				message.setStatus(InviteMesageStatus.values()[cursor.getInt(cursor.getColumnIndex(ChatDbOpenHelper.INVITE_COLUMN_STATUS))]);
				messages.add(message);
			}
		} finally {
			cursor.close();
		}
		return messages;
	}

	/** 删除某人发来的所有通知 */
	public void deleteMessage(String from) {
		// Matches on sender only, so every friend and group notice from that user is removed at
		// once.
		dbHelper.getWritableDatabase().delete(ChatDbOpenHelper.INVITE_TABLE,
				ChatDbOpenHelper.INVITE_COLUMN_FROM + " = ?", new String[] { from });
	}
}
