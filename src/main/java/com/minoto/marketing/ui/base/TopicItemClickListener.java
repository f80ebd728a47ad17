/*
 * Click listener for one topic: it opens SDTopicDetailActivity with the topic's id under "topicid"
 * and its title under "topicname", and logs the id first.
 */
package com.minoto.marketing.ui.base;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.bean.dao.SDTopicEntity;
import com.minoto.marketing.ui.person.SDTopicDetailActivity;
import com.minoto.marketing.util.SDLogUtil;

class TopicItemClickListener implements View.OnClickListener{
    final BaseActivity activity;
    final SDTopicEntity topic;

    TopicItemClickListener(BaseActivity activity,SDTopicEntity topic){
        this.activity = activity;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                SDTopicDetailActivity.class);
        SDLogUtil.d("topicid=="+topic.getId());
        // These extra keys are the ones the detail screen receives; renaming them here alone would
        // leave that screen without the values.
        intent.putExtra("topicid",
                topic.getId());
        intent.putExtra(
                "topicname",
                topic.getTitle());
        activity
                .startActivity(intent);
    }

}
