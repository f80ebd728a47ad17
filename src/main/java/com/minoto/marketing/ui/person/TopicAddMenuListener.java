/*
 * Handles the topic list's add menu. Position 0 opens SDCrmEditTextActivity with the add-topic
 * title, the istopic flag, an empty value and an mx_z extra of 50, and other positions do nothing.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.SDCrmEditTextActivity;
import com.minoto.marketing.view.OnMenuItemClickListener;

class TopicAddMenuListener implements OnMenuItemClickListener {

	final SDTopicListActivity activity;
	
	TopicAddMenuListener(SDTopicListActivity atv) {
		activity = atv;
	}

	@Override
	public void onItemClick3(View v, int pos) {
		Intent intent1;
		switch (pos){
		case 0:
			intent1 = new Intent();
			intent1.putExtra("title", activity.getString(R.string.topic_add));
			intent1.putExtra("istopic", true);
			intent1.putExtra(SDCrmEditTextActivity.VALUE_KEY, "");
			intent1.putExtra("mx_z", 50);
			intent1.setClass(activity, SDCrmEditTextActivity.class);
			activity.startActivity(intent1);

			break;
		}
	
	}

}
