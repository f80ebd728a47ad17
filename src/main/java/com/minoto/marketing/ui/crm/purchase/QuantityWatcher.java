/*
 * Keeps the total field equal to price times quantity as the quantity changes, and clears the
 * quantity when its whole text is "0".
 */
package com.minoto.marketing.ui.crm.purchase;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class QuantityWatcher implements TextWatcher {
    final PurchasePlanCreateActivity activity;

    QuantityWatcher(PurchasePlanCreateActivity purchasePlanCreateActivity) {
        activity = purchasePlanCreateActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only the whole text "0" is cleared, so "10" stays while a lone leading zero never
        // remains.
        if ("0".equals(charSequence.toString())) {
            activity.quantityView.setValue("");
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Either field blank clears the total instead of parsing an empty string.
        if (TextUtils.isEmpty(activity.priceView.getContent())
                || editable.toString().equals("")) {
            activity.totalPriceView.setValue("");
            return;
        }

        // The price may have decimals, the quantity is whole; e.g. price 12.5 and quantity 3 show
        // "37.5".
        double price = Double.parseDouble(activity.priceView.getContent());
        double number = Integer.parseInt(editable.toString());

        double total = price * number;
        activity.totalPriceView.setValue(String.valueOf(total));
    }
}
