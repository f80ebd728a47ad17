package com.minoto.marketing.ui.crm;

import com.minoto.marketing.bean.dao.ObserverEntity;

import java.util.Observable;
import java.util.Observer;

class CrmListObserver implements Observer{

    final BaseCrmListActivity activity;

    CrmListObserver(BaseCrmListActivity baseCrmListActivity) {
        this.activity = baseCrmListActivity;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data instanceof ObserverEntity) {

        }
    }
}
