/*
 * Builds and submits a task order form. initViews creates four rows: title, start time, end time
 * and content. Callbacks from the base activity store the selected contacts, customers, images,
 * voice, attachments, topics, mentions, place and users in fields, and onDateSelected fills
 * whichever time row pickerTarget names. Pressing the title's right button first runs buildDraft,
 * which copies the form into orderEntity, then restoreDraft, which turns the fields into request
 * pairs and file entities, starts the upload to the order/save URL and finishes the activity.
 * validateInput checks the required rows, the order of the times and the executors.
 */
package com.minoto.marketing.ui.workcircle;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.utils.SmileUtils;
import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.AtEntity;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDTopicEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;
import com.minoto.marketing.bean.dao.VoiceEntity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.TaskFactory;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.DatePickerCallback;
import com.minoto.marketing.view.dialog.DatePickerPopup;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SendOrderActivity extends SendMsgBaseActivity implements DatePickerCallback {
	/**
	 * Date popup that the plus item with index 0 opens; this activity is its callback, so a chosen
	 * date arrives in onDateSelected.
	 */
	DatePickerPopup plusMenu;
	private View contentView;
	LinearLayout containerLayout;
	private EditText contentEditText;
	private List<String> imagePaths;
	private File voiceFile;
	private List<File> attachFiles;
	private List<SDCustomerCompanyEntity> customerCompanies;
	private List<SDCustomerContactsEntity> customerContacts;
	private int[] ccIds;
	private int[] manIds;
	/**
	 * Holds "place,latitude,longitude" as built in onPositionChanged; null or empty means no place
	 * is sent.
	 */
	private String place;
	private List<NameValuePair> requestParams;
	// 1: the start time is being picked, otherwise the end time
	int pickerTarget;
	/**
	 * Copy-to users, replaced as a whole by onSendRangeChanged; their ids are sent as "cc" only
	 * when the list is non-empty.
	 */
	private List<SDUserEntity> ccUsers = new ArrayList<SDUserEntity>();
	List<SDUserEntity> executors = new ArrayList<SDUserEntity>();
	/**
	 * Mention list kept by reference from onAtListChanged; restoreDraft removes entries from it in
	 * place.
	 */
	List<AtEntity> atList2 = new ArrayList<AtEntity>();

	private List<SDTopicEntity> topics = new ArrayList<SDTopicEntity>();

	@Override
	protected void initViews() {
		super.initViews();
		isExecutePeople = true;
		titleView.setText(ResourceUtil.getString(this, R.string.order_title));
		// The label falls back to the executor prompt only when no people are preselected; this
		// check runs before buildAtList adds the stored users.
		if (commOrExcPeople == null || commOrExcPeople.isEmpty()) {
			personText.setText(getString(R.string.excu_people));
		}
		containerLayout = (LinearLayout) findViewById(R.id.ll_container);
		plusMenu = new DatePickerPopup(this, this);
		
		selectContactItem.setVisibility(View.VISIBLE);

		buildAtList();
		// Every lookup below goes by child index of ll_center_content in this label order: 0
		// title, 1 start time, 2 end time, 3 content. Each row is a LinearLayout whose first child
		// is a TextAndEditView, so reordering these labels breaks every cast and read.
		contentView = buildSendItems(new String[]{"任务标题","启动时间","结束时间","任务内容"});
		// The content row is limited to 200 characters, and its input is also handed to
		// setupPager.
		TextAndEditView taskContentView = (TextAndEditView) ((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(3)).getChildAt(0);
		taskContentView.setLenthFilter(200);
		setupPager(new EditText[] { taskContentView.getEtInputContent()});
		// The steps that follow disable typing in the two time rows and give them click listeners,
		// so times can only come from the date popup; the title input gets this activity as its
		// touch listener.
		contentEditText= taskContentView.getEtInputContent();
		((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(1)).getChildAt(0)
		.setEnabled(false);
		((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(2)).getChildAt(0)
		.setEnabled(false);
		((LinearLayout)contentView.findViewById(R.id.ll_center_content))
				.getChildAt(1).setOnClickListener(new SendOrderPopupOneListener(this));
		((LinearLayout)contentView.findViewById(R.id.ll_center_content))
				.getChildAt(2).setOnClickListener(new SendOrderPopupTwoListener(this));
		((TextAndEditView)((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content))
				.getChildAt(0)).getChildAt(0)).getEtInputContent().setOnTouchListener(this);
		// Rows are refilled only when reopening a draft that has an order entity; the content is
		// passed through SmileUtils.getSmiledText before it is shown.
		if(isDraftEdit && orderEntity!= null){
		((TextAndEditView)((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content))
				.getChildAt(0)).getChildAt(0)).setValue(orderEntity.getTitle());
		((TextAndEditView)((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content))
				.getChildAt(1)).getChildAt(0)).setValue(orderEntity.getStarttime());
		((TextAndEditView)((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content))
				.getChildAt(2)).getChildAt(0)).setValue(orderEntity.getOvertime());
		contentEditText.setText(SmileUtils.getSmiledText(this, orderEntity.getContent()));
		}
		bindEditText(contentEditText);
	}
	/**
	 * Runs for a new order only: user ids saved as a JSON string array under "orderApprovals" are
	 * looked up, added to both selectedPersonContactData and commOrExcPeople, and shown. A null
	 * lookup result adds nothing.
	 */
	private void buildAtList(){
		if(!this.isDraftEdit){
		String str= (String) PreferenceUtil.get(this,"orderApprovals","");
		String[] userids = helper.fromJson(str, String[].class);
		List<SDUserEntity> apps = userDao.findAllUsersByUserIds(userids);
		if(apps!=null){
			selectedPersonContactData.addAll(apps);
			commOrExcPeople.addAll(apps);
			showSelectedUsers(commOrExcPeople);
		}
		}
	}
	/**
	 * Copies the current title, times and content into orderEntity, creating the entity on first
	 * use, so that later steps see the form as it stands now.
	 */
	private void buildDraft(){
		if(orderEntity == null){
			orderEntity = new SDOrderEntity();
		}
		String etTitle=((TextAndEditView) ((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(0)).getChildAt(0)).getContent();
		String startTime = ((TextAndEditView) ((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(1)).getChildAt(0)).getContent();
		String overTime = ((TextAndEditView) ((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(2)).getChildAt(0)).getContent();
		String content = contentEditText.getText().toString();
		
		orderEntity.setTitle(etTitle);
		orderEntity.setStarttime(startTime);
		orderEntity.setOvertime(overTime);
		orderEntity.setContent(content);
	}
	/**
	 * Builds the save request from the form rows and the stored fields, starts the upload task,
	 * then finishes the activity at once; the outcome is handled by SendOrderCallback, not here.
	 */
	private void restoreDraft() {
		requestParams = new ArrayList<NameValuePair>();
		String companyId = (String) PreferenceUtil.get(this, "company_id", "");
		String userId = (String) PreferenceUtil.get(this, "user_id", "");
		String etTitle=((TextAndEditView) ((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(0)).getChildAt(0)).getContent();
		String startTime = ((TextAndEditView) ((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(1)).getChildAt(0)).getContent();
		String overTime = ((TextAndEditView) ((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(2)).getChildAt(0)).getContent();
		String content = ((TextAndEditView) ((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(3)).getChildAt(0)).getContent();
		String departmentTxt = ((TextView) contentView
				.findViewById(R.id.ed_department)).getText().toString();
		// The department id comes from the view's tag, which must hold an Integer; it is cast to
		// int, widened to long and sent as text.
		long departmentId = (int) contentView
				.findViewById(R.id.ed_department).getTag();
		requestParams.add(new BasicNameValuePair("departmentId", String
				.valueOf(departmentId)));
		requestParams.add(new BasicNameValuePair("departmentName",
				departmentTxt));
		requestParams.add(new BasicNameValuePair("content", content));
		requestParams.add(new BasicNameValuePair("companyid", companyId));
		requestParams.add(new BasicNameValuePair("uid", userId));
		requestParams.add(new BasicNameValuePair("lz", "Android"));
		requestParams.add(new BasicNameValuePair("state", getString(R.string.order_executing)));
		requestParams.add(new BasicNameValuePair("annexWay", String.valueOf(PreferenceUtil.get(this, "annexWay", 0))));
		// Contacts and customers are sent only when present, while the executors below are always
		// sent, even as an empty id array.
		if (customerContacts != null && !customerContacts.isEmpty()) {
			requestParams.add(new BasicNameValuePair("contactids", helper.toJson(getContactIds(customerContacts))));
		}
		if (customerCompanies != null && !customerCompanies.isEmpty()) {
			requestParams.add(new BasicNameValuePair("customerids", helper.toJson(getCompanyIds(customerCompanies))));
		}

		// 设置执行人
		manIds = getUserIds(executors);
		requestParams.add(new BasicNameValuePair("man", helper.toJson(manIds)));

		// 设置@用户列表
		if (atList2 != null && !atList2.isEmpty()) {
			requestParams.add(new BasicNameValuePair("isAt", "1"));
			Iterator<AtEntity> atIterator = atList2.iterator();
			while (atIterator.hasNext()) {
				AtEntity atEntity = atIterator.next();
				int[] pos = findAtPosition(atEntity, baseContentEdit);
				if (pos[0] != -1) {
					atEntity.setPos(helper.toJson(pos));
				} else {
					atIterator.remove();
				}
			}

			requestParams.add(new BasicNameValuePair("atuids", helper.toJson(buildAtMaps(atList2))));
		} else {
			requestParams.add(new BasicNameValuePair("isAt", "0"));
		}

		// 设置话题
		if (topics != null && !topics.isEmpty()) {
			requestParams.add(new BasicNameValuePair("topic", helper.toJson(getTopicIds(topics))));
		}
		// 设置抄送人
		if (ccUsers != null && !ccUsers.isEmpty()) {
			ccIds = getUserIds(ccUsers);
			requestParams.add(new BasicNameValuePair("cc", helper.toJson(ccIds)));
		}
		// 定位位置
		if (place != null && !place.equals("")) {
			requestParams.add(new BasicNameValuePair("place", place));
		}
		requestParams.add(new BasicNameValuePair("overtime", overTime));
		requestParams.add(new BasicNameValuePair("starttime", startTime));
		requestParams.add(new BasicNameValuePair("title", etTitle));
		// The last argument of setEntity types each file: 2 for attachments, 0 for images (which
		// also carry isOriginalImg) and 1 for the voice file. All of them go into one list tagged
		// "share".
		List<SDFileListEntity> list = new ArrayList<>();
		if (attachFiles != null && !attachFiles.isEmpty()) {
			for (File file : attachFiles) {
				SDFileListEntity fileEntity = new SDFileListEntity();
				fileEntity.setEntity(SendOrderActivity.this, file, "share",
						2);
				list.add(fileEntity);
			}
		}
		if (imagePaths != null) {
			for (String filepath : imagePaths) {
				SDFileListEntity fileEntity2 = new SDFileListEntity();
				SDLogUtil.d("uploadImg===" + filepath);
				fileEntity2.setEntity(SendOrderActivity.this, new File(filepath),
						"share", 0);
				list.add(fileEntity2);
				fileEntity2.setIsOriginalImg(isOriginalImg);
			}
		}
		if (voiceFile != null) {
			SDFileListEntity fileEntity = new SDFileListEntity();
			fileEntity.setEntity(SendOrderActivity.this, voiceFile, "share",
					1);
			list.add(fileEntity);
		}

		// The body pairs and the file list travel together in one task posted to the URL built
		// from "order" and "save".
		RequestParams params = new RequestParams();
		params.addBodyParameter(requestParams);
		String url = UrlBuilder.create().append("order").append("save")
				.toString();
		TaskFactory.createDownloadTask(getApplication(), list, "", null, url,
				params, new SendOrderCallback(this));

		finish();
	}

	@Override
	public void onDateSelected(int minYear, int maxYear, int minMonth,
			String stringPrice) {
		String date=minYear+"-"+maxYear+"-"+minMonth+" "+stringPrice;
		// Seconds are appended so the value matches the "yyyy-MM-dd HH:mm:ss" form compared in
		// validateInput.
		String startTime=date+":00";
		if(DateUtil.isAfterNow(startTime)){
		}
		// pickerTarget picks the row. A value of 1 fills the start time in row 1, and any other
		// value fills the end time in row 2, so it must be set before the popup reports a date.
		if(pickerTarget==1){
			((TextAndEditView)((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(1)).getChildAt(0))
			.setValue(startTime);
		}else{
			((TextAndEditView)((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(2)).getChildAt(0))
			.setValue(startTime);
		}
	}

	@Override
	public void onCancel() {
	}
	@Override
	protected int getLayoutId() {
		return R.layout.sd_workcircle_send_order;
	}
	@Override
	public void onContactsChanged(List<SDCustomerContactsEntity> contacts) {
		// A null or empty list keeps the previous contacts; they are cleared only through
		// onDelAttachItem with tag 2.
		if (contacts != null && !contacts.isEmpty()) {
			this.customerContacts = contacts;
		}
	}

	@Override
	public int getDraftType() {
		return 103;
	}

	@Override
	public void onImagesChanged(List<String> paths) {
		this.imagePaths = paths;
	}

	@Override
	public void onWorkCirclesChanged(List<SDWorkCircleListEntity> list) {
	}
	@Override
	public void onTopicsChanged(List<SDTopicEntity> topics) {
		this.topics = topics;
	}
	@Override
	public void onPositionChanged(double longitude, double latitude, String place) {
		// For example, place "X" with latitude 1.5 and longitude 2.5 gives "X,1.5,2.5". Latitude
		// is stored before longitude, although the parameters arrive the other way round.
		this.place = place + "," + latitude + "," + longitude;
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		
		case R.id.ll_plus_item:
			// The plus item's tag is an Object[] whose first element is an Integer index. Only
			// index 0 acts: it opens the date popup at the bottom of containerLayout, raised by
			// the popup's height, and hides the keyboard.
			switch ((Integer) ((Object[]) v.getTag())[0]) {
			
			case 0:
				plusMenu.showAtLocation(containerLayout, Gravity.BOTTOM, 0,
						-plusMenu.getHeight());
				hideKeyboard();					
				break;
			}
			break;
		}
	}

	@Override
	public void onClickTitleRightBtn(View view) {
		// buildDraft runs first so orderEntity matches the form, then restoreDraft sends the order
		// and closes the screen.
		buildDraft();
		restoreDraft();
	}

	@Override
	public void onVoiceChanged(VoiceEntity voice) {
		// A null voice keeps the previous file, which is cleared only by onDelAttachItem with tag
		// 4.
		if (voice != null) {
			voiceFile = new File(voice.getFilePath());
		}
	}

	@Override
	public void onSendRangeChanged(List<SDUserEntity> users) {
		this.ccUsers = users;
	}

	@Override
	public void onSelectedUsersChanged(List<SDUserEntity> executors) {
		this.executors = executors;
	}

	@Override
	public void onAttachmentsChanged(List<File> files) {
		this.attachFiles = files;
	}

	@Override
	public void onCustomersChanged(List<SDCustomerCompanyEntity> companies) {
		// A null or empty list keeps the previous customers; they are cleared only through
		// onDelAttachItem with tag 7.
		if (companies != null && !companies.isEmpty()) {
			this.customerCompanies = companies;
		}
	}

	@Override
	public void onDelAttachItem(View view) {
		// The tag must be an Integer. Tag 1 sets the place to "", which restoreDraft skips; 2
		// clears contacts, 7 customers, 3 attachments and 4 the voice file. Other tags and the
		// images are left alone.
		switch ((Integer) (view.getTag())) {
		case 1:
			place = "";
			break;
		case 2:
			customerContacts = null;
			break;
		case 7:
			customerCompanies = null;
			break;
		case 3:
			attachFiles = null;
			break;
		case 4:
			voiceFile = null;
			break;
		}
		
	}

	@Override
	public void onAtListChanged(List<AtEntity> atList) {
		this.atList2 = atList;
	}

	@Override
	protected boolean validateInput() {
		// Checks run in order and stop at the first failure, showing a toast and returning false:
		// empty title, empty start, empty end, then the time order, empty content and no
		// executors.
		if("".equals(((TextAndEditView)((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(0)).getChildAt(0)).getContent())){
			ToastUtil.showShort("任务标题不能为空");
			return false;
		}else if("".equals(((TextAndEditView)((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(1)).getChildAt(0)).getContent())){
			ToastUtil.showShort("启动时间不能为空");
			return false;
		}else if("".equals(((TextAndEditView)((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(2)).getChildAt(0)).getContent())){
			ToastUtil.showShort("必须选择结束时间");
			return false;
		}else{
			String time1=((TextAndEditView)((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(1)).getChildAt(0)).getContent();
			String time2=((TextAndEditView)((LinearLayout)((LinearLayout)contentView.findViewById(R.id.ll_center_content)).getChildAt(2)).getChildAt(0)).getContent();
			// The current time is formatted in the same pattern onDateSelected produces.
			// DateUtil.isAfterDate must then hold for the current time against the start time, and
			// for the start time against the end time.
			SimpleDateFormat simpleDateFormat1  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if(!DateUtil.isAfterDate(simpleDateFormat1.format(new Date()),time1)){
				ToastUtil.showLong("开始时间必须大于当前时间");
				return false;
			}
			if(!DateUtil.isAfterDate(time1,time2)){
				ToastUtil.showLong("结束时间必须大于开始时间");
				return false;
			}
		}
		if("".equals(contentEditText.getText().toString())){
			ToastUtil.showShort("任务内容不能为空");
			return false;
		}
		// executors is null-checked because onSelectedUsersChanged stores whatever list it is
		// given.
		if(executors == null || executors.isEmpty()){
			ToastUtil.showShort("请选择执行人");
			return false;
		}
		
		return true;
	}

	@Override
	protected void finishOrConfirm() {
		// orderEntity is refreshed from the form before the base class's finishOrConfirm runs.
		buildDraft();
		super.finishOrConfirm();
	}
}
