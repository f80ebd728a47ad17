/*
 * Base for lists grouped by header that feeds a fast-scroll section index. The constructor sorts
 * the caller's list in place and moves the leading run of "#" items to the end. getSections walks
 * the items once to build the section titles and two position maps. getPositionForSection and
 * getSectionForPosition read those maps, so getSections must run before either of them.
 */
package com.minoto.marketing.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.widget.SectionIndexer;

import com.minoto.marketing.bean.dao.SDSortEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class IndexedSortAdapter<T extends SDSortEntity> extends ContextListAdapter<T> implements SectionIndexer {


    protected SparseIntArray sectionPositions; // key: section value: position
    protected SparseIntArray positionSections;// key: position value: section
    protected List<String> sectionHeaders;


    public IndexedSortAdapter(Context context, List<T> items) {
        super(context, items);

        // Sorts the caller's list object itself, so subclasses that hold the same list see the new
        // order.
        Collections.sort(items, new HeaderComparator(this));
        List<T> list = new ArrayList<>();
        // move the leading # items to the end
        for (T t : items) {
            if ("#".equals(t.getHeader())) {
                list.add(t);
            }else {
                break;
            }
        }
        items.removeAll(list);
        items.addAll(list);

    }


    @Override
    public int getPositionForSection(int section) {
        // SparseIntArray returns 0 for a key it does not hold.
        return sectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return positionSections.get(position);
    }


    @Override
    public Object[] getSections() {
        // Rebuilt on every call, so the maps follow the current items. Example: headers A, A, B
        // give sections [A, B], section positions {0:0, 1:2} and position sections {0:0, 1:0,
        // 2:1}.
        sectionPositions = new SparseIntArray();
        positionSections = new SparseIntArray();
        int count = getCount();
        sectionHeaders = new ArrayList<>();
        int section = 0;
        for (int pos = 0; pos < count; pos++) {
            String header = getItem(pos).getHeader();
            if (sectionHeaders.isEmpty()) {
                sectionHeaders.add(header);
                sectionPositions.put(section, pos);
                positionSections.put(pos, section);
            } else if (sectionHeaders.get(section).equals(header)) {
                positionSections.put(pos, section);
            } else {
                section++;
                sectionPositions.put(section, pos);
                sectionHeaders.add(header);
                positionSections.put(pos, section);
            }
        }
        return sectionHeaders.toArray(new String[sectionHeaders.size()]);
    }
}
