package com.minoto.marketing.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Subclass so Gson can recover the Map<String, String> type at runtime.
 */
class MapTypeToken extends TypeToken<Map<String, String>> {

    final LoginResponseCallback owner;

    MapTypeToken(LoginResponseCallback loginResponseCallback) {
        this.owner = loginResponseCallback;
    }

}
