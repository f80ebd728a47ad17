/*
 * Form for adding a customer company, or for showing and editing an existing one when a "cusComId"
 * extra above zero is passed. initAdapter reads the extras, fills the type names, binds the views,
 * sets the top bar and loads the status and rank dictionaries from the local DictionaryDao. Only
 * after that does it request the company detail. fillViews copies the `company` entity into the
 * views and unlocks editing only for the head user. The status, rank, head and type fields open
 * picker activities with request codes 3, 2, 1 and 4, and onActivityResult stores the picks in
 * statusId, rankId, headId and customerType. saveCustomer posts these fields to
 * cusCompany/saveOrEdit.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDCustomerDetail;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.ui.SDCommSelectedActivity;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.ui.crm.SDDictionaryActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.BottomMenuView;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.ToastUtil;
import com.minoto.marketing.view.percent.PercentLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SDCustomerAdd2Activity extends BaseLoadMoreDataActivity{
    private PercentLinearLayout customerLayout;
    private BottomMenuView bottomMenu;

    private TextAndEditView compNameView;
    private TextAndEditView compPhoneView;
    private TextAndEditView compAddressView;
    private TextAndEditView compWebsideView;
    private TextAndEditView compIntroView;
    private TextAndEditView compStateView;
    private TextAndEditView compRankView;
    private TextAndEditView compHeaderView;
    TextAndEditView compTypeView;

    /**
     * Replaced by the contact picker's result; only its first element is used, and it becomes the
     * head.
     */
    private List<SDUserEntity> selectedUsers = new ArrayList<>();
    private int statusId;//客户状态
    private int rankId;//级别
    private SDUserEntity headUser;
    /**
     * 1-based: it indexes customerTypeNames at customerType - 1 and chooses the rank dictionary in
     * loadDictionaries.
     */
    private int customerType;
    private Button submitButton;
    public List<SDDictionaryEntity> statusDictionaries = new ArrayList<>();//客户状态字典
    public List<SDDictionaryEntity> rankDictionaries = new ArrayList<>(); //客户级别字典
    private DictionaryDao dictionaryDao;
    private boolean hideMenu;

    /**
     * Read by fillViews; this class never fills it itself.
     */
    SDCustomerCompanyEntity company = new SDCustomerCompanyEntity();
    List<SDCustomerContactsEntity> contacts = new ArrayList<>();
    ArrayList<String> customerTypeNames = new ArrayList<>();

    /**
     * Above 0 means detail mode; 0 means adding a new customer.
     */
    int cusCompanyId;
    /**
     * 0 means no head was passed, and initViews5 then tries the current user.
     */
    private int headId;

    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sdcustomer_add2;
    }

    @Override
    protected void initAdapter() {
        dictionaryDao = new DictionaryDao(this);
        // The default of 1 means the first type name is shown when no "type" extra is given.
        customerType = getIntent().getIntExtra("type",1);
        cusCompanyId = getIntent().getIntExtra("cusComId", 0);
        headId = getIntent().getIntExtra("headId", 0);
        hideMenu = getIntent().getBooleanExtra("hideMenu", false);
        // This must run before initViews5, which reads customerTypeNames by index.
        loadCustomerTypes();
        pullLoader.hideAll();
        addLeftIconAction(R.drawable.folder_back);
        // The views must be bound first, because initTopBar uses bottomMenu and loadDictionaries
        // clears the state and rank views.
        initViews5();
        initTopBar();
        loadDictionaries();

        // loadDictionaries has already reset statusId and rankId to 0 by this point, so the values
        // fillViews later sets are not wiped.
        if (cusCompanyId > 0) {
            loadCustomerDetail();
        }
    }

    private void initTopBar() {
        // Add mode: the submit button uses SaveClickListener, and hideMenu alone decides whether
        // the bottom type menu shows.
        if (cusCompanyId == 0) {
            setTopTitle(getString(R.string.customer_add));
            addRightTextButton("提交", new SaveClickListener(this));

            if(hideMenu){
                bottomMenu.setVisibility(View.GONE);
            }else{
                bottomMenu.setVisibility(View.VISIBLE);
            }
        } else {
            setTopTitle("客户详情");
            submitButton = addRightTextButton("提交", new CustomerAddClickListener(this));
            rightLayout.setVisibility(View.GONE);
            bottomMenu.setListener(null);
        }
    }

    @Override
    protected void fetchData() {

    }

    private void loadCustomerTypes() {
        String[] types = this.getResources().getStringArray(R.array.customer_type);
        for (int i = 0; i < types.length; i++) {
            customerTypeNames.add(types[i]);
        }
    }

    /**
     * The checks run in order, and the first failure shows a toast and returns false. The website
     * is optional, but if it is filled in it must pass ResourceUtil.isUrl. statusId and rankId
     * must be above 0, which needs a pick or fillViews, because loadDictionaries resets both to 0.
     */
    final boolean validateInput() {
        boolean result = false;
        if (TextUtils.isEmpty(compNameView.getContent().toString())) {
            ToastUtil.showShort("请输入客户公司");
        } else if (!TextUtils.isEmpty(compWebsideView.getContent().toString()) && !ResourceUtil.isUrl(compWebsideView.getContent().toString())) {
            ToastUtil.showShort("请输入正确的网址");
        } else if (statusId <= 0) {
            ToastUtil.showShort("请选择状态");
        } else if (rankId <= 0) {
            ToastUtil.showShort("请选择级别");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 客户信息view初始化
     */
    private void initViews5() {
        bottomMenu = (BottomMenuView) findViewById(R.id.bottom_menu);
        customerLayout = (PercentLinearLayout) findViewById(R.id.ly_customer);
        compNameView = (TextAndEditView) findViewById(R.id.comp_name);
        compPhoneView = (TextAndEditView) findViewById(R.id.comp_phone);
        compAddressView = (TextAndEditView) findViewById(R.id.comp_address);
        compWebsideView = (TextAndEditView) findViewById(R.id.comp_webside);
        compIntroView = (TextAndEditView) findViewById(R.id.comp_intro);
        compStateView = (TextAndEditView) findViewById(R.id.comp_state);
        compRankView = (TextAndEditView) findViewById(R.id.comp_rank);
        compHeaderView = (TextAndEditView) findViewById(R.id.comp_header);
        compTypeView = (TextAndEditView) findViewById(R.id.comp_type);
        // The selection fields are disabled so they cannot be typed in; clicks still reach
        // onClick, which opens the pickers.
        compTypeView.setEnabled(false);
        compTypeView.setOnClickListener(this);
        compHeaderView.setEnabled(false);
        compHeaderView.setOnClickListener(this);
        compRankView.setEnabled(false);
        compRankView.setOnClickListener(this);
        compStateView.setEnabled(false);
        compStateView.setOnClickListener(this);
        // For example, a type of 2 shows customerTypeNames.get(1) in both the field and the bottom
        // menu.
        if (customerType > 0) {
            compTypeView.setValue(customerTypeNames.get(customerType - 1));
            bottomMenu.setLeftName(customerTypeNames.get(customerType - 1));
        }
        // With no head passed, the current user becomes the head, but only if userDao finds that
        // user; otherwise headId stays 0.
        if (headId == 0) {
            headUser = userDao.findUser(String.valueOf(userId));
            if (headUser != null) {
                compHeaderView.setValue("" + headUser.getRealName());
                headId = Integer.parseInt(userId);
            }
        }
        bottomMenu.setListener(new CustomerTypeSelectListener(this));

    }

    /**
     * Requests cusCompany/detail/<cusCompanyId>, with userId in the body, and hands the reply to
     * CustomerAdd2DetailCallback.
     */
    private void loadCustomerDetail() {
        String url = UrlBuilder.create().append("cusCompany")
                .append("detail").append(String.valueOf(cusCompanyId)).toString();

        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);

        chatHelper.request(url, params, true, new CustomerAdd2DetailCallback(this, SDCustomerDetail.class));
    }

    /**
     * The type name is looked up at gettype() - 1, as in initViews5. The status and rank names are
     * found by comparing the trimmed string forms of the company's value and each dictionary
     * dictValue. For example, status 3 matches an entry whose dictValue is "3". If more than one
     * entry matches, the last one wins; if none matches, the name on company is left as it was.
     */
    final void fillViews() {
        compNameView.setValue(company.getcompName());
        compPhoneView.setValue(company.getTel());
        compAddressView.setValue(company.getaddress());
        compWebsideView.setValue(company.getwebside());
        compIntroView.setValue(company.getIntro());
        bottomMenu.setLeftName(customerTypeNames.get(company.gettype() - 1));
        compTypeView.setValue(customerTypeNames.get(company.gettype() - 1));
        customerType = company.gettype();
        statusId = company.getstatus();
        rankId = company.getrank();

        for (int i = 0; i < statusDictionaries.size(); i++) {
            if (String.valueOf(company.getstatus()).trim().equals(String.valueOf(statusDictionaries.get(i).getdictValue()).trim())) {
                company.setstatename(statusDictionaries.get(i).getdictName().trim());
            }
        }
        for (int i = 0; i < rankDictionaries.size(); i++) {
            if (String.valueOf(company.getrank()).trim().equals(String.valueOf(rankDictionaries.get(i).getdictValue()).trim())) {
                company.setrankname(rankDictionaries.get(i).getdictName().trim());
            }
        }
        compStateView.setValue(company.getstatename());
        compRankView.setValue(company.getrankname());
        // The head decides editability: only when headId equals the current userId do the text
        // fields, pickers and right bar become active.
        headId = company.getHeadId();
        headUser = userDao.findUser(String.valueOf(headId));
        if (headUser != null) {
            compHeaderView.setValue(headUser.getRealName());
        } else {
            compHeaderView.setValue("");
        }

        if (headId == Integer.parseInt(userId)) {
            rightLayout.setVisibility(View.VISIBLE);
            compNameView.setEnabled(true);
            compPhoneView.setEnabled(true);
            compAddressView.setEnabled(true);
            compWebsideView.setEnabled(true);
            compIntroView.setEnabled(true);
            compHeaderView.setOnClickListener(this);
            compRankView.setOnClickListener(this);
            compStateView.setOnClickListener(this);
            // In both branches the type picker and the bottom menu stay inactive, so an existing
            // customer's type cannot be changed here.
            compTypeView.setOnClickListener(null);
            bottomMenu.setListener(null);
        } else {
            rightLayout.setVisibility(View.GONE);
            compNameView.setEnabled(false);
            compPhoneView.setEnabled(false);
            compAddressView.setEnabled(false);
            compWebsideView.setEnabled(false);
            compIntroView.setEnabled(false);
            compHeaderView.setOnClickListener(null);
            compRankView.setOnClickListener(null);
            compStateView.setOnClickListener(null);
            compTypeView.setOnClickListener(null);
            bottomMenu.setListener(null);
        }
    }

    /**
     * 加载字典数据
     */
    private void loadDictionaries() {
        // The status dictionary is the same for every type. The rank code depends on the type: 1
        // gives channel, 2 direct, 3 public relation, and any other value gives the supply
        // relation code.
        statusDictionaries = dictionaryDao.findByCode("crm_customer_status");
        rankDictionaries = customerType == 1 ? dictionaryDao.findByCode("crm_channel_customer_level") :
                (customerType == 2 ? dictionaryDao.findByCode("crm_direct_customer_level") :
                        (customerType == 3 ? dictionaryDao.findByCode("crm_publicRelationCustomer_level") : dictionaryDao.findByCode("crm_supplyRelationCustomer_level")));

        // Old selections are cleared because their ids belong to the previous rank dictionary.
        compStateView.setValue("");
        statusId = 0;
        compRankView.setValue("");
        rankId = 0;
    }

    /**
     * 保存
     *
     * @param compId 客户公司ID
     */
    void saveCustomer(int compId) {
        String url = UrlBuilder.create().append("cusCompany").append("saveOrEdit").toString();
        RequestParams params = new RequestParams();
        // With a company id this edits that company; with 0 no cusCompId is sent, which saves a
        // new one.
        if (compId > 0) {
            params.addBodyParameter("cusCompId", String.valueOf(compId));
        }

        params.addBodyParameter("userId", userId);
        params.addBodyParameter("companyId", companyId);//所属公司
        // An empty state or rank field sends "0" rather than the stored id.
        params.addBodyParameter("state", compStateView.getContent().toString().equals("") ? "0" : String.valueOf(statusId));
        params.addBodyParameter("rank", compRankView.getContent().toString().equals("") ? "0" : String.valueOf(rankId));//评级
        params.addBodyParameter("compName", compNameView.getContent().toString());
        params.addBodyParameter("address", compAddressView.getContent().toString());//地址
        params.addBodyParameter("webside", compWebsideView.getContent().toString());//网址
        params.addBodyParameter("intro", compIntroView.getContent().toString());//简介
        params.addBodyParameter("tel", compPhoneView.getContent().toString());//电话
        params.addBodyParameter("type", String.valueOf(customerType));
        params.addBodyParameter("headId", String.valueOf(headId));
        chatHelper.request(url, params, true, new CustomerAdd2SubmitCallback(this, SDCustomerDetail.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a picker keeps the current
        // values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1://选择负责人
                    // Only the first selected user is used as head; the picker is opened with
                    // "selected_one" set.
                    selectedUsers = (List<SDUserEntity>) data.getSerializableExtra("selected_data");
                    headId = selectedUsers.get(0).getUserId();
                    compHeaderView.setValue(selectedUsers.get(0).getRealName());
                    break;
                case 3://客户状态
                    compStateView.setValue(data.getStringExtra("value"));
                    // If the picker returns no "id", the previous statusId is kept; rank is
                    // handled the same way below.
                    statusId = data.getIntExtra("id", statusId);
                    break;
                case 2://客户级别
                    compRankView.setValue(data.getStringExtra("value"));
                    rankId = data.getIntExtra("id", rankId);
                    break;
                case 4:
                    // "result_data" is a 0-based index into customerTypeNames. For example, index
                    // 2 shows the third name and sets customerType to 3.
                    int type = data.getIntExtra("result_data", -1);
                    if (type != -1) {
                        compTypeView.setValue(customerTypeNames.get(type));
                        bottomMenu.setLeftName(customerTypeNames.get(type));
                        // Dictionaries are reloaded only when the type really changes, and the
                        // reload clears any chosen status and rank.
                        if (customerType != type + 1) {
                            customerType = type + 1;
                            loadDictionaries();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each selection field starts its picker with a request code that onActivityResult matches:
     * state 3, rank 2, head 1, type 4.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.comp_state:
                intent.putExtra(SDDictionaryActivity.EXTRA_TITLE, getString(R.string.customer_state));
                intent.putExtra(SDDictionaryActivity.EXTRA_VALUE, compStateView.getContent().toString());
                // The current id and the whole dictionary list go to SDDictionaryActivity, so it
                // can mark the current choice.
                bundle.putInt("id", statusId);
                bundle.putSerializable("dictionary", (Serializable) statusDictionaries);
                intent.putExtras(bundle);
                intent.setClass(this, SDDictionaryActivity.class);
                startActivityForResult(intent, 3);
                break;
            case R.id.comp_rank:
                intent.putExtra(SDDictionaryActivity.EXTRA_TITLE, getString(R.string.customer_rank));
                intent.putExtra(SDDictionaryActivity.EXTRA_VALUE, compRankView.getContent().toString());
                bundle.putInt("id", rankId);
                bundle.putSerializable("dictionary", (Serializable) rankDictionaries);
                intent.putExtras(bundle);
                intent.setClass(this, SDDictionaryActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.comp_header:
                intent.putExtra("selected_one", true);
                intent.setClass(this, SDSelectContactActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.comp_type:
                intent.setClass(this, SDCommSelectedActivity.class);
                intent.putExtra("title", "客户类型");
                // The current type text is passed under the "selected_date" key, together with the
                // full list of names.
                intent.putExtra("selected_date", compTypeView.getContent().toString());
                intent.putStringArrayListExtra("init_data", customerTypeNames);
                startActivityForResult(intent, 4);
                break;
        }
    }
}
