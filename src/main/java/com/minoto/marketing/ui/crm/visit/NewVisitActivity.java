/*
 * Builds a new visit plan made of a customer company, a visitor, a contact time, an alarm choice
 * and the visit content, then posts it to the server. Each row opens a picker: a date popup, an
 * option dialog, or an editor or selection activity under request codes 0 to 2. onActivityResult
 * and the popup callbacks store the results in the text views and in the selectedCustomers and
 * selectedUsers lists. validateInput requires all five rows to be filled before submitVisit runs.
 * submitVisit reads the first entry of each list, and it derives the reminder time from the
 * contact time and alarmType through calcTipTime.
 */
package com.minoto.marketing.ui.crm.visit;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.crm.SDCrmEditTextActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.util.DateFormatUtil;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.dialog.DatePickerPopup;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.OptionDialogListener;
import com.minoto.marketing.view.dialog.OptionDialog;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewVisitActivity extends BaseActivity implements OptionDialogListener, DatePickerCallback {

    private LinearLayout mainLayout;
    private LinearLayout customerLayout;
    private LinearLayout visitNameLayout;
    private LinearLayout contactTimeLayout;
    private LinearLayout alarmTimeLayout;
    private LinearLayout contentLayout;
    private Button okButton;

    private TextView customerText;
    private TextView visitNameText;
    TextView contactTimeText;
    private TextView alarmTimeText;
    TextView contentText;
    /**
     * Index of the chosen alarm option: 0 to 5 pick an offset in calcTipTime, and 6 turns the
     * reminder off. It stays 0 until an option is tapped, but validateInput refuses to submit
     * until the alarm text has been set by that tap.
     */
    int alarmType;

    private DatePickerPopup timePicker;
    private OptionDialog alarmPicker;

    /**
     * Customer id passed in by the launching intent, or 0 when none is given, in which case the
     * user picks one.
     */
    private int customerId;
    private String customerName = "";
    /**
     * Visitor selection. It starts with the current user when that user is found in the local
     * database, and submitVisit sends the id of its first entry.
     */
    private List<SDUserEntity> selectedUsers;
    /**
     * Customer selection. submitVisit sends the id of its first entry, so it must be non-empty
     * whenever the customer text is filled.
     */
    private List<SDCustomerCompanyEntity> selectedCustomers;

    /**
     * Moves the date back by a number of minutes by setting a possibly negative minute field. A
     * lenient Calendar then carries the change into the hour and the day. For example, 10:05 with
     * 10 minutes before gives minute -5, which becomes 09:55.
     */
    private static String formatMinutesBefore(Date date, int minutesBefore) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int minute = c.get(Calendar.MINUTE);
        minute -= minutesBefore;
        c.set(Calendar.MINUTE, minute);
        return DateFormatUtil.formatTime("yyyy-MM-dd HH:mm:ss", c.getTimeInMillis()).toString();
    }

    /**
     * Parses the visit time and subtracts the offset for the alarm type: 0 subtracts nothing, then
     * 10 minutes, 30 minutes, 1 hour, 6 hours and 1 day for types 1 to 5. Any other type, or text
     * that does not match the pattern, returns an empty string. For example, 14:00 with type 3
     * gives 13:00 on the same day.
     */
    public static String calcTipTime(String createTime, int alarmType) {
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);

        String tipTime = "";
        try {
            Date date = sdFormatter.parse(createTime);
            if (alarmType == 0) {
                tipTime = formatMinutesBefore(date, 0);
            } else if (alarmType == 1) {
                tipTime = formatMinutesBefore(date, 10);
            } else if (alarmType == 2) {
                tipTime = formatMinutesBefore(date, 30);
            } else if (alarmType == 3) {
                tipTime = formatMinutesBefore(date, 60);
            } else if (alarmType == 4) {
                tipTime = formatMinutesBefore(date, 60 * 6);
            } else if (alarmType == 5) {
                tipTime = formatMinutesBefore(date, 60 * 24);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return tipTime;
    }

    /**
     * Checks the rows in a fixed order and shows a toast for the first empty one only. submitVisit
     * runs only when all five rows have text.
     */
    final void validateInput() {
        if (customerText.getText().toString().equals("")) {
            ToastUtil.showShort(getString(R.string.p_select) + getString(R.string.contract_cusName));
            return;
        } else if (alarmTimeText.getText().toString().equals("")) {
            ToastUtil.showShort(getString(R.string.p_select) + getString(R.string.alarm_time));
            return;
        } else if (visitNameText.getText().toString().equals("")) {
            ToastUtil.showShort(getString(R.string.p_select) + getString(R.string.visitor));
            return;
        } else if (contactTimeText.getText().toString().equals("")) {
            ToastUtil.showShort(getString(R.string.p_select) + getString(R.string.visittime));
            return;
        } else if (contentText.getText().toString().equals("")) {
            ToastUtil.showShort(getString(R.string.p_insert) + getString(R.string.visit_content));
            return;
        } else {
            submitVisit();
        }
    }

    private void showOkButton() {
        okButton.setVisibility(View.VISIBLE);
    }

    /**
     * Relies on validateInput having passed, since both lists are read at index 0. Company and
     * user ids come from stored preferences and the selections; the server URL is built from the
     * path segments visitPlan and save.
     */
    private void submitVisit() {
        RequestParams params = new RequestParams();

        params.addBodyParameter("companyId", "" + PreferenceUtil.getValue(this, "company_id", "").toString());
        params.addBodyParameter("userId", "" + selectedUsers.get(0).getUserId());
        params.addBodyParameter("cusCompanyId", "" + selectedCustomers.get(0).getcusCompId());

        // Type 6 is the "不提醒" option: it sends isRemind 2 with no tipTime. Any other type sends
        // isRemind 1 plus the calculated reminder time.
        if (alarmType != 6) {//不提醒
            params.addBodyParameter("isRemind", "1");
            params.addBodyParameter("tipTime", calcTipTime(contactTimeText.getText().toString() + ":00", alarmType));
        } else {
            params.addBodyParameter("isRemind", "2");
        }
        params.addBodyParameter("annexWay", "1");
        // Appending ":00" adds seconds to the picker text, so that when the picker's time is hours
        // and minutes the value fits the yyyy-MM-dd HH:mm:ss pattern used by calcTipTime.
        params.addBodyParameter("createTime", contactTimeText.getText().toString() + ":00");
        params.addBodyParameter("remark", contentText.getText().toString());

        String url = UrlBuilder.create().append("visitPlan").append("save").toString();
        chatHelper.post(url, params, null, true, new SaveVisitCallback(this));
    }

    @Override
    public void onCancel() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK && data != null) {
                    // The text and the ok button change only when at least one company came back.
                    selectedCustomers = (List<SDCustomerCompanyEntity>) data.getSerializableExtra("SelectedData");
                    if (selectedCustomers != null && !selectedCustomers.isEmpty()) {
                        customerText.setText(selectedCustomers.get(0).getcompName());
                        showOkButton();
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    selectedUsers = (List<SDUserEntity>) data.getSerializableExtra("selected_data");
                    if (selectedUsers != null && !selectedUsers.isEmpty()) {
                        visitNameText.setText(selectedUsers.get(0).getRealName());
                        showOkButton();
                    } else {
                        // An empty or missing visitor selection clears the name, so validateInput
                        // then blocks submission until a visitor is chosen again.
                        visitNameText.setText("");
                    }
                }
                break;
            case 0:
                if (resultCode == RESULT_OK) {
                    contentText.setText(data.getStringExtra("value"));
                    showOkButton();
                }
                break;
        }
    }

    @Override
    protected void initViews() {

        setTopTitle(getString(R.string.new_visit));
        addLeftIconAction(R.drawable.folder_back);

        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        customerLayout = (LinearLayout) findViewById(R.id.ll_customer);
        visitNameLayout = (LinearLayout) findViewById(R.id.ll_visit_name);
        contactTimeLayout = (LinearLayout) findViewById(R.id.ll_contact_time);
        alarmTimeLayout = (LinearLayout) findViewById(R.id.ll_alarm_time);
        contentLayout = (LinearLayout) findViewById(R.id.ll_contents);

        visitNameLayout.setOnClickListener(this);
        contactTimeLayout.setOnClickListener(this);
        alarmTimeLayout.setOnClickListener(this);
        contentLayout.setOnClickListener(this);

        customerText = (TextView) findViewById(R.id.tv_customer);
        visitNameText = (TextView) findViewById(R.id.tv_visit_name);
        contactTimeText = (TextView) findViewById(R.id.tv_contact_time);
        alarmTimeText = (TextView) findViewById(R.id.tv_alarm_time);
        contentText = (TextView) findViewById(R.id.tv_content);

        timePicker = new DatePickerPopup(this, this);

        // The position of each option is the alarmType stored by onOptionClick, and 6 must stay
        // "不提醒".
        String[] alarmOptions = new String[]{"事件发生时", "提前10分钟", "提前30分钟", "提前1小时", "提前6小时", "提前1天", "不提醒"};
        alarmPicker = new OptionDialog(this, alarmOptions, this);

        alarmPicker.getTitleView().setText("选择提醒时间");

        customerId = getIntent().getIntExtra("customer_id", 0);
        customerName = getIntent().getStringExtra("customer_name");
        // A passed-in customer becomes a single-entry selection built from the id and name in the
        // intent, which satisfies submitVisit's read of the first entry.
        if (customerId != 0) {
            SDCustomerCompanyEntity company = new SDCustomerCompanyEntity();
            company.setcusCompId(customerId);
            company.setcompName(customerName);
            selectedCustomers = new ArrayList<>();
            selectedCustomers.add(company);
            customerText.setText(customerName);
        } else {
            customerLayout.setOnClickListener(this);
        }
        // Keeps the button returned by the title bar so showOkButton can make it visible after
        // each field change.
        okButton = addRightTextButton(getString(R.string.ok), new SaveVisitClickListener(this));
        selectedUsers = new ArrayList<>();
        try {
            // Looks up the current user by the stored user_id. If the user is missing or the query
            // throws, the visitor list stays empty and the name stays blank, so a visitor must be
            // picked before saving.
            SDUserEntity fromUser = dbUtils.findById(SDUserEntity.class, PreferenceUtil.getValue(this, "user_id", ""));
            if (fromUser != null) {
                selectedUsers.add(fromUser);
                visitNameText.setText(fromUser.getRealName());
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visit_detail;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_contact_time:

                timePicker.showAtLocation(mainLayout, Gravity.BOTTOM, 0, -timePicker.getHeight());
                break;
            case R.id.ll_alarm_time:
                // The alarm options open as a dialog at the bottom of the screen.
                alarmPicker.showDialog();
                break;
            case R.id.ll_contents:
                intent.putExtra("title", getString(R.string.visit_content));
                intent.setClass(this, SDCrmEditTextActivity.class);
                intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, contentText.getText().toString().trim());
                intent.putExtra("mx_z", 200);
                startActivityForResult(intent, 0);
                break;
            case R.id.ll_customer:
                intent.putExtra(SDCustomerListAllActivity.fromWhereKey, 3);
                intent.putExtra("selecteddata",(Serializable) selectedCustomers);
                intent.setClass(this, SDCustomerListAllActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_visit_name:
                intent.putExtra("selected_one", true);
                intent.putExtra("init_select_contact", (Serializable) selectedUsers);
                intent.setClass(this, SDSelectContactActivity.class);
                startActivityForResult(intent, 2);
                break;
        }

    }

    @Override
    public void onDateSelected(int year, int month, int day, String time) {
        contactTimeText.setText(year + "-" + month + "-" + day + " " + time);
        showOkButton();
    }

    @Override
    public void onOptionClick(View target, View view, int which, long id) {
        String option = alarmPicker.getItemViews().get(which).getText().toString();
        switch (which) {
            case 0:
                alarmType = 0;
                break;
            case 1:
                alarmType = 1;
                break;
            case 2:
                alarmType = 2;
                break;
            case 3:
                alarmType = 3;
                break;
            case 4:
                alarmType = 4;
                break;
            case 5:
                alarmType = 5;
                break;
            case 6:
                alarmType = 6;
                break;
        }
        alarmTimeText.setText(option);
    }

    @Override
    public void clickCancelListener(View view) {
    }
}
