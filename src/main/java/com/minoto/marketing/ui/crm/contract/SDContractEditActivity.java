/*
 * Shows one contract as a form of label/value rows and lets the user change each row through a
 * picker or text-edit screen. initViews finds the rows, sets their labels, loads the
 * payment-method and contract-type dictionaries and, if the intent carries a contract id, starts
 * the request for that contract; fillViews copies a loaded contractEntity into the rows. Tapping a
 * row starts another activity with a request code from 1 to 14, and onActivityResult writes the
 * returned value back into the matching row or id field. The three date rows share one popup, and
 * dateTarget decides which row it fills. isInputValid and fillContractEntity turn the rows back
 * into contractEntity, together with cusId, headId, payWayId and contractTypeId.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDChanceEntity;
import com.minoto.marketing.bean.dao.SDContractAddEntity;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDContractInfo;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.ui.crm.SDCrmEditTextActivity;
import com.minoto.marketing.ui.crm.SDCrmFindViewBaseActivity;
import com.minoto.marketing.ui.crm.SDDictionaryActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.util.ViewUtil;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.DatePickerPopup;
import com.minoto.marketing.view.dialog.OptionDialog;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every row and as the date popup's callback, so both onClick and
 * onDateSelected must branch on which row is meant.
 */
public class SDContractEditActivity extends SDCrmFindViewBaseActivity implements View.OnClickListener, DatePickerCallback {

    private LinearLayout headIdLayout;
    private LinearLayout contractNumLayout;
    private LinearLayout contentLayout;
    private LinearLayout descriptionLayout;
    private LinearLayout remarkLayout;

    private TextView titleView4;
    private TextView chanceNameView;
    private TextView cusNameView;
    private TextView moneyView;
    private TextView saleView;
    private DatePickerPopup datePickerPopup;
    private TextView signTimeView;
    private TextView startTimeView;
    private TextView endTimeView;
    private TextView ownerView;
    private TextView cusContactView;
    private TextView payWayView;
    private TextView contractTypeView;
    private TextView contractNumView;
    private TextView contentView;
    private TextView descriptionView;
    private TextView remarkView;
    private TextView headIdView;
    /**
     * Set from the contract loaded in fillViews and replaced by the customer picker (request 3).
     * It stays 0 when neither supplies a customer.
     */
    private long cusId;
    /**
     * Taken from the "headId" intent extra in initViews, where a missing extra gives 0, and
     * replaced by the contact picker (request 6).
     */
    private long headId;
    OptionDialog contractDialog;
    private DictionaryDao dictionaryDao;
    /**
     * Read by fillViews and written by fillContractEntity; fillViews skips everything while it is
     * null, but fillContractEntity does not check it.
     */
    SDContractAddEntity contractEntity;
    /**
     * Root of the editable rows; it is hidden when the contract's head is not the current user,
     * and the date popup is anchored to it.
     */
    LinearLayout container;
    private LinearLayout titleLayout;
    private LinearLayout chanceNameLayout;
    private LinearLayout cusNameLayout;
    private LinearLayout moneyLayout;
    private LinearLayout saleLayout;
    private LinearLayout signTimeLayout;
    private LinearLayout startTimeLayout;
    private LinearLayout endTimeLayout;
    private LinearLayout ownerLayout;
    private LinearLayout cusContactLayout;
    private LinearLayout payWayLayout;
    private LinearLayout contractTypeLayout;


    // which date the picker fills: 1 sign time, 2 start time, otherwise end time
    private int dateTarget = 1;
    /**
     * Dictionary id of the payment method; 0 until the loaded contract or the dictionary picker
     * (request 9) supplies one. It is also passed to the picker as the current choice.
     */
    private int payWayId = 0;
    /**
     * Same role as payWayId, for the contract type (request 10).
     */
    private int contractTypeId = 0;

    /**
     * Passed to the customer picker as its current selection; fillViews appends one entry per
     * call, and request 3 replaces the whole list.
     */
    private ArrayList<SDCustomerCompanyEntity> selectedCustomers = new ArrayList<SDCustomerCompanyEntity>();
    /**
     * Shared by the head picker (request 6) and the owner picker (request 7); whichever result
     * arrives last is kept.
     */
    private List<SDUserEntity> selectedUsers = new ArrayList<>();

    /**
     * Filled from the "crm_payment_method" dictionary and handed to SDDictionaryActivity as the
     * list to choose from.
     */
    private List<SDDictionaryEntity> paymentMethods = new ArrayList<>();
    private List<SDDictionaryEntity> contractTypes = new ArrayList<>();


    /**
     * Requires dictionaryDao, which initViews creates before calling this.
     */
    private void loadPaymentMethods() {
        paymentMethods = dictionaryDao.findByCode("crm_payment_method");
    }

    /**
     * Each row is an included layout; pairing the row id with R.id.tvValue picks the value text of
     * that row, while setHints writes to its tvName label.
     */
    private void findTextViews() {
        titleView4 = findTextView(R.id.intitle, R.id.tvValue);
        chanceNameView = findTextView(R.id.inchanceName, R.id.tvValue);

        cusNameView = findTextView(R.id.incusName, R.id.tvValue);
        moneyView = findTextView(R.id.inmondy, R.id.tvValue);
        saleView = findTextView(R.id.insale, R.id.tvValue);
        signTimeView = findTextView(R.id.insignTime, R.id.tvValue);
        startTimeView = findTextView(R.id.instartTime, R.id.tvValue);
        endTimeView = findTextView(R.id.inendTime, R.id.tvValue);
        ownerView = findTextView(R.id.inowner, R.id.tvValue);
        cusContactView = findTextView(R.id.incusContact, R.id.tvValue);
        payWayView = findTextView(R.id.inpayWay, R.id.tvValue);
        contractTypeView = findTextView(R.id.incontractType, R.id.tvValue);
        contractNumView = findTextView(R.id.incontractNum, R.id.tvValue);
        contentView = findTextView(R.id.incontent, R.id.tvValue);
        descriptionView = findTextView(R.id.indescription, R.id.tvValue);
        remarkView = findTextView(R.id.inremark, R.id.tvValue);
        headIdView = findTextView(R.id.inheadId, R.id.tvValue);
    }

    /**
     * Every row gets this activity as its listener, so onClick must have a case for each row id
     * listed here.
     */
    private void findLayouts() {
        container = (LinearLayout) findViewById(R.id.ll_container);
        titleLayout = (LinearLayout) findViewById(R.id.laytitle);
        titleLayout.setOnClickListener(this);
        chanceNameLayout = (LinearLayout) findViewById(R.id.laychanceName);
        chanceNameLayout.setOnClickListener(this);
        cusNameLayout = (LinearLayout) findViewById(R.id.laycusName);
        cusNameLayout.setOnClickListener(this);
        moneyLayout = (LinearLayout) findViewById(R.id.laymondy);
        moneyLayout.setOnClickListener(this);
        saleLayout = (LinearLayout) findViewById(R.id.laysale);
        saleLayout.setOnClickListener(this);
        signTimeLayout = (LinearLayout) findViewById(R.id.laysignTime);
        signTimeLayout.setOnClickListener(this);
        startTimeLayout = (LinearLayout) findViewById(R.id.laystartTime);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout = (LinearLayout) findViewById(R.id.layendTime);
        endTimeLayout.setOnClickListener(this);
        headIdLayout = (LinearLayout) findViewById(R.id.layheadId);
        headIdLayout.setOnClickListener(this);
        ownerLayout = (LinearLayout) findViewById(R.id.layowner);
        ownerLayout.setOnClickListener(this);
        cusContactLayout = (LinearLayout) findViewById(R.id.laycusContact);
        cusContactLayout.setOnClickListener(this);
        payWayLayout = (LinearLayout) findViewById(R.id.laypayWay);
        payWayLayout.setOnClickListener(this);
        contractTypeLayout = (LinearLayout) findViewById(R.id.laycontractType);
        contractTypeLayout.setOnClickListener(this);
        contractNumLayout = (LinearLayout) findViewById(R.id.laycontractNum);
        contractNumLayout.setOnClickListener(this);
        contentLayout = (LinearLayout) findViewById(R.id.laycontent);
        contentLayout.setOnClickListener(this);
        descriptionLayout = (LinearLayout) findViewById(R.id.laydescription);
        descriptionLayout.setOnClickListener(this);
        remarkLayout = (LinearLayout) findViewById(R.id.layremark);
        remarkLayout.setOnClickListener(this);
    }

    /**
     * Returns true only when all 13 checked rows have text; the contract number, content,
     * description and remark rows may be empty. Run it before fillContractEntity so that the money
     * and sale rows hold something to parse.
     */
    final boolean isInputValid() {
        return !TextUtils.isEmpty(titleView4.getText())
                && !TextUtils.isEmpty(chanceNameView.getText())
                && !TextUtils.isEmpty(cusNameView.getText())
                && !TextUtils.isEmpty(moneyView.getText())
                && !TextUtils.isEmpty(saleView.getText())
                && !TextUtils.isEmpty(signTimeView.getText())
                && !TextUtils.isEmpty(startTimeView.getText())
                && !TextUtils.isEmpty(endTimeView.getText())
                && !TextUtils.isEmpty(ownerView.getText())
                && !TextUtils.isEmpty(cusContactView.getText())
                && !TextUtils.isEmpty(payWayView.getText())
                && !TextUtils.isEmpty(contractTypeView.getText())
                && !TextUtils.isEmpty(headIdView.getText());
    }


    /**
     * Copies the rows and the id fields into contractEntity. Money and sale go through
     * Double.parseDouble, which throws NumberFormatException on empty or non-numeric text. Status
     * is always reset to 0, and userId and companyId come from the inherited fields.
     */
    final void fillContractEntity() {
        contractEntity.setcusContact(cusContactView.getText().toString());
        contractEntity.setPayWay(payWayId);
        contractEntity.setContractType(contractTypeId);
        contractEntity.setContractNum(contractNumView.getText().toString());
        contractEntity.setContent(contentView.getText().toString());
        contractEntity.setDescription(descriptionView.getText().toString());
        contractEntity.setTitle(titleView4.getText().toString());
        contractEntity.setChanceName(chanceNameView.getText().toString());
        contractEntity.setCusId(cusId);
        contractEntity.setCusName(cusNameView.getText().toString());
        contractEntity.setMondy(Double.parseDouble(moneyView.getText().toString()));
        contractEntity.setSale(Double.parseDouble(saleView.getText().toString()));
        contractEntity.setSignTime(signTimeView.getText().toString());
        contractEntity.setStartTime(startTimeView.getText().toString());
        contractEntity.setEndTime(endTimeView.getText().toString());
        // With headId at 0 (no "headId" extra and no pick), the entity keeps the head it already
        // had.
        if (headId > 0)
            contractEntity.setHeadId(headId);
        contractEntity.setOwner(ownerView.getText().toString());
        contractEntity.setRemark(remarkView.getText().toString());
        contractEntity.setUserId(userId);
        contractEntity.setCompanyId(companyId);
        contractEntity.setStatus(0);
    }

    /**
     * Does nothing when contractEntity is null.
     */
    final void fillViews() {
        if (null != contractEntity) {
            // The menu is hidden first and shown again, with the form hidden, only when the
            // contract's head id (as text) differs from userId.
            ViewUtil.hideView(rightLayout);
            if (!String.valueOf(contractEntity.getHeadId()).equals(userId)) {
                ViewUtil.setVisible(container, false);
                ViewUtil.showView(rightLayout);
            }
            // The head's display name is looked up locally, and the lookup may return null, which
            // the check before setting headIdView handles.
            SDUserEntity headIdEntity = userDao.findUser(String.valueOf(contractEntity.getHeadId()));
            titleView4.setText(contractEntity.getTitle());
            chanceNameView.setText(contractEntity.getChanceName());
            // Builds a one-entry selection so the customer picker opens with this contract's
            // customer already chosen; the cast to int keeps only the low 32 bits of the id.
            SDCustomerCompanyEntity cusEntity = new SDCustomerCompanyEntity();
            cusEntity.setcusCompId((int) contractEntity.getCusId());
            cusId = contractEntity.getCusId();
            cusEntity.setcompName(contractEntity.getCusName());
            selectedCustomers.add(cusEntity);
            cusNameView.setText(contractEntity.getCusName());
            moneyView.setText(String.valueOf(contractEntity.getMondy()));
            saleView.setText(String.valueOf(contractEntity.getSale()));
            // Shows only the first ten characters of each stored time, so each time string must be
            // at least ten characters long or substring throws.
            signTimeView.setText(contractEntity.getSignTime().substring(0, 10));
            startTimeView.setText(contractEntity.getStartTime().substring(0, 10));
            endTimeView.setText(contractEntity.getEndTime().substring(0, 10));
            ownerView.setText(contractEntity.getOwner());
            cusContactView.setText(contractEntity.getcusContact());
            payWayId = contractEntity.getPayWay();
            // The stored number is looked up as the dictionary value under "crm_payment_method"; a
            // matching entry is expected, since its name is read without a null check.
            SDDictionaryEntity dict = dictionaryDao.findByValueAndCode(String.valueOf(contractEntity.getPayWay()), "crm_payment_method");
            payWayView.setText(dict.getdictName());
            contractTypeId = contractEntity.getContractType();
            // Same lookup for the contract type under "crm_contract_type".
            SDDictionaryEntity conDict = dictionaryDao.findByValueAndCode(String.valueOf(contractEntity.getContractType()), "crm_contract_type");
            contractTypeView.setText(conDict.getdictName());
            contractNumView.setText(contractEntity.getContractNum());
            contentView.setText(contractEntity.getContent());
            descriptionView.setText(contractEntity.getDescription());
            remarkView.setText(contractEntity.getRemark());
            if (null != headIdEntity)
                headIdView.setText(headIdEntity.getRealName());

        }
    }

    /**
     * An intent without "contractId" gives 0, and then no request is made and the rows stay empty.
     */
    private void loadContract() {
        int pageId = this.getIntent().getIntExtra("contractId", 0);
        if (0 != pageId) {
            // The URL is built from the segments "contract", "show" and the id; EditLoadCallback
            // receives the response typed as SDContractInfo.
            String url = UrlBuilder.create().append("contract")
                    .append("show")
                    .append(String.valueOf(pageId))
                    .toString();
            chatHelper.request(url, null, true, new EditLoadCallback(this, SDContractInfo.class));
        }
    }

    /**
     * Appends the crm_cluerequired string to the labels of the rows that isInputValid treats as
     * required, except the contract-type row, which gets no marker here but is still checked
     * there.
     */
    private void setHints() {
        setTextOf(R.id.intitle, R.id.tvName, getString(R.string.contract_title) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.inchanceName, R.id.tvName, getString(R.string.crm_chance_name) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.incusName, R.id.tvName, getString(R.string.contract_cusName) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.inmondy, R.id.tvName, getString(R.string.contract_mondy) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.insale, R.id.tvName, getString(R.string.contract_sale) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.insignTime, R.id.tvName, getString(R.string.contract_signTime) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.instartTime, R.id.tvName, getString(R.string.contract_startTime) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.inendTime, R.id.tvName, getString(R.string.contract_endTime) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.inowner, R.id.tvName, getString(R.string.contract_owner) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.incusContact, R.id.tvName, getString(R.string.contract_cusContact) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.inpayWay, R.id.tvName, getString(R.string.contract_payWay) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.incontractType, R.id.tvName, getString(R.string.contract_contractType));
        setTextOf(R.id.incontractNum, R.id.tvName, getString(R.string.contract_contractNum));
        setTextOf(R.id.incontent, R.id.tvName, getString(R.string.contract_content));
        setTextOf(R.id.indescription, R.id.tvName, getString(R.string.contract_description));
        setTextOf(R.id.inremark, R.id.tvName, getString(R.string.contract_remark));
        setTextOf(R.id.inheadId, R.id.tvName, getString(R.string.contract_headId) + getString(R.string.crm_cluerequired));
    }

    private void loadContractTypes() {
        contractTypes = dictionaryDao.findByCode("crm_contract_type");
    }

    /**
     * Joins the three numbers with "-" and no zero padding, so single-digit parts stay one digit;
     * the string argument is ignored. dateTarget, set by onClick just before the popup opens,
     * picks the row, and any value other than 1 or 2 writes the end time.
     */
    @Override
    public void onDateSelected(int i, int i1, int i2, String s) {
        if (dateTarget == 1) {
            signTimeView.setText(i + "-"
                    + i1 + "-"
                    + i2);
        } else if (dateTarget == 2) {
            startTimeView.setText(i + "-"
                    + i1 + "-"
                    + i2);
        } else {
            endTimeView.setText(i + "-"
                    + i1 + "-"
                    + i2);
        }
    }

    /**
     * Closing the popup leaves all three date rows as they were.
     */
    @Override
    public void onCancel() {
    }

    /**
     * The order matters: dictionaryDao must exist before the dictionary loads and fillViews'
     * lookups, and the rows must be found before labels are set or the contract is loaded into
     * them.
     */
    @Override
    protected void initViews() {
        super.initViews();
        headId = getIntent().getIntExtra("headId", 0);
        ToastUtil.setContext(this);
        dictionaryDao = new DictionaryDao(this);
        // 顶部栏
        titleView.setText(R.string.contract_details);
        addLeftIconAction(R.drawable.folder_back);

        // The "operation" menu is handled by EditMenuClickListener, which gets this activity;
        // fillViews may hide or show it again.
        addRightTextButton(getString(R.string.contract_operation), new EditMenuClickListener(this));
        ViewUtil.showView(rightLayout);
        findLayouts();
        findTextViews();
        setHints();
        loadPaymentMethods();
        loadContractTypes();
        loadContract();
        datePickerPopup = new DatePickerPopup(this, this);
        // Long.parseLong throws NumberFormatException if userId is not numeric. When the intent's
        // head id differs from the current user (including the 0 default), the form is hidden and
        // the menu is shown.
        if (headId != Long.parseLong(userId)) {
            ViewUtil.setVisible(container, false);
            ViewUtil.showView(rightLayout);
        }


    }


    @Override
    protected int getLayoutId() {
        // Reuses the contract-creation layout; the row ids found above come from it.
        return R.layout.sd_contract_add;
    }

    /**
     * Results other than RESULT_OK are ignored, so a cancelled picker changes nothing. Each case
     * handles the request code that onClick used for the same row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    titleView4.setText(data.getStringExtra("value"));
                    break;
                case 2: {
                    // Choosing an opportunity also sets cusId and the customer name from that
                    // opportunity, overriding any earlier customer pick.
                    SDChanceEntity chanceEntity = (SDChanceEntity) data.getSerializableExtra("chanceEntity");
                    chanceNameView.setText(chanceEntity.getName());
                    cusId = chanceEntity.getCusCompanyId();
                    cusNameView.setText(chanceEntity.getCusName());
                    // Once an opportunity is chosen, its customer is fixed and the customer
                    // row stops responding to clicks.
                    cusNameLayout.setOnClickListener(null);
                }
                break;
                case 3:
                    // Only the first selected customer is used, and get(0) expects at least one
                    // entry in the returned list.
                    selectedCustomers = (ArrayList<SDCustomerCompanyEntity>) data.getSerializableExtra("SelectedData");
                    cusId = selectedCustomers.get(0).getcusCompId();
                    cusNameView.setText(selectedCustomers.get(0).getcompName());
                    break;

                case 4:
                    moneyView.setText(data.getStringExtra("value"));
                    break;
                case 5: {
                    // The sale must lie strictly between 0 and 10: 9.5 is stored as "9.5", while
                    // 10, 0 or a negative value clears the row and shows an error toast. Text that
                    // is not a number makes parseDouble throw.
                    double sale = Double.parseDouble(data.getStringExtra("value"));
                    if (sale >= 10 || sale <= 0) {
                        ToastUtil.showShort(getString(R.string.contract_sale_error));
                        saleView.setText("");
                    } else
                        saleView.setText(String.valueOf(sale));
                }
                break;
                case 6:
                    selectedUsers = (List<SDUserEntity>) data.getSerializableExtra("selected_data");
                    // Sets headId as well as the visible name, so fillContractEntity sends the
                    // picked head.
                    headId = selectedUsers.get(0).getUserId();
                    headIdView.setText(selectedUsers.get(0).getRealName());
                    break;
                case 7:// 负责人选择回调
                    // Unlike request 6, an empty or missing selection here clears the owner row
                    // instead of failing.
                    selectedUsers = (List<SDUserEntity>) data.getSerializableExtra("selected_data");
                    if (null != selectedUsers && false == selectedUsers.isEmpty()) {
                        ownerView.setText(selectedUsers.get(0).getRealName());
                    } else {
                        ownerView.setText("");
                    }
                    break;

                case 8:

                    cusContactView.setText(data.getStringExtra("value"));
                    break;
                case 9:

                    // If the picker returns no "id", the previous payWayId is kept while the label
                    // still takes the returned "value".
                    payWayId = data.getIntExtra("id", payWayId);
                    payWayView.setText(data.getStringExtra("value"));
                    break;
                case 10:
                    // Same fallback as the payment method: a missing "id" keeps the old
                    // contractTypeId.
                    contractTypeId = data.getIntExtra("id", contractTypeId);
                    contractTypeView.setText(data.getStringExtra("value"));
                    break;
                case 11:
                    contractNumView.setText(data.getStringExtra("value"));
                    break;
                case 12:
                    contentView.setText(data.getStringExtra("value"));
                    break;
                case 13:

                    descriptionView.setText(data.getStringExtra("value"));
                    break;
                case 14:

                    remarkView.setText(data.getStringExtra("value"));
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * A fresh Intent and Bundle are made on every click; the Bundle is used only by the two
     * dictionary rows. Free-text rows pass their current text as "values", and each request code
     * here must match a case in onActivityResult.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.laytitle:
                intent.putExtra("title", getString(R.string.contract_title));
                intent.putExtra("values", titleView4.getText().toString());
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.laychanceName: {
                intent.setClass(this, SDContractChanceListActivity.class);
                startActivityForResult(intent, 2);
            }
            break;
            case R.id.laycusName: {
                intent.putExtra("title", getString(R.string.contract_cusName));
                // Tells the customer list it was opened from here with the value 3, alongside the
                // current selection.
                intent.putExtra(SDCustomerListAllActivity.fromWhereKey, 3);
                intent.putExtra("selecteddata", selectedCustomers);
                intent.setClass(this, SDCustomerListAllActivity.class);
                startActivityForResult(intent, 3);
            }
            break;
            case R.id.laymondy:
                intent.putExtra("title", getString(R.string.contract_mondy));
                intent.putExtra("n", 2);
                intent.putExtra("values", moneyView.getText().toString());
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 4);
                break;
            case R.id.laysale:
                intent.putExtra("title", getString(R.string.contract_sale));
                intent.putExtra("n", 2);
                intent.putExtra("values", saleView.getText().toString());
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 5);
                break;
            case R.id.laysignTime:
                // dateTarget must be set before the popup opens, because onDateSelected reads it
                // to choose the row.
                dateTarget = 1;
                // Shown at the bottom of container, shifted up by the popup's height.
                datePickerPopup.showAtLocation(container, Gravity.BOTTOM, 0, -datePickerPopup.getHeight());
                break;
            case R.id.laystartTime:
                dateTarget = 2;
                datePickerPopup.showAtLocation(container, Gravity.BOTTOM, 0, -datePickerPopup.getHeight());
                break;
            case R.id.layendTime:
                dateTarget = 3;
                datePickerPopup.showAtLocation(container, Gravity.BOTTOM, 0, -datePickerPopup.getHeight());
                break;
            case R.id.layheadId:
                // Both people rows open the same contact picker in single-selection mode; only the
                // request code (6 or 7) tells the results apart.
                intent.putExtra("selected_one", true);
                intent.setClass(this, SDSelectContactActivity.class);
                startActivityForResult(intent, 6);
                break;
            case R.id.layowner:
                intent.putExtra("selected_one", true);
                intent.setClass(this, SDSelectContactActivity.class);
                startActivityForResult(intent, 7);
                break;
            case R.id.laycusContact:
                intent.putExtra("title", getString(R.string.contract_cusContact));
                intent.putExtra("values", cusContactView.getText().toString());
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 8);
                break;
            case R.id.laypayWay:
                intent.putExtra(SDDictionaryActivity.EXTRA_TITLE, getString(R.string.contract_payWay));
                intent.putExtra(SDDictionaryActivity.EXTRA_VALUE, payWayView.getText().toString());

                bundle.putInt("id", payWayId);
                // The list is put into the bundle as a Serializable together with the current id,
                // so the picker can show the choices and mark the current one.
                bundle.putSerializable("dictionary", (Serializable) paymentMethods);
                intent.putExtras(bundle);
                intent.setClass(this, SDDictionaryActivity.class);
                startActivityForResult(intent, 9);
                break;
            case R.id.laycontractType:
                intent.putExtra(SDDictionaryActivity.EXTRA_TITLE, getString(R.string.contract_contractType));
                intent.putExtra(SDDictionaryActivity.EXTRA_VALUE, contractTypeView.getText().toString());
                bundle.putInt("id", contractTypeId);
                bundle.putSerializable("dictionary", (Serializable) contractTypes);

                intent.putExtras(bundle);
                intent.setClass(this, SDDictionaryActivity.class);

                startActivityForResult(intent, 10);
                break;
            case R.id.laycontractNum:
                intent.putExtra("title", getString(R.string.contract_contractNum));
                intent.putExtra("values", contractNumView.getText().toString());
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 11);
                break;
            case R.id.laycontent:
                intent.putExtra("title", getString(R.string.contract_content));
                intent.putExtra("n", 1);
                intent.putExtra("values", contentView.getText().toString());
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 12);
                break;
            case R.id.laydescription:
                intent.putExtra("title", getString(R.string.contract_description));
                intent.putExtra("n", 1);
                intent.putExtra("values", descriptionView.getText().toString());
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 13);
                break;
            case R.id.layremark:
                intent.putExtra("title", getString(R.string.contract_remark));
                intent.putExtra("n", 1);
                intent.putExtra("values", remarkView.getText().toString());
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 14);
                break;
            default:
                break;
        }
    }
}
