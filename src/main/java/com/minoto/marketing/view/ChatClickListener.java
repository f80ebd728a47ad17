/*
 * Handles a tap on the popup's last menu row by closing the popup and opening the chat screen for
 * a user taken from the local user table.
 */
package com.minoto.marketing.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.dao.SDUserDao.SearchType;

import java.util.List;

class ChatClickListener implements View.OnClickListener {
    final MenuPopupWindow popup;
    final Activity activity;

    ChatClickListener(MenuPopupWindow popup, Activity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        Intent intent = new Intent(activity, ChatActivity.class);
        List<SDUserEntity> list = new SDUserDao(activity).queryUsers(true,
                new SearchType[] {SearchType.ALL});
        // The chat screen opens only when the query returns at least one user, and the first row's
        // chat account is passed as the "userId" extra; a null or empty result leaves the popup
        // closed and opens nothing.
        if (list != null && !list.isEmpty()) {
            intent.putExtra("userId", list.get(0).getHxAccount());
            activity.startActivity(intent);
        }
    }
}
