/*
 * Detail screen for one chance, opened with "chanceId" and "status" extras. initAdapter reads the
 * extras and loads the sale-stage dictionary before fetchData posts to chance/show/{id}.
 * ChanceDetailCallback then reads saleStages and userDao to fill the rows. Leaving by the back key
 * or the back icon returns RESULT_OK, which makes ChanceListActivity refetch.
 */
package com.minoto.marketing.ui.crm.chance;

import android.app.Activity;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.ChanceBeanDetilsReceiver;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.ui.crm.BaseCrmDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChanceDetilsActivity extends BaseCrmDetailActivity {

	private long chanceId;

	private int status;

	/**
	 * Package-visible so ChanceDetailCallback can map the returned level to a stage name.
	 */
	List<SDDictionaryEntity> saleStages = new ArrayList<SDDictionaryEntity>();

	private DictionaryDao dictionaryDao;

	@Override
	protected long getDetailId() {
		return chanceId;
	}

	@Override
	protected int getApprovalType() {
		return 1;
	}

	@Override
	protected int getReplyType() {
		return 37;
	}

	@Override
	public void onBackPressed() {
		// RESULT_OK is set even with no edits, so the list always reloads, for example to pick up
		// a changed read status.
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	protected void initAdapter() {
		super.initAdapter();
		// A missing id defaults to 0, and fetchData then sends no request.
		chanceId = getIntent().getLongExtra("chanceId", 0);
		status = getIntent().getIntExtra("status", 0);
		dictionaryDao = new DictionaryDao(this);
		addLeftIconButton(R.drawable.folder_back, new BackClickListener(this));
		setTopTitle("机会");

		// Loaded here rather than in the callback, so the stages are ready before any reply
		// arrives.
		saleStages.addAll(dictionaryDao.findByCode("crm_opportunities_sale_stage"));
	}

	@Override
	protected void fetchData() {
		if (chanceId > 0) {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("id", String.valueOf(chanceId)));
			pairs.add(new BasicNameValuePair("userId", userId));
			// status is sent as it came from the list row.
			pairs.add(new BasicNameValuePair("status", String.valueOf(status)));
			RequestParams params = new RequestParams();
			params.addBodyParameter(pairs);

			String url = UrlBuilder.create().append("chance").append("show").append(String.valueOf(chanceId))
					.toString();

			chatHelper.sendRequest(url, params, false, new ChanceDetailCallback(this, ChanceBeanDetilsReceiver.class));
		}
	}
}
