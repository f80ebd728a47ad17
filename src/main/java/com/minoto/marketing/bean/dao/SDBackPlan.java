/*
 * Holds one planned payment instalment for a contract as plain fields with setters and getters. A
 * toString prints every field in declaration order. Amount and planned date are stored as strings
 * exactly as supplied, and nothing is parsed or validated.
 */
package com.minoto.marketing.bean.dao;

public class SDBackPlan {
	/**
	 * "id": "主键id",
	  "qc": "期次",
	  "planTime": "计划回款时间",
	  "money": "回款计划",
	  "contractId": "合同主键",
	  "headId": "头部主键",
	  "remark": "备注",
	  "isdelete": "是否删除"
	 */
	private long id ;
	private int qc ;
	private String planTime ;
	/**
	 * Because money is text, any arithmetic needs parsing by the caller. Formatting such as
	 * decimal places is kept verbatim.
	 */
	private String money ;
	/**
	 * contractId is an int here, while SDBackRecord keeps it as a long. A value copied from a
	 * record into a plan must therefore fit in an int.
	 */
	private int contractId ;
	private long headId ;
	private String remark ;
	/**
	 * isdelete is an int flag with no meaning enforced here. It is 0 until set.
	 */
	private int isdelete ;
	
	
	public void setId(long adid){ id = adid ; }
	public long getId() {return id ;}
	public void setQc(int adqc)  {qc = adqc ; }
	public int getQc() {return qc ;}
	public void setPlanTime(String adplanTime) {planTime = adplanTime ; }
	public String getPlanTime() {return planTime ;}
	public void setMoney(String admoney)  {money = admoney ; }
	public String getMoney() {return money ;}
	public void setContractId(int adcontractId)  {contractId = adcontractId ; }
	public int getContractId() {return contractId ;}
	public void setHeadId(long adhead)  {headId = adhead ; }
	public long getHeadId() {return headId ;}
	public void setRemark(String adremark) {remark = adremark ; }
	public String getRemark() {return remark ;}
	public void setIsdelete(int adisd){ isdelete = adisd ;}
	public int getIsdelete(){ return isdelete ; }
	@Override
	public String toString() {
		// Example: an instance with only setId(5) called prints "SDBackPlan [id=5, qc=0,
		// planTime=null, money=null, contractId=0, headId=0, remark=null, isdelete=0]".
		return "SDBackPlan [id=" + id + ", qc=" + qc + ", planTime=" + planTime
				+ ", money=" + money + ", contractId=" + contractId
				+ ", headId=" + headId + ", remark=" + remark + ", isdelete="
				+ isdelete + "]";
	}
	
	
	
}
