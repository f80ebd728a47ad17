/*
 * Presents a form activity for creating a sales clue or, when a positive "clueId" extra is given,
 * fetching one for editing, and posts the form to the clue saveOrEdit endpoint. initViews wires
 * the screen in a fixed order: labels and the default agent from the local user database, row
 * click handlers, value views, dictionary clue sources, the province array and the three status
 * strings. Each row click opens an editor or picker with its own request code, and
 * onActivityResult writes the returned value back into the matching TextView or index field. save
 * reads those views back, validates them, rebuilds the shared params list and hands it to post,
 * whose callback receives the server reply.
 */
package com.minoto.marketing.ui.crm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDClueEntity;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDClueDetilsInfo;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.SDCommSelectedActivity;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ProgressDialogUtil;
import com.minoto.marketing.view.dialog.OptionDialog;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Acts as both the row click handler and the sex popup callback, so the same instance is passed as
 * the listener to every row and to SexPickerPopup.
 */
public class SDCrmCuleAddActivity extends SDCrmFindViewBaseActivity implements View.OnClickListener, SexPickerListener {
    /**
     * Parent view that the sex popup is anchored to in onClick; it is bound in bindViews.
     */
    RelativeLayout containerLayout;
    private LinearLayout nameLayout;
    private LinearLayout companyLayout;
    private LinearLayout sexLayout;
    private LinearLayout postLayout;
    private LinearLayout clueAgentLayout;
    private LinearLayout clueSourceLayout;
    private LinearLayout phoneLayout;
    private LinearLayout mobilePhoneLayout;
    private LinearLayout emailLayout;
    private LinearLayout provinceLayout;
    private LinearLayout microblogLayout;
    private LinearLayout micromsgLayout;
    private LinearLayout addressLayout;
    private LinearLayout zipCodeLayout;
    private LinearLayout qqLayout;
    private LinearLayout descriptionLayout;
    LinearLayout clueStatusChangeLayout;

    TextView nameValue;
    TextView companyValue;
    TextView sexValue;
    TextView postValue;
    TextView clueAgentValue;
    TextView clueSourceValue;
    TextView phoneValue;
    TextView mobilePhoneValue;
    TextView emailValue;
    TextView provinceValue;
    TextView microblogValue;
    TextView micromsgValue;
    TextView addressValue;
    TextView zipCodeValue;
    TextView qqValue;
    TextView descriptionValue;
    TextView statusValue;

    private String name;
    private String companyName;
    private String sex;
    private String position;
    private String clueAgent;
    private String clueSource;
    private String tel;
    private String phone;
    private String email;
    private String province;
    private String weibo;
    private String weixin;
    private String address;
    private String postcode;
    private String qq;
    private String remark;

    /**
     * The position of each entry in this list is the value held in statusIndex, so the order of
     * the adds in initStatusList fixes which status each number means.
     */
    ArrayList<String> statusList = new ArrayList<>();
    private SexPickerPopup sexPopupWindow;

    String url;
    String type;
    /**
     * Stays 0 until initLabels finds the current user locally or the contact picker returns a
     * choice; save refuses to submit while it is 0 or less.
     */
    long agentUserId; // 接入人编号
    String userId; // 当前用户编号
    private String companyId; // 集团公司编号
    /**
     * Sent as the sex parameter; it starts at 0, and save sets it to 1 when the displayed sex
     * equals the crm_clue_male string.
     */
    int sexCode;
    /**
     * Set from the first dictionary row at start-up and replaced by the "id" extra from the
     * dictionary picker; save sends it as clueFrom.
     */
    int clueFrom; // 线索来源
    private SDUserEntity agentUser;
    /**
     * Zero-based index into statusList, starting at 0; it is written from the picker's
     * "result_data", preselects the status picker and is the source of the status parameter.
     */
    int statusIndex;
    /**
     * The initial empty list is replaced by loadClueSources, and the whole list is handed to the
     * dictionary picker as a Serializable extra.
     */
    public List<SDDictionaryEntity> clueSources = new ArrayList<>(); // 线索来源（字典）
    /**
     * Filled once from R.array.provinces; the province picker returns a position in this list
     * rather than text.
     */
    private ArrayList<String> provinces = new ArrayList<>();
    String maleText;
    /**
     * Read in save, where the clueId pair is added only when this is non-null and type is
     * "operation".
     */
    SDClueEntity clue;
    OptionDialog approveDialog;
    ProgressDialog loadingDialog;

    // 数据库
    DictionaryDao dictionaryDao;
    SDUserDao userDao;
    /**
     * Kept as a field and cleared at the start of each submission, so pressing save again rebuilds
     * the list instead of appending a second copy of every pair.
     */
    List<NameValuePair> params = new ArrayList<>(); // 提交数据参数

    /**
     * Order matters here: bindViews must run before the default clue source is shown, because that
     * step writes to clueSourceValue, and loadClueSources must run before clueSources is read.
     */
    @Override
    protected void initViews() {
        super.initViews();
        sexPopupWindow = new SexPickerPopup(this, this);
        // 设置popup窗口标题
        sexPopupWindow.setTitle("设置性别");

        dictionaryDao = new DictionaryDao(this);
        userDao = new SDUserDao(this);
        // The "type" extra must be present, because equals is called on it directly here and again
        // in save; the value "operation" selects the edit wording for the save button.
        type = getIntent().getStringExtra("type");
        // User and company ids come from preferences with an empty-string default, and save
        // rejects the form while either one is empty.
        userId = PreferenceUtil.get(this, "user_id", "").toString();
        companyId = PreferenceUtil.get(this, "company_id", "").toString();
        // 修改,添加线索标题
        String titleName = type.equals("operation") ? getString(R.string.crm_clueoperation) : getString(R.string.crm_createclue);
        setTopTitle(getString(R.string.crm_clueadd));
        addLeftIconAction(R.drawable.folder_back);
        // The right-hand button shows the title chosen from type and triggers save through
        // SaveClickListener; the top title is the same string in both modes.
        addRightTextButton(titleName, new SaveClickListener(this));
        // initLabels sets row text by passing container ids to setTextOf, so it does not depend on
        // the TextView fields that bindViews assigns later.
        initLabels();
        bindClickListeners();
        bindViews();
        loadClueSources();
        initProvinces();
        initStatusList();
        // 设置线索来源默认第一项
        if (clueSources.size() > 0) {
            // Defaults to the first dictionary row: a row whose value is "3" sets clueFrom to 3.
            // parseInt throws if that value is not a whole number, and with no rows clueFrom stays
            // 0 and the source text is left unchanged.
            clueFrom = Integer.parseInt(clueSources.get(0).getdictValue());
            clueSourceValue.setText(clueSources.get(0).getdictName());
        }
        // Runs last, after every view is bound and the defaults are in place; it sends a request
        // only when a positive clueId extra is present.
        loadClue();
    }

    /**
     * 设置列表的文本
     */
    private void initLabels() {
        // 转接人(暂时获取本地数据库)
        if (userId != null && !"".equals(userId)) {
            // The current user becomes the default agent; the lookup uses only the local user
            // database and runs only when a user id is stored.
            agentUser = userDao.findUser(userId);
        }
        // 线索名称
        setTextOf(R.id.inName, R.id.tvName, getString(R.string.crm_cluename) + getString(R.string.crm_cluecheckone));
        // 客户名称
        setTextOf(R.id.inCompany, R.id.tvName, getString(R.string.crm_cluecompany) + getString(R.string.crm_cluecheckone));
        // 性别
        setTextOf(R.id.inSex, R.id.tvName, getString(R.string.crm_cluesex));
        // 职务 crm_cluepost
        setTextOf(R.id.inPost, R.id.tvName, getString(R.string.crm_cluepost));
        // 接入人
        setTextOf(R.id.inClueAgent, R.id.tvName, getString(R.string.crm_clueagent) + getString(R.string.crm_cluerequired));
        // When the lookup finds nothing, agentUserId stays 0 and the agent row stays blank, so
        // save blocks until a contact is picked.
        if (agentUser != null) {
            agentUserId = agentUser.getUserId();
            setTextOf(R.id.inClueAgent, R.id.tvValue, agentUser.getRealName());
        }
        // 线索来源
        setTextOf(R.id.inClueSource, R.id.tvName, getString(R.string.crm_cluesource));
        // 手机
        setTextOf(R.id.inPhone, R.id.tvName, getString(R.string.crm_cluephone));
        // 电话
        setTextOf(R.id.inMobilePhone, R.id.tvName, getString(R.string.crm_cluemobilephone));
        // 邮箱
        setTextOf(R.id.inEmail, R.id.tvName, getString(R.string.crm_clueemail));
        // 省份
        setTextOf(R.id.inProvince, R.id.tvName, getString(R.string.crm_clueprovince));
        // 微博
        setTextOf(R.id.inMicroblog, R.id.tvName, getString(R.string.crm_cluemicroblog));
        // 微信
        setTextOf(R.id.inMicromsg, R.id.tvName, getString(R.string.crm_cluemicromsg));
        // 地址
        setTextOf(R.id.inAddress, R.id.tvName, getString(R.string.crm_clueaddress));
        // 邮编
        setTextOf(R.id.inZipCode, R.id.tvName, getString(R.string.crm_cluezipcode));
        // QQ
        setTextOf(R.id.inQQ, R.id.tvName, "QQ");
        // 备注
        setTextOf(R.id.inDescription, R.id.tvName, getString(R.string.crm_cluedescription));
        // 线索状态
        setTextOf(R.id.inStatus, R.id.tvName, getString(R.string.crm_clue_status));
    }

    /**
     * 绑定重要布局
     */
    private void bindViews() {
        // Each value TextView is located by passing its row container id together with tvValue,
        // because the same tvValue id repeats in every row.
        containerLayout = (RelativeLayout) findViewById(R.id.ll_container);
        // 线索名称
        nameValue = findTextView(R.id.inName, R.id.tvValue);
        // 客户名称
        companyValue = findTextView(R.id.inCompany, R.id.tvValue);
        // 性别
        sexValue = findTextView(R.id.inSex, R.id.tvValue);
        // 职务 crm_cluepost
        postValue = findTextView(R.id.inPost, R.id.tvValue);
        // 接入人
        clueAgentValue = findTextView(R.id.inClueAgent, R.id.tvValue);
        // 线索来源
        clueSourceValue = findTextView(R.id.inClueSource, R.id.tvValue);
        // 手机
        phoneValue = findTextView(R.id.inPhone, R.id.tvValue);
        // 电话
        mobilePhoneValue = findTextView(R.id.inMobilePhone, R.id.tvValue);
        // 邮箱
        emailValue = findTextView(R.id.inEmail, R.id.tvValue);
        // 省份
        provinceValue = findTextView(R.id.inProvince, R.id.tvValue);
        // 微博
        microblogValue = findTextView(R.id.inMicroblog, R.id.tvValue);
        // 微信
        micromsgValue = findTextView(R.id.inMicromsg, R.id.tvValue);
        // 地址
        addressValue = findTextView(R.id.inAddress, R.id.tvValue);
        // 邮编
        zipCodeValue = findTextView(R.id.inZipCode, R.id.tvValue);
        // QQ
        qqValue = findTextView(R.id.inQQ, R.id.tvValue);
        // 备注
        descriptionValue = findTextView(R.id.inDescription, R.id.tvValue);
        // 状态
        statusValue = findTextView(R.id.inStatus, R.id.tvValue);
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // Every row, including the status row, reports to onClick, which dispatches on the view
        // id, so these ids must match the case labels there.
        nameLayout = findLinearLayout(R.id.layName);
        nameLayout.setOnClickListener(this);

        companyLayout = findLinearLayout(R.id.layCompany);
        companyLayout.setOnClickListener(this);

        sexLayout = findLinearLayout(R.id.laySex);
        sexLayout.setOnClickListener(this);

        postLayout = findLinearLayout(R.id.layPost);
        postLayout.setOnClickListener(this);

        clueAgentLayout = findLinearLayout(R.id.layClueAgent);
        clueAgentLayout.setOnClickListener(this);

        clueSourceLayout = findLinearLayout(R.id.layClueSource);
        clueSourceLayout.setOnClickListener(this);

        phoneLayout = findLinearLayout(R.id.layPhone);
        phoneLayout.setOnClickListener(this);

        mobilePhoneLayout = findLinearLayout(R.id.layMobilePhone);
        mobilePhoneLayout.setOnClickListener(this);

        emailLayout = findLinearLayout(R.id.layEmail);
        emailLayout.setOnClickListener(this);

        provinceLayout = findLinearLayout(R.id.layProvince);
        provinceLayout.setOnClickListener(this);

        microblogLayout = findLinearLayout(R.id.layMicroblog);
        microblogLayout.setOnClickListener(this);

        micromsgLayout = findLinearLayout(R.id.layMicromsg);
        micromsgLayout.setOnClickListener(this);

        addressLayout = findLinearLayout(R.id.layAddress);
        addressLayout.setOnClickListener(this);

        zipCodeLayout = findLinearLayout(R.id.layZipCode);
        zipCodeLayout.setOnClickListener(this);

        qqLayout = findLinearLayout(R.id.layQQ);
        qqLayout.setOnClickListener(this);

        descriptionLayout = findLinearLayout(R.id.layDescription);
        descriptionLayout.setOnClickListener(this);

        clueStatusChangeLayout = findLinearLayout(R.id.ll_clue_status_change);
        clueStatusChangeLayout.setOnClickListener(this);
    }

    /**
     * Copies the resource array into the ArrayList field because the province picker receives it
     * through putStringArrayListExtra and returns a position in it.
     */
    private void initProvinces() {
        String[] provincesArray = getResources().getStringArray(R.array.provinces);
        for (String province : provincesArray) {
            provinces.add(province);
        }
    }

    /**
     * Must have run before the status row is tapped, since onClick's status case calls
     * statusList.get(statusIndex) and would throw on an empty list.
     */
    private void initStatusList() {
        statusList.add(getString(R.string.crm_clue_status_untreated));
        statusList.add(getString(R.string.crm_clue_status_already_contact));
        statusList.add(getString(R.string.crm_clue_status_close));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_crm_add_clue;
    }

    /**
     * Each request code here pairs with a startActivityForResult call in onClick; there is no code
     * 2 because sex is chosen through the popup instead of another activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every field unchanged, and returning here also avoids reading
        // extras from data when the picker did not finish with RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0: // 线索名称
                nameValue.setText(data.getStringExtra("value"));
                break;

            case 1: // 客户名称
                companyValue.setText(data.getStringExtra("value"));
                break;

            case 3: // 职务
                postValue.setText(data.getStringExtra("value"));
                break;

            case 4: { // 接入人
                // The contact picker is opened with "selected_one" set, so only the first entry of
                // the returned list is used.
                List<SDUserEntity> selectedData = (List<SDUserEntity>) data.getSerializableExtra("selected_data");
                if (selectedData != null && selectedData.size() > 0) {
                    agentUserId = selectedData.get(0).getUserId();
                    clueAgentValue.setText(selectedData.get(0).getRealName());
                } else {
                    // An empty or missing selection only blanks the displayed agent name.
                    clueAgentValue.setText("");
                }
                break;
            }

            case 5: { // 线索来源
                // A missing "id" extra gives 0, and that 0 is then what save sends as clueFrom.
                clueFrom = data.getIntExtra("id", 0);
                clueSourceValue.setText(data.getStringExtra("value"));
                break;
            }

            case 6: // 手机
                phoneValue.setText(data.getStringExtra("value"));
                break;

            case 7: // 电话
                mobilePhoneValue.setText(data.getStringExtra("value"));
                break;

            case 8: // 邮箱
                emailValue.setText(data.getStringExtra("value"));
                break;

            case 9: { // 省份
                // The picker returns a position, not text: 0 selects the first entry of
                // R.array.provinces. A position outside the list would throw here.
                int selectedIndex = data.getIntExtra("result_data", 0);
                provinceValue.setText(provinces.get(selectedIndex));
                break;
            }

            case 10: // 微博
                microblogValue.setText(data.getStringExtra("value"));
                break;

            case 11: // 微信
                micromsgValue.setText(data.getStringExtra("value"));
                break;

            case 12: // 地址
                addressValue.setText(data.getStringExtra("value"));
                break;

            case 13: // 邮编
                zipCodeValue.setText(data.getStringExtra("value"));
                break;

            case 14: // QQ
                qqValue.setText(data.getStringExtra("value"));
                break;

            case 15: // 备注
                descriptionValue.setText(data.getStringExtra("value"));
                break;

            case 16: // 状态
                // Keeps the index as well as the text because save builds the status parameter
                // from statusIndex.
                statusIndex = data.getIntExtra("result_data", 0);
                statusValue.setText(statusList.get(statusIndex));
                break;
        }

    }

    /**
     * Builds one Intent per tap. Most rows open SDCrmEditTextActivity with a title, the current
     * text under "values" and extras such as "mx_z", "n", "iscell", "isphone" or "isemail", and
     * the request code chosen here decides which view onActivityResult updates.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Only the clue-source case puts anything into this bundle.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.layName: // 线索名称
                intent.putExtra("title", getString(R.string.crm_cluename));
                intent.putExtra("values", nameValue.getText().toString());
                intent.putExtra("mx_z", 30);
                intent.setClass(SDCrmCuleAddActivity.this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 0);
                break;

            case R.id.layCompany: // 客户名称
                intent.putExtra("mx_z", 30);
                intent.putExtra("title", getString(R.string.crm_cluecompany));
                intent.putExtra("values", companyValue.getText().toString());
                intent.setClass(SDCrmCuleAddActivity.this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 1);
                break;

            case R.id.laySex: // 性别
                // Sex uses the in-screen popup instead of an activity. The popup is shown at the
                // bottom of containerLayout with a y offset of minus its height, and the choice
                // arrives in onConfirm.
                sexPopupWindow.showAtLocation(containerLayout, Gravity.BOTTOM, 0, -sexPopupWindow.getHeight());
                break;

            case R.id.layPost: // 职务
                intent.putExtra("title", getString(R.string.crm_cluepost));
                intent.putExtra("mx_z", 30);
                intent.putExtra("values", postValue.getText().toString());
                intent.setClass(SDCrmCuleAddActivity.this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 3);
                break;

            case R.id.layClueAgent: // 接入人
                intent.putExtra("title", getString(R.string.crm_clueagent));
                intent.putExtra("selected_one", true);
                intent.setClass(SDCrmCuleAddActivity.this, SDSelectContactActivity.class);
                startActivityForResult(intent, 4);
                break;

            case R.id.layClueSource: { // 线索来源
                // 跳转到字典数据展示页面
                intent.putExtra(SDDictionaryActivity.EXTRA_TITLE, getString(R.string.crm_cluesource));
                intent.putExtra(SDDictionaryActivity.EXTRA_VALUE, clueSourceValue.getText().toString());
                // The current clueFrom and the full dictionary list travel in the bundle, and
                // onActivityResult reads the reply under "id" and "value".
                bundle.putInt("id", clueFrom);
                bundle.putSerializable("dictionary", (Serializable) clueSources);
                intent.putExtras(bundle);
                intent.setClass(SDCrmCuleAddActivity.this, SDDictionaryActivity.class);
                startActivityForResult(intent, 5);
                break;
            }

            case R.id.layPhone: // 手机
                intent.putExtra("title", getString(R.string.crm_cluephone));
                intent.putExtra("n", 3);
                intent.putExtra("mx_z", 12);
                intent.putExtra("iscell", true);
                intent.putExtra("values", phoneValue.getText().toString());
                intent.setClass(SDCrmCuleAddActivity.this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 6);
                break;

            case R.id.layMobilePhone: // 电话
                intent.putExtra("title", getString(R.string.crm_cluemobilephone));
                intent.putExtra("n", 3);
                intent.putExtra("isphone", true);
                intent.putExtra("values", mobilePhoneValue.getText().toString());
                intent.setClass(SDCrmCuleAddActivity.this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 7);
                break;

            case R.id.layEmail: // 邮箱
                intent.putExtra("title", getString(R.string.crm_clueemail));
                intent.putExtra("isemail", true);
                intent.putExtra("values", emailValue.getText().toString());
                intent.setClass(SDCrmCuleAddActivity.this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 8);
                break;

            case R.id.layProvince: // 省份
                // Province uses a separate Intent aimed at SDCommSelectedActivity. The current
                // text is sent as "selected_date", and the choice comes back as an index under
                // "result_data".
                Intent provinceIntent = new Intent(SDCrmCuleAddActivity.this, SDCommSelectedActivity.class);
                provinceIntent.putExtra("title", getString(R.string.crm_clueprovince));
                provinceIntent.putStringArrayListExtra("init_data", provinces);
                provinceIntent.putExtra("selected_date", provinceValue.getText().toString().trim());
                startActivityForResult(provinceIntent, 9);
                break;

            case R.id.layMicroblog: // 微博
                intent.putExtra("title", getString(R.string.crm_cluemicroblog));
                intent.putExtra("mx_z", 50);
                intent.putExtra("values", microblogValue.getText().toString());
                intent.setClass(SDCrmCuleAddActivity.this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 10);
                break;

            case R.id.layMicromsg: // 微信
                intent.putExtra("title", getString(R.string.crm_cluemicromsg));
                intent.putExtra("mx_z", 50);
                intent.putExtra("values", micromsgValue.getText().toString());
                intent.setClass(SDCrmCuleAddActivity.this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 11);
                break;

            case R.id.layAddress: // 地址
                intent.putExtra("title", getString(R.string.crm_clueaddress));
                intent.putExtra("mx_z", 100);
                intent.putExtra("values", addressValue.getText().toString());
                intent.setClass(SDCrmCuleAddActivity.this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 12);
                break;

            case R.id.layZipCode: // 邮编
                intent.putExtra("title", getString(R.string.crm_cluezipcode));
                intent.putExtra("n", 3);
                intent.putExtra("mx_z", 6);
                intent.putExtra("values", zipCodeValue.getText().toString());
                intent.setClass(SDCrmCuleAddActivity.this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 13);
                break;

            case R.id.layQQ: // QQ
                intent.putExtra("title", "QQ");
                intent.putExtra("n", 3);
                intent.putExtra("mx_z", 20);
                intent.putExtra("values", qqValue.getText().toString());
                intent.setClass(SDCrmCuleAddActivity.this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 14);
                break;

            case R.id.layDescription: // 备注
                intent.putExtra("title", getString(R.string.crm_cluedescription));
                intent.putExtra("values", descriptionValue.getText().toString());
                intent.putExtra("mx_z", 500);
                intent.setClass(SDCrmCuleAddActivity.this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 15);
                break;

            case R.id.ll_clue_status_change: // 线索状态改变
                intent.putExtra("title", getString(R.string.crm_clue_status));
                // Reuses the same selection screen as the province row, but with statusList; the
                // preselected entry is looked up by statusIndex.
                intent.putStringArrayListExtra("init_data", statusList);
                intent.putExtra("selected_date", statusList.get(statusIndex));
                intent.setClass(SDCrmCuleAddActivity.this, SDCommSelectedActivity.class);
                startActivityForResult(intent, 16);
                break;
        }
    }

    /**
     * 读取输入框内容
     */
    private void readInputs() {
        // Only the remaining fields are read here, because save has already read name, company and
        // sex for its first check; trimming turns whitespace-only input into an empty string.
        position = postValue.getText().toString().trim();
        clueAgent = clueAgentValue.getText().toString().trim();
        clueSource = clueSourceValue.getText().toString().trim();
        tel = phoneValue.getText().toString().trim();
        phone = mobilePhoneValue.getText().toString().trim();
        email = emailValue.getText().toString().trim();
        province = provinceValue.getText().toString().trim();
        weibo = microblogValue.getText().toString().trim();
        weixin = micromsgValue.getText().toString().trim();
        address = addressValue.getText().toString().trim();
        postcode = zipCodeValue.getText().toString().trim();
        qq = qqValue.getText().toString().trim();
        remark = descriptionValue.getText().toString().trim();
    }

    /**
     * 网络post请求数据，用列表传参
     */
    private void post(String url, List<NameValuePair> params) {
        // Wraps the pair list into a single RequestParams body; the list passed in is the params
        // field that save has just rebuilt.
        RequestParams requestParams = new RequestParams();
        // addBodyParameter(params) loads the name-value pair list into the request
        // body.
        requestParams.addBodyParameter(params);
        // Sends the request through chatHelper and leaves handling of the server reply to
        // SaveClueCallback, which receives this activity.
        chatHelper.post(url, requestParams, true, new SaveClueCallback(this));
    }

    /**
     * 加载线索信息，用于编辑
     */
    private void loadClue() {
        // maleText is set whether or not a clue is fetched.
        maleText = getString(R.string.crm_clue_male);
        // A missing "clueId" extra gives 0, so only ids above zero send a request; otherwise the
        // defaults from initViews remain.
        int id = getIntent().getIntExtra("clueId", 0);
        if (id > 0) {
            // Shows a progress dialog before the request, then overwrites the url field with the
            // segments clue, show and the id; for id 42 the last segment is 42.
            loadingDialog = ProgressDialogUtil.show(this);
            url = UrlBuilder.create().append("clue").append("show").append(String.valueOf(id)).toString();
            // No body parameters are sent because the id travels in the path; ClueDetailCallback
            // is given SDClueDetilsInfo.class for the reply.
            chatHelper.post(url, null, true, new ClueDetailCallback(this, SDClueDetilsInfo.class));
        }
    }

    /**
     * Reads the rows stored locally under the dictionary code crm_clues_source.
     */
    private void loadClueSources() {
        // This replaces the empty list with the "crm_clues_source" dictionary rows, and it must
        // run before the default source is chosen in initViews.
        clueSources = dictionaryDao.findByCode("crm_clues_source");
    }

    /**
     * 保存数据
     */
    final void save() {
        // Name, company and sex are read first because the check below needs name and company
        // before the other fields are read.
        name = nameValue.getText().toString().trim();
        companyName = companyValue.getText().toString().trim();
        sex = sexValue.getText().toString().trim();
        // Shows one toast when both name and company are empty, or when the user id, company id or
        // agent id is missing. A company name alone passes, but agentUserId 0 fails.
        if ((TextUtils.isEmpty(name) && TextUtils.isEmpty(companyName)) || TextUtils.isEmpty(userId) || TextUtils.isEmpty(companyId) || agentUserId <= 0) {
            ToastUtil.showShort(getString(R.string.data_not_whole));
        } else {
            // readInputs fills the remaining fields only after this check passes.
            readInputs();
            // Length is counted after trimming: "1000001" (seven characters) is rejected and
            // "100000" (six) goes through.
            if (postcode.length() > 6) {
                ToastUtil.showShort(getString(R.string.crm_not_biggerthan_six));
            } else {
                // Compares the displayed text with the male string; only a match assigns sexCode
                // here.
                if (sex.equals(getString(R.string.crm_clue_male))) {
                    sexCode = 1;
                }
                url = UrlBuilder.create().append("clue").append("saveOrEdit").toString();
                // Clearing first keeps a second save from resending the pairs of the previous
                // attempt.
                params.clear();
                // The only difference in the request between the two modes is this clueId pair,
                // which is added only when type is "operation" and a clue object is held.
                if (null != clue && type.equals("operation")) {
                    params.add(new BasicNameValuePair("clueId", String.valueOf(clue.getClueId())));
                }
                params.add(new BasicNameValuePair("name", name));
                params.add(new BasicNameValuePair("cusName", companyName));
                params.add(new BasicNameValuePair("sex", String.valueOf(sexCode)));
                params.add(new BasicNameValuePair("position", position));
                params.add(new BasicNameValuePair("headId", String.valueOf(agentUserId)));
                params.add(new BasicNameValuePair("clueFrom", String.valueOf(clueFrom)));
                params.add(new BasicNameValuePair("tel", tel));
                params.add(new BasicNameValuePair("phone", phone));
                params.add(new BasicNameValuePair("email", email));
                params.add(new BasicNameValuePair("province", province));
                params.add(new BasicNameValuePair("weibo", weibo));
                params.add(new BasicNameValuePair("weixin", weixin));
                params.add(new BasicNameValuePair("address", address));
                params.add(new BasicNameValuePair("postcode", postcode));
                params.add(new BasicNameValuePair("qq", qq));
                params.add(new BasicNameValuePair("remark", remark));
                params.add(new BasicNameValuePair("userId", String.valueOf(userId)));
                params.add(new BasicNameValuePair("companyId", String.valueOf(companyId)));
                // statusIndex is zero-based but the status parameter is one-based: index 0 sends
                // "1" and index 2 sends "3".
                params.add(new BasicNameValuePair("status", String.valueOf(statusIndex + 1)));
                post(url, params);
            }
        }
    }

    /**
     * Called by SexPickerPopup with the chosen label. Only the text is stored here, and save later
     * maps it to sexCode.
     */
    @Override
    public void onConfirm(String value) {
        sexValue.setText(value);
    }

    /**
     * Cancelling the popup keeps the previous sex text.
     */
    @Override
    public void onCancel() {

    }
}
