/*
 * Shows one stored email, looked up by the "uid" intent extra, and lets the user start a reply or
 * a forward from it. initViews loads the message through MailDao into a static field. It then
 * fills the sender, subject, time and CC views, renders the body as HTML in a WebView and adds one
 * row per attachment. The same static field is read again when a popup menu item is picked. The
 * header, attachments and menu are set up only when the lookup returns a message.
 */
package com.minoto.marketing.ui.msg.email;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;
import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.IconString;
import com.minoto.marketing.bean.dao.MailMessageEntity;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.dao.MailDao;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.DensityUtil;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 邮件详情
 */
public class MailDetailActivity extends BaseActivity implements
		OnMenuItemClickListener {

	private TextView fromView;
	private TextView subjectView;
	private TextView timeView;
	private LinearLayout ccLayout;
	private LinearLayout attachLayout;
	private TextView ccView;
	private WebView contentView;

	/**
	 * This field is static, so every instance of this activity shares it, and it keeps its value
	 * after the activity closes; initViews assigns it only when the lookup does not throw.
	 */
	private static MailMessageEntity mailMessage;
	private MailDao mailDao;
	MenuPopupWindow popupMenu;

	@Override
	protected int getLayoutId() {
		return R.layout.sd_im_mail_detail_activity;
	}

	@Override
	protected void initViews() {

		mailDao = new MailDao(this);
		String uid = getIntent().getStringExtra("uid");
		// A DbException is only printed, and setup goes on with whatever value mailMessage already
		// held.
		try {
			mailMessage = mailDao.findMailMessage(uid);
		} catch (DbException e) {
			e.printStackTrace();
		}
		titleView.setText(getString(R.string.email_detail));
		addLeftIconAction(R.drawable.folder_back);
		fromView = (TextView) this.findViewById(R.id.tv_contact);
		subjectView = (TextView) this.findViewById(R.id.tv_title);
		timeView = (TextView) this.findViewById(R.id.tv_time);
		contentView = (WebView) this.findViewById(R.id.wv_content);
		ccLayout = (LinearLayout) this.findViewById(R.id.ll_cc);
		ccView = (TextView) this.findViewById(R.id.tv_mail_cc);
		attachLayout = (LinearLayout) this.findViewById(R.id.ll_add_file);
		
		// JavaScript is turned off before the mail HTML is loaded, so scripts in message bodies do
		// not run.
		contentView.getSettings().setJavaScriptEnabled(false);

		if (mailMessage != null) {
			fromView.setText(mailMessage.getFromAddress());
			subjectView.setText(mailMessage.getSubject());
			timeView.setText(mailMessage.getSendTime());
			String cc = mailMessage.getcCAddress();
			// An empty CC address is replaced by a fixed placeholder label, so the CC row is never
			// blank.
			if (cc.equals("")) {
				ccView.setText("无");
			} else {
				ccView.setText(cc);
			}

			contentView.loadDataWithBaseURL(null, mailMessage.getContent(), "text/html", "utf-8",null);

			
			if (!TextUtils.isEmpty(mailMessage.getAttachId())) {
				String attachs = mailMessage.getAttachId();
				// Attachment ids are comma-separated, and each id is appended directly to the
				// attach path with no separator added. For example, a path of "/mail/" with ids
				// "a.pdf,b.png" gives rows for "/mail/a.pdf" and "/mail/b.png".
				for (String attach1 : attachs.split(",")) {
					LogUtils.d(mailMessage.getAttachPath() + attach1);
					addAttachmentView(mailMessage.getAttachPath() + attach1);
				}
			}

			setupMenu();
		}

	}

	private void addAttachmentView(String filepath) {
		File file = new File(filepath);
		// The size is the opened stream's available() count. If the file cannot be opened, the
		// exception is printed and the size stays 0.
		int size = 0;
		try {
			FileInputStream fis = new FileInputStream(file);
			size = fis.available();
		} catch (Exception e) {
			e.printStackTrace();
		}
		View attachmentView = LayoutInflater.from(MailDetailActivity.this)
				.inflate(R.layout.sd_im_newmsg_file_item, null, false);

		TextView filename = (TextView) attachmentView
				.findViewById(R.id.filename);
		filename.setText(file.getName());

		TextView size1 = (TextView) attachmentView.findViewById(R.id.filesize);
		size1.setText(StorageFileUtil.formatSize(size) + "");

		View cancle = attachmentView.findViewById(R.id.cancel);
		// The row layout's cancel control is hidden, since this screen only displays attachments.
		cancle.setVisibility(View.GONE);

		// The same padding is set again for each attachment, so calls after the first leave the
		// layout unchanged.
		attachLayout.setPadding(DensityUtil.dip2px(MailDetailActivity.this, 12.0F),
				DensityUtil.dip2px(MailDetailActivity.this, 5.0F),
				DensityUtil.dip2px(MailDetailActivity.this, 12.0F),
				DensityUtil.dip2px(MailDetailActivity.this, 5.0F));
		attachmentView.setOnClickListener(new OpenAttachmentListener(this,file));
		attachLayout.addView(attachmentView);
	}

	/**
	 * The menu items are added in the order reply then forward, which fixes them as positions 0
	 * and 1 in onItemClick3; this activity is registered as the popup's item listener.
	 */
	private void setupMenu() {
		List<IconString> info = null;
		info = new ArrayList<IconString>();

		IconString opr = new IconString();
		opr.setValue(getResources().getString(R.string.reply));
		IconString opr1 = new IconString();
		opr1.setValue(getResources().getString(R.string.forward));

		info.add(opr);
		info.add(opr1);

		List<MyMenuItem> mMyMenuItems = null;
		mMyMenuItems = new ArrayList<MyMenuItem>();
		mMyMenuItems.add(new MyMenuItem("回复", R.drawable.topmenu_reply));
		mMyMenuItems.add(new MyMenuItem("转发", R.drawable.topmenu_rew));

		popupMenu = new MenuPopupWindow(this, mMyMenuItems);
		popupMenu.setOnItemClickListener(this);
		addRightIconButton(R.drawable.more, new DetailViewClickListener(this));
	}

	@Override
	public void onItemClick3(View v, int position) {
		String from;
		if (mailMessage.getFromAddress().contains("<")
				&& mailMessage.getFromAddress().contains(">")) {
			from = mailMessage.getFromAddress().substring(
					mailMessage.getFromAddress().lastIndexOf("<") + 1,
					mailMessage.getFromAddress().length() - 1);
		} else {
			from = mailMessage.getFromAddress();
		}

		// Both cases pass the subject, the extracted sender and the HTML body to MailSendActivity,
		// and differ only in the "type" extra; any other position does nothing.
		switch (position) {
		case 0:
			Intent replyIntent = new Intent(MailDetailActivity.this,
					MailSendActivity.class);
			replyIntent.putExtra("type", "reply");
			replyIntent.putExtra("title", mailMessage.getSubject());
			replyIntent.putExtra("recipients", from);
			replyIntent.putExtra("content", mailMessage.getContent());
			startActivity(replyIntent);
			break;
		case 1:
			Intent fwIntent = new Intent(MailDetailActivity.this,
					MailSendActivity.class);
			fwIntent.putExtra("type", "forward");
			fwIntent.putExtra("title", mailMessage.getSubject());
			fwIntent.putExtra("recipients", from);
			fwIntent.putExtra("content", mailMessage.getContent());
			startActivity(fwIntent);
			break;
		}
	}
}
