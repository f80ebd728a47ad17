package com.minoto.marketing.ui.crm;

import android.view.View;

import com.minoto.marketing.util.TopMenuHelper;

class CrmMenuClickListener implements View.OnClickListener {

    final CrmFragment fragment;

    CrmMenuClickListener(CrmFragment crmFragment) {
        this.fragment = crmFragment;
    }

    @Override
    public void onClick(View v) {
        TopMenuHelper.getInstance(fragment.getActivity()).showTopMenu(v);
    }
}
