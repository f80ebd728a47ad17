/*
 * Forgot-password screen with two actions that share one uniqueCode made during setup. Once a
 * mobile number is typed, the get-code button starts the countdown timer, which reports back
 * through the CountdownListener methods here: onCountdownStart disables the button and asks the
 * server to text a code, onTick rewrites the label, and onFinish and onCancel re-enable the
 * button. The next button checks that all four fields are filled and posts them with uniqueCode to
 * the findlostpwd endpoint. A later result with requestCode 1001 and RESULT_OK closes this screen
 * as well.
 */
package com.minoto.marketing.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.CountDownTimer;
import com.minoto.marketing.util.CountdownListener;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * <pre>
 * 忘记密码界面
 * 
 */
public class SDForgetPwdActivity extends BaseActivity implements CountdownListener {

    /**
     * 公司账号输入框
     */
    private EditText companyAccountEdit;
    /**
     * 用户名输入框
     */
    private EditText userAccountEdit;
    /**
     * 手机号码输入框
     */
    private EditText mobileEdit;
    /**
     * 验证码输入框
     */
    private EditText codeEdit;
    private Button getCodeButton;
    /**
     * 下一步提交按钮
     */
    private Button nextButton;

    /**
     * Created in initViews with this activity as listener, and started only from the get-code
     * click.
     */
    CountDownTimer countDownTimer;

    private StringBuilder countDownText;
    /**
     * Made once per screen in initViews; the same value goes with both the code request and the
     * final submit.
     */
    private String uniqueCode;

    /**
     * Compared in onActivityResult; a matching OK result finishes this screen.
     */
    int requestCode = 1001; // 请求码

    private void submitForm() {

        // Fields are checked in the order company, user, phone, then code; the first empty one
        // shows its own toast and stops the submit.
        String companyAccount = companyAccountEdit.getText().toString();
        String userAccount = userAccountEdit.getText().toString();
        String phone = mobileEdit.getText().toString();
        // 判断公司账号
        if (companyAccount == null || companyAccount.equals("")) {
            ToastUtil.showShort(ResourceUtil.getString(this, R.string.company_account_not_null));
            return;
        }
        // 判断用户账号
        if (userAccount == null || userAccount.equals("")) {
            ToastUtil.showShort(ResourceUtil.getString(this, R.string.user_name_not_null));
            return;
        }

        // 判断手机号码
        if (phone == null || phone.equals("")) {
            ToastUtil.showShort(ResourceUtil.getString(this, R.string.phone_number_not_null));
            return;
        }

        String code = codeEdit.getText().toString();
        // 判断验证码
        if (code == null || code.equals("")) {
            ToastUtil.showShort(ResourceUtil.getString(this, R.string.avalidate_code_not_null));
            return;
        }

        String url = UrlBuilder.create().append("user").append("findlostpwd").toString();
        RequestParams params = new RequestParams();
        params.addBodyParameter("companyAccount", companyAccount);
        params.addBodyParameter("userAccount", userAccount);
        params.addBodyParameter("mobile", phone);
        params.addBodyParameter("code", code);
        params.addBodyParameter("uniquecode", uniqueCode);
        // Besides the request, the callback also receives this activity and the three typed
        // values.
        chatHelper.sendRequest(url, params, true, new ForgetPwdSendCallback(this, companyAccount, userAccount, phone));
    }

    @Override
    public void onTick(int remainder) {
        // Builds the label once as the resend text plus a bracketed number, then on later ticks
        // replaces only the text between the first left and right brackets. With brackets ( and ),
        // the label resend(10) becomes resend(9) on a tick of 9.
        String leftBracket = ResourceUtil.getString(this, R.string.left_bracket);
        String rightBracket = ResourceUtil.getString(this, R.string.right_bracket);
        if (countDownText == null) {
            countDownText = new StringBuilder();
            countDownText.append(ResourceUtil.getString(this, R.string.resend_code)).append(leftBracket).append(remainder).append(rightBracket);
        } else {
            int left = countDownText.indexOf(leftBracket);
            int right = countDownText.indexOf(rightBracket);
            // left + 1 is just past a one-character left bracket, and the end index right is
            // exclusive, so the right bracket is kept.
            countDownText.replace(left + 1, right, String.valueOf(remainder));
        }
        getCodeButton.setText(countDownText.toString());
    }

    @Override
    public void onFinish() {
        // The label goes back to the plain resend text, but the cached countDownText is kept, so
        // the next countdown's ticks reuse it and overwrite its number.
        getCodeButton.setEnabled(true);
        getCodeButton.setText(ResourceUtil.getString(this, R.string.resend_code));
    }

    @Override
    public void onCountdownStart() {
        // The button stays disabled until onFinish or onCancel enables it again.
        getCodeButton.setEnabled(false);
        String url = UrlBuilder.create().append("text").append("receive_code").toString();
        RequestParams params = new RequestParams();
        // The number is read from the field again here, not taken from the value checked in
        // onClick.
        params.addBodyParameter("mobile", mobileEdit.getText().toString());
        params.addBodyParameter("uniquecode", uniqueCode);
        chatHelper.sendRequest(url, params, false, new ForgetPwdFailCallback(this));
    }

    @Override
    public void onCancel() {
        getCodeButton.setEnabled(true);
        // Cancel restores the first get-code label, while finish shows the resend label.
        getCodeButton.setText(ResourceUtil.getString(this, R.string.get_avalidate_number));
    }

    @Override
    protected void initViews() {
        setTopTitle(ResourceUtil.getString(this, R.string.forget_pwd_title));
        addLeftIconAction(R.drawable.folder_back);

        companyAccountEdit = (EditText) findViewById(R.id.et_company_account);
        userAccountEdit = (EditText) findViewById(R.id.et_user_account);
        mobileEdit = (EditText) findViewById(R.id.et_mobile);
        codeEdit = (EditText) findViewById(R.id.et_avalidate_code);
        getCodeButton = (Button) findViewById(R.id.bt_get_avalidate_number);
        nextButton = (Button) findViewById(R.id.bt_next);

        getCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        uniqueCode = ResourceUtil.createUniqueCode();

        countDownTimer = new CountDownTimer(60, 1, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_forget_pwd;
    }

    @Override
    protected void onActivityResult(int _requestCode, int resultCode, Intent data) {
        // The parameter has an underscore so it does not shadow the requestCode field it is
        // compared with.
        if (_requestCode == requestCode && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 获取验证码
            case R.id.bt_get_avalidate_number:
                String phone = mobileEdit.getText().toString();
                // An empty mobile field shows a toast and leaves the timer unstarted.
                if (phone == null || phone.equals("")) {
                    ToastUtil.showShort(ResourceUtil.getString(this, R.string.phone_number_not_null));
                    return;
                }
                countDownTimer.start();
                break;
            // 下一步
            case R.id.bt_next:
                submitForm();
                break;
        }
    }

}
