/*
 * Paged list of replies to the user's logs and approvals. fetchData posts the company id, user id
 * and page number to the reply endpoint and hands the response to ReplyToMyWorkCallback as
 * SDReplyToMyWork. attachUserInfo fills each reply with its local user record. showReplies appends
 * a page to the adapter built in initAdapter14, so pages pile up one after another.
 */
package com.minoto.marketing.ui.msg;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDReplyToMyWorkEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDReplyToMyWork;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复了我日报及审批
 *
 */
public class SDReplyToMyWorkActivity extends BaseLoadMoreDataActivity {

    List<SDReplyToMyWorkEntity> dataList = new ArrayList<SDReplyToMyWorkEntity>();
    List<SDReplyToMyWorkEntity> replyList;
    LayoutListAdapter<SDReplyToMyWorkEntity> adapter;

    @SuppressWarnings("all")
    final void initAdapter14() {
        adapter = new ReplyToMyWorkAdapter(this, this, dataList,
                R.layout.sd_myreply_item);
        listView.setAdapter(adapter);
    }

    /**
     * 为每条回复附加用户信息
     */
    List<SDReplyToMyWorkEntity> attachUserInfo(List<SDReplyToMyWorkEntity> rbw) {
        // For each reply, the sender is looked up in the local user table by its uid as a string
        // and stored on the entry; entries change in place and the same list is returned.
        for (int i = 0; i < rbw.size(); i++) {
            SDUserDao sdUserDao = new SDUserDao(this);
            SDUserEntity userInfo = sdUserDao.findUser(String
                    .valueOf(rbw.get(i).getuid()));
            rbw.get(i).setuserentity(userInfo);
        }
        return rbw;
    }

    /**
     * Returns how many replies were appended. For example, a page of 10 returns 10, while null or
     * an empty page returns 0 and leaves the adapter untouched.
     */
    final int showReplies(List<SDReplyToMyWorkEntity> replysy) {
        int size = 0;
        if (replysy != null && !replysy.isEmpty()) {
            adapter.addAll(replysy);
            adapter.notifyDataSetChanged();
            size = replysy.size();
        }
	    return size;
    }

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
        setTopTitle(getString(R.string.work_myreply));
        addLeftIconAction(R.drawable.folder_back);
        listView.setOnItemClickListener(new ReplyItemClickListener(this));
    }

    @Override
    @SuppressWarnings("all")
    protected void fetchData() {
        String urlReplyApply = UrlBuilder.create()
                .append("Reply")
                .append("approvel")
                .append("reply")
                .toString();

        // A missing preference defaults to an empty string, and that value is then sent as the
        // parameter.
        String companyIdStr = (String) PreferenceUtil.getParam(this, "company_id", "");
        String userIdStr = (String) PreferenceUtil.getParam(this, "user_id", "");
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        params.addBodyParameter("companyid", companyIdStr);
        params.addBodyParameter("userId", userIdStr);
        // pageNumber is the base class's current page index, sent as text.
        params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
        chatHelper.sendRequest(urlReplyApply, params, false,
                new ReplyToMyWorkCallback(this, SDReplyToMyWork.class));
    }
}
