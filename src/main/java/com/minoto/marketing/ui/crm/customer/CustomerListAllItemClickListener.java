/*
 * Handles taps on rows of the customer picker. Positions are shifted by the header count so that
 * they index activity.customers. With sourceType 3, a tap makes that row the only checked one and
 * returns it at once as "SelectedData". Otherwise the tap flips the row's check flag and the
 * screen stays open.
 */
package com.minoto.marketing.ui.crm.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;

import java.io.Serializable;

class CustomerListAllItemClickListener implements AdapterView.OnItemClickListener {
    final SDCustomerListAllActivity activity;

    CustomerListAllItemClickListener(SDCustomerListAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, with one header view a tap at list position 3 becomes index 2, and a tap on
        // the header becomes -1.
        position = position - activity.listView.getHeaderViewsCount();
        //如果是单选
        if (activity.sourceType==3) {
            // 点击的是列表头部
            if (position < 0) {
                return;
            }
            // All flags are cleared first, so exactly one row is checked afterwards.
            for (int i = 0; i < activity.customers.size(); i++) {
                ((SDCustomerCompanyEntity) activity.customers.get(i)).setischeck(false);
            }
            ((SDCustomerCompanyEntity) activity.customers.get(position)).setischeck(true);
            // collectChecked runs after the flags are updated, so it reads the new single
            // selection.
            activity.adapter.notifyDataSetChanged();

            //收集选中的数据
            activity.collectChecked();
            //返回选中的数据,直接返回
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("SelectedData", (Serializable) activity.selectedCustomers);
            intent.putExtras(bundle);

            // Unlike the confirm button, this path returns without checking that selectedCustomers
            // is non-empty.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            // A negative index means a header tap, which is ignored in multi-select mode.
            if (position >= 0) {
                if (((SDCustomerCompanyEntity) activity.customers.get(position)).getischeck()) {
                    ((SDCustomerCompanyEntity) activity.customers.get(position)).setischeck(false);
                } else {
                    ((SDCustomerCompanyEntity) activity.customers.get(position)).setischeck(true);
                }
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
