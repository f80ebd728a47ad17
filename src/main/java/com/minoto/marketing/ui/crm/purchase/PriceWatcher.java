package com.minoto.marketing.ui.crm.purchase;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PriceWatcher implements TextWatcher {
    final PurchasePlanCreateActivity activity;

    PriceWatcher(PurchasePlanCreateActivity purchasePlanCreateActivity) {
        activity = purchasePlanCreateActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Mirrors QuantityWatcher: an empty quantity or price clears the total.
        if (TextUtils.isEmpty(activity.quantityView.getContent())
                || editable.toString().equals("")) {
            activity.totalPriceView.setValue("");
            return;
        }

        // Integer parsing: quantity 4 and price 25 show "100.0"; decimal text throws.
        double number = Integer.parseInt(activity.quantityView.getContent());
        double price = Integer.parseInt(editable.toString());

        double total = number * price;
        activity.totalPriceView.setValue(String.valueOf(total));
    }
}
