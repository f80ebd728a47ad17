/*
 * Sales menu screen: a grid of entries that each open a CRM screen, with red badges showing
 * pending counts per module. Counts come from two sources. Values stored in preferences are read
 * when the views are set up, and for visits on every resume. Live BadgeCount pushes arrive through
 * the observer registered in initViews. Clicking most badged entries clears the badge, zeroes its
 * stored count and subtracts the in-memory count from the stored total plush_sales_count. The
 * observer is removed in onDestroy.
 */
package com.minoto.marketing.ui.crm.sale;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.minoto.im.counter.BadgeCountNotifier;
import com.minoto.im.counter.CountListener;
import com.minoto.im.counter.EntityCallbackObserver;
import com.minoto.im.entity.BadgeCount;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.crm.CircleListActivity;
import com.minoto.marketing.ui.crm.chance.ChanceListActivity;
import com.minoto.marketing.ui.crm.clues.ClueListActivity;
import com.minoto.marketing.ui.crm.contract.ContractListActivity;
import com.minoto.marketing.ui.crm.order.OrderActivity;
import com.minoto.marketing.ui.crm.visit.SDVisitActivity;
import com.minoto.marketing.ui.workcircle.ShareActivity;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.RedPointLayout;
import com.minoto.marketing.view.percent.PercentLinearLayout;

import java.util.List;

/**
 * CRM业务 - 销售管理
 */
public class SDSaleSelectActivity extends BaseActivity implements CountListener{

    /**
     * Entry layouts; initViews makes this activity the click listener of each one, and onClick
     * picks the target screen by view id.
     */
    private PercentLinearLayout analysisLayout;

    private PercentLinearLayout snapshotLayout;

    private PercentLinearLayout applyLayout;

    /** 业绩概览 **/
    private PercentLinearLayout performanceOverviewLayout;

    /** 业绩指标 **/
    private PercentLinearLayout performanceNumberLayout;

    private PercentLinearLayout orderLayout;

    private PercentLinearLayout contractLayout;

    private PercentLinearLayout visitLayout;

    private PercentLinearLayout circleLayout;

    //线索
    private LinearLayout clueLayout;

    //机会
    private LinearLayout chanceLayout;

    /**
     * Badge views, one per module; setRePointVisibility is called with 1 to show and 0 to hide.
     */
    private RedPointLayout applyRedPoint;
    private RedPointLayout productRedPoint;
    private RedPointLayout contractRedPoint;
    private RedPointLayout clueRedPoint;
    private RedPointLayout chanceRedPoint;
    private RedPointLayout performanceRedPoint;
    private RedPointLayout visitRedPoint;

    /**
     * Passes notifier updates to onCountChanged; kept in a field so onDestroy can remove the same
     * instance it added.
     */
    private EntityCallbackObserver messageObserver;

    /**
     * Last known count per module, set from preferences or from onCountChanged; onClick subtracts
     * these from the stored total, so each should hold what its badge last showed.
     */
    private int applyCount;//申请
    private int productCount;
    private int contractCount;
    private int clueCount;
    private int chanceCount;
    private int performanceCount;//业绩指标
    private int visitCount;

    @Override
    protected int getLayoutId() {
        return R.layout.sd_sale_select;
    }

    /**
     * 获取数量
     */
    private void refreshRedPoints() {
        //申请
        applyCount = (Integer) PreferenceUtil.get(this, "plush_sale_apply_count", 0);
        // Every module here follows one rule: a count above zero shows the badge with the number,
        // and zero or less hides it. Example: a stored 2 shows "2", and a stored 0 hides the
        // badge.
        if (applyCount > 0) {

            applyRedPoint.setRePointVisibility(1);
            applyRedPoint.setPointText(String.valueOf(applyCount));

        }else {

            applyRedPoint.setRePointVisibility(0);
        }

        // The product count drives the badge that the order entry clears when clicked.
        productCount = (Integer) PreferenceUtil.get(this, "saleproduct_count", 0);

        if (productCount > 0) {

            productRedPoint.setRePointVisibility(1);
            productRedPoint.setPointText(String.valueOf(productCount));
        }else {

            productRedPoint.setRePointVisibility(0);
        }

        //合同
        contractCount = (Integer) PreferenceUtil.get(this, "salecontrac_count", 0);

        if (contractCount > 0) {

            contractRedPoint.setRePointVisibility(1);
            contractRedPoint.setPointText(String.valueOf(contractCount));
        }else {

            contractRedPoint.setRePointVisibility(0);
        }

        //线索
        clueCount = (Integer) PreferenceUtil.get(this, "saleclue_count", 0);
        if (clueCount > 0) {

            clueRedPoint.setRePointVisibility(1);
            clueRedPoint.setPointText(String.valueOf(clueCount));
        }else {

            clueRedPoint.setRePointVisibility(0);
        }

        //机会
        chanceCount = (Integer) PreferenceUtil.get(this, "salechance_count", 0);
        // Performance and visit counts are not read here: performance is set only by
        // onCountChanged, and visit is read in onResume.
        if (chanceCount > 0) {

            chanceRedPoint.setRePointVisibility(1);
            chanceRedPoint.setPointText(String.valueOf(chanceCount));
        }else {

            chanceRedPoint.setRePointVisibility(0);
        }

    }

    @Override
    protected void initViews() {
        // 注册通知，用于接收消息计数
        messageObserver = new EntityCallbackObserver(this);
        // The notifier keeps this observer until onDestroy calls deleteObserver.
        BadgeCountNotifier.getInstance().addObserver(messageObserver);

        setTopTitle(getString(R.string.sales));

        addLeftIconAction(R.drawable.folder_back);

        analysisLayout = (PercentLinearLayout) findViewById(R.id.sales_analysis);

        snapshotLayout = (PercentLinearLayout) findViewById(R.id.sales_snapshot);

        applyLayout = (PercentLinearLayout) findViewById(R.id.sales_apply);

        performanceOverviewLayout = (PercentLinearLayout) findViewById(R.id.performance_overview);

        performanceNumberLayout = (PercentLinearLayout) findViewById(R.id.performance_number);

        orderLayout = (PercentLinearLayout) findViewById(R.id.order);

        contractLayout = (PercentLinearLayout) findViewById(R.id.contract);

        visitLayout = (PercentLinearLayout) findViewById(R.id.visit);

        circleLayout = (PercentLinearLayout) findViewById(R.id.ll_sale_circle);

        clueLayout = (LinearLayout) findViewById(R.id.ll_clew);

        chanceLayout = (LinearLayout) findViewById(R.id.ll_chance);

        applyRedPoint = (RedPointLayout) findViewById(R.id.sale_apply_red_icon);

        productRedPoint = (RedPointLayout) findViewById(R.id.saleproduct_red_icon);

        contractRedPoint = (RedPointLayout) findViewById(R.id.salecontrac_red_icon);

        clueRedPoint = (RedPointLayout) findViewById(R.id.saleclue_red_icon);

        chanceRedPoint = (RedPointLayout) findViewById(R.id.salechance_red_icon);

        performanceRedPoint = (RedPointLayout) findViewById(R.id.performance_red_icon);

        visitRedPoint = (RedPointLayout) findViewById(R.id.sale_visit_red_icon);

        // Each of the eleven entries gets a matching case in onClick.
        clueLayout.setOnClickListener(this);

        chanceLayout.setOnClickListener(this);

        circleLayout.setOnClickListener(this);

        analysisLayout.setOnClickListener(this);

        snapshotLayout.setOnClickListener(this);

        applyLayout.setOnClickListener(this);

        performanceOverviewLayout.setOnClickListener(this);

        performanceNumberLayout.setOnClickListener(this);

        orderLayout.setOnClickListener(this);

        contractLayout.setOnClickListener(this);

        visitLayout.setOnClickListener(this);
        //判断是否有工作圈权限
        List<Integer> userAuthList = userDao.findSpaceTypes(userId, userType);
        // The sales circle entry stays visible only when the user's space types include 3;
        // otherwise its wrapper mrl_sale_circle is hidden, while the inner ll_sale_circle keeps
        // its listener.
        if (!userAuthList.contains(3)){

            findViewById(R.id.mrl_sale_circle).setVisibility(View.GONE);
        }

        // The toolbar becomes the support action bar here, so getSupportActionBar returns it and
        // the elevation applies to it.
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setElevation(25.0F);

        // Badges are filled from stored counts only after every red point view has been found,
        // because refreshRedPoints writes to those fields.
        refreshRedPoints();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each case sets the target class on this intent, and the intent is started after the
        // switch.
        Intent intent = new Intent();

        //sos总数
        int salesCount = (int) PreferenceUtil.get(this, "plush_sales_count", 0);
        // Six entries (order, performance number, apply, contract, clue, chance) follow one
        // pattern: hide the badge, store 0 for that module, and subtract its last known count from
        // the total. Example: a total of 10 with contractCount 3 stores 7 as plush_sales_count.
        switch (view.getId()){

            case R.id.order:

                // 通知存储，更新菜单
                productRedPoint.setRePointVisibility(0);
                // The order entry clears the product count.
                PreferenceUtil.put(this, "saleproduct_count", 0);
                salesCount = salesCount - productCount;
                PreferenceUtil.put(this, "plush_sales_count", salesCount);
                intent.setClass(this, OrderActivity.class);
                break;
            //销售应用 - 工作圈
            case R.id.ll_sale_circle:

                intent.setClass(this, CircleListActivity.class);
                intent.putExtra("business_type", 33);
                break;
            //业绩概览
            case R.id.performance_overview:

                intent.setClass(this, SDPerformanceOverviewActivity.class);
                break;
            //业绩指标
            case R.id.performance_number:

                // 存储,更新菜单
                performanceRedPoint.setRePointVisibility(0);
                // performance_count is written here but not read anywhere in this class; the
                // performance badge comes back only through onCountChanged.
                PreferenceUtil.put(this, "performance_count", 0);
                salesCount = salesCount - performanceCount;
                PreferenceUtil.put(this, "plush_sales_count", salesCount);
                intent.setClass(this, SDPerformanceNumActivity.class);
                break;
            //销售申请
            case R.id.sales_apply:
                // 通知存储，更新菜单
                applyRedPoint.setRePointVisibility(0);
                PreferenceUtil.put(this, "plush_sale_apply_count", 0);

                salesCount = salesCount - applyCount;

                PreferenceUtil.put(this, "plush_sales_count", salesCount);

                intent.setClass(this, SDSaleApplyListActivity.class);
                break;

            case R.id.contract:
                // 通知存储，更新菜单
                contractRedPoint.setRePointVisibility(0);
                PreferenceUtil.put(this, "salecontrac_count", 0);
                salesCount = salesCount - contractCount;
                PreferenceUtil.put(this, "plush_sales_count", salesCount);
                intent.setClass(this, ContractListActivity.class);
                break;
            case R.id.sales_analysis:

                intent.setClass(this, SDSalesAnalysisActivity.class);
                break;
            //线索
            case R.id.ll_clew:
                // 通知存储，更新菜单
                clueRedPoint.setRePointVisibility(0);
                PreferenceUtil.put(this, "saleclue_count", 0);
                salesCount = salesCount - clueCount;
                PreferenceUtil.put(this, "plush_sales_count", salesCount);
                intent.setClass(this, ClueListActivity.class);
                break;
            //机会
            case R.id.ll_chance:
                // 通知存储，更新菜单
                chanceRedPoint.setRePointVisibility(0);
                PreferenceUtil.put(this, "salechance_count", 0);
                salesCount = salesCount - chanceCount;
                PreferenceUtil.put(this, "plush_sales_count", salesCount);
                intent.setClass(this, ChanceListActivity.class);
                break;
            //销售快报
            case R.id.sales_snapshot:

                intent.setClass(this, ShareActivity.class);

                intent.putExtra("circle_id", -1);
                intent.putExtra("share_type", 5);

                break;
            //拜访
            case R.id.visit:
                // The visit entry leaves its badge and plush_sale_visit_count unchanged; onResume
                // re-reads that count when the screen returns.
                intent.setClass(this, SDVisitActivity.class);
                break;
        }

        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the observer so the notifier stops calling onCountChanged on a destroyed
        // activity.
        BadgeCountNotifier.getInstance().deleteObserver(messageObserver);
    }

    @Override
    public void onCountChanged(BadgeCount range) {
        // The tag selects the module and the count is its new badge count. Example: a BadgeCount
        // with tag 7 and count 3 shows 3 on the apply badge.
        switch (range.getTag()){
            //销售申请
            case 7:

                // Only the field and the badge change here; preferences are not written, so a
                // recreated activity shows the stored values again. Tags other than 7, 10 and 14
                // to 18 change nothing.
                applyCount = range.getCount();
                SDLogUtil.debug("plush_sale_apply_count =" + applyCount);
                // A count of zero or less leaves the badge as it was instead of hiding it; every
                // tag below keeps this rule.
                if (applyCount > 0) {

                    applyRedPoint.setRePointVisibility(1);
                    applyRedPoint.setPointText(String.valueOf(applyCount));
                }
                break;
            case 14:

                // Tag 14 is the product count that the order entry clears.
                productCount = range.getCount();
                SDLogUtil.debug("saleproduct_count =" + productCount);
                if (productCount > 0) {

                    productRedPoint.setRePointVisibility(1);
                    productRedPoint.setPointText(String.valueOf(productCount));
                }
                break;
            //合同
            case 15:

                contractCount = range.getCount();
                SDLogUtil.debug("salecontrac_count =" + contractCount);
                if (contractCount > 0) {

                    contractRedPoint.setRePointVisibility(1);
                    contractRedPoint.setPointText(String.valueOf(contractCount));
                }

                break;
            //线索
            case 16:

                clueCount = range.getCount();
                SDLogUtil.debug("saleclue_count =" + clueCount);
                if (clueCount > 0) {

                    clueRedPoint.setRePointVisibility(1);
                    clueRedPoint.setPointText(String.valueOf(clueCount));
                }


                break;
            //机会
            case 17:

                chanceCount = range.getCount();
                SDLogUtil.debug("salechance_count =" + chanceCount);
                if (chanceCount > 0) {

                    chanceRedPoint.setRePointVisibility(1);
                    chanceRedPoint.setPointText(String.valueOf(chanceCount));
                }

                break;
            //业绩指标
            case 18:

                // Tag 18 is the only source of performanceCount, which the performance number
                // click later subtracts from the total.
                performanceCount = range.getCount();
                SDLogUtil.debug("performance_count =" + performanceCount);
                if (performanceCount > 0) {

                    performanceRedPoint.setRePointVisibility(1);
                    performanceRedPoint.setPointText(String.valueOf(performanceCount));
                }
                break;
            //拜访
            case 10:

                // A visit count set here is overwritten from preferences on the next onResume.
                visitCount = range.getCount();
                SDLogUtil.debug("sale_visit_count =" + visitCount);
                if (visitCount > 0) {

                    visitRedPoint.setRePointVisibility(1);
                    visitRedPoint.setPointText(String.valueOf(visitCount));
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so the visit badge also hides again when the
        // stored count is zero or less, which the pushed badges do not do.
        visitCount = (Integer) PreferenceUtil.get(this, "plush_sale_visit_count", 0);
        if (visitCount > 0) {

            visitRedPoint.setRePointVisibility(1);
            visitRedPoint.setPointText(String.valueOf(visitCount));
        }else {

            visitRedPoint.setRePointVisibility(0);
        }
    }
}
