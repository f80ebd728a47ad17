/*
 * Lazily builds one shared DbUtils database named suda at version 4, with debug off and
 * transactions on. Each call then makes sure the SDFileListEntity table exists; a failure is
 * printed and the manager is still returned.
 */
package com.minoto.marketing.audio;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.bean.dao.SDFileListEntity;

public class DatabaseHelper {
    private static DbUtils dbManager;

    public static DbUtils getDbManager(Context context) {
        if (dbManager == null) {
            dbManager = DbUtils.create(context, "suda", 4, null);
            dbManager.configDebug(false);
            dbManager.configAllowTransaction(true);
        }
        try {
            dbManager.createTableIfNotExist(SDFileListEntity.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return dbManager;
    }

}
