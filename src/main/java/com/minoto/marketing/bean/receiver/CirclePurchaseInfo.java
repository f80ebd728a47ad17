/*
 * Binds CircleInfo to CirclePurchaseEntity and adds no members of its own.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.CirclePurchaseEntity;

public class CirclePurchaseInfo extends CircleInfo<CirclePurchaseEntity> {
}
