/*
 * Recomputes the read-only total field as quantity times price each time the price text changes;
 * QuantityWatcher does the same when the quantity changes.
 */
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
        // With either field blank the total is cleared rather than computed, and a blank total
        // then blocks submission in onCancel.
        if (TextUtils.isEmpty(activity.quantityView.getContent())
                || editable.toString().equals("")) {
            activity.totalPriceView.setValue("");
            return;
        }

        // A whole quantity times a decimal price: quantity 4 and price 2.5 show "10.0".
        double number = Integer.parseInt(activity.quantityView.getContent());
        double price = Double.parseDouble(editable.toString());

        // Whole results keep a decimal part, e.g. 2 × 3 shows "6.0".
        double total = number * price;
        activity.totalPriceView.setValue(String.valueOf(total));
    }
}
