/*
 * Shows a paged list of replies in which the current user was mentioned with "@". fetchData posts
 * the stored user id and the current page index to the "at/list" endpoint and hands the response
 * to SDAtToMeInReplyCallback, which is given this activity. bindAdapter and fillUserNames both
 * work on the replies field, so it must hold a non-null list before either is called.
 */
package com.minoto.marketing.ui.msg;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDAtToMeInReplyEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDAtToMeInReply;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.List;

public class SDAtToMeInReplyActivity extends BaseLoadMoreDataActivity {
    /**
     * Reply entries for the list; fillUserNames calls size() on it, so it must be assigned first.
     */
    List<SDAtToMeInReplyEntity> replies;
    LayoutListAdapter<SDAtToMeInReplyEntity> adapter;

    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.sd_xlist_hastitle;
    }

    @Override
    protected void initAdapter() {
        setTopTitle("@" + getString(R.string.work_atmereply));
        addLeftIconAction(R.drawable.folder_back);
        listView.setOnItemClickListener(new SDAtToMeInReplyItemClickListener(this));
    }

    @Override
    protected void fetchData() {
        // With no stored "user_id", an empty string is sent as atuid.
        String uid = (String) PreferenceUtil.get(this, "user_id", "");
        String url = UrlBuilder.create()
                .append("at")
                .append("list")
                .toString();

        RequestParams params = new RequestParams();
        params.addBodyParameter("atuid", uid);
        // The page number comes from the base class, so each fetch asks for the page the base
        // class is on.
        params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
        chatHelper.sendRequest(url, params, false, new SDAtToMeInReplyCallback(this, SDAtToMeInReply.class));
    }

    final void bindAdapter() {
        // A new adapter is built on every call, so the list shows whatever list replies refers to
        // at that moment.
        adapter = new AtToMeInReplyAdapter(this, this, replies, R.layout.sd_myreply_item);
        listView.setAdapter(adapter);
    }

    /**
     * Resolves the names of the replying user and the replied-to user from the local user table.
     */
    final void fillUserNames() {
        SDUserDao daoH = new SDUserDao(this);
        SDUserEntity userEntity = new SDUserEntity();
        SDUserEntity ruserEntity;
        // Each reply needs two lookups, one for uid and one for rUid. An unknown user gets "" as
        // the name instead of null, and the user entity is stored even when it is null.
        for (int i = 0; i < replies.size(); i++) {
            userEntity = daoH.findUser(String.valueOf(replies.get(i).getuid()));
            if (userEntity != null) {
                replies.get(i).setuname(userEntity.getRealName());
            } else {
                replies.get(i).setuname("");
            }
            replies.get(i).setuserentity(userEntity);

            ruserEntity = daoH.findUser(String.valueOf(replies.get(i).getrUid()));
            if (ruserEntity != null) {
                replies.get(i).setrUname(ruserEntity.getRealName());
            } else {
                replies.get(i).setrUname("");
            }
        }
    }
}
