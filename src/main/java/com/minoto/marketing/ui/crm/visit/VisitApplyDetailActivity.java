/*
 * Shows one visit application handed over by the list screen, filling the shared detail layout
 * from the VisitApply in the intent. initViews reads the item and the type names before it calls
 * reloadData and loadDetail, because loadDetail indexes visitTypes. reloadData posts to
 * visitApprove/show with the task id, but its success callback is empty, so the views show the
 * values carried in the intent. An approval broadcast for type "9" calls reloadData again.
 */
package com.minoto.marketing.ui.crm.visit;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.VisitApply;
import com.minoto.marketing.bean.receiver.VisitApplyDetailInfo;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.request.SDRequestCallBack;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.BaseDetailActivity;
import com.minoto.marketing.util.ApprovalUtil;
import com.minoto.marketing.util.DateFormatUtil;

/**
 * 申请详情
 */
public class VisitApplyDetailActivity extends BaseDetailActivity {

    VisitApply visitApply;
    private String[] visitTypes;

    @Override
    protected void initViews() {
        super.initViews();
        setTopTitle(getString(R.string.visit_plan_detail));

        // Read before reloadData and loadDetail, which both use it.
        visitApply = (VisitApply) getIntent().getSerializableExtra("item");
        // Loaded before loadDetail, which maps the 1-based type code into this array.
        visitTypes = getResources().getStringArray(R.array.visitapply_type);
        reloadData();
        loadDetail();
    }

    @Override
    protected void loadRecords() {
        // Passes the applicant, the task id and approval type 9 to the base class's dialog.
        showApproveDialog(visitApply.getApplyUserId(), visitApply.getTaskId(), 9);
    }

    @Override
    protected void reloadData() {
        String requestUrl = UrlBuilder
                .create()
                .append("visitApprove")
                .append("show")
                .append(String.valueOf(visitApply.getTaskId()))
                .toString();
        chatHelper.post(requestUrl, null, false,
                new SDRequestCallBack<VisitApplyDetailInfo>(VisitApplyDetailInfo.class) {

                    @Override
                    protected void onObjectSuccess(VisitApplyDetailInfo object) {
                    }
                });
    }

    @Override
    protected void setupSubViews() {
        // 接收审批动作发送的广播
        receiver = ApprovalUtil.registerApproveReceiver(this, "9", new ApprovalUtil.OnApproveListener() {
            @Override
            public void onApproveSuccess() {
                reloadData();
            }
        });
    }

    @Override
    protected void loadDetail() {
        // Returns early when there is no item or the applicant id is 0, leaving the views
        // untouched.
        if (visitApply == null || visitApply.getApplyUserId()==0) {
            return;
        }
        // The applicant is looked up in the local user store by id as a string; when none is
        // found, the name is cleared and no avatar is loaded.
        SDUserEntity user = new SDUserDao(this).findUser(visitApply.getApplyUserId()+"");
        if (user != null) {
            loadHeadImage(user.getIcon());
            userNameView.setText(user.getRealName());
        } else {
            userNameView.setText("");
        }

        formView.setText(DateFormatUtil.formatTime(visitApply.getCreateTime()));

        contentView.setText(visitApply.getRemark());

        // Type code 2 reads visitTypes[1]; the name goes together with the approval fields to
        // setApproveStatus.
        String visitTypeDescription = visitTypes[visitApply.getType() - 1];
        setApproveStatus(visitApply.getApprovalStatus(),
                visitApply.getApprovalUserId(),
                visitApply.getApprovalUserName(),
                visitTypeDescription);
        companyView.setText(visitApply.getCusCompanyName());
        showRecords(visitApply.getRecord());
    }
}
