/*
 * Binds a mixed list of sent work items, each wrapping a record whose kind is given by its type
 * code. The constructor hands the items and a MySendWorkTypeSupport to MultiTypeAdapter. convert
 * then reads each item's code and casts its wrapped object to the matching record class before
 * calling the bind helper for that class.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;

import com.minoto.marketing.bean.dao.SDCostEntity;
import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.bean.dao.SDLeaveEntity;
import com.minoto.marketing.bean.dao.SDMySendWorkEntity;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDShareEntity;
import com.minoto.marketing.bean.dao.SDTravelEntity;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;
import com.minoto.marketing.util.SDLogUtil;

import java.util.List;

public class SendWorkAdapter extends MultiTypeAdapter<SDMySendWorkEntity> {

    private Activity activity;


    public SendWorkAdapter(Activity activity, List<SDMySendWorkEntity> items) {
        super(activity, items, new MySendWorkTypeSupport());
        this.activity = activity;
    }


    @Override
    public void convert(CommonViewHolder holder, SDMySendWorkEntity item, int pos) {
        SDLogUtil.debug("layoutId:" + holder.getLayoutId());
        SDLogUtil.debug("pos:" + holder.getLayoutId());
        // Codes 1 to 8 map to leave, cost, travel, work report (brief for 4, full for 5), order,
        // daily and share records. Any other code binds nothing, and a wrapped object not of the
        // expected class makes the cast throw ClassCastException.
        if (item.gettype() == 1) {
            bindLeaveItem(holder, (SDLeaveEntity) item.getObj(),true);
        } else if (item.gettype() == 2) {
            bindCostItem(holder, (SDCostEntity) item.getObj(),true);
        } else if (item.gettype() == 3) {
            bindTravelItem(holder, (SDTravelEntity) item.getObj());
        } else if (item.gettype() == 4) {
            bindWorkReportSimple(holder, (SDWorkReportEntity) item.getObj(),true);
        } else if (item.gettype() == 5) {
            bindWorkReportItem(holder, (SDWorkReportEntity) item.getObj(),true);
        } else if (item.gettype() == 6) {
            bindOrderItem(holder, (SDOrderEntity) item.getObj());
        } else if (item.gettype() == 7) {
            bindDailyItem(holder, (SDDailyEntity) item.getObj());
        } else if (item.gettype() == 8) {
            bindShareItem(holder, (SDShareEntity) item.getObj());
        }
    }
}
