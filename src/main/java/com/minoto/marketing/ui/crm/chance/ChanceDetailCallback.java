/*
 * Fills ChanceDetilsActivity from a chance/show reply. It passes submitter, department, copy range
 * and approval status to the base detail methods, then builds labelled rows in insertion order and
 * shows the replies. Failures only show a toast with the message.
 */
package com.minoto.marketing.ui.crm.chance;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.dao.ChanceBean;
import com.minoto.marketing.bean.dao.ChanceBeanDetilsReceiver;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.crm.CrmDetailRequestCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.LinkedHashMap;

class ChanceDetailCallback extends CrmDetailRequestCallback {
    final ChanceDetilsActivity detailActivity;

    ChanceDetailCallback(ChanceDetilsActivity activity, Class resultType) {
        super(activity, resultType);
        this.detailActivity = activity;
    }

    @Override
    public void handleFailure(HttpException exception, String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void handleSuccess(SDResponseInfo info) {
        // The cast relies on fetchData passing ChanceBeanDetilsReceiver.class as the result type.
        ChanceBeanDetilsReceiver result = (ChanceBeanDetilsReceiver)info.getResult();
        ChanceBean data = result.getData();
        this.detailActivity.setUser(data.getUserId(), data.getCreateTime());
        this.detailActivity.setDepartment("提交部门", data.getDepartmentId());
        // userId must be numeric, because Long.parseLong throws on any other string.
        this.detailActivity.setSendRange(data.getCc(), Long.parseLong(data.getUserId()));
        this.detailActivity.setApprovalStatus(data.getStatus(), data.getApproveUserId(), "机会");
        // LinkedHashMap keeps insertion order, so rows appear exactly in the order they are put.
        LinkedHashMap rows = new LinkedHashMap();
        rows.put("机会标题", data.getName());
        rows.put("准客户名称", data.getCusName());
        rows.put("联系方式", data.getContact());
        // The stored level is one-based, matching ChanceActivity's plus one. A level of 0 or one
        // past the end of saleStages throws IndexOutOfBoundsException.
        rows.put("销售阶段", ((SDDictionaryEntity)this.detailActivity.saleStages.get(data.getLevel() - 1)).getdictName());
        rows.put("机会说明", data.getDescription());
        SDUserEntity headUser = this.detailActivity.userDao.findUser(String.valueOf(data.getHeadId()));
        // An unknown follow-up user shows an empty string instead of failing.
        rows.put("跟进人", headUser == null ? "" : headUser.getRealName());
        this.detailActivity.addDetailRows(rows);
        this.detailActivity.showReplies(result.getReply());
    }
}
