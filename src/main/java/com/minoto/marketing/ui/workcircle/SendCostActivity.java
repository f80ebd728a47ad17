/*
 * Cost request screen built on the normal approval sender: initViews binds the amount, remark,
 * title and usage fields and, when editing a draft, fills them from costEntity. The title's right
 * button calls buildAtList. It assembles a form body from inherited selections (department,
 * topics, cc users, approvers, customers, contacts, position, attachments) plus a single cost
 * detail, and posts it to purchase/save. finishOrConfirm writes the current fields back into
 * costEntity before the base class runs, so the draft always holds exactly one detail.
 * validateInput checks the approver, usage, title and amount in that order and shows a toast for
 * the first missing value.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.CostDetailEntity;
import com.minoto.marketing.bean.dao.SDCostEntity;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.filter.DecimalInputWatcher;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 费用申请<br>
 */
public class SendCostActivity extends SendNormalApprovalActivity {
    private EditText amountInput;
    private EditText remarkInput;
    private EditText titleInput;
    private TextView usageText;

    /**
     * Rebuilt on every submission and holds exactly one entry, which is serialised as the detail
     * parameter.
     */
    protected List<CostDetailEntity> costDetails;


    @Override
    protected void initViews() {
        super.initViews();
        setTopTitle("费用申请");
        amountInput = (EditText) findViewById(R.id.ed_money);
        remarkInput = (EditText) findViewById(R.id.ed_remark);
        amountInput.addTextChangedListener(new DecimalInputWatcher(amountInput, 7, 2));
        usageText = (TextView) findViewById(R.id.ed_money_use);
        titleInput = (EditText) findViewById(R.id.tv_money_title);

        // The amount, remark and title are filled only when the draft has at least one detail, and
        // only the first detail is read. The usage text is set whenever a draft entity exists.
        if (isDraftEdit && costEntity != null) {
            if(costEntity.getDetail()!=null && !costEntity.getDetail().isEmpty()) {
                amountInput.setText(costEntity.getDetail().get(0).getMoney());
                remarkInput.setText(costEntity.getDetail().get(0).getRemark());
                titleInput.setText(costEntity.getTitle());
            }
            usageText.setText(costEntity.getContent());
        }

        // The activity itself is passed as the touch listener, so it must implement
        // View.OnTouchListener through its base class.
        amountInput.setOnTouchListener(this);
        remarkInput.setOnTouchListener(this);
        titleInput.setOnTouchListener(this);
        bindEditText(usageText);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_send_cost;
    }

    @Override
    public int getDraftType() {
        // Draft type code for cost requests; SendDailyActivity returns 102 for reports.
        return 104;
    }

    @Override
    public void onClickTitleRightBtn(View button) {
        buildAtList();
    }

    @Override
    protected boolean validateInput() {
        // The first failing check shows its toast and the rest are skipped. For example, with an
        // approver chosen, usage filled and a blank title, only "请填写费用标题" is shown and false is
        // returned.
        boolean valid = false;
        if (approvers == null || approvers.isEmpty()) {
            ToastUtil.showShort(getString(R.string.approval_notnull));

        } else {
            if (baseContentEdit.getText().toString().trim().equals("")) {
                ToastUtil.showShort("请填写金额用途");
            } else if (titleInput.getText().toString().trim().equals("")) {
                ToastUtil.showShort("请填写费用标题");
            } else if (amountInput.getText().toString().trim().equals("")) {
                ToastUtil.showShort("请填写金额");
            } else {
                valid = true;
            }
        }
        return valid;
    }

    private void buildAtList() {
        String rootUrl = UrlBuilder.create()
                .append("purchase").append("save")
                .toString();

        // A new RequestParams is created on each call, so parameters from an earlier submission do
        // not carry over.
        httpParams = new RequestParams();
        httpParams.addBodyParameter(new BasicNameValuePair("departmentId", departmentId + ""));      //部门id
        // Optional values are added only when present and non-empty, so the request omits those
        // keys entirely.
        if (topics != null && !topics.isEmpty()) {
            String s = helper.toJson(getTopicIds(topics));
            httpParams.addBodyParameter(new BasicNameValuePair("topic", s)); //话题
        }
        httpParams.addBodyParameter("userId", PreferenceUtil.get(this, "user_id", "").toString());//申请人id
        httpParams.addBodyParameter("companyId", PreferenceUtil.get(this, "company_id", "").toString());//公司id


        putAtParams(httpParams, baseContentEdit);
        httpParams.addBodyParameter(new BasicNameValuePair("title", titleInput.getText().toString().trim()));//标题
        httpParams.addBodyParameter(new BasicNameValuePair("fromWhere", "Android"));

        httpParams.addBodyParameter(new BasicNameValuePair("content", baseContentEdit.getText().toString())); //用途（备注）
        if (positionInfo != null && !positionInfo.equals("")) {
            httpParams.addBodyParameter(new BasicNameValuePair("positions", positionInfo));//地址信息
        }

        if (ccUsers != null && !ccUsers.isEmpty()) {
            if (ccUsers != null && !ccUsers.isEmpty()) {
                String ccIds = helper.toJson(getUserIds(ccUsers));
                httpParams.addBodyParameter("cc", ccIds);//抄送人
            }
        }

        if (approvers != null && !approvers.isEmpty()) {
            // Only the first approver's id is sent, even if several are selected.
            httpParams.addBodyParameter("approvalUserId", approvers.get(0).getUserId() + "");//审批人id
        }

        // The detail is a one-element JSON array with an empty goods name. Money and remark are
        // sent as typed, without trimming, unlike the title.
        costDetails = new ArrayList<>();
        CostDetailEntity costDetailEntity = new CostDetailEntity();
        costDetailEntity.setGoods("");
        costDetailEntity.setMoney(amountInput.getText().toString());
        costDetailEntity.setRemark(remarkInput.getText().toString());
        costDetails.add(costDetailEntity);
        httpParams.addBodyParameter("detail", helper.toJson(costDetails));//费用详情


        if (customerCompanies != null && !customerCompanies.isEmpty()) {
            String s = helper.toJson(getCompanyIds(customerCompanies));
            httpParams.addBodyParameter("customIds", s);//客户跟进 客户id json数组
        }

        if (customerContacts != null && !customerContacts.isEmpty()) {
            httpParams.addBodyParameter("contactIds", helper.toJson(getContactIds(customerContacts)));//客户跟进 联系人id
        }


        ArrayList<SDFileListEntity> fileListEntities = new ArrayList<>();
        // attachFiles fills the list under the "cost" tag and returns a count. If that count
        // reaches 2147483648, the upload_max toast is shown and nothing is sent.
        long count = attachFiles(fileListEntities, "cost"); //附件
        if (count >= 2147483648L) {
            ToastUtil.showShort(getString(R.string.upload_max));
            return;
        }
        submitRequest(rootUrl, fileListEntities, "purchase");
    }


    @Override
    protected void finishOrConfirm() {
        // Creates an empty entity with a detail list when none is loaded, so the clear and add
        // below always have a list to work on.
        if(costEntity == null) {
            costEntity = new SDCostEntity();
            costEntity.setDetail(new ArrayList<CostDetailEntity>());
        }
        // Clearing first keeps the draft at exactly one detail, no matter how many it held before.
        costEntity.getDetail().clear();
        CostDetailEntity costDetailEntity = new CostDetailEntity();
        costDetailEntity.setMoney(amountInput.getText().toString());
        costDetailEntity.setRemark(remarkInput.getText().toString());
        costEntity.getDetail().add(costDetailEntity);
        costEntity.setTitle(titleInput.getText().toString());
        costEntity.setContent(baseContentEdit.getText().toString());
        // The fields are copied before super runs, so whatever the base class does with costEntity
        // sees the current input.
        super.finishOrConfirm();
    }
}
