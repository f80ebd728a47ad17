package com.minoto.marketing.ui.msg.email;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MailMessageEntity;
import com.minoto.marketing.dao.MailDao;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.AesDecryptor;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.List;

/**
 * 邮件（收件箱）：未配置邮箱时先进入邮箱设置；否则在后台从收信服务器（pop3 / imap）收取邮件，
 * 列出发件人、主题、时间，收到的邮件存入本地表 MAIL_MESSAGE，点击打开邮件详情；右上角写邮件、设置（单页修改）
 */
public class MailActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Shared by both setup screens, so one result branch handles either.
     */
    private static final int REQUEST_SETTING = 1;

    ListView mailListView;
    MailListAdapter adapter;
    ProgressDialog progressDialog;
    MailDao mailDao;
    private Button writeButton;
    private Button settingButton;

    @Override
    protected int getLayoutId() {
        return R.layout.sd_mail_activity;
    }

    @Override
    protected void initViews() {
        titleView.setText(getString(R.string.im_email));
        addLeftIconAction(R.drawable.folder_back);
        settingButton = addRightTextButton(getString(R.string.set), this);
        writeButton = addRightTextButton(getString(R.string.write_email), this);

        mailDao = new MailDao(this);
        mailListView = (ListView) findViewById(R.id.lv_mail);
        mailListView.setEmptyView(findViewById(R.id.tv_empty));
        adapter = new MailListAdapter(this);
        mailListView.setAdapter(adapter);
        mailListView.setOnItemClickListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.loading_tips));

        // 没有配置邮箱（收信服务器或账号为空）时先去设置
        if (TextUtils.isEmpty(PreferenceUtil.get(this, "e_host", "").toString())
                || TextUtils.isEmpty(PreferenceUtil.get(this, "e_m", "").toString())) {
            // Setup is opened first. If it ends without a configuration, onActivityResult closes
            // this screen.
            startSetting();
        } else {
            receiveMail();
        }
    }

    private void startSetting() {
        startActivityForResult(new Intent(this, SDMailSettingsActivity.class), REQUEST_SETTING);
    }

    /** 用保存的配置在后台收取收件箱 */
    void receiveMail() {
        String host = PreferenceUtil.get(this, "e_host", "").toString();
        // The cast assumes the port was stored as an Integer. The default is 993.
        int port = (Integer) PreferenceUtil.get(this, "e_port", 993);
        String protocol = PreferenceUtil.get(this, "e_protocol", "imap").toString();
        String account = PreferenceUtil.get(this, "e_m", "").toString();
        String password = AesDecryptor.decrypt(userId + "!@#", (String) PreferenceUtil.get(this, "e_p", ""));
        progressDialog.show();
        // Receiving runs off the UI thread. ReceiveMailTask hands its result to showMails.
        new Thread(new ReceiveMailTask(this, host, port, protocol, account, password)).start();
    }

    /** 收取结束（界面线程）：显示邮件列表，失败时提示 */
    void showMails(List<MailMessageEntity> mails, boolean success) {
        // The activity may have closed while mail was being received.
        if (isFinishing()) {
            return;
        }
        progressDialog.dismiss();
        // The list is replaced, not appended to. Whatever mails are passed in are shown even when
        // success is false.
        adapter.clear();
        adapter.addAll(mails);
        adapter.notifyDataSetChanged();
        if (!success) {
            ToastUtil.showShort("收取邮件失败!");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MailMessageEntity mail = (MailMessageEntity) parent.getItemAtPosition(position);
        if (mail != null) {
            Intent intent = new Intent(this, MailDetailActivity.class);
            intent.putExtra("uid", mail.getUid());
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == writeButton) {
            startActivity(new Intent(this, MailSendActivity.class));
        } else if (v == settingButton) {
            // 已配置的邮箱在单页设置里修改
            startActivityForResult(new Intent(this, MailSettingActivity.class), REQUEST_SETTING);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SETTING) {
            // Missing data or a false flag both count as not configured.
            boolean configured = data != null && data.getBooleanExtra("config_success", false);
            if (configured) {
                // 换了邮箱后旧的缓存邮件不再属于当前账号
                try {
                    // The cache is cleared before receiving. A DbException is logged and receiving
                    // still goes ahead.
                    mailDao.clearMailMessages();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                receiveMail();
            } else if (TextUtils.isEmpty(PreferenceUtil.get(this, "e_host", "").toString())
                    || TextUtils.isEmpty(PreferenceUtil.get(this, "e_m", "").toString())) {
                // 仍未配置邮箱，无邮件可看
                finish();
            }
        }
    }
}
