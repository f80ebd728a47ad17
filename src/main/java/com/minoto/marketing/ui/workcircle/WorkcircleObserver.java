/*
 * Reloads the work circle list from the local database when an observable reports a change of type
 * "workspace", and clears the activity's refreshing flag.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.bean.dao.ObserverEntity;
import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 观察者更新数据
 * 
 * @Package: com.minoto.marketing.ui.workcircle
 */
class WorkcircleObserver implements Observer {
	final WorkcircleListActivity activity;
	
	WorkcircleObserver(WorkcircleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void update(Observable observable, Object data) {
		// Any other data, including null or other types, is ignored.
		if (data instanceof ObserverEntity && "workspace".equals(((ObserverEntity) data).getType())) {
			// The flag is cleared before the database read, so it is reset even if the read
			// throws.
			activity.refreshing = false;
			try {
				List<SDWorkCircleListEntity> list = activity.dbUtils.findAll(SDWorkCircleListEntity.class);
				// The adapter contents are replaced only when the query returns a list and an
				// adapter exists.
				if (list != null && activity.circleAdapter != null) {
					activity.circleAdapter.clear();
					activity.circleAdapter.addAll(list);
				}
				activity.circleAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
