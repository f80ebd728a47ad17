package com.minoto.marketing.ui.crm;

import com.lidroid.xutils.exception.HttpException;
import com.minoto.marketing.api.http.BaseHttpCallback;
import com.minoto.marketing.bean.dao.SDClueEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDClueDetilsInfo;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.view.dialog.ToastUtil;

/**
 * Loads a lead into the lead form for editing and closes the loading dialog. Sex 1 is male; the
 * status is 1-based, as save() sends it.
 */
class ClueDetailCallback extends BaseHttpCallback<SDClueDetilsInfo> {
    final SDCrmCuleAddActivity activity;

    ClueDetailCallback(SDCrmCuleAddActivity activity, Class<SDClueDetilsInfo> clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SDResponseInfo<SDClueDetilsInfo> responseInfo) {
        dismissLoading();
        SDClueEntity clue = responseInfo.result.getData();
        activity.clue = clue;
        activity.nameValue.setText(clue.getName());
        activity.companyValue.setText(clue.getCusName());
        // Sex is compared as the string "1". Any other value leaves sexCode and the sex text at
        // the form's defaults.
        if ("1".equals(clue.getSex())) {
            activity.sexCode = 1;
            activity.sexValue.setText(activity.maleText);
        }
        activity.postValue.setText(clue.getPosition());

        activity.agentUserId = clue.getHeadId();
        // An agent missing from the local user table shows an empty name.
        SDUserEntity agent = activity.userDao.findUser(String.valueOf(clue.getHeadId()));
        activity.clueAgentValue.setText(agent != null ? agent.getRealName() : "");

        // Unlike the opportunity fields, the lead source is kept as the raw value and is not
        // shifted by 1.
        activity.clueFrom = clue.getClueFrom();
        activity.clueSourceValue.setText(activity.dictionaryDao.findByValueAndCode(
                String.valueOf(clue.getClueFrom()), "crm_clues_source").getdictName());

        activity.phoneValue.setText(clue.getTel());
        activity.mobilePhoneValue.setText(clue.getPhone());
        activity.emailValue.setText(clue.getEmail());
        activity.provinceValue.setText(clue.getProvince());
        activity.microblogValue.setText(clue.getWeibo());
        activity.micromsgValue.setText(clue.getWeixin());
        activity.addressValue.setText(clue.getAddress());
        activity.zipCodeValue.setText(clue.getPostCode());
        activity.qqValue.setText(clue.getQq());
        activity.descriptionValue.setText(clue.getRemark());

        // A status of 0 or less leaves the default in place. Otherwise status 2 selects statusList
        // index 1, and so on.
        if (clue.getStatus() > 0) {
            activity.statusIndex = clue.getStatus() - 1;
            activity.statusValue.setText(activity.statusList.get(activity.statusIndex));
        }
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
