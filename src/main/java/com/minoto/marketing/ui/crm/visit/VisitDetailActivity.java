/*
 * Shows a saved visit plan and lets its fields be changed and saved back. initViews wires the
 * rows, builds the time and alarm pickers, hides the modify button and starts loadVisit, which
 * fills the rows from visitPlan/show and then shows the button. Each picker result updates its row
 * and shows the button. validateAndSave checks the rows in order, and saveVisit posts the plan as
 * multipart to visitPlan/save, falling back to the loaded plan's owner and customer when none was
 * picked. The rows are made unclickable when the headId extra differs from the current user id.
 */
package com.minoto.marketing.ui.crm.visit;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.VisitEntity;
import com.minoto.marketing.bean.receiver.SDBaseVO;
import com.minoto.marketing.request.SDRequestCallBack;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.crm.SDCrmEditTextActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SUtils;
import com.minoto.marketing.view.dialog.DatePickerPopup;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.OptionDialogListener;
import com.minoto.marketing.view.dialog.OptionDialog;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 拜访计划详情
 */
public class VisitDetailActivity extends BaseActivity implements OptionDialogListener,
        DatePickerCallback {

    /**
     * Owner id from the intent; initViews compares it with the current user's id to decide whether
     * the rows stay clickable.
     */
    private int headId;

    private OptionDialog alarmPicker;

    private DatePickerPopup timePicker;

    private LinearLayout mainLayout;
    private LinearLayout customerLayout, visitNameLayout, contactTimeLayout, alarmTimeLayout,
            contentsLayout;

    TextView customerText, visitNameText, contactTimeText, alarmTimeText, contentText;

    // 拜访计划
    VisitEntity visit;

    List<SDCustomerCompanyEntity> selectedCompanies;

    List<SDUserEntity> selectedUsers;

    /**
     * Position of the chosen alarm option; 6 means no reminder, and saveVisit then sends no
     * tipTime. It stays 0 until loadVisit or the picker sets it.
     */
    int alarmType;

    private Button modifyButton;

    HttpHandler<String> requestHandler;

    boolean modifiable;

    /**
     * 校验是是否符合提交条件
     */
    final void validateAndSave() {
        // Checks stop at the first empty row with a single toast, in this order: customer, alarm,
        // visitor, time, content.
        if (customerText.getText().toString().equals("")) {
            ToastUtil.showShort(getString(R.string.p_select) + getString(R.string.contract_cusName));
        } else if (alarmTimeText.getText().toString().equals("")) {
            ToastUtil.showShort(getString(R.string.p_select) + getString(R.string.alarm_time));
        } else if (visitNameText.getText().toString().equals("")) {
            ToastUtil.showShort(getString(R.string.p_select) + getString(R.string.visitor));
        } else if (contactTimeText.getText().toString().equals("")) {
            ToastUtil.showShort(getString(R.string.p_select) + getString(R.string.visittime));
        } else if (contentText.getText().toString().equals("")) {
            ToastUtil.showShort(getString(R.string.p_insert) + getString(R.string.visit_content));
        } else {
            saveVisit();
        }
    }

    private void loadVisit() {
        RequestParams params = new RequestParams();
        // The id arrives as a long extra and is narrowed to int for the URL; a missing extra gives
        // 0.
        int planId = (int) getIntent().getLongExtra("id", 0);
        String requestUrl = UrlBuilder.create().append("visitPlan")
                .append("show")
                .append(planId + "").toString();

        requestHandler = chatHelper.post(requestUrl, params, true, new SDRequestCallBack<SDBaseVO<VisitEntity>>() {

            @Override
            protected void onObjectSuccess(SDBaseVO<VisitEntity> vo) {
                // A failed response or empty data stops here, leaving the rows blank and the
                // modify button hidden.
                if (!SUtils.isSuccess(VisitDetailActivity.this, vo)) {
                    return;
                }
                visit = vo.getData();
                if (visit == null) {
                    return;
                }
                customerText.setText(visit.getCusCompanyName());
                visitNameText.setText(visit.getUserName());
                contactTimeText.setText(visit.getCreateTime());
                contentText.setText(visit.getRemark());
                int isRemind = visit.getIsRemind();
                // isRemind 2 shows the no-reminder text and sets alarmType to 6, which saveVisit
                // turns back into "2"; for other values the alarm row is not filled here and
                // alarmType keeps its value.
                if (isRemind == 2) {
                    alarmTimeText.setText("不提醒");
                    alarmType = 6;
                }
                // Shown after a successful load; each edit result below also shows it.
                showModifyButton();
            }
        });
    }

    private void showModifyButton() {
        // Every edit path calls this, and initViews is the only place that hides the button.
        modifyButton.setVisibility(View.VISIBLE);
    }

    private void saveVisit() {
        RequestParams params = new RequestParams();

        // 拜访计划ID
        params.addBodyParameter("planId", "" + visit.getPlanId());
        // companyId ---当前登录用户的公司Id
        params.addBodyParameter("companyId", "" + PreferenceUtil.get(this, "company_id", "").toString());
        // userId ----责任人Id; the loaded plan's unless another was picked
        params.addBodyParameter("userId", "" + (selectedUsers.isEmpty() ? visit.getUserId() : selectedUsers.get(0).getUserId()));
        // cusCompanyId --客户（公司）ID; the loaded plan's unless another was picked
        params.addBodyParameter("cusCompanyId", "" + (selectedCompanies == null || selectedCompanies.isEmpty()
                ? visit.getCusCompanyId() : selectedCompanies.get(0).getcusCompId()));
        // Option 6 sends isRemind 2 and every other option sends 1, the reverse of the mapping in
        // loadVisit.
        params.addBodyParameter("isRemind", alarmType != 6 ? "1" : "2");
        // tipTime --提醒时间
        if (alarmType != 6) {
            // The visit time gets ":00" appended as seconds before calcTipTime combines it with
            // the alarm option.
            params.addBodyParameter("tipTime",
                    NewVisitActivity.calcTipTime(contactTimeText.getText().toString() + ":00", alarmType));
        }
        // annexWay is always sent as "1" from this screen.
        params.addBodyParameter("annexWay", "1");
        // createTime---拜访时间
        params.addBodyParameter("createTime", contactTimeText.getText().toString() + ":00");
        // 备注
        params.addBodyParameter("remark", contentText.getText().toString());

        String requestUrl = UrlBuilder.create().append("visitPlan")
                .append("save").toString();
        // Sent as multipart with no files; on success the screen leaves through onBackPressed.
        chatHelper.postMultipart(requestUrl, params, null, true, new SDRequestCallBack<SDBaseVO>() {
            @Override
            protected void onObjectSuccess(SDBaseVO vo) {
                if (!SUtils.isSuccess(VisitDetailActivity.this, vo)) {
                    return;
                }
                onBackPressed();
            }
        });
    }

    /**
     * Builds the time text as year-month-day, a space, then the picker's time string, with no zero
     * padding, so month 3 and day 7 give "-3-7"; saveVisit later appends ":00".
     */
    @Override
    public void onDateSelected(int year, int month, int day, String time) {
        // 拜访时间
        contactTimeText.setText(year + "-" + month + "-" + day + " " + time);
        showModifyButton();
    }

    @Override
    public void onOptionClick(View whichPopupWindow, View view, int position, long itemId) {
        // The label is read from the dialog's own item views, so the row shows the same text as
        // the tapped option.
        String option = alarmPicker.getItemViews().get(position).getText().toString();
        // The option position maps straight to alarmType. A position outside 0 to 6 keeps the previous type
        // but still shows the new text.
        if (position == 0) {
            this.alarmType = 0;
        } else if (position == 1) {
            this.alarmType = 1;
        } else if (position == 2) {
            this.alarmType = 2;
        } else if (position == 3) {
            this.alarmType = 3;
        } else if (position == 4) {
            this.alarmType = 4;
        } else if (position == 5) {
            this.alarmType = 5;
        } else if (position == 6) {
            this.alarmType = 6;
        }
        alarmTimeText.setText(option);
        showModifyButton();
    }

    @Override
    protected void initViews() {
        // A missing headId extra gives 0, which is then compared with the user id below.
        headId = getIntent().getIntExtra("headId", 0);
        setTopTitle(getString(R.string.visit_detail));
        addLeftIconAction(R.drawable.folder_back);
        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        customerLayout = (LinearLayout) findViewById(R.id.ll_customer);
        visitNameLayout = (LinearLayout) findViewById(R.id.ll_visit_name);
        contactTimeLayout = (LinearLayout) findViewById(R.id.ll_contact_time);
        alarmTimeLayout = (LinearLayout) findViewById(R.id.ll_alarm_time);
        contentsLayout = (LinearLayout) findViewById(R.id.ll_contents);

        customerLayout.setOnClickListener(this);
        visitNameLayout.setOnClickListener(this);
        contactTimeLayout.setOnClickListener(this);
        alarmTimeLayout.setOnClickListener(this);
        contentsLayout.setOnClickListener(this);

        customerText = (TextView) findViewById(R.id.tv_customer);
        visitNameText = (TextView) findViewById(R.id.tv_visit_name);
        contactTimeText = (TextView) findViewById(R.id.tv_contact_time);
        alarmTimeText = (TextView) findViewById(R.id.tv_alarm_time);
        contentText = (TextView) findViewById(R.id.tv_content);

        // 时间选择器
        timePicker = new DatePickerPopup(this, this);
        // 提醒方式选择
        alarmPicker = new OptionDialog(this, new String[]{"\u4e8b\u4ef6\u53d1\u751f\u65f6",
                "\u63d0\u524d10\u5206\u949f", "\u63d0\u524d30\u5206\u949f",
                "\u63d0\u524d1\u5c0f\u65f6", "\u63d0\u524d6\u5c0f\u65f6",
                "\u63d0\u524d1\u5929", "\u4e0d\u63d0\u9192"}, this);
        // The order of the seven labels above defines alarmType: position 0 is the first label and
        // position 6, the last, is treated by saveVisit as no reminder.
        alarmPicker.getTitleView().setText("\u9009\u62e9\u63d0\u9192\u65f6\u95f4");

        // addRightTextButton returns the button, so it can be hidden now and shown after the load
        // or an edit.
        modifyButton = addRightTextButton(getString(R.string.modify), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSave();
            }
        });

        // Starts empty, so saveVisit sends the loaded plan's owner until a contact is picked.
        selectedUsers = new ArrayList<SDUserEntity>();

        modifyButton.setVisibility(View.GONE);

        loadVisit();

        // Anyone who is not the owner gets read-only rows. parseInt expects userId to be
        // numeric.
        if (headId != Integer.parseInt(userId)) {
            // The rows stay visible and filled but no longer react to taps.
            customerLayout.setClickable(false);
            visitNameLayout.setClickable(false);
            contactTimeLayout.setClickable(false);
            alarmTimeLayout.setClickable(false);
            contentsLayout.setClickable(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_detail;
    }

    /**
     * Left empty, so cancelling the time picker keeps the current values.
     */
    @Override
    public void onCancel() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match onClick: 0 for the content editor, 1 for the customer list and 2 for
        // the contact picker.
        switch (requestCode) {
            case 0:
                // 编辑框
                if (resultCode == RESULT_OK) {
                    contentText.setText(data.getStringExtra("value"));
                    showModifyButton();
                }
                break;
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    // 更新所选客户
                    selectedCompanies = (List<SDCustomerCompanyEntity>) data.getSerializableExtra("SelectedData");
                    if (selectedCompanies != null && !selectedCompanies.isEmpty()) {
                        customerText.setText(selectedCompanies.get(0).getcompName());
                        showModifyButton();
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    selectedUsers = (List<SDUserEntity>) data.getSerializableExtra("selected_data");
                    // Only the first returned contact is shown, and saveVisit sends it as userId.
                    visitNameText.setText(selectedUsers.get(0).getRealName());
                    showModifyButton();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_customer:
                // 选择所属公司
                intent.putExtra(SDCustomerListAllActivity.fromWhereKey, 3);
                intent.putExtra("selecteddata", (Serializable) selectedCompanies);
                intent.setClass(this, SDCustomerListAllActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_visit_name:
                // 选择联系人
                intent.putExtra("selected_one", true);
                intent.setClass(this, SDSelectContactActivity.class);
                intent.putExtra("init_select_contact", (Serializable) selectedUsers);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_contact_time:
                // Opens at the bottom of mainLayout, shifted up by the picker's height.
                timePicker.showAtLocation(mainLayout, Gravity.BOTTOM, 0, -timePicker.getHeight());
                break;
            case R.id.ll_alarm_time:
                // The alarm options open as a dialog at the bottom of the screen.
                alarmPicker.showDialog();
                break;
            case R.id.ll_contents:
                // The current text is trimmed before it goes to the editor, which returns the new
                // text under "value".
                intent.putExtra("title", getString(R.string.visit_content));
                intent.setClass(this, SDCrmEditTextActivity.class);
                intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, contentText.getText().toString()
                        .trim());
                startActivityForResult(intent, 0);
                break;

            default:
                break;
        }
    }


    /**
     * Left empty, so this callback changes nothing on the screen.
     */
    @Override
    public void clickCancelListener(View view) {
    }
}
