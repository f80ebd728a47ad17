package com.minoto.marketing.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.im.counter.BadgeCountNotifier;
import com.minoto.marketing.bean.dao.WorkRemindEntity;

/**
 * Clears the unread count for the tapped row, then opens that row's target screen.
 */
class WorkRemindItemClickListener implements
        android.widget.AdapterView.OnItemClickListener {
    final SDWorkReminderActivity activity;

    WorkRemindItemClickListener(SDWorkReminderActivity sdWorkReminderActivity) {
        activity = sdWorkReminderActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // 清除对应条目的未读数
        switch (position) {
            case 1:
                activity.atReplyCount = 0;
                BadgeCountNotifier.getInstance().setCount(activity, activity.atReplyCount, 2);
                break;
            case 2:
                activity.atWorkCount = 0;
                BadgeCountNotifier.getInstance().setCount(activity, activity.atWorkCount, 3);
                break;
            case 3:
                activity.pendingWorkCount = 0;
                // Only pending work also calls clearRemindCounts before the badge is updated.
                activity.clearRemindCounts();
                BadgeCountNotifier.getInstance().setCount(activity, activity.pendingWorkCount, 1);
                break;
        }
        WorkRemindEntity entity = (WorkRemindEntity) parent.getItemAtPosition(position);
        // Row 0 and any other row open their screen without any count change.
        Intent intent = new Intent(activity, entity.getClz());
        activity.startActivity(intent);
    }
}
