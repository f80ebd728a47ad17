/*
 * Opens an edit screen for a tapped row in the contract details list, based on the active tab. Tab
 * 0 does nothing. Tab 1 edits a planned payment, and any other tab edits a received payment
 * record. Both start with request code 5 and pass the contract id, the item id, the responsible
 * person's id and type 2.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDBackPlan;
import com.minoto.marketing.bean.dao.SDBackRecord;

class ItemClickListener implements AdapterView.OnItemClickListener {
    ItemClickListener ( SDContractDetails2Activity activity ) {this.activity = activity;}

    final  SDContractDetails2Activity activity;
    @Override
    public void onItemClick ( AdapterView<?> parent , View view , int position , long id ) {
        if (activity.currentTab == 0) {
            return;
        }
        if (activity.currentTab == 1) {
            Intent intent = new Intent();
            intent.setClass( activity , SDContractBackPlanAddActivity.class );
            // The contract id is forwarded from this screen's own intent, defaulting to 0 when it
            // is absent.
            intent.putExtra( "contractId" , activity.getIntent().getIntExtra( "contractId" , 0 ) );
            // List positions are offset by two from adapter indexes, so tapping position 2 opens
            // item 0. Positions 0 and 1 would give a negative index and throw.
            intent.putExtra( "id" , ( (SDBackPlan) activity.backPlanAdapter.getItems().get(position - 2 ) ).getId() );
            intent.putExtra( "headId" , activity.headId );
            intent.putExtra( "type" , 2 );
            activity.startActivityForResult( intent , 5 );
        }
        else {
            Intent intent = new Intent();
            intent.setClass( activity , SDContractBackRecordAddActivity.class );
            intent.putExtra( "contractId" , activity.getIntent().getIntExtra( "contractId" , 0 ) );
            intent.putExtra( "id" , ( (SDBackRecord) activity.backRecordAdapter.getItems().get(position - 2 ) ).getId() );
            intent.putExtra( "headId" , activity.headId );
            intent.putExtra( "type" , 2 );
            activity.startActivityForResult( intent , 5 );
        }
    }
}
