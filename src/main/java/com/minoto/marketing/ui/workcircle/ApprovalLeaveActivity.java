/*
 * Paged list of leave requests built on BaseLoadMoreDataActivity. fetchData posts the current user
 * id and page number to holiday/list and sends the response to ApprovalLeaveListLoader. loadLeaves
 * attaches each applicant's local user record and appends the page to leaveAdapter. The title bar
 * menu offers add and search entries, and a receiver created with the type string "3" forwards
 * events to ApprovalLeaveCallback.
 */
package com.minoto.marketing.ui.workcircle;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LeaveAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDLeaveEntity;
import com.minoto.marketing.bean.receiver.SDLeave;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.TaskFactory;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class ApprovalLeaveActivity extends BaseLoadMoreDataActivity {
    /**
     * Created in setupAdapter, so it stays null until initAdapter has run; loadLeaves depends on
     * that order.
     */
    protected LeaveAdapter leaveAdapter;

    @Override
    public int getListViewId() {
        return R.id.lv_list;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_xlistview;
    }

    @Override
    protected void onListReady() {
        // The receiver is created once the list is ready; "3" is the same type string the leave
        // detail screen passes.
        receiver = TaskFactory.createReceiver(ApprovalLeaveActivity.this, "3", new ApprovalLeaveCallback(this));
    }

    @Override
    protected void initAdapter() {
        titleView.setText(getString(R.string.leave_apply));
        addLeftIconAction(R.drawable.folder_back);
        List<MyMenuItem> menuItems = new ArrayList<MyMenuItem>();
        menuItems.add(new MyMenuItem("添加", R.drawable.approval_add_icon));
        menuItems.add(new MyMenuItem("查找", R.drawable.topmenu_search));
        // The popup holds the two entries in order. ApprovalLeaveMenuListener handles taps on
        // them, and the popup is also handed to the right icon button's listener.
        MenuPopupWindow m = new MenuPopupWindow(this, menuItems);
        m.setOnItemClickListener(new ApprovalLeaveMenuListener(this));
        addRightIconButton(R.drawable.add, new ApprovalLeaveClickListener(this,m));
        setupAdapter();
        SDLogUtil.debug("");
    }

    @Override
    protected void fetchData() {
        String requestItem = UrlBuilder
                .create().append("holiday").append("list").toString();
        com.lidroid.xutils.http.RequestParams requestParams = new com.lidroid.xutils.http.RequestParams();
        // The user id comes from preferences and falls back to an empty string when absent.
        requestParams.addBodyParameter("userId",
                PreferenceUtil.getValue(this, "user_id", "").toString());
        // The page number comes from the base class, so each fetch requests the page the base
        // class is currently on.
        requestParams.addBodyParameter("pageNumber",getPageIndex()+"");
        chatHelper.send(requestItem, requestParams, false,
                new ApprovalLeaveListLoader(this, SDLeave.class));

    }

    private void setupAdapter() {
        // The adapter also serves as the row click listener, so row taps are handled inside
        // LeaveAdapter.
        listView.setAdapter(leaveAdapter = new LeaveAdapter(this));
        listView.setOnItemClickListener(leaveAdapter);
    }

    /**
     * Returns the number of entries this page added, or 0 for a null or empty page, in which case
     * the adapter is left untouched.
     */
    int loadLeaves(SDLeave leaveInfo){
        final List<SDLeaveEntity> leaves = leaveInfo.getData();
        int size = 0;
        if(leaves != null && !leaves.isEmpty()) {
            for (SDLeaveEntity leaveEntity : leaves){
                int userId = leaveEntity.getapplyUserId();
                // Looks up the applicant by id as a string, one userDao query per entry, so each
                // row can show user details.
                leaveEntity.setUserEntity(userDao.findUser(""+userId));
            }
            leaveAdapter.addAll(leaves);
            leaveAdapter.notifyDataSetChanged();
            size = leaves.size();
        }
        return size;
    }
}
