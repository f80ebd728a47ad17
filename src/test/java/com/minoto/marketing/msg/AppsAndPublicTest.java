package com.minoto.marketing.msg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.AdapterView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.msg.SDAppListActivity;
import com.minoto.marketing.ui.msg.SDAppPersonalListActivity;
import com.minoto.marketing.ui.msg.SDPublicActivity;
import com.minoto.marketing.ui.msg.SDPublicWechatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class AppsAndPublicTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void opensPersonalAppsFromContacts() {
		SDMainActivity home = MsgStart.home(server);
		AppDriver.click(home, R.id.mb_work_coil);
		// After the tab click, the contacts fragment is the one tagged "1".
		AdapterView<?> contacts = (AdapterView<?>) home.getSupportFragmentManager().findFragmentByTag("1").getView()
				.findViewById(R.id.list);
		AppDriver.clickRow(contacts, "应用链接");
		SDAppListActivity apps = AppDriver.follow(home, SDAppListActivity.class);
		AppDriver.clickRow((AdapterView<?>) apps.findViewById(R.id.list), "个人应用连接");
		SDAppPersonalListActivity personal = AppDriver.follow(apps, SDAppPersonalListActivity.class);
		// Lets the personal app list load.
		AppDriver.pass(200);
		assertTrue(MsgStart.rowsHold((AdapterView<?>) personal.findViewById(R.id.list), "差旅计划"));
	}

	@Test
	public void opensPublicPageFromMe() throws Exception {
		SDMainActivity home = MsgStart.home(server);
		// an announcement of the web back office
		server.add("announcement", java.util.Collections.singletonMap("annTitle", "年会通知"));
		AppDriver.click(home, R.id.mb_me);
		AppDriver.click(home, R.id.ll_public);
		SDPublicActivity page = AppDriver.follow(home, SDPublicActivity.class);
		WebView web = (WebView) page.findViewById(R.id.public_webView);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("pages/weixin/wxnews.jsp#"));
		// The page is served by the stub server, so its URL starts with the server's base URL.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(server.omUrl()));
		// the page the web view opens (Robolectric's web view loads nothing) lists the announcement
		String news = new String(new java.net.URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), "UTF-8");
		assertTrue(news, news.contains("<li>年会通知</li>"));
		MsgStart.menuButton(page);
		AppDriver.follow(page, SDPublicWechatActivity.class);
	}
}
