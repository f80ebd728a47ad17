/*
 * Keeps a department adapter's selection in step with one row's checkbox. Each bound row gets its
 * own listener holding its position, and a tick adds that row's department while an untick removes
 * it.
 */
package com.minoto.marketing.adapter;

import android.widget.CompoundButton;

import com.minoto.marketing.bean.dao.SDDepartmentEntity;

class DepartmentCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final DepartmentListAdapter owner;
    final int position;

    DepartmentCheckedListener(DepartmentListAdapter departmentListAdapter, int i) {
        this.owner = departmentListAdapter;
        this.position = i;

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SDDepartmentEntity dept = owner.items.get(this.position);
        if (isChecked) {
            // The contains check stops a department from being listed twice.
            if (!owner.selectedDepartments.contains(dept)) {
                owner.selectedDepartments.add(dept);
            }
        } else {
            owner.selectedDepartments.remove(dept);
        }
    }
}
