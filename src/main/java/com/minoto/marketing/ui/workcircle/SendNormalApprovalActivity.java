/*
 * Base for approval-style send screens: it inflates a subclass layout into the parent's submit
 * container, fills a header with the current time, the logged-in user's name and a department, and
 * preselects the last saved approver for a new request. Callbacks from the parent keep the user's
 * choices in fields that subclasses read when they build a request: approvers, cc users, topics,
 * mentions, customers, contacts, position, images, attachments and voice. attachFiles turns the
 * voice, image and attachment choices into upload entities and adds up their sizes, putAtParams
 * adds mention data, and submitRequest starts the upload in the background and closes the screen.
 * onDelAttachItem and onActivityResult update the fields when the user later removes an item or
 * picks a department.
 */
package com.minoto.marketing.ui.workcircle;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.AtEntity;
import com.minoto.marketing.bean.dao.SDCustomerCompanyEntity;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.bean.dao.SDTopicEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.dao.SDWorkCircleListEntity;
import com.minoto.marketing.bean.dao.VoiceEntity;
import com.minoto.marketing.dao.UserDao;
import com.minoto.marketing.ui.SDCommSelectedActivity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.util.TaskFactory;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public abstract class SendNormalApprovalActivity extends SendMsgBaseActivity {

	/**
	 * Set by initApprovalHeader and changed by the department picker; -1 when the user has no
	 * department.
	 */
	protected int departmentId;
	protected String departmentName;
	/**
	 * Only set when the user has more than one department; onActivityResult indexes into it.
	 */
	private List<SDDepartmentEntity> departments;
	protected List<SDCustomerCompanyEntity> customerCompanies;
	protected List<SDCustomerContactsEntity> customerContacts;
	protected String positionInfo;
	private View departmentLayout;
	protected TextView timeText;
	protected TextView departmentText;
	protected TextView approvalText;
	/**
	 * The next three fields stay null until their callback fires; attachFiles skips null and empty
	 * values.
	 */
	private String voicePath;
	private List<String> imagePaths;
	private List<File> attachedFiles;
	/**
	 * Running byte total, reset at the start of each attachFiles call.
	 */
	private long attachedSize;

	/**
	 * Starts empty, but onSendRangeChanged stores whatever it receives, including null, so readers
	 * check for both.
	 */
	protected List<SDUserEntity> ccUsers = new ArrayList<SDUserEntity>();

	abstract public int getLayoutId2();

	/**
	 * Null until the user selects someone or loadLastApprover runs.
	 */
	protected List<SDUserEntity> approvers;

	/**
	 * These codes tell returning screens apart; this class only handles REQUEST_CODE_DEPARTMENT
	 * itself.
	 */
	private final int REQUEST_CODE_APPROVAL = 2001;
	private final int REQUEST_CODE_CC = 2002;
	private final int REQUEST_CODE_CUSTOMER = 2003;
	private final int REQUEST_CODE_DEPARTMENT = 2004;
	protected RequestParams httpParams;
	protected List<SDTopicEntity> topics = new ArrayList<SDTopicEntity>();
	protected List<AtEntity> atEntities = new ArrayList<AtEntity>();

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	public abstract void onClickTitleRightBtn(View rightTextView);

	@Override
	public void onCustomersChanged(
			List<SDCustomerCompanyEntity> customerCompanyEntities) {

		// A null or empty list is ignored and the previous selection stays; companies are cleared
		// only through onDelAttachItem with tag 7.
		if (customerCompanyEntities != null && !customerCompanyEntities.isEmpty()) {

			this.customerCompanies = customerCompanyEntities;
		}
	}

	@Override
	public void onContactsChanged(
			List<SDCustomerContactsEntity> customerContactsEntities) {

		if (customerContactsEntities != null
				&& !customerContactsEntities.isEmpty()) {
			this.customerContacts = customerContactsEntities;
		}
	}

	@Override
	public void onAtListChanged(List<AtEntity> atEntities) {
		// Stored as given; putAtParams later removes entries from this same list.
		this.atEntities = atEntities;
	}
	
	@Override
	public void onTopicsChanged(List<SDTopicEntity> topicEntities) {

		SDLogUtil.d("topicEntities===" + Arrays.asList(topicEntities).toString());
		this.topics = topicEntities;
	}

	@Override
	public void onImagesChanged(List<String> localImagePaths) {

		this.imagePaths = localImagePaths;
	}

	@Override
	public void onAttachmentsChanged(List<File> localAttachFiles) {
		this.attachedFiles = localAttachFiles;
	}

	@Override
	public void onVoiceChanged(VoiceEntity voiceEntity) {
		voicePath = voiceEntity.getFilePath();
	}

	@Override
	public void onSelectedUsersChanged(List<SDUserEntity> userEntities) {

		// An empty selection restores the prompt text but is still stored. validateInput then refuses
		// to submit.
		if (userEntities == null || userEntities.isEmpty()) {

			personText.setText(getString(R.string.p_select_approval));
		}

		this.approvers = userEntities;
	}

	@Override
	public void onSendRangeChanged(List<SDUserEntity> userEntities) {

		this.ccUsers = userEntities;
	}

	@Override
	public void onPositionChanged(double latitude, double lontitude,
			String address) {
		// Longitude comes before latitude; for example address "A", latitude 30.2 and longitude
		// 120.5 give "A,120.5,30.2".
		positionInfo = address + "," + lontitude + "," + latitude;
	}

	@Override
	public void onWorkCirclesChanged(List<SDWorkCircleListEntity> workCirclesList) {

	}

	@Override
	protected void initViews() {

		// Runs first so that personText, baseContentEdit and submitContainer already exist.
		super.initViews();

		if (commOrExcPeople == null || commOrExcPeople.isEmpty()) {

			personText.setText(getString(R.string.p_select_approval));
		}
		
		isSelectOne = true;

		int layoutId = getLayoutId2();
		// Inflated without a parent and added at index 0, so the subclass form sits above the
		// container's existing children, while the plain content box is hidden.
		View contentView = LayoutInflater.from(SendNormalApprovalActivity.this)
				.inflate(layoutId, null, false);

		baseContentEdit.setVisibility(View.GONE);
		submitContainer.setPadding(0, 0, 0, 0);
		submitContainer.addView(contentView, 0);

		initApprovalHeader();

		selectContactItem.setVisibility(View.VISIBLE);

		// For a new request this adds the saved approver to commOrExcPeople, so it runs after the
		// empty-list prompt check above.
		loadLastApprover();

	}
	
	/**
	 * Chooses one of three cases by the number of departments: with one, it uses that department;
	 * with more than one, the first is the default and the row opens a picker; with none or null,
	 * the id is -1, the name is empty and "无" is shown. The row is clickable only in the second
	 * case.
	 */
	private void initApprovalHeader() {

		SDUserEntity loginUser = userDao.findUser(userId);

		departmentLayout = findViewById(R.id.rl_department);
		timeText = (TextView) findViewById(R.id.ed_time);
		departmentText = (TextView) findViewById(R.id.ed_department);
		approvalText = (TextView) findViewById(R.id.ed_approval);

		timeText.setText(DateUtil.toDateString(DateUtil
				.formatDateTime(new Date(System.currentTimeMillis()))));
		approvalText.setText(loginUser.getRealName());

		UserDao userDao = new UserDao(SendNormalApprovalActivity.this);
		List<SDDepartmentEntity> sdDepartmentEntities = userDao
				.findDepartmentsByUserId(userId);

		if (sdDepartmentEntities != null && sdDepartmentEntities.size() == 1) {

			departmentId = sdDepartmentEntities.get(0).getDepartmentId();
			departmentName = sdDepartmentEntities.get(0).getDepartmentName();

			departmentText.setText(sdDepartmentEntities.get(0)
					.getDepartmentName());
		} else if (sdDepartmentEntities != null
				&& sdDepartmentEntities.size() > 1) {

			departmentText.setText(sdDepartmentEntities.get(0)
					.getDepartmentName());

			departmentId = sdDepartmentEntities.get(0).getDepartmentId();
			departmentName = sdDepartmentEntities.get(0).getDepartmentName();
			departments = sdDepartmentEntities;

			for (int i = 0; i < sdDepartmentEntities.size(); i++) {

				// Names are added in the same order as departments, so the index the picker
				// returns points to the same entry in both lists.
				departmentNames.add(sdDepartmentEntities.get(i).getDepartmentName());
			}

			departmentLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					Intent it = new Intent(SendNormalApprovalActivity.this,
							SDCommSelectedActivity.class);
					it.putStringArrayListExtra("init_data", departmentNames);
					startActivityForResult(it, REQUEST_CODE_DEPARTMENT);
				}
			});
		} else {

			departmentId = -1;
			departmentName = "";
			departmentText.setText("无");
		}
	}
	
	ArrayList<String> departmentNames = new ArrayList<String>();
	
	/**
	 * Runs only for a new request, not when a draft is edited. It reads the saved
	 * "approvalApprovals" preference, which is empty by default, looks up that user and shows them
	 * only if the lookup finds someone.
	 */
	private void loadLastApprover() {

		if (!isDraftEdit) {
			
			String approvalUserIds = (String) PreferenceUtil.get(
					SendNormalApprovalActivity.this, "approvalApprovals",
					"");
			SDUserEntity userEntity = userDao.findUser(approvalUserIds);

			if (userEntity != null) {
				
				commOrExcPeople.add(userEntity);
				showSelectedUsers(commOrExcPeople);
			}
		}
	}

	/**
	 * Adds the byte count from FileInputStream.available() to attachedSize. If the file cannot be
	 * opened, the stack trace is printed and the file adds nothing to the total, though it stays
	 * in the upload list.
	 */
	private void accumulateSize(long size, File file) {

		try {
			FileInputStream fis = new FileInputStream(file);
			attachedSize += fis.available();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Adds entities in this order: voice, then images, then attachments, with type codes 1, 0 and
	 * 2 passed to setEntity. It returns attachedSize, which accumulateSize builds up.
	 */
	protected long attachFiles(List<SDFileListEntity> sdFileListEntities,
			String contentType) {

		long size = 0;
		attachedSize = 0;

		if (voicePath != null && !voicePath.equals("")) {
			File voiceFile = new File(voicePath);
			SDFileListEntity sdFileListEntity = new SDFileListEntity();
			sdFileListEntity.setEntity(SendNormalApprovalActivity.this,
					voiceFile, contentType, 1);
			accumulateSize(size, voiceFile);
			sdFileListEntities.add(sdFileListEntity);
		}

		if (imagePaths != null && !imagePaths.isEmpty()) {
			SDLogUtil.d("pickerImg==" + imagePaths);
			for (int i = 0; i < imagePaths.size(); i++) {

				String imagePath = imagePaths.get(i);
				File imageFile = new File(imagePath);
				SDFileListEntity sdFileListEntity = new SDFileListEntity();
				sdFileListEntity.setEntity(SendNormalApprovalActivity.this,
						imageFile, contentType, 0);
				sdFileListEntities.add(sdFileListEntity);
				accumulateSize(size, imageFile);
			}
		}

		if (attachedFiles != null && !attachedFiles.isEmpty()) {
			for (int j = 0; j < attachedFiles.size(); j++) {

				File attachFile = attachedFiles.get(j);
				SDFileListEntity sdFileListEntity = new SDFileListEntity();
				sdFileListEntity.setEntity(SendNormalApprovalActivity.this,
						attachFile, contentType, 2);
				sdFileListEntities.add(sdFileListEntity);
				accumulateSize(size, attachFile);
			}
		}

		return attachedSize;
	}

	/**
	 * Sends isAt as "1" when there are mentions and "0" otherwise. Each mention is looked up in
	 * the given text views, and a first position of -1 means it was not found.
	 */
	protected void putAtParams(RequestParams params, EditText... editTexts) {

		if (atEntities != null && !atEntities.isEmpty()) {

			params.addBodyParameter(new BasicNameValuePair("isAt", "1"));

			Iterator<AtEntity> iterator = atEntities.iterator();
			while (iterator.hasNext()) {
				AtEntity atEntity = iterator.next();
				int[] positions = findAtPosition(atEntity, editTexts);
				if (positions[0] != -1) {
					// Entries still found keep their positions as JSON, and only these go into
					// atuids below.
					atEntity.setPos(helper.toJson(positions));
					continue;
				}
				// mentions no longer found in the text are dropped
				iterator.remove();
			}

			params.addBodyParameter(new BasicNameValuePair("atuids",
					helper.toJson(buildAtMaps(atEntities))));
		} else {

			params.addBodyParameter(new BasicNameValuePair("isAt", "0"));
		}
	}
	
	/**
	 * The upload runs in a background task. The activity reports RESULT_OK and finishes at once,
	 * without waiting for the response; a failure is reported then and the request kept as a draft.
	 */
	protected void submitRequest(String url, List<SDFileListEntity> entities, String type) {
		// The callback is told the request type; its onError only defers to the parent callback.
		TaskFactory.createDownloadTask(getApplication(), entities,
				"?!", null, url, httpParams,
				new SendNormalApprovalCallback(this, type) {
					@Override
					public void onError(Exception e) {
						super.onError(e);
					}

				});

		setResult(Activity.RESULT_OK);
		finish();
	}
	
	@Override
	public void onDelAttachItem(View sender) {
		// The tag must be an Integer. Tags 1, 2, 3, 4 and 7 clear position, contacts, attachments,
		// voice and companies; any other tag, images included, changes nothing here.
		int tag = (Integer) sender.getTag();
		switch (tag) {
		case 1:
			positionInfo = "";
			break;
		case 2:
			customerContacts = null;
			break;
		case 3:
			attachedFiles = null;
			break;
		case 4:
			voicePath = null;
			break;
		case 7:
			customerCompanies = null;
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_workcircle_send_nomal_appr;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK) {

			if (requestCode == REQUEST_CODE_DEPARTMENT) {

				// An index of -1 means nothing was chosen. The index is used in both
				// departmentNames and departments, which line up because both were filled from the
				// same list in order.
				int index = data.getIntExtra("result_data", -1);

				if (index != -1) {

					departmentText.setText(departmentNames.get(index));

					departmentId = departments.get(index).getDepartmentId();
					departmentName = departments.get(index)
							.getDepartmentName();
				}

			}
		}
	}
}
