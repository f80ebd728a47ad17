/*
 * Holds a total and a Gson JsonArray that is kept unparsed. It also holds four fields for the
 * personal-page work counts and their list, which have getters only.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDAtMeInWorkEntity;

import java.util.List;

import com.google.gson.JsonArray;

/**
 * 工作模块--@我的--
 */
public class SDAtMeInWork {

    private int total;
    private JsonArray data;


    /**
     * Accessors use lowercase names such as settotal and getdata, not the camel-case bean form.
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

    // 个人主页的工作统计：全部、待审、@我
    private String all;
    private String autit;
    private String atme;
    /**
     * all, autit, atme and list have no setters in this class and stay null unless set by some
     * other means. The three counts are Strings, not ints.
     */
    private List<SDAtMeInWorkEntity> list;

    public String getAll() {
        return all;
    }

    public String getAutit() {
        return autit;
    }

    public String getAtme() {
        return atme;
    }

    public List<SDAtMeInWorkEntity> getList() {
        return list;
    }
}
