/*
 * Provides a search box with a list of past queries stored in the local database. initViews gets
 * the database manager, loads up to ten history rows ordered by timeMillis, and wires the text
 * watcher, clear button and search button to listener classes. filterHistory toggles the clear
 * button and reloads the history rows whose content starts with the typed text. It keeps that text
 * in keyword only when some rows match.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.R;
import com.minoto.marketing.audio.DatabaseHelper;
import com.minoto.marketing.bean.dao.SearchHistoryInfo;
import com.minoto.marketing.ui.base.BaseActivity;

import java.util.List;

/**
 * 搜索
 *
 */
@Deprecated
public class SearchActivity extends BaseActivity {
    ListView historyList;
    private ImageView clearButton;
    EditText queryInput;
    private Button searchButton;
    private String keyword;

    /**
     * Set in initViews, and needed by both loadHistory and filterHistory before they can query.
     */
    com.lidroid.xutils.DbUtils dbManager;

    BaseAdapter createHistoryAdapter(List<SearchHistoryInfo> infoList) {
        return new SearchHistoryAdapter(this, this, infoList, R.layout.sd_workcircle_search_history_item);
    }

    void filterHistory(CharSequence keyword) {
        // The clear icon is hidden while the input is empty; INVISIBLE keeps its layout space.
        if (keyword.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.INVISIBLE);
        }
        try {
            // Prefix match: typing ab builds the like pattern ab% and returns at most ten rows
            // from offset 0.
            com.lidroid.xutils.db.sqlite.Selector hql = com.lidroid.xutils.db.sqlite.Selector.from(SearchHistoryInfo.class)
                    .offset(0).limit(10).where("content", "like", keyword + "%");

            List<SearchHistoryInfo> infoList = dbManager.findAll(hql);
            // With no match, the list keeps its previous adapter and keyword is reset to empty.
            if (infoList != null && !infoList.isEmpty()) {
                this.keyword = keyword.toString();
                historyList.setAdapter(createHistoryAdapter(infoList));
            } else {
                this.keyword = "";
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null when the query throws DbException, so initViews checks for null before building
     * an adapter.
     */
    final List<SearchHistoryInfo> loadHistory() {
        List<SearchHistoryInfo> infoList = null;
        try {
            // Takes ten entries, ordered by timeMillis with the descending flag set to true.
            com.lidroid.xutils.db.sqlite.Selector hql = com.lidroid.xutils.db.sqlite.Selector.from(SearchHistoryInfo.class)
                    .offset(0).limit(10).orderBy("timeMillis", true);
            infoList = dbManager.findAll(hql);
        } catch (DbException e) {
            e.printStackTrace();
        }

        return infoList;
    }

    @Override
    protected void initViews() {
        dbManager = DatabaseHelper.getDbManager(this);

        queryInput = (EditText) findViewById(R.id.query);
        clearButton = (ImageView) findViewById(R.id.search_clear);

        queryInput.setHint(R.string.search);
        queryInput.addTextChangedListener(new SearchTextWatcher(this));
        clearButton.setOnClickListener(new SearchClearClickListener(this));

        historyList = (ListView) findViewById(R.id.search_history_list);
        List<SearchHistoryInfo> infoList = loadHistory();
        if (infoList != null) {
            historyList.setAdapter(createHistoryAdapter(infoList));
        }

        searchButton = (Button) findViewById(R.id.search_btn);
        searchButton.setOnClickListener(new SearchSubmitClickListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_workcircle_search;
    }

} // end SearchActivity
