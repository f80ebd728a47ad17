package com.minoto.marketing.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.PersonStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.track.TrackActivity;
import com.minoto.marketing.ui.person.track.TrackDetilsMapActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class TrackTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
		System.setProperty("baidu.location", "31.230000,121.470000");
	}

	@After
	public void stopServer() {
		System.clearProperty("baidu.location");
		server.stop();
	}

	@Test
	public void loginLeavesTrackPointOnListAndMap() {
		SDLoginActivity login = AccountTest.register(server, AccountTest.startToLogin(), "13800000001", "acme",
				"zhang", "secret1");
		// the home screen locates once and records the point where the device is
		String before = new SimpleDateFormat("HH:mm").format(new Date());
		SDMainActivity home = AccountTest.logIn(login, "acme", "zhang", "secret1", SDMainActivity.class);
		AppDriver.pass(300);
		String after = new SimpleDateFormat("HH:mm").format(new Date());
		List<Map<String, Object>> points = server.records("track");
		assertEquals(1, points.size());
		assertEquals("121.47,31.23", points.get(0).get("position"));
		assertEquals("31.230000,121.470000", points.get(0).get("address"));

		// CRM tab, 人员轨迹
		AppDriver.click(home, R.id.mb_mail_list);
		AppDriver.click(home, R.id.track);
		TrackActivity track = AppDriver.follow(home, TrackActivity.class);
		AppDriver.pass(500);
		ListView list = (ListView) track.findViewById(R.id.lvXList);
		assertEquals(1, rows(list));
		assertEquals("最近位置：31.230000,121.470000", rowText(list, R.id.tv_time));
		String at = rowText(list, R.id.tv_address); // the time of the point, today's
		assertTrue(at, at.equals(before) || at.equals(after));

		PersonStart.clickText(track, "地图");
		MapView map = (MapView) track.findViewById(R.id.bmapView);
		assertTrue(map.isShown());
		assertMarked(map, "31.230000,121.470000");
		AppDriver.screenshot(track, "track-map");

		// another day holds no point; today holds it
		Calendar today = Calendar.getInstance();
		pickDay(track, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : today.get(Calendar.DAY_OF_MONTH) - 1);
		assertEquals(0, rows(list));
		View empty = AppDriver.find(track.getWindow().getDecorView(), "暂无相关数据");
		assertTrue(empty != null && empty.isShown());
		View loading = AppDriver.find(track.getWindow().getDecorView(), "请稍等...");
		assertTrue(loading == null || !loading.isShown());
		assertTrue(overlays(map).isEmpty());
		pickDay(track, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		assertEquals(1, rows(list));

		PersonStart.clickText(track, "列表");
		PersonStart.clickRow(track, list, 0);
		TrackDetilsMapActivity detail = AppDriver.follow(track, TrackDetilsMapActivity.class);
		assertMarked((MapView) detail.findViewById(R.id.bmapView), "31.230000,121.470000");
	}

	/** A day chosen after 查看更多 lists its points from the first page again. */
	@Test
	public void chosenDayStartsFromItsFirstPage() {
		SDMainActivity home = PersonStart.meTab(server);
		AppDriver.pass(300);
		for (int i = 0; i < 11; i++) {
			server.add("track", server.records("track").get(0));
		}
		AppDriver.click(home, R.id.mb_mail_list);
		AppDriver.click(home, R.id.track);
		TrackActivity track = AppDriver.follow(home, TrackActivity.class);
		AppDriver.pass(500);
		ListView list = (ListView) track.findViewById(R.id.lvXList);
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		AppDriver.pass(500);
		assertEquals(12, rows(list));
		Calendar today = Calendar.getInstance();
		pickDay(track, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		assertEquals(10, rows(list));
	}

	/** Sets the month and day spinners (this year) and presses OK. */
	private static void pickDay(TrackActivity track, int month, int day) {
		((Spinner) track.findViewById(R.id.spinner_month)).setSelection(month);
		AppDriver.pass(100);
		((Spinner) track.findViewById(R.id.spinner_day)).setSelection(day - 1);
		AppDriver.click(track, R.id.btn_ok);
		AppDriver.pass(300);
	}

	private static int rows(ListView list) {
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static String rowText(ListView list, int id) {
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The map shows a marker and the address label at the point. */
	private static void assertMarked(MapView map, String address) {
		boolean marker = false;
		boolean label = false;
		for (Object options : overlays(map)) {
			LatLng at = (LatLng) field(options, "position");
			boolean here = Math.abs(at.latitude - 31.23) < 1e-6 && Math.abs(at.longitude - 121.47) < 1e-6;
			marker |= options instanceof MarkerOptions && here;
			label |= options instanceof TextOptions && here && address.equals(field(options, "text"));
		}
		assertTrue("marker", marker);
		assertTrue("label", label);
	}

	/** What the map stand-in holds (it keeps its overlays to draw them). */
	private static List<Object> overlays(MapView map) {
		List<Object> options = new ArrayList<Object>();
		for (Object overlay : (List<?>) field(map.getMap(), "overlays")) {
			options.add(field(overlay, "options"));
		}
		return options;
	}

	private static Object field(Object owner, String name) {
		try {
			Class<?> type = owner.getClass();
			while (type != null) {
				try {
					Field f = type.getDeclaredField(name);
					f.setAccessible(true);
					return f.get(owner);
				} catch (NoSuchFieldException notHere) {
					type = type.getSuperclass();
				}
			}
			throw new AssertionError("no field " + name);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}
}
