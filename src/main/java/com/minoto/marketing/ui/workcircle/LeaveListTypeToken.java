/*
 * Gson TypeToken subclass that captures List<SDLeaveEntity>, so its getType can be handed to the
 * search setup; the listener is only stored.
 */
package com.minoto.marketing.ui.workcircle;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDLeaveEntity;

import java.util.List;

class LeaveListTypeToken extends TypeToken<List<SDLeaveEntity>> {
    final ApprovalLeaveMenuListener listener;
    LeaveListTypeToken(ApprovalLeaveMenuListener listener){
        this.listener = listener;
    }
}
