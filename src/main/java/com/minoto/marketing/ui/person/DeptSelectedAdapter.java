/*
 * Binds department entities to rows of a given layout for the department selection screen, showing
 * each department's name beside a check box.
 */
package com.minoto.marketing.ui.person;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;

import java.util.List;

class DeptSelectedAdapter extends LayoutListAdapter<SDDepartmentEntity> {
    final SDDeptSelectedActivity activity;

    DeptSelectedAdapter(SDDeptSelectedActivity activity, Context context, List<SDDepartmentEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(CommonViewHolder holder,  SDDepartmentEntity data, int position) {
        TextView tv_name=(TextView)holder.findView(R.id.tv_name);
        CheckBox cb=(CheckBox)holder.findView(R.id.cb);
        tv_name.setText(data.getDepartmentName());
        // Each bind unticks the box, so a reused row view never carries over a tick that was shown
        // for another department.
        cb.setChecked(false);
    }
}
