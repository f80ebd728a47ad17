/*
 * Captures the generic type List<Purchase> so getType() can tell the search which element type to
 * parse.
 */
package com.minoto.marketing.ui.crm.purchase;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.Purchase;

import java.util.List;

class PurchaseListType extends TypeToken<List<Purchase>> {
    final PurchasePlanActivity activity;

    PurchaseListType(PurchasePlanActivity activity) {
        this.activity = activity;
    }
}
