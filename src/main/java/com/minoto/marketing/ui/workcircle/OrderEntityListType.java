/*
 * A Gson TypeToken subclass that captures List<SDOrderEntity>, so Gson can parse a JSON array into
 * that list type.
 */
package com.minoto.marketing.ui.workcircle;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDOrderEntity;

import java.util.List;

class OrderEntityListType extends TypeToken<List<SDOrderEntity>> {
    final OrderActivity orderActivity;

    OrderEntityListType(OrderActivity orderActivity) {
        this.orderActivity = orderActivity;
    }
}
