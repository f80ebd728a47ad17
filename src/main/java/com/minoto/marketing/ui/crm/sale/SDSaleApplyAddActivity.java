/*
 * Form for entering a new sale application with a title, content and amount. validateInput
 * requires a title, an amount and a chosen reviewer. The content field is optional.
 */
package com.minoto.marketing.ui.crm.sale;

import android.text.TextUtils;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseNewsActivity;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 添加销售申请
 * 
 */
public class SDSaleApplyAddActivity extends BaseNewsActivity {
	TextAndEditView titleView;
	TextAndEditView contentView;
	TextAndEditView priceView;
	
	@Override
	protected int getContentLayoutId() {
		return R.layout.sd_sale_apply_add;
	}
	
	final boolean validateInput() {
		if(TextUtils.isEmpty(titleView.getContent())){
			ToastUtil.showShort("请输入标题");
			return false;
		}else if(TextUtils.isEmpty(priceView.getContent())){
			ToastUtil.showShort("请输入涉及金额");
			return false;
		}
		// approverId is -1 when no reviewer has been chosen.
		if(approverId == -1){
			ToastUtil.showShort("请选择审阅人");
			return false;
		}
		return true;
	}

	@Override
	protected void initData() {
		setTopTitle(getString(R.string.sale_apply));
		addLeftIconAction(R.drawable.folder_back);
		// Submitting goes through SaleApplySaveListener, which relies on validateInput and on the
		// fields bound below.
		addRightTextButton(getString(R.string.crm_chance_submit), new SaleApplySaveListener(this));
		setDateHint("申请时间");
		setDepartmentHint("申请部门");
		setUserHint("申请人");
		
		titleView = (TextAndEditView)findViewById(R.id.sale_title);
		contentView = (TextAndEditView) findViewById(R.id.sale_content);
		priceView = (TextAndEditView) findViewById(R.id.sale_price);
	}
}
