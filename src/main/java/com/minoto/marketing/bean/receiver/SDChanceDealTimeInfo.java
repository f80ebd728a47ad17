/*
 * Holds one named monthly money figure: a name, a month number and that month's total amount. The
 * class implements Serializable.
 */
package com.minoto.marketing.bean.receiver;

import java.io.Serializable;

/**
 * 销售机会模块——首页——成交预测报表信息
 */

public class SDChanceDealTimeInfo implements Serializable{

    /**
     * 名字
     */
    private String name;

    /**
     * 月份
     */
    private int _month;

    /**
     * 每月的总金额
     */
    private double _monthMoney;

    /**
     * Leaves name null, the month at 0 and the amount at 0.0.
     */
    public SDChanceDealTimeInfo() {
    }

    /**
     * For example, new SDChanceDealTimeInfo("A", 3, 1200.5) gives getMonth() 3 and getMonthMoney()
     * 1200.5. The month is not range-checked, so a value such as 0 or 13 is stored as given.
     */
    public SDChanceDealTimeInfo(String name, int _month, double _monthMoney) {
        this.name = name;
        this._month = _month;
        this._monthMoney = _monthMoney;
    }

    /**
     * The accessors drop the leading underscore, so getMonth reads _month and setMonthMoney writes
     * _monthMoney.
     */
    public int getMonth() {
        return _month;
    }

    public double getMonthMoney() {
        return _monthMoney;
    }

    public String getName() {
        return name;
    }

    public void setMonth(int _month) {
        this._month = _month;
    }

    public void setMonthMoney(double _monthMoney) {
        this._monthMoney = _monthMoney;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "SDChanceDealTimeInfo{" +
                "name='" + name + '\'' +
                ", _month=" + _month +
                ", _monthMoney=" + _monthMoney +
                '}';
    }
}
