package com.minoto.marketing.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.bean.dao.SDDraftEntity;

import java.util.Observable;
import java.util.Observer;

/**
 * 草稿变化时刷新草稿数角标，没有草稿时隐藏
 */
public class DraftBadgeObserver implements Observer {
    private final Context context;
    private final DbUtils dbUtils;
    private final TextView badgeView;

    public DraftBadgeObserver(Context context, DbUtils dbUtils, TextView badgeView) {
        this.context = context;
        this.dbUtils = dbUtils;
        this.badgeView = badgeView;
        refresh();
    }

    @Override
    public void update(Observable observable, Object data) {
        refresh();
    }

    private void refresh() {
        long count = 0;
        try {
            count = dbUtils.count(SDDraftEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (count > 0) {
            badgeView.setText(String.valueOf(count));
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }
}
