package com.minoto.marketing.person;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.PersonStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.Document2Activity;
import com.minoto.marketing.ui.person.MyDocumentActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class DocumentTest {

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
	public void opensDocumentFolder() {
		// The folders of 我的文档 are the back end's own catalogue (no screen writes them).
		Map<String, Object> folder = new HashMap<String, Object>();
		folder.put("module", 15);
		folder.put("total", 0);
		server.add("mydoc/catalog", folder);
		SDMainActivity home = PersonStart.meTab(server);
		AppDriver.click(home, R.id.btnFile);
		MyDocumentActivity docs = AppDriver.follow(home, MyDocumentActivity.class);
		AppDriver.pass(500);
		ListView list = (ListView) docs.findViewById(R.id.lv_list);
		int first = list.getHeaderViewsCount();
		TextView label = (TextView) list.getAdapter().getView(first, null, list).findViewById(R.id.txt);
		assertEquals(docs.getString(R.string.share) + " (0)", label.getText().toString());
		PersonStart.clickRow(docs, list, 0);
		Document2Activity files = AppDriver.follow(docs, Document2Activity.class);
		assertEquals(15, files.getIntent().getIntExtra("module", 0));
	}
}
