/*
 * Lists circle posts for business types 33 to 36. initAdapter reads the type, sets the title,
 * builds the list URL (mode 1) and attaches the item click and add-button listeners. fetchData
 * posts company, user, page, user type and space type. CircleListLoadHandler parses the response
 * into the entity class for the type and hands the items back to this activity. Each entity is
 * paired with its locally stored user. Tapping an item maps the position to that type's own id
 * field and opens CircleDetailActivity with the same business type.
 */
package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CircleShareAdapter;
import com.minoto.marketing.audio.CircleTypeHelper;
import com.minoto.marketing.bean.dao.CircleEntity;
import com.minoto.marketing.bean.dao.CircleMarketEntity;
import com.minoto.marketing.bean.dao.CirclePurchaseEntity;
import com.minoto.marketing.bean.dao.CircleSaleEntity;
import com.minoto.marketing.bean.dao.CircleWarehouseEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.SDLogUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleListActivity extends BaseLoadMoreDataActivity implements AdapterView.OnItemClickListener {

    private String listUrl;
    private BaseAdapter adapter;
    private List<CircleEntity> entities = new ArrayList<>();

    /**
     * Maps 33→"3", 34→"4", 35→"2" and 36→"1"; any other type sends an empty spaceType.
     */
    private String getSpaceType() {
        String spareType = "";
        switch (businessType) {
            case 33:
                spareType = "3";
                break;
            case 34:
                spareType = "4";
                break;
            case 35:
                spareType = "2";
                break;
            case 36:
                spareType = "1";
                break;
            default:
                break;
        }
        return spareType;
    }

    /**
     * Each entity must be the subclass matching businessType for its cast to succeed; an unmatched
     * type returns id 0.
     */
    private long getEntityId(int index) {
        long id = 0;
        switch (businessType) {
            case 33:
                id = ((CircleSaleEntity) entities.get(index)).getSaleId();
                break;
            case 34:
                id = ((CirclePurchaseEntity) entities.get(index)).getPsId();
                break;
            case 35:
                id = ((CircleMarketEntity) entities.get(index)).getMarketId();
                break;
            case 36:
                id = ((CircleWarehouseEntity) entities.get(index)).getStoreId();
                break;
            default:
                break;
        }
        return id;
    }

    @Override
    public int getListViewId() {
        return R.id.lv_list;
    }

    /**
     * Appends to the existing entities rather than replacing them, and installs a new
     * CircleShareAdapter on every call.
     */
    public void showEntities(List<CircleEntity> items) {
        for (CircleEntity e : items) {
            SDUserEntity user = userDao.findUser(String.valueOf(e.getUserId()));
            e.setUserEntity(user);
            entities.add(e);
        }
        SDLogUtil.log("circleEntities==" + entities.toString());
        adapter = new CircleShareAdapter(this, entities, businessType);
        listView.setAdapter(adapter);
    }

    /**
     * Clears, then appends; the list redraws only if showEntities has already created the adapter.
     */
    public void refreshEntities(List<CircleEntity> items) {
        entities.clear();
        appendEntities(items);
    }

    public void appendEntities(List<CircleEntity> items) {
        for (CircleEntity e : items) {
            SDUserEntity user = userDao.findUser(String.valueOf(e.getUserId()));
            e.setUserEntity(user);
            entities.add(e);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_xlistview;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows are subtracted from the position; with one header, position 1 maps to entity
        // index 0.
        long businessId = getEntityId(position - listView.getHeaderViewsCount());
        Intent i = new Intent(this, CircleDetailActivity.class);
        i.putExtra("bid", businessId);
        i.putExtra("business_type", businessType);
        startActivity(i);
    }

    int businessType;

    @Override
    protected void initAdapter() {
        // With no extra, the type is -1, which gives an empty spaceType and entity ids of 0.
        businessType = getIntent().getIntExtra("business_type", -1);
        addLeftIconAction(R.drawable.folder_back);
        addRightIconButton(R.drawable.add, new CircleListSendListener(this));
        setTopTitle(CircleTypeHelper.getTitle(businessType, false));
        listUrl = CircleTypeHelper.buildUrl(businessType, 1, 1L);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void fetchData() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("companyId", companyId);
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
        params.addBodyParameter("userType", String.valueOf(userType));
        params.addBodyParameter("spaceType", getSpaceType());
        chatHelper.send(listUrl, params, false, new CircleListLoadHandler(this, CircleTypeHelper.getEntityClass(businessType, false)));
    }
}
