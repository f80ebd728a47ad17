/*
 * Shows one contract's details on an Android screen. A header at the top holds the contract's name
 * and status, and below it three tabs share one list view: follow-up records, payment plans and
 * payment records. Each tab click puts a new adapter for that tab's list into the list view,
 * stores the tab in currentTab, and calls fetchData, which uses currentTab to choose the request
 * to send. Picking a status opens a picker screen with request code 1, and the chosen index is
 * sent to the server. Result codes 2 to 5 reload the list of the open tab.
 */
package com.minoto.marketing.ui.crm.contract;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDBackPlan;
import com.minoto.marketing.bean.dao.SDBackRecord;
import com.minoto.marketing.bean.dao.SDContractAddEntity;
import com.minoto.marketing.bean.dao.SDContractRecordEntity;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDBackInfo;
import com.minoto.marketing.bean.receiver.SDBackRecordInfo;
import com.minoto.marketing.bean.receiver.SDContractInfo;
import com.minoto.marketing.bean.receiver.SDContractRecordInfo;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.ui.SDCommSelectedActivity;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * getListViewId and getLayoutId give the base class its view ids, and the initAdapter hook is
 * where the whole screen gets built.
 */
public class SDContractDetails2Activity extends BaseLoadMoreDataActivity {


    private View headerView;
    protected TextView detailName, statueView;
    private TextView impressionTab,backPlanTab,backTab;
    private TextView detailIcon;
    LinearLayout statueLayout;
    // 添加 弹出窗口
    MenuPopupWindow menuPopup;
    /**
     * Read from the intent extra "contractId" and 0 when that extra is missing. If it is 0,
     * loadContract sends no request.
     */
    int contractId;
    /**
     * Only used to pass on to the edit screen.
     */
    int headId;
    /**
     * Stays null until the contract is loaded. While it is null, onActivityResult ignores a status
     * that was picked.
     */
    SDContractAddEntity contract;
    /**
     * An index into statusNames, and also the status value sent to the server. It starts at 0, so
     * it points at the first name.
     */
    int statusIndex;

    /**
     * Each name's position in this list is the status code for that name, so the order must match
     * the server's status numbering.
     */
    ArrayList<String> statusNames = new ArrayList<String>();
    /**
     * records, backPlans and backRecords are handed to the adapters, so an adapter shows whatever
     * is in its list when it is redrawn.
     */
    List<SDContractRecordEntity>records = new ArrayList<SDContractRecordEntity>();
    List<SDBackPlan>backPlans = new ArrayList<SDBackPlan>();
    List<SDBackRecord>backRecords = new ArrayList<SDBackRecord>();
    LayoutListAdapter<SDContractRecordEntity> recordAdapter;
    LayoutListAdapter<SDBackPlan> backPlanAdapter;
    LayoutListAdapter<SDBackRecord> backRecordAdapter;
    /**
     * 0 means contract records, 1 means payment plans, and any other value means payment records.
     * Only highlightTab changes it.
     */
    int currentTab = 0;
    private DictionaryDao dictionaryDao;
    @Override
    public int getListViewId() {
        return R.id.contract_listview;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_detail2;
    }
    @Override
    protected void initAdapter() {
        initViews4();
    }

    protected void initViews4() {

        headId= getIntent().getIntExtra("headId", 0);
        dictionaryDao = new DictionaryDao(this);
        contractId = getIntent().getIntExtra("contractId", 0);
        setTopTitle(getString(R.string.contract_details));
        /** 初始化合同状态列表 */
        for(String s : getResources().getStringArray(R.array.contract_status_array)){
            statusNames.add(s);
        }
        addLeftIconAction(R.drawable.folder_back);
        addRightIconButton(R.drawable.add, new ContractDetailsClickListener(this));
        // 初始化弹出窗口
        List<MyMenuItem> items = new ArrayList<MyMenuItem>();
        items.add(new MyMenuItem(getString(R.string.contractrecord)));
        items.add(new MyMenuItem(getString(R.string.backplan)));
        items.add(new MyMenuItem(getString(R.string.backrecord)));
        menuPopup = new MenuPopupWindow(this, items);
        menuPopup.setOnItemClickListener(new DetailsOptionListener(this));

        headerView = View.inflate(this,R.layout.activity_contract_detail_header, null);
        // The header is added as not selectable. In item click positions, the header counts as
        // position 0.
        listView.addHeaderView(headerView, null, false);
        listView.setVisibility(View.INVISIBLE);
        impressionTab = (TextView) headerView.findViewById(R.id.tv_record);
        backPlanTab = (TextView) headerView.findViewById(R.id.tv_backPlan);
        backTab = (TextView) headerView.findViewById(R.id.tv_back);
        backTab.setOnClickListener(this);
        backPlanTab.setOnClickListener(this);
        impressionTab.setOnClickListener(this);
        detailName = (TextView) headerView.findViewById(R.id.tvDetailName);
        statueView = (TextView) headerView.findViewById(R.id.tvStatue);
        detailIcon = (TextView) headerView.findViewById(R.id.ivDetail);
        detailIcon.setOnClickListener(this);
        // Found in the activity's layout, not in the header view.
        statueLayout = (LinearLayout) findViewById(R.id.layStatue);
        statueLayout.setOnClickListener(this);


        // Each call replaces the list's adapter, so the final call for currentTab decides which
        // one is attached. All three adapters exist from here on, and currentTab is still
        // 0 at this point.
        setTabAdapter(0);
        setTabAdapter(1);
        setTabAdapter(2);
        setTabAdapter(currentTab);
        loadContract();

        // Must run after the tab views have been found, because it sets their colours.
        highlightTab(currentTab);

        listView.setOnItemClickListener(new ItemClickListener(this));
	}


    /**
     * A new adapter is built over the same list each time. Any index other than 0 or 1 picks the
     * payment record adapter.
     */
    void setTabAdapter(int index){
        if(index == 0){
            recordAdapter = new ContractRecordAdapter(this ,this, records,
                    R.layout.sd_crm_contract_details2_record_list_item);
            listView.setAdapter(recordAdapter);
        }else if(index ==1){
            backPlanAdapter = new BackPlanAdapter(this,this,backPlans,
                    R.layout.activity_backplan_item);
            listView.setAdapter(backPlanAdapter);
        }else{
            backRecordAdapter = new BackRecordAdapter(this,this,backRecords,
                    R.layout.activity_back_item);
            listView.setAdapter(backRecordAdapter);
        }
    }

    /**
     * Sets currentTab as well as the colours. onClick calls this before fetchData so that
     * fetchData loads the tab that was just chosen.
     */
    void highlightTab(int index){
        currentTab = index;
        if(index == 0 ){
            impressionTab.setTextColor(getResources().getColor(R.color.common_botton_bar_yellow));
            backPlanTab.setTextColor(getResources().getColor(R.color.black));
            backTab.setTextColor(getResources().getColor(R.color.black));
        }else if (index == 1){
            backPlanTab.setTextColor(getResources().getColor(R.color.common_botton_bar_yellow));
            impressionTab.setTextColor(getResources().getColor(R.color.black));
            backTab.setTextColor(getResources().getColor(R.color.black));
        }else {
            backTab.setTextColor(getResources().getColor(R.color.common_botton_bar_yellow));
            backPlanTab.setTextColor(getResources().getColor(R.color.black));
            impressionTab.setTextColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * 加载合同详情
     */
    private void loadContract(){
        // With no contract id nothing is requested, so contract stays null and status changes are
        // dropped.
        if (contractId != 0) {
            String url = UrlBuilder.create().append("contract").append("show")
                    .append(String.valueOf(contractId)).toString();
            chatHelper.sendRequest(url, null, false,
                    new ContractInfoCallback(this, SDContractInfo.class));
        }
    }

    /**
     * 加载合同跟进记录
     */
    private void loadContractRecords(){
        // The record list sends only contractId and no pageNumber, so every call asks for the full
        // list.
        String url = UrlBuilder.create().append("contract").append("backrecord").
                append("list").toString();
        List<NameValuePair> listparams = new ArrayList<NameValuePair>();
        listparams.add(new BasicNameValuePair("contractId", String.valueOf(contractId)));
        RequestParams params = new RequestParams();
        params.addBodyParameter(listparams);

        chatHelper.sendRequest(url, params, false,
                new ContractRecordListCallback(this, SDContractRecordInfo.class));
    }
    /**
     * 加载回款计划
     */
    private void loadBackPlans(){
        String url = UrlBuilder.create().append("contract").append("backplan").append("list").toString();
        List<NameValuePair> listparams = new ArrayList<NameValuePair>();
        // Reads the same extra with the same default as contractId, so the value matches the
        // field.
        listparams.add(new BasicNameValuePair("contractId",
                String.valueOf(getIntent().getIntExtra("contractId", 0))));
        RequestParams params = new RequestParams();
        params.addBodyParameter(listparams);
        // Back plans and back records are paged through getPageIndex(), but contract records are
        // not. The paged lists go through chatHelper2, while the record list uses
        // chatHelper.
        params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));

        chatHelper2.sendRequest(url, params, false,
                new BackPlanListLoader(this, SDBackInfo.class));
    }
    /**
     * 加载回款记录
     */
    private void loadBackRecords(){
        String url = UrlBuilder.create().append("contract").append("back")
                .append("list").toString();
        List<NameValuePair> listparams = new ArrayList<NameValuePair>();
        listparams.add(new BasicNameValuePair("contractId",
                String.valueOf(getIntent().getIntExtra("contractId", 0))));
        RequestParams params = new RequestParams();
        params.addBodyParameter(listparams);
        // The page comes from the base class, so loading the next page reuses this same request.
        params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));

        chatHelper2.sendRequest(url, params, false,
                new BackRecordDetailsLoader(this, SDBackRecordInfo.class));
    }

    @Override
    protected void fetchData() {
        // The request depends on the tab that is open when this is called, not on the one that
        // started a load earlier.
        if (currentTab == 0) {
            loadContractRecords();
        }else if(currentTab ==1){
            loadBackPlans();
        }else{
            loadBackRecords();
        }
    }
    /**
     * 填充发送人信息到接收实体
     * @param src 接收实体
     * @return 接收实体
     */
    List<SDContractRecordEntity> fillSenderInfo(List<SDContractRecordEntity> src){
        // The list is changed in place and returned. Senders that userDao cannot find keep
        // whatever name and icon they already had.
        for(int i=0; i<src.size(); i++){
            // Sender ids are looked up as strings in userDao.
            SDUserEntity senderInfo
                    = userDao.findUser(String.valueOf(src.get(i).getSenderId()));
            if(senderInfo != null){
                src.get(i).setRealName(senderInfo.getRealName());
                src.get(i).setIcon(senderInfo.getIcon());
            }
        }
        return src;
    }

    /**
     * 打开合同编辑界面
     */
    public void openEditActivity(){
        // Started without asking for a result, so coming back from editing does not pass through
        // onActivityResult.
        Intent editIntent = new Intent(this, SDContractEditActivity.class);
        editIntent.putExtra("contractId", contractId);
        editIntent.putExtra("headId", headId);
        startActivity(editIntent);
    }
    /**
     * 开启选择合同状态
     */
    public void openStatusDialog(){
        // The picker gets a title, every status name, and the name selected now under the key
        // "selected_date".
        Intent intent = new Intent();
        intent.putExtra("title", getString(R.string.contract_status));
        intent.putStringArrayListExtra("init_data", statusNames);
        // Needs statusIndex to be inside statusNames, so the status array must have at least one
        // entry.
        intent.putExtra("selected_date", statusNames.get(statusIndex));
        intent.setClass(this, SDCommSelectedActivity.class);
        // Request code 1 is the case that handles status in onActivityResult.
        startActivityForResult(intent, 1);
    }
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result does nothing, so the label and the status stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:  // 选择合同状态
                    // Before the contract has loaded, the picked value is thrown away and the
                    // label does not change.
                    if (contract == null) {
                        break;
                    }
                    // Defaults to 0 if the picker sends no index. For example, picking the second
                    // name gives 1, which is shown and sent as status 1.
                    statusIndex = data.getIntExtra("result_data", 0);
                    // The label changes right away, before the server has answered the save
                    // request.
                    statueView.setText(statusNames.get(statusIndex));
                    String url = UrlBuilder.create().append("contract").append("saveOrEdit").toString();
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    // Uses the id from the loaded contract, not the contractId field read from the
                    // intent.
                    params.add(new BasicNameValuePair("contractId", String.valueOf(contract.getContractId())));
                    params.add(new BasicNameValuePair("status", String.valueOf(statusIndex)));
                    RequestParams params2 = new RequestParams();
                    params2.addBodyParameter(params);
                    chatHelper.sendRequest(url, params2, false,
                            new ClueSuccessCallback(this));
                    break;
                // 其他界面返回后刷新当前列表
                case 2:
                // Request codes 2 to 5 all reload the open tab, using whatever currentTab is now.
                case 3:
                case 4:
                case 5:
                    fetchData();
                    break;
            }
        }
    }
    @Override
    public void onClick(View v) {
        // The base class handles the click first. Only the ids listed below get handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivDetail:
                openEditActivity();
                break;
            case R.id.layStatue:
                openStatusDialog();
                break;
            case R.id.tv_record:
                // The order matters: attach the adapter, set currentTab through highlightTab, then
                // fetch for that tab.
                setTabAdapter(0);
                highlightTab(0);
                fetchData();
                break;
            case R.id.tv_backPlan:
                setTabAdapter(1);
                highlightTab(1);
                fetchData();
                break;
            case R.id.tv_back:
                setTabAdapter(2);
                highlightTab(2);
                fetchData();
                break;
        }
    }

/**
     * 填充回款实体里的付款方式名称
     * @param src 回款实体
     * @return 回款实体列表
     */
    final List<SDBackRecord> fillPayWayNames(List<SDBackRecord> src){
        // Each payment method code is looked up as a string under the dictionary code
        // "crm_payment_method".
        for (int i=0; i<src.size(); i++){
            SDDictionaryEntity payWayInfo = dictionaryDao.findByValueAndCode(
                    String.valueOf(src.get(i).getPayWay()), "crm_payment_method");
            // If the code is not in the dictionary, the entry keeps the pay way name it already
            // had.
            if(payWayInfo != null){
                src.get(i).setPaywayName(payWayInfo.getdictName());
            }
        }
        // The same list is changed in place and returned, so callers can use either one.
        return src;
    }



}
