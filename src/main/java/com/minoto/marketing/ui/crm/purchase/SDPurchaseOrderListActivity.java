package com.minoto.marketing.ui.crm.purchase;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.Purchase;
import com.minoto.marketing.bean.receiver.PurchaseInfo;
import com.minoto.marketing.adapter.BaseListAdapter;
import com.minoto.marketing.request.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.ApprovalUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Pages the current user's purchase orders and opens a form for a new order from the add icon.
 */
public class SDPurchaseOrderListActivity extends BaseLoadMoreDataActivity {

	BaseListAdapter<Purchase> purchaseAdapter;
	List<Purchase> purchaseItems = new ArrayList<Purchase>();
	StringBuilder queryBuilder = new StringBuilder();

	@Override
	protected int getLayoutId() {
		return R.layout.sd_purchase_order_list;
	}

	@Override
	protected void setupViews() {
		setTitle(getString(R.string.purchase_order));
		setLeftIcon(R.drawable.folder_back);
		setRightIcon(R.drawable.add, new AddPurchaseClickListener(this));
	}

	@Override
	protected void loadData() {
		String tempUrl = UrlBuilder.getInstance().append("procurement").append("list").toString();
		// Parameters are built as name-value pairs and handed to RequestParams in one call, rather
		// than added one by one as on the marketing list.
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("companyId", companyId));
		params2.add(new BasicNameValuePair("userId", userId));
		params2.add(new BasicNameValuePair("pageNumber", String.valueOf(getPageNumber())));

		RequestParams params = new RequestParams();
		params.b(params2);
		httpRequest.send(tempUrl, params, false, new PurchaseListResponseHandler(this, PurchaseInfo.class));
	}

	final void initAdapter() {
		// Rows use the visit-apply item layout, and a tap on a row is handled by
		// PurchaseItemClickListener.
		purchaseAdapter = new PurchaseListAdapter(this, this, purchaseItems, R.layout.activity_visit_apply);
		listView.setAdapter(purchaseAdapter);
		listView.setOnItemClickListener(new PurchaseItemClickListener(this));
	}

	@Override
	public int getListViewId() {
		return R.id.purchase_order_listview;
	}

	@Override
	protected void loadApprovalInfo() {
		// "6" is the same approval type the order detail screen uses.
		approvalInfo = ApprovalUtil.getApprovalRecords(this, "6", new ApprovalInfoCallback(this));
	}

}
