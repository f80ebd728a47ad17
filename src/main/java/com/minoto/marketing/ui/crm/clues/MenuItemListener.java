/*
 * Acts on a top menu choice by its position in the list that MenuClickListener built. The first
 * four positions set the clue list's listType and title, then refresh. Position 4 opens a blank
 * clue form, and position 5 starts a name search over clue/list.
 */
package com.minoto.marketing.ui.crm.clues;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.List;

class MenuItemListener implements OnMenuItemClickListener {

    final MenuClickListener menuListener;
    final List items;

    MenuItemListener(MenuClickListener menuListener, List items) {
        this.menuListener = menuListener;
        this.items = items;
    }

    @Override
    public void onItemClick3(View view, int position) {
        switch (position) {
            case 0:
            case 1:
                // Positions 0 and 1 map to listType 1 and 2.
                this.menuListener.activity.listType = position + 1;
                this.menuListener.activity.titleView.setText(((MyMenuItem) this.items.get(position)).getValue());
                this.menuListener.activity.onRefresh();
                break;
            case 2:
            case 3:
                // Positions 2 and 3 map to listType 5 and 6, so position 3 gives 3 + 3 = 6.
                this.menuListener.activity.listType = position + 3;
                this.menuListener.activity.titleView.setText(((MyMenuItem) this.items.get(position)).getValue());
                this.menuListener.activity.onRefresh();
                break;
            case 4:
                // Started without a request code, so returning from the form does not reach the
                // list's onActivityResult fetch.
                Intent i = new Intent(this.menuListener.activity,  ClueActivity.class);
                this.menuListener.activity.startActivity(i);
                break;
            // Search reuses the params from the list's latest fetch, matches on the name field and
            // parses results with ClueBeanListTypeToken.
            case 5:
                (new SearchUtils()).setUrl(UrlBuilder.create().append("clue").append("list").toString()).setAdapter(this.menuListener.activity.adapter.getClass())
                        .setUserParams("userId").setListType((new ClueBeanListTypeToken(this)).getType())
                        .setCondition(new String[]{"name"}).setParams(this.menuListener.activity.requestParams).startSearchView(this.menuListener.activity);
        }

    }
}
