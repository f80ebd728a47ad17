/*
 * Handles the reply to a storehouse query-detail request. Failure shows the given message as a
 * short toast. Success unpacks the result into one report entity and fills the detail activity in
 * a fixed order: submitter and time, department, copied users, approval status, then a three-row
 * table, then the replies.
 */
package com.minoto.marketing.ui.crm.storehouse;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.dao.SDWorkHouseReportEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDWHReportInfo;
import com.minoto.marketing.ui.crm.CrmDetailRequestCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.LinkedHashMap;

class QueryDetailCallback extends CrmDetailRequestCallback {

    final SDCrmStorehouseQueryDetailActivity activity;

    QueryDetailCallback(SDCrmStorehouseQueryDetailActivity activity, Class response) {
        super(activity, response);
        this.activity = activity;
    }

    @Override
    public void handleFailure(HttpException error, String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void handleSuccess(SDResponseInfo responseInfo) {
        SDWHReportInfo info = (SDWHReportInfo) responseInfo.getResult();
        SDWorkHouseReportEntity data = info.getData();
        activity.setUser(String.valueOf(data.getUserId()), data.getCreateTime());
        // Long.parseLong throws NumberFormatException on a null or non-numeric department id,
        // which ends this method before the rows and replies are shown.
        activity.setDepartment("提交部门", Long.parseLong(data.getDepartmentId()));
        activity.setSendRange(data.getCc(), data.getUserId());
        activity.setApprovalStatus(data.getStatus(), data.getApproveUserId(),"仓库");

        // LinkedHashMap keeps insertion order, so iteration yields title, content, remark in that
        // order.
        LinkedHashMap<String, String> datas = new LinkedHashMap<>();
        datas.put("查询标题", data.getTitle());
        datas.put("查询内容", data.getContent());
        datas.put("查询说明", String.valueOf(data.getRemark()));
        activity.addDetailRows(datas);

        activity.showReplies(info.getReply());
    }

}
