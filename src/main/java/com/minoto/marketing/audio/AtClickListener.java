/*
 * Handles a tap on one @-mention in a reply. A positive uid opens that person through
 * PersonNavigator. Zero or a negative uid instead gathers users from the ImageLoader's DAOs and
 * starts SDContactList with them. Both paths use the static ImageLoader.context rather than the
 * clicked view's context.
 */
package com.minoto.marketing.audio;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.msg.SDContactList;
import com.minoto.marketing.util.PersonNavigator;

import java.io.Serializable;
import java.util.List;

class AtClickListener implements View.OnClickListener {
    /**
     * Supplies userDao and contactDao for the group case; the uid itself comes from atEntity.
     */
    final ImageLoader adapter;
    final SDReplyEntity.At atEntity;

    AtClickListener(final ImageLoader adapter, SDReplyEntity.At atEntity) {
        this.adapter = adapter;
        this.atEntity = atEntity;
    }

    @Override
    public void onClick(View v) {
        if (atEntity.getAtuid() > 0) {
            PersonNavigator.getInstance().navigateToPerson(ImageLoader.context, atEntity.getAtuid());
        } else {
            // 0 lists every on-job user; a negative id lists the users found for its negated value
            List<SDUserEntity> list = atEntity.getAtuid() == 0
                    ? adapter.userDao.queryUsers(new SDUserDao.SearchType[]{SDUserDao.SearchType.ONJOB}) :
                    adapter.contactDao.findUsersByDeptId(String.valueOf(-atEntity.getAtuid()));
            Intent intent = new Intent(ImageLoader.context, SDContactList.class);
            // The cast to Serializable fails at runtime if the DAO returns a list type that isn't
            // Serializable.
            intent.putExtra("type", 1);
            intent.putExtra("list", (Serializable) list);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Started from the loader's static application context, hence the new-task flag.
            ImageLoader.context.startActivity(intent);
        }
    }
}
