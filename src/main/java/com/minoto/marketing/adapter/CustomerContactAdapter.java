/*
 * Lists customer contacts in one of two modes, set by the constructor. In browse mode (the
 * default) a row shows the contact's link name and company, and a tap opens the contact edit
 * screen with its ids. In single-select mode a row shows the contact's real name and company name
 * plus a checkbox. A tap there returns the whole contact to the calling activity and closes it.
 * The singleSelect flag is fixed at construction, so both convert and onItemClick always follow
 * the same mode.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.ui.crm.customer.SDCustomerContactsAddActivity;

import java.util.ArrayList;

public class CustomerContactAdapter extends LayoutListAdapter<SDCustomerContactsEntity> implements AdapterView.OnItemClickListener {

    private Activity mActivity;
    /**
     * When true, the hosting activity works as a picker: rows show a checkbox and a tap ends the
     * activity with a result.
     */
    private boolean singleSelect;

    public CustomerContactAdapter(Activity activity) {
        super(activity, new ArrayList<SDCustomerContactsEntity>(), R.layout.sd_customer_contacts_item2);
        mActivity = activity;
        this.singleSelect = false;
    }

    public CustomerContactAdapter(Activity activity, boolean singleSelect) {
        super(activity, new ArrayList<SDCustomerContactsEntity>(), R.layout.sd_customer_contacts_item2);
        mActivity = activity;
        this.singleSelect = singleSelect;
    }

    @Override
    public void convert(CommonViewHolder holder, SDCustomerContactsEntity sdCustomerContactsEntity, int position) {

        CheckBox rbtnSingleSelect = (CheckBox) holder.findView(R.id.rbtnSingleSelect);
        // The two modes read different name fields (real name and comName, or link name and
        // compName), so a contact can look different in picker and browse lists.
        if(singleSelect) {
            holder.setText(R.id.contacts_name,  sdCustomerContactsEntity.getrealName());
            holder.setText(R.id.contacts_comp,  sdCustomerContactsEntity.getComName());//用户公司名
            // Visibility is set in both branches because row views are reused, so a recycled row
            // must not keep the other mode's checkbox state.
            rbtnSingleSelect.setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.contacts_name,  sdCustomerContactsEntity.getLinkName());
            holder.setText(R.id.contacts_comp,  sdCustomerContactsEntity.getCompName());//用户公司名
            rbtnSingleSelect.setVisibility(View.GONE);
        }

        holder.setText(R.id.contacts_position, sdCustomerContactsEntity.getposition());
        holder.setText(R.id.contacts_phone, sdCustomerContactsEntity.getcel());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        SDCustomerContactsEntity sdCustomerContactsEntity = (SDCustomerContactsEntity) adapterView.getItemAtPosition(position);
        if(singleSelect==true){
            // 单选
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The entity goes in as a Serializable extra under "contact_detail", so the caller
            // must read it back under that key from the result intent.
            bundle.putSerializable("contact_detail", sdCustomerContactsEntity);
            intent.putExtras(bundle);
            // The result must be set before finish so the caller's onActivityResult receives
            // RESULT_OK with the contact.
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        } else {
            int linkId = sdCustomerContactsEntity.getLinkId();
            int cusCompId = sdCustomerContactsEntity.getCusCompId();
            Intent intent = new Intent();
            intent.putExtra("cusComId", cusCompId);
            intent.putExtra("linkerId", linkId);
            // A fixed head id of 0 is sent, so the add screen gets no head id from this list.
            intent.putExtra("headId", 0);
            intent.setClass(mActivity, SDCustomerContactsAddActivity.class);
            mActivity.startActivity(intent);
        }
    }
}
