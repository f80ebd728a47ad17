package com.minoto.marketing.ui.crm;

import android.view.View;

import com.minoto.marketing.view.dialog.OptionDialog;
import com.minoto.marketing.view.dialog.OptionDialogListener;

/**
 * Top right button of the order form: saves a new order; on the detail page it opens the
 * operation dialog (0 保存, 1 删除).
 */
class TopRightClickListener implements View.OnClickListener, OptionDialogListener {
	final SDOrderCreateActivity activity;

	TopRightClickListener(SDOrderCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A new order is saved at once, with no dialog.
		if (!activity.isDetailPage) {
			activity.saveOrder(null);
			return;
		}
		// The dialog is built once and reused on later taps.
		if (activity.approveDialog == null) {
			activity.approveDialog = new OptionDialog(activity, new String[]{"保存", "删除"}, this);
		}
		activity.approveDialog.showDialog();
	}

	@Override
	public void onOptionClick(View parent, View view, int position, long id) {
		if (position == 0) {
			// Uses the loaded order's tradeId, so the detail fetch must already have set
			// activity.order.
			activity.checkOwnerAndSave(String.valueOf(activity.order.getTradeId()));
		} else if (position == 1) {
			activity.deleteOrder();
		}
	}

	@Override
	public void clickCancelListener(View view) {
	}
}
