package com.minoto.marketing.bean.receiver;

import com.google.gson.JsonArray;

/**
 * 工作模块--@我的--
 */
public class SDAtMeInWork {

    private int total;
    private JsonArray data;


    /**
     * Lowercase accessor names settotal and gettotal, paired with setdata and getdata.
     */
    public void settotal(int total) {
        this.total = total;
    }
    public int gettotal() {
        return total;
    }


    public void setdata(JsonArray data) {
        this.data = data;
    }
    public JsonArray getdata() {
        return data;
    }
}
