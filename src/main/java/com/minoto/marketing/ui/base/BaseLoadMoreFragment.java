package com.minoto.marketing.ui.base;

import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.util.ListStatusManager;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * Paged list fragment that uses the same 10-item page scheme as BaseLoadMoreHttpCallback. The
 * first load starts when the view is created.
 */
public abstract class BaseLoadMoreFragment extends BaseXListFragment{

    int currentPage = 1;
    boolean refreshing = false;
    boolean pendingReload = false;
    boolean allDataLoaded = false;
    boolean loadingMore = false;
    ListStatusManager loadHelper;

    private int requestType;
    protected HttpHelper dataHelper = new HttpHelper(getActivity());

    /**
     * requestType 0 is the first load and 2 the pull-down refresh, and both reset currentPage to 1.
     * Type 1 (查看更多) asks for the next page, and only when refreshing is set; otherwise the list
     * indicators are stopped and the call returns.
     */
    void loadPage(int requestType) {

        if (requestType == 0) {
            //第一次加载

            currentPage = 1;

        } else if (requestType == 1) {
            //加载更多
            if (refreshing) {
                currentPage++;
            } else if(!refreshing&& pendingReload){
                //取消下拉刷新
                pendingReload = false;
                loadingMore = false;
                onLoadComplete();

                return;
            }
            else if(!refreshing){
                loadingMore = false;
                onLoadComplete();
                return;
            }
        }
        else if(2==requestType){
            currentPage = 1;
        }
        // The request type must be stored before requestData so the callback branches on the right
        // type.
        setRequestType(requestType);
        requestData();
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    @Override
    protected final void initView(View parentView) {
        super.initView(parentView);
        // The field's helper was made before the fragment had its activity.
        dataHelper = new HttpHelper(getActivity());
        loadHelper = new ListStatusManager(getActivity(), listView);
        loadHelper.showEmpty();
        loadHelper.setRetryListener(new LoadMoreClickListener(this));
        initContentView(parentView);
        // Load-more is disabled until the first response shows there is a next page.
        loadPage(0);
        listView.setPullLoadEnable(false);
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    public void onRefresh() {
        // Without a network the toast is shown and the indicators are stopped, so the list does
        // not spin forever.
        if(com.easemob.chatuidemo.utils.CommonUtils.isNetWorkConnected(getActivity())){
            if(!loadingMore){
                loadPage(2);
                refreshing = true;
            }
        }else {
            ToastUtil.showShort(getString(R.string.connect_failuer_toast));
            onLoadComplete();
        }
    }

    protected abstract void initContentView(View view);

    public int getRequestType() {
        return requestType;
    }

    protected int getCurrentPage() {
        return currentPage;
    }

    protected abstract void requestData();

    @Override
    public void onLoadMore() {
        // Cleared by BaseLoadMoreHttpCallback when the page answers, or here when nothing is sent.
        loadingMore = true;
        if(com.easemob.chatuidemo.utils.CommonUtils.isNetWorkConnected(getActivity())){
            loadPage(1);
        }else {
            loadingMore = false;
            ToastUtil.showShort(getString(R.string.connect_failuer_toast));
            onLoadComplete();
        }
    }

}
