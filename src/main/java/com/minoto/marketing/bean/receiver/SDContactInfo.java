/*
 * Holds one contact-book payload as four separate lists: departments, users, user-to-customer rows
 * and user-to-department rows. The class only stores and returns these lists through getters and
 * setters, so any link between them lives in the entity rows themselves.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDUserCusEntity;
import com.minoto.marketing.bean.dao.SDUserDeptRelEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;

import java.util.List;

/**
 * 通讯录数据信息
 */
public class SDContactInfo {
	private List<SDDepartmentEntity> dept;
	private List<SDUserEntity> userContact;
	/**
	 * user_cus and user_dept_rel keep their underscores in both the field and the accessor names
	 * (getUser_cus, setUser_dept_rel), unlike dept and userContact.
	 */
	private List<SDUserCusEntity> user_cus;
	private List<SDUserDeptRelEntity> user_dept_rel;
	public List<SDDepartmentEntity> getDept() {
		return dept;
	}
	public List<SDUserEntity> getUserContact() {
		return userContact;
	}
	public List<SDUserCusEntity> getUser_cus() {
		return user_cus;
	}
	public List<SDUserDeptRelEntity> getUser_dept_rel() {
		return user_dept_rel;
	}
	public void setDept(List<SDDepartmentEntity> dept) {
		this.dept = dept;
	}
	public void setUserContact(List<SDUserEntity> userContact) {
		this.userContact = userContact;
	}
	public void setUser_cus(List<SDUserCusEntity> user_cus) {
		this.user_cus = user_cus;
	}
	public void setUser_dept_rel(List<SDUserDeptRelEntity> user_dept_rel) {
		this.user_dept_rel = user_dept_rel;
	}


}
