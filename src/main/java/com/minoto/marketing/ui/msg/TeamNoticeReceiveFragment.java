/*
 * Shows the "received" tab of team notices as a paged list. requestData posts the company id, user
 * id and current page number to notice, list2, with TeamNoticeListCallback as the handler. That
 * callback stores the page in noticeList, builds or reuses the adapter, and calls bindNotices to
 * append it. The adapter, MyReceiveNoticeAdapter, is also used as the list's item click listener.
 */
package com.minoto.marketing.ui.msg;

import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.MyReceiveNoticeAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDTeamNoticeEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDTeamNoticeList;
import com.minoto.marketing.ui.base.BaseLoadMoreFragment;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队通知：我收到的
 */
public class TeamNoticeReceiveFragment extends BaseLoadMoreFragment {
	private String userId7;
	/** 通知数据 */
	List<SDTeamNoticeEntity> noticeList = new ArrayList<SDTeamNoticeEntity>();
	/** 通知适配器 */
	LayoutListAdapter<SDTeamNoticeEntity> noticeAdapter;

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	@Override
	protected void requestData() {
		// Both ids come from preferences and default to empty strings.
		String companyId = (String) PreferenceUtil
				.get(getActivity(), "company_id", "");
		userId7 = (String) PreferenceUtil.get(getActivity(),
				"user_id", "");
		String getMyReceListUrl = UrlBuilder.create().append("notice").append("list2")
				.toString();
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("companyId", companyId);
		requestParams.addBodyParameter("uid", userId7);
		// The page number comes from the base class, which tracks it across refresh and load-more.
		requestParams.addBodyParameter("pageNumber", String.valueOf(getCurrentPage()));
		dataHelper.sendRequest(getMyReceListUrl, requestParams, false,
				new TeamNoticeListCallback(this,
						SDTeamNoticeList.class));

	}

	final void initAdapter() {
		// The cast to OnItemClickListener requires that MyReceiveNoticeAdapter implement it. The
		// fragment itself becomes the pull and load-more listener.
		noticeAdapter = new MyReceiveNoticeAdapter(
				getActivity());
		listView.setAdapter(noticeAdapter);
		listView.setOnItemClickListener((AdapterView.OnItemClickListener) noticeAdapter);
		listView.setXListViewListener(this);
	}

	@Override
	protected void initContentView(View contentView) {
		// No adapter is set here; the callback sets one through initAdapter on the first load.
		listView.setDividerHeight(2);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlist;
	}

	/** 供回调调用 */
	static int bindNoticesOf(TeamNoticeReceiveFragment fragment, List<SDTeamNoticeEntity> contents) {
		// Static bridge that lets the callback reach the private bindNotices.
		return fragment.bindNotices(contents);
	}

	/**
	 * 绑定数据
	 * 
	 * @param contents
	 * @return 返回绑定的数量
	 */
	private int bindNotices(List<SDTeamNoticeEntity> contents) {
		// Null or empty input returns 0 and leaves the adapter unchanged. Three notices, for
		// example, get users attached (null where unknown), are appended, and return 3.
		int result = 0;
		if ((contents != null) && (!contents.isEmpty())) {
			// 信息内容匹配
			if (contents != null) {// 匹配上头像
				for (int i = 0; i < contents.size(); i++) {
					String userId = String.valueOf(contents.get(i).getUid());
					SDUserEntity user = userDao.findUser(userId);
					contents.get(i).setUserEntity(user);
				}

			}
			// noticeAdapter must already exist; initAdapter creates it on the first load.
			noticeAdapter.addAll(contents);
			result = contents.size();
		}

		return result;
	}

}
