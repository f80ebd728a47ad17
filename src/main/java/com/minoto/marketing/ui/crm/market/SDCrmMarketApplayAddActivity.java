/*
 * Builds and submits a new marketing project application. initData binds the form fields and makes
 * the start time, end time and executor fields read-only click targets: the time fields open a
 * shared date picker and the executor field opens a contact selection. Picked dates land in
 * whichever time field pickingStartTime marks, and the users returned from the selection are kept
 * in selectedUsers, with the first one's name shown. validate checks the fields one by one and
 * toasts only the first problem it finds. submit posts the form to marketApproval/save and hands
 * the reply to ApplyAddCallback.
 */
package com.minoto.marketing.ui.crm.market;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.ui.base.BaseNewsActivity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.DatePickerPopup;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建营销立项申请
 */

public class SDCrmMarketApplayAddActivity extends BaseNewsActivity implements DatePickerCallback{

    /**
     * The time and executor views are disabled in initData and only filled by the date picker and
     * the contact selection, so their content is never typed directly.
     */
    private TextAndEditView titleView5, contentView, startTimeView, endTimeView, moneyView, userView2;
    /**
     * Appended to the date-only picker value to form a full date-time string, both for the order
     * check in validate and onDateSelected and for the values submit sends.
     */
    private String timeSuffix = " 00:00:00";//时间补齐

    /**
     * One popup serves both time fields; the click listener that opens it is expected to set
     * pickingStartTime so that onDateSelected knows which field to fill.
     */
    DatePickerPopup dialogHelper;
    //记录当前选择的是启动时间还是结束时间
    boolean pickingStartTime;
    //选择的用户
    List<SDUserEntity> selectedUsers;

    /**
     * 隐藏虚拟键盘
     */
    final void hideKeyboard3() {
        // Hides the keyboard only when the input manager is active and a focused view exists; its
        // window token is also checked, since hideSoftInputFromWindow needs a token to act on.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    final void submit() {
        // Reads every form field as it stands, so it relies on validate having passed; the title,
        // remark and money are trimmed but the two dates are not.
        String url = UrlBuilder.create().append("marketApproval").append("save").toString();
        RequestParams params = new RequestParams();
        // departmentId, userId, companyId, approverId and copyIds are not declared here and come
        // from the base activity.
        params.addBodyParameter("departmentId", departmentId + "");
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyId", companyId);
        params.addBodyParameter("title", titleView5.getContent().trim());
        params.addBodyParameter("remark", contentView.getContent().trim());
        params.addBodyParameter("money", moneyView.getContent().trim());
        params.addBodyParameter("approvalUserId", approverId + "");
        // The cc parameter is left out entirely when no copy recipients were chosen (null or empty
        // string).
        if (copyIds != null && !copyIds.equals("")) params.addBodyParameter("cc", copyIds + "");
        //负责人id
        params.addBodyParameter("headId", selectedUsers.get(0).getUserId() + "");
        // A picked value such as year-month-day becomes "year-month-day 00:00:00" before sending.
        params.addBodyParameter("startTime", startTimeView.getContent() + timeSuffix);
        params.addBodyParameter("endTime", endTimeView.getContent() + timeSuffix);
        chatHelper.post(url, params, true, new ApplyAddCallback(this));
    }

    final boolean validate() {
        // Checks run in a fixed order (title, content, start, end, date order, money, executor,
        // approver) and the else-if chain stops at the first failure, so the user sees one message
        // at a time.
        boolean result = false;
        if (TextUtils.isEmpty(titleView5.getContent())) ToastUtil.showLong("请输入业务标题");
        else if (TextUtils.isEmpty(contentView.getContent())) ToastUtil.showLong("请输入业务内容");
        else if (TextUtils.isEmpty(startTimeView.getContent())) ToastUtil.showLong("请选择启动时间");
        else if (TextUtils.isEmpty(endTimeView.getContent())) ToastUtil.showLong("请选择结束时间");
        else if (!DateUtil.isAfterDate(startTimeView.getContent() + timeSuffix, endTimeView.getContent() + timeSuffix)) ToastUtil.showLong("结束时间必须大于启动时间");
        else if (TextUtils.isEmpty(moneyView.getContent())) ToastUtil.showLong("请输入涉及金额");
        else if (TextUtils.isEmpty(userView2.getContent())) ToastUtil.showLong("请选择执行人");
        else if (approverId == -1) ToastUtil.showShort("请选择审阅人");
        else result = true;
        return result;
    }

    @Override
    protected void initData() {
        //返回按钮
        addLeftIconAction(R.drawable.folder_back);
        // The base activity's header hints are relabelled for a submission: date, department and
        // user.
        setTopTitle("市场业务");
        //提交按钮
        addRightTextButton(getString(R.string.crm_chance_submit), new ApplyAddSubmitClickListener(this));
        setDateHint("提交时间");
        setDepartmentHint("提交部门");
        setUserHint("提交人");
        // The activity is passed both as context and as the DatePickerCallback, so onDateSelected
        // and onCancel receive the popup's results.
        dialogHelper = new DatePickerPopup(this, this);
        //不需要时分秒
        dialogHelper.hideTimeWheel();
        titleView5 = (TextAndEditView)findViewById(R.id.te_title);
        contentView = (TextAndEditView)findViewById(R.id.te_content);
        startTimeView = (TextAndEditView)findViewById(R.id.te_start_time);
        moneyView = (TextAndEditView)findViewById(R.id.te_money);
        userView2 = (TextAndEditView)findViewById(R.id.te_user);
        endTimeView = (TextAndEditView)findViewById(R.id.te_end_time);

        // Disabled so the keyboard cannot edit the field; its value comes only from the contact
        // selection started by the click listener.
        userView2.setEnabled(false);
        userView2.setOnClickListener(new ApplyAddSelectContactClickListener(this));

        // Same pattern for both time fields, each with its own listener class.
        startTimeView.setEnabled(false);
        startTimeView.setOnClickListener(new ApplyAddShowTopPopupClickListener(this));

        endTimeView.setEnabled(false);
        endTimeView.setOnClickListener(new ApplyAddShowBottomPopupClickListener(this));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.sd_crm_marketapplay_add;
    }

    @Override
    public void onCancel() {

    }

    @Override
    /**
     * 日期选择
     */
    public void onDateSelected(int year, int month, int dayOfMonth,
                               String result) {
        // month and dayOfMonth are joined without zero padding, so a single-digit month or day
        // stays one digit in the stored string.
        if (pickingStartTime) {
            startTimeView.setValue(year + "-" + month + "-" + dayOfMonth);
        } else {
            endTimeView.setValue(year + "-" + month + "-" + dayOfMonth);
            // Warns as soon as the end date is picked, without clearing it; validate repeats this
            // check before submit.
            if (!DateUtil.isAfterDate(startTimeView.getContent() + timeSuffix, endTimeView.getContent() + timeSuffix)) ToastUtil.showLong("结束时间必须大于启动时间");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the result of request 12654 with RESULT_OK is handled; a cancelled selection
            // leaves selectedUsers and the field unchanged.
            if (requestCode == 12654) {
                //执行者，返回的是用户列表
                selectedUsers = (ArrayList<SDUserEntity>) data.getSerializableExtra("selected_data");
                // A null or empty list clears the executor field, which then makes validate reject
                // the form.
                if (selectedUsers != null && selectedUsers.size() > 0) userView2.setValue(selectedUsers.get(0).getRealName());
                else userView2.setValue("");
            }
        }
    }

}
