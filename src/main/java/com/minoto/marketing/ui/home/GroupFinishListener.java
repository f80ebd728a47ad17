/*
 * Marks a group as finished in the local database when a group id string is reported, creating the
 * record if none exists.
 */
package com.minoto.marketing.ui.home;

import com.lidroid.xutils.exception.DbException;
import com.minoto.im.counter.StringListener;
import com.minoto.marketing.bean.dao.SDGroup;
import com.minoto.marketing.util.SDLogUtil;

class GroupFinishListener implements StringListener {

    final ConversationListFragment fragment;

    GroupFinishListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStringChanged(String v) {
        SDLogUtil.debug("groupId = " + v);

        try {
            SDGroup group = fragment.dbUtils.findById(SDGroup.class, v);
            if (group != null) group.setFinish(true);
            else {
                group = new SDGroup();
                group.setFinish(true);
                // A new record needs the id parsed as a long, so a non-numeric string fails here
                // before anything is saved.
                group.setGroupId(Long.parseLong(v));
            }
            fragment.dbUtils.saveOrUpdate(group);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
