/*
 * Subclasses Gson's TypeToken to capture the generic List<SDCustomerCompanyEntity> type at
 * runtime; CustomerListItemClickListener passes that type to the company search.
 */
package com.minoto.marketing.ui.crm.customer;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;

import java.util.List;

class CompanyListTypeToken extends TypeToken<List<SDCustomerCompanyEntity>> {
    final CustomerListItemClickListener listener;

    CompanyListTypeToken(CustomerListItemClickListener listener) {
        this.listener = listener;
    }
}
