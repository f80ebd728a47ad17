package com.minoto.marketing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ConversationsTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** 李四's phone sends 张三 the text (one chat service holds every account; it answers in turn, after the app's sign-in). */
	private static void fromLisi(String text) {
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		message.setFrom("acme_lisi");
		message.setReceipt("acme_zhang");
		message.addBody(new TextMessageBody(text));
		// No callback. The pass below lets the message arrive.
		EMChatManager.getInstance().sendMessage(message, null);
		AppDriver.pass(300);
	}

	/**
	 * A message from 李四 counts on the conversations tab as it comes; a conversation of the list opens its chat
	 * with the messages, where 李四's next one shows as it comes; deleting it from the row's menu drops it.
	 */
	@Test
	public void opensAndDeletesConversation() {
		SDMainActivity home = ChatTest.homeWithColleague(server);
		fromLisi("在吗");
		// The badge on the conversations tab counts the one unread message.
		assertEquals("1", ((TextView) home.findViewById(R.id.mb_webchat).findViewById(R.id.unread)).getText().toString());
		ChatTest.sendText(home, "李四", "明天出差");
		ListView list = ChatTest.page(home, "0").getView().findViewById(R.id.list);
		int row = ChatTest.rowOf(list, "明天出差");
		// The row with the last message must be the row with the colleague's name.
		assertTrue("row shows the colleague", ChatTest.rowOf(list, "李四") == row);
		ChatActivity chat = ChatTest.openRow(home, list, row, ChatActivity.class);
		assertEquals("李四", ((TextView) chat.findViewById(R.id.name)).getText().toString());
		assertTrue(ChatTest.rowOf((ListView) chat.findViewById(R.id.list), "明天出差") >= 0);
		fromLisi("收到");
		assertTrue(ChatTest.rowOf((ListView) chat.findViewById(R.id.list), "收到") >= 0);
		// Closes the chat so the home screen's list is read again.
		chat.finish();

		// The menu is not long-pressed. The fragment's handler gets the row's view, with the row
		// as both position and id.
		ChatTest.page(home, "0").onContextItemSelected(menuItem(R.id.delete_conversation,
				new AdapterView.AdapterContextMenuInfo(list.getAdapter().getView(row, null, list), row, row)));
		// rowOf gives -1 when no row holds the text.
		assertEquals(-1, ChatTest.rowOf(list, "明天出差"));
		// Deleting also drops the conversation from the chat manager, not only from the list.
		assertNull(EMChatManager.getInstance().getAllConversations().get("acme_lisi"));
	}

	/** The item of the row's context menu, as the framework hands it to the fragment when the user picks it. */
	private static MenuItem menuItem(final int id, final ContextMenu.ContextMenuInfo info) {
		// Only getItemId and getMenuInfo answer. Every other method returns null, and a method
		// with a primitive return type then throws NullPointerException.
		return (MenuItem) Proxy.newProxyInstance(MenuItem.class.getClassLoader(), new Class<?>[] { MenuItem.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getItemId")) return id;
					if (method.getName().equals("getMenuInfo")) return info;
					return null;
				});
	}
}
