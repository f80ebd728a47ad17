/*
 * Renders each entry of the contract's activity record list: author name, avatar, creation time
 * and text.
 */
package com.minoto.marketing.ui.crm.contract;

import android.content.Context;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDContractRecordEntity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.RequestHelper;

import java.util.List;

class ContractRecordAdapter extends LayoutListAdapter<SDContractRecordEntity> {
    ContractRecordAdapter ( SDContractDetails2Activity activity , Context context , List<SDContractRecordEntity> items , int layoutResId ) {
        super( context , items , layoutResId );
        this.activity = activity;
    }

    final SDContractDetails2Activity activity;
    @Override
    public void convert ( CommonViewHolder holder , SDContractRecordEntity item , int position ) {

        // Reads the stored annexWay preference, default 0, on every row. That value is passed with
        // the icon to RequestHelper.buildKey to form the avatar's image key. The cast assumes the
        // stored value is an Integer.
        int annexWay = (int) PreferenceUtil.get( activity , "annexWay" , 0 );

        holder.setText( R.id.tv_user_name , item.getRealName() );
        holder.loadImage( R.id.iv_header_img , RequestHelper.buildKey( annexWay , item.getIcon() ) );
        holder.setText( R.id.tv_createTime , item.getCreateTime() );
        holder.setText( R.id.tv_contract_details_record_item_content , item.getContent() );
    }
}
