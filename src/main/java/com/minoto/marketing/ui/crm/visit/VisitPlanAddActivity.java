/*
 * Form for creating a visit plan with a title, customer, visit date and purpose, plus the approver
 * and copy list held by BaseNewsActivity. The customer comes from either the picker (request 3) or
 * the add screen (request 4). Both land in onActivityResult, which keeps the company id and the
 * selection list. The date comes from a date-only popup through onDateSelected.
 * SubmitClickListener validates the form and calls submit, which posts everything to
 * visitApprove/save, and SubmitCallback handles the reply.
 */
package com.minoto.marketing.ui.crm.visit;

import android.content.Intent;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.ui.base.BaseNewsActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.DatePickerPopup;

import java.util.ArrayList;

public class VisitPlanAddActivity extends BaseNewsActivity implements DatePickerCallback {

    TextAndEditView titleEditView;
    TextAndEditView customerView;
    TextAndEditView timeView;
    private TextAndEditView contentView;

    /**
     * Read by PlanAddLocationClickListener to show the picker under the form.
     */
    DatePickerPopup approvalDialog;
    /**
     * Set from the picked or added customer. It stays 0 when none was chosen, and 0 is then
     * posted.
     */
    private int customerCompanyId;
    /**
     * Appended to the year-month-day text so the posted visitTime reads as a midnight timestamp
     * string.
     */
    private String timeSuffix = " 00:00:00";
    /**
     * CustomerPickClickListener sends this back to the picker. Each request 3 or 4 result replaces
     * it.
     */
    ArrayList<SDCustomerCompanyEntity> selectedCompanies;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_visit_plan_add;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves the form as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 3: {
                // 客户选择返回值返回
                selectedCompanies = (ArrayList<SDCustomerCompanyEntity>) data
                        .getSerializableExtra("SelectedData");
                // Only the first selected company fills the form. An empty list keeps the previous
                // customer text and id but still replaces selectedCompanies.
                if (selectedCompanies != null && selectedCompanies.size() > 0) {
                    customerCompanyId = selectedCompanies.get(0).getcusCompId();
                    customerView.setValue(selectedCompanies.get(0).getcompName());
                }
                break;
            }

            // 客户添加成功
            case 4: {
                // A newly created customer becomes the sole selection, so it is what the next pick
                // sends.
                SDCustomerCompanyEntity detail = (SDCustomerCompanyEntity) data.getSerializableExtra("detail");
                if (detail != null) {
                    customerCompanyId = detail.getcusCompId();
                    customerView.setValue(detail.getcompName());
                    selectedCompanies = new ArrayList<>();
                    selectedCompanies.add(detail);
                }
                break;
            }
        }
    }

    @Override
    protected void initData() {
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle("拜访计划");

        titleEditView = (TextAndEditView) findViewById(R.id.ed_title);
        customerView = (TextAndEditView) findViewById(R.id.ed_customer);
        timeView = (TextAndEditView) findViewById(R.id.tv_time);
        // Not editable. The value comes only from onDateSelected.
        timeView.setEnabled(false);
        contentView = (TextAndEditView) findViewById(R.id.te_content);
        initFormViews();
    }

    private void initFormViews() {

        setDateHint("提交时间");
        setDepartmentHint("提交部门");
        setUserHint("提交人");

        approvalDialog = new DatePickerPopup(this, this);
        // Only year, month and day are picked, which matches the fixed midnight suffix added on
        // submit.
        approvalDialog.hideTimeWheel();
        timeView.setOnClickListener(new PlanAddLocationClickListener(this));
        customerView.setOnClickListener(new CustomerPickClickListener(this));
        customerView.setAddCustomerLinstener(new CustomerAddClickListener(this));
        addRightTextButton(getString(R.string.crm_chance_submit), new SubmitClickListener(this));
    }

    @Override
    public void onDateSelected(int year, int month, int day, String time) {
        // The parts are joined without zero padding, so month 3 and day 7 yield text ending in
        // "-3-7".
        timeView.setValue(year + "-" + month + "-" + day);
    }

    @Override
    public void onCancel() {

    }

    /**
     * Assumes the form has been validated. In this code it is called only from
     * SubmitClickListener.
     */
    final void submit() {
        RequestParams params = new RequestParams();

        params.addBodyParameter("companyId", "" + PreferenceUtil.get(this, "company_id", "").toString());
        params.addBodyParameter("userId", "" + PreferenceUtil.get(this, "user_id", ""));
        // departmentId, approverId and copyIds are inherited from BaseNewsActivity.
        params.addBodyParameter("departmentId", "" + departmentId);
        params.addBodyParameter("cusName", "" + customerView.getContent());
        params.addBodyParameter("cusCompanyId", "" + customerCompanyId);
        params.addBodyParameter("title", "" + titleEditView.getContent());
        params.addBodyParameter("remark", "" + contentView.getContent());
        params.addBodyParameter("visitTime", timeView.getContent() + timeSuffix);

        params.addBodyParameter("approvalUserId", "" + approverId);
        // cc is posted only when a copy list exists. SubmitCallback later parses the same string
        // to notify copied users.
        if (copyIds != null && !copyIds.equals("")) {
            params.addBodyParameter("cc", "" + copyIds);
        }
        String url = UrlBuilder.create().append("visitApprove").append("save").toString();
        chatHelper.sendRequest(url, params, true, new SubmitCallback(this));
    }

}
