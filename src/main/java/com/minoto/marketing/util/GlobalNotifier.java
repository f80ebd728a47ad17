package com.minoto.marketing.util;

import java.util.Observable;

/**
 * 全局数据变化通知：列表和详情页注册为观察者，数据改变后刷新
 */
public class GlobalNotifier extends Observable {
    private static GlobalNotifier instance;

    private GlobalNotifier() {
    }

    public static synchronized GlobalNotifier getInstance() {
        if (instance == null) {
            instance = new GlobalNotifier();
        }
        return instance;
    }

}
