/*
 * Plugs the topic list into LoadMoreHttpCallback. Each hook casts the reply to SDTopicList,
 * converts its data into allTopics with loadUserEntities, refreshes the list and returns the
 * server total narrowed to int.
 */
package com.minoto.marketing.ui.person;

import com.minoto.marketing.bean.receiver.SDResponseInfo;
import com.minoto.marketing.bean.receiver.SDTopicList;
import com.minoto.marketing.ui.base.LoadMoreHttpCallback;

class TopicListLoadCallback extends LoadMoreHttpCallback {

	final SDTopicListActivity activity;
	
	TopicListLoadCallback(SDTopicListActivity atv, Class cls) {
		super(atv, cls);
		activity = atv;
	}

	@Override
	protected int getTotalCount(SDResponseInfo responseInfo) {
		SDTopicList list = (SDTopicList) responseInfo.result;
		// The first load and the load-more path call initAdapter15 before refreshing, while the
		// refresh path keeps the current adapter.
		activity.initAdapter15();
		activity.allTopics = activity.loadUserEntities(list.getdata());
		activity.refreshList(activity.allTopics);
		return (int) list.gettotal();
	}

	@Override
	protected int getTotalCountForRefresh(SDResponseInfo responseInfo) {
		SDTopicList list = (SDTopicList) responseInfo.result;
		activity.allTopics = activity.loadUserEntities(list.getdata());
		activity.refreshList(activity.allTopics);
		return (int) list.gettotal();
	}

	@Override
	protected int getTotalCountForLoadMore(SDResponseInfo responseInfo) {
		// Load-more clears the adapter first and notifies it afterwards, so the list shows only
		// the topics from this reply.
		activity.topicAdapter.clear();
		SDTopicList list = (SDTopicList) responseInfo.result;
		activity.initAdapter15();
		activity.allTopics = activity.loadUserEntities(list.getdata());
		activity.refreshList(activity.allTopics);
		activity.topicAdapter.notifyDataSetChanged();
		return (int) list.gettotal();
	}

}
