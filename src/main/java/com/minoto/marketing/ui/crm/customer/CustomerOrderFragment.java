/*
 * Shows a customer's orders in a paged list. initContentView reads the company id from the
 * "cusComId" argument, then builds the adapter over the orders list and creates the user dao.
 * requestData posts the id and the current page to the trade lookup, and CustomerOrderCallback
 * passes each response back through resetOrders or appendOrders. Before rows are added, those
 * methods attach the applying user from the local user table.
 */
package com.minoto.marketing.ui.crm.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CrmOrderAdapter;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCrmOrderEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDCrmOrderInfo;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.base.BaseLoadMoreFragment;

import java.util.ArrayList;
import java.util.List;

public class CustomerOrderFragment extends BaseLoadMoreFragment{
	/**
	 * the id of head
	 */
	private int headId;
	/**
	 * 客户公司id
	 */
	private int companyId7;

	/**
	 * Created in initContentView, so it is null before that; appendOrders checks for this before
	 * notifying.
	 */
	LayoutListAdapter adapter;

	/**
	 * The same list instance is handed to the adapter in initContentView and is only cleared or
	 * added to, never reassigned.
	 */
	private List<SDCrmOrderEntity> orders = new ArrayList<SDCrmOrderEntity>();
	/**
	 * Assigned in initContentView and used by appendOrders, so responses must be handled after
	 * initContentView has run.
	 */
	protected SDUserDao userDao4;

	private void loadOrders() {
		UrlBuilder builder = UrlBuilder.create();
		String url = builder.append("trade").append("findTradeByCusId").toString();

		RequestParams params = new RequestParams();
		// The body field is "customId", and it carries the company id read from the "cusComId"
		// argument.
		params.addBodyParameter("customId", String.valueOf(companyId7));
		params.addBodyParameter("pageNumber", String.valueOf(getCurrentPage()));

		httpHelper.request(url, params, false, new CustomerOrderCallback(this ,SDCrmOrderInfo.class));

		
	}

	protected void resetOrders(SDCrmOrderInfo orderInfo) {
		orders.clear();
		// Clearing first means that after a reset the list holds only this response's rows.
		appendOrders(orderInfo);
	}

	protected void appendOrders(SDCrmOrderInfo orderInfo) {

		if (null != orderInfo && orderInfo.getData() != null) {
			for (int i = 0; i <orderInfo.getData().size() ; i++) {
				// Each order's applying user id is looked up across all users; when no user is
				// found, the order is left without a user entity.
				SDUserEntity userEntity =userDao4.findUserByType(String.valueOf(orderInfo.getData().get(i).getApplyUserId()), SDUserDao.SearchType.ALL) ;
				if (null!=userEntity)
					orderInfo.getData().get(i).setUserEntity(userEntity);
			}
		}
		// Callers pass a non-null orderInfo with non-null data, as CustomerOrderCallback checks
		// before calling; the guard above covers only the lookup loop.
		orders.addAll(orderInfo.getData());
		if (null != adapter) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.customer_order_fragment;
	}

	@Override
	protected void initContentView(View contentView) {


		Bundle arg = getArguments();
		// getArguments must be non-null. A missing "cusComId" key makes Bundle.getInt return 0.
		companyId7 = arg.getInt("cusComId");
		headId = arg.getInt("headId");

		adapter = new CrmOrderAdapter(getActivity(), orders);
		userDao4 = new SDUserDao(getActivity());
        listView.setAdapter(adapter);
		// The adapter is cast to OnItemClickListener, so CrmOrderAdapter must implement that
		// interface or this line throws ClassCastException.
		listView.setOnItemClickListener((AdapterView.OnItemClickListener) adapter);
	}

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}


	@Override
	protected void requestData() {
		loadOrders();
	}
}
