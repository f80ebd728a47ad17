/*
 * Lists contracts for one customer inside a paged fragment. initContentView reads the customer id
 * from the arguments and attaches an adapter that also handles item taps. requestData then posts
 * the customer id, type 0 and the current page to the contract list endpoint, and
 * ContractListCallback writes the reply into contractAdapter.
 */
package com.minoto.marketing.ui.crm.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.ContractBean;
import com.minoto.marketing.bean.dao.ContractBeanListReceiver;
import com.minoto.marketing.ui.base.BaseLoadMoreFragment;
import com.minoto.marketing.ui.crm.contract.ContractListAdapter;

public class ContractListFragment extends BaseLoadMoreFragment {

	private  int customerId;
	private int headId;

	LayoutListAdapter<ContractBean> contractAdapter;

	private void loadContracts() {
		String url = UrlBuilder.create().append("contract").append("list").toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("type",String.valueOf(0));
		params.addBodyParameter("cusId", String.valueOf(customerId));
		// The page comes from the base fragment, so the same method serves the first load and
		// later pages.
		params.addBodyParameter("pageNumber", String.valueOf(getCurrentPage()));
		httpHelper.request(url, params, false, new ContractListCallback(this, ContractBeanListReceiver.class));
	}
	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	@Override
	protected int getLayoutId() {
		return  R.layout.customer_contract_fragment;
	}

	@Override
	protected void requestData() {
		loadContracts();

	}

	@Override
	protected void initContentView(View view) {
		// A missing cusComId makes getInt return 0, and a null arguments bundle would throw here.
		Bundle bundle = getArguments();
		customerId = bundle.getInt("cusComId");
		headId = bundle.getInt("headId");

		// The adapter is created once and kept across view re-creation, so reattaching reuses its
		// rows.
		if (contractAdapter == null) {
			contractAdapter = new ContractListAdapter(getActivity());
		}

		listView.setAdapter(contractAdapter);
		// The cast requires the adapter to implement OnItemClickListener, or a ClassCastException
		// is thrown.
		listView.setOnItemClickListener((AdapterView.OnItemClickListener) contractAdapter);
	}

}
