/*
 * Lets the user create a new competitor contact, or edit one passed in through the "data" extra,
 * and then posts it to the competition saveContact endpoint. initViews labels and binds seven
 * tappable rows. A tap on a row opens an editor screen with a request code from 0 to 6, and
 * onActivityResult writes the returned text back into the matching row. The fields contactId and
 * competitionId carry the contact's identity in edit mode. readInputs copies the visible text into
 * the string fields that saveContact sends, so it has to run before saveContact.
 */
package com.minoto.marketing.ui.crm.competior;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDCrmCompetiorInfoEntity;
import com.minoto.marketing.ui.crm.SDCrmEditTextActivity;
import com.minoto.marketing.ui.crm.SDCrmFindViewBaseActivity;
import com.minoto.marketing.util.LocationHelper;
import com.minoto.marketing.util.PreferenceUtil;

public class SDCrmCompetiorContactAddActivity extends SDCrmFindViewBaseActivity implements View.OnClickListener {

    /**
     * Snapshots each row's current text into the fields. saveContact reads only these fields, so
     * text changed after this call is not sent.
     */
    final void readInputs() {
        contactName = nameView.getText().toString();
        contactPhone = contactInfoView.getText().toString();
        companyName = companyView.getText().toString();
        contactPosition = positionView.getText().toString();
        contactQq = qqView.getText().toString();
        contactWeixin = weixinView.getText().toString();
        contactEmail = emailView.getText().toString();
    }

    /**
     * Starts a location fix through LocationHelper, then builds a body-parameter request and sends
     * it through chatHelper. ContactSaveCallback handles the reply.
     */
    final void saveContact() {
        LocationHelper.startLocation(getApplication());

        String reqUrl = UrlBuilder.create().append("competition").append("saveContact").toString();

        RequestParams params = new RequestParams();
        // contactId stays 0 for a new contact, so the id is sent only when editing. For example,
        // an entity with contactId 42 sends contactId=42, while a fresh form omits the parameter.
        if (contactId != 0) {
            params.addBodyParameter("contactId", String.valueOf(contactId));
        }

        // competitionId is always sent, as 0 if no company was chosen from the picker or loaded
        // from the entity.
        params.addBodyParameter("competitionId", String.valueOf(competitionId));

        params.addBodyParameter("contactName", contactName);
        params.addBodyParameter("contactPhone", contactPhone);

        params.addBodyParameter("contactPosition", contactPosition);
        params.addBodyParameter("contactQq", contactQq);

        params.addBodyParameter("contactWeixin", contactWeixin);
        params.addBodyParameter("contactEmail", contactEmail);

        // The company id comes from preferences and falls back to the string "-1" when none is
        // stored. The cast assumes it was saved as a String.
        params.addBodyParameter("companyId", (String) PreferenceUtil.get(this, "company_id", "-1"));
        chatHelper.send(reqUrl, params, true, new ContactSaveCallback(this));
    }

    /**
     * 绑定输入框
     */
    private void bindInputViews() {
        // Every row layout reuses the tvValue id for its value text, so each value view is found
        // by its row id together with that child id.
        nameView = findTextView(R.id.inName, R.id.tvValue);
        contactInfoView = findTextView(R.id.inContactInfo, R.id.tvValue);
        companyView = findTextView(R.id.inCompany, R.id.tvValue);
        positionView = findTextView(R.id.inPosition, R.id.tvValue);
        qqView = findTextView(R.id.inQQ, R.id.tvValue);
        weixinView = findTextView(R.id.inWeixin, R.id.tvValue);
        emailView = findTextView(R.id.inEmail, R.id.tvValue);
    }

    /**
     * 绑定布局并设置点击监听
     */
    private void bindLayoutViews() {
        // The row layouts, not the value views, receive the clicks, so the whole row is the tap
        // target. onClick tells the rows apart by these layout ids.
        nameLayout = findLinearLayout(R.id.layName);
        contactInfoLayout = findLinearLayout(R.id.layContactInfo);
        companyLayout = findLinearLayout(R.id.layCompany);
        positionLayout = findLinearLayout(R.id.layPosition);

        qqLayout = findLinearLayout(R.id.layQQ);
        weixinLayout = findLinearLayout(R.id.layWeixin);
        emailLayout = findLinearLayout(R.id.layEmail);
        containerLayout = findLinearLayout(R.id.ll_container);

        nameLayout.setOnClickListener(this);
        contactInfoLayout.setOnClickListener(this);
        companyLayout.setOnClickListener(this);
        positionLayout.setOnClickListener(this);

        qqLayout.setOnClickListener(this);
        weixinLayout.setOnClickListener(this);
        emailLayout.setOnClickListener(this);
    }

    /**
     * The first four labels get the crm_cluerequired string appended; the QQ, WeChat and email
     * labels are left without it.
     */
    private void setFieldLabels() {
        setTextOf(R.id.inName, R.id.tvName,
                getString(R.string.contasts_name) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.inContactInfo, R.id.tvName,
                getString(R.string.contact_information) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.inCompany, R.id.tvName,
                getString(R.string.incompanyname) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.inPosition, R.id.tvName,
                getString(R.string.contasts_position) + getString(R.string.crm_cluerequired));
        setTextOf(R.id.inQQ, R.id.tvName, "QQ");
        setTextOf(R.id.inWeixin, R.id.tvName, getString(R.string.contasts_wechat));
        setTextOf(R.id.inEmail, R.id.tvName, getString(R.string.contasts_email));
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopTitle(getString(R.string.competior_contact_add));
        addLeftIconAction(R.drawable.folder_back);
        // The save button is kept in saveButton, and ContactSubmitClickListener handles its click.
        saveButton = addRightTextButton(getString(R.string.save), new ContactSubmitClickListener(this));
        // Labels and layouts are bound before the inputs, and the inputs before the entity is
        // read, because prefilling needs the value views to be non-null.
        setFieldLabels();
        bindLayoutViews();
        bindInputViews();
        // The field's default instance is replaced here. A caller that passes no "data" extra
        // leaves contactEntity null, which keeps the screen in add mode with empty rows and
        // contactId 0.
        contactEntity = (SDCrmCompetiorInfoEntity) getIntent().getSerializableExtra("data");
        if (contactEntity != null) {
            setTopTitle(getString(R.string.competior_contact_edit));
            contactId = contactEntity.getContactId();
            competitionId = contactEntity.getCompetitionId();// 公司id
            // The company row shows the competitor name from the entity, while competitionId holds
            // its id for saving.
            companyView.setText(contactEntity.getcompetitionName());
            nameView.setText(contactEntity.getContactName());
            contactInfoView.setText(contactEntity.getContactPhone());
            positionView.setText(contactEntity.getContactPosition());
            qqView.setText(contactEntity.getContactQq());
            weixinView.setText(contactEntity.getContactWeixin());
            emailView.setText(contactEntity.getContactEmail());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_crm_competior_contact_add;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled editor leaves the row unchanged. Each case
        // number must match the request code that onClick used for that row.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // 联系人
                    nameView.setText(data.getStringExtra("value"));
                    break;
                case 1:
                    // 联系电话
                    contactInfoView.setText(data.getStringExtra("value"));
                    break;
                case 2:
                    // 所在公司
                    companyView.setText(data.getStringExtra("name"));
                    // The company picker returns the display name under "name" and the id under
                    // "value". If no id comes back, the previous competitionId is kept.
                    competitionId = data.getLongExtra("value", competitionId);
                    break;
                case 3:
                    // 所在职位
                    positionView.setText(data.getStringExtra("value"));
                    break;
                case 4:
                    // QQ
                    qqView.setText(data.getStringExtra("value"));
                    break;
                case 5:
                    // 微信
                    weixinView.setText(data.getStringExtra("value"));
                    break;
                case 6:
                    // 邮箱
                    emailView.setText(data.getStringExtra("value"));
                    break;
                default:
                    break;
            }
        }

    }

    private LinearLayout nameLayout, contactInfoLayout, companyLayout, positionLayout, qqLayout, weixinLayout,
            emailLayout;
    private LinearLayout containerLayout;
    /**
     * Value views for each field; readInputs copies its text from these.
     */
    private TextView nameView, contactInfoView, companyView, positionView, qqView, weixinView, emailView;

    @Override
    public void onClick(View v) {
        // The base class handles its own clicks first. Ids not listed below fall through to the
        // default case and do nothing.
        super.onClick(v);
        // A new intent is built for each click. Each editor row gets a title, the row's current
        // text under VALUE_KEY so editing starts from it, and an mx_z number, for example 50 for
        // the name and 12 for the phone.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.layName:
                // 联系人
                intent.putExtra("title", getString(R.string.contasts_name));
                intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, nameView.getText().toString());
                intent.putExtra("mx_z", 50);
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.layContactInfo:
                // 联系电话
                intent.putExtra("title", getString(R.string.contact_information));
                intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, contactInfoView.getText().toString());
                // The phone editor also gets n set to 3 plus the isphone and iscell flags. Request
                // code 1 routes its result to contactInfoView.
                intent.putExtra("n", 3);
                intent.putExtra("isphone",true);
                intent.putExtra("iscell",true);
                intent.putExtra("mx_z", 12);
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.layCompany:
                // 所在公司
                intent.putExtra("singleselection", true);
                intent.setClass(this, SDCrmCompetiorListActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.layPosition:
                // 所在职位
                intent.putExtra("title", getString(R.string.contasts_position));
                intent.putExtra("mx_z", 30);
                intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, positionView.getText().toString());
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 3);
                break;
            case R.id.layQQ:
                // QQ
                intent.putExtra("title", "QQ");
                intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, qqView.getText().toString());
                intent.putExtra("n", 3);
                // The QQ row passes n 3, the isqq flag and mx_z 15, and uses request code 4.
                intent.putExtra("isqq", true);
                intent.putExtra("mx_z", 15);
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 4);
                break;

            case R.id.layWeixin:
                // 微信
                intent.putExtra("title", getString(R.string.contasts_wechat));
                intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, weixinView.getText().toString());
                intent.putExtra("mx_z", 30);
                intent.putExtra("isweixin", true);
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 5);
                break;
            case R.id.layEmail:
                // 邮箱
                intent.putExtra("title", getString(R.string.contasts_email));
                intent.putExtra("mx_z", 30);
                intent.putExtra(SDCrmEditTextActivity.VALUE_KEY, emailView.getText().toString());
                intent.putExtra("isemail", true);
                intent.setClass(this, SDCrmEditTextActivity.class);
                startActivityForResult(intent, 6);
                break;
            default:
                break;
        }
    }

    /**
     * initViews overwrites this default with the "data" extra, which may be null.
     */
    private SDCrmCompetiorInfoEntity contactEntity = new SDCrmCompetiorInfoEntity();
    private long competitionId = 0;// 竞争对手id
    /**
     * 0 means a new contact; any other value is sent as contactId on save.
     */
    long contactId = 0;
    /**
     * Filled only by readInputs and read by saveContact, like the other string fields below.
     */
    String contactName;
    String contactPhone;
    String companyName;
    private String contactQq;
    private String contactWeixin;
    private String contactEmail;
    String contactPosition;
    Button saveButton;

}
