package com.minoto.marketing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.minoto.marketing.ui.person.SDPersonInfoDetailActivity;

/**
 * 打开人员资料页
 */
public class PersonNavigator {
    private static PersonNavigator instance;

    private PersonNavigator() {
    }

    public static synchronized PersonNavigator getInstance() {
        if (instance == null) {
            instance = new PersonNavigator();
        }
        return instance;
    }

    public void navigateToPerson(Context context, int userId) {
        Intent intent = new Intent(context, SDPersonInfoDetailActivity.class);
        intent.putExtra(SDPersonInfoDetailActivity.extraUserId, userId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
