/*
 * Puts clue/list responses into ClueListActivity's adapter for the base callback's three load
 * paths. Each path first attaches the local user entity for every clue's userId, so rows can show
 * names. It then updates the adapter and returns the server total for paging. getTotalCount and
 * getTotalCountForLoadMore replace the rows, while getTotalCountForRefresh adds to them.
 */
package com.minoto.marketing.ui.crm.clues;

import com.minoto.marketing.bean.dao.ClueBean;
import com.minoto.marketing.bean.dao.ClueBeanListReceiver;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

import java.util.List;

class ClueListCallback extends LoadMoreHttpCallback {
    final ClueListActivity activity;

    ClueListCallback(ClueListActivity activity, Class receiverClass) {
        super(activity, receiverClass);
        this.activity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {
        ClueBeanListReceiver receiver = (ClueBeanListReceiver) responseInfo.getResult();
        List<ClueBean> items = receiver.getData();

        for (ClueBean clueBean : items) {
            clueBean.setUserEntity(activity.userDao.findUser(clueBean.getUserId()));
        }

        // Clearing before adding stops a new first page, such as after a filter change, from
        // stacking onto the old rows.
        activity.adapter.clear();
        activity.adapter.addAll(items);
        activity.adapter.notifyDataSetChanged();
        // The returned server total goes to the base class for its paging.
        return receiver.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        ClueBeanListReceiver receiver = (ClueBeanListReceiver) responseInfo.getResult();
        List<ClueBean> items = receiver.getData();
        for (ClueBean clueBean : items) {
            clueBean.setUserEntity(activity.userDao.findUser(clueBean.getUserId()));
        }
        // 查看更多 appends without clearing, unlike the other two paths.
        activity.adapter.addAll(items);
        activity.adapter.notifyDataSetChanged();
        return receiver.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        ClueBeanListReceiver receiver = (ClueBeanListReceiver) responseInfo.getResult();
        List<ClueBean> items = receiver.getData();
        for (ClueBean clueBean : items) {
            clueBean.setUserEntity(activity.userDao.findUser(clueBean.getUserId()));
        }
        // A pull-down refresh also clears first, so the list starts again from the first page.
        activity.adapter.clear();
        activity.adapter.addAll(items);
        activity.adapter.notifyDataSetChanged();
        return receiver.getTotal();
    }
}
