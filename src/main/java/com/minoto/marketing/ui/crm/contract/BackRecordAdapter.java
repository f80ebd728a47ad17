/*
 * Renders each received payment row on the contract details screen. A row shows the real payment
 * date, the amount, the instalment, the payment method, and an invoice label coloured by the
 * invoice flag.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Context;
import android.graphics.Color;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDBackRecord;

import java.util.List;

class BackRecordAdapter extends LayoutListAdapter<SDBackRecord> {
    BackRecordAdapter ( SDContractDetails2Activity activity , Context context , List<SDBackRecord> items , int layoutResId ) {
        super( context , items , layoutResId );
        this.activity = activity;
    }

    final SDContractDetails2Activity activity;
    @Override
    public void convert ( CommonViewHolder holder , SDBackRecord item , int position ) {

        // The real payment time is cut at the first space, so only its date part is shown.
        holder.setText( R.id.back_planTime , item.getRealTime().split( " " )[0] );
        holder.setText( R.id.back_money , item.getMoney() );
        holder.setText( R.id.back_qc , "(" + item.getQici() + "期)" );
        holder.setText( R.id.back_payway , item.getPaywayName() );

        // An invoice value of 0 shows the red "no invoice" string. Any other value, negatives
        // included, shows the green "invoice" string. Each branch sets both the text and the
        // colour, so a row never keeps a colour from an earlier binding.
        if (item.getInvoice() == 0) {
            holder.setText( R.id.isInvoice , activity.getString( R.string.noinvoice ) );
            holder.setTextColor( R.id.isInvoice , Color.RED );
        }
        else {
            holder.setText( R.id.isInvoice , activity.getString( R.string.invoice ) );
            holder.setTextColor( R.id.isInvoice , Color.GREEN );
        }
    }
}
