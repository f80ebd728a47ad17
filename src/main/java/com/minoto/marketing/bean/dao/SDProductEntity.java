/*
 * Describes one product in a selection: row id, product id, name, price, unit, quantity, a checked
 * flag and a deleted marker. The two-argument constructor sets only productId and num and leaves
 * the rest at defaults, so name and unit are null, price is 0.0, id and isDel are 0 and ischeck is
 * false. It implements Serializable and has no logic beyond its accessors and toString.
 */
package com.minoto.marketing.bean.dao;

import java.io.Serializable;

public class SDProductEntity implements Serializable {

    private int id;
    private long productId;//产品 ID
    private  String name;//产品名称
    private double price;//产品价格
    private String unit;//产品单位
    private int num;
    /**
     * Boxed Boolean set to false; isIscheck unboxes it, so after setIscheck(null) that getter
     * throws NullPointerException.
     */
    private Boolean ischeck = false;//是否选中
    private int isDel;//是否删除


    public SDProductEntity(){
    }

    public SDProductEntity(long productId, int num) {
        this.productId = productId;
        this.num = num;
    }

    public int getId() {
        return id;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getNum() {
        return num;
    }

    public String getname() {
        return name;
    }

    public double getprice() {
        return price;
    }

    public long getproductId() {
        return productId;
    }

    public String getunit() {
        return unit;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public void setIscheck(Boolean ischeck) {
        this.ischeck = ischeck;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setname(String name) {
        this.name = name;
    }

    public void setprice(double price) {
        this.price = price;
    }

    public void setproductId(long productId) {
        this.productId = productId;
    }

    public void setunit(String unit) {
        this.unit = unit;
    }

    /**
     * Name and unit are wrapped in single quotes, so a null prints as 'null'.
     */
    @Override
    public String toString() {
        return "SDProductEntity{" +
                "id=" + id +
                ", productId=" + productId +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", unit='" + unit + '\'' +
                ", num=" + num +
                ", ischeck=" + ischeck +
                ", isDel=" + isDel +
                '}';
    }
}
