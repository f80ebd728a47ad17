package com.minoto.marketing.util.observer;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.bean.dao.SDDraftEntity;

import java.util.Observable;

/**
 * 草稿的增删改，变化时通知观察者（草稿箱列表、草稿数角标）
 */
public class DraftManager extends Observable {
    /** 新增 */
    public static final int ACTION_ADD = 1;
    /** 删除 */
    public static final int ACTION_DELETE = 2;
    /** 修改 */
    public static final int ACTION_UPDATE = 3;
    /** 清空 */
    public static final int ACTION_CLEAR = 4;

    /**
     * One process-wide instance, so every observer registers on the same object.
     */
    private static DraftManager instance;
    /**
     * notifyObservers passes only the data (the draft, or null for clear). Observers read the kind
     * of change through getAction.
     */
    private int action;

    private DraftManager() {
    }

    public static synchronized DraftManager getInstance() {
        if (instance == null) {
            instance = new DraftManager();
        }
        return instance;
    }

    /** 最近一次变化的类型 */
    public int getAction() {
        return action;
    }

    private void notifyChange(int action, Object data) {
        this.action = action;
        // Without setChanged, notifyObservers does nothing.
        setChanged();
        notifyObservers(data);
    }

    public void saveDraft(Context context, DbUtils dbUtils, SDDraftEntity draft) {
        try {
            // Observers are notified only after the database write succeeds. On DbException the
            // error is only printed, and the caller gets no signal.
            dbUtils.saveBindingId(draft);
            notifyChange(ACTION_ADD, draft);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void updateDraft(Context context, DbUtils dbUtils, SDDraftEntity draft) {
        try {
            dbUtils.update(draft);
            notifyChange(ACTION_UPDATE, draft);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void deleteDraft(DbUtils dbUtils, SDDraftEntity draft) {
        try {
            dbUtils.delete(draft);
            notifyChange(ACTION_DELETE, draft);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public void clearAll(DbUtils dbUtils) {
        try {
            dbUtils.deleteAll(SDDraftEntity.class);
            notifyChange(ACTION_CLEAR, null);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
