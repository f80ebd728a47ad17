/*
 * Shows one team notice with its author, time, content, files, replies and cc list, and lets a
 * cc'd user confirm it. initAdapter reads the notice id and read flag from the intent, finds the
 * header views and sends the detail request; bindHeaderViews later fills the screen from
 * noticeResponse. Both the reply adapter and the cc adapter are built in bindHeaderViews, and the
 * two header tabs swap which one the list shows. A receiver for "action_reply_success" is
 * registered once the list is ready and removed in onDestroy. Confirming sends its own request,
 * whose result goes to NoticeConfirmCallback.
 */
package com.minoto.marketing.ui.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.ReplyRecordAdapter;
import com.minoto.marketing.bean.dao.SDNoticeSpanEntity;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.dao.SDTeamNoticeEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDTeamNotice;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.workcircle.BaseDetailAcitivity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队通知详情
 */
public class SDTeamNoticeDetailActivity extends BaseDetailAcitivity implements
		View.OnClickListener {

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	@Override
	public int getHeaderUserId() {
		return notice.getUid();
	}

	@Override
	public List<SDUserEntity> getSendRangeUsers() {
		return ccUsers;
	}

	@Override
	public int getDetailType() {
		return 18;
	}

	@Override
	public int getPostReplyType() {
		return 18;
	}

	/**
	 * Pull-to-refresh only re-sends the detail request; the screen changes only when the response
	 * is bound again.
	 */
	@Override
	public void refreshData() {
		showFileSpaceLine();
	}

	/** 抄送人列表 */
	private List<SDNoticeSpanEntity> ccList = new ArrayList<SDNoticeSpanEntity>();
	/** 转发人名单（这里对于通知类型就是抄送人名单） */
	List<SDUserEntity> ccUsers = new ArrayList<>();
	/** 数据最外层对象 */
	SDTeamNotice noticeResponse = new SDTeamNotice();
	/** 列表 */
	List<SDTeamNotice> noticeResponseList = new ArrayList<SDTeamNotice>();
	/** 通知内容 */
	SDTeamNoticeEntity notice;
	private Context context;
	private TextView tvReply;
	TextView tvReplyCount;
	private TextView tvCc;
	TextView tvCcCount;
	private LinearLayout llReplyCount;
	private LinearLayout llCcCount;
	LayoutListAdapter<SDNoticeSpanEntity> ccAdapter;
	/** 需要我确定 */
	private boolean needConfirm = false;
	ImageView btnConfirm;
	TextView btnConfirmText;
	/** 确定标记 */
	private String confirmedFlag = "0";
	/** 从notice列表界面传过来的信息 */
	private long noticeId;
	private String readedFlag;
	String userId6;
	private BroadcastReceiver replyReceiver2;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK coming back for request code 2 reloads the list; every other result is
		// ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 2:
				onRefresh();
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The base class sees each click first. The two header tabs then pick the list's adapter
		// and colour the chosen tab black and the other gray.
		super.onClick(v);
		switch (v.getId()) {

		case R.id.ll_reply_count:
			tvReply.setTextColor(context.getResources().getColor(R.color.black));
			tvReplyCount.setTextColor(context.getResources().getColor(
					R.color.black));
			tvCc.setTextColor(context.getResources().getColor(R.color.gray));

			tvCcCount.setTextColor(context.getResources()
					.getColor(R.color.gray));
			listView.setAdapter(replyAdapter);
			break;
		case R.id.ll_cc_count:
			tvReply.setTextColor(context.getResources().getColor(R.color.gray));
			tvReplyCount.setTextColor(context.getResources().getColor(
					R.color.gray));
			tvCc.setTextColor(context.getResources().getColor(R.color.black));
			tvCcCount.setTextColor(context.getResources().getColor(
					R.color.black));
			// ccAdapter is created only at the end of bindHeaderViews, so this tab shows cc
			// entries from the most recent bind.
			listView.setAdapter(ccAdapter);
			break;
		default:
			break;
		}

	}

	@Override
	protected void fillReplyIntent(Intent intent) {
	}

	@Override
	protected void onStatusChanged(int count) {
		// Only a positive count replaces the reply total; zero or less keeps the text from the
		// last bind.
		if (count > 0) {
			tvReplyCount.setText(String.valueOf(count));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The receiver exists only after onListReady has run, so a screen closed earlier has
		// nothing to unregister.
		if (replyReceiver2 != null) {
			unregisterReceiver(replyReceiver2);

		}
	}

	@Override
	protected void onListReady() {
		super.onListReady();
		// initAdapter calls this as its last step, after the detail request and autoRefresh.
		replyReceiver2 = new NoticeCountReceiver(this);
		IntentFilter filter = new IntentFilter(
				"action_reply_success");
		registerReceiver(replyReceiver2, filter);
	}

	private void showFileSpaceLine() {
		// Kept in a field because bindHeaderViews parses it to find the viewer's own cc entry; the
		// default is an empty string.
		userId6 = (String) PreferenceUtil.get(SDTeamNoticeDetailActivity.this,
				"user_id", "");
		// Segments are appended in this order: notice, showNoticeDetail, notice id, user id, read
		// flag. For example, id 42, user "7" and flag "0" give notice, showNoticeDetail, 42, 7, 0.
		String url = UrlBuilder.create().append("notice").append("showNoticeDetail")
				.append(String.valueOf(noticeId))
				.append(String.valueOf(userId6))
				.append(String.valueOf(readedFlag)).toString();
		chatHelper.sendRequest(url, null, false, new TeamNoticeDetailCallback(
				this, SDTeamNotice.class));
	}

	/** 供确认点击事件调用 */
	static void confirmNoticeOf(SDTeamNoticeDetailActivity activity, long noticeId) {
		// Static bridge that lets other classes in this package reach the private confirmNotice.
		activity.confirmNotice(noticeId);
	}

	/** 数据绑定 */
	final void bindHeaderViews() {
		// Precondition: noticeResponse must already hold the server response. Everything below
		// reads from it and from the local user tables.
		ccList = noticeResponse.getCc();
		notice = noticeResponse.getdata();
		// The author's name comes from the local user table. If the user is not found, the name
		// view keeps its previous text.
		SDUserEntity user = (new SDUserDao(this)).findUser(notice.getUid() + "");
		if (user != null)
			userNameText.setText(user.getRealName());

		// 发布时间
		String created = DateUtil.doubleSpaces(notice.getcreateTime());
		// A null result from doubleSpaces is turned into an empty string before display.
		if (created == null || created.equals("")) {
			created = "";
		}
		formText.setText(created);
		// 当前用户的确认状态
		for (int i = 0; i < ccList.size(); i++) {
			// userId6 must be a numeric string for parseInt. If the uid appears more than once in
			// the cc list, the last match sets confirmedFlag.
			if (ccList.get(i).getuid() == Integer.parseInt(userId6)) {
				confirmedFlag = ccList.get(i).getconfirmed();
			}
		}

		// Three cases: no confirm value hides the confirm button; "1" means confirmation is
		// required; any other value means read-only tracking.
		if (notice.getcomfirm() != null) {
			btnConfirm.setVisibility(View.GONE);
			btnConfirmText.setVisibility(View.GONE);
			if (notice.getcomfirm().equals("1")) {
				tvCc.setText(getString(R.string.hascomfirm));
				// The notice's author never sees the confirm button. This compares against userId,
				// not userId6.
				if (!String.valueOf(notice.getUid()).equals(userId)) {
					needConfirm = true;
					btnConfirm.setVisibility(View.VISIBLE);
					btnConfirmText.setVisibility(View.VISIBLE);

					// 确定标记
					if (confirmedFlag.equals("0")) {
						btnConfirm
								.setBackgroundResource(R.drawable.notice_btn_confirm);
						btnConfirmText.setText("确认");
					} else {
						btnConfirm
								.setBackgroundResource(R.drawable.notice_btn_confirmed);
						btnConfirmText.setText("已确认");
					}
				}
				if (ccList != null && ccList.size() > 0) {
					// Shown as confirmed/total, e.g. cCount 3 and tCount 10 give "3/10". The text
					// is set only when the cc list has entries.
					tvCcCount.setText(String
							.valueOf(notice.getcCount())
							+ "/"
							+ String.valueOf(notice.gettCount()));
				}
			} else {
				// 仅显示已读
				tvCc.setText(getString(R.string.hasread));
				if (ccList != null && ccList.size() > 0) {
					// Shown as read/total, e.g. rCount 4 and tCount 10 give "4/10".
					tvCcCount.setText(String
							.valueOf(notice.getrCount())
							+ "/"
							+ String.valueOf(notice.gettCount()));
				}

			}
		} else {
			btnConfirm.setVisibility(View.GONE);
			btnConfirmText.setVisibility(View.GONE);
		}
		Long noticeId = (long) notice.getId();
		// 确定事件
		if (notice.getcomfirm() != null && notice.getcomfirm().equals("1")
				&& confirmedFlag.equals("0")) {
			// The listener is attached only while confirmation is pending. For the author it sits
			// on a button that stays hidden.
			btnConfirm.setOnClickListener(new NoticeConfirmClick(this, noticeId));
		}

		// 设置抄送人数、标题和内容

		if (ccList != null) {
			// An empty list shows "0" colleagues. A null list leaves the text untouched.
			if (ccList.size() > 0) {
				sendRangeText.setText(ccList.size()
						+ getString(R.string.colleaguecount));
			} else {
				sendRangeText.setText("0"
						+ getString(R.string.colleaguecount));
			}
		}
		sendRangeLayout.setOnClickListener(new NoticeSendRangeClick(this));

		orderApprovalContentText.setText(notice.getTitle());
		// The content is parsed as HTML, so any tags in it are rendered; it is preceded by a fixed
		// white-coloured span.
		contentText.setText(Html.fromHtml("<font color=\"#FFFFFF\">免费</font>"
				+ notice.getcontent()));

		// 设置显示的文档列表
		showFiles(noticeResponse.getAnnex());

		// 设置显示的头像
		try {
			// The avatar user is read through dbUtils by numeric id. A DbException is only
			// printed, and binding continues.
			SDUserEntity user4 = dbUtils.findById(SDUserEntity.class,
					Integer.valueOf(notice.getUid()));
			if (user4 != null) {
				showAddress(user4);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}

		// 设置显示的评论列表
		if (noticeResponse.getreply().getreplyList() != null) {
			// When the server sends no list, replyList keeps its earlier value. Each reply gets
			// its user attached for the adapter.
			replyList = noticeResponse.getreply().getreplyList();
			for (SDReplyEntity entity : replyList)
				entity.setUserEntity(userDao.findUser(entity.getUid()));
		}
		replyAdapter = new ReplyRecordAdapter(this, replyList, true);
		tvReplyCount.setText(noticeResponse.getreply().gettotal() + "");

		// The header is added before setAdapter, so it scrolls with whichever list is shown.
		listView.addHeaderView(headerView);
		listView.setAdapter(replyAdapter);
		bindReplyAdapter(replyAdapter, 5);

		if (ccList != null && ccList.size() > 0) {
			SDUserDao ddd = new SDUserDao(this);
			// The cc uids are gathered so all their users can be fetched in one batch. Each user
			// found passes through fillHeader and is added to ccUsers, which getSendRangeUsers
			// returns.
			String ids[] = new String[ccList.size()];for(int i=0;i<ccList.size();i++){
				ids[i]=String.valueOf(ccList.get(i).getuid());
			}
			List<SDUserEntity> ccds=new ArrayList<>();
			ccds=ddd.findAllUsersByUserIds(ids);
			for (SDUserEntity jdx : ccds) {
				fillHeader(jdx);
				ccUsers.add(jdx);
			}
		
			for (int i = 0; i < ccList.size(); i++) {
				// A cc entry whose user is unknown gets an empty name and a null user entity.
				SDUserEntity entity = ddd.findUser(ccList.get(i).getuid()
						+ "");
				if (entity != null) {
					ccList.get(i).setuname(entity.getRealName());
				} else
					ccList.get(i).setuname("");
				ccList.get(i).setUserEntity(entity);
			}
		}
		ccAdapter = new NoticeSpanAdapter(this, this, ccList,
				R.layout.sd_msg_notice_detail_cc_item);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_msg_detail;
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		Intent intent = getIntent();
		// Missing extras fall back to id 0 and read flag "0"; both go into the detail URL.
		noticeId = intent.getLongExtra("bid", 0);
		readedFlag = intent.getStringExtra("readed");
		if (readedFlag == null) {
			readedFlag = "0";
		}
		context = this;
		setTopTitle(getString(R.string.im_notice));
		addLeftIconAction(R.drawable.folder_back);

		llReplyCount = (LinearLayout) headerView
				.findViewById(R.id.ll_reply_count);
		llCcCount = (LinearLayout) headerView.findViewById(R.id.ll_cc_count);
		tvReply = (TextView) headerView.findViewById(R.id.tv_reply);
		tvReplyCount = (TextView) headerView.findViewById(R.id.tv_reply_count);
		tvCc = (TextView) headerView.findViewById(R.id.tv_cc);
		tvCcCount = (TextView) headerView.findViewById(R.id.tv_cc_count);
		// The initial colours mark the reply tab as active, to match the reply adapter set first.
		tvCc.setTextColor(context.getResources().getColor(R.color.gray));
		tvCcCount.setTextColor(context.getResources().getColor(R.color.gray));
		tvReply.setTextColor(context.getResources().getColor(R.color.black));
		tvReplyCount
				.setTextColor(context.getResources().getColor(R.color.black));
		// The confirm controls come from the activity layout, not from the list header.
		btnConfirm = (ImageView) findViewById(R.id.ibtnComfrim);
		btnConfirmText = (TextView) findViewById(R.id.ibtnComfrim_tv);
		tvReply.setFocusable(false);
		tvCc.setFocusable(false);

		showFileSpaceLine();

		listView.autoRefresh();

		llReplyCount.setOnClickListener(this);
		llCcCount.setOnClickListener(this);
		onListReady();

	}

	private void confirmNotice(long noticeId2) {
		String userId = (String) PreferenceUtil.get(SDTeamNoticeDetailActivity.this,
				"user_id", "");
		// Segments are appended in this order: notice, confirm, notice id, user id. The user id is
		// read again from preferences at click time.
		String url = UrlBuilder.create().append("notice").append("confirm")
				.append(String.valueOf(noticeId2)).append(userId).toString();
		chatHelper.sendRequest(url, null, false, new NoticeConfirmCallback(this));
	}

}
