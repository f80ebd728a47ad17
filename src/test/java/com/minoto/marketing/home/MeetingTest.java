package com.minoto.marketing.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.util.VoiceRecorder;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.home.MeetingActivity;
import com.minoto.marketing.ui.home.SDMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
		// The voice recording is written to external storage, which is marked as mounted here.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** "+" on the conversations tab, 发起会议, pick the colleague: the meeting opens; a held press sends a voice, exit ends it. */
	@Test
	public void recordsVoiceIntoMeetingAndEndsIt() {
		MeetingActivity meeting = startMeeting(ChatTest.homeWithColleague(server));
		speak(meeting, 1200);
		EMMessage sent = EMChatManager.getInstance().getConversation(meeting.getIntent().getStringExtra("groupId"))
				.getLastMessage();
		assertEquals(EMMessage.Type.VOICE, sent.getType());
		// the meeting's time line grows by the voice's length (1 s)
		assertEquals(1000, ((android.widget.ProgressBar) meeting.findViewById(R.id.pb_meeting)).getMax());

		AppDriver.click(meeting, R.id.btn_exit_meeting);
		// The exit button asks first. Only the positive button ends the meeting.
		android.support.v7.app.AlertDialog ask = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Gives the meeting time to end before isFinishing is read.
		AppDriver.pass(500);
		assertTrue(meeting.isFinishing());
	}

	/** A press released at once is too short to send. */
	@Test
	public void tooShortVoiceIsNotSent() {
		MeetingActivity meeting = startMeeting(ChatTest.homeWithColleague(server));
		// The press and the release come at the same time.
		speak(meeting, 0);
		assertTrue(AppDriver.toastShown(meeting.getString(R.string.The_say_time_is_too_short)));
		// Nothing reaches the meeting's conversation.
		assertEquals(0, EMChatManager.getInstance().getConversation(meeting.getIntent().getStringExtra("groupId"))
				.getAllMessages().size());
	}

	static MeetingActivity startMeeting(SDMainActivity home) {
		Fragment conversations = ChatTest.page(home, "0");
		ViewGroup right = conversations.getView().findViewById(R.id.llRight);
		// The first child of llRight is "+", which opens a popup menu.
		right.getChildAt(0).performClick();
		ViewGroup menu = (ViewGroup) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// Child 1 of the popup is 发起会议.
		AppDriver.pickContact(home, menu.getChildAt(1), "李四");
		// Gives the meeting time to be created before the started activity is followed.
		AppDriver.pass(400);
		return AppDriver.follow(home, MeetingActivity.class);
	}

	/** Holds the speak button for the given time while the microphone writes the recording's file. */
	static void speak(MeetingActivity meeting, long millis) {
		View button = meeting.findViewById(R.id.btn_press_to_speak);
		// Both events share the down time t, so they form one gesture. Holding for 1200 ms puts
		// the release at t + 1200.
		long t = SystemClock.uptimeMillis();
		button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Runs after ACTION_DOWN, once the press has started the recording.
		microphoneWrites(meeting);
		AppDriver.pass(millis);
		button.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 10, 10, 0));
		// Gives the release time to be handled and the voice sent.
		AppDriver.pass(200);
	}

	/** The device's part: the file that the recorder records into gets the microphone's bytes. */
	private static void microphoneWrites(MeetingActivity meeting) {
		try {
			// The field name must match MeetingActivity's field. If it is renamed, this fails as
			// an AssertionError.
			Field field = MeetingActivity.class.getDeclaredField("voiceRecorder");
			field.setAccessible(true);
			String path = ((VoiceRecorder) field.get(meeting)).getVoiceFilePath();
			try (FileOutputStream out = new FileOutputStream(new File(path))) {
				// Writes only the AMR header, so the file exists and is not empty.
				out.write(new byte[] { '#', '!', 'A', 'M', 'R', '\n' });
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
