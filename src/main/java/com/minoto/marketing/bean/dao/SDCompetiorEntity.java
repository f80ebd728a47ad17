/*
 * Holds one competitor profile as plain fields: advantage, disadvantage, strategy, market and
 * sales analyses, contact details, manager and remark. Numeric codes for competitiveness, focus
 * and scale sit beside name strings for two of them. Every accessor uses a lowercase name after
 * get or set and stores or returns the field directly, with no checks.
 */
package com.minoto.marketing.bean.dao;

import java.io.Serializable;

public class SDCompetiorEntity extends BaseEntity implements Serializable { 
	private String strategy ;
	private String advantage ; 
	private long competitionId ;
	/**
	 * competitiveness and scale each have a paired name field (competitivenessname, scalename).
	 * Each pair is set separately, and nothing keeps code and name consistent.
	 */
	private int  competitiveness ;
	private String  competitivenessname ;
	private String  contact ;
	private String  disadvantage ;
	/**
	 * focus is an int code, 0 until set, with no meaning enforced here.
	 */
	private int  focus ;
	private String  manager ;
	private String  marketAnalysis ;
	private String  mobile ;
	private String  name ;
	private String  remark ;
	private String  saleAnalysis ;
	private int  scale ;
	private String  scalename ;
	
	public void setadvantage(String adadvantage){ advantage = adadvantage; }
	public String getadvantage(){ return advantage; }
	
	public void setcompetitionId(long adcompetitionId){ competitionId = adcompetitionId; }
	public long getcompetitionId(){ return competitionId; }
	
	public void setcompetitiveness(int adcompetitiveness){ competitiveness = adcompetitiveness; }
	/**
	 * The getter returns the int field widened to long while the setter takes an int, so a value
	 * set here reads back unchanged but as a long.
	 */
	public long getcompetitiveness(){ return competitiveness; }
	
	public void setcompetitivenessname(String adcompetitivenessname){ competitivenessname = adcompetitivenessname; }
	public String getcompetitivenessname(){ return competitivenessname; }
	
	public void setcontact(String adcontact){ contact = adcontact; }
	public String getcontact(){ return contact; }
	
	public void setdisadvantage(String addisadvantage){ disadvantage = addisadvantage; }
	public String getdisadvantage(){ return disadvantage; }
	
	public void setfocus(int adfocus){ focus = adfocus; }
	public int getfocus(){ return focus; }
	
	public void setmanager(String admanager){ manager = admanager; }
	public String getmanager(){ return manager; } 
	
	public void setmarketAnalysis(String admarketAnalysis){ marketAnalysis = admarketAnalysis; }
	public String getmarketAnalysis(){ return marketAnalysis; }
	
	public void setmobile(String admobile){ mobile = admobile; }
	public String getmobile(){ return mobile; }
	
	public void setname(String adname){ name = adname; }
	public String getname(){ return name; }
	
	public void setremark(String adremark){ remark = adremark; }
	public String getremark(){ return remark; }
	
	public void setsaleAnalysis(String adsaleAnalysis){ saleAnalysis = adsaleAnalysis; }
	public String getsaleAnalysis(){ return saleAnalysis; }
	
	public void setscale(int adscale){ scale = adscale; }
	public int getscale(){ return scale; }
	
	public void setscalename(String adscalename){ scalename = adscalename; }
	public String getscalename(){ return scalename; }
	
	/**
	 * strategy is declared first but its accessors come last. Declaration order has no effect on
	 * behaviour.
	 */
	public void setstrategy(String adstrategy){ strategy = adstrategy; }
	public String getstrategy(){ return strategy; }
	
	
}
