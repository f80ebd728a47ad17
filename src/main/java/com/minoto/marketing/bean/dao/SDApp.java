/*
 * Describes one app entry with a name and either an image URL or an image resource id, and stores
 * defaultName in the header field inherited from SDSortEntity.
 */
package com.minoto.marketing.bean.dao;

public class SDApp extends SDSortEntity {

    private String imageUrl;
    private String name;
    private int imgRes;

    public SDApp(String imageUrl, String name, String defaultName) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.header = defaultName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getName() {
        return name;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This constructor leaves imageUrl null, while the first constructor leaves imgRes at 0.
     */
    public SDApp(String name, int imgRes, String defaultName) {
        this.name = name;
        this.imgRes = imgRes;
        this.header = defaultName;
    }

}
