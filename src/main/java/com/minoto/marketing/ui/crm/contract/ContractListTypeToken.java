/*
 * Gson type token that captures List<ContractBean> so a JSON array can be read as contract beans;
 * it also holds a MenuItemSelectListener reference.
 */
package com.minoto.marketing.ui.crm.contract;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.ContractBean;

import java.util.List;

class ContractListTypeToken extends TypeToken<List<ContractBean>> {

    final MenuItemSelectListener activity;

    ContractListTypeToken(MenuItemSelectListener activity) {
        this.activity = activity;
    }
}
