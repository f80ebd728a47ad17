package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.SDShareAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDShareEntity;
import com.minoto.marketing.bean.receiver.SDShareInfo;
import com.minoto.marketing.receiver.ReplySuccessReceiver;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享列表：一个工作圈（circle_id）或一种快照（share_type）的分享，分页加载，菜单可发分享或查找
 */
public class ShareActivity extends BaseLoadMoreDataActivity implements OnMenuItemClickListener {

	List<SDShareEntity> shareList = new ArrayList<SDShareEntity>();
	SDShareAdapter adapter;
	MenuPopupWindow popupMenu;
	private ReplySuccessReceiver replyReceiver;
	private SearchUtils searchUtils = new SearchUtils();
	/** 工作圈id，-1 表示不限工作圈（快照） */
	private long circleId;
	private String circleTitle;

	@Override
	public int getListViewId() {
		return R.id.lv_list;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlistview;
	}

	@Override
	protected void initAdapter() {
		// Read as an int extra and widened to long, so a missing extra gives -1.
		circleId = getIntent().getIntExtra("circle_id", -1);
		circleTitle = getIntent().getStringExtra("circle_title");
		// The title falls back to the work circle string when no circle title is passed.
		String title = circleTitle != null ? circleTitle : ResourceUtil.getString(this, R.string.workcircle);
		titleView.setText(getShareTypeTitle(false, title));
		addLeftIconAction(R.drawable.folder_back);
		addRightIconButton(R.drawable.add, new ShareMenuClickListener(this));
	}

	@Override
	protected void fetchData() {
		String url = UrlBuilder.create().append("share").append("list").toString();
		chatHelper.sendRequest(url, buildParams(), false, new ShareListCallback(this, SDShareInfo.class));
	}

	/**
	 * 列表和查找共用的参数
	 */
	private RequestParams buildParams() {
		// Search reuses these, so the page number is taken when the search starts.
		RequestParams params = new RequestParams();
		params.addBodyParameter("companyId", companyId);
		params.addBodyParameter("userId", userId);
		// Without a circle this sends the string "-1".
		params.addBodyParameter("workspaceId", String.valueOf(circleId));
		params.addBodyParameter("shareType", String.valueOf(shareType));
		params.addBodyParameter("pageNumber", "" + getPageIndex());
		return params;
	}

	/**
	 * 菜单：0 发分享，1 查找
	 */
	@Override
	public void onItemClick3(View view, int position) {
		switch (position) {
		case 0:
			Intent intent = new Intent(this, SendShareActivity.class);
			// A new share keeps this list's share type and bid.
			intent.putExtra("share_type", shareType);
			intent.putExtra("bid", bid);
			startActivity(intent);
			break;
		case 1:
			searchUtils.setUrl(UrlBuilder.create().append("share").append("list").toString())
					.setAdapter(SDShareAdapter.class).setCondition(new String[]{"content"})
					.setListType(new ShareEntityListTypeToken(this).getType()).setUserParams("userId")
					.setParams(buildParams()).startSearchView(this);
			break;
		default:
			break;
		}
	}

	/**
	 * 刷新：用新数据替换列表
	 */
	static void setShareData(ShareActivity activity, SDShareInfo info) {
		// Clear and add rather than reassign, so anything holding shareList sees the new data.
		activity.shareList.clear();
		activity.shareList.addAll(info.getData());
	}

	/**
	 * 追加一页分享
	 */
	static void appendShareData(ShareActivity activity, SDShareInfo info) {
		activity.shareList.addAll(info.getData());
		if (activity.adapter != null) {
			activity.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 注册回复成功广播，更新列表的评论数
	 */
	void registerReplyReceiver() {
		// Registers only once, and later calls keep the existing receiver.
		if (replyReceiver == null) {
			// The receiver takes adapter as it is now, so call this after the adapter is set.
			replyReceiver = new ReplySuccessReceiver(adapter, 4);
			registerReceiver(replyReceiver, new IntentFilter("action_reply_success"));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregister so the receiver does not outlive the page.
		unregisterReceiverSafely(replyReceiver);
	}
}
