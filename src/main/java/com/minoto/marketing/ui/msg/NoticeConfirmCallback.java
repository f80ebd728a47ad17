package com.minoto.marketing.ui.msg;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDNoticeSpanEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.Map;

/**
 * 确认请求回调
 *
 */
class NoticeConfirmCallback extends BaseHttpCallback {
    /**
     * Handles the confirm request; the response result is JSON carrying a string "status".
     */
    final SDTeamNoticeDetailActivity activity;

    NoticeConfirmCallback(SDTeamNoticeDetailActivity sdTeamNoticeDetailActivity) {
        activity = sdTeamNoticeDetailActivity;
    }

    @Override
    public void onFailure(HttpException exception, String msg) {
        ToastUtil.showLong(activity.getString(R.string.notice_comfirmfail));
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        Gson gson = new Gson();
        // The result is reparsed from its toString form, so it must print as valid JSON of string
        // values.
        Map<String, String> result = gson.fromJson(
                responseInfo.result.toString(), new NoticeStatusTypeToken(this).getType());
        // A missing or non-numeric status makes parseInt throw instead of showing the failure
        // toast.
        int status = Integer.parseInt(result.get("status"));
        if (status == 200) {
            activity.btnConfirm.setBackgroundResource(R.drawable.notice_btn_confirmed);
            activity.btnConfirmText.setText("已确认");
            ToastUtil.showLong(activity.getString(R.string.notice_comfirmsuccess));
            // The count is computed locally as the old confirmed count plus one, e.g. 3 of 10
            // becomes "4/10", without refetching.
            activity.tvCcCount.setText(String.valueOf(activity.notice.getcCount() + 1) + "/" + activity.notice.gettCount());
            for (int i = 0; i < activity.ccAdapter.getCount(); i++) {
                // userId must parse as an integer; the matching entry is marked read, not
                // confirmed.
                if (((SDNoticeSpanEntity) activity.ccAdapter.getItem(i)).getuid() == Integer.parseInt(activity.userId)) {
                    ((SDNoticeSpanEntity) activity.ccAdapter.getItem(i))
                            .setreaded("1");
                    activity.ccAdapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUtil.showLong(activity.getString(R.string.notice_comfirmfail));
        }
    }
}
