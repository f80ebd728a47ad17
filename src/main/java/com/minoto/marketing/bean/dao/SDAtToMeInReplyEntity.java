/*
 * Carries one reply record as plain fields. It holds the business item it belongs to (bid, btype),
 * the author's id, name and user entity, the content and a title. A set of r-prefixed fields (rId,
 * rTime, rContent, rUid, rUname, rLZ) is kept alongside the unprefixed uid, uname and content.
 * Every member is a direct getter or setter with no checks.
 */
package com.minoto.marketing.bean.dao;

public class SDAtToMeInReplyEntity extends BaseEntity {
	private long bid ;
	private String rTime ;
	private int btype ;
	private long uid ;
	private String uname ;
	private SDUserEntity userentity ;
	private long rId ;
	private String rContent ;
	private String content ;
	private long rUid ;
	private String rUname ;
	private String rLZ ;
	
	
	/**
	 * These accessors keep the field's lowercase first letter (getrTime, getuserentity), while
	 * getTitle below is capitalised. Callers must match each spelling as written.
	 */
	public void setuserentity(SDUserEntity aduserentity){ userentity = aduserentity; }
	public SDUserEntity getuserentity(){ return userentity ;}
	public void setbid(long adbid){ bid = adbid; }
	public long getbid(){ return bid ;}
	public void setrTime(String adrTime){ rTime = adrTime; }
	public String getrTime(){ return rTime ;}
	public void setbtype(int adbtype){ btype = adbtype; }
	public int getbtype(){ return btype ;}
	public void setuid(long aduid){ uid = aduid; }
	public long getuid(){ return uid ;}
	public void setuname(String aduname){ uname = aduname; }
	public String getuname(){ return uname ;}
	public void setrId(long adrId){ rId = adrId; }
	public long getrId(){ return rId ;}
	public void setrContent(String adrContent){ rContent = adrContent; }
	public String getrContent(){ return rContent ;}
	public void setcontent(String adcontent){ content = adcontent; }
	public String getcontent(){ return content ;}
	public void setrUid(long adrUid){ rUid = adrUid; }
	public long getrUid(){ return rUid ;}
	public void setrUname(String adrUname){ rUname = adrUname; }
	public String getrUname(){ return rUname ;}
	public void setrLZ(String adrLZ){ rLZ = adrLZ; }
	public String getrLZ(){ return rLZ ;}
	
	
	
	/**
	 * title is declared after the other accessors but behaves like any other field and is null
	 * until set.
	 */
	private String title ;
	
	public void setTitle(String adtitle){title = adtitle ; }
	public String getTitle() {return title; }
}
