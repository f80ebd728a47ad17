/*
 * Binds a product to a reused list row. The name goes into the company-name view, price and unit
 * go into the status view, and the name and creator views are hidden. The selection row with its
 * checkbox is hidden outside checkbox mode 1; in mode 1 the checkbox shows the product's checked
 * flag.
 */
package com.minoto.marketing.ui.crm.market;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDProductEntity;

import java.util.List;

class ProductSelectAdapter extends LayoutListAdapter<SDProductEntity>
{
  final SDCrmProductListActivity activity;

  ProductSelectAdapter(SDCrmProductListActivity paramSDCrmProductListActivity, Context paramContext, List paramList, int paramInt)
  {
    super(paramContext, paramList, paramInt);
    this.activity = paramSDCrmProductListActivity;
  }

  @Override
  public void convert(CommonViewHolder paramCommonViewHolder, SDProductEntity paramSDProductEntity, int paramInt)
  {
    paramCommonViewHolder.findView(R.id.tvName).setVisibility(View.GONE);
    paramCommonViewHolder.setText(R.id.tvCompanyName, paramSDProductEntity.getname());
    // For price 12.5 and unit box the text reads "¥12.5/box".
    paramCommonViewHolder.setText(R.id.tvProcessingStatus, "¥" + paramSDProductEntity.getprice() + "/" + paramSDProductEntity.getunit());
    paramCommonViewHolder.findView(R.id.tvCreater).setVisibility(View.GONE);
    LinearLayout localLinearLayout = (LinearLayout)paramCommonViewHolder.findView(R.id.layselect);
    CheckBox localCheckBox = (CheckBox)paramCommonViewHolder.findView(R.id.cbselect);
    // Outside mode 1 the method returns early, before the checkbox state is set.
    if (this.activity.checkboxMode != 1)
    {
      localLinearLayout.setVisibility(View.GONE);
      return;
    }
    localCheckBox.setChecked(paramSDProductEntity.isIscheck());
  }
}
