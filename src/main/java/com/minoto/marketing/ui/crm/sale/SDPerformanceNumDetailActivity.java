/*
 * Lets the user enter a new sales performance record, or view an existing one, by filling six
 * rows: date, customer company, completion amount, content, money and remark. initViews reads the
 * record id and a type from the launching intent. Type 2 fetches the record by id and locks every
 * row; any other type leaves the rows open with a save button. Tapping a row opens a date popup or
 * a separate editor activity under its own request code. onActivityResult writes the returned
 * value back into that row. isInputComplete and collectPerformance then copy the rows into the
 * shared Performance object, along with the chosen company id.
 */
package com.minoto.marketing.ui.crm.sale;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.Performance;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SDCrmEditTextActivity;
import com.minoto.marketing.ui.crm.SDCrmFindViewBaseActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.ui.workcircle.SendInputActivity;
import com.minoto.marketing.view.dialog.DatePickerPopup;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.percent.PercentLinearLayout;

import java.util.ArrayList;

/**
 * 销售业绩编辑／添加界面
 */
public class SDPerformanceNumDetailActivity extends SDCrmFindViewBaseActivity
        implements View.OnClickListener, DatePickerCallback{
    /**
     * Anchor view for the date popup: it is shown at the bottom of this layout.
     */
    private LinearLayout container;
    private TextView timeText;
    private TextView cusCompanyText;
    private TextView finishText;
    private TextView contentText;
    private TextView moneyText;
    private TextView remarkText;
    private DatePickerPopup timePicker;
    private PercentLinearLayout timeLayout;
    private PercentLinearLayout finishLayout;
    private PercentLinearLayout cusCompanyLayout;
    private PercentLinearLayout contentLayout;
    private PercentLinearLayout remarkLayout;
    private PercentLinearLayout moneyLayout;
    /**
     * Created empty in initViews and filled by collectPerformance, so it holds the rows' values as
     * of the last collect call.
     */
    Performance performance;
    /**
     * Most recent company selection returned by the customer picker. It is passed back to the
     * picker as "selecteddata" each time the picker is opened again.
     */
    private ArrayList<SDCustomerCompanyEntity> sdCustomerCompanyEntityTemp = new ArrayList<>();
    /**
     * Id of the chosen customer company. It stays 0 until a record is loaded through fillViews or
     * a company is picked, and collectPerformance sends it as the custom id.
     */
    int cusCompanyId = 0;

    @Override
    public void onCancel() {

    }

    /**
     * Builds the show URL from the path segments performance, show and the id, then issues a GET.
     * The response goes to ShowPerformanceCallback, which receives this activity.
     */
    private void loadPerformance(long pfeId) {
        String url = UrlBuilder.create().append("performance").append("show").append(String.valueOf(pfeId)).toString();
        RequestParams params = new RequestParams();
        chatHelper.get(url, params, true, new ShowPerformanceCallback(this));
    }

    /**
     * Copies a loaded record into the text views and keeps its company id, so a later
     * collectPerformance writes that same company back.
     */
    void fillViews(Performance performance) {
        cusCompanyId = performance.getCusCompanyId();
        cusCompanyText.setText(performance.getCusCompanyName());
        finishText.setText(String.valueOf(performance.getPfeFinish()));
        // Keeps only the text before the first space. A value of the form "date time" shows just
        // the date, and a value with no space is shown whole.
        timeText.setText(performance.getPfeTime().split(" ")[0]);
        contentText.setText(performance.getContent());
        moneyText.setText(String.valueOf(performance.getMoney()));
        remarkText.setText(performance.getRemark());
    }

    @Override
    protected void initViews() {
        // A fresh, empty Performance for each launch; no loaded data is written into it until
        // collectPerformance runs.
        performance = new Performance();
        // pfeId is 0 when the launching intent carries no id. It is only used to load a record
        // when the type is 2.
        pfeId = getIntent().getLongExtra("pfeId", 0l);
        mode = getIntent().getIntExtra("type", 0);
        setTopTitle(getString(R.string.performance_num_detail));
        addLeftIconAction(R.drawable.folder_back);

        // type 2: an existing record is shown and loaded from the server
        if (mode == 2) {
            rightLayout.setVisibility(View.GONE);
            actionText = getString(R.string.edit);
            loadPerformance(pfeId);
        } else {
            actionText = getString(R.string.save);
        }
        // The same SaveClickListener is attached in both modes; only its label differs, reading
        // edit for type 2 and save otherwise.
        addRightTextButton(actionText, new SaveClickListener(this));
        timePicker = new DatePickerPopup(this, this);
        // With the time wheel hidden only a date is picked, which matches onDateSelected ignoring
        // its time argument.
        timePicker.hideTimeWheel();
        container = (LinearLayout) findViewById(R.id.ll_container);
        timeText = (TextView) findViewById(R.id.perf_detail_time);
        cusCompanyText = (TextView) findViewById(R.id.perf_detail_cusCompany_tv);
        finishText = (TextView) findViewById(R.id.perf_detail_pfeFinish_tv);
        contentText = (TextView) findViewById(R.id.perf_detail_content_tv);
        moneyText = (TextView) findViewById(R.id.perf_detail_money_tv);
        remarkText = (TextView) findViewById(R.id.perf_detail_remark_tv);
        timeLayout = (PercentLinearLayout) findViewById(R.id.ly_perf_detail_time);
        finishLayout = (PercentLinearLayout) findViewById(R.id.ly_perf_detail_pfeFinish);
        cusCompanyLayout = (PercentLinearLayout) findViewById(R.id.ly_perf_detail_cusCompany);
        contentLayout = (PercentLinearLayout) findViewById(R.id.ly_perf_detail_content);
        moneyLayout = (PercentLinearLayout) findViewById(R.id.ly_perf_detail_money);
        remarkLayout = (PercentLinearLayout) findViewById(R.id.ly_perf_detail_remark);
        timeLayout.setOnClickListener(this);
        finishLayout.setOnClickListener(this);
        cusCompanyLayout.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        moneyLayout.setOnClickListener(this);
        remarkLayout.setOnClickListener(this);
        // Must run after the layouts are looked up above, because it enables or disables each of
        // them.
        setEditable(mode);
    }

    /**
     * Type 2 disables all six rows and returns false. Any other value enables them and returns
     * true. A disabled row does not deliver taps, so in view mode none of the editors can be
     * opened.
     */
    boolean setEditable(int mode) {
        boolean editable = false;
        if (mode == 2) {
            timeLayout.setEnabled(false);
            finishLayout.setEnabled(false);
            cusCompanyLayout.setEnabled(false);
            contentLayout.setEnabled(false);
            moneyLayout.setEnabled(false);
            remarkLayout.setEnabled(false);
        } else {
            timeLayout.setEnabled(true);
            finishLayout.setEnabled(true);
            cusCompanyLayout.setEnabled(true);
            contentLayout.setEnabled(true);
            moneyLayout.setEnabled(true);
            remarkLayout.setEnabled(true);
            editable = true;
        }
        return editable;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_performance_num_detail;
    }

    /**
     * Type taken from the launching intent: 2 means an existing record is viewed, and anything
     * else, 0 by default, means a new one.
     */
    int mode;
    private String actionText;
    long pfeId;

    /**
     * Checks five rows in a fixed order and stops at the first empty one. The remark row is
     * optional and is never checked.
     */
    final boolean isInputComplete() {
        if (TextUtils.isEmpty(timeText.getText())) {
            return false;
        } else if (TextUtils.isEmpty(cusCompanyText.getText())) {
            return false;
        } else if (TextUtils.isEmpty(finishText.getText())) {
            return false;
        } else if (TextUtils.isEmpty(contentText.getText())) {
            return false;
        } else if (TextUtils.isEmpty(moneyText.getText())) {
            return false;
        }
        return true;
    }

    /**
     * Run this only after isInputComplete returns true. If the completion or money text is empty
     * or not a number, Double.valueOf throws NumberFormatException. Both fields are filled through
     * number-type inputs.
     */
    final void collectPerformance() {
        performance.setCustomId(cusCompanyId);
        performance.setPfeTime(timeText.getText().toString());
        performance.setPfeFinish(Double.valueOf(finishText.getText().toString()));
        performance.setContent(contentText.getText().toString());
        performance.setMoney(Double.valueOf(moneyText.getText().toString()));
        performance.setRemark(remarkText.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {        //点击确认按钮返回
            String value = data.getStringExtra("result");
            switch (requestCode) {
                case 1:
                    finishText.setText(value);
                    break;
                case 2:
                    // Only the first entry of the returned selection is used, for both the id and
                    // the displayed company name.
                    sdCustomerCompanyEntityTemp = (ArrayList<SDCustomerCompanyEntity>) data.getSerializableExtra("SelectedData");
                    cusCompanyId = sdCustomerCompanyEntityTemp.get(0).getcusCompId();
                    cusCompanyText.setText(sdCustomerCompanyEntityTemp.get(0).getcompName());
                    break;
                case 3:
                    contentText.setText(data.getStringExtra("value"));
                    break;
                case 4:
                    moneyText.setText(value);
                    break;
                case 5:
                    remarkText.setText(data.getStringExtra("value"));
                    break;
            }
        }
    }

    @Override
    public void onDateSelected(int year, int month, int day, String time) {
        timeText.setText(year + "-" + month + "-" + day);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ly_perf_detail_time:
                timePicker.showAtLocation(container, Gravity.BOTTOM, 0, -timePicker.getHeight());
                break;
            case R.id.ly_perf_detail_pfeFinish:
                intent.setClass(SDPerformanceNumDetailActivity.this, SendInputActivity.class);//跳转到SendInputActivity
                intent.putExtra(SendInputActivity.EXTRA_TYPE, "number");
                intent.putExtra("title", getString(R.string.backplan_money));
                intent.putExtra(SendInputActivity.EXTRA_CONTENT, finishText.getText().toString());
                startActivityForResult(intent, 1);
                break;
            case R.id.ly_perf_detail_cusCompany:
                intent.putExtra("title",getString(R.string.contract_cusName));
                intent.putExtra(SDCustomerListAllActivity.fromWhereKey, 3);
                intent.putExtra("selecteddata",sdCustomerCompanyEntityTemp);
                intent.setClass(SDPerformanceNumDetailActivity.this, SDCustomerListAllActivity.class);
                startActivityForResult(intent,2);
                break;
            case R.id.ly_perf_detail_content:
                intent.putExtra("title",getString(R.string.contract_title));
                intent.putExtra("values",contentText.getText().toString());
                intent.putExtra("mx_z",50);
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 3);
                break;
            case R.id.ly_perf_detail_money:
                intent.setClass(this, SendInputActivity.class);
                intent.putExtra(SendInputActivity.EXTRA_TYPE, "number");
                intent.putExtra("title", "合同金額");
                intent.putExtra(SendInputActivity.EXTRA_CONTENT, moneyText.getText().toString());
                startActivityForResult(intent, 4);
                break;
            case R.id.ly_perf_detail_remark:
                intent.putExtra("title", getString(R.string.contract_title));
                intent.putExtra("values", remarkText.getText().toString());
                intent.putExtra("mx_z",50);
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 5);
                break;
        }
    }

}
