/*
 * Competitor-contacts screen built on the load-more base class: it sets the title, a back icon and
 * an add button handled by OppContactClickListener, while fetchData does no work.
 */
package com.minoto.marketing.ui.crm;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;

/**
 * 竞争对手联系人列表页面
 * 
 */
public class SDOppContactActivity extends BaseLoadMoreDataActivity {

    @Override
    public int getListViewId() {
        return R.id.list_view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_list_view;
    }

    @Override
    protected void initAdapter() {
        setTopTitle("竞争联系人信息");
        addLeftIconAction(R.drawable.folder_back);
        addRightIconButton(R.drawable.add, new OppContactClickListener(this));
    }

    @Override
    protected void fetchData() {

    }
}
