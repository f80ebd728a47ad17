/*
 * Shows one customer company: a header with its name, state and attention toggle, and four tabs
 * (visit plans, contracts, orders, contacts) that share the base class's single list view and
 * pull-to-load paging. initAdapter reads the launch extras, builds the tab strip and menus, and
 * then requests the customer detail; fetchData sends the request for whichever tab currentTab
 * selects. Pages of rows are appended through the show methods, which return how many rows they
 * added. A state change from the dictionary picker (request 5) or the edit screen (request 6)
 * updates the header and is posted back through saveCustomerState.
 */
package com.minoto.marketing.ui.crm.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.VisitRecordAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDContractEntity;
import com.minoto.marketing.bean.dao.SDCrmOrderEntity;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.dao.VisitEntity;
import com.minoto.marketing.bean.receiver.SDCrmOrderInfo;
import com.minoto.marketing.bean.receiver.SDCustomerContacts;
import com.minoto.marketing.bean.receiver.SDCustomerDetail;
import com.minoto.marketing.bean.receiver.VisitCustomerInfo;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.ui.crm.SDCrmDetailTopBaseActivity;
import com.minoto.marketing.ui.crm.SDDictionaryActivity;
import com.minoto.marketing.ui.crm.contract.SDContractAddActivity;
import com.minoto.marketing.ui.crm.popup.MoreActionListener;
import com.minoto.marketing.ui.crm.popup.MoreActionPopup;
import com.minoto.marketing.ui.crm.popup.TypeSelectListener;
import com.minoto.marketing.ui.crm.popup.TypeSelectPopup;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户详情界面
 * 
 */
public class SDCustomerDetailActivity extends SDCrmDetailTopBaseActivity
		implements View.OnClickListener, MoreActionListener, TypeSelectListener,
		OnMenuItemClickListener {

	/**
	 * Created in openLocationPicker; the result handler and loadCustomerFromDb each build their
	 * own instance instead.
	 */
	DictionaryDao dictionaryDao;
	/**
	 * Owner id from the "headId" extra (0 if absent); initAdapter compares it with the logged-in
	 * userId to decide whether editing controls are shown.
	 */
	int headId = 0;

	int customerId;
	/**
	 * Starts from the "state" extra (0 if absent), is replaced by picker or edit-screen results,
	 * and is posted as "state"; loadCustomerFromDb only requests detail while it is 0.
	 */
	int customerState;
	
	TypeSelectPopup presenter;
	MoreActionPopup recordPresenter;
	String compShortName;
	String stateName;

	List<SDCustomerCompanyEntity> companies = new ArrayList<SDCustomerCompanyEntity>();
	SDCustomerCompanyEntity company = new SDCustomerCompanyEntity();
	public SDDictionaryEntity customerDictionary = new SDDictionaryEntity();
	public SDDictionaryEntity stateDictionary = new SDDictionaryEntity();

	// 拜访记录
	List<VisitEntity> visitList = new ArrayList<VisitEntity>();
	/**
	 * Backing list handed to VisitRecordAdapter, so rows added through the adapter land here.
	 */
	List<VisitEntity> visitData = new ArrayList<VisitEntity>();
	VisitRecordAdapter visitAdapter;
	/**
	 * Page restored into the pull-to-load state when the visit tab is reselected while it still
	 * has cached rows.
	 */
	int visitPage = 1;

	// 联系人
	List<SDCustomerContactsEntity> contactsList = new ArrayList<SDCustomerContactsEntity>();
	List<SDCustomerContactsEntity> contactsData = new ArrayList<SDCustomerContactsEntity>();
	LayoutListAdapter<SDCustomerContactsEntity> contactsAdapter;
	int contactsPage = 1;
	// 合同
	private List<SDContractEntity> contractList = new ArrayList();
	private List<SDContractEntity> contractData = new ArrayList();
	private LayoutListAdapter<SDContractEntity> contractAdapter;
	int contractPage = 1;
	// 订单
	List<SDCrmOrderEntity> orderList = new ArrayList<SDCrmOrderEntity>();
	List<SDCrmOrderEntity> orderData = new ArrayList<SDCrmOrderEntity>();
	private LayoutListAdapter<SDCrmOrderEntity> orderAdapter;
	int orderPage = 1;

	private LinearLayout layType, layChance, layContract,
			layContacts;
	private TextView tvType, tvChance,
			tvContract, tvContacts;
	private View contentView;
	private Context context7;
	String companyName = "";
	protected List<String> tabTitles = new ArrayList<String>();

	/**
	 * 0 = visit plans, 1 = contracts, 2 = orders, 3 = contacts; fetchData and onClick both branch
	 * on this value.
	 */
	private int currentTab = 0;

	// 顶部菜单
	MenuPopupWindow topMenuView;
	/**
	 * 1 means the customer is already marked, so the button offers cancel and onInterestClick
	 * calls "unmark"; any other value calls "mark".
	 */
	int focus;
	/**
	 * Overwritten by the "type" extra, which defaults to 1; sent along when saving state and when
	 * opening the edit screen.
	 */
	private int customerType = 0;

	/**
	 * Inflates the tab strip into bottomLayout, wires the four tab clicks and sets the starting
	 * look with visit plans highlighted. context7 must already be set, or the getResources calls
	 * fail.
	 */
	private void openLocationPicker() {
		dictionaryDao = new DictionaryDao(this);

		contentView = LayoutInflater.from(this).inflate(
				R.layout.sd_crm_customerdetail, null);

		layType = (LinearLayout) contentView.findViewById(R.id.layType);
		layChance = (LinearLayout) contentView.findViewById(R.id.layChance);
		layContract = (LinearLayout) contentView
				.findViewById(R.id.layContract);
		layContacts = (LinearLayout) contentView
				.findViewById(R.id.layContacts);

		layType.setOnClickListener(this);
		layChance.setOnClickListener(this);
		layContract.setOnClickListener(this);
		layContacts.setOnClickListener(this);

		// Each tab label shares the id tvName inside its own included layout, so it has to be
		// found through that container rather than from contentView directly.
		tvType = (TextView) contentView.findViewById(R.id.inType).findViewById(
				R.id.tvName);
		tvChance = (TextView) contentView.findViewById(R.id.inChance)
				.findViewById(R.id.tvName);
		tvContract = (TextView) contentView.findViewById(R.id.inContract)
				.findViewById(R.id.tvName);
		tvContacts = (TextView) contentView.findViewById(R.id.inContacts)
				.findViewById(R.id.tvName);

		tvContacts
				.setTextColor(context7.getResources().getColor(R.color.black));
		tvChance.setTextColor(context7.getResources().getColor(R.color.black));
		tvContract.setTextColor(context7.getResources().getColor(R.color.black));
		// Orange marks the selected tab; visit plans starts selected to match currentTab 0.
		tvType.setTextColor(context7.getResources().getColor(R.color.orange));
		tvType.setFocusable(false);
		tvChance.setFocusable(false);
		tvContract.setFocusable(false);
		tvContacts.setFocusable(false);

		tvType.setText(getString(R.string.visit_plan));
		tvChance.setText(getString(R.string.customer_contract));
		tvContract.setText(getString(R.string.customer_order));
		tvContacts.setText(getString(R.string.customer_contacts));

		// With no company name from the caller, the header is filled from the server; otherwise it
		// is filled at once from the extras.
		if (companyName == null) {
			loadCustomerDetail();
		} else {
			fillHeader();
		}

		presenter = new TypeSelectPopup(this, this);
		recordPresenter = new MoreActionPopup(this, "0", "0", this);

		bottomLayout.addView(contentView);

	}

	/**
	 * Copies the cached name, state label and focus flag into the header views from the base
	 * class.
	 */
	final void fillHeader() {
		detailName.setText(companyName);
		statusText.setText(stateName);
		if (focus == 1) {
			interestButton.setText(getString(R.string.cancelattention));
		} else {
			interestButton.setText(getString(R.string.attention));
		}
	}

	/**
	 * Requests the detail at path segments cusCompany, detail and the customer id (id 42 gives the
	 * segments cusCompany/detail/42), with the logged-in user id in the body.
	 */
	private void loadCustomerDetail() {
		String url = UrlBuilder.create().append("cusCompany").append("detail")
				.append(String.valueOf(customerId)).toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", (String) PreferenceUtil.get(this, "user_id", ""));
		chatHelper.request(url, params, false, new CustomerDetailRequestCallback(
				this, SDCustomerDetail.class));

	}

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	final void initVisitList() {
		// 获取适配数据
		visitAdapter = new VisitRecordAdapter(this, visitData,
				R.layout.sd_cusdetail_visit_customer_item);
		// The title view is added only when exactly one header is present, so calling several init
		// methods does not stack copies of it.
		if (listView.getHeaderViewsCount() == 1) {
			listView.addHeaderView(titleView2);
		}
		listView.setAdapter(visitAdapter);
	}

	final void initContactsList() {
		// 获取适配数据
		contactsAdapter = new CustomerContactsAdapter(this, this, contactsData,
				R.layout.sd_customer_contacts_item);
		if (listView.getHeaderViewsCount() == 1) {
			listView.addHeaderView(titleView2);
		}
		listView.setAdapter(contactsAdapter);
	}

	final void initOrderList() {
		// 获取适配数据
		orderAdapter = new CustomerOrderAdapter(this, this,
				orderData, R.layout.sd_crm_order_item);
		if (listView.getHeaderViewsCount() == 1) {
			listView.addHeaderView(titleView2);
		}
		listView.setAdapter(orderAdapter);
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();

		setTopTitle(getString(R.string.customer_detail));
		addLeftIconAction(R.drawable.folder_back);
		// Must come before openLocationPicker, which reads colours through context7.
		context7 = this;
		// 右侧菜单栏
		addRightIconButton(R.drawable.add, new CustomerDetailClickListener(
				this));

		Intent intent = getIntent();
		// Extra keys must match those the launching screen puts; missing ints fall back to the
		// defaults given here.
		customerId = intent.getIntExtra("cusComId", 0);
		compShortName = intent.getStringExtra("compShrotName");
		stateName = intent.getStringExtra("statename");
		companyName = intent.getStringExtra("compName");
		customerState = intent.getIntExtra("state", 0);
		customerType = intent.getIntExtra("type", 1);
		focus = intent.getIntExtra("focus", 1);
		headId = intent.getIntExtra("headId", 0);

		// userId must hold a decimal integer string, or Integer.parseInt throws
		// NumberFormatException here.
		if (headId == Integer.parseInt(userId)) {
			rightLayout.setVisibility(View.VISIBLE);
		} else {
			// Non-owners lose the right-hand button and cannot tap the status to change it.
			rightLayout.setVisibility(View.GONE);
			statusLayout.setClickable(false);
		}

		openLocationPicker();

		// Menu order mirrors the tab indices 0 to 3.
		final List<MyMenuItem> list = new ArrayList<MyMenuItem>();
		list.add(new MyMenuItem(getString(R.string.visit_plan)));
		list.add(new MyMenuItem(getString(R.string.customer_contract)));
		list.add(new MyMenuItem(getString(R.string.customer_order)));
		list.add(new MyMenuItem(getString(R.string.customer_contacts)));

		topMenuView = new MenuPopupWindow(this, list);
		topMenuView.setOnItemClickListener(this);

		initEmptyState();
		loadCustomerFromDb();

	}

	private void initEmptyState() {

	}

	/**
	 * 保存客户状态到服务器
	 */
	private void saveCustomerState() {
		// Posts the customer id, user id, type and current state to cusCompany/saveOrEdit; it is
		// called after each accepted state change.
		String url = UrlBuilder.create().append("cusCompany")
				.append("saveOrEdit").toString();

		String userId = (String) PreferenceUtil.get(context7,
				"user_id", "");

		RequestParams params = new RequestParams();
		params.addBodyParameter("cusCompId", String.valueOf(customerId));
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("type", String.valueOf(customerType));
		params.addBodyParameter("state", String.valueOf(customerState));

		chatHelper.request(url, params, false, new CustomerUpdateCallback(this));
	}

	private void loadCustomerFromDb() {
		DictionaryDao dictDao = new DictionaryDao(this);
		String url = UrlBuilder.create().append("cusCompany").append("detail")
				.append(String.valueOf(customerId)).toString();
		// Detail is fetched here only when the state is 0, the value used when no "state" extra
		// was passed.
		if (customerState == 0) {
			chatHelper.request(url, null, false, new OldCustomerDetailCallback(this,
					SDCustomerDetail.class, dictDao));
		}
	}

	@Override
	protected void fetchData() {
		// Any currentTab outside 0 to 3 sends no request.
		if (currentTab == 0) {
			loadVisitPlans();
		} else if (currentTab == 1) {
			loadContracts();
		} else if (currentTab == 2) {
			loadOrders();
		} else if (currentTab == 3) {
			loadContacts();
		}
	}

	private void loadVisitPlans() {
		String companyId = (String) PreferenceUtil.get(this, "company_id", "");
		String userId = (String) PreferenceUtil.get(this, "user_id", "");
		String url = UrlBuilder.create().append("visitPlan").append("list").toString();

		RequestParams params = new RequestParams();
		params.addBodyParameter("companyId", companyId);
		params.addBodyParameter("cusCompanyId", String.valueOf(customerId));
		params.addBodyParameter("userId", String.valueOf(userId));
		// Page number comes from the base class, which onClick resets to 1 before a first load of
		// a tab.
		params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));

		chatHelper2.request(url,
				params, false, new VisitListCallback(this,
						VisitCustomerInfo.class));
	}

	private void loadOrders() {
		String url = UrlBuilder.create().append("trade").append("list")
				.toString();

		RequestParams params = new RequestParams();
		// listType 0 is sent together with the customer id under the key "customId".
		params.addBodyParameter("listType", String.valueOf(0));
		params.addBodyParameter("customId", String.valueOf(customerId));
		params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
		chatHelper2.request(url, params, false, new CrmOrderListCallback(
				this, SDCrmOrderInfo.class));
	}

	private void loadContracts() {
		UrlBuilder.create().append("contract").append("list")
				.toString();

		RequestParams params = new RequestParams();
		params.addBodyParameter("listType", String.valueOf(0));
		params.addBodyParameter("cusId", String.valueOf(customerId));
		params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
	}

	/**
	 * Contacts are keyed by "cusCompId", and this request sends no user id.
	 */
	private void loadContacts() {
		String url = UrlBuilder.create().append("cusCompany")
				.append("cusLinkerList").toString();

		RequestParams params = new RequestParams();
		params.addBodyParameter("cusCompId", String.valueOf(customerId));
		params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
		chatHelper2.request(url,
				params, false, new DetailContactsCallback(this,
						SDCustomerContacts.class));
	}

	final void onPageReset() {
	}

	/**
	 * Appends a page of visits and returns how many were added; null or empty input leaves the
	 * adapter untouched and returns 0, e.g. 10 entities gives 10.
	 */
	int showVisits(List<VisitEntity> list) {
		int resultCount = 0;
		if (null != list && !list.isEmpty()) {
			visitAdapter.addAll(list);
			visitAdapter.notifyDataSetChanged();
			resultCount = list.size();
		}
		return resultCount;
	}

	/**
	 * Maps page 0 to 1 and leaves any other value as it is, e.g. 0 becomes 1 and 3 stays 3.
	 */
	int nonZeroPage(int pageIndex) {
		return pageIndex == 0 ? 1 : pageIndex;
	}

	final int showContacts(List<SDCustomerContactsEntity> list) {
		int resultCount = 0;
		if (null != list && !list.isEmpty()) {
			contactsAdapter.addAll(list);
			contactsAdapter.notifyDataSetChanged();
			resultCount = list.size();
		}
		return resultCount;
	}

	final int showOrders(List<SDCrmOrderEntity> list) {
		int resultCount = 0;
		if (null != list && !list.isEmpty()) {
			orderAdapter.addAll(list);
			orderAdapter.notifyDataSetChanged();
			resultCount = list.size();
		}
		return resultCount;
	}

	@Override
	public void onDetailClick() {
		Intent intent = new Intent();
		intent.putExtra("cusComId", customerId);
		intent.putExtra("type", customerType);
		intent.setClass(this, SDCustomerAddActivity.class);
		startActivityForResult(intent, 6);
	}

	@Override
	public void onInterestClick() {
		String url;
		// The endpoint flips with focus: 1 calls unmark, anything else calls mark.
		if (focus == 1) {
			url = UrlBuilder.create().append("cusCompany").append("unmark")
					.toString();
		} else {
			url = UrlBuilder.create().append("cusCompany").append("mark")
					.toString();
		}

		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", (String) PreferenceUtil.get(this, "user_id", ""));
		params.addBodyParameter("cusCompId", String.valueOf(customerId));

		chatHelper.request(url, params, true, new AttentionCallback(
				this));
	}

	@Override
	public void onStatusClick() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();

		bundle.putString(SDDictionaryActivity.EXTRA_TITLE,
				getString(R.string.customer_state));
		bundle.putString(SDDictionaryActivity.EXTRA_VALUE, statusText.getText()
				.toString());
		bundle.putString(SDDictionaryActivity.EXTRA_DICT_CODE, "crm_customer_status");
		bundle.putInt("id", customerState);

		intent.putExtras(bundle);
		intent.setClass(this, SDDictionaryActivity.class);
		startActivityForResult(intent, 5);
	}

	@Override
	public void onSendClick() {
	}

	@Override
	public void onHeadClick() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_crm_detail;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are ignored unless RESULT_OK; both handled codes end by posting the new state.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 5) {
				statusText.setText(data.getStringExtra("value"));
				// Missing "id" falls back to 1.
				customerState = data.getIntExtra("id", 1);

				saveCustomerState();
			}

			if (requestCode == 6) {
				DictionaryDao dictDao = new DictionaryDao(this);

				// The edit screen returns only the state value, so its label is looked up in the
				// local dictionary, e.g. state 2 is matched as the string "2" under
				// crm_customer_status.
				customerState = data.getIntExtra("state", 1);
				customerDictionary = dictDao.findByValueAndCode(
						String.valueOf(customerState), "crm_customer_status");
				statusText.setText(customerDictionary.getdictName());

				saveCustomerState();
			}
		}
	}

	
	@Override
	public void onClick(View view) {
		// Each tab click recolors the four labels, and on a real tab change either reattaches that
		// tab's adapter with its saved page or resets to page 1 and fetches.
		super.onClick(view);
		switch (view.getId()) {

		case R.id.layType:

			tvContacts.setTextColor(context7.getResources().getColor(
					R.color.black));
			tvChance.setTextColor(context7.getResources()
					.getColor(R.color.black));
			tvContract.setTextColor(context7.getResources().getColor(
					R.color.black));
			tvType.setTextColor(context7.getResources().getColor(
					R.color.orange));
			// Reselecting the current tab skips the switch and only refreshes rows it already
			// holds.
			if (currentTab != 0) {
				currentTab = 0;
				if (visitList != null && visitList.size() > 0) {
					listView.setAdapter(visitAdapter);
					updatePullLoadState(visitPage);
				} else {
					setPageIndex(1);
					updatePullLoadState(1);
					fetchData();
				}
			}
			if (visitList != null && visitList.size() > 0) {
				visitAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.layChance:
			tvContacts.setTextColor(context7.getResources().getColor(
					R.color.black));
			tvChance.setTextColor(context7.getResources().getColor(
					R.color.orange));
			tvContract.setTextColor(context7.getResources().getColor(
					R.color.black));
			tvType.setTextColor(context7.getResources().getColor(
					R.color.black));
			if (currentTab != 1) {
				currentTab = 1;
				// Unlike the visit tab, the contract, order and contact branches read their cached
				// lists without a null check.
				if (contractList.size() > 0) {
					listView.setAdapter(contractAdapter);
					updatePullLoadState(contractPage);
				} else {
					setPageIndex(1);
					updatePullLoadState(1);
					fetchData();
				}
			}
			if (contractList.size() > 0) {
				contractAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.layContract:
			tvContacts.setTextColor(context7.getResources().getColor(
					R.color.black));
			tvChance.setTextColor(context7.getResources()
					.getColor(R.color.black));
			tvContract.setTextColor(context7.getResources().getColor(
					R.color.orange));
			tvType.setTextColor(context7.getResources().getColor(
					R.color.black));
			if (currentTab != 2) {
				currentTab = 2;
				if (orderList.size() > 0) {
					listView.setAdapter(orderAdapter);
					updatePullLoadState(orderPage);
				} else {
					setPageIndex(1);
					updatePullLoadState(1);
					fetchData();
				}
			}
			if (orderList.size() > 0) {
				orderAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.layContacts:
			tvContacts.setTextColor(context7.getResources().getColor(
					R.color.orange));
			tvChance.setTextColor(context7.getResources()
					.getColor(R.color.black));
			tvContract.setTextColor(context7.getResources().getColor(
					R.color.black));
			tvType.setTextColor(context7.getResources().getColor(
					R.color.black));
			if (currentTab != 3) {
				currentTab = 3;
				if (contactsList.size() > 0) {
					listView.setAdapter(contactsAdapter);
					updatePullLoadState(contactsPage);
				} else {
					setPageIndex(1);
					updatePullLoadState(1);
					fetchData();
				}
			}
			if (contactsList.size() > 0) {
				contactsAdapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick3(View view, int position) {
		Intent intent = new Intent();
		switch (position) {
		case 1:
			// Passed as a long extra, so the receiver has to read it with getLongExtra.
			intent.putExtra("customer_id", (long) customerId);
			intent.putExtra("customer_name", companyName);
			intent.setClass(this, SDContractAddActivity.class);
			startActivity(intent);
			break;
		case 3:
			// 添加联系人
			intent.putExtra("cusComId", customerId);
			intent.putExtra("compName", companyName);
			intent.setClass(this, SDCustomerContactsAddActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onTypeSelected(int index) {
		SDLogUtil.debug("type:" + index);
		switch (index) {
		default:
			break;
		}
	}

	@Override
	public void onOptionSelected(int index) {
		// Like onTypeSelected, it only logs the index.
		SDLogUtil.debug("type:" + index);
		switch (index) {
		default:
			break;
		}
	}
}
