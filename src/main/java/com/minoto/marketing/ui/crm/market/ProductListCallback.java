/*
 * Loads products into the product list. Each handler stores the response rows in allProducts, adds
 * them to the adapter and returns the server total. The first-load and load-more paths clear
 * products and call initAdapter7 before adding, while refresh appends to the current adapter.
 */
package com.minoto.marketing.ui.crm.market;

import com.minoto.marketing.bean.receiver.SDProduct;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class ProductListCallback extends LoadMoreHttpCallback
{
  final SDCrmProductListActivity activity;

  ProductListCallback(SDCrmProductListActivity paramSDCrmProductListActivity, Class paramClass)
  {
    super(paramSDCrmProductListActivity, paramClass);
    this.activity = paramSDCrmProductListActivity;
  }

  @Override
  protected int getTotalCount(SDResponseInfo paramSDResponseInfo)
  {
    // products is emptied before initAdapter7 runs, so the adapter is rebuilt after that reset.
    this.activity.products.clear();
    SDProduct localSDProduct = (SDProduct)paramSDResponseInfo.result;
    this.activity.allProducts = localSDProduct.getData();
    this.activity.initAdapter7();
    this.activity.adapter.addAll(this.activity.allProducts);
    return localSDProduct.getTotal();
  }

  @Override
  protected int getTotalCountForRefresh(SDResponseInfo paramSDResponseInfo)
  {
    SDProduct localSDProduct = (SDProduct)paramSDResponseInfo.result;
    this.activity.allProducts = localSDProduct.getData();
    // Refresh neither clears nor rebuilds, so the new page follows the current rows.
    this.activity.adapter.addAll(this.activity.allProducts);
    this.activity.adapter.notifyDataSetChanged();
    return localSDProduct.getTotal();
  }

  @Override
  protected int getTotalCountForLoadMore(SDResponseInfo paramSDResponseInfo)
  {
    // Both the adapter and products are cleared before the adapter is rebuilt, so this page
    // replaces what was shown.
    this.activity.adapter.clear();
    this.activity.products.clear();
    SDProduct localSDProduct = (SDProduct)paramSDResponseInfo.result;
    this.activity.allProducts = localSDProduct.getData();
    this.activity.initAdapter7();
    this.activity.adapter.addAll(this.activity.allProducts);
    return localSDProduct.getTotal();
  }
}
