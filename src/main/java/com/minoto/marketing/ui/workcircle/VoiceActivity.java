/*
 * Records voice while the press-to-speak button is held. VoiceTouchListener drives startRecording
 * and stopRecording, which show and hide a full-screen volume dialog and run an AudioRecorder on
 * its own thread, writing a .spx file in the record directory. The handler is static, created in
 * initViews and returned by getHandler, so it holds the handler of the latest instance.
 * updateVolumeIcon maps a level to one of seven volume drawables.
 */
package com.minoto.marketing.ui.workcircle;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.minoto.marketing.R;
import com.minoto.marketing.audio.AudioRecorder;
import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.StorageFileUtil;

import java.io.File;
import java.util.Timer;

/**
 * 录音
 */
public class VoiceActivity extends BaseActivity {
	AudioRecorder recorder = null;
	Dialog volumeDialog = null;
	ImageView volumeImage;
	LinearLayout volumeBackground = null;
	private Thread recordThread = null;
	public static Handler handler = null;
	File audioFile;
	Timer timer = new Timer();
	private View pressButton;

	private void onRecordTick(final float dbLevel) {

	}

	void updateVolumeIcon(int db) {
		// Higher levels pick louder icons; for example 450 shows volume_02 and 30000 shows
		// volume_07.
		if (db < 200) {
			volumeImage.setImageResource(R.drawable.tt_sound_volume_01);
		} else if (db > 200.0 && db < 600) {
			volumeImage.setImageResource(R.drawable.tt_sound_volume_02);
		} else if (db > 600.0 && db < 1200) {
			volumeImage.setImageResource(R.drawable.tt_sound_volume_03);
		} else if (db > 1200 && db < 2400) {
			volumeImage.setImageResource(R.drawable.tt_sound_volume_04);
		} else if (db > 2400 && db < 10000) {
			volumeImage.setImageResource(R.drawable.tt_sound_volume_05);
		} else if (db > 10000 && db < 28000.0) {
			volumeImage.setImageResource(R.drawable.tt_sound_volume_06);
		} else if (db > 28000.0) {
			volumeImage.setImageResource(R.drawable.tt_sound_volume_07);
		}
	}

	public static Handler getHandler() {
		return handler;
	}

	private void initDialog() {
		volumeDialog = new Dialog(this, R.style.SoundVolumeStyle);
		volumeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		volumeDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		volumeDialog.setContentView(R.layout.sd_sound_volume_dialog);
		volumeDialog.setCanceledOnTouchOutside(true);
		volumeImage = (ImageView) volumeDialog.findViewById(R.id.sound_volume_img);
		volumeBackground = (LinearLayout) volumeDialog.findViewById(R.id.sound_volume_bk);
	}

	private void initHandler() {
		handler = new VoiceHandler(this);
	}

	@Override
	protected void initViews() {
		titleView.setText("录音");
		addLeftIconAction(R.drawable.folder_back);
		// initDialog runs later and replaces this with the dialog's sound_volume_img, so volume
		// updates go to the dialog icon.
		volumeImage = (ImageView) findViewById(R.id.mic_image);

		pressButton = findViewById(R.id.btn_press_to_speak);

		pressButton.setOnTouchListener(new VoiceTouchListener(this));

		initHandler();
		initDialog();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_workcircle_voice_activity;
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	final void startRecording() {
		// 录制时开启
		volumeImage.setImageResource(R.drawable.tt_sound_volume_01);
		volumeImage.setVisibility(View.VISIBLE);
		volumeBackground.setBackgroundResource(R.drawable.tt_sound_volume_default_bk);
		volumeDialog.show();

		// Named as userName, an underscore, the current time in milliseconds and .spx;
		// getRecordDir creates the directory first if needed.
		audioFile = new File(getRecordDir(), userName + "_" + System.currentTimeMillis() + ".spx");

		recorder = new AudioRecorder(audioFile.getAbsolutePath());
		recordThread = new Thread(recorder);
		// The flag is set before start(), so it is already true when the recorder thread begins.
		recorder.setRecording(true);
		recordThread.start();
	}

	/**
	 * 停止录制
	 */
	public void stopRecording() {
		// Any exception, such as a null recorder when no recording was started, is caught and
		// ignored, and the remaining steps in the block are skipped.
		try {
			if (recorder.isRecording()) {
				recorder.setRecording(false);
			}
			if (volumeDialog.isShowing()) {
				volumeDialog.dismiss();
			}
			pressButton.setPressed(false);
			// 结束录制时关闭
			recorder.setLevel(300000.0F);
			onRecordTick(300000.0F);
		} catch (Exception e) {

		}
	}

	public File getRecordDir() {
		File file = new File(StorageFileUtil.getStorageDir(), AppConstants.RECORD_DIR);
		// Created on first use, along with any missing parent directories.
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

}
