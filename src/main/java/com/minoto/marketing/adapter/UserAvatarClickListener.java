/*
 * Avatar tap handler installed by bindUserIcon; it opens the person page for the user's id through
 * PersonNavigator, using the adapter's context.
 */
package com.minoto.marketing.adapter;

import android.view.View;

import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.util.PersonNavigator;

class UserAvatarClickListener implements View.OnClickListener {
    final BaseItemAdapter adapter;
    final SDUserEntity user;

    UserAvatarClickListener(BaseItemAdapter itemadapter, SDUserEntity sduserentity) {
        adapter = itemadapter;
        user = sduserentity;
    }

    @Override
    public void onClick(View view) {
        // user must be non-null; bindUserIcon creates this listener only for a non-null user.
        PersonNavigator.getInstance().navigateToPerson(adapter.context, user.getUserId());
    }
}
