package com.minoto.marketing.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.VoiceEntity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.msg.SDTeamNoticeAddAtivity;
import com.minoto.marketing.ui.msg.SDTeamNoticeListActivity;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.workcircle.CircleVoiceTest;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class TeamNoticeVoiceTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
		// The microphone is switched on before each test, and clearSource() in @After keeps the
		// audio source from reaching the next test.
		CircleVoiceTest.microphoneOn();
	}

	@After
	public void stopServer() {
		ShadowAudioRecord.clearSource();
		server.stop();
	}

	/** The attachment row whose text holds this, or null. */
	private static View row(ViewGroup rows, String text) {
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (AppDriver.shows(rows.getChildAt(i), text)) {
				return rows.getChildAt(i);
			}
		}
		return null;
	}

	/** A voice recorded on a new notice, taken off and recorded anew: the notice is sent with the new one only. */
	@Test
	public void redoneVoiceIsSentWithNotice() {
		SDMainActivity home = MsgStart.home(server);
		MsgStart.conversationRow(home, 2);
		SDTeamNoticeListActivity list = AppDriver.follow(home, SDTeamNoticeListActivity.class);
		MsgStart.menu(list, 0);
		SDTeamNoticeAddAtivity add = AppDriver.follow(list, SDTeamNoticeAddAtivity.class);
		((TextAndEditView) add.findViewById(R.id.teNoticeTitle)).setValue("周五开会");
		((TextAndEditView) add.findViewById(R.id.teNoticeContent)).setValue("听语音");
		AppDriver.pickContact(add, add.findViewById(R.id.tvsendscope), "李四");

		ViewGroup rows = (ViewGroup) add.findViewById(R.id.ll_plus_content);
		VoiceEntity first = CircleVoiceTest.record(add, R.id.ibtnsounds, 1200);
		// Each recording row reads recording_length followed by its length, which is how the first
		// one is found to close it.
		row(rows, add.getString(R.string.recording_length) + first.getLength()).findViewById(R.id.iv_close).performClick();
		AppDriver.pass(500);
		// After the close and pass(500), no row shows the recording text.
		assertEquals(null, row(rows, add.getString(R.string.recording)));
		VoiceEntity second = CircleVoiceTest.record(add, R.id.ibtnsounds, 2200);
		assertNotNull(row(rows, add.getString(R.string.recording_length) + second.getLength()));

		MsgStart.clickText(add, add.getString(R.string.send));
		AppDriver.pass(1500);
		List<Map<String, Object>> notices = server.records("notice");
		assertEquals(1, notices.size());
		List<?> annex = (List<?>) notices.get(0).get("annex");
		// Only one attachment is sent, so the closed recording is not uploaded.
		assertEquals(1, annex.size());
		Map<?, ?> kept = (Map<?, ?>) annex.get(0);
		assertEquals("spx", kept.get("type"));
		// The 1200 ms and 2200 ms recordings differ in length, so a matching fileSize shows the
		// kept attachment is the second one.
		assertEquals(new File(second.getFilePath()).length(), ((Number) kept.get("fileSize")).longValue());
	}
}
