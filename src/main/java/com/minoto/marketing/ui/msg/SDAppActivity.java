/*
 * Two-page app screen. It builds fixed personal and company app lists and wraps each in an
 * AppListFragment. It shows the fragments in a ViewPager through AppPagerAdapter and binds a
 * two-button switcher to the pager.
 */
package com.minoto.marketing.ui.msg;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDApp;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.DoubleBtnLinearView;

import java.util.ArrayList;
import java.util.List;

public class SDAppActivity extends BaseActivity {
    ViewPager viewPager;
    DoubleBtnLinearView buttonGroup;
    private ArrayList<SDApp> companyApps;
    private ArrayList<SDApp> personalApps;
    /**
     * Pages in display order, personal then company, filled in initViews before the pager adapter
     * is built.
     */
    List<Fragment> fragments;

    @Override
    protected void initViews() {
        addLeftIconAction(R.drawable.folder_back);
        viewPager = (ViewPager) findViewById(R.id.appViewPager);
        companyApps = new ArrayList<>();
        personalApps = new ArrayList<>();

        // Each SDApp takes a display name, an icon drawable and a one-letter string; both lists
        // are hard-coded, so nothing is loaded.
        companyApps.add(new SDApp("QQ推广",
                R.drawable.img_qq, "Q"));
        companyApps.add(new SDApp("人事管理",
                R.drawable.img_personnel, "R"));
        companyApps.add(new SDApp("行政管理",
                R.drawable.img_administration, "X"));
        companyApps.add(new SDApp("微信推广",
                R.drawable.img_wechat, "W"));
        companyApps.add(new SDApp("微博推广",
                R.drawable.img_weibo, "W"));
        companyApps.add(new SDApp("邮箱推广",
                R.drawable.img_email, "Y"));
        personalApps.add(new SDApp("差旅计划",
                R.drawable.img_travel, "C"));
        personalApps.add(new SDApp("促销计划",
                R.drawable.img_promotion, "C"));
        personalApps.add(new SDApp("工作安排",
                R.drawable.img_work, "G"));
        personalApps.add(new SDApp("公共关系",
                R.drawable.img_relation, "G"));
        personalApps.add(new SDApp("简历分享",
                R.drawable.img_resume, "J"));
        personalApps.add(new SDApp("客户拜访",
                R.drawable.img_visit, "K"));
        fragments = new ArrayList<>();
        AppListFragment personalFragment = new AppListFragment();
        personalFragment.setApps(personalApps);
        AppListFragment companyFragment = new AppListFragment();
        companyFragment.setApps(companyApps);
        // Adding order sets the page index: personal is page 0 and company is page 1.
        fragments.add(personalFragment);
        fragments.add(companyFragment);
        // The adapter gets this activity and the support fragment manager, and is set before the
        // button group is bound.
        AppPagerAdapter pagerAdapter = new AppPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        buttonGroup = (DoubleBtnLinearView) findViewById(R.id.dbl_app_type);
        buttonGroup.setBindViewPager(viewPager);
        // Labels follow the fragment order, personal then company.
        buttonGroup.setTextValue("个人", "公司");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_activity_app;
    }
}
