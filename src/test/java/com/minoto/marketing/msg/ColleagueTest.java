package com.minoto.marketing.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.AdapterView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.msg.SDNewColleagueActivity;
import com.minoto.marketing.ui.person.PersonalInfoActivity;
import com.minoto.marketing.ui.person.SDPersonalAlterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class ColleagueTest {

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
	public void newColleagueOpensProfile() {
		SDMainActivity home = MsgStart.home(server);
		AppDriver.click(home, R.id.mb_work_coil);
		// After the tab click, the contacts fragment is the one tagged "1".
		AdapterView<?> contacts = (AdapterView<?>) home.getSupportFragmentManager().findFragmentByTag("1").getView()
				.findViewById(R.id.list);
		AppDriver.clickRow(contacts, "新同事");
		SDNewColleagueActivity colleagues = AppDriver.follow(home, SDNewColleagueActivity.class);
		AdapterView<?> list = (AdapterView<?>) colleagues.findViewById(R.id.list);
		// Only the colleague: the user himself is left out.
		assertFalse(MsgStart.rowsHold(list, "张三"));
		AppDriver.clickRow(list, "李四");
		android.content.Intent next = AppDriver.nextStarted(colleagues);
		assertEquals(PersonalInfoActivity.class.getName(), next.getComponent().getClassName());
		// Record 1 is li, since zhang registered first. Both sides are parsed as long because the
		// id may be stored as a number or a string.
		assertEquals(Long.parseLong(String.valueOf(server.records("user").get(1).get("id"))),
				Long.parseLong(String.valueOf(next.getExtras().get(SDPersonalAlterActivity.EXTRA_USER_ID))));
	}
}
