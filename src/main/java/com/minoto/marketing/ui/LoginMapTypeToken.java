/*
 * Named TypeToken subclass so Gson can read the Map<String, String> argument from its generic
 * superclass.
 */
package com.minoto.marketing.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class LoginMapTypeToken extends TypeToken<Map<String, String>> {

    private final PasswordLoginCallback owner;

    LoginMapTypeToken(PasswordLoginCallback owner) {
        this.owner = owner;
    }
}
