/*
 * Shows a customer company form that either creates a new customer or shows and edits an existing
 * one, chosen by the cusComId extra (0 means create). Each row opens a text editor, dictionary
 * picker or contact picker under its own request code. onActivityResult writes the returned value
 * back into the matching view and, for status, rank and owner, into statusId, rankId and headId.
 * Status and level choices come from the local dictionary table, or from a dictionary request when
 * that table has nothing. saveCustomer posts the fields that readInputs last copied from the
 * views, together with the three ids.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDCustomerDetail;
import com.minoto.marketing.bean.receiver.SDDictionary;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.crm.SDCrmEditTextActivity;
import com.minoto.marketing.ui.crm.SDCrmFindViewBaseActivity;
import com.minoto.marketing.ui.crm.SDDictionaryActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.util.PreferenceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑客户信息
 */
public class SDCustomerAddActivity extends SDCrmFindViewBaseActivity implements View.OnClickListener {

	Button submitButton;

	private TextView shortNameView, companyNameView, addressView, websiteView, remarkView, statusView, rankView,
			ownerView;
	LinearLayout containerLayout;
	// 按钮
	private LinearLayout shortNameLayout, companyNameLayout, addressLayout, websiteLayout, remarkLayout, statusLayout,
			rankLayout, ownerLayout;

	// 客户简称、全称、网址、地址、备注
	private String address, website, remark;
	String companyName, shortName;
	/**
	 * One-element argument array reused by saveCustomer; its single slot is overwritten with the
	 * stored hx_name on each call.
	 */
	String[] userNameArgs = new String[1];
	private SDUserEntity ownerUser;
	/**
	 * Customer type from the type extra: 1 and 2 select the channel and direct level dictionaries,
	 * and any other value selects the public relation one. It is also sent as type when saving.
	 */
	private int type = 0;
	/**
	 * statusId and rankId start at 1 and 2 and are used until a dictionary default, a picker
	 * result or a loaded detail replaces them.
	 */
	int statusId = 1;
	/**
	 * Owner's user id, sent as headId; it stays 0 if the current user is not found locally and no
	 * owner is picked.
	 */
	private int headId;
	private int rankId = 2;
	/**
	 * 0 means a new customer; a positive id switches initViews to detail mode and makes
	 * saveCustomer send cusCompId.
	 */
	int customerCompanyId;
	/**
	 * refreshView reads every displayed value from this entity.
	 */
	SDCustomerCompanyEntity companyEntity = new SDCustomerCompanyEntity();
	DictionaryDao dictionaryDao;
	// 可用的下拉选单数据
	public List<SDDictionaryEntity> statusList = new ArrayList<SDDictionaryEntity>();
	public List<SDDictionaryEntity> levelList = new ArrayList<SDDictionaryEntity>();

	/**
	 * Users returned by the contact picker for request code 7; only the first entry is used.
	 */
	private List<SDUserEntity> selectedOwners = new ArrayList<SDUserEntity>();

	@Override
	protected void initViews() {
		super.initViews();
		Intent intent = getIntent();
		// Extras are read before loadDictionaries, which needs type to pick the level dictionary.
		type = intent.getIntExtra("type", 0);
		customerCompanyId = intent.getIntExtra("cusComId", 0);

		dictionaryDao = new DictionaryDao(this);

		// Layouts and value views must be bound before initFields and the defaults below write
		// into them.
		initLayouts();
		initValueViews();
		initFields();
		loadDictionaries();

		if (customerCompanyId == 0) {
			addLeftIconAction(R.drawable.folder_back);
			setTopTitle(getString(R.string.customer_add));
			// Create mode: the right button is wired to CustomerAddSaveClickListener.
			submitButton = addRightTextButton(getString(R.string.crm_createclue), new CustomerAddSaveClickListener(this));
			// 默认状态和等级
			if (statusList.size() > 0) {
				// Uses statusList as loadDictionaries left it; if the local table had no statuses
				// the list is still empty here and statusId keeps 1.
				statusView.setText(statusList.get(0).getdictName());
				statusId = Integer.parseInt(statusList.get(0).getdictValue());
			}
			// The default level is the second entry, so with fewer than two entries rankId keeps
			// 2; e.g. levels [A, B, C] show B and take B's dictValue parsed as an int.
			if (levelList.size() > 1) {
				rankView.setText(levelList.get(1).getdictName());
				rankId = Integer.parseInt(levelList.get(1).getdictValue());
			}
		} else {
			addLeftIconAction(R.drawable.folder_back);
			setTopTitle(getString(R.string.customer_details));
			// Edit mode: fetch the detail with the stored user_id; CustomerEditLoadCallback
			// receives the response.
			loadDetail();

			submitButton = addRightTextButton(getString(R.string.save), new CustomerAddSubmitClickListener(this));

		}
	}

	/**
	 * Status and level lists are resolved independently: a non-empty local result replaces the
	 * field list, otherwise a dictionary list request goes out with the stored company_id and its
	 * callback receives the result.
	 */
	private void loadDictionaries() {
		List<SDDictionaryEntity> statuses = dictionaryDao.findByCode("crm_customer_status");
		if (statuses != null && statuses.size() > 0) {
			statusList = statuses;
		} else {
			// 请求下拉数据
			String requestUrl = UrlBuilder.create().append("dictionary").append("list").toString();
			RequestParams params = new RequestParams();
			params.addBodyParameter("companyId", (String) PreferenceUtil.get(this, "company_id", ""));

			chatHelper.send(requestUrl, params, false, new CustomerStatusDictCallback(this, SDDictionary.class));
		}


		List<SDDictionaryEntity> levels;
		// type 1 gives channel levels, 2 gives direct levels, anything else (including the default
		// 0) gives public relation levels.
		if (type == 1) {
			levels = dictionaryDao.findByCode("crm_channel_customer_level");
		} else if (type == 2) {
			levels = dictionaryDao.findByCode("crm_direct_customer_level");
		} else {
			levels = dictionaryDao.findByCode("crm_publicRelationCustomer_level");
		}

		if (levels != null && levels.size() > 0) {
			levelList = levels;
		} else {
			// 请求下拉数据
			String requestUrl = UrlBuilder.create().append("dictionary").append("list").toString();
			RequestParams params = new RequestParams();
			params.addBodyParameter("companyId", (String) PreferenceUtil.get(this, "company_id", ""));
			chatHelper.send(requestUrl, params, false, new CustomerLevelDictCallback(this, SDDictionary.class));
		}
	}

	private void loadDetail() {

		// The customer id is appended as the last path segment after cusCompany and detail.
		String requestUrl = UrlBuilder.create().append("cusCompany").append("detail").append(String.valueOf(customerCompanyId))
				.toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", (String) PreferenceUtil.get(this, "user_id", ""));

		chatHelper.send(requestUrl, params, true, new CustomerEditLoadCallback(this, SDCustomerDetail.class));

	}

	/** 顶部加载条，加载失败时隐藏 */
	View loadingView;

	private void initLayouts() {
		// loadingView aliases the base class progressBar.
		loadingView = progressBar;
		shortNameLayout = this.findLinearLayout(R.id.layShrotName);
		companyNameLayout = this.findLinearLayout(R.id.layCompanyName);
		addressLayout = this.findLinearLayout(R.id.layAddress);
		websiteLayout = this.findLinearLayout(R.id.layWebside);
		remarkLayout = this.findLinearLayout(R.id.layRemark);
		statusLayout = this.findLinearLayout(R.id.layState);
		rankLayout = this.findLinearLayout(R.id.layRank);
		ownerLayout = this.findLinearLayout(R.id.layowner);

		containerLayout = this.findLinearLayout(R.id.ll_container);

		// All eight rows route taps to onClick, which maps each row id to a request code.
		shortNameLayout.setOnClickListener(this);
		companyNameLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		websiteLayout.setOnClickListener(this);
		remarkLayout.setOnClickListener(this);
		statusLayout.setOnClickListener(this);
		rankLayout.setOnClickListener(this);
		ownerLayout.setOnClickListener(this);
	}

	private void initValueViews() {
		// Each row is an included layout; its value TextView is found by the shared tvValue id
		// inside the given row id.
		shortNameView = findTextView(R.id.inShrotName, R.id.tvValue);
		companyNameView = findTextView(R.id.inCompanyName, R.id.tvValue);
		addressView = findTextView(R.id.inAddress, R.id.tvValue);
		websiteView = findTextView(R.id.inWebside, R.id.tvValue);
		remarkView = findTextView(R.id.inRemark, R.id.tvValue);
		statusView = findTextView(R.id.inState, R.id.tvValue);
		rankView = findTextView(R.id.inRank, R.id.tvValue);
		ownerView = findTextView(R.id.inowner, R.id.tvValue);
	}

	private void initFields() {
		
		// Defaults the owner to the logged-in user from the local user table.
		ownerUser = userDao.findUser(PreferenceUtil.get(this, "user_id", "").toString());

		// Short name and company name labels get the required marker appended.
		this.setTextOf(R.id.inShrotName, R.id.tvName,
				getString(R.string.customer_shrotname) + getString(R.string.crm_cluerequired));

		this.setTextOf(R.id.inCompanyName, R.id.tvName,
				getString(R.string.customer_name) + getString(R.string.crm_cluerequired));

		this.setTextOf(R.id.inAddress, R.id.tvName, getString(R.string.customer_address));

		this.setTextOf(R.id.inWebside, R.id.tvName, getString(R.string.customer_webside));

		this.setTextOf(R.id.inRemark, R.id.tvName, getString(R.string.customer_remark));

		this.setTextOf(R.id.inState, R.id.tvName, getString(R.string.customer_state));

		this.setTextOf(R.id.inRank, R.id.tvName, getString(R.string.customer_rank));

		// 负责人
		this.setTextOf(R.id.inowner, R.id.tvName, getString(R.string.backplan_head));


		// headId is set only when the user is found; otherwise it keeps its prior value and the
		// owner row shows empty.
		if (ownerUser != null) {
			headId = ownerUser.getUserId();
			this.setTextOf(R.id.inowner, R.id.tvValue, ownerUser.getRealName());
		} else {
			this.setTextOf(R.id.inowner, R.id.tvValue, "");
		}

	}

	/**
	 * Must run before saveCustomer, which sends these fields rather than reading the views.
	 */
	final void readInputs() {
		
		shortName = shortNameView.getText().toString();
		companyName = companyNameView.getText().toString();
		address = addressView.getText().toString();
		website = websiteView.getText().toString();
		remark = remarkView.getText().toString();
	}

	final void saveCustomer() {
		LocationHelper.init(getApplication());
		SDUserDao userDao = new SDUserDao(this);
		String hxName = (String) PreferenceUtil.get(this, "hx_name", "");
		// findByHxNames is called with this one-element array. get(0) is read only when a local
		// user matches the stored hx_name.
		userNameArgs[0] = hxName;
		List<?> hxUsers = userDao.findUsersByHxAccounts(userNameArgs);
		if (hxUsers != null && !hxUsers.isEmpty()) {
			((SDUserEntity) hxUsers.get(0)).getUserId();
		}

		String requestUrl = UrlBuilder.create().append("cusCompany").append("saveOrEdit").toString();
		RequestParams params = new RequestParams();
		// saveOrEdit serves both modes: cusCompId is added only for a positive id, so create
		// requests omit it.
		if (customerCompanyId > 0) {
			params.addBodyParameter("cusCompId", String.valueOf(customerCompanyId));
		}
		params.addBodyParameter("userId", (String) PreferenceUtil.get(this, "user_id", ""));
		// state, rank and headId come from the ids kept in step by the defaults, pickers and
		// refreshView, not from the displayed text.
		params.addBodyParameter("state", String.valueOf(statusId));
		params.addBodyParameter("rank", String.valueOf(rankId));
		params.addBodyParameter("compName", companyName);
		params.addBodyParameter("compShrotName", shortName);
		params.addBodyParameter("address", address);
		params.addBodyParameter("webside", website);
		params.addBodyParameter("remark", remark);
		params.addBodyParameter("type", String.valueOf(type));
		params.addBodyParameter("headId", String.valueOf(headId));

		chatHelper.send(requestUrl, params, true, new CustomerAddSubmitCallback(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_crm_customer_add;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results leave every field unchanged; request codes 0 to 7 match those started
		// in onClick.
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case 0:
				shortNameView.setText(data.getStringExtra("value"));

				break;

			case 1:
				companyNameView.setText(data.getStringExtra("value"));

				break;

			case 2:

				addressView.setText(data.getStringExtra("value"));
				break;

			case 3:
				websiteView.setText(data.getStringExtra("value"));

				break;

			case 4:
				remarkView.setText(data.getStringExtra("value"));
				break;

			case 5:
				statusView.setText(data.getStringExtra("value"));
				// Keeps the previous id if the picker returns no id extra.
				statusId = data.getIntExtra("id", statusId);
				break;

			case 6:
				rankView.setText(data.getStringExtra("value"));
				rankId = data.getIntExtra("id", rankId);
				break;
			case 7:
				// The picker was started with selected_one, so the first entry becomes the owner.
				selectedOwners =  (List<SDUserEntity>) data.getSerializableExtra("selected_data");
				headId = selectedOwners.get(0).getUserId();
				ownerView.setText(selectedOwners.get(0).getRealName());
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {

		Intent intent = new Intent();
		Bundle bundle = new Bundle();

		switch (view.getId()) {
		case R.id.layowner:
			// Request code 7: contact picker in single-choice mode.
			intent.putExtra("selected_one", true);
			intent.setClass(this, SDSelectContactActivity.class);
			startActivityForResult(intent, 7);
			break;


		case R.id.layShrotName:
			intent.putExtra("title", getString(R.string.customer_shrotname));
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, shortNameView.getText().toString().trim());
			// Each text row passes title, current trimmed text and its own mx_z value (30, 50, 80,
			// 80, 500); address, website and remark also set n to 1.
			intent.putExtra("mx_z", 30);
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, 0);
			break;


		case R.id.layCompanyName:
			intent.putExtra("title", getString(R.string.customer_name));
			intent.putExtra("mx_z", 50);
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, companyNameView.getText().toString().trim());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, 1);
			break;


		case R.id.layAddress:
			intent.putExtra("title", getString(R.string.customer_address));
			intent.putExtra("mx_z", 80);
			intent.putExtra("n", 1);
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, addressView.getText().toString().trim());
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, 2);
			break;

		case R.id.layWebside:
			intent.putExtra("mx_z", 80);
			intent.putExtra("title", getString(R.string.customer_webside));
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, websiteView.getText().toString().trim());
			intent.putExtra("n", 1);
			// Only the website row sets isurl.
			intent.putExtra("isurl", true);
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, 3);
			break;

		case R.id.layRemark:
			intent.putExtra("mx_z", 500);
			intent.putExtra("title", getString(R.string.customer_remark));
			intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, remarkView.getText().toString().trim());
			intent.putExtra("n", 1);
			intent.setClass(this, SDCrmEditTextActivity.class);
			startActivityForResult(intent, 4);
			break;

		case R.id.layState:
			intent.putExtra(SDDictionaryActivity.EXTRA_TITLE, getString(R.string.customer_state));
			intent.putExtra(SDDictionaryActivity.EXTRA_VALUE, statusView.getText().toString());
			// Dictionary pickers receive the current id and the whole list; an empty list is
			// passed as it is.
			bundle.putInt("id", statusId);
			bundle.putSerializable("dictionary", (Serializable) statusList);
			intent.putExtras(bundle);
			intent.setClass(this, SDDictionaryActivity.class);
			startActivityForResult(intent, 5);
			break;

		case R.id.layRank:
			intent.putExtra(SDDictionaryActivity.EXTRA_TITLE, getString(R.string.customer_rank));
			intent.putExtra(SDDictionaryActivity.EXTRA_VALUE, rankView.getText().toString());
			// 客户等级
			bundle.putInt("id", rankId);
			bundle.putSerializable("dictionary", (Serializable) levelList);
			intent.putExtras(bundle);
			intent.setClass(this, SDDictionaryActivity.class);
			startActivityForResult(intent, 6);
			break;

		default:
			break;
		}
	}

	/**
	 * Copies companyEntity into the form and into statusId, rankId and headId, so a later save
	 * sends the loaded values unless the user changes them.
	 */
	final void refreshView() {
		// 把获得的数据显示在界面中
		shortNameView.setText(companyEntity.getcompShrotName());
		companyNameView.setText(companyEntity.getcompName());
		addressView.setText(companyEntity.getaddress());
		websiteView.setText(companyEntity.getwebside());
		remarkView.setText(companyEntity.getremark());
		statusView.setText(companyEntity.getstatename());
		statusId = companyEntity.getstatus();
		rankView.setText(companyEntity.getrankname());
		rankId = companyEntity.getrank();
		headId = companyEntity.getHeadId();
		// The owner name is looked up locally; an owner not found locally shows as empty.
		ownerUser = userDao.findUser(String.valueOf(headId));

		if (ownerUser != null) {
			this.setTextOf(R.id.inowner, com.minoto.marketing.R.id.tvValue, ownerUser.getRealName());
		} else {
			this.setTextOf(R.id.inowner, com.minoto.marketing.R.id.tvValue, "");
		}
		// Editing is allowed only for the owner: when headId equals the logged-in userId the
		// rightLayout is shown and all rows are clickable, otherwise it is hidden and the rows are
		// locked.
		if (headId == Integer.parseInt(userId)) {
			this.rightLayout.setVisibility(View.VISIBLE);
			shortNameLayout.setClickable(true);
			companyNameLayout.setClickable(true);
			addressLayout.setClickable(true);
			websiteLayout.setClickable(true);
			remarkLayout.setClickable(true);
			statusLayout.setClickable(true);
			rankLayout.setClickable(true);
			ownerLayout.setClickable(true);
		} else {
			this.rightLayout.setVisibility(View.GONE);
			shortNameLayout.setClickable(false);
			companyNameLayout.setClickable(false);
			addressLayout.setClickable(false);
			websiteLayout.setClickable(false);
			remarkLayout.setClickable(false);
			statusLayout.setClickable(false);
			rankLayout.setClickable(false);
			ownerLayout.setClickable(false);
		}

	}
}
