/*
 * Click handler for one department's checkbox. It adds or removes that department in the adapter's
 * shared selection, then passes the whole list to the adapter's listener.
 */
package com.minoto.marketing.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.minoto.marketing.bean.dao.SDDepartmentEntity;

class DepartmentCheckListener implements View.OnClickListener {
    final DepartmentAdapter owner;
    final SDDepartmentEntity department;

    DepartmentCheckListener(DepartmentAdapter owner, SDDepartmentEntity department) {
        this.owner = owner;
        this.department = department;
    }

    @Override
    public void onClick(View v) {
        CheckBox cb = (CheckBox) v;
        // A CheckBox toggles before its click listener runs, so isChecked is already the new
        // state.
        if (cb.isChecked()) {
            if (!owner.selected.contains(department))
                owner.selected.add(department);
        } else {
            owner.selected.remove(department);
        }

        if (owner.listener != null)
            owner.listener.onDepartmentsSelected(owner.selected);
    }
}
