/*
 * Lists departments with an optional checkbox per row and keeps the ticked ones in
 * selectedDepartments. getView reuses row views through a DepartmentViewHolder kept in the view
 * tag and sets each box's tick from the selection. It then attaches a DepartmentCheckedListener
 * that edits the selection when the user toggles the box. In read-only mode the boxes are hidden.
 */
package com.minoto.marketing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;

import java.util.ArrayList;
import java.util.List;

public class DepartmentListAdapter extends ContextListAdapter<SDDepartmentEntity> {
    private Context mContext;
    /**
     * Starts empty and is changed only by the row listeners; getSelectedDepartments hands out this
     * same list, so callers see its current contents.
     */
    List<SDDepartmentEntity> selectedDepartments = new ArrayList<SDDepartmentEntity>();
    private boolean readOnly;

    public DepartmentListAdapter(Context context, List<SDDepartmentEntity> departmentList,
                                 boolean readOnly) {
        super(context, departmentList);
        this.items = departmentList;
        this.mContext = context;
        this.readOnly = readOnly;
    }

    public List<SDDepartmentEntity> getSelectedDepartments() {
        return this.selectedDepartments;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DepartmentViewHolder holder = null;
        if (convertView == null) {
            // Inflated with no parent, and only when no recycled view is offered.
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.sd_address_list_item, null);
            holder = new DepartmentViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);

            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cbAddress);

            convertView.setTag(holder);
        } else {
            holder = (DepartmentViewHolder) convertView.getTag();
        }

        // Visibility is set on every bind, so a recycled row follows this adapter's readOnly
        // setting; the tick is still bound while the box is hidden.
        if (this.readOnly) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind so that a recycled checkbox writes to its
        // current position. The checked state is set from selectedDepartments before the
        // listener is attached, so a recycled box shows the tick of its current department.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(this.selectedDepartments.contains(this.items.get(position)));
        holder.checkBox.setOnCheckedChangeListener(new DepartmentCheckedListener(this, position));
        // The name comes from the same position as the tick, so both always describe one
        // department.
        holder.nameView.setText(this.items.get(position).getDepartmentName());
        return convertView;

    }


}
