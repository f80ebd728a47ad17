/*
 * Reads users and departments linked through the USER_DEPT_REL table. It lists or counts the users
 * in a department with STATUS 1 and USER_TYPE 1, leaving out the current user. It also lists a
 * user's departments and loads one department by id. DbExceptions are printed and swallowed,
 * giving an empty list, 0 or null.
 */
package com.minoto.marketing.dao;

import android.content.Context;
import android.database.Cursor;

import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserDao extends BaseDao {

    /**
     * Read once at construction; when no user_id is stored, the exclusion filter compares USER_ID
     * against "-1".
     */
    private String currentUserId;

    public UserDao(Context context) {
        super(context);
        currentUserId = (String) PreferenceUtil.getPreference(context,
                "user_id", "-1");
    }

    public List<SDUserEntity> findUsersByDeptId(String deptId) {
        List<SDUserEntity> users = new ArrayList<SDUserEntity>();
        Cursor cursor = null;
        try {
            // The subquery picks every USER_ID linked to the given dpid. The remaining parameters
            // keep STATUS 1 and USER_TYPE 1 rows and drop the current user.
            SqlInfo selector = new SqlInfo(
                    "SELECT * FROM SYS_USER WHERE USER_ID IN (SELECT USER_ID FROM USER_DEPT_REL WHERE dpid=?) AND STATUS = ? AND USER_TYPE = ? AND USER_ID != ?",
                    deptId, "1", "1", currentUserId);
            cursor = dbUtils.execQuery(selector);
            while (cursor.moveToNext()) {
                SDUserEntity user = new SDUserEntity();
                // getColumnIndex returns -1 for a column the table lacks, so every name here must
                // match the SYS_USER columns exactly as written.
                int accountIndex = cursor.getColumnIndex("ACCOUNT");
                int emailIndex = cursor.getColumnIndex("EMAIL");
                int hxIndex = cursor.getColumnIndex("HX_ACCOUNT");
                int jobIndex = cursor.getColumnIndex("JOB");
                int nameIndex = cursor.getColumnIndex("REAL_NAME");
                int nickIndex = cursor.getColumnIndex("NICK_NAME");
                int sexIndex = cursor.getColumnIndex("SEX");
                int userIdIndex = cursor.getColumnIndex("USER_ID");
                int telIndex = cursor.getColumnIndex("TELEPHONE");
                int createIndex = cursor.getColumnIndex("CREATE_TIME");
                int headerIndex = cursor.getColumnIndex("HEADER");
                int iconIndex = cursor.getColumnIndex("ICON");
                int managerIndex = cursor.getColumnIndex("MANAGER_ID");
                int updateIndex = cursor.getColumnIndex("UPDA_TETIME");
                int statusIndex = cursor.getColumnIndex("STATUS");
                int typeIndex = cursor.getColumnIndex("USER_TYPE");

                // USER_ID is read as text and parsed; a non-numeric value throws
                // NumberFormatException, which escapes the DbException handler.
                user.setUserId(Integer.parseInt(cursor.getString(userIdIndex)));
                user.setRealName(cursor.getString(nameIndex));
                user.setNickName(cursor.getString(nickIndex));
                user.setTelephone(cursor.getString(telIndex));
                user.setAccount(cursor.getString(accountIndex));
                user.setEmail(cursor.getString(emailIndex));
                user.setJob(cursor.getString(jobIndex));
                user.setSex(cursor.getString(sexIndex));
                user.setCreateTime(cursor.getString(createIndex));
                user.setHxAccount(cursor.getString(hxIndex));
                user.setHeader(cursor.getString(headerIndex));
                user.setIcon(cursor.getString(iconIndex));
                user.setManagerId(cursor.getString(managerIndex));
                user.setUpdateTime(cursor.getString(updateIndex));
                // Only STATUS and USER_TYPE are read as ints; every other field is kept as the
                // stored string.
                user.setStatus(cursor.getInt(statusIndex));
                user.setUserType(cursor.getInt(typeIndex));

                users.add(user);
            }
            SDLogUtil.d("find===========" + Arrays.asList(users).toString());
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return users;
    }

    /**
     * Uses the same filter as findUsersByDeptId, so for unchanged data the count equals the size
     * of that list. It stays 0 when the query throws or returns no row.
     */
    public int countUsersByDeptId(String deptId) {
        int count = 0;
        SqlInfo selector = new SqlInfo(
                "SELECT count(*) FROM SYS_USER WHERE USER_ID IN (SELECT USER_ID FROM USER_DEPT_REL WHERE dpid=?) AND STATUS = ? AND USER_TYPE = ? AND USER_ID != ?",
                deptId, "1", "1", currentUserId);
        Cursor cursor = null;
        try {
            // Closed in the finally block below.
            cursor = dbUtils.execQuery(selector);
            // count(*) yields a single row, and column 0 holds the number.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }

        // Logs the SQL with its ? placeholders, not the bound values, and runs even when the query
        // failed.
        SDLogUtil.log("sql==" + selector.getSql());
        SDLogUtil.log("count==" + count);
        return count;
    }

    /**
     * Returns every department linked to userId through USER_DEPT_REL, or an empty list when the
     * query throws.
     */
    public List<SDDepartmentEntity> findDepartmentsByUserId(String userId) {
        List<SDDepartmentEntity> departments = new ArrayList<SDDepartmentEntity>();
        Cursor cursor = null;
        try {
            SqlInfo selector = new SqlInfo(
                    "SELECT * FROM SYS_DEPARTMENT WHERE dpid IN (SELECT dpid FROM USER_DEPT_REL WHERE USER_ID=?)",
                    userId);

            cursor = dbUtils.execQuery(selector);
            while (cursor.moveToNext()) {
                SDDepartmentEntity dept = new SDDepartmentEntity();
                int deptIdIndex = cursor.getColumnIndex("dpid");
                int deptNameIndex = cursor.getColumnIndex("dpname");
                int categoryIndex = cursor.getColumnIndex("dpcategory");
                int paretnIdIndex = cursor.getColumnIndex("dpparentid");
                int cpIdIndex = cursor.getColumnIndex("dpcpid");

                // dpid is parsed from text, so a non-numeric value throws NumberFormatException
                // out of the method.
                dept.setDepartmentId(Integer.parseInt(cursor
                        .getString(deptIdIndex)));
                dept.setDepartmentName(cursor.getString(deptNameIndex));
                dept.setDpparentid(cursor.getString(paretnIdIndex));
                dept.setDpcategory(cursor.getString(categoryIndex));
                dept.setDpcpid(cursor.getString(cpIdIndex));
                departments.add(dept);
            }
            SDLogUtil.d("find===========" + Arrays.asList(departments).toString());
        } catch (DbException e) {
            e.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return departments;
    }

    public SDDepartmentEntity findDepartmentById(String deptId) {
        SDDepartmentEntity dept = null;
        try {
            // dept stays null if the lookup throws.
            dept = dbUtils.findById(SDDepartmentEntity.class, deptId);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return dept;
    }
}
