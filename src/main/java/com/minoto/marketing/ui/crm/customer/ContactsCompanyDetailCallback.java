/*
 * Handles the response that loads a contact's company. It copies the company's name, website,
 * address and phone into the contact form, then decides by ownership whether the form stays
 * editable. When the company's head id matches the current user id, a submit button is added;
 * otherwise the contact fields are locked.
 */
package com.minoto.marketing.ui.crm.customer;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.bean.receiver.SDCustomerDetail;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.view.dialog.ToastUtil;

class ContactsCompanyDetailCallback extends BaseHttpCallback {
    final SDCustomerContactsAddActivity activity;

    ContactsCompanyDetailCallback(SDCustomerContactsAddActivity activity, Class dtoType) {
        super(dtoType);
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException e, String error) {
        ToastUtil.showShort("获取客户公司信息失败");
    }

    @Override
    public void onSuccess(SDResponseInfo responseInfo) {
        SDCustomerDetail wrapper = (SDCustomerDetail) responseInfo.result;
        // companyEntity lives on the activity, so later code reads the loaded company from there.
        activity.companyEntity = wrapper.getdata();
        activity.companyView.setValue(activity.companyEntity.getcompName());
        activity.websiteView.setValue(activity.companyEntity.getwebside());
        activity.addressView.setValue(activity.companyEntity.getaddress());
        activity.telephoneView.setValue(activity.companyEntity.getTel());

        // Example: head id 7 with a userId of "7" keeps the form editable, while head id 8
        // disables the five contact inputs.
        if(activity.companyEntity.getHeadId() == Integer.valueOf(activity.userId)) {
            // The null check adds the button only while submitButton is unset, so a repeated
            // response does not add a second one.
            if(activity.submitButton == null) {
                activity.addRightTextButton("提交", new ContactsSubmitClickListener(this));
            }
        } else {
            activity.nameView.setEnabled(false);
            activity.positionView.setEnabled(false);
            activity.deptView.setEnabled(false);
            activity.cellView.setEnabled(false);
            activity.emailView.setEnabled(false);
        }
    }
}
