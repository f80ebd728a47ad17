package com.minoto.marketing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.BaiduMapActivity;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.easemob.chatuidemo.activity.VoiceCallActivity;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.AccountTest;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.PersonalInfoActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

/**
 * These tests cover chat from a colleague's page: text, location, picture and voice call. The
 * static helpers are shared with other tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static SDMainActivity homeWithColleague(ReplacementServer server) {
		return homeWithColleague(server, "acme");
	}

	/** Registers the company and its first user 张三 (zhang), adds the colleague 李四 (lisi), logs zhang in. */
	static SDMainActivity homeWithColleague(ReplacementServer server, String company) {
		// The phone number, company, login name and password registered here are the same ones
		// logIn uses below.
		SDLoginActivity login = AccountTest.register(server, AccountTest.startToLogin(), "13800000021", company, "zhang",
				"secret1");
		AccountTest.addColleague(server, "lisi", "李四", 1);
		return AccountTest.logIn(login, company, "zhang", "secret1", SDMainActivity.class);
	}

	/** The location button opens the map at the device's place; its send button sends it into the chat. */
	@Test
	public void sendsLocation() {
		SDMainActivity home = homeWithColleague(server);
		AppDriver.click(home, R.id.mb_work_coil);
		// After mb_work_coil the contacts list is the fragment tagged "1". After mb_webchat the
		// conversations are under "0".
		ListView contacts = page(home, "1").getView().findViewById(R.id.list);
		PersonalInfoActivity info = openRow(home, contacts, rowOf(contacts, "李四"), PersonalInfoActivity.class);
		AppDriver.click(info, R.id.send_chat);
		ChatActivity chat = AppDriver.follow(info, ChatActivity.class);
		AppDriver.click(chat, R.id.btn_location);
		BaiduMapActivity map = AppDriver.follow(chat, BaiduMapActivity.class);
		AppDriver.pass(500);
		String address = ((TextView) map.findViewById(R.id.tv_address)).getText().toString();
		assertTrue(address.length() > 0);
		AppDriver.click(map, R.id.btn_location_send);
		// Robolectric does not pass a finished activity's result to its caller, so the map's
		// result code and intent are delivered by hand.
		shadowOf(chat).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
		AppDriver.pass(300);
		// The location row reads "[位置]" followed by the address the map showed.
		assertTrue(rowOf((ListView) chat.findViewById(R.id.list), "[位置]" + address) >= 0);
	}

	/** The picture button asks for an image; the picked file is sent into the chat as a picture row, "[图片]" in conversations. */
	@Test
	public void sendsPicture() throws Exception {
		SDMainActivity home = homeWithColleague(server, "pic");
		AppDriver.click(home, R.id.mb_work_coil);
		ListView contacts = page(home, "1").getView().findViewById(R.id.list);
		PersonalInfoActivity info = openRow(home, contacts, rowOf(contacts, "李四"), PersonalInfoActivity.class);
		AppDriver.click(info, R.id.send_chat);
		ChatActivity chat = AppDriver.follow(info, ChatActivity.class);
		AppDriver.click(chat, R.id.btn_picture);
		// The started intent is kept so the result can be delivered against that same request.
		android.content.Intent pick = shadowOf(chat).getNextStartedActivity();
		assertEquals(android.content.Intent.ACTION_GET_CONTENT, pick.getAction());
		// the gallery (an outside app) answers with the picture's address in the device's media store
		android.content.ContentValues values = new android.content.ContentValues();
		values.put(android.provider.MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
		values.put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png");
		// The picture is inserted into the media store so its Uri resolves through the content
		// resolver, as a gallery's answer would.
		android.net.Uri photo = chat.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
		// This is a 4×4 PNG. PNG is lossless, so the quality of 100 has no effect.
		android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
				.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
		try (java.io.OutputStream out = chat.getContentResolver().openOutputStream(photo)) {
			png.writeTo(out);
		}
		shadowOf(chat).receiveResult(pick, android.app.Activity.RESULT_OK, new android.content.Intent().setData(photo));
		AppDriver.pass(300);
		ListView messages = chat.findViewById(R.id.list);
		android.view.View row = messages.getAdapter().getView(messages.getAdapter().getCount() - 1, null, messages);
		assertEquals(android.view.View.VISIBLE, row.findViewById(R.id.iv_sendPicture).getVisibility());
		com.easemob.chat.EMMessage sent = (com.easemob.chat.EMMessage) messages.getAdapter().getItem(messages.getAdapter().getCount() - 1);
		String file = ((com.easemob.chat.ImageMessageBody) sent.getBody()).getLocalUrl();
		// The file the message points to must hold exactly the bytes written into the media store.
		org.junit.Assert.assertArrayEquals(png.toByteArray(), java.nio.file.Files.readAllBytes(new java.io.File(file).toPath()));
		// This second wait lets the send finish before its status is read.
		AppDriver.pass(300);
		assertEquals(com.easemob.chat.EMMessage.Status.SUCCESS, sent.status);
		// Finishing the chat and the colleague's page returns to home, where the conversation
		// preview shows "[图片]".
		chat.finish();
		info.finish();
		AppDriver.click(home, R.id.mb_webchat);
		AppDriver.pass(300);
		assertTrue(rowOf((ListView) page(home, "0").getView().findViewById(R.id.list), "[图片]") >= 0);
	}

	/** 语音聊天 on the colleague's page calls the colleague; hanging up closes the call. */
	@Test
	public void voiceCallAndHangUp() {
		SDMainActivity home = homeWithColleague(server);
		AppDriver.click(home, R.id.mb_work_coil);
		ListView contacts = page(home, "1").getView().findViewById(R.id.list);
		PersonalInfoActivity info = openRow(home, contacts, rowOf(contacts, "李四"), PersonalInfoActivity.class);
		AppDriver.click(info, R.id.send_voice);
		VoiceCallActivity call = AppDriver.follow(info, VoiceCallActivity.class);
		assertEquals("李四", ((TextView) call.findViewById(R.id.tv_nick)).getText().toString());
		assertEquals("正在呼叫...", ((TextView) call.findViewById(R.id.tv_call_state)).getText().toString());
		AppDriver.click(call, R.id.btn_hangup_call);
		// Hanging up must finish the call screen at once, without a wait.
		assertTrue(call.isFinishing());
	}

	/** From the contacts tab to the colleague's chat: sends the text, leaves the chat, shows the conversations tab. */
	static void sendText(SDMainActivity home, String colleague, String text) {
		AppDriver.click(home, R.id.mb_work_coil);
		ListView contacts = page(home, "1").getView().findViewById(R.id.list);
		PersonalInfoActivity info = openRow(home, contacts, rowOf(contacts, colleague), PersonalInfoActivity.class);
		AppDriver.click(info, R.id.send_chat);
		ChatActivity chat = AppDriver.follow(info, ChatActivity.class);
		AppDriver.type(chat, R.id.et_sendmessage, text);
		AppDriver.click(chat, R.id.btn_send);
		ListView messages = chat.findViewById(R.id.list);
		assertTrue("message listed in the chat", rowOf(messages, text) >= 0);
		chat.finish();
		info.finish();
		AppDriver.click(home, R.id.mb_webchat);
		AppDriver.pass(300);
	}

	/** Clicks the list row (a row view of its adapter) and opens the activity that the click starts. */
	static <T extends android.app.Activity> T openRow(android.app.Activity from, ListView list, int row, Class<T> next) {
		// The click goes through performItemClick with a row view, its position and its id, which
		// reaches the list's OnItemClickListener.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getAdapter().getItemId(row));
		return AppDriver.follow(from, next);
	}

	static Fragment page(SDMainActivity home, String tag) {
		return home.getSupportFragmentManager().findFragmentByTag(tag);
	}

	/** The adapter position of the first row whose view shows the text, or -1. */
	static int rowOf(ListView list, String text) {
		// The list gets a size first. Rows are still built one by one through getView, so rows
		// off-screen are found too.
		list.measure(0, 0);
		list.layout(0, 0, 1080, 10000);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			android.view.View v = list.getAdapter().getView(i, null, list);
			if (shows(v, text)) return i;
		}
		return -1;
	}

	private static boolean shows(android.view.View v, String text) {
		// contains matches part of a view's text, so "[位置]" plus the address and a "[图片]" preview
		// are found inside longer text.
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
		// The search goes depth-first through all child views. The first match wins.
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				if (shows(g.getChildAt(i), text)) return true;
			}
		}
		return false;
	}
}
