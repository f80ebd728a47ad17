/*
 * Adds to EntityFilter's results every city whose header equals the first character of the query,
 * ignoring case. An empty query yields null, which EntityFilter treats as nothing to add.
 */
package com.minoto.marketing.util.filter;

import com.minoto.marketing.adapter.ListItemAdapter;
import com.minoto.marketing.bean.dao.SDCityEntity;

import java.util.ArrayList;
import java.util.List;

public class CityFilter extends EntityFilter<SDCityEntity> {

    public CityFilter(ListItemAdapter<SDCityEntity> adapter, String filterAttrName) {
        super(adapter, filterAttrName);
    }

    @Override
    public List<SDCityEntity> filterItems(List<SDCityEntity> originalItems, CharSequence prefix) {
        List<SDCityEntity> filterItems = null;
        if (!"".equals(prefix)) {
            filterItems = new ArrayList<>();
            for (SDCityEntity sdCityEntity : originalItems) {
                // Only the first character counts: the prefix "Shanghai" gives "S", which matches
                // the headers "S" and "s".
                String BookHeader = String.valueOf(prefix.charAt(0)).trim();


                if (BookHeader.equalsIgnoreCase(sdCityEntity.getHeader())) {
                    filterItems.add(sdCityEntity);
                }
            }
        }
        return filterItems;
    }
}
