/*
 * Lists orders and opens the order detail on tap. getView fills a recycled or new row through the
 * inherited bindOrderItem. The tap handler sends the order's id under two keys, its position,
 * state, status and overtime. It also sends the action id, but only when that string parses as an
 * integer.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.ui.workcircle.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SDOrderAdapter extends ContextListAdapter<SDOrderEntity>
        implements AdapterView.OnItemClickListener {

    private boolean useAltLayout = false;

    public SDOrderAdapter(Activity context) {
        super(context, new ArrayList<SDOrderEntity>());
    }

    public SDOrderAdapter(Activity context, List<SDOrderEntity> items,
                          boolean useAltLayout) {
        super(context, items);
        this.useAltLayout = useAltLayout;
    }

    /**
     * Returns the adapter's own list reference, so changes made through it change what the adapter
     * shows.
     */
    public List<SDOrderEntity> getItems3(){
        return this.items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SDOrderEntity order = items.get(position);
        CommonViewHolder holder = null;
        // Both branches inflate the same row layout, so the flag does not change what is shown.
        if (useAltLayout) {
            holder = CommonViewHolder.obtain(context, convertView,
                    null, R.layout.activity_sale_apply, position);
        } else
            holder = CommonViewHolder.obtain(context, convertView,
                    null, R.layout.activity_sale_apply, position);
        bindOrderItem(holder, order);
        return holder.getView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        SDOrderEntity order = (SDOrderEntity) adapterView.getItemAtPosition(position);

        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id", order.getId());
        intent.putExtra("bid", order.getId());
        // The position goes under "daily_position", the same key the daily adapter uses.
        intent.putExtra("daily_position", position);
        intent.putExtra("order_state", order.getState());
        intent.putExtra("order_status", order.getStatus());
        // The action id is stored as a string; a null or non-numeric value leaves the extra out.
        try {
            // For example "12" becomes the int 12, while " 12" with a space fails to parse and the
            // extra is left out.
            intent.putExtra("act_id", Integer.parseInt(order.getActid()));
        } catch (NumberFormatException e) {
            // Not numeric: open the detail without act_id.
        }
        // The overtime value is sent as the entity returns it, with no conversion.
        intent.putExtra("order_overtime", order.getOvertime());
        context.startActivity(intent);
    }
}
