package com.minoto.marketing.person;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.minoto.marketing.AppDriver;
import com.minoto.marketing.PersonStart;
import com.minoto.marketing.R;
import com.minoto.marketing.ui.crm.SDCrmEditTextActivity;
import com.minoto.marketing.ui.home.SDMainActivity;
import com.minoto.marketing.ui.person.SDTopicDetailActivity;
import com.minoto.marketing.ui.person.SDTopicListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class TopicTest {

	private ReplacementServer server;

	@Before
	public void startServer() {
		server = AppDriver.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * Each call opens a fresh topic list, so the second call shows a list that holds the new
	 * topic.
	 */
	private SDTopicListActivity topics(SDMainActivity home) {
		AppDriver.click(home, R.id.btnTopic);
		SDTopicListActivity topics = AppDriver.follow(home, SDTopicListActivity.class);
		AppDriver.pass(500);
		return topics;
	}

	/**
	 * The add entry sits in the menu behind the title bar's right button.
	 */
	private SDCrmEditTextActivity addTopic(SDTopicListActivity topics) {
		PersonStart.clickRight(topics);
		PersonStart.pickMenu(topics, "添加");
		return AppDriver.follow(topics, SDCrmEditTextActivity.class);
	}

	@Test
	public void addsTopicThenOpensIt() {
		SDMainActivity home = PersonStart.meTab(server);
		SDCrmEditTextActivity edit = addTopic(topics(home));
		AppDriver.type(edit, R.id.edValue, "新品发布");
		PersonStart.clickRight(edit);
		AppDriver.pass(500);
		// The typed title is stored wrapped in # marks: "新品发布" becomes "#新品发布#", and the detail
		// screen shows it the same way.
		assertEquals("#新品发布#", server.records("topic").get(0).get("title"));

		SDTopicListActivity topics = topics(home);
		ListView list = (ListView) topics.findViewById(R.id.lvXList);
		PersonStart.clickRow(topics, list, 0);
		SDTopicDetailActivity detail = AppDriver.follow(topics, SDTopicDetailActivity.class);
		assertEquals("#新品发布#", PersonStart.text(detail, R.id.tvtTopTitle));
	}

	@Test
	public void emptyTopicIsRefused() {
		SDCrmEditTextActivity edit = addTopic(topics(PersonStart.meTab(server)));
		// Saving with nothing typed must show the topic_nonull message and store no topic.
		PersonStart.clickRight(edit);
		assertTrue(AppDriver.toastShown(edit.getString(R.string.topic_nonull)));
		assertEquals(0, server.records("topic").size());
	}
}
