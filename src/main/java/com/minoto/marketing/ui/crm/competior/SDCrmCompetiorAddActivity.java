/*
 * Drives a form screen that creates a competitor record or edits an existing one, depending on
 * whether the launching intent carries a positive competitionId. initViews loads the scale and
 * competitiveness dictionaries, binds the rows and value views, and either loads the stored record
 * (edit) or preselects the first dictionary entries (add). Each tapped row opens
 * SDCrmEditTextActivity or SDDictionaryActivity for a result, and onActivityResult writes the
 * returned text, plus the numeric code for the two dictionary rows, back into the matching view.
 * Saving copies the view texts into the string fields with readFields; submit then posts those
 * fields with the two codes and the stored company and user ids.
 */
package com.minoto.marketing.ui.crm.competior;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDCompetiorEntity;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.receiver.SDCompetiorDetail;
import com.minoto.marketing.bean.receiver.SDDictionary;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SDCrmEditTextActivity;
import com.minoto.marketing.ui.crm.SDCrmFindViewBaseActivity;
import com.minoto.marketing.ui.crm.SDDictionaryActivity;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.util.PreferenceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every row's value lives in its TextView until readFields copies it out, so the views, not the
 * string fields, hold the current form state while the screen is open.
 */
public class SDCrmCompetiorAddActivity extends SDCrmFindViewBaseActivity {
	/**
	 * Intent extra key read in initViews; when the extra is absent the default of 0 puts the
	 * screen in add mode.
	 */
	public static String COMPETITION_ID_EXTRA = "competitionId";

	private LinearLayout layName;
	private LinearLayout layManager;
	private LinearLayout layPhone;
	private LinearLayout layCompanySize;
	private LinearLayout layType;
	private LinearLayout layAdvantage;
	private LinearLayout layDisadvantage;
	private LinearLayout layStrategy;
	private LinearLayout layAnalysis;
	private LinearLayout layMarketAnalysis;
	private LinearLayout layContactInfo;
	private LinearLayout layDescription;

	TextView nameView;
	TextView managerView;
	TextView phoneView;
	private TextView companySizeView;
	private TextView typeView;
	private TextView advantageView;
	private TextView disadvantageView;
	private TextView strategyView;
	private TextView analysisView;
	private TextView marketAnalysisView;
	private TextView contactInfoView;
	private TextView descriptionView;

	/**
	 * Snapshot of the view texts taken by readFields; these stay null until readFields runs, and
	 * submit sends whatever they hold at that moment.
	 */
	private String name;
	private String manager;
	private String phone;
	private String advantage;
	private String disadvantage;
	private String strategy;
	private String saleAnalysis;
	private String marketAnalysis;
	private String contact;
	private String remark;

	/**
	 * Positive means edit mode: it selects the title and save listener, adds competitionId to the
	 * submit body and is appended to the detail URL; 0 means add mode.
	 */
	long competitionId = 0;
	// 规模值
	private int scaleValue = 0;
	// 竞争力
	private int competitivenessValue = 0;

	Button saveButton;

	/**
	 * Set to true by submit just before the request is sent; nothing in this class clears it.
	 */
	boolean submitting;
	/**
	 * Each request code is passed to startActivityForResult in onClick and matched again in
	 * onActivityResult, so the values must stay distinct; a collision would write one row's result
	 * into another row's view.
	 */
	private final static int REQUEST_NAME = 0;
	private final static int REQUEST_COMPANY_SIZE = 1;
	private final static int REQUEST_TYPE = 2;
	private final static int REQUEST_ADVANTAGE = 3;
	private final static int REQUEST_DISADVANTAGE = 4;
	private final static int REQUEST_STRATEGY = 5;
	private final static int REQUEST_ANALYSIS = 6;
	private final static int REQUEST_MARKET_ANALYSIS = 7;
	private final static int REQUEST_CONTACT_INFO = 8;
	private final static int REQUEST_DESCRIPTION = 9;
	private final static int REQUEST_MANAGER = 10;
	private final static int REQUEST_PHONE = 11;

	/**
	 * Created in initViews before loadDictionaries, which reads both dictionary lists from it.
	 */
	DictionaryDao dictionaryDao;
	// 规模字典集合
	List<SDDictionaryEntity> scaleDictionaries = new ArrayList<SDDictionaryEntity>();
	// 竞争力字段集合
	List<SDDictionaryEntity> competitivenessDictionaries = new ArrayList<SDDictionaryEntity>();
	LinearLayout layContainer;

	@Override
	protected void initViews() {
		super.initViews();
		// The default of 0 also covers a missing extra, so any launch without an id opens in add
		// mode.
		competitionId = getIntent().getLongExtra(COMPETITION_ID_EXTRA, 0);
		dictionaryDao = new DictionaryDao(this);

		addLeftIconAction(R.drawable.folder_back);

		// Order matters: the dictionary lists must exist before the add-mode defaults below read
		// them, and bindViews must run before those defaults and before any detail data is written
		// into the views.
		loadDictionaries();
		setFieldHints();
		bindLayouts();
		bindViews();

		// Edit mode loads the stored record from the server; add mode fills the two dictionary
		// rows with defaults instead.
		if (competitionId > 0) {
			setTopTitle(getString(R.string.competior_edit));
			loadDetail();
			// Edit mode labels the button "save"; add mode uses the create label and a different
			// listener, and both listeners are constructed with this activity.
			saveButton = addRightTextButton(getString(R.string.save), new CompetiorNameCheckListener(this));
		} else {
			setTopTitle(getString(R.string.competior_add));
			saveButton = addRightTextButton(getString(R.string.crm_createclue), new CompetiorFormCheckListener(this));
			// Only the locally cached lists are checked here; if a list was empty and is being
			// fetched from the server, no default is applied by this block.
			if (scaleDictionaries.size()>0){
				companySizeView.setText(scaleDictionaries.get(0).getdictName());
				// dictValue must be a decimal integer string, otherwise Integer.parseInt throws
				// NumberFormatException and initViews fails.
				scaleValue = Integer.parseInt(scaleDictionaries.get(0).getdictValue());
			}
			if (competitivenessDictionaries.size()>0){
				typeView.setText(competitivenessDictionaries.get(0).getdictName());
				competitivenessValue = Integer.parseInt(competitivenessDictionaries.get(0).getdictValue());
			}
			// The name row gets a click listener only in add mode, so an existing competitor's
			// name cannot be changed from this screen; every other row is clickable in both modes.
			layName.setOnClickListener(this);
		}

		layManager.setOnClickListener(this);
		layPhone.setOnClickListener(this);
		layCompanySize.setOnClickListener(this);
		layType.setOnClickListener(this);
		layAdvantage.setOnClickListener(this);
		layDisadvantage.setOnClickListener(this);
		layStrategy.setOnClickListener(this);
		layAnalysis.setOnClickListener(this);
		layMarketAnalysis.setOnClickListener(this);
		layContactInfo.setOnClickListener(this);
		layDescription.setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_crm_competitor_add;
	}

	/**
	 * Copies a loaded record into the views, turning the stored numeric scale and competitiveness
	 * codes back into dictionary names.
	 */
	void fillFields(SDCompetiorEntity competior) {
		nameView.setText(competior.getname());
		// Each entry whose parsed value equals the stored code sets both the code and the display
		// name. For example, with entries "1", "2" and "3" and a stored scale of 2, index 1
		// matches and its name is shown. The loop does not break, so if two entries share a value
		// the later one wins; if none match, scaleValue and the text stay unchanged.
		for (int i = 0; i < scaleDictionaries.size(); i++) {
			if (competior.getscale() == Integer.parseInt(scaleDictionaries.get(i).getdictValue())) {
				scaleValue = Integer.parseInt(scaleDictionaries.get(i).getdictValue());
				companySizeView.setText(scaleDictionaries.get(i).getdictName());
			}
		}

		// The competitiveness codes are matched the same way, against the crm_rival_type list.
		for (int i = 0; i < competitivenessDictionaries.size(); i++) {
			if (competior.getcompetitiveness() == Integer.parseInt(competitivenessDictionaries.get(i).getdictValue())) {
				competitivenessValue = Integer.parseInt(competitivenessDictionaries.get(i).getdictValue());
				typeView.setText(competitivenessDictionaries.get(i).getdictName());
			}
		}

		managerView.setText(competior.getmanager());
		phoneView.setText(competior.getmobile());
		advantageView.setText(competior.getadvantage());
		disadvantageView.setText(competior.getdisadvantage());
		strategyView.setText(competior.getstrategy());
		analysisView.setText(competior.getsaleAnalysis());
		marketAnalysisView.setText(competior.getmarketAnalysis());
		contactInfoView.setText(competior.getcontact());
		descriptionView.setText(competior.getremark());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as a back press in the editor, leave every field as
		// it was.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_NAME:
				nameView.setText(data.getStringExtra("value"));
				break;
			case REQUEST_COMPANY_SIZE:
				companySizeView.setText(data.getStringExtra("value"));
				// The current code is passed as the default, so a picker result that carries no
				// "id" extra changes only the displayed name and keeps the previous code.
				scaleValue = data.getIntExtra("id", scaleValue);
				break;
			case REQUEST_TYPE:
				typeView.setText(data.getStringExtra("value"));
				// The competitiveness row keeps its code in the same way as the scale row above.
				competitivenessValue = data.getIntExtra("id", competitivenessValue);
				break;
			case REQUEST_ADVANTAGE:
				advantageView.setText(data.getStringExtra("value"));
				break;
			case REQUEST_DISADVANTAGE:
				disadvantageView.setText(data.getStringExtra("value"));
				break;

			case REQUEST_STRATEGY:
				strategyView.setText(data.getStringExtra("value"));
				break;

			case REQUEST_ANALYSIS:
				analysisView.setText(data.getStringExtra("value"));
				break;

			case REQUEST_MARKET_ANALYSIS:
				marketAnalysisView.setText(data.getStringExtra("value"));
				break;

			case REQUEST_CONTACT_INFO:
				contactInfoView.setText(data.getStringExtra("value"));
				break;

			case REQUEST_DESCRIPTION:
				descriptionView.setText(data.getStringExtra("value"));
				break;

			case REQUEST_MANAGER:
				managerView.setText(data.getStringExtra("value"));
				break;

			case REQUEST_PHONE:
				phoneView.setText(data.getStringExtra("value"));
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// A fresh Intent and Bundle are built on every click; only the two dictionary rows put
		// their extras through the bundle, and the text rows put them on the intent directly.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.layName:// 名称
			intent.putExtra("title", getString(R.string.activity_name));
			// Each text row passes its current text as the editor's starting value, so the editor
			// opens with what is already shown.
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, nameView.getText().toString());
			intent.putExtra("mx_z", 50);
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, REQUEST_NAME);
			break;
		case R.id.layContactInfo:// 联系方式
			intent.putExtra("title", getString(R.string.competior_contactinfo));
			intent.putExtra("n", 1);
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, contactInfoView.getText().toString());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, REQUEST_CONTACT_INFO);
			break;
		case R.id.layManager:// 经理人
			intent.putExtra("title", getString(R.string.activity_manager));
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, managerView.getText().toString());
			intent.setClass(this, SDCrmEditTextActivity.class);
			intent.putExtra("mx_z", 20);
			startActivityForResult(intent, REQUEST_MANAGER);

			break;
		case R.id.layPhone:// 电话
			intent.putExtra("title", getString(R.string.activity_phone));
			intent.putExtra("mx_z", 20);
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, phoneView.getText().toString());
			intent.putExtra("n", 3);
			intent.putExtra("isphone", true);
			intent.putExtra("iscell", true);
			intent.putExtra("mx_z", 12);
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, REQUEST_PHONE);
			break;
		// The picker receives the dictionary code, the current code under "id" and the cached list
		// under "dictionary", so it can mark the current choice.
		case R.id.layCompanySize:// 规模
			bundle.putString(SDDictionaryActivity.EXTRA_TITLE, getString(R.string.competior_companysize));
			bundle.putString(SDDictionaryActivity.EXTRA_VALUE, companySizeView.getText().toString());
			bundle.putString(SDDictionaryActivity.EXTRA_DICT_CODE, "crm_rival_scale");
			bundle.putInt("id", scaleValue);
			// 规模字典
			bundle.putSerializable("dictionary", (Serializable) scaleDictionaries);
			intent.putExtras(bundle);
			intent.setClass(this, SDDictionaryActivity.class);
			startActivityForResult(intent, REQUEST_COMPANY_SIZE);
			break;
		case R.id.layType:// 竞争力
			bundle.putString(SDDictionaryActivity.EXTRA_TITLE, getString(R.string.competior_type));
			bundle.putString(SDDictionaryActivity.EXTRA_VALUE, typeView.getText().toString());
			bundle.putString(SDDictionaryActivity.EXTRA_DICT_CODE, "crm_rival_type");
			bundle.putInt("id", competitivenessValue);
			// 竞争力字段
			bundle.putSerializable("dictionary", (Serializable) competitivenessDictionaries);
			intent.putExtras(bundle);
			intent.setClass(this, SDDictionaryActivity.class);
			startActivityForResult(intent, REQUEST_TYPE);
			break;
		case R.id.layAdvantage:// 优势
			intent.putExtra("title", getString(R.string.competior_advantage));
			intent.putExtra("n", 1);
			intent.putExtra("mx_z", 200);
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, advantageView.getText().toString());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, REQUEST_ADVANTAGE);
			break;
		case R.id.layDisadvantage:// 弱势
			intent.putExtra("title", getString(R.string.competior_disadvantage));
			intent.putExtra("n", 1);
			intent.putExtra("mx_z", 200);
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, disadvantageView.getText().toString());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, REQUEST_DISADVANTAGE);
			break;
		case R.id.layStrategy:// 竞争策略
			intent.putExtra("title", getString(R.string.competior_strategy));
			intent.putExtra("n", 1);
			intent.putExtra("mx_z", 200);
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, strategyView.getText().toString());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, REQUEST_STRATEGY);
			break;
		case R.id.layAnalysis:// 营销分析
			intent.putExtra("title", getString(R.string.competior_analysis));
			intent.putExtra("n", 1);
			intent.putExtra("mx_z", 200);
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, analysisView.getText().toString());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, REQUEST_ANALYSIS);
			break;
		case R.id.layMarketAnalysis:// 市场分析
			intent.putExtra("title", getString(R.string.competior_marketanalysis));
			intent.putExtra("n", 1);
			intent.putExtra("mx_z", 200);
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, marketAnalysisView.getText().toString());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, REQUEST_MARKET_ANALYSIS);
			break;
		case R.id.layDescription:// 其他
			intent.putExtra("title", getString(R.string.competior_description));
			intent.putExtra("n", 1);
			intent.putExtra("mx_z", 200);
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, descriptionView.getText().toString());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, REQUEST_DESCRIPTION);
			break;
		}
	}

	private void loadDetail() {
		// The record id is appended as the last path segment, and the current user id goes in the
		// request body.
		String url = UrlBuilder.create().append("competition").append("show").append(String.valueOf(competitionId)).toString();
		RequestParams params = new RequestParams();
		String userId = (String) PreferenceUtil.get(this, "user_id", "");
		params.addBodyParameter("uid", userId);

		// The detail response is handled by CompetiorDetailCallback, which is constructed with
		// this activity and the SDCompetiorDetail class.
		chatHelper.request(url, params, true, new CompetiorDetailCallback(this, SDCompetiorDetail.class));
	}

	final void submit() {
		// LocationHelper.startLocation is called with the application context before the request
		// is built.
		LocationHelper.startLocation(getApplication());

		// The same saveOrEdit endpoint is used for both modes; the modes differ only by the
		// presence of competitionId in the body.
		String url = UrlBuilder.create().append("competition").append("saveOrEdit").toString();
		RequestParams params = new RequestParams();

		String companyId = (String) PreferenceUtil.get(this, "company_id", "");
		String userId = (String) PreferenceUtil.get(this, "user_id", "");

		// In add mode the body carries no competitionId at all, rather than a zero id.
		if (competitionId > 0) {
			params.addBodyParameter("competitionId", String.valueOf(competitionId));
		}
		// These values come from the last readFields call; readFields must run before submit, or
		// null strings are added to the body.
		params.addBodyParameter("name", name);
		// The two dictionary rows send numeric codes rather than their display names, so a default
		// of 0 is sent if no entry was ever selected.
		params.addBodyParameter("scale", String.valueOf(scaleValue));
		params.addBodyParameter("manager", manager);
		params.addBodyParameter("mobile", phone);
		params.addBodyParameter("competitiveness", String.valueOf(competitivenessValue));
		params.addBodyParameter("companyId", companyId);
		params.addBodyParameter("uid", userId);
		params.addBodyParameter("advantage", advantage);
		params.addBodyParameter("disadvantage", disadvantage);
		params.addBodyParameter("strategy", strategy);
		params.addBodyParameter("saleAnalysis", saleAnalysis);
		params.addBodyParameter("marketAnalysis", marketAnalysis);
		params.addBodyParameter("contact", contact);
		params.addBodyParameter("remark", remark);

		// The flag is set before the dialog is shown and the request is sent.
		submitting = true;

		// Touches outside the dialog do not cancel it, but a cancel, for example from the back
		// key, is handled by DismissCancelListener.
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnCancelListener(new DismissCancelListener(this));
		dialog.setMessage(getString(R.string.Is_post));
		dialog.show();

		// The dialog is passed to SaveResponseCallback along with this activity, so that callback
		// receives it together with the save response.
		chatHelper.request(url, params, false, new SaveResponseCallback(this, dialog));
	}

	private void loadDictionaries() {
		// The locally cached lists are read first; the server is asked only for a list that came
		// back empty.
		scaleDictionaries = dictionaryDao.findByCode("crm_rival_scale");
		competitivenessDictionaries = dictionaryDao.findByCode("crm_rival_type");

		String url = UrlBuilder.create().append("dictionary").append("list").toString();
		String companyId = (String) PreferenceUtil.get(this, "company_id", "");
		RequestParams param = new RequestParams();
		param.addBodyParameter("companyId", companyId);
		// When both lists are empty, two separate requests go to the same dictionary/list
		// endpoint, each with its own params object and its own callback class.
		if (scaleDictionaries.size() <= 0) {
			chatHelper.request(url, param, false, new RivalScaleDictCallback(this, SDDictionary.class));
		}
		if (competitivenessDictionaries.size() <= 0) {
			// The URL and params are rebuilt for the second request instead of reusing the ones
			// passed to the first.
			url = UrlBuilder.create().append("dictionary").append("list").toString();
			param = new RequestParams();
			param.addBodyParameter("companyId", companyId);
			chatHelper.request(url, param, false, new DictionaryLoadCallback(this, SDDictionary.class));
		}
	}

	/**
	 * Takes a snapshot of the view texts into fields for submit. The description view is read into
	 * remark.
	 */
	final void readFields() {
		name = nameView.getText().toString();
		manager = managerView.getText().toString();
		phone = phoneView.getText().toString();
		advantage = advantageView.getText().toString();
		disadvantage = disadvantageView.getText().toString();
		strategy = strategyView.getText().toString();
		saleAnalysis = analysisView.getText().toString();
		marketAnalysis = marketAnalysisView.getText().toString();
		contact = contactInfoView.getText().toString();
		remark = descriptionView.getText().toString();
	}

	private void bindViews() {
		// Each field row has the same internal structure, so the shared tvValue id is looked up
		// inside each row's include id to reach that row's value view.
		nameView = findTextView(R.id.inName, R.id.tvValue);
		managerView = findTextView(R.id.inManager, R.id.tvValue);
		phoneView = findTextView(R.id.inPhone, R.id.tvValue);
		companySizeView = findTextView(R.id.inCompanySize, R.id.tvValue);
		typeView = findTextView(R.id.inType, R.id.tvValue);
		advantageView = findTextView(R.id.inAdvantage, R.id.tvValue);
		disadvantageView = findTextView(R.id.inDisadvantage, R.id.tvValue);
		strategyView = findTextView(R.id.inStrategy, R.id.tvValue);
		analysisView = findTextView(R.id.inAnalysis, R.id.tvValue);
		marketAnalysisView = findTextView(R.id.inMarketAnalysis, R.id.tvValue);
		contactInfoView = findTextView(R.id.inContactInfo, R.id.tvValue);
		descriptionView = findTextView(R.id.inDescription, R.id.tvValue);
	}

	private void setFieldHints() {
		// The first three labels (name, manager and phone) get the crm_cluerequired string
		// appended; the other nine show the plain field name.
		setTextOf(R.id.inName, R.id.tvName, getString(R.string.activity_name) + getString(R.string.crm_cluerequired));
		setTextOf(R.id.inManager, R.id.tvName, getString(R.string.activity_manager) + getString(R.string.crm_cluerequired));
		setTextOf(R.id.inPhone, R.id.tvName, getString(R.string.activity_phone) + getString(R.string.crm_cluerequired));
		setTextOf(R.id.inCompanySize, R.id.tvName, getString(R.string.competior_companysize));
		setTextOf(R.id.inType, R.id.tvName, getString(R.string.competior_type));
		setTextOf(R.id.inAdvantage, R.id.tvName, getString(R.string.competior_advantage));
		setTextOf(R.id.inDisadvantage, R.id.tvName, getString(R.string.competior_disadvantage));
		setTextOf(R.id.inStrategy, R.id.tvName, getString(R.string.competior_strategy));
		setTextOf(R.id.inAnalysis, R.id.tvName, getString(R.string.competior_analysis));
		setTextOf(R.id.inMarketAnalysis, R.id.tvName, getString(R.string.competior_marketanalysis));
		setTextOf(R.id.inContactInfo, R.id.tvName, getString(R.string.competior_contactinfo));
		setTextOf(R.id.inDescription, R.id.tvName, getString(R.string.competior_description));
	}

	private void bindLayouts() {
		// Binds the clickable row containers, whose ids are the ones onClick switches on.
		layName = findLinearLayout(R.id.layName);
		layManager = findLinearLayout(R.id.layManager);
		layPhone = findLinearLayout(R.id.layPhone);
		layCompanySize = findLinearLayout(R.id.layCompanySize);
		layType = findLinearLayout(R.id.layType);
		layAdvantage = findLinearLayout(R.id.layAdvantage);
		layDisadvantage = findLinearLayout(R.id.layDisadvantage);
		layStrategy = findLinearLayout(R.id.layStrategy);
		layAnalysis = findLinearLayout(R.id.layAnalysis);
		layMarketAnalysis = findLinearLayout(R.id.layMarketAnalysis);
		layContactInfo = findLinearLayout(R.id.layContactInfo);
		layDescription = findLinearLayout(R.id.layDescription);
		layContainer = findLinearLayout(R.id.ll_container);
	}
}
