/*
 * Merges five kinds of sent work into one sorted list fetched page by page from the
 * work/todeal/reply endpoint: leaves, costs, travels, work reports and special work reports.
 * buildSendWorks turns each kind in an SDMySendWork reply into SDMySendWorkEntity rows tagged with
 * a type code, attaches the applicant's SDUserEntity and appends them to sendWorks. initAdapter
 * hands sendWorks to SendWorkAdapter, and refreshList redraws it. requestData passes replies to
 * SendWorkCallback.
 */
package com.minoto.marketing.ui.msg;

import android.view.LayoutInflater;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.SendWorkAdapter;
import com.minoto.marketing.bean.dao.SDCostEntity;
import com.minoto.marketing.bean.dao.SDLeaveEntity;
import com.minoto.marketing.bean.dao.SDMySendWorkEntity;
import com.minoto.marketing.bean.dao.SDTravelEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;
import com.minoto.marketing.bean.receiver.SDMySendWork;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreFragment;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MySendWorkListFragment extends BaseLoadMoreFragment {
	
	
	
	/**
	 * These hold the latest reply's list for each kind. buildSendWorks replaces them, and any of
	 * them may be null afterwards, in which case that kind is skipped.
	 */
	private List<SDLeaveEntity> leaves = new ArrayList<SDLeaveEntity>();
	private List<SDCostEntity> costs = new ArrayList<SDCostEntity>();
	private List<SDTravelEntity> travels = new ArrayList<SDTravelEntity>();
	private List<SDWorkReportEntity> workReports = new ArrayList<SDWorkReportEntity>();
	private List<SDWorkReportEntity> workReportSpecials = new ArrayList<SDWorkReportEntity>();

	/**
	 * Only notifies the adapter and adds nothing itself, so the rows must already be in the
	 * adapter's data, and initAdapter must have set adapter first. It returns the size passed in,
	 * or 0 with no redraw for a null or empty list.
	 */
	int refreshList(List<SDMySendWorkEntity> sendWorks) {
		if(sendWorks == null || sendWorks.isEmpty()) {
			return 0;
		} else {
			adapter.notifyDataSetChanged();
			return sendWorks.size();
		}
	}

	/**
	 * The merged rows of all kinds. buildSendWorks appends without clearing, so rows from an
	 * earlier call stay in the list.
	 */
	List<SDMySendWorkEntity> sendWorks = new ArrayList<SDMySendWorkEntity>();

	// Merges all kinds of sent work into one list and sorts it with SendWorkTimeComparator.
	void buildSendWorks(SDMySendWork sendWork) {
		// The per-kind fields are overwritten with this reply's lists, so a null list in the reply
		// makes that kind add no rows.
		leaves = sendWork.getholidays();
		costs = sendWork.getpurchases();
		travels = sendWork.gettravelTables();
		workReports = sendWork.getworkRepots();
		workReportSpecials = sendWork.getworkRepotSpecials();
		SDMySendWorkEntity entity = new SDMySendWorkEntity();
		// One DAO serves every applicant lookup below. It is keyed by the applicant id as a
		// string, and its result is stored on the row as is.
		SDUserDao userDao = new SDUserDao(getActivity());
		// The type codes set below tell the kinds apart in the merged list: 1 for leave, 2 for
		// cost, 3 for travel, 4 for work report and 5 for special work report. Leaves are the only
		// kind that copies the reply count, topics and cause.
		if (leaves != null) {
			for (int i = 0; i < leaves.size(); i++) {
				SDLeaveEntity leave = leaves.get(i);
				
				entity = new SDMySendWorkEntity();
				entity.setbid(leave.getTaskId());
				entity.settype(1);
				entity.setcreateTime(leave.getCreateTime());
				entity.setReplyCount(leave.getReplyCount());
				entity.setUserName(leave.getUserName());
				entity.setFromWhere(leave.getFromWhere());
				entity.setContent(leave.getContent());
				entity.setApprovalUserName(leave.getApprovalUserName());
				entity.setApprovalStatus(leave.getApprovalStatus());
				entity.setTopics(leave.getTopics());
				entity.setContacts(leave.getContacts());
				entity.setCustoms(leave.getCustoms());
				entity.setAnnex(leave.getAnnex());
				entity.setCause(leave.getCause());
				entity.setPositions(leave.getPositions());
				entity.setCc(leave.getCc());
				entity.setuid(String.valueOf(leave.getapplyUserId()));
				SDUserEntity userEntity = userDao.findUser(String.valueOf(leave.getapplyUserId()));
				entity.setUserEntity(userEntity);
				entity.setTitle(leave.getTitle());
				sendWorks.add(entity);
			}
		}
		// Cost rows copy a smaller set of fields than leaves: no reply count, topics, cause or
		// positions.
		if (costs != null) {
			for (int i = 0; i < costs.size(); i++) {
				entity = new SDMySendWorkEntity();
				SDCostEntity cost = costs.get(i);
				entity.setbid(cost.getTaskId());
				entity.settype(2);
				entity.setcreateTime(cost.getCreateTime());
				entity.setUserName(cost.getUserName());
				entity.setFromWhere(cost.getFromWhere());
				entity.setContent(cost.getContent());
				entity.setApprovalUserName(cost.getApprovalUserName());
				entity.setApprovalStatus(cost.getApprovalStatus());
				entity.setContacts(cost.getContacts());
				entity.setCustoms(cost.getCustoms());
				entity.setAnnex(cost.getAnnex());
				entity.setCc(cost.getCc());
				entity.setuid(String.valueOf(cost.getapplyUserId()));
				entity.setTitle(cost.getTitle());
				SDUserEntity userEntity = userDao.findUser(String.valueOf(cost.getapplyUserId()));
				entity.setUserEntity(userEntity);
				sendWorks.add(entity);
			}

		}
		// Travel and work report rows take their creation time from getRepotingTime and not from
		// getCreateTime. Travel rows also carry the subject, budget, advance, travel users, user
		// ids and remark.
		if (travels != null) {
			for (int i = 0; i < travels.size(); i++) {
				entity = new SDMySendWorkEntity();
				SDTravelEntity travel = travels.get(i);
				entity.setbid(travel.getTaskId());
				entity.settype(3);
				entity.setcreateTime(travel.getRepotingTime());
				entity.setUserName(travel.getUserName());
				entity.setFromWhere(travel.getFromwhere());
				entity.setTrSubject(travel.getTrSubject());
				entity.setApprovalUserId(travel.getApprovalUserId());
				entity.setApprovalUserName(travel.getApprovalUserName());
				entity.setApprovalStatus(travel.getApprovalStatus());
				entity.setContacts(travel.getContacts());
				entity.setCustoms(travel.getCustoms());
				entity.setAnnex(travel.getAnnex());
				entity.setCc(travel.getCc());
				entity.setPositions(travel.getPositions());
				entity.setuid(travel.getApplyUserId());
				entity.setTravelUsers(travel.getTravelUsers());
				entity.setUserIds(travel.getUserIds());
				entity.setTitle(travel.getTitle());
				entity.setCompanyId(travel.getCompanyId());
				entity.setTrSubject(travel.getTrSubject());
				entity.setTrBudget(travel.getTrBudget());
				entity.setTrAdvance(travel.getTrAdvance());
				entity.setRecords(travel.getRecord());
				entity.setTaskId(travel.getTaskId());
				entity.setRemark(travel.getTrRemark());
				SDUserEntity userEntity = userDao.findUser(String.valueOf(travel.getApplyUserId()));
				entity.setUserEntity(userEntity);
				sendWorks.add(entity);
			}

		}
		// Work reports convert the approver id and the company id to strings, and they also copy
		// the lecture, records and remark.
		if (workReports != null) {
			for (int i = 0; i < workReports.size(); i++) {
				entity = new SDMySendWorkEntity();
				SDWorkReportEntity workReport = workReports.get(i);

				entity.setbid(workReport.getTaskId());
				entity.settype(4);
				entity.setcreateTime(workReport.getRepotingTime());
				entity.setUserName(workReport.getUserName());
				entity.setFromWhere(workReport.getFromwhere());
				entity.setApprovalUserId(
						String.valueOf(workReport.getApprovalUserId()));
				entity.setApprovalUserName(workReport.getApprovalUserName());
				entity.setApprovalStatus(workReport.getApprovalStatus());
				entity.setContacts(workReport.getContacts());
				entity.setCustoms(workReport.getCustoms());
				entity.setAnnex(workReport.getAnnex());
				entity.setCc(workReport.getCc());
				entity.setPositions(workReport.getPositions());
				entity.setTitle(workReport.getTitle());
				entity.setuid(workReport.getApplyUserId());
				entity.setUserName(workReport.getUserName());
				entity.setCompanyId(
						String.valueOf(workReport.getCompanyid()));
				entity.setRecords(workReport.getRecord());
				entity.setTaskId(workReport.getTaskId());
				entity.setLecture(workReport.getLecture());
				SDUserEntity userEntity = userDao.findUser(String.valueOf(workReport.getApplyUserId()));
				entity.setUserEntity(userEntity);
				entity.setRemark(workReport.getRemark());
				sendWorks.add(entity);
			}

		}
		// Special work reports are copied field for field like work reports; only the type code 5
		// differs.
		if (workReportSpecials != null) {
			for (int i = 0; i < workReportSpecials.size(); i++) {
				entity = new SDMySendWorkEntity();
				SDWorkReportEntity workReport = workReportSpecials.get(i);
				entity.setbid(workReport.getTaskId());
				entity.settype(5);
				entity.setcreateTime(workReport.getRepotingTime());
				entity.setUserName(workReport.getUserName());
				entity.setFromWhere(workReport.getFromwhere());
				entity.setApprovalUserId(
						String.valueOf(workReport.getApprovalUserId()));
				entity.setApprovalUserName(workReport.getApprovalUserName());
				entity.setApprovalStatus(workReport.getApprovalStatus());
				entity.setContacts(workReport.getContacts());
				entity.setCustoms(workReport.getCustoms());
				entity.setAnnex(workReport.getAnnex());
				entity.setCc(workReport.getCc());
				entity.setPositions(workReport.getPositions());
				entity.setTitle(workReport.getTitle());
				entity.setuid(workReport.getApplyUserId());
				entity.setUserName(workReport.getUserName());
				entity.setCompanyId(
						String.valueOf(workReport.getCompanyid()));
				entity.setRecords(workReport.getRecord());
				entity.setTaskId(workReport.getTaskId());
				entity.setLecture(workReport.getLecture());
				SDUserEntity userEntity = userDao.findUser(String.valueOf(workReport.getApplyUserId()));
				entity.setUserEntity(userEntity);
				entity.setRemark(workReport.getRemark());
				sendWorks.add(entity);
			}

		}
		
		// The sort runs over all of sendWorks, including rows kept from earlier calls.
		Comparator comp = new SendWorkTimeComparator(this);
		Collections.sort(sendWorks, comp);
	}
	
	
	/**
	 * Builds a new SendWorkAdapter over sendWorks and installs it on the list; refreshList relies
	 * on this adapter.
	 */
	final void initAdapter() {
		adapter = new SendWorkAdapter(getActivity(), sendWorks);
		listView.setAdapter(adapter);
	}

	private SendWorkAdapter adapter;

	@Override
	protected void initContentView(View view) {
		listView.setDividerHeight(0);
		// The spacer header means that clicked positions include the header when they reach
		// SendWorkItemClickListener.
		listView.addHeaderView(LayoutInflater.from(getActivity()).inflate(
				R.layout.space, null));
		listView.setOnItemClickListener(new SendWorkItemClickListener(this));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sd_fragment_listview;
	}

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	@Override
	protected void requestData() {
		// uid holds the stored company id here and is sent as companyid. The user id goes out as
		// approverUserId, with the current page.
		String uid = (String) PreferenceUtil.get(getActivity(),
				"company_id", "");
		String userid = (String) PreferenceUtil.get(getActivity(),
				"user_id", "");
		String url = UrlBuilder.create().append("work")
				.append("todeal").append("reply")
				.toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("companyid", uid);
		params.addBodyParameter("approverUserId", userid);
		params.addBodyParameter("pageNumber", String.valueOf(getCurrentPage()));
		dataHelper.request(url,params,false,new SendWorkCallback(this,SDMySendWork.class));
	}


}
