/*
 * Shows one competitor contact read-only, with an edit button in the title bar. initViews sets the
 * row labels, binds the value views and reads the competitor id from the "competionid" extra.
 * onStart then requests the contact from the competition showContact endpoint each time the screen
 * becomes visible. fillViews copies contactEntity into the views.
 */
package com.minoto.marketing.ui.crm.competior;

import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCrmCompetiorInfoEntity;
import com.minoto.marketing.bean.receiver.SDCrmCompetiorContactDetail;
import com.minoto.marketing.ui.base.BaseActivity;

public class SDCrmCompetiorContactDetailActivity extends BaseActivity {

    /**
     * Copies every field of contactEntity into its view. A null entity leaves the views as they
     * are.
     */
    final void fillViews() {

        if (contactEntity != null) {
            nameView.setText(contactEntity.getContactName());
            contactInfoView.setText(contactEntity.getContactPhone());
            companyView.setText(contactEntity.getcompetitionName());

            positionView.setText(contactEntity.getContactPosition());
            qqView.setText(contactEntity.getContactQq());
            weixinView.setText(contactEntity.getContactWeixin());
            emailView.setText(contactEntity.getContactEmail());
        }

    }

    @Override
    protected void initViews() {
        // initViews runs before onStart, so competitionId is set before loadContact builds its
        // URL.
        setTopTitle(getString(R.string.competior_contact_detail));
        addLeftIconAction(R.drawable.folder_back);
        addRightTextButton(getString(R.string.edit), new EditClickListener(this));

        setLabels();
        bindViews();

        // The key is spelled "competionid"; a caller using any other key leaves the id at 0.
        competitionId = getIntent().getLongExtra("competionid", competitionId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_crm_competior_contact_detail;
    }

    private void bindViews() {

        // The name is a standalone view rather than a labelled row, which is why setLabels has no
        // name entry.
        nameView = (TextView) findViewById(R.id.tvname);
        // Alpha 80 of 255 makes the name's background mostly see-through. This assumes the view
        // has a background.
        nameView.getBackground().setAlpha(80);// 背景透明

        // The other values sit in included row layouts that share the tvValue id, so each is found
        // inside its row.
        contactInfoView = (TextView) findViewById(R.id.inContactInfo).findViewById(R.id.tvValue);
        companyView = (TextView) findViewById(R.id.inCompany).findViewById(R.id.tvValue);
        positionView = (TextView) findViewById(R.id.inPosition).findViewById(R.id.tvValue);

        qqView = (TextView) findViewById(R.id.inQQ).findViewById(R.id.tvValue);
        weixinView = (TextView) findViewById(R.id.inWeixin).findViewById(R.id.tvValue);
        emailView = (TextView) findViewById(R.id.inEmail).findViewById(R.id.tvValue);

    }

    private void setLabels() {

        setRowText(R.id.inContactInfo, R.id.tvName, getString(R.string.contact_information));
        setRowText(R.id.inCompany, R.id.tvName, getString(R.string.incompanyname));

        setRowText(R.id.inPosition, R.id.tvName, getString(R.string.contasts_position));
        setRowText(R.id.inQQ, R.id.tvName, "QQ");

        // 微信
        setRowText(R.id.inWeixin, R.id.tvName, getString(R.string.contasts_wechat));
        // 邮箱
        setRowText(R.id.inEmail, R.id.tvName, getString(R.string.contasts_email));
    }

    private TextView nameView, contactInfoView, companyView, positionView, qqView, weixinView, emailView;

    /**
     * Finds the label view inside a row layout and sets its text. Both ids must resolve, or a
     * NullPointerException follows.
     */
    protected void setRowText(int rowId, int labelId, String text) {
        ((TextView) findViewById(rowId).findViewById(labelId)).setText(text);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading on every onStart fetches the contact again after another screen, such as the
        // editor, closes.
        loadContact();
    }

    private void loadContact() {
        // The competitor id is appended to the URL after the two path parts. ContactDetailCallback
        // receives the reply as SDCrmCompetiorContactDetail.
        String reqUrl = UrlBuilder.create().append("competition").append("showContact")
                .append(String.valueOf(competitionId)).toString();

        RequestParams params = new RequestParams();
        params.addBodyParameter("contactId", String.valueOf(competitionId));
        chatHelper.send(reqUrl, null, true, new ContactDetailCallback(this,
                SDCrmCompetiorContactDetail.class));
    }

    SDCrmCompetiorInfoEntity contactEntity = new SDCrmCompetiorInfoEntity();
    private long competitionId = 0;// 竞争对手id

}
