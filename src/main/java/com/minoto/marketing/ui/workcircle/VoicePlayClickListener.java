/*
 * On a click, starts VoicePlayActivity with the first attachment in the stored list.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

import com.minoto.marketing.bean.dao.SDFileListEntity;

import java.util.List;

class VoicePlayClickListener implements View.OnClickListener {


    final BaseDetailAcitivity activity;
    final List list;

    VoicePlayClickListener(BaseDetailAcitivity activity, List annex) {
        this.activity=activity;
        this.list= annex;
    }
    @Override
    public void onClick(View v) {

        // Only element 0 is played; an empty list throws IndexOutOfBoundsException, and a
        // non-SDFileListEntity element fails the cast.
        VoicePlayActivity.start(activity, (SDFileListEntity)list.get(0));

    }

}
