/*
 * Shows a paged list of sales leads. fetchData() posts the list type, the current user id and the
 * page number to the clue/list endpoint; ClueListCallback receives the response parsed as
 * SDClueInfo, and ClueAdapter renders the shared clues list. The title shows a dropdown icon, and
 * tapping it opens a menu of four follow and create scopes handled by ClueMenuItemClickListener.
 * The add button is handled by AddClueClickListener.
 */
package com.minoto.marketing.ui.crm;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDClueEntity;
import com.minoto.marketing.bean.dao.SDProductLineEntity;
import com.minoto.marketing.bean.receiver.SDClueInfo;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SDCrmClueActivity extends BaseLoadMoreDataActivity {
    /**
     * Read from preferences under "user_id"; it is an empty string when nothing is stored.
     */
    private String userId;                                 // 当前用户ID
    private List<SDProductLineEntity> productLines = new ArrayList<>(); // 产品线列表
    LayoutListAdapter<SDClueEntity> clueAdapter;             // 线索适配器
    private List<SDClueEntity> clues = new ArrayList<>();
    /**
     * Sent as listType on every list request; it starts at 3.
     */
    int listType = 3;                   // 线索列表类型
    @Override
    protected int getLayoutId() {
        return R.layout.sd_xlist_hastitle;
    }

    @Override
    protected void initAdapter() {
        userId = (String)PreferenceUtil.get(this,"user_id","");
        // The title view is the tap target for the scope menu, so the down arrow is drawn at its
        // end.
        setTopTitle(getString(R.string.crm_clue)); titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sd_crm_down, 0);
        addLeftIconAction(R.drawable.folder_back);
        addRightIconButton(R.drawable.add, new AddClueClickListener(this));

        initMenu();
    }

    private void initMenu(){
        List<MyMenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MyMenuItem(getString(R.string.crm_clue_me_follow)));
        menuItems.add(new MyMenuItem(getString(R.string.crm_clue_me_subordinate_follow)));
        menuItems.add(new MyMenuItem(getString(R.string.crm_clue_me_create)));
        menuItems.add(new MyMenuItem(getString(R.string.crm_clue_me_subordinate_create)));
        MenuPopupWindow menuPopup = new MenuPopupWindow(this, menuItems, 17);
        menuPopup.setOnItemClickListener(new ClueMenuItemClickListener(this, menuItems));
        // Tapping the title opens the popup built above.
        titleView.setOnClickListener(new ShowMenuClickListener(this, menuPopup));
    }

    @Override
    protected void fetchData() {
        // The adapter is created and attached once and reused for later pages. fetchData() runs
        // again for each page, and the adapter stays bound to the same clues list.
        if(clueAdapter == null){
            clueAdapter = new ClueAdapter(this, this, clues, R.layout.sd_crm_clue_item);
            listView.setAdapter(clueAdapter);
        }

        String URL = UrlBuilder.create().append("clue").append("list").toString();

        List<NameValuePair> params = new ArrayList<>();
        // Each request sends the current list type, user and page.
        params.add(new BasicNameValuePair("listType",String.valueOf(listType)));
        params.add(new BasicNameValuePair("userId", userId));
        // getPageIndex() supplies the page number for each request.
        params.add(new BasicNameValuePair("pageNumber", String.valueOf(getPageIndex())));

        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter(params);

        chatHelper.post(URL, requestParams, false, new ClueListCallback(this, SDClueInfo.class));

        // The item listener is set again on every call. This happens right after the request is
        // sent, not when the response arrives.
        listView.setOnItemClickListener(new ClueItemClickListener(this));
    }

    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }
}
