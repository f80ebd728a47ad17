/*
 * A Gson type token for Map<String, String>. DeleteResponseCallback uses it to parse the delete
 * reply into string keys and values.
 */
package com.minoto.marketing.ui.crm.competior;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class DeleteStatusTypeToken extends TypeToken<Map<String, String>> {
    final DeleteResponseCallback callback;

    DeleteStatusTypeToken(DeleteResponseCallback responseCallback){
        super();
        this.callback = responseCallback;
    }
}
