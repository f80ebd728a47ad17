/*
 * Shows one product's detail screen. The title and product_type come from the launching intent,
 * with product_type defaulting to 1. The detail button is handled by CxProductClickListener.
 */
package com.minoto.marketing.ui.person;

import android.widget.ImageView;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;

/**
 * 产品明细
 */
public class CXProductDetailActivity extends BaseActivity {

    private ImageView detailButton;
    int productType;
    String title="";

    @Override
    protected void initViews() {
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle(getIntent().getStringExtra("title"));
        productType = getIntent().getIntExtra("product_type",1);
        detailButton = (ImageView) findViewById(R.id.detail_btn);
        detailButton.setOnClickListener(new CxProductClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cxproduct_detail;
    }
}
