package com.minoto.marketing.ui.crm;

import android.support.v4.app.FragmentTabHost;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class SDChangeActivity extends BaseActivity {

    private LayoutInflater inflater;
    FragmentTabHost tabHost = null;
    private Class tabClasses[];
    private String[] tabTitles;
    List<MyMenuItem> menuItems = new ArrayList<MyMenuItem>();
    MenuPopupWindow menuPopup;
    int listType = 1;

    private View createTabView(int position) {
        View view = inflater.inflate(R.layout.sd_crm_change_tab_item_view, null);
        ((TextView) view.findViewById(R.id.tv)).setText(tabTitles[position]);
        return view;
    }


    private void initMenu() {
        menuItems.add(new MyMenuItem(getString(R.string.crm_clue_me_follow)));
        menuItems.add(new MyMenuItem(getString(R.string.crm_clue_me_subordinate_create)));
        menuPopup = new MenuPopupWindow(this, menuItems,  Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        menuPopup.setOnItemClickListener(new ChanceMenuItemClickListener(this));
        titleView.setOnClickListener(new AddClickListener(this));
    }

    @Override
    protected void initViews() {
        setTopTitle(getString(R.string.crm_chance)); titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sd_crm_down, 0);
        addLeftIconAction(R.drawable.folder_back);
        addRightIconButton(R.drawable.add, new RightButtonListener(this));
        initMenu();
        inflater = getLayoutInflater();
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabTitles = new String[]{getString(R.string.crm_chance_home_default), getString(R.string.crm_chance_home_deal_time)};
        tabClasses = new Class[]{ChanceHomeFragment.class, DealTimeFragment.class};
        for (int i = 0; i < tabClasses.length; i++) {
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
            tabHost.addTab(tabSpec, tabClasses[i], null);
            tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.temp_crm_change_tab_bg_selector);
        }
        tabHost.setCurrentTab(0);
        tabHost.getTabWidget().getChildAt(0).setSelected(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_crm_change;
    }

}
