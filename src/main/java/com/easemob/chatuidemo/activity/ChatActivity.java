package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.ChatHelper;
import com.easemob.chatuidemo.conversation.MessageAdapter;
import com.easemob.chatuidemo.widget.PasteEditText;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.SDUserDao;

import java.io.File;
import java.util.List;

/**
 * 聊天页面：单聊（extra "userId"）或群聊（extra "chatType" 为2，"groupId"）
 */
public class ChatActivity extends Activity implements EMEventListener {

	public static final int CHATTYPE_SINGLE = 1;
	public static final int CHATTYPE_GROUP = 2;

	/** 选位置（地图页）的请求码 */
	private static final int REQUEST_CODE_MAP = 1;
	/** 从相册选图片的请求码 */
	private static final int REQUEST_CODE_LOCAL = 2;

	/** 正在显示的聊天页面，没有时为null */
	public static ChatActivity activityInstance;

	private String toChatUsername;
	private int chatType;
	private EMConversation conversation;
	private MessageAdapter adapter;
	private ListView listView;
	private PasteEditText editText;

	/** 打开与某人的单聊 */
	public static void start(Context context, String username) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra("userId", username);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		activityInstance = this;
		chatType = getIntent().getIntExtra("chatType", CHATTYPE_SINGLE);
		if (chatType == CHATTYPE_SINGLE) {
			toChatUsername = getIntent().getStringExtra("userId");
		} else {
			toChatUsername = getIntent().getStringExtra("groupId");
		}

		TextView titleView = (TextView) findViewById(R.id.name);
		titleView.setText(getChatTitle());
		listView = (ListView) findViewById(R.id.list);
		editText = (PasteEditText) findViewById(R.id.et_sendmessage);
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendText(editText.getText().toString());
			}
		});

		findViewById(R.id.btn_location).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 在地图上定位，选好后发送位置
				Intent intent = new Intent(ChatActivity.this, BaiduMapActivity.class);
				intent.putExtra(BaiduMapActivity.EXTRA_PICK_LOCATION, true);
				intent.putExtra(BaiduMapActivity.EXTRA_BUTTON_TEXT, getString(R.string.send));
				startActivityForResult(intent, REQUEST_CODE_MAP);
			}
		});

		findViewById(R.id.btn_picture).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 从相册选一张图片，选好后发送
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, REQUEST_CODE_LOCAL);
			}
		});

		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		conversation.resetUnreadMsgCount();
		adapter = new MessageAdapter(this, toChatUsername);
		listView.setAdapter(adapter);
		listView.setSelection(adapter.getCount() - 1);
	}

	/** 群聊显示群名，单聊显示对方姓名，找不到时显示账号 */
	private String getChatTitle() {
		if (chatType == CHATTYPE_GROUP) {
			EMGroup group = EMGroupManager.getInstance().getGroup(toChatUsername);
			return group != null && group.getGroupName() != null ? group.getGroupName() : toChatUsername;
		}
		List<SDUserEntity> users = new SDUserDao(this).findUsersByHxAccounts(new String[] { toChatUsername });
		return users != null && !users.isEmpty() ? users.get(0).getRealName() : toChatUsername;
	}

	public String getToChatUsername() {
		return toChatUsername;
	}

	/** 发送文字消息：先加入会话显示，列表显示这一行时发出 */
	private void sendText(String content) {
		if (TextUtils.isEmpty(content)) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		if (chatType == CHATTYPE_GROUP) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		message.addBody(new TextMessageBody(content));
		message.setReceipt(toChatUsername);
		conversation.addMessage(message);
		adapter.refresh();
		listView.setSelection(adapter.getCount() - 1);
		editText.setText("");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_MAP && resultCode == RESULT_OK && data != null) {
			sendLocation(data.getDoubleExtra(BaiduMapActivity.EXTRA_LATITUDE, 0),
					data.getDoubleExtra(BaiduMapActivity.EXTRA_LONGITUDE, 0),
					data.getStringExtra(BaiduMapActivity.EXTRA_ADDRESS));
		} else if (requestCode == REQUEST_CODE_LOCAL && resultCode == RESULT_OK && data != null && data.getData() != null) {
			sendPicture(data.getData());
		}
	}

	/** 发送图片消息：相册给的是媒体库地址时查出文件路径，文件地址直接用 */
	private void sendPicture(Uri uri) {
		String path = uri.getPath();
		Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		if (TextUtils.isEmpty(path)) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
		if (chatType == CHATTYPE_GROUP) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		message.addBody(new ImageMessageBody(new File(path)));
		message.setReceipt(toChatUsername);
		conversation.addMessage(message);
		adapter.refresh();
		listView.setSelection(adapter.getCount() - 1);
	}

	/** 发送位置消息：经纬度和地址放在消息属性里（消息列表按这些属性显示和打开地图） */
	private void sendLocation(double latitude, double longitude, String address) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.LOCATION);
		if (chatType == CHATTYPE_GROUP) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		message.setAttribute("latitude", String.valueOf(latitude));
		message.setAttribute("longitude", String.valueOf(longitude));
		message.setAttribute("address", address == null ? "" : address);
		message.setReceipt(toChatUsername);
		conversation.addMessage(message);
		adapter.refresh();
		listView.setSelection(adapter.getCount() - 1);
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
		case EventNewMessage:
			EMMessage message = (EMMessage) event.getData();
			String from = message.getChatType() == EMMessage.ChatType.GroupChat ? message.getTo() : message.getFrom();
			if (toChatUsername.equals(from)) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						refreshSelectLast();
					}
				});
			} else {
				// 别的会话的消息照常提醒
				ChatHelper.getInstance().getNotifier().onNewMsg(message);
			}
			break;
		case EventOfflineMessage:
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					refreshSelectLast();
				}
			});
			break;
		default:
			break;
		}
	}

	private void refreshSelectLast() {
		conversation.resetUnreadMsgCount();
		adapter.refresh();
		listView.setSelection(adapter.getCount() - 1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adapter.refresh();
		EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[] {
				EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage });
		ChatHelper.getInstance().pushActivity(this);
	}

	@Override
	protected void onStop() {
		EMChatManager.getInstance().unregisterEventListener(this);
		ChatHelper.getInstance().popActivity(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (activityInstance == this) {
			activityInstance = null;
		}
	}
}
