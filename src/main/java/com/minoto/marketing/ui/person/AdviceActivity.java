/*
 * Lets the user write a suggestion with a title and body and post it to the server. initViews sets
 * up the top bar and binds three form fields, and its send button calls back into submitAdvice.
 * submitAdvice checks both text fields, then posts them along with the user and company ids
 * inherited from BaseActivity. AdviceSubmitCallback handles the reply.
 */
package com.minoto.marketing.ui.person;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.view.TextAndEditView;
import com.minoto.marketing.view.dialog.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AdviceActivity extends BaseActivity {

    private TextAndEditView createTimeView;
    private TextAndEditView titleInput;
    private TextAndEditView contentView;

    @Override
    protected int getLayoutId() {
        return R.layout.advice_send_layout;
    }

    @Override
    protected void initViews() {
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle("我的建议");
        // The listener gets this activity so that it can call the package-private submitAdvice.
        addRightTextButton("发送", new AdviceClickListener(this));
        bindViews();
    }

    private void bindViews() {
        createTimeView = (TextAndEditView) findViewById(R.id.tad_createtime);
        // The date field is display-only and is filled once with the current day, formatted
        // year-month-day with dashes.
        createTimeView.setEnabled(false);
        createTimeView.setValue(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        titleInput = (TextAndEditView) findViewById(R.id.tad_title);
        contentView = (TextAndEditView) findViewById(R.id.tad_content);
    }

    /**
     * 提交反馈
     */
    final void submitAdvice() {
        // Only the first empty field is reported, as a toast, and nothing is sent. The check
        // compares with the empty string, so text made only of spaces passes.
        if (titleInput.getContent().equals("")) {
            ToastUtil.showShort("请填写标题！");
        } else if (contentView.getContent().equals("")) {
            ToastUtil.showShort("请填写内容！");
        } else {
            // The endpoint path is built from the segments advise and save.
            String url = UrlBuilder.create().append("advise").append("save").toString();
            List<NameValuePair> mparamlist = new ArrayList<NameValuePair>();
            mparamlist.add(new BasicNameValuePair("userId", userId));
            mparamlist.add(new BasicNameValuePair("companyId", companyId));
            mparamlist.add(new BasicNameValuePair("content", contentView.getContent()));
            mparamlist.add(new BasicNameValuePair("title", titleInput.getContent()));
            RequestParams rp = new RequestParams();
            rp.addBodyParameter(mparamlist);

            chatHelper.sendRequest(url, rp, true, new AdviceSubmitCallback(this));
        }
    }
}
