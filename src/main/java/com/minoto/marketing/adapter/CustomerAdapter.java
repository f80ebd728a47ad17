/*
 * Lists customer companies and opens a company detail screen on tap. Each row shows the company
 * name, its phone and the responsible user's name. A tap copies the tapped company's name, phone,
 * id, type and head id into the intent.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.ui.crm.customer.SDCustomerDetail2Activity;

import java.util.ArrayList;

public class CustomerAdapter extends LayoutListAdapter<SDCustomerCompanyEntity> implements AdapterView.OnItemClickListener {

    private Activity mActivity;

    public CustomerAdapter(Activity activity) {
        super(activity, new ArrayList<SDCustomerCompanyEntity>(), R.layout.sd_crm_customer_list_item2);
        mActivity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDCustomerCompanyEntity sdCustomerCompanyEntity, int position) {
        holder.setText(R.id.customer_name,sdCustomerCompanyEntity.getcompName());
        holder.setText(R.id.customer_tel,sdCustomerCompanyEntity.getTel());
        holder.setText(R.id.header_username,sdCustomerCompanyEntity.getuserName());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        SDCustomerCompanyEntity sdCustomerCompanyEntity = (SDCustomerCompanyEntity) adapterView.getItemAtPosition(position);
        // The company id is read into an int first, so it goes into the intent as an int extra
        // under "cusComId".
        int cusComId = sdCustomerCompanyEntity.getcusCompId();
        Intent intent = new Intent(mActivity, SDCustomerDetail2Activity.class);
        intent.putExtra("compName",sdCustomerCompanyEntity.getcompName());
        intent.putExtra("tel",sdCustomerCompanyEntity.getTel());
        intent.putExtra("cusComId",cusComId);
        intent.putExtra("type",sdCustomerCompanyEntity.gettype());
        // "headId" passes the entity's own head id, where the contact adapter sends a fixed 0.
        intent.putExtra("headId",sdCustomerCompanyEntity.getHeadId());
        mActivity.startActivity(intent);
    }
}
