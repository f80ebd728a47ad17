package com.minoto.marketing.ui.workcircle;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.api.AvatarUrlHelper;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.RequestHelper;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.voice.VoicePlayer;

import java.io.File;

/**
 * 播放一条语音附件：本地已有则直接播放，否则先下载（显示进度）再播放
 */
public class VoicePlayActivity extends BaseActivity {
	private static final String EXTRA_FILE = "voice_file";

	TextView loadingText;
	Handler progressHandler;
	VoicePlayer voicePlayer;

	/**
	 * The entity goes in as an extra and is read back with getSerializableExtra.
	 */
	public static void start(Context context, SDFileListEntity entity) {
		Intent intent = new Intent(context, VoicePlayActivity.class);
		intent.putExtra(EXTRA_FILE, entity);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_voice_play;
	}

	@Override
	protected void initViews() {
		loadingText = (TextView) findViewById(R.id.tv_loading);
		progressHandler = new ProgressHandler(this);
		voicePlayer = VoicePlayer.getInstance();

		SDFileListEntity entity = (SDFileListEntity) getIntent().getSerializableExtra(EXTRA_FILE);
		// Order of lookup: the entity's own local path, then the cached file under voice/ by
		// srcName, then a download.
		if (entity.getAndroidFilePath() != null && new File(entity.getAndroidFilePath()).exists()) {
			voicePlayer.play(this, entity.getAndroidFilePath(), null);
			return;
		}
		// Downloads are written to this same cache path, so the next play finds the file.
		File file = new File(StorageFileUtil.getStoragePath() + "/voice/" + entity.getSrcName());
		if (file.exists()) {
			voicePlayer.play(this, file.getAbsolutePath(), null);
		} else {
			loadingText.setText(R.string.loading_voice);
			String url = AvatarUrlHelper.getAvatarUrl(entity.getAnnexWay(), entity.getPath());
			RequestHelper.createRequest(getApplication(), url, file.getAbsolutePath(), entity.getAnnexWay(), "",
					new VoiceDownloadCallback(this, file));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The player comes from getInstance and is not released here, so playback is paused when
		// the page goes.
		voicePlayer.pause();
	}
}
