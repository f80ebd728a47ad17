/*
 * Handles the result of loading one circle entry, writing straight into the detail activity's
 * fields and calling its bind methods. On failure it shows the loader's error state and hides the
 * reply area. On success it stores and binds the entity and reattaches the list header. When the
 * entity carries reply data, it resolves each reply's author from the local user store, then
 * builds and attaches a reply adapter and shows the reply area with the reply total.
 */
package com.minoto.marketing.ui.crm;

import android.app.ProgressDialog;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.CircleEntity;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.adapter.ReplyDetailAdapter;

class CircleDetailLoadCallback extends BaseHttpCallback {
    final CircleDetailActivity activity;

    CircleDetailLoadCallback(CircleDetailActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void showLoading(ProgressDialog dialog) {
        super.showLoading(dialog);
    }

    @Override
    public void onFailure(HttpException exception, String message) {
        // Whenever the request fails, loading is enabled again and the reply area is hidden.
        activity.pullLoader.showError();
        activity.setLoadEnabled(true);
        activity.setReplyVisible(false);
    }

    @Override
    public void onSuccess(SDResponseInfo info) {
        activity.pullLoader.hideAll();
        activity.entity = (CircleEntity) info.result;
        activity.bindEntity();
        // The header is removed before being added, so repeated successful loads keep a single
        // header.
        activity.listView.removeHeaderView(activity.headerView);
        activity.listView.addHeaderView(activity.headerView);
        // All three levels must be non-null. A missing entity, reply block or reply list falls to
        // the else branch, which hides the reply area.
        if (activity.entity != null
                && activity.entity.getReply() != null
                && activity.entity.getReply().getData() != null) {
            activity.replyList = activity.entity.getReply().getData();
            // Each reply gets its author, looked up by uid, before the adapter is built from the
            // list.
            for (SDReplyEntity entity : activity.replyList) {
                entity.setUserEntity(activity.userDao.findUser(
                        entity.getUid()));
            }
            activity.replyAdapter = new ReplyDetailAdapter(
                    activity,
                    activity.replyList,
                    activity.entity.getReply().getTotal(),
                    200, activity.replyLine);

            activity.listView
                    .setAdapter(activity.replyAdapter);
            activity.bindReplyAdapter(activity.replyAdapter);
            activity.setLoadEnabled(true);
            activity.setReplyVisible(true);
            activity.setStatus(activity.entity.getReply()
                    .getTotal());
        } else {
            activity.setLoadEnabled(true);
            activity.setReplyVisible(false);
        }
    }
}
