/*
 * Handles chance/list1 replies for ChanceListActivity's adapter. Each of the three overrides first
 * attaches a local user entity to every bean, looked up by userId, so the adapter can show names.
 * Each then changes the adapter and returns the server total to LoadMoreHttpCallback. The
 * overrides differ only in whether the adapter is cleared before the new page is added.
 */
package com.minoto.marketing.ui.crm.chance;

import com.minoto.marketing.bean.dao.ChanceBean;
import com.minoto.marketing.bean.dao.ChanceBeanListReceiver;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

import java.util.Iterator;
import java.util.List;

class ChanceListCallback extends LoadMoreHttpCallback {
    final ChanceListActivity listActivity;

    ChanceListCallback(ChanceListActivity activity, Class resultType) {
        super(activity, resultType);
        this.listActivity = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo info) {
        // Used for a plain fetch: the list is replaced by this page.
        ChanceBeanListReceiver result = (ChanceBeanListReceiver)info.getResult();
        List data = result.getData();
        Iterator iterator = data.iterator();

        while(iterator.hasNext()) {
            ChanceBean bean = (ChanceBean)iterator.next();
            // findUser may return null for an unknown user, and ChanceListAdapter.convert then
            // fails on that row.
            bean.setUserEntity(this.listActivity.userDao.findUser(bean.getUserId()));
        }

        // Clearing before adding stops rows from doubling when fetchData runs again, for example
        // after returning from the detail screen.
        this.listActivity.adapter.clear();
        this.listActivity.adapter.addAll(data);
        this.listActivity.adapter.notifyDataSetChanged();
        // The server's total count, not this page's size.
        return result.getTotal();
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo info) {
        ChanceBeanListReceiver result = (ChanceBeanListReceiver)info.getResult();
        // The user lookup here must match the other two overrides, because the adapter reads
        // getUserEntity on every row.
        List data = result.getData();
        Iterator iterator = data.iterator();

        while(iterator.hasNext()) {
            ChanceBean bean = (ChanceBean)iterator.next();
            bean.setUserEntity(this.listActivity.userDao.findUser(bean.getUserId()));
        }

        // 查看更多 appends without clearing the list first.
        this.listActivity.adapter.addAll(data);
        this.listActivity.adapter.notifyDataSetChanged();
        return result.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo info) {
        // Same enrichment as the other overrides; only what happens to existing rows differs.
        ChanceBeanListReceiver result = (ChanceBeanListReceiver)info.getResult();
        List data = result.getData();
        Iterator iterator = data.iterator();

        while(iterator.hasNext()) {
            ChanceBean bean = (ChanceBean)iterator.next();
            bean.setUserEntity(this.listActivity.userDao.findUser(bean.getUserId()));
        }

        // A pull-down refresh clears the list, then adds the first page.
        this.listActivity.adapter.clear();
        this.listActivity.adapter.addAll(data);
        this.listActivity.adapter.notifyDataSetChanged();
        return result.getTotal();
    }
}
