/*
 * Shows one contact's detail screen on top of the shared CRM detail base class. initAdapter reads
 * the contact name, creator user id and linker id from the launching intent, then
 * openLocationPicker builds four option rows (type, chance, share, appendix) into the base's
 * bottom layout and fills the name and owner texts. fetchData hides the pull loader and rebuilds
 * the list with titleView2 as its header. Tapping the type row opens a TypeSelectPopup whose
 * choice returns through onTypeSelected, and onDetailClick opens SDCustomerContactsAddActivity
 * with the linker id.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.crm.SDCrmDetailTopBaseActivity;
import com.minoto.marketing.util.SDLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人详情总界面
 */
public class SDCustomerContactsDetailActivity extends SDCrmDetailTopBaseActivity implements OnClickListener,
        com.minoto.marketing.ui.crm.popup.TypeSelectListener {

    // 公用布局
    private View contentView;
    private LayoutListAdapter<String> contactAdapter;

    // 设置人脉类型
    private LinearLayout typeLayout;
    private TextView typeText;
    com.minoto.marketing.ui.crm.popup.TypeSelectPopup contactTypePopup;

    // 添加机会
    private LinearLayout chanceLayout;
    private TextView chanceText;

    // 良伴共享
    private LinearLayout shareLayout;
    private TextView shareText;

    // 添加附件
    private LinearLayout appendixLayout;
    private TextView appendixText;

    // 传递过来的联系人姓名
    private String userName2;

    private int userId3;

    private int linkerId;

    private String realName;

    /**
     * Inflates the contact detail layout and wires the option rows. It must run after the intent
     * extras are read, because loadUserName uses userName2 and userId3. The layout is inflated
     * with a null parent, so it joins the screen only through the addView call at the end.
     */
    private void openLocationPicker() {

        contentView = LayoutInflater.from(this).inflate(R.layout.sd_customer_contacts_detail, null);

        // Adjusts widgets owned by the base class: it shows the header image and owner row, hides
        // the base's bottom bar, and routes detail icon taps to onClick here.
        headerImage.setVisibility(View.VISIBLE);
        belongToLayout.setVisibility(View.VISIBLE);
        detailIcon.setOnClickListener(this);
        detailBottomLayout.setVisibility(View.GONE);

        // 首先获取人脉类型、添加机会、良伴共享、添加附件的布局id，并设置相应事件
        typeLayout = (LinearLayout) contentView.findViewById(R.id.layType);
        typeLayout.setOnClickListener(this);

        chanceLayout = (LinearLayout) contentView.findViewById(R.id.layChance);
        chanceLayout.setOnClickListener(this);

        shareLayout = (LinearLayout) contentView.findViewById(R.id.layShare);
        shareLayout.setOnClickListener(this);

        appendixLayout = (LinearLayout) contentView.findViewById(R.id.layAppendix);
        appendixLayout.setOnClickListener(this);

        // 分别获取各选项的标题控件并设置文字
        typeText = (TextView) contentView.findViewById(R.id.inType).findViewById(R.id.tvName);
        chanceText = (TextView) contentView.findViewById(R.id.inChance).findViewById(R.id.tvName);
        shareText = (TextView) contentView.findViewById(R.id.inShare).findViewById(R.id.tvName);
        appendixText = (TextView) contentView.findViewById(R.id.inAppendix).findViewById(R.id.tvName);
        typeText.setText(getString(R.string.customer_type));
        chanceText.setText(getString(R.string.customer_chance));
        shareText.setText(getString(R.string.contasts_share));
        appendixText.setText(getString(R.string.contasts_appendix));

        loadUserName();

        // 修改父布局权重，并添加选择器选择布局
        bottomLayout.setWeightSum(1);
        bottomLayout.addView(contentView);
    }

    /**
     * Builds a one-row list and adds titleView2 as a header before calling setAdapter, which older
     * Android versions require.
     */
    private void initListView() {
        List<String> list = new ArrayList<String>();
        list.add("aaaaa");
        contactAdapter = new ContactsDetailAdapter(this, this, list, R.layout.sd_crm_clue_item);
        listView.addHeaderView(titleView2);
        listView.setAdapter(contactAdapter);
    }

    // 加载创建人
    private void loadUserName() {
        // Looks up the creator in the local user store by userId3 converted to a string. When no
        // record is found, including when the extra was missing and the id is 0, the owner text is
        // empty.
        SDUserDao userDao = new SDUserDao(this);
        SDUserEntity userEntity = userDao.findUser(String.valueOf(userId3));
        if (userEntity != null) {
            realName = userEntity.getRealName();
        }else {
            realName = "";
        }
        detailName.setText(userName2);
        belongToView.setText(realName);
    }

    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }

    @Override
    public void onDetailClick() {
        Intent intent = new Intent();
        // The add screen receives the linker id under "linkerId"; the value is 0 when the
        // launching intent had none.
        intent.putExtra("linkerId", linkerId);
        intent.setClass(this, SDCustomerContactsAddActivity.class);
        startActivity(intent);
    }

    @Override
    public void onStatusClick() {

    }

    @Override
    public void onInterestClick() {

    }

    @Override
    public void onHeadClick() {

    }

    @Override
    public void onSendClick() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_crm_detail;
    }

    @Override
    public void onClick(View v) {
        // super runs first so clicks handled by the base class still work; this class adds only
        // the type row.
        super.onClick(v);
        switch (v.getId()) {
        case R.id.layType:
            // Shows the popup with gravity 0 at x 0, with y set to the header height plus the type
            // title height. For example, 120 + 40 places it at y 160, just below those views.
            contactTypePopup.showAtLocation(bottomLayout, 0, 0, titleView2.getHeight() + typeText.getHeight());
            break;
        }
    }

    @Override
    protected void initAdapter() {
        // Extras are read before openLocationPicker needs them. The popup is created afterwards
        // but still before any click can reach onClick.
        super.initAdapter();
        setTopTitle(getString(R.string.contasts_details));
        addLeftIconAction(R.drawable.folder_back);
        addRightIconButton(R.drawable.add, new ContactsDetailClickListener(this));

        Intent intent = getIntent();
        userName2 = intent.getStringExtra("userName");
        // "userID" defaults to 0, and loadUserName turns that into an empty owner name.
        userId3 = intent.getIntExtra("userID", 0);

        linkerId = intent.getIntExtra("linkerId", 0);

        openLocationPicker();

        // 联系人职务分类选项
        contactTypePopup = new com.minoto.marketing.ui.crm.popup.TypeSelectPopup(this, this);

    }

    @Override
    protected void fetchData() {
        pullLoader.hideAll();
        // Removes the header before initListView adds it again, so repeated fetches do not stack
        // duplicate header views.
        listView.removeHeaderView(titleView2);
        initListView();
    }

    @Override
    public void onTypeSelected(int type) {
        // Only logs the chosen type; no type-specific action follows.
        SDLogUtil.log("type:" + type);
        switch (type) {

        }

    }

}
