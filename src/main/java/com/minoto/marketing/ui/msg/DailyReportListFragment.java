/*
 * Lists daily reports fetched page by page from the work/todeal/report endpoint.
 * DailyReportCallback parses each reply and calls back into initAdapter, fillUserEntities,
 * fillNames and showDailies, which share the adapter, dailyInfo and dailyList fields. initAdapter
 * must run before showDailies, because showDailies calls the adapter.
 */
package com.minoto.marketing.ui.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.SDDailyAdapter;
import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDDailyInfo;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreFragment;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class DailyReportListFragment extends BaseLoadMoreFragment {

	SDDailyAdapter adapter;
	SDDailyInfo dailyInfo = new SDDailyInfo();
	List<SDDailyEntity> dailyList = new ArrayList<SDDailyEntity>();
	private Context context;

	@Override
	protected void initContentView(View view) {
		context = this.getActivity();
		// The spacer header shifts every row position by one, and DailyItemClickListener corrects
		// for that.
		listView.addHeaderView(LayoutInflater.from(getActivity()).inflate(
				R.layout.space, null));
		listView.setOnItemClickListener(new DailyItemClickListener(this));
	}

	@Override
	protected void requestData() {
		String uid = (String) PreferenceUtil.get(getActivity(),
				"user_id", "");
		String companyid = (String) PreferenceUtil.get(getActivity(),
				"company_id", "");
		String url = UrlBuilder.create().append("work")
				.append("todeal").append("report")
				.toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("companyid", String.valueOf(companyid));
		// The stored user id is sent under the commentid parameter, together with the current
		// page.
		params.addBodyParameter("commentid", String.valueOf(uid));
		params.addBodyParameter("pageNumber", String.valueOf(getCurrentPage()));
		dataHelper.request(url,params,false,new DailyReportCallback(this,SDDailyInfo.class));
	}
	/**
	 * Attaches to each report whatever findUser returns for its uid, changing the given list in
	 * place and returning it. The list must not be null.
	 */
	List<SDDailyEntity> fillUserEntities(List<SDDailyEntity> dailies) {
		SDUserDao userDao = new SDUserDao(getActivity());
		for (int i = 0; i < dailies.size(); i++) {
			SDUserEntity user = userDao.findUser(dailies.get(i).getUid());
			dailies.get(i).setUserEntity(user);
		}
		return dailies;
	}

	/**
	 * Appends the reports to the adapter, redraws, and returns how many were added. A null or
	 * empty list adds nothing, skips the redraw and returns 0.
	 */
	int showDailies(List<SDDailyEntity> dailyList) {
		int count = 0;
		if (dailyList != null && !dailyList.isEmpty()) {
			adapter.addAll(dailyList);
			adapter.notifyDataSetChanged();
			count = dailyList.size();
		}
		return count;
	}

	final void initAdapter() {
		adapter = new SDDailyAdapter(getActivity(), dailyList, false);
		listView.setAdapter(adapter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sd_fragment_listview;
	}

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	/**
	 * Sets each report's user name from its uid and its comment name from its commentid. A report
	 * whose user is not found keeps the name it had.
	 */
	final void fillNames() {
		if (dailyList != null) {
			for (int i = 0; i < dailyList.size(); i++) {
				SDUserDao userDao = new SDUserDao(getActivity());
				SDUserEntity u = userDao.findUser(dailyList.get(i).getUid());
				if(u != null) {
					
					dailyList.get(i).setUserName(u.getRealName());
				}
				u = userDao
						.findUser(String.valueOf(dailyList.get(i).getCommentid()));
				if(u != null) {
					
					dailyList.get(i).setCommentName(u.getRealName());
				}
			}
		}
	}
}
