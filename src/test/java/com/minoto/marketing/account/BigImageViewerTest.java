package com.minoto.marketing.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.PersonStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.SDBigImagePagerActivity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.SDPersonalAlterActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ReplacementServer;

/** The big image viewer, as the personal page opens it on the head image that the camera took. */
@RunWith(RobolectricTestRunner.class)
public class BigImageViewerTest {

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
	public void headImageOpensInTheBigImageViewer() throws Exception {
		SDMainActivity home = PersonStart.meTab(server);
		AppDriver.click(home, R.id.ll_detail);
		SDPersonalAlterActivity alter = AppDriver.follow(home, SDPersonalAlterActivity.class);
		AppDriver.click(alter, R.id.rl_head);
		// The latest dialog is the one the head click opened; its option text comes from the app's
		// resources.
		clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), alter.getString(R.string.camera));
		// Robolectric records the camera intent; nothing runs it.
		Intent camera = shadowOf(alter).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The photo goes where EXTRA_OUTPUT points. takePhoto treats the Uri's path as a file
		// path, so it must be a file Uri.
		takePhoto((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// With EXTRA_OUTPUT the picture is in the file, so the result carries no data intent.
		shadowOf(alter).receiveResult(camera, Activity.RESULT_OK, null);
		PersonStart.clickText(alter, "保存");
		// Time for the upload and the save reply.
		AppDriver.pass(1500);
		// The registered user is the only one, so it is the first record.
		String icon = String.valueOf(server.records("user").get(0).get("icon"));
		assertTrue(icon, icon.endsWith(".jpg"));

		AppDriver.click(home, R.id.ll_detail);
		SDPersonalAlterActivity again = AppDriver.follow(home, SDPersonalAlterActivity.class);
		AppDriver.click(again, R.id.iv_head);
		SDBigImagePagerActivity viewer = AppDriver.follow(again, SDBigImagePagerActivity.class);
		assertEquals(1, ((ViewPager) viewer.findViewById(R.id.view_pager)).getAdapter().getCount());
		assertEquals(View.GONE, viewer.findViewById(R.id.tv_delete).getVisibility());
		// The viewer gets the saved icon's address and shows it as a single page with no delete
		// button.
		assertTrue(viewer.getIntent().getStringArrayExtra("big_img_uris")[0].endsWith(icon));
	}

	/** What the camera app does: writes the picture to the file it was given. */
	private static void takePhoto(Uri output) throws Exception {
		File file = new File(output.getPath());
		file.getParentFile().mkdirs();
		// A 40×40 JPEG is enough for the app to read and upload.
		Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	private static void clickText(View root, String text) {
		View view = find(root, text);
		// The option's listener may sit on a parent of the text, so the climb goes up to the first
		// view that has one.
		while (view != null && !view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		if (view == null) {
			throw new AssertionError("no option " + text);
		}
		view.performClick();
		AppDriver.pass(100);
	}

	private static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
