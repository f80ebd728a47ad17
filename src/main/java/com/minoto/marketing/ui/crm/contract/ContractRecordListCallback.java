/*
 * Handles paged responses for the contract record list. Each page is passed through the activity's
 * fillSenderInfo and stored in activity.records. Each hook returns the page size as the count,
 * with a floor of 1.
 */
package com.minoto.marketing.ui.crm.contract;

import com.minoto.marketing.bean.receiver.SDContractRecordInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class ContractRecordListCallback extends LoadMoreHttpCallback {
    ContractRecordListCallback ( SDContractDetails2Activity activity , Class<?> type ) {
        super( activity , type );
        this.activity = activity;
    }

    final SDContractDetails2Activity activity;
    @Override
    protected int getTotalCount ( SDResponseInfo result ) {
        com.lidroid.xutils.util.LogUtils.e( "记录数据firstLoad" );
        SDContractRecordInfo info = (SDContractRecordInfo) result.getResult();
        activity.records = activity.fillSenderInfo( info.getData() );
        activity.highlightTab( activity.currentTab );
        // An empty page reports 1, not 0. So 0 items returns 1 and 12 items returns 12.
        return info.getData().size() == 0 ? 1 : info.getData().size();
    }

    @Override
    protected int getTotalCountForRefresh ( SDResponseInfo result ) {
        com.lidroid.xutils.util.LogUtils.e( "记录数据loadMore" );
        SDContractRecordInfo info = (SDContractRecordInfo) result.getResult();

        activity.records = activity.fillSenderInfo( info.getData() );
        activity.recordAdapter.addAll( activity.records );
        activity.recordAdapter.notifyDataSetChanged();

        return info.getData().size() == 0 ? 1 : info.getData().size();
    }

    @Override
    protected int getTotalCountForLoadMore ( SDResponseInfo result ) {
        com.lidroid.xutils.util.LogUtils.e( "记录数据refresh" );
        SDContractRecordInfo info = (SDContractRecordInfo) result.getResult();
        activity.records = activity.fillSenderInfo( info.getData() );
        activity.highlightTab( activity.currentTab );

        return info.getData().size() == 0 ? 1 : info.getData().size();
    }
}
