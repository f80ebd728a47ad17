/*
 * Lists daily reports and opens the daily detail on tap. getView gets a recycled or new row holder
 * and fills it through the inherited bindDailyItem. The tap handler sends the report id, its list
 * position and the whole entity.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.ui.workcircle.DailyDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SDDailyAdapter extends ContextListAdapter<SDDailyEntity>
        implements AdapterView.OnItemClickListener {

    /**
     * Set only through the three-argument constructor, and false otherwise.
     */
    private boolean useAltLayout = false;
    private StringBuilder builder = null;

    public SDDailyAdapter(Activity context) {
        super(context, new ArrayList<SDDailyEntity>());
        builder = new StringBuilder();
    }

    public SDDailyAdapter(Activity context, List<SDDailyEntity> items,
                          boolean useAltLayout) {
        super(context, items);
        this.useAltLayout = useAltLayout;
    }

    /**
     * Returns the adapter's own list reference, so changes made through it change what the adapter
     * shows.
     */
    public List<SDDailyEntity> getItems2(){
        return this.items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CommonViewHolder holder = null;
        // Both branches inflate the same row layout, so the flag does not change what is shown.
        if (useAltLayout) {
            holder = CommonViewHolder.obtain(context, convertView,
                    null, R.layout.activity_sale_apply, position);
        } else
            holder = CommonViewHolder.obtain(context, convertView,
                    null, R.layout.activity_sale_apply, position);

        bindDailyItem(holder, items.get(position));
        return holder.getView();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        Intent intent = new Intent(context, DailyDetailActivity.class);
        SDDailyEntity daily = (SDDailyEntity) adapterView.getItemAtPosition(position);

        // The id is sent under two keys, "daily_id" and "bid", so the detail screen can read it
        // either way.
        intent.putExtra("daily_id", daily.getId());
        intent.putExtra("bid",daily.getId());
        intent.putExtra("daily_position", position);
        // Putting the entity itself into the intent needs its type to be Serializable or
        // Parcelable.
        intent.putExtra("daily_data", daily);
        context.startActivity(intent);
    }
}
