/*
 * Shows a paged list of the company's announcements, with a search menu in the title bar.
 * fetchData posts the list request with the company id, user id and current page index, and
 * AnnouncementListCallback handles the response. The adapter, the list and the clicked position
 * are package fields shared with ListItemClickListener and SearchMenuListener. A click records its
 * adapter index, and a RESULT_OK return with request code 0 marks that item as read.
 */
package com.minoto.marketing.ui.msg.announcement;

import android.content.Intent;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.AnnouncementAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDAnnouncementEntity;
import com.minoto.marketing.bean.receiver.SDAnnouncement;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表
 */
public class SDAnnouncementListActivity extends BaseLoadMoreDataActivity {

	List<SDAnnouncementEntity> announcements = new ArrayList<SDAnnouncementEntity>();
	AnnouncementAdapter adapter;
	/**
	 * Adapter index of the last clicked row; ListItemClickListener sets it and onActivityResult
	 * reads it.
	 */
	int clickedPosition;

	/**
	 * Binds a new AnnouncementAdapter, the item click handler, and this activity as the XList
	 * listener; listView must already exist.
	 */
	final void initList() {
		adapter = new AnnouncementAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListItemClickListener(this));
		listView.setXListViewListener(this);
	}

	/**
	 * Appends a page to the adapter and returns how many items it added: 0 for null or empty
	 * input, otherwise the list size, such as 10 for a page of ten.
	 */
	int appendAnnouncements(List<SDAnnouncementEntity> datas) {
		int counts = 0;
		if (datas != null && !datas.isEmpty()) {
			adapter.addAll(datas);
			counts = datas.size();
		}
		return counts;
	}

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlist_hastitle;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Uses clickedPosition from the last click, so the adapter item at that index must still
		// be the one that was opened.
		if ((resultCode == RESULT_OK) && requestCode == 0) { // 更新已读状态
			adapter.getItem(clickedPosition).setIsRead(1);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void initAdapter() {
		setTopTitle(getString(R.string.accouncement));
		addLeftIconAction(R.drawable.folder_back);
		listView.setDividerHeight(2);

		List<MyMenuItem> rightMenuItems = new ArrayList<MyMenuItem>();
		// The menu has one item, so SearchMenuListener acts only on position 0.
		rightMenuItems.add(new MyMenuItem("查找", R.drawable.topmenu_search));
		MenuPopupWindow menu = new MenuPopupWindow(this, rightMenuItems);
		menu.setOnItemClickListener(new SearchMenuListener(this));
		addRightIconButton(R.drawable.add, new MenuButtonClickListener(this, menu));
	}

	@Override
	protected void fetchData() {
		String userId = (String) PreferenceUtil.get(this, "user_id", "");
		String url = UrlBuilder.create().append("announcement").append("list").toString();
		RequestParams params = new RequestParams();
		// The company id defaults to an empty string when it is not stored; the page index comes
		// from the base activity's paging.
		params.addBodyParameter("annCpid", String.valueOf(PreferenceUtil.get(this, "company_id", "")));
		params.addBodyParameter("userId", userId);
		params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
		chatHelper.post(url, params, false, new AnnouncementListCallback(this, SDAnnouncement.class));
	}

}
