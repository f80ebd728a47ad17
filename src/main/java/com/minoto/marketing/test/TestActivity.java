/*
 * Debug screen that reads every stored user entity from the database while setting up its views
 * and logs them, printing the stack trace if the query throws.
 */
package com.minoto.marketing.test;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.SDLogUtil;

import java.util.Arrays;
import java.util.List;

public class TestActivity extends BaseActivity {

    @Override
    protected void initViews() {
        try {
            List<SDUserEntity> userEntity = dbUtils.findAll(SDUserEntity.class);
            // Arrays.asList wraps the whole list as one element, so the log shows it inside an
            // extra pair of brackets.
            SDLogUtil.debug("userEntity=" + Arrays.asList(userEntity).toString());
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_activity;
    }
}
