/*
 * Represents a named entry with a list of city strings, built on SDSortEntity. Two entries are
 * treated as equal whenever their names match.
 */
package com.minoto.marketing.bean.dao;

import java.util.List;

public class SDCityEntity extends SDSortEntity {
	private List<String> arrayCities ;
	private String name ;
	
	
	@Override
	public boolean equals(Object obj) {
		// Only name is compared, so entries with equal names but different arrayCities are equal,
		// and any object that is not an SDCityEntity gives false. The receiver's name must be
		// non-null for the comparison to run.
		if (obj instanceof SDCityEntity) {
			SDCityEntity as = (SDCityEntity) obj;
			return name.equals(as.getName()) ;
		}
		return false;
	}


	public List<String> getArrayCities() {
		return arrayCities;
	}


	public String getName() {
		return name;
	}


	public void setArrayCities(List<String> arrayCities) {
		this.arrayCities = arrayCities;
	}


	public void setName(String name) {
		this.name = name;
	}


	@Override
	public String toString() {
		return "SDCityEntity{" +
				"name='" + name + '\'' +
				", arrayCities=" + arrayCities +
				'}';
	}


}
