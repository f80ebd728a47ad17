/*
 * Shows a pull-to-refresh list of placeholder strings with a five-option action dialog. Refresh
 * and load-more each post a runnable to the handler that, 2000 ms later, appends ten strings,
 * notifies the adapter and calls finishLoading, so each pull grows the list by ten. Tapping any
 * row opens the option dialog, whose choices come back through onOptionClick.
 */
package com.minoto.marketing.ui.person;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.ui.base.BaseFragment;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.view.dialog.OptionDialog;
import com.minoto.marketing.view.dialog.OptionDialogListener;
import com.minoto.marketing.view.xlistview.XListView;
import com.minoto.marketing.view.xlistview.XListViewListener;

import java.util.ArrayList;
import java.util.List;

public class UnfinishedInteractionFragment extends BaseFragment implements AdapterView.OnItemClickListener, OptionDialogListener, XListViewListener {
    private XListView listView;
    private OptionDialog dialog;
    private Handler handler = new Handler();
    private List<String> items;
    LayoutListAdapter<String> listAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.sd_person_interaction_unfinish_fragment;
    }


    @Override
    protected void initView(View view) {
        listView = (XListView) view.findViewById(R.id.lv);
        // items must exist before loadTestData runs, since that method appends to it; the first
        // call fills it with "0" to "9".
        items = new ArrayList<>();
        loadTestData();
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setAutoLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setRefreshTime(DateUtil.formatNow("MM-dd HH:mm").toString());

        // The adapter is built over items, and the runnables call notifyDataSetChanged on it after
        // appending to that list.
        listAdapter = new InteractionListAdapter(this,getActivity(),items,R.layout.sd_person_interaction_fragment_list_item );
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);

        // Index 4 below is the fifth and last option, whose text is colored red.
        dialog = new OptionDialog(getActivity(),new String[]{"设置提醒","查看原文","标记为已完成","编辑","删除"}, this);
        dialog.getTitleView().setText("请选择要执行的操作");
        ((TextView) dialog.getItemViews().get(4)).setTextColor(getResources().getColor(R.color.red));
    }


    /**
     * Appends rather than replaces, so after the first fill and one refresh the list holds 20
     * strings, "0" to "9" twice.
     */
    void loadTestData() {
        for (int i=0;i<10;i++){
            items.add(String.valueOf(i));
        }
    }

    @Override
    public void clickCancelListener(View v) {

    }

    @Override
    public void onOptionClick(View tag, View v, int position, long id) {
        switch (position){
            case 0 : //设置提醒
                break;
        }
    }

    @Override
    public void onRefresh() {
        // RefreshRunnable runs on the handler's looper 2000 ms after the pull.
        handler.postDelayed(new RefreshRunnable(this),2000);
    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new LoadMoreRunnable(this),2000);
    }

    /**
     * Stops both indicators whichever one started the load, then sets the refresh time in
     * month-day hour:minute form.
     */
    void finishLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtil.formatNow("MM-dd HH:mm").toString());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every row opens the same dialog; the tapped position is not passed on.
        dialog.showDialog();
    }
}
