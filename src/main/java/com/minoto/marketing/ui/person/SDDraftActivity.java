/*
 * Shows the current user's saved drafts for the current company in a swipeable list and opens the
 * matching compose screen when one is tapped. initViews loads up to 15 rows from the local
 * database into drafts, builds a DraftAdapter over that list, and registers a DraftListUpdater
 * built on the adapter with the add action on the shared DraftManager; onDestroy removes that
 * observer and clears the static instance. Choosing the first swipe-menu button removes one draft
 * from the list and from storage. The top-right menu offers clearing the whole box after a
 * confirmation dialog.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDDraftEntity;
import com.minoto.marketing.bean.dao.SDDraftEntity.replyBaseInfo;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.workcircle.SendCostActivity;
import com.minoto.marketing.ui.workcircle.SendDailyActivity;
import com.minoto.marketing.ui.workcircle.SendLeaveActivity;
import com.minoto.marketing.ui.workcircle.SendMsgBaseActivity;
import com.minoto.marketing.ui.workcircle.SendOrderActivity;
import com.minoto.marketing.ui.workcircle.SendReplyActivity;
import com.minoto.marketing.ui.workcircle.SendShareActivity;
import com.minoto.marketing.ui.workcircle.SendSpecialWorkReportActivity;
import com.minoto.marketing.ui.workcircle.SendTravelActivity;
import com.minoto.marketing.ui.workcircle.SendWorkReportActivity;
import com.minoto.marketing.ui.workcircle.dialog.MessageDialog;
import com.minoto.marketing.util.observer.DraftListUpdater;
import com.minoto.marketing.util.observer.DraftManager;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.OnMenuItemClickListener;
import com.minoto.marketing.view.dialog.CleanDraftDialog;

import java.util.ArrayList;
import java.util.List;

public class SDDraftActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, SwipeMenuListView.OnMenuItemClickListener, OnMenuItemClickListener {
    /**
     * drafts is the list the adapter is built on, and the list that click and swipe handlers index
     * into by row position.
     */
    LayoutListAdapter<SDDraftEntity> adapter;
    List<SDDraftEntity> drafts;
    /**
     * Extra key under which the tapped row's position is sent to the compose screen.
     */
    public static String DRAFT_POSITION_KEY = "draft_current_position";

    private final int mode = 1;
    private SwipeMenuListView listView;
    private SwipeMenuCreator menuCreator = new DraftSwipeMenuCreator(this);
    MenuPopupWindow menuPopup;
    private int clickPosition;
    @Override
    protected void initViews() {
        // Static handle to the live screen; it is set here and reset to null in onDestroy.
        instance = this;
        setTopTitle("草稿箱");
        addLeftIconAction(R.drawable.folder_back);
        addRightIconButton(R.drawable.add, new DraftMenuClickListener(this));
        listView = (SwipeMenuListView) findViewById(R.id.lv);
        // Must run before the adapter is created, because loadDrafts guarantees drafts is
        // non-null, even after a failed query.
        loadDrafts();
        adapter = new DraftAdapter(this, this, drafts, R.layout.sd_draft_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setMenuCreator(menuCreator);
        listView.setOnMenuItemClickListener(this);
        // The observer wraps the adapter, so it can only be created after the adapter exists; it
        // is removed again in onDestroy.
        draftObserver = new DraftListUpdater(adapter);
        draftObserver.setAction(DraftManager.ACTION_ADD);
        DraftManager.getInstance().addObserver(draftObserver);

    }

    private DraftListUpdater draftObserver;

    @Override
    protected int getLayoutId() {
        return R.layout.sd_draft_activity;
    }

    public LayoutListAdapter<SDDraftEntity>getAdapter() {
        return adapter;
    }

    /**
     * Queries rows matching user_id, company_id and flag 1, newest create_time first, capped at
     * 15. A DbException is only printed, and a null result becomes an empty list so callers can
     * size and index it without null checks.
     */
    private void loadDrafts() {
        try {
            drafts = dbUtils.findAll(Selector.from(SDDraftEntity.class)
                    .where("user_id", "=", userId)     //当前用户
                    .and(WhereBuilder.b("company_id", "=", companyId))      //当前公司
                    .and(WhereBuilder.b("flag", "=", 1))
                    .orderBy("create_time", true) //降序
                    .limit(15));
            // Because of limit(15) the size here is at most 15. A full page of 15 shows the
            // notice, and 14 does not. The dialog is created once and reused on later loads.
            if (drafts != null && drafts.size() >= 15) {
                if (limitDialog == null) {
                    limitDialog = new MessageDialog(this);
                    limitDialog.setMessage("草稿箱只保存最近的15条");
                }
                limitDialog.show();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (drafts == null) {
            drafts = new ArrayList<>();
        }
    }

    private MessageDialog clearConfirmDialog;
    @Override
    public void onItemClick3(View v, int position) {
        switch (position) {
            case 0: // 清空草稿箱
                if (clearConfirmDialog == null) {
                    clearConfirmDialog = new MessageDialog(this);
                    clearConfirmDialog.setMessage("是否清空草稿箱?");
                    clearConfirmDialog.setListener(new DraftClearCallback(this));
                }
                clearConfirmDialog.show();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0: // 滑动菜单删除草稿箱
                SDDraftEntity toDelete = drafts.get(position);
                drafts.remove(position);
                adapter.notifyDataSetChanged();
                DraftManager.getInstance().deleteDraft(dbUtils, toDelete);
                break;
        }
        return false;
    }

    public static SDDraftActivity instance;
    private MessageDialog limitDialog;
    private int longClickPosition;
    private CleanDraftDialog longClickDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
        if (draftObserver != null) {
            DraftManager.getInstance().deleteObserver(draftObserver);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        clickPosition = position;
        SDDraftEntity entity = drafts.get(position);
        replyBaseInfo rmb = helper.fromJson(entity.getReplyBaseData(), replyBaseInfo.class);
        Intent intent = new Intent();
        intent.putExtra(SendMsgBaseActivity.draftExtraKey, entity);
        switch (entity.getType()) {
            case 101: // 普通分享草稿
                intent.setClass(this, SendShareActivity.class);
                break;
            case 102: // 日志草稿
                intent.setClass(this, SendDailyActivity.class);
                break;
            case 103: //订单草稿
                intent.setClass(this, SendOrderActivity.class);
                break;
            case 104: // 费用草稿
                intent.setClass(this, SendCostActivity.class);
                intent.putExtra("type", 1);
                break;
            case 105: // 差旅草稿
                intent.setClass(this, SendTravelActivity.class);
                intent.putExtra("type", 5);
                break;
            case 106: // 工作汇报草稿
                intent.setClass(this, SendWorkReportActivity.class);
                intent.putExtra("type", 3);
                break;
            case 107:// 专项工作汇报草稿
                intent.setClass(this, SendSpecialWorkReportActivity.class);
                intent.putExtra("type", 4);
                break;
            case 108: // 请假草稿
                intent.setClass(this, SendLeaveActivity.class);
                intent.putExtra("type", 2);
                break;
            // Codes 109 to 112 all open the reply screen. If the reply JSON parsed to an object,
            // its fields are copied into extras. If the parse result is null, only the draft and
            // the position are sent.
            case 109:
            case 110:
            case 111:
            case 112:
                if (rmb != null) {
                    intent.putExtra("reply_type", rmb.getReplyType());
                    intent.putExtra("TYPE", rmb.getBusinessType());
                    intent.putExtra("post_reply_type", rmb.getPostReplyType());
                    intent.putExtra("bid", rmb.getBid());
                    intent.putExtra("daily_comment_position",
                            rmb.getPosition());
                    intent.putExtra("approval_status", rmb.getApprovalStatus());
                    intent.putExtra("APPLY_USER_ID", rmb.getApplyUserId());
                    intent.putExtra("approval_types", rmb.getApprovalTypes());
                    intent.putExtra("taskId", rmb.getTaskId());
                }
                intent.setClass(this, SendReplyActivity.class);
                break;
        }
        // Only setClass in a matched case sets the component. A type code outside 101–112, such as
        // 113, leaves it null, so the tap starts nothing.
        if (intent.getComponent() != null) { // 参数不正确出现该情况
            intent.putExtra(DRAFT_POSITION_KEY, this.clickPosition); // 告诉草稿界面现在点击的是哪一个
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        longClickPosition = position;
        if (longClickDialog == null) {
            longClickDialog = new CleanDraftDialog(this);
            longClickDialog.setListener(new EmptyDialogListener(this));
        }
        longClickDialog.show();
        return true;
    }

}
