/*
 * Lists travel requests page by page and opens their details. fetchData posts buildParams to
 * traveltable/list through chatHelper with TravelListLoadCallback. appendTravels and
 * refreshTravels copy the returned entries into travelList, the same list SDTravelAdapter was
 * built on in initAdapter, so the adapter shows them once it is notified. Tapping a row opens
 * ApprovalTravelDetailActivity. The menu callback either opens SendTravelActivity or starts a
 * title search against the same list endpoint.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.SDTravelAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDTravelEntity;
import com.minoto.marketing.bean.receiver.SDTravelInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.util.FileHelper;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.TaskFactory;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ApprovalTravelActivity extends BaseLoadMoreDataActivity implements AdapterView.OnItemClickListener, OnMenuItemClickListener {

	MenuPopupWindow menu;
	FileHelper fileHelper;
	SDTravelAdapter adapter;
	/**
	 * This list backs the adapter directly, and onItemClick indexes it by row position minus the
	 * header count.
	 */
	List<SDTravelEntity> travelList = new ArrayList<SDTravelEntity>();

	@Override
	public int getListViewId() {
		return R.id.lv_list;
	}

	@Override
	public void onItemClick3(View view, int position) {
		Intent intent = null;
		// Position 0 opens SendTravelActivity and position 1 starts the search. Any other position
		// does nothing, because intent stays null.
		switch (position) {
		case 0:
			intent = new Intent(ApprovalTravelActivity.this, SendTravelActivity.class);
			break;
		case 1:
			// The search reuses buildParams, so it carries whatever page index is current at the
			// moment of the tap.
			searchUtils
				.setUrl(UrlBuilder.create()
						.append("traveltable")
						.append("list")
						.toString())
				.setAdapter(SDTravelAdapter.class)
				.setCondition(new String[] {"title" })
				.setListType(new TravelEntityListType(this).getType())
				.setUserParams("applyUserId")
				.setParams(buildParams())
				.startSearchView(this);
			
			break;
		}

		if (intent != null) {
			startActivity(intent);
		}
	}

	private SearchUtils searchUtils = new SearchUtils();
	
	/**
	 * The company and user ids come from preferences through String.valueOf. The approver id comes
	 * from the inherited userId field, not from preferences.
	 */
	private com.lidroid.xutils.http.RequestParams buildParams(){
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter(new BasicNameValuePair("companyid", String.valueOf(PreferenceUtil.getValue(
				ApprovalTravelActivity.this, "company_id",
				""))));
		params.addBodyParameter(new BasicNameValuePair("applyUserId", String.valueOf(PreferenceUtil.getValue(
				ApprovalTravelActivity.this, "user_id",
				""))));
		params.addBodyParameter(new BasicNameValuePair("pageNumber", getPageIndex() + ""));
		params.addBodyParameter(new BasicNameValuePair("approverUserId", userId + ""));
		return params;
		
	}

	protected void appendTravels(SDTravelInfo travelInfo) {
		List<SDTravelEntity> list = travelInfo.getData();
		// New entries go after the existing ones, so earlier pages are kept.
		for (SDTravelEntity sdTravelEntity : list) {
			travelList.add(sdTravelEntity);
		}
	}

	protected void refreshTravels(SDTravelInfo travelInfo) {
		// The list is emptied first, so afterwards it holds only this response's entries.
		travelList.clear();
		List<SDTravelEntity> list = travelInfo.getData();
		for (SDTravelEntity sdTravelEntity : list) {
			travelList.add(sdTravelEntity);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlistview;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ApprovalTravelDetailActivity.class);
		// Header rows shift the positions: with one header, the first data row arrives as position
		// 1 and maps to index 0.
		int pos = position - listView.getHeaderViewsCount();
		final SDTravelEntity entity = travelList.get(pos);
		// The task id is sent both as travel_id, which the detail screen loads by, and as bid.
		// Long.parseLong throws if the approver id is not numeric.
		intent.putExtra("travel_id", entity.getTaskId());
		intent.putExtra("bid", entity.getTaskId());
		intent.putExtra("approvalUserId", Long.parseLong(entity.getApprovalUserId()));
		intent.putExtra("approvalStatus", entity.getApprovalStatus());
		this.startActivity(intent);
	}

	@Override
	protected void onListReady() {

		receiver = TaskFactory.createReceiver(this, "1", new TravelDetailResponseListener(this));
	}

	@Override
	protected void initAdapter() {
		setTopTitle(getResources().getString(R.string.travel_approval_title));
		fileHelper = new FileHelper();
		addLeftIconAction(R.drawable.folder_back);

		addRightIconButton(R.drawable.add, new TravelMenuClickListener(this));

		adapter = new SDTravelAdapter(this, travelList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

	}

	@Override
	protected void fetchData() {
		String url = UrlBuilder.create().append("traveltable")
				.append("list").toString().trim();
		chatHelper.request(url, buildParams(), false, new TravelListLoadCallback(
						this, SDTravelInfo.class));
	}

}
