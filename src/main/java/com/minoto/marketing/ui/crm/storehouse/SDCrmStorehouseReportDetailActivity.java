/*
 * Shows a storehouse report in a list whose header holds the report text and its attachments, with
 * replies as the list rows. initAdapter finds the header's views and requests the report by id,
 * and fetchData requests it again and appends three fixed replies. showDetail fills the header and
 * reply adapter only once announcements is non-empty. It then passes the report's attachments to
 * bindFiles, which splits them into images, voices and files. bindImages, bindFileItem and
 * bindVoices then show or hide each section of the header.
 */
package com.minoto.marketing.ui.crm.storehouse;

import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.utils.SmileUtils;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.ReplyDetailAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDAnnouncementEntity;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDNoticeSpanEntity;
import com.minoto.marketing.bean.dao.SDReplyEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDAnnouncement;
import com.minoto.marketing.config.ServerConfig;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.ui.workcircle.VoicePlayActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.view.NoScrollWithGridView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SDCrmStorehouseReportDetailActivity extends BaseLoadMoreDataActivity{
	
	/**
	 * Report id read from the "bid" intent extra in initAdapter; it is used both in the request
	 * path and as the "annId" body value.
	 */
	private int announcementId = 0;
	/**
	 * showDetail does nothing while this list is empty, so it must hold at least one entry before
	 * the header and replies are shown.
	 */
	List<SDAnnouncementEntity> announcements = new ArrayList<SDAnnouncementEntity>();
	
	private TextView sendRangeText;
	private TextView contentText;
	private TextView titleText;
	private TextView companyText;
	private TextView timeText;
	private TextView readCountText;
	private LinearLayout sendRangeLayout;
	
	private List<SDNoticeSpanEntity> noticeSpans= new ArrayList<SDNoticeSpanEntity>();
	
	/**
	 * showDetail reads its annex list and hands it to bindFiles.
	 */
	SDAnnouncement announcement = new SDAnnouncement();
	
	protected ReplyDetailAdapter replyAdapter;
	/**
	 * Filled by loadSampleReplies and shown through ReplyDetailAdapter. It is never cleared in
	 * this class, so each fetchData call adds three more entries.
	 */
	private List<SDReplyEntity> replies = new ArrayList<SDReplyEntity>();
	
	protected View headerView;
	
	//附件item
	protected LinearLayout	fileLayout;
	protected TextView fileNameText;
	
	//语音图片item
	protected LinearLayout voiceLayout;
	protected LinearLayout imgLayout;
	protected NoScrollWithGridView imageGrid;
	
	private LinearLayout toolLayout;
	/**
	 * Chooses how bindFiles sorts attachments: 1 sorts by StorageFileUtil file type, 2 sorts by
	 * show type and extension, and any other value puts nothing in any section. It defaults to 0
	 * when the preference is unset.
	 */
	private int annexWay;
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}	
	
	
	@Override
	protected void initAdapter() {
		setTopTitle("仓库报告详情");
		addLeftIconAction(R.drawable.folder_back);
		announcementId = getIntent().getIntExtra("bid", 77);
		annexWay = (Integer) PreferenceUtil.get(this, "annexWay", 0);
		
		toolLayout = (LinearLayout) findViewById(R.id.lay_detail_tool);
		// The header is inflated without a parent, so the views below are looked up inside it
		// rather than in the activity layout. They therefore exist before the header is added to
		// the list.
		headerView = LayoutInflater.from(this).inflate(R.layout.sd_msg_announcement_detail_header, null);
		
		sendRangeLayout = (LinearLayout) headerView.findViewById(R.id.lay_send_range);
		// The send-range row starts hidden, and showDetail also hides its text.
		sendRangeLayout.setVisibility(View.GONE);
		
		sendRangeText = (TextView) headerView.findViewById(R.id.tv_send_range);
		contentText = (TextView) headerView.findViewById(R.id.tv_announcement_content);
		titleText = (TextView) headerView.findViewById(R.id.tv_title);
		companyText = (TextView) headerView.findViewById(R.id.tv_company);
		timeText = (TextView) headerView.findViewById(R.id.tv_time);
		readCountText = (TextView) headerView.findViewById(R.id.tv_rcount);
		fileLayout = (LinearLayout) headerView.findViewById(R.id.ll_file);
		fileNameText = (TextView) headerView.findViewById(R.id.tv_file_name);
		voiceLayout = (LinearLayout) headerView.findViewById(R.id.ll_voice);
		imgLayout = (LinearLayout) headerView.findViewById(R.id.ll_img_content);
		imageGrid = (NoScrollWithGridView) headerView.findViewById(R.id.add_img);
		
		// All header views are assigned before the request is made, so showDetail and the bind
		// methods never write to unset fields.
		loadAnnouncement();
		listView.setPullRefreshEnable(false);
        listView.setDividerHeight(2);
	}

	/**
	 * Posts the report request to announcement/detail/{id}, with the id also sent as the "annId"
	 * body field. The response goes to ReportDetailCallback.
	 */
	private void loadAnnouncement() {
		updatePullLoadState(1);
		RequestParams params = new RequestParams();
		String url = UrlBuilder.create().append("announcement").append("detail").append(String.valueOf(announcementId)).toString();
		params = new RequestParams();
		params.addBodyParameter(new BasicNameValuePair("annId", String.valueOf(announcementId)));
		chatHelper.send(url, params, false, new ReportDetailCallback(this, SDAnnouncement.class));
	}
	
	/**
	 * Appends three fixed replies to replies, for users "218", "8" and "12". Each reply's real
	 * name comes from the local user table and falls back to "" when that user is not found; in
	 * that case the reply's user entity is null.
	 */
	private void loadSampleReplies(){
		SDUserDao userDao = new SDUserDao(this);
		SDUserEntity userEntity = new SDUserEntity();
		updatePullLoadState(2);
		//评论模拟数据
		SDReplyEntity replyEntity0 = new SDReplyEntity();
		userEntity = userDao.findUser("218");
		replyEntity0.setUid("218");
		replyEntity0.setLz("iphone");
		if(userEntity!=null){
			replyEntity0.setRealName(userEntity.getRealName());
		}else{
			replyEntity0.setRealName("");
		}
		replyEntity0.setReplyTime("2015-09-17 10:15:00");
		replyEntity0.setContent("好的");
		replyEntity0.setUserEntity(userEntity);
		replies.add(replyEntity0);
		
		SDReplyEntity replyEntity1 = new SDReplyEntity();
		userEntity = userDao.findUser("8");
		replyEntity1.setUid("8");
		if(userEntity!=null){
			replyEntity1.setRealName(userEntity.getRealName());
		}else{
			replyEntity1.setRealName("");
		}
		replyEntity1.setLz("Android");
		replyEntity1.setReplyTime("2015-09-17 11:19:00");
		replyEntity1.setContent("OK，没问题");
		replyEntity1.setUserEntity(userEntity);
		replies.add(replyEntity1);
		
		SDReplyEntity replyEntity2 = new SDReplyEntity();
		userEntity = userDao.findUser("12");
		replyEntity2.setUid("12");
		if(userEntity!=null){
			replyEntity2.setRealName(userEntity.getRealName());
		}else{
			replyEntity2.setRealName("");
		}
		replyEntity2.setLz("Android");
		replyEntity2.setReplyTime("2015-09-17 09:43:00");
		replyEntity2.setContent("好的，我会尽快处理的");
		replyEntity2.setUserEntity(userEntity);
		replies.add(replyEntity2);
	}

	final void showDetail(){
		// Nothing is shown until announcements has an entry. The title and body text set below are
		// fixed strings rather than fields of the loaded report.
		if(announcements.size() > 0) {
			sendRangeText.setText(getString(R.string.allcompany));
			
			titleText.setText("关于电脑入库的报告");
			
			Spannable ssbContent = SmileUtils.getSmiledText(this, "  今年6月中旬，应开发部开发人员的需求和意见，决定采购一批电脑和配件，其中电脑五十台，其余各类配件百余件，现在已经到达，并且入仓，接下来请各部门与管理部门人员协调好，需要配备电脑的请尽快申请，以便尽快出仓。");
			contentText.setText(ssbContent, TextView.BufferType.SPANNABLE);
			
			companyText.setVisibility(View.GONE);
			timeText.setVisibility(View.GONE);
			sendRangeText.setVisibility(View.GONE);
			//回复
			replyAdapter = new ReplyDetailAdapter(this, replies, 2, 13, null);
			// The header is added only while the list has fewer than two header views, which stops
			// repeated calls from stacking the same header again.
			if(listView.getHeaderViewsCount() < 2) {
				listView.addHeaderView(headerView);
			}
			listView.setAdapter(replyAdapter);
			
			//附件列表
			bindFiles(announcement.getAnnex());
			
		}
	}
	
	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}
	
	/**
	 * Sorts the attachments into image, voice and file lists according to annexWay, then binds all
	 * three. A null or empty list hides all three sections at once.
	 */
	protected void bindFiles(List<SDFileListEntity> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			fileLayout.setVisibility(View.GONE);
			voiceLayout.setVisibility(View.GONE);
			imgLayout.setVisibility(View.GONE);
			return;
		}
		List<SDFileListEntity> imageList = new ArrayList<SDFileListEntity>();
		List<SDFileListEntity> voiceList = new ArrayList<SDFileListEntity>();
		List<SDFileListEntity> showFileList = new ArrayList<SDFileListEntity>();
		
		//将附件按照文件，图片，语音分类
		for (SDFileListEntity entity : dataList) {
			// With annexWay 1, the StorageFileUtil type decides the list: 1 means image, 2 means
			// voice and 3 means file. Any other type value drops the entry.
			if(annexWay ==1){
				String name = entity.getSrcName();
				switch (StorageFileUtil.getFileType(entity)) {
				case 1:
					// The source name must contain showImgKey, because indexOf returns -1
					// otherwise and substring throws. Only the part before the key is kept as the
					// display name.
					String pathName = name.substring(0, name.indexOf(ServerConfig.showImgKey));
					// A copy is built so that the trimmed name does not change the caller's
					// entity. The voice copy below does not carry pathSmall across.
					SDFileListEntity ilistEntity = new SDFileListEntity();
					ilistEntity.setAndroidFilePath(entity.getAndroidFilePath());
					ilistEntity.setAnnexWay(entity.getAnnexWay());
					ilistEntity.setFileSize(entity.getFileSize());
					ilistEntity.setId(entity.getId());
					ilistEntity.setPath(entity.getPath());
					ilistEntity.setPathSmall(entity.getPathSmall());
					ilistEntity.setSrcName(pathName);
					ilistEntity.setType(entity.getType());
					imageList.add(ilistEntity);
					break;
				case 2:
					String voiceName = name.substring(0,name.indexOf(ServerConfig.showRadioKey));
					SDFileListEntity vlistEntity = new SDFileListEntity();
					vlistEntity.setAndroidFilePath(entity.getAndroidFilePath());
					vlistEntity.setAnnexWay(entity.getAnnexWay());
					vlistEntity.setFileSize(entity.getFileSize());
					vlistEntity.setId(entity.getId());
					vlistEntity.setPath(entity.getPath());
					vlistEntity.setSrcName(voiceName);
					vlistEntity.setType(entity.getType());
					voiceList.add(vlistEntity);
					break;
				case 3:
					showFileList.add(entity);
					break;
				}
			}
			
			 else if(annexWay ==2){
			    String fileType = entity.getType();
				if(entity.getShowType() == 1) {//文件
					showFileList.add(entity);
				}
				else if(fileType.equals("spx")) {//语音
					voiceList.add(entity);
				}else{//视频图片
					imageList.add(entity);
				}
			}
		}
		
		//填充数据
		bindImages(imageList);
		bindFileItem(showFileList);
		bindVoices(voiceList);
	}

	/**
	 * Shows the voice row when the report has recordings; tapping it plays the first one.
	 */
	protected void bindVoices(final List<SDFileListEntity> voiceList) {
		if (voiceList.isEmpty()) {
			voiceLayout.setVisibility(View.GONE);
			return;
		}
		voiceLayout.setVisibility(View.VISIBLE);
		// The listener is replaced on each call, so a tap always plays the first entry of the
		// latest list.
		voiceLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				VoicePlayActivity.start(SDCrmStorehouseReportDetailActivity.this, voiceList.get(0));
			}
		});
	}
	
	protected void bindImages(List<SDFileListEntity> imageList) {
		if (imageList == null || imageList.isEmpty()) {
			imgLayout.setVisibility(View.GONE);
			return;
		}
		
		imgLayout.setVisibility(View.VISIBLE);
		// An adapter already set on the grid is refilled in place. The cast expects that adapter
		// to be a LayoutListAdapter.
		LayoutListAdapter<SDFileListEntity> imgAdapter = 
				(LayoutListAdapter<SDFileListEntity>)imageGrid.getAdapter();
		
		if (imgAdapter != null) {
			imgAdapter.clear();
			imgAdapter.addAll(imageList);
		} else {
			// On the first bind the grid has no adapter, so one is created over the image list.
			ReportDetailFileAdapter fileAdapter = new ReportDetailFileAdapter(this, this, imageList, R.layout.sd_img_item, imageList);
			imageGrid.setAdapter(fileAdapter);
		}
	}
	
	protected void bindFileItem(List<SDFileListEntity> fileList) {
		if (fileList == null || fileList.isEmpty()) {
			fileLayout.setVisibility(View.GONE);
			return;
		}
		
		fileLayout.setVisibility(View.VISIBLE);
		// One file shows its own name. Several files show the count followed by the "number"
		// string; for three files that is "3" plus that text.
		if (fileList.size() <= 1) {
			fileNameText.setText(fileList.get(0).getSrcName());
		} else {
			fileNameText.setText(fileList.size() + ResourceUtil.getString(this, R.string.number));
		}
		// The listener receives the whole list, not only the first file.
		fileLayout.setOnClickListener(new ReportDetailAttachClickListener(this, fileList));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_msg_detail;
	}

	@Override
	protected void fetchData() {
		// The report request goes out first, and the three fixed replies are appended to replies
		// straight away rather than waiting for the response.
		loadAnnouncement();
		loadSampleReplies();
	}

	

	
}
