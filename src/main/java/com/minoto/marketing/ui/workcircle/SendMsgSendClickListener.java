/*
 * Runs the send action. It drops unselected images and stops with a toast if joining
 * selectedImgPaths gives a non-empty string, then stops if validateInput fails. When a draft is
 * being edited, it removes the old draft from the draft list and database and saves the new
 * content if it changed. Finally it hands off to onClickTitleRightBtn.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.View;

import com.lidroid.xutils.exception.DbException;
import com.minoto.marketing.bean.dao.SDDraftEntity;
import com.minoto.marketing.ui.person.SDDraftActivity;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.observer.DraftManager;
import com.minoto.marketing.view.dialog.ToastUtil;

class SendMsgSendClickListener implements View.OnClickListener {

    final SendMsgBaseActivity activity;

    SendMsgSendClickListener(SendMsgBaseActivity activity) {
	this.activity = activity;
    }

    @Override
    public void onClick(View view) {
	String selectedImgList;
	activity.removeUnselectedImgs();
	selectedImgList = activity.joinIds(activity.selectedImgPaths);

	if (selectedImgList != null && !selectedImgList.isEmpty()) {
	    ToastUtil.showShort("图片" + selectedImgList + "不存在");
	    return;
	}

	if (!activity.validateInput()) {
	    return;
	}

	if (activity.isDraftEdit) {
	    try {
		// A missing extra gives -1, which is skipped. The size check also skips an index past the
		// end of the adapter's items.
		int currentDraftPosition = activity.getIntent()
			.getIntExtra(SDDraftActivity.DRAFT_POSITION_KEY, -1);
		SDLogUtil.info("currentDraftPosition==" + currentDraftPosition);

		if (currentDraftPosition != -1
			&& currentDraftPosition < SDDraftActivity.instance.getAdapter().getItems().size()) {
		    // The adapter row is removed and refreshed before the database row is deleted, so the
		    // draft list and storage drop the same draft.
		    SDDraftActivity.instance.getAdapter().removeAt(currentDraftPosition);
		    SDDraftActivity.instance.getAdapter().notifyDataSetChanged();
		    SDLogUtil.info("draftEntityId==" + activity.draftEntity.getId());
		    activity.dbUtils.delete(activity.draftEntity);
		}
	    } catch (DbException e) {
		e.printStackTrace();
	    }

	    SDDraftEntity newDraft = activity.buildDraftEntity();
	    // The new draft is saved only when isDraftChanged reports a difference from the stored
	    // one.
	    if (activity.isDraftChanged(newDraft)) {
		DraftManager.getInstance().saveDraft(activity, activity.dbUtils, newDraft);
	    }
	}

	// Sending itself is left to the title-bar right-button handler once every check above has
	// passed.
	activity.onClickTitleRightBtn(view);
    }
}
