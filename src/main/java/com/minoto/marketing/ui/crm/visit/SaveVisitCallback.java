package com.minoto.marketing.ui.crm.visit;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.receiver.SDBaseVO;
import com.minoto.marketing.request.SDRequestCallBack;
import com.minoto.marketing.util.SUtils;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * Reply to saving a new visit plan: closes the form with RESULT_OK when the server reports success.
 */
class SaveVisitCallback extends SDRequestCallBack<SDBaseVO> {
    private final NewVisitActivity activity;

    SaveVisitCallback(NewVisitActivity activity) {
        super(SDBaseVO.class);
        this.activity = activity;
    }

    @Override
    protected void onObjectSuccess(SDBaseVO vo) {
        // SUtils.isSuccess decides. Otherwise the form stays open with its input.
        if (!SUtils.isSuccess(activity, vo)) {
            return;
        }
        ToastUtil.showShort(activity.getString(R.string.add_success));
        activity.setResult(NewVisitActivity.RESULT_OK);
        activity.finish();
    }
}
