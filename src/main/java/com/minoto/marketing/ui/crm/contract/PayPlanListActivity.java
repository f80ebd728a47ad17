/*
 * Read-only list of one contract's pay plans. initViews reads contractId from the intent, sets the
 * title and back action, and makes the toolbar visible. When the id is positive, it requests
 * contract/qici with the id in both the URL path and the body, and PayPlanListCallback receives
 * the reply parsed as PayPlanBeanListReceiver. With a missing or zero id, no request is made.
 */
package com.minoto.marketing.ui.crm.contract;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.PayPlanBean;
import com.minoto.marketing.bean.dao.PayPlanBeanListReceiver;
import com.minoto.marketing.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PayPlanListActivity extends BaseActivity {
	LinearLayout titleLayout;
	ListView listView;
	List<PayPlanBean> payPlans = new ArrayList<PayPlanBean>();
	LayoutListAdapter<PayPlanBean> adapter;
	private Toolbar topTitle;
	/**
	 * Read from the intent; it defaults to 0 when the extra is absent.
	 */
	private long contractId;

	@Override
	protected void initViews() {
		contractId = getIntent().getLongExtra("contractId", 0L);
		setTopTitle(getString(R.string.pay_plan));
		addLeftIconAction(R.drawable.folder_back);
		titleLayout = (LinearLayout) this
				.findViewById(R.id.pay_plan_table_title);
		topTitle = (Toolbar) findViewById(R.id.top_title);
		topTitle.setVisibility(View.VISIBLE);
		listView = (ListView) this.findViewById(R.id.listview);
		// Only a positive id is requested.
		if (contractId > 0) {

			String requestUrl = UrlBuilder.create().append("contract")
					.append("qici").append(String.valueOf(contractId))
					.toString();

			List<NameValuePair> arrayList = new ArrayList();
			arrayList
					.add(new BasicNameValuePair("id", String.valueOf(contractId)));

			com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
			requestParams.addBodyParameter(arrayList);
			chatHelper.send(requestUrl, requestParams,
					false, new PayPlanListCallback(this, PayPlanBeanListReceiver.class));
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.pay_plan_list_activity_layout;
	}
}
