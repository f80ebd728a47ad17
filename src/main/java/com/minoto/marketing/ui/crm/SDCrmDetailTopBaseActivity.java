/*
 * Base screen for a customer detail page with a chat-style input bar at the bottom. initAdapter
 * inflates a header view from sd_crm_detail_top_title and binds its views. It also binds the input
 * bar and function panel from the activity's own content view and builds the label popup. It must
 * run before onClick, hideKeyboard or toggleKeyboard, which use the fields it sets. onClick is the
 * single click handler: header and send clicks go to abstract hooks that a subclass implements.
 * The input bar's icons switch between text and voice input, toggle the function panel, open the
 * label popup, or launch picker, camera and map activities for a result.
 */
package com.minoto.marketing.ui.crm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.activity.BaiduMapActivity;
import com.easemob.chatuidemo.widget.PasteEditText;
import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.config.AppConstants;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.view.percent.PercentLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Crm目标客户详情顶部抽象类
 */
public abstract class SDCrmDetailTopBaseActivity extends
		BaseLoadMoreDataActivity implements View.OnClickListener {
	protected Button sendButton;
	protected LinearLayout typeByLayout;
	public LinearLayout statusLayout;
	public PasteEditText sendEditText;
	public TextView detailName;
	protected TextView positionView;
	protected ImageView detailIcon;
	public Button interestButton;
	protected TextView belongToView;
	public TextView statusText;
	protected LinearLayout belongToLayout;
	protected LinearLayout bottomLayout;
	protected RelativeLayout detailBottomLayout;
	protected LinearLayout functionContainer;
	protected LinearLayout anchorView;
	protected Button sendSoundButton;
	protected PercentLinearLayout detailTopLayout;
	protected View titleView2;
	protected ImageView labelIcon;
	protected ImageView soundIcon;
	protected ImageView plusKeyboardIcon;
	protected ImageView moreIcon;
	private Context context;
	public InputMethodManager inputMethodManager2;
	protected ImageView photoIcon;
	protected ImageView screenIcon;
	protected ImageView locationIcon;
	protected ImageView seniorSendIcon;
	protected File screenDir;
	/**
	 * Target file of the latest camera capture; each tap on the screen icon replaces it with a new
	 * timestamped file.
	 */
	protected File screenFile;
	/**
	 * When true, tapping the location icon shows a yes/no dialog first instead of opening the map
	 * picker directly.
	 */
	protected boolean locationWarned;

	/**
	 * Starts hidden in initAdapter; its clicks go to onHeadClick.
	 */
	protected SimpleDraweeView headImage;

	/**
	 * Bound in initAdapter but given no click listener there.
	 */
	protected SimpleDraweeView headerImage;
	protected String text = "";

	/**
	 * Filled with four fixed entries in initAdapter and shown through labelAdapter in labelPopup.
	 */
	protected List<String> menuItems = new ArrayList<String>();
	ListPopupWindow labelPopup;


	private LayoutListAdapter<String> labelAdapter;

	/**
	 * 打开百度地图选择位置
	 */
	void openLocationPicker() {
		// The request code 1002 comes back with the result, which separates it from 19 and 18,
		// used for the photo pick and camera capture in onClick.
		Intent intent = new Intent(this, BaiduMapActivity.class);
		intent.putExtra(BaiduMapActivity.EXTRA_BUTTON_TEXT, getString(R.string.ok));
		intent.putExtra(BaiduMapActivity.EXTRA_PICK_LOCATION, true);
		startActivityForResult(intent, 1002);
	}

	public void showFunctions() {
		functionContainer.setVisibility(View.VISIBLE);
	}

	public void hideFunctions() {
		functionContainer.setVisibility(View.GONE);
	}

	@Override
	public void hideKeyboard() {
		// Skips the call when the window is set to keep the keyboard hidden. Otherwise it hides
		// the keyboard using the focused view's window token, and does nothing if no view has
		// focus.
		if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (getCurrentFocus() != null)
				inputMethodManager2.hideSoftInputFromWindow(getCurrentFocus()
						.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	protected void initAdapter() {

		// Assigned first, since hideKeyboard and toggleKeyboard call through it.
		inputMethodManager2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// Inflated with no parent, so the header is detached here and its views are looked up on
		// titleView2 rather than on the activity.
		titleView2 = LayoutInflater.from(this).inflate(
				R.layout.sd_crm_detail_top_title, null);
		detailTopLayout = (PercentLinearLayout) titleView2
				.findViewById(R.id.lay_detail_top);
		detailName = (TextView) titleView2.findViewById(R.id.tvDetailName);
		positionView = (TextView) titleView2.findViewById(R.id.tvPosition);
		belongToView = (TextView) titleView2.findViewById(R.id.tvBeLongtoWho);

		detailIcon = (ImageView) titleView2.findViewById(R.id.ivDetail);
		detailIcon.setOnClickListener(this);

		detailBottomLayout = (RelativeLayout) titleView2
				.findViewById(R.id.layDetailBottom);

		statusLayout = (LinearLayout) titleView2.findViewById(R.id.layStatue);
		statusLayout.setOnClickListener(this);
		interestButton = (Button) titleView2.findViewById(R.id.btnInterest);
		interestButton.setOnClickListener(this);
		headImage = (SimpleDraweeView) titleView2.findViewById(R.id.ivHead);
		headImage.setOnClickListener(this);
		// A subclass has to make the head image visible before onHeadClick can be reached.
		headImage.setVisibility(View.GONE);
		headerImage = (SimpleDraweeView) titleView2
				.findViewById(R.id.ivHeader);
		statusText = (TextView) titleView2.findViewById(R.id.tvStatue);
		belongToLayout = (LinearLayout) titleView2
				.findViewById(R.id.laybelongto);

		bottomLayout = (LinearLayout) titleView2
				.findViewById(R.id.ll_crmdetailtop_bottom);

		// The input bar and function panel come from the activity's own content view, which must
		// already be set when this runs.
		labelIcon = (ImageView) findViewById(R.id.ivLabel);
		soundIcon = (ImageView) findViewById(R.id.ivSound);
		plusKeyboardIcon = (ImageView) findViewById(R.id.iv_plus_keyboard);
		sendEditText = (PasteEditText) findViewById(R.id.edSendContent);
		sendSoundButton = (Button) findViewById(R.id.btnSendSound);
		sendButton = (Button) findViewById(R.id.btn_send);
		moreIcon = (ImageView) findViewById(R.id.ivMore);
		functionContainer = (LinearLayout) findViewById(R.id.ll_function_container);
		anchorView = (LinearLayout) findViewById(R.id.layanchor);
		// Starting as GONE makes the first tap on the more icon open the panel.
		functionContainer.setVisibility(View.GONE);
		photoIcon = (ImageView) findViewById(R.id.iv_function_photo);
		screenIcon = (ImageView) findViewById(R.id.iv_function_screen);
		locationIcon = (ImageView) findViewById(R.id.iv_function_location);
		seniorSendIcon = (ImageView) findViewById(R.id.iv_function_seniorsend);

		moreIcon.setOnClickListener(this);
		sendButton.setOnClickListener(this);

		plusKeyboardIcon.setOnClickListener(this);
		soundIcon.setOnClickListener(this);
		labelIcon.setOnClickListener(this);
		photoIcon.setOnClickListener(this);
		screenIcon.setOnClickListener(this);
		locationIcon.setOnClickListener(this);
		seniorSendIcon.setOnClickListener(this);
		typeByLayout = (LinearLayout) findViewById(R.id.layTypeBy);

		sendEditText.setOnTouchListener(new CrmDetailTouchListener(this));
		sendEditText
				.setOnFocusChangeListener(new CrmDetailFocusListener(this));
		sendEditText.addTextChangedListener(new EditTextWatcher(this));

		this.context = this;
		menuItems.add("汇报记录");
		menuItems.add("打电话");
		menuItems.add("发邮件");
		menuItems.add("发短信");
		labelPopup = new ListPopupWindow(this);
		labelPopup.setWidth(LayoutParams.WRAP_CONTENT);
		labelPopup.setHeight(LayoutParams.WRAP_CONTENT);
		labelPopup
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.lable));

		// labelAdapter feeds menuItems to the popup, with one sd_crm_onetextview row per entry.
		labelAdapter = new CrmDetailTopAdapter(this, context, menuItems,
				R.layout.sd_crm_onetextview);

		labelPopup.setAdapter(labelAdapter);
		labelPopup
				.setOnItemClickListener(new CrmDetailItemClickListener(this));

	}

	@Override
	public void toggleKeyboard() {
		// Toggles only while the input method reports an active view; the edit field is then
		// marked focusable.
		if (inputMethodManager2.isActive()) {
			inputMethodManager2.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
					InputMethodManager.HIDE_NOT_ALWAYS);
			sendEditText.setFocusable(true);
		}
	}

	public abstract void onDetailClick();

	public abstract void onStatusClick();

	public abstract void onHeadClick();

	public abstract void onSendClick();

	public abstract void onInterestClick();

	@Override
	public void onClick(View view) {
		// The base class sees every click before the id switch below.
		super.onClick(view);
		switch (view.getId()) {

		case R.id.btn_send:
			onSendClick();
			break;

		case R.id.ivDetail:
			onDetailClick();
			break;

		case R.id.layStatue:
			onStatusClick();
			break;

		// Switches back from voice to text input, the reverse of the ivSound case.
		case R.id.iv_plus_keyboard:
			hideFunctions();
			plusKeyboardIcon.setVisibility(View.GONE);
			soundIcon.setVisibility(View.VISIBLE);
			sendSoundButton.setVisibility(View.GONE);
			sendEditText.setVisibility(View.VISIBLE);
			break;

		case R.id.iv_function_location:
			// When the flag is set, the map is reached only through the dialog's buttons;
			// otherwise the picker starts at once.
			if (locationWarned) {
				android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(
						this);
				dialogBuilder.setTitle(getString(R.string.tips));
				dialogBuilder.setMessage(getString(R.string.location_tips));
				dialogBuilder.setNegativeButton(getString(R.string.no),
						new CrmDetailNoOpDialogListener(this));
				dialogBuilder.setPositiveButton(getString(R.string.yes),
						new CrmDetailConfirmListener(this));
				dialogBuilder.create().show();
			} else {
				openLocationPicker();
			}
			break;
		case R.id.ivLabel:
			// The popup is anchored to anchorView before each show.
			labelPopup.setAnchorView(anchorView);
			labelPopup.show();
			break;

		case R.id.ivSound:
			hideFunctions();
			// Keyboard and panel are both hidden so the voice button replaces the text field.
			hideKeyboard();
			plusKeyboardIcon.setVisibility(View.VISIBLE);
			soundIcon.setVisibility(View.GONE);
			sendSoundButton.setVisibility(View.VISIBLE);
			sendEditText.setVisibility(View.GONE);
			break;

		case R.id.ivMore:
			// Toggles the panel and hides the keyboard before showing it, so the two are not open
			// together. A panel left INVISIBLE matches neither branch and stays as it is.
			if (functionContainer.getVisibility() == View.GONE) {
				hideKeyboard();
				showFunctions();
			} else if (functionContainer.getVisibility() == View.VISIBLE) {
				hideFunctions();
			}
			break;
		case R.id.edSendContent:
			hideFunctions();
			break;
		case R.id.iv_function_photo:
			// Picks an image from external media with request code 19.
			startActivityForResult(new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 19);
			break;
		case R.id.iv_function_screen:

			// The directory is resolved once per activity and created when it is missing.
			if (screenDir == null) {
				screenDir = new File(StorageFileUtil.getSdCardPath(),
						AppConstants.SCREEN_DIR);
			}
			if (!screenDir.exists()) {
				screenDir.mkdirs();
			}
			// A fresh name per capture, built from sd_img_notice, the current millis and .jpg,
			// keeps earlier photos from being overwritten.
			screenFile = new File(screenDir, "sd_img_notice"
					+ System.currentTimeMillis() + ".jpg");
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// 指定摄影结果储存的档案位置
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(screenFile));
			startActivityForResult(intent, 18);
			break;

		case R.id.btnInterest:
			onInterestClick();
			break;

		case R.id.ivHead:
			onHeadClick();
			break;
		default:

			break;

		}
	}

}
