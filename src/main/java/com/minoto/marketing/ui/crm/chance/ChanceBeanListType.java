/*
 * A Gson TypeToken for List<ChanceBean>; MenuItemClickListener passes its getType() to the search
 * screen. The parent reference is only stored.
 */
package com.minoto.marketing.ui.crm.chance;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.ChanceBean;

import java.util.List;

class ChanceBeanListType extends TypeToken<List<ChanceBean>> {
    final MenuItemClickListener parent;

    ChanceBeanListType(MenuItemClickListener parent) {
        this.parent = parent;
    }
}
