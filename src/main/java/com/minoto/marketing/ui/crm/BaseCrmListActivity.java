/*
 * Base for CRM list screens. initData runs the base setup, attaches BaseCrmListItemClickListener
 * to the list and registers a CrmListObserver with GlobalNotifier; onDestroy removes that
 * observer. Both helpers receive this activity. Subclasses supply onItemClick2, the item handler
 * declared for them, and the BaseItemAdapter.
 */
package com.minoto.marketing.ui.crm;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.adapter.BaseItemAdapter;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.GlobalNotifier;

import java.util.Observer;

/**
 * Crm列表基类
 */
public abstract class BaseCrmListActivity<T> extends BaseLoadMoreDataActivity {
    public BaseItemAdapter<T> adapter;
    private Observer dataObserver;
    int businessType;

    @Override
    protected void onDestroy() {
        if (dataObserver != null) {
            //取消观察者
            GlobalNotifier.getInstance().deleteObserver(dataObserver);
        }
        super.onDestroy();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        listView.setOnItemClickListener(new BaseCrmListItemClickListener(this));
        dataObserver = new CrmListObserver(this);

        //设置观察者
        GlobalNotifier.getInstance().addObserver(dataObserver);
    }

    public abstract void onItemClick2(AdapterView<?> parent, View view, int position, long id);
}
