/*
 * Detail screen for one leave request. bindHeaderViews requests holiday/show/<approvalId> with no
 * parameters and sends the reply to ApprovalLeaveDetailLoader. showFileSpaceLine then fills the
 * header with applicant, title, date, cc users, approval state, records, reason, addresses,
 * related customers and contacts, files, cause, start and end times, and department. leaveEntity
 * must be loaded before showFileSpaceLine, refreshApproval, fillReplyIntent or the user id getters
 * run, since each of them dereferences it.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDLeaveEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.TaskFactory;

import java.util.Date;
import java.util.List;

public class ApprovalLeaveDetailActivity extends BaseDetailAcitivity {

	@Override
	public int getListViewId() {
		return R.id.lv_list;
	}

	/**
	 * The loaded leave record; it stays null until a response has been applied.
	 */
	SDLeaveEntity leaveEntity;

	/**
	 * Cc users resolved from leaveEntity's cc ids, with the applicant removed; getSendRangeUsers
	 * returns this list.
	 */
	private List<SDUserEntity> ccUsers;

	private TextView causeView;

	private TextView startTimeView;

	private TextView endTimeView;

	private TextView reasonView;

    private TextView titleView18;

	@Override
	public int getApplyUserId2() {
		return leaveEntity.getapplyUserId();
	}

	private void bindHeaderViews() {
		String requestItem = UrlBuilder.create().append("holiday").append("show").append(String.valueOf(approvalId)).toString();
		// bid2 is set to the same id as the request path.
		bid2 = approvalId;
		chatHelper.send(requestItem, null, false, new ApprovalLeaveDetailLoader(this, SDLeaveEntity.class));
	}

	@Override
	public int getHeaderUserId() {
		return leaveEntity.getapplyUserId();
	}

	@Override
	public List<SDUserEntity> getSendRangeUsers() {
		return ccUsers;
	}

	final void showFileSpaceLine(){
		userNameText.setText(leaveEntity.getUserName());
		titleView18.setText(leaveEntity.getTitle());

		leaveEntity.getCreateTime();
		formText.setText(DateUtil.toDateString(leaveEntity.getCreateTime()));
		// getCc() must be non-null; its strings are used as user ids for the lookup.
		ccUsers = userDao.findAllUsersByUserIds(leaveEntity.getCc()
				.toArray(new String[leaveEntity.getCc().size()]));
        SDUserEntity applyUser = userDao.findUser(String.valueOf(leaveEntity.getapplyUserId()));
		// The applicant is removed from the cc list, so the send range lists only the other
		// recipients. contains and remove rely on SDUserEntity equality.
		if (ccUsers != null) {
			if (ccUsers.contains(applyUser)) {
				ccUsers.remove(applyUser);
			}
		}
		showSendRange(ccUsers);
		showAddress(applyUser);
		setApprovalState(leaveEntity.getApprovalStatus(), leaveEntity.getApprovalUserId(), getString(R.string.leave), leaveEntity.getApprovalUserName());
		showRecords(leaveEntity.getRecord(), leaveEntity.getApprovalUserName(), leaveEntity.getApprovalStatus());
        setRichText(reasonView, leaveEntity.getContent(), leaveEntity.getTopics(), leaveEntity.getAt(), 0);
		showAddress(leaveEntity.getPositions());
		showRelCustomers(leaveEntity.getCustoms());
		showRelContacts(leaveEntity.getContacts());
		showFiles(leaveEntity.getAnnex());
		causeView.setText(leaveEntity.getCause());
		// Start and end strings must match "yyyy-MM-dd HH:mm:ss". The parsed milliseconds are
		// wrapped in a Date and formatted by formatSmart for display.
		startTimeView.setText(DateUtil.formatSmart(new Date(DateUtil.parseTime("yyyy-MM-dd HH:mm:ss", leaveEntity.getStartTime()))));
		endTimeView.setText(DateUtil.formatSmart(new Date(DateUtil.parseTime("yyyy-MM-dd HH:mm:ss", leaveEntity.getEndTime()))));
        setDepartment(leaveEntity.getDepartmentId());

	}

	@Override
	protected int getExtraLayoutId() {
		return R.layout.leave_detail;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_workcircle_detail_xlistview;
	}

	@Override
	protected void onListReady() {
        receiver = TaskFactory.createReceiver(ApprovalLeaveDetailActivity.this, "3", new ApprovalLeaveDetailCallback(this));
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		titleView.setText(getString(R.string.leave_approval));
		addLeftIconAction(R.drawable.folder_back);
		// The request is sent before the header views are looked up below. showFileSpaceLine
		// writes to those views, so it depends on the response being handled after initAdapter
		// returns.
		bindHeaderViews();
        listView.stopRefresh();

		causeView = (TextView) headerView.findViewById(R.id.tv_cost_type);
		startTimeView = (TextView) headerView.findViewById(R.id.tv_start_time);
		endTimeView = (TextView) headerView.findViewById(R.id.tv_end_time);
		reasonView = (TextView) headerView.findViewById(R.id.tv_reason);
        titleView18 = (TextView) headerView.findViewById(R.id.tv_title);
	}

	@Override
	public int getDetailType() {
		return 4;
	}

	@Override
	public int getPostReplyType() {
		// Reply type 17 here, compared with 20 on the cost detail screen.
		return 17;
	}

	@Override
	public void refreshData() {
		bindHeaderViews();

	}

	public void refreshApproval(SDLeaveEntity leaveEntity) {
		// Matches on the task id of the loaded record rather than an intent extra, so a record
		// must already be loaded. Only the approval fields and the record are copied before the
		// header is redrawn.
		if (this.leaveEntity.getTaskId() == leaveEntity.getTaskId()) {
			this.leaveEntity.setApprovalUserName(leaveEntity
					.getApprovalUserName());
			this.leaveEntity.setapplyUserId(leaveEntity.getapplyUserId());
			this.leaveEntity.setApprovalStatus(leaveEntity.getApprovalStatus());
			this.leaveEntity.setApprovalUserId(leaveEntity.getApprovalUserId());
			this.leaveEntity.setRecord(leaveEntity.getRecord());
			this.showFileSpaceLine();
		}
	}

	@Override
	public void clickCancelListener(View view) {

	}

	@Override
	protected void fillReplyIntent(Intent intent) {
		intent.putExtra("approval_types", 3);
		// Unlike the cost screen, the task id here comes from the loaded leaveEntity, so a reply
		// needs a finished load.
		intent.putExtra("taskId", leaveEntity.getTaskId());
	}

	@Override
	protected void onStatusChanged(int status) {
		
	}

}
