/*
 * Carries five contract values (contractId, title, a status code and the double amounts mondy and
 * backSum) through lower-case-named accessors that only read and write the fields; JavaBeans
 * introspection still maps a getter such as getmondy to the property mondy.
 */
package com.minoto.marketing.bean.dao;

public class SDContractEntity {
	private double mondy;
	private int contractId;
	private int status;
	private String title;
	private double backSum;
	public double getbackSum(){
		return backSum;
	}
	public int getcontractId(){return contractId;}
	public double getmondy() {
		return mondy;
	}
	public int getstatus() {
		return status;
	}
	public String gettitle(){return title;}
	public void setbackSum(double backSum){
		this.backSum = backSum;
	}
	public void setcontractId(int contractId){
		this.contractId=contractId;
	}
	public void setmondy(double mondy){
		this.mondy=mondy;
	}
	public void setstatus(int status){
		this.status=status;
	}
	public void settitle(String title){ this.title=title; }

}
