/*
 * Captures the generic type Map<String, String> so that Gson can parse UploadCallback's reply into
 * a string map.
 */
package com.minoto.marketing.ui.person;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

 class StringMapTypeToken extends TypeToken<Map<String, String>> {
     StringMapTypeToken(UploadCallback uploadcallback) {
        owner = uploadcallback;
    }

    private final UploadCallback owner;
}
