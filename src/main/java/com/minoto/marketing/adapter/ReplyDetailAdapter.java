/*
 * Lists replies under a shared post. Each row shows the reply time, the replier's name, the reply
 * text through bindReplyText, and any attachments. Tapping a name opens that person through
 * ReplyUserClickListener. An optional emptyView's visibility follows whether the reply list has
 * items, checked at construction and again on every row bind.
 */
package com.minoto.marketing.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.receiver.SDShareDetailInfo;
import com.minoto.marketing.util.DateUtil;

import java.util.List;

public class ReplyDetailAdapter extends ContextListAdapter<SDReplyEntity> {
    private int replyCount;

    private int headerCount;
    Context context3;

    private int viewType;

    private List<SDShareDetailInfo.PraiseInfo> praises;

    private View emptyView;

    public ReplyDetailAdapter(Context context, List<SDReplyEntity> list, int viewtype, int headerCount, int replyCount, List<SDShareDetailInfo.PraiseInfo> praises, View emptyView) {
        super(context, list);
        this.items = list;
        this.context3=context;
        this.viewType=viewtype;
        this.headerCount = headerCount;
        this.replyCount = replyCount;
        this.praises = praises;
        this.emptyView = emptyView;
        updateEmptyView();
    }

    /**
     * Shorter form: replyCount stays 0 and praises stays null.
     */
    public ReplyDetailAdapter(Context context, List<SDReplyEntity> list, int viewtype, int hc, View emptyView) {
        super(context, list);
        this.items = list;
        this.context3=context;
        this.viewType=viewtype;
        this.headerCount = hc;
        this.emptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView != null) {
            if (items.isEmpty()) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Returns the live list backing the adapter, not a copy.
     */
    public List<SDReplyEntity> getReplies() {
        return items;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rechecked here because the list can change after construction. Rows are only requested
        // while getCount is above zero, so this normally leaves emptyView VISIBLE.
        if (emptyView != null) {
            if (items.isEmpty()) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        CommonViewHolder vh = CommonViewHolder.obtain(context3, convertView, null,
                R.layout.sd_workcircle_detail_reply_item, position);
        // Set visible on each bind so a recycled row shows its reply block.
        vh.setVisibility(R.id.ll_reply, View.VISIBLE);

        SDReplyEntity item = items.get(position);
        // A null reply leaves a recycled row's previous texts and listener in place.
        if (item != null) {
            TextView tvContent = (TextView) vh.findView(R.id.tv_content);
            TextView tvName = (TextView) vh.findView(R.id.tv_username);
            vh.setText(R.id.tv_form , DateUtil.doubleSpaces(item.getReplyTime()));
            bindReplyText(tvContent, item.getContent(), item.getAt(), 0);
            tvName.setText(item.getRealName() + "：");
            // A new listener on each bind replaces the one from the row's previous reply, so a tap
            // opens the current replier.
            tvName.setOnClickListener(new ReplyUserClickListener(this, item));
        }

        // Attachments are bound only for a non-null reply.
        if (item != null) {
            bindCachedFiles(vh, item.getAnnex(), item.getRid());
        }

        return vh.getView();
    }

}
