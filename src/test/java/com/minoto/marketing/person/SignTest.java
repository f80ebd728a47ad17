package com.minoto.marketing.person;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.PersonStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.AttendanceActivity;
import com.minoto.marketing.ui.person.SignActivity;
import com.minoto.marketing.view.TextAndEditView;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class SignTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
		// The location assertions below expect exactly this string; stopServer clears it so it
		// does not carry into other tests.
		System.setProperty("baidu.location", "31.230000,121.470000");
	}

	@After
	public void stopServer() {
		// The property is cleared before the server stops, so it is gone even if stop throws.
		System.clearProperty("baidu.location");
		server.stop();
	}

	/**
	 * Each call opens a fresh attendance screen, so the second call shows a list that holds the
	 * new sign-in.
	 */
	private AttendanceActivity attendance(SDMainActivity home) {
		AppDriver.click(home, R.id.ll_attendance);
		AttendanceActivity attendance = AppDriver.follow(home, AttendanceActivity.class);
		AppDriver.pass(500);
		return attendance;
	}

	private static String field(SignActivity sign, int id) {
		return ((TextAndEditView) sign.findViewById(id)).getContent();
	}

	@Test
	public void signsInAtTheLocationThenSeesIt() {
		SDMainActivity home = PersonStart.meTab(server);
		AttendanceActivity attendance = attendance(home);
		PersonStart.clickText(attendance, "签到");
		SignActivity sign = AppDriver.follow(attendance, SignActivity.class);
		AppDriver.pass(300);
		assertEquals("31.230000,121.470000", field(sign, R.id.tad_location));
		PersonStart.typeField(sign, R.id.tad_remark, "拜访客户");
		PersonStart.clickText(sign, "提交");
		AppDriver.pass(300);
		assertTrue(AppDriver.toastShown("签到成功！"));
		// get(0) assumes this sign-in is the only attendance record stored.
		Map<String, Object> record = server.records("attendance").get(0);
		assertEquals("31.230000,121.470000", record.get("location"));

		attendance = attendance(home);
		ListView list = (ListView) attendance.findViewById(R.id.list);
		// Row 0 is the sign-in just made; its detail screen must show the remark typed above and a
		// status of 正常.
		PersonStart.clickRow(attendance, list, 0);
		SignActivity seen = AppDriver.follow(attendance, SignActivity.class);
		assertEquals("拜访客户", field(seen, R.id.tad_remark));
		assertEquals("正常", field(seen, R.id.tad_status));
	}
}
