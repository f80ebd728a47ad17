/*
 * Sets up a task screen with a spinner and a list view. The spinner shows the two titles in
 * tabTitles using the platform's simple spinner item layout, and the list view is backed by
 * WorkTaskAdapter with the worktask_list_item row layout.
 */
package com.minoto.marketing.ui.home;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.minoto.marketing.R;
import com.minoto.marketing.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WorkTaskActivity extends BaseActivity {
    private ListView finishedListView;
    private Spinner spinnerChoice;
    /**
     * Static and shared by every instance. The array order sets the spinner positions 0 and 1.
     */
    private static final String[] tabTitles = new String[]{ "待办任务", "已完成任务"};
    @Override
    protected void initViews() {
        finishedListView = (ListView) findViewById(R.id.finish_listview);
        spinnerChoice = (Spinner) findViewById(R.id.spChoice);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, tabTitles);
        spinnerChoice.setAdapter(spinnerAdapter);
        // The list holds five entries, each the string "1", so the adapter is given five rows.
        List testList = new ArrayList<String>();
        testList.add("1");
        testList.add("1");
        testList.add("1");
        testList.add("1");
        testList.add("1");
        finishedListView.setAdapter(new WorkTaskAdapter(this,this,testList,R.layout.worktask_list_item));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worktask;
    }
}
