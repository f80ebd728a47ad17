/*
 * Base for the DAOs: fetches the shared xUtils DbUtils from DatabaseHelper on construction and
 * offers a cursor close that accepts null.
 */
package com.minoto.marketing.dao;

import android.content.Context;
import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.minoto.marketing.audio.DatabaseHelper;

public class BaseDao {
    protected DbUtils dbUtils;


    public BaseDao(Context context) {
        dbUtils = DatabaseHelper.getDbManager(context);
    }

    protected void closeCursor(Cursor cursor) {
        if (cursor != null) cursor.close();
    }

}
