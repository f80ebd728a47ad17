/*
 * Caches an organisation's contact data in a local SQLite database through xUtils DbUtils and
 * reads users back from it. refreshContacts drops and recreates the user, department,
 * user-department and user-customer tables, stores the lists from a contact response, then counts
 * each department's users and writes that count back. The query methods build SELECT text from
 * SearchType flags, which are sorted first so that the enum's declaration order fixes the clause
 * order, and they map rows to SDUserEntity with the same column-by-column copy. The current user
 * id is read once in the constructor and is spliced into the relation subqueries. Every public
 * method other than the constructor and setUserHeader is synchronized on the instance.
 */
package com.minoto.marketing.dao;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import com.easemob.util.HanziToPinyin;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.audio.DatabaseHelper;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDUserCusEntity;
import com.minoto.marketing.bean.dao.SDUserDeptRelEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDContactInfo;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SDUserDao extends BaseDao {

	/**
	 * Handle from DatabaseHelper.getDbManager, used by refreshContacts, updateUser and
	 * countDepartmentUsers; the other queries go through the inherited dbUtils instead.
	 */
	private com.lidroid.xutils.DbUtils db;
	//当前用户Id
	private String currentUserId;
	
	public SDUserDao(Context context) {
		super(context);
		db = DatabaseHelper.getDbManager(context);
		// Read once, so this instance keeps the id it saw at construction; the preference lookup
		// falls back to "-1" when no user_id is stored.
		currentUserId = (String) PreferenceUtil.getParam(context, "user_id","-1");
	}
	
	/**
	 * 查找在职或离职员工、全部员工
	 */
	public enum SearchType implements Serializable {
		/**
		 * 全部员工
		 */
		ALL,
		/**
		 * 状态：在职
		 */
		ONJOB, 
		/**
		 * 状态：离职
		 */
		QUIT, 
		/**
		 * 用户类型：内部员工
		 */
		INSIDE, 
		/**
		 * 用户类型：外部联系人(客户)
		 */
		OUTSIDE, 
		/**
		 * 除自己
		 */
		REMOVE_OWN,
		/**
		 * 内部员工参与的联系人：(与自己关联的)内部员工
		 */
		INSIDE_REL_OUTSIDE,
		/**
		 * 内部联系人参与的联系人：(与自己关联的)外部联系人
		 */
		OUTSIDE_REL_INSIDE;
	}
	
	/**
	 * 刷新通讯录缓存
	 * @param application 当前上下文
	 * @param contactInfo 通讯录查询响应接口
	 */
	public synchronized void refreshContacts(Application application,SDContactInfo contactInfo){
		// Snapshot taken before the tables are dropped; it stays null if the read fails and is
		// only used to decide whether to log the avatar message below.
		List<SDUserEntity> oldUsers=null;
		try {
			oldUsers = db.findAll(SDUserEntity.class);
		} catch (DbException e1) {
			e1.printStackTrace();
		} 
		//清除旧数据
		try {
			// Each drop has its own try block, so a failure on one table does not stop the others;
			// all drops finish before any table is recreated.
			if (db.tableIsExist(SDUserEntity.class))
				db.dropTable(SDUserEntity.class);
		} catch (DbException e1) {
			e1.printStackTrace();
		}
		try {
			if (db.tableIsExist(SDDepartmentEntity.class))
				db.dropTable(SDDepartmentEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		try {
			if (db.tableIsExist(SDUserDeptRelEntity.class))
				db.dropTable(SDUserDeptRelEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		try {
			if (db.tableIsExist(SDUserCusEntity.class))
				db.dropTable(SDUserCusEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		//初始化表
		try {
			// Recreates the tables so the saves below have a schema; if a drop above failed,
			// createTableIfNotExist keeps that table as it was, old rows included.
			db.createTableIfNotExist(SDUserEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		try {
			db.createTableIfNotExist(SDDepartmentEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		try {
			db.createTableIfNotExist(SDUserDeptRelEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		try {
			db.createTableIfNotExist(SDUserCusEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		// The contact list is iterated without a null check, so the response must supply it, while
		// the department, relation and customer lists may be null and are then skipped.
		List<SDUserEntity> userContact = contactInfo.getUserContact();
		if(oldUsers!=null){
			SDLogUtil.d("开始更新头像");
		}
		List<SDDepartmentEntity> dept = contactInfo.getDept();	
		List<SDUserDeptRelEntity> user_dept_rel = contactInfo.getUser_dept_rel();
		List<SDUserCusEntity> user_cus = contactInfo.getUser_cus();
		
		//缓存好友
		for (SDUserEntity userEntity : userContact) {
			// The index letter is set before saving so that the stored row already carries it.
			setUserHeader(userEntity);
			SDLogUtil.d("==userHeader==="+userEntity.getHeader());
			try {
				// Rows are saved one at a time; a failing row is logged and skipped while the rest
				// are still written.
				db.save(userEntity);
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
		
		//缓存部门
		if (dept != null) {
			for (SDDepartmentEntity dpentity : dept) {
				setDepartmentHeader(dpentity);
				SDLogUtil.d("==departmentHeader==="+dpentity.getHeader());
				try {
					db.save(dpentity);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
		
		//缓存用户部门关联表
		if (user_dept_rel != null) {
			for (SDUserDeptRelEntity user_dept_rel_enity : user_dept_rel) {
				try {
					db.save(user_dept_rel_enity);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
		
		//缓存用户客户关联表
		if (user_cus != null) {
			for (SDUserCusEntity user_cus_entity : user_cus) {
				try {
					db.save(user_cus_entity);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
		
		//更新部门员工数
		if (dept != null) {
			// This runs only after USER_DEPT_REL has been filled, because countDepartmentUsers
			// reads that table; before that, every count would be 0. Both the in-memory entity and
			// the stored row get the count.
			for(SDDepartmentEntity de:dept){
				int count = countDepartmentUsers(de);
				de.setDpUserCount(count);
				try {
					SqlInfo query = new SqlInfo("UPDATE SYS_DEPARTMENT SET dp_user_count=? WHERE dpid=?",
							String.valueOf(count),
							String.valueOf(de.getDepartmentId()));
					db.execNonQuery(query);
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
		
	}

	/** 
	 * 更新用户资料
	 * @param entity 用户
	 * @return 是否成功
	 */
	public synchronized boolean updateUser(SDUserEntity entity) {
		// Overwrites all six profile columns of the row with this id from the entity's getters.
		// The method returns true whenever no DbException is thrown, including when no row has
		// that id.
		int userId = entity.getUserId();
		String nickName = entity.getNickName();
		String telephone = entity.getTelephone();
		String realName = entity.getRealName();
		String email = entity.getEmail();
		String job = entity.getJob();
		String sex = entity.getSex();
		StringBuilder sql = new StringBuilder();
		sql.append("UPDATE SYS_USER SET ")
		.append("NICK_NAME= ?,")
		.append("REAL_NAME= ?,")
		.append("TELEPHONE=?,")
		.append("EMAIL= ?,")
		.append("JOB=?,")
		.append("SEX=?  ")
		.append("WHERE USER_ID IN (")
		.append("?")
		.append(")");
		boolean result;
		try {
			db.execNonQuery(new SqlInfo(sql.toString(), nickName, realName, telephone, email, job, sex,
					String.valueOf(userId)));
			result = true;
		} catch (DbException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	
	/** 
	 * 查询部门下的员工数
	 * @param department 部门
	 * @return 员工数
	 */
	public synchronized int countDepartmentUsers(SDDepartmentEntity department){
		// Counts SYS_USER rows whose id appears in USER_DEPT_REL for this dpid; count(*) always
		// yields one row, so reading column 0 after moveToFirst is valid. On DbException the
		// method returns 0.
		int count = 0;
		Cursor cursor = null;
		try {
			SqlInfo query = new SqlInfo("SELECT count(*) FROM SYS_USER WHERE "
					+ "USER_ID IN (SELECT USER_ID FROM USER_DEPT_REL WHERE dpid=?)", department.getDepartmentId());
			 cursor = db.execQuery(query);
			 cursor.moveToFirst();
			 count = cursor.getInt(0);
			
		} catch (DbException e) {
			e.printStackTrace();
		}finally{
			if(cursor!=null){
				cursor.close();
				cursor = null;
			}
		}
		SDLogUtil.print("department_user_count=="+count);
		return count;
	}
	/**
	 * 通过Id查找用户
	 * @param userId
	 * @return 用户
	 */
	public synchronized SDUserEntity findUser(String userId) {
		// ALL falls into the default branch of findUserByType and adds no clause, so any row with
		// this id matches whatever its status or type.
		return findUserByType(userId, SearchType.ALL);
	}
	
	/**
	 * 根据通配符查找用户(只限查找用户列表，显示用户资料通过findUser函数查找)
	 * @param userId 用户IId
	 * @param types 查找参数
	 * @return 用户
	 */
	public synchronized SDUserEntity findUserByType(String userId, SearchType... types) {
		// Returns null for a null or empty id or when nothing matches. If several rows match, each
		// replaces the previous entity, so the last row read is returned.
		SDUserEntity entity = null;
		if (userId != null && !"".equals(userId)) {
			// Sorts the varargs array in place into declaration order (ALL, ONJOB, QUIT, INSIDE,
			// OUTSIDE, REMOVE_OWN, INSIDE_REL_OUTSIDE, OUTSIDE_REL_INSIDE), so AND filters are
			// always appended before OR clauses.
			Arrays.sort(types);
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM SYS_USER WHERE USER_ID = ?");
			for (SearchType searchType : types) {
				switch(searchType){
				case ONJOB :
					sql.append(" AND STATUS = 1");
					break;
				case QUIT :
					sql.append(" AND STATUS = 0");
					break;
				case INSIDE :
					sql.append(" AND USER_TYPE = 1");
					break;
				case OUTSIDE :
					// Uses OR, and SQLite binds AND tighter: {ONJOB, OUTSIDE} yields "USER_ID = ?
					// AND STATUS = 1 OR USER_ID IN (...)", read as (USER_ID = ? AND STATUS = 1) OR
					// USER_ID IN (customers of the current user).
					sql.append(" OR USER_ID IN (SELECT CUS_USER_ID FROM user_cus  WHERE USER_ID = "+currentUserId+")");
					break;
				case INSIDE_REL_OUTSIDE :
					//内部联系人参与的元组而言(与自己关联的)外部员工
					sql.append(" OR USER_ID IN (SELECT USER_ID FROM user_cus WHERE CUS_USER_ID = "+currentUserId+")");
					break;
				// ALL, REMOVE_OWN and OUTSIDE_REL_INSIDE add nothing to this single-user lookup.
				default:
					break;
				}
			}
			Cursor cursor = null;
			try {
				cursor = dbUtils.execQuery(new SqlInfo(sql.toString(), userId));
				while (cursor.moveToNext()) {
					entity = new SDUserEntity();
					int userIdIndex = cursor.getColumnIndex("USER_ID");
					int realNameIndex = cursor.getColumnIndex("REAL_NAME");
					int nickNameIndex = cursor.getColumnIndex("NICK_NAME");
					int telephoneIndex = cursor.getColumnIndex("TELEPHONE");
					int accountIndex = cursor.getColumnIndex("ACCOUNT");
					int emailIndex = cursor.getColumnIndex("EMAIL");
					int jobIndex = cursor.getColumnIndex("JOB");
					int sexIndex = cursor.getColumnIndex("SEX");
					int hxAccountIndex = cursor.getColumnIndex("HX_ACCOUNT");
					int createTimeIndex = cursor.getColumnIndex("CREATE_TIME");
					int headerIndex = cursor.getColumnIndex("HEADER");
					int iconIndex = cursor.getColumnIndex("ICON");
					int managerIdIndex = cursor.getColumnIndex("MANAGER_ID");
					int updaIndex = cursor.getColumnIndex("UPDA_TETIME");
					int statusIndex = cursor.getColumnIndex("STATUS");
					int userTypeIndex = cursor.getColumnIndex("USER_TYPE");
					//放入对象中
					entity.setUserId(Integer.parseInt(cursor.getString(userIdIndex)));// userid
					entity.setRealName(cursor.getString(realNameIndex));// realName
					entity.setNickName(cursor.getString(nickNameIndex));// nickName
					entity.setTelephone(cursor.getString(telephoneIndex));// phone
					entity.setAccount(cursor.getString(accountIndex));// account
					entity.setEmail(cursor.getString(emailIndex));// email
					entity.setJob(cursor.getString(jobIndex));// job
					entity.setSex(cursor.getString(sexIndex));// sex
					entity.setCreateTime(cursor.getString(createTimeIndex));// createTime
					entity.setHxAccount(cursor.getString(hxAccountIndex));// hx_account
					entity.setHeader(cursor.getString(headerIndex));// header
					entity.setIcon(cursor.getString(iconIndex));// icon
					entity.setManagerId(cursor.getString(managerIdIndex));// manager
					entity.setUpdateTime(cursor.getString(updaIndex));// updaTime
					entity.setStatus(cursor.getInt(statusIndex));// status
					entity.setUserType(cursor.getInt(userTypeIndex));// userType
				}
			} catch (DbException e) {
				e.printStackTrace();
			}finally{
				closeCursor(cursor);
			}
		}
		return entity;
	}
	
	/**
	 * 查找用户客户关联的SPACE_TYPE
	 * @param userId 用户Id
	 * @param relation 1：按USER_ID查找，2：按CUS_USER_ID查找
	 * @return SPACE_TYPE列表
	 */
	public synchronized List<Integer> findSpaceTypes(String userId, int relation){
		// A relation other than 1 or 2 runs no query, leaves the cursor null and returns an empty
		// list. Otherwise there is one entry per matching row, duplicates included.
		Cursor cursor = null;
		List<Integer> list = new ArrayList<Integer>();
		try {
			if(relation==1){
				SqlInfo query = new SqlInfo("SELECT * FROM USER_CUS WHERE USER_ID=?", userId);
				cursor = dbUtils.execQuery(query);
			}else if(relation==2){
				SqlInfo query = new SqlInfo("SELECT * FROM USER_CUS WHERE CUS_USER_ID=?", userId);
				cursor = dbUtils.execQuery(query);
			}
			if(cursor!=null){
				while (cursor.moveToNext()) {
					list.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("SPACE_TYPE"))));
				}
			}
		} catch (DbException e) {
			e.printStackTrace();
		}finally{
			closeCursor(cursor);
		}
		return list;
	}
	
	/**
	 * 查找所有通讯录中的用户
	 * @param isKefu 是否是客服
	 * @param types
	 * @return List<SDUserEntity>
	 */
	public synchronized List<SDUserEntity> queryUsers(boolean isKefu, SearchType... types){
		List<SDUserEntity> list = new ArrayList<SDUserEntity>();
		StringBuilder sql = new StringBuilder();
		sql.append("SELECT * FROM SYS_USER");
		// Sorting guarantees that ALL, when present, is at index 0 and that AND filters precede
		// the OR relation clauses.
		Arrays.sort(types);
		// With no types, the query stays "SELECT * FROM SYS_USER" with no IS_KEFU filter, so every
		// cached row is returned.
		if(types!=null&&types.length>0){
			sql.append(" WHERE");
			for(int i=0;i<types.length;i++){
				SearchType type = types[i];
				switch(type){
				case ALL :
					// Always true; because ALL sorts first, it gives later " AND ..." terms a
					// left-hand side, e.g. {ALL, ONJOB} becomes "WHERE 0 = 0 AND STATUS = 1".
					sql.append(" 0 = 0");
					break;
				case ONJOB :
					// Only the term at index 0 is written without a connector; every later term
					// carries AND or OR.
					if(i==0){
						sql.append(" STATUS = 1");
					}else{
						sql.append(" AND STATUS = 1");
					}
					break;
				case QUIT :
					if(i==0){
						sql.append(" STATUS = 0");
					}else{
						sql.append(" AND STATUS = 0");
					}
					break;
				case INSIDE :
					if(i==0){
						sql.append(" USER_TYPE = 1");
					}else{
						sql.append(" AND USER_TYPE = 1");
					}
					break;
				case OUTSIDE :
					if(i==0){
						sql.append(" USER_ID IN (SELECT CUS_USER_ID FROM user_cus  WHERE USER_ID = "+currentUserId+")");
					}else{
						sql.append(" OR USER_ID IN (SELECT CUS_USER_ID FROM user_cus  WHERE USER_ID = "+currentUserId+")");
					}
					break;
				case INSIDE_REL_OUTSIDE :
					//外部联系人参与的元组而言(与自己有关联的)内部员工
					if(i==0){
						// Writes the same customer subquery as OUTSIDE, then falls into the next
						// case, which always adds the reverse subquery with OR.
						sql.append(" USER_ID IN (SELECT CUS_USER_ID FROM user_cus  WHERE USER_ID = "+currentUserId+")");
					}else{
						sql.append(" OR USER_ID IN (SELECT CUS_USER_ID FROM user_cus  WHERE USER_ID = "+currentUserId+")");
					}
					// falls through to OUTSIDE_REL_INSIDE
				case OUTSIDE_REL_INSIDE :
					//内部联系人参与的元组而言(与自己关联的)外部员工
					if(i==0&&type==SearchType.OUTSIDE_REL_INSIDE){
						// This branch also runs after the INSIDE_REL_OUTSIDE branch. In that case
						// a term has already been written, so this clause always gets the OR
						// prefix, and both subqueries end up in the query.
						sql.append(" USER_ID IN (SELECT USER_ID FROM user_cus  WHERE CUS_USER_ID = "+currentUserId+")");
					}else{
						sql.append(" OR USER_ID IN (SELECT USER_ID FROM user_cus  WHERE CUS_USER_ID = "+currentUserId+")");
					}
					break;
				// Last case in the switch, so no break is needed; the id is spliced in as text,
				// e.g. " AND USER_ID != 7" when currentUserId is "7".
				case REMOVE_OWN : 
					if(i==0){
						sql.append(" USER_ID != "+currentUserId);
					}else{
						sql.append(" AND USER_ID != "+currentUserId);
					}
				}
			}
			// Appended whenever any type was given. Since AND binds tighter than OR, in "A OR B
			// AND IS_KEFU = 0" the filter applies only to B.
			if(isKefu){
				sql.append(" AND IS_KEFU = 1");
			}else{
				sql.append(" AND IS_KEFU = 0");
			}
			SDLogUtil.print("sql=="+sql.toString());
		}
		Cursor cursor = null;
		try {
			// The text has no placeholders, so it runs without bound arguments.
			cursor = dbUtils.execQuery(sql.toString());
			while (cursor.moveToNext()) {
				SDUserEntity entity = new SDUserEntity();
				int userIdIndex = cursor.getColumnIndex("USER_ID");
				int realNameIndex = cursor.getColumnIndex("REAL_NAME");
				int nickNameIndex = cursor.getColumnIndex("NICK_NAME");
				int telephoneIndex = cursor.getColumnIndex("TELEPHONE");
				int accountIndex = cursor.getColumnIndex("ACCOUNT");
				int emailIndex = cursor.getColumnIndex("EMAIL");
				int jobIndex = cursor.getColumnIndex("JOB");
				int sexIndex = cursor.getColumnIndex("SEX");
				int hxAccountIndex = cursor.getColumnIndex("HX_ACCOUNT");
				int createTimeIndex = cursor.getColumnIndex("CREATE_TIME");
				int headerIndex = cursor.getColumnIndex("HEADER");
				int iconIndex = cursor.getColumnIndex("ICON");
				int managerIdIndex = cursor.getColumnIndex("MANAGER_ID");
				int updaIndex = cursor.getColumnIndex("UPDA_TETIME");
				int statusIndex = cursor.getColumnIndex("STATUS");
				int userTypeIndex = cursor.getColumnIndex("USER_TYPE");
				//放入对象中
				entity.setUserId(Integer.parseInt(cursor.getString(userIdIndex)));// userid
				entity.setRealName(cursor.getString(realNameIndex));// realName
				entity.setNickName(cursor.getString(nickNameIndex));// nickName
				entity.setTelephone(cursor.getString(telephoneIndex));// phone
				entity.setAccount(cursor.getString(accountIndex));// account
				entity.setEmail(cursor.getString(emailIndex));// email
				entity.setJob(cursor.getString(jobIndex));// job
				entity.setSex(cursor.getString(sexIndex));// sex
				entity.setCreateTime(cursor.getString(createTimeIndex));// createTime
				entity.setHxAccount(cursor.getString(hxAccountIndex));// hx_account
				entity.setHeader(cursor.getString(headerIndex));// header
				entity.setIcon(cursor.getString(iconIndex));// icon
				entity.setManagerId(cursor.getString(managerIdIndex));// manager
				entity.setUpdateTime(cursor.getString(updaIndex));// updaTime
				entity.setStatus(cursor.getInt(statusIndex));// status
				entity.setUserType(cursor.getInt(userTypeIndex));// userType
				list.add(entity);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}finally{
			closeCursor(cursor);
		}
		return list;
	}
	
	/**
	 * 查找所有通讯录中的用户
	 * @param types
	 * @return List<SDUserEntity>
	 */
	public synchronized List<SDUserEntity> queryUsers(SearchType... types){
		// Defaults to rows where IS_KEFU = 0.
		return queryUsers(false, types);
	}
	
	/**
	 * 按环信ID批量查找用户列表
	 * @param hx_accounts 环信账号集合
	 * @return 用户列表
	 */
	public synchronized List<SDUserEntity> findUsersByHxAccounts(String[] hx_accounts){
		// A null or empty array returns an empty list without running a query.
		List<SDUserEntity> list = new ArrayList<SDUserEntity>();
		if(hx_accounts!=null&&hx_accounts.length>0){
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM SYS_USER WHERE HX_ACCOUNT IN");
			sql.append("(");
			// One placeholder per account: 3 accounts give "HX_ACCOUNT IN(?,?,?)".
			sql.append(placeholders(hx_accounts.length));
			sql.append(")");
			
			Cursor cursor = null;
			try {
				// The cast passes the array as the varargs array itself, so each account binds to
				// its own placeholder instead of the whole array binding as a single argument.
				cursor = dbUtils.execQuery(new SqlInfo(sql.toString(), (Object[]) hx_accounts));
				while (cursor.moveToNext()) {
					SDUserEntity entity = new SDUserEntity();
					int userIdIndex = cursor.getColumnIndex("USER_ID");
					int realNameIndex = cursor.getColumnIndex("REAL_NAME");
					int nickNameIndex = cursor.getColumnIndex("NICK_NAME");
					int telephoneIndex = cursor.getColumnIndex("TELEPHONE");
					int accountIndex = cursor.getColumnIndex("ACCOUNT");
					int emailIndex = cursor.getColumnIndex("EMAIL");
					int jobIndex = cursor.getColumnIndex("JOB");
					int sexIndex = cursor.getColumnIndex("SEX");
					int hxAccountIndex = cursor.getColumnIndex("HX_ACCOUNT");
					int createTimeIndex = cursor.getColumnIndex("CREATE_TIME");
					int headerIndex = cursor.getColumnIndex("HEADER");
					int iconIndex = cursor.getColumnIndex("ICON");
					int managerIdIndex = cursor.getColumnIndex("MANAGER_ID");
					int updaIndex = cursor.getColumnIndex("UPDA_TETIME");
					int statusIndex = cursor.getColumnIndex("STATUS");
					int userTypeIndex = cursor.getColumnIndex("USER_TYPE");
					//放入对象中
					entity.setUserId(Integer.parseInt(cursor.getString(userIdIndex)));// userid
					entity.setRealName(cursor.getString(realNameIndex));// realName
					entity.setNickName(cursor.getString(nickNameIndex));// nickName
					entity.setTelephone(cursor.getString(telephoneIndex));// phone
					entity.setAccount(cursor.getString(accountIndex));// account
					entity.setEmail(cursor.getString(emailIndex));// email
					entity.setJob(cursor.getString(jobIndex));// job
					entity.setSex(cursor.getString(sexIndex));// sex
					entity.setCreateTime(cursor.getString(createTimeIndex));// createTime
					entity.setHxAccount(cursor.getString(hxAccountIndex));// hx_account
					entity.setHeader(cursor.getString(headerIndex));// header
					entity.setIcon(cursor.getString(iconIndex));// icon
					entity.setManagerId(cursor.getString(managerIdIndex));// manager
					entity.setUpdateTime(cursor.getString(updaIndex));// updaTime
					entity.setStatus(cursor.getInt(statusIndex));// status
					entity.setUserType(cursor.getInt(userTypeIndex));// userType
					list.add(entity);
				}
				SDLogUtil.d("findUserByHxAccount==========="+Arrays.asList(list).toString());
			} catch (DbException e) {
				e.printStackTrace();
			}finally{
				closeCursor(cursor);
			}
		}
		return list;
	}
	
	/**
	 * 按用户属性查找用户列表
	 * @param userIds 用户Id集合
	 * @param types 用户属性(参考SearchType)
	 * @return 用户列表
	 */
	public synchronized List<SDUserEntity> findUsersByUserIds(String[] userIds, SearchType... types){
		// The id list is bound through placeholders; the SearchType clauses follow the IN list,
		// with the same AND/OR precedence as findUserByType. No IS_KEFU filter is applied.
		List<SDUserEntity> list = new ArrayList<SDUserEntity>();
		if(userIds!=null&&userIds.length>0){
			Arrays.sort(types);
			StringBuilder sql = new StringBuilder();
			sql.append("SELECT * FROM SYS_USER WHERE USER_ID IN");
			sql.append("(");
			sql.append(placeholders(userIds.length));
			sql.append(")");
			for (SearchType searchType : types) {
				switch(searchType){
				case ONJOB :
					sql.append(" AND STATUS = 1");
					break;
				case QUIT :
					sql.append(" AND STATUS = 0");
					break;
				case INSIDE :
					sql.append(" AND USER_TYPE = 1");
					break;
				case OUTSIDE :
					sql.append(" OR USER_ID IN (SELECT CUS_USER_ID FROM user_cus  WHERE USER_ID = "+currentUserId+")");
					break;
				case INSIDE_REL_OUTSIDE :
					//外部联系人参与的元组而言(与自己有关联的)内部员工
					sql.append(" OR USER_ID IN (SELECT USER_ID FROM user_cus  WHERE CUS_USER_ID = "+currentUserId+")");
					break;
				case REMOVE_OWN : 
					sql.append(" AND USER_ID != "+currentUserId);
					break;
				// ALL and OUTSIDE_REL_INSIDE add no clause in this method.
				default:
					break;
				}
			}
			Cursor cursor = null;
			try {
				cursor = dbUtils.execQuery(new SqlInfo(sql.toString(), (Object[]) userIds));
				while (cursor.moveToNext()) {
					SDUserEntity entity = new SDUserEntity();
					int userIdIndex = cursor.getColumnIndex("USER_ID");
					int realNameIndex = cursor.getColumnIndex("REAL_NAME");
					int nickNameIndex = cursor.getColumnIndex("NICK_NAME");
					int telephoneIndex = cursor.getColumnIndex("TELEPHONE");
					int accountIndex = cursor.getColumnIndex("ACCOUNT");
					int emailIndex = cursor.getColumnIndex("EMAIL");
					int jobIndex = cursor.getColumnIndex("JOB");
					int sexIndex = cursor.getColumnIndex("SEX");
					int hxAccountIndex = cursor.getColumnIndex("HX_ACCOUNT");
					int createTimeIndex = cursor.getColumnIndex("CREATE_TIME");
					int headerIndex = cursor.getColumnIndex("HEADER");
					int iconIndex = cursor.getColumnIndex("ICON");
					int managerIdIndex = cursor.getColumnIndex("MANAGER_ID");
					int updaIndex = cursor.getColumnIndex("UPDA_TETIME");
					int statusIndex = cursor.getColumnIndex("STATUS");
					int userTypeIndex = cursor.getColumnIndex("USER_TYPE");
					//放入对象中
					entity.setUserId(Integer.parseInt(cursor.getString(userIdIndex)));// userid
					entity.setRealName(cursor.getString(realNameIndex));// realName
					entity.setNickName(cursor.getString(nickNameIndex));// nickName
					entity.setTelephone(cursor.getString(telephoneIndex));// phone
					entity.setAccount(cursor.getString(accountIndex));// account
					entity.setEmail(cursor.getString(emailIndex));// email
					entity.setJob(cursor.getString(jobIndex));// job
					entity.setSex(cursor.getString(sexIndex));// sex
					entity.setCreateTime(cursor.getString(createTimeIndex));// createTime
					entity.setHxAccount(cursor.getString(hxAccountIndex));// hx_account
					entity.setHeader(cursor.getString(headerIndex));// header
					entity.setIcon(cursor.getString(iconIndex));// icon
					entity.setManagerId(cursor.getString(managerIdIndex));// manager
					entity.setUpdateTime(cursor.getString(updaIndex));// updaTime
					entity.setStatus(cursor.getInt(statusIndex));// status
					entity.setUserType(cursor.getInt(userTypeIndex));// userType
					list.add(entity);
				}
				SDLogUtil.d("findUserByHxUserID==========="+Arrays.asList(list).toString());
			} catch (DbException e) {
				e.printStackTrace();
			}finally{
				closeCursor(cursor);
			}
		}
		return list;
	}
	
	/**
	 * 根据用户id查找未过滤用户属性列表
	 * @param userIds 用户id集合
	 * @return 用户列表 
	 */
	public synchronized List<SDUserEntity> findAllUsersByUserIds(String[] userIds)
	{
		// ALL adds no clause, so every listed id matches.
		return findUsersByUserIds(userIds, SearchType.ALL);
	}
	
	/** 
	 * 更新头像地址
	 * @param userId 用户id
	 * @param iconUrl 头像地址
	 * @return 是否成功
	 */
	public synchronized boolean updateIcon(String userId,String iconUrl){
		// userId is bound to the single placeholder inside IN, so exactly one id is matched; a
		// comma-separated string is compared as one value.
		boolean result;
		StringBuilder sql = new StringBuilder();
		sql.append("UPDATE SYS_USER SET ICON=  ")
			.append("? ")
			.append("WHERE USER_ID IN (")
			.append("?")
			.append(")");
		try {
			dbUtils.execNonQuery(new SqlInfo(sql.toString(), iconUrl, userId));
			result = true;
		} catch (DbException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	
	/**
	 * 更新客户经理
	 * @param userIds
	 * @param managerId
	 * @return boolean
	 */
	public synchronized boolean updateManager(String userIds,String managerId){
		boolean result;
		StringBuilder sql = new StringBuilder();
		// Splits a comma-separated id list and trims each part: "12, 15" gives args [managerId,
		// "12", "15"] and the SQL "... IN (?,?)". The manager id must come first to line up with
		// the SET placeholder.
		String[] ids = userIds == null ? new String[0] : userIds.split(",");
		Object[] args = new Object[ids.length + 1];
		args[0] = managerId;
		for (int i = 0; i < ids.length; i++) {
			args[i + 1] = ids[i].trim();
		}
		sql.append("UPDATE SYS_USER SET MANAGER_ID=")
			.append("? ")
			.append("WHERE USER_ID IN (")
			.append(placeholders(ids.length))
			.append(")");
		try {
			dbUtils.execNonQuery(new SqlInfo(sql.toString(), args));
			result= true;
		} catch (DbException e) {
			e.printStackTrace();
			result= false;
		}
		return result;
	}
	
	
	/**
	 * Builds a comma-separated run of "?" for binding: count 3 gives "?,?,?" and count 0 gives "".
	 */
	private static String placeholders(int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append("?");
		}
		return sb.toString();
	}
	
	/**
	 * 添加或更改部门的显示头像(A-Z)
	 * @param department 部门
	 * @return 有头像部门
	 */
	@SuppressLint("DefaultLocale") 
	public synchronized SDDepartmentEntity setDepartmentHeader(SDDepartmentEntity department) {
		// The name must be non-null and non-empty because charAt(0) is read unguarded. A leading
		// digit gives "#". Otherwise the first character's first HanziToPinyin token supplies one
		// uppercased letter, and anything outside A–Z after lowercasing is replaced by "#"; for
		// example, a letter that lowercases to 'm' keeps "M".
		String departmentName = department.getDepartmentName();
		if (Character.isDigit(departmentName.charAt(0)))
			department.setHeader("#");
		else{
			//添加头像
			department.setHeader(HanziToPinyin.getInstance().get(departmentName.substring(0,1)).get(0).target.substring(0, 1).toUpperCase());
			char header = department.getHeader().toLowerCase().charAt(0);
			if (header < 'a' || header > 'z')
				department.setHeader("#");
		}
		return department;
	}

	/**
	 * 添加或更改用户的显示头像(A-Z)
	 * @param user 用户
	 * @return 有头像用户
	 */
	@SuppressLint("DefaultLocale") 
	public SDUserEntity setUserHeader(SDUserEntity user) {
		// Same rule as setDepartmentHeader, but a null or empty real name leaves the existing
		// header untouched. This method is not synchronized; refreshContacts calls it while
		// holding the instance lock.
		String realName = user.getRealName();
		if(realName!=null&&!realName.isEmpty()){
			if (Character.isDigit(realName.charAt(0)))
				user.setHeader("#");
			else{
				//添加头像
				user.setHeader(HanziToPinyin.getInstance().get(realName.substring(0,1)).get(0).target.substring(0, 1).toUpperCase());
				char header = user.getHeader().toLowerCase().charAt(0);
				if (header < 'a' || header > 'z')
					user.setHeader("#");
			}
		}
		
		return user;
	}
}
