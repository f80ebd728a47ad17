package com.minoto.marketing.ui.msg.email;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.BottomMenuView;
import com.minoto.marketing.view.TextAndEditView;

/**
 * 邮箱设置（单页）：账号、密码、收信协议；保存时先登录收信服务器检验
 */
public class MailSettingActivity extends BaseActivity {
    /**
     * account, password, host and port are fields here, but this class never fills them in. Only
     * the protocol is set, from the stored preference in initViews.
     */
    TextAndEditView accountInput;
    TextAndEditView passwordInput;
    CheckBox imapCheck;
    CheckBox pop3Check;
    ProgressDialog progressDialog;
    MailClient mailClient;

    String account;
    String password;
    /**
     * Starts as imap, matching the preference default in initViews, until the stored value is
     * read.
     */
    String protocol = "imap";
    String host;
    int port;

    @Override
    protected int getLayoutId() {
        return R.layout.sd_activity_mail_setting;
    }

    @Override
    protected void initViews() {
        titleView.setText(getString(R.string.set));
        addLeftIconButton(R.drawable.folder_back, new SettingsCancelListener(this));

        accountInput = (TextAndEditView) findViewById(R.id.tav_account);
        passwordInput = (TextAndEditView) findViewById(R.id.tav_password);
        imapCheck = (CheckBox) findViewById(R.id.cb_imap);
        pop3Check = (CheckBox) findViewById(R.id.cb_pop3);
        imapCheck.setOnClickListener(new ImapSelectListener(this));
        pop3Check.setOnClickListener(new Pop3SelectListener(this));

        // Only the account is prefilled. The password field always starts empty.
        accountInput.setValue(PreferenceUtil.get(this, "e_m", "").toString());
        protocol = PreferenceUtil.get(this, "e_protocol", "imap").toString();
        // Any stored value other than "pop3" counts as imap, so exactly one of the two boxes is
        // checked.
        imapCheck.setChecked(!protocol.equals("pop3"));
        pop3Check.setChecked(protocol.equals("pop3"));

        BottomMenuView bottomMenu = (BottomMenuView) findViewById(R.id.bottom_menu);
        bottomMenu.setListener(new ConfirmSaveListener(this));

        progressDialog = new ProgressDialog(this);
        // Only the back key can close the dialog while the server check runs.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.running_config));
    }

    /** 关闭页面并返回配置结果 config_success */
    final void finishWithResultIf(boolean result) {
        // The result code is always RESULT_OK. Callers must read the config_success extra to learn
        // whether setup succeeded.
        Intent intent = new Intent();
        intent.putExtra("config_success", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving with back reports the mailbox as not configured.
        finishWithResultIf(false);
    }
}
