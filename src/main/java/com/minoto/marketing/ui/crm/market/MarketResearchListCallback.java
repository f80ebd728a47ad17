/*
 * Fills the market research list from paged responses. Each handler casts the result to
 * SDMarketResearch, attaches the local user for each row's userId, adds the rows to the adapter
 * and returns the server total to the paging base class.
 */
package com.minoto.marketing.ui.crm.market;

import com.minoto.marketing.bean.dao.SDMarketResearchEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDMarketResearch;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

import java.util.List;

class MarketResearchListCallback extends LoadMoreHttpCallback
{
  final SDCrmMarketResearchListActivity activity;

  MarketResearchListCallback(SDCrmMarketResearchListActivity paramSDCrmMarketResearchListActivity, Class paramClass)
  {
    super(paramSDCrmMarketResearchListActivity, paramClass);
    this.activity = paramSDCrmMarketResearchListActivity;
  }

  /**
   * Changes the given entries in place and returns the same list; a null list is returned
   * unchanged. Each entry gets whatever findUser returns for its userId.
   */
  private List<SDMarketResearchEntity> attachUserEntities(List<SDMarketResearchEntity> paramList)
  {
    if (paramList != null)
      for (int i = 0; i < paramList.size(); i++)
      {
        String str = String.valueOf(paramList.get(i).getUserId());
        SDUserEntity localSDUserEntity = this.activity.userDao.findUser(str);
        paramList.get(i).setUserEntity(localSDUserEntity);
      }

    return paramList;
  }

  @Override
  protected int getTotalCount(SDResponseInfo paramSDResponseInfo)
  {
    SDMarketResearch localSDMarketResearch = (SDMarketResearch)paramSDResponseInfo.result;
    // The first-load handler adds without clearing, so any rows already in the adapter stay.
    this.activity.adapter.addAll(attachUserEntities(localSDMarketResearch.getData()));
    this.activity.adapter.notifyDataSetInvalidated();
    return localSDMarketResearch.getTotal();
  }

  @Override
  protected int getTotalCountForRefresh(SDResponseInfo paramSDResponseInfo)
  {
    SDMarketResearch localSDMarketResearch = (SDMarketResearch)paramSDResponseInfo.result;
    this.activity.adapter.addAll(attachUserEntities(localSDMarketResearch.getData()));
    // Refresh also appends, and it uses notifyDataSetChanged so existing rows are kept.
    this.activity.adapter.notifyDataSetChanged();
    return localSDMarketResearch.getTotal();
  }

  @Override
  protected int getTotalCountForLoadMore(SDResponseInfo paramSDResponseInfo)
  {
    // Only the load-more handler clears, so its rows replace what was shown.
    this.activity.adapter.clear();
    SDMarketResearch localSDMarketResearch = (SDMarketResearch)paramSDResponseInfo.result;
    this.activity.adapter.addAll(attachUserEntities(localSDMarketResearch.getData()));
    this.activity.adapter.notifyDataSetInvalidated();
    return localSDMarketResearch.getTotal();
  }
}
