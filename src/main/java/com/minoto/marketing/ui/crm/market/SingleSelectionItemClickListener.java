package com.minoto.marketing.ui.crm.market;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 选中一种产品类型：以 "value" 返回并关闭
 */
class SingleSelectionItemClickListener implements AdapterView.OnItemClickListener {
	final SDCrmProductTypeActivity activity;

	SingleSelectionItemClickListener(SDCrmProductTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表没有表头，position 即 productTypeItems 的下标
		Intent data = new Intent();
		// Only the display text is returned, not the index or the check flag.
		data.putExtra("value", activity.productTypeItems.get(position).get("value"));
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
