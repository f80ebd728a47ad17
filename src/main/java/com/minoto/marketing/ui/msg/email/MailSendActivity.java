package com.minoto.marketing.ui.msg.email;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.SDFileListEntity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.DensityUtil;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.StorageFileUtil;
import com.minoto.marketing.view.FixGridLayout;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 写邮件：收件人、抄送人（每个地址一个标签）、主题、正文、附件；也用于回复和转发（extra type = reply / forward）
 */
public class MailSendActivity extends BaseActivity implements View.OnKeyListener {
    private static final int REQUEST_ATTACHMENT = 24;

    FixGridLayout toLayout;
    FixGridLayout ccLayout;
    EditText toInput;
    EditText ccInput;
    EditText subjectInput;
    EditText contentInput;
    LinearLayout attachmentLayout;

    /** 收件人、抄送人地址 */
    List<String> toList = new ArrayList<String>();
    List<String> ccList = new ArrayList<String>();
    List<SDFileListEntity> attachments = new ArrayList<SDFileListEntity>();

    /** 当前选中的收件人/抄送人标签，再按删除键时移除 */
    CheckBox selectedToBox;
    CheckBox selectedCcBox;

    /** 加了标签后输入框宽度要重新按最后一行算 */
    boolean needResize;
    /** 输入框在按删除键前没有变化（已空），此时删除键删除选中的标签 */
    boolean textUnchanged = true;

    /** reply / forward，写新邮件时为 null */
    String mailAction;
    /**
     * Set only for reply and forward.
     */
    String originalContent;

    @Override
    protected int getLayoutId() {
        return R.layout.sd_activity_mail_send;
    }

    @Override
    protected void initViews() {
        titleView.setText(getString(R.string.write_email));
        addLeftIconAction(R.drawable.folder_back);
        addRightTextButton(getString(R.string.send), new SendMailClickListener(this));

        toLayout = (FixGridLayout) findViewById(R.id.fgl_to);
        ccLayout = (FixGridLayout) findViewById(R.id.fgl_cc);
        toInput = (EditText) findViewById(R.id.et_to);
        ccInput = (EditText) findViewById(R.id.et_cc);
        subjectInput = (EditText) findViewById(R.id.et_subject);
        contentInput = (EditText) findViewById(R.id.et_content);
        attachmentLayout = (LinearLayout) findViewById(R.id.ll_add_file);
        findViewById(R.id.iv_add_file).setOnClickListener(this);

        toInput.addTextChangedListener(new SendTextWatcher(this));
        ccInput.addTextChangedListener(new SendTextWatcher(this));
        toInput.setOnKeyListener(this);
        ccInput.setOnKeyListener(this);
        // Input width is recomputed on every layout pass of each address row.
        toLayout.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextWidthAdjuster(this, toLayout, toInput));
        ccLayout.getViewTreeObserver().addOnGlobalLayoutListener(new EditTextWidthAdjuster(this, ccLayout, ccInput));

        Intent intent = getIntent();
        mailAction = intent.getStringExtra("type");
        String recipients = intent.getStringExtra("recipients");
        if (!TextUtils.isEmpty(recipients)) {
            for (String address : recipients.split(",")) {
                if (!TextUtils.isEmpty(address.trim())) {
                    addRecipient(0, address.trim());
                }
            }
        }
        if (mailAction != null) {
            String title = intent.getStringExtra("title");
            // "reply" gets the reply prefix, and any other non-null type gets the forward prefix.
            // A missing title leaves only the prefix.
            subjectInput.setText((mailAction.equals("reply") ? "回复：" : "转发：") + (title == null ? "" : title));
            originalContent = intent.getStringExtra("content");
        }
    }

    /**
     * 把收件人输入框里的地址变成标签
     *
     * @return 地址正确时 true
     */
    boolean checkToInput() {
        return checkInput(0, toInput);
    }

    /**
     * 把抄送输入框里的地址变成标签
     *
     * @return 地址正确时 true
     */
    boolean checkCcInput() {
        return checkInput(1, ccInput);
    }

    private boolean checkInput(int position, EditText input) {
        String address = input.getText().toString().trim();
        // When the address is invalid or empty, the text is kept and no label is added.
        if (!ResourceUtil.isEmail(address)) {
            ToastUtil.showShort(getString(R.string.p_semail));
            return false;
        }
        addRecipient(position, address);
        input.setText("");
        return true;
    }

    /**
     * 加一个地址标签
     *
     * @param position 0 收件人，1 抄送
     */
    void addRecipient(int position, String address) {
        FixGridLayout layout = position == 0 ? toLayout : ccLayout;
        EditText input = position == 0 ? toInput : ccInput;
        CheckBox box = new CheckBox(this);
        // The check mark is hidden so the box looks like a plain tag.
        box.setButtonDrawable(null);
        box.setText(address);
        box.setTextColor(getResources().getColor(R.color.white));
        box.setBackgroundColor(getResources().getColor(R.color.blue));
        box.setOnClickListener(new RecipientSelectListener(this, position, box, input));
        // 输入框总在最后
        layout.addView(box, layout.getChildCount() - 1);
        if (position == 0) {
            toList.add(address);
        } else {
            ccList.add(address);
        }
        needResize = true;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // This only acts on key-down in an empty field. Otherwise delete edits the text as usual.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && ((EditText) v).getText().length() == 0) {
            if (v == toInput && selectedToBox != null) {
                // remove(Object) drops the first equal address, so one of two identical labels
                // leaves only one entry.
                toList.remove(selectedToBox.getText().toString());
                toLayout.removeView(selectedToBox);
                selectedToBox = null;
                needResize = true;
                // The key is consumed so that the empty field does not also handle it.
                return true;
            }
            if (v == ccInput && selectedCcBox != null) {
                ccList.remove(selectedCcBox.getText().toString());
                ccLayout.removeView(selectedCcBox);
                selectedCcBox = null;
                needResize = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_add_file) {
            // The current attachments are passed along so the picker starts with them selected.
            ArrayList<File> selected = new ArrayList<File>();
            for (SDFileListEntity entity : attachments) {
                selected.add(new File(entity.getAndroidFilePath()));
            }
            StorageFileUtil.startFileSelection(this, REQUEST_ATTACHMENT, selected);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ATTACHMENT && resultCode == RESULT_OK && data != null) {
            @SuppressWarnings("unchecked")
            List<File> files = (List<File>) data.getSerializableExtra("upload");
            if (files == null) {
                return;
            }
            // A new pick replaces the whole attachment list.
            attachments.clear();
            attachmentLayout.removeAllViews();
            for (File file : files) {
                SDFileListEntity entity = new SDFileListEntity();
                entity.setEntity(this, file, "mail", 2);
                attachments.add(entity);
                addAttachmentView(file, entity);
            }
        }
    }

    private void addAttachmentView(File file, SDFileListEntity entity) {
        View attachmentView = LayoutInflater.from(this).inflate(R.layout.sd_im_newmsg_file_item, null, false);
        ((TextView) attachmentView.findViewById(R.id.filename)).setText(file.getName());
        ((TextView) attachmentView.findViewById(R.id.filesize)).setText(StorageFileUtil.formatSize(file.length()));
        attachmentView.findViewById(R.id.cancel).setOnClickListener(new AttachmentRemoveListener(this, attachmentView, entity));
        // The same padding is set again for each attachment.
        attachmentLayout.setPadding(DensityUtil.dip2px(this, 12.0F), DensityUtil.dip2px(this, 5.0F),
                DensityUtil.dip2px(this, 12.0F), DensityUtil.dip2px(this, 5.0F));
        attachmentLayout.addView(attachmentView);
    }
}
