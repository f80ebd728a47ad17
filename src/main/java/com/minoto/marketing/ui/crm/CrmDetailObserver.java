/*
 * Handles notifications from an Observable for a CRM detail screen. When the payload is an
 * ObserverEntity whose type matches the activity's approval type, it takes the "data" member of
 * the response JSON and parses it into the type argument declared by the activity's concrete
 * superclass. The result goes to onItemData, and JSON errors are only printed.
 */
package com.minoto.marketing.ui.crm;

import com.minoto.marketing.bean.dao.ObserverEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.SDLogUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

class CrmDetailObserver implements Observer {
	final BaseCrmDetailActivity activity;

	CrmDetailObserver(BaseCrmDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void update(Observable arg0, Object arg1) {
		if (arg1 instanceof ObserverEntity) {
			ObserverEntity entity = (ObserverEntity) arg1;
			// The match is on strings, so an approval type of 3 accepts only an entity type of
			// "3"; other entities are ignored.
			if (String.valueOf(activity.getApprovalType()).equals(entity.getType())) {
				SDResponseInfo result = (SDResponseInfo) entity.getObject();
				try {
					JSONObject jsonObj = new JSONObject(result.result.toString());
					String resultStr = jsonObj.get("data").toString();
					SDLogUtil.debug("data::-->" + resultStr);
					// 按子类声明的泛型类型解析数据
					Type[] types = ((ParameterizedType) activity.getClass()
							.getGenericSuperclass()).getActualTypeArguments();
					// The cast above needs the activity's class to extend a parameterized class
					// directly, otherwise it throws ClassCastException; types[0] is that class's
					// first type argument.
					Object t = activity.helper.parseJson(resultStr, types[0]);
					activity.onItemData(t);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
