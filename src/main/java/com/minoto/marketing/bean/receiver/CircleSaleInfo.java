/*
 * Binds CircleInfo to CircleSaleEntity, adding no members of its own.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.CircleSaleEntity;

public class CircleSaleInfo extends CircleInfo<CircleSaleEntity> {
}
