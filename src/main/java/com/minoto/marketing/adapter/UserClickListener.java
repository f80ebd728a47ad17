/*
 * Click handler that opens one user's profile through PersonNavigator, using the context of the
 * row holder that created it.
 */
package com.minoto.marketing.adapter;

import android.view.View;

import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.util.PersonNavigator;

class UserClickListener implements View.OnClickListener {
    final CommonViewHolder holder;
    final SDUserEntity user;

    UserClickListener(CommonViewHolder holder, SDUserEntity user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        PersonNavigator.getInstance().navigateToPerson(holder.context, user.getUserId());
    }
}
