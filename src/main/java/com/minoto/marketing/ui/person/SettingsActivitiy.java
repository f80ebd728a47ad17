package com.minoto.marketing.ui.person;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.minoto.im.server.CoreServer;
import com.minoto.im.server.NotifyService;
import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.home.VersionUpdater;
import com.minoto.marketing.util.PreferenceUtil;

/**
 * 我的-个人设置：修改密码、检查新版本、关于、默认批阅人/审阅人/执行人、退出登录
 */
public class SettingsActivitiy extends BaseActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.sd_settings;
	}

	@Override
	protected void initViews() {
		addLeftIconAction(R.drawable.folder_back);
		setTopTitle(getString(R.string.setting));
		// Each row and the logout button dispatch through this activity's onClick by view id.
		findViewById(R.id.rl_alter_psw).setOnClickListener(this);
		findViewById(R.id.rl_new_version).setOnClickListener(this);
		findViewById(R.id.rl_about).setOnClickListener(this);
		findViewById(R.id.rl_set_report).setOnClickListener(this);
		findViewById(R.id.rl_set_approval).setOnClickListener(this);
		findViewById(R.id.rl_set_perform).setOnClickListener(this);
		findViewById(R.id.btn_logout).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The base class handles its own views first, then dispatch on the id here.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.rl_alter_psw:// 修改密码
			startActivity(new Intent(this, SDPersonAlterPswActivity.class));
			break;
		case R.id.rl_new_version:// 检查新版本
			// The updater reports through VersionCheckCallback, and nothing here waits for the
			// check to finish.
			new VersionUpdater(this, chatHelper).checkVersion(new VersionCheckCallback(this));
			break;
		case R.id.rl_about:// 关于
			startActivity(new Intent(this, SDAboutActivity.class));
			break;
		case R.id.rl_set_report:// 日报的默认批阅人
			// Report and approval defaults share SDSetApproveActivity, and the approveType extra
			// picks which list it edits.
			startActivity(new Intent(this, SDSetApproveActivity.class).putExtra("approveType", "reportApprovals"));
			break;
		case R.id.rl_set_approval:// 审批的默认审阅人
			startActivity(new Intent(this, SDSetApproveActivity.class).putExtra("approveType", "approvalApprovals"));
			break;
		case R.id.rl_set_perform:// 任务的默认执行人
			startActivity(new Intent(this, SetTaskApproveActivity.class));
			break;
		case R.id.btn_logout:// 退出登录，先确认
			// Logout starts only after the user confirms, and both listeners get this activity to
			// act on.
			new AlertDialog.Builder(this)
					.setMessage("确定退出登录?")
					.setPositiveButton("确定", new SettingsConfirmListener(this))
					.setNegativeButton("取消", new SettingsCancelListener(this))
					.show();
			break;
		}
	}

	/**
	 * 清除本地登录信息
	 */
	final void clearUserInfo() {
		// Both the saved token and the login flag are cleared, and only local preferences are
		// touched.
		PreferenceUtil.remove(this, "access_token");
		PreferenceUtil.put(this, "login", false);
	}

	/**
	 * 停止推送服务
	 */
	final void stopServices() {
		// Stopping a service that is not running has no effect, so this can be called more than
		// once.
		stopService(new Intent(this, NotifyService.class));
		stopService(new Intent(this, CoreServer.class));
	}

	/**
	 * 退出环信，成功后由回调回到登录页
	 */
	final void logout() {
		// The dialog cannot be dismissed by touching outside while the logout request runs. The
		// callback gets pd so it can close it.
		ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage(getString(R.string.Are_logged_out));
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		SDApplication.getInstance().logout(new SettingsLogoutCallback(this, pd));
	}
}
