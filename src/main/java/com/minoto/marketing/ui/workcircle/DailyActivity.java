/*
 * Lists daily logs with paging and search. initAdapter sets the title, the add button, the
 * SendDailyActivity intent and the adapter over dailyList, and registers a ReplySuccessReceiver
 * for "action_daily_success" that onDestroy unregisters. fetchData posts company id, user id and
 * the current page to report/list, and DailyListCallback handles the result. fillDailyList appends
 * a page and refreshDailyList replaces the list, and both resolve author and comment names from
 * the local user table. Menu positions 0–2 open SendDailyActivity with a log type, and position 3
 * opens a search built on the same URL and parameters.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.SDDailyAdapter;
import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDDailyInfo;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.receiver.ReplySuccessReceiver;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.ui.crm.SearchUtils;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 日志列表
 *
 */

public class DailyActivity extends BaseLoadMoreDataActivity implements AdapterView.OnItemClickListener,
        OnMenuItemClickListener {

    /**
     * The adapter is built over this same list instance, so entries are added and cleared in place
     * and the list is never replaced.
     */
    List<SDDailyEntity> dailyList = new ArrayList<SDDailyEntity>();
    SDDailyAdapter adapter;
    private ReplySuccessReceiver replyReceiver;
    private SearchUtils searchUtils = new SearchUtils();

    @Override
    public int getListViewId() {
        return R.id.lv_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_xlistview;
    }

    com.minoto.marketing.view.MenuPopupWindow listHelper;
    /**
     * Stays null until initAdapter creates it, and is reused for each menu click.
     */
    private Intent dailyIntent = null;

    @Override
    public void onItemClick3(final View view, int position) {
        // Maps menu positions to daily_type values: 0 to 1, 1 to 2, 2 to 3, each overwriting the
        // previous extra on the shared intent.
        switch (position) {
            case 0:
                dailyIntent.putExtra("daily_type", 1);
                break;
            case 1:
                dailyIntent.putExtra("daily_type", 2);
                break;
            case 2:
                dailyIntent.putExtra("daily_type", 3);
                break;
            case 3: // 搜索界面
                UrlBuilder urlBuilder = UrlBuilder.create().append("report").append("list");
                String searchUrl = urlBuilder.toString();

                // The search reuses the list URL, filters on "title", sends the user id as "uid"
                // and gets the same company, user and page parameters as fetchData.
                searchUtils.setUrl(searchUrl).setAdapter(SDDailyAdapter.class).setCondition(new String[]{"title"})
                        .setListType(new DailyEntityListToken(this).getType()).setUserParams("uid")
                        .setParams(buildSearchParams()).startSearchView(this);
                return;
            default:
                break;
        }
        // Positions outside 0–3 also reach this point and start the intent with whatever
        // daily_type it already carries.
        if (dailyIntent != null) {
            startActivity(dailyIntent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击每一个Item,这里是一个ListView的Item
        Intent intent = new Intent(DailyActivity.this, DailyDetailActivity.class);
        // List positions include header rows. Example: with one header, tapping position 1 gives
        // index 0, and tapping the header gives -1, which is ignored below.
        int dailyIndex = position - listView.getHeaderViewsCount();
        if (dailyIndex < 0 || dailyIndex >= dailyList.size()) {
            return;
        }

        SDDailyEntity daily = dailyList.get(dailyIndex);
        // The id is sent both as daily_id, which DailyDetailActivity reads, and as bid, the key
        // BusinessBaseActivity.onCreate reads.
        intent.putExtra("daily_id", (long) daily.getId());
        intent.putExtra("bid", (long) daily.getId());
        intent.putExtra("daily_position", dailyIndex);
        // The entity itself travels in the intent, so it must be Serializable or Parcelable for
        // putExtra to accept it.
        intent.putExtra("daily_data", dailyList.get(dailyIndex));
        startActivity(intent);
    }

    @Override
    protected void initAdapter() {
        titleView.setText(ResourceUtil.getString(this, R.string.daily_title));
        addLeftIconAction(R.drawable.folder_back);
        addRightIconButton(R.drawable.add, new DailyMenuClickListener(this));
        dailyIntent = new Intent(DailyActivity.this, SendDailyActivity.class);

        listView.setOnItemClickListener(this);
        adapter = new SDDailyAdapter(DailyActivity.this, dailyList, false);
        listView.setAdapter(adapter);

        // 动态注册广播
        registerReplyReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initAdapter.
        unregisterReceiverSafely(replyReceiver);
    }


    @Override
    protected void fetchData() {
        final String url = UrlBuilder.create().append("report").append("list").toString();
        chatHelper.sendRequest(url, buildSearchParams(), false, new DailyListCallback(
                this, SDDailyInfo.class));

    }


    private RequestParams buildSearchParams() {
        final RequestParams params = new RequestParams();
        // PreferenceUtil is given "" as the default, so a missing company or user id is sent as an
        // empty value.
        params.addBodyParameter(new BasicNameValuePair("companyid", (String) PreferenceUtil.get(this, "company_id", "")));
        params.addBodyParameter(new BasicNameValuePair("uid", (String) PreferenceUtil.get(this, "user_id", "")));
        // The page number goes in the query string, while the ids go in the body.
        params.addQueryStringParameter("pageNumber", "" + getPageIndex());
        return params;
    }

    void fillDailyList(SDDailyInfo info) {
        // A DbException skips only the current entry. A commentid that is not numeric makes
        // Integer.valueOf throw NumberFormatException, which this catch does not handle.
        for (SDDailyEntity daily : info.getData()) {
            String userName = "";
            try {
                SDUserEntity sdUserEntity = dbUtils.findById(SDUserEntity.class, daily.getUid());
                if (sdUserEntity != null) {
                    daily.setUserEntity(sdUserEntity);
                    userName = sdUserEntity.getRealName();
                }
                SDUserEntity commentUserEntity = dbUtils.findById(SDUserEntity.class, Integer.valueOf(daily.getCommentid()));
                String commentName = "";
                if (commentUserEntity != null) {
                    commentName = commentUserEntity.getRealName();
                }

                daily.setUserName(userName);
                daily.setCommentName(commentName);

                attachDailyComments(daily);
                dailyList.add(daily);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    void refreshDailyList(SDDailyInfo info) {
        // Clears first so the list holds exactly this response; each entry is then handled as in
        // fillDailyList.
        dailyList.clear();

        for (SDDailyEntity daily : info.getData()) {
            String userName = "";
            try {
                SDUserEntity sdUserEntity = dbUtils.findById(SDUserEntity.class, daily.getUid());
                if (sdUserEntity != null) {
                    daily.setUserEntity(sdUserEntity);
                    userName = sdUserEntity.getRealName();
                }
                SDUserEntity commentUserEntity = dbUtils.findById(SDUserEntity.class, Integer.valueOf(daily.getCommentid()));
                String commentName = "";
                if (commentUserEntity != null) {
                    commentName = commentUserEntity.getRealName();
                }

                daily.setUserName(userName);
                daily.setCommentName(commentName);

                attachDailyComments(daily);
                dailyList.add(daily);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 注册更新去评论数的广播接收器
     */
    private void registerReplyReceiver() {
        // The receiver gets the adapter and the code 2; the filter action must match the action
        // broadcast by the reply sender.
        replyReceiver = new ReplySuccessReceiver(adapter, 2);
        IntentFilter replyItemFilter = new IntentFilter("action_daily_success");
        registerReceiver(replyReceiver, replyItemFilter);
    }
}
