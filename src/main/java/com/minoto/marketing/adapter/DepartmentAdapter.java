/*
 * Lists departments, each with a checkbox, under grouped section headers. Checked departments live
 * in the selected list, which DepartmentCheckListener edits on every tap and reports to the
 * OnSelectedDataListener. getView reads the same list to restore each checkbox when rows are
 * recycled.
 */
package com.minoto.marketing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.ui.msg.OnSelectedDataListener;
import com.minoto.marketing.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class DepartmentAdapter extends IndexedSortAdapter<SDDepartmentEntity> {
    List<SDDepartmentEntity> selected = new ArrayList<>();

    OnSelectedDataListener listener;

    public DepartmentAdapter(Context context, List<SDDepartmentEntity> items, List<SDDepartmentEntity> selected,
                             OnSelectedDataListener listener) {
        super(context, items);
        this.items = items;
        if (selected != null) {
            // A non-null list is kept by reference, so the caller's list changes as boxes are
            // ticked.
            this.selected = selected;
        }
        this.listener = listener;
    }

    /**
     * Inserts a synthetic entry with id -1 and header ☆ at index 0 of the live items list. Each
     * call adds another such entry, and nothing notifies the adapter here.
     */
    public void addAllCompanyItem() {
        SDDepartmentEntity allCompany = new SDDepartmentEntity();
        allCompany.setDepartmentId(-1);
        allCompany.setDepartmentName(ResourceUtil.getString(context, R.string.all_company));
        allCompany.setHeader("☆");
        items.add(0, allCompany);
    }

    public List<SDDepartmentEntity> getSelected() {
        return selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder vh = CommonViewHolder.obtain(context, convertView, null,
                R.layout.sd_address_list_item, position);
        SDDepartmentEntity item = items.get(position);

        // The checkbox is set from the selected list on every bind, because a recycled row may
        // still carry another row's state.
        vh.setChecked2(R.id.cbAddress, selected.contains(item));
        vh.setOnClickListener2(R.id.cbAddress, new DepartmentCheckListener(this, item));

        vh.setVisibility(R.id.iv_header_img, View.GONE);
        vh.setText(R.id.tv_name, item.getDepartmentName());
        String header = item.getHeader();
        vh.setVisibility(R.id.tv_header, View.GONE);
        // A header shows only on the first row of its group: at position 0, or where the header
        // differs from the row above. For headers A, A, B it shows at rows 0 and 2; empty and ↑
        // headers stay hidden.
        if (position == 0 || (header != null && !header.equals(getItem(position - 1).getHeader()))) {
            if ("".equals(header)) {
                vh.setVisibility(R.id.tv_header, View.GONE);
            } else if ("↑".equals(header)) {
                vh.setVisibility(R.id.tv_header, View.GONE);
            } else {
                vh.setVisibility(R.id.tv_header, View.VISIBLE);
                vh.setText(R.id.tv_header, header);
            }
        } else {
            vh.setVisibility(R.id.tv_header, View.GONE);
        }

        return vh.getView();
    }
}
