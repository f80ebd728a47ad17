/*
 * A Gson TypeToken subclass that captures List<SDDailyEntity> as a full generic type, so Gson can
 * deserialize a JSON array into that list type.
 */
package com.minoto.marketing.ui.workcircle;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDDailyEntity;

import java.util.List;

class DailyEntityListToken extends TypeToken<List<SDDailyEntity>> {

    final DailyActivity activity;

    DailyEntityListToken(final DailyActivity activity) {
        this.activity=activity;
    }
}
