/*
 * Captures the generic type List<SDMarketResearchEntity> through Gson's TypeToken so a search can
 * parse list results. The held listener is only stored.
 */
package com.minoto.marketing.ui.crm.market;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDMarketResearchEntity;

import java.util.List;

class MarketResearchListTypeToken extends TypeToken<List<SDMarketResearchEntity>> {
	final MarketResearchMenuListener listener;

	MarketResearchListTypeToken(MarketResearchMenuListener listener) {
		super();
		this.listener = listener;
	}
}
