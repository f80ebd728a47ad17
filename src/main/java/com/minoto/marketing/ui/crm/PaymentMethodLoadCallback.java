package com.minoto.marketing.ui.crm;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.R;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.audio.DatabaseHelper;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.receiver.SDDictionary;
import com.minoto.marketing.bean.receiver.SDResponseInfo;

import java.util.List;

/**
 * CRM基础数据，追加付款方式后存入数据库
 */

final class PaymentMethodLoadCallback extends BaseHttpCallback<SDDictionary> {

    final Context context;

    PaymentMethodLoadCallback(Class<SDDictionary> sdDictionaryClass, Context context) {
        super(sdDictionaryClass);
        this.context = context;
    }

    @Override
    public void onSuccess(SDResponseInfo<SDDictionary> responseInfo) {
        SDDictionary sdDictionary = new SDDictionary();
        sdDictionary = responseInfo.result;
        final DbUtils db = DatabaseHelper.getDbManager(context);
        final List<SDDictionaryEntity> dictionaryEntityList = sdDictionary.getData();
        if (dictionaryEntityList != null) {
            dictionaryEntityList.add(newEntity(context.getString(R.string.contract_payWay_check), "crm_payment_method", "1"));
            dictionaryEntityList.add(newEntity(context.getString(R.string.contract_payWay_cash), "crm_payment_method", "2"));
            dictionaryEntityList.add(newEntity(context.getString(R.string.contract_payWay_mail_remit), "crm_payment_method", "3"));
            dictionaryEntityList.add(newEntity(context.getString(R.string.contract_payWay_eletrical_remit), "crm_payment_method", "4"));
            dictionaryEntityList.add(newEntity(context.getString(R.string.contract_payWay_internet_transfer), "crm_payment_method", "5"));
            dictionaryEntityList.add(newEntity(context.getString(R.string.contract_payWay_other), "crm_payment_method", "6"));

            for (int i = 0; i < dictionaryEntityList.size(); i++) {
                dictionaryEntityList.get(i).setdictId(i + 1);
            }
            try {
                db.dropTable(SDDictionaryEntity.class);
                db.createTableIfNotExist(SDDictionaryEntity.class);
                db.saveAll(dictionaryEntityList);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    private static SDDictionaryEntity newEntity(String dictName, String dictCode, String dictValue) {
        SDDictionaryEntity entity = new SDDictionaryEntity();
        entity.setdictName(dictName);
        entity.setdictCode(dictCode);
        entity.setdictValue(dictValue);
        return entity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

    }
}
