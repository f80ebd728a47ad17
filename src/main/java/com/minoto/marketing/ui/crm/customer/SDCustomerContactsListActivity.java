/*
 * Lists either one customer company's contacts or the current user's own contacts, and can act as
 * a picker that hands the checked contacts back to the caller. initAdapter reads the company id,
 * origin code and short name, then decides which right-hand button to show. fetchData requests one
 * page from the company endpoint or from linker/list using the stored user id, and
 * ContactsListRequestCallback handles the response. markPreselected, showContacts and
 * returnSelectedContacts work on the shared lists allContacts, displayContacts, selectedContacts
 * and preselectedContacts.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.receiver.SDCustomerContacts;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SDCustomerContactsListActivity extends BaseLoadMoreDataActivity {
    String[] sortKeys = new String[1];
    String compShortName;
    private Context context;
    private String userId4 = "";
    int companyId5;
    int fromWhere;
    /**
     * allContacts is replaced on every fetch. displayContacts backs the adapter, selectedContacts
     * collects checked rows when returning, and preselectedContacts comes from the "datalist"
     * extra and can be null.
     */
    List<SDCustomerContactsEntity> allContacts = new ArrayList<SDCustomerContactsEntity>();
    List<SDCustomerContactsEntity> displayContacts = new ArrayList<SDCustomerContactsEntity>();
    List<SDCustomerContactsEntity> selectedContacts = new ArrayList<SDCustomerContactsEntity>();
    List<SDCustomerContactsEntity> preselectedContacts = new ArrayList<SDCustomerContactsEntity>();
    LayoutListAdapter<SDCustomerContactsEntity> contactAdapter;

    /**
     * Intent extra keys used to read the company id, origin code and preselected list.
     */
    public static String dataListKey = "datalist";
    public static String companyIdKey = "cusComId";
    public static String fromWhereKey = "fromwhere";

    int pageIndex2 = 0;

    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_xlist_hastitle;
    }

    @Override
    protected void initAdapter() {
        Intent intent = this.getIntent();
        companyId5 = intent.getIntExtra(companyIdKey, 0);
        // fromwhere defaults to 1. A company id of 0 means no company, which switches to the
        // current user's own list.
        fromWhere = intent.getIntExtra(fromWhereKey, 1);
        // The key is read exactly as spelled here, so the caller must use the same spelling.
        compShortName = intent.getStringExtra("compShrotName");

        setTopTitle(getString(R.string.customer_contacts));
        addLeftIconAction(R.drawable.folder_back);

        context = this;
        // With a company id of 5 and fromwhere 1, an add button appears; with fromwhere 2 or 3, no
        // button appears. With a company id of 0, fromwhere 1 shows an OK button and fromwhere 2
        // shows none.
        if (companyId5 != 0) {

            if (fromWhere != 3 && fromWhere != 2) {
                addRightIconButton(R.drawable.add, new AddContactClickListener(this));
            }

        } else {
            if (fromWhere != 2) {
                addRightTextButton(getString(R.string.ok),new RefreshClickListener(this));
            }
        }
    }

    /**
     * Binds displayContacts to a ContactsListAdapter and sets the item click listener. This must
     * happen before showContacts, which uses contactAdapter.
     */
    final void initAdapter4() {
        contactAdapter = new ContactsListAdapter(this, this, displayContacts,
                R.layout.sd_customer_contacts_item);
        listView.setAdapter(contactAdapter);
        listView.setOnItemClickListener(new ContactsItemClickListener(this));
    }

    @Override
    protected void fetchData() {
        // A new empty list is created on every fetch, so nothing from an earlier call remains in
        // allContacts.
        allContacts = new ArrayList<SDCustomerContactsEntity>();
        // Unchecked cast of the caller's list; it is null when the extra is absent, and
        // markPreselected allows for that.
        preselectedContacts = (List<SDCustomerContactsEntity>) getIntent()
                .getSerializableExtra(dataListKey);
        RequestParams params = new RequestParams();
        String url;
        if (companyId5 != 0) {
            url = UrlBuilder.create().append("cusCompany")
                    .append("cusLinkerList").toString();
            params.addBodyParameter("cusCompId", String.valueOf(companyId5));
            params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
        } else {
            // Reads the stored user id, defaulting to an empty string, and sends it as the userId
            // body parameter.
            userId4 = (String) PreferenceUtil.get(this, "user_id", "");
            url = UrlBuilder.create().append("linker").append("list")
                    .toString();
            params.addBodyParameter("userId", String.valueOf(userId4));
            params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
        }
        chatHelper2.sendRequest(url, params, false,
                new ContactsListRequestCallback(this, SDCustomerContacts.class));
    }

    /**
     * Walks displayContacts in order and appends every checked entry to selectedContacts. It then
     * returns the result under "SelectedData" with RESULT_OK and closes the screen.
     */
    final void returnSelectedContacts() {
        // 把选中的联系人整理后返回
        for (int i = 0; i < displayContacts.size(); i++) {
            if (displayContacts.get(i).getischeck()) {
                selectedContacts.add(displayContacts.get(i));
            }
        }
        SDLogUtil.log("选中条数：" + selectedContacts.size());
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The cast is valid because selectedContacts is an ArrayList, which is Serializable.
        bundle.putSerializable("SelectedData", (Serializable) selectedContacts);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 将已选中的联系人在列表中标记为选中
     */
    final void markPreselected() {
        // Runs only when both lists are non-null and non-empty. Each contact is compared with each
        // preselected entry by linkerId, so 50 contacts against 3 preselected entries make 150
        // comparisons. A match only sets the check mark; nothing is ever unchecked here.
        if (preselectedContacts != null && allContacts != null
                && preselectedContacts.size() > 0 && allContacts.size() > 0) {
            for (int i = 0; i < allContacts.size(); i++) {
                for (int j = 0; j < preselectedContacts.size(); j++) {
                    if (allContacts.get(i).getlinkerId() == preselectedContacts
                            .get(j).getlinkerId()) {
                        allContacts.get(i).setischeck(true);
                    }
                }
            }

        }
    }

    /**
     * 显示列表数据
     */
    int showContacts(List<SDCustomerContactsEntity> records) {
        // 将联系人数据加入联系人集合

        if (records == null || records.isEmpty()) {
            // A null or empty page returns 0 and leaves the adapter untouched.
            return 0;
        }

        // Appends the page to the adapter, refreshes the list and returns the number added; for
        // example, a page of 20 records returns 20.
        contactAdapter.addAll(records);
        contactAdapter.notifyDataSetChanged();
        return records.size();

    }
}
