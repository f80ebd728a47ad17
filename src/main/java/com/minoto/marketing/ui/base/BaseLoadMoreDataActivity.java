/*
 * Paged list screen: the final initViews sets up the status manager with a retry listener,
 * disables pull-to-load, lets the subclass build its adapter, starts the first load and then calls
 * onListReady. loadData picks the page from the request type (0 first, 1 more, 2 refresh) and
 * calls fetchData; after a response, updatePullLoadState turns the item count into a page count
 * and decides whether loading more stays on. isLoadingMore and isRefreshing keep a load-more and a
 * refresh from both being sent.
 */
package com.minoto.marketing.ui.base;

import android.content.BroadcastReceiver;

import com.minoto.marketing.R;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.util.ListStatusManager;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * 封装需要分页加载的Activity
 * 
 * 请求类型：0 首次加载，1 加载更多，2 下拉刷新
 */
public abstract class BaseLoadMoreDataActivity extends BaseXListViewActivity {

	/**
	 * 1-based page number of the most recent request.
	 */
	protected int pageIndex = 1;
	boolean isLoadingMore = false;
	boolean hasPendingLoad = false;
	public boolean moreDataEnabled = false;

	boolean isRefreshing = false;

	public ListStatusManager pullLoader;
	protected BroadcastReceiver receiver;
	protected HttpHelper chatHelper2 = new HttpHelper(this);

	public int getPageIndex() {
		return pageIndex;
	}

	/**
	 * Going back to page 1 disables pull-to-load until updatePullLoadState enables it again.
	 */
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
		if (pageIndex == 1) {
			listView.setPullLoadEnable(false);
		}
	}

	public void setLoadingMore(boolean isLoadingMore) {
		this.isLoadingMore = isLoadingMore;
	}

	protected abstract void initAdapter();

	protected void onListReady() {
	}

	private int requestType;

	public void setRequestType(int requestType) {
		this.requestType = requestType;
		// A first load clears both flags, so neither a refresh nor a load-more is treated as in
		// flight.
		if (requestType == 0) {
			isRefreshing = false;
			isLoadingMore = false;
		}
	}

	public int getRequestType() {
		return requestType;
	}

	// 实现此模式时只需重写此回调函数和重设pageIndex的值
	protected abstract void fetchData();

	// 初始化
	@Override
	protected final void initViews() {
		// Must run first so listView exists for the setup below.
		super.initViews();
		pullLoader = new ListStatusManager(this, listView);
		pullLoader.showEmpty();
		pullLoader.setRetryListener(new LoadMoreRefreshListener(this));
		listView.setPullLoadEnable(false);
		initAdapter();
		// Starts the first page as soon as the list is set up.
		loadData(0);
		onListReady();
	}

	/**
	 * Clears the adapter and state without fetching; the subclass must call loadData to refill.
	 */
	protected void resetList() {
		listView.setAdapter(null);
		setPageIndex(1);
		pullLoader.showEmpty();
		setRequestType(0);
	}

	protected void loadData(int requestType) {
		if (requestType == 0) {
			pageIndex = 1;
		} else if (1 == requestType) {
			// A load-more advances the page only while updatePullLoadState has left more pages;
			// otherwise it just ends the footer and sends nothing. Types other than 0, 1 and 2
			// keep the current page.
			if (isLoadingMore) {
				pageIndex++;
			} else if (!isLoadingMore && hasPendingLoad) {
				hasPendingLoad = false;
				onLoadComplete();
				return;
			} else if (!isLoadingMore) {
				onLoadComplete();
				return;
			}
		} else if (2 == requestType) {
			pageIndex = 1;
		}
		setRequestType(requestType);
		fetchData();
	}

	// 按每页10条计算总页数，决定是否还能加载更多
	protected void updatePullLoadState(int nums) {
		// Ten items per page, rounded up: 25 items give 3 pages, so on page 2 loading more stays
		// on and on page 3 it stops; 0 items give 0 pages and turn it off.
		int total = (nums % 10 == 0) ? (nums / 10) : (nums / 10 + 1);
		if (total <= pageIndex) {
			setLoadingMore(false);
			listView.setPullLoadEnable(false);
		} else {
			setLoadingMore(true);
			listView.setPullLoadEnable(true);
		}
	}

	@Override
	public void onLoadMore() {
		if (com.easemob.chatuidemo.utils.CommonUtils.isNetWorkConnected(this)) {
			SDLogUtil.log("onLoadMore");
			// While a refresh is in flight the request is dropped without ending the footer.
			if (!isRefreshing) {
				loadData(1);
				isLoadingMore = true;
			}
		} else {
			ToastUtil.showShort(getString(R.string.connect_failuer_toast));
			onLoadComplete();
		}
	}

	@Override
	public void onRefresh() {
		// Set before the network check; cleared when the refresh answers, or below when nothing
		// is sent, so loading more is blocked only while a refresh is in flight.
		isRefreshing = true;
		if (com.easemob.chatuidemo.utils.CommonUtils.isNetWorkConnected(this)) {
			SDLogUtil.log("onRefresh");
			loadData(2);
		} else {
			isRefreshing = false;
			ToastUtil.showShort(getString(R.string.connect_failuer_toast));
			onLoadComplete();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			// Unregistered after super.onDestroy and nulled so it is never unregistered twice.
			unregisterReceiverSafely(receiver);
			receiver = null;
		}
	}
}
