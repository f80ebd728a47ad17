/*
 * Form screen for creating a sales chance, which is submitted to the chance/saveOrEdit endpoint.
 * initData builds the title bar and then calls setupViews, which finds the fields, binds click
 * listeners and preloads the current user and the sale-stage dictionary. Tapping the customer,
 * sale-stage or follow-up fields opens picker screens with request codes 3, 2 and 1, and
 * add-customer uses code 4; onActivityResult copies each picked result into the fields and into
 * level, headId, cusCompanyId and selectedCustomers. Submitting goes through SubmitClickListener:
 * validateInput builds chanceBean, then onCancel posts it and SubmitCallback handles the reply.
 */
package com.minoto.marketing.ui.crm.chance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.ChanceBean;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.ui.base.BaseNewsActivity;
import com.minoto.marketing.ui.crm.SDDictionaryActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.TextAndEditView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChanceActivity extends BaseNewsActivity {
	private TextAndEditView chanceTitleView;
	private TextAndEditView customerNameView;
	private TextAndEditView contactView;
	private TextAndEditView salePhaseView;
	// 跟单人
	private TextAndEditView followPeopleView;

	/** 销售阶段 */
	private List<SDDictionaryEntity> saleStages = new ArrayList<SDDictionaryEntity>();

	/**
	 * Sale-stage id returned by the dictionary picker (request code 2). It stays 0 until a stage
	 * is picked, and it is sent to the server plus one.
	 */
	private int level;
	/** 跟进人ID */
	private long headId = -1;

	/**
	 * Id of the chosen customer company, set by request code 3 or 4 and sent as cusCompanyId.
	 */
	private long cusCompanyId;

	/**
	 * Last customer selection, passed back to the customer list as "selecteddata" so the list can
	 * show what is already chosen.
	 */
	private ArrayList<SDCustomerCompanyEntity> selectedCustomers;

	// 备注
	private TextAndEditView instructionsView;
	/**
	 * Built only by validateInput, so onCancel must run after a successful validateInput or it
	 * would read null.
	 */
	private ChanceBean chanceBean;
	private DictionaryDao dictionaryDao;

	/**
	 * Binds the fields declared above, then wires listeners and loads defaults. The lookups must
	 * run first because bindListeners and loadData use these fields.
	 */
	private void setupViews() {
		chanceTitleView = (TextAndEditView) findViewById(R.id.tad_chance_title);
		customerNameView = (TextAndEditView) findViewById(R.id.tad_customer_name);
		contactView = (TextAndEditView) findViewById(R.id.tad_contact);
		// 销售阶段
		salePhaseView = (TextAndEditView) findViewById(R.id.tad_sale_phase);
		// 跟单人
		followPeopleView = (TextAndEditView) findViewById(R.id.tad_follow_people);
		// 备注
		instructionsView = (TextAndEditView) findViewById(R.id.tad_instructions);
		bindListeners();
		loadData();
	}

	/**
	 * The activity itself handles field clicks in onClick, switching on view id.
	 */
	private void bindListeners() {
		salePhaseView.setOnClickListener(this);
		followPeopleView.setOnClickListener(this);
		customerNameView.setOnClickListener(this);
		// The add button inside the customer field opens the new-customer screen directly, as an
		// alternative to picking from the list.
		customerNameView.setAddCustomerLinstener(new AddCustomerClickListener(this));
	}

	/**
	 * Defaults the follow-up person to the logged-in user and loads sale stages for the picker.
	 */
	private void loadData() {
		SDUserEntity userEntity = userDao.findUser(userId);
		// 这里是跟进人
		followPeopleView.setEnabled(false);
		// 销售阶段
		salePhaseView.setEnabled(false);
		// userId must be a numeric string, because Long.parseLong throws NumberFormatException
		// otherwise. This makes headId positive, so validateInput's headId check passes by
		// default.
		headId = Long.parseLong(userId);
		// The current user must be present in the local user table, since its real name is read
		// without a null check.
		followPeopleView.setValue(userEntity.getRealName());
		// Same dictionary code as ChanceDetilsActivity, so a stage index means the same thing on
		// both screens.
		saleStages.addAll(dictionaryDao.findByCode("crm_opportunities_sale_stage"));
	}

	/** 提交 */
	final void onCancel() {
		// Despite its name, this method submits the chance. It copies chanceBean into form pairs
		// and posts them with SubmitCallback, which messages the copied users and approver and
		// then finishes the screen.
		SDLogUtil.debug(chanceBean.toString());

		String url = UrlBuilder.create().append("chance").append("saveOrEdit").toString();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("name", chanceBean.getName()));
		pairs.add(new BasicNameValuePair("cusName", chanceBean.getCusName()));
		pairs.add(new BasicNameValuePair("departmentId", String.valueOf(chanceBean.getDepartmentId())));
		pairs.add(new BasicNameValuePair("contact", chanceBean.getContact()));
		// The stored level is sent one higher. ChanceDetailCallback subtracts one when it indexes
		// saleStages, so a stored level of 2 is sent as 3 and shown from saleStages index 2.
		pairs.add(new BasicNameValuePair("level", String.valueOf(chanceBean.getLevel()+1)));
		pairs.add(new BasicNameValuePair("description", chanceBean.getDescription()));
		pairs.add(new BasicNameValuePair("userId", chanceBean.getUserId()));
		pairs.add(new BasicNameValuePair("companyId", chanceBean.getCompanyId()));
		pairs.add(new BasicNameValuePair("headId", String.valueOf(chanceBean.getHeadId())));
		pairs.add(new BasicNameValuePair("cusCompanyId", String.valueOf(chanceBean.getCusCompanyId())));
		// approveUserId is left out entirely when no approver is set, meaning zero or negative.
		if (chanceBean.getApproveUserId() > 0) {
			pairs.add(new BasicNameValuePair("approveUserId", String.valueOf(chanceBean.getApproveUserId())));
		}
		// cc carries copyIds as is; SubmitCallback parses the same string after success.
		pairs.add(new BasicNameValuePair("cc", chanceBean.getCcStr()));
		
		RequestParams params = new RequestParams();
		params.addBodyParameter(pairs);

		chatHelper.sendRequest(url, params, true, new SubmitCallback(this));
	}

	/** 检查数据合法性 */
	final boolean validateInput() {
		// Every visible field must be non-empty and a positive follow-up id must be set. On
		// failure chanceBean is left unchanged and false is returned.
		if (TextUtils.isEmpty(chanceTitleView.getContent()) || TextUtils.isEmpty(customerNameView.getContent())
				|| TextUtils.isEmpty(contactView.getContent()) || TextUtils.isEmpty(salePhaseView.getContent())
				|| TextUtils.isEmpty(followPeopleView.getContent()) || TextUtils.isEmpty(instructionsView.getContent())
				|| headId <= 0) {
			return false;
		}
		// A fresh bean is made on each successful validation, so a second submit sends the current
		// field values.
		chanceBean = new ChanceBean();
		chanceBean.setName(chanceTitleView.getContent());
		chanceBean.setCusName(customerNameView.getContent());
		chanceBean.setLevel(level);
		chanceBean.setHeadId(headId);
		chanceBean.setDescription(instructionsView.getContent());
		chanceBean.setContact(contactView.getContent());
		// approverId, copyIds, userId, companyId and departmentId are not declared here; they come
		// from BaseNewsActivity's state.
		chanceBean.setApproveUserId(approverId);
		chanceBean.setCusCompanyId(cusCompanyId);
		chanceBean.setCcStr(copyIds);
		chanceBean.setUserId(userId);
		chanceBean.setCompanyId(companyId);
		chanceBean.setDepartmentId(departmentId);
		return true;
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.chance_activity_layout;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers return something other than RESULT_OK and leave every field unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				// The contact picker is opened with selected_one, so only the first user is used.
				// An empty or missing list keeps the previous follow-up person.
				List<SDUserEntity> users = (List<SDUserEntity>) data.getSerializableExtra("selected_data");
				if (users != null && users.size() > 0) {
					headId = users.get(0).getUserId();
					followPeopleView.setValue(users.get(0).getRealName());
				}
				break;
			case 2:
				// A missing "id" extra resets level to 0.
				level = data.getIntExtra("id", 0);
				salePhaseView.setValue(data.getStringExtra("value"));
				break;
			case 3:
				// Only the first selected company is used, but the whole list is kept for the next
				// visit to the picker.
				selectedCustomers = (ArrayList<SDCustomerCompanyEntity>) data.getSerializableExtra("SelectedData");
				if (selectedCustomers != null && selectedCustomers.size() > 0) {
					cusCompanyId = selectedCustomers.get(0).getcusCompId();
					customerNameView.setValue(selectedCustomers.get(0).getcompName());
				}
				break;
			case 4:
				SDCustomerCompanyEntity customerEntity = (SDCustomerCompanyEntity) data
						.getSerializableExtra("detail");
				if (customerEntity != null) {
					cusCompanyId = customerEntity.getcusCompId();
					customerNameView.setValue(customerEntity.getcompName());
					// A newly added customer replaces any earlier selection with a one-item list,
					// so the picker later shows it as selected.
					selectedCustomers = new ArrayList<SDCustomerCompanyEntity>();
					selectedCustomers.add(customerEntity);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The base class handles its own views first; ids not matched below fall to default and do
		// nothing.
		super.onClick(v);
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.tad_customer_name:
			intent.putExtra(SDCustomerListAllActivity.fromWhereKey, 3);
			intent.setClass(this, SDCustomerListAllActivity.class);
			// The extra is omitted on the first visit, when nothing has been picked yet.
			if (selectedCustomers != null)
				intent.putExtra("selecteddata", selectedCustomers);
			startActivityForResult(intent, 3);
			break;
		case R.id.tad_sale_phase:
			intent.putExtra(SDDictionaryActivity.EXTRA_TITLE, getString(R.string.crm_chance_sale_stage));
			intent.putExtra(SDDictionaryActivity.EXTRA_VALUE, salePhaseView.getContent());
			// The current level and text are passed so the picker can mark the current stage.
			bundle.putInt("id", level);
			// The cast is valid because saleStages is an ArrayList, which is Serializable.
			bundle.putSerializable("dictionary", (Serializable) saleStages);
			intent.putExtras(bundle);
			intent.setClass(this, SDDictionaryActivity.class);
			startActivityForResult(intent, 2);
			break;
		case R.id.tad_follow_people:
			intent.putExtra("selected_one", true);
			intent.setClass(this, SDSelectContactActivity.class);
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void initData() {
		// The DAO must exist before setupViews, because loadData reads the sale-stage dictionary
		// through it.
		dictionaryDao = new DictionaryDao(this);
		addLeftIconAction(R.drawable.folder_back);
		titleView.setText("销售机会");
		addRightTextButton(getString(R.string.crm_chance_submit), new SubmitClickListener(this));
		setDateHint(getString(R.string.crm_chance_submit_time));
		setDepartmentHint(getString(R.string.crm_chance_submit_department));
		setUserHint(getString(R.string.crm_chance_submit_people));
		setLeftMenuName("审阅");
		setupViews();
	}

}
