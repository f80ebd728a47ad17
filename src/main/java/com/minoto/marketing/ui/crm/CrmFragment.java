package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;

import com.minoto.im.counter.BadgeCountNotifier;
import com.minoto.im.counter.CountListener;
import com.minoto.im.counter.EntityCallbackObserver;
import com.minoto.im.entity.BadgeCount;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseFragment;
import com.minoto.marketing.ui.crm.customer.SDCustomerActivity;
import com.minoto.marketing.ui.crm.market.SDCrmMarketActivity;
import com.minoto.marketing.ui.crm.sale.SDSaleSelectActivity;
import com.minoto.marketing.ui.crm.visit.SDVisitActivity;
import com.minoto.marketing.ui.crm.workhouses.SDWorkHousesActivity;
import com.minoto.marketing.ui.person.track.TrackActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.RedPointLayout;
import com.minoto.marketing.view.percent.PercentLinearLayout;

/**
 * CRM入口页，显示各模块的未读数
 */

public class CrmFragment extends BaseFragment implements CountListener {

    private PercentLinearLayout customerCircleLayout;// 客户圈
    private PercentLinearLayout marketLayout;// 市场
    private PercentLinearLayout purchaseLayout;// 采购
    private PercentLinearLayout salesLayout;// 销售
    private PercentLinearLayout workhousesLayout;// 仓库
    private PercentLinearLayout trackLayout;//人员轨迹
    private RedPointLayout salesRedPoint;
    private RedPointLayout marketRedPoint;
    private RedPointLayout purchaseRedPoint;
    private RedPointLayout storeRedPoint;
    private EntityCallbackObserver imObserver;

    private int salesUnreadCount;
    private int marketUnreadCount;
    private int purchaseUnreadCount;
    private int storeUnreadCount;

    @Override
    protected int getLayoutId() {

        return R.layout.sd_crm_list2;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.customer_circle:// 客户圈
                intent.setClass(getActivity(), SDCustomerActivity.class);
                break;
            case R.id.market:// 市场
                intent.setClass(getActivity(), SDCrmMarketActivity.class);
                break;
            case R.id.purchase:// 采购
                intent.setClass(getActivity(), SDPurchaseActivity.class);
                break;
            case R.id.sales:// 销售
                intent.setClass(getActivity(), SDSaleSelectActivity.class);
                break;
            case R.id.workhouses:// 仓库
                intent.setClass(getActivity(), SDWorkHousesActivity.class);
                break;
            case R.id.track:// 人员轨迹
                intent.setClass(getActivity(), TrackActivity.class);
                break;
            case R.id.visit:// 拜访
                intent.setClass(getActivity(), SDVisitActivity.class);
                break;

            default:
                break;
        }
        getActivity().startActivity(intent);
    }

    @Override
    protected void initView(View view) {
        imObserver = new EntityCallbackObserver(this);
        BadgeCountNotifier.getInstance().addObserver(imObserver);
        addLeftLogo();
        setTitle(getString(R.string.str_crm));
        addRightButton(R.drawable.add, new CrmMenuClickListener(this));
        customerCircleLayout = (PercentLinearLayout) view.findViewById(R.id.customer_circle);
        marketLayout = (PercentLinearLayout) view.findViewById(R.id.market);
        purchaseLayout = (PercentLinearLayout) view.findViewById(R.id.purchase);
        salesLayout = (PercentLinearLayout) view.findViewById(R.id.sales);
        workhousesLayout = (PercentLinearLayout) view.findViewById(R.id.workhouses);
        trackLayout= (PercentLinearLayout) view.findViewById(R.id.track);

        salesRedPoint = ((RedPointLayout) view.findViewById(R.id.sales_red_icon));
        marketRedPoint = ((RedPointLayout) view.findViewById(R.id.market_red_icon));
        purchaseRedPoint = ((RedPointLayout) view.findViewById(R.id.purchase_red_icon));
        storeRedPoint = ((RedPointLayout) view.findViewById(R.id.store_red_icon));

        salesLayout.setOnClickListener(this);
        purchaseLayout.setOnClickListener(this);
        marketLayout.setOnClickListener(this);
        customerCircleLayout.setOnClickListener(this);
        workhousesLayout.setOnClickListener(this);
        trackLayout.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BadgeCountNotifier.getInstance().deleteObserver(imObserver);
    }

    @Override
    public void onCountChanged(BadgeCount range) {
        int topic = range.getTag();
        switch (topic) {
            case 20://仓库
                storeUnreadCount = range.getCount();
                SDLogUtil.debug("storeUnReadCount =" + storeUnreadCount);
                if (storeUnreadCount > 0) {
                    storeRedPoint.setRePointVisibility(1);
                    storeRedPoint.setPointText(String.valueOf(storeUnreadCount));
                }
                break;
            case 21://销售
                salesUnreadCount = range.getCount();
                SDLogUtil.debug("salesUnReadCount =" + salesUnreadCount);
                if (salesUnreadCount > 0) {
                    salesRedPoint.setRePointVisibility(1);
                    salesRedPoint.setPointText(String.valueOf(salesUnreadCount));
                }
                break;
            case 22://市场
                marketUnreadCount = range.getCount();
                SDLogUtil.debug("marketUnReadCount =" + marketUnreadCount);
                if (marketUnreadCount > 0) {
                    marketRedPoint.setRePointVisibility(1);
                    marketRedPoint.setPointText(String.valueOf(marketUnreadCount));
                }
                break;
            case 23://采购
                purchaseUnreadCount = range.getCount();
                SDLogUtil.debug("purchaseUnReadCount =" + purchaseUnreadCount);
                if (purchaseUnreadCount > 0) {
                    purchaseRedPoint.setRePointVisibility(1);
                    purchaseRedPoint.setPointText(String.valueOf(purchaseUnreadCount));
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        salesUnreadCount = (int) PreferenceUtil.get(getActivity(), "plush_sales_count", 0);
        if (salesUnreadCount > 0) {
            salesRedPoint.setRePointVisibility(1);
            salesRedPoint.setPointText(String.valueOf(salesUnreadCount));
        } else {
            salesRedPoint.setRePointVisibility(0);

        }
        marketUnreadCount = (int) PreferenceUtil.get(getActivity(), "plush_market_count", 0);
        if (marketUnreadCount > 0) {
            marketRedPoint.setRePointVisibility(1);
            marketRedPoint.setPointText(String.valueOf(marketUnreadCount));
        } else {
            marketRedPoint.setRePointVisibility(0);

        }

        purchaseUnreadCount = (int) PreferenceUtil.get(getActivity(), "plush_purchase_count", 0);
        if (purchaseUnreadCount > 0) {
            purchaseRedPoint.setRePointVisibility(1);
            purchaseRedPoint.setPointText(String.valueOf(purchaseUnreadCount));
        } else {
            purchaseRedPoint.setRePointVisibility(0);

        }

        storeUnreadCount = (int) PreferenceUtil.get(getActivity(), "plush_store_count", 0);
        if (storeUnreadCount > 0) {
            storeRedPoint.setRePointVisibility(1);
            storeRedPoint.setPointText(String.valueOf(storeUnreadCount));
        } else {
            storeRedPoint.setRePointVisibility(0);
        }

    }


}
