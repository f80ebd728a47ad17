/*
 * Shows one travel request's detail with its approval state. loadDetail reads the travel_id extra
 * (-1 when missing) and posts it to traveltable/show with needReply and the current page index;
 * TravelDetailHttpCallback handles the reply. showFileSpaceLine fills the header views that
 * initAdapter looks up, using travelEntity and the at-list from travelInfo, so both must be set
 * first. updateTravel merges newer approval data for the same task and redraws. fillReplyIntent
 * tags replies with approval_types 1.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDTravelEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDTravelDetailInfo;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.TaskFactory;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ApprovalTravelDetailActivity extends BaseDetailAcitivity {

	SDTravelEntity travelEntity;
	private TextView reasonText;
	private List<SDUserEntity> chaosongrens;
	SDTravelDetailInfo travelInfo;
	/**
	 * showFileSpaceLine caches this value and getHeaderUserId returns it; it stays 0 until the
	 * first draw.
	 */
	private int headerUserId;
	private TextView setOutTimeText;
	private TextView returnTimeText;
	private TextView advanceText;
	private LinearLayout wayLayout;
	private TextView wayText;
	private TextView trafficText;
	private LinearLayout trafficLayout;
	private TextView titleText;
	private long travelId;
	
	private void loadDetail(){
		travelId=getIntent().getLongExtra("travel_id", -1L);
		String url = UrlBuilder.create().append("traveltable")
				.append("show").toString();
		com.lidroid.xutils.http.RequestParams params=new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("travelId", travelId+"");
		params.addBodyParameter("needReply", "true");
		params.addBodyParameter(new BasicNameValuePair("pageNumber", this.getPageIndex() + ""));
		chatHelper.request(url, params, false,
				new TravelDetailHttpCallback(this, SDTravelDetailInfo.class));
	}
	
	final void showFileSpaceLine(){
		SDUserEntity headerUser = null;
		// Integer.valueOf here and Long.parseLong below throw NumberFormatException if the
		// applicant or approver id is not numeric.
		headerUserId = Integer.valueOf(travelEntity.getApplyUserId());
		headerUser=userDao.findUser(travelEntity.getApplyUserId());
		userNameText.setText(travelEntity.getUserName());
		
		String repotingTime = travelEntity.getRepotingTime();
		formText.setText(DateUtil.toDateString(repotingTime));
		setApprovalState(
				travelEntity.getApprovalStatus(),
				Long.parseLong(travelEntity.getApprovalUserId()),
				"差旅",
				travelEntity.getApprovalUserName());
		
		List<String> chaosongUserIds=travelEntity.getCc();
		// When cc is null or empty, the field keeps any list an earlier draw stored. Otherwise the
		// applicant is removed from the found users when present.
		if(chaosongUserIds!=null&&!chaosongUserIds.isEmpty()){
			chaosongrens=userDao.findAllUsersByUserIds(
					chaosongUserIds.toArray(new String[chaosongUserIds.size()]));
			if(chaosongrens!=null&&!chaosongrens.isEmpty()){
				if(headerUser!=null&&chaosongrens.contains(headerUser)){
					chaosongrens.remove(headerUser);
				}
			}
		}
		showSendRange(chaosongrens);
		
		titleText.setText(travelEntity.getTitle());
		bindTripTimes(travelEntity.getGoOff(),travelEntity.getArrtivalTime(),travelEntity.getVehicle());
		// The yuan unit is appended to the advance amount.
		advanceText.setText(travelEntity.getTrAdvance() + "元");
		
		// A null or empty trip hides the route row. Nothing in this class shows it again, so a
		// later redraw that has a trip still leaves it hidden.
		if (travelEntity.getTrip() == null || "".equals(travelEntity.getTrip())) {
			wayLayout.setVisibility(View.GONE);
		} else {
			wayText.setText(travelEntity.getTrip());
		}
		
		// The department id is widened to long for setDepartment.
		setDepartment((long) travelEntity.getDepartmentId());
		setRichText(reasonText, travelEntity.getTrSubject(), travelEntity.getTopics(),travelInfo.getAt(),0);
		showRecords(travelEntity.getRecord(), travelEntity.getApprovalUserName(), travelEntity.getApprovalStatus());
		showAddress(travelEntity.getPositions());
		showRelCustomers(travelEntity.getCustoms());
		showRelContacts(travelEntity.getContacts());
		showFiles(travelEntity.getAnnex());
		showAddress(headerUser);
	}
	
	/**
	 * Both times are formatted by DateUtil.toDateString. A null or empty vehicle hides the traffic
	 * row, and, like the route row, nothing here makes it visible again.
	 */
	private void bindTripTimes(String goOff,String arrivalTime,String vehicle){
		setOutTimeText.setText(DateUtil.toDateString(goOff));
		returnTimeText.setText(DateUtil.toDateString(arrivalTime));
		if (vehicle != null&&!"".equals(vehicle)) {
			trafficText.setText(vehicle);
		} else {
			trafficLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	public int getListViewId() {
		return R.id.lv_list;
	}

	@Override
	public int getApplyUserId2() {
		return Integer.parseInt(travelEntity.getApplyUserId());
	}


	@Override
	public int getHeaderUserId() {
		return headerUserId;
	}

	@Override
	public List<SDUserEntity> getSendRangeUsers() {
		return chaosongrens;
	}


	@Override
	public int getDetailType() {
		return 4;
	}

	@Override
	public int getPostReplyType() {
		return 21;
	}

	@Override
	public void refreshData() {
		loadDetail();
	}
	
	public void updateTravel(SDTravelEntity travelEntity){
		// Acts only for the same task. It copies the approver name, applicant id, status, approver
		// id and record, and keeps the rest. The parameter shadows the field, so this.travelEntity
		// must already be set.
		if(this.travelEntity.getTaskId()==travelEntity.getTaskId()){
			this.travelEntity.setApprovalUserName(travelEntity.getApprovalUserName());
			this.travelEntity.setApplyUserId(travelEntity.getApplyUserId());
			this.travelEntity.setApprovalStatus(travelEntity.getApprovalStatus());
			this.travelEntity.setApprovalUserId(travelEntity.getApprovalUserId());
			this.travelEntity.setRecord(travelEntity.getRecord());
			showFileSpaceLine();
		}
	}
	
	@Override
	protected void fillReplyIntent(Intent intent) {
		intent.putExtra("approval_types", 1);
		// The task id is read again from the intent, so it is -1 if the screen was opened without
		// travel_id.
		intent.putExtra("taskId", getIntent().getLongExtra("travel_id", -1L));
	}
	
	@Override
	protected int getExtraLayoutId() {
		return R.layout.travel_detail;
	}

	@Override
	protected void onStatusChanged(int objStatus) {
		
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_workcircle_detail_xlistview;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	protected void onListReady() {
		receiver = TaskFactory.createReceiver(this, "1", new TravelDetailParseCallback(this));
	}

	@Override
	protected void initAdapter() {
		// The header lookups below run after loadDetail sends its request. showFileSpaceLine needs
		// all of them assigned before it draws.
		super.initAdapter();
		setTopTitle(getResources().getString(R.string.travel_approval_detail_title));
        addLeftIconAction(R.drawable.folder_back);
        loadDetail();
        listView.stopRefresh();
		setOutTimeText = (TextView) headerView.findViewById(R.id.tv_travel_setout_time);
		returnTimeText = (TextView) headerView.findViewById(R.id.tv_travel_return_time);
		advanceText = (TextView) headerView.findViewById(R.id.tv_travel_borrow);
		reasonText = (TextView) headerView.findViewById(R.id.tv_travel_reason);
		trafficText = (TextView) headerView.findViewById(R.id.tv_travel_traffic);
		trafficLayout = (LinearLayout) headerView.findViewById(R.id.ll_travel_traffic);
		wayLayout = (LinearLayout) headerView.findViewById(R.id.ll_travel_way);
		wayText = (TextView) headerView.findViewById(R.id.tv_travel_way);
		titleText = (TextView) headerView.findViewById(R.id.tv_travel_title);
	}
}
