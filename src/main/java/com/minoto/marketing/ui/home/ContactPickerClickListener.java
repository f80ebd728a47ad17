/*
 * Handles the conversation list's contact button. While the home toolbar host reports it is
 * refreshing, the click opens the top menu; otherwise it opens contact selection limited to one
 * search type chosen by the fragment's user type.
 */
package com.minoto.marketing.ui.home;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.dao.SDUserDao.SearchType;
import com.minoto.marketing.ui.msg.SDSelectContactActivity;
import com.minoto.marketing.util.TopMenuHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class ContactPickerClickListener implements View.OnClickListener {

    final ConversationListFragment fragment;

    ContactPickerClickListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (((HomeToolbarHost) fragment.getActivity()).isRefreshing()) {
            TopMenuHelper.getInstance(fragment.getActivity()).showTopMenu(v);
        } else {
            Intent intent = new Intent(fragment.getActivity(), SDSelectContactActivity.class);
            List<SearchType> types = new ArrayList<>();
            // A user type of 1 searches INSIDE_REL_OUTSIDE; every other value, including 0,
            // searches OUTSIDE_REL_INSIDE.
            if (fragment.userType == 1)
                types.add(SearchType.INSIDE_REL_OUTSIDE);
            else types.add(SearchType.OUTSIDE_REL_INSIDE);
            intent.putExtra("extre_search_type", (Serializable) types);
            intent.putExtra("is_show_dp", false);
            intent.putExtra("hide_tab", true);
            // This is started from the activity, not the fragment, so the result with code 1574
            // reaches the activity's onActivityResult.
            fragment.getActivity().startActivityForResult(intent, 1574);
        }
    }
}
