package com.minoto.marketing.ui.crm.market;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.receiver.SDMarket;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 市场活动详情回调：取第一条活动填入界面；只有创建人可以修改
 */
class MarketDetailCallback extends BaseHttpCallback<SDMarket> {
	final SDCrmMarketingAddActivity activity;

	MarketDetailCallback(SDCrmMarketingAddActivity activity, Class<SDMarket> type) {
		super(type);
		this.activity = activity;
	}

	@Override
	public void onSuccess(SDResponseInfo<SDMarket> responseInfo) {
		SDMarket market = responseInfo.result;
		// A missing or empty data list leaves the screen unchanged and shows no message.
		if (market == null || market.getdata() == null || market.getdata().isEmpty()) {
			return;
		}
		// Only the first entry is used; any further entries are ignored.
		activity.marketEntity = market.getdata().get(0);
		// A status passed in by the opener wins. The entity's status is used only when none was
		// given.
		if (activity.status == null) {
			activity.status = activity.marketEntity.getstatus();
		}
		String userId = (String) PreferenceUtil.get(activity, "user_id", "");
		activity.editable = String.valueOf(activity.marketEntity.getcreateId()).equals(userId);
		// Runs last, so fillDetail sees the entity, the status and editable already set.
		activity.fillDetail();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		ToastUtil.showShort(msg);
	}
}
