package com.minoto.marketing.workcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.CircleStart;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.VoiceEntity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.workcircle.SendShareActivity;
import com.minoto.marketing.ui.workcircle.ShareActivity;
import com.minoto.marketing.ui.workcircle.ShareDetailActivity;
import com.minoto.marketing.ui.workcircle.VoiceActivity;
import com.minoto.marketing.ui.workcircle.VoicePlayActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class CircleVoiceTest {

	private ReplacementServer server;
	/** The bytes that the speaker got. */
	private final AtomicInteger played = new AtomicInteger();
	/** While set, the speaker holds each write until it opens, so the voice is still playing. */
	private volatile CountDownLatch speakerHeld;
	private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) -> {
		played.addAndGet(data.length);
		CountDownLatch held = speakerHeld;
		if (held != null) {
			try {
				held.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	};

	/** The device's proximity sensor (near the ear below 5 cm). */
	private final Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);

	@Before
	public void startServer() {
		server = AppDriver.startServer();
		microphoneOn();
		ShadowAudioTrack.addAudioDataListener(speaker);
		shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE))
				.addSensor(proximity);
	}

	@After
	public void stopServer() {
		ShadowAudioTrack.removeAudioDataListener(speaker);
		ShadowAudioRecord.clearSource();
		server.stop();
	}

	/** The device's microphone: a tone, delivered as fast as 8 kHz 16-bit mono comes in. */
	public static void microphoneOn() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				for (int i = 0; i + 1 < size; i += 2) {
					short s = (short) (6000 * Math.sin(i * Math.PI / 16));
					data[offset + i] = (byte) s;
					data[offset + i + 1] = (byte) (s >> 8);
				}
				try {
					Thread.sleep(Math.max(1, size / 16));
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				return size;
			}
		});
	}

	/** The new-share screen of the first circle, with the circle chosen and a text typed. */
	private ActivityController<SendShareActivity> newShare(SDMainActivity home) {
		ShareActivity shares = CircleStart.openCircle(home);
		titleRight(shares);
		CircleStart.clickMenu(shares, "添加");
		ActivityController<SendShareActivity> screen = follow(shares, SendShareActivity.class);
		SendShareActivity send = screen.get();
		CircleStart.pickCircle(send);
		AppDriver.type(send, R.id.et_base_content, "客户的意见听这段");
		return screen;
	}

	/** Clicks the last button of the title bar's right side. */
	private static void titleRight(Activity activity) {
		ViewGroup right = (ViewGroup) activity.findViewById(R.id.llRight);
		right.getChildAt(right.getChildCount() - 1).performClick();
		AppDriver.pass(300);
	}

	/** Opens the screen that the given one started, keeping it at hand to close it as the device does once it finished. */
	private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
		Intent next = AppDriver.nextStarted(from);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup();
	}

	/** The mic button, then the press-to-speak button held for the given time: the recording comes back. */
	public static VoiceEntity record(Activity screen, int micId, long millis) {
		AppDriver.click(screen, micId);
		Intent asked = AppDriver.nextStarted(screen);
		VoiceActivity voice = AppDriver.open(VoiceActivity.class, asked);
		View button = voice.findViewById(R.id.btn_press_to_speak);
		long t = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		AppDriver.pass(millis);
		// While the button is held, the volume dialog shows the microphone's loud tone.
		ImageView level = ShadowDialog.getLatestDialog().findViewById(R.id.sound_volume_img);
		assertEquals(R.drawable.tt_sound_volume_07, shadowOf(level.getDrawable()).getCreatedFromResId());
		button.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 10, 10, 0));
		AppDriver.pass(300);
		assertTrue(voice.isFinishing());
		shadowOf(screen).receiveResult(asked, shadowOf(voice).getResultCode(), shadowOf(voice).getResultIntent());
		AppDriver.pass(100);
		return (VoiceEntity) shadowOf(voice).getResultIntent().getSerializableExtra("result");
	}

	/** Lets the player's thread write the voice to the speaker (up to 5 s; it is slow on a loaded machine). */
	private void awaitPlayed(long bytes) {
		for (int i = 0; i < 50 && played.get() < bytes; i++) {
			AppDriver.pass(100);
		}
	}

	/** The attachment row that shows this text. */
	private static View row(ViewGroup rows, String text) {
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (CircleStart.shownText(rows.getChildAt(i)).contains(text)) {
				return rows.getChildAt(i);
			}
		}
		return null;
	}

	/** A voice recorded on a new share is attached, plays, is sent with it, and plays again from the share's detail. */
	@Test
	public void recordsPlaysAndSendsVoice() throws Exception {
		SDMainActivity home = CircleStart.officeTab(server);
		ActivityController<SendShareActivity> screen = newShare(home);
		SendShareActivity send = screen.get();
		VoiceEntity voice = record(send, R.id.iv_mic, 2200);
		File file = new File(voice.getFilePath());
		assertTrue(file.getName().endsWith(".spx"));
		ViewGroup rows = (ViewGroup) send.findViewById(R.id.ll_plus_content);
		View attached = row(rows, "录音(" + voice.getLength() + "秒)");
		assertTrue(attached != null);

		speakerHeld = new CountDownLatch(1);
		attached.findViewById(R.id.ll_plus_item).performClick();
		awaitPlayed(1);
		// Held to the ear while it plays, the call speaker plays and a black cover holds every touch; taken away, the screen is back.
		ViewGroup decor = (ViewGroup) send.getWindow().getDecorView();
		int shown = decor.getChildCount();
		SensorManager sensors = (SensorManager) send.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[] { 0f }).build(), proximity);
		AudioManager audio = (AudioManager) send.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(AudioManager.MODE_IN_CALL, audio.getMode());
		assertEquals(shown + 1, decor.getChildCount());
		long t = SystemClock.uptimeMillis();
		assertTrue(decor.getChildAt(shown).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0)));
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[] { 5f }).build(), proximity);
		assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
		assertEquals(shown, decor.getChildCount());
		speakerHeld.countDown();
		speakerHeld = null;
		awaitPlayed(file.length() - 44);
		assertEquals(file.length() - 44, played.get());

		titleRight(send);
		AppDriver.pass(1500);
		assertTrue(send.isFinishing());
		screen.pause().stop().destroy();
		List<Map<String, Object>> shares = server.records("share");
		assertEquals(1, shares.size());
		List<?> annex = (List<?>) shares.get(0).get("annex");
		assertEquals(1, annex.size());
		Map<?, ?> kept = (Map<?, ?>) annex.get(0);
		assertEquals("spx", kept.get("type"));
		try (InputStream in = new URL(server.serverUrl() + "/" + kept.get("path")).openStream()) {
			byte[] head = new byte[4];
			assertEquals(4, in.read(head));
			assertEquals("RIFF", new String(head, "US-ASCII"));
		}

		ShareActivity list = CircleStart.openCircle(home);
		CircleStart.clickRow(list, (ListView) list.findViewById(R.id.lv_list), 0);
		ShareDetailActivity detail = AppDriver.follow(list, ShareDetailActivity.class);
		AppDriver.pass(500);
		View voiceRow = detail.headerView.findViewById(R.id.ll_voice);
		assertEquals(View.VISIBLE, voiceRow.getVisibility());
		played.set(0);
		detail.headerView.findViewById(R.id.ll_play_voice).performClick();
		ActivityController<VoicePlayActivity> player = follow(detail, VoicePlayActivity.class);
		awaitPlayed(file.length() - 44);
		assertEquals(file.length() - 44, played.get());
		player.get().finish();
		player.pause().stop().destroy();
	}

	/** A voice taken off the share again is not sent. */
	@Test
	public void removedVoiceIsNotSent() {
		SendShareActivity send = newShare(CircleStart.officeTab(server)).get();
		VoiceEntity voice = record(send, R.id.iv_mic, 1200);
		ViewGroup rows = (ViewGroup) send.findViewById(R.id.ll_plus_content);
		View attached = row(rows, "录音(" + voice.getLength() + "秒)");
		attached.findViewById(R.id.iv_close).performClick();
		AppDriver.pass(500);
		assertTrue(row(rows, "录音") == null);

		titleRight(send);
		AppDriver.pass(1500);
		List<Map<String, Object>> shares = server.records("share");
		assertEquals(1, shares.size());
		assertEquals("客户的意见听这段", shares.get(0).get("content"));
		Object annex = shares.get(0).get("annex");
		assertTrue(annex == null || ((List<?>) annex).isEmpty());
	}
}
