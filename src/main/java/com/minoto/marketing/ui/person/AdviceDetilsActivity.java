/*
 * Shows one saved suggestion read-only, with any reply beneath it. initViews reads the
 * AdviceEntity from the launching intent before calling bindViews, because bindViews ends in
 * fillData, which reads that field. All three form fields are disabled.
 */
package com.minoto.marketing.ui.person;

import android.view.View;
import android.widget.EditText;

import com.minoto.marketing.R;
import com.minoto.marketing.bean.dao.AdviceEntity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.DateUtil;
import com.minoto.marketing.view.TextAndEditView;

/**
 * 建议详情
 */
public class AdviceDetilsActivity extends BaseActivity {

    private TextAndEditView createTimeView;
    private TextAndEditView titleInput;
    private TextAndEditView contentView;
    private EditText replyEdit;
    private View line;
    private AdviceEntity advice;

    @Override
    protected int getLayoutId() {
        return R.layout.advice_detils_layout;
    }

    @Override
    protected void initViews() {
        // This must come before bindViews. If the "adviceEntity" extra is absent, advice is null
        // and fillData leaves every field blank.
        advice = (AdviceEntity) getIntent().getSerializableExtra("adviceEntity");
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle("我的建议");
        bindViews();
    }

    private void bindViews() {
        createTimeView = (TextAndEditView) findViewById(R.id.tad_createtime);
        titleInput = (TextAndEditView) findViewById(R.id.tad_title);
        contentView = (TextAndEditView) findViewById(R.id.tad_content);
        replyEdit = (EditText) findViewById(R.id.et_content);
        line = findViewById(R.id.line);
        createTimeView.setEnabled(false);
        titleInput.setEnabled(false);
        contentView.setEnabled(false);
        fillData();
    }

    private void fillData() {
        if (advice != null) {
            createTimeView.setValue(DateUtil.toDateString(advice.getCreateTime()));
            titleInput.setValue(advice.getTitle());
            contentView.setValue(advice.getContent());
            // A null reply and an empty reply are treated alike: both hide the reply box and its
            // divider. Otherwise the reply is shown after a customer-service prefix.
            if (advice.getReplyContent() == null || advice.getReplyContent().equals("")) {
                replyEdit.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                replyEdit.setText("星桥客服：" + advice.getReplyContent());
            }
        }
    }
}
