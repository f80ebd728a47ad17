/*
 * Shows team notices page by page from the notice/list1 endpoint. requestData posts the stored
 * company and user ids with the page number. TeamNoticeCallback parses the reply and calls
 * initAdapter and showNotices, which share the adapter and notices fields. initAdapter must run
 * before showNotices, because showNotices calls the adapter.
 */
package com.minoto.marketing.ui.msg;

import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.MySenderNoticeAdapter;
import com.minoto.marketing.bean.dao.SDTeamNoticeEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDTeamNoticeList;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreFragment;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class TeamNoticeListFragment extends BaseLoadMoreFragment {
	/**
	 * Reloaded from preferences on each request and sent as that request's uid.
	 */
	private String userId8;

	@Override
	protected void requestData() {

		String companyId = (String) PreferenceUtil.get(getActivity(), "company_id", "");
		userId8 = (String) PreferenceUtil.get(getActivity(), "user_id", "");
		String url = UrlBuilder.create().append("notice")
				.append("list1").toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("companyId", companyId);
		params.addBodyParameter("uid", userId8);
		params.addBodyParameter("pageNumber", String.valueOf(getCurrentPage()));
		dataHelper.request(url, params, false, new TeamNoticeCallback(this, SDTeamNoticeList.class));
	}

	List<SDTeamNoticeEntity> notices = new ArrayList<SDTeamNoticeEntity>();
	LayoutListAdapter<SDTeamNoticeEntity> adapter;

	/**
	 * Attaches to each notice the user that userDao finds for its uid, then appends the notices to
	 * the adapter and redraws. It returns the number added, or 0 with no redraw for a null or
	 * empty list.
	 */
	int showNotices(List<SDTeamNoticeEntity> notices) {
		int count = 0;
		if(notices != null && !notices.isEmpty()) {
			
			if(notices != null) {
				for (int i = 0; i < notices.size(); i++) {
					String uid = String.valueOf(notices.get(i).getUid());
					SDUserEntity userEntity = userDao.findUser(uid);
					notices.get(i).setUserEntity(userEntity);	
				}
			}
			
			adapter.addAll(notices);
			adapter.notifyDataSetChanged();
			count = notices.size();
		}
		
		return count;
	}
	
	@Override
	protected void initContentView(View view) {
		listView.setDividerHeight(2);
	}

	final void initAdapter() {
		adapter = new MySenderNoticeAdapter(getActivity());
		listView.setAdapter(adapter);
		// The adapter also serves as the item click listener; this cast throws ClassCastException
		// if MySenderNoticeAdapter does not implement OnItemClickListener.
		listView.setOnItemClickListener((AdapterView.OnItemClickListener) adapter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlist;
	}

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}
}
