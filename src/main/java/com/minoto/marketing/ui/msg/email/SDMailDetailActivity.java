/*
 * Shows one stored mail, found through MailDao by the uid extra. It displays the sender, subject,
 * send time, CC line (无 when empty), the HTML body in a WebView with JavaScript off, and one row
 * per attachment. Each attachment row joins the mail's attachment path with one comma-separated
 * id, shows file name and size, and opens the file on tap. The reply and forward menu is set up
 * only when the mail was found. Choosing an item pulls the bare address out of the sender and
 * starts MailSendActivity with it, the subject and the body.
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
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.DensityUtil;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.view.OnMenuItemClickListener;
import com.minoto.marketing.view.MenuPopupWindow;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 邮件详情界面
 */
public class SDMailDetailActivity extends BaseActivity implements OnMenuItemClickListener {
    private TextView contactView;
    private TextView titleView;
    private TextView timeView;
    private LinearLayout ccLayout;
    private LinearLayout attachLayout;
    private TextView ccView;
    private WebView contentWebView;
    private MailDao mailDao;
    private String attachmentUrl;
    /**
     * Static, so it is shared across instances of this screen; initViews overwrites it on each
     * successful lookup.
     */
    private static MailMessageEntity currentMail;
    MenuPopupWindow moreMenu;

    @Override
    protected void initViews() {
        mailDao = new MailDao(this);
        String uidString = getIntent().getStringExtra("uid");
        // A DbException is only printed. The views and menu below are filled only when currentMail
        // is non-null.
        try {
            currentMail = mailDao.findMailMessage(uidString);
        } catch (DbException e) {
            e.printStackTrace();
        }
        setTopTitle(getString(R.string.email_detail));
        addLeftIconAction(R.drawable.folder_back);
        contactView = (TextView) findViewById(R.id.tv_contact);
        titleView = (TextView) findViewById(R.id.tv_title);
        timeView = (TextView) findViewById(R.id.tv_time);
        contentWebView = (WebView) findViewById(R.id.wv_content);
        ccLayout = (LinearLayout) findViewById(R.id.ll_cc);
        ccView = (TextView) findViewById(R.id.tv_mail_cc);
        attachLayout = (LinearLayout) findViewById(R.id.ll_add_file);
        attachmentUrl = UrlBuilder.create().append("mail").append("handleattachment").toString();

        // JavaScript is turned off for the mail body.
        contentWebView.getSettings().setJavaScriptEnabled(false);

        if (currentMail != null) {
            contactView.setText(currentMail.getFromAddress());
            titleView.setText(currentMail.getSubject());
            timeView.setText(currentMail.getSendTime());
            String ccString = currentMail.getcCAddress();
            if (ccString.equals("")) {
                ccView.setText("无");
            } else {
                ccView.setText(ccString);
            }
            // The body is loaded as UTF-8 HTML with no base URL.
            contentWebView.loadDataWithBaseURL(null, currentMail.getContent(), "text/html", "utf-8", null);
            // 添加附件
            if (!TextUtils.isEmpty(currentMail.getAttachId())) {
                // Each id is appended directly to the attachment path. A path of /mail/ with ids
                // a.pdf,b.txt yields rows for /mail/a.pdf and /mail/b.txt.
                String[] str = currentMail.getAttachId().split(",");
                for (String anStr : str) {
                    LogUtils.d(currentMail.getAttachPath() + anStr);
                    addAttachmentView(currentMail.getAttachPath() + anStr);
                }
            }
            initMoreMenu();
        }
    }

    private void initMoreMenu() {
        List<IconString> strings = new ArrayList<>();
        IconString iconString1 = new IconString();
        iconString1.setValue(getResources().getString(R.string.reply));
        IconString iconString2 = new IconString();
        iconString2.setValue(getResources().getString(R.string.forward));
        strings.add(iconString1);
        strings.add(iconString2);

        List<MyMenuItem> itemList = new ArrayList<>();
        // List order fixes the positions onItemClick3 switches on: 0 is reply, 1 is forward.
        MyMenuItem item = new MyMenuItem("回复");
        MyMenuItem item2 = new MyMenuItem("转发");
        itemList.add(item);
        itemList.add(item2);
        moreMenu = new MenuPopupWindow(this, itemList);
        moreMenu.setOnItemClickListener(this);
        addRightIconButton(R.drawable.more, new MoreMenuListener(this));
    }

    @Override
    public void onItemClick3(View view, int position) {
        String mailAddress;
        // For a sender written as Name <addr>, the code keeps the text after the last < up to but
        // not including the final character, giving addr. This relies on > being the last
        // character. A sender without both brackets is used as it stands.
        if (currentMail.getFromAddress().contains("<") && currentMail.getFromAddress().contains(">")) {
            mailAddress = currentMail.getFromAddress().substring(currentMail.getFromAddress().lastIndexOf("<") + 1, currentMail.getFromAddress().length() - 1);
        } else {
            mailAddress = currentMail.getFromAddress();
        }
        switch (position) {
            case 0: {
                //回复
                Intent intent = new Intent(this, MailSendActivity.class);
                intent.putExtra("type", "reply");
                intent.putExtra("title", currentMail.getSubject());
                intent.putExtra("recipients", mailAddress);
                intent.putExtra("content", currentMail.getContent());
                startActivity(intent);
                break;
            }
            case 1: {
                //转发
                Intent intent = new Intent(this, MailSendActivity.class);
                intent.putExtra("type", "forward");
                intent.putExtra("title", currentMail.getSubject());
                intent.putExtra("recipients", mailAddress);
                intent.putExtra("content", currentMail.getContent());
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * 添加附件
     */
    private void addAttachmentView(final String url) {
        File file = new File(url);
        // Size comes from FileInputStream.available(). It stays 0 when the file cannot be opened,
        // so the row then shows a zero size.
        int size = 0;  //获取文件大小
        try {
            FileInputStream fis = new FileInputStream(file);
            size = fis.available();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        final View attachmentView = inflater.inflate(R.layout.sd_im_newmsg_file_item, null, false);
        TextView fileName = (TextView) attachmentView.findViewById(R.id.filename);
        fileName.setText(file.getName());
        TextView fileSize = (TextView) attachmentView.findViewById(R.id.filesize);
        fileSize.setText(StorageFileUtil.formatSize(size) + "");
        // The cancel control of the shared file-row layout is hidden, since attachments here are
        // only viewed.
        attachmentView.findViewById(R.id.cancel).setVisibility(View.GONE);
        // The container padding is set on every call with the same values, so adding several rows
        // leaves it unchanged.
        attachLayout.setPadding(DensityUtil.dip2px(this, 12.0F), DensityUtil.dip2px(this, 5.0F), DensityUtil.dip2px(this, 12.0F), DensityUtil.dip2px(this, 5.0F));
        attachmentView.setOnClickListener(new OpenAttachmentListener(this, file));
        attachLayout.addView(attachmentView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_im_mail_detail_activity;
    }
}
