package com.minoto.marketing.ui.workcircle;

import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.view.dialog.ToastUtil;

import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题、内容、审批人、抄送人和附加项的申请（出差、工作汇报、专项工作汇报），提交到 {kind}/save，
 * 推送 {notice} 通知
 */
public abstract class SendTitledApprovalActivity extends SendNormalApprovalActivity {
	private final int titleId;
	private final String kind;
	private final String notice;
	private EditText titleEdit;

	protected SendTitledApprovalActivity(int titleId, String kind, String notice) {
		this.titleId = titleId;
		this.kind = kind;
		this.notice = notice;
	}

	@Override
	protected void initViews() {
		super.initViews();
		titleView.setText(getString(titleId));
		titleEdit = (EditText) findViewById(R.id.et_title);
		// 内容框作为基础编辑框，草稿、话题和@都作用在它上面
		bindEditText(findViewById(R.id.et_content));
	}

	@Override
	public int getLayoutId2() {
		return R.layout.activity_send_titled_approval;
	}

	@Override
	protected boolean validateInput() {
		if (titleEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort("请输入标题");
		} else if (approvers == null || approvers.isEmpty()) {
			ToastUtil.showShort(getString(R.string.approval_notnull));
		} else if (baseContentEdit.getText().toString().trim().equals("")) {
			ToastUtil.showShort(getString(R.string.content_not_null));
		} else {
			return true;
		}
		return false;
	}

	@Override
	public void onClickTitleRightBtn(View rightTextView) {
		String url = UrlBuilder.create().append(kind).append("save").toString();
		httpParams = new RequestParams();
		if (topics != null && !topics.isEmpty()) {
			httpParams.addBodyParameter(new BasicNameValuePair("topic", helper.toJson(getTopicIds(topics))));
		}
		httpParams.addBodyParameter(new BasicNameValuePair("departmentId", departmentId + ""));
		httpParams.addBodyParameter("userId", userId);
		httpParams.addBodyParameter("companyId", companyId);
		httpParams.addBodyParameter("fromWhere", "Android");
		httpParams.addBodyParameter("title", titleEdit.getText().toString().trim());
		httpParams.addBodyParameter("content", baseContentEdit.getText().toString().trim());
		putAtParams(httpParams, baseContentEdit);
		httpParams.addBodyParameter("approvalUserId", approvers.get(0).getUserId() + "");
		if (ccUsers != null && !ccUsers.isEmpty()) {
			httpParams.addBodyParameter("cc", helper.toJson(getUserIds(ccUsers)));
		}
		if (positionInfo != null && !positionInfo.equals("")) {
			httpParams.addBodyParameter("positions", positionInfo);
		}
		if (customerCompanies != null && !customerCompanies.isEmpty()) {
			httpParams.addBodyParameter("customIds", helper.toJson(getCompanyIds(customerCompanies)));
		}
		if (customerContacts != null && !customerContacts.isEmpty()) {
			httpParams.addBodyParameter("contactIds", helper.toJson(getContactIds(customerContacts)));
		}
		addFormParams(httpParams);
		List<SDFileListEntity> files = new ArrayList<SDFileListEntity>();
		attachFiles(files, kind);
		submitRequest(url, files, notice);
	}

	/** 表单自己的字段（出差的事由、借款） */
	protected void addFormParams(RequestParams params) {
	}
}
