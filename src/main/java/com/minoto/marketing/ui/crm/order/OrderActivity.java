/*
 * Shows the sales order list. fetchData posts to trade/list with company, user, page and listType
 * 1, and OrderListCallback loads the results into orderList through replaceOrders or appendOrders.
 * The top-right button opens a two-item menu: item 0 starts OrderCreateActivity and item 1 opens a
 * title search over the same endpoint. Tapping a row opens OrderDetailActivity for that order's
 * task id. The adapter shares orderList, so the list is changed in place and the adapter is
 * notified afterwards.
 */
package com.minoto.marketing.ui.crm.order;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CrmOrderAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCrmOrderEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDCrmOrderInfo;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.crm.BaseCrmListActivity;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class OrderActivity extends BaseCrmListActivity<SDCrmOrderEntity>
	implements OnMenuItemClickListener {

	/**
	 * Created on the first tap by OrderMenuClickListener and reused after that.
	 */
	MenuPopupWindow menuPopup;
	List<SDCrmOrderEntity> orderList = new ArrayList<>();
	private SearchUtils searchUtils = new SearchUtils();

	@Override
	public int getListViewId() {
		return R.id.apply_listview;
	}

	/**
	 * Built fresh on each call so pageNumber always matches the current getPageIndex().
	 */
	private com.lidroid.xutils.http.RequestParams buildParams() {
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter(new BasicNameValuePair("companyId", String.valueOf(PreferenceUtil.get(this, "company_id", ""))));
		params.addBodyParameter(new BasicNameValuePair("userId", String.valueOf(PreferenceUtil.get(this, "user_id", ""))));
		params.addBodyParameter(new BasicNameValuePair("pageNumber", "" + getPageIndex()));
		params.addBodyParameter(new BasicNameValuePair("listType", "1"));
		return params;
	}

	@Override
	public void onItemClick3(View parent, int position) {
		Intent intent = null;
		switch (position) {
			case 0:
				intent = new Intent(this, OrderCreateActivity.class);
				intent.putExtra("share_type", shareType);
				break;
			case 1: {
				String trim = UrlBuilder.create()
						.append("trade")
						.append("list")
						.toString()
						.trim();
				// Gives the search screen the full List<SDCrmOrderEntity> type for parsing its
				// results.
				TypeToken token = new OrderListTypeToken(this);
				searchUtils.setUrl(trim)
						.setAdapter(CrmOrderAdapter.class)
						.setCondition(new String[]{"title"})
						.setListType(token.getType())
						.setUserParams("applyUserId")
						.setParams(buildParams())
						.startSearchView(this);
				break;
			}
		}
		if (intent != null) {
			startActivity(intent);
		}
	}

	@Override
	public void onItemClick2(AdapterView<?> adapterView, View view, int position, long id) {
		// The raw position counts list headers, so subtracting them gives the index into
		// orderList. Example: with one header, a tap at position 3 reads orderList.get(2).
		position -= listView.getHeaderViewsCount();
		long taskId = orderList.get(position)
				.getTaskId();

		Intent intent = new Intent(this, OrderDetailActivity.class);
		intent.putExtra("extr_task_id", taskId);
		startActivity(intent);
	}

	protected void appendOrders(SDCrmOrderInfo resp) {
		if (resp != null && resp.getData() != null) {
			for (int i = 0; i < resp.getData().size(); i++) {
				// Each order is matched to its applicant's user entity, searched across all user
				// types. An order whose applicant is not found is left without an entity.
				SDUserEntity entity = this.userDao.findUserByType(
						String.valueOf(resp.getData().get(i).getApplyUserId()),
						new SDUserDao.SearchType[]{SDUserDao.SearchType.ALL});
				if (entity != null) {
					resp.getData().get(i).setUserEntity(entity);
				}
			}
		}
		this.orderList.addAll(resp.getData());
		// The adapter can still be null on the first load, because the callback creates it only
		// after this call.
		if (this.adapter != null) {
			this.adapter.notifyDataSetChanged();
		}
	}

	protected void replaceOrders(SDCrmOrderInfo resp) {
		// Clearing first turns the append into a full replacement with the new page.
		this.orderList.clear();
		appendOrders(resp);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_sale_apply_list;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void initAdapter() {
		setTopTitle(ResourceUtil.getString(this, R.string.crm_sale_order));
		addLeftIconAction(R.drawable.folder_back);
		addRightIconButton(R.drawable.add, new OrderMenuClickListener(this));
	}

	@Override
	protected void fetchData() {
		final String url = UrlBuilder.create()
				.append("trade")
				.append("list")
				.toString()
				.trim();
		chatHelper.sendRequest(url, buildParams(),
				false, new OrderListCallback(this, SDCrmOrderInfo.class));
	}
}
