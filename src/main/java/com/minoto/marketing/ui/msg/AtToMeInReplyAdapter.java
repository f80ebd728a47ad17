/*
 * Renders each reply that mentions the user with the sender's name, the formatted reply time and
 * the content with emoticon spans. A final line names whose item the reply is on: the item's owner
 * is found by id in the activity's user store, and a label chosen by btype goes between the owner
 * prefix and the item title.
 */
package com.minoto.marketing.ui.msg;

import android.content.Context;

import com.easemob.chatuidemo.utils.SmileUtils;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDAtToMeInReplyEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.util.DateUtil;

import java.util.List;

class AtToMeInReplyAdapter extends LayoutListAdapter<SDAtToMeInReplyEntity> {

    private final SDAtToMeInReplyActivity activity;

    AtToMeInReplyAdapter(SDAtToMeInReplyActivity activity, Context context, List data, int layoutResId) {
        super(context, data, layoutResId);
        this.activity = activity;
    }


    @Override
    public void convert(CommonViewHolder holder, SDAtToMeInReplyEntity data, int position) {
        // btype 13 shows the system administrator string in place of the sender's name.
        if (data.getbtype() == 13) {
            holder.setText(R.id.user_name, context.getString(R.string.system_administrator));
        } else {
            holder.setText(R.id.user_name, data.getrUname());
        }

        holder.setText(R.id.time, DateUtil.toDateString(data.getrTime()));
        holder.setSpannableText(R.id.title, SmileUtils.getSmiledText(context, data.getrContent()));
        // If no user is found for the uid, the owner prefix stays empty.
        SDUserEntity user = activity.userDao.findUser(data.getuid() + "");
        String name = "";
        if (user != null) {
            // activity.userId is parsed on every row, so it must hold a decimal integer. The
            // current user gets a fixed prefix; anyone else gets their real name plus a suffix.
            if (user.getUserId() == Integer.parseInt(activity.userId)) {
                name = "我的";
            } else {
                name = user.getRealName() + "的";
            }
        }
        // A null title becomes empty so the text never reads null.
        String title = data.getTitle() == null ? "" : data.getTitle();
        if (data.getbtype() == 14) {
            title = name + activity.getString(R.string.order) + "：" + title;
        } else if (data.getbtype() == 15) {
            // btype 15 uses the entry's content field instead of its title.
            String content = data.getcontent();
            title = name + activity.getString(R.string.share) + "：" + content;
        } else if (data.getbtype() == 16) {
            title = name + activity.getString(R.string.work_log) + "：" + title;
        } else if (data.getbtype() == 17) {
            title = name + activity.getString(R.string.leave_apply) + "：" + title;
        } else if (data.getbtype() == 20) {
            title = name + activity.getString(R.string.cost_approval) + "：" + title;
        } else if (data.getbtype() == 21) {
            title = name + "差旅申请：" + title;
        } else if (data.getbtype() == 22) {
            title = name + activity.getString(R.string.workreport) + "：" + title;
        } else if (data.getbtype() == 23) {
            title = name + activity.getString(R.string.specialworkreport) + "：" + title;
        } else if (data.getbtype() == 18) {
            title = name + activity.getString(R.string.im_notice) + "：" + title;
        }
        // A btype outside the listed ones keeps the bare title with no owner or label. For btype
        // 14 with another owner, the line is that owner's real name, the suffix, the order string,
        // "：" and the title.
        holder.setText(R.id.content, title);

    }
}
