/*
 * Opens the colleague search screen with the fragment's current contacts list as a serializable
 * extra; the list reflects the last reloadUsers call.
 */
package com.minoto.marketing.ui.home;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class SearchClickListener  implements android.view.View.OnClickListener {
    final ContactListFragment outer;

     SearchClickListener(ContactListFragment contactListFragment) {
        outer = contactListFragment;
    }

    @Override
    public void onClick(View v) {

        // 搜索同事
        Intent intent = new Intent(outer.getActivity(), SearchContactActivity.class);
        intent.putExtra("search_data", (Serializable) outer.contacts);
        outer.startActivity(intent);
    }
}
