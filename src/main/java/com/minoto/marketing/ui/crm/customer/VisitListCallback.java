/*
 * Feeds paged visit records into SDCustomerDetailActivity. Each hook stores the response data in
 * visitList, attaches the visiting user from userDao to every entry, shows the visits and records
 * the raw total in visitPage. The first-load and load-more hooks call initVisitList first and
 * return the total through nonZeroPage, and load-more also empties visitAdapter. The refresh hook
 * calls initVisitList only when visitData is empty and the page has rows, and returns the total
 * unchanged.
 */
package com.minoto.marketing.ui.crm.customer;

import com.minoto.marketing.bean.dao.VisitEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.VisitCustomerInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class VisitListCallback extends LoadMoreHttpCallback {
  final SDCustomerDetailActivity activity21;

    VisitListCallback(SDCustomerDetailActivity activity, Class<VisitCustomerInfo> clazz) {
        super(activity, clazz);
        activity21 = activity;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {

        VisitCustomerInfo info = (VisitCustomerInfo) responseInfo.result;

        activity21.initVisitList();
        activity21.visitList = info.getData();
        activity21.visitList = info.getData();
        // The loop reads visitList directly, so the response data must be non-null. Each entry's
        // user is looked up by its user id as a string.
        for (VisitEntity visitEntity : activity21.visitList) {
            visitEntity.setUser(activity21.userDao.findUser(String.valueOf(visitEntity.getUserId())));
        }
        activity21.showVisits(activity21.visitList);
        activity21.visitPage = info.getTotal();

        // visitPage keeps the raw total, while the count returned to the base class goes through
        // nonZeroPage.
        return activity21.nonZeroPage(info.getTotal());
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {

        VisitCustomerInfo info = (VisitCustomerInfo) responseInfo.result;
        activity21.visitList = info.getData();
        for (VisitEntity visitEntity : activity21.visitList) {
            visitEntity.setUser(activity21.userDao.findUser(String.valueOf(visitEntity.getUserId())));
        }
        // Checked after the user lookup. For example, with visitData empty and 3 new visits,
        // initVisitList runs before showVisits; when visitData already holds rows it is skipped.
        if (0 == activity21.visitData.size() && !activity21.visitList.isEmpty()) {//当不切换Tab页但刷新时
            activity21.initVisitList();
        }
        activity21.showVisits(activity21.visitList);
        activity21.visitPage = info.getTotal();

        return info.getTotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        // visitAdapter is emptied before initVisitList and showVisits run for this response.
        activity21.visitAdapter.clear();
        VisitCustomerInfo info = (VisitCustomerInfo) responseInfo.result;
        activity21.initVisitList();
        activity21.visitList = info.getData();
        activity21.visitList = info.getData();
        for (VisitEntity visitEntity : activity21.visitList) {
            visitEntity.setUser(activity21.userDao.findUser(String.valueOf(visitEntity.getUserId())));
        }
        activity21.showVisits(activity21.visitList);
        activity21.visitPage = info.getTotal();

        return activity21.nonZeroPage(info.getTotal());
    }
}
