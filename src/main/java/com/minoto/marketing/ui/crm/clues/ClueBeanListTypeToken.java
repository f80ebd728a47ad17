/*
 * Captures List<ClueBean> as a Gson type for the clue search. The owner reference is only stored.
 */
package com.minoto.marketing.ui.crm.clues;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.ClueBean;

import java.util.List;

class ClueBeanListTypeToken extends TypeToken<List<ClueBean>> {
    final MenuItemListener owner;

    ClueBeanListTypeToken(MenuItemListener owner) {
        this.owner = owner;
    }
}
