/*
 * Drives one order form in two modes: creating an order, or, when IS_DETAIL_PAGE is set, loading
 * an existing one from trade/show/<trade_id> for viewing. initViews binds the rows and presets the
 * customer, the current user as leader and the first payment method. Each row click starts a
 * picker activity, and its request code routes the result in onActivityResult into a state field
 * and its TextView. saveOrder checks those fields in turn and posts them, with products as JSON,
 * to trade/saveOrEdit; deleteOrder posts to trade/delete/<id>.
 */
package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDCrmOrderEntity;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.dao.SDProductEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDCrmOrderDetailInfo;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.SDCommSelectedActivity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerContactsListActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.ui.workcircle.SendInputActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ProgressUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.OptionDialog;
import com.minoto.marketing.view.dialog.DatePickerPopup;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDOrderCreateActivity extends BaseActivity {
	/**
	 * Request codes must stay distinct, because onActivityResult switches on them; the leader
	 * picker uses 1009 and the contact picker uses 1010 as literals.
	 */
	private final int requestCustomer = 1001;
	// 负责人
	private LinearLayout orderLeaderLayout;
	private TextView orderLeaderText;
	//结算状态
	private LinearLayout settleStatusLayout;
	private TextView settleStatusText;
	private ScrollView scrollView;
	/**
	 * Replaced in loadPayWays by the dictionary entries with code crm_payment_method; in create
	 * mode the first entry becomes the default.
	 */
	private List<SDDictionaryEntity> payWays=new ArrayList<SDDictionaryEntity>();
	//结算状态
	private ArrayList<String> settleStatuses=new ArrayList<String>();
	SDCrmOrderEntity order;
	OptionDialog approveDialog;
	private DictionaryDao dictionaryDao;
	private final int requestTotal = 1002;
	private final int requestPayWay = 1003;
	private final int requestSettleStatus = 1004;
	private final int requestProducts = 1005;
	private LinearLayout customNameLayout;
	private TextView customNameText;
	private LinearLayout leadingNameLayout;
	private TextView leadingNameText;
	// 产品
	private LinearLayout productLayout;
	private TextView productNameText;
	// 收款时间
	private LinearLayout finishTimeLayout;
	TextView finishTimeText;
	// 成交总额
	private LinearLayout totalLayout;
	private TextView totalText;
	// 支付方式
	private LinearLayout payWayLayout;
	private TextView payWayText;



	private DatePickerPopup finishTimePopup;
	private DecimalFormat priceFormat;
	/**
	 * The numeric dictValue of the chosen payment method, sent as payWay on save.
	 */
	private int payWayId;
	private int settleState;
	/**
	 * Starts from the headId extra, and fillOrder overwrites it with the contact id of the loaded
	 * order before the edit-permission check.
	 */
	private int customerHeadId;
	/**
	 * The current product selection; it is passed to the product screen and serialised on save,
	 * and stays null until a detail is loaded or products are picked.
	 */
	private List<SDProductEntity> products;
	/**
	 * 删掉的产品需要传给后台，isDel设为1
	 */
	List<SDProductEntity> deletedProducts;
	/**
	 * Cleared only by fillOrder; once false, onClick lets only the product row through, and that
	 * row opens in read-only mode.
	 */
	boolean isEditable=true;
	@Override
	protected void initViews() {
		customerHeadId = getIntent().getIntExtra("headId", 0);
		// Two fixed decimals for the computed total, so 12.5 shows as "12.50".
		priceFormat = new DecimalFormat("#.00");
		dictionaryDao = new DictionaryDao(this);
		isDetailPage = getIntent().getBooleanExtra("IS_DETAIL_PAGE", false);
		scrollView = (ScrollView) findViewById(R.id.sv_container);
		customNameLayout = (LinearLayout) findViewById(R.id.ll_custom_name);
		leadingNameLayout = (LinearLayout) findViewById(R.id.ll_leading_name);
		leadingNameText = (TextView) findViewById(R.id.tv_leading_name);
		customNameText = (TextView) findViewById(R.id.tv_custom_name);
		productLayout = (LinearLayout) findViewById(R.id.ll_product);
		finishTimeLayout = (LinearLayout) findViewById(R.id.ll_finish_time);
		finishTimeText = (TextView) findViewById(R.id.tv_finish_time);
		totalLayout = (LinearLayout) findViewById(R.id.ll_total);
		totalText = (TextView) findViewById(R.id.tv_total);
		payWayLayout = (LinearLayout) findViewById(R.id.ll_pay_way);
		payWayText = (TextView) findViewById(R.id.tv_pay_way);
		settleStatusLayout= (LinearLayout) findViewById(R.id.ll_settle_status);
		settleStatusText = (TextView) findViewById(R.id.tv_settle_status);
		productNameText = (TextView) findViewById(R.id.tv_product_name);
		orderLeaderLayout=(LinearLayout)findViewById(R.id.ll_order_leader);
		orderLeaderText=(TextView)findViewById(R.id.tv_order_leader_name);
		// The right button reads "ok" in create mode and "operation" in detail mode;
		// TopRightClickListener handles both.
		String btnText = ResourceUtil.getString(this, R.string.ok);
		if (isDetailPage) {
			setTitle(ResourceUtil.getString(this, R.string.crm_order_detail));
			btnText = ResourceUtil.getString(this, R.string.operation);
		} else {
			setTitle(ResourceUtil.getString(this, R.string.crm_create_order));
		}
		addLeftIconAction(R.drawable.folder_back);
		rightButton = addRightTextButton(btnText, new TopRightClickListener(this));
		// 设置监听
		orderLeaderLayout.setOnClickListener(this);
		customNameLayout.setOnClickListener(this);
		leadingNameLayout.setOnClickListener(this);
		productLayout.setOnClickListener(this);
		finishTimeLayout.setOnClickListener(this);
		totalLayout.setOnClickListener(this);
		payWayLayout.setOnClickListener(this);
		settleStatusLayout.setOnClickListener(this);
		// 传入了客户时，加载客户名称
		int customer_id = getIntent().getIntExtra("customer_id",
				-1);
		String customer_name = getIntent().getStringExtra(
				"customer_name");
		// A customer passed in by the caller is used only when both its id and a non-empty name
		// are given. The row is then disabled so this customer cannot be replaced.
		if (customer_id != -1 && customer_name != null && !customer_name.equals("")) {
			customerCompany = new SDCustomerCompanyEntity();
			customerCompany.setcusCompId(customer_id);
			customerCompany.setcompName(customer_name);
			customNameText.setText(customer_name);
			customNameLayout.setEnabled(false);
		}
		// The logged-in user is the default leader in create mode; in detail mode fillOrder sets
		// the leader from the order instead.
		orderLeader=currentUser;
		if(orderLeader!=null&&!isDetailPage){
			orderLeaders.add(orderLeader);
			orderLeaderText.setText(orderLeader.getRealName());
		}
		// Pay ways must be loaded before the default is chosen, because the default reads
		// payWays.get(0).
		loadPayWays();
		initSettleStatuses();
		if(payWays.size()>0&&!isDetailPage){
			// parseInt throws NumberFormatException unless the dictValue is numeric.
			payWayId=Integer.parseInt(payWays.get(0).getdictValue());
			payWayText.setText(payWays.get(0).getdictName());
		}
		if (isDetailPage) {// 如果是详情页面
			loadOrderDetail();
		}

	}
	/**
	 * The order of these two adds defines the state mapping used everywhere settleStatuses is
	 * indexed.
	 */
	private void initSettleStatuses(){
		settleStatuses.add(ResourceUtil.getString(this,R.string.not_settle));
		settleStatuses.add(ResourceUtil.getString(this,R.string.already_settle));
	}
	private void loadPayWays(){
		payWays=dictionaryDao.findByCode("crm_payment_method");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_crm_order_add;
	}

	// 加载订单详情
	public void loadOrderDetail() {
		// 从intent获取订单id
		int tradeId = getIntent().getIntExtra("trade_id", -1);
		// 加载订单详情的数据
		String url = UrlBuilder.create().append("trade")
				.append("show").append(String.valueOf(tradeId))
				.toString();
		chatHelper.post(url, null, true, new OrderDetailCallback(this,
				SDCrmOrderDetailInfo.class));
	}

	/**
	 * Copies a loaded order into the same state fields the pickers fill. Each value is also added
	 * to its selection list, so the pickers open with the current choice already marked.
	 */
	final void fillOrder(SDCrmOrderEntity orderDetail){
		customerCompany = new SDCustomerCompanyEntity();
		customerCompany.setcompName((orderDetail
				.getCustomName()));
		customerCompany
				.setcusCompId((orderDetail
						.getCustomId()));
		customerCompanies.add(customerCompany);
		// The leader is looked up locally by user id; if no user is found, orderLeader stays null
		// and saveOrder refuses to post.
		orderLeader=userDao.findUser(String.valueOf(orderDetail.getUserId()));
		if(orderLeader!=null){
			orderLeaders.add(orderLeader);
			orderLeaderText
					.setText(orderLeader.getRealName());
		}
		customerContact = new SDCustomerContactsEntity();
		customerContact.setrealName(orderDetail
				.getCustomHeadName());
		customerContact.setlinkerId(orderDetail
				.getCustomHeadId());
		customerContacts.add(customerContact);
		customNameText.setText(orderDetail
				.getCustomName());
		leadingNameText.setText(orderDetail
				.getCustomHeadName());

		finishTimeText.setText(orderDetail
				.getDealtime());

		customerHeadId = orderDetail.getCustomHeadId();

		// A settled or otherwise non-zero order is locked unless the logged-in user is its
		// customer contact. userId must be numeric, or parseInt throws.
		if(orderDetail.getState()!=0&&customerHeadId!=Integer.parseInt(userId)){
			isEditable=false;
		}
		if(! isEditable){
			disableEditing();
		}
		// Maps the stored numeric pay way back to its dictionary entry, giving both the shown name
		// and payWayId.
		SDDictionaryEntity paywayVal = dictionaryDao.findByValueAndCode(String
				.valueOf(orderDetail.getPayWay()),
				"crm_payment_method");
		payWayText.setText(paywayVal
				.getdictName());
		payWayId=Integer.parseInt(paywayVal.getdictValue());
		// 添加产品名称
		productNameText.setText(joinProductNames(orderDetail.getProducts()));
		// The state value is used as an index into settleStatuses, so 0 shows not settled and 1
		// shows settled.
		settleStatusText.setText(settleStatuses.get(orderDetail.getState()));
		settleState = orderDetail.getState();
		totalText.setText(String
				.valueOf(orderDetail.getSum()));
		products = orderDetail.getProducts();
	}
	private SDUserEntity orderLeader;
	private SDCustomerContactsEntity customerContact;
	private SDCustomerCompanyEntity customerCompany;
	private List<SDCustomerContactsEntity> customerContacts =new ArrayList<SDCustomerContactsEntity>();
	private List<SDCustomerCompanyEntity> customerCompanies=new ArrayList<SDCustomerCompanyEntity>();
	private List<SDUserEntity> orderLeaders=new ArrayList<SDUserEntity>();

	/**
	 * Joins non-null product names with "、" and drops the trailing separator, so [A, null, B]
	 * gives "A、B". A null or empty list gives an empty builder.
	 */
	private StringBuilder joinProductNames(List<SDProductEntity> products) {
		StringBuilder productNames = new StringBuilder();
		if (products != null && !products.isEmpty()) {
			for (SDProductEntity product : products) {
				if(product.getname()!=null) {
					productNames.append(product.getname()).append("、");
				}
			}
			if (productNames.length() > 1) {
				productNames.deleteCharAt(productNames.length() - 1);
			}
		}
		return productNames;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or empty results leave every field as it was.
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
				// 客户名称
				case requestCustomer:
					// oldName is the name of the newly picked company and currentName is the text
					// shown before. If they differ, for example "X" shown and "Y" picked, the
					// contact is cleared because it belonged to the previous customer; picking "X"
					// again keeps it.
					customerCompanies = ((List<SDCustomerCompanyEntity>) data
							.getSerializableExtra("SelectedData"));
					if (customerCompanies != null && !customerCompanies.isEmpty()) {
						customerCompany = customerCompanies.get(0);
						String oldName = customerCompany.getcompName();
						String currentName = customNameText.getText().toString();
						customNameText.setText(customerCompany.getcompName());
						if (!currentName.equals(oldName)) {
							leadingNameText.setText("");
							// The contact picker then receives null as its preselection.
							customerContacts = null;
							customerContact = null;
						}
					}
					break;
				// 成交总额
				case requestTotal:
					String total = data
							.getStringExtra("result");
					totalText.setText(total);
					break;
				// 支付方式
				case requestPayWay:
					// Keeps the previous id when the picker returns no id extra.
					payWayId = data.getIntExtra("id",payWayId);
					payWayText.setText(data.getStringExtra("value"));
					break;
				// 结算状态
				case requestSettleStatus:
					// The picker returns an index into settleStatuses, or -1 when nothing was
					// chosen.
					int settleStatusId = data.getIntExtra(
							"result_data", -1);
					if (settleStatusId != -1) {
						settleStatusText.setText(settleStatuses.get(settleStatusId));
						settleState=settleStatusId;
					}
					break;
				// 产品名称
				case requestProducts:
					// Both lists come from the product screen. If the returned list is null or
					// empty, products is still replaced but the shown names and total keep their
					// old values.
					products = (List<SDProductEntity>) data
							.getSerializableExtra("result_data");
					deletedProducts=(List<SDProductEntity>)data
							.getSerializableExtra("del_result_data");
					if (products != null && !products.isEmpty()) {
						SDLogUtil.debug("productEntities==" + products);
						StringBuilder productNames = joinProductNames(products);
						productNameText.setText(productNames.toString());// 用户选择产品之后要显示的文本

						// 成交金额
						double money = 0;
						for (SDProductEntity p : products) {
							double num = p.getNum();// 产品数量
							double tmp = num * p.getprice();// 产品数量*产品单价 为总价格
							money += tmp;
						}
						totalText.setText(String.valueOf(priceFormat
								.format(money)));
					}
					break;
				case 1009:
					if(resultCode != RESULT_OK || data == null){
						break;
					}
					// The leader picker runs in single-select mode, so only the first entry is
					// used.
					orderLeaders = (List<SDUserEntity>) data.getSerializableExtra(
							"selected_data");
					if(orderLeaders!=null&&!orderLeaders.isEmpty()) {
						orderLeader = orderLeaders.get(0);
						orderLeaderText.setText(orderLeader.getRealName());
					}
					break;
				// 客户联系人
				case 1010:
					// The contact list replaces the previous selection, and only its first entry
					// becomes the contact.
					customerContacts = (List<SDCustomerContactsEntity>) data
							.getSerializableExtra("SelectedData");
					if (customerContacts!=null&&!customerContacts.isEmpty()) {
						customerContact = customerContacts.get(0);
						leadingNameText.setText(customerContact.getrealName());
					}
					break;
				default:
					break;
			}
		}
	}

	boolean isDetailPage;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Locked orders can still open the product list, but only for viewing.
		if (!isEditable&&v.getId()!=R.id.ll_product) {// 不可编辑时只能查看产品
			return;
		}
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		switch (v.getId()) {
			case R.id.ll_product: //打开产品列表界面，不可编辑时只能查看产品
				intent.setClass(this, SDOrderProduceActivity.class);
				// products may be null before any selection; the cast requires the list to be
				// Serializable.
				intent.putExtra("INIT_DATA",
						(Serializable) products);
				intent.putExtra("is_need_edit",isEditable);
				startActivityForResult(intent, requestProducts);
				break;
			case R.id.ll_order_leader:
				Intent selectIntent = new Intent(this, SDSelectContactActivity.class);
				// The current leader list is passed as the preselection, and selected_one asks for
				// a single choice.
				selectIntent.putExtra("init_select_contact", (Serializable) orderLeaders);
				selectIntent.putExtra("selected_one", true);
				selectIntent.putExtra("is_need_removeower", false);
				startActivityForResult(selectIntent, 1009);
				break;
			case R.id.ll_custom_name:
				// 客户名称
				intent.putExtra(SDCustomerListAllActivity.fromWhereKey,
						3);
				intent.setClass(this, SDCustomerListAllActivity.class);
				intent.putExtra("selecteddata",
						(Serializable) customerCompanies);
				startActivityForResult(intent, requestCustomer);
				break;
			// 客户联系人
			case R.id.ll_leading_name:
				// Contacts are listed per customer company, so a company must be chosen first;
				// otherwise a toast asks for the customer name.
				if (customerCompany != null) {
					intent.setClass(this, SDCustomerContactsListActivity.class);
					intent.putExtra(SDCustomerContactsListActivity.fromWhereKey,
							3);
					intent.putExtra(SDCustomerContactsListActivity.companyIdKey,
							customerCompany.getcusCompId());
					intent.putExtra(SDCustomerContactsListActivity.dataListKey,
							(Serializable) customerContacts);
					startActivityForResult(intent,
							1010);
				} else {
					ToastUtil.showShort(ResourceUtil.getString(this,
							R.string.please_input_customer_name));
				}
				break;
			// 支付完成时间
			case R.id.ll_finish_time:
				// The date popup is created on first use and reused on later clicks.
				if (finishTimePopup == null) {
					finishTimePopup = new DatePickerPopup(this,
							new FinishTimeCallback(this));
				}
				finishTimePopup.showAtLocation(scrollView, Gravity.BOTTOM, 0,
						-finishTimePopup.getHeight());
				break;
			// 成交总额
			case R.id.ll_total:
				intent.setClass(this, SendInputActivity.class);
				intent.putExtra(SendInputActivity.EXTRA_CONTENT, totalText.getText()
						.toString());
				// Asks the input screen for numeric entry, prefilled with the current total.
				intent.putExtra(SendInputActivity.EXTRA_TYPE,"number" );
				intent.putExtra("title", ResourceUtil.getString(this, R.string.money_total));
				startActivityForResult(intent, requestTotal);
				break;
			// 支付方式
			case R.id.ll_pay_way:
				intent.putExtra(SDDictionaryActivity.EXTRA_TITLE,getString(R.string.pay_way));
				intent.putExtra(SDDictionaryActivity.EXTRA_VALUE,payWayText.getText().toString());
				// The current id and the full dictionary list go in the bundle so the picker can
				// mark the present choice.
				bundle.putInt("id", payWayId);
				bundle.putSerializable("dictionary", (Serializable) payWays);
				intent.putExtras(bundle);
				intent.setClass(this, SDDictionaryActivity.class);
				startActivityForResult(intent, requestPayWay);
				break;
			// 结算状态
			case R.id.ll_settle_status:
				intent.setClass(this, SDCommSelectedActivity.class);
				intent.putExtra("title", ResourceUtil.getString(this, R.string.settle_status));
				// The current status text is passed so the picker can show what is already
				// selected.
				intent.putExtra("selected_date",
						settleStatusText.getText().toString());
				intent.putStringArrayListExtra("init_data",
						settleStatuses);
				startActivityForResult(intent, requestSettleStatus);
				break;

			default:
				break;
		}
	}
	/**
	 * 只有订单负责人才能保存修改
	 */
	final void checkOwnerAndSave(String tradeId){
		if(order.getUserId()!=Integer.parseInt(userId)){
			ToastUtil.showShort("您无权限进行此操作");
			return;
		}
		saveOrder(tradeId);
	}
	//保存订单
	final void saveOrder(String tradeId){
		ProgressUtil.show(getApplication());
		String url = UrlBuilder.create().append("trade")
				.append("saveOrEdit").toString();
		//去请求保存
		RequestParams params=new RequestParams();
		// A null or empty tradeId leaves tradeId out of the request; a non-empty one is sent with
		// it.
		if(tradeId!=null&&!tradeId.equals("")){
			params.addBodyParameter("tradeId",tradeId);
		}
		// company_id defaults to "-1", and the stored value must be a String or the cast fails.
		params.addBodyParameter("companyId",(String)PreferenceUtil.get(this,"company_id","-1"));
		// The "submitting" toast above is short and goes away by itself, also on an early return.
		if(orderLeader==null){
			ToastUtil.showShort("订单负责人不能为空");
			return;
		}
		params.addBodyParameter("userId", String.valueOf(orderLeader.getUserId()));
		if(customerCompany==null){
            ToastUtil.showShort(ResourceUtil.getString(this, R.string.cus_company_name_not_null));
            return;
        }
        params.addBodyParameter("customId", String.valueOf(customerCompany.getcusCompId()));
        params.addBodyParameter("customName", customerCompany.getcompName());
        if(customerContact==null){
            ToastUtil.showShort(ResourceUtil.getString(this, R.string.cus_leading_name_not_null));
            return;
        }
        params.addBodyParameter("customHeadId",
                String.valueOf(customerContact.getlinkerId()));
        params.addBodyParameter("customHeadName",
                String.valueOf(customerContact.getrealName()));
		if(totalText.getText().toString().equals("")){
			ToastUtil.showShort(ResourceUtil.getString(this, R.string.money_total_not_null));
			return;
		}
        params.addBodyParameter("sum", totalText.getText().toString());
        params.addBodyParameter("dealtime", finishTimeText.getText().toString());
		if(payWayText.getText().toString().equals("")){
			ToastUtil.showShort(ResourceUtil.getString(this, R.string.play_way_not_null));
			return;
		}
        params.addBodyParameter("payWay", String.valueOf(payWayId));
        if(settleStatusText.getText().toString().equals("")){
            ToastUtil.showShort(ResourceUtil.getString(this, R.string.settle_status_not_null));
            return;
        }
        params.addBodyParameter("state",String.valueOf(settleState));
		// Each deleted product is flagged with isDel 1 so the backend can remove it; this changes
		// the objects returned by the product screen.
		if(deletedProducts!=null&&!deletedProducts.isEmpty()){//将删除产品传给后台，要加上isDel这个字段
			for (int i=0;i<deletedProducts.size();i++){
				deletedProducts.get(i).setIsDel(1);
			}
		}
		// At least one current product is required; a list holding only deleted products does not
		// allow a save.
		if(products!=null&&!products.isEmpty()){
			// The request lists current products first, followed by the deleted ones.
			List<SDProductEntity> proList=new ArrayList<SDProductEntity>();
			if(products!=null)
				proList.addAll(products);
			if(deletedProducts!=null)
				proList.addAll(deletedProducts);
			//将产品集合转换成json字符串
			String productJson=productsToJson(proList);
			params.addBodyParameter("product", productJson);
			chatHelper.post(url, params, true, new SaveOrderCallback(this));
		}else{
			ToastUtil.showShort("产品不能为空");
		}
	}

	/**
	 * Builds one JSON object per product with num, productId, isDel and, only when nonzero, id.
	 * For example, a product with id 15, productId 7 and num 2 gives
	 * {"num":2,"productId":7,"id":15,"isDel":…}. A product whose fields throw JSONException is
	 * left out, because array.put is inside the try. A null list gives an empty string.
	 */
	private String productsToJson(List<SDProductEntity> productList){
		if(productList==null){
			return "";
		}
		JSONArray array=new JSONArray();
		JSONObject object;
		for(SDProductEntity product:productList){
			object=new JSONObject();
			try {
				object.put("num",product.getNum());
				object.put("productId",product.getproductId());
				if(product.getId()!=0) {
					object.put("id", product.getId());
				}
				object.put("isDel",product.getIsDel());
				array.put(object);
			}catch (JSONException e){
				e.printStackTrace();
			}
		}
		return array.toString();
	}
	View rightButton;
	/**
	 * Uses the same owner check as checkOwnerAndSave, then posts to trade/delete/<tradeId> with no
	 * body parameters.
	 */
	final void deleteOrder(){
		if(order.getUserId()!=Integer.parseInt(userId)){
			ToastUtil.showShort("您无权限进行此操作");
			return;
		}
		String tradeId=String.valueOf(order.getTradeId());
		String url = UrlBuilder.create().append("trade")
				.append("delete").append(tradeId).toString();
		chatHelper.post(url, null, true, new DeleteOrderCallback(this));
	}

	/**
	 * Hides the second child of every row and turns off clicks. This relies on each row layout
	 * having a second child. It must run after initViews registers the listeners, because
	 * setOnClickListener makes a view clickable again.
	 */
	final void disableEditing(){
		orderLeaderLayout.getChildAt(1).setVisibility(View.GONE);
		customNameLayout.getChildAt(1).setVisibility(View.GONE);
		finishTimeLayout.getChildAt(1).setVisibility(View.GONE);
		leadingNameLayout.getChildAt(1).setVisibility(View.GONE);
		payWayLayout.getChildAt(1).setVisibility(View.GONE);
		productLayout.getChildAt(1).setVisibility(View.GONE);
		settleStatusLayout.getChildAt(1).setVisibility(View.GONE);
		totalLayout.getChildAt(1).setVisibility(View.GONE);

		orderLeaderLayout.setClickable(false);
		customNameLayout.setClickable(false);
		leadingNameLayout.setClickable(false);
		productLayout.setClickable(false);
		finishTimeLayout.setClickable(false);
		totalLayout.setClickable(false);
		payWayLayout.setClickable(false);
		settleStatusLayout.setClickable(false);
	}
}
