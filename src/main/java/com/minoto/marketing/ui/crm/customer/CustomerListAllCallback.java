/*
 * Loads pages of customer companies into SDCustomerListAllActivity. Each hook casts the result to
 * SDCustomerCompany, replaces allCustomers with its data and fills every row's status name from
 * the local dictionary under "crm_customer_status". It then calls syncChecked and appendCustomers
 * in that order. The hooks differ in whether they rebuild or notify the adapter, and only the
 * first stores the total in mode.
 */
package com.minoto.marketing.ui.crm.customer;

import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.receiver.SDCustomerCompany;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class CustomerListAllCallback extends LoadMoreHttpCallback {
    final SDCustomerListAllActivity activity24;
    /**
     * Dictionary lookup that turns each company's numeric status into a display name.
     */
    final DictionaryDao dao;

    CustomerListAllCallback(SDCustomerListAllActivity activity, Class<SDCustomerCompany> clazz, DictionaryDao dao) {
        super(activity, clazz);
        activity24 = activity;
        this.dao = dao;
    }

    @Override
    protected int getTotalCount(SDResponseInfo responseInfo) {

        SDCustomerCompany info = (SDCustomerCompany) responseInfo.result;
        // The total is kept in mode, and the same value is returned at the end.
        activity24.mode = info.gettotal();
        activity24.allCustomers = info.getdata();
        if (null != activity24.allCustomers && !activity24.allCustomers.isEmpty()) {
            for (int i = 0; i < activity24.allCustomers.size(); i++) {
                // The status becomes a string key, for example status 2 is looked up as "2" under
                // "crm_customer_status". getdictName is called on the result directly, so every
                // status value is expected to have a dictionary entry.
                activity24.dictionary = dao.findByValueAndCode(String.valueOf(((SDCustomerCompanyEntity) activity24.allCustomers.get(i)).getstatus()), "crm_customer_status");
                ((SDCustomerCompanyEntity) activity24.allCustomers.get(i)).setstatename(activity24.dictionary.getdictName());
            }
        }
        // setupAdapter runs before rows are appended, so appendCustomers works against the adapter
        // prepared here.
        activity24.setupAdapter();

        //初始化选择列表
        activity24.syncChecked();

        activity24.appendCustomers(activity24.allCustomers);

        //Setup adapter
        activity24.adapter.notifyDataSetChanged();
        return activity24.mode;
    }

    @Override
    protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
        SDCustomerCompany info = (SDCustomerCompany) responseInfo.result;
        activity24.allCustomers = info.getdata();
        if (null != activity24.allCustomers && !activity24.allCustomers.isEmpty()) {
            for (int i = 0; i < activity24.allCustomers.size(); i++) {
                activity24.dictionary = dao.findByValueAndCode(String.valueOf(((SDCustomerCompanyEntity) activity24.allCustomers.get(i)).getstatus()), "crm_customer_status");
                ((SDCustomerCompanyEntity) activity24.allCustomers.get(i)).setstatename(activity24.dictionary.getdictName());
            }
        }
        //初始化选择列表
        activity24.syncChecked();
        // This hook neither calls setupAdapter nor notifies the adapter itself.
        activity24.appendCustomers(activity24.allCustomers);

        return info.gettotal();
    }

    @Override
    protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
        // The adapter is emptied and set up again before the response is read, so after
        // appendCustomers it holds only this page's rows.
        activity24.adapter.clear();
        activity24.setupAdapter();
        SDCustomerCompany info = (SDCustomerCompany) responseInfo.result;
        activity24.allCustomers = info.getdata();
        if (null != activity24.allCustomers && !activity24.allCustomers.isEmpty()) {
            for (int i = 0; i < activity24.allCustomers.size(); i++) {
                activity24.dictionary = dao.findByValueAndCode(String.valueOf(((SDCustomerCompanyEntity) activity24.allCustomers.get(i)).getstatus()), "crm_customer_status");
                ((SDCustomerCompanyEntity) activity24.allCustomers.get(i)).setstatename(activity24.dictionary.getdictName());
            }
        }
        activity24.syncChecked();
        activity24.appendCustomers(activity24.allCustomers);

        //Setup adapter
        activity24.adapter.notifyDataSetChanged();
        // Returns the total without storing it in mode.
        return info.gettotal();
    }
}
