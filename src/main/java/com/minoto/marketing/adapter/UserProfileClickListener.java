/*
 * Avatar tap handler that bindUserAvatar sets directly on the header view; it opens the person
 * page for the user's id through PersonNavigator.
 */
package com.minoto.marketing.adapter;

import android.view.View;

import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.util.PersonNavigator;

class UserProfileClickListener implements View.OnClickListener {
    final BaseItemAdapter adapter;
    final SDUserEntity user;

    UserProfileClickListener(BaseItemAdapter itemadapter, SDUserEntity sduserentity) {
        adapter = itemadapter;
        user = sduserentity;
    }

    @Override
    public void onClick(View view) {
        PersonNavigator.getInstance().navigateToPerson(adapter.context, user.getUserId());
    }
}
