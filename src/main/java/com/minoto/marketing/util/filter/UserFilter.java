/*
 * Supplements EntityFilter's attribute match with users whose header equals the query's first
 * character, ignoring case. It logs each comparison and each added user through SDLogUtil. An
 * empty query returns null, so EntityFilter adds nothing from this pass.
 */
package com.minoto.marketing.util.filter;

import com.minoto.marketing.adapter.ListItemAdapter;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.util.SDLogUtil;

import java.util.ArrayList;
import java.util.List;

public class UserFilter extends EntityFilter<SDUserEntity> {
    public UserFilter(ListItemAdapter<SDUserEntity> adapter, String filterAttrName) {
        super(adapter, filterAttrName);
    }

    @Override
    public List<SDUserEntity> filterItems(List<SDUserEntity> originalItems, CharSequence prefix) {
        List<SDUserEntity> filterItems = null;
        if (!"".equals(prefix)) {
            filterItems = new ArrayList<>();
            for (SDUserEntity sdUserEntity : originalItems) {
                // The query "li" gives "l", which matches users with the header "L" or "l".
                String BookHeader = String.valueOf(prefix.charAt(0)).trim();
                SDLogUtil.debug("header==" + BookHeader);
                SDLogUtil.debug("UserHeader=" + sdUserEntity.getHeader());
                if (BookHeader.equalsIgnoreCase(sdUserEntity.getHeader())) {
                    SDLogUtil.debug("addUser===" + sdUserEntity.toString());
                    filterItems.add(sdUserEntity);
                }
            }
        }
        return filterItems;
    }
}
