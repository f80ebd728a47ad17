/*
 * Thin wrappers over AvatarUrlHelper: createRequest builds one, starts it at once with every given
 * argument and returns it to the caller, and buildKey delegates to AvatarUrlHelper.buildKey.
 */
package com.minoto.marketing.util;

import android.app.Application;

import com.minoto.marketing.api.AvatarUrlHelper;
import com.minoto.marketing.api.TransferListener;

public class RequestHelper {
    public static AvatarUrlHelper createRequest(Application application, String uri, String path, int type, String appName, TransferListener listener) {
        AvatarUrlHelper avatarUrlHelper = new AvatarUrlHelper();
        avatarUrlHelper.start(application, uri, path, type, appName, listener);
        return avatarUrlHelper;
    }

    public static String buildKey(int type, String userId) {
        return AvatarUrlHelper.buildKey(type, userId);
    }
}
