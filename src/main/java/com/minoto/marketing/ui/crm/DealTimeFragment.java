package com.minoto.marketing.ui.crm;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDChanceDealTimeEntity;
import com.minoto.marketing.bean.receiver.SDChanceDealTimeInfo;
import com.minoto.marketing.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售机会首页——成交预测: the expected deal amount of each month; a month opens its
 * opportunities in SDChangeListDetailActivity.
 */
public class DealTimeFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    ListView listView;
    LayoutListAdapter<SDChanceDealTimeInfo> adapter;
    List<SDChanceDealTimeInfo> months = new ArrayList<SDChanceDealTimeInfo>();
    SDChangeActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.sd_crm_change_deal_time;
    }

    @Override
    protected void initView(View parentView) {
        activity = (SDChangeActivity) getActivity();
        listView = (ListView) parentView.findViewById(R.id.lv);
        adapter = new LayoutListAdapter<SDChanceDealTimeInfo>(activity, months, R.layout.sd_crm_change_deal_time_item) {
            @Override
            public void convert(CommonViewHolder holder, SDChanceDealTimeInfo item, int position) {
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_money, String.valueOf(item.getMonthMoney()));
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        reload();
    }

    /**
     * Asks the server for the monthly sums of the list type chosen in the title menu.
     */
    void reload() {
        String url = UrlBuilder.create().append("chance").append("dealTime").toString();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("listType", String.valueOf(activity.listType));
        httpHelper.request(url, params, false, new DealTimeCallback(this, SDChanceDealTimeEntity.class));
    }

    final void showMonths(List<SDChanceDealTimeInfo> data) {
        adapter.clear();
        adapter.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, SDChangeListDetailActivity.class);
        intent.putExtra("info", months.get(position));
        intent.putExtra("listType", activity.listType);
        startActivity(intent);
    }
}
