/*
 * Lists the department names of an announcement's send range. It reads them from the "data" extra,
 * which SDAnnouncementActivity passes as a serialized list, and shows them through DpnameAdapter
 * in a plain ListView.
 */
package com.minoto.marketing.ui.msg.announcement;

import android.widget.ListView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.SDAnnouncementEntity;
import com.minoto.marketing.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SDSendRangeActivity extends BaseActivity {
	private ListView recipientList;
	private LayoutListAdapter<SDAnnouncementEntity.dpnames> recipientAdapter;
	private List<SDAnnouncementEntity.dpnames> recipients = new ArrayList<SDAnnouncementEntity.dpnames>();

	@Override
	protected void initViews() {
		setTopTitle(getString(R.string.notice_sendscope));
		addLeftIconAction(R.drawable.folder_back);

		recipientList = (ListView)findViewById(R.id.list);
		// The extra replaces the empty default list; the cast is unchecked, so the extra must hold
		// a list of dpnames.
		recipients = (List<SDAnnouncementEntity.dpnames>) getIntent().getSerializableExtra("data");
		recipientAdapter = new DpnameAdapter(this, this, recipients, R.layout.sd_contact_item);
		recipientList.setAdapter(recipientAdapter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_contact_activity;
	}
}
