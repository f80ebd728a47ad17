/*
 * Finishes sending a video message once its main file upload reports back. Progress is stored on
 * the message and forwarded to the callback. On success the server reply gives the file's uuid and
 * share secret, the local thumbnail is uploaded through the manager, and both URLs and secrets
 * fill the VideoMessageBody before the manager gets the message. Every failure marks the message
 * FAIL, passes it to the manager, then reports progress 100 and error -2.
 */
package com.easemob.chat;

import android.text.TextUtils;

import com.easemob.Callback;
import com.easemob.chat.core.ChatCoreConfig;
import com.easemob.util.EMLog;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

class ThumbnailUploadTask implements UploadListener {
    final MessageSender manager;
    final String remotePath;
    final String localPath;
    final EMMessage message;
    final Callback callback;
    final VideoMessageBody body;

    ThumbnailUploadTask(final MessageSender manager, final String remotePath, final String localPath, final EMMessage message, final Callback callback, final VideoMessageBody body) {
        this.manager = manager;
        this.remotePath = remotePath;
        this.localPath = localPath;
        this.message = message;
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void onProgress(final int progress) {
        // Set even when there is no callback, so the message itself carries the upload progress.
        this.message.progress = progress;
        if (this.callback != null) {
            this.callback.onProgress(progress, null);
        }
    }
    
    @Override
    public void onUploadSuccess(final String remotefilePath) {
        // Both stay empty if parsing fails, and an empty remotefileUrl later makes the send fail.
        String remotefileUrl = "";
        String remoteSecretKey = "";
        try {
            final JSONObject obj = new JSONObject(remotefilePath);
            // Expects an entities array with at least one object. Only the first entry's uuid and
            // its optional share-secret are read.
            final JSONObject objfile = obj.getJSONArray("entities").getJSONObject(0);
            remotefileUrl = objfile.getString("uuid");
            if (objfile.has("share-secret")) {
                remoteSecretKey = objfile.getString("share-secret");
            }
        }
        catch (Exception e2) {
            EMLog.error("sender", "json parse exception remotefilePath:" + this.remotePath);
            remoteSecretKey = "";
        }
        try {
            EMLog.debug("sender", "start to upload encrypted thumbnail");
            // The thumbnail is uploaded before the parsed uuid is checked. The returned map
            // supplies the thumbnail's uuid and share-secret.
            final Map<String, String> uploadResult = MessageSender.access$2400(this.manager, new File(this.localPath), this.message);
            final String thumbRemoteFilePath = uploadResult.get("uuid");
            final String fileSecretKey = uploadResult.get("share-secret");
            final String thumbRemoteFileFullUrl = ChatCoreConfig.getInstance().getFileBaseUrl() + thumbRemoteFilePath;
            EMLog.debug("sender", "thumbail uploaded to:" + thumbRemoteFileFullUrl);
            // An empty main-file uuid and an empty thumbnail uuid each end in the same failure
            // report as a thrown exception.
            if (TextUtils.isEmpty(remotefileUrl)) {
                this.message.status = EMMessage.Status.FAIL;
                MessageSender.access$2600(this.manager, this.message);
                if (this.callback != null) {
                    this.callback.onProgress(100, null);
                    this.callback.onError(-2, "upload file fail");
                }
            }
            else if (TextUtils.isEmpty(thumbRemoteFilePath)) {
                this.message.status = EMMessage.Status.FAIL;
                MessageSender.access$2600(this.manager, this.message);
                if (this.callback != null) {
                    this.callback.onProgress(100, null);
                    this.callback.onError(-2, "upload file fail");
                }
            }
            else {
                // Each '#' becomes %23 so it is not read as a URL fragment. For example, uuid a#b
                // gives the base URL followed by a%23b.
                final String newUrl = (ChatCoreConfig.getInstance().getFileBaseUrl() + remotefileUrl).replaceAll("#", "%23");
                final String newthumbRemoteFileFullUrl = thumbRemoteFileFullUrl.replaceAll("#", "%23");
                this.body.remoteUrl = newUrl;
                // Falls back to the main file's URL when the thumbnail URL is empty.
                this.body.thumbnailUrl = (TextUtils.isEmpty(newthumbRemoteFileFullUrl) ? newUrl : newthumbRemoteFileFullUrl);
                this.body.secret = remoteSecretKey;
                this.body.thumbnailSecret = fileSecretKey;
                MessageSender.access$2700(this.manager, this.message);
                EMLog.debug("sender", "sent msg sucessfully:" + this.message.toString());
            }
        }
        catch (Exception e3) {
            e3.printStackTrace();
            this.message.status = EMMessage.Status.FAIL;
            MessageSender.access$2600(this.manager, this.message);
            if (this.callback != null) {
                this.callback.onProgress(100, null);
                this.callback.onError(-2, e3.getMessage());
            }
        }
    }
    
    @Override
    public void onUploadError(final String errorMsg) {
        EMLog.debug("sender", "upload error:" + errorMsg);
        this.message.status = EMMessage.Status.FAIL;
        MessageSender.access$2600(this.manager, this.message);
        if (this.callback != null) {
            this.callback.onProgress(100, null);
            this.callback.onError(-2, errorMsg);
        }
    }
}
