/*
 * Shows a paged list of the user's purchase orders, fetched from procurement/list with the company
 * id, user id and page index. initAdapter, called by the base class, builds the title bar,
 * registers an approval receiver of type "6", then binds PurchaseListAdapter to purchaseItems and
 * sets the item click handler. The add button starts the create flow through
 * AddPurchaseClickListener, and the fetched pages arrive through PurchaseListResponseHandler.
 */
package com.minoto.marketing.ui.crm.purchase;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.Purchase;
import com.minoto.marketing.bean.receiver.PurchaseInfo;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.ApprovalUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SDPurchaseOrderListActivity extends BaseLoadMoreDataActivity {

	LayoutListAdapter<Purchase> purchaseAdapter;
	List<Purchase> purchaseItems = new ArrayList<Purchase>();
	StringBuilder queryBuilder = new StringBuilder();

	@Override
	protected int getLayoutId() {
		return R.layout.sd_purchase_order_list;
	}

	protected void setupViews() {
		setTopTitle(getString(R.string.purchase_order));
		addLeftIconAction(R.drawable.folder_back);
		addRightIconButton(R.drawable.add, new AddPurchaseClickListener(this));
	}

	@Override
	protected void fetchData() {
		String tempUrl = UrlBuilder.create().append("procurement").append("list").toString();
		// The parameters are collected as name-value pairs and then added to the request body in a
		// single call.
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("companyId", companyId));
		params2.add(new BasicNameValuePair("userId", userId));
		params2.add(new BasicNameValuePair("pageNumber", String.valueOf(getPageIndex())));

		RequestParams params = new RequestParams();
		params.addBodyParameter(params2);
		chatHelper.send(tempUrl, params, false, new PurchaseListResponseHandler(this, PurchaseInfo.class));
	}

	@Override
	protected final void initAdapter() {
		setupViews();
		// The approval receiver is registered before the adapter and list are set up.
		loadApprovalInfo();
		// The adapter is bound to purchaseItems, so rows appear only after entries are added to
		// that list.
		purchaseAdapter = new PurchaseListAdapter(this, this, purchaseItems, R.layout.activity_visit_apply);
		listView.setAdapter(purchaseAdapter);
		listView.setOnItemClickListener(new PurchaseItemClickListener(this));
	}

	@Override
	public int getListViewId() {
		return R.id.purchase_order_listview;
	}

	protected void loadApprovalInfo() {
		// "6" is the same approval type the order detail screen uses.
		// receiver is unregistered by the base class in onDestroy.
		receiver = ApprovalUtil.registerApproveReceiver(this, "6", new ApprovalInfoCallback(this));
	}

}
