// Stand-in for xUtils 2 (not served by any registry): headers, query string and body of one request.
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RequestParams {

    private final String charset = "UTF-8";

    private final List<NameValuePair> headers = new ArrayList<NameValuePair>();
    /**
     * Keyed by name, so a repeated name keeps only its last value, unlike xUtils, which keeps
     * every pair in a list.
     */
    private final LinkedHashMap<String, NameValuePair> queryStringParams = new LinkedHashMap<String, NameValuePair>();
    private final LinkedHashMap<String, NameValuePair> bodyParams = new LinkedHashMap<String, NameValuePair>();
    private final LinkedHashMap<String, File> fileParams = new LinkedHashMap<String, File>();

    public RequestParams() {
    }


    String getCharset() {
        return charset;
    }

    public void addHeader(String name, String value) {
        headers.add(new BasicNameValuePair(name, value));
    }

    public void addQueryStringParameter(String name, String value) {
        queryStringParams.put(name, new BasicNameValuePair(name, value));
    }

    public void addQueryStringParameter(List<NameValuePair> nameValuePairs) {
        if (nameValuePairs == null) return;
        for (NameValuePair pair : nameValuePairs) {
            queryStringParams.put(pair.getName(), pair);
        }
    }

    /**
     * A later value for the same name replaces the earlier one.
     */
    public void addBodyParameter(String name, String value) {
        bodyParams.put(name, new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(NameValuePair nameValuePair) {
        bodyParams.put(nameValuePair.getName(), nameValuePair);
    }

    public void addBodyParameter(List<NameValuePair> nameValuePairs) {
        if (nameValuePairs == null) return;
        for (NameValuePair pair : nameValuePairs) {
            bodyParams.put(pair.getName(), pair);
        }
    }

    /**
     * A file makes the body multipart/form-data.
     */
    public void addBodyParameter(String key, File file) {
        fileParams.put(key, file);
    }

    /**
     * @return the query string pairs, or null when there are none
     */
    public List<NameValuePair> getQueryStringParams() {
        if (queryStringParams.isEmpty()) return null;
        return new ArrayList<NameValuePair>(queryStringParams.values());
    }

    List<NameValuePair> getHeaders() {
        return headers;
    }

    List<NameValuePair> getBodyParams() {
        return new ArrayList<NameValuePair>(bodyParams.values());
    }

    LinkedHashMap<String, File> getFileParams() {
        return fileParams;
    }

    boolean hasBody() {
        return !bodyParams.isEmpty() || !fileParams.isEmpty();
    }
}
