/*
 * Fills an order detail screen from the server response. On failure it shows the loader's error
 * and hides the reply area. On success it copies the order into activity fields, looks users up in
 * the local database, fills the header views, sets the status badge and rebuilds the reply list
 * with its adapter. Later steps read fields set earlier in onSuccess, such as order, actId and
 * orderState, so the order of steps matters.
 */
package com.minoto.marketing.ui.workcircle;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.ReplyRecordAdapter;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDOrderDetailInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.dao.SDUserDao.SearchType;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.SDLogUtil;

import java.util.List;

class OrderDetailCallback extends BaseHttpCallback {
    final OrderDetailActivity orderDetailActivity;

    OrderDetailCallback(OrderDetailActivity orderDetailActivity, Class cls) {
        super(cls);
        this.orderDetailActivity = orderDetailActivity;
    }

    @Override
    public void onFailure(HttpException e, String error) {
        // Loading is turned back on and the reply area is hidden, since no order was loaded to
        // reply to.
        this.orderDetailActivity.pullLoader.showError();
        this.orderDetailActivity.setLoadEnabled(true);
        this.orderDetailActivity.setReplyVisible(false);
    }

    @Override
    public void onSuccess(SDResponseInfo info) {
        this.orderDetailActivity.pullLoader.hideAll();
        // order, orderState and orderStatus are stored first because the badge and the reply-label
        // checks below read them.
        SDOrderDetailInfo command = (SDOrderDetailInfo) info.result;
        this.orderDetailActivity.order = command.getData();
        this.orderDetailActivity.orderState = this.orderDetailActivity.order.getState();
        this.orderDetailActivity.orderStatus = this.orderDetailActivity.order.getStatus();
        // A server actid that is not numeric (e.g. no executor) leaves actId at -1.
        try {
            this.orderDetailActivity.actId = Integer.parseInt(this.orderDetailActivity.order.getActid());
        } catch (NumberFormatException e) {
            this.orderDetailActivity.actId = -1;
        }
        // findUserByType gets the raw actid string with SearchType.ALL; if no user matches, the
        // executor label keeps its earlier text.
        this.orderDetailActivity.userEntity = this.orderDetailActivity.userDao.findUserByType(this.orderDetailActivity.order.getActid(), new SearchType[]{SearchType.ALL});
        if (this.orderDetailActivity.userEntity != null) {
            this.orderDetailActivity.approvalUserNameText.setText(this.orderDetailActivity.getString(R.string.excu_people) + "：" + this.orderDetailActivity.userEntity.getRealName());
        }
        this.orderDetailActivity.orderOvertime = this.orderDetailActivity.order.getOvertime();
        SDLogUtil.info("===============" + command.toString());
        this.orderDetailActivity.headerUserId = this.orderDetailActivity.order.getUid();
        SDUserEntity userEntity = null;
        try {
            // The creator is looked up by numeric id; showAddress is called even when no row is
            // found, in which case it gets null.
            userEntity = (SDUserEntity) this.orderDetailActivity.dbUtils.findById(SDUserEntity.class, Integer.valueOf(this.orderDetailActivity.headerUserId));
            if (userEntity != null) {
                this.orderDetailActivity.userNameText.setText(userEntity.getRealName());
            }
            this.orderDetailActivity.showAddress(userEntity);
        } catch (DbException e1) {
            e1.printStackTrace();
        }
        String createTime = this.orderDetailActivity.order.getCreatetime();
        this.orderDetailActivity.formText.setText(DateUtil.toDateString(createTime));
        List<String> cc = this.orderDetailActivity.order.getCc();
        if (!(cc == null || cc.isEmpty())) {
            // Copy recipients are turned into users, and the creator is taken out so it does not
            // appear among them.
            this.orderDetailActivity.sendRangeUsers = this.orderDetailActivity.userDao.findAllUsersByUserIds((String[]) cc.toArray(new String[cc.size()]));
            if (this.orderDetailActivity.sendRangeUsers.contains(userEntity)) {
                this.orderDetailActivity.sendRangeUsers.remove(userEntity);
            }
        }
        // With no cc ids, sendRangeUsers keeps whatever value it already held.
        this.orderDetailActivity.showSendRange(this.orderDetailActivity.sendRangeUsers);
        try {
            // Here the actid string is used as the id directly; a found user's real name is stored
            // on the order for showOrderComments below.
            SDUserEntity actUser = (SDUserEntity) this.orderDetailActivity.dbUtils.findById(SDUserEntity.class, this.orderDetailActivity.order.getActid());
            if (actUser != null) {
                this.orderDetailActivity.order.setActName(actUser.getRealName());
            }
        } catch (DbException e12) {
            e12.printStackTrace();
        }
        // Status 1 on an order whose state is not the literal "已完成" takes this branch first and
        // wins over the state checks; an executing state gives 0, the literal "已完成" gives 2, and
        // any other state leaves the badge as it was. For example status 1 with state "已完成" skips
        // this branch and lands in the third.
        if (this.orderDetailActivity.order.getStatus() == 1 && !this.orderDetailActivity.order.getState().equals("已完成")) {
            this.orderDetailActivity.statusView.setStatus(1);
            this.orderDetailActivity.statusView.setLeftName("任务");
            this.orderDetailActivity.statusView.setRightName(this.orderDetailActivity.getString(R.string.deprecated));
        } else if (this.orderDetailActivity.order.getState().equals(this.orderDetailActivity.getString(R.string.executing)) || this.orderDetailActivity.order.getState().equals(this.orderDetailActivity.getString(R.string.order_executing))) {
            this.orderDetailActivity.statusView.setStatus(0);
            this.orderDetailActivity.statusView.setLeftName("任务");
            this.orderDetailActivity.statusView.setRightName(this.orderDetailActivity.getString(R.string.order_executing));
        } else if (this.orderDetailActivity.order.getState().equals("已完成")) {
            this.orderDetailActivity.statusView.setStatus(2);
            this.orderDetailActivity.statusView.setLeftName("任务");
            this.orderDetailActivity.statusView.setRightName(this.orderDetailActivity.getString(R.string.finished));
        }
        // The reply label changes only when the current user is the executor, the state is one of
        // the two executing strings and status is not 1; userId must be numeric, since it is
        // parsed here.
        if (this.orderDetailActivity.actId == Integer.parseInt(this.orderDetailActivity.userId) && ((this.orderDetailActivity.getString(R.string.executing).equals(this.orderDetailActivity.orderState) || this.orderDetailActivity.getString(R.string.order_executing).equals(this.orderDetailActivity.orderState)) && this.orderDetailActivity.orderStatus != 1)) {
            this.orderDetailActivity.replyText.setText("汇报");
        }
        this.orderDetailActivity.headerTitleView.setText(this.orderDetailActivity.order.getTitle());
        this.orderDetailActivity.startTimeView.setText(this.orderDetailActivity.order.getStarttime());
        this.orderDetailActivity.overTimeView.setText(this.orderDetailActivity.order.getOvertime());
        this.orderDetailActivity.setDepartmentName(this.orderDetailActivity.order.getDepartmentName());
        this.orderDetailActivity.attachOrderComments(this.orderDetailActivity.order);
        String place = this.orderDetailActivity.order.getPlace();
        this.orderDetailActivity.showAddress(place);
        this.orderDetailActivity.showRelCustomers(this.orderDetailActivity.order.getCustoms());
        this.orderDetailActivity.showRelContacts(this.orderDetailActivity.order.getContacts());
        this.orderDetailActivity.showFiles(this.orderDetailActivity.order.getAnnex());
        this.orderDetailActivity.setRichText(this.orderDetailActivity.contentText, this.orderDetailActivity.order.getContent(), this.orderDetailActivity.order.getTopics(), command.getAt(), 0);
        this.orderDetailActivity.showOrderComments(this.orderDetailActivity.order, this.orderDetailActivity.order.getActName());
        // When reply data is missing, replyList keeps its earlier value and the adapter below is
        // built on that.
        if (command.getReply().getData() != null) {
            this.orderDetailActivity.replyList = command.getReply().getData();
            // Each reply gets its author from the local user table by uid.
            for (SDReplyEntity entity : this.orderDetailActivity.replyList) {
                entity.setUserEntity(this.orderDetailActivity.userDao.findUser(entity.getUid()));
            }
        }
        this.orderDetailActivity.replyAdapter = new ReplyRecordAdapter(this.orderDetailActivity, this.orderDetailActivity.replyList);
        // The header must be added before setAdapter; it is added only once, before the first
        // adapter is set.
        if (this.orderDetailActivity.listView.getAdapter() == null) {
            this.orderDetailActivity.listView.addHeaderView(this.orderDetailActivity.headerView);
        }
        this.orderDetailActivity.listView.setAdapter(this.orderDetailActivity.replyAdapter);
        this.orderDetailActivity.bindReplyAdapter(this.orderDetailActivity.replyAdapter, 5);
        this.orderDetailActivity.setLoadEnabled(true);
        this.orderDetailActivity.setReplyVisible(true);
        // setStatus receives the server's total reply count.
        this.orderDetailActivity.setStatus(command.getReply().getTotal());
    }
}
