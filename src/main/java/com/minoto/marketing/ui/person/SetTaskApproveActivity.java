/*
 * Shows and edits the ordered list of approvers for a user's tasks as an avatar grid. On start it
 * reads the stored approver string from preferences and fills the grid from it; if nothing is
 * stored it asks the server for the default approvers instead. Picking contacts or pressing the
 * delete button posts a new order string to the server, and saveApprovals stores a string and
 * redraws the grid. The toolbar's right action switches between an add icon and a finish-delete
 * text button.
 */
package com.minoto.marketing.ui.person;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDDefaultApproveEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SetTaskApproveActivity extends BaseActivity implements View.OnClickListener {
    private GridView gridView;
    /**
     * Built over selectedUsers, so changes to that list show up after notifyDataSetChanged.
     */
    LayoutListAdapter<SDUserEntity> adapter;
    boolean inDeleteMode;

    Button deleteButton;
    /**
     * Backing list of the grid; fillApproveList appends the users it finds here.
     */
    ArrayList<SDUserEntity> selectedUsers = new ArrayList<>();

    /**
     * 提交审批顺序
     */
    void submitApproveOrder(StringBuffer sb) {
        String url = UrlBuilder.create().append("deftapprovalserver").append("deftapproval").toString();

        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("userId", userId));
        pairs.add(new BasicNameValuePair("orderApprovals", sb.toString()));
        RequestParams params = new RequestParams();
        params.addBodyParameter(pairs);
        // The callback gets the same buffer, so the handler can see which order was sent.
        chatHelper.post(url, params, false, new ApproveTaskCallback(this, sb));
    }

    /**
     * 存储，刷新列表
     */
    void saveApprovals(String approvals) {
        if (approvals != null) {
            PreferenceUtil.put(this, "orderApprovals", approvals);
            fillApproveList(approvals);
        }
    }

    /**
     * 刷新操作按钮
     */
    void refreshFooter(boolean isDeleteMode) {
        rightLayout.removeAllViews();
        if (isDeleteMode) {
            addRightTextButton(getString(R.string.sd_setting_set_approve_del_finish), new SetTaskApproveClearListener(this));
        } else {
            addRightIconButton(R.drawable.add, new SelectContactClickListener(this));
        }
    }

    /**
     * 转化为User集合
     */
    private void fillApproveList(String approvals) {
        adapter.clear();
        if (approvals != null && !approvals.equals("")) {
            // For "[12,34]", head is 1 and tail is 6, so the substring is "12,34" and the split
            // gives "12" and "34".
            int head = approvals.indexOf("[") + 1;
            int tail = approvals.lastIndexOf("]");
            approvals = approvals.substring(head, tail);
            String[] redlineIds = approvals.split(",");
            for (int i = 0; i < redlineIds.length; i++) {
                selectedUsers.add(userDao.findUser(redlineIds[i]));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initGrid() {
        gridView = (GridView) findViewById(R.id.gridview);
        deleteButton = (Button) findViewById(R.id.btn_delete_approve);
        deleteButton.setOnClickListener(this);
        if (adapter == null) {
            // Created only once, so the grid keeps the same adapter and list if this runs again.
            adapter = new UserAvatarAdapter(this, this, selectedUsers, R.layout.sd_set_approve_item_layout);
        }
        gridView.setAdapter(adapter);
        gridView.setOnItemLongClickListener(new TaskApproveLongClickListener(this));
        String approvals = (String) PreferenceUtil.get(this, "orderApprovals", "");
        // A stored order takes priority; the server is asked only when none has been saved yet.
        if (approvals != null && !approvals.equals("")) {
            fillApproveList(approvals);
        } else {
            loadDefaultApprovers();
        }
    }

    /**
     * 加载默认的审批人
     */
    private void loadDefaultApprovers() {
        // GET on deftapprovalserver/deftapproval/<userId>; the reply is read as an
        // SDDefaultApproveEntity by TaskApproveCallback.
        String url = UrlBuilder.create().append("deftapprovalserver").append("deftapproval").append(userId).toString();
        chatHelper.get(url, null, true, new TaskApproveCallback(this, SDDefaultApproveEntity.class));
    }

    @Override
    protected void initViews() {
        setTopTitle(getString(R.string.sd_setting_set_perform));
        addLeftIconAction(R.drawable.folder_back);
        refreshFooter(false);
        initGrid();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_set_approve_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // Builds the order string from the picked users, for example ids 5 and 7 become
            // "[5,7]". With no users the string stays empty, and submitting it clears the order.
            ArrayList<SDUserEntity> users = (ArrayList<SDUserEntity>) data.getSerializableExtra("selected_data");
            StringBuffer sb = new StringBuffer("");
            if (users != null && users.size() > 0) {
                sb.append("[");
                for (int i = 0; i < users.size(); i++) {
                    SDUserEntity user = users.get(i);
                    String redlineId = user.getUserId() + "";
                    sb.append(redlineId);
                    // The loop breaks on the last user so that no comma follows the final id.
                    if (i == users.size() - 1) {
                        break;
                    }
                    sb.append(",");
                }
                sb.append("]");
            }
            submitApproveOrder(sb);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_delete_approve:
                submitApproveOrder(new StringBuffer(""));
                break;
        }
    }
}
