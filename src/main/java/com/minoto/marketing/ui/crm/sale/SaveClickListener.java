package com.minoto.marketing.ui.crm.sale;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 业绩编辑界面右上角按钮：查看模式(2)下切换为编辑模式，否则校验并保存
 */
class SaveClickListener implements View.OnClickListener {

    final SDPerformanceNumDetailActivity activity;

    SaveClickListener(SDPerformanceNumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Mode 2 is view-only. The first tap switches to edit mode (1) and relabels the button;
        // nothing is sent.
        if (activity.mode == 2) {
            activity.mode = 1;
            activity.setEditable(activity.mode);
            ((android.widget.TextView) v).setText(activity.getString(R.string.save));
            return;
        }
        if (!activity.isInputComplete()) {
            ToastUtil.showShort("请填写完整的信息");
            return;
        }
        // Must run before the parameters are built, since they read activity.performance.
        activity.collectPerformance();
        String url = UrlBuilder.create().append("performance").append("saveOrEdit").toString();
        RequestParams params = new RequestParams();
        // 修改时传id
        if (activity.mode == 1) {
            params.addBodyParameter("pfeId", String.valueOf(activity.pfeId));
        }
        params.addBodyParameter("userId", activity.userId);
        params.addBodyParameter("companyId", activity.companyId);
        params.addBodyParameter("cusCompanyId", String.valueOf(activity.cusCompanyId));
        params.addBodyParameter("pfeTime", activity.performance.getPfeTime());
        params.addBodyParameter("content", activity.performance.getContent());
        // Numbers are sent as their decimal strings.
        params.addBodyParameter("pfeFinish", String.valueOf(activity.performance.getPfeFinish()));
        params.addBodyParameter("money", String.valueOf(activity.performance.getMoney()));
        params.addBodyParameter("remark", activity.performance.getRemark());
        activity.chatHelper.post(url, params, true, new BaseHttpCallback() {
            @Override
            public void onSuccess(SDResponseInfo responseInfo) {
                ToastUtil.showShort(activity.getString(R.string.contract_found_success));
                // RESULT_OK tells the opener to reload.
                activity.setResult(android.app.Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }
}
