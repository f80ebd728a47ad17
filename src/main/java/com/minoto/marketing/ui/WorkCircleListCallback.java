/*
 * Replaces the locally cached work circle list with a server response. Each entity is stamped with
 * the user id and company id stored in preferences. The entity table is then dropped and every
 * entity is saved, so the cache holds only this response. Failures and null data are ignored.
 */
package com.minoto.marketing.ui;

import android.content.Context;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDWorkcircleListInfo;
import com.minoto.marketing.audio.DatabaseHelper;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.List;

final class WorkCircleListCallback extends BaseHttpCallback {
    final Context context;

    WorkCircleListCallback(Class sdResult, Context context) {
        super(sdResult);
        this.context = context;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onSuccess(SDResponseInfo result) {
        final List<SDWorkCircleListEntity> info = ((SDWorkcircleListInfo) result.result)
                .getData();
        if (info != null) {
            for (int i = 0; i < info.size(); i++) {
                // The stored ids are strings parsed to int. When none is stored, the default "-1"
                // gives -1; a non-numeric value throws NumberFormatException. Both preferences are
                // read again for each entity.
                info.get(i).setUserId(Integer.parseInt((String) PreferenceUtil.get(context, "user_id", "-1")));
                info.get(i).setCompanyId(Integer.parseInt((String) PreferenceUtil.get(context, "company_id", "-1")));
            }
            com.lidroid.xutils.DbUtils dm = DatabaseHelper.getDbManager(context);
            try {
                // Because the table is dropped first, a failing saveAll leaves the old rows
                // already gone, and the exception is only printed.
                dm.dropTable(SDWorkCircleListEntity.class);
                dm.saveAll(info);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }
}
