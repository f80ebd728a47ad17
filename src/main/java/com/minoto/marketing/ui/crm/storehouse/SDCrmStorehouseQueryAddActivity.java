/*
 * Form for submitting a warehouse query. initData sets the title, the back icon, a submit button
 * handled by StorehouseQuerySaveClickListener, and the date, department and user hints. It then
 * binds the title, content and remark fields that onCancel checks.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.text.TextUtils;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseNewsActivity;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.ToastUtil;

public class SDCrmStorehouseQueryAddActivity extends BaseNewsActivity {

	TextAndEditView titleView; // 标题
	TextAndEditView contentView; // 内容
	TextAndEditView remarkView; // 说明

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_crm_storehouse_query_add;
	}

	@Override
	protected void initData() {
		setTopTitle("仓库查询");
		addLeftIconAction(R.drawable.folder_back);
		addRightTextButton(getString(R.string.crm_chance_submit), new StorehouseQuerySaveClickListener(this));

		setDateHint("提交时间");
		setDepartmentHint("提交部门");
		setUserHint("提交人");

		titleView = (TextAndEditView) findViewById(R.id.query_title);
		contentView = (TextAndEditView) findViewById(R.id.query_content);
		remarkView = (TextAndEditView) findViewById(R.id.query_remark);
	}

	/**
	 * Checks the fields in the order title, content, remark. The first empty one shows its own
	 * toast and makes this return false, and true comes back only when all three have text.
	 * initData must have run first so the views are bound.
	 */
	final boolean onCancel() {
		if (TextUtils.isEmpty(titleView.getContent())) {
			ToastUtil.showShort("请输入标题");
		} else if (TextUtils.isEmpty(contentView.getContent())) {
			ToastUtil.showShort("请输入查询内容");
		} else if (TextUtils.isEmpty(remarkView.getContent())) {
			ToastUtil.showShort("请输入查询说明");
		} else {
			return true;
		}
		return false;
	}
}
