/*
 * Shows the detail of one share. initAdapter reads the share id from the launching intent and
 * sends a share/show request to ShareDetailCallback. showFileSpaceLine then binds detailInfo into
 * the header views: author, rich content, time, visible ranges, location, linked customers,
 * contacts and files. Like state starts from the intent's user_like extra, is raised to 1 when the
 * current user is in the likes list, and drives the praise icon, while likeShare posts a toggle.
 * On back, like and reply state goes back to the caller as an SDShareEntity result.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.easemob.chatuidemo.utils.CommonUtils;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.ReplyDetailAdapter;
import com.minoto.marketing.bean.dao.SDShareEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDShareDetailInfo;
import com.minoto.marketing.bean.receiver.SDShareDetailInfo.PraiseInfo;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 分享-详情页
 */

public class ShareDetailActivity extends BaseDetailAcitivity {

	/** 分享主题ID */
	private long shareId;
	/**
	 * Author id, parsed from the detail's uid in showFileSpaceLine and returned by
	 * getHeaderUserId; it stays 0 until a detail has been bound.
	 */
	private int userId12;
	SDShareDetailInfo detailInfo;
	/**
	 * 1 when the current user has liked this share; seeded from the user_like extra in initAdapter
	 * and returned to the caller in back().
	 */
	int userLike;
	int likesCount;

	/**
	 * 请求分享详情
	 */
	private void bindHeaderViews() {
		Intent intent = getIntent();
		// A missing extra gives 0, and that 0 is still used to build the request URL.
		shareId = intent.getLongExtra("share_id", 0);
		
		// Segments are appended in order: share, show, then the id, so id 42 yields the
		// share/show/42 path.
		String shareDetailUrl = UrlBuilder.create().append("share").append("show").append(String.valueOf(shareId)).toString();
		chatHelper.request(shareDetailUrl, null, false, new ShareDetailCallback(this, SDShareDetailInfo.class));
	}

	/**
	 * 分享详情绑定数据
	 */
	final void showFileSpaceLine() {
		if (detailInfo != null) {
			// 判断自己是否点过赞
			if (detailInfo.getLikes() != null && !detailInfo.getLikes().isEmpty()) {
				for (PraiseInfo praiseVO : detailInfo.getLikes()) {
					// This can only set userLike to 1, so a 1 that came from the intent is never
					// cleared here.
					if (praiseVO.getUid().equals(userId)) {
						// 点过赞
						userLike = 1;
						break;
					}
				}
			}

			userNameText.setText(detailInfo.getUserName());
			// Integer.parseInt throws NumberFormatException for a non-numeric uid, which stops the
			// rest of this binding.
			userId12 = Integer.parseInt(detailInfo.getUid());
			setRichText(shareContentText, detailInfo.getContent(), detailInfo.getTopics(), detailInfo.getAt(), 0);

			// 发布时间
			formText.setText(DateUtil.formatSmart(new Date(DateUtil.parseTime("yyyy-MM-dd HH:mm:ss", detailInfo.getCreateTime()))));

			// 可见范围
			List<String> workSpaces = detailInfo.getWorkSpace();
			// Joins the names with 、 and then drops the trailing one. For example, [A, B] builds
			// A、B、 and ends as A、B, while an empty list leaves an empty string.
			StringBuilder workSpacebBuilder = new StringBuilder();
			for (String work : workSpaces) {
				workSpacebBuilder.append(work);
				workSpacebBuilder.append("、");
			}
			if (workSpacebBuilder.length() > 0) {
				workSpacebBuilder.deleteCharAt(workSpacebBuilder.length() - 1);
			}
			sendRangeText.setText(workSpacebBuilder.toString());
			showAddress(detailInfo.getPositions());

			// 显示关联客户
			showRelCustomers(detailInfo.getCustoms());

			// 显示关联联系人
			showRelContacts(detailInfo.getContacts());

			// 文件区域
			showFiles(detailInfo.getAnnex());

			showAddress(userDao.findUser(detailInfo.getUid()));
			if (userLike == 1) {
				// 点过赞
				praiseImage.setSelected(true);
			} else {
				praiseImage.setSelected(false);
			}
			// The listener is attached only once a detail is bound, so the praise area does
			// nothing while detailInfo is null.
			praiseLayout.setOnClickListener(new ShareDetailClickListener(this));
		}

	}

	final void onLoadComplete2() {

	}

	/**
	 * 赞或取消赞
	 */
	void likeShare(SDShareDetailInfo mEntity, ImageView view) {
		// Posts btype 15, the current user id from preferences ("-1" if unset), the share id, the
		// author uid and the client tag. Offline, nothing is sent and a toast is shown instead.
		String url = UrlBuilder.create().append("like").append("likeornot").toString();
		HttpHelper httpHelper = new HttpHelper(this);
		RequestParams requestParams = new RequestParams();
		requestParams.addBodyParameter("btype", String.valueOf(15));
		requestParams.addBodyParameter("uid", PreferenceUtil.getValue(this, "user_id", "-1").toString());
		requestParams.addBodyParameter("bid", String.valueOf(mEntity.getShareId()));
		requestParams.addBodyParameter("cuid", mEntity.getUid());
		requestParams.addBodyParameter("lz", "Android");
		if (CommonUtils.isNetWorkConnected(this)) {
			chatHelper.request(url, requestParams, false, new PraiseCallback(this, view));
		} else {
			ToastUtil.showShort(ResourceUtil.getString(this, R.string.network_disable));
		}
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		addLeftIconButton(R.drawable.folder_back, new ShareDetailBackClickListener(this));
		titleView.setText(getShareTitle());
		// This overwrites the title from getShareTitle, so 详情 is what is displayed.
		titleView.setText("详情");
		Intent intent = getIntent();
		userLike = intent.getIntExtra("user_like", 0);

		// The header detail request is issued before autoRefresh starts the list's own loading.
		bindHeaderViews();

		listView.autoRefresh();
	}

	@Override
	public void refreshData() {
		// Pull-to-refresh reloads the header detail for the same share id.
		bindHeaderViews();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_workcircle_detail_xlistview;
	}

	@Override
	public int getListViewId() {
		return R.id.lv_list;
	}

	@Override
	public int getHeaderUserId() {
		return userId12;
	}

	@Override
	public List<SDUserEntity> getSendRangeUsers() {
		return null;
	}

	@Override
	public int getDetailType() {
		return 1;
	}

	/**
	 * A result is set only once replyAdapter exists. In both cases it then exits through the base
	 * onBackPressed rather than this class's override, so back() does not call itself.
	 */
	final void back() {
		if (replyAdapter != null) {

			SDShareEntity entity = new SDShareEntity();
			entity.setLikesCount(likesCount);
			entity.setUserLike(userLike);
			// The reply count is taken from the adapter's getViewType value.
			entity.setReplyCount(((ReplyDetailAdapter) replyAdapter).getViewType());

			Intent intent = new Intent();
			intent.putExtra("result_data", entity);
			setResult(RESULT_OK, intent);
		}
		super.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		back();
	}

	@Override
	public int getPostReplyType() {
		// The same value that likeShare sends as btype.
		return 15;
	}

	@Override
	protected void onStatusChanged(int status) {

	}

	@Override
	protected void fillReplyIntent(Intent intent) {

	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		switch (view.getId()) {
			// 本次分享的可见范围,点击进入浏览已选范围
			case R.id.ll_send_range:
				intent = new Intent(this, ShowSelectedWCActivity.class);
				// The cast throws ClassCastException if the list is not Serializable. For every
				// view id, super.onClick runs after the switch.
				intent.putExtra("work_circle_data", (Serializable) detailInfo.getWorkSpace());
				startActivity(intent);
				break;
		}
		super.onClick(view);
	}
}
