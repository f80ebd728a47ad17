/*
 * Collects a new visit application, made up of type, customer company, approver and content, and
 * posts it to the visitApprove/save endpoint. Each row opens a picker or an editor through
 * startActivityForResult with its own request code: 3 for the type, 5 for the company, 1 for the
 * approver and 2 for the content. onActivityResult writes each returned choice into both the shown
 * TextView and the field that is submitted later. validateAndSubmit checks the TextViews, not the
 * fields behind them, before submitApply builds the form from the stored fields and saved
 * preferences. On success the screen returns RESULT_OK and closes.
 */
package com.minoto.marketing.ui.crm.visit;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDBaseVO;
import com.minoto.marketing.request.SDRequestCallBack;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.SDCommSelectedActivity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.crm.SDCrmEditTextActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.SUtils;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 新增拜访申请
 */
public class VisitApplyAddActivity extends BaseActivity {

    private View typeLayout, companyLayout, approvalLayout, remarkLayout;

    private TextView typeText, companyText, approvalText, remarkText;

    /**
     * Names from visitapply_type in array order; index i stands for type code i+1.
     */
    private ArrayList<String> typeNames;

    private List<SDUserEntity> users = new ArrayList<SDUserEntity>();

    /**
     * The 1-based type code sent as "type"; it is always one more than the matching index into
     * typeNames.
     */
    private int typeIndex;

    /**
     * Set only from the approver picker result and stays 0 until a contact is chosen.
     */
    private int approvalUserId;

    /**
     * Null until the approver picker returns; it is passed back to the picker as the initial
     * selection.
     */
    private List<SDUserEntity> selectedApprovers;

    /**
     * Replaced as a whole by the customer picker's result; submitApply sends only the first
     * entry's id.
     */
    private List<SDCustomerCompanyEntity> selectedCompanies = new ArrayList<SDCustomerCompanyEntity>();

    /**
     * 校验是是否符合提交条件
     */
    final void validateAndSubmit() {
        // Checks run in this order and stop at the first empty row, so one tap shows at most one
        // toast; all three rows must show text before anything is sent.
        if (companyText.getText().toString().equals("")) {
            ToastUtil.showShort(getString(R.string.p_select) + getString(R.string.marketapplay_company));
        } else if (remarkText.getText().toString().equals("")) {
            ToastUtil.showShort(getString(R.string.p_insert) + getString(R.string.contract_content));
        } else if (approvalText.getText().toString().equals("")) {
            ToastUtil.showShort(getString(R.string.p_select) + getString(R.string.approval_people));
        } else {
            submitApply();
        }
    }

    /**
     * 提交申请
     */
    private void submitApply() {
        RequestParams params = new RequestParams();
        // companyId ---当前登录用户的公司Id
        params.addBodyParameter("companyId", "" + PreferenceUtil.get(this, "company_id", "").toString());
        // userId ---- 申请人Id
        params.addBodyParameter("userId", "" + PreferenceUtil.get(this, "user_id", ""));
        // cusCompanyId --客户（公司）ID
        params.addBodyParameter("cusCompanyId", "" + selectedCompanies.get(0).getcusCompId());
        // type 申请类型
        params.addBodyParameter("type", "" + typeIndex);
        // approvalUserId -- 审批人Id
        params.addBodyParameter("approvalUserId", "" + approvalUserId);
        // remark --申请内容
        params.addBodyParameter("remark", remarkText.getText().toString());

        String requestUrl = UrlBuilder.create().append("visitApprove")
                .append("save").toString();
        // Only a response that SUtils.isSuccess accepts closes the screen; any other response
        // keeps the form open with its values.
        chatHelper.post(requestUrl, params, true, new SDRequestCallBack<SDBaseVO>() {

            @Override
            protected void onObjectSuccess(SDBaseVO responseData) {
                if (SUtils.isSuccess(VisitApplyAddActivity.this, responseData)) {
                    ToastUtil.showShort(getString(R.string.submit_check_notify));
                    // RESULT_OK tells a caller that used startActivityForResult that a new
                    // application was saved.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * 初始化申请类型
     */
    private void initTypeNames() {
        // Appends to the list created in initViews, so this must run after typeNames exists, and
        // only once, or the names would repeat.
        String[] mTypeNames = getResources().getStringArray(R.array.visitapply_type);
        Collections.addAll(typeNames, mTypeNames);
        // 默认选中第一种类型
        typeIndex = 1;
        // typeIndex - 1 turns the code back into a list index, so code 1 shows the first name.
        typeText.setText(typeNames.get(typeIndex - 1));
    }

    @Override
    protected void initViews() {
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle(getString(R.string.visit_apply));

        typeLayout = findViewById(R.id.ll_type);
        companyLayout = findViewById(R.id.ll_company);
        approvalLayout = findViewById(R.id.ll_approval);
        remarkLayout = findViewById(R.id.ll_remark);

        typeText = (TextView) findViewById(R.id.tv_type);
        companyText = (TextView) findViewById(R.id.tv_company);
        approvalText = (TextView) findViewById(R.id.tv_approval);
        remarkText = (TextView) findViewById(R.id.tv_remark);

        // The activity itself handles these row clicks in onClick below.
        typeLayout.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        approvalLayout.setOnClickListener(this);
        remarkLayout.setOnClickListener(this);

        // Created before initTypeNames fills it; the same list object is later handed to the type
        // picker as its options.
        typeNames = new ArrayList<String>();
        initTypeNames();

        addRightTextButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSubmit();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_apply_add;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick of any kind leaves the previous choice in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 选择联系人
                    selectedApprovers = (List<SDUserEntity>) data.getSerializableExtra("selected_data");
                    // Only the first returned contact is used; the picker is opened with
                    // selected_one set to true.
                    approvalUserId = selectedApprovers.get(0).getUserId();
                    approvalText.setText(selectedApprovers.get(0).getRealName());
                    break;
                case 2: // 编辑框
                    remarkText.setText(data.getStringExtra("value"));
                    break;
                case 3:
                    // 申请类型
                    int selectedType = data.getIntExtra("result_data", -1);
                    if (selectedType != -1) {
                        typeText.setText(typeNames.get(selectedType));
                        typeIndex = selectedType + 1;
                    }
                    break;
                case 5:
                    // resultCode is already RESULT_OK at this point; the null check on data guards
                    // the Serializable read.
                    if (resultCode == RESULT_OK && data != null) {
                        // 更新所选客户
                        selectedCompanies = (List<SDCustomerCompanyEntity>) data.getSerializableExtra("SelectedData");
                        // A null or empty result still replaces selectedCompanies but leaves the
                        // shown company name as it was.
                        if (selectedCompanies != null && !selectedCompanies.isEmpty()) {
                            companyText.setText(selectedCompanies.get(0).getcompName());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One Intent is filled according to the clicked row; super.onClick runs first so the base
        // class can handle its own views.
        Intent intent = new Intent();
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_type:
                // 选择申请类型
                intent.setClass(this, SDCommSelectedActivity.class);
                intent.putExtra("title", ResourceUtil.getString(this, R.string.apply_type));
                // The current type name goes out as the preselection together with the full list
                // of names.
                intent.putExtra("selected_date", typeText.getText().toString());
                intent.putStringArrayListExtra("init_data", typeNames);
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_company:
                // 选择所属公司
                intent.putExtra(SDCustomerListAllActivity.fromWhereKey, 3);
                intent.putExtra("selecteddata", (Serializable) selectedCompanies);
                intent.setClass(this, SDCustomerListAllActivity.class);
                startActivityForResult(intent, 5);
                break;
            case R.id.ll_approval:
                // 选择审批人
                intent.putExtra("selected_one", true);
                intent.setClass(this, SDSelectContactActivity.class);
                intent.putExtra("init_select_contact", (Serializable) selectedApprovers);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_remark:
                // 申请内容
                intent.putExtra("title", getString(R.string.contract_content));
                // The current text is passed in, and the editor's result comes back under "value"
                // to case 2 of onActivityResult.
                intent.putExtra("n", 1);
                intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, remarkText.getText().toString());
                intent.putExtra("mx_z", 200);
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 2);
                break;
        }
    }

}
