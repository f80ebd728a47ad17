/*
 * Handles catalog folder responses for MyDocumentActivity. On the first load and on load-more, it
 * reverses the returned folder list, stores it as the activity's folders and rebuilds the
 * activity's list view. The refresh path returns 0 without reading the response.
 */
package com.minoto.marketing.ui.person;

import com.minoto.marketing.bean.receiver.CatalogInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;
import com.minoto.marketing.util.SDLogUtil;

import java.util.Collections;

class CatalogCallback extends LoadMoreHttpCallback {
    final MyDocumentActivity activity;

    CatalogCallback(MyDocumentActivity activity, Class cls) {
        super(activity, cls);
        this.activity = activity;
    }

    /**
     * Returns 10 when at least one folder arrives and 0 when the list is empty, so 3 folders give
     * 10. The reversal changes the response's list in place before the activity takes it as
     * folders.
     */
    @Override
    protected int getTotalCount(SDResponseInfo sdResponseInfo) {
        SDLogUtil.debug(sdResponseInfo.result.toString());
        CatalogInfo info = (CatalogInfo) sdResponseInfo.result;
        Collections.reverse(info.getData());
        activity.folders = info.getData();
        activity.setupListView();
        return info.getData().size() > 0 ? 10:0;
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo sdResponseInfo) {
        return 0;
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo sdResponseInfo) {
        SDLogUtil.debug(sdResponseInfo.result.toString());
        CatalogInfo info = (CatalogInfo) sdResponseInfo.result;
        Collections.reverse(info.getData());
        activity.folders = info.getData();
        activity.setupListView();
        return info.getData().size() > 0 ? 10:0;
    }
}
