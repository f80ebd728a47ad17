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

	/** A conversation of the list opens its chat with the messages; deleting it from the row's menu drops it. */
	@Test
	public void opensAndDeletesConversation() {
		SDMainActivity home = ChatTest.homeWithColleague(server);
		ChatTest.sendText(home, "李四", "明天出差");
		ListView list = ChatTest.page(home, "0").getView().findViewById(R.id.list);
		int row = ChatTest.rowOf(list, "明天出差");
		assertTrue("row shows the colleague", ChatTest.rowOf(list, "李四") == row);
		ChatActivity chat = ChatTest.openRow(home, list, row, ChatActivity.class);
		assertEquals("李四", ((TextView) chat.findViewById(R.id.name)).getText().toString());
		assertTrue(ChatTest.rowOf((ListView) chat.findViewById(R.id.list), "明天出差") >= 0);
		chat.finish();

		ChatTest.page(home, "0").onContextItemSelected(menuItem(R.id.delete_conversation,
				new AdapterView.AdapterContextMenuInfo(list.getAdapter().getView(row, null, list), row, row)));
		assertEquals(-1, ChatTest.rowOf(list, "明天出差"));
		assertNull(EMChatManager.getInstance().getAllConversations().get("acme_lisi"));
	}

	/** The item of the row's context menu, as the framework hands it to the fragment when the user picks it. */
	private static MenuItem menuItem(final int id, final ContextMenu.ContextMenuInfo info) {
		return (MenuItem) Proxy.newProxyInstance(MenuItem.class.getClassLoader(), new Class<?>[] { MenuItem.class },
				(proxy, method, args) -> {
					if (method.getName().equals("getItemId")) return id;
					if (method.getName().equals("getMenuInfo")) return info;
					return null;
				});
	}
}
