/*
 * Plain holder for a name, a count and a JSON array of items; each setter stores its value as
 * given, so count is never derived from the array's length.
 */
package com.minoto.im.entity;

import org.json.JSONArray;

public class NamedItemList {
    private String name;
    private int count;
    private JSONArray items;

    public String getName() {
        return name;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public int getCount() {
        return count;
    }

    public JSONArray getItems() {
        return items;
    }
}
