/*
 * Turns the answer to a paged request into list and status-view state on a BaseLoadMoreFragment.
 * Pages hold 10 items. The fragment's request type picks which total-count hook is read and how
 * the flags are set. The refreshing flag set here is the gate that loadPage(1) checks before it
 * asks for the next page. After the shared handling, each outcome calls a subclass hook.
 */
package com.minoto.marketing.ui.base;

import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 列表请求http回调的基类
 */
public abstract class BaseLoadMoreHttpCallback extends BaseHttpCallback {
    final BaseLoadMoreFragment fragment;

    public BaseLoadMoreHttpCallback(BaseLoadMoreFragment fragment,Class clazz) {
        super(clazz);
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(HttpException exception, String msg) {
        // loadPage(1) already raised currentPage before sending, so a failed next-page request
        // moves it back and a retry asks for the same page.
        if(fragment.getRequestType() == 1){
            fragment.currentPage--;
        }
        // When the list is already loading or showing data, the failure only stops the indicators
        // and shows a toast. On a first load with nothing shown, the list is hidden and the status
        // view's error state appears; its retry click reloads page 0.
        if((fragment.loadingMore) || (fragment.refreshing) || fragment.allDataLoaded){
            fragment.loadingMore = false;
            fragment.refreshing = false;
            fragment.onLoadComplete();
            ToastUtil.showShort(fragment.getString(R.string.net_error));
        }else{
            fragment.listView.setVisibility(View.GONE);
            fragment.loadHelper. showError();
        }
        onFailureHook(exception,msg);
    }

    /**
     * Called after the shared failure handling, so subclasses see the flags already reset.
     */
    protected  void onFailureHook(HttpException exception, String msg){

    }

    @Override
    public final void onSuccess(SDResponseInfo info) {
        fragment.listView.setVisibility(View.VISIBLE);
        // loadingMore is cleared on every success; onLoadMore set it before sending.
        fragment.loadingMore = false;
        if(fragment.getRequestType() == 0){
            //初始化数据，如果有数据，就是显示数据，并设置标记有新的数据需要加载,只有有下一页数据，就注册滚动加载
            //如果没有数据，提示空，没有下一页数据，移走滚动加载

            int totalCount = getTotalCount(info);
            // Rounds up to whole pages. For example, 25 items gives 25/10 = 2, and the remainder 5
            // adds one, so there are 3 pages. 0 items gives 0 pages.
            int pagerCount = totalCount/10;
            if(totalCount%10!=0)pagerCount++;
            if(pagerCount==0){
                //为空
                fragment.listView.setPullLoadEnable(false);
                fragment.loadHelper.showEmpty();
            }else if(pagerCount<=fragment. currentPage){
                fragment.setRefreshing(false);
                fragment.listView.setPullLoadEnable(false);
                fragment.loadHelper.hideAll();
                fragment.allDataLoaded = true;
            }else{
                fragment.allDataLoaded = true;
                // More pages remain. refreshing is set to true so the next onLoadMore may raise
                // currentPage, and pendingReload is set as well.
                fragment.setRefreshing(true);
                fragment.pendingReload = true;
                fragment.listView.setPullLoadEnable(true);

                fragment.loadHelper.hideAll();
            }

        }else if(fragment.getRequestType() == 1){
            // For request type 1, the count comes from getTotalCountForRefresh.
            fragment. onLoadComplete();

            //显示数据不够，不管
            int totalCount = getTotalCountForRefresh(info);
            int pagerCount = totalCount/10;
            if(totalCount%10!=0)pagerCount++;

            // After page 3 of 3 has arrived, pagerCount equals currentPage, so loading more is
            // switched off.
            if(pagerCount<=fragment.currentPage){
                fragment.setRefreshing(false);
                fragment.listView.setPullLoadEnable(false);
            }else{

                fragment.setRefreshing(true);
            }
        }else if(2 == fragment.getRequestType()){
            fragment.onLoadComplete();
            // For request type 2 (pull-down refresh), the count comes from
            // getTotalCountForLoadMore. currentPage is 1 again, so the checks below match those of
            // the first load.
            int totalCount = getTotalCountForLoadMore(info);
            int pagerCount = totalCount/10;
            if(totalCount%10!=0)pagerCount++;
            if(pagerCount==0){
                fragment.listView.setPullLoadEnable(false);
                fragment.loadHelper.showEmpty();
            }else if(pagerCount<=fragment.currentPage){
                fragment.setRefreshing(false);
                fragment.listView.setPullLoadEnable(false);
                fragment.loadHelper.hideAll();
            }else{
                fragment.loadHelper.hideAll();
                fragment.setRefreshing(true);
                fragment.pendingReload = true;
                fragment.listView.setPullLoadEnable(true);
            }

        }
        onSuccessHook(info);
    }

    protected void onSuccessHook(SDResponseInfo info) {

    };

    protected abstract int getTotalCount(SDResponseInfo info);

    protected abstract int getTotalCountForRefresh(SDResponseInfo info);
    protected abstract int getTotalCountForLoadMore(SDResponseInfo info);


}
