package com.minoto.marketing.ui.person;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 邀请同事：生成邀请注册链接，复制或分享出去
 */
public class InviteActivity extends BaseActivity {

	/** 0 复制链接，1 分享链接 */
	int mode;
	/**
	 * May be null when the user is not stored locally. applyInviteCode needs it to be non-null.
	 */
	SDUserEntity user;
	String companyName;
	String inviteUrl;
	String inviteMessage;

	@Override
	protected int getLayoutId() {
		return R.layout.sd_invite;
	}

	@Override
	protected void initViews() {
		addLeftIconAction(R.drawable.folder_back);
		setTopTitle("邀请同事");
		user = userDao.findUser(userId);
		// "" when the preference is missing. That value then goes into the invite fields.
		companyName = PreferenceUtil.get(this, "company_name", "").toString();
		findViewById(R.id.btn_copy_link).setOnClickListener(this);
		findViewById(R.id.btn_share_link).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_copy_link:
			// Recorded before the asynchronous request, so the reply can choose between copying
			// and sharing.
			mode = 0;
			requestInviteBase();
			break;
		case R.id.btn_share_link:
			mode = 1;
			requestInviteBase();
			break;
		}
	}

	/**
	 * 先取配置 "DN"，其值为邀请链接的前缀
	 */
	private void requestInviteBase() {
		// Step one: fetch the link prefix. applyInviteCode is step two, once the prefix is known.
		String url = UrlBuilder.create().append("cxCfg").append("findByKey").toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("_key", "DN");
		chatHelper.request(url, params, true, new InviteResultCallback(this));
	}

	/**
	 * 保存邀请信息，返回的 id 拼到链接上
	 */
	static void applyInviteCode(InviteActivity activity, String baseUrl) {
		// Missing company preferences become "".
		String companyId = PreferenceUtil.get(activity, "company_id", "").toString();
		String companyAccount = PreferenceUtil.get(activity, "company_account", "").toString();
		String url = UrlBuilder.create().append("invite").append("save").toString();
		RequestParams params = new RequestParams();
		// Fields are joined as name=value pairs with '&' and sent together as the single body
		// parameter "url".
		String parm = "companyId=" + companyId + "&companyName=" + activity.companyName + "&inviteName="
				+ activity.user.getRealName() + "&companyAccount=" + companyAccount;
		params.addBodyParameter("url", parm);
		activity.chatHelper.request(url, params, true, new InviteLinkCallback(activity, baseUrl));
	}

	final void copyInviteLink() {
		ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// inviteMessage must be set before copying or sharing.
		clipboard.setPrimaryClip(ClipData.newPlainText("invite", inviteMessage));
		ToastUtil.showShort("邀请链接已复制");
	}

	final void shareInviteLink() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, inviteMessage);
		// The chooser is shown every time, even if the user has a default app.
		startActivity(Intent.createChooser(intent, "分享邀请链接"));
	}
}
