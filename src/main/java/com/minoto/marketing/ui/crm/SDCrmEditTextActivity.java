/*
 * Single-field editor that reads from its launching intent a title, a numeric input type n, a set
 * of boolean mode flags and an optional maximum length mx_z, and configures one EditText to match.
 * The TextWatcher callbacks validate while typing. beforeTextChanged stores the previous text in
 * value so that onTextChanged can roll an edit back. On save, saveValue checks the text for the
 * active mode and either returns it as the value extra with RESULT_OK or shows a toast. When the
 * title equals the topic_add string, the text is instead wrapped in hash marks and posted to
 * topic/save.
 */
package com.minoto.marketing.ui.crm;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * <p>
 * Description: 客户模块编辑信息界面
 * </p>
 */
public class SDCrmEditTextActivity extends BaseActivity implements TextWatcher {
	/**
	 * Set to true when a topic post starts.
	 */
	boolean submitting;
	public static String VALUE_KEY = "values";
	private String value = "";
	private String title;
	/**
	 * Chosen by the intent extra n: 1 gives a three-line field, 2 decimal digits, 3 and 5 custom
	 * key listeners, and 4 masked text. Type 5 also adds the length watcher.
	 */
	private int inputType = 0;// 输入类型

	private boolean isPhone = false;
	private boolean isEmail = false;
	private boolean isSum = false;
	private boolean isQq = false;
	private boolean isUrl = false;
	private boolean isSale = false;
	private boolean isWeixin = false;// 微信号
	private boolean isCell = false;
	private boolean isTopic = false;// 发布话题
	/**
	 * From the extra mx_z; -1 means no length filter is installed.
	 */
	private int maxLength = 0;
	private EditText valueEdit;

	final void saveValue() {
		// Trimmed text; the branches below either finish with it as the value extra or show a
		// toast and leave the screen open.
		value = valueEdit.getText().toString().trim();

		// Topic mode is chosen by comparing the title with the topic_add string, not by the
		// istopic flag.
		if (title.equals(getString(R.string.topic_add))) {
			if (TextUtils.isEmpty(valueEdit.getText())) {
				ToastUtil.showLong(getString(R.string.topic_nonull));
			} else {
				// Wraps the text in single hash marks before posting, e.g. abc becomes #abc# and
				// #abc also becomes #abc#.
				if (valueEdit.getText().toString().startsWith("#")
						&& valueEdit.getText().toString().startsWith("#")) {

				} else {
					value = "#" + value;
				}

				if (value.endsWith("#") && value.endsWith("#")) {

				} else {
					value = value + "#";
				}

				submitTopic();
			}
		} else {
			Intent intent = new Intent();
			Bundle data = new Bundle();
			// Branches are tested in order, so the web-site title check wins over every flag, and
			// isSum wins over the phone, QQ, email and URL flags.
			if (title.equals(getString(R.string.customer_webside))) {
				// Accepted only when it starts with http or www; anything else keeps the screen
				// open with a toast.
				if (valueEdit.getText().toString().trim().startsWith("http")
						|| valueEdit.getText().toString().trim()
								.startsWith("www")) {
					data.putString("value", value);
					intent.putExtras(data);
					setResult(RESULT_OK, intent);
					finish();
				} else {
					ToastUtil
							.showShort(getString(R.string.customer_webside_wrong));
				}
			} else if (isSum) {
				Double ddValue = Double.valueOf(valueEdit.getText().toString()
						.trim());
				// Amounts of 10,000,000 or more are rejected. An amount without a point gets two
				// decimals, e.g. 1234 is returned as 1234.00.
				if (ddValue >= 1.0E7) {
					ToastUtil
							.showShort(title
									+ getString(R.string.cannotgreaterthan));
				} else {
					if (value.indexOf(".") == -1) {
						value = value + ".00";
					}
					data.putString("value", value);
					intent.putExtras(data);
					setResult(RESULT_OK, intent);
					finish();
				}
			} else if (isPhone && !isCell) {
				boolean ChkPhoneNumber = ResourceUtil.isMobileNumber(value);
				if (!ChkPhoneNumber) {
					ToastUtil.showShort(getString(R.string.p_phone));
				} else {
					data.putString("value", value);
					intent.putExtras(data);
					setResult(RESULT_OK, intent);
					finish();
				}
			} else if (isQq) {
				// Values shorter than 6 characters are refused with a toast.
				if (value.length() < 6) {
					ToastUtil.showLong(getString(R.string.righstyle));
				} else {
					data.putString("value", value);
					intent.putExtras(data);
					setResult(RESULT_OK, intent);
					finish();
				}
			} else if (isEmail) {
				if (ResourceUtil.isEmail(value)) {
					data.putString("value", value);
					intent.putExtras(data);
					setResult(RESULT_OK, intent);
					finish();
				} else {
					ToastUtil.showShort(getString(R.string.not_email));
				}
			} else if (isUrl) {
				if (ResourceUtil.isValidUrl(value)) {
					data.putString("value", value);
					intent.putExtras(data);
					setResult(RESULT_OK, intent);
					finish();
				}
			} else {
				// A discount without a decimal point gets one, e.g. 8 becomes 8.0.
				if (isSale && value.indexOf(".") == -1) {
					value = value + ".0";
				}

				// A cell-only field must be a telephone number, while a field that is both cell
				// and phone accepts either a telephone or a mobile number.
				if (isCell && !isPhone
						&& !ResourceUtil.isTelephone(value)) {
					ToastUtil.showShort(getString(R.string.not_cell));
				} else if (isCell && isPhone
						&& (!ResourceUtil.isTelephone(value))
						&& (!ResourceUtil.isMobileNumber(value))) {
					ToastUtil.showShort(getString(R.string.not_cellormobilephone));
				} else {
					data.putString("value", value);
					intent.putExtras(data);
					setResult(RESULT_OK, intent);
					finish();
				}
			}
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// value holds the text from before this edit (set in beforeTextChanged), so setText(value)
		// undoes the keystroke; that setText fires this watcher again.
		if (title.equals(getString(R.string.activity_name))) {
			// Warns at 20 characters, which is where the length filter from initViews stops input.
			if (s.length() >= 20) {
				ToastUtil.showLong(ResourceUtil.getString(this, R.string.at_more)
						+ 20
						+ ResourceUtil.getString(this,
								R.string.string_number));
			}
		} else if (isPhone && !isCell) {
			// More than 11 characters undoes the edit, e.g. typing a 12th digit restores the 11
			// before it and moves the cursor to the end.
			if (s.length() > 11) {
				ToastUtil.showLong(getString(R.string.rightphonestyle));
				valueEdit.setText(value);
				// The cursor is placed at the end of the restored text.
				valueEdit.setSelection(valueEdit.getText().length());
			}
		} else if (inputType == 5) {
			if (s.length() > 13) {
				ToastUtil.showLong(getString(R.string.righstyle));
				valueEdit.setText(value);
			}
		} else if (isSum) {
			// Limits the integer part to 7 digits while there is no point yet. Adding an 8th digit
			// to 1234567 restores 1234567 with the cursor at 7, but a point as the 8th character
			// is allowed.
			if (value.indexOf(".") == -1) {
				if (s.length() == 8 && !s.toString().endsWith(".")
						&& value.length() < 8) {
					ToastUtil.showShort(title + "只能输入7位整数");
					valueEdit.setText(value);
					valueEdit.setSelection(7);
				} else if (s.length() >= 8 && !s.toString().endsWith(".")) {
					ToastUtil.showShort(title + "只能输入7位整数");
					valueEdit.setText("");
				}
			} else {
				// Keeps at most 2 digits after the point. For 12.345 the length 6 is above the
				// point index 2 plus 3, which is 5, so 12.34 is restored with the cursor at 5.
				if (s.toString().indexOf(".") > -1
						&& s.toString().length() > s.toString().indexOf(".") + 3) {
					ToastUtil.showLong("只能输入2位小数");
					valueEdit.setText(value);
					valueEdit.setSelection(value.toString().indexOf(".") + 3);
				}

				if (s.length() >= 8 && s.toString().indexOf(".") == -1) {
					ToastUtil.showShort(title + "只能输入7位整数");
					valueEdit.setText(value);
				}
			}

			// Shows a limit warning without changing the text when the value reaches 10 characters
			// with a point: 7 integer digits, the point and 2 decimals.
			if (s.length() == 10 && s.toString().indexOf(".") > -1) {
				if (value.length() == 9) {
					ToastUtil.showShort(title + "只能输入7位整数和2位小数");
				} else {
					ToastUtil.showLong("只能输入2位小数");
				}
			}
		} else if (isQq) {
			if (s.length() == 10) {
				ToastUtil.showShort(title + "不能大于10位数");
			}
		} else if (isSale) {
			// A discount starting with 0 clears the field. Otherwise a two-digit value without a
			// point must not exceed 10, so 11 is undone. Only 1 decimal is kept, so 9.55, whose
			// length 4 is above the point index 1 plus 2, is undone.
			if (!s.toString().startsWith("0")) {
				if (s.length() == 2 && s.toString().indexOf(".") == -1) {
					Double doubles = Double.valueOf(s.toString().trim());
					if (doubles > 10) {
						ToastUtil.showLong("折扣不能大于10");
						valueEdit.setText(value);
						valueEdit.setSelection(valueEdit.getText().length());
					}

				} else if (s.length() > s.toString().indexOf(".") + 2
						&& s.toString().indexOf(".") > -1) {
					ToastUtil.showLong("折扣只能输入1位小数");
					valueEdit.setText(value);
					valueEdit.setSelection(valueEdit.getText().length());
				}
			} else {
				ToastUtil.showLong("折扣必须大于0");
				valueEdit.setText("");
			}
		} else if (isEmail) {
			// Email is capped at 50 characters by undoing the edit; the isWeixin branch below does
			// the same at 20.
			if (s.length() > 50) {
				ToastUtil.showLong("邮箱长度最长不能超过50个字符");
				valueEdit.setText(value);
				valueEdit.setSelection(valueEdit.getText().length());
			}
		} else if (isWeixin) {
			if (s.length() > 20) {
				ToastUtil.showLong("微信长度最长不能超过20个字符");
				valueEdit.setText(value);
				valueEdit.setSelection(valueEdit.getText().length());
			}
		}
	}

	@Override
	protected void initViews() {
		Intent intent = this.getIntent();
		// The caller must supply the title and values extras as non-null strings, since title is
		// trimmed here and value is compared with an empty string below.
		title = intent.getStringExtra("title").trim();
		inputType = intent.getIntExtra("n", 0);
		isPhone = intent.getBooleanExtra("isphone", false);
		isEmail = intent.getBooleanExtra("isemail", false);
		isSum = intent.getBooleanExtra("issum", false);
		isQq = intent.getBooleanExtra("isqq", false);
		isUrl = intent.getBooleanExtra("isurl", false);
		isSale = intent.getBooleanExtra("issale", false);
		isWeixin = intent.getBooleanExtra("isweixin", false);
		isCell = intent.getBooleanExtra("iscell", false);
		isTopic = intent.getBooleanExtra("istopic", false);

		maxLength = intent.getIntExtra("mx_z", -1);

		setTopTitle(title);
		addLeftIconAction(R.drawable.folder_back);
		value = intent.getStringExtra(VALUE_KEY);
		valueEdit = (EditText) findViewById(R.id.edValue);

		// The live checks in onTextChanged run only for these modes, the activity-name title and
		// input type 5, which are the cases that add the watcher.
		if (isSum || isQq || isSale || isPhone || isEmail || isWeixin
				|| isTopic) {
			valueEdit.addTextChangedListener(this);
		}

		// Prefills the field and places the cursor after the existing text.
		if (!value.equals("")) {
			valueEdit.setText(value);
			int length = value.length();
			valueEdit.setSelection(length);
		}
		if (title.equals(getString(R.string.activity_name))) {
			// 最大输入长度
			valueEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					20) });
			valueEdit.addTextChangedListener(this);
		}

		if (title.equals(getString(R.string.topic_add))) {
			// Topic mode gets a submit button; all other modes get a save button.
			addRightTextButton(getString(R.string.crm_chance_submit), new CrmEditTextConfirmListener(this));
		} else {
			addRightTextButton(getString(R.string.save), new CrmEditTextDoneListener(this));
		}

		// 输入类型可以是数字包含小数点
		DigitsKeyListener numberKeyListener = new DigitsKeyListener(false, true);

		// Key listeners set later replace earlier ones, so the web-site and email listener below
		// overrides the ones for input types 2, 3 and 5.
		if (inputType == 2) {
			valueEdit.setKeyListener(numberKeyListener);
		}

		// setFilters replaces the whole filter array, so a maxLength here replaces the
		// 20-character filter set for the activity-name title.
		if (maxLength != -1) {
			// 最大输入长度
			valueEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					maxLength) });
		}

		if (inputType == 3) {
			valueEdit.setKeyListener(new DigitsOnlyKeyListener(this));
		}

		if (inputType == 5) {
			valueEdit.addTextChangedListener(this);
			valueEdit.setKeyListener(new LimitedKeyListener(this));
		}

		if (title.equals(getString(R.string.customer_webside)) || isEmail) {
			valueEdit.setKeyListener(new UrlKeyListener(this));
		}

		if (inputType == 1) {
			valueEdit.setMinLines(3);
		}
		if (inputType == 4) {
			valueEdit.setTransformationMethod(PasswordTransformationMethod
					.getInstance());
		}

	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Records the text before each change so onTextChanged can restore it.
		value = s.toString();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_crm_oneedittext;
	}

	protected void submitTopic() {
		// User and company ids come from preferences and default to empty strings.
		String user_Id= (String) PreferenceUtil.get(this, "user_id", "");
		String mCompanyId=(String) PreferenceUtil.get(this, "company_id", "");
		String url = UrlBuilder.create().append("topic").append("save").toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("companyId", mCompanyId);
		params.addBodyParameter("userId", user_Id);
		// The hash-wrapped value from saveValue is sent as the title.
		params.addBodyParameter("title", value);
		params.addBodyParameter("lz", "Android");
		submitting = true;
		final ProgressDialog dialog = new ProgressDialog(this);
		// The progress dialog ignores outside touches; the same instance is passed to the request
		// callback.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(new EditTextCancelListener(this));
		dialog.setMessage(getString(R.string.Is_post));
		dialog.show();

		chatHelper.sendRequest(url, params, false, new TopicAddCallback(this, dialog));
	}

}
