/*
 * Shows the company's competitor contacts in a list, with an add button in the title bar.
 * fetchData asks the competition contactlist endpoint for the contacts of the company id stored in
 * preferences and hands the reply to ContactListLoadCallback. setupAdapter binds contactList to
 * the list view and attaches the item click handler, so contactList is the list the rows display.
 */
package com.minoto.marketing.ui.crm.competior;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCrmCompetiorInfoEntity;
import com.minoto.marketing.bean.receiver.SDCrmCompetiorInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class SDCrmCompetiorContactListActivity extends BaseLoadMoreDataActivity {

    /**
     * The adapter is given contactList itself, so the rows reflect that list's contents. listView
     * must already exist when this runs.
     */
    final void setupAdapter() {
        contactAdapter = new ContactListAdapter(this, this, contactList, R.layout.sd_crm_competior_contact_item);
        listView.setAdapter(contactAdapter);
        listView.setOnItemClickListener(new ContactItemClickListener(this));

    }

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
        setTopTitle(getString(R.string.competition_info));
        addLeftIconAction(R.drawable.folder_back);
        addRightIconButton(R.drawable.add, new ContactAddOpenListener(
                this));
        // A divider two pixels high separates the rows.
        listView.setDividerHeight(2);
    }

    @Override
    protected void fetchData() {
        String reqUrl = UrlBuilder.create().append("competition").append("contactlist").toString();

        RequestParams params = new RequestParams();
        // Falls back to "-1" when no company id is stored.
        String companyId = (String) PreferenceUtil.get(this, "company_id", "-1");
        params.addBodyParameter("companyId", companyId);
        chatHelper2.send(reqUrl, params, false, new ContactListLoadCallback(this,
                SDCrmCompetiorInfo.class));
    }

    List<SDCrmCompetiorInfoEntity> allContacts = new ArrayList<SDCrmCompetiorInfoEntity>();
    List<SDCrmCompetiorInfoEntity> contactList = new ArrayList<SDCrmCompetiorInfoEntity>();
    LayoutListAdapter<SDCrmCompetiorInfoEntity> contactAdapter;

}
