package com.minoto.marketing.ui.person;

import com.minoto.marketing.bean.receiver.PraiseMeAndMePraiseInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.BaseLoadMoreHttpCallback;

class PraiseListCallback extends BaseLoadMoreHttpCallback {
  final PraiseListFragment fragment;

  PraiseListCallback(PraiseListFragment fragment, Class aClass) {
    super(fragment, aClass);
    this.fragment = fragment;
  }

  @Override
  protected int getTotalCount(SDResponseInfo sdResponseInfo) {
    // The first page creates a fresh adapter, replacing any earlier one on the list view.
    PraiseMeAndMePraiseInfo info = (PraiseMeAndMePraiseInfo) sdResponseInfo.result;
    fragment.adapter = fragment.activity.createAdapter(info.getData(),false);
    fragment.listView.setAdapter(fragment.adapter);
    return info.getTotal();
  }

  /**
   * 查看更多 (the refresh hook, type 1) calls the activity's append method; the pull-down refresh
   * (the load-more hook below) calls the refresh method.
   */
  @Override
  protected int getTotalCountForRefresh(SDResponseInfo sdResponseInfo) {
    // Uses the adapter set by getTotalCount, so a 查看更多 before the first load passes null.
    return fragment.activity.appendPraiseData(fragment.adapter,(PraiseMeAndMePraiseInfo)sdResponseInfo.result);
  }

  @Override
  protected int getTotalCountForLoadMore(SDResponseInfo sdResponseInfo) {
    return fragment.activity.refreshPraiseData(fragment.adapter,(PraiseMeAndMePraiseInfo)sdResponseInfo.result);
  }
}
