/*
 * Shows a form for a CRM marketing activity that either creates a new record or shows an existing
 * one, optionally lets the user edit it, and then posts it to the server. initViews binds each
 * row's label and value views, loads the activity-type dictionary and picks the mode from the
 * incoming market id. Tapping a row opens an editor activity with its own request code, or the
 * date popup. onActivityResult or onDateSelected then writes the returned value back into that
 * row's TextView. Until validateInput copies them into string fields through readInputs, those
 * TextViews are the only place the entered values live; saveMarketing then sends the fields as
 * body parameters.
 */
package com.minoto.marketing.ui.crm.market;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.dao.SDMarketEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDDictionary;
import com.minoto.marketing.bean.receiver.SDMarket;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.crm.SDCrmEditTextActivity;
import com.minoto.marketing.ui.crm.SDDictionaryActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.ui.workcircle.SendInputActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ProgressUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.dialog.DatePickerPopup;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen activity that is also the click listener for every field row and the callback for its
 * date popup.
 */
@SuppressLint("SimpleDateFormat")
public class SDCrmMarketingAddActivity extends BaseActivity implements
		DatePickerCallback {

	private LinearLayout containerLayout;
	private LinearLayout nameLayout;
	private LinearLayout startDateLayout;
	private LinearLayout endDateLayout;
	private LinearLayout addressLayout;
	private LinearLayout expectedCostLayout;
	private LinearLayout actualCostLayout;
	private LinearLayout expectedIncomeLayout;
	private LinearLayout actualIncomeLayout;
	private LinearLayout planLayout;
	private LinearLayout implementDescriptionLayout;
	private LinearLayout summaryLayout;
	private LinearLayout resultLayout;
	private LinearLayout activityTypeLayout;
	private LinearLayout descriptionLayout;

    private LinearLayout createrLayout;

	private DatePickerPopup dateTimeDialog;

	private TextView nameView;
	private TextView startDateView;
	private TextView endDateView;
	private TextView addressView;
	private TextView expectedCostView;
	private TextView actualCostView;
	private TextView expectedIncomeView;
	private TextView actualIncomeView;
	private TextView planView;
	private TextView implementDescriptionView;
	private TextView summaryView;
	private TextView resultView;
	private TextView activityTypeView;
	private TextView descriptionView;

    private TextView createrView;

	private String nameText;
	private String startDateText;
	private String endDateText;
	private String addressText;
	private String expectedCostText;
	private String actualCostText;
	private String expectedIncomeText;
	private String actualIncomeText;
	private String planText;
	private String implementDescriptionText;
	private String summaryText;
	private String resultText;
	private String descriptionText;

	/**
	 * Target of the date popup: 1 means start date, 2 means end date, 0 means none. onClick sets
	 * it before the popup opens, and onDateSelected reads it.
	 */
	private int selectedDateField = 0;

	LinearLayout contentLayout;
	/**
	 * Intent extra key for the market id. A missing extra reads as 0, which selects create mode.
	 */
	public static String marketIdKey = "marketid";
	int marketId = 0;
	/**
	 * Dictionary value of the chosen activity type, sent as "type". It stays 0 when no dictionary
	 * entry was available and the picker never returned one.
	 */
	private int activityTypeId = 0;
	/**
	 * Value of the first dictionary entry. The type picker's result falls back to it when it
	 * carries no "id" extra.
	 */
	private int defaultActivityTypeId = 0;
    /**
     * Stays 0 until a contact is picked through request code 14. saveMarketing uses it only when
     * it is greater than 0.
     */
    private int userId = 0;
	/**
	 * Status passed in by the caller. fillDetail compares it to decide whether planning fields may
	 * still change.
	 */
	String status;

	DictionaryDao marketingDao;
	SDMarketEntity marketEntity;
	Button saveButton;
	/**
	 * Entries for code crm_campaign_type. The first entry is the default type for a new record,
	 * and the whole list is handed to the type picker.
	 */
	List<SDDictionaryEntity> dictionaryList = new ArrayList<SDDictionaryEntity>();
	List<SDMarketEntity> marketList = new ArrayList<SDMarketEntity>();
	public SDDictionaryEntity dictEntity = new SDDictionaryEntity();

    private List<SDUserEntity> selectedUsers = new ArrayList<>();
	/**
	 * Gates editing in fillDetail. While it is false, the detail view has no clickable rows and no
	 * save button.
	 */
	boolean editable = false;

	@Override
	protected int getLayoutId() {
		return R.layout.sd_crm_marketingactivity_add;
	}

	@Override
	protected void initViews() {
		marketId = getIntent().getIntExtra(marketIdKey, 0);
		status = getIntent().getStringExtra("status");
		addLeftIconAction(R.drawable.folder_back);
		// The DAO must exist before loadDictionary and fillDetail, which both query it.
		marketingDao = new DictionaryDao(SDCrmMarketingAddActivity.this);
		containerLayout = (LinearLayout) findViewById(R.id.ll_container);
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		// Created once with this activity as its callback, so every date pick lands in
		// onDateSelected.
		dateTimeDialog = new DatePickerPopup(this, this);

		nameLayout = findLayout(R.id.layName);
		startDateLayout = findLayout(R.id.laySDate);
		endDateLayout = findLayout(R.id.layEDate);
		addressLayout = findLayout(R.id.layAddress);
		expectedCostLayout = findLayout(R.id.layExpectedCost);
		actualCostLayout = findLayout(R.id.layActualCost);
		expectedIncomeLayout = findLayout(R.id.layExpectedIncome);
		actualIncomeLayout = findLayout(R.id.layActualIncome);
		planLayout = findLayout(R.id.layPlan);
		implementDescriptionLayout = findLayout(R.id.layImplementDescription);
		summaryLayout = findLayout(R.id.laySummary);
		resultLayout = findLayout(R.id.layResult);
		activityTypeLayout = findLayout(R.id.layActivityType);
		descriptionLayout = findLayout(R.id.layDescription);

        createrLayout = findLayout(R.id.layCreater);

		// Each field row is an included layout whose children reuse the ids tvName and tvValue, so
		// lookups are scoped to the row container first. The required marker is appended to
		// exactly the four fields that validateInput checks.
		setFieldText(R.id.inName, R.id.tvName,
				getString(R.string.activity_name)
						+ getString(R.string.crm_cluerequired));
        setFieldText(R.id.inCreater, R.id.tvName, getString(R.string.backplan_head));
		setFieldText(R.id.inSDate, R.id.tvName,
				getString(R.string.activity_sdate)
						+ getString(R.string.crm_cluerequired));
		setFieldText(R.id.inEDate, R.id.tvName,
				getString(R.string.activity_edate)
						+ getString(R.string.crm_cluerequired));
		setFieldText(R.id.inAddress, R.id.tvName,
				getString(R.string.activity_address)
						+ getString(R.string.crm_cluerequired));
		setFieldText(R.id.inExpectedCost, R.id.tvName,
				getString(R.string.activity_expectedcost));
		setFieldText(R.id.inActualCost, R.id.tvName,
				getString(R.string.activity_actualcost));
		setFieldText(R.id.inExpectedIncome, R.id.tvName,
				getString(R.string.activity_expectedincome));
		setFieldText(R.id.inActualIncome, R.id.tvName,
				getString(R.string.activity_actualincome));
		setFieldText(R.id.inPlan, R.id.tvName, getString(R.string.activity_plan));
		setFieldText(R.id.inImplementDescription, R.id.tvName,
				getString(R.string.activity_implementdescription));
		setFieldText(R.id.inSummary, R.id.tvName,
				getString(R.string.activity_summary));
		setFieldText(R.id.inResult, R.id.tvName,
                getString(R.string.activity_result));
		setFieldText(R.id.inActivityType, R.id.tvName,
				getString(R.string.activity_type));
		setFieldText(R.id.inDescription, R.id.tvName,
				getString(R.string.activity_description));

		nameView = findTextView(R.id.inName, R.id.tvValue);
        createrView = findTextView(R.id.inCreater, R.id.tvValue);
		startDateView = findTextView(R.id.inSDate, R.id.tvValue);
		endDateView = findTextView(R.id.inEDate, R.id.tvValue);
		addressView = findTextView(R.id.inAddress, R.id.tvValue);
		expectedCostView = findTextView(R.id.inExpectedCost, R.id.tvValue);
		actualCostView = findTextView(R.id.inActualCost, R.id.tvValue);
		expectedIncomeView = findTextView(R.id.inExpectedIncome, R.id.tvValue);
		actualIncomeView = findTextView(R.id.inActualIncome, R.id.tvValue);
		planView = findTextView(R.id.inPlan, R.id.tvValue);
		implementDescriptionView = findTextView(R.id.inImplementDescription,
				R.id.tvValue);
		summaryView = findTextView(R.id.inSummary, R.id.tvValue);
		resultView = findTextView(R.id.inResult, R.id.tvValue);
		activityTypeView = findTextView(R.id.inActivityType, R.id.tvValue);
		descriptionView = findTextView(R.id.inDescription, R.id.tvValue);
        ImageView ivCreater = (ImageView) findViewById(R.id.inCreater).findViewById(R.id.ivRightGo);

		// Runs before the mode branch because the new-record defaults below read dictionaryList
		// right away. At that point the list holds only what the local lookup returned.
		loadDictionary();

		// marketId 0 means a new activity is created, otherwise an existing one is shown
		if (marketId == 0) {
			setTopTitle(getString(R.string.activity_add));
			saveButton = addRightTextButton(getString(R.string.crm_createclue),
					new CreateClickListener(this));
			// Example: if the first entry has value "3", both ids become 3, and a type pick
			// without an "id" extra falls back to 3. Integer.parseInt throws NumberFormatException
			// on a non-numeric value.
			if (dictionaryList.size() > 0) {
				activityTypeView.setText(dictionaryList.get(0).getdictName());
				activityTypeId = Integer.parseInt(dictionaryList.get(0)
						.getdictValue());
				defaultActivityTypeId = Integer.parseInt(dictionaryList.get(0)
						.getdictValue());
			}

            // Shows the signed-in user as creator. userId stays 0, so saveMarketing sends the
            // stored user_id unless another contact is picked.
            SDUserEntity user = userDao.findUser((String) PreferenceUtil.get(this, "user_id", ""));
            createrView.setText(user.getRealName());

			// In create mode every row, including name and creator, opens its editor.
			nameLayout.setOnClickListener(this);
			startDateLayout.setOnClickListener(this);
			endDateLayout.setOnClickListener(this);
			addressLayout.setOnClickListener(this);
			expectedCostLayout.setOnClickListener(this);
			actualCostLayout.setOnClickListener(this);
			expectedIncomeLayout.setOnClickListener(this);
			actualIncomeLayout.setOnClickListener(this);
			planLayout.setOnClickListener(this);
			implementDescriptionLayout.setOnClickListener(this);
			summaryLayout.setOnClickListener(this);
			resultLayout.setOnClickListener(this);
			activityTypeLayout.setOnClickListener(this);
			descriptionLayout.setOnClickListener(this);
            createrLayout.setOnClickListener(this);

		} else {
			setTopTitle(getString(R.string.activity_detail));
			// In detail mode no row gets a listener here; only fillDetail attaches them, and only
			// when editable is true.
			loadMarketDetail();
		}
	}

	/**
	 * Dismissing the popup changes no text. selectedDateField keeps its value until the next
	 * date-row tap overwrites it.
	 */
	@Override
	public void onCancel() {

	}

	/**
	 * Request codes match onClick: 0 name, 3 address, 4 to 7 the four amounts, 8 plan, 9
	 * implementation description, 10 summary, 11 result, 12 type, 13 description, 14 creator. Only
	 * RESULT_OK is handled, so a cancelled editor leaves the row unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0:
				String name = data.getStringExtra("value");
				nameView.setText(name);
				break;
			case 3:
				String sourceText = data.getStringExtra("value");
				addressView.setText(sourceText);
				break;
			case 4:
				// The numeric input screen returns its text under "result", while the text editors
				// use "value".
				String telexpectedcost = data.getStringExtra("result");
				expectedCostView.setText(telexpectedcost);
				break;
			case 5:
				String telactualcost = data.getStringExtra("result");
				actualCostView.setText(telactualcost);
				break;
			case 6:
				String expectedincome = data.getStringExtra("result");
				expectedIncomeView.setText(expectedincome);
				break;
			case 7:
				String actualincome = data.getStringExtra("result");
				actualIncomeView.setText(actualincome);
				break;
			case 8:
				String plantext = data.getStringExtra("value");
				planView.setText(plantext);
				break;
			case 9:
				String implementdcp = data.getStringExtra("value");
				implementDescriptionView.setText(implementdcp);
				break;
			case 10:
				String summaryvalue = data.getStringExtra("value");
				summaryView.setText(summaryvalue);
				break;
			case 11:
				String resultvalue = data.getStringExtra("value");
				resultView.setText(resultvalue);
				break;
			case 12:
				String activitytypestr = data.getStringExtra("value");
				activityTypeView.setText(activitytypestr);
				// If the picker returns the name but no "id", the type falls back to the first
				// dictionary entry's value rather than keeping the previous choice.
				activityTypeId = data.getIntExtra("id", defaultActivityTypeId);
				break;
			case 13:
				String descrip = data.getStringExtra("value");
				descriptionView.setText(descrip);
				break;
            case 14:
                // Single selection is requested through "selected_one", so only the first entry is
                // read. Its id then overrides the creator sent by saveMarketing.
                selectedUsers = (List<SDUserEntity>) data
                        .getSerializableExtra("selected_data");
                userId = selectedUsers.get(0).getUserId();
                createrView.setText(selectedUsers.get(0).getRealName());
                break;
			}
		}
	}

	/**
	 * Each row builds an intent carrying the row's current text, so the editor opens pre-filled.
	 * It starts the editor with the request code that onActivityResult maps back to the same row.
	 * Some rows also add the extras "mx_z" and "n" with per-row values, for example "mx_z" 50 for
	 * name and address, 1000 for description and 200 for result.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.layName:
			intent.putExtra("title", getString(R.string.activity_name));
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, nameView.getText()
					.toString().trim());
			intent.putExtra("mx_z", 50);
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, 0);
			break;
		case R.id.layAddress:
			intent.putExtra("title", getString(R.string.activity_address));
			intent.putExtra("mx_z", 50);
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, addressView.getText()
					.toString().trim());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, 3);
			break;
		case R.id.layDescription:
			intent.putExtra("title", getString(R.string.activity_description));
			intent.putExtra("n", 1);
			intent.putExtra("mx_z", 1000);
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, descriptionView.getText()
					.toString().trim());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, 13);
			break;
        case R.id.layCreater:
            intent.putExtra("selected_one", true);
            intent.setClass(this, SDSelectContactActivity.class);
            startActivityForResult(intent, 14);
            break;
		case R.id.laySDate:
			// The target is recorded before the popup shows, because onDateSelected has no other
			// way to know which row to fill.
			selectedDateField = 1;
			// Anchored to the bottom of the container with a vertical offset equal to minus the
			// popup's height.
			dateTimeDialog.showAtLocation(containerLayout, Gravity.BOTTOM, 0,
					-dateTimeDialog.getHeight());
			break;
		case R.id.layEDate:
			selectedDateField = 2;
			dateTimeDialog.showAtLocation(containerLayout, Gravity.BOTTOM, 0,
					-dateTimeDialog.getHeight());
			break;
		case R.id.layExpectedCost:
			// All four amount rows use the same numeric input screen with type "number" and the
			// same title. They differ only in the pre-filled text and the request code.
			intent.setClass(this, SendInputActivity.class);
			intent.putExtra(SendInputActivity.EXTRA_CONTENT, expectedCostView.getText()
					.toString());
			intent.putExtra(SendInputActivity.EXTRA_TYPE, "number");
			intent.putExtra("title", ResourceUtil.getString(this,
					R.string.money_total));
			startActivityForResult(intent, 4);
			break;
		case R.id.layActualCost:
			intent.setClass(this, SendInputActivity.class);
			intent.putExtra(SendInputActivity.EXTRA_CONTENT, actualCostView.getText()
					.toString());
			intent.putExtra(SendInputActivity.EXTRA_TYPE, "number");
			intent.putExtra("title", ResourceUtil.getString(this,
					R.string.money_total));
			startActivityForResult(intent, 5);
			break;
		case R.id.layExpectedIncome:
			intent.setClass(this, SendInputActivity.class);
			intent.putExtra(SendInputActivity.EXTRA_CONTENT, expectedIncomeView.getText()
					.toString());
			intent.putExtra(SendInputActivity.EXTRA_TYPE, "number");
			intent.putExtra("title", ResourceUtil.getString(this,
					R.string.money_total));
			startActivityForResult(intent, 6);
			break;
		case R.id.layActualIncome:
			intent.setClass(this, SendInputActivity.class);
			intent.putExtra(SendInputActivity.EXTRA_CONTENT, actualIncomeView.getText()
					.toString());
			intent.putExtra(SendInputActivity.EXTRA_TYPE, "number");
			intent.putExtra("title", ResourceUtil.getString(this,
					R.string.money_total));
			startActivityForResult(intent, 7);
			break;
		case R.id.layPlan:
			intent.putExtra("title", getString(R.string.activity_plan));
			intent.putExtra("n", 1);
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, planView.getText()
					.toString().trim());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, 8);
			break;
		case R.id.layImplementDescription:
			intent.putExtra("title",
					getString(R.string.activity_implementdescription));
			intent.putExtra("n", 1);
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, implementDescriptionView
					.getText().toString().trim());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, 9);
			break;
		case R.id.laySummary:
			intent.putExtra("title", getString(R.string.activity_summary));
			intent.putExtra("n", 1);
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, summaryView.getText()
					.toString().trim());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, 10);
			break;
		case R.id.layResult:
			intent.putExtra("title", getString(R.string.activity_result));
			intent.putExtra("n", 1);
			intent.putExtra("mx_z", 200);
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, resultView.getText()
					.toString().trim());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, 11);
			break;
		case R.id.layActivityType:
			// The picker receives the title, the current type name, a dictionary code, the current
			// id and the list already loaded, cast to Serializable for the bundle.
			bundle.putString(SDDictionaryActivity.EXTRA_TITLE,
					getString(R.string.activity_type));
			bundle.putString(SDDictionaryActivity.EXTRA_VALUE, activityTypeView.getText()
					.toString());
			bundle.putString(SDDictionaryActivity.EXTRA_DICT_CODE, "crm_contract_type");
			bundle.putInt("id", activityTypeId);
			bundle.putSerializable("dictionary", (Serializable) dictionaryList);
			intent.putExtras(bundle);
			intent.setClass(this, SDDictionaryActivity.class);
			startActivityForResult(intent, 12);
			break;
		}
	}

	/**
	 * Reads the local dictionary first. Only when that returns null or nothing is a
	 * dictionary/list request posted with the company id, and DictionaryLoadCallback gets its
	 * response. New-record defaults in initViews come only from the local result.
	 */
	private void loadDictionary() {
		dictionaryList = marketingDao.findByCode("crm_campaign_type");
		if (dictionaryList == null || dictionaryList.size() <= 0) {
			String url = UrlBuilder.create().append("dictionary")
					.append("list").toString();
			RequestParams params = new RequestParams();
			params.addBodyParameter("companyId", ((String) PreferenceUtil.get(this,
					"company_id", "")));

			chatHelper.post(url, params, false,
					new DictionaryLoadCallback(SDCrmMarketingAddActivity.this, SDDictionary.class));
		}
	}

	/**
	 * Builds the path marketing/detail/<marketId>, with no body parameters, and hands the response
	 * to MarketDetailCallback.
	 */
	private void loadMarketDetail() {
		String url = UrlBuilder.create().append("marketing")
				.append("detail").append(String.valueOf(marketId)).toString();
		chatHelper.post(url, null, true,
				new MarketDetailCallback(SDCrmMarketingAddActivity.this, SDMarket.class));
	}

	/**
	 * Copies marketEntity into every row, so marketEntity must be set before this runs. The
	 * creator lookup uses the record's create id as a string.
	 */
	final void fillDetail() {
		SDUserEntity user = userDao.findUser(String.valueOf(marketEntity.getcreateId()));
		createrView.setText(user.getRealName());
		nameView.setText(marketEntity.getmarketName());
		startDateView.setText(marketEntity.getstartTime());
		endDateView.setText(marketEntity.getendTime());
		addressView.setText(marketEntity.getlocation());
		// Numeric amounts are shown in their String.valueOf form, so the displayed text is
		// whatever that conversion produces for the stored type.
		expectedCostView.setText(String.valueOf(marketEntity.getpreCost()));
		actualCostView.setText(String.valueOf(marketEntity.getrealCost()));
		expectedIncomeView.setText(String
				.valueOf(marketEntity.getpreProfit()));
		actualIncomeView.setText(String.valueOf(marketEntity.getrealProfit()));
		planView.setText(marketEntity.getplan());
		implementDescriptionView.setText(marketEntity.getexeDiscription());
		summaryView.setText(marketEntity.getconclusion());
		resultView.setText(marketEntity.geteffect());
		// The type is stored as a value, and its display name is looked up locally by value
		// together with the crm_campaign_type code.
		dictEntity = marketingDao.findByValueAndCode(
				String.valueOf(marketEntity.gettype()), "crm_campaign_type");
		activityTypeView.setText(dictEntity.getdictName());
		descriptionView.setText(marketEntity.getdiscription());

		// When editable, the planning rows (dates, address, expected amounts, plan, creator) open
		// only while status equals the given text. The rows after this block open whenever
		// editable is true. The name row gets no listener in detail mode.
		if (editable) {
			// planning fields can only be changed while the activity has not been executed
			if (status.equals("未执行")) {
				startDateLayout.setOnClickListener(this);
				endDateLayout.setOnClickListener(this);
				addressLayout.setOnClickListener(this);
                expectedCostLayout.setOnClickListener(this);
                expectedIncomeLayout.setOnClickListener(this);
				planLayout.setOnClickListener(this);
                addressLayout.setOnClickListener(this);
                createrLayout.setOnClickListener(this);
			}
			actualCostLayout.setOnClickListener(this);
			actualIncomeLayout.setOnClickListener(this);

			implementDescriptionLayout.setOnClickListener(this);
			summaryLayout.setOnClickListener(this);
			resultLayout.setOnClickListener(this);
			activityTypeLayout.setOnClickListener(this);
			descriptionLayout.setOnClickListener(this);

			// In detail mode the save button exists only when editable. In create mode saveButton
			// comes from the create branch of initViews.
			saveButton = addRightTextButton(getString(R.string.save),
					new SaveClickListener(this));
		}
	}

	/**
	 * Checks the required fields in the order name, start date, end date, address, and toasts only
	 * the first empty one. For example, with the name filled and the start date empty, only the
	 * start-date message appears and the later fields are not checked.
	 */
	final void validateInput() {
		if (TextUtils.isEmpty(nameView.getText())) {
			ToastUtil.showShort(getString(R.string.activity_name)
					+ getString(R.string.notnull));
		} else if (TextUtils.isEmpty(startDateView.getText())) {
			ToastUtil.showShort(getString(R.string.activity_sdate)
					+ getString(R.string.notnull));
		} else if (TextUtils.isEmpty(endDateView.getText())) {
			ToastUtil.showShort(getString(R.string.activity_edate)
					+ getString(R.string.notnull));
		} else if (TextUtils.isEmpty(addressView.getText())) {
			ToastUtil.showShort(getString(R.string.activity_address)
					+ getString(R.string.notnull));
		} else {
			// Must run before parsing, because parsing reads the string fields that readInputs
			// fills.
			readInputs();

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			Date sDate = null;
			Date eDate = null;
			try {
				sDate = sdf.parse(startDateText);
				eDate = sdf.parse(endDateText);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Start must be strictly earlier than end, so equal timestamps are rejected too. Both
			// texts were built by onDateSelected in the "yyyy-MM-dd HH:mm:ss" shape parsed here.
			if (sDate.getTime() >= eDate.getTime()) {
				ToastUtil.showShort(getString(R.string.sdatelessthanedate));
			} else {
				// The button is disabled before the request so repeated taps cannot send duplicate
				// saves while it is pending.
				saveButton.setEnabled(false);
				saveMarketing();
			}
		}
	}

	/**
	 * Takes a snapshot of every row's text. Optional rows that were never edited yield empty
	 * strings and are sent that way.
	 */
	private void readInputs() {
		nameText = nameView.getText().toString();
		startDateText = startDateView.getText().toString();
		endDateText = endDateView.getText().toString();
		addressText = addressView.getText().toString();
		expectedCostText = expectedCostView.getText().toString();
		actualCostText = actualCostView.getText().toString();
		expectedIncomeText = expectedIncomeView.getText().toString();
		actualIncomeText = actualIncomeView.getText().toString();
		planText = planView.getText().toString();
		implementDescriptionText = implementDescriptionView.getText().toString();
		summaryText = summaryView.getText().toString();
		resultText = resultView.getText().toString();
		descriptionText = descriptionView.getText().toString();
	}

	private void saveMarketing() {
		// The progress indicator is shown before the request is posted.
		ProgressUtil.show(getApplication());

		// Defaults to the signed-in user's stored id. If a contact with id 42 was picked, userId
		// is 42 and createId becomes "42".
		String createId = (String) PreferenceUtil.get(this, "user_id", "");
        if(userId > 0) {
            createId = userId + "";
        }
		String companyId = (String) PreferenceUtil.get(this, "company_id", "");

		String url = UrlBuilder.create().append("marketing")
				.append("save").toString();

		RequestParams params = new RequestParams();
		// marketId is sent only for an existing record, so create requests omit it entirely.
		if (marketId != 0)
			params.addBodyParameter("marketId", String.valueOf(marketId));
		params.addBodyParameter("createId", createId);
		params.addBodyParameter("companyId", companyId);
		params.addBodyParameter("marketName", nameText);
		params.addBodyParameter("location", addressText);
		params.addBodyParameter("startTime", startDateText);
		params.addBodyParameter("endTime", endDateText);
		params.addBodyParameter("preProfit", expectedIncomeText);
		params.addBodyParameter("realProfit", actualIncomeText);
		params.addBodyParameter("preCost", expectedCostText);
		params.addBodyParameter("realCost", actualCostText);
		params.addBodyParameter("plan", planText);
		params.addBodyParameter("exeDiscription", implementDescriptionText);
		params.addBodyParameter("conclusion", summaryText);
		params.addBodyParameter("effect", resultText);
		// Sends the dictionary value, not the display name, for example "3" rather than the type's
		// label.
		params.addBodyParameter("type", String.valueOf(activityTypeId));
		params.addBodyParameter("discription", descriptionText);

		chatHelper.post(url, params, true,
				new SaveResultCallback(SDCrmMarketingAddActivity.this));
	}

	protected LinearLayout findLayout(int layoutId) {
		return (LinearLayout) findViewById(layoutId);
	}

	/**
	 * Looks up the row container first, so the shared child id resolves inside that row instead of
	 * to the first match on the screen.
	 */
	protected TextView findTextView(int layoutId, int textViewId) {
		View layout = findViewById(layoutId);

		return (TextView) layout.findViewById(textViewId);
	}

	/**
	 * Uses the same scoped lookup as findTextView to set a row's label text.
	 */
	protected void setFieldText(int layoutId, int textViewId, String text) {
		View layout = findViewById(layoutId);
		TextView textView = (TextView) layout.findViewById(textViewId);

		textView.setText(text);
	}

	/**
	 * Called by the DatePickerPopup created with this activity as its listener.
	 */
	@Override
	public void onDateSelected(int year, int monthOfYear, int dayOfMonth,
			String time) {
		// Month and day are zero-padded to two digits. For month 7, day 5 and time 09:30, the text
		// ends in -07-05 09:30:00, the shape validateInput parses with yyyy-MM-dd HH:mm:ss.
		String monthStr = "";
		if (monthOfYear < 10) {
			monthStr = "0" + monthOfYear;
		} else {
			monthStr = String.valueOf(monthOfYear);
		}

		String dayStr = "";
		if (dayOfMonth < 10) {
			dayStr = "0" + dayOfMonth;
		} else {
			dayStr = String.valueOf(dayOfMonth);
		}

		// When selectedDateField is 0 no row is written, so a pick is dropped unless a date row
		// opened the popup.
		if (selectedDateField == 1) {
			startDateView.setText(year + "-" + monthStr + "-" + dayStr + " "
					+ time + ":00");
		} else if (selectedDateField == 2) {
			endDateView.setText(year + "-" + monthStr + "-" + dayStr + " "
					+ time + ":00");
		}
	}

}
