/*
 * Builds and submits a sales clue form. initData sets up the title bar, the submit button and the
 * hints, then initViews3 binds the fields and preselects the current user as follow-up person.
 * Tapping the follow-up or customer field opens a picker, and its result comes back through
 * onActivityResult to update headId or cusId. On submit, buildClue checks the required fields and
 * fills a ClueBean. onCancel then posts that bean to clue/saveOrEdit, and ClueSubmitCallback
 * handles the reply. headId and cusId are shared state between the picker results and buildClue.
 */
package com.minoto.marketing.ui.crm.clues;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.ClueBean;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.ui.base.BaseNewsActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.TextAndEditView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ClueActivity extends BaseNewsActivity {
    /**
     * Holds the last contact picker result. It is handed back to the picker as its initial
     * selection, so the picker reopens with the current choice.
     */
    private ArrayList<SDUserEntity> selectedUsers;
    /**
     * Holds the last customer list choice or the newly added customer. It is handed back to the
     * customer list as its current selection.
     */
    private ArrayList<SDCustomerCompanyEntity> companies;

    private TextAndEditView clueNameView;
    private TextAndEditView customerNameView;
    private TextAndEditView followPeopleView;
    private TextAndEditView contactView;
    private TextAndEditView remarkView;

    private ClueBean clue;

    /**
     * Follow-up person id. -1 means none, and buildClue will not build the clue until this is
     * above zero. initViews3 sets it to the current user.
     */
    private long headId = -1L;
    /**
     * Customer id. It stays -1 until a customer is picked or added. buildClue does not check it,
     * so it is sent as it stands.
     */
    private long cusId = -1L;

    /**
     * Sends the clue that buildClue built as form fields. It relies on this.clue being set, so it
     * runs only after buildClue returned true. Numeric ids are sent as decimal strings, so headId
     * 42 becomes "42".
     */
    final void onCancel() {
        SDLogUtil.log(this.clue.toString());

        String url = UrlBuilder.create().append("clue").append("saveOrEdit").toString();
        List<NameValuePair> params = new ArrayList();
        params.add(new BasicNameValuePair("name", this.clue.getName()));
        params.add(new BasicNameValuePair("cusName", this.clue.getCusName()));
        params.add(new BasicNameValuePair("headId", String.valueOf(this.clue.getHeadId())));
        params.add(new BasicNameValuePair("contact", this.clue.getContact()));
        params.add(new BasicNameValuePair("remark", this.clue.getRemark()));
        params.add(new BasicNameValuePair("userId", this.clue.getUserId()));
        params.add(new BasicNameValuePair("companyId", this.clue.getCompanyId()));
        params.add(new BasicNameValuePair("cusId", String.valueOf(this.clue.getCusId())));
        params.add(new BasicNameValuePair("departmentId", String.valueOf(this.clue.getDepartmentId())));
        // approveUserId is added only when an approver is set, meaning approverId is above zero.
        // Otherwise the field is left out of the request.
        if (this.clue.getApproveUserId() > 0L) {
            params.add(new BasicNameValuePair("approveUserId", String.valueOf(this.clue.getApproveUserId())));
        }

        params.add(new BasicNameValuePair("cc", this.clue.getCcStr()));
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter(params);
        // ClueSubmitCallback handles the reply: it notifies the copy recipients and the approver,
        // then closes the form.
        chatHelper.sendRequest(url, requestParams, true, new ClueSubmitCallback(this));
    }

    /**
     * Returns false and leaves this.clue as it was when the clue name, customer name, follow-up or
     * contact is empty, or when headId is not above zero. The remark may be empty. On success it
     * replaces this.clue with a fresh ClueBean. The user, company, department, copy and approver
     * values come from inherited fields.
     */
    final boolean buildClue() {
        boolean isBuilt = false;
        if (!TextUtils.isEmpty(clueNameView.getContent()) && !TextUtils.isEmpty(customerNameView.getContent())
                && !TextUtils.isEmpty(followPeopleView.getContent()) && !TextUtils.isEmpty(contactView.getContent())
                && headId > 0L) {
            isBuilt = true;
            this.clue = new ClueBean();
            this.clue.setName(clueNameView.getContent());
            this.clue.setCusName(customerNameView.getContent());
            this.clue.setCusId(cusId);
            this.clue.setHeadId(headId);
            this.clue.setUserId(userId);
            this.clue.setCompanyId(companyId);
            this.clue.setContact(contactView.getContent());
            this.clue.setRemark(remarkView.getContent());
            this.clue.setDepartmentId(departmentId);
            this.clue.setCcStr(copyIds);
            this.clue.setApproveUserId(approverId);
        }

        return isBuilt;
    }

    /**
     * Must run after the layout is set, because it looks up views by id. userId must be a numeric
     * string, or Long.parseLong throws.
     */
    private void initViews3() {
        clueNameView = (TextAndEditView) findViewById(R.id.tad_clue_name);
        customerNameView = (TextAndEditView) findViewById(R.id.tad_customer_name);
        followPeopleView = (TextAndEditView) findViewById(R.id.tad_follow_people);
        contactView = (TextAndEditView) findViewById(R.id.tad_contact);
        remarkView = (TextAndEditView) findViewById(R.id.tad_instructions);
        SDUserEntity entity = userDao.findUser(userId);
        headId = Long.parseLong(userId);
        followPeopleView.setValue(entity.getRealName());
        bindListeners();
    }

    private void bindListeners() {
        // The follow-up field is disabled and then given a click listener. Its value is set from
        // the contact picker that onClick opens.
        followPeopleView.setEnabled(false);
        followPeopleView.setOnClickListener(this);
        customerNameView.setOnClickListener(this);
        // The add-customer action opens the customer-add screen, whose result comes back as
        // request code 3.
        customerNameView.setAddCustomerLinstener(new AddCustomerClickListener(this));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.clue_activity_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the current choices unchanged.
        if (resultCode == RESULT_OK) {
            // Request code 1 is the contact picker, 2 the customer list and 3 the customer-add
            // screen. In each case only the first returned entry is used.
            switch (requestCode) {
                case 1:
                    selectedUsers = (ArrayList<SDUserEntity>) data.getSerializableExtra("selected_data");
                    if (selectedUsers != null && selectedUsers.size() > 0) {
                        headId = selectedUsers.get(0).getUserId();
                        this.followPeopleView.setValue(this.selectedUsers.get(0).getRealName());
                    }
                    break;
                case 2:
                    companies = (ArrayList<SDCustomerCompanyEntity>) data.getSerializableExtra("SelectedData");
                    if (companies != null && companies.size() > 0) {
                        cusId = companies.get(0).getcusCompId();
                        customerNameView.setValue(companies.get(0).getcompName());
                    }
                    break;
                case 3:
                    // A newly added customer replaces the customer selection with a one-element
                    // list, so reopening the customer list shows it as selected.
                    SDCustomerCompanyEntity entity = (SDCustomerCompanyEntity) data.getSerializableExtra("detail");
                    if (entity != null) {
                        cusId = entity.getcusCompId();
                        customerNameView.setValue(entity.getcompName());
                        companies = new ArrayList();
                        companies.add(entity);
                    }
            }
        }

    }

    @Override
    public void onClick(View v) {
        // The inherited click handling runs first. The switch below only handles the two picker
        // fields, and any other id starts nothing.
        super.onClick(v);
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tad_follow_people:
                intent.putExtra("selected_one", true);
                intent.setClass(this, SDSelectContactActivity.class);
                if (selectedUsers != null) {
                    intent.putExtra("init_select_contact", selectedUsers);
                }

                this.startActivityForResult(intent, 1);
                break;
            case R.id.tad_customer_name:
                intent.setClass(this, SDCustomerListAllActivity.class);
                intent.putExtra(SDCustomerListAllActivity.fromWhereKey, 3);
                if (companies != null) {
                    intent.putExtra("selecteddata", companies);
                }

                this.startActivityForResult(intent, 2);
        }

    }

    @Override
    protected void initData() {
        addLeftIconAction(R.drawable.folder_back);
        titleView.setText("销售线索");
        // The right button runs SubmitClickListener, which validates through buildClue before
        // sending.
        addRightTextButton(getString(R.string.crm_clue_submit), new SubmitClickListener(this));
        setDateHint(getString(R.string.crm_clue_submit_time));
        setDepartmentHint(getString(R.string.crm_clue_submit_department));
        setUserHint(getString(R.string.crm_clue_submit_people));
        // Runs last, after the title and hints are in place.
        initViews3();
    }
}
