/*
 * Fills list rows held in a CommonViewHolder for several record kinds (circle posts, work reports,
 * dailies, shares, travel, orders, leave and cost requests) and attaches the click listeners that
 * open files, images, voice playback and user pages. Attachments are sorted by splitFilesByType
 * into image, voice and other lists according to annexWay2. bindCachedFiles keeps each split as
 * JSON in three maps keyed by a record id, then hands the lists to bindImageList, bindVoiceList
 * and bindFileList, which show or hide the matching row sections. The constructor reads annexWay2
 * and builds jsonUtil and listType, and the split and the cache depend on all three. Status badges
 * go through ChangeStatusView, either via ApprovalStatusHelper or set directly.
 */
package com.minoto.marketing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.utils.SmileUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.bean.dao.CircleEntity;
import com.minoto.marketing.bean.dao.CircleMarketEntity;
import com.minoto.marketing.bean.dao.CirclePurchaseEntity;
import com.minoto.marketing.bean.dao.CircleSaleEntity;
import com.minoto.marketing.bean.dao.CircleWarehouseEntity;
import com.minoto.marketing.bean.dao.SDCostEntity;
import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDLeaveEntity;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.dao.SDShareEntity;
import com.minoto.marketing.bean.dao.SDTravelEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkReportEntity;
import com.minoto.marketing.config.ServerConfig;
import com.minoto.marketing.ui.person.SDPersonInfoDetailActivity;
import com.minoto.marketing.util.ApprovalStatusHelper;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.DensityUtil;
import com.minoto.marketing.util.FileHelper;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.RequestHelper;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.view.ChangeStatusView;
import com.minoto.marketing.view.NoScrollWithGridView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公用的 需要显示集合数据的基类
 */
public abstract class BaseItemAdapter<T> extends ListItemAdapter<T> {
    /**
     * These three caches share one key, the record id passed to bindCachedFiles, and are only ever
     * filled together, so an id present in one is present in all three. Values are JSON of the
     * split lists rather than the lists themselves, so each cache hit decodes fresh list objects.
     * Nothing in this class removes entries, so they live as long as the adapter.
     */
    private Map<Long, String> imageJsonCache;
    private Map<Long, String> voiceJsonCache;
    private Map<Long, String> attachJsonCache;
    private StringBuilder stringBuilder;
    /**
     * Runtime generic type ArrayList<SDFileListEntity>, captured through FileListTypeToken; it is
     * needed to decode the cached JSON back into typed lists.
     */
    private Type listType;
    private int userId;
    private StringBuilder builder;
	/**
	 * Created empty here and written as is into tv_order by bindOrderItem for discontinued orders,
	 * so it must be filled before that call to show anything.
	 */
	protected StringBuilder orderText;

    public BaseItemAdapter(Context context, List<T> data) {
        super(context, data);
        // A TypeToken subclass resolves its generic superclass at runtime, giving the full
        // parameterized list type instead of a raw ArrayList.
        listType = new FileListTypeToken(this).getType();
        imageJsonCache = new HashMap<Long, String>();
        voiceJsonCache = new HashMap<Long, String>();
        attachJsonCache = new HashMap<Long, String>();
        stringBuilder = new StringBuilder();
        builder = new StringBuilder();
        orderText=new StringBuilder();
        try {
            jsonUtil = new FileHelper();
            // The preference comes back as an object and is parsed through toString, defaulting to
            // 0. Any failure is caught below and leaves annexWay2 at 0; splitFilesByType then
            // sorts no entry, so every attachment section is hidden. jsonUtil is created before
            // this parse, so a parse failure does not leave it null.
            annexWay2 = Integer.parseInt(PreferenceUtil.get(context, "annexWay", 0).toString());
            userId = Integer.parseInt(PreferenceUtil.get(context, "user_id", "-1").toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置带表情和@标记的文本，@标记从后往前处理
     */
    protected void bindReplyText(TextView textView, String content, List<SDReplyEntity.At> atList, int spanType) {
        // Emoticons are rendered first, then each @ mention gets a span. Mention offsets index the
        // raw content string, not the smiled text.
        textView.setText(SmileUtils.getSmiledText(context, content), TextView.BufferType.EDITABLE);
        if (atList != null && !atList.isEmpty()) {
            for (int i = atList.size() - 1; i >= 0; i--) {
                SDReplyEntity.At at = atList.get(i);
                // A start of -1 marks a mention without a position in the text; it gets no span.
                if (at.getStart() != -1) {
                    try {
                        // end is inclusive, hence end + 1: start 4 and end 8 take the five
                        // characters at indexes 4 to 8. Offsets past the content length throw
                        // here, and the catch skips only that mention, so the remaining mentions
                        // still get spans.
                        String atText = content.substring(at.getStart(), at.getEnd() + 1);
                        ImageLoader.getInstance(context).setAtSpan(textView, at, atText, spanType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 供子类覆盖，默认不做处理
     */
    protected void bindText(CommonViewHolder viewHolder, String text) {

    }

    /**
     * 设置日期文本
     */
    protected void bindFormDate(CommonViewHolder viewHolder, String createTime, String lz) {
        viewHolder.setText(R.id.tv_form, DateUtil.toDateString(createTime));
    }

    /**
     * 设置文件集合
     */
    protected void bindFileList(CommonViewHolder viewHolder, List<SDFileListEntity> data) {
        // Null and empty lists both hide ll_file, which also resets a recycled row that showed
        // files for another record.
        if (data != null && !data.isEmpty()) {
            // Only the count is shown; for example, three attachments read "3个".
            viewHolder.setText(R.id.tv_file_name, data.size() + "个");
            viewHolder.setVisibility(R.id.ll_file, View.VISIBLE);
            // Tapping opens StorageFileUtil.startFilePicker with this exact list, through
            // FileListClickListener.
            viewHolder.setOnClickListener2(R.id.ll_file, new FileListClickListener(this, data));
        } else {
            viewHolder.setVisibility(R.id.ll_file, View.GONE);
        }
    }

    /**
     * 绑定工作圈缓存
     */
    protected void bindCachedFiles(CommonViewHolder viewHolder, List<SDFileListEntity> data, long identify) {
    	SDLogUtil.debug("identify======"+identify);
        // On a cache hit the data argument is ignored: the lists come from the JSON saved the
        // first time this id was bound. Changed attachments for a known id therefore appear only
        // after a new adapter is created.
        if (imageJsonCache.containsKey(identify) || voiceJsonCache.containsKey(identify) || attachJsonCache.containsKey(identify)) {
            if (imageJsonCache.containsKey(identify)) {
                SDLogUtil.debug("从内存缓存获取图片");
                // Decoded with listType so the elements come back as SDFileListEntity; the
                // unchecked cast relies on that.
                List<SDFileListEntity> list = (List<SDFileListEntity>) jsonUtil.fromJson(imageJsonCache.get(identify), listType);
                bindImageList(viewHolder, list);
            }
            if (voiceJsonCache.containsKey(identify)) {
                SDLogUtil.debug("从内存缓存获取语音");
                List<SDFileListEntity> list = (List<SDFileListEntity>) jsonUtil.fromJson(voiceJsonCache.get(identify), listType);
                bindVoiceList(viewHolder, list);
            }
            if (attachJsonCache.containsKey(identify)) {
                SDLogUtil.debug("从内存缓存获取附件");
                List<SDFileListEntity> list = (List<SDFileListEntity>) jsonUtil.fromJson(attachJsonCache.get(identify), listType);
                bindFileList(viewHolder, list);
            }
        } else {
            SDLogUtil.debug("从网络存获取文件信息");
            // First bind for this id, so the raw list is split by type. splitFilesByType returns
            // null only for null or empty data, and that case is not cached, so such an id is
            // split again on every bind.
            Object[] objects = splitFilesByType(data);
            if (objects != null) {
                List<SDFileListEntity> imageList = (List<SDFileListEntity>) objects[0];
                List<SDFileListEntity> voiceList = (List<SDFileListEntity>) objects[1];
                List<SDFileListEntity> fileList = (List<SDFileListEntity>) objects[2];
                // Empty lists are cached too. An id whose files all fell into one type still hits
                // the cache later and hides the other two sections.
                imageJsonCache.put(identify, jsonUtil.toJson(imageList));
                voiceJsonCache.put(identify, jsonUtil.toJson(voiceList));
                attachJsonCache.put(identify, jsonUtil.toJson(fileList));
                bindImageList(viewHolder, imageList);
                bindVoiceList(viewHolder, voiceList);
                bindFileList(viewHolder, fileList);
            } else {
                // No files at all: all three sections are hidden, so a recycled row keeps nothing
                // from a previous record.
                viewHolder.setVisibility(R.id.ll_file, View.GONE);
                viewHolder.setVisibility(R.id.ll_voice, View.GONE);
                viewHolder.setVisibility(R.id.ll_img_content, View.GONE);
            }
        }
    }

    /**
     * Shows ll_img_content and fills the add_img grid with a new ImageGridAdapter on every bind; a
     * null or empty list hides the section instead.
     */
    protected void bindImageList(CommonViewHolder viewHolder, List<SDFileListEntity> data) {
        if (data != null && !data.isEmpty()) {
            viewHolder.setVisibility(R.id.ll_img_content, View.VISIBLE);
            NoScrollWithGridView gridView = (NoScrollWithGridView) viewHolder.findView(R.id.add_img);
            // data is passed twice: once as the grid rows and once as the list that
            // ImageClickListener reads to build the full pager URL arrays.
            LayoutListAdapter<SDFileListEntity> adapter = new ImageGridAdapter(this, context, data, R.layout.sd_img_item, data);
            if (adapter != null) {
                SDLogUtil.debug("adapter after:" + adapter.getCount());
            }
            gridView.setAdapter(adapter);
        } else {
            viewHolder.setVisibility(R.id.ll_img_content, View.GONE);
        }
    }

    /**
     * Class name of the activity that SDApplication reports as on top; bindUserIcon compares it to
     * decide whether avatar taps navigate. getTopActivity() is dereferenced, so it must not return
     * null.
     */
    public String getAppClassName() {
        SDApplication application = (SDApplication) (context.getApplicationContext());
        return application.getTopActivity().getClass().getName();
    }

    /**
     * The section is shown for any non-empty list, but the click listener is attached only when
     * there is exactly one voice file, since VoiceClickListener plays element 0 only.
     */
    protected void bindVoiceList(CommonViewHolder viewHolder, List<SDFileListEntity> data) {
        if (null != data && !data.isEmpty()) {
            viewHolder.setVisibility(R.id.ll_voice, View.VISIBLE);
            if (data.size() <= 1) {
                viewHolder.setOnClickListener2(R.id.ll_voice, new VoiceClickListener(this, data));
            }
        } else {
            viewHolder.setVisibility(R.id.ll_voice, View.GONE);
        }
    }

    /**
     * 设置头像
     */
    protected void loadHeaderImage(CommonViewHolder holder, String url) {
        SimpleDraweeView sdView = (SimpleDraweeView) holder.findView(R.id.iv_header_img);
        // The avatar URL is built from annexWay2 and the icon path by RequestHelper.buildKey;
        // temp_user_head is the placeholder image.
        String buildKey = RequestHelper.buildKey(annexWay2, url);
        ImageLoader.getInstance(context).loadImage(buildKey, R.drawable.temp_user_head, sdView);
    }

    /**
     * 设置头像及其点击事件
     */
    protected void bindUserAvatar(CommonViewHolder holder, SDUserEntity user) {
        // user must be non-null, because both the listener and the icon lookup dereference it.
        // Unlike bindUserIcon, the listener is set straight on the view and is installed on every
        // screen.
        SimpleDraweeView headerView = (SimpleDraweeView) holder.findView(R.id.iv_header_img);
        headerView.setOnClickListener(new UserProfileClickListener(this, user));
        String url = RequestHelper.buildKey(annexWay2, user.getIcon());
        ImageLoader.getInstance(context).loadImage(url, R.drawable.temp_user_head, 2, headerView);
    }

    /**
     * 根据头像状态设置显示图标
     */
    protected void bindUserIcon(CommonViewHolder holder, SDUserEntity user) {
        // A null user gets only the placeholder image, and no click listener is set here.
        if (user != null) {
            // The navigation listener is skipped when the top activity is already
            // SDPersonInfoDetailActivity, so tapping an avatar there does not open another person
            // page.
            if (!getAppClassName().equals(SDPersonInfoDetailActivity.class.getName())) {
                holder.setOnClickListener2(R.id.iv_header_img, new UserAvatarClickListener(this, user));
            }
            loadHeaderImage(holder, user.getIcon());

        } else {
            ImageLoader.getInstance(context).loadImage(R.drawable.temp_user_head, (SimpleDraweeView) holder.findView(R.id.iv_header_img));
        }
    }

    /**
     * 绑定圈子数据
     */
    public void bindCircleItem(CommonViewHolder holder, CircleEntity data, int entityType) {
        // Shared header for all circle posts: name, date, position text through the overridable
        // bindText, HTML content with emoticons, attachments and avatar. tv_type is always hidden.
        final CircleEntity entity = data;
        holder.setVisibility(R.id.tv_type, View.GONE);
        holder.setText(R.id.tv_user_name, entity.getUserName());
        bindFormDate(holder, entity.getCreateTime(), entity.getLz());
        bindText(holder, entity.getPositions());
        if (entity.getContent() != null) {
            // Content is parsed as HTML first, then emoticon codes become images. Null content is
            // cleared so a recycled row shows no old text.
            holder.setSpannableText(R.id.tv_share_content, SmileUtils.getSmiledText(context, Html.fromHtml(entity.getContent())));
        } else {
            holder.setText(R.id.tv_share_content, "");
        }
        // entityType picks the subclass and the id that keys the file cache: 33 sale id, 34 ps id,
        // 35 market id, 36 store id. The cast throws ClassCastException when entityType does not
        // match the runtime class. Any other value binds no attachments, leaving those sections as
        // the row last had them. Each id is narrowed to int before being widened to the long cache
        // key.
        switch (entityType) {
            case 33:
                CircleSaleEntity circleSaleEntity = (CircleSaleEntity) entity;
                bindCachedFiles(holder, entity.getAnnex(), (int) circleSaleEntity.getSaleId());
                break;
            case 34:
                CirclePurchaseEntity circlePurchaseEntity = (CirclePurchaseEntity) entity;
                bindCachedFiles(holder, entity.getAnnex(), (int) circlePurchaseEntity.getPsId());
                break;
            case 35:
                CircleMarketEntity circleMarketEntity = (CircleMarketEntity) entity;
                bindCachedFiles(holder, entity.getAnnex(), (int) circleMarketEntity.getMarketId());
                break;
            case 36:
                CircleWarehouseEntity circleWarehouseEntity = (CircleWarehouseEntity) entity;
                bindCachedFiles(holder, entity.getAnnex(), (int) circleWarehouseEntity.getStoreId());
                break;

        }
        // getUserEntity() may be null; bindUserIcon then shows only the placeholder.
        bindUserIcon(holder, entity.getUserEntity());
    }

    /**
     * 绑定待批的数据
     */
    protected void bindWorkReportItem(CommonViewHolder viewHolder, SDWorkReportEntity data, boolean isPublic) {
        // Pending work report: the name, the colon, the title text and the left part of the status
        // badge are all red. "事务" is the type label passed to the status helper.
        viewHolder.setTextColor(R.id.user_name, Color.RED);
        viewHolder.setTextColor(R.id.tv_maohao, Color.RED);
        viewHolder.setTextColor(R.id.title, Color.RED);
        viewHolder.setText(R.id.title, data.getTitle());
        viewHolder.setText(R.id.time, DateUtil.toDateString(data.getRepotingTime()));
        bindApprovalStatus(viewHolder, data.getApprovalStatus(), "事务", data.getApprovalUserName(), false);
        viewHolder.setText(R.id.user_name, data.getUserName());
        ChangeStatusView changeStatusView = (ChangeStatusView) viewHolder.findView(R.id.apply_stauts);
        changeStatusView.setLeftColor(Color.RED);
        viewHolder.setTextColor(R.id.user_name, Color.RED);
        viewHolder.setTextColor(R.id.title, Color.RED);
    }

    /**
     * 简单设置用户信息
     */
    protected void bindWorkReportSimple(CommonViewHolder viewHolder, SDWorkReportEntity data, boolean isPublic) {
        viewHolder.setText(R.id.title, data.getTitle());
        viewHolder.setText(R.id.time, DateUtil.toDateString(data.getRepotingTime()));
        bindApprovalStatus(viewHolder, data.getApprovalStatus(), "事务", data.getApprovalUserName(), false);
        // Unlike bindWorkReportItem, the name comes from the nested user entity, so
        // getUserEntity() must be non-null.
        viewHolder.setText(R.id.user_name, data.getUserEntity().getRealName());
    }

    /**
     * Attachment mode read from the "annexWay" preference in the constructor. Values 1 and 2
     * select the two sorting schemes in splitFilesByType, and the value also feeds
     * RequestHelper.buildKey for avatars.
     */
    protected int annexWay2;
    /**
     * JSON codec for the file cache, created in the constructor.
     */
    protected FileHelper jsonUtil;

    /**
     * 根据审批状态设置状态图标
     *
     * @param state      状态
     * @param type       审批类型
     * @param userName   审批人
     */
    protected void bindApprovalStatus(CommonViewHolder holder, int state, String type, String userName, boolean isPublic) {
        ChangeStatusView changeStatusView = (ChangeStatusView) holder.findView(R.id.apply_stauts);
        // ApprovalStatusHelper sets the badge's look from the numeric state and the type label.
        ApprovalStatusHelper.getInstance().showStatus(context, changeStatusView, state, type);
    }

    /**
     * 绑定日报数据
     */
    protected void bindDailyItem(CommonViewHolder viewHolder, SDDailyEntity data) {
        // Daily, weekly and monthly entries share one layout. Type "1", "2" or "3" picks the badge
        // label, and any other value leaves the badge as the recycled row had it.
        String type = data.getType();
        ChangeStatusView changeStatusView = (ChangeStatusView) viewHolder.findView(R.id.apply_stauts);
        TextView userNameTv = (TextView) viewHolder.findView(R.id.user_name);
        // The flat user name is preferred. A null or empty one falls back to the nested user's
        // real name, and with neither the old text remains.
        if (data.getUserName() != null && !"".equals(data.getUserName())) {
            userNameTv.setText(data.getUserName());
        } else {
            if (data.getUserEntity() != null) {
                userNameTv.setText(data.getUserEntity().getRealName());
            }
        }
        TextView titleTv = (TextView) viewHolder.findView(R.id.title);
        titleTv.setText(data.getTitle());
        TextView timeTv = (TextView) viewHolder.findView(R.id.time);
        timeTv.setText(DateUtil.toDateString(data.getCreatetime()));
        if ("1".equals(type)) {
            // Status 1 means read: badge state 2 with the read label. Any other status gives state
            // 0 and the unread label; for example, type "2" with status 0 shows the week plan
            // label and unread.
            if (data.getStatus() == 1) {
                changeStatusView.setStatus(2);
                changeStatusView.setLeftName(ResourceUtil.getString(context, R.string.daily));
                changeStatusView.setRightName(context.getString(R.string.read));
            } else {
                changeStatusView.setStatus(0);
                changeStatusView.setLeftName(ResourceUtil.getString(context, R.string.daily));
                changeStatusView.setRightName(context.getString(R.string.unread));
            }
        } else if ("2".equals(type)) {
            if (data.getStatus() == 1) {
                changeStatusView.setStatus(2);
                changeStatusView.setLeftName(ResourceUtil.getString(context, R.string.week_plan));
                changeStatusView.setRightName(context.getString(R.string.read));
            } else {
                changeStatusView.setStatus(0);
                changeStatusView.setLeftName(ResourceUtil.getString(context, R.string.week_plan));
                changeStatusView.setRightName(context.getString(R.string.unread));
            }
        } else if ("3".equals(type)) {
            if (data.getStatus() == 1) {
                changeStatusView.setStatus(2);
                changeStatusView.setLeftName(ResourceUtil.getString(context, R.string.month_plan));
                changeStatusView.setRightName(context.getString(R.string.read));
            } else {
                changeStatusView.setStatus(0);
                changeStatusView.setLeftName(ResourceUtil.getString(context, R.string.month_plan));
                changeStatusView.setRightName(context.getString(R.string.unread));
            }
        }

    }

    /**
     * 绑定分享数据
     */
    protected void bindShareItem(CommonViewHolder holder, SDShareEntity data) {
        // INVISIBLE hides the badge but keeps its space in the layout, whereas GONE would collapse
        // it.
        holder.setVisibility(R.id.apply_stauts, View.INVISIBLE);
        ((TextView) holder.findView(R.id.user_name)).setText(data.getUserName());
        TextView titleTv = (TextView) holder.findView(R.id.title);
        // setEms(100) sets the title width to 100 ems. The right margin is 8dp converted to pixels
        // by DensityUtil, and the cast requires the title's parent to be a LinearLayout.
        titleTv.setEms(100);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleTv.getLayoutParams();
        layoutParams.rightMargin = DensityUtil.dip2px(context, 8.0F);
        titleTv.setLayoutParams(layoutParams);
        titleTv.setText(SmileUtils.getSmiledText(context, data.getContent()));
        ((TextView) holder.findView(R.id.time)).setText(DateUtil.toDateString(data.getCreateTime()));
    }


    /**
     * 绑定差旅数据
     */
    protected void bindTravelItem(CommonViewHolder holder, SDTravelEntity data) {
        ChangeStatusView changeStatusView = (ChangeStatusView) holder.findView(R.id.apply_stauts);
        // The badge uses the localized travel label. The name falls back to the nested user's real
        // name when the flat name is null or empty.
        ApprovalStatusHelper.getInstance().showStatus(context, changeStatusView, data.getApprovalStatus(), context.getString(R.string.travel));
        TextView user_name = (TextView) holder.findView(R.id.user_name);
        if (data.getUserName() != null && !TextUtils.isEmpty(data.getUserName())) {
            user_name.setText(data.getUserName());
        } else {
            if (data.getUserEntity() != null) {
                user_name.setText(data.getUserEntity().getRealName());
            }
        }
        TextView titleTv = (TextView) holder.findView(R.id.title);
        titleTv.setText(data.getTitle());
        TextView timeTv = (TextView) holder.findView(R.id.time);
        timeTv.setText(DateUtil.toDateString(data.getRepotingTime()));
    }

    /**
     * 绑定订单或任务数据
     */
    protected void bindOrderItem(CommonViewHolder viewHolder, SDOrderEntity data) {
        // Order or task badge. getState() must be non-null, since each branch below calls equals
        // on it.
        ChangeStatusView changeStatusView = (ChangeStatusView) viewHolder.findView(R.id.apply_stauts);
        TextView userNameTv = (TextView) viewHolder.findView(R.id.user_name);
        if (data.getUsername() != null && !TextUtils.isEmpty(data.getUsername())) {
            userNameTv.setText(data.getUsername());
        } else {
            if (data.getUserEntity() != null) {
                userNameTv.setText(data.getUserEntity().getRealName());
            }
        }
        TextView titleTv = (TextView) viewHolder.findView(R.id.title);
        titleTv.setText(data.getTitle());
        TextView timeTv = (TextView) viewHolder.findView(R.id.time);
        timeTv.setText(DateUtil.toDateString(data.getCreatetime()));
        // Checked first: status 1 with any state other than finished shows badge state 1 with the
        // deprecated label and writes orderText into tv_order. Status 1 with the finished state
        // skips this branch and lands in the finished branch.
        if (data.getStatus() == 1 && !data.getState().equals(context.getString(R.string.order_status_finish))) {
            viewHolder.setText(R.id.tv_order, orderText.toString());
            changeStatusView.setStatus(1);
            changeStatusView.setLeftName("任务");
            changeStatusView.setRightName(context.getString(R.string.deprecated));
        } else if (data.getState().equals(context.getString(R.string.executing)) || data.getState().equals(context.getString(R.string.order_executing))) {
            changeStatusView.setStatus(0);
            changeStatusView.setLeftName("任务");
            changeStatusView.setRightName(context.getString(R.string.order_executing));
        } else if (data.getState().equals(context.getString(R.string.order_status_finish))) {
            changeStatusView.setStatus(2);
            changeStatusView.setLeftName("任务");
            changeStatusView.setRightName(context.getString(R.string.finished));
        }
    }


    /**
     * 绑定请假数据
     */
    protected void bindLeaveItem(CommonViewHolder holder, SDLeaveEntity data, boolean isPublic) {
        holder.setText(R.id.title, data.getTitle());
        holder.setText(R.id.time, DateUtil.toDateString(data.getCreateTime()));
        // Leave request; the badge uses the "请假" label.
        bindApprovalStatus(holder, data.getApprovalStatus(), "请假", data.getApprovalUserName(), false);
        holder.setText(R.id.user_name, data.getUserName());
    }

    /**
     * 绑定费用数据
     */
    protected void bindCostItem(CommonViewHolder holder, SDCostEntity data, boolean isPublic) {
        holder.setText(R.id.title, data.getTitle());
        holder.setText(R.id.time, DateUtil.toDateString(data.getCreateTime()));
        // Cost request; the badge uses the "费用" label.
        bindApprovalStatus(holder, data.getApprovalStatus(), "费用", data.getApprovalUserName(), false);
        holder.setText(R.id.user_name, data.getUserName());
    }

    /**
     * 按类型分别获取图片、语音和附件文件
     *
     * @return {图片列表, 语音列表, 附件列表}，无文件时为 null
     */
    protected Object[] splitFilesByType(List<SDFileListEntity> data) {
        // Returns a three-element array in the order images, voice, attachments, or null when data
        // is null or empty. With annexWay2 other than 1 or 2, every entry is skipped and three
        // empty lists come back.
        List<SDFileListEntity> imageList = null;
        List<SDFileListEntity> voiceList = null;
        List<SDFileListEntity> attachList = null;
        Object[] object = null;
        String type;
        if (data != null && !data.isEmpty()) {
            imageList = new ArrayList<SDFileListEntity>();
            voiceList = new ArrayList<SDFileListEntity>();
            attachList = new ArrayList<SDFileListEntity>();
            for (SDFileListEntity entity : data) {
                // Mode 1: StorageFileUtil.getFileType decides the kind, with 1 for image, 2 for
                // voice and 3 for attachment; any other result drops the entry.
                if (annexWay2 == 1) {
                    String srcName = entity.getSrcName();
                    SDLogUtil.debug("srcName===" + srcName);
                    switch (StorageFileUtil.getFileType(entity)) {
                        case 1:
                            SDLogUtil.info("图片类型");
                            String absolutePath;
                            SDFileListEntity fileListEntity;
                            // Image and voice entries are added as new entities with srcName cut
                            // just before the marker key; for example, a name of the form "abc" +
                            // key + "tail" becomes "abc". srcName must contain the key, otherwise
                            // indexOf gives -1 and substring throws. The input entity keeps its
                            // full name.
                            absolutePath = srcName.substring(0, srcName.indexOf(ServerConfig.showImgKey));
                            fileListEntity = new SDFileListEntity();
                            fileListEntity.setAndroidFilePath(entity.getAndroidFilePath());
                            fileListEntity.setAnnexWay(entity.getAnnexWay());
                            fileListEntity.setFileSize(entity.getFileSize());
                            fileListEntity.setId(entity.getId());
                            fileListEntity.setPath(entity.getPath());
                            fileListEntity.setSrcName(absolutePath);
                            fileListEntity.setType(entity.getType());
                            imageList.add(fileListEntity);
                            break;
                        case 2:
                            SDLogUtil.info("语音类型");
                            absolutePath = srcName.substring(0, srcName.indexOf(ServerConfig.showRadioKey));
                            fileListEntity = new SDFileListEntity();
                            fileListEntity.setAndroidFilePath(entity.getAndroidFilePath());
                            fileListEntity.setAnnexWay(entity.getAnnexWay());
                            fileListEntity.setFileSize(entity.getFileSize());
                            fileListEntity.setId(entity.getId());
                            fileListEntity.setPath(entity.getPath());
                            fileListEntity.setSrcName(absolutePath);
                            fileListEntity.setType(entity.getType());
                            voiceList.add(fileListEntity);
                            break;
                        case 3:
                            SDLogUtil.info("附件类型");
                            // Attachments are added as the original entity, with srcName
                            // unchanged.
                            attachList.add(entity);
                            break;
                    }
                } else if (annexWay2 == 2) {
                    // Mode 2 sorts on fields: showType 1 is an attachment, otherwise type "spx" is
                    // voice and anything else is an image. type must be non-null whenever showType
                    // is not 1.
                    type = entity.getType();
                    if (entity.getShowType() == 1) {
                        attachList.add(entity);
                    } else {
                        if (type.equals("spx")) {
                            voiceList.add(entity);
                        } else {
                            imageList.add(entity);
                        }
                    }
                }
            }
            SDLogUtil.info("voiceFiles=====" + voiceList.size());
            SDLogUtil.info("attachFiles=====" + attachList.size());
            // bindCachedFiles reads indexes 0, 1 and 2 as images, voice and attachments, so this
            // order is fixed.
            object = new Object[]{imageList, voiceList, attachList};
        }
        return object;
    }

}
