/*
 * Runs the SMS verification screen: the user enters a mobile number, asks for a code, and the
 * get-code button counts down for sixty seconds while a request goes to the receive_code endpoint
 * with a freshly generated unique code. Pressing next posts the mobile number, the typed code and
 * that same unique code to the validate endpoint, handled by ValidateResponseCallback. Several
 * package-private steps are also given to callback objects that receive this activity: chat login,
 * conversation cleanup, and saveMailConfig, which always ends by requesting the contact list. The
 * unique code is read from preferences in initViews and written back in onDestroy, so it survives
 * a restart of the screen.
 */
package com.minoto.marketing.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.MailConfig;
import com.minoto.marketing.bean.receiver.SDContactInfo;
import com.minoto.marketing.dao.MailDao;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.crm.SDDictionaryActivity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.util.AesDecryptor;
import com.minoto.marketing.util.CountDownTimer;
import com.minoto.marketing.util.CountdownListener;
import com.minoto.marketing.util.Md5Util;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.Hashtable;

/**
 * 填写短信验证码页面
 */
public class ValidateCodeAcitivity extends BaseActivity implements CountdownListener {

	private EditText mobileInput, codeInput;
	private Button getCodeButton, nextButton;
	/**
	 * Built in initViews with 60 and 1, and started only from the get-code button; it drives
	 * onCountdownStart, onTick, onFinish and onCancel below.
	 */
	CountDownTimer countDown;
	private TextView introduceText;
	/**
	 * Built on the first tick only; later ticks rewrite just the number between the brackets.
	 */
	private StringBuilder countdownText;
	/**
	 * The same value must travel with both the receive_code and validate requests, so it is
	 * replaced only when a new countdown starts.
	 */
	private String uniqueCode;
	/**
	 * Created lazily on the first experience login and reused afterwards.
	 */
	ProgressDialog progressDialog;
	/**
	 * Taken from the launching intent; when true, onDestroy switches the application back to its
	 * formal mode.
	 */
	boolean isExperience;
	/**
	 * While true, goToMain does nothing.
	 */
	boolean cancelled;

	@Override
	protected int getLayoutId() {
		return R.layout.register_validate_code;
	}

	public void openDictionary() {
		SDDictionaryActivity.requestDictionaryList(this);
	}

	final void loginEasemob(final String user, final String userId, final String companyId,
			final String companyAccount, final int userType, final String token) {
		// The chat password is the MD5 of the MD5 of a fixed string, so it does not depend on the
		// user; LoginCallback receives the company and user details needed for the later steps.
		com.easemob.chat.EMChatManager.getInstance().login(user, Md5Util.md5(Md5Util.md5("IM_PASSWORD_PLACEHOLDER")),
				new LoginCallback(this, companyAccount, userId, companyId, userType, token));
	}

	private void requestExperienceLogin(String mobile) {
		String loginUrl = UrlBuilder.create().append("tiyan").toString();
		RequestParams requestParam = new RequestParams();
		// A null mobile, as passed by loginExperience, sends the request with no telephone
		// parameter.
		if (mobile != null) {
			requestParam.addBodyParameter("telephone", mobile);
		}
		// Touching outside cannot dismiss the dialog; a back-press cancel goes to
		// ValidateCancelListener.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnCancelListener(new ValidateCancelListener(this));
			progressDialog.setMessage(getString(R.string.Is_landing));
		}
		progressDialog.show();
		chatHelper.sendRequest(loginUrl, requestParam, false, new CodeLoginCallback(this));
	}

	void clearConversations(String hxName) throws EaseMobException {
		// Groups are fetched from the server and stored locally first, so the getGroup check below
		// sees current membership; a failed fetch throws before any conversation is deleted.
		for (EMGroup group : EMGroupManager.getInstance().getGroupsFromServer()) {
			EMGroupManager.getInstance().createOrUpdateLocalGroup(group);
		}
		// 获取所有会话
		Hashtable<String, EMConversation> conversations = com.easemob.chat.EMChatManager.getInstance().getAllConversations();
		for (String s : conversations.keySet()) {
			EMConversation eConversation = conversations.get(s);
			// Only group conversations are removed, and only when the group is unknown locally and
			// its id does not start with hxName. For example, with hxName "abc", an unknown group
			// "g1" is deleted, while "abc9" is kept.
			if (eConversation.isGroup()) {
				if (EMGroupManager.getInstance().getGroup(s) != null) {
					continue;
				}
				if (!s.startsWith(hxName))
					com.easemob.chat.EMChatManager.getInstance().deleteConversation(s);
			}
		}
	}

	final void loginExperience() {
		requestExperienceLogin(null);
	}

	final void goToMain() {
		if (!cancelled) {
			Intent intent = new Intent();
			intent.setClass(ValidateCodeAcitivity.this, SDMainActivity.class);
			// Finishing afterwards removes this screen, so Back from the main screen does not
			// return here.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			this.finish();
		}
	}

	private void loadContacts(String companyAccount, int userType) {
		// 通过公司帐号获取联系人列表
		String loadContactsUrl = UrlBuilder.create().append("contact").append("list").append(companyAccount)
				.toString();
		RequestParams requestParams = new RequestParams();
		// Defaults to -1, so the request sends "-1" when no annexWay was ever stored.
		Object annexWay = PreferenceUtil.get(ValidateCodeAcitivity.this, "annexWay", -1);

		requestParams.addBodyParameter("annexWay", String.valueOf(annexWay));
		BaseHttpCallback httpCallback = new ContactCallback(this, SDContactInfo.class, userType);
		chatHelper.sendRequest(loadContactsUrl, requestParams, false, httpCallback);

	}

	/**
	 * 保存邮件配置
	 */
	void saveMailConfig(String userId, String companyId, String companyAccount, int userType, String token) {
		// 加载邮箱配置
		MailDao dao = new MailDao(ValidateCodeAcitivity.this);
		// A stored selected config is copied into the e_ preference keys. Otherwise defaults are
		// written: IMAP on port 993, with a password produced by AES-encrypting userId plus "!@#"
		// under a fixed key.
		try {
			MailConfig config = dao.findSelectedConfig();
			if (config != null) {
				PreferenceUtil.put(ValidateCodeAcitivity.this, "e_host", config.getHost());

				PreferenceUtil.put(ValidateCodeAcitivity.this, "e_m", config.getAccount());

				String ps = config.getPassword();
				PreferenceUtil.put(ValidateCodeAcitivity.this, "e_p", ps);

				PreferenceUtil.put(ValidateCodeAcitivity.this, "e_port", config.getPort());

				PreferenceUtil.put(ValidateCodeAcitivity.this, "e_protocol", config.getProtocal());
			} else {
				PreferenceUtil.put(ValidateCodeAcitivity.this, "e_host", "imap.qq.com");

				PreferenceUtil.put(ValidateCodeAcitivity.this, "e_m", "mailbox@mail.example");

				String passwd = AesDecryptor.encrypt(userId + "!@#", "MAIL_PASSWORD_PLACEHOLDER");

				PreferenceUtil.put(ValidateCodeAcitivity.this, "e_p", passwd);

				PreferenceUtil.put(ValidateCodeAcitivity.this, "e_port", 993);

				PreferenceUtil.put(ValidateCodeAcitivity.this, "e_protocol", "imap");
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		// Runs even when the database lookup threw, so the contact list is always requested.
		loadContacts(companyAccount, userType);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (isExperience)
			((SDApplication) getApplication()).switchToFormal();

		// An empty code is not written, so a code stored earlier is kept.
		if (!TextUtils.isEmpty(uniqueCode)) {
			PreferenceUtil.put(ValidateCodeAcitivity.this, "unique_code", uniqueCode);
		}
	}

	@Override
	protected void initViews() {
		addLeftIconAction(R.drawable.folder_back);
		isExperience = getIntent().getBooleanExtra("is_experience_validate", false);

		if (isExperience) {
			setTopTitle("体验账号登陆");
		} else {
			setTopTitle("验证");
		}
		mobileInput = (EditText) findViewById(R.id.et_mobile);
		codeInput = (EditText) findViewById(R.id.et_avalidate_code);
		getCodeButton = (Button) findViewById(R.id.bt_get_avalidate_number);
		nextButton = (Button) findViewById(R.id.bt_next);
		introduceText = (TextView) findViewById(R.id.tv_introduce);
		if (isExperience) {
			introduceText.setVisibility(View.VISIBLE);
		}
		getCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		// An empty default means validateCode sends an empty uniquecode if no code was ever
		// requested.
		uniqueCode = (String) PreferenceUtil.get(ValidateCodeAcitivity.this, "unique_code", "");
		countDown = new CountDownTimer(60, 1, this);
	}

	@Override
	public void onCountdownStart() {
		// 第一步 请求发送验证码
		uniqueCode = ResourceUtil.generateUniqueCode();
		getCodeButton.setEnabled(false);
		String phoneNumUrl = UrlBuilder.create().append("text").append("receive_code").toString();
		RequestParams requestParams = new RequestParams();

		requestParams.addBodyParameter("mobile", mobileInput.getText().toString());
		requestParams.addBodyParameter("uniquecode", uniqueCode);
		chatHelper.sendRequest(phoneNumUrl, requestParams, false, new ReceiveCodeCallback(this));
	}

	@Override
	public void onFinish() {
		getCodeButton.setEnabled(true);
		getCodeButton.setText(ResourceUtil.getString(this, R.string.resend_code));
	}

	@Override
	public void onTick(int time) {
		String leftBracket = ResourceUtil.getString(this, R.string.left_bracket);
		String rightBracket = ResourceUtil.getString(this, R.string.right_bracket);
		// For example, the first tick with 60 builds the resend text followed by "(60)" when the
		// brackets are "(" and ")". On the tick with 59, replace swaps the characters between the
		// brackets, giving "(59)".
		if (countdownText == null) {
			countdownText = new StringBuilder();
			countdownText.append(ResourceUtil.getString(this, R.string.resend_code)).append(leftBracket).append(time)
					.append(rightBracket);
		} else {
			int begin = countdownText.indexOf(leftBracket);
			int end = countdownText.indexOf(rightBracket);
			countdownText.replace(begin + 1, end, String.valueOf(time));
		}
		getCodeButton.setText(countdownText.toString());
	}

	@Override
	public void onClick(View v) {
		// Both buttons require a non-empty mobile number that ResourceUtil accepts before anything
		// else happens.
		String mobile = mobileInput.getText().toString();
		if (mobile == null || mobile.equals("")) {
			ToastUtil.showShort(ResourceUtil.getString(this, R.string.phone_number_not_null));
			return;
		}
		if (!ResourceUtil.isMobileNumber(mobile)) {
			ToastUtil.showShort(ResourceUtil.getString(this, R.string.phone_number_invalidate));
			return;
		}
		switch (v.getId()) {
		case R.id.bt_get_avalidate_number:
			countDown.start();
			break;

		case R.id.bt_next:
			String code = codeInput.getText().toString();
			// An empty code stops here, so no validate request is sent.
			if (code == null || code.equals("")) {
				ToastUtil.showShort(ResourceUtil.getString(this, R.string.avalidate_code_not_null));
				return;
			}
			validateCode(mobile, code);
			break;
		}
	}

	@Override
	public void onCancel() {
		// Unlike onFinish, this restores the original get-code label instead of the resend label.
		getCodeButton.setEnabled(true);
		getCodeButton.setText(ResourceUtil.getString(this, R.string.get_avalidate_number));
	}

	private void validateCode(String mobile, String code) {
		// 请求验证码验证
		String validateCodeUrl = UrlBuilder.create().append("text").append("validate").toString();
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("mobile", mobile);
		requestParams.addBodyParameter("uniquecode", uniqueCode);
		requestParams.addBodyParameter("code", code);
		// The uniqueCode sent here must be the one sent with the receive_code request for the same
		// mobile number.
		chatHelper.sendRequest(validateCodeUrl, requestParams, true, new ValidateResponseCallback(this, mobile));
	}

}
