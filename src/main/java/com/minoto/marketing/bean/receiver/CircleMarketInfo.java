/*
 * Binds CircleInfo to CircleMarketEntity, adding no members of its own.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.CircleMarketEntity;

public class CircleMarketInfo extends CircleInfo<CircleMarketEntity> {
}
