/*
 * Wraps one inflated list row and caches its child views by id, so repeated lookups skip
 * findViewById. obtain either inflates a new row and tags its root with the holder, or pulls the
 * holder back out of a recycled row's tag. The setters look views up through findView and return
 * the holder so calls can be chained. Image helpers send loads through ImageLoader with fixed
 * placeholder drawables, and setUser ties an avatar view to a click that opens that user's
 * profile.
 */
package com.minoto.marketing.adapter;

import android.content.Context;
import android.text.Spannable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.RequestHelper;

public class CommonViewHolder {
    private final SparseArray<View> views;
    // cache the root view here
    private View root;
    private int layoutId;
    private int position;

    // hold the context for later use.
    Context context;

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.views = new SparseArray<View>();
        this.context = context;
        this.layoutId = layoutId;
        // Inflated with attachToRoot false so the returned root is the row itself for the list to
        // add. The root's tag then points back to this holder, which is how obtain finds it on
        // reuse.
        this.root = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.root.setTag(this);
    }

    public static CommonViewHolder obtain(Context context, View convertView, ViewGroup parent,
                                          int layoutId, int position) {
        CommonViewHolder vh;
        // On reuse the layoutId argument is ignored and the recycled holder keeps its first
        // layout, so a convertView must come from the same layout. Its tag must still be the
        // holder, or the cast fails; tagging the root view through setTag would break this.
        if (convertView == null) { // new
            vh = new CommonViewHolder(context, parent, layoutId, position);
        } else { // reuse
            vh = (CommonViewHolder) convertView.getTag();
            // Only the position is refreshed; the cached views stay valid because they belong to
            // the same recycled root.
            vh.position = position;
        }

        return vh;
    }

    public int getLayoutId() {
        return layoutId;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // A miss searches the root's tree and caches the result. An id not in the layout comes
        // back null, and a cached null is searched again next time because get returns null for
        // it.
        if (view == null) {
            view = root.findViewById(viewId);
            views.put(viewId, view);
        }

        return (T) view;
    }

    public CommonViewHolder setVisibility(int viewId, int visibility) {
        View view = findView(viewId);
        if (view != null) {
            // Only VISIBLE, INVISIBLE and GONE are applied; any other value leaves the view
            // unchanged.
            switch (visibility) {
                case View.VISIBLE:
                    view.setVisibility(View.VISIBLE);
                    break;
                case View.INVISIBLE:
                    view.setVisibility(View.INVISIBLE);
                    break;
                case View.GONE:
                    view.setVisibility(View.GONE);
                    break;
            }
        }
        return this;
    }

    public CommonViewHolder setSpannableText(int viewId, Spannable spannable) {
        TextView tv = findView(viewId);
        if (tv != null) {
            tv.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        return this;
    }

    public CommonViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public CommonViewHolder setUser(int viewId, SDUserEntity user) {
        // A null user leaves the view untouched, so a recycled row keeps its previous avatar and
        // click listener.
        if (user != null) {
            setOnClickListener2(viewId, new UserClickListener(this, user));
            loadAvatar(user.getIcon(), viewId);
        }
        return this;
    }

    public CommonViewHolder setTag(int viewId, Object tag) {
        View view = findView(viewId);
        if (view != null) {
            view.setTag(tag);
        }
        return this;
    }

    public CommonViewHolder setText(int viewId, String text) {
        TextView tv = findView(viewId);
        if (tv != null) {
            tv.setText(text);
        }
        return this;
    }

    public CommonViewHolder setFormattedText(int viewId, String text, String format) {
        // Null or empty text shows as empty; any other text goes through DateUtil.identity before
        // display.
        String newText = (text == null || text.equals("")) ? "" : DateUtil.identity(text);

        setText(viewId, newText);
        return this;
    }

    public CommonViewHolder setChecked2(int viewId, boolean checked) {
        CheckBox cb = (CheckBox) findView(viewId);
        cb.setChecked(checked);
        return this;
    }

    protected void loadAvatar(String iconKey, int viewId) {
        SimpleDraweeView sdv = findView(viewId);
        // Reads the stored annexWay preference (default 0) on every call. RequestHelper then turns
        // the icon key into the load key, with temp_user_head as the placeholder.
        int annexWay = (Integer) PreferenceUtil.get(context, "annexWay", 0);
        iconKey = RequestHelper.buildKey(annexWay, iconKey);
        ImageLoader.with(context).load(iconKey, R.drawable.temp_user_head, sdv);
    }

    public View getView() {
        return root;
    }

    public CommonViewHolder setTextColor(int viewId, int color) {
        TextView tv = findView(viewId);
        if (tv != null) {
            tv.setTextColor(color);
        }

        return this;
    }

    public CommonViewHolder loadImage(int viewId, String url) {
        SimpleDraweeView sdv = findView(viewId);
        ImageLoader.with(context).load(url, R.drawable.load_img_init, sdv);
        return this;
    }

    public CommonViewHolder setEnabled2(int viewId, boolean enabled) {
        View view = findView(viewId);
        view.setEnabled(enabled);
        return this;
    }

    public int getPosition() {
        return position;
    }

    public CommonViewHolder setImageResource(int viewId, int id) {
        ImageView iv = findView(viewId);
        if (iv != null) {
            iv.setImageResource(id);
        }
        return this;
    }

    public CommonViewHolder setDraweeResource(int viewId, int id) {
        View view = findView(viewId);
        if (view instanceof SimpleDraweeView) {
            SimpleDraweeView draweeView = (SimpleDraweeView) view;
            ImageLoader.with(context).load(id, draweeView);
        }
        return this;
    }
}
