/*
 * Reacts to a tap in the topic list in one of two modes. With showAllMode 1 it opens
 * SDTopicDetailActivity for the topic. Otherwise it adds the topic to unusedTopics, returns that
 * list as the RESULT_OK data under selecttopic and closes the screen.
 */
package com.minoto.marketing.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDTopicEntity;

import java.io.Serializable;

class TopicItemClickListener implements AdapterView.OnItemClickListener {

	final SDTopicListActivity activity;
	
	TopicItemClickListener(SDTopicListActivity atv) {
		activity = atv;
	}

	@Override
	public void onItemClick(AdapterView<?> partent, View child, int pos, long id) {
		// Position 0 is treated as a header, so valid rows run from 1 to shownTopics.size() and
		// map to index pos - 1. For example, a size of 3 accepts positions 1, 2 and 3.
		if (pos > 0 && pos < activity.shownTopics.size() + 1) {
			if (activity.showAllMode ==1){
				Intent intent1 = new Intent();
				intent1.setClass(activity, SDTopicDetailActivity.class);
				intent1.putExtra("topicid", activity.shownTopics.get(pos - 1)
						.getId());
				intent1.putExtra("topicname", activity.shownTopics.get(pos - 1)
						.getTitle());
				activity.startActivity(intent1);
			}else{
				SDTopicEntity topic = activity.shownTopics.get(pos-1);
				activity.unusedTopics.add(topic);
				Intent date = new Intent();
				Bundle bd = new Bundle();
				bd.putSerializable("selecttopic", (Serializable) activity.unusedTopics);
				date.putExtras(bd);
				activity.setResult(Activity.RESULT_OK, date);
				activity.finish();
			}
		}
	}

}
