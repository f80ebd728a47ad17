/*
 * Binds app entries to list rows, each with a name, an icon and a group header. The base adapter
 * sorts them by header before any row is drawn. The icon loads from the entry's URL when one is
 * set, else from a local resource. The header shows only on the first row of each header group.
 */
package com.minoto.marketing.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.SDApp;

import java.util.List;

public class AppListAdapter extends IndexedSortAdapter<SDApp> {
    /**
     * Same list object the base constructor sorted in place, so apps.get(i) reads the sorted
     * order.
     */
    private List<SDApp> apps;
    private Activity activity;

    public AppListAdapter(Context context, List list) {
        super(context, list);
        apps = list;
        // Throws ClassCastException if the given Context is not an Activity.
        activity = (Activity) context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommonViewHolder cvh = CommonViewHolder.obtain(context, view, null, R.layout.sd_app_list_item, i);

        SDApp app = apps.get(i);

        cvh.setText(R.id.tv_name, app.getName());

        String header = app.getHeader();
        cvh.setVisibility(R.id.tv_header, View.GONE);

        SimpleDraweeView draweeView = (SimpleDraweeView) cvh.findView(R.id.iv_header_img);

        // A null or empty URL falls back to the bundled image resource.
        if ((app.getImageUrl() != null) && (!app.getImageUrl().equals(""))) {
            ImageLoader.getInstance(context).loadUrl(app.getImageUrl(), R.drawable.temp_user_head, draweeView);
        } else {
            ImageLoader.getInstance(context).loadResource(app.getImgRes(), draweeView);
        }

        // A header shows only where a group starts: for headers A, A, B, rows 0 and 2 show theirs
        // and row 1 hides it. An empty header always stays hidden, and so does a null one after
        // row 0.
        if ((i == 0) || ((header != null) && !(header.equals(getItem(i - 1).getHeader())))) {
            if ("".equals(header)) {
                cvh.setVisibility(R.id.tv_header, View.GONE);
            } else {
                cvh.setVisibility(R.id.tv_header, View.VISIBLE);
                cvh.setText(R.id.tv_header, header);
            }
        } else {
            cvh.setVisibility(R.id.tv_header, View.GONE);
        }

        return cvh.getView();
    }
}
