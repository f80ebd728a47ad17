/*
 * A Gson type token for Map<String, String>, which SaveResponseCallback uses to read the status of
 * the save reply as a string.
 */
package com.minoto.marketing.ui.crm.competior;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class SaveStatusTypeToken extends TypeToken<Map<String, String>> {
    final SaveResponseCallback callback;

    SaveStatusTypeToken(SaveResponseCallback responseCallback){
        super();
        this.callback = responseCallback;
    }
}
