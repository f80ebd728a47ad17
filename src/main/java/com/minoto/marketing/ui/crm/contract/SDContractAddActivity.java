/*
 * Runs a form for creating a new contract. Each row opens an editor or picker screen under its own
 * request code, and onActivityResult copies what comes back into that row's value view and, for
 * some rows, into a held ID. Dates come from one shared popup instead, and onDateSelected accepts
 * a date only if it keeps sign date ≤ start date ≤ end date among the dates already filled.
 * initViews must run first: it creates the DAOs, binds the views, writes labels and defaults, and
 * loads the payment-method and contract-type lists. isInputComplete checks the required rows, and
 * fillContractEntity copies all rows and held IDs into a new SDContractAddEntity.
 */
package com.minoto.marketing.ui.crm.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDChanceEntity;
import com.minoto.marketing.bean.dao.SDContractAddEntity;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.crm.SDCrmEditTextActivity;
import com.minoto.marketing.ui.crm.SDCrmFindViewBaseActivity;
import com.minoto.marketing.ui.crm.SDDictionaryActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.ui.workcircle.SendInputActivity;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.DatePickerPopup;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 新建合同 
 */
public class SDContractAddActivity extends SDCrmFindViewBaseActivity implements View.OnClickListener,DatePickerCallback{
    /**
     * User record looked up by userId in initRequiredHints; it supplies the default owner and
     * responsible-person names and the starting headId.
     */
    private SDUserEntity currentUser2;
    /**
     * Value views, one per form row; they hold what the user has entered and are what
     * isInputComplete and fillContractEntity read back.
     */
    private TextView titleText,chanceNameText,cusNameText,moneyText,saleText,signTimeText,startTimeText,endTimeText,ownerText,cusContactText,payWayText,contractTypeText,contractNumText,
    contentText,descriptionText,remarkText,headIdText;
    /**
     * Clickable row containers; every one routes to onClick, which tells them apart by view ID.
     */
    private LinearLayout layTitle,layChanceName,layCusName,layMondy,laySale,laySignTime,layStartTime,layEndTime,layOwner,layCusContact,layPayWay,layContractType,layContractNum,layContent,layDescription,layRemark,layHeadId;
    /**
     * One date popup shared by the sign, start and end rows; dateTarget decides which field a
     * picked date goes to.
     */
    private DatePickerPopup datePicker;
    /**
     * Target of the next picked date: 1 is the sign date, 2 the start date, and any other value
     * the end date; onClick sets it just before showing the popup.
     */
    private int dateTarget = 1;
    /**
     * ID of the responsible person; set to the current user's ID in initRequiredHints and replaced
     * by the contact returned under request code 6. Stays 0 if the user lookup fails on first
     * load.
     */
    private long headId;
    /**
     * Anchor view the date popup is shown against.
     */
    private LinearLayout container;
    /**
     * Numeric dictionary values stored in the contract; 0 until initViews applies a default or a
     * dictionary pick replaces it.
     */
    private int payWayId = 0;
    private int contractTypeId = 0;
    /**
     * Last customer selection; handed back to the customer list when that row is opened again.
     */
    private ArrayList<SDCustomerCompanyEntity> selectedCustomers = new ArrayList<SDCustomerCompanyEntity>();
    /**
     * Shared by the responsible-person and owner results; each of those results overwrites it.
     */
    private List<SDUserEntity> selectedUsers = new ArrayList<SDUserEntity>();
    /**
     * Dictionary entries loaded in initViews; the whole list is sent to SDDictionaryActivity for
     * the user to choose from.
     */
    private List<SDDictionaryEntity> payWayList = new ArrayList<SDDictionaryEntity>();
    private List<SDDictionaryEntity> contractTypeList = new ArrayList<SDDictionaryEntity>();
	private List<SDDictionaryEntity> discountList = new ArrayList<SDDictionaryEntity>();
    private DictionaryDao dictionaryDao;
    private SDUserDao dao;
    /**
     * Customer name from the launching intent, written into the customer row by initRequiredHints.
     */
    private String customerName;
    /**
     * ID of the chosen customer. initViews replaces this -1 with the intent extra, which defaults
     * to 0, and a chance or customer result replaces it again later.
     */
    private long customerId = -1;
    /**
     * Built by fillContractEntity; null until that method has run.
     */
    SDContractAddEntity contractEntity;
    /**
     * Caches the value view of each row, located by the row's include ID plus the shared tvValue
     * ID, so later code can read and write values directly.
     */
    private void bindValueViews(){
        titleText = findTextView(R.id.intitle,R.id.tvValue);
        chanceNameText = findTextView(R.id.inchanceName,R.id.tvValue);
        cusNameText = findTextView(R.id.incusName,R.id.tvValue);
        moneyText = findTextView(R.id.inmondy,R.id.tvValue);
        saleText = findTextView(R.id.insale,R.id.tvValue);
        signTimeText = findTextView(R.id.insignTime,R.id.tvValue);
        startTimeText = findTextView(R.id.instartTime,R.id.tvValue);
        endTimeText = findTextView(R.id.inendTime,R.id.tvValue);
        ownerText = findTextView(R.id.inowner,R.id.tvValue);
        cusContactText = findTextView(R.id.incusContact,R.id.tvValue);
        payWayText = findTextView(R.id.inpayWay,R.id.tvValue);
        contractTypeText = findTextView(R.id.incontractType,R.id.tvValue);
        contractNumText = findTextView(R.id.incontractNum,R.id.tvValue);
        contentText = findTextView(R.id.incontent,R.id.tvValue);
        descriptionText = findTextView(R.id.indescription,R.id.tvValue);
        remarkText = findTextView(R.id.inremark,R.id.tvValue);
        headIdText = findTextView(R.id.inheadId,R.id.tvValue);
        
    }
    /**
     * Binds the row containers and registers this activity as the click listener on each one; the
     * container is kept only as the popup anchor and gets no listener.
     */
    private void bindLayoutViews(){
    	container = (LinearLayout) findViewById(R.id.ll_container);
        layTitle = (LinearLayout) findViewById(R.id.laytitle);layTitle.setOnClickListener(this);
        layChanceName = (LinearLayout) findViewById(R.id.laychanceName);layChanceName.setOnClickListener(this);
        layCusName = (LinearLayout) findViewById(R.id.laycusName);layCusName.setOnClickListener(this);
        layMondy = (LinearLayout) findViewById(R.id.laymondy);layMondy.setOnClickListener(this);
        laySale = (LinearLayout) findViewById(R.id.laysale);laySale.setOnClickListener(this);
        laySignTime = (LinearLayout) findViewById(R.id.laysignTime);laySignTime.setOnClickListener(this);
        layStartTime = (LinearLayout) findViewById(R.id.laystartTime);layStartTime.setOnClickListener(this);
        layEndTime = (LinearLayout) findViewById(R.id.layendTime);layEndTime.setOnClickListener(this);
        layHeadId = (LinearLayout) findViewById(R.id.layheadId);layHeadId.setOnClickListener(this);
        layOwner = (LinearLayout) findViewById(R.id.layowner);layOwner.setOnClickListener(this);
        layCusContact = (LinearLayout) findViewById(R.id.laycusContact);layCusContact.setOnClickListener(this);
        layPayWay = (LinearLayout) findViewById(R.id.laypayWay);layPayWay.setOnClickListener(this);
        layContractType = (LinearLayout) findViewById(R.id.laycontractType);layContractType.setOnClickListener(this);
        layContractNum = (LinearLayout) findViewById(R.id.laycontractNum);layContractNum.setOnClickListener(this);
        layContent = (LinearLayout) findViewById(R.id.laycontent);layContent.setOnClickListener(this);
        layDescription = (LinearLayout) findViewById(R.id.laydescription);layDescription.setOnClickListener(this);
        layRemark = (LinearLayout) findViewById(R.id.layremark);layRemark.setOnClickListener(this);
    }
    /**
     * True only when every listed row has text. Contract number, content, description and remark
     * may be left empty. The pay-way and contract-type rows start with text set in
     * initRequiredHints or initViews.
     */
    final boolean isInputComplete(){
        return !TextUtils.isEmpty(titleText.getText())
                && !TextUtils.isEmpty(chanceNameText.getText())&&!TextUtils.isEmpty(cusNameText.getText())&&!TextUtils.isEmpty(moneyText.getText())
                && !TextUtils.isEmpty(saleText.getText())&&!TextUtils.isEmpty(signTimeText.getText())&&!TextUtils.isEmpty(startTimeText.getText())
                && !TextUtils.isEmpty(endTimeText.getText())&&!TextUtils.isEmpty(ownerText.getText())&&!TextUtils.isEmpty(cusContactText.getText())
                && !TextUtils.isEmpty(payWayText.getText())&&!TextUtils.isEmpty(contractTypeText.getText())
                && !TextUtils.isEmpty(headIdText.getText());
				
    }
    
    /**
     * Creates a new entity on each call, replacing the previous one. Money and discount go through
     * Double.parseDouble, so empty or non-numeric text throws NumberFormatException; run
     * isInputComplete first. Customer, pay way, contract type and responsible person are stored
     * from held IDs rather than from row text. The owner is stored only as display text.
     */
    final void fillContractEntity(){
        contractEntity = new SDContractAddEntity();
        contractEntity.setcusContact(cusContactText.getText().toString());
        contractEntity.setPayWay(payWayId);
        contractEntity.setContractType(contractTypeId);
        contractEntity.setContractNum(contractNumText.getText().toString());
        contractEntity.setContent(contentText.getText().toString());
        contractEntity.setDescription(descriptionText.getText().toString());
        contractEntity.setTitle(titleText.getText().toString());
        contractEntity.setChanceName(chanceNameText.getText().toString());
        contractEntity.setCusId(customerId);
        contractEntity.setCusName(cusNameText.getText().toString());
        contractEntity.setMondy(Double.parseDouble(moneyText.getText().toString()));
        contractEntity.setSale(Double.parseDouble(saleText.getText().toString()));
        contractEntity.setSignTime(signTimeText.getText().toString());
        contractEntity.setStartTime(startTimeText.getText().toString());
        contractEntity.setEndTime(endTimeText.getText().toString());
        contractEntity.setHeadId(headId);
        contractEntity.setOwner(ownerText.getText().toString());
        contractEntity.setRemark(remarkText.getText().toString());
        // userId and companyId are inherited from the base activity, not set here.
        contractEntity.setUserId(userId);
        contractEntity.setCompanyId(companyId);
        // A newly created contract is always stored with status 0.
        contractEntity.setStatus(0);
    }
    /**
     * Writes each row's label and appends the crm_cluerequired text to the required ones. It also
     * seeds some values: the customer name from the intent, placeholder text for pay way and
     * contract type, and the owner and responsible person. It needs dao, because it looks up the
     * current user first.
     */
    private void initRequiredHints(){
        currentUser2 = dao.findUser(userId);
        setTextOf(R.id.intitle, R.id.tvName, getString(R.string.contract_title)+getString(R.string.crm_cluerequired));
        setTextOf(R.id.inchanceName, R.id.tvName, getString(R.string.crm_chance_name)+getString(R.string.crm_cluerequired));
        setTextOf(R.id.incusName, R.id.tvName, getString(R.string.contract_cusName)+getString(R.string.crm_cluerequired));
        // customerName is null when the intent carries no such extra.
        setTextOf(R.id.incusName, R.id.tvValue, customerName);
        setTextOf(R.id.inmondy, R.id.tvName, getString(R.string.contract_mondy)+getString(R.string.crm_cluerequired));
        setTextOf(R.id.insale, R.id.tvName, getString(R.string.contract_sale)+getString(R.string.crm_cluerequired));
        setTextOf(R.id.insignTime, R.id.tvName, getString(R.string.contract_signTime)+getString(R.string.crm_cluerequired));
        setTextOf(R.id.instartTime, R.id.tvName, getString(R.string.contract_startTime)+getString(R.string.crm_cluerequired));
        // Placeholder value only; initViews overwrites it with the first dictionary entry when the
        // list is not empty.
        setTextOf(R.id.inpayWay, R.id.tvValue, getString(R.string.contract_payWay_check));
        setTextOf(R.id.incontractType, R.id.tvValue, getString(R.string.contract_contractType_direct));
        setTextOf(R.id.inendTime, R.id.tvName, getString(R.string.contract_endTime)+getString(R.string.crm_cluerequired));
        setTextOf(R.id.inowner, R.id.tvName, getString(R.string.contract_owner)+getString(R.string.crm_cluerequired));
        setTextOf(R.id.incusContact, R.id.tvName, getString(R.string.contract_cusContact)+getString(R.string.crm_cluerequired));
        setTextOf(R.id.inpayWay, R.id.tvName, getString(R.string.contract_payWay)+getString(R.string.crm_cluerequired));
        setTextOf(R.id.incontractType, R.id.tvName, getString(R.string.contract_contractType));
        setTextOf(R.id.incontractNum, R.id.tvName, getString(R.string.contract_contractNum));
        setTextOf(R.id.incontent, R.id.tvName, getString(R.string.contract_content));
        setTextOf(R.id.indescription, R.id.tvName, getString(R.string.contract_description));
        setTextOf(R.id.inremark, R.id.tvName, getString(R.string.contract_remark));
        setTextOf(R.id.inheadId, R.id.tvName, getString(R.string.contract_headId)+getString(R.string.crm_cluerequired));
        //获取headId 
        if (currentUser2 != null) {
            // By default the current user is the responsible person, with that user's ID held in
            // headId, and both the owner and responsible-person rows show the user's real name.
            headId = currentUser2.getUserId();
        	setTextOf(R.id.inowner, R.id.tvValue, currentUser2.getRealName());
        	setTextOf(R.id.inheadId, R.id.tvValue, currentUser2.getRealName());
        }else{
        	// If the lookup finds no user, both rows stay blank, so isInputComplete fails until
        	// the user picks them; headId keeps its earlier value.
        	setTextOf(R.id.inowner, R.id.tvValue, "");
        	setTextOf(R.id.inheadId, R.id.tvValue, "");
        }
    }
    /**
     * findByCode with the group code replaces the initial empty list with that group's entries.
     */
    private void loadContractTypes() {
    	contractTypeList = dictionaryDao.findByCode("crm_contract_type");
    }
    
    /**
     * Same lookup as for contract types, but for the payment-method group.
     */
    private void loadPaymentMethods() {
    	payWayList = dictionaryDao.findByCode("crm_payment_method");
    }
    
    /**
     * Same lookup for the discount group, stored in discountList.
     */
    private void loadDiscounts() {
    	discountList = dictionaryDao.findByCode("crm_discount");
    }
    
    @Override
    protected void initViews() {
        // Base setup runs first, before this screen touches its own views.
        super.initViews();
        // Both DAOs must exist before initRequiredHints and the load methods, which use them.
        dictionaryDao = new DictionaryDao(this);
        dao = new SDUserDao(this);
        // ToastUtil gets its context here, before any date check shows a toast.
        ToastUtil.setContext(this);
        titleView.setText(R.string.crm_contract_new);
        addLeftIconAction(R.drawable.folder_back);
        // Read before initRequiredHints, which writes this name into the customer row.
        this.customerName = getIntent().getStringExtra("customer_name");
        // Defaults to 0 when the extra is missing, so the chance row then sends no customer
        // filter, because onClick only sends positive IDs.
        this.customerId = getIntent().getLongExtra("customer_id", 0);
        // Submit button; its listener is given this activity.
        addRightTextButton(getString(R.string.contract_found), new ContractAddSubmitClickListener(this));
        // Views are bound before the defaults below write into payWayText and contractTypeText.
        bindLayoutViews();
        bindValueViews();
        initRequiredHints();
        loadPaymentMethods();
        loadDiscounts();
        loadContractTypes();
        // The first dictionary entry becomes the default: its name is shown and its value is
        // parsed as the int ID. For example, an entry with value "1" gives payWayId 1. A value
        // that is not a number throws NumberFormatException, and an empty list keeps the
        // placeholder text and ID 0.
        if(payWayList.size() > 0){
            payWayText.setText(payWayList.get(0).getdictName());
            payWayId = Integer.parseInt(payWayList.get(0).getdictValue());
        }
        // Same defaulting for contract type, using the first entry of its list.
        if(contractTypeList.size() > 0){
            contractTypeText.setText(contractTypeList.get(0).getdictName());
            contractTypeId = Integer.parseInt(contractTypeList.get(0).getdictValue()); 
        }
        // The popup reports picks and cancels back to this activity through DatePickerCallback.
        datePicker = new DatePickerPopup(this, this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.sd_contract_add;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled editor leaves the form unchanged. Each case
        // number matches a request code sent from onClick.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            case 1:
                // Text editors return their result under "value".
                titleText.setText(data.getStringExtra("value"));
                break;
            case 2:
                // Choosing a chance also sets the customer ID and name from it. The click listener
                // is then removed from the customer row, so the customer stays tied to that chance
                // for the rest of the screen.
                SDChanceEntity chance = (SDChanceEntity) data.getSerializableExtra("chanceEntity");
                chanceNameText.setText(chance.getName());
                customerId = chance.getCusCompanyId();
                cusNameText.setText(chance.getCusName());
                layCusName.setOnClickListener(null);
                break;
            case 3:
                // Only the first selected customer is used; an empty list would throw
                // IndexOutOfBoundsException here.
                selectedCustomers = (ArrayList<SDCustomerCompanyEntity>) data.getSerializableExtra("SelectedData");
                customerId = selectedCustomers.get(0).getcusCompId();
                cusNameText.setText(selectedCustomers.get(0).getcompName());
                break;
            case 4:
                // The number input screen returns its text under "result", not "value".
                String mondyValue = data.getStringExtra("result");
                moneyText.setText(mondyValue);
                break;
            case 5:
                String saleValue = data.getStringExtra("value");
                saleText.setText(saleValue);
                break;
            case 6:
                selectedUsers = (List<SDUserEntity>) data.getSerializableExtra("selected_data");
                // Responsible person: both the held ID and the shown name change.
                headId = selectedUsers.get(0).getUserId();
                headIdText.setText(selectedUsers.get(0).getRealName());
                break;
            case 7:
                selectedUsers = (List<SDUserEntity>) data.getSerializableExtra("selected_data");
                // Owner: only the shown name changes; headId is left as it was.
                ownerText.setText(selectedUsers.get(0).getRealName());
                break;
            case 8:
                cusContactText.setText(data.getStringExtra("value"));
                break;
            case 9:
                // Falls back to the current ID when the result has no "id" extra, so the ID never
                // resets to a default value here.
                payWayId = data.getIntExtra("id", payWayId);
                payWayText.setText(data.getStringExtra("value"));
                break;
            case 10:
                // Same fallback for contract type.
                contractTypeId = data.getIntExtra("id", contractTypeId);
                contractTypeText.setText(data.getStringExtra("value"));
                break;
            case 11:
                contractNumText.setText(data.getStringExtra("value"));
                break;
            case 12:
                contentText.setText(data.getStringExtra("value"));
                break;
            case 13:
                descriptionText.setText(data.getStringExtra("value"));
                break;
            case 14:
                remarkText.setText(data.getStringExtra("value"));
                break;

            default:
                break;
            }

        }
    }
    @Override
    public void onClick(View v) {
        // A fresh intent is built on every click. The bundle is used only by the two dictionary
        // rows.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
        case R.id.laytitle:
            //合同标题
            intent.putExtra("title",
            getString(R.string.contract_title));
            // The editor gets the current text so editing starts from what is already shown.
            intent.putExtra("values", titleText.getText().toString());
            intent.putExtra("mx_z", 50);
            intent.setClass(this, SDCrmEditTextActivity.class);
            startActivityForResult(intent, 1);
            break;
        case R.id.laychanceName:
            //商机名称
            intent.setClass(this, SDContractChanceListActivity.class);
            // The chance list is filtered by customer only when a positive customer ID is held.
            if(customerId > 0){
                intent.putExtra("cusCompanyId", customerId);
            }
            startActivityForResult(intent, 2);
            break;
        case R.id.laycusName:
            //客户名称
            intent.putExtra("title",
            getString(R.string.contract_cusName));
            // Passes the current customer selection back to the list screen.
            intent.putExtra("selecteddata",selectedCustomers);
            intent.putExtra(SDCustomerListAllActivity.fromWhereKey,3);
            intent.setClass(this, SDCustomerListAllActivity.class);
            startActivityForResult(intent, 3);
            break;
        case R.id.laymondy:
            //合同金额
            intent.setClass(this, SendInputActivity.class);
            intent.putExtra(SendInputActivity.EXTRA_CONTENT, moneyText.getText().toString());
            // Asks the input screen for numeric entry; fillContractEntity later parses this text
            // as a double.
            intent.putExtra(SendInputActivity.EXTRA_TYPE, "number");
            intent.putExtra("title", ResourceUtil.getString(this, R.string.money_total));
            startActivityForResult(intent, 4);
            break;
        case R.id.laysale:
            //折扣
            intent.putExtra("title",
            getString(R.string.contract_sale));
            // Discount text is later parsed with Double.parseDouble, the same as the money value.
            intent.putExtra("n", 2);
            intent.putExtra("values", saleText.getText().toString());
            intent.putExtra("issale", true);
            intent.putExtra("mx_z", 4);
            intent.setClass(this, SDCrmEditTextActivity.class);
            startActivityForResult(intent, 5);
            break;
        case R.id.laysignTime:
            //签约日期
            datePicker.getTimeWheel().setVisibility(View.GONE);
            dateTarget = 1;
            datePicker.showAtLocation(container, Gravity.BOTTOM, 0, - datePicker.getHeight());
            break;
        case R.id.laystartTime:
            //开始日期
            datePicker.getTimeWheel().setVisibility(View.GONE);
            dateTarget = 2;
            datePicker.showAtLocation(container, Gravity.BOTTOM, 0, - datePicker.getHeight());
            break;
        case R.id.layendTime:
            //结束日期
            datePicker.getTimeWheel().setVisibility(View.GONE);
            dateTarget = 3;
            datePicker.showAtLocation(container, Gravity.BOTTOM, 0, - datePicker.getHeight());
            break;
        case R.id.layheadId:
            //负责人
            intent.putExtra("selected_one", true);
            intent.setClass(this, SDSelectContactActivity.class);
            startActivityForResult(intent, 6);
            break;
        case R.id.layowner:
            // Same picker as the responsible-person row, but under request code 7, so only the
            // owner text changes.
            intent.putExtra("selected_one", true);
            intent.setClass(this, SDSelectContactActivity.class);
            startActivityForResult(intent, 7);
            break;
        case R.id.laycusContact:
            //客户联系人
            intent.putExtra("title",
            getString(R.string.contract_cusContact));
            intent.putExtra("values", cusContactText.getText().toString());
            intent.setClass(this, SDCrmEditTextActivity.class);
            startActivityForResult(intent, 8);
            break;
        case R.id.laypayWay:
            //付款方式
            intent.putExtra(SDDictionaryActivity.EXTRA_TITLE, getString(R.string.contract_payWay));
            intent.putExtra(SDDictionaryActivity.EXTRA_VALUE, payWayText.getText().toString());
            // The current ID and the full dictionary list travel in the bundle so the picker can
            // show every option.
            bundle.putInt("id", payWayId);
            bundle.putSerializable("dictionary", (Serializable)payWayList);
            intent.putExtras(bundle);
            intent.setClass(this, SDDictionaryActivity.class);
            startActivityForResult(intent, 9);
            break;
        case R.id.laycontractType:
            //合同类型
            intent.putExtra(SDDictionaryActivity.EXTRA_TITLE, getString(R.string.contract_contractType));
            intent.putExtra(SDDictionaryActivity.EXTRA_VALUE, contractTypeText.getText().toString());
            // Same bundle layout as the pay-way row, with the contract-type ID and list.
            bundle.putInt("id", contractTypeId);
            bundle.putSerializable("dictionary", (Serializable)contractTypeList);
            intent.putExtras(bundle);
            intent.setClass(this, SDDictionaryActivity.class);
            startActivityForResult(intent, 10);
            break;
        case R.id.laycontractNum:
            //合同编号
            intent.putExtra("title", getString(R.string.contract_contractNum));
            intent.putExtra("n", 2);
            intent.putExtra("mx_z", 100);
            intent.putExtra("values", contractNumText.getText().toString());
            intent.setClass(this, SDCrmEditTextActivity.class);
            startActivityForResult(intent, 11);
            break;
        case R.id.laycontent:
            //合同内容
            intent.putExtra("title", getString(R.string.contract_content));
            intent.putExtra("n", 1);
            intent.putExtra("values", contentText.getText().toString());
            intent.setClass(this, SDCrmEditTextActivity.class);
            startActivityForResult(intent, 12);
            break;
        case R.id.laydescription:
            //合同描述
            intent.putExtra("title", getString(R.string.contract_description));
            intent.putExtra("mx_z", 200);
            intent.putExtra("n", 1);
            intent.putExtra("values", descriptionText.getText().toString());
            intent.setClass(this, SDCrmEditTextActivity.class);
            startActivityForResult(intent, 13);
            break;
        case R.id.layremark:
            //备注
            intent.putExtra("title", getString(R.string.contract_remark));
            intent.putExtra("mx_z", 200);
            intent.putExtra("n", 1);
            intent.putExtra("values", remarkText.getText().toString());
            intent.setClass(this, SDCrmEditTextActivity.class);
            startActivityForResult(intent, 14);
            break;	

        default:
            break;
        }

    }
    @Override
    public void onDateSelected(int year, int month, int day, String value) {
        // A new formatter is built on each call. selectStr is built without zero padding, and the
        // "yyyy-MM-dd" pattern still parses it. Rows store the same unpadded text, so the stored
        // dates parse the same way later.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
        	String selectStr = year + "-" + month + "-"
                    + day;
            // Dates are compared as epoch milliseconds, and equal days pass every check.
            long selectTime = sdf.parse(selectStr).getTime();
            String signStr = signTimeText.getText().toString();
            String startStr = startTimeText.getText().toString();
            String endStr = endTimeText.getText().toString();
            // The sign date must be no later than the start date or the end date, and it is
            // checked only against the ones already filled. The four branches cover each
            // empty/filled combination of start and end; a failed check shows a toast and leaves
            // the field unchanged.
            if(dateTarget == 1){
            	if(TextUtils.isEmpty(startStr)&&TextUtils.isEmpty(endStr)){
            		signTimeText.setText(selectStr);
            	}else if(!TextUtils.isEmpty(startStr)&&!TextUtils.isEmpty(endStr)){
            		
                    // With both dates set, start is checked first, so a sign date later than both
                    // shows only the start-date message.
                    long startTime = sdf.parse(startStr).getTime();
            		if(selectTime<=startTime){
            			long endTime = sdf.parse(endStr).getTime();
                		if(selectTime <= endTime){
                			signTimeText.setText(selectStr);
                		}else{
                			ToastUtil.showShort(getString(R.string.signtime_must_small_endtime));
                		}
            		}else{
            			ToastUtil.showShort(getString(R.string.signtime_must_small_starttime));
            		}
            	}else if(!TextUtils.isEmpty(startStr)&&TextUtils.isEmpty(endStr)){
            		// For example, with start filled, end empty and a sign date picked one day
            		// after start, selectTime is greater than startTime and the start-date toast
            		// appears.
            		long startTime = sdf.parse(startStr).getTime();
            		if(selectTime<=startTime){
                		signTimeText.setText(selectStr);
            		}else{
            			ToastUtil.showShort(getString(R.string.signtime_must_small_starttime));
            		}
            	}else if(TextUtils.isEmpty(startStr)&&!TextUtils.isEmpty(endStr)){
            		long endTime = sdf.parse(endStr).getTime();
            		if(selectTime <= endTime){
            			signTimeText.setText(selectStr);
            		}else{
            			ToastUtil.showShort(getString(R.string.signtime_must_small_endtime));
            		}
            	}
            }else if(dateTarget == 2){
            	// The start date must be no earlier than the sign date and no later than the end
            	// date; the branches mirror the sign-date case.
            	if(TextUtils.isEmpty(signStr)&&TextUtils.isEmpty(endStr)){
            		startTimeText.setText(selectStr);
            	}else if(!TextUtils.isEmpty(signStr)&&!TextUtils.isEmpty(endStr)){
            		// With both dates set, the end date is checked first, then the sign date.
            		long endTime = sdf.parse(endStr).getTime();
            		if(selectTime<=endTime){
            			long signTime = sdf.parse(signStr).getTime();
            			if(selectTime >= signTime){
				        	startTimeText.setText(selectStr);
            			}else{
            				ToastUtil.showShort(getString(R.string.starttime_must_big_signtime));
            			}
            		}else{
            			ToastUtil.showShort(getString(R.string.starttime_must_small_endtime));
            		}
            	}else if(!TextUtils.isEmpty(signStr)&&TextUtils.isEmpty(endStr)){
            		long signTime = sdf.parse(signStr).getTime();
            		if(selectTime >= signTime){
                    	startTimeText.setText(selectStr);
            		}else{
            			ToastUtil.showShort(getString(R.string.starttime_must_big_signtime));
            		}
            	}else if(TextUtils.isEmpty(signStr)&&!TextUtils.isEmpty(endStr)){
            		long  endTime = sdf.parse(endStr).getTime();
            		if(selectTime <= endTime){
                		startTimeText.setText(selectStr);
            		}else{
            			ToastUtil.showShort(getString(R.string.starttime_must_small_endtime));
            		}
            	}
            }else{
            	// Any other dateTarget means the end date. It must be no earlier than the start
            	// date or the sign date, and with both set the start date is checked first.
            	if(TextUtils.isEmpty(signStr)&&TextUtils.isEmpty(startStr)){
            		endTimeText.setText(selectStr);
            	}else if(!TextUtils.isEmpty(signStr)&&!TextUtils.isEmpty(startStr)){
            		long  startTime = sdf.parse(startStr).getTime();
            		if(selectTime >= startTime){
            			long signTime = sdf.parse(signStr).getTime();
            			if(selectTime >= signTime){
            				endTimeText.setText(selectStr);
            			}else{
            				ToastUtil.showShort(getString(R.string.endtime_must_big_signtime));
            			}
            		}else{
            			ToastUtil.showShort(getString(R.string.endtime_must_big_starttime));
            		}
            	}else if(!TextUtils.isEmpty(startStr)&&TextUtils.isEmpty(signStr)){
            		long  startTime = sdf.parse(startStr).getTime();
            		if(selectTime >= startTime){
            			endTimeText.setText(selectStr);
            		}else{
            			ToastUtil.showShort(getString(R.string.endtime_must_big_starttime));
            		}
            	}else if(!TextUtils.isEmpty(signStr)&&TextUtils.isEmpty(startStr)){
            		long signTime = sdf.parse(signStr).getTime();
            		if(selectTime >= signTime){
            			endTimeText.setText(selectStr);
            		}else{
            			ToastUtil.showShort(getString(R.string.endtime_must_big_signtime));
            		}
            	}
                
            }
        } catch (Exception e) {
            // A string that fails to parse lands here: the stack trace is printed, no field
            // changes and no toast is shown.
            e.printStackTrace();
        }
    }
    /**
     * Dismissing the popup leaves all date fields as they were.
     */
    @Override
    public void onCancel() {
        
    }

}
