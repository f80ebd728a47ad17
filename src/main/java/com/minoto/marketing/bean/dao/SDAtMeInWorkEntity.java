/*
 * Pairs a numeric business type code with an untyped payload and resolves a code to the entity
 * class for that kind of data. getData is a pure switch on its argument and ignores the stored
 * btype. To get the class for this instance, a caller passes getbtype() in explicitly.
 */
package com.minoto.marketing.bean.dao;

import java.io.Serializable;

// Maps a business type code to the entity class of its data
public class SDAtMeInWorkEntity implements Serializable{
	
	/**
	 * Most kinds have two codes, and both resolve to the same class. NOTICE has only one code.
	 */
	public static final int HOLIDAYS = 17 ;
	public static final int HOLIDAYS2 = 1 ;
	public static final int ORDERS = 14 ;
	public static final int ORDERS2 = 901 ;
	public static final int PURCHASES = 20 ;
	public static final int PURCHASES2 = 2 ;
	public static final int REPORTS = 16 ;
	public static final int REPORTS2 = 902 ;
	public static final int SHARE = 15 ;
	public static final int SHARE2 = 903 ;
	public static final int TRAVELTABLES = 21 ;
	public static final int TRAVELTABLES2 = 3 ;
	public static final int WORKREPOTS = 22 ;
	public static final int WORKREPOTS2 = 4 ;
	public static final int WORKREPOTSPECIALS = 23 ;
	public static final int WORKREPOTSPECIALS2 = 5 ;
	public static final int NOTICE = 18 ;
	
	
	
	private int btype ;
	/**
	 * bdata is public as well as having accessors. Nothing here ties its runtime type to the class
	 * that getData returns.
	 */
	public Object bdata ;
	public Object getBdata() {
		return bdata;
	}
	public void setBdata(Object bdata) {
		this.bdata = bdata;
	}
	/**
	 * Example: getData(14) and getData(901) both return SDOrderEntity.class. Codes 22, 4, 23 and 5
	 * all give SDWorkReportEntity.class. Any unlisted code, such as 0, falls to default and
	 * returns null, so the result must be null-checked before use.
	 */
	public  Class getData(int abtype){
		Class clazz ;
		switch (abtype) {
		case HOLIDAYS:
		case HOLIDAYS2:
			clazz = SDLeaveEntity.class ;
			break;
		case ORDERS:
		case ORDERS2:
			clazz = SDOrderEntity.class ;
			break;
		case PURCHASES:
		case PURCHASES2:
			clazz = SDCostEntity.class ;
			break;
		case REPORTS:
		case REPORTS2:
			clazz = SDDailyEntity.class ;
			break;
		case SHARE:
		case SHARE2:
			clazz = SDShareEntity.class ;
			break;
		case TRAVELTABLES:
		case TRAVELTABLES2:
			clazz = SDTravelEntity.class ;
			break;
		case WORKREPOTS:
		case WORKREPOTS2:
			clazz = SDWorkReportEntity.class ;
			break;
		case WORKREPOTSPECIALS:
		case WORKREPOTSPECIALS2:
			clazz = SDWorkReportEntity.class ;
			break;
		case NOTICE:
			clazz = SDTeamNoticeEntity.class ;
			break;
		default:
			clazz = null ;
			break;
		}
		return clazz ;
	}
	public int getbtype() {
		return btype;
	}
	public void setbtype(int btypeone) {
		this.btype = btypeone;
	}

    /**
     * id has a getter but no setter in this class, so nothing here changes it from 0.
     */
    private long id;

    public long getId() {
        return id;
    }
}
