/*
 * Builds the form for a new sales opportunity. Each row opens an editor or picker activity with
 * its own request code, and onActivityResult writes the returned value into that row's text view.
 * save() then reads the texts back through validateInput(), checks that the dates are in order and
 * posts everything to the chance/saveOrEdit endpoint. The source, type and sale-stage lists come
 * from the local DictionaryDao before the views are set up, and their first entries become the
 * defaults. Both date rows share one DatePickerPopup, and dateMode tells onDateSelected which row
 * it fills; a positive chanceId in the intent also requests an existing opportunity from the
 * server.
 */
package com.minoto.marketing.ui.crm;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDChanceEntity;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDChanceInfo;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.crm.customer.SDCustomerListAllActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.ui.workcircle.SendInputActivity;
import com.minoto.marketing.util.ProgressDialogUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.dialog.OptionDialog;
import com.minoto.marketing.view.dialog.DatePickerPopup;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Serves as the click listener for every form row and as the DatePickerCallback for the shared
 * date popup.
 */
public class SDChangeNewActivity extends BaseActivity implements View.OnClickListener,DatePickerCallback {
    LinearLayout llContainer;// 根布局
    // 商机名称
    private LinearLayout llChanceName;
    /**
     * Id of the customer company picked in the customer list (request code 2); it stays 0 until a
     * pick is made and is sent as cusCompanyId.
     */
    long cusCompanyId;
    /**
     * Filled from nameView by validateInput(); the other String value fields below are likewise
     * only current right after validateInput() has run.
     */
    private String name;
    // 客户名称
    private LinearLayout llChanceCusName;
    private String cusName;
    // 预计销售额
    private LinearLayout llBudgetSaleMoney;
    private String preMoney;
    // 销售阶段
    private LinearLayout llSaleStage;
    private String saleStageText;
    // 发现时间
    private LinearLayout llDiscoverTime;
    private String foundTime;
    // 预计成交日期
    private LinearLayout llDealTime;
    private String preDealTime;
    // 客户需求说明
    private LinearLayout llNeedDescription;
    private String descriptionText;
    // 交易机会来源
    private LinearLayout llChanceFrom;
    private String chanceFromText;
    // 交易机会类型
    private LinearLayout llChanceType;
    private String chanceTypeText;
    // 备注
    private LinearLayout llDescription;
    private String remark;
    private LinearLayout layHeadId;// 负责人
    /**
     * The value -1 means no responsible person, and validateInput() then reports the form
     * incomplete. It is set from the current user in initLabels() or from the contact picker
     * (request code 9).
     */
    int headId;//"负责人id"
    //点击选择负责人后保存返回的数据
    private List<SDUserEntity> selectedUsers; // 存放被选择的人
    private SDUserEntity headUser;

    TextView nameView;//名称
    TextView cusNameView;//客户名称
    TextView moneyView;//预计销售额
    TextView saleStageView;//销售阶段
    TextView discoverTimeView;//发现时间
    TextView dealTimeView;//预计成交日期
    TextView needDescriptionView;//客户需求说明
    TextView chanceFromView;//交易机会来源
    TextView chanceTypeView;//交易机会类型
    TextView headView;//负责人
    TextView descriptionView;// 备注

    /**
     * Set at start from the parsed dictValue of the first dictionary entry, and afterwards from
     * the picker's "id" extra. save() sends each plus one, so a value of 0 goes out as "1".
     */
    int chanceFromIndex;
    int chanceTypeIndex;
    int saleStageIndex;

    // 日期选择器
    private DatePickerPopup datePopup;
    /**
     * onClick sets this just before it shows the popup, so the value always matches the row that
     * opened it.
     */
    private int dateMode = 1;// 是发现时间还是预计成交日期 datemode=1 是发现时间;datemode=2是预计成交日期

    OptionDialog selectPopup;
    public List<SDDictionaryEntity> chanceFromList = new ArrayList<>();//交易机会来源
    public List<SDDictionaryEntity> chanceTypeList = new ArrayList<>();//交易机会类型
    public List<SDDictionaryEntity> saleStageList = new ArrayList<>();//销售阶段
    SDChanceEntity chance; // 商机
    /**
     * The same list is reused by every save; save() clears it before refilling, so values from an
     * earlier attempt never carry over.
     */
    List<NameValuePair> params = new ArrayList<>();
    String operationType;// 操作类型

    DictionaryDao dictionaryDao;//词典表操作

    String saveUrl;

    /**
     * Created by loadChance() only when a positive chanceId is present; otherwise it stays null.
     */
    ProgressDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.sd_crm_chance_new;
    }

    @Override
    protected void initViews() {
        // Gives ToastUtil its context first, so that later toasts from the date and save checks
        // can show.
        ToastUtil.setContext(this);
        dictionaryDao = new DictionaryDao(this);   //词典表操作

        operationType = getIntent().getStringExtra("operationType");
        String title;
        // The operation type only chooses the right button's text: "saveOrDel" gives
        // crm_clueoperation and any other value gives crm_createclue.
        if(operationType.equals("saveOrDel")){
            title = getString(R.string.crm_clueoperation);
        }else{
            title = getString(R.string.crm_createclue);
        }
        setTopTitle(getString(R.string.crm_chance_new));
        addLeftIconAction(R.drawable.folder_back);
        addRightTextButton(title, new RightTextClickListener(this));

        // A single popup serves both date rows; its selection comes back to this activity through
        // onDateSelected.
        datePopup = new DatePickerPopup(this, this);

        // The dictionaries must load before the defaults below are applied, because findViews()
        // needs the view references and the lists supply the first entries.
        loadDictionaries();//加载“交易机会类型”、“交易机会来源”和“销售阶段”的数据

        findViews();
        // Each default is the first dictionary entry: its dictValue is parsed into the index and
        // its name is shown. An empty list leaves the index at 0 and the row blank, and
        // validateInput() then treats the form as incomplete.
        if(chanceFromList.size() > 0){
            chanceFromIndex = Integer.parseInt(chanceFromList.get(0).getdictValue());
            chanceFromView.setText(chanceFromList.get(0).getdictName());
        }
        if(chanceTypeList.size() > 0){
            chanceTypeIndex = Integer.parseInt(chanceTypeList.get(0).getdictValue());
            chanceTypeView.setText(chanceTypeList.get(0).getdictName());
        }
        if(saleStageList.size() > 0){
            saleStageIndex = Integer.parseInt(saleStageList.get(0).getdictValue());
            saleStageView.setText(saleStageList.get(0).getdictName());
        }
    }

    public void onTitleRightClick() {

    }

    @Override
    public void onCancel() {
    }

    /**
     * Every included row reuses the child ids tvName and tvValue, so the lookup has to start from
     * the row's own id to reach the right child.
     */
    private TextView findTextView(int resId01, int resId02) {
        return (TextView) findViewById(resId01).findViewById(resId02);
    }

    @Override
    public void onDateSelected(int year, int month, int day, final String TAG) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // The parts are not zero-padded, so month 3 and day 7 give text ending in "-3-7"; the
            // parse below still accepts this because SimpleDateFormat ignores field width when it
            // parses non-adjacent numbers.
            String dateStr = year + "-" + month + "-" + day;

            String startTime = discoverTimeView.getText().toString();
            String endTime = dealTimeView.getText().toString();

            Date dstr = sdf.parse(dateStr);

            // Formatting and then parsing today drops the time of day, leaving today's midnight. A
            // date picked for today therefore compares equal and is accepted by both the <= and >=
            // checks.
            long currentTime = sdf.parse(sdf.format(new Date())).getTime();

            // A discovery date must not be later than the deal date when one is set, otherwise not
            // later than today. A deal date must not be earlier than the discovery date when one
            // is set, otherwise not earlier than today.
            if(dateMode == 1){
                //说明在填写发现时间 dateMode=1

                if(!TextUtils.isEmpty(endTime)){

                    //保存日期必须小于等于成交日期
                    if(dstr.getTime() <= sdf.parse(endTime).getTime()){
                        discoverTimeView.setText(dateStr);
                    }else{
                        ToastUtil.showShort(getString(R.string.chance_discover_time_must_small_deal_time));
                    }
                }else{
                    //保存日期必须小于等于 当前日期
                    if(dstr.getTime() <= currentTime){
                        discoverTimeView.setText(dateStr);
                    }else{
                        ToastUtil.showShort(getString(R.string.chance_discover_time_must_small));
                    }
                }
            }else{
                //说明在填写预计成交日期 datemode=2

                if(!TextUtils.isEmpty(startTime)){

                    //保存日期必须大于等于开始日期
                    if(dstr.getTime() >= sdf.parse(startTime).getTime()){
                        dealTimeView.setText(dateStr);
                    }else{
                        ToastUtil.showShort(getString(R.string.chance_deal_time_must_big_discover_time));
                    }
                }else{
                    //保存日期必须大于等于 当前日期
                    if(dstr.getTime() >= currentTime){
                        dealTimeView.setText(dateStr);
                    }else{
                        ToastUtil.showShort(getString(R.string.chance_deal_time_must_big));
                    }
                }
            }
        } catch (ParseException e) {
            // If either text cannot be parsed, nothing is written and no toast appears; the row
            // keeps its previous text.
            e.printStackTrace();
        }
    }

    //加载交易机会类型和交易机会来源和销售阶段
    private void loadDictionaries() {

        chanceTypeList = dictionaryDao.findByCode("crm_opportunities_type");
        chanceFromList = dictionaryDao.findByCode("crm_opportunities_source");
        saleStageList = dictionaryDao.findByCode("crm_opportunities_sale_stage");
    }

    // 初始化视图
    private void findViews() {
        // The row layouts must exist before bindClickListeners() uses them, and the value views
        // must exist before initLabels() and loadChance() run.
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        llChanceName = (LinearLayout) findViewById(R.id.ll_chance_name);
        llChanceCusName = (LinearLayout) findViewById(R.id.ll_chance_cus_name);
        llBudgetSaleMoney = (LinearLayout) findViewById(R.id.ll_budget_sale_money);
        llSaleStage = (LinearLayout) findViewById(R.id.ll_sale_stage);
        llDiscoverTime = (LinearLayout) findViewById(R.id.ll_discover_time);
        llDealTime = (LinearLayout) findViewById(R.id.ll_deal_time);
        llNeedDescription = (LinearLayout) findViewById(R.id.ll_need_description);
        llChanceFrom = (LinearLayout) findViewById(R.id.ll_chance_from);
        llChanceType = (LinearLayout) findViewById(R.id.ll_chance_type);
        llDescription = (LinearLayout) findViewById(R.id.ll_description);
        layHeadId=(LinearLayout) findViewById(R.id.layheadId);
        bindClickListeners();


        // Each value view is the tvValue child inside its included row; these are the texts that
        // validateInput() later reads.
        nameView = findTextView(R.id.ic_chance_name, R.id.tvValue);
        cusNameView = findTextView(R.id.ic_chance_cus_name, R.id.tvValue);
        moneyView = findTextView(R.id.ic_budget_sale_money, R.id.tvValue);
        saleStageView = findTextView(R.id.ic_sale_stage, R.id.tvValue);
        discoverTimeView = findTextView(R.id.ic_discover_time, R.id.tvValue);
        dealTimeView = findTextView(R.id.ic_deal_time, R.id.tvValue);
        needDescriptionView = findTextView(R.id.ic_need_description, R.id.tvValue);
        chanceFromView = findTextView(R.id.ic_chance_from, R.id.tvValue);
        chanceTypeView = findTextView(R.id.ic_chance_type, R.id.tvValue);
        descriptionView = findTextView(R.id.ic_description, R.id.tvValue);
        headView=findTextView(R.id.inheadId,R.id.tvValue);


        initLabels();

        // Called last, once every value view exists.
        loadChance();
    }

    private void bindClickListeners() {
        llChanceName.setOnClickListener(this); //商机名称
        layHeadId.setOnClickListener(this);//负责人
        llChanceCusName.setOnClickListener(this);   //客户名称
        llBudgetSaleMoney.setOnClickListener(this); //预计销售额
        llSaleStage.setOnClickListener(this);       //销售阶段
        llDiscoverTime.setOnClickListener(this);    //发现时间
        llDealTime.setOnClickListener(this);        //预计成交日期
        llNeedDescription.setOnClickListener(this); //客户需求说明
        llChanceFrom.setOnClickListener(this);      //交易机会来源
        llChanceType.setOnClickListener(this);      //交易机会类型
        llDescription.setOnClickListener(this);     //备注
    }

    /**
     * Rows that validateInput() requires get the crm_chance_not_null suffix on their label. The
     * need description and remark rows get no suffix, and the head row gets crm_cluerequired.
     */
    private void initLabels() {
        // 商机名称
        setLabelText(R.id.ic_chance_name, R.id.tvName, getString(R.string.crm_chance_name) + getString(R.string.crm_chance_not_null));
        // 客户名称
        setLabelText(R.id.ic_chance_cus_name, R.id.tvName, getString(R.string.crm_chance_cus_name) + getString(R.string.crm_chance_not_null));
        // 预计销售额
        setLabelText(R.id.ic_budget_sale_money, R.id.tvName, getString(R.string.crm_chance_budget_sale_money) + getString(R.string.crm_chance_not_null));
        // 销售阶段
        setLabelText(R.id.ic_sale_stage, R.id.tvName, getString(R.string.crm_chance_sale_stage) + getString(R.string.crm_chance_not_null));
        // 发现时间
        setLabelText(R.id.ic_discover_time, R.id.tvName, getString(R.string.crm_chance_discover_time) + getString(R.string.crm_chance_not_null));
        // 预计成交日期
        setLabelText(R.id.ic_deal_time, R.id.tvName, getString(R.string.crm_chance_deal_time) + getString(R.string.crm_chance_not_null));
        // 客户需求说明
        setLabelText(R.id.ic_need_description, R.id.tvName, getString(R.string.crm_chance_need_description));
        // 商机来源
        setLabelText(R.id.ic_chance_from, R.id.tvName, getString(R.string.crm_chance_from));
        // 商机类型
        setLabelText(R.id.ic_chance_type, R.id.tvName, getString(R.string.crm_chance_type));
        // 备注
        setLabelText(R.id.ic_description, R.id.tvName, getString(R.string.crm_chance_description));

        // 负责人
        setLabelText(R.id.inheadId, R.id.tvName, getString(R.string.crm_chance_headId) + getString(R.string.crm_cluerequired));
        // The responsible person defaults to the user found for userId. When no such user is
        // found, headId becomes -1 and the value is left blank, so saving is blocked until a
        // person is picked.
        headUser = userDao.findUser(userId);
        if(headUser != null){
            headId = headUser.getUserId();
            setLabelText(R.id.inheadId, R.id.tvValue, headUser.getRealName());
        }else{
            headId = -1;
            setLabelText(R.id.inheadId, R.id.tvValue, "");
        }
    }


    /**
     * Sets the text of a child view inside an included row; initLabels() uses it for both labels
     * and the default head name.
     */
    private void setLabelText(int resId01, int resId02, String content) {
        findTextView(resId01, resId02).setText(content);
    }

    /*
     * 获取商机信息
     */
    private void loadChance() {
        // A missing extra gives 0, so only a positive id triggers the detail request.
        long chanceId = getIntent().getLongExtra("chanceId", 0);

        if (chanceId > 0) {
            // 显示进度条
            loadingDialog = ProgressDialogUtil.show(this);

            // The id appears both as a path segment of the chance/show URL and as the "id" body
            // parameter.
            String url = UrlBuilder.create().append("chance").append("show").append(String.valueOf(chanceId)).toString();

            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("id", String.valueOf(chanceId)));
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter(params);

            // The response is handed to ChanceDetailCallback, which is given SDChanceInfo as the
            // type to parse.
            chatHelper.post(url, requestParams, true, new ChanceDetailCallback(this, SDChanceInfo.class));
        }
    }


    /**
     * Sends the prepared pairs as body parameters; the server's reply goes to ChanceSaveCallback.
     */
    private void requestSave(String URL, List<NameValuePair> params) {

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter(params);

        chatHelper.post(URL, requestParams, true, new ChanceSaveCallback(this));
    }

    // 保存商机
    final void save() {

        // 验证数据完整性
        if (validateInput()){
            // validateInput() returns true when a required field is empty or no head is set;
            // nothing is sent in that case.
            ToastUtil.showShort(getString(R.string.data_not_whole));
        }else{

            // Both dates are parsed with the same pattern as onDateSelected. A deal date earlier
            // than the discovery date stops the save with a toast.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                Date d1 = sdf.parse(foundTime);
                long d2 = sdf.parse(preDealTime).getTime();

                if(d2 < d1.getTime()){
                    ToastUtil.showShort(getString(R.string.crm_chance_date_error));
                    return;
                }
            } catch (ParseException e) {
                // A parse failure is only printed, and the save continues with the texts as they
                // are.
                e.printStackTrace();
            }

            // 提交数据
            saveUrl = UrlBuilder.create().append("chance").append("saveOrEdit").toString();

            // Removes the pairs from an earlier attempt, because params is a field shared across
            // calls.
            params.clear();

            // A chanceId is sent only when a chance entity is set; without one, no chanceId is
            // sent.
            if(null != this.chance){
                params.add(new BasicNameValuePair("chanceId", String.valueOf(this.chance.getChanceId())));     // chanceId
            }

            params.add(new BasicNameValuePair("name",name));                            // 商机名称
            params.add(new BasicNameValuePair("cusName",cusName));                      // 客户名称
            params.add(new BasicNameValuePair("cusCompanyId",String.valueOf(cusCompanyId)));         // 客户ID
            params.add(new BasicNameValuePair("preMoney",preMoney));                    // 预计销售额
            // Dictionary indexes are stored as read from dictValue and sent plus one, e.g. index 2
            // is sent as level "3"; the source and type below follow the same rule.
            params.add(new BasicNameValuePair("level",String.valueOf(saleStageIndex + 1)));             // 销售阶段 =-> level
            params.add(new BasicNameValuePair("foundTime",foundTime));                  // 发现时间
            params.add(new BasicNameValuePair("preDealTime",preDealTime));              // 预计成交日期
            params.add(new BasicNameValuePair("description",descriptionText));          // 客户需求说明 =-> description
            params.add(new BasicNameValuePair("headId",String.valueOf(headId)));                        // 负责人ID
            params.add(new BasicNameValuePair("chanceFrom",String.valueOf(chanceFromIndex + 1)));            // 交易机会来源
            params.add(new BasicNameValuePair("chanceType",String.valueOf(chanceTypeIndex + 1)));            // 交易机会类型

            params.add(new BasicNameValuePair("remark",remark));                        // 备注



            params.add(new BasicNameValuePair("userId",userId));        // 操作员
            params.add(new BasicNameValuePair("companyId",companyId)); // 公司id


            // The URL was just stored in saveUrl, and the request reads the freshly filled params.
            requestSave(saveUrl, params);
        }
    }

    /**
     * Copies every row's current text into its String field as a side effect, then returns true
     * when the form is incomplete. The need description and remark may be empty, and headId == -1
     * counts as incomplete.
     */
    private boolean validateInput() {

        name = nameView.getText().toString();                    // 商机名称
        cusName = cusNameView.getText().toString();              // 客户名称
        preMoney = moneyView.getText().toString();               // 预计销售额
        saleStageText = saleStageView.getText().toString();      // 销售阶段
        foundTime = discoverTimeView.getText().toString();       // 发现时间
        preDealTime = dealTimeView.getText().toString();         // 预计成交日期
        descriptionText = needDescriptionView.getText().toString();   // 客户需求说明
        chanceFromText = chanceFromView.getText().toString();         // 交易机会来源
        chanceTypeText = chanceTypeView.getText().toString();         // 交易机会类型
        remark = descriptionView.getText().toString();                // 备注

        return TextUtils.isEmpty(name) || TextUtils.isEmpty(cusName) || TextUtils.isEmpty(preMoney) ||
                TextUtils.isEmpty(saleStageText) || TextUtils.isEmpty(foundTime) || TextUtils.isEmpty(preDealTime) ||
                TextUtils.isEmpty(chanceFromText) || TextUtils.isEmpty(chanceTypeText) || headId == -1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
       
        // A cancelled or failed child activity leaves the form unchanged.
        if(resultCode == RESULT_OK){
          
            // The request codes match those used in onClick: 1 name, 2 customer, 3 money, 4 stage,
            // 5 need, 6 source, 7 type, 8 remark, 9 head.
            switch (requestCode){
                case 1:  // 商机名称
                    nameView.setText(data.getStringExtra("value"));
                    break;
                case 2: // 客户名称
                    // The returned selection replaces selectedCompanies, so the next customer pick
                    // starts from it; only the first company supplies the id and name.
                    selectedCompanies = (ArrayList<SDCustomerCompanyEntity>) data.getSerializableExtra("SelectedData");
                    cusCompanyId = selectedCompanies.get(0).getcusCompId();
                    cusNameView.setText(selectedCompanies.get(0).getcompName());
                    break;
                case 3:  // 预计销售额
                        String moneyStr = data.getStringExtra("result");
                        moneyView.setText(moneyStr);
                    break;
                case 4:  // 销售阶段
                    // If the "id" extra is missing, the current index is kept.
                    saleStageIndex = data.getIntExtra("id",saleStageIndex);
                    saleStageView.setText(data.getStringExtra("value"));
                    break;
                case 5:  // 客户需求说明
                    needDescriptionView.setText(data.getStringExtra("value"));
                    break;
                case 6:  // 交易机会来源
                    chanceFromIndex = data.getIntExtra("id",saleStageIndex);
                    chanceFromView.setText(data.getStringExtra("value"));
                    break;
                case 7:  // 交易机会类型
                    chanceTypeIndex = data.getIntExtra("id",saleStageIndex);
                    chanceTypeView.setText(data.getStringExtra("value"));
                    break;
                case 8:  // 备注
                    descriptionView.setText(data.getStringExtra("value"));
                    break;
                case 9:  // 负责人
                      // The picker is opened with selected_one set to true; the first returned
                      // user becomes the head.
                      selectedUsers= (List<SDUserEntity>)data.getSerializableExtra("selected_data");
                    headId=selectedUsers.get(0).getUserId();
                      headView.setText(selectedUsers.get(0).getRealName());
                      break;
            }
        }
    }

    /**
     * Passed to the customer list as "selecteddata" so that the previous choice is shown again,
     * and replaced by the list returned under "SelectedData".
     */
    private ArrayList<SDCustomerCompanyEntity> selectedCompanies = new ArrayList<>();


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A new Intent and Bundle are built on every click; only the three dictionary rows put
        // anything into the bundle.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();


        switch (v.getId()){
            case R.id.layheadId:
                intent.putExtra("selected_one",true);
                intent.setClass(this, SDSelectContactActivity.class);
                startActivityForResult(intent, 9);
                break;
            case R.id.ll_chance_name: //商机名称
                intent.putExtra("title", getString(R.string.crm_chance_name));
                intent.putExtra("values",nameView.getText().toString());
                intent.putExtra("mx_z",30);
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.ll_chance_cus_name://客户名称
                intent.putExtra("title", getString(R.string.contract_cusName));
                // Hands over the current selection so that the customer list can show it.
                intent.putExtra("selecteddata", selectedCompanies);
                intent.putExtra(SDCustomerListAllActivity.fromWhereKey,3);
                intent.setClass(this, SDCustomerListAllActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_budget_sale_money: // 预计销售额
                intent.setClass(this, SendInputActivity.class);
                intent.putExtra(SendInputActivity.EXTRA_CONTENT, moneyView.getText().toString()); // 文本内容
                // Asks SendInputActivity for number input; the result comes back under "result",
                // not "value".
                intent.putExtra(SendInputActivity.EXTRA_TYPE, "number"); // 输入模式
                intent.putExtra("title", ResourceUtil.getString(this,R.string.money_total)); // 页面标题
                startActivityForResult(intent, 3);
                break;
            case R.id.ll_sale_stage: //销售阶段
                intent.putExtra(SDDictionaryActivity.EXTRA_TITLE,getString(R.string.crm_chance_sale_stage));
                intent.putExtra(SDDictionaryActivity.EXTRA_VALUE,saleStageView.getText().toString());

                // The current index goes out as "id" together with the whole list, and
                // SDDictionaryActivity returns the chosen "id" and "value".
                bundle.putInt("id",saleStageIndex);
                bundle.putSerializable("dictionary", (Serializable) saleStageList);
                intent.putExtras(bundle);

                intent.setClass(this, SDDictionaryActivity.class);
                startActivityForResult(intent,4);
                break;
            case R.id.ll_discover_time: //发现时间

                // dateMode has to be set before the popup shows, because onDateSelected reads it
                // to choose between the discovery and deal rows.
                datePopup.hideTimeWheel();
                dateMode = 1;
                // Anchored to the root layout at the bottom, with a vertical offset of minus the
                // popup's height.
                datePopup.showAtLocation(llContainer, Gravity.BOTTOM, 0,
                        -datePopup.getHeight());

                break;
            case R.id.ll_deal_time:  //预计成交日期

                datePopup.hideTimeWheel();
                dateMode = 2;
                datePopup.showAtLocation(llContainer, Gravity.BOTTOM, 0,
                        -datePopup.getHeight());
                break;
            case R.id.ll_need_description: //客户需求说明
                intent.putExtra("title",getString(R.string.crm_chance_need_description));
                intent.putExtra("mx_z",1000);
                intent.putExtra("values",needDescriptionView.getText().toString());
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent,5);
                break;
            case R.id.ll_chance_from: // 交易机会来源

                intent.putExtra(SDDictionaryActivity.EXTRA_TITLE,getString(R.string.crm_chance_from));
                intent.putExtra(SDDictionaryActivity.EXTRA_VALUE,chanceFromView.getText().toString());

                bundle.putInt("id",chanceFromIndex);
                bundle.putSerializable("dictionary", (Serializable) chanceFromList);
                intent.putExtras(bundle);
                intent.setClass(this, SDDictionaryActivity.class);
                startActivityForResult(intent,6);
                break;
            case R.id.ll_chance_type: //交易机会类型

                intent.putExtra(SDDictionaryActivity.EXTRA_TITLE,getString(R.string.crm_chance_type));
                intent.putExtra(SDDictionaryActivity.EXTRA_VALUE,chanceTypeView.getText().toString());

                bundle.putInt("id",chanceTypeIndex);
                bundle.putSerializable("dictionary", (Serializable) chanceTypeList);
                intent.putExtras(bundle);
                intent.setClass(this, SDDictionaryActivity.class);
                startActivityForResult(intent,7);
                break;
            case R.id.ll_description: //备注
                intent.putExtra("title",getString(R.string.crm_chance_description));
                intent.putExtra("mx_z",1000);
                intent.putExtra("values",descriptionView.getText().toString());
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent,8);
                break;
        }
    }

}
