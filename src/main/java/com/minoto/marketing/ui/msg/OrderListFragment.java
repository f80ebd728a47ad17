/*
 * Lists the orders waiting for the current user. requestData posts the stored company and user ids
 * with the page number, and OrderListCallback fills the shared orders, orderInfo and adapter
 * fields from each response. initAdapter must run before appendOrders, because appendOrders adds
 * to whichever adapter is current. bindUserInfo turns the user ids in the orders into real names
 * through SDUserDao before the rows are added.
 */
package com.minoto.marketing.ui.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.SDOrderAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDOrderInfo;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.base.BaseLoadMoreFragment;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 待我处理的订单
 */
public class OrderListFragment extends BaseLoadMoreFragment{
	private Context context;//上下文
	SDOrderInfo orderInfo=new SDOrderInfo();
	List<SDOrderEntity> orders=new ArrayList<SDOrderEntity>();
	SDOrderAdapter adapter;
	
	/**
	 * Adds the page to the adapter, refreshes it and returns how many rows were added. A null or
	 * empty page adds nothing, skips the refresh and returns 0.
	 */
	int appendOrders(List<SDOrderEntity> orders){
		int newCount = 0;
		if (orders != null && !orders.isEmpty()) {
			adapter.addAll(orders);
			adapter.notifyDataSetChanged();
			newCount = orders.size();
		}
		return newCount;
	}
	final void initAdapter(){
		// The adapter starts on the current orders list and also serves as the row click listener.
		adapter = new SDOrderAdapter(getActivity(), orders, false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(adapter);
	}
	final void bindUserInfo(){
		if (orders != null) {
			// 绑定用户信息,从数据库获取
			for (int i = 0; i < orders.size(); i++) {
				SDUserDao userDao = new SDUserDao(
						getActivity());
				// The order's uid is looked up first. A match sets the username to that user's
				// real name, and no match sets an empty string.
				SDUserEntity user = userDao.findUser(String
						.valueOf(orders.get(i)
								.getUid()));
				if (user != null) {
					orders.get(i).setUsername(
							user.getRealName());
				} else {
					orders.get(i).setUsername("");
				}
				// The actid is looked up next, and with no match the act name is left as it was.
				// The uid user entity is stored even when it is null.
				SDUserEntity actuser = userDao.findUser(String
						.valueOf(orders.get(i)
								.getActid()));
				if (actuser != null) {
					orders.get(i).setActName(
							actuser.getRealName());
				}
				orders.get(i).setUserEntity(user);
			}
		}
	}
	@Override
	protected void initContentView(View view) {
		context = getActivity();
		// This header takes list position 0, so positions reported by the list view count it ahead
		// of the order rows.
		listView.addHeaderView(LayoutInflater.from(getActivity()).inflate(
				R.layout.space, null));
	}

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sd_fragment_listview;
	}

	@Override
	protected void requestData() {
		// Missing preferences fall back to empty strings, which are sent as they are.
		String userid = (String) PreferenceUtil.get(getActivity(),
				"user_id", "");
		String companyid = (String) PreferenceUtil.get(getActivity(),
				"company_id", "");
		String url = UrlBuilder.create().append("work").append("todeal")
				.append("order").toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("companyid", String.valueOf(companyid));
		params.addBodyParameter("actid", String.valueOf(userid));
		params.addBodyParameter("pageNumber",String.valueOf(getCurrentPage()));
		dataHelper.request(url, params, false, new OrderListCallback(this,SDOrderInfo.class));
	}

}
