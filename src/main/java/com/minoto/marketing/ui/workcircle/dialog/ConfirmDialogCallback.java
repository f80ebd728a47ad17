package com.minoto.marketing.ui.workcircle.dialog;

/**
 * 确认对话框的按钮回调
 */
public interface ConfirmDialogCallback {

	/**
	 * MessageDialog calls both after the dialog is already dismissed.
	 */
	void onCancel();

	void onConfirm();
}
