/*
 * Handles the HTTP response for one daily report's detail screen. On failure it shows the loader
 * error, re-enables loading and hides the reply area. On success it stores the report entity on
 * the activity and resolves the sender, copied users and reviewer from local storage. It then
 * picks section labels by report type and renders the three text sections, places, customers,
 * contacts, files and comments. Last, it attaches replies to their users and rebuilds the list
 * with the header and a new reply adapter.
 */
package com.minoto.marketing.ui.workcircle;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.adapter.ReplyRecordAdapter;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDDailyDetailInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.DateUtil;

import java.util.List;

class DailyDetailCallback extends BaseHttpCallback {

    final DailyDetailActivity activity;

    DailyDetailCallback(DailyDetailActivity activity, Class dailyDetailInfoClass) {
        super(dailyDetailInfoClass);
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // After an error, loading stays enabled so the user can retry, and the reply input stays
        // hidden.
        activity.pullLoader.showError();
        activity.setLoadEnabled(true);
        activity.setReplyVisible(false);
    }
    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        activity.pullLoader.hideAll();
        SDDailyDetailInfo dailyDetailInfo = (SDDailyDetailInfo) responseInfo.result;
        // Stored on the activity because the activity's show and set methods below read it.
        activity.dailyEntity = dailyDetailInfo.getData();
        List<String> uics = activity.dailyEntity.getCc();
        // getCc must be non-null; its ids are turned into an array and looked up as users, and the
        // result is kept in userList3.
        activity.userList3 = activity.userDao.findAllUsersByUserIds(uics.toArray(new String[uics.size()]));
        activity.showSendRange(activity.userList3);

        try {
            SDUserEntity sender = activity.dbUtils.findById(SDUserEntity.class, activity.dailyEntity.getUid());
            // parseInt needs the uid to be a decimal integer; NumberFormatException is not caught
            // by the DbException handler below.
            activity.position = Integer.parseInt(activity.dailyEntity.getUid());

            if (sender != null) {
                activity.userNameText.setText(sender.getRealName());
                // contains and remove rely on SDUserEntity equality to drop the sender from the
                // copied-user list.
                if(activity.userList3.contains(sender)) {
                    activity.userList3.remove(sender);
                }
            }
            // Called even when the sender lookup returned null.
            activity.showAddress(sender);
            SDUserEntity user = activity.dbUtils.findById(SDUserEntity.class, Integer.valueOf(activity.dailyEntity.getCommentid()));
            if (user != null) {
                // When no user matches the reviewer id, commentName keeps whatever value the
                // entity already had.
                activity.dailyEntity.setCommentName(user.getRealName());
            }
        } catch (DbException e) {
            // A database error only prints its stack trace; rendering goes on below with whatever
            // fields were set.
            e.printStackTrace();
        }
        String createTime = activity.dailyEntity.getCreatetime();
        activity.formText.setText(DateUtil.toDateString(createTime));

        // These defaults stay empty for a type other than "1", "2" or "3", so each label then
        // shows only the full-width colon.
        String titleTip = "";
        String todayTip = "";
        String tomorrowTip = "";
        String knowTip = "";

        String dailyType = activity.dailyEntity.getType();
        // getType must be non-null, since equals is called on it.
        if (dailyType.equals("1")) {
            titleTip = "日报标题";
            todayTip = "工作报告";
            tomorrowTip = "工作计划";
            knowTip = "工作建议";
        } else if (dailyType.equals("2")) {
            titleTip = "周报标题";
            todayTip = "工作报告";
            tomorrowTip = "工作计划";
            knowTip = "工作建议";
        } else if (dailyType.equals("3")) {
            titleTip = "月报标题";
            todayTip = "工作报告";
            tomorrowTip = "工作计划";
            knowTip = "工作建议";
        }
        activity.titleView20.setText(activity.dailyEntity.getTitle());
        activity.setDepartmentName(activity.dailyEntity.getDepartmentName());
        activity.approvalUserNameText.setText("批阅人：" + activity.dailyEntity.getCommentName());
        activity.titleTipsView.setText(titleTip + "：");
        activity.todayTipsView.setText(todayTip + "：");
        activity.tomorrowTipsView.setText(tomorrowTip + "：");
        activity.knowTipsView.setText(knowTip + "：");
        // Each section gets a start offset into the three texts taken end to end. With a summary
        // of length 10 and a plan of length 6, the offsets are 0, 10 and 16, so topic and @
        // positions line up across sections.
        activity.setRichText(activity.todayView, activity.dailyEntity.getSumarize(),
                activity.dailyEntity.getTopics(), dailyDetailInfo.getAt(), 0);
        activity.setRichText(activity.tomorrowView, activity.dailyEntity.getPlan(),
                activity.dailyEntity.getTopics(), dailyDetailInfo.getAt(), activity.dailyEntity.getSumarize().length());
        activity.setRichText(activity.knowView, activity.dailyEntity.getRealize(),
                activity.dailyEntity.getTopics(), dailyDetailInfo.getAt(),
                activity.dailyEntity.getSumarize().length() + activity.dailyEntity.getPlan().length());
        activity.attachDailyComments(activity.dailyEntity);
        String address = activity.dailyEntity.getPlace();
        activity.showAddress(address);
        activity.showRelCustomers(activity.dailyEntity.getCustoms());
        activity.showRelContacts(activity.dailyEntity.getContacts());
        activity.showFiles(activity.dailyEntity.getAnnex());
        activity.showDailyComments(activity.dailyEntity.getComments(),  activity.dailyEntity.getCommentName());
        // replyList is replaced only when the reply page has data; otherwise the activity's
        // previous list is kept.
        if (dailyDetailInfo.getReply().getData() != null) {
            activity.replyList = dailyDetailInfo.getReply().getData();
            for (SDReplyEntity reply : activity.replyList) {
                // Each reply gets its user entity from the local user table before the adapter is
                // built.
                SDUserEntity user = activity.userDao.findUser(reply.getUid());
                reply.setUserEntity(user);
            }
        }
        activity.replyAdapter = new ReplyRecordAdapter(activity, activity.replyList);
        // Removing before adding keeps repeated successful loads from stacking duplicate headers;
        // the header goes in before setAdapter.
        activity.listView.removeHeaderView(activity.headerView);
        activity.listView.addHeaderView(activity.headerView);
        activity.listView.setAdapter(activity.replyAdapter);
        activity.bindReplyAdapter(activity.replyAdapter, 5);
        activity.setLoadEnabled(true);
        activity.setReplyVisible(true);
        // The reply area status is set from the server's total reply count.
        activity.setStatus(dailyDetailInfo.getReply().getTotal());
    }


}
