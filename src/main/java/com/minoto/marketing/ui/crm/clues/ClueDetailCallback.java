/*
 * Fills the clue detail screen from a clue/show response. handleSuccess reads the ClueBean and
 * passes the submitter, department, copy range and approval status to the activity. It then adds
 * the clue fields as ordered rows and shows the replies. A failure only shows its message as a
 * toast.
 */
package com.minoto.marketing.ui.crm.clues;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.dao.ClueBean;
import com.minoto.marketing.bean.dao.ClueBeanDetilsReceiver;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.crm.CrmDetailRequestCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.LinkedHashMap;

class ClueDetailCallback extends CrmDetailRequestCallback {
    final ClueDetilsActivity activity;

    ClueDetailCallback(ClueDetilsActivity activity, Class receiverClass) {
        super(activity, receiverClass);
        this.activity = activity;
    }

    @Override
    public void handleFailure(HttpException error, String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void handleSuccess(SDResponseInfo responseInfo) {
        // The result can be cast here because ClueDetilsActivity registers ClueBeanDetilsReceiver
        // as the receiver class.
        ClueBeanDetilsReceiver receiver = (ClueBeanDetilsReceiver) responseInfo.getResult();
        ClueBean bean = receiver.getData();
        activity.setUser(bean.getUserId(), bean.getCreateTime());
        activity.setDepartment("提交部门", bean.getDepartmentId());
        // Long.parseLong needs the clue's userId to be a numeric string, or it throws here.
        activity.setSendRange(bean.getCc(), Long.parseLong(bean.getUserId()));
        activity.setApprovalStatus(bean.getStatus(), bean.getApproveUserId(), "线索");
        // LinkedHashMap keeps insertion order, so the detail rows appear in the order they are put
        // below.
        LinkedHashMap informations = new LinkedHashMap();
        informations.put("线索标题", bean.getName());
        informations.put("线索客户", bean.getCusName());
        informations.put("联系方式", bean.getContact());
        informations.put("线索说明", bean.getRemark());
        // Looks up the follow-up person locally by headId; an id that is not found in the local
        // store shows an empty name.
        SDUserEntity head = activity.userDao.findUser(String.valueOf(bean.getHeadId()));
        informations.put("跟进人", head == null ? "" : head.getRealName());
        activity.addDetailRows(informations);
        activity.showReplies(receiver.getReply());
    }
}
