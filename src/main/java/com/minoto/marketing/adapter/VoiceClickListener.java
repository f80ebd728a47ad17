/*
 * Voice section tap handler that starts VoicePlayActivity with the first list entry. bindVoiceList
 * attaches it only to one-element lists, so that entry is the only voice file.
 */
package com.minoto.marketing.adapter;

import android.view.View;

import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.ui.workcircle.VoicePlayActivity;

import java.util.List;

class VoiceClickListener implements View.OnClickListener {
    final BaseItemAdapter adapter;
    final List voiceList;

    VoiceClickListener(BaseItemAdapter itemadapter, List list) {
        adapter = itemadapter;
        voiceList = list;
    }

    @Override
    public void onClick(View view) {
        VoicePlayActivity.start(adapter.context, (SDFileListEntity) voiceList.get(0));
    }
}
