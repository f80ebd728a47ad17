/*
 * Binds one company row in the all-customers list: company name, telephone, user name, and a check
 * box that mirrors the entity's check flag. The single-select area is made visible only when the
 * activity's sourceType is 1 or 3.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;

import java.util.List;

class CustomerListAllAdapter extends LayoutListAdapter<SDCustomerCompanyEntity> {
    final SDCustomerListAllActivity activity;

    CustomerListAllAdapter(SDCustomerListAllActivity activity, Context context, List<SDCustomerCompanyEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.activity=activity;
    }

    @Override
    public void convert(CommonViewHolder vh, SDCustomerCompanyEntity item, int position) {


        vh.setText(R.id.customer_name,item.getcompName());
        vh.setText(R.id.customer_tel,item.getTel());
        vh.setText(R.id.header_username,item.getuserName());

        //标记选中情况
        CheckBox mCheckBox = (CheckBox) vh.findView(R.id.rbtnSingleSelect);

        // There is no else branch, so for any other sourceType this bind leaves laySingleSelect's
        // visibility as it already was.
        if (activity.sourceType==1||activity.sourceType==3){
            vh.findView(R.id.laySingleSelect).setVisibility(View.VISIBLE);
        }
        // The box is set from the item on every bind, so the check state lives in the entities and
        // survives scrolling.
        mCheckBox.setChecked(item.getischeck());

    }
}
