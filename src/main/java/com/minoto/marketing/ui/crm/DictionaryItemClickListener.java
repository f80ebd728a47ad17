package com.minoto.marketing.ui.crm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * CRM基础数据
 */

class DictionaryItemClickListener implements AdapterView.OnItemClickListener{

    final SDDictionaryActivity activity;

    DictionaryItemClickListener(SDDictionaryActivity sdDictionaryActivity) {
        this.activity = sdDictionaryActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        position = position - activity.listView.getHeaderViewsCount();
        activity.value = activity.dictionaryList.get(position).getdictName();
        activity.id = Integer.parseInt(activity.dictionaryList.get(position).getdictValue());
        activity.dictAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("value",activity.value);
        bundle.putInt("id",activity.id);
        intent.putExtras(bundle);
        activity.setResult(Activity.RESULT_OK,intent);
        activity.finish();
    }
}
