/*
 * Gson TypeToken subclass that captures Map<String, String>, so CodeLoginCallback can parse the
 * login result into string values.
 */
package com.minoto.marketing.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class MapTypeToken extends TypeToken<Map<String, String>> {

    final CodeLoginCallback owner;

    MapTypeToken(CodeLoginCallback loginResponseCallback) {
        this.owner = loginResponseCallback;
    }

}
