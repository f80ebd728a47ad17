/*
 * Shows one announcement's detail in a pull list whose header holds the title, body, date,
 * company, send range and attachments. initAdapter reads the intent extras and looks up the header
 * views, and fetchData posts the detail request. AnnouncementDetailCallback stores the parsed
 * result in the shared fields announcement and announcements and then calls showDetail. showDetail
 * fills the header from the first entity and passes the attachments to showAttachments, which
 * sorts them by the stored annex way; images go to a grid and files to one clickable row.
 */
package com.minoto.marketing.ui.msg.announcement;

import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.utils.SmileUtils;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDAnnouncementEntity;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDNoticeSpanEntity;
import com.minoto.marketing.bean.receiver.SDAnnouncement;
import com.minoto.marketing.config.ServerConfig;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.view.NoScrollWithGridView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SDAnnouncementActivity extends BaseLoadMoreDataActivity implements View.OnClickListener {
	private LinearLayout toolbarLayout;

	private TextView titleView13;

	private TextView contentView;

	private TextView sendRangeView;

	private TextView companyView;

	private TextView timeView;

	private TextView readCountView;

	/**
	 * Taken from the "bid" extra, 0 when the extra is absent; it becomes the last path segment of
	 * the detail URL.
	 */
	private int announcementId = 0;
	/**
	 * Set by AnnouncementDetailCallback from the response's data list; only element 0 is
	 * displayed.
	 */
	List<SDAnnouncementEntity> announcements = new ArrayList<SDAnnouncementEntity>();
	private List<SDNoticeSpanEntity> recipients = new ArrayList<SDNoticeSpanEntity>();
	/**
	 * Replaced by the callback with the parsed response, which may be null; its annex list feeds
	 * the attachment views.
	 */
	SDAnnouncement announcement = new SDAnnouncement();
	/**
	 * Department names of the send range, taken from the first entity. Tapping the send-range row
	 * passes them to SDSendRangeActivity.
	 */
	private List<SDAnnouncementEntity.dpnames> recipientScopes = new ArrayList<SDAnnouncementEntity.dpnames>();
	protected View headerView;
	protected TextView fileNameView;
	protected NoScrollWithGridView imageGrid;
	
	private LinearLayout sendRangeLayout;

	protected LinearLayout fileLayout,imageLayout,voiceLayout;

	/**
	 * Read from preferences with default 0. Values 1 and 2 select the two ways showAttachments
	 * classifies attachments; any other value puts nothing in any bucket.
	 */
	private int annexWay;

	/**
	 * The "isRead" extra, default 0, sent with the detail request as the isRead parameter.
	 */
	private int readFlag;

	private LayoutListAdapter<SDNoticeSpanEntity> recipientAdapter;

	private void loadDetail() {
		updatePullLoadState(1);
		String url = UrlBuilder.create().append("announcement").append("detail").append(String.valueOf(announcementId)).toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter(new BasicNameValuePair("userId", userId));
		params.addBodyParameter(new BasicNameValuePair("isRead", String.valueOf(readFlag)));
		chatHelper.post(url, params, false,
				new AnnouncementDetailCallback(this, SDAnnouncement.class));
	}



	/**
	 * Called by AnnouncementDetailCallback after it stores the response; it changes nothing while
	 * the data list is empty.
	 */
	final void showDetail() {
        if (announcements.size()>0){
			// This all-company text is replaced below once the department names are joined.
			sendRangeView.setText(getString(R.string.allcompany));
			titleView13.setText(announcements.get(0).getannTitle());
			// The HTML body is turned into styled text and passed through
			// SmileUtils.getSmiledText. It is set with the SPANNABLE buffer type so its spans are
			// kept.
			Spannable span = SmileUtils.getSmiledText(this, Html.fromHtml(announcements.get(0).getannDetail()));
			contentView.setText(span,TextView.BufferType.SPANNABLE);
			timeView.setText(DateUtil.toDateString(announcements.get(0).getannDate()));
			companyView.setText(announcements.get(0).getCname());
			recipientScopes = announcements.get(0).getdpnames();
			// Each name gets a trailing space; departments A and B produce "A B ".
			String names = "";
			for (int i = 0; i < recipientScopes.size(); i++) {
				names = names + recipientScopes.get(i).getdpname().toString() + " ";
			}

			sendRangeView.setText(names);
			// A new adapter is made on each call and replaces the one already on the list.
			recipientAdapter = new RecipientAdapter(this, this, recipients, R.layout.sd_msg_notice_detail_cc_item);
			// Keeps repeated calls from adding the header again: once the list has two or more
			// headers it is skipped.
			if (listView.getHeaderViewsCount()<2) {
				listView.addHeaderView(headerView);
			}
			listView.setAdapter(recipientAdapter);
			// Attachments come from the top-level announcement, not from the displayed entity.
			showAttachments(announcement.getAnnex());
		}

	}

	/**
	 * A null or empty list hides all three attachment sections; otherwise each attachment goes
	 * into at most one of the image, voice or file lists.
	 */
	protected void showAttachments(List<SDFileListEntity> annex) {
		if (annex==null || annex.isEmpty()) {
			fileLayout.setVisibility(View.GONE);
			voiceLayout.setVisibility(View.GONE);
			imageLayout.setVisibility(View.GONE);
			return;
		}
		List<SDFileListEntity> voices = new ArrayList<SDFileListEntity>();
		List<SDFileListEntity> images = new ArrayList<SDFileListEntity>();
		List<SDFileListEntity> files = new ArrayList<SDFileListEntity>();
		for (SDFileListEntity f : annex) {
			// With annex way 1, the StorageFileUtil.getFileType result chooses the list: 1 to
			// images, 2 to voices, 3 to files; any other result drops the attachment.
			if (annexWay==1) {
				String fileName = f.getSrcName();
				switch (StorageFileUtil.getFileType(f)) {
				case 1:
					// The source name must contain ServerConfig.showImgKey. The copy keeps only
					// the text before it, so "photoKEYrest" becomes "photo", and the original
					// entity is left unchanged.
					String sn1 = fileName.substring(0, fileName.indexOf(ServerConfig.showImgKey));
					SDFileListEntity entity = new SDFileListEntity();
					entity.setAndroidFilePath(f.getAndroidFilePath());
					entity.setAnnexWay(f.getAnnexWay());
					entity.setFileSize(f.getFileSize());
					entity.setId(f.getId());
					entity.setPath(f.getPath());
					entity.setPathSmall(f.getPathSmall());
					entity.setSrcName(sn1);
					entity.setType(f.getType());
					images.add(entity);
					break;

				case 2:
					// Voices are copied the same way but cut before ServerConfig.showRadioKey, and
					// the copy gets no small path.
					String sn2 = fileName.substring(0, fileName.indexOf(ServerConfig.showRadioKey));
					SDFileListEntity entity2 = new SDFileListEntity();
					entity2.setAndroidFilePath(f.getAndroidFilePath());
					entity2.setAnnexWay(f.getAnnexWay());
					entity2.setFileSize(f.getFileSize());
					entity2.setId(f.getId());
					entity2.setPath(f.getPath());
					entity2.setSrcName(sn2);
					entity2.setType(f.getType());
					voices.add(entity2);
					break;

				case 3:
					files.add(f);
					break;
				}
				
			} else if (annexWay==2) {
				// With annex way 2, show type 1 marks a file, type "spx" a voice, and every other
				// attachment counts as an image.
				String type = f.getType();
				if (f.getShowType()==1) {
					files.add(f);
				} else if (type.equals("spx")) {
					//语音消息
					voices.add(f);
				} else {
					images.add(f);
				}
			}
		}

		// Each of these methods hides its own section when its list is empty.
		showImages(images);
		showFiles(files);
	}

	/**
	 * If the grid already has an adapter, it is cleared and refilled, so the grid keeps one
	 * adapter across reloads.
	 */
	protected void showImages(List<SDFileListEntity> images) {
		if (images==null || images.isEmpty()) {
			imageLayout.setVisibility(View.GONE);
			return;
		}
		imageLayout.setVisibility(View.VISIBLE);
		
		LayoutListAdapter<SDFileListEntity> adapter = (LayoutListAdapter<SDFileListEntity>) imageGrid.getAdapter();
		if (adapter!=null) {
			adapter.clear();
			adapter.addAll(images);
		} else {
			// The same list serves as the adapter's data and as the attachment list that
			// ImageClickListener reads.
			AttachmentImageAdapter mAdapter = new AttachmentImageAdapter(this, this, images, R.layout.sd_img_item, images);
			imageGrid.setAdapter(mAdapter);
		}
	}


	/**
	 * Shows or hides the file row and sets its label. Tapping the row hands the whole list to
	 * FileClickListener.
	 */
	protected void showFiles(List<SDFileListEntity> files) {
		if (files==null || files.isEmpty()) {
			fileLayout.setVisibility(View.GONE);
			return;
		}
		fileLayout.setVisibility(View.VISIBLE);
		
		// The list is known to be non-empty here, so this branch means exactly one file, and that
		// file's name is shown.
		if (files.size()<=1) {
			fileNameView.setText(files.get(0).getSrcName());
		} else {
			// Several files show the count followed by the R.string.number text; three files give
			// "3" plus that text.
			fileNameView.setText(files.size()+ResourceUtil.getString(this, R.string.number));
		}
		//绑定文件点击事件
		fileLayout.setOnClickListener(new FileClickListener(this, files));
	}



	@Override
	protected int getLayoutId() {
		return R.layout.sd_msg_detail;
	}


	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}



	
	/**
	 * Handles the send-range row; super.onClick runs first for the base activity's own views.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.lay_send_range:
			Intent intent = new Intent(SDAnnouncementActivity.this, SDSendRangeActivity.class);
			// The dpnames list is cast to Serializable for the extra; SDSendRangeActivity reads it
			// back under "data".
			intent.putExtra("data", (Serializable) recipientScopes);
			startActivity(intent);
			break;

		default:
			break;
		}
	}


	/**
	 * Sets up the title bar, reads the intent and preference values, and finds every header view
	 * that showDetail and the attachment methods later write. Those methods need these lookups
	 * done first.
	 */
	@Override
	protected void initAdapter() {
		setTopTitle(getString(R.string.accouncement));
		addLeftIconAction(R.drawable.folder_back);
		
		announcementId = getIntent().getIntExtra("bid", 0); 
		readFlag = getIntent().getIntExtra("isRead", 0);
		// The stored value is cast to Integer, so the preference must hold an int.
		annexWay = (Integer) PreferenceUtil.get(this, "annexWay", 0);
		
		toolbarLayout = (LinearLayout) findViewById(R.id.lay_detail_tool);
		toolbarLayout.setVisibility(View.GONE);
		// Inflated with no parent; showDetail adds it to the list only once data arrives.
		headerView = LayoutInflater.from(this).inflate(R.layout.sd_msg_announcement_detail_header, null);
		sendRangeView = (TextView)headerView.findViewById( 
				R.id.tv_send_range);
		contentView = (TextView)headerView.findViewById( 
				R.id.tv_announcement_content);
		titleView13 = (TextView)headerView.findViewById( 
				R.id.tv_title);
		companyView = (TextView)headerView.findViewById( 
				R.id.tv_company);
		timeView = (TextView)headerView.findViewById( 
				R.id.tv_time);
		readCountView = (TextView)headerView.findViewById( 
				R.id.tv_rcount);
		
		fileLayout = (LinearLayout)headerView.findViewById( 
				R.id.ll_file);
		//文件名称，包括数字
		fileNameView = (TextView) headerView.findViewById(R.id.tv_file_name);
		//声音附件
		voiceLayout = (LinearLayout)headerView.findViewById( 
				R.id.ll_voice);
		//图片附件
		imageLayout = (LinearLayout)headerView.findViewById( 
				R.id.ll_img_content);
		imageGrid =  (NoScrollWithGridView)headerView.findViewById( 
				R.id.add_img);
		sendRangeLayout = (LinearLayout)headerView.findViewById(R.id.lay_send_range);
		sendRangeLayout.setOnClickListener(this);
		// Turns off pull-to-load-more for this single-announcement screen.
		listView.setPullLoadEnable(false);
		listView.setDividerHeight(0);
	}

	/**
	 * Issues the detail request; AnnouncementDetailCallback receives the result.
	 */
	@Override
	protected void fetchData() {
		loadDetail();
	}



}
