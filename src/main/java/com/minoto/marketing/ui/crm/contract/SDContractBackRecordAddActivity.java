/*
 * Form screen for adding a contract payment-back record or viewing an existing one. initViews
 * reads the "type" extra. Type 2 requests the record by id from the server and disables every
 * field row. Any other type starts the form with defaults: the logged-in user as head, the first
 * payment-method dictionary entry, and the first invoice option. Each row opens a picker or editor
 * activity under its own request code, and onActivityResult writes the answer into both the shown
 * text and a backing field (headId, qici, payWay, invoice). collectFormData copies those into the
 * shared record, while save, delete and the operation menu run through listener and callback
 * classes built with this activity.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDBackRecord;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.ui.SDCommSelectedActivity;
import com.minoto.marketing.ui.crm.SDCrmEditTextActivity;
import com.minoto.marketing.ui.crm.SDCrmFindViewBaseActivity;
import com.minoto.marketing.ui.crm.SDDictionaryActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.DatePickerPopup;
import com.minoto.marketing.view.dialog.OptionDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * The activity is both the click listener for the field rows and the callback for the date popup.
 */
public class SDContractBackRecordAddActivity extends SDCrmFindViewBaseActivity implements View.OnClickListener,
        DatePickerCallback {

    private DatePickerPopup datePopup;
    private LinearLayout container, layTime, layQc, layInvoice, layMoney, layPayWay, layHead, layRemark;
    private TextView timeText, qiText, invoiceText, moneyText, payWayText, headText, remarkText;
    private DictionaryDao dictionaryDao;
    private List<SDUserEntity> selectedUsers = new ArrayList<SDUserEntity>();
    private SDUserEntity userEntity;
    /**
     * Holds the dictionary value of the chosen payment method, parsed as an int, not a list
     * position; it stays 0 until a dictionary entry or a loaded record sets it.
     */
    private int payWay = 0;
    private List<SDDictionaryEntity> dictionaries = new ArrayList<SDDictionaryEntity>();
    private String rightButtonText;
    private OptionDialog optionDialog;
    /**
     * User id of the responsible person; setupLabels starts it at the logged-in user.
     */
    private long headId;
    private ArrayList<String> invoiceOptions = new ArrayList<String>();
    /**
     * Position in invoiceOptions: 0 is the first option (no invoice), 1 the second.
     */
    private int invoice = 0;
    private ArrayList<String> qiOptions = new ArrayList<String>();
    /**
     * One-based installment number; the picker returns a zero-based position, so onActivityResult
     * stores position + 1.
     */
    private int qici;
    SDBackRecord record;
    /**
     * 2 means viewing an existing record; any other value means adding a new one.
     */
    int type;

    /**
     * 绑定内容 TextViews
     */
    private void bindTextViews() {

        timeText = findTextView(R.id.inTime, R.id.tvValue);
        qiText = findTextView(R.id.inqc, R.id.tvValue);
        invoiceText = findTextView(R.id.invoice, R.id.tvValue);
        moneyText = findTextView(R.id.inmoney, R.id.tvValue);
        payWayText = findTextView(R.id.inpayway, R.id.tvValue);
        headText = findTextView(R.id.inhead, R.id.tvValue);
        remarkText = findTextView(R.id.inremark, R.id.tvValue);
    }

    /**
     * 设置各个字段的名称
     */
    private void setupLabels() {
        // The logged-in user is found through the stored "user_id" preference and used at once, so
        // that user has to be in the local user table.
        userEntity = userDao.findUser(PreferenceUtil.get(this, "user_id", "").toString());
        headId = userEntity.getUserId();

        // Required fields get the required marker appended to their label; head and remark are
        // shown without it.
        setTextOf(R.id.inTime, R.id.tvName,
                getString(R.string.backrecord_time) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.inqc, R.id.tvName, getString(R.string.backplan_qc) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.inmoney, R.id.tvName, getString(R.string.money) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.inhead, R.id.tvName, getString(R.string.backplan_head));
        setTextOf(R.id.inremark, R.id.tvName, getString(R.string.backplan_remark));
        setTextOf(R.id.invoice, R.id.tvName, getString(R.string.invoice) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.inpayway, R.id.tvName, getString(R.string.payway) + getString(R.string.crm_cluerequired));

        setTextOf(R.id.inhead, R.id.tvValue, userEntity.getRealName());
    }

    /**
     * Posts an empty body to contract/back/delete/{id}; BackRecordDeleteCallback receives the
     * response.
     */
    void deleteRecord(long id) {
        String UrlString = UrlBuilder.create().append("contract").append("back").append("delete")
                .append(String.valueOf(id)).toString();

        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter(params);
        chatHelper.post(UrlString, requestParams, true, new BackRecordDeleteCallback(this));
    }

    void showOperationDialog(View v, final Context context) {
        final Button ownButton = (Button) v;
        // The dialog is built once and reused, so its listener keeps the button given on the first
        // call even if later calls pass another view.
        if (optionDialog == null) {
            String[] operations = { getString(R.string.delete), getString(R.string.modify) };
            optionDialog = new OptionDialog(this, operations, 1, new BackRecordMenuListener(this, ownButton));
            optionDialog.getTitleView().setText(ResourceUtil.getString(this, R.string.select_operation));
        }
        optionDialog.showDialog();
    }

    /**
     * Fills the form from a server record and also resets the backing fields, so a later
     * collectFormData sends the loaded values unless they are changed.
     */
    void fillRecord(SDBackRecord record) {
        headId = record.getHeadId();
        moneyText.setText(record.getMoney());
        qiText.setText(record.getQici() + getString(R.string.backplan_qi));
        qici = record.getQici();
        remarkText.setText(record.getRemark());
        // Keeps only the text before the first space, so a date-and-time value is shown as its
        // date part.
        timeText.setText(record.getRealTime().split(" ")[0]);

        // If the head user is not in the local table the head text is left empty, which makes
        // isFormValid return false.
        SDUserEntity user = userDao.findUser(String.valueOf(headId));
        if (user != null) {
            headText.setText(user.getRealName());
        } else
            headText.setText("");
        payWay = record.getPayWay();
        // The stored pay-way number is mapped back to its name, so a crm_payment_method entry with
        // that value has to exist.
        SDDictionaryEntity dictionaryEntity = dictionaryDao.findByValueAndCode(String.valueOf(record.getPayWay()),
                "crm_payment_method");

        payWayText.setText(dictionaryEntity.getdictName());
        invoice = record.getInvoice();
        // The stored invoice value is used directly as a position, so it must be 0 or 1.
        invoiceText.setText(invoiceOptions.get(invoice));
    }

    /**
     * Posts to contract/back/show/{id}; the response is handled by BackRecordLoadCallback.
     */
    private void loadRecord(long id) {
        String UrlString = UrlBuilder.create().append("contract").append("back").append("show")
                .append(String.valueOf(id)).toString();

        RequestParams requestParams = new RequestParams();
        chatHelper.post(UrlString, requestParams, true, new BackRecordLoadCallback(this));
    }

    /**
     * Type 2 disables all seven rows and returns false. Other types enable every row except
     * layTime, which is left in whatever state it had, and return true.
     */
    boolean setFieldsEnabled(int type2) {
        boolean enable = true;
        if (type2 == 2) {
            layTime.setEnabled(false);
            layHead.setEnabled(false);
            layMoney.setEnabled(false);
            layQc.setEnabled(false);
            layRemark.setEnabled(false);
            layPayWay.setEnabled(false);
            layInvoice.setEnabled(false);
            enable = false;
        } else {
            layHead.setEnabled(true);
            layMoney.setEnabled(true);
            layQc.setEnabled(true);
            layRemark.setEnabled(true);
            layPayWay.setEnabled(true);
            layInvoice.setEnabled(true);
        }
        return enable;
    }

    /**
     * 加载付款方式选项
     */
    private void loadPayWayOptions() {
        dictionaries = dictionaryDao.findByCode("crm_payment_method");
    }

    /**
     * The add order fixes what the invoice positions mean. The method writes invoiceText, so
     * bindTextViews must run first.
     */
    private void loadInvoiceOptions() {
        invoiceOptions.add(ResourceUtil.getString(this, R.string.noinvoice));
        invoiceOptions.add(ResourceUtil.getString(this, R.string.invoice));
        invoiceText.setText(invoiceOptions.get(0));
    }

    /**
     * Copies the nper_array resource in order, so position i stands for installment i + 1.
     */
    private void loadQiOptions() {
        String[] strArrays = getResources().getStringArray(R.array.nper_array);
        for (int i = 0; i < strArrays.length; i++)
            qiOptions.add(strArrays[i]);
    }

    /**
     * Contract id comes from the "contractId" extra, 0 if absent. Time and remark are trimmed but
     * money is stored as shown.
     */
    final void collectFormData() {
        record.setContractId(getIntent().getIntExtra("contractId", 0));
        record.setRealTime(timeText.getText().toString().trim());
        record.setQici(qici);
        record.setMoney(moneyText.getText().toString());
        record.setHeadId(headId);
        record.setRemark(remarkText.getText().toString().trim());
        record.setPayWay(payWay);
        record.setInvoice(invoice);
    }

    /**
     * Only time, installment, money and head are required to have text; pay way and invoice are
     * not checked.
     */
    final boolean isFormValid() {
        return (!TextUtils.isEmpty(timeText.getText()) && !TextUtils.isEmpty(qiText.getText())
                && !TextUtils.isEmpty(moneyText.getText()) && !TextUtils.isEmpty(headText.getText()));
    }

    private void bindLayouts() {
        container = (LinearLayout) findViewById(R.id.ll_container);
        layTime = (LinearLayout) findViewById(R.id.layTime);
        layTime.setOnClickListener(this);
        layQc = (LinearLayout) findViewById(R.id.layqc);
        layQc.setOnClickListener(this);
        layInvoice = (LinearLayout) findViewById(R.id.layinvoice);
        layInvoice.setOnClickListener(this);
        layMoney = (LinearLayout) findViewById(R.id.laymoney);
        layMoney.setOnClickListener(this);
        layPayWay = (LinearLayout) findViewById(R.id.laypayway);
        layPayWay.setOnClickListener(this);
        layHead = (LinearLayout) findViewById(R.id.layhead);
        layHead.setOnClickListener(this);
        layRemark = (LinearLayout) findViewById(R.id.layremark);
        layRemark.setOnClickListener(this);
    }

    @Override
    public void onDateSelected(int year, int month, int day, String which) {
        // Numbers are joined as received with no zero padding, so one-digit months and days appear
        // as a single digit.
        timeText.setText(year + "-" + month + "-" + day);
    }

    @Override
    protected void initViews() {
        // Both binding methods must run before setupLabels and the option loaders, because those
        // write into the bound TextViews.
        super.initViews();
        dictionaryDao = new DictionaryDao(this);
        record = new SDBackRecord();
        type = getIntent().getIntExtra("type", 0);
        // View mode hides rightLayout and labels the right button as the operation menu; add mode
        // labels it save.
        if (type == 2) {
            rightLayout.setVisibility(View.GONE);
            rightButtonText = getString(R.string.operate);
        } else
            rightButtonText = getString(R.string.save);
        titleView.setText(R.string.backrecord);
        addLeftIconAction(R.drawable.folder_back);
        int userId = getIntent().getIntExtra("headId", -1);
        // The right button is added only when no "headId" extra was passed (-1) or it equals the
        // logged-in user; this.userId is parsed as an int, so it must be numeric.
        if (userId == -1 || userId == Integer.parseInt(this.userId))
            addRightTextButton(rightButtonText, new BackRecordSaveClickListener(this));
        bindLayouts();
        bindTextViews();
        setupLabels();
        loadPayWayOptions();
        loadInvoiceOptions();
        loadQiOptions();

        // Defaults to the first payment-method entry; its value is parsed as an int. With no
        // entries, payWay stays 0 and the text stays empty.
        if (dictionaries.size() > 0) {
            payWayText.setText(dictionaries.get(0).getdictName());
            payWay = Integer.parseInt(dictionaries.get(0).getdictValue());
        }

        datePopup = new DatePickerPopup(this, this);
        // Hiding the time wheel leaves only date selection.
        datePopup.getTimeWheel().setVisibility(View.GONE);

        if (type == 2) {
            // Record id comes from the "id" extra, 0 if absent.
            long recordId = getIntent().getLongExtra("id", 0);
            loadRecord(recordId);
        }
        setFieldsEnabled(type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_add;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored, so backing out of a picker keeps the old
        // values. The request codes match onClick: 1 head, 2 money, 3 installment, 4 remark, 5 pay
        // way, 6 invoice.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1:
                    // The returned list must hold at least one user; only the first is used.
                    selectedUsers = (List<SDUserEntity>) data.getSerializableExtra("selected_data");

                    headId = selectedUsers.get(0).getUserId();
                    headText.setText(selectedUsers.get(0).getRealName());
                    break;
                case 2:
                    moneyText.setText(data.getStringExtra("value"));
                    break;
                case 3:
                    int result = data.getIntExtra("result_data", -1);
                    if (result != -1) {
                        qiText.setText(qiOptions.get(result));
                        // For example, picking the third entry returns 2, shows qiOptions[2] and
                        // stores qici as 3.
                        qici = result + 1;
                    }
                    break;
                case 4:
                    remarkText.setText(data.getStringExtra("value"));
                    break;
                case 5:
                    // Without an "id" extra in the result, payWay keeps its previous value.
                    payWay = data.getIntExtra("id", payWay);
                    payWayText.setText(data.getStringExtra("value"));
                    break;
                case 6:
                    int r2 = data.getIntExtra("result_data", -1);
                    if (r2 != -1) {
                        invoiceText.setText(invoiceOptions.get(r2));
                        invoice = r2;
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.layTime:
                // Shows the date popup at the bottom of the container, shifted up by its own
                // height.
                datePopup.showAtLocation(container, Gravity.BOTTOM, 0, -datePopup.getHeight());
                break;
            case R.id.layqc:
                intent.setClass(this, SDCommSelectedActivity.class);
                intent.putExtra("title", ResourceUtil.getString(this, R.string.backplan_qc));
                // The current text is passed so the picker can mark the present choice.
                intent.putExtra("selected_date", qiText.getText().toString());
                intent.putStringArrayListExtra("init_data", qiOptions);
                startActivityForResult(intent, 3);
                break;
            case R.id.layinvoice:
                intent.setClass(this, SDCommSelectedActivity.class);
                intent.putExtra("title", ResourceUtil.getString(this, R.string.isinvoice));
                intent.putExtra("selected_date", invoiceText.getText().toString());
                intent.putStringArrayListExtra("init_data", invoiceOptions);
                startActivityForResult(intent, 6);
                break;
            case R.id.laymoney:
                intent.putExtra("title", getString(R.string.backplan_money));
                intent.putExtra("n", 2);
                intent.putExtra("values", moneyText.getText().toString());
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.laypayway:
                intent.putExtra(SDDictionaryActivity.EXTRA_TITLE, getString(R.string.contract_payWay));
                intent.putExtra(SDDictionaryActivity.EXTRA_VALUE, payWayText.getText().toString());
                // The picker receives the current value and the full dictionary list, so it works
                // on the same entries loaded in initViews.
                bundle.putInt("id", payWay);
                bundle.putSerializable("dictionary", (Serializable) dictionaries);
                intent.putExtras(bundle);
                intent.setClass(this, SDDictionaryActivity.class);
                startActivityForResult(intent, 5);
                break;
            case R.id.layhead:
                // Requests a single contact; the choice returns under request code 1.
                intent.putExtra("selected_one", true);
                intent.setClass(this, SDSelectContactActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.layremark:
                intent.putExtra("title", getString(R.string.backplan_remark));
                intent.putExtra("n", 1);
                intent.putExtra("values", remarkText.getText().toString());
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 4);
                break;
        }
    }

    /**
     * Cancelling the date popup does nothing, so the time text keeps its previous value.
     */
    @Override
    public void onCancel() {
    }

}
