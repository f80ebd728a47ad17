/*
 * Shows either colleagues or departments depending on the intent's "type" extra: 1 for a user list
 * with a department or default title, 2 for departments, and 3 for an untitled user list.
 * getLayoutId reads the extras and picks the layout, so contactType and contacts are set before
 * initViews uses them. Tapping a department opens this same activity with type 1 and that
 * department's users. Tapping a user in type 1 opens their personal info. The option dialog's
 * handler acts on the contact at selectedPosition.
 */
package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.UserListAdapter;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.msg.email.MailSendActivity;
import com.minoto.marketing.ui.person.PersonalInfoActivity;
import com.minoto.marketing.ui.person.SDPersonalAlterActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.Sidebar.Sidebar;
import com.minoto.marketing.view.dialog.OptionDialogListener;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SDContactList extends BaseActivity implements AdapterView.OnItemClickListener, OptionDialogListener {
    private ListView listView;
    private BaseAdapter adapter;
    /**
     * 1, 2 or 3 as described above. Any other value gives layout id 0 and leaves the adapter null.
     */
    private int contactType;
    private com.minoto.marketing.view.dialog.OptionDialog actionDialog;
    /**
     * Holds SDUserEntity or SDDepartmentEntity items depending on the type, and is never null
     * after readIntentExtras.
     */
    private List contacts;
    /**
     * Written by onItemClick and read by onOptionClick to find the chosen user.
     */
    private int selectedPosition;
    private SwipeRefreshLayout swipeRefresh;
    private Sidebar sidebar;
    private LinearLayout deptSelectLayout;
    private String departmentName;

    /**
     * 读取跳转传递的参数
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        // A missing "type" defaults to 0, and a missing list becomes an empty one.
        contactType = intent.getIntExtra("type", 0);
        contacts = (List) intent.getSerializableExtra("list");
        if (contacts == null) {
            contacts = new ArrayList();
        }
    }

    @Override
    public void onOptionClick(View mButton, View mItemView, int position, long id) {
        SDUserEntity userEntity = (SDUserEntity) contacts.get(selectedPosition);
        String phone = userEntity.getTelephone();
        Intent intent = new Intent();
        String hxName = userEntity.getHxAccount();

        // Option positions follow the options array built in initViews: 0 chat, 1 dial, 2 SMS, 3
        // email.
        switch (position) {
            case 0:
                ChatActivity.start(this, hxName);
                break;
            case 1:
                // The literal text "null" counts as no phone number, as do null and an empty
                // string.
                if (phone == null || phone.equals("null") || phone.equals("")) {
                    ToastUtil.showShort("该同事未录入电话");
                    return;
                }
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 2:
                if (phone == null || phone.equals("null") || phone.equals("")) {
                    ToastUtil.showShort("该同事未录入电话");
                    return;
                }
                intent.setAction(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("smsto:" + phone));
                break;
            case 3:
                // The mail composer opens with the contact's email as recipients whenever the
                // stored "e_m" lookup returns non-null.
                if (PreferenceUtil.get(this, "e_m", "") != null) {
                    intent.setClass(this, MailSendActivity.class);
                    intent.putExtra("recipients", userEntity.getEmail());
                } else {
                    ToastUtil.showShort("您还没有设置邮箱呢");
                    return;
                }
                break;
        }
        // The chat case and any unmatched position leave the intent without a component or action,
        // so nothing more is started.
        if (intent.getComponent() != null || intent.getAction() != null) {
            startActivity(intent);
        }
    }

    @Override
    public void clickCancelListener(View mItemView) {
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.list);
        departmentName = getIntent().getStringExtra("dpName");
        addLeftIconAction(R.drawable.folder_back);
        // Type 1 uses the department name as the title when it is non-empty and the address list
        // title otherwise. Pull-to-refresh is disabled.
        if (contactType == 1) {
            swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
            swipeRefresh.setEnabled(false); //不能加载
            if (departmentName != null && !departmentName.equals("")) {
                setTopTitle(departmentName);
            } else {
                setTopTitle(getString(R.string.address_list));
            }
            adapter = new UserListAdapter(this, contacts, true, true);
            ((UserListAdapter) adapter).setEditable(true);
            deptSelectLayout = (LinearLayout) findViewById(R.id.ll_dep_select);
            deptSelectLayout.setVisibility(View.GONE);
            sidebar = (Sidebar) findViewById(R.id.sidebar);
            // Links the sidebar to the list so that it can move the list.
            sidebar.setListView(listView);
        } else if (contactType == 2) {
            setTopTitle(getString(R.string.department));
            adapter = new SDContactDepartmentAdapter(this, this, contacts, R.layout.sd_contact_item);
        } else if (contactType == 3) {
            swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
            swipeRefresh.setEnabled(false);
            addLeftIconAction(R.drawable.folder_back);
            // Sets up the same views as type 1, but with no title and false as the last
            // UserListAdapter argument.
            adapter = new UserListAdapter(this, contacts, true, false);
            ((UserListAdapter) adapter).setEditable(true);
            deptSelectLayout = (LinearLayout) findViewById(R.id.ll_dep_select);
            deptSelectLayout.setVisibility(View.GONE);
            sidebar = (Sidebar) findViewById(R.id.sidebar);
            sidebar.setListView(listView);
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        String[] options = new String[]{"发企信", "通话", "发短信", "发邮箱"};
        // The option order here must match the switch in onOptionClick.
        actionDialog = new com.minoto.marketing.view.dialog.OptionDialog(this, options, 1, this);
    }

    @Override
    protected int getLayoutId() {
        // The extras are read here because the layout depends on contactType, which initViews also
        // relies on later.
        readIntentExtras();
        if (contactType == 1 || contactType == 3) {
            return R.layout.sd_address_list;
        } else if (contactType == 2) {
            return R.layout.sd_contact_activity;
        }
        return 0;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored so that a later option choice acts on this row.
        this.selectedPosition = position;
        if (contactType == 1) {
            startActivity(new Intent(this, PersonalInfoActivity.class)
                    .putExtra(SDPersonalAlterActivity.EXTRA_USER_ID, ((SDUserEntity) contacts.get(selectedPosition)).getUserId()));
        } else {
            // Positions at or beyond the end of contacts are ignored. Any type other than 1 treats
            // the tapped item as a department.
            if (selectedPosition < contacts.size()) {
                SDDepartmentEntity dpEntity = (SDDepartmentEntity) contacts.get(position);
                // Loads the department's users through the base class's daoHelper and passes them
                // to a new instance of this activity as a type 1 list.
                List list = daoHelper.findUsersByDeptId(String.valueOf(dpEntity.getDepartmentId()));
                Intent intent = new Intent(this, SDContactList.class);
                intent.putExtra("type", 1);
                intent.putExtra("dpName", dpEntity.getDepartmentName());
                // The list is passed as a Serializable extra, which readIntentExtras casts back to
                // a List.
                intent.putExtra("list", (Serializable) list);
                startActivity(intent);
            }
        }
    }
}
