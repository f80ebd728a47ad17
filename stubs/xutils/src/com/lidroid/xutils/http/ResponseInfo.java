// Stand-in for xUtils 2 (not served by any registry): the outcome of a successful request.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {

    /** The body as text for send(..), the written file for download(..). */
    public T result;

    public final int statusCode;

    public ResponseInfo(T result, int statusCode) {
        this.result = result;
        this.statusCode = statusCode;
    }
}
