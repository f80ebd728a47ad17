/*
 * Base for CRM detail screens with a footer of action buttons. onClick lets the superclass handle
 * the click first, then dispatches the footer ids. The type and more buttons open popups anchored
 * to bottomLayout. The chance, contract and contacts buttons go to the abstract handlers that
 * subclasses implement. typePopup, morePopup and footerLayout must be set before any footer click
 * arrives.
 */
package com.minoto.marketing.ui.crm;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.popup.MoreActionListener;
import com.minoto.marketing.ui.crm.popup.MoreActionPopup;
import com.minoto.marketing.ui.crm.popup.TypeSelectListener;
import com.minoto.marketing.ui.crm.popup.TypeSelectPopup;

/**
 * 详情基类
 */
public abstract class SDCrmDetailBaseActivity extends SDCrmDetailTopBaseActivity implements View.OnClickListener, MoreActionListener, TypeSelectListener {

    TypeSelectPopup typePopup;
    MoreActionPopup morePopup;
    protected LinearLayout footerLayout;



    public abstract void onChanceClick();


    public abstract void onContractClick();

    public abstract void onContactsClick();

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layType:
                // The y offset is the title height plus the footer height; for a 96 px title and a
                // 120 px footer the popup sits at y 216. The type popup uses x 0, while the more
                // popup below uses the bar's width as x.
                typePopup.showAtLocation(bottomLayout, Gravity.NO_GRAVITY, 0,
                        titleView2.getHeight() + footerLayout.getHeight());
                break;
            case R.id.layChance:
                onChanceClick();
                break;
            case R.id.layContract:
                onContractClick();
                break;
            case R.id.layContacts:
                onContactsClick();
                break;
            case R.id.layMore:
                morePopup.showAtLocation(bottomLayout, Gravity.NO_GRAVITY, bottomLayout.getWidth(),
                        titleView2.getHeight() + footerLayout.getHeight());
                break;
            default:
                break;
        }
    }


}
