package com.minoto.marketing.ui.home;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.chatuidemo.ChatHelper;
import com.easemob.util.VoiceRecorder;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.minoto.im.counter.MessageNotifier;
import com.minoto.im.counter.StringCallbackObserver;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDGroup;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.SDLogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 语音会议：群里的语音消息按顺序连续播放，按住说话发送语音；发起人退出时可以结束会议
 */
public class MeetingActivity extends BaseActivity implements EMEventListener {

	/** 是否正在播放（同一时间只有一个会议界面在播放） */
	static boolean isPlaying;

	/** 会议的群id，也是会话id */
	String groupId;
	/**
	 * Always equal to groupId (set in initData); conversation lookups and message receipts use
	 * this name.
	 */
	String chatId;
	/** 当前登录人id */
	String currentUserId;
	/** 发起人退出时是否询问结束会议 */
	boolean showFinishDialog;

	/** 会议记录（本地保存是否已结束） */
	SDGroup meetingGroup;
	DbUtils groupDao;

	/** 录音时的话筒音量图 */
	ImageView micImage;
	Drawable[] micImages;
	/** 录音状态 */
	View recordingContainer;
	TextView recordingHint;
	View speakButton;
	VoiceRecorder voiceRecorder;
	boolean recording;
	boolean recordTimeUp;

	/** 播放 */
	MediaPlayer mediaPlayer;
	MediaPlayer soundPlayer;
	List<EMMessage> messages = new ArrayList<EMMessage>();
	/**
	 * -1 means nothing has been played yet; startPlay sets it to 0.
	 */
	int currentIndex = -1;
	VoiceMessageBody currentVoice;
	boolean replaying;
	boolean stopped;
	/** 已播放到的时长（含当前这条），总时长，毫秒 */
	int playedDuration;
	int totalDuration;
	long lastTickTime;
	ProgressBar progressBar;
	TextView timeText;
	ImageView playButton;
	Handler handler;
	Runnable progressRunnable;

	/** 发送失败的消息，点击提示重发 */
	BlockingQueue<EMMessage> failedMessages = new LinkedBlockingQueue<EMMessage>();
	View sendErrorView;
	/** 播放或录音时收到的消息，点击提示后再加入 */
	BlockingQueue<EMMessage> pendingMessages = new LinkedBlockingQueue<EMMessage>();
	View newMessageTip;

	private StringCallbackObserver finishObserver;
	private Timer timer;

	@Override
	protected int getLayoutId() {
		return R.layout.sd_meeting_activity;
	}

	@Override
	protected void initViews() {
		titleView.setText(R.string.join_meeting);
		addLeftIconButton(R.drawable.folder_back, new MeetingExitListener(this));

		micImage = (ImageView) findViewById(R.id.mic_image);
		// 录音音量分 14 级，两级一张图
		int[] volumeImages = { R.drawable.tt_sound_volume_01, R.drawable.tt_sound_volume_02, R.drawable.tt_sound_volume_03,
				R.drawable.tt_sound_volume_04, R.drawable.tt_sound_volume_05, R.drawable.tt_sound_volume_06,
				R.drawable.tt_sound_volume_07 };
		// Each of the 7 images covers two consecutive volume levels, giving 14 slots.
		micImages = new Drawable[volumeImages.length * 2];
		for (int i = 0; i < micImages.length; i++) {
			// Integer division maps levels to images: slots 0 and 1 use image 01, and slots 12 and
			// 13 use image 07.
			micImages[i] = getResources().getDrawable(volumeImages[i / 2]);
		}
		recordingContainer = findViewById(R.id.recording_container);
		recordingHint = (TextView) findViewById(R.id.recording_hint);
		speakButton = findViewById(R.id.btn_press_to_speak);
		progressBar = (ProgressBar) findViewById(R.id.pb_meeting);
		timeText = (TextView) findViewById(R.id.tv_meeting_time);
		playButton = (ImageView) findViewById(R.id.iv_meeting_play);
		sendErrorView = findViewById(R.id.tv_send_error);
		newMessageTip = findViewById(R.id.tv_new_message);

		// setPlayFinished sends its messages to this handler, and progressRunnable is posted on it
		// as well.
		handler = new MeetingPlaybackHandler(this);
		progressRunnable = new MeetingProgressUpdater(this);
		voiceRecorder = new VoiceRecorder(new MeetingFrameHandler(this));

		speakButton.setOnTouchListener(new MeetingVoiceTouchListener(this));
		playButton.setOnClickListener(this);
		sendErrorView.setOnClickListener(this);
		newMessageTip.setOnClickListener(new PendingMessageFlushListener(this));
		findViewById(R.id.btn_exit_meeting).setOnClickListener(new MeetingExitListener(this));
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		groupId = getIntent().getStringExtra("groupId");
		chatId = groupId;
		currentUserId = userId;
		groupDao = dbUtils;
		try {
			// On DbException meetingGroup stays null, and the meeting is then treated as not
			// finished.
			meetingGroup = groupDao.findById(SDGroup.class, groupId);
		} catch (DbException e) {
			e.printStackTrace();
		}
		// The dialog is suppressed only when a local record exists and is marked finished.
		showFinishDialog = meetingGroup == null || !meetingGroup.isFinish();

		EMGroup group = EMGroupManager.getInstance().getGroup(groupId);
		if (group != null) {
			titleView.setText(group.getGroupName());
		}

		// 历史语音
		EMConversation conversation = EMChatManager.getInstance().getConversation(chatId);
		// addVoiceMessage skips non-voice history and adds each clip's length to totalDuration, so
		// the progress max must be set after this loop.
		for (EMMessage message : conversation.getAllMessages()) {
			addVoiceMessage(message);
		}
		progressBar.setMax(totalDuration);
		timeText.setText("0.00");
		// Play stays disabled when the history has no voice messages. handleMessage enables it
		// once one arrives.
		updatePlayButton(messages.size() > 0);
		sendErrorView.setVisibility(View.GONE);
		newMessageTip.setVisibility(View.GONE);
		recordingContainer.setVisibility(View.GONE);

		// In a finished meeting the speak button shows a dialog instead of recording.
		if (!showFinishDialog) {
			disableSpeak();
		}

		finishObserver = new StringCallbackObserver(new MeetingGroupIdListener(this));
		MessageNotifier.getInstance().addObserver(finishObserver);

		// 进入后稍等片刻自动播放
		timer = new Timer();
		// Autoplay is attempted 500 ms after entering. The timer is cancelled in onDestroy.
		timer.schedule(new MeetingTimerTask(this, timer), 500);
	}

	/**
	 * 只收语音消息，累加总时长
	 */
	private boolean addVoiceMessage(EMMessage message) {
		// Returning false lets callers skip updating the progress bar and play button.
		if (message.getType() != EMMessage.Type.VOICE) {
			return false;
		}
		messages.add(message);
		// Length is counted in seconds and stored in ms, so a 7 s clip adds 7000.
		totalDuration += ((VoiceMessageBody) message.getBody()).getLength() * 1000;
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v == playButton) {
			// isPlaying is static, so it reflects playback in any meeting screen.
			if (isPlaying) {
				stopPlay();
			} else if (currentVoice != null) {
				// 暂停后重播当前这条，再接着往下
				setPlayFinished(false);
			} else {
				startPlay();
			}
		} else if (v == sendErrorView) {
			sendErrorView.setVisibility(View.GONE);
			// The queue is drained into a copy so it is empty before resending. Each message gets
			// its own callback.
			List<EMMessage> failed = new ArrayList<EMMessage>();
			failedMessages.drainTo(failed);
			for (EMMessage message : failed) {
				EMChatManager.getInstance().sendMessage(message, new MeetingSendCallback(this, message));
			}
		} else if (v == speakButton) {
			// This branch only runs after disableSpeak, which is the only place the speak button
			// gets this click listener.
			new AlertDialog.Builder(this).setMessage("会议已结束").setPositiveButton(R.string.ok, new MeetingDialogNoOpListener(this))
					.create().show();
		}
	}

	/**
	 * 进入后的等待结束：有语音时从头播放
	 */
	void onTimerFinished() {
		// Autoplay is skipped if the screen was stopped meanwhile, if playback was already started
		// by hand, while recording, or when there is no voice.
		if (!stopped && !isPlaying && !recording && !messages.isEmpty()) {
			startPlay();
		}
	}

	/**
	 * 从第一条开始播放
	 */
	private void startPlay() {
		if (messages.isEmpty()) {
			return;
		}
		// Playback always restarts from the first clip with progress reset. playMessage then
		// counts that clip into playedDuration.
		currentIndex = 0;
		playedDuration = 0;
		progressBar.setProgress(0);
		playMessage(messages.get(0));
		playCurrent();
		showPlayingState(true);
	}

	/**
	 * 取出要播放的语音，把它的时长计入已播放时长
	 */
	void playMessage(EMMessage message) {
		// The current clip counts as played before it plays: with clips of 3 s and 5 s,
		// playedDuration is 8000 once the second starts.
		currentVoice = (VoiceMessageBody) message.getBody();
		playedDuration += currentVoice.getLength() * 1000;
	}

	/**
	 * 播放当前这条语音
	 */
	void playCurrent() {
		if (currentVoice == null) {
			return;
		}
		try {
			// The previous player is released first so that only one player is held at a time.
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setDataSource(currentVoice.getLocalUrl());
			mediaPlayer.setOnCompletionListener(new MeetingPlaybackCompletionListener(this));
			// prepare() is synchronous, so a missing or unreadable local file throws here and
			// lands in the catch.
			mediaPlayer.prepare();
			mediaPlayer.start();
			isPlaying = true;
			// Removing before posting keeps only one progress runnable queued.
			handler.removeCallbacks(progressRunnable);
			handler.post(progressRunnable);
		} catch (Exception e) {
			e.printStackTrace();
			// 播不了的这条跳过
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			resetPlayState();
			// A clip that fails is treated as finished, so playback moves on to the next one.
			setPlayFinished(true);
		}
	}

	/**
	 * 停止播放
	 */
	void stopPlay() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		resetPlayState();
		showPlayingState(false);
	}

	void resetPlayState() {
		isPlaying = false;
		handler.removeCallbacks(progressRunnable);
	}

	void refreshPlayView() {
		progressBar.setMax(totalDuration);
		// Progress is pinned to the end only once everything has been played. Otherwise it is left
		// as it is.
		if (playedDuration >= totalDuration) {
			progressBar.setProgress(totalDuration);
		}
	}

	/**
	 * 一条播完（true 接着播下一条）或要重播当前这条（false）
	 */
	void setPlayFinished(boolean continuePlay) {
		// arg1 = 1 marks this message kind. obj carries continuePlay as a Boolean.
		Message msg = Message.obtain();
		msg.arg1 = 1;
		msg.obj = continuePlay;
		handler.sendMessage(msg);
	}

	/**
	 * 第一遍全部播完：会话标为已读，之后再播放都是重播
	 */
	void onPlayFinished() {
		// After this, replaying is true. Because currentVoice is cleared, the play button restarts
		// from the first clip.
		replaying = true;
		currentVoice = null;
		// MeetingLeaveTask also runs in onDestroy, so it can run twice in one visit.
		new MeetingLeaveTask(this).execute();
	}

	void showPlayingState(boolean playing) {
		playButton.setImageResource(playing ? R.drawable.meeting_pause : R.drawable.meeting_play);
	}

	void updatePlayButton(boolean enabled) {
		playButton.setEnabled(enabled);
	}

	/**
	 * 发送一条语音
	 */
	void sendVoice(String filePath, String fileName, String length, boolean isResend) {
		File file = new File(filePath);
		// If the file is missing, nothing is sent and recordTimeUp is left unchanged.
		if (!file.exists()) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
		message.setChatType(EMMessage.ChatType.GroupChat);
		message.setReceipt(chatId);
		// length must be a decimal integer, otherwise NumberFormatException is thrown.
		message.addBody(new VoiceMessageBody(file, Integer.parseInt(length)));
		// The message is stored in the local conversation before sending, so it stays there even
		// if the send fails.
		EMChatManager.getInstance().getConversation(chatId).addMessage(message);
		EMChatManager.getInstance().sendMessage(message, new MeetingSendCallback(this, message));
		recordTimeUp = false;
		// Own messages join the list immediately, even during playback, unlike incoming ones.
		handleMessage(message);
	}

	/**
	 * 把一条消息加入会议
	 */
	void handleMessage(EMMessage message) {
		if (addVoiceMessage(message)) {
			// The max grows but progress is not reset.
			progressBar.setMax(totalDuration);
			updatePlayButton(true);
		}
	}

	/**
	 * 会议被发起人结束
	 */
	void handleGroupFinished() {
		showFinishDialog = false;
		if (meetingGroup != null) {
			meetingGroup.setFinish(true);
		}
		disableSpeak();
		// No dialog is shown while the activity is already finishing.
		if (!isFinishing()) {
			AlertDialog dialog = new AlertDialog.Builder(this).setMessage("会议已结束")
					.setPositiveButton(R.string.ok, new MeetingNoopClickListener(this)).create();
			dialog.setOnDismissListener(new MeetingDismissListener(this));
			dialog.show();
		}
	}

	private void disableSpeak() {
		// Removing the touch listener stops recording. Clicks then reach onClick's "meeting
		// finished" branch.
		speakButton.setOnTouchListener(null);
		speakButton.setOnClickListener(this);
	}

	/**
	 * 会议中新消息的提示音
	 */
	private void playSound() {
		// Only one notification sound plays at a time. Messages that arrive meanwhile do not
		// restart it.
		if (soundPlayer != null) {
			return;
		}
		// MediaPlayer.create returns null when the sound cannot be loaded. Then nothing plays, and
		// the next message tries again.
		soundPlayer = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
		if (soundPlayer != null) {
			soundPlayer.setOnCompletionListener(new MeetingPlayerCompletionListener(this));
			soundPlayer.start();
		}
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		if (event.getEvent() != EMNotifierEvent.Event.EventNewMessage) {
			return;
		}
		final EMMessage message = (EMMessage) event.getData();
		// Messages for other conversations are passed to the global notifier instead.
		if (!groupId.equals(message.getTo())) {
			// 别的会话照常提醒
			ChatHelper.getInstance().getNotifier().onNewMsg(message);
			return;
		}
		// The message list and views are only touched on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Messages are held back while playing or recording so the list and totalDuration
				// do not change mid-playback.
				if (isPlaying || recording) {
					// 播放或录音时先放着，点提示再加入
					try {
						// The queue is unbounded, so put() does not block.
						pendingMessages.put(message);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					newMessageTip.setVisibility(View.VISIBLE);
					playSound();
				} else {
					handleMessage(message);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		stopped = false;
		// New messages are only received between onResume and onStop.
		EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage });
	}

	@Override
	protected void onStop() {
		// Setting stopped also cancels the pending autoplay check in onTimerFinished.
		stopped = true;
		EMChatManager.getInstance().unregisterEventListener(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		SDLogUtil.debug("meeting onDestroy");
		if (timer != null) {
			timer.cancel();
		}
		if (isPlaying) {
			stopPlay();
		}
		if (soundPlayer != null) {
			soundPlayer.release();
			soundPlayer = null;
		}
		if (recording) {
			voiceRecorder.discardRecording();
		}
		// The observer is removed so finish notifications stop reaching a destroyed screen.
		MessageNotifier.getInstance().deleteObserver(finishObserver);
		new MeetingLeaveTask(this).execute();
		super.onDestroy();
	}
}
