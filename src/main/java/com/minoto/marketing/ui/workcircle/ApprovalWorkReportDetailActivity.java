/*
 * Shows the detail of one work report under approval on top of BaseDetailAcitivity.
 * bindHeaderViews reads the "id" extra, mirrors it into bid2 and posts reportId, needReply and
 * page 1 to the workreport/show endpoint, with WorkReportDetailHttpCallback taking the reply.
 * updateFromInfo copies the approval fields from a response onto workReportEntity when the task
 * ids match, then showFileSpaceLine fills the header and rebuilds the send-range user list that
 * getSendRangeUsers returns. Several methods dereference workReportEntity and workReportInfo, so
 * those fields must be assigned before the methods run.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;
import com.minoto.marketing.bean.receiver.SDWorkReportInfo;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.TaskFactory;

import java.util.List;

/**
 * @描述：审批事务Activity 详情
 */
public class ApprovalWorkReportDetailActivity extends BaseDetailAcitivity {

    private long id;
    SDWorkReportEntity workReportEntity;
    private TextView tv_reason, textView19;
    private List<SDUserEntity> userEntityArr;
    SDWorkReportInfo workReportInfo;

    @Override
    public int getHeaderUserId() {
        // The stored apply user id is a string, so a non-numeric value makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(workReportEntity.getApplyUserId());
    }

    @Override
    public List<SDUserEntity> getSendRangeUsers() {
        return userEntityArr;
    }

    @Override
    public int getDetailType() {
        return 4;
    }

    @Override
    public int getApplyUserId2() {
        // Reads the applicant from the response held in workReportInfo rather than from
        // workReportEntity.
        return Integer.parseInt(workReportInfo.getData().getApplyUserId());
    }

    @Override
    public int getListViewId() {
        return R.id.lv_list;
    }

    @Override
    public int getPostReplyType() {
        return 22;
    }

    @Override
    public void refreshData() {
        bindHeaderViews();
    }

    @Override
    protected int getExtraLayoutId() {
        return R.layout.workreport_detail;

    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.sd_workcircle_detail_xlistview;
    }

    @Override
    protected void onListReady() {
        // Assigns the base class's receiver field, using type "2" and a listener bound to this
        // activity.
        receiver = TaskFactory.createReceiver(this, "2", new WorkReportDetailResponseListener(this));
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        titleView.setText(getString(R.string.workreport_approval));
        addLeftIconAction(R.drawable.folder_back);

        // The request goes out before tv_reason and textView19 are looked up below, and
        // showFileSpaceLine writes to both views, so it must not run before these assignments.
        bindHeaderViews();
        listView.stopRefresh();

        tv_reason = (TextView) headerView.findViewById(R.id.tv_reason);
        textView19 = (TextView) headerView.findViewById(R.id.te_title);
    }

    /**
     * 请求工作汇报详情
     */
    private void bindHeaderViews() {
        // A missing "id" extra gives 0, which is then sent as reportId "0".
        id = getIntent().getLongExtra("id", 0);
        bid2 = id;
        final String workReportUrl = UrlBuilder.create().append("workreport").append("show").toString();
        final RequestParams p = new RequestParams();
        p.addBodyParameter("reportId", "" + id);
        p.addBodyParameter("needReply","true");
        p.addBodyParameter("pageNumber", "" + 1);
        chatHelper.sendRequest(workReportUrl, p, false, new WorkReportDetailHttpCallback(this, SDWorkReportInfo.class));
    }

    public void updateFromInfo(SDWorkReportInfo info) {
        // The copy happens only when the response's task matches the held entity; on a mismatch
        // nothing is copied and the header is not redrawn.
        if (workReportEntity.getTaskId() == info.getData().getTaskId()) {
            workReportEntity.setApprovalUserName(info.getData().getApprovalUserName());
            workReportEntity.setApplyUserId(info.getData().getApplyUserId());
            workReportEntity.setApprovalStatus(info.getData().getApprovalStatus());
            workReportEntity.setApprovalUserId(info.getData().getApprovalUserId());
            workReportEntity.setRecord(info.getData().getRecord());

            showFileSpaceLine();
        }
    }

    final void showFileSpaceLine() {
        workReportEntity.setFiles();
        userNameText.setText(workReportEntity.getUserName());

        String title = workReportEntity.getTitle();
        // A null title is shown as an empty string.
        if (title == null) {
            title = "";
        }

        textView19.setText(title);

        String reportTime = workReportEntity.getRepotingTime();
        formText.setText(DateUtil.toDateString(reportTime));

        setApprovalState(workReportEntity.getApprovalStatus(), workReportEntity.getApprovalUserId(), "事务",
                workReportEntity.getApprovalUserName());

        showRecords(workReportEntity.getRecord(), workReportEntity.getApprovalUserName(), workReportEntity.getApprovalStatus());

        showRelCustomers(workReportEntity.getCustoms());

        showFiles(workReportEntity.getAnnex());

        showRelContacts(workReportEntity.getContacts());

        showAddress(workReportEntity.getPositions());

        // Resolves the cc user ids to users, then removes the applicant so the applicant is not
        // also listed in the send range; the removal depends on SDUserEntity equality.
        userEntityArr = userDao.findAllUsersByUserIds(workReportEntity.getCc().toArray(new String[workReportEntity.getCc().size()]));
        SDUserEntity headerUserEntity = userDao.findUser(String.valueOf(workReportEntity.getApplyUserId()));
        if(userEntityArr != null && userEntityArr.contains(headerUserEntity)){
            userEntityArr.remove(headerUserEntity);
        }

        showAddress(headerUserEntity);
        showSendRange(userEntityArr);
        setDepartment(workReportEntity.getDepartmentId());

        // Uses workReportInfo.getAt(), so workReportInfo must be non-null here as well as
        // workReportEntity.
        setRichText(tv_reason, workReportEntity.getLecture(), workReportEntity.getTopics(), workReportInfo.getAt(), 0);
    }

    @Override
    protected void fillReplyIntent(Intent intent) {
        // Reply screens get approval type 2 and this report's task id.
        intent.putExtra("approval_types", 2);
        intent.putExtra("taskId", workReportEntity.getTaskId());
    }

    @Override
    protected void onStatusChanged(int approvalStatus) {
    }
}
