package com.minoto.marketing.ui.workcircle.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.view.dialog.BaseDialog;

/**
 * 提示消息对话框：一段消息加取消、确定两个按钮，按钮点击后关闭对话框并通知回调。
 */
public class MessageDialog extends BaseDialog implements View.OnClickListener {
	private TextView messageText;
	private ConfirmDialogCallback listener;

	public MessageDialog(Context context) {
		super(context);
		// Inflated with no parent, then set as the whole content view.
		View view = LayoutInflater.from(context).inflate(R.layout.sd_message_dialog, null);
		messageText = (TextView) view.findViewById(R.id.tv_message);
		view.findViewById(R.id.btn_cancel).setOnClickListener(this);
		view.findViewById(R.id.btn_ok).setOnClickListener(this);
		setContentView(view);
	}

	public void setMessage(String message) {
		messageText.setText(message);
	}

	public void setListener(ConfirmDialogCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Dismiss first so the dialog closes even with no listener and before any callback runs.
		dismiss();
		if (listener == null)
			return;
		// Any other id is ignored.
		switch (v.getId()) {
		case R.id.btn_cancel:
			listener.onCancel();
			break;
		case R.id.btn_ok:
			listener.onConfirm();
			break;
		}
	}
}
