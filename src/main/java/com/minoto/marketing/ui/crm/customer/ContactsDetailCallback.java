/*
 * Fills the contact form from a contact response and then starts loading that contact's company.
 * Only the first element of the returned list is used.
 */
package com.minoto.marketing.ui.crm.customer;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.receiver.SDCustomerContacts;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;

class ContactsDetailCallback extends BaseHttpCallback {
    final SDCustomerContactsAddActivity activity;

    ContactsDetailCallback(SDCustomerContactsAddActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        // This assumes a non-empty data list; an empty one throws IndexOutOfBoundsException here.
        SDCustomerContactsEntity contact = ((SDCustomerContacts)responseInfo.getResult()).getData().get(0);
        activity.nameView.setValue(contact.getrealName());
        activity.positionView.setValue(contact.getposition());
        activity.deptView.setValue(contact.getdept());
        activity.cellView.setValue(contact.getcel());
        activity.emailView.setValue(contact.getemail());
        // Set before loadCompany so that call sees this contact's company id.
        activity.customerCompanyId = (int) contact.getcusCompId();
        activity.loadCompany();
    }
}
