package com.minoto.marketing.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chatuidemo.domain.ChatItem;
import com.icegreen.greenmail.util.GreenMail;
import com.lidroid.xutils.DbUtils;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.minoto.marketing.AccountTest;
import com.minoto.marketing.AppDriver;
import com.minoto.marketing.R;
import com.minoto.marketing.audio.DatabaseHelper;
import com.minoto.marketing.bean.dao.MailConfig;
import com.minoto.marketing.bean.dao.MailMessageEntity;
import com.minoto.marketing.ui.SDLoginActivity;
import com.minoto.marketing.ui.ValidateCodeAcitivity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.msg.email.MailActivity;
import com.minoto.marketing.ui.msg.email.MailDetailActivity;
import com.minoto.marketing.ui.msg.email.MailSendActivity;
import com.minoto.marketing.ui.msg.email.MailSettingActivity;
import com.minoto.marketing.ui.msg.email.SDMailSettingsActivity;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;

import org.junit.After;
import paul.arian.fileselector.FileSelectionActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stub.server.ReplacementServer;

/** Mail: settings wizard, inbox from the mail server, writing and sending; reached from the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MailTest {

	private static final String MAIL = "li@example.com";
	private static final String MAIL_PASSWORD = "mailpw";

	private ReplacementServer server;
	private GreenMail greenMail;
	private ServerSetup smtp;

	@Before
	public void startServers() throws Exception {
		server = AppDriver.startServer();
		smtp = new ServerSetup(freePort(), "127.0.0.1", ServerSetup.PROTOCOL_SMTP);
		ServerSetup imap = new ServerSetup(freePort(), "127.0.0.1", ServerSetup.PROTOCOL_IMAP);
		greenMail = new GreenMail(new ServerSetup[] { smtp, imap });
		greenMail.start();
		greenMail.setUser(MAIL, MAIL, MAIL_PASSWORD);
		// the app derives smtp./imap.example.com from the account; these settings lead it to GreenMail
		System.setProperty("mail.smtpHost", "127.0.0.1");
		System.setProperty("mail.smtpPort", String.valueOf(smtp.getPort()));
		System.setProperty("mail.smtpSsl", "false");
		System.setProperty("mail.storeHost", "127.0.0.1");
		System.setProperty("mail.storePort", String.valueOf(imap.getPort()));
		System.setProperty("mail.storeSsl", "false");
	}

	@After
	public void stopServers() throws Exception {
		greenMail.stop();
		server.stop();
		// the app keeps its database open in a static (DatabaseHelper), so it outlives the test
		DbUtils db = DatabaseHelper.getDbManager(RuntimeEnvironment.getApplication());
		db.deleteAll(MailConfig.class);
		db.deleteAll(MailMessageEntity.class);
	}

	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/** Registers, logs in and taps the mail row of the conversation list. */
	private MailActivity openMail() {
		return openMail(AccountTest.logIn(
				AccountTest.register(server, AccountTest.startToLogin(), "13800000007", "acme", "li", "secret1"),
				"acme", "li", "secret1", SDMainActivity.class));
	}

	private static MailActivity openMail(SDMainActivity home) {
		ListView list = (ListView) home.findViewById(R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((ChatItem) list.getAdapter().getItem(i)).getType() == 1) {
				list.performItemClick(null, i, i);
				break;
			}
		}
		return AppDriver.follow(home, MailActivity.class);
	}

	/** Enters as the experience account of a mobile number, with the code the server sent it. */
	private SDMainActivity experienceLogIn(SDLoginActivity login) {
		AppDriver.click(login, R.id.rl_enter_experience);
		ValidateCodeAcitivity validate = AppDriver.follow(login, ValidateCodeAcitivity.class);
		AppDriver.type(validate, R.id.et_mobile, "13900000008");
		AppDriver.click(validate, R.id.bt_get_avalidate_number);
		AppDriver.pass(500);
		AppDriver.type(validate, R.id.et_avalidate_code, server.smsCode("13900000008"));
		AppDriver.click(validate, R.id.bt_next);
		return AppDriver.follow(validate, SDMainActivity.class);
	}

	/** Goes through the settings wizard that a first visit opens; returns the wizard, finished. */
	private SDMailSettingsActivity setUpAccount(MailActivity mail) {
		SDMailSettingsActivity settings = AppDriver.follow(mail, SDMailSettingsActivity.class);
		AppDriver.type(settings, R.id.et_email, MAIL);
		AppDriver.click(settings, R.id.btn_next);
		AppDriver.click(settings, R.id.cb_imap);
		AppDriver.click(settings, R.id.btn_next);
		AppDriver.type(settings, R.id.et_password, MAIL_PASSWORD);
		AppDriver.screenshot(settings, "mail-settings");
		AppDriver.click(settings, R.id.btn_next);
		assertEquals("imap.example.com", ((TextView) settings.findViewById(R.id.et_host)).getText().toString());
		AppDriver.click(settings, R.id.btn_next);
		AppDriver.pass(2000);
		assertTrue(settings.isFinishing());
		shadowOf(mail).receiveResult(settings.getIntent(), shadowOf(settings).getResultCode(),
				shadowOf(settings).getResultIntent());
		AppDriver.pass(2000);
		return settings;
	}

	/** Clicks the text the screen shows (a button, or the row that holds the label). */
	private static void clickText(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), TextView.class, text);
		while (!view.isClickable()) {
			view = (View) view.getParent();
		}
		view.performClick();
		AppDriver.pass(100);
	}

	/** Types into the input of a compound field (label + input). */
	private static void typeInto(Activity activity, int fieldId, String text) {
		((EditText) find(activity.findViewById(fieldId), EditText.class, null)).setText(text);
	}

	private static View find(View view, Class<?> type, String text) {
		if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void settingsRefuseAnInvalidAddress() {
		MailActivity mail = openMail();
		setUpAccount(mail);
		clickText(mail, "设置");
		MailSettingActivity setting = AppDriver.follow(mail, MailSettingActivity.class);
		typeInto(setting, R.id.tav_account, "li.example.com");
		typeInto(setting, R.id.tav_password, MAIL_PASSWORD);
		AppDriver.screenshot(setting, "mail-setting");
		clickText(setting, "保存");
		assertTrue(AppDriver.toastShown("请输入正确的邮箱账号！"));
	}

	@Test
	public void inboxListsDeliveredMailAndOpensIt() throws Exception {
		GreenMailUtil.sendAttachmentEmail(MAIL, "wang@example.com", "周报", "本周完成了三件事",
				"三件事".getBytes(StandardCharsets.UTF_8), "text/plain", "report.txt", "周报附件", smtp);
		MailActivity mail = openMail();
		setUpAccount(mail);
		ListView list = (ListView) mail.findViewById(R.id.lv_mail);
		assertEquals(1, list.getAdapter().getCount());
		AppDriver.screenshot(mail, "mail-inbox");
		list.performItemClick(null, 0, 0);
		MailDetailActivity detail = AppDriver.follow(mail, MailDetailActivity.class);
		assertEquals("周报", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
		assertEquals("wang@example.com", ((TextView) detail.findViewById(R.id.tv_contact)).getText().toString());
		AppDriver.screenshot(detail, "mail-detail");
		// the attachment was saved and opens in a viewer
		clickText(detail, "report.txt");
		File file = new File(AppDriver.nextStarted(detail).getData().getPath());
		assertEquals("三件事", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	/** The mailbox that the experience account set up still opens when it enters again by mobile code. */
	@Test
	public void experienceAccountKeepsItsMailboxWhenEnteringAgain() throws Exception {
		GreenMailUtil.sendTextEmail(MAIL, "wang@example.com", "周报", "本周完成了三件事", smtp);
		SDMainActivity home = experienceLogIn(AccountTest.startToLogin());
		MailActivity mail = openMail(home);
		clickText(mail, "设置");
		MailSettingActivity setting = AppDriver.follow(mail, MailSettingActivity.class);
		typeInto(setting, R.id.tav_account, MAIL);
		typeInto(setting, R.id.tav_password, MAIL_PASSWORD);
		clickText(setting, "保存");
		AppDriver.pass(2000);
		assertTrue(setting.isFinishing());
		mail = openMail(experienceLogIn(AccountTest.logOut(home)));
		AppDriver.pass(2000);
		assertEquals(1, ((ListView) mail.findViewById(R.id.lv_mail)).getAdapter().getCount());
	}

	@Test
	public void writesAndSendsAMail() throws Exception {
		MailActivity mail = openMail();
		setUpAccount(mail);
		clickText(mail, "写邮件");
		MailSendActivity send = AppDriver.follow(mail, MailSendActivity.class);
		AppDriver.type(send, R.id.et_to, "wang@example.com");
		AppDriver.type(send, R.id.et_cc, "zhao@example.com");
		AppDriver.type(send, R.id.et_subject, "报价单");
		AppDriver.type(send, R.id.et_content, "请查收本月报价");
		// attach a file from the device's storage
		File price = new File(Environment.getExternalStorageDirectory(), "price.txt");
		price.getParentFile().mkdirs();
		Files.write(price.toPath(), "单价 100".getBytes(StandardCharsets.UTF_8));
		AppDriver.click(send, R.id.iv_add_file);
		FileSelectionActivity chooser = AppDriver.follow(send, FileSelectionActivity.class);
		ListView files = (ListView) find(chooser.getWindow().getDecorView(), ListView.class, null);
		for (int i = 0; i < files.getAdapter().getCount(); i++) {
			if (price.equals(files.getAdapter().getItem(i))) {
				files.performItemClick(null, i, i);
			}
		}
		clickText(chooser, "确定");
		shadowOf(send).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(),
				shadowOf(chooser).getResultIntent());
		AppDriver.screenshot(send, "mail-send");
		clickText(send, "发送");
		AppDriver.pass(3000);
		MimeMessage[] received = greenMail.getReceivedMessages();
		assertEquals(2, received.length); // one copy for the recipient, one for the cc
		assertEquals("报价单", received[0].getSubject());
		assertEquals("wang@example.com", received[0].getRecipients(Message.RecipientType.TO)[0].toString());
		assertEquals("zhao@example.com", received[0].getRecipients(Message.RecipientType.CC)[0].toString());
		Multipart parts = (Multipart) received[0].getContent();
		assertTrue(parts.getBodyPart(0).getContent().toString().contains("请查收本月报价"));
		assertEquals("price.txt", parts.getBodyPart(1).getFileName());
		assertTrue(send.isFinishing());
	}

	@Test
	public void sendingWithoutRecipientIsRefused() {
		MailActivity mail = openMail();
		setUpAccount(mail);
		clickText(mail, "写邮件");
		MailSendActivity send = AppDriver.follow(mail, MailSendActivity.class);
		AppDriver.type(send, R.id.et_subject, "报价单");
		AppDriver.type(send, R.id.et_content, "请查收本月报价");
		clickText(send, "发送");
		AppDriver.pass(1000);
		assertTrue(AppDriver.toastShown("请输入邮箱"));
		assertEquals(0, greenMail.getReceivedMessages().length);
	}
}
