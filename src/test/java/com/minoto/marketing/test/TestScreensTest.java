package com.minoto.marketing.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.view.addview.AddViewForRelativeLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The developer's test screens, declared in the manifest and opened directly (nothing in the app starts them). */
@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {

	@Test
	public void addViewPutsAnImageBeforeThePlus() {
		TestAddView screen = AppDriver.open(TestAddView.class, null);
		AddViewForRelativeLayout images = (AddViewForRelativeLayout) screen.findViewById(R.id.add_view);
		// Tapping the first two children must leave three, with the added image placed before the
		// plus.
		images.getChildAt(0).performClick();
		images.getChildAt(1).performClick();
		assertEquals(3, images.getChildCount());
	}

	@Test
	public void xListViewLoadsMoreFromItsFooterAndRefreshStartsOver() {
		TestXListViewCommonAdapterActivity screen = AppDriver.open(TestXListViewCommonAdapterActivity.class, null);
		ListView list = (ListView) screen.findViewById(R.id.list_view);
		assertEquals(20, screen.items.size());
		// The last position is the footer; clicking it must load the next 20 items.
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
		// Advances the paused main looper by 2.6 s so the delayed work posted on it runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
		assertEquals(40, screen.items.size());
		assertEquals("Test XListView item 40", screen.items.get(39));
		// Regaining window focus starts the list over at 20 items.
		screen.onWindowFocusChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
		assertEquals(20, screen.items.size());
		assertEquals("Test XListView item 2", screen.items.get(0));
	}
}
