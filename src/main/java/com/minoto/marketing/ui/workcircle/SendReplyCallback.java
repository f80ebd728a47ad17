/*
 * Builds the local record of a posted reply from the upload response and broadcasts it. onResponse
 * reads replyTime and the annex array from the JSON result and writes annex paths onto the file
 * entries. It merges files, images and voices into one SDReplyEntity with the current user and
 * mentions. It then sends an action_reply_success broadcast and an @-reply IM notice. A JSON parse
 * failure is only printed, so the broadcast, the result text and the IM notice are all skipped.
 */
package com.minoto.marketing.ui.workcircle;

import android.text.TextUtils;
import android.content.Intent;

import com.minoto.im.config.ImConfigHelper;
import com.minoto.im.manager.ImManager;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UploadListener;
import com.minoto.marketing.bean.dao.AtEntity;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.util.SDLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Send reply message callback.
 */
class SendReplyCallback implements UploadListener {

    final SendReplyActivity activity;

    /**
     * fileList must hold SDFileListEntity items, since each is cast below. All three lists are
     * merged in the order files, images, voices.
     */
    final List fileList;
    final List imageList;
    final List voiceList;
    /**
     * Echoed back in the broadcast under daily_comment_position.
     */
    final int commentPosition;

    SendReplyCallback(SendReplyActivity activity, List fileList, List imageList, List voiceList,
	    int commentPosition) {
	this.activity = activity;
	this.fileList = fileList;
	this.imageList = imageList;
	this.voiceList = voiceList;
	this.commentPosition = commentPosition;
    }

    @Override
    public void onProgress(int progress, int total) {

    }

    @Override
    public void onResponse(SDResponseInfo objResponse,
	    HashMap<String, Object> paramsMap) {
	String result = (String) objResponse.result;
	// Stays empty when the response has no replyTime key.
	String replyTime = "";
	JSONArray annexJsonArray = null;

	try {
	    JSONObject o = new JSONObject(result);
	    if (o.has("replyTime")) {
		replyTime = o.getString("replyTime");
	    }

	    if (o.has("annex")) {
		replyTime = o.getString("replyTime");
		annexJsonArray = o.getJSONArray("annex");
	    }

	    SDLogUtil.debug("replyTime==========" + replyTime);

	    SDReplyEntity replyEntity = new SDReplyEntity();

	    List<SDFileListEntity> fileEntities = new ArrayList<SDFileListEntity>();

	    // Annex paths are matched to files by index, so annex entry i becomes the small path of
	    // fileList entry i. With annex ["a","b"] and two files, they get a and b. An absent or
	    // empty annex leaves every path as it was.
	    for (int i = 0; i < fileList.size(); i++) {
		SDFileListEntity entity = (SDFileListEntity) fileList.get(i);
		if (annexJsonArray != null && annexJsonArray.length() > 0) {
		    entity.setPathSmall(annexJsonArray.getString(i));
		}
	    }

	    fileEntities.addAll(fileList);
	    fileEntities.addAll(imageList);
	    fileEntities.addAll(voiceList);

	    // The reply id comes from the local clock in milliseconds, not from the response.
	    replyEntity.setRid(System.currentTimeMillis());
	    replyEntity.setAnnex(fileEntities);
	    replyEntity.setContent(activity.contentText);
	    replyEntity.setLz("Android");
	    replyEntity.setUserEntity(activity.currentUser);
	    replyEntity.setReplyTime(replyTime);
	    replyEntity.setUid(activity.userId);

	    List<SDReplyEntity.At> atArr = new ArrayList<SDReplyEntity.At>();
	    // Each mention keeps its user id, its pos value and the user's real name.
	    for (AtEntity entity : activity.atEntities) {
		atArr.add(new SDReplyEntity.At(entity.getEntity().getUserId(), entity.getPos(),
			entity.getEntity().getRealName()));
	    }
	    replyEntity.setAt(atArr);
	    replyEntity.setRealName(activity.currentUser.getRealName());

	    // When the is_form_share_reply extra is true, the broadcast carries type 4 and no reply
	    // entity. Otherwise it carries type 1 with the entity under the rely_data key.
	    boolean isFormShareReply = activity.getIntent().getBooleanExtra("is_form_share_reply",
		    false);

	    Intent intent = new Intent();
	    if (!isFormShareReply) {
		intent.putExtra("reply_success_type", 1);
		intent.putExtra("rely_data", replyEntity);
	    } else {
		intent.putExtra("reply_success_type", 4);
	    }

	    intent.putExtra("daily_comment_position", commentPosition);
	    intent.setAction("action_reply_success");

	    activity.sendBroadcast(intent);

	    activity.showSubmitResult(activity.getString(R.string.replysuccess));

	    // An empty mention list gives an empty recipient string, which is still passed to
	    // sendMessage.
	    String atNotice = ImConfigHelper.buildMessage("atreply");
	    ImManager.getInstance().sendMessage(TextUtils.join(",", activity.getAtHxAccounts(activity.atEntities)),
		    atNotice);

	} catch (JSONException e) {
	    e.printStackTrace();
	}
    }

    @Override
    public void onError(Exception e) {
	activity.showSubmitFailure(null);
    }
}
