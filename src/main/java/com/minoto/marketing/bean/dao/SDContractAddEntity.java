/*
 * Carries every field of one contract as a plain mutable bean: either build it empty and fill it
 * through the setters, or pass all 24 values to the full constructor. Getters and setters only
 * read and write the fields with no checks, so nulls, zero ids and negative amounts pass through
 * unchanged. toString prints all 24 fields for logging, in the same order the full constructor
 * takes them.
 */
package com.minoto.marketing.bean.dao;

public class SDContractAddEntity {

	private int contractId;
	private String title;
	/**
	 * Several fields share one declaration here, and the full constructor takes them in a
	 * different order, so match its arguments by parameter name, not by field position.
	 */
	private String chanceName , cusName;
	private long cusId ,headId;
	/**
	 * Both amounts are double, so sums built from them can carry binary rounding; for example 0.1
	 * + 0.2 gives 0.30000000000000004.
	 */
	private double mondy ;
	private double sale;
	/**
	 * All times are kept as unparsed strings, so no format is checked and each holds whatever text
	 * the caller supplied.
	 */
	private String signTime , createTime , startTime , endTime ,owner , cusContact;
	private int payWay; // 付款方式
	/**
	 * Plain int codes with no range check; an instance built with the empty constructor holds 0 in
	 * each until set.
	 */
	private int contractType , status , isdelete;
	private String contractNum , content;
	private String description , remark;
	private String userId	;						//创建人
	private String companyId;

	
	public SDContractAddEntity(){		
	}
	
	/**
	 * Parameter order differs from the field declarations: cusId is 4th and cusName 5th, headId
	 * comes 12th after endTime, and status and isdelete come last. Fifteen parameters are String
	 * and mondy and sale are both double, so swapping two of the same type still compiles and
	 * silently stores values in the wrong fields.
	 */
	public SDContractAddEntity(int contractId, String title,
			String chanceName, long cusId, String cusName, double mondy, double sale, String signTime,
			String createTime, String startTime, String endTime, long headId, String owner,
			String cusContact, int payWay, int contractType, String contractNum, String content, String description,
			String remark, String userId, String companyId, int status, int isdelete) {
		// The implicit superclass is Object, so this explicit call does nothing beyond what the
		// compiler would insert.
		super();
		this.contractId = contractId;
		this.title = title;
		this.chanceName = chanceName;
		this.cusId = cusId;
		this.cusName = cusName;
		this.mondy = mondy;
		this.sale = sale;
		this.signTime = signTime;
		this.createTime = createTime;
		this.startTime = startTime;
		this.endTime = endTime;
		this.headId = headId;
		this.owner = owner;
		this.cusContact = cusContact;
		this.payWay = payWay;
		this.contractType = contractType;
		this.contractNum = contractNum;
		this.content = content;
		this.description = description;
		this.remark = remark;
		this.userId = userId;
		this.companyId = companyId;
		this.status = status;
		this.isdelete = isdelete;
	}
	public String getChanceName() {
		return chanceName;
	}
	public String getCompanyId() {
		return companyId;
	}
	public String getContent() {
		return content;
	}
	public int getContractId() {
		return contractId;
	}
	public String getContractNum() {
		return contractNum;
	}
	public int getContractType() {
		return contractType;
	}
	public String getCreateTime() {
		return createTime;
	}
	public long getCusId() {
		return cusId;
	}
	public String getCusName() {
		return cusName;
	}
	public String getDescription() {
		return description;
	}
	public String getEndTime() {
		return endTime;
	}
	public long getHeadId() {
		return headId;
	}
	public int getIsdelete() {
		return isdelete;
	}
	public double getMondy() {
		return mondy;
	}
	public String getOwner() {
		return owner;
	}
	public int getPayWay() {
		return payWay;
	}
	public String getRemark() {
		return remark;
	}
	public double getSale() {
		return sale;
	}
	public String getSignTime() {
		return signTime;
	}
	public String getStartTime() {
		return startTime;
	}
	public int getStatus() {
		return status;
	}
	public String getTitle() {
		return title;
	}
	public String getUserId() {
		return userId;
	}
	/**
	 * The lower-case c after get still lets JavaBeans introspection derive the property name
	 * cusContact, which matches setcusContact below.
	 */
	public String getcusContact() {
		return cusContact;
	}
	public void setChanceName(String chanceName) {
		this.chanceName = chanceName;
	}
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setContractId(int contractId) {
		this.contractId = contractId;
	}
	public void setContractNum(String contractNum) {
		this.contractNum = contractNum;
	}
	public void setContractType(int contractType) {
		this.contractType = contractType;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setCusId(long cusId) {
		this.cusId = cusId;
	}
	public void setCusName(String cusName) {
		this.cusName = cusName;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setHeadId(long headId) {
		this.headId = headId;
	}
	public void setIsdelete(int isdelete) {
		this.isdelete = isdelete;
	}
	public void setMondy(double mondy) {
		this.mondy = mondy;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	public void setPayWay(int payWay) {
		this.payWay = payWay;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSale(double sale) {
		this.sale = sale;
	}
	public void setSignTime(String signTime) {
		this.signTime = signTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setcusContact(String cusContact) {
		this.cusContact = cusContact;
	}
	@Override
	public String toString() {
		// String concatenation turns null fields into the text null instead of throwing, so this
		// works on a partly filled instance.
		return "SDContractAddEntity [contractId=" + contractId + ", title=" + title + ", chanceName=" + chanceName
				+ ", cusId=" + cusId + ", cusName=" + cusName + ", mondy=" + mondy + ", sale=" + sale + ", signTime="
				+ signTime + ", createTime=" + createTime + ", startTime=" + startTime + ", endTime=" + endTime
				+ ", headId=" + headId + ", owner=" + owner + ", cusContact=" + cusContact + ", payWay=" + payWay
				+ ", contractType=" + contractType + ", contractNum=" + contractNum + ", content=" + content
				+ ", description=" + description + ", remark=" + remark + ", userId=" + userId + ", companyId="
				+ companyId + ", status=" + status + ", isdelete=" + isdelete + "]";
	}

}
