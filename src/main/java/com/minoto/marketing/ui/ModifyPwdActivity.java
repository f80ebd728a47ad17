/*
 * Password reset screen. It takes the company account, user account and mobile number from the
 * launching intent, checks that the two new-password fields are non-empty and equal, then posts
 * them with the MD5 hash of the password to the user resetlostpwd endpoint. ModifyPwdCallback
 * receives the reply. Any failed check shows a short toast and sends nothing.
 */
package com.minoto.marketing.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.Md5Util;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * <pre>
 * 修改登录密码界面
 */
public class ModifyPwdActivity extends BaseActivity {

    /**
     * 存储数据的key
     */
    public static String companyAccountKey = "company_account";
    /**
     * Like companyAccountKey, these name intent extras that are read on confirm; a missing extra
     * comes back as null and is still added to the request.
     */
    public static String userAccountKey = "user_account";
    public static String mobileKey = "mobile";
    /**
     * 新密码输入框
     */
    private EditText newPwdEdit;
    /**
     * 确认密码输入框
     */
    private EditText confirmPwdEdit;
    /**
     * 确定按钮
     */
    private Button confirmButton;

    @Override
    protected void initViews() {
        setTopTitle(ResourceUtil.getString(this, R.string.modify_pwd));
        addLeftIconAction(R.drawable.folder_back);

        newPwdEdit = (EditText) findViewById(R.id.et_new_pwd);
        confirmPwdEdit = (EditText) findViewById(R.id.et_confirm_new_pwd);

        confirmButton = (Button) findViewById(R.id.bt_confirm);
        // The activity itself is the listener, so the click reaches onClick below.
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_modify_pwd_activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                String companyAccount = getIntent().getStringExtra(companyAccountKey);
                String userAccount = getIntent().getStringExtra(userAccountKey);
                String mobile = getIntent().getStringExtra(mobileKey);
                String newPwd = newPwdEdit.getText().toString();
                String confirmPwd = confirmPwdEdit.getText().toString();
                // Only an empty string is rejected; a field holding only spaces passes the check
                // and gets hashed.
                if (newPwd == null || newPwd.equals("")) {
                    ToastUtil.showShort(ResourceUtil.getString(this, R.string.pwd_not_null));
                    return;
                }
                if (confirmPwd == null || confirmPwd.equals("")) {
                    ToastUtil.showShort(ResourceUtil.getString(this, R.string.pwd_not_null));
                    return;
                }

                // 判断两次输入的新密码是否相同
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtil.showShort(ResourceUtil.getString(this, R.string.pwd_and_confirm_pwd_not_equal));
                    return;
                }

                // The endpoint path is built from the segments user and resetlostpwd.
                String url = UrlBuilder.create().append("user").append("resetlostpwd").toString();
                RequestParams params = new RequestParams();
                params.addBodyParameter("companyAccount", companyAccount);
                params.addBodyParameter("userAccount", userAccount);
                params.addBodyParameter("mobile", mobile);
                // Only the hash is sent, never the plain text; confirmPwd equals newPwd at this
                // point, so either gives the same hash.
                params.addBodyParameter("pwd", Md5Util.md5(confirmPwd));

                chatHelper.sendRequest(url, params, true, new ModifyPwdCallback(this));
                break;
        }
    }
}
