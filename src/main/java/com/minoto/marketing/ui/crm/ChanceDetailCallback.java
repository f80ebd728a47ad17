package com.minoto.marketing.ui.crm;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDChanceEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDChanceInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * Loads an existing opportunity into the form. The level, source and type are sent as index + 1,
 * so they are kept as value - 1 here; their names come from the dictionaries.
 */
class ChanceDetailCallback extends BaseHttpCallback<SDChanceInfo> {
    final SDChangeNewActivity activity;

    ChanceDetailCallback(SDChangeNewActivity activity, Class<SDChanceInfo> clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SDResponseInfo<SDChanceInfo> responseInfo) {
        // The loading dialog is closed first on both success and failure, so it never stays up
        // after a reply.
        dismissLoading();
        SDChanceInfo info = responseInfo.result;
        SDChanceEntity chance = info.getData();
        activity.chance = chance;
        activity.cusCompanyId = chance.getCusCompanyId();
        activity.nameView.setText(chance.getName());
        activity.cusNameView.setText(chance.getCusName());
        activity.moneyView.setText(chance.getPreMoney());
        activity.discoverTimeView.setText(chance.getFoundtime());
        activity.dealTimeView.setText(chance.getPreDealTime());
        activity.needDescriptionView.setText(chance.getDescription());
        activity.descriptionView.setText(chance.getRemark());

        // The server's value is 1-based and the picker index is 0-based. For example, level 3
        // becomes index 2, while the dictionary lookup uses the raw "3".
        activity.saleStageIndex = chance.getLevel() - 1;
        activity.saleStageView.setText(activity.dictionaryDao.findByValueAndCode(
                String.valueOf(chance.getLevel()), "crm_opportunities_sale_stage").getdictName());
        // The source follows the same rule as the level: the index is the value minus 1, and the
        // name is looked up by the raw value.
        activity.chanceFromIndex = chance.getChanceFrom() - 1;
        activity.chanceFromView.setText(activity.dictionaryDao.findByValueAndCode(
                String.valueOf(chance.getChanceFrom()), "crm_opportunities_source").getdictName());
        activity.chanceTypeIndex = chance.getChanceType() - 1;
        activity.chanceTypeView.setText(activity.dictionaryDao.findByValueAndCode(
                String.valueOf(chance.getChanceType()), "crm_opportunities_type").getdictName());

        // The head id is narrowed to int to match headId.
        activity.headId = (int) chance.getHeadId();
        SDUserEntity head = activity.userDao.findUser(String.valueOf(chance.getHeadId()));
        // A head missing from the local user table shows an empty name rather than an id.
        activity.headView.setText(head != null ? head.getRealName() : "");
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        dismissLoading();
        ToastUtil.showShort(msg);
    }

    private void dismissLoading() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
