/*
 * Shows a read-only list of customers passed in through the datalist extra, with pull-to-refresh
 * and load-more both turned off.
 */
package com.minoto.marketing.ui.crm.customer;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class SDSelectedCustomerListActivity extends BaseActivity {
    private XListView listView;
    private List<SDCustomerCompanyEntity> selectedList = new ArrayList<>();
    private LayoutListAdapter<SDCustomerCompanyEntity> adapter;

    @Override
    protected void initViews() {
        setTopTitle(getString(R.string.hasrelatedcustomer)+getString(R.string.crm_customer));
        addLeftIconAction(R.drawable.folder_back);
        listView  = (XListView)findViewById(R.id.lvXList);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        selectedList = new ArrayList<>();
        // The extra replaces the empty list made just above. When the extra is absent,
        // selectedList becomes null, no adapter is set and the list stays blank.
        selectedList = (List<SDCustomerCompanyEntity>) getIntent().getSerializableExtra("datalist");
        if(selectedList != null){
            adapter = new SelectedCustomerAdapter(this,this,selectedList,R.layout.sd_crm_customer_list_item);
            listView.setAdapter(adapter);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.sd_xlist_hastitle;
    }
}
