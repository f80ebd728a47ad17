/*
 * In checkbox mode 1, a tapped product is marked checked, added to the selection and returned to
 * the caller with RESULT_OK, and the screen closes; in other modes taps do nothing.
 */
package com.minoto.marketing.ui.crm.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.minoto.marketing.bean.dao.SDProductEntity;

import java.io.Serializable;

class ProductItemClickListener
  implements AdapterView.OnItemClickListener
{
  final SDCrmProductListActivity activity;

  ProductItemClickListener(SDCrmProductListActivity paramSDCrmProductListActivity)
  {
    this.activity = paramSDCrmProductListActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The position counts header rows, so subtracting them gives the index into products. For
    // example, with 1 header, position 3 maps to index 2. A tap on a header gives a negative index
    // and is ignored.
    int i = paramInt - this.activity.listView.getHeaderViewsCount();
    if ((this.activity.checkboxMode == 1) && (i >= 0))
    {
      ((SDProductEntity)this.activity.products.get(i)).setIscheck(true);
      this.activity.selectedProducts.add(this.activity.products.get(i));
      this.activity.adapter.notifyDataSetChanged();
      Intent localIntent = new Intent();
      Bundle localBundle = new Bundle();
      // The whole selectedProducts list is returned, not just the tapped item.
      localBundle.putSerializable("SelectedData", (Serializable)this.activity.selectedProducts);
      localIntent.putExtras(localBundle);
      // The list travels under the "SelectedData" key.
      this.activity.setResult(Activity.RESULT_OK, localIntent);
      this.activity.finish();
    }
  }
}
