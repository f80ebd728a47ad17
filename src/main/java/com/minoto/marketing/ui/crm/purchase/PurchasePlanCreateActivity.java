/*
 * Collects a new purchase request and submits it. initData binds the form fields, locks the total
 * field and hooks QuantityWatcher and PriceWatcher so the total follows quantity × price; the
 * submit button calls onCancel through SubmitClickListener. onCancel checks the fields in a fixed
 * order, toasts the first one left empty, and otherwise posts them to procurement/save with
 * PurchaseSubmitCallback, which messages recipients and closes the screen.
 */
package com.minoto.marketing.ui.crm.purchase;

import android.text.InputType;
import android.text.TextUtils;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseNewsActivity;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 采购申请新建页面
 */
public class PurchasePlanCreateActivity extends BaseNewsActivity {
    private TextAndEditView titleView, contentView, wayView, lastPriceView;
    /**
     * Package-private because the two watchers read and write these three fields.
     */
    TextAndEditView quantityView, priceView, totalPriceView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_purchase_create;
    }

    @Override
    protected void initData() {
        setTopTitle(getString(R.string.crm_purchase_plan_title));
        addLeftIconAction(R.drawable.folder_back);
        addRightTextButton(getString(R.string.sumbit), new SubmitClickListener(this));

        setDateHint(getString(R.string.sumbit_time));
        setDepartmentHint(getString(R.string.sumbit_department));
        setUserHint(getString(R.string.sumbit_people));

        titleView = (TextAndEditView) findViewById(R.id.tad_purchase_title);
        contentView = (TextAndEditView) findViewById(R.id.tad_purchase_content);
        wayView = (TextAndEditView) findViewById(R.id.tad_purchase_way);
        quantityView = (TextAndEditView) findViewById(R.id.tad_purchase_number);
        lastPriceView = (TextAndEditView) findViewById(R.id.tad_purchase_last_price);
        priceView = (TextAndEditView) findViewById(R.id.tad_purchase_this_price);
        totalPriceView = (TextAndEditView) findViewById(R.id.tad_purchase_total_price);

        // Disabled so the total is set by the two watchers, not typed by the user.
        totalPriceView.setEnabled(false);
        // Quantity is a whole number of at most 7 digits.
        quantityView.setLenthFilter(7);
        // Number input keeps the text a digit string for Integer.parseInt in the watchers; 7
        // digits tops out at 9,999,999, well inside the int range.
        quantityView.getEtInputContent().setInputType(InputType.TYPE_CLASS_NUMBER);
        quantityView.addTextWatcher(new QuantityWatcher(this));

        priceView.addTextWatcher(new PriceWatcher(this));
    }

    final void onCancel() {
        String url = UrlBuilder.create().append("procurement").append("save").toString();

        // Only the first failing check is reported; e.g. with title and quantity both blank, just
        // the title message is shown.
        if (TextUtils.isEmpty(titleView.getContent())) {
            ToastUtil.showShort("采购标题不能为空");
        } else if (TextUtils.isEmpty(contentView.getContent())) {
            ToastUtil.showShort("采购内容不能为空");
        } else if (TextUtils.isEmpty(wayView.getContent())) {
            ToastUtil.showShort("采购用途不能为空");
        } else if (TextUtils.isEmpty(quantityView.getContent())) {
            ToastUtil.showShort("采购数量不能为空");
        } else if (TextUtils.isEmpty(lastPriceView.getContent())) {
            ToastUtil.showShort("最近单价不能为空");
        } else if (TextUtils.isEmpty(priceView.getContent())) {
            ToastUtil.showShort("本次单价不能为空");
        } else if (TextUtils.isEmpty(totalPriceView.getContent())) {
            ToastUtil.showShort("总金额不能为空");
        } else if (approverId == -1L) {
            ToastUtil.showShort("审阅人不能为空");
        } else {
            RequestParams params = new RequestParams();
            params.addBodyParameter("departmentId", String.valueOf(departmentId));
            params.addBodyParameter("price", priceView.getContent());
            params.addBodyParameter("lastPrice", lastPriceView.getContent());
            params.addBodyParameter("quantity", quantityView.getContent());
            params.addBodyParameter("title", titleView.getContent());
            params.addBodyParameter("content", contentView.getContent());
            params.addBodyParameter("userId", userId);
            params.addBodyParameter("companyId", companyId);
            // The purpose field is sent as remark, which PurchasePlanDetailActivity shows under
            // the crm_purchase_way label.
            params.addBodyParameter("remark", wayView.getContent());
            params.addBodyParameter("approvalUserId", String.valueOf(approverId));
            // money is the total text the watchers computed, e.g. "37.5", and is not recomputed
            // here.
            params.addBodyParameter("money", totalPriceView.getContent());
            // copyIds go up unchanged; PurchaseSubmitCallback later splits the same string to
            // message each copied user.
            params.addBodyParameter("cc", copyIds);
            chatHelper.request(url, params, true, new PurchaseSubmitCallback(this));
        }
    }
}
