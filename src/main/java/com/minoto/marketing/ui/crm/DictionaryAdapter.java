package com.minoto.marketing.ui.crm;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;

import java.util.List;

/**
 * CRM基础数据
 */

class DictionaryAdapter extends LayoutListAdapter<SDDictionaryEntity> {

    final SDDictionaryActivity activity;

    DictionaryAdapter(SDDictionaryActivity sdDictionaryActivity, Context context, List dataList, int layoutId) {
        super(context, dataList, layoutId);
        this.activity = sdDictionaryActivity;
    }

    @Override
    public void convert(CommonViewHolder holder, SDDictionaryEntity entity, int position) {
        holder.setText(R.id.tvValue, entity.getdictName());
        if (activity.id != 0) {
            if (entity.getdictValue().equals(String.valueOf(activity.id))) {
                holder.setChecked2(R.id.rbtnSingleSelect, true);
            } else {
                holder.setChecked2(R.id.rbtnSingleSelect, false);
            }
        } else {
            if (holder.getPosition() == 0) {
                holder.setChecked2(R.id.rbtnSingleSelect, true);
            }
        }

    }
}
