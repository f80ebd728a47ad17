/*
 * Shows a single circle post. initAdapter reads business_type and bid from the intent, sets the
 * title, builds the detail URL with CircleTypeHelper (mode 2) and requests it immediately, then
 * starts the list's auto-refresh. CircleDetailLoadCallback parses the response into the entity
 * class for that business type. bindEntity copies the entity into the header and stores the author
 * id that getHeaderUserId returns. refreshData simply repeats the detail request.
 */
package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.audio.CircleTypeHelper;
import com.minoto.marketing.bean.dao.CircleEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.ui.workcircle.BaseDetailAcitivity;
import com.minoto.marketing.util.DateUtil;

import java.util.List;

public class CircleDetailActivity extends BaseDetailAcitivity {
    CircleEntity entity;

    @Override
    public int getListViewId() {
        return R.id.lv_list;
    }

    public void requestDetail() {
        // Sends no parameters; everything needed is already in detailUrl.
        chatHelper.send(detailUrl, null, false, new CircleDetailLoadCallback(this, CircleTypeHelper.getEntityClass(businessType, true)));
    }

    @Override
    public int getHeaderUserId() {
        return userId2;
    }

    @Override
    public List<SDUserEntity> getSendRangeUsers() {
        return null;
    }

    @Override
    public int getDetailType() {
        return 200;
    }

    /**
     * Author id taken from the entity in bindEntity; 0 until then.
     */
    private int userId2;

    @Override
    public int getPostReplyType() {
        return businessType;
    }

    @Override
    public void refreshData() {
        requestDetail();
    }

    @Override
    protected void fillReplyIntent(Intent intent) {
    }

    public void bindEntity() {
        // Does nothing while entity is null. The author id is narrowed to int. showAddress is
        // called first with the post's positions, then with the author looked up locally.
        if (entity != null) {
            userNameText.setText(entity.getUserName());
            userId2 = (int) entity.getUserId();
            setRichText(shareContentText, entity.getContent(), null, entity.getAt(), 0);
            String createTime = DateUtil.identity(entity.getCreateTime());
            formText.setText(createTime);
            showAddress(entity.getPositions());
            showFiles(entity.getAnnex());
            SDUserEntity user = userDao.findUser(String.valueOf(entity.getUserId()));
            showAddress(user);
        }
    }

    private int businessType;

    @Override
    protected void onStatusChanged(int status) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_workcircle_detail_xlistview;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        addLeftIconButton(R.drawable.folder_back, new CircleDetailCloseListener(this));

        // Praise and reply counts are hidden on this screen.
        praiseReplyCountLayout.setVisibility(View.GONE);

        businessType = getIntent().getIntExtra("business_type", 0);
        businessId = getIntent().getLongExtra("bid", 0L);
        setTopTitle(CircleTypeHelper.getTitle(businessType, true));
        detailUrl = CircleTypeHelper.buildUrl(businessType, 2, businessId);
        requestDetail();
        listView.autoRefresh();
    }

    private String detailUrl;

    private long businessId;
}
