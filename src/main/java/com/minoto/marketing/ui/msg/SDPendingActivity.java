/*
 * Switches between three lists, logs, orders and approvals, each held in its own fragment and
 * chosen by a button. initData builds all three fragments but adds only the log fragment to the
 * container. onTabClicked maps the clicked button to an index and recolours the buttons. It then
 * hides the shown fragment, adds the chosen one if it is not yet added, and shows it. shownTab and
 * selectedTab track which index is visible across clicks.
 */
package com.minoto.marketing.ui.msg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseFragmentActivity;

/********************************************************
 * <p>待定
 * @className: SDPendingActivity
 * @ClassName: SDPendingActivity
 *******************************************************/
public class SDPendingActivity extends BaseFragmentActivity {

    /**
     * Index of the visible tab. Its default of 0 matches the log fragment shown in initData.
     */
    private int shownTab;
    private int selectedTab;
    private Button[] tabButtons;
    private Fragment approvalFragment;
    private Fragment logFragment;
    private Fragment orderFragment;
    private Fragment[] tabFragments;


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        //全局设置Title关于代办工作
        setTopTitle(getString(R.string.work_pending));
        addLeftIconAction(R.drawable.folder_back);

        // Button indexes line up with tabFragments: 0 log, 1 order, 2 approval. onTabClicked
        // depends on this.
        tabButtons = new Button[3];
        tabButtons[0] = (Button) findViewById(R.id.btnLog);
        tabButtons[1] = (Button) findViewById(R.id.btnOrder);
        tabButtons[2] = (Button) findViewById(R.id.btnApproval);
        tabButtons[0].setSelected(true);

        logFragment = new DailyReportListFragment();
        orderFragment = new OrderListFragment();
        approvalFragment = new MySendWorkListFragment();
        tabFragments = new Fragment[] { logFragment, orderFragment, approvalFragment };

        // Only the log fragment is added at start. The others are added the first time their tab
        // is picked.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, logFragment).show(logFragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_pending;
    }

    /*
     * 点击标签切换页面
     */
    public void onTabClicked(View view) {
        // An unknown view id leaves selectedTab equal to shownTab, so no transaction runs and the
        // selection stays put.
        switch (view.getId()) {
        case R.id.btnLog:
            selectedTab = 0;
            tabButtons[0].setTextColor(getResources().getColor(R.color.black));
            tabButtons[1].setTextColor(getResources().getColor(R.color.gray));
            tabButtons[2].setTextColor(getResources().getColor(R.color.gray));
            break;
        case R.id.btnOrder:
            selectedTab = 1;
            tabButtons[1].setTextColor(getResources().getColor(R.color.black));
            tabButtons[0].setTextColor(getResources().getColor(R.color.gray));
            tabButtons[2].setTextColor(getResources().getColor(R.color.gray));
            break;
        case R.id.btnApproval:
            selectedTab = 2;
            tabButtons[2].setTextColor(getResources().getColor(R.color.black));
            tabButtons[1].setTextColor(getResources().getColor(R.color.gray));
            tabButtons[0].setTextColor(getResources().getColor(R.color.gray));
            break;
        default:
            break;
        }

        // Clicking the tab that is already shown skips the transaction but still refreshes the
        // button states below.
        if (shownTab != selectedTab) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.hide(tabFragments[shownTab]);

            // The isAdded check stops a fragment from being added twice, which FragmentManager
            // rejects with an IllegalStateException.
            if (!tabFragments[selectedTab].isAdded()) {
                ft.add(R.id.fragment_container, tabFragments[selectedTab]);
            }
            ft.hide(tabFragments[shownTab]).show(tabFragments[selectedTab]).commit();
        }
        tabButtons[shownTab].setSelected(false);
        tabButtons[selectedTab].setSelected(true);
        // Recording the new index here lets the next click hide the right fragment.
        shownTab = selectedTab;

    }

}
