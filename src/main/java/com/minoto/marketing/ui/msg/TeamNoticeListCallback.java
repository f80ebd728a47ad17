/*
 * Parses paged "received notices" responses for TeamNoticeReceiveFragment through three load hooks
 * of the base callback. Each hook casts the result to SDTeamNoticeList, stores its data in the
 * fragment's noticeList, and attaches local user info. It then hands the list to bindNoticesOf,
 * which appends to the fragment's adapter, and returns the server's total to the base class. The
 * hooks differ in adapter handling: the first load builds a new adapter, refresh appends to the
 * current one, and load-more clears it first.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDTeamNoticeList;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.base.BaseLoadMoreHttpCallback;

class TeamNoticeListCallback extends BaseLoadMoreHttpCallback {
	final TeamNoticeReceiveFragment fragment6;

	TeamNoticeListCallback(TeamNoticeReceiveFragment fragment, Class responseClass) {
		super(fragment, responseClass);
		this.fragment6 = fragment;
	}

	@Override
	protected int getTotalCount(SDResponseInfo responseInfo) {
		// The cast holds only when the callback was built with SDTeamNoticeList as its response
		// class.
		SDTeamNoticeList tNList = (SDTeamNoticeList) responseInfo.result;

		// Only status "200" touches the fragment, but the total is returned for every status.
		if (tNList.getStatus().equals("200")) {
			// 是否有数据
			fragment6.noticeList = tNList.getdata();
			if (fragment6.noticeList != null) {
				for (int i = 0; i < fragment6.noticeList.size(); i++) {
					SDUserDao userDao = new SDUserDao(
							fragment6.getActivity());
					SDUserEntity user = userDao.findUser(String
							.valueOf(fragment6.noticeList.get(i).getUid()));
					if (user != null) {
						fragment6.noticeList.get(i).setuname(user.getRealName());
					}
				}
				// A fresh adapter replaces whatever the list showed, so this page becomes the
				// whole list.
				fragment6.initAdapter();
				TeamNoticeReceiveFragment.bindNoticesOf(fragment6, fragment6.noticeList);
				fragment6.noticeAdapter.notifyDataSetInvalidated();

			}

		}
		return tNList.gettotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
		SDTeamNoticeList tNList = (SDTeamNoticeList) responseInfo.result;

		// 查看更多 appends this page to the current adapter and sets names only where the author
		// is known locally.
		fragment6.noticeList = tNList.getdata();
		// 匹配用户名
		for (int i = 0; i < fragment6.noticeList.size(); i++) {
			SDUserDao userDao = new SDUserDao(
					fragment6.getActivity());
			SDUserEntity user = userDao.findUser(String
					.valueOf(fragment6.noticeList.get(i).getUid()));
			if (user != null) {
				fragment6.noticeList.get(i).setuname(user.getRealName());
			}
		}

		TeamNoticeReceiveFragment.bindNoticesOf(fragment6, fragment6.noticeList);
		fragment6.noticeAdapter.notifyDataSetChanged();
		return tNList.gettotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
		// The adapter is emptied first, so after binding it holds only this page. Here users are
		// attached as entities, not as names.
		fragment6.noticeAdapter.clear();
		SDTeamNoticeList tNList = (SDTeamNoticeList) responseInfo.result;

		fragment6.noticeList = tNList.getdata();
		// 匹配用户信息
		for (int i = 0; i < fragment6.noticeList.size(); i++) {
			SDUserDao userDao = new SDUserDao(
					fragment6.getActivity());
			SDUserEntity user = userDao.findUser(String
					.valueOf(fragment6.noticeList.get(i).getUid()));
			if (user != null) {
				fragment6.noticeList.get(i).setUserEntity(user);
			}
		}

		TeamNoticeReceiveFragment.bindNoticesOf(fragment6, fragment6.noticeList);
		fragment6.noticeAdapter.notifyDataSetChanged();
		return tNList.gettotal();
	}

}
