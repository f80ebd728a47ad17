package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDChanceEntity;

/**
 * Opens the tapped opportunity in the opportunity form, for editing.
 */
class ChanceItemClickListener implements AdapterView.OnItemClickListener {
    final ChanceHomeFragment fragment;

    ChanceItemClickListener(ChanceHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows of the list are counted in the position.
        int index = position - fragment.listView.getHeaderViewsCount();
        // A tap on a header row gives a negative index and is ignored.
        if (index < 0) {
            return;
        }
        SDChanceEntity chance = fragment.adapter.getItem(index);
        Intent intent = new Intent(fragment.getActivity(), SDChangeNewActivity.class);
        // "saveOrDel" opens the form for an existing opportunity, and chanceId chooses which one
        // is loaded.
        intent.putExtra("operationType", "saveOrDel");
        intent.putExtra("chanceId", chance.getChanceId());
        fragment.startActivity(intent);
    }
}
