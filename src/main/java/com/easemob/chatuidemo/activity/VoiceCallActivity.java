package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.SDUserDao;

import java.util.List;

/**
 * 语音通话页面（extra "username" 为对方账号，"isComingCall" 为是否来电）：呼叫中可以挂断，
 * 30秒无人接听时提示并结束
 */
public class VoiceCallActivity extends Activity {

	/**
	 * 30 * 1000 = 30000 ms.
	 */
	private static final long NO_ANSWER_TIMEOUT = 30 * 1000;

	private final Handler handler = new Handler();
	private TextView callStateView;

	private final Runnable noAnswerTask = new Runnable() {
		@Override
		public void run() {
			callStateView.setText("对方无应答");
			// The no-answer text stays visible for 1.5 s before the page closes.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 1500);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voice_call);
		String username = getIntent().getStringExtra("username");
		boolean isComingCall = getIntent().getBooleanExtra("isComingCall", false);

		List<SDUserEntity> users = new SDUserDao(this).findUsersByHxAccounts(new String[] { username });
		TextView nickView = (TextView) findViewById(R.id.tv_nick);
		nickView.setText(users != null && !users.isEmpty() ? users.get(0).getRealName() : username);
		callStateView = (TextView) findViewById(R.id.tv_call_state);
		callStateView.setText(isComingCall ? "邀请你进行语音通话" : "正在呼叫...");
		findViewById(R.id.btn_hangup_call).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		handler.postDelayed(noAnswerTask, NO_ANSWER_TIMEOUT);
	}

	@Override
	protected void onDestroy() {
		// Removes the pending timeout and the delayed finish, so hanging up before 30 s leaves
		// nothing to fire later.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
