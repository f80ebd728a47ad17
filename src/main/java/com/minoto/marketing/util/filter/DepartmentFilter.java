/*
 * Supplements EntityFilter's attribute match with departments whose header equals the query's
 * first character, compared without case. For an empty query it returns null, so EntityFilter adds
 * nothing from this pass.
 */
package com.minoto.marketing.util.filter;

import com.minoto.marketing.adapter.ListItemAdapter;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;

import java.util.ArrayList;
import java.util.List;

public class DepartmentFilter extends EntityFilter<SDDepartmentEntity> {

    public DepartmentFilter(ListItemAdapter<SDDepartmentEntity> adapter, String filterAttrName) {
        super(adapter, filterAttrName);
    }

    @Override
    public List<SDDepartmentEntity> filterItems(List<SDDepartmentEntity> originalItems, CharSequence prefix) {
        List<SDDepartmentEntity> filterItems = null;
        if (!"".equals(prefix)) {
            filterItems = new ArrayList<>();
            for (SDDepartmentEntity sdDepartmentEntity : originalItems) {
                // The first character is trimmed, so a leading space gives an empty key. "Sales"
                // gives "S", which matches the header "s".
                String BookHeader = String.valueOf(prefix.charAt(0)).trim();
                if (BookHeader.equalsIgnoreCase(sdDepartmentEntity.getHeader())) {
                    filterItems.add(sdDepartmentEntity);
                }
            }
        }
        return filterItems;
    }
}
