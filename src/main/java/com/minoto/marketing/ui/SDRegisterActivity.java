/*
 * Checks the registration form in a fixed order and, when every check passes, posts the fields
 * with the hashed password to the register endpoint while a progress dialog shows. register takes
 * a View so it can serve as a click handler, and submitRegistration hands the dialog and user name
 * to RegisterResultCallback. The mobile number comes from the intent extra named by EXTRA_MOBILE.
 */
package com.minoto.marketing.ui;

import android.app.ProgressDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.Md5Util;
import com.minoto.marketing.view.dialog.ToastUtil;

public class SDRegisterActivity extends BaseActivity {

	/**
	 * Key of the intent extra holding the mobile number; when the caller leaves it out,
	 * getStringExtra returns null and that is what is sent as telephone.
	 */
	public static String EXTRA_MOBILE = "mobile";
	private EditText usernameInput;
	private EditText passwordInput;
	private EditText confirmPasswordInput;
	private EditText companyNameInput;
	private EditText companyAccountInput;
	private EditText realNameInput;
	/**
	 * These three fields are filled by register just before submitRegistration reads them, so
	 * register must run first.
	 */
	private String companyName;
	private String companyAccount;
	private String realName;

	/**
	 * Sends only the hashed password as pwd. This method never dismisses the dialog; it is passed
	 * to RegisterResultCallback together with the user name.
	 */
	private void submitRegistration(final String username, String password, final ProgressDialog progressDialog) {
		String encryptedPassword = Md5Util.md5(password);
		String registerUrl = UrlBuilder.create().append("register").toString();
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("account", username);
		params.addBodyParameter("pwd", encryptedPassword);
		params.addBodyParameter("companyName", companyName);
		params.addBodyParameter("companyAccount", companyAccount);
		params.addBodyParameter("realName", realName);
		params.addBodyParameter("telephone", getIntent().getStringExtra(EXTRA_MOBILE));
		chatHelper.request(registerUrl, params, false, new RegisterResultCallback(this, progressDialog, username));
	}

	@Override
	public void back(View v) {
		finish();
	}

	@Override
	protected void initViews() {
		setTopTitle(getString(R.string.register));
		addLeftIconAction(R.drawable.folder_back);
		usernameInput = (EditText) findViewById(R.id.username);
		passwordInput = (EditText) findViewById(R.id.password);
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_password);
		// 设置密码最大长度
		passwordInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
		// Typing is capped at 18 characters; with the minimum check in register, a password field
		// holds 6 to 18 characters.
		confirmPasswordInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(18) });
		companyNameInput = (EditText) findViewById(R.id.companyName);
		companyAccountInput = (EditText) findViewById(R.id.companyAccount);
		realNameInput = (EditText) findViewById(R.id.realName);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_register;
	}

	/**
	 * 注册
	 * 
	 * @param view
	 */
	public void register(View view) {
		String userNameEmptyMsg = getResources().getString(R.string.User_name_cannot_be_empty);
		String passwordEmptyMsg = getResources().getString(R.string.Password_cannot_be_empty);
		String confirmEmptyMsg = getResources().getString(R.string.Confirm_password_cannot_be_empty);
		String passwordMismatchMsg = getResources().getString(R.string.Two_input_password);
		String registeringMsg = getResources().getString(R.string.Is_the_registered);
		final String username = usernameInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		String confirmPassword = confirmPasswordInput.getText().toString().trim();

		// 验证密码的长度
		if (passwordInput.length() <= 5) {
			Toast.makeText(this, "密码不能少于6位数", Toast.LENGTH_SHORT).show();
			passwordInput.requestFocus();
		} else if (TextUtils.isEmpty(username)) {
			Toast.makeText(this, userNameEmptyMsg, Toast.LENGTH_SHORT).show();
			usernameInput.requestFocus();
		} else if (TextUtils.isEmpty(password)) {
			Toast.makeText(this, passwordEmptyMsg, Toast.LENGTH_SHORT).show();
			passwordInput.requestFocus();
		} else if (TextUtils.isEmpty(confirmPassword)) {
			Toast.makeText(this, confirmEmptyMsg, Toast.LENGTH_SHORT).show();
			confirmPasswordInput.requestFocus();
		} else if (!password.equals(confirmPassword)) {
			Toast.makeText(this, passwordMismatchMsg, Toast.LENGTH_SHORT).show();
		} else {
			companyName = companyNameInput.getText().toString().trim();
			companyAccount = companyAccountInput.getText().toString().trim();
			realName = realNameInput.getText().toString().trim();
			// Company and name fields are checked only after all password checks pass, each with a
			// long toast.
			if (companyName.equals("")) {
				ToastUtil.showLong(getString(R.string.comp_notnull));
			} else if (companyAccount.equals("")) {
				ToastUtil.showLong(getString(R.string.comp_u_notnull));
			} else if (realName.equals("")) {
				ToastUtil.showLong(getString(R.string.name_notnull));
			} else {
				if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
					final ProgressDialog pd = new ProgressDialog(this);
					pd.setMessage(registeringMsg);
					pd.show();
					submitRegistration(username, password, pd);
				}
			}
		}
	}
}
