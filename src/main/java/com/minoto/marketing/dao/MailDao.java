/*
 * Stores mail account configs and cached mail messages through xUtils. The current user id is read
 * from preferences once at construction and limits which config counts as selected. DbExceptions
 * are passed on to callers.
 */
package com.minoto.marketing.dao;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.audio.DatabaseHelper;
import com.minoto.marketing.bean.dao.MailConfig;
import com.minoto.marketing.bean.dao.MailMessageEntity;
import com.minoto.marketing.util.PreferenceUtil;

public class MailDao extends BaseDao {
    private DbUtils database;
    private Context context;

    private String userId;

    public MailDao(Context context) {
        super(context);
        this.database = DatabaseHelper.getDbManager(context);
        this.context = context;
        // The user id is captured once; a MailDao built before the stored user_id changes keeps
        // filtering by the old value, or by "" if none was stored.
        this.userId = (String) PreferenceUtil.getPreference(context, "user_id", "");
    }

    public MailConfig findSelectedConfig() throws DbException {
        // Needs both conditions: the row must belong to the captured userId and be flagged
        // selected; the first such row is returned.
        return dbUtils.findFirst(Selector.from(MailConfig.class).where(WhereBuilder.b("userId", "=", userId).and("selected", "=", true)));
    }

    public MailMessageEntity findMailMessage(String length) throws DbException {
        // The string argument is used as the primary-key value for the lookup.
        return database.findById(MailMessageEntity.class, length);
    }

    public void saveMailConfig(MailConfig config) throws DbException {
        // saveOrUpdate inserts the entity or overwrites the row with the same id, so calling it
        // twice does not duplicate a config.
        database.saveOrUpdate(config);
    }

    public void saveMailMessage(MailMessageEntity msg) throws DbException {
        database.saveOrUpdate(msg);
    }

    public void clearMailMessages() throws DbException {
        database.deleteAll(MailMessageEntity.class);
    }
}
