/*
 * Thin xUtils wrapper for SDTripEntity rows. It queries trips by USER_ID or by a START range, and
 * saves or deletes trips one at a time or as a list. Every DbException is passed on to the caller.
 */
package com.minoto.marketing.dao;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.audio.DatabaseHelper;
import com.minoto.marketing.bean.dao.SDTripEntity;

import java.util.List;

public class TripDao extends BaseDao {
    private DbUtils database;
    private Context context;

    public TripDao(Context context) {
        super(context);
        this.database = DatabaseHelper.getDbManager(context);
        this.context = context;
    }

    public List<SDTripEntity> findTripsByUserId(String userId) throws DbException {
        Selector selector = Selector.from(SDTripEntity.class);
        selector.where("USER_ID", "=", userId);
        return database.findAll(selector);
    }

    /**
     * Both bounds are inclusive; for example, when from equals to, only trips whose START equals
     * that value are returned. Values are compared by SQLite's ordering of the stored START
     * column.
     */
    public List<SDTripEntity> findTripsBetween(String from, String to) throws DbException {
        Selector selector = Selector.from(SDTripEntity.class);
        selector.where("START", ">=", from);
        // and() adds to the where() set just above, so a row must satisfy both bounds.
        selector.and("START", "<=", to);
        return database.findAll(selector);
    }

    public void deleteTrip(long id) throws DbException {
        // Deletes by primary key only; an id with no row is passed straight to xUtils.
        database.deleteById(SDTripEntity.class, id);
    }

    public void saveTrip(SDTripEntity trip) throws DbException {
        database.saveOrUpdate(trip);
    }

    public void saveTrips(List<SDTripEntity> trips) throws DbException {
        // The whole list goes to xUtils in one call, each element being inserted or overwritten by
        // id.
        database.saveOrUpdateAll(trips);
    }

    public void deleteTrips(List<SDTripEntity> trips) throws DbException {
        database.deleteAll(trips);
    }
}
