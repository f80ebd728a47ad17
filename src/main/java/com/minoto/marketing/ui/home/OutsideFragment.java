/*
 * Marketing home fragment. It sets up a title bar with a logo and an add button, and it shows up
 * to four circle entries, hiding the ones whose space type the user lacks in the local database.
 * Tapping an entry opens CircleListActivity with a business_type code for that circle. The add
 * button toggles a two-item popup menu that is built at the end of initView, and
 * MenuItemClickListener handles its taps.
 */
package com.minoto.marketing.ui.home;

import android.content.Intent;
import android.view.View;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.base.BaseFragment;
import com.minoto.marketing.ui.crm.CircleListActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.percent.PercentLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class OutsideFragment extends BaseFragment {

    /**
     * Package-private so that AddMenuClickListener can toggle it. It stays null until initView has
     * run.
     */
    MenuPopupWindow menuPopup;
    private PercentLinearLayout saleCircleLayout; // 销售圈
    private PercentLinearLayout purchaseCircleLayout; // 采购圈
    private PercentLinearLayout workhousesCircleLayout; // 工点圈
    private PercentLinearLayout marketCircleLayout; // 市场圈

    @Override
    protected  void initView(View view) {
        addLeftLogo();
        setTitle("营销");
        addRightButton(R.drawable.add,new AddMenuClickListener(this));
        saleCircleLayout = (PercentLinearLayout) view.findViewById(R.id.ll_sale_circle);
        purchaseCircleLayout = (PercentLinearLayout) view.findViewById(R.id.ll_purchase_circle);
        workhousesCircleLayout = (PercentLinearLayout) view.findViewById(R.id.ll_workhouses_circle);
        marketCircleLayout = (PercentLinearLayout) view.findViewById(R.id.market_crile);
        // All four entries share this fragment's onClick, which tells them apart by view id.
        saleCircleLayout.setOnClickListener(this);
        purchaseCircleLayout.setOnClickListener(this);
        workhousesCircleLayout.setOnClickListener(this);
        marketCircleLayout.setOnClickListener(this);

        //获取圈子类型
        SDUserDao sdUserDao = new SDUserDao(getActivity());
        // Reads the stored user type, with -1 passed as the default. The cast requires the stored
        // value to be an Integer.
        int type = (Integer) PreferenceUtil.get(getActivity(),
                "user_type", -1);
        List<Integer> userIdentities = sdUserDao.findSpaceTypes(userId, type);
        // The literal is boxed to an Integer, so contains compares values with the stored types.
        // Space type 1 keeps the workhouses circle, 3 keeps sale, 4 keeps purchase and 2 keeps
        // market.
        if(!userIdentities.contains(1)){
            // Hides the outer container and its divider rather than the clickable child, so
            // neither the row nor its separator line takes up space. With types [1, 3], only the
            // workhouses and sale rows remain.
            view.findViewById(R.id.mrl_workhouses_circle).setVisibility(View.GONE);
            view.findViewById(R.id.line_workhouses).setVisibility(View.GONE);
        }
        if(!userIdentities.contains(3)){
            view.findViewById(R.id.mrl_sale_circle).setVisibility(View.GONE);
            view.findViewById(R.id.line_sale).setVisibility(View.GONE);
        }
        if(!userIdentities.contains(4)){
            view.findViewById(R.id.mrl_purchase_circle).setVisibility(View.GONE);
            view.findViewById(R.id.line_purchase).setVisibility(View.GONE);
        }
        if(!userIdentities.contains(2)){
            view.findViewById(R.id.mrl_market_crile).setVisibility(View.GONE);
            view.findViewById(R.id.line_market).setVisibility(View.GONE);
        }

        // The order of this list fixes the popup positions: 0 is personal info and 1 is settings,
        // as MenuItemClickListener expects.
        List<MyMenuItem> menuItems = new ArrayList<MyMenuItem>();
        menuItems.add(new MyMenuItem("个人信息", R.drawable.topmenu_comp));
        menuItems.add(new MyMenuItem("设置", R.drawable.gray_settings));
        menuPopup = new MenuPopupWindow(getActivity(), menuItems);
        menuPopup.setOnItemClickListener(new MenuItemClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_outside;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent = new Intent();
        intent.setClass(getActivity(), CircleListActivity.class);
        // The business type codes do not follow the space type numbers: sale is 33, purchase is
        // 34, market is 35 and workhouses is 36.
        switch (v.getId()){
            case R.id.ll_sale_circle: // 销售圈
                intent.putExtra("business_type", 33);
                break;
            case R.id.ll_purchase_circle: // 采购圈
                intent.putExtra("business_type", 34);
                break;
            case R.id.ll_workhouses_circle: // 工点圈
                intent.putExtra("business_type", 36);
                break;
            case R.id.market_crile: // 市场圈
                intent.putExtra("business_type", 35);
                break;
        }
        startActivity(intent);

    };
}
