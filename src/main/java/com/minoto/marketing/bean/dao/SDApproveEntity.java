/*
 * Holds one approval item as plain fields. It keeps the attachments, linked customers, contacts,
 * topics and records, the approval status and approver, the text with its reply count and time,
 * and the posting user. Nothing is computed or validated, and each setter stores the reference it
 * is given, so a list passed in stays shared with the caller. Most accessors keep a lowercase
 * first letter after get or set (getannex, setuid). Callers and any bean-style property mapping
 * must use these exact spellings.
 */
package com.minoto.marketing.bean.dao;

import java.util.List;

public class SDApproveEntity{
	private List<SDFileListEntity> annex ;
	/**
	 * approvalStatus is a bare int code that this class does not interpret. It is 0 until set.
	 */
	private int approvalStatus ;
	private long approvalUserId ;
	private String approvalUserName ;
	private List<SDRelCustomsEntity> customs ;
	/**
	 * Each list field, records included, stays null until its setter runs. Callers reading it must
	 * allow for null as well as for an empty list.
	 */
	private List<Record> records ;
	private List<SDRelContactEntity> contacts ;
	private List<SDTopicEntity> topics ;
	private String content ;
	private int replyCount ;
	private String time ;
	/**
	 * userEntity and approvalUserName are the only fields whose accessors use bean-style
	 * capitalisation.
	 */
	private SDUserEntity userEntity ;
	private long taskId ;
	private String userName ;
	private int btype ;
	private String positions ;
	/**
	 * positions and lz are kept as raw strings exactly as supplied.
	 */
	private String lz ;
	private long uid ;
	private long aid ;
	public SDUserEntity getUserEntity() {
		return userEntity;
	}
	public void setUserEntity(SDUserEntity userEntity) {
		this.userEntity = userEntity;
	}
	/**
	 * The aid pair is declared first but is independent of uid and taskId. No field here is
	 * derived from another.
	 */
	public void setaid(long adlong){ aid = adlong ;}
	public long getaid() {return aid;}
	public void setannex(List<SDFileListEntity> adannex){ annex = adannex ;}
	public List<SDFileListEntity> getannex() {return annex;}
	public void setapprovalStatus(int adapprovalStatus){ approvalStatus = adapprovalStatus ;}
	public int getapprovalStatus() {return approvalStatus;}
	public void setapprovalUserId(long adapprovalUserId){ approvalUserId = adapprovalUserId ;}
	public long getapprovalUserId() {return approvalUserId;}
	public void setApprovalUserName(String adapprovalUserName){ approvalUserName = adapprovalUserName ;}
	public String getApprovalUserName() {return approvalUserName;}
	public void setcustoms(List<SDRelCustomsEntity> adcustoms){ customs = adcustoms ;}
	public List<SDRelCustomsEntity> getcustoms(){return customs;}
	public void setrecords(List<Record> adrecords){ records = adrecords ; }
	public List<Record> getrecords() {return records;}
	public void setcontacts(List<SDRelContactEntity> adcontacts){ contacts = adcontacts ; }
	public List<SDRelContactEntity> getcontacts() {return contacts;}
	public void settopics(List<SDTopicEntity> adtopics){ topics = adtopics; }
	public List<SDTopicEntity> gettopics() {return topics; }
	public void setcontent(String adcontent){ content = adcontent; }
	public String getcontent() {return content;}
	public void setreplyCount(int adreplyCount){ replyCount = adreplyCount; }
	public int getreplyCount() {return replyCount;}
	public void settime(String adtime){ time = adtime; }
	public String gettime(){return time; }
	public long gettaskId(){return taskId; }
	public void settaskId(long adtaskId){ taskId = adtaskId; }
	public void setuserName(String aduserName){ userName = aduserName;}
	public String getuserName(){return userName;}
	public void setbtype(int adbtype){ btype = adbtype;}
	public int getbtype(){return btype;}
	public void setpositions(String adpositions){ positions = adpositions; }
	public String getpositions(){return positions;}
	public void setlz(String adlz){ lz = adlz;}
	public String getlz(){return lz;}
	public void setuid(long aduid){uid = aduid;}
	public long getuid(){ return uid;}
}
