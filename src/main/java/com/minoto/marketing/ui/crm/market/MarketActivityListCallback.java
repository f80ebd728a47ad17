/*
 * Fills the market activity list from paged responses. Each handler casts the result to
 * MarketActivityBeanListReceiver, puts its rows in the adapter and notifies the adapter. It then
 * returns the server total so the paging base class can judge whether more pages remain.
 */
package com.minoto.marketing.ui.crm.market;

import com.minoto.marketing.bean.dao.MarketActivityBeanListReceiver;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class MarketActivityListCallback extends LoadMoreHttpCallback
{
  final MarketActivityListActivity activity;

  MarketActivityListCallback(MarketActivityListActivity paramMarketActivityListActivity, Class paramClass)
  {
    super(paramMarketActivityListActivity, paramClass);
    this.activity = paramMarketActivityListActivity;
  }

  @Override
  protected int getTotalCount(SDResponseInfo paramSDResponseInfo)
  {
    MarketActivityBeanListReceiver localMarketActivityBeanListReceiver = (MarketActivityBeanListReceiver)paramSDResponseInfo.getResult();
    // The first load and a pull-down refresh both clear before adding, so their results replace
    // the rows shown.
    this.activity.adapter.clear();
    this.activity.adapter.addAll(localMarketActivityBeanListReceiver.getData());
    // notifyDataSetInvalidated tells attached views that the old data is gone, which matches a
    // full replacement of the rows.
    this.activity.adapter.notifyDataSetInvalidated();
    return localMarketActivityBeanListReceiver.getTotal();
  }

  @Override
  protected int getTotalCountForRefresh(SDResponseInfo paramSDResponseInfo)
  {
    MarketActivityBeanListReceiver localMarketActivityBeanListReceiver = (MarketActivityBeanListReceiver)paramSDResponseInfo.getResult();
    // 查看更多 adds without clearing, so new rows follow the existing ones.
    this.activity.adapter.addAll(localMarketActivityBeanListReceiver.getData());
    this.activity.adapter.notifyDataSetChanged();
    return localMarketActivityBeanListReceiver.getTotal();
  }

  @Override
  protected int getTotalCountForLoadMore(SDResponseInfo paramSDResponseInfo)
  {
    MarketActivityBeanListReceiver localMarketActivityBeanListReceiver = (MarketActivityBeanListReceiver)paramSDResponseInfo.getResult();
    // The load-more handler also clears first, so like the first load its rows replace what was
    // shown.
    this.activity.adapter.clear();
    this.activity.adapter.addAll(localMarketActivityBeanListReceiver.getData());
    this.activity.adapter.notifyDataSetInvalidated();
    return localMarketActivityBeanListReceiver.getTotal();
  }
}
