package com.minoto.marketing.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.CircleStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.Document2Activity;
import com.minoto.marketing.ui.person.MyDocumentActivity;
import com.minoto.marketing.ui.workcircle.SendShareActivity;
import com.minoto.marketing.workcircle.CircleVoiceTest;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class DocumentTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
		CircleVoiceTest.microphoneOn();
	}

	@After
	public void stopServer() {
		ShadowAudioRecord.clearSource();
		server.stop();
	}

	/** The files of the folder row that shows this label. */
	private static Document2Activity folder(MyDocumentActivity docs, String label) {
		AppDriver.clickRow((ListView) docs.findViewById(R.id.lv_list), label);
		Document2Activity files = AppDriver.follow(docs, Document2Activity.class);
		AppDriver.pass(500);
		return files;
	}

	private static int rows(Document2Activity files) {
		ListView list = (ListView) files.findViewById(R.id.lv_list);
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	@Test
	public void opensDocumentFolder() {
		// The folders of 我的文档 are the back end's own catalogue (no screen writes them): 分享 and 通告.
		for (int module : new int[] {15, 18}) {
			Map<String, Object> folder = new HashMap<String, Object>();
			folder.put("module", module);
			server.add("mydoc/catalog", folder);
		}
		// 张三 shares a voice he records.
		SDMainActivity home = CircleStart.officeTab(server);
		SendShareActivity send = CircleStart.newShare(CircleStart.openCircle(home));
		CircleStart.pickCircle(send);
		AppDriver.type(send, R.id.et_base_content, "听录音");
		// The recorded voice is the one file the 分享 folder should list, shown as .spx.
		CircleVoiceTest.record(send, R.id.iv_mic, 1200);
		CircleStart.clickTitleRight(send);
		AppDriver.pass(1500);

		AppDriver.click(home, R.id.mb_me);
		AppDriver.click(home, R.id.btnFile);
		MyDocumentActivity docs = AppDriver.follow(home, MyDocumentActivity.class);
		AppDriver.pass(500);
		// Each folder label ends with its file count in parentheses: one share file and no
		// notices.
		String shares = docs.getString(R.string.share) + " (1)";
		String notices = docs.getString(R.string.im_notice) + " (0)";
		assertTrue(AppDriver.listShows(docs, R.id.lv_list, shares));
		assertTrue(AppDriver.listShows(docs, R.id.lv_list, notices));
		Document2Activity files = folder(docs, shares);
		// The folder screen receives the module of the row clicked.
		assertEquals(15, files.getIntent().getIntExtra("module", 0));
		assertEquals(1, rows(files));
		assertTrue(AppDriver.listShows(files, R.id.lv_list, ".spx"));
		// The notices folder is opened from the same documents screen and lists no files.
		assertEquals(0, rows(folder(docs, notices)));
	}
}
