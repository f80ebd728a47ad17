/*
 * Form for a warehouse business report. initData sets the title, a submit button handled by
 * ReportAddSaveClickListener, and the date, department and user hints, then binds five fields.
 * onCancel checks four of those fields plus approverId.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.text.TextUtils;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseNewsActivity;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.ToastUtil;

public class SDCrmStorehouseReportAddActivity extends BaseNewsActivity {

	TextAndEditView titleView; // 标题
	TextAndEditView contentView; // 内容
	TextAndEditView numView; // 涉及数量
	TextAndEditView priceView; // 涉及金额
	private TextAndEditView remarkView; // 说明


	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_crm_storehouse_add;
	}

	@Override
	protected void initData() {
		setTopTitle("仓库业务");
		addLeftIconAction(R.drawable.folder_back);
		addRightTextButton(getString(R.string.crm_chance_submit), new ReportAddSaveClickListener(this));

		setDateHint("提交时间");
		setDepartmentHint("提交部门");
		setUserHint("提交人");

		titleView = (TextAndEditView) findViewById(R.id.report_title);
		contentView = (TextAndEditView) findViewById(R.id.report_content);
		numView = (TextAndEditView) findViewById(R.id.report_num);
		priceView = (TextAndEditView) findViewById(R.id.report_price);
		remarkView = (TextAndEditView) findViewById(R.id.report_remark);
	}

	/**
	 * Checks title, content, quantity and amount in that order, then approverId, where -1 counts
	 * as no reviewer chosen. The first failure shows its toast and makes this return false. Only
	 * emptiness is tested, so a non-numeric quantity or amount passes, and remarkView is not
	 * checked.
	 */
	final boolean onCancel() {
		if (TextUtils.isEmpty(titleView.getContent())) {
			ToastUtil.showShort("请输入标题");
		} else if (TextUtils.isEmpty(contentView.getContent())) {
			ToastUtil.showShort("请输入内容");
		} else if (TextUtils.isEmpty(numView.getContent())) {
			ToastUtil.showShort("请输入涉及数量");
		} else if (TextUtils.isEmpty(priceView.getContent())) {
			ToastUtil.showShort("请输入涉及金额");
		} else if (-1 == approverId) {
			ToastUtil.showShort("请选择审阅人");
		} else {
			return true;
		}
		return false;
	}

}
