/*
 * Handles taps on the list's top-right menu by index into the six items built by
 * MoreMenuClickListener. Positions 0 to 3 change the list filter, show that item's label as the
 * title and refresh. Position 4 opens the add-chance form, and position 5 starts a search against
 * the same list endpoint.
 */
package com.minoto.marketing.ui.crm.chance;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.List;

class MenuItemClickListener implements OnMenuItemClickListener {
    final MoreMenuClickListener parent;
    final List items;

    MenuItemClickListener(MoreMenuClickListener parent, List items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void onItemClick3(View view, int position) {
        switch(position) {
            case 0:
            case 1:
            case 2:
            case 3:
                // the first four entries select the list type
                this.parent.activity.listType = position + 1;
                this.parent.activity.titleView.setText(((MyMenuItem)this.items.get(position)).getValue());
                this.parent.activity.onRefresh();
                break;
            case 4:
                // Started without a result, so returning from the form does not trigger
                // ChanceListActivity's reload.
                Intent intent = new Intent(this.parent.activity, ChanceActivity.class);
                this.parent.activity.startActivity(intent);
                break;
            case 5:
                (new SearchUtils()).setUrl(UrlBuilder.create().append("chance").append("list1").toString()).setAdapter(this.parent.activity.adapter.getClass()).setUserParams("userId").setListType((new ChanceBeanListType(this)).getType()).setCondition(new String[]{"name"}).setParams(this.parent.activity.requestParams).startSearchView(this.parent.activity);
                break;
            default:
                break;
        }

    }
}
