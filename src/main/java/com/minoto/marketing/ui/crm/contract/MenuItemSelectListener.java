/*
 * Acts on a title-menu choice for one of two list screens; which one depends on the constructor
 * used. Built from a SDContractListActivity, any position sets listType to position + 1, shows
 * that item's text as the title and refreshes. Built from a MenuClickListener, positions 0 to 3 do
 * the same with ContractListActivity.type. Position 4 opens ContractActivity to add a contract,
 * and 5 starts a title search on the contract list endpoint.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.List;

class MenuItemSelectListener implements OnMenuItemClickListener {
    MenuItemSelectListener ( MenuClickListener parent , List items ) {
        this.parent = parent;
        this.items = items;
        // Each constructor sets exactly one of parent and listActivity. onItemClick3 tests
        // listActivity first and only then uses parent.
        this.listActivity = null;
    }
    /** SDContractListActivity 标题菜单：只有 我负责/下属负责 两项 */
    MenuItemSelectListener ( SDContractListActivity listActivity , List items ) {
        this.parent = null;
        this.items = items;
        this.listActivity = listActivity;
    }
    final MenuClickListener parent;
    final SDContractListActivity listActivity;
    final List items;
    @Override
    public void onItemClick3 ( View view , int position ) {
        if (listActivity != null) {
            listActivity.listType = position + 1;
            listActivity.titleView.setText( ( (MyMenuItem) items.get( position ) ).getValue() );
            listActivity.onRefresh();
            return;
        }
        // A position above 5 matches no case and does nothing.
        switch (position) {
            case 0://我负责
            case 1://下属负责
            case 2://待我审阅
            case 3: {
                // type is one-based, so position 0 gives 1 and position 3 gives 4.
                parent.activity.type = position + 1;
                parent.activity.titleView.setText( ( (MyMenuItem) items.get( position ) ).getValue() );
                parent.activity.onRefresh();
            }
            break;
            case 4: {
                Intent intent = new Intent();
                intent.setClass( parent.activity , ContractActivity.class );
                parent.activity.startActivity( intent );
            }
            break;
            case 5: {
                // The search reuses the list screen's adapter class and request params, a list
                // type token and "title" as its only search field.
                new SearchUtils().setUrl( UrlBuilder.create().append( "contract" ).append( "list" ).toString() ).setAdapter
                        ( parent.activity.adapter.getClass() )
                        .setListType( new ContractListTypeToken( this ).getType() ).setCondition( new String[]{"title"} ).setParams
                        ( parent.activity.params ).startSearchView( parent.activity );
            }
            break;
        }
    }
}
