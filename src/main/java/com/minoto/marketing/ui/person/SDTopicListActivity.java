/*
 * Lists the topics for the signed-in user's company and filters them locally as the user types in
 * the search box. fetchData posts the company id and user id from preferences, and
 * TopicListLoadCallback handles the reply; refreshList appends a page to the adapter.
 * onTextChanged keeps a copy of the full list in cachedTopics and rebuilds the adapter around only
 * the matching topics. Clearing the box drops that copy and reloads from the server. When the
 * "all" extra is 1, a menu button for adding a topic is shown.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDTopicEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDTopicList;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 工作圈列表activity
 */
public class SDTopicListActivity extends BaseLoadMoreDataActivity implements TextWatcher {

    private EditText searchBox;
    LayoutListAdapter<SDTopicEntity> topicAdapter;

    List<SDTopicEntity> allTopics = new ArrayList<>();
    /**
     * This is the list handed to TopicListAdapter in initAdapter15. onTextChanged reassigns it and
     * clears it during a search.
     */
    List<SDTopicEntity> shownTopics = new ArrayList<SDTopicEntity>();
    /**
     * Empty until the first search. Afterwards it holds the full list that every later keystroke
     * filters, so going from "Sa" to "Sal" searches all topics again rather than the previous
     * matches.
     */
    List<SDTopicEntity> cachedTopics = new ArrayList<SDTopicEntity>();
    List<SDTopicEntity> unusedTopics = new ArrayList<SDTopicEntity>();
    List<SDTopicEntity> matchedTopics = new ArrayList<SDTopicEntity>();
    int showAllMode = 0;
    /**
     * 用户信息管理工具类的实例
     */
      private SDUserDao userDao8;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Restores the full list before matching, so each search starts from every cached topic.
        if (cachedTopics.size() > 0) {
            shownTopics = cachedTopics;
        }
        if (s.length() > 0) {
            matchedTopics.clear();
            for (int i = 0; i < shownTopics.size(); i++) {
                // Case-sensitive substring match on the title: with topics "Sales", "Ops" and
                // "sales plan" and the text "Sa", only "Sales" matches. Titles must be non-null.
                int index = shownTopics.get(i).getTitle().indexOf(s.toString());
                if (index > -1) {
                    matchedTopics.add(shownTopics.get(i));
                }
            }
            // When there is nothing to search, the screen is left as it is.
            if (shownTopics.size() > 0) {
                // cachedTopics takes a copy of the full list, so clearing shownTopics below
                // leaves the cache intact. The matched topics are kept in matchedTopics, which
                // the new adapter then shows.
                cachedTopics = new ArrayList<SDTopicEntity>(shownTopics);
                topicAdapter.clear();
                shownTopics.clear();
                initAdapter15();
                topicAdapter.addAll(matchedTopics);
                topicAdapter.notifyDataSetChanged();
            }

        } else {
            // Clearing the box drops the cache and reloads from the server; the next search
            // caches the reloaded list.
            cachedTopics = new ArrayList<SDTopicEntity>();
            onRefresh();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void initAdapter() {
        setTopTitle(getString(R.string.topic_name));
        addLeftIconAction(R.drawable.folder_back);
        Intent intent = getIntent();
        // Defaults to 0, which hides the add menu.
        showAllMode = intent.getIntExtra("all", 0);
        userDao8 = new SDUserDao(this);
        userDao8.findUser((String)PreferenceUtil.get(this, "user_id", ""));
        if(showAllMode==1){
            List<MyMenuItem> list = new ArrayList<MyMenuItem>();
            list.add(new MyMenuItem("添加", R.drawable.topmenu_topic));
            final MenuPopupWindow mPopupWindow = new MenuPopupWindow(this, list);
            mPopupWindow.setOnItemClickListener(new TopicAddMenuListener(this));
            addRightIconButton(R.drawable.add, new MenuAnchorClickListener(this,mPopupWindow));
        }

        searchBox = (EditText) findViewById(R.id.query);
        searchBox.addTextChangedListener(this);
    }

    final void initAdapter15() {
        // Builds a new adapter and item listener each time. It runs again on every filtering
        // keystroke.
        topicAdapter = new TopicListAdapter(this, this, shownTopics, R.layout.activity_sale_apply);
        listView.setAdapter(topicAdapter);
        listView.setOnItemClickListener(new TopicItemClickListener(this));
    }

    @Override
    protected void fetchData() {

        // Both ids default to empty strings when they have not been stored.
        String senderId = (String)PreferenceUtil.get(this, "user_id", "");
        String companyId = (String) PreferenceUtil.get(SDTopicListActivity.this, "company_id", "");
        String urlStr = UrlBuilder.create().append("topic").append("list").toString();
        RequestParams params = new RequestParams();
        params.addBodyParameter("companyId", companyId);
        params.addBodyParameter("userId", senderId);
       chatHelper2.post(urlStr, params, false, new TopicListLoadCallback(this, SDTopicList.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_topic_list;
    }

    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }

    List<SDTopicEntity> loadUserEntities(List<SDTopicEntity> entities){
        // Attaches each topic's creator from the local user table, changing the list in place, and
        // returns that same list. An unknown user gives a null entity, and an empty list is
        // returned unchanged.
        SDUserDao userDao = new SDUserDao(this);
        for(int i=0;i< entities.size();i++){
            SDUserEntity entity = userDao.findUser(String.valueOf(entities.get(i).getuserId()));
            entities.get(i).setuserentity(entity);
        }
        return entities;
    }

    final int refreshList(List<SDTopicEntity> entries) {
        // A null or empty page adds nothing and returns 0. Otherwise it returns the number of
        // topics appended.
        if (entries == null || entries.isEmpty()) {
            return 0;
        }
        topicAdapter.addAll(entries);
        topicAdapter.notifyDataSetChanged();
        return entries.size();
    }
}
