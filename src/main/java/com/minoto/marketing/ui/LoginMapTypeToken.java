package com.minoto.marketing.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The subclass keeps Map<String, String> so getType() returns the full generic type for fromJson.
 */
class LoginMapTypeToken extends TypeToken<Map<String, String>> {

    private final LoginResponseCallback2 owner;

    LoginMapTypeToken(LoginResponseCallback2 owner) {
        this.owner = owner;
    }
}
