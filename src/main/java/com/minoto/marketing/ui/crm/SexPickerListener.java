package com.minoto.marketing.ui.crm;

public interface SexPickerListener {

    void onConfirm(String sex);

    void onCancel();

}
