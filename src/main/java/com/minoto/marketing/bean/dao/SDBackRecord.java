/*
 * Holds one actual payment received against a contract as plain fields with a getter and setter
 * each. Amounts and times are kept as strings and codes as ints, with no parsing, validation or
 * toString of its own.
 */
package com.minoto.marketing.bean.dao;

public class SDBackRecord {
	/**
	 * "id": "主键id",
	   "payWay": "付款方式",
	   "money": "回款额度",
	   "realTime": "实际回款时间",
	   "invoice": "是否开发票",
	   "paywayName": "付款方式名字",
	   "contractId": "合同主键",
	   "qici": "期次",
	   "createTime": "创建时间",
	   "headId": "头部主键",
	   "isdelete": "是否删除",
	   "remark": "备注"
	 */
	private long id ;
    /**
     * payWay is a numeric code and paywayName is its display text. They are set independently, and
     * nothing keeps them consistent.
     */
    private int payWay ;
    private String money ;
    private String realTime ;
    /**
     * invoice is an int flag, 0 until set. The class does not restrict it to particular values.
     */
    private int invoice ;
    private String paywayName ;
    private long contractId ;
	/**
	 * qici is the period number, the same notion SDBackPlan names qc. Nothing in this class links
	 * a record to a plan.
	 */
	private int qici ;
    /**
     * createTime and realTime are separate strings. Neither is derived from the other or checked
     * for format.
     */
    private String createTime ;
    private long headId ;
    private int isdelete ;
    private String remark ;
	public void setId(long adid){ id = adid ; }
	public long getId() {return id ;}
	public void setPayWay(int adpayWay){ payWay = adpayWay ; }
	public int getPayWay() {return payWay ;}
	public void setMoney(String admoney){ money = admoney ; }
	public String getMoney() {return money ;}
	public void setRealTime(String adrealTime){ realTime = adrealTime ; }
	public String getRealTime() {return realTime ;}
	public void setInvoice(int adinvoice){ invoice = adinvoice ; }
	public int getInvoice() {return invoice ;}
	public void setPaywayName(String adpaywayName){ paywayName = adpaywayName ; }
	public String getPaywayName() {return paywayName ;}
	public void setContractId(long adcontractId){ contractId = adcontractId ; }
	public long getContractId() {return contractId ;}
	public void setQici(int adqici){ qici = adqici ; }
	public int getQici() {return qici ;}
	public void setCreateTime(String adcreateTime){ createTime = adcreateTime ; }
	public String getCreateTime() {return createTime ;}
	public void setHeadId(long adheadId){ headId = adheadId ; }
	public long getHeadId() {return headId ;}
	public void setIsdelete(int adisdelete){ isdelete = adisdelete ; }
	public int getIsdelete() {return isdelete ;}
	public void setRemark(String adremark){ remark = adremark ; }
	public String getRemark() {return remark ;}
	
}
