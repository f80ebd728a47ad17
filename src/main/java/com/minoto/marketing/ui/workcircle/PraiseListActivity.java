/*
 * Shows, in a grid, the users who praised an item, and opens a user's profile on tap. loadPraisers
 * reads the praise list from the praise_data extra, collects the uids and loads the matching users
 * through userDao. initViews hands that list to the adapter, and onItemClick reads the tapped user
 * back from the adapter before navigating with PersonNavigator.
 */
package com.minoto.marketing.ui.workcircle;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.PraiseUserAdapter;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDShareDetailInfo;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.PersonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *    desc   : 赞列表
 * </pre>
 */
public class PraiseListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private PraiseUserAdapter praiseAdapter;
    private GridView praiseGrid;

    /**
     * Never returns null: a missing extra or a null lookup result gives an empty list. The uid
     * array keeps the praise order, so two praises give a two-element array.
     */
    private List<SDUserEntity> loadPraisers() {
        // 取出点赞的列表
        Intent intent = getIntent();
        List<SDShareDetailInfo.PraiseInfo> praiseList = (List<SDShareDetailInfo.PraiseInfo>) intent.getSerializableExtra("praise_data");
        List<SDUserEntity> users = null;
        if (praiseList != null) {
            String[] s = new String[praiseList.size()];
            for (int i = 0; i < praiseList.size(); i++) {
                SDShareDetailInfo.PraiseInfo info = praiseList.get(i);
                s[i] = info.getUid();
            }

            users = userDao.findAllUsersByUserIds(s);
            if (users != null) {
                return users;
            }
        }

        if (users == null) {
            users = new ArrayList<SDUserEntity>();
        }

        return users;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.praise_list_activity;
    }

    @Override
    protected void initViews() {
        setTopTitle(getString(R.string.praise));
        addLeftIconAction(R.drawable.folder_back);
        List<SDUserEntity> users = loadPraisers();
        praiseGrid = (GridView) findViewById(R.id.gv);
        praiseAdapter = new PraiseUserAdapter(this, users);
        praiseGrid.setAdapter(praiseAdapter);
        praiseGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's items directly, because the grid adds no header offset.
        SDUserEntity user = (SDUserEntity) praiseAdapter.getItems().get(position);
        PersonNavigator.getInstance().navigateToPerson(this, user.getUserId());
    }
}
