/*
 * Wraps a single list of SDWorkCircleListEntity records with no paging or status fields, and
 * prints it in toString.
 */
package com.minoto.marketing.bean.receiver;

import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;

import java.util.List;

public class SDWorkcircleListInfo {

    private List<SDWorkCircleListEntity> data;

    public List<SDWorkCircleListEntity> getData() {
        return data;
    }

    public void setData(List<SDWorkCircleListEntity> data) {
        this.data = data;
    }

    /**
     * For example, an empty ArrayList prints as SDWorkcircleListInfo [data=[]], and an unset list
     * prints as data=null.
     */
    @Override
    public String toString() {
        return "SDWorkcircleListInfo [data=" + data + "]";
    }
}
