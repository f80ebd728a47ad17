package com.minoto.marketing.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.PersonStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.CXProductActivity;
import com.minoto.marketing.ui.person.CXProductDetailActivity;
import com.minoto.marketing.ui.person.ErweimaActivity;
import com.minoto.marketing.ui.person.InviteActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class InviteTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
		// DN gives the invite link base and YX_ANDROID the product page. Both are seeded before
		// any screen reads the configuration.
		config("DN", "http://invite.example/reg");
		config("YX_ANDROID", "http://product.example/sale");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** A value of the back end's configuration (no screen of the app writes them). */
	private void config(String key, String value) {
		Map<String, Object> cfg = new HashMap<String, Object>();
		cfg.put("key", key);
		cfg.put("value", value);
		server.add("cxCfg", cfg);
	}

	@Test
	public void showsInviteQrCode() {
		SDMainActivity home = PersonStart.meTab(server);
		AppDriver.click(home, R.id.ll_erweima);
		ErweimaActivity qr = AppDriver.follow(home, ErweimaActivity.class);
		// The QR text is the DN value followed by the inviter's user id as a query parameter.
		assertTrue(qr.getIntent().getStringExtra("text").startsWith("http://invite.example/reg?inviteSysuserId="));
		assertNotNull(((ImageView) qr.findViewById(R.id.iv_erweima)).getDrawable());
		// Showing the code stores one invite record.
		assertEquals(1, server.records("invite").size());
	}

	@Test
	public void copiesInviteLink() {
		SDMainActivity home = PersonStart.meTab(server);
		AppDriver.click(home, R.id.ll_invite);
		InviteActivity invite = AppDriver.follow(home, InviteActivity.class);
		AppDriver.click(invite, R.id.btn_copy_link);
		AppDriver.pass(500);
		ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
		String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
		// The text is passed as the message so a failure prints what was copied.
		assertTrue(text, text.startsWith("张三邀请您加入【测试公司】") && text.contains("http://invite.example/reg?inviteSysuserId="));
		// The stored invite URL carries the company account.
		assertTrue(String.valueOf(server.records("invite").get(0).get("url")).contains("companyAccount=acme"));
	}

	@Test
	public void opensProductPage() {
		SDMainActivity home = PersonStart.meTab(server);
		AppDriver.click(home, R.id.ll_product);
		CXProductActivity products = AppDriver.follow(home, CXProductActivity.class);
		AppDriver.click(products, R.id.sale_platform);
		CXProductDetailActivity detail = AppDriver.follow(products, CXProductDetailActivity.class);
		AppDriver.click(detail, R.id.detail_btn);
		// The button opens the YX_ANDROID value through a view intent rather than a screen of the
		// app.
		Intent view = AppDriver.nextStarted(detail);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://product.example/sale", view.getDataString());
	}
}
