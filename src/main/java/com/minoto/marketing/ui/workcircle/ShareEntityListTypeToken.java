/*
 * Subclasses Gson's TypeToken so the full generic type List<SDShareEntity> is available when
 * deserializing share lists.
 */
package com.minoto.marketing.ui.workcircle;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDShareEntity;

import java.util.List;

class ShareEntityListTypeToken extends TypeToken<List<SDShareEntity>> {

    final ShareActivity activity;

    ShareEntityListTypeToken(ShareActivity activity) {
	this.activity = activity;
    }
}
