/*
 * Builds a six-entry title menu for ContractListActivity and shows it at the tapped view.
 * MenuItemSelectListener then acts on the chosen index.
 */
package com.minoto.marketing.ui.crm.contract;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

class MenuClickListener implements View.OnClickListener {
    MenuClickListener ( ContractListActivity activity ) {this.activity = activity;}
    final ContractListActivity activity;
    @Override
    public void onClick ( View v ) {
        List<MyMenuItem> items = new ArrayList<>();
        // The order of these adds fixes the indexes used later: 0 mine (我负责), 1 subordinates'
        // (下属负责), 2 awaiting my review, 3 copied to me, 4 add, 5 search.
        items.add( new MyMenuItem( "我负责" , R.drawable.topmenu_me_charge ) );
        items.add( new MyMenuItem( "下属负责" , R.drawable.topmenu_me_lower_charge ) );
        items.add( new MyMenuItem( "待我审阅" , R.drawable.topmenu_wait_approve ) );
        items.add( new MyMenuItem( "抄送给我" , R.drawable.topmenu_cc_give_me ) );
        items.add( new MyMenuItem( "添加" , R.drawable.topmenu_contract_add_icon ) );
        items.add( new MyMenuItem( "查找" , R.drawable.topmenu_search ) );
        MenuPopupWindow menu = new MenuPopupWindow( activity , items );
        menu.toggle( v );
        menu.setOnItemClickListener( new MenuItemSelectListener( this , items ) );
    }
}
