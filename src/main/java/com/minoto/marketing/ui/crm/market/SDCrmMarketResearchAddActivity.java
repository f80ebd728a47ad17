/*
 * Builds and submits a new marketing survey. initData binds the form fields and turns the start
 * and end time fields into read-only click targets that open a shared date picker; onDateSelected
 * writes the picked date into the field that pickingStartTime marks. validate checks the fields in
 * a fixed order and toasts the first failure, and submit posts the form to marketSurvey/saveOrEdit
 * with MarketResearchAddCallback.
 */
package com.minoto.marketing.ui.crm.market;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseNewsActivity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.DatePickerPopup;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 营销业务调研添加
 */

public class SDCrmMarketResearchAddActivity extends BaseNewsActivity implements DatePickerCallback {

    /**
     * The two time fields are disabled and filled only through the date picker.
     */
    private TextAndEditView titleView6, contentView, scopeView, startTimeView, endTimeView;
    /**
     * Turns the date-only picker value into a midnight date-time for the order check and the
     * request.
     */
    private String timeSuffix = " 00:00:00";//时间补齐

    /**
     * Shared by both time fields; the listener that opens it is expected to set pickingStartTime
     * first.
     */
    DatePickerPopup dialogHelper;
    //记录当前选择的是启动时间还是结束时间
    boolean pickingStartTime;

    /**
     * 隐藏虚拟键盘
     */
    final void hideKeyboard4() {
        // Hides the keyboard only when the input manager is active and a focused view with a
        // window token exists.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    final void submit() {
        // The scope is sent untrimmed while the title and detail are trimmed.
        String url = UrlBuilder.create().append("marketSurvey").append("saveOrEdit").toString();
        RequestParams params = new RequestParams();
        params.addBodyParameter("departmentId", departmentId + "");
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyId", companyId);
        params.addBodyParameter("scope", scopeView.getContent());
        params.addBodyParameter("surveyTitle", titleView6.getContent().trim());
        params.addBodyParameter("surveyDetail", contentView.getContent().trim());
        // The approver is sent only when approverId is positive; otherwise the parameter is left
        // out.
        if (approverId > 0) params.addBodyParameter("approveUserId", approverId + "");
        params.addBodyParameter("cc", copyIds);
        params.addBodyParameter("startTime", startTimeView.getContent() + timeSuffix);
        params.addBodyParameter("endTime", endTimeView.getContent() + timeSuffix);
        chatHelper.post(url, params, true, new MarketResearchAddCallback(this));
    }

    final boolean validate() {
        boolean result = false;
        // Order of checks: title, scope, start, end, date order, result text; only the first
        // failure is shown.
        if (TextUtils.isEmpty(titleView6.getContent())) ToastUtil.showLong("请输入调查标题");
        else if (TextUtils.isEmpty(scopeView.getContent())) ToastUtil.showLong("请输入调查范围");
        else if (TextUtils.isEmpty(startTimeView.getContent())) ToastUtil.showLong("请选择启动时间");
        else if (TextUtils.isEmpty(endTimeView.getContent())) ToastUtil.showLong("请选择结束时间");
        else if (!DateUtil.isAfterDate(startTimeView.getContent() + timeSuffix, endTimeView.getContent() + timeSuffix)) ToastUtil.showLong("结束时间必须大于启动时间");
        else if (TextUtils.isEmpty(contentView.getContent())) ToastUtil.showLong("请输入调查结果");
        else result = true;
        return result;
    }

    @Override
    protected void initData() {
        //返回按钮
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle(getString(R.string.market_research));
        //提交按钮
        addRightTextButton(getString(R.string.crm_chance_submit), new ResearchAddSubmitClickListener(this));
        setDateHint("提交时间");
        setDepartmentHint("提交部门");
        setUserHint("提交人");
        // The activity is both context and callback, so picked dates arrive in onDateSelected.
        dialogHelper = new DatePickerPopup(this, this);
        //不需要时分秒
        dialogHelper.hideTimeWheel();
        titleView6 = (TextAndEditView)findViewById(R.id.te_title);
        contentView = (TextAndEditView)findViewById(R.id.te_content);
        startTimeView = (TextAndEditView)findViewById(R.id.te_start_time);
        endTimeView = (TextAndEditView)findViewById(R.id.te_end_time);
        scopeView = (TextAndEditView)findViewById(R.id.te_scope);

        // Disabled so the field cannot be typed into; the click listener opens the picker instead.
        startTimeView.setEnabled(false);
        startTimeView.setOnClickListener(new ResearchAddShowTopPopupClickListener(this));

        endTimeView.setEnabled(false);
        endTimeView.setOnClickListener(new ResearchAddShowBottomPopupClickListener(this));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.sd_crm_marketresearch_add;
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
        // Unlike the application form, no date-order warning is shown here; order is checked only
        // in validate. Values are joined as year-month-day without zero padding.
        if (pickingStartTime) {
            startTimeView.setValue(year + "-" + month + "-" + dayOfMonth);
        } else {
            endTimeView.setValue(year + "-" + month + "-" + dayOfMonth);
        }
    }

}
