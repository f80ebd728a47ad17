/*
 * Fills the market application list from paged responses. Each handler casts the result to
 * SDCrmMarketApplay, attaches the local user record of each applicant, passes the rows to the
 * activity's updateList and returns the server total to the paging base class. The handlers differ
 * only in that the load-more path clears the adapter first.
 */
package com.minoto.marketing.ui.crm.market;

import com.minoto.marketing.bean.dao.SDCrmMarketApplayEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDCrmMarketApplay;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

import java.util.List;

class ApplyListCallback extends LoadMoreHttpCallback
{
  final SDCrmMarketApplayListActivity activity;

  ApplyListCallback(SDCrmMarketApplayListActivity paramSDCrmMarketApplayListActivity, Class paramClass)
  {
    super(paramSDCrmMarketApplayListActivity, paramClass);
    this.activity = paramSDCrmMarketApplayListActivity;
  }

  /**
   * Looks up each entry's applyUserId in userDao and stores the found user on that entry in place.
   * The same list comes back, and a null list is returned unchanged.
   */
  private List<SDCrmMarketApplayEntity> attachApplyUserEntities(List<SDCrmMarketApplayEntity> paramList)
  {
    if (paramList != null)
      for (int i = 0; i < paramList.size(); i++)
      {
        String str = String.valueOf(paramList.get(i).getApplyUserId());
        SDUserEntity localSDUserEntity = this.activity.userDao.findUser(str);
        paramList.get(i).setUserEntity(localSDUserEntity);
      }

    return paramList;
  }

  @Override
  protected int getTotalCount(SDResponseInfo paramSDResponseInfo)
  {
    SDCrmMarketApplay localSDCrmMarketApplay = (SDCrmMarketApplay)paramSDResponseInfo.result;
    this.activity.updateList(attachApplyUserEntities(localSDCrmMarketApplay.getData()));
    return localSDCrmMarketApplay.getTotal();
  }

  @Override
  protected int getTotalCountForRefresh(SDResponseInfo paramSDResponseInfo)
  {
    SDCrmMarketApplay localSDCrmMarketApplay = (SDCrmMarketApplay)paramSDResponseInfo.result;
    this.activity.updateList(attachApplyUserEntities(localSDCrmMarketApplay.getData()));
    return localSDCrmMarketApplay.getTotal();
  }

  @Override
  protected int getTotalCountForLoadMore(SDResponseInfo paramSDResponseInfo)
  {
    // Because of this clear, this path replaces the shown rows rather than appending to them.
    this.activity.adapter.clear();
    SDCrmMarketApplay localSDCrmMarketApplay = (SDCrmMarketApplay)paramSDResponseInfo.result;
    this.activity.updateList(attachApplyUserEntities(localSDCrmMarketApplay.getData()));
    return localSDCrmMarketApplay.getTotal();
  }
}
