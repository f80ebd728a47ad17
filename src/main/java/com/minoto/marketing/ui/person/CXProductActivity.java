/*
 * Product menu. Each of four panels opens the same detail screen. initViews registers the activity
 * itself as click listener on all four. onClick first runs the base-class handling, then fills an
 * intent with the tapped panel's title string and a product_type, and starts
 * CXProductDetailActivity.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.percent.PercentLinearLayout;

/**
 * 产品介绍
 */
public class CXProductActivity extends BaseActivity {

    private PercentLinearLayout salePlatformView;
    private PercentLinearLayout officePlatformView;
    private PercentLinearLayout businessPlatformView;
    private PercentLinearLayout sohoPlatformView;

    @Override
    protected void initViews() {
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle("星桥产品");
        salePlatformView = (PercentLinearLayout) findViewById(R.id.sale_platform);
        officePlatformView = (PercentLinearLayout) findViewById(R.id.office_platform);
        businessPlatformView = (PercentLinearLayout) findViewById(R.id.business_platform);
        sohoPlatformView = (PercentLinearLayout) findViewById(R.id.soho_platform);

        // Passing this compiles only because BaseActivity implements View.OnClickListener. The
        // override below is what runs.
        salePlatformView.setOnClickListener(this);
        officePlatformView.setOnClickListener(this);
        businessPlatformView.setOnClickListener(this);
        sohoPlatformView.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cxproduct;
    }

    @Override
    public void onClick(View v) {
        // Calling the base handler first keeps whatever clicks BaseActivity itself handles
        // working.
        super.onClick(v);
        Intent intent = new Intent(CXProductActivity.this, CXProductDetailActivity.class);
        // Panels map to product types: sale 1, office 2, business 3, soho 4. For any other view id
        // the intent still starts, but with no extras, and the detail screen then falls back to
        // type 1.
        switch (v.getId()) {
            case R.id.sale_platform:
                intent.putExtra("title",getString(R.string.sale_platform));
                intent.putExtra("product_type",1);
                break;
            case R.id.office_platform:
                intent.putExtra("title",getString(R.string.office_platform));
                intent.putExtra("product_type",2);
                break;
            case R.id.business_platform:
                intent.putExtra("title",getString(R.string.business_platform));
                intent.putExtra("product_type",3);
                break;
            case R.id.soho_platform:
                intent.putExtra("title",getString(R.string.soho_platform));
                intent.putExtra("product_type",4);
                break;
        }
        startActivity(intent);
    }
}
