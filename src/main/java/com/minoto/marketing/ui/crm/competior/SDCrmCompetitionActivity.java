/*
 * The entry screen of the competition section. Three tappable layouts lead to the competitor list,
 * the competitor contact list and the share screen. The activity itself is the click listener for
 * all three, and onClick picks the destination from the view id using one intent.
 */
package com.minoto.marketing.ui.crm.competior;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.workcircle.ShareActivity;
import com.minoto.marketing.view.percent.PercentLinearLayout;

public class SDCrmCompetitionActivity extends BaseActivity implements View.OnClickListener {
    private PercentLinearLayout competitorLayout;
    private PercentLinearLayout infoLayout;
    private PercentLinearLayout snapshotLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.sd_crm_competition_list;
    }

    @Override
    protected void initViews() {
        setTopTitle(getString(R.string.competition));
        addLeftIconAction(R.drawable.folder_back);

        competitorLayout = (PercentLinearLayout) findViewById(R.id.laycompetitor);
        infoLayout = (PercentLinearLayout) findViewById(R.id.laycompetitioninfo);
        snapshotLayout = (PercentLinearLayout) findViewById(R.id.laycompetitionsnapshot);

        competitorLayout.setOnClickListener(this);
        infoLayout.setOnClickListener(this);
        snapshotLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.laycompetitor:
                intent.setClass(this, SDCrmCompetiorListActivity.class);
                startActivity(intent);
                break;
            case R.id.laycompetitioninfo:
                intent.setClass(this, SDCrmCompetiorContactListActivity.class);
                startActivity(intent);
                break;
            case R.id.laycompetitionsnapshot:
                // The share screen is opened with a share_type extra of 6. Any other view id
                // reaches default and starts nothing.
                intent.putExtra("share_type", 6);
                intent.setClass(this, ShareActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
