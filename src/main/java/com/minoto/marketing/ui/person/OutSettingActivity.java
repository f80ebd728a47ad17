/*
 * Settings screen with links to saved addresses, a version check and the about page, plus chat
 * notification toggles. Each toggle row flips its checkbox and writes the new state to
 * preferences. It also sets the same flag on the shared chatOptions object, pushes that object to
 * EMChatManager, and mirrors the flag into the ChatHelper model. initViews must run before any
 * click, because it looks up every checkbox and fetches chatOptions. logout shows a blocking
 * progress dialog and hands it to SDApplication's logout through LogoutCallback.
 */
package com.minoto.marketing.ui.person;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.home.VersionUpdater;
import com.minoto.marketing.util.PreferenceUtil;

public class OutSettingActivity extends BaseActivity {

	private TextView addressView;
	private TextView newVersionView;
	private TextView aboutView;
	
	/**
	 * 消息提醒view
	 */
	private RelativeLayout msgNotifyRow;
	/**
	 * 声音设置
	 */
	private RelativeLayout voiceRow;
	/**
	 * 震动设置
	 */
	private RelativeLayout vibrateRow;
	/**
	 * 扬声器播放
	 */
	private RelativeLayout speakerRow;
	/**
	 * 地址分享
	 */
	private RelativeLayout locationRow;
	
	private LinearLayout notifyLayout;

	private CheckBox notifyCheck;
	private CheckBox voiceCheck;
	private CheckBox vibrateCheck;
	private CheckBox speakerCheck;
	private CheckBox locationCheck;

	/**
	 * Fetched once in initViews. Every toggle changes this one object and then sets it back on the
	 * manager, so earlier changes are kept in the options sent later.
	 */
	private EMChatOptions chatOptions;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tvLoading:// 地址收藏
			intent.setClass(this, SDPersonLoadingAddressActivity.class);// 调转到地址收藏
			startActivity(intent);
			break;
		case R.id.tv_setting_new_version_introduce:
			showSettingDialog();
			break;
		case R.id.tvAbout:
			// 跳转到关于
			intent.setClass(this, SDAboutActivity.class);
			startActivity(intent);
			break;
		//消息提醒
		case R.id.rl_msg_notification:
			// The checkbox state before the click decides the branch. If it was unchecked, the box
			// becomes checked, "notificationIsCheck" is stored as true, and sound-and-vibrate
			// notification is turned on.
			boolean notifyFlag = notifyCheck.isChecked();
			notifyCheck.setChecked(!notifyFlag);
			if (!notifyFlag) { // 开启消息提醒
				PreferenceUtil.put(OutSettingActivity.this,
						"notificationIsCheck", true);

				chatOptions.setNotifyBySoundAndVibrate(true);
				// Turning notifications on shows the sub-settings layout and the voice and vibrate
				// rows. The else branch hides them, so those rows cannot be tapped while
				// notifications are off.
				notifyLayout.setVisibility(View.VISIBLE);
				EMChatManager.getInstance().setChatOptions(chatOptions);
				// 设置环信通知参数
				com.easemob.chatuidemo.ChatHelper
						.getInstance().getModel()
						.setSettingMsgNotification(true);

				voiceRow.setVisibility(View.VISIBLE);
				vibrateRow.setVisibility(View.VISIBLE);
			} else {// 关闭消息提醒
				PreferenceUtil.put(OutSettingActivity.this,
						"notificationIsCheck", false);
				chatOptions.setNotifyBySoundAndVibrate(false);
				notifyLayout.setVisibility(View.GONE);
				EMChatManager.getInstance().setChatOptions(chatOptions);
				com.easemob.chatuidemo.ChatHelper
						.getInstance().getModel()
						.setSettingMsgNotification(false);
				voiceRow.setVisibility(View.GONE);
				vibrateRow.setVisibility(View.GONE);
			}
			break;
		case R.id.rl_msg_voice:
			// Same flip pattern, but only the sound flag changes: the preference key, the chat
			// option and the model setting.
			boolean voiceFlag = voiceCheck.isChecked();
			voiceCheck.setChecked(!voiceFlag);
			if (!voiceFlag) {
				// 是否提示声音
				PreferenceUtil.put(OutSettingActivity.this,
						"voiceIsCheck", true);
				chatOptions.setNoticeBySound(true);
				EMChatManager.getInstance().setChatOptions(chatOptions);
				com.easemob.chatuidemo.ChatHelper
						.getInstance().getModel()
						.setSettingMsgSound(true);
			} else {
				// 是否提示声音
				PreferenceUtil.put(OutSettingActivity.this,
						"voiceIsCheck", false);
				chatOptions.setNoticeBySound(false);
				EMChatManager.getInstance().setChatOptions(chatOptions);
				com.easemob.chatuidemo.ChatHelper
						.getInstance().getModel()
						.setSettingMsgSound(false);
			}
			break;
		case R.id.rl_msg_vibrate:
			// Same flip pattern for vibration, stored under "vibrateIsCheck".
			boolean vibrateFlag = vibrateCheck.isChecked();
			vibrateCheck.setChecked(!vibrateFlag);
			if (!vibrateFlag) {
				// 开启震动
				PreferenceUtil.put(OutSettingActivity.this,
						"vibrateIsCheck", true);
				chatOptions.setNoticedByVibrate(true);
				EMChatManager.getInstance().setChatOptions(chatOptions);
				com.easemob.chatuidemo.ChatHelper
						.getInstance().getModel()
						.setSettingMsgVibrate(true);
			} else {
				// 关闭震动
				PreferenceUtil.put(OutSettingActivity.this,
						"vibrateIsCheck", false);
				chatOptions.setNoticedByVibrate(false);
				EMChatManager.getInstance().setChatOptions(chatOptions);
				com.easemob.chatuidemo.ChatHelper
						.getInstance().getModel()
						.setSettingMsgVibrate(false);
			}
			break;
		//扬声器播放
		case R.id.rl_speaker_play_voice:
			// Same flip pattern for speaker playback, stored under "speakerIsCheck".
			boolean speakerFlag = speakerCheck.isChecked();
			speakerCheck.setChecked(!speakerFlag);
			if (!speakerFlag) {
				// 开启扬声器播放
				PreferenceUtil.put(OutSettingActivity.this,
						"speakerIsCheck", true);
				chatOptions.setUseSpeaker(true);
				EMChatManager.getInstance().setChatOptions(chatOptions);
				com.easemob.chatuidemo.ChatHelper
						.getInstance().getModel()
						.setSettingMsgSpeaker(true);
			} else {
				// 关闭扬声器播放
				PreferenceUtil.put(OutSettingActivity.this,
						"speakerIsCheck", false);
				chatOptions.setUseSpeaker(false);
				EMChatManager.getInstance().setChatOptions(chatOptions);
				com.easemob.chatuidemo.ChatHelper
						.getInstance().getModel()
						.setSettingMsgSpeaker(false);
			}
			break;
		case R.id.rl_location:
			// Unlike the chat toggles, this one stores an integer user_type: 0 when unchecking and
			// 1 when checking. No chat option is touched. initViews turns any nonzero stored value
			// back into a checked box.
			if(locationCheck.isChecked()){
				PreferenceUtil.put(this, "user_type", 0);
				locationCheck.setChecked(false);
			}else{
				PreferenceUtil.put(this, "user_type", 1);
				locationCheck.setChecked(true);
			}
			break;
		}
	}

	/**
	 * 版本更新提示
	 */
	private void showSettingDialog() {
		// The updater is built with this activity and chatHelper, and no reference to it is kept.
		new VersionUpdater(this, chatHelper);
	}

	/**
	 * 清除邮箱
	 */
	/* default */
	final void clearMailConfig() {
		// Removes the four stored mail keys one by one. clearMailConfig is not called in this
		// class.
		PreferenceUtil.remove(this, "e_host");
		PreferenceUtil.remove(this, "e_m");
		PreferenceUtil.remove(this, "e_port");
		PreferenceUtil.remove(this, "e_p");
	}

	@Override
	protected void initViews() {
		addLeftIconAction(R.drawable.folder_back);
		titleView.setText(getString(R.string.setting));
		addressView = (TextView) this.findViewById(R.id.tvLoading);
		addressView.setOnClickListener(this);
		newVersionView = (TextView) findViewById(R.id.tv_setting_new_version_introduce);
		newVersionView.setOnClickListener(this);
		aboutView = (TextView) findViewById(R.id.tvAbout);
		aboutView.setOnClickListener(this);

		//消息提醒相关设置
		msgNotifyRow=(RelativeLayout) findViewById(R.id.rl_msg_notification);
		msgNotifyRow.setOnClickListener(this);
		notifyLayout=(LinearLayout) findViewById(R.id.ll_msg_notifycation);
		voiceRow=(RelativeLayout) findViewById(R.id.rl_msg_voice);
		voiceRow.setOnClickListener(this);
		notifyCheck=(CheckBox) findViewById(R.id.cb_msg_notification);
		voiceCheck=(CheckBox) findViewById(R.id.cb_msg_voice);
		vibrateRow=(RelativeLayout) findViewById(R.id.rl_msg_vibrate);
		vibrateRow.setOnClickListener(this);
		vibrateCheck=(CheckBox) findViewById(R.id.cb_msg_vibrate);
		speakerCheck=(CheckBox) findViewById(R.id.cb_speaker_play_voice);
		locationCheck=(CheckBox) findViewById(R.id.cb_location);
		speakerRow=(RelativeLayout) findViewById(R.id.rl_speaker_play_voice);
		speakerRow.setOnClickListener(this);
		locationRow=(RelativeLayout) findViewById(R.id.rl_location);
		locationRow.setOnClickListener(this);

		
		// Must be set before any toggle click, since every toggle branch calls a setter on it.
		chatOptions = EMChatManager.getInstance().getChatOptions();
		// The stored value is cast to Integer. With the default 0 the box starts unchecked; a
		// stored 1 checks it.
		locationCheck.setChecked((Integer)(PreferenceUtil.get(this, "user_type", 0))!=0);
	}

	public void logout(View view) {
		final ProgressDialog pd = new ProgressDialog(this);
		String st = getResources().getString(R.string.Are_logged_out);
		pd.setMessage(st);
		// The dialog cannot be dismissed by touching outside it. It is passed with this activity
		// to LogoutCallback.
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		SDApplication.getInstance().logout(new LogoutCallback(this, pd));

	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.outsetting;
	}
	
}
