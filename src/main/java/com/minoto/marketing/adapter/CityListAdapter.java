/*
 * Shows a header-sorted city list in which each row has a name and, on the first row of a header
 * group, that header. Rows reuse inflated views through a CityViewHolder stored in the view's tag.
 */
package com.minoto.marketing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDCityEntity;

import java.util.List;

public class CityListAdapter extends IndexedSortAdapter<SDCityEntity> {

    private Context context4;
    /**
     * Holds the holder of the most recently bound row; each getView call overwrites it.
     */
    private CityViewHolder holder;

    public CityListAdapter(List<SDCityEntity> contacts, Context context) {
        super(context, contacts);
        this.context4 = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public long getItemId(int i) {
        // Ids are positions, so they change whenever the list is edited.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SDCityEntity contact = items.get(i);
        if (view == null) {
            holder = new CityViewHolder(this);
            // Inflated with no parent, so the root layout parameters in the XML are not applied.
            view = LayoutInflater.from(context4).inflate(R.layout.sd_selected_city_item, null);
            holder.headerView = (TextView) view.findViewById(R.id.tv_header);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            // The tag lets a recycled view skip the findViewById calls next time.
            view.setTag(holder);
        } else {
            holder = (CityViewHolder) view.getTag();
        }
        holder.nameView.setText(contact.getName());
        String header = contact.getHeader();

        holder.headerView.setVisibility(View.GONE);
        // A header shows only where a group starts: for A, A, B, rows 0 and 2 show theirs. Empty
        // headers stay hidden, and so does a null header after row 0.
        if (i == 0 || (header != null && ! header.equals(getItem(i - 1).getHeader()))) {
            if ("".equals(header)) {
                holder.headerView.setVisibility(View.GONE);
            } else {
                holder.headerView.setVisibility(View.VISIBLE);
                holder.headerView.setText(header);
            }
        }else {
            holder.headerView.setVisibility(View.GONE);
        }

        return view;
    }
}
