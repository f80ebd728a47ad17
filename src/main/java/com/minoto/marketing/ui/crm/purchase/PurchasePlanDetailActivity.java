/*
 * Shows one purchase request. fetchData reads the task id from the "extr_task_id" extra that
 * PurchasePlanActivity sets, requests procurement/show/<id>, and PurchaseDetailCallback passes the
 * result to showPurchase; onItemData also routes its item there. showPurchase fills the approval
 * header sections first and then the detail rows.
 */
package com.minoto.marketing.ui.crm.purchase;

import android.os.Bundle;

import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.Purchase;
import com.minoto.marketing.bean.receiver.SDPurchaseDetailInfo;
import com.minoto.marketing.ui.crm.BaseCrmDetailActivity;

import java.util.LinkedHashMap;

/**
 * 采购申请详情
 */
public class PurchasePlanDetailActivity extends BaseCrmDetailActivity<Purchase> {
    /**
     * Set in fetchData and returned by getDetailId; a missing extra leaves it 0.
     */
    long taskId;

    /**
     * Insertion order fixes row order; keys are label strings, so another showPurchase call
     * overwrites the same seven entries instead of adding new ones.
     */
    LinkedHashMap<String, String> detailFields = new LinkedHashMap<String, String>();

    void showPurchase(Purchase purchase) {
        setDepartment(getString(R.string.sumbit_department), purchase.getDepartmentId());
        setUser(String.valueOf(purchase.getApplyUserId()), purchase.getCreateTime());
        setSendRange(purchase.getCc(), purchase.getApprovalUserId());
        showRecords(purchase.getRecord(), purchase.getApprovalUserName(), purchase.getApprovalStatus());

        showApprovalResult(purchase.getApprovalStatus(), purchase.getApprovalUserId(),
                purchase.getApplyUserId(), getString(R.string.purchase));

        //添加基本信息

        detailFields.put(getString(R.string.crm_purchase_title), purchase.getTitle());
        detailFields.put(getString(R.string.crm_purchase_content), purchase.getContent());
        detailFields.put(getString(R.string.crm_purchase_way), purchase.getRemark());
        detailFields.put(getString(R.string.crm_purchase_number), String.valueOf(purchase.getQuantity()));
        // Prices and the total are shown as the value followed by 元, e.g. 12.5 becomes "12.5元".
        detailFields.put(getString(R.string.crm_purchase_last_price), String.valueOf(purchase.getLastPrice()) + "元");
        detailFields.put(getString(R.string.crm_purchase_this_price), String.valueOf(purchase.getPrice()) + "元");
        detailFields.put(getString(R.string.crm_purchase_total_price), String.valueOf(purchase.getMoney()) + "元");

        addDetailRows(detailFields);
    }

    @Override
    protected long getDetailId() {
        return taskId;
    }

    @Override
    protected int getApprovalType() {
        return 6;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //设置标题
        setTopTitle("采购申请");
        addLeftIconAction(R.drawable.folder_back);
    }

    @Override
    protected void onItemData(Purchase item) {
        super.onItemData(item);

        // Uses the same rendering path as the network callback, so both sources fill the screen
        // the same way.
        showPurchase(item);
    }

    @Override
    protected void fetchData() {
        taskId = getIntent().getLongExtra("extr_task_id", 0L);

        String url = UrlBuilder.create().append("procurement").append("show")
                .append(String.valueOf(taskId))
                .toString();

        chatHelper.request(url, null, false, new PurchaseDetailCallback(this, SDPurchaseDetailInfo.class));
    }
}
