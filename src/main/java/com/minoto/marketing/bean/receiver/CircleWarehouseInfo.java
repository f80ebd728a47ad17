/*
 * Binds CircleInfo to CircleWarehouseEntity and adds no members of its own.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.CircleWarehouseEntity;

public class CircleWarehouseInfo extends CircleInfo<CircleWarehouseEntity> {
}
