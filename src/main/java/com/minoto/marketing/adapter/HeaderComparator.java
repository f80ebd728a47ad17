/*
 * Orders sortable entities by header for the indexed lists. A null header is rewritten to "#" on
 * the entity itself, and an empty header sorts after the others. Otherwise only the first
 * characters' codes are compared: "B" vs "A" gives 1, and "Apple" vs "Ant" gives 0. Because '#'
 * sorts before letters, IndexedSortAdapter later moves those items to the end.
 */
package com.minoto.marketing.adapter;

import com.minoto.marketing.bean.dao.SDSortEntity;

import java.util.Comparator;

class HeaderComparator implements Comparator{
    final IndexedSortAdapter adapter;

    HeaderComparator(IndexedSortAdapter sortAdapterContainer) {
        this.adapter = sortAdapterContainer;
    }

    public int compareHeaders(SDSortEntity one, SDSortEntity two) {
        int result = 0;
        if (one.getHeader()==null){
            // This changes the entity itself, not just the comparison.
            one.setHeader("#");
        }
        if (two.getHeader()==null){
            two.setHeader("#");
        }

        if (one.getHeader() == null || one.getHeader().isEmpty()){
            return 1;
        }
        if (two.getHeader().isEmpty()){
            return -1;
        }
        // A "☆" item sorts before any other; two "☆" items are equal.
        if(one.getHeader().equals("☆")||two.getHeader().equals("☆")){
            return one.getHeader().equals("☆") ? (two.getHeader().equals("☆") ? 0 : -1) : 1;
        }


        if (one.getHeader().charAt(0) > two.getHeader().charAt(0)) {
            result = 1;
        } else if (one.getHeader().charAt(0) < two.getHeader().charAt(0)) {
            result = -1;
        }
        return result;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareHeaders((SDSortEntity)first, (SDSortEntity)second);
    }
}
