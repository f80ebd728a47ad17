/*
 * Shows the detail of one special work report with its approval state. loadDetail takes the report
 * id from the "id" extra (0 when missing), also stores it as bid, and posts it to
 * specialworkreport/show with needReply set; SpecialWorkReportDetailHttpCallback handles the
 * reply. showFileSpaceLine draws reportEntity, plus the at-list from reportInfo, into header views
 * that initAdapter looks up. Those views and both fields must be set before it runs. updateReport
 * merges a newer copy of the same task's approval data and redraws.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;
import com.minoto.marketing.bean.receiver.SDWorkReportInfo;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.TaskFactory;

import java.util.List;

public class ApprovalSpecialWorkReportDetailActivity extends BaseDetailAcitivity{

	int countdown=10; // 焚毁倒计时（秒）
	TextView countdownView;
	SDWorkReportEntity reportEntity;
	SDWorkReportInfo reportInfo;
	Handler countdownHandler=new WorkReportCountdownHandler(this);
	private TextView reasonText;
	
	@Override
	public int getListViewId(){
		return R.id.lv_list;
	}
	
	TextView headerText;
	private TextView titleText;
	private List<SDUserEntity> chaosongrens;
	private long reportId;
	
    private void loadDetail(){
		// The id is read again on every refresh, so refreshData always reloads the report the
		// screen was opened with.
		reportId=getIntent().getLongExtra("id", 0L);
		bid=reportId;
		String url=UrlBuilder.create()
				.append("specialworkreport")
				.append("show")
				.toString();
		com.lidroid.xutils.http.RequestParams params=new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("reportId", reportId+"");
		params.addBodyParameter("applyUserId", userId);
		params.addBodyParameter("needReply", "true");
		params.addBodyParameter("pageNumber", "1");
		chatHelper.request(url, 
        		params, 
        		false,
        		new SpecialWorkReportDetailHttpCallback(this,SDWorkReportInfo.class));
	
	}
    
	final void showFileSpaceLine(){
		
		userNameText.setText(reportEntity.getUserName());
		String title=reportEntity.getTitle();
		// A null title shows as empty text, and the recipient header line is always cleared.
		if(title==null){
			title="";
		}
		titleText.setText(title);
		
		String reportTime = reportEntity.getRepotingTime();
		formText.setText(DateUtil.toDateString(reportTime));
		headerText.setText("");
		
		// When cc is null or empty, this keeps whatever list an earlier call stored, because the
		// field is not reset here.
		if(reportEntity.getCc()!=null&&!reportEntity.getCc().isEmpty()){
			chaosongrens=userDao.findAllUsersByUserIds(
					reportEntity.getCc().toArray(new String[reportEntity.getCc().size()]));
		}
		SDUserEntity headerUser=userDao.findUser(reportEntity.getApplyUserId());
		// The applicant is removed from the copy list, matched by SDUserEntity.equals, so they are
		// not also shown among the recipients.
		if(chaosongrens!=null&&chaosongrens.contains(headerUser)){
			chaosongrens.remove(headerUser);
		}
		showSendRange(chaosongrens);
		
		// showAddress is called twice: here with the applicant's user record, and below with the
		// report's positions list.
		showAddress(headerUser);
		
		setApprovalState(
				reportEntity.getApprovalStatus(),
				reportEntity.getApprovalUserId(),
				"事务",
				reportEntity.getApprovalUserName());
		
		showRecords(reportEntity.getRecord(), reportEntity.getApprovalUserName(), reportEntity.getApprovalStatus());
		showAddress(reportEntity.getPositions());
		showRelCustomers(reportEntity.getCustoms());
		showRelContacts(reportEntity.getContacts());
		showFiles(reportEntity.getAnnex());
		setDepartment(reportEntity.getDepartmentId());
		titleText.setTextColor(Color.RED);
		setRichText(reasonText, reportEntity.getLecture(), reportEntity.getTopics(),reportInfo.getAt(),0);
		
	}
	
	
	
	@Override
	protected int getLayoutId() {
		return R.layout.sd_workcircle_detail_xlistview;
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// This guards against pausing before the detail has loaded. When the viewer is the
		// applicant and the status is 2, leaving the screen finishes it.
		if(reportEntity!=null){
			if(reportEntity.getApplyUserId().equals(userId)){
				if(reportEntity.getApprovalStatus()==2){
					finish();
				}
			}
		}
	}

	@Override
	protected void onListReady() {
		receiver = TaskFactory.createReceiver(this, "0", new SpecialWorkReportDetailCallback(this));
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		titleView.setText(getString(R.string.specialworkreport_approval));
        addLeftIconAction(R.drawable.folder_back);
        loadDetail();
        listView.stopRefresh();
        // showFileSpaceLine writes to reasonText, headerText and titleText, so these lookups must
        // be done before any reply is drawn.
        reasonText=(TextView)headerView.findViewById(R.id.tv_reason);
        headerText=(TextView)headerView.findViewById(R.id.tv_to);
        mainLayout=(FrameLayout)findViewById(R.id.lv_mainFl);
        titleText=(TextView)headerView.findViewById(R.id.te_title);
    }
    
    FrameLayout mainLayout;
	@Override
	public int getApplyUserId2() {
		return Integer.parseInt(reportInfo.getData().getApplyUserId());
	}

	@Override
	public int getHeaderUserId() {
		return Integer.parseInt(reportEntity.getApplyUserId());
	}

	@Override
	public int getDetailType(){
		return 4;
	}

	@Override
	public List<SDUserEntity> getSendRangeUsers(){
		return chaosongrens;
	}
	 
	@Override
	public int getPostReplyType() {
		return 23;
	}
	
	@Override
	public void refreshData(){
		loadDetail();
	}

	/**
	 * Acts only when the task ids match. It copies the approver name, applicant id, status,
	 * approver id and record, and keeps the rest of reportEntity. The parameter shadows the
	 * reportInfo field, which stays unchanged, so the redraw still uses the earlier at-list.
	 */
	public void updateReport(SDWorkReportInfo reportInfo) {
		
		if(reportEntity.getTaskId()==reportInfo.getData().getTaskId()){
			reportEntity.setApprovalUserName(reportInfo.getData().getApprovalUserName());
			reportEntity.setApplyUserId(reportInfo.getData().getApplyUserId());
			reportEntity.setApprovalStatus(reportInfo.getData().getApprovalStatus());
			reportEntity.setApprovalUserId(reportInfo.getData().getApprovalUserId());
			reportEntity.setRecord(reportInfo.getData().getRecord());
			showFileSpaceLine();
		}
		
	}

	@Override
	protected void fillReplyIntent(Intent intent) {
		intent.putExtra("approval_types", 0);
		intent.putExtra("taskId", reportEntity.getTaskId());
	}
	
	@Override
	protected int getExtraLayoutId() {
		return R.layout.specialworkreport_detail;
	}

	@Override
	protected void onStatusChanged(int objStatus) {
		
	}
	
}
