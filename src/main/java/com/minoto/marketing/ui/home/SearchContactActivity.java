package com.minoto.marketing.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.easemob.chatuidemo.activity.ChatActivity;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.msg.email.MailSendActivity;
import com.minoto.marketing.ui.person.PersonalInfoActivity;
import com.minoto.marketing.ui.person.SDPersonalAlterActivity;
import com.minoto.marketing.adapter.UserListAdapter;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.filter.UserFilter;
import com.minoto.marketing.view.dialog.OptionDialog;
import com.minoto.marketing.view.dialog.OptionDialogListener;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchContactActivity extends BaseActivity implements AdapterView.OnItemClickListener, OptionDialogListener {
    ImageView clearButton;

    EditText queryEditText;
    private Toolbar toolbar;
    RelativeLayout rootLayout;
    UserFilter searchFilter;

    @Override
    protected void initViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.rl_contain);
        listView = (ListView) findViewById(R.id.list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.folder_back);
        toolbar.setNavigationOnClickListener(new SearchBackClickListener(this));
        userList = (List<SDUserEntity>) getIntent().getExtras()
                .getSerializable("search_data");

        if (userList == null) {
            userList = new ArrayList<>();
        }
        resultAdapter = new UserListAdapter(this, (userList), true);
        listView.setAdapter(resultAdapter);
        searchFilter = new UserFilter(resultAdapter, "realName");
        searchFilter.setShowAllWhenEmpty(false);
        searchFilter.setListener(new SearchResultListener(this));
        queryEditText = (EditText) findViewById(R.id.query);
        clearButton = (ImageView) findViewById(R.id.search_clear);

        // 搜索框中清除button
        clearButton.setOnClickListener(new ClearSearchClickListener(this));
        queryEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchFilter.filter(s);
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // 设置item的点击事件
        listView.setOnItemClickListener(this);
        actionDialog = new OptionDialog(this, new String[]{"发企信", "通话", "发短信", "发邮箱"}, 1, this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_search_activity;
    }


    private ListView listView;
    private List<SDUserEntity> userList;
    private UserListAdapter resultAdapter;
    private OptionDialog actionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    private int selectedPosition;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        selectedPosition = position;
        startActivity(new Intent(this, PersonalInfoActivity.class).putExtra(SDPersonalAlterActivity.EXTRA_USER_ID, ((SDUserEntity) resultAdapter.getItems().get(position)).getUserId()));
    }


    @Override
    public void clickCancelListener(View view) {


    }


    @Override
    public void onOptionClick(View view, View v, int position, long id) {
        SDUserEntity user = (SDUserEntity) resultAdapter.getItems().get(selectedPosition);
        String telephoneNum = user.getTelephone();
        Intent intent = new Intent();
        String hxName = user.getHxAccount();
        switch (position) {
            case 0:
                ChatActivity.start(SearchContactActivity.this, hxName);
                break;
            case 1:
                if (telephoneNum != null && !telephoneNum.equals("null") && !telephoneNum.equals("")) {
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:"
                            + telephoneNum));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    ToastUtil.showShort("该同事未录入电话");
                }
                break;
            case 2:
                if (telephoneNum != null && !telephoneNum.equals("null") && !telephoneNum.equals("")) {
                    intent.setAction(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("smsto:"
                            + telephoneNum));
                } else {
                    ToastUtil.showShort("该同事未录入电话");
                }
                break;
            case 3:
                if (PreferenceUtil.get(SearchContactActivity.this, "e_m", "") != null) {
                    intent.setClass(SearchContactActivity.this, MailSendActivity.class);
                    intent.putExtra("recipients", user.getEmail());
                } else {
                    ToastUtil.showShort("您还没有设置邮箱呢");
                }
                break;
        }
        if (intent.getComponent() != null || intent.getAction() != null) {
            startActivity(intent);
        }
    }
}
