/*
 * Reads and rebuilds the SYS_DICTIONARY table. Two lookups return a single entry, matched by value
 * or by name together with a code, and one returns every entry for a code. replaceAll drops the
 * table, recreates it and saves each entry with renumbered ids. Reads go through the inherited
 * dbUtils and writes through database; both come from the same DatabaseHelper.getDbManager call.
 * DbExceptions are printed and swallowed, so callers get an empty entity or an empty list instead.
 */
package com.minoto.marketing.dao;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.audio.DatabaseHelper;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.util.SDLogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DictionaryDao extends BaseDao {
    /**
     * Obtained from the same DatabaseHelper.getDbManager(context) call as the inherited dbUtils;
     * only replaceAll uses it.
     */
    private DbUtils database;
    private Context context;

    public DictionaryDao(Context context) {
        super(context);
        this.database = DatabaseHelper.getDbManager(context);
        this.context = context;
    }

    /**
     * 根据DictValue和DictCode获得中文名称
     */
    public synchronized SDDictionaryEntity findByValueAndCode(String blowFish,
                                                              String codeName) {
        // The empty default is returned when blowFish is null, when no row matches or when the
        // query throws, so a null check cannot tell a miss from a hit.
        SDDictionaryEntity D = new SDDictionaryEntity();

        if (blowFish != null) {

            Cursor cursor = null;
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT * FROM SYS_DICTIONARY WHERE DICT_VALUE =");
            sql.append("?");
            sql.append(" AND DICT_CODE=");
            sql.append("?");
            SDLogUtil.d("sql==" + sql.toString());
            try {
                // Both values are bound as ? parameters. String.valueOf turns a null codeName into
                // the text "null", which is then compared as a literal.
                cursor = dbUtils.execQuery(new SqlInfo(sql.toString(), blowFish, String.valueOf(codeName)));
                while (cursor.moveToNext()) {
                    SDDictionaryEntity dictionary = new SDDictionaryEntity();
                    int dictIdIndex = cursor.getColumnIndex("DICT_ID");
                    int dictNameIndex = cursor.getColumnIndex("DICT_NAME");
                    int dictCodeIndex = cursor.getColumnIndex("DICT_CODE");
                    int dictValueIndex = cursor.getColumnIndex("DICT_VALUE");

                    // DICT_ID is read as text and parsed; a non-numeric value throws
                    // NumberFormatException, which the DbException handler does not catch, though
                    // finally still closes the cursor.
                    dictionary.setdictId(Integer.parseInt(cursor
                            .getString(dictIdIndex)));
                    dictionary.setdictName(cursor.getString(dictNameIndex));
                    dictionary.setdictCode(cursor.getString(dictCodeIndex));
                    dictionary.setdictValue(cursor.getString(dictValueIndex));
                    // Each matching row replaces D, so when several rows match, the last one
                    // returned by SQLite wins.
                    D = dictionary;
                }
                SDLogUtil.d("findUserByHxUserID===========" + Arrays.asList(D).toString());
                // Returning inside try still runs the finally block, so the cursor is closed
                // before the caller gets the entity.
                return D;
            } catch (DbException e) {
                e.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return D;
    }

    /**
     * Returns an empty list when DictCodeName is null, when the sqlite_master lookup yields no
     * row, or when either query throws.
     */
    public List<SDDictionaryEntity> findByCode(String DictCodeName) {
        Cursor cursor = null;
        List<SDDictionaryEntity> List = new ArrayList<SDDictionaryEntity>();
        if (DictCodeName != null) {
            StringBuilder sqlCount = new StringBuilder();
            sqlCount.append("SELECT count(*) FROM sqlite_master WHERE type='table' AND name='SYS_DICTIONARY'");
            Cursor countCursor;
            try {
                countCursor = dbUtils.execQuery(sqlCount.toString());
            } catch (DbException e) {
                e.printStackTrace();
                countCursor = null;
            }
            // countCursor is null here if the lookup threw; it is closed once checked.
            boolean tableFound = countCursor != null && countCursor.moveToNext();
            closeCursor(countCursor);
            // The SYS_DICTIONARY query runs only when the sqlite_master lookup returned a row;
            // otherwise the empty list is returned.
            if (tableFound) {
                StringBuilder sql = new StringBuilder();
                sql.append("SELECT * FROM SYS_DICTIONARY WHERE DICT_CODE =");
                sql.append("?");
                SDLogUtil.d("sql==" + sql.toString());
                try {
                    // There is no ORDER BY, so entries come back in the order SQLite yields them,
                    // and every matching row is kept, duplicates included.
                    cursor = dbUtils.execQuery(new SqlInfo(sql.toString(), DictCodeName));
                    while (cursor.moveToNext()) {
                        SDDictionaryEntity dictionary = new SDDictionaryEntity();
                        int dictIdIndex = cursor.getColumnIndex("DICT_ID");
                        int dictNameIndex = cursor.getColumnIndex("DICT_NAME");
                        int dictCodeIndex = cursor.getColumnIndex("DICT_CODE");
                        int dictValueIndex = cursor.getColumnIndex("DICT_VALUE");

                        // A non-numeric DICT_ID throws NumberFormatException out of this method,
                        // past the DbException handler.
                        dictionary.setdictId(Integer.parseInt(cursor
                                .getString(dictIdIndex)));
                        dictionary.setdictName(cursor.getString(dictNameIndex));
                        dictionary.setdictCode(cursor.getString(dictCodeIndex));
                        dictionary.setdictValue(cursor.getString(dictValueIndex));

                        List.add(dictionary);
                    }
                    SDLogUtil.d("findUserByHxAccount===========" + Arrays.asList(List).toString());
                    return List;
                } catch (DbException e) {
                    e.printStackTrace();
                } finally {
                    closeCursor(cursor);
                }
            }
        }
        return List;
    }


    /**
     * Does nothing for a null or empty list and leaves the table untouched. Otherwise it rewrites
     * the ids of the caller's objects to 1..n in list order; for example, three entries get ids 1,
     * 2 and 3, whatever ids they carried before.
     */
    public void replaceAll(Application application, List<SDDictionaryEntity> List) {
        if (List != null && List.size() > 0) {
            for (int i = 0; i < List.size(); i++) {
                SDDictionaryEntity obj = List.get(i);
                obj.setdictId(i + 1);
            }

            try {
                // Dropping first wipes every existing row, so the table afterwards holds only the
                // saved entries. If the drop or create throws, the error is printed and the saves
                // are still attempted.
                database.dropTable(SDDictionaryEntity.class);
                database.createTableIfNotExist(SDDictionaryEntity.class);
            } catch (DbException e) {
                e.printStackTrace();
            }

            // Each entry is saved on its own with no transaction, so a failed save skips only that
            // entry and the table can end up holding just part of the list.
            for (SDDictionaryEntity mail : List) {
                try {
                    database.save(mail);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Works like findByValueAndCode but matches DICT_NAME instead of DICT_VALUE. It returns the
     * same empty default on a null name, a miss or an error, and the last matching row wins.
     */
    public synchronized SDDictionaryEntity findByNameAndCode(String DictName,
                                                             String codeName) {
           SDDictionaryEntity D = new SDDictionaryEntity();

        if (DictName != null) {

            Cursor cursor = null;
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT * FROM SYS_DICTIONARY WHERE DICT_NAME =");
            sql.append("?");
            sql.append(" AND DICT_CODE=");
            sql.append("?");
            SDLogUtil.d("sql==" + sql.toString());
            try {
                // A null codeName is bound as the text "null" because of String.valueOf.
                cursor = dbUtils.execQuery(new SqlInfo(sql.toString(), DictName, String.valueOf(codeName)));
                while (cursor.moveToNext()) {
                    SDDictionaryEntity dictionary = new SDDictionaryEntity();
                    int dictIdIndex = cursor.getColumnIndex("DICT_ID");
                    int dictNameIndex = cursor.getColumnIndex("DICT_NAME");
                    int dictCodeIndex = cursor.getColumnIndex("DICT_CODE");
                    int dictValueIndex = cursor.getColumnIndex("DICT_VALUE");

                    dictionary.setdictId(Integer.parseInt(cursor
                            .getString(dictIdIndex)));
                    dictionary.setdictName(cursor.getString(dictNameIndex));
                    dictionary.setdictCode(cursor.getString(dictCodeIndex));
                    dictionary.setdictValue(cursor.getString(dictValueIndex));
                    D = dictionary;
                }
                SDLogUtil.d("findUserByHxUserID===========" + Arrays.asList(D).toString());
                return D;
            } catch (DbException e) {
                e.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return D;
    }


}
