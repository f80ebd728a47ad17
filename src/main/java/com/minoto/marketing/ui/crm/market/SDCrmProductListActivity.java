/*
 * Lists products, optionally filtered by product line, for browsing or selection. initAdapter puts
 * a placeholder entry at index 0 of productLines, appends the stored product lines and builds a
 * title popup menu with one item per entry, so menu positions match list indices. Picking an item
 * stores it in selectedLine and reloads from the first page; fetchData then calls product/allList
 * for index 0 or product/list with that line's value. ProductListCallback handles each reply, and
 * ProductSelectAdapter shows the products list.
 */
package com.minoto.marketing.ui.crm.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.dao.SDProductEntity;
import com.minoto.marketing.bean.receiver.SDProduct;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品信息
 */

public class SDCrmProductListActivity extends BaseLoadMoreDataActivity implements OnMenuItemClickListener {

    /**
     * Index 0 is always the placeholder added in initAdapter; real product lines start at index 1.
     */
    List<SDDictionaryEntity> productLines = new ArrayList<SDDictionaryEntity>();
    List<SDProductEntity> allProducts = new ArrayList<SDProductEntity>();
    /**
     * Backs the adapter; the shared list is what fetchData checks before clearing.
     */
    List<SDProductEntity> products = new ArrayList<SDProductEntity>();
    List<SDProductEntity> selectedProducts = new ArrayList<SDProductEntity>();

    LayoutListAdapter<SDProductEntity> adapter;

    private DictionaryDao dictDao;

    /**
     * Index into productLines; 0 means no line filter.
     */
    private int selectedLine = 0;
    MenuPopupWindow popupMenu;

    LinearLayout contentLayout;
    private ImageView upDownIcon;
    /**
     * Defaults to 1 when the EXTRA_SHOW_CHECKBOX extra is absent.
     */
    int checkboxMode = 1;
    public static String EXTRA_SHOW_CHECKBOX = "showcheckbox";

    @Override
    protected int getLayoutId() {
        return R.layout.sd_xlist_hastitle;
    }

    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }

    final void initAdapter7() {
        // The activity is passed twice, once as context and once as the second argument expected
        // by ProductSelectAdapter.
        adapter = new ProductSelectAdapter(this, this, products, R.layout.sd_crm_clue_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ProductItemClickListener(this));
    }

    private void loadProductLines() {
        // Appends after whatever is already in the list, so the placeholder must be added first to
        // stay at index 0.
        List<SDDictionaryEntity> result = dictDao.findByCode("crm_productline");
        productLines.addAll(result);
    }

    @Override
    protected void initAdapter() {
        // Created before loadProductLines runs, which needs it.
        dictDao = new DictionaryDao(this);
        setTopTitle(getString(R.string.crm_products));
        addLeftIconAction(R.drawable.folder_back);
        listView.setDividerHeight(2);
        //是否显示选择框
        checkboxMode = getIntent().getIntExtra(EXTRA_SHOW_CHECKBOX, 1);

        contentLayout = (LinearLayout)findViewById(R.id.ll_content);
        upDownIcon = (ImageView)findViewById(R.id.iv_upanddown);
        upDownIcon.setVisibility(View.VISIBLE);
        //添加占位空数据
        SDDictionaryEntity entity = new SDDictionaryEntity();
        // The placeholder uses dictId 0 and the customer type label; it only fills position 0 of
        // the menu.
        entity.setdictId(0L);
        entity.setdictName(getString(R.string.customer_type));
        productLines.add(entity);
        //加载全部产品线
        loadProductLines();
        List<MyMenuItem> menuList = new ArrayList<MyMenuItem>();
        // One menu item per entry, in list order, so a menu position equals a productLines index.
        for (int i = 0; i < productLines.size(); i++) {
            menuList.add(new MyMenuItem(productLines.get(i).getdictName()));
        }
        popupMenu = new MenuPopupWindow(this, menuList);
        popupMenu.setOnItemClickListener(this);
        // Tapping the title opens the product line filter.
        titleView.setOnClickListener(new ProductFilterClickListener(this));
    }

    @Override
    protected void fetchData() {
        // Read on every request; an empty string is sent when no company id is stored.
        String companyId = (String)PreferenceUtil.get(this, "company_id", "");
        RequestParams params = new RequestParams();
        String appUrl;
        if (selectedLine == 0) {
            // No productLine parameter is added on this path.
            appUrl = UrlBuilder.create().append("product").append("allList").toString();
        } else {
            // The adapter is cleared first so products from the previously chosen line do not
            // remain alongside the new results; a load more adds to them.
            if (getRequestType() != 1 && products != null && !products.isEmpty()) adapter.clear();
            // A chosen line is sent by its dictionary value, not its id or name.
            String productLine = productLines.get(selectedLine).getdictValue();
            appUrl = UrlBuilder.create().append("product").append("list").toString();
            params.addBodyParameter("productLine", productLine);
        }
        params.addBodyParameter("companyId", companyId);
        params.addBodyParameter("pageNumber",String.valueOf(getPageIndex()));
        chatHelper.post(appUrl, params, false, new ProductListCallback(this, SDProduct.class));
    }

    @Override
    public void onItemClick3(View view, int position) {
        // Choosing a line resets the title and loads its first page afresh.
        selectedLine = position;
        // Position 0 restores the general product title; any other position shows that line's
        // name.
        if (selectedLine == 0) titleView.setText(getString(R.string.crm_products));
        else titleView.setText(productLines.get(position).getdictName());
        loadData(0);
    }

}
