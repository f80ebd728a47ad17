/*
 * Drives the sign-in screen. initViews fills the inputs from stored preferences, including the
 * decrypted password when remember-password is on, and onClick routes each tap. A login tap passes
 * the three inputs to validateAndLogin, which checks them, hashes the password, shows a progress
 * dialog and sends the login request with PasswordLoginCallback. loginChatService, syncContacts
 * and clearConversations read encryptedPassword or companyAccount, which only a login tap sets, so
 * they need one first.
 */
package com.minoto.marketing.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.exceptions.EaseMobException;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.minoto.marketing.R;
import com.minoto.marketing.SDApplication;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.audio.HttpHelper;
import com.minoto.marketing.bean.receiver.SDContactInfo;
import com.minoto.marketing.config.ServerConfig;
import com.minoto.marketing.dao.MailDao;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.ui.crm.SDDictionaryActivity;
import com.minoto.marketing.ui.home.OutMainAcitity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.util.AesDecryptor;
import com.minoto.marketing.util.Md5Util;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.SDLogUtil;
import com.minoto.marketing.view.percent.PercentRelativeLayout;

import java.io.File;
import java.util.Hashtable;

/**
 * 登录界面
 * 
 */
public class SDLoginActivity extends BaseActivity {

    public int loginAnnexWay;
    private MailDao mailDao;

    private EditText accountInput;
    EditText passwordInput;
    EditText companyAccountInput;
    private LinearLayout loginButton;
    private TextView registerView;
    private TextView forgetPasswordView;
    private ImageView rememberPasswordView;
    private PercentRelativeLayout experienceLayout;
    ImageView bottomImage;

    String pendingCompanyName;
    private String pendingCompanyAccount;
    /**
     * Holds Md5Util.md5 of the typed password; validateAndLogin puts it in the login URL and
     * loginChatService hashes it once more for the chat login.
     */
    String encryptedPassword;
    String previousAccountText;
    /**
     * Company account as stored before this login, read once in initViews; syncContacts compares
     * companyAccount against it to flag a company switch.
     */
    private String savedCompanyAccount;
    String pendingUserId;
    String pendingCompanyId;
    String pendingAccessToken;
    private boolean resumed = false;
    /**
     * Set from the company input on every login tap; clearConversations and syncContacts call
     * startsWith and equals on it, so it must be non-null before they run.
     */
    String companyAccount;
    String account;
    /**
     * Loaded from is_remember_pwd in initViews and flipped by the remember-password icon; this
     * class never writes it back to preferences.
     */
    boolean rememberPassword;
    String aesSeed;
    private boolean companyChanged;
    ProgressDialog progressDialog;
    /**
     * Handle of the latest request, replaced by validateAndLogin and again by syncContacts.
     */
    HttpHandler<String> loginRequest;
    boolean loginInProgress;
    int loginUserType;
    boolean userChanged;

    @Override
    protected int getLayoutId() {
        return R.layout.login2_activity;
    }

    /**
     * Registers LoginKeyboardLayoutListener on the decor view, so it runs on each global layout
     * pass of the whole window; initViews calls this last, after every view is bound.
     */
    public void setupLayoutListener() {
        View decorView = getWindow().getDecorView();
        ViewTreeObserver observer = decorView.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new LoginKeyboardLayoutListener(this, decorView));
    }

    @Override
    protected boolean needsInit() {
        return super.needsInit();
    }

    @Override
    protected void initViews() {
        // goToMain uses this DAO to clear stored mail.
        mailDao = new MailDao(this);
        accountInput = (EditText) findViewById(R.id.et_account);
        // The watcher is attached before setText below, so restoring the cached user name already
        // fires it.
        accountInput.addTextChangedListener(new LoginAccountTextWatcher(this));
        passwordInput = (EditText) findViewById(R.id.et_pwd);
        // Experience mode is reset to off whenever the views are built; onClick picks the mode
        // again on each tap.
        SDApplication.getInstance().setExperienceMode(false);
        companyAccountInput = (EditText) findViewById(R.id.et_companyAccount);
        loginButton = (LinearLayout) findViewById(R.id.ll_login);
        loginButton.setOnClickListener(this);
        registerView = (TextView) findViewById(R.id.tv_register);
        registerView.setOnClickListener(this);
        rememberPasswordView = (ImageView) findViewById(R.id.iv_remember_pwd);
        rememberPasswordView.setOnClickListener(this);
        String cachedUserName = PreferenceUtil.get(this, "user_name", "").toString();
        accountInput.setText(cachedUserName);
        String cachedCompanyAccount = (String) PreferenceUtil.get(this, "lgoing_company_account", "");
        companyAccountInput.setText(cachedCompanyAccount);
        rememberPassword = (Boolean) PreferenceUtil.get(this, "is_remember_pwd", false);
        // Only with remember-password on is the stored password run through AesDecryptor with the
        // stored seed and filled in; otherwise the field is left as laid out.
        if (rememberPassword) {
            rememberPasswordView.setSelected(true);
            aesSeed = (String) PreferenceUtil.get(this, "aes_seed", "");
            String decryptedPassword = AesDecryptor.decrypt(aesSeed, (String) PreferenceUtil.get(this, "aes_pwd", ""));
            passwordInput.setText(decryptedPassword);
        } else {
            rememberPasswordView.setSelected(false);
        }
        // Same preference key as the company input above, kept apart as the pre-login value for
        // syncContacts.
        savedCompanyAccount = (String) PreferenceUtil.get(this, "lgoing_company_account", "");
        forgetPasswordView = (TextView) findViewById(R.id.tv_forget_pwd);
        forgetPasswordView.setOnClickListener(this);
        // Moves each caret to the end of the restored text.
        companyAccountInput.setSelection(companyAccountInput.length());
        accountInput.setSelection(accountInput.length());
        passwordInput.setSelection(passwordInput.length());

        experienceLayout = (PercentRelativeLayout) findViewById(R.id.rl_enter_experience);
        experienceLayout.setOnClickListener(this);

        bottomImage = (ImageView) findViewById(R.id.iv_bottom);

        setupLayoutListener();
    }

    @Override
    public void onClick(View v) {
        // Every tap first sets the server mode: the experience entry switches to experience, and
        // every other view, the remember-password icon included, switches to formal.
        if (v.getId() == R.id.rl_enter_experience) {
            ((SDApplication) getApplication()).switchToExperience();
        } else {
            ((SDApplication) getApplication()).switchToFormal();
        }

        SDLogUtil.debug("Constants:->" + ServerConfig.apiUrl);

        switch (v.getId()) {
            case R.id.iv_remember_pwd:
                // Changes only the in-memory flag and the icon state.
                if (rememberPasswordView.isSelected()) {
                    rememberPassword = false;
                    rememberPasswordView.setSelected(false);
                } else {
                    rememberPassword = true;
                    rememberPasswordView.setSelected(true);
                }
                break;
            case R.id.ll_login:
                // Written before validation, so it is stored even when validateAndLogin rejects
                // the input.
                PreferenceUtil.put(this, "auto_conn_plush", true);
                String accountText = accountInput.getText().toString();
                String passwordText = passwordInput.getText().toString();
                // Stored in the field before validation, so companyAccount follows the latest tap
                // even when the login is rejected.
                companyAccount = companyAccountInput.getText().toString();
                validateAndLogin(accountText, passwordText, companyAccount);
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, ValidateCodeAcitivity.class));
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, SDForgetPwdActivity.class));
                break;
            case R.id.rl_enter_experience:
                // Opens the same validation screen as register, but with is_experience_validate
                // set to true.
                Intent experienceIntent = new Intent(this, ValidateCodeAcitivity.class);
                experienceIntent.putExtra("is_experience_validate", true);
                startActivity(experienceIntent);
                break;
        }
    }

    /**
     * Checks network, then company account, user name and password, in that order, showing a toast
     * and returning at the first failure. TextUtils.isEmpty does not trim, so a field of spaces
     * passes.
     */
    private void validateAndLogin(String username, String password, String companyAcc) {
        if (!CommonUtils.isNetWorkConnected(this)) {
            Toast.makeText(this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(companyAcc)) {
            Toast.makeText(this, R.string.User_company_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(username)) {
            Toast.makeText(this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // These fields feed the URL below and later loginChatService and syncContacts.
        pendingCompanyAccount = companyAcc;
        account = username;
        encryptedPassword = Md5Util.md5(password);

        // A dialog from an earlier tap is dismissed so it is not left showing behind the new one.
        if (progressDialog != null && progressDialog.isShowing() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Set here; nothing in this class sets it back to false.
        loginInProgress = true;

        progressDialog = new ProgressDialog(this);
        // Outside touches do not cancel the dialog, but the back key still can.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new LoginProgressCancelListener(this));
        progressDialog.setMessage(getString(R.string.Is_landing));
        progressDialog.show();
        progressDialog.setOnCancelListener(new LoginTaskCancelListener(this));

        HttpHelper httpHelper = new HttpHelper(this);
        // Path segments in order: "login", company account, user name, then the hashed password,
        // so the typed password itself is never placed in the URL.
        String loginUrl = UrlBuilder.create().append("login").append(pendingCompanyAccount).append(username).append(
                encryptedPassword).toString();
        // The request handle is kept in loginRequest; the reply goes to PasswordLoginCallback with
        // this activity.
        loginRequest = httpHelper.request(loginUrl, null, false, new PasswordLoginCallback(this));
    }

    public void openDictionary() {
        SDDictionaryActivity.requestDictionaryList(this);
    }

    /**
     * Signs into EMChatManager with userId and Md5Util.md5 applied to encryptedPassword, so the
     * chat password is the hash of the hash; LoginEaseMobCallback gets this activity and userId.
     */
    void loginChatService(String userId) {
        EMChatManager chatService = EMChatManager.getInstance();
        chatService.login(userId, Md5Util.md5(encryptedPassword), new LoginEaseMobCallback(this, userId));
    }

    /**
     * Dismisses the dialog unless the activity is finishing, then opens SDMainActivity in a new
     * task and finishes this screen.
     */
    void goToMain(ProgressDialog progressDialog) {
        if (!isFinishing() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Stored mail is wiped only when normal_quit is not true.
        if (!(Boolean) PreferenceUtil.get(this, "normal_quit", false)) {
            // A DbException from clearMailMessages also skips the folder deletion, which comes
            // after it in the same try; the launch below still runs.
            try {
                mailDao.clearMailMessages();
                // deleteRecursively empties this folder but keeps the folder itself.
                String emailCacheDirPath = Environment.getExternalStorageDirectory().toString() + "/chaoxiang/email/";
                File dir = new File(emailCacheDirPath);
                deleteRecursively(dir);
            } catch (DbException e) {
                e.printStackTrace();
            }

        }
        Intent intent = new Intent();
        intent.setClass(this, SDMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Same hand-off as goToMain, but to OutMainAcitity and with no mail cleanup.
     */
    void goToOutMain(ProgressDialog progressDialog) {
        if (!isFinishing() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent intent = new Intent();
        intent.setClass(this, OutMainAcitity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 递归删除文件夹下的文件及子文件夹
     * 
     * @param file
     *            要清空的文件夹目录
     */
    private void deleteRecursively(File file) {
        // listFiles returns null for a plain file or a missing path, so a call on a file does
        // nothing; that is why the recursive call on file entries is a no-op before the file is
        // deleted.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteRecursively(f);
                    try {
                        // The subfolder is deleted after its contents, because File.delete fails
                        // on a non-empty directory.
                        f.delete();
                    } catch (Exception e) {
                    }
                } else {
                    if (f.exists()) {// 判断是否存在
                        deleteRecursively(f);
                        try {
                            f.delete();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes local groups from the server, then deletes local group conversations that match
     * neither a known group nor the company prefix. An EaseMobException from the group fetch goes
     * to the caller.
     */
    final void clearConversations() throws EaseMobException {
        // Groups fetched from the server are written locally first, so the getGroup lookups below
        // run against them.
        for (EMGroup group : EMGroupManager.getInstance().getGroupsFromServer()) {
            EMGroupManager.getInstance().createOrUpdateLocalGroup(group);
        }

        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        for (String conversationId : conversations.keySet()) {
            EMConversation conversation = conversations.get(conversationId);
            if (conversation.isGroup()) {
                EMGroup group = EMGroupManager.getInstance().getGroup(conversationId);
                // Example: with companyAccount "acme", a conversation "acme-team" is kept even
                // without a group, while "other-1" with no group is deleted.
                if (group == null && !conversationId.startsWith(companyAccount)) {
                    EMChatManager.getInstance().deleteConversation(conversationId);
                }
            }
        }
    }

    /**
     * Requests the contact list for companyAccount, sending annexWay from preferences, which
     * becomes "-1" when never stored.
     */
    final void syncContacts() {
        String contactsListUrl = UrlBuilder.create().append("contact").append("list").append(companyAccount).toString();
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        params.addBodyParameter("annexWay", String.valueOf(PreferenceUtil.get(this, "annexWay", Integer.valueOf(-1))));

        // Example: saved "acme" and typed "acme2" stores change_company as true; when they match,
        // nothing is written and any earlier stored value remains.
        if (!companyAccount.equals(savedCompanyAccount)) {
            companyChanged = true;
            PreferenceUtil.put(this, "change_company", Boolean.valueOf(companyChanged));
        }

        // Replaces the login request handle in loginRequest; the reply is parsed by
        // LoginContactsCallback as SDContactInfo.
        loginRequest = chatHelper.request(contactsListUrl, params, false, new LoginContactsCallback(this, SDContactInfo.class));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumed) {
        }
    }
}
