/*
 * Caches one department row's checkbox and name view, stored as that row's view tag.
 */
package com.minoto.marketing.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class DepartmentViewHolder {
    CheckBox checkBox;
    TextView nameView;
    final DepartmentListAdapter owner;
    DepartmentViewHolder(DepartmentListAdapter departmentListAdapter) {
        this.owner = departmentListAdapter;
    }
}
