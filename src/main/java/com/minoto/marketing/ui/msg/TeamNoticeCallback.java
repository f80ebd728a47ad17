/*
 * Supplies the three response hooks of BaseLoadMoreHttpCallback for the team notice list. Each
 * hook casts the result to SDTeamNoticeList, stores its data on the fragment, shows it and returns
 * the reported total. getTotalCount builds a new adapter first, the refresh hook appends to the
 * current one, and the load-more hook empties the adapter first.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDTeamNoticeList;
import com.minoto.marketing.ui.base.BaseLoadMoreHttpCallback;

class TeamNoticeCallback extends BaseLoadMoreHttpCallback {
	TeamNoticeCallback(TeamNoticeListFragment fragment, Class cls) {
		super(fragment, cls);
		fragment7 = fragment;
	}

	final TeamNoticeListFragment fragment7;

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
		SDTeamNoticeList infos = (SDTeamNoticeList) (responseInfo).result;
		fragment7.notices = infos.getdata();
		fragment7.showNotices(fragment7.notices);
		return infos.gettotal();
	}

	@Override
	protected int getTotalCount(SDResponseInfo responseInfo) {
		SDTeamNoticeList teamNoticeList = (SDTeamNoticeList) (responseInfo).result;
		fragment7.initAdapter();
		fragment7.notices = teamNoticeList.getdata();
		fragment7.showNotices(fragment7.notices);
		return teamNoticeList.gettotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
		fragment7.adapter.clear();
		SDTeamNoticeList teamNoticeList = (SDTeamNoticeList) (responseInfo).result;
		fragment7.notices = teamNoticeList.getdata();
		fragment7.showNotices(fragment7.notices);
		// showNotices skips its redraw for an empty page, so this call still redraws the cleared
		// list in that case.
		fragment7.adapter.notifyDataSetChanged();
		return teamNoticeList.gettotal();
	}
}
