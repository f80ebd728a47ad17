/*
 * Applies the result of a paged request to a BaseLoadMoreDataActivity. It sets the list
 * visibility, the pull-to-load switch, the loader's status view, pageIndex and the flags that
 * decide whether another page may be asked for. The activity's request type selects the branch and
 * the total-count hook. Subclasses get the request type on failure and the raw response on
 * success.
 */
package com.minoto.marketing.ui.base;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * Paged HTTP callback for BaseLoadMoreDataActivity with pages of 10. Request type 0 is the first
 * load, 1 is a load more (appended, the getTotalCountForRefresh hook) and 2 a pull to refresh (the
 * first page again, the getTotalCountForLoadMore hook).
 */
public  abstract  class LoadMoreHttpCallback extends  BaseHttpCallback{
    final BaseLoadMoreDataActivity activity;

    /**
     * Uses the superclass's no-argument constructor, with no response class passed.
     */
    public LoadMoreHttpCallback(BaseLoadMoreDataActivity activity) {
        this.activity = activity;
    }

    public LoadMoreHttpCallback(BaseLoadMoreDataActivity activity,Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException exception, String s) {
        // The rollback depends on isLoadingMore, not on the request type. The success paths below
        // set this flag to true whenever more pages remain.
        if(activity.isLoadingMore){
            activity.pageIndex--;
        }
        // With data already on screen, only a toast is shown. Otherwise the list is hidden and the
        // error view appears; its retry reloads page 0.
        if(activity.isRefreshing || (activity.isLoadingMore) || activity.moreDataEnabled){
            activity.isRefreshing = false;
            activity.isLoadingMore = false;
            activity.onLoadComplete();
            ToastUtil.showShort(activity.getString(R.string.net_error));
        }else{

            activity.listView.setVisibility(View.GONE);
            activity.pullLoader.showError();
        }
        // Runs after the shared handling and receives the request type that failed.
        onFailure(exception, s,activity.getRequestType());
    }

    protected void onFailure(HttpException exception, String s,int requestType) {

    }

    @Override
    public final void onSuccess(SDResponseInfo responseInfo) {

        activity.listView.setVisibility(View.VISIBLE);
        // isRefreshing is cleared on every success before the branch.
        activity.isRefreshing = false;
        if(activity.getRequestType() == 0){

            int totalCount = getTotalCount(responseInfo);
            // Ceiling division by the page size of 10. For example, 10 items gives 1 page and 11
            // items gives 2 pages.
            int pagerCount = totalCount/10;
            if(totalCount%10!=0)pagerCount++;
            // An empty result turns off load-more and shows the loader's empty view.
            if(pagerCount==0){
                activity.listView.setPullLoadEnable(false);
                activity.pullLoader.showEmpty();
            }else if(pagerCount<=activity. pageIndex){

                activity.setLoadingMore(false);
                activity.listView.setPullLoadEnable(false);
                activity.pullLoader.hideAll();
                activity.moreDataEnabled = true;
            }else{
                activity.moreDataEnabled = true;
                // Several pages exist. setLoadingMore(true) and the pull-to-load switch allow the
                // next page to be asked for.
                activity.setLoadingMore(true);
                activity.hasPendingLoad = true;
                activity.listView.setPullLoadEnable(true);
                activity.pullLoader.hideAll();

            }

        }else if(activity.getRequestType() == 1){
            activity. onLoadComplete();

            //显示数据不够，不管
            int totalCount = getTotalCountForRefresh(responseInfo);
            int pagerCount = totalCount/10;
            if(totalCount%10!=0)pagerCount++;

            // Once pageIndex has reached the last page, for example page 3 of 3, loading more
            // stops.
            if(pagerCount<=activity.pageIndex){
                activity.setLoadingMore(false);
                activity.listView.setPullLoadEnable(false);
            }else{

                activity.setLoadingMore(true);
            }
        }else if(2 == activity.getRequestType()){
            activity.onLoadComplete();
            // For request type 2, the count comes from getTotalCountForLoadMore, and the same
            // three cases as the first load follow.
            int totalCount = getTotalCountForLoadMore(responseInfo);
            int pagerCount = totalCount/10;
            if(totalCount%10!=0)pagerCount++;
            if(pagerCount==0){
                activity.listView.setPullLoadEnable(false);
                activity.pullLoader.showEmpty();
            }else if(pagerCount<=activity.pageIndex){

                activity.setLoadingMore(false);
                activity.listView.setPullLoadEnable(false);
                activity.pullLoader.hideAll();
            }else{

                activity.pullLoader.hideAll();
                activity.setLoadingMore(true);
                activity.hasPendingLoad = true;
                activity.listView.setPullLoadEnable(true);
            }
        }
        // Called only after the shared state updates, so the hook sees the final flags.
        onSuccessHook(responseInfo);

    }

    protected void onSuccessHook(SDResponseInfo responseInfo) {

    }



    protected abstract int getTotalCount(SDResponseInfo info);
    protected abstract int getTotalCountForRefresh(SDResponseInfo info);
    protected abstract int getTotalCountForLoadMore(SDResponseInfo info);
}
