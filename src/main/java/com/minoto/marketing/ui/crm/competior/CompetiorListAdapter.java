/*
 * Binds each competitor entity to one row of the given layout. The company name and
 * competitiveness name are set as text, and the selection area is always hidden. Exactly one of
 * the two follow markers is shown.
 */
package com.minoto.marketing.ui.crm.competior;

import android.content.Context;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.SDCompetiorEntity;

import java.util.List;

class CompetiorListAdapter extends LayoutListAdapter<SDCompetiorEntity> {
    final SDCrmCompetiorListActivity activity;

    CompetiorListAdapter(SDCrmCompetiorListActivity listActivity, Context context, List data, int layoutId){
        super(context, data, layoutId);

        this.activity = listActivity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDCompetiorEntity entity, int position){
        holder.setText(R.id.tvCompanyName, entity.getname());
        holder.setText(R.id.tvStatus, entity.getcompetitivenessname());
        holder.findView(R.id.layselect).setVisibility(View.GONE);
        // A focus value of 1 shows the followed marker, and any other value, 0 included, shows the
        // not-followed marker. Each branch sets both views, so the row ends with one visible
        // marker whatever state it had before.
        if(entity.getfocus() == 1){
            holder.findView(R.id.tv_attention).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_unattention).setVisibility(View.GONE);
        }else{
            holder.findView(R.id.tv_unattention).setVisibility(View.VISIBLE);
            holder.findView(R.id.tv_attention).setVisibility(View.GONE);
        }
    }
}
