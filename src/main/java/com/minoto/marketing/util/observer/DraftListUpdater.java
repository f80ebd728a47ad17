/*
 * Keeps a draft list adapter in step with draft changes sent through an Observable. On each
 * notification it reads the action from the observable, which must be a DraftManager, and applies
 * the draft passed as data. New drafts go to the top, while deletions and edits act on the first
 * item with the same id. The adapter is refreshed after each change, and a null payload is
 * ignored.
 */
package com.minoto.marketing.util.observer;

import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDDraftEntity;
import com.minoto.marketing.util.SDLogUtil;

import java.util.Observable;
import java.util.Observer;

/**
 * 监听草稿实体的增删改，使草稿箱更新
 */
public class DraftListUpdater implements Observer {
    private LayoutListAdapter<SDDraftEntity> adapter;
    private int action;

    public DraftListUpdater(LayoutListAdapter<SDDraftEntity> adapter) {
        this.adapter = adapter;
    }

    public void setAction(int action) {
        this.action = action;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data == null) {
            return;
        }
        // The payload must be an SDDraftEntity; any other object fails this cast.
        SDDraftEntity draft = (SDDraftEntity) data;
        if (draft != null) {
            switch (((DraftManager) observable).getAction()) {
                // 新增
                case DraftManager.ACTION_ADD:
                    // Inserting at index 0 puts the newest draft first; nothing happens if the
                    // adapter has no list yet.
                    if (adapter.getItems() != null) {
                        adapter.getItems().add(0, draft);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                // 删除
                case DraftManager.ACTION_DELETE:
                    if (adapter.getItems() != null && !adapter.getItems().isEmpty()) {
                        // Only the first entry whose id matches is removed; when none matches, the
                        // list is unchanged but the adapter is still refreshed.
                        for (int i = 0; i < adapter.getItems().size(); i++) {
                            if (((SDDraftEntity) adapter.getItems().get(i)).getId() == draft.getId()) {
                                adapter.getItems().remove(i);
                                break;
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                // 修改
                case DraftManager.ACTION_UPDATE:
                    if (draft != null) {
                        SDLogUtil.debug("update====" + draft.toString());
                        if (adapter.getItems() != null && !adapter.getItems().isEmpty()) {
                            for (int i = 0; i < adapter.getItems().size(); i++) {
                                if (((SDDraftEntity) adapter.getItems().get(i)).getId() == draft.getId()) {
                                    // Removing and then inserting at the same index swaps in the
                                    // new object and keeps the draft's position, so an edited
                                    // draft at index 2 stays at index 2.
                                    adapter.getItems().remove(i);
                                    adapter.getItems().add(i, draft);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }
}
