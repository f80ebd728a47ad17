/*
 * Holds one marketing activity record. It has ids for the activity, company and creator, a type
 * code, a name, a location, a plan and descriptions, planned and real cost and profit, start and
 * end times, and a status, effect and conclusion. Each field has one getter and one setter that
 * only copy the value, so no field is validated, defaulted or computed from another.
 */
package com.minoto.marketing.bean.dao;

public class SDMarketEntity extends BaseEntity {
	/**
	 * Integer type code with no range enforced here; like the other int and double fields, it is 0
	 * when never set.
	 */
	private int type;
	private int companyId;
	private int createId;
	private int marketId;
	/**
	 * Times are kept as raw strings, so nothing parses them or checks that startTime comes before
	 * endTime.
	 */
	private String endTime;
	private String exeDiscription;
	private String location;
	private String marketName;
	private String plan;
	private double preCost;//预计成本
	private double preProfit;//预计利润
	/**
	 * Set independently of preCost and preProfit; no method derives profit from cost or compares
	 * planned figures with real ones.
	 */
	private double realCost;
	private double realProfit;
	private String startTime;
	private String status;
	private String conclusion;
	private String discription;
	private String effect;
	/**
	 * Accessor names keep the field's lowercase first letter (getcompanyId, setmarketName), so
	 * callers must use these exact spellings.
	 */
	public int getcompanyId(){
		return this.companyId;
	}
	public String getconclusion()
	{
		return this.conclusion;
	}
	public int getcreateId(){
		return this.createId;
	}
	public String getdiscription(){
		return this.discription;
	}
	public String geteffect(){
		return this.effect;
	}
	public String getendTime(){
		return this.endTime;
	}
	public String getexeDiscription(){
		return this.exeDiscription;
	}
	public String getlocation(){
		return this.location;
	}
	public int getmarketId(){
		return this.marketId;
	}
	public String getmarketName(){
		return this.marketName;
	}
	public String getplan(){
		return this.plan;
	}
	public double getpreCost(){
		return this.preCost;
	}
	public double getpreProfit(){
		return this.preProfit;
	}
	public double getrealCost(){
		return this.realCost;
	}
	public double getrealProfit(){
		return this.realProfit;
	}
	public String getstartTime(){
		return this.startTime;
	}
	public String getstatus(){
		return this.status;
	}
	public int gettype(){
		return this.type;
	}
	public void setcompanyId(int comapnyId){
		this.companyId = comapnyId;
	}
	public void setconclusion(String Conclusion){
		this.conclusion  = Conclusion;
	}
	public void setcreateId(int createId){
		this.createId = createId;
	}
	public void setdiscription(String discription){
		this.discription = discription;
	}
	public void seteffect(String effect){
		this.effect = effect;
	}
	public void setendTime(String endTime){
		this.endTime = endTime;
	}
	public void setexeDiscription(String exeDiscription){
		this.exeDiscription = exeDiscription;
	}
	public void setlocation(String location){
		this.location = location;
	}
	public void setmarketId(int marketId){
		this.marketId = marketId;
	}
	public void setmarketName(String name){
		this.marketName = name;
	}
	public void setplan(String plan){
		this.plan = plan;
	}
	public void setpreCost(double preCost){
		this.preCost = preCost;
	}
	public void setpreProfit(double preProfit){
		this.preProfit = preProfit;
	}
	public void setrealCost(double realCost){
		this.realCost = realCost;
	}
	public void setrealProfit(double realProfit){
		this.realProfit = realProfit;
	}
	public void setstartTime(String startTime){
		this.startTime = startTime;
	}
	public void setstatus(String status){
		this.status = status;
	}
	public void settype(int type){
		this.type = type;
	}
	
	
}
