/*
 * Holds one sale detail as plain mutable state: ids for company, sale, task and user, a create
 * time and remark as strings, a sale type, and a list of Record items. Each field is read and
 * written through a standard getter/setter pair with no validation.
 */
package com.minoto.marketing.bean.dao;

import java.util.List;

public class SDSaleDetailEntity {
	private long  companyId;
	private String createTime;
	/**
	 * Starts null, not empty; setRecords stores the given list reference as is, so callers must
	 * check for null before iterating.
	 */
	private List<Record> records ;  
	private String remark ;
	private long saleId ;	
	 private int saleType;
	 private long taskId ;
	 private long userId ;
	 
	 
	 /**
	  * Leaves every field at Java defaults: the ids and saleType are 0, and the strings and
	  * records are null.
	  */
	 public SDSaleDetailEntity() {
		super();  
	}


	public long getCompanyId() {
	        return this.companyId;
	    }
	    
	    public String getCreateTime() {
	        return this.createTime;
	    }
	    
	    public List<Record> getRecords() {
	        return this.records;
	    }
	    
	    public String getRemark() {
	        return this.remark;
	    }
	    
	    public long getSaleId() {
	        return this.saleId;
	    }
	    
	    public int getSaleType() {
	        return this.saleType;
	    }
	    
	    public long getTaskId() {
	        return this.taskId;
	    }
	    
	    public long getUserId() {
	        return this.userId;
	    }
	    
	    public void setCompanyId(long companyId) {
	        this.companyId = companyId;
	    }
	    
	    public void setCreateTime(String createTime) {
	        this.createTime = createTime;
	    }
	    
	    public void setRecords(List<Record> records) {
	        this.records = records;
	    }
	    
	    public void setRemark(String remark) {
	        this.remark = remark;
	    }
	    
	    public void setSaleId(long saleId) {
	        this.saleId = saleId;
	    }
	    
	    public void setSaleType(int saleType) {
	        this.saleType = saleType;
	    }
	    
	    public void setTaskId(long taskId) {
	        this.taskId = taskId;
	    }
	    
	    public void setUserId(long userId) {
	        this.userId = userId;
	    }
}
