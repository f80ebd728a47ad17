/*
 * Maps the four circle topic codes 33 to 36 to their record classes, server paths and screen
 * titles. Each of the three static methods switches on the same topic code. For any other code,
 * getEntityClass gives null and getTitle an empty string.
 */
package com.minoto.marketing.audio;

import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.CircleMarketEntity;
import com.minoto.marketing.bean.dao.CirclePurchaseEntity;
import com.minoto.marketing.bean.dao.CircleSaleEntity;
import com.minoto.marketing.bean.dao.CircleWarehouseEntity;
import com.minoto.marketing.bean.receiver.CircleMarketInfo;
import com.minoto.marketing.bean.receiver.CirclePurchaseInfo;
import com.minoto.marketing.bean.receiver.CircleSaleInfo;
import com.minoto.marketing.bean.receiver.CircleWarehouseInfo;

public class CircleTypeHelper {

	// topic types: 33 sale, 34 purchase, 35 market, 36 warehouse
	public static Class getEntityClass(int type, boolean bean) {
		Class entityClass = null;
		switch (type) {
			case 33:
				// bean true picks the Entity class, false the Info class.
				entityClass = bean ? CircleSaleEntity.class : CircleSaleInfo.class;
				break;
			case 34:
				entityClass = bean ? CirclePurchaseEntity.class : CirclePurchaseInfo.class;
				break;
			case 35:
				entityClass = bean ? CircleMarketEntity.class : CircleMarketInfo.class;
				break;
			case 36:
				entityClass = bean ? CircleWarehouseEntity.class : CircleWarehouseInfo.class;
				break;
		}
		return entityClass;
	}


	// order types: 0 save, 1 list, 2 show
	public static String buildUrl(int topicType, int orderType, long id) {
		// topicType must be 33 to 36 whenever orderType is 0 to 2, since urlBuilder stays null for
		// any other topic.
		UrlBuilder urlBuilder = null;
		String url = "";
		switch (topicType) {
			case 33:
				urlBuilder = UrlBuilder.create().append("saleSpace");
				break;
			case 34:
				urlBuilder = UrlBuilder.create().append("procurementSpace");
				break;
			case 35:
				urlBuilder = UrlBuilder.create().append("marketSpace");
				break;
			case 36:
				urlBuilder = UrlBuilder.create().append("storeSpace");
				break;
		}

		// An orderType outside 0 to 2 leaves url empty. Example: topic 34, order 2, id 7 appends
		// procurementSpace, show and 7 in that order.
		switch (orderType) {
			case 0:
				url = urlBuilder.append("save").toString();
				break;
			case 1:
				url = urlBuilder.append("list").toString();
				break;
			case 2:
				url = urlBuilder.append("show").append(String.valueOf(id)).toString();
				break;
		}
		return url;
	}


	public static String getTitle(int topicType, boolean showDetail) {
		String title = "";
		switch (topicType) {
			case 33:
				// Every topic shares the same detail title when showDetail is true.
				title = showDetail?"详情":"销售圈";
				break;
			case 34:
				title = showDetail?"详情":"采购圈";
				break;
			case 35:
				title = showDetail?"详情":"市场圈";
				break;
			case 36:
				title = showDetail?"详情":"仓库圈";
				break;
		}
		return title;
	}
}
