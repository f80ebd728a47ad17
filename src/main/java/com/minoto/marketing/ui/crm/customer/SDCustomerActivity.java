/*
 * Shows a menu of four customer groups and opens SDCustomerListActivity for the one tapped.
 * initViews binds the four rows and makes the activity their click listener. onClick turns the
 * tapped row's id into an integer "type" from 1 to 4, adds a fromWhereKey value of 2 and starts
 * the list.
 */
package com.minoto.marketing.ui.crm.customer;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;

/**
 * Entry screen with four customer circles; each row opens the customer list of its type (the
 * "type" extra).
 */
public class SDCustomerActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout channelCircleLayout;
    private LinearLayout customerCircleLayout;
    private LinearLayout publicRelCircleLayout;
    private LinearLayout supplierCustomerCircleLayout;

    @Override
    protected void initViews() {
        setTopTitle(getString(R.string.customer_circle));
        addLeftIconAction(R.drawable.folder_back);
        channelCircleLayout = (LinearLayout) findViewById(R.id.ll_channel_circle);
        customerCircleLayout = (LinearLayout) findViewById(R.id.ll_customer_circle);
        publicRelCircleLayout = (LinearLayout) findViewById(R.id.ll_public_rel_circle);
        supplierCustomerCircleLayout = (LinearLayout)findViewById(R.id.ll_supplier_customer_circle);

        // All four rows share this activity as listener, so onClick tells them apart only by view
        // id.
        channelCircleLayout.setOnClickListener(this);
        customerCircleLayout.setOnClickListener(this);
        publicRelCircleLayout.setOnClickListener(this);
        supplierCustomerCircleLayout.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_crm_customer_list;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();

        // There is no default case: a view id outside these four adds no "type" extra, but the
        // list activity is still started below.
        switch (v.getId()){
            case R.id.ll_channel_circle:
                intent.putExtra("type",1);
                break;
            case R.id.ll_customer_circle:
                intent.putExtra("type", 2);
                break;
            case R.id.ll_public_rel_circle:
                intent.putExtra("type",3);
                break;
            case R.id.ll_supplier_customer_circle:
                intent.putExtra("type",4);
                break;
        }

        // This is set after the switch, so every row sends the same value here.
        intent.putExtra(SDCustomerListActivity.fromWhereKey, 2);

        intent.setClass(this, SDCustomerListActivity.class);
        startActivity(intent);
    }
}
