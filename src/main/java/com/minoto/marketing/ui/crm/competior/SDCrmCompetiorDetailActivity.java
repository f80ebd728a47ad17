/*
 * Shows one competitor with its type, follow state and a paged list of shares. From here the user
 * can change the type, follow or unfollow, post a text record and open the edit screen.
 * initAdapter reads the id, type, name and follow state from the intent extras and fetches details
 * from the server only when no name was passed. Choosing a type goes through SDDictionaryActivity
 * with request code 5; the result updates competitiveness and the status text, and
 * openLocationPicker then posts the new type to saveOrEdit. fillShareUserNames resolves share user
 * names through userDao2, which initAdapter creates.
 */
package com.minoto.marketing.ui.crm.competior;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.SDShareAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.SDShareEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDCompetiorDetail;
import com.minoto.marketing.bean.receiver.SDShareInfo;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.ui.crm.SDCrmDetailTopBaseActivity;
import com.minoto.marketing.ui.crm.SDDictionaryActivity;
import com.minoto.marketing.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SDCrmCompetiorDetailActivity extends SDCrmDetailTopBaseActivity {

	/**
	 * Posts competitionId and the current competitiveness to competition saveOrEdit, so it must
	 * run after competitiveness is updated. EditCallback handles the reply.
	 */
	private void openLocationPicker() {

		String reqUrl = UrlBuilder.create().append("competition")
				.append("saveOrEdit").toString();

		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("competitionId", String
				.valueOf(competitionId)));
		param.add(new BasicNameValuePair("competitiveness", String
				.valueOf(competitiveness)));
		RequestParams params = new RequestParams();
		params.addBodyParameter(param);
		chatHelper.send(reqUrl, params, false,
				new EditCallback(this));
	}

	/**
	 * For each share, looks up its uid in the local user table and stores the real name and the
	 * user entity. A uid with no local user gets an empty name and a null entity. userDao2 must
	 * already have been created by initAdapter.
	 */
	final void fillShareUserNames() {

		new SDUserEntity();
		for (int i = 0; i < shareEntities.size(); i++) {
			SDUserEntity cUserEntity = userDao2
					.findUser(String.valueOf(shareEntities.get(i).getUid()));
			if (cUserEntity != null) {
				shareEntities.get(i).setUserName(cUserEntity.getRealName());
			} else {
				shareEntities.get(i).setUserName("");
			}
			shareEntities.get(i).setUserEntity(cUserEntity);

		}
	}

	@Override
	protected void fetchData() {

		// Requests one page of the share list. pageNumber comes from getPageIndex, so each call
		// fetches the base class's current page.
		String reqUrl = UrlBuilder.create().append("share").append("list")
				.toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter(new BasicNameValuePair("pageNumber", String.valueOf(getPageIndex())));
		String companyId = (String) PreferenceUtil.get(this,
				"company_id", "-1");
		params.addBodyParameter(new BasicNameValuePair("companyId", companyId));

		// The user id falls back to an empty string when none is stored.
		String uid = (String) PreferenceUtil.get(this,
				"user_id", "");
		params.addBodyParameter(new BasicNameValuePair("uid", uid));// 当前登录的用户
		// shareType 6 and workspaceId -1 are fixed for this screen, and bid carries the competitor
		// id.
		int shareType = 6;

		params.addBodyParameter(new BasicNameValuePair("shareType", String.valueOf(shareType)));
		params.addBodyParameter(new BasicNameValuePair("workspaceId", String.valueOf(-1)));
		params.addBodyParameter(new BasicNameValuePair("bid", String.valueOf(competitionId)));
		chatHelper.send(reqUrl, params, false, new ShareListCallback(
				this, SDShareInfo.class));

	}

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	@Override
	public void onDetailClick() {

		Intent intent = new Intent();
		intent.setClass(this, SDCrmCompetiorAddActivity.class);
		// Only the competitor id is passed to the edit screen.
		intent.putExtra(SDCrmCompetiorAddActivity.COMPETITION_ID_EXTRA,
				competitionId);
		startActivity(intent);
	}

	@Override
	public void onHeadClick() {

	}

	@Override
	public void onInterestClick() {
		String reqUrl = null;
		// focus 1 means the competitor is already followed, so the unmark endpoint is used; any
		// other value, for example 0, calls mark. focus itself is not changed here.
		if (focus == 1) {
			// 取消关注
			reqUrl = UrlBuilder.create().append("competition")
					.append("unmark").toString();
		} else {
			reqUrl = UrlBuilder.create().append("competition").append("mark")
					.toString();
		}

		RequestParams params = new RequestParams();
		params.addBodyParameter(new BasicNameValuePair("userId", (String) PreferenceUtil
				.get(this, "user_id", "")));
		params.addBodyParameter(new BasicNameValuePair("competitionId", String
				.valueOf(competitionId)));

		chatHelper.send(reqUrl, params, true,
				new AttentionCallback(this));
	}

	@Override
	public void onStatusClick() {
		// 选择竞争对手类型
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString(SDDictionaryActivity.EXTRA_TITLE,
				getString(R.string.competior_type));
		bundle.putString(SDDictionaryActivity.EXTRA_VALUE, statusText
				.getText().toString());
		bundle.putString(SDDictionaryActivity.EXTRA_DICT_CODE, "crm_rival_type");
		// The current type id is narrowed to an int and sent under "id", next to the
		// crm_rival_type dictionary code.
		bundle.putInt("id", (int) competitiveness);
		intent.putExtras(bundle);
		intent.setClass(this, SDDictionaryActivity.class);
		startActivityForResult(intent, 5);
	}

	@Override
	public void onSendClick() {
		// An empty input sends nothing.
		if (!TextUtils.isEmpty(sendEditText.getText())) {
			String content = sendEditText.getText().toString();
			String userId = (String) PreferenceUtil.get(this,
					"user_id", "");
			String reqUrl = UrlBuilder.create().append("competition")
					.append("record").append("save").toString();
			List<NameValuePair> param = new ArrayList<NameValuePair>();
			param.add(new BasicNameValuePair("competitionId", String
					.valueOf(competitionId)));
			param.add(new BasicNameValuePair("userId", userId));
			param.add(new BasicNameValuePair("content", content));
			param.add(new BasicNameValuePair("lz", "Android"));

			RequestParams params = new RequestParams();
			params.addBodyParameter(param);
			chatHelper.send(reqUrl, params, false,
					new CommentAddCallback(this));

		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_crm_detail;
	}

	SDShareAdapter shareAdapter;

	/**
	 * The adapter is given shareList, so the rows show that list rather than shareEntities.
	 */
	final void setupShareAdapter() {
		shareAdapter = new SDShareAdapter(this, shareList, false);
		listView.setAdapter(shareAdapter);
	}

	/**
	 * fillShareUserNames updates shareEntities, while shareList backs the adapter.
	 */
	List<SDShareEntity> shareEntities = new ArrayList<SDShareEntity>();
	List<SDShareEntity> shareList = new ArrayList<SDShareEntity>();
	int unusedCount = 0;
	private SDUserDao userDao2;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a confirmed pick with request code 5 is handled; a cancelled picker leaves the type
		// and its label unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 5:
				// If the result has no "id", the previous type is kept. Either way, the type is
				// saved to the server right away through openLocationPicker.
				competitiveness = data.getIntExtra("id",
						(int) competitiveness);
				statusText.setText(data.getStringExtra(SDDictionaryActivity.EXTRA_VALUE));
				openLocationPicker();
				break;

			default:
				break;
			}
		}

	}
	private View snapshotView;

	@Override
	protected void initAdapter() {
		// The base setup runs first, before bottomLayout and the other inherited views are used
		// below.
		super.initAdapter();
		snapshotView = LayoutInflater.from(this).inflate(
                R.layout.sd_crm_detail_competior_snapshat, null);

		bottomLayout.addView(snapshotView);
		setTopTitle(getString(R.string.competior_detail));
		addLeftIconAction(R.drawable.folder_back);
		userDao2 = new SDUserDao(this);
		Intent intent = getIntent();
		// A missing id or type extra leaves 0, and a missing focus extra keeps the current value
		// of 0.
		competitionId = intent.getLongExtra(EXTRA_COMPETITION_ID, 0);
		competitiveness = intent.getLongExtra(EXTRA_COMPETITIVENESS, 0);
		competitivenessName = intent.getStringExtra(EXTRA_COMPETITIVENESS_NAME);
		competitionName = intent.getStringExtra(EXTRA_COMPETITION);
		focus = intent.getIntExtra(EXTRA_FOCUS, focus);
		if (competitionName == null)// 当没法获取的时候就采用接口请求的方式
			loadDetail();// 竞争对手的详情
		else {
			// When a name was passed, the screen shows the passed name and type without a request,
			// and changes the follow button text only when focus is 1.
			detailName.setText(competitionName);// 名称
			statusText.setText(competitivenessName);// 竞争对手类型的名称
			if (this.focus == 1) {
				this.interestButton
						.setText(getString(R.string.cancelattention));// 取消关注
																		// 设置名称
			}
		}
		// titleView2 becomes the list header after the detail fields are set up.
		listView.addHeaderView(titleView2);
		addRightIconButton(R.drawable.add, new ShareClickListener(this));

	}

	/**
	 * Requests the competitor details by id, with the user id in the body.
	 * CompetitorDetailCallback parses the reply as SDCompetiorDetail and is given a DictionaryDao
	 * to work with.
	 */
	private void loadDetail() {
		DictionaryDao adapter = new DictionaryDao(this);
		String reqUrl = UrlBuilder.create().append("competition")
				.append("show").append(String.valueOf(competitionId))
				.toString();

		RequestParams params = new RequestParams();
		String uid = (String) PreferenceUtil.get(this,
				"user_id", "");
		params.addBodyParameter("uid", uid);
		chatHelper.send(reqUrl, params, false,
				new CompetitorDetailCallback(this,
						SDCompetiorDetail.class, adapter));
	}

	long competitionId = 0;// 竞争对手id
	long competitiveness = 0;// 竞争类型
	String competitivenessName;// 竞争类型名字
	String competitionName;
	/**
	 * Extra keys that callers use to open this screen; initAdapter reads each of them.
	 */
	public static String EXTRA_COMPETITION_ID = "competitionId";
	public static String EXTRA_COMPETITIVENESS_NAME = "competitivenessname";
	public static String EXTRA_COMPETITIVENESS = "competitiveness";
	public static String EXTRA_COMPETITION = "competition";
	public static String EXTRA_FOCUS = "focus";
	/**
	 * 1 means the competitor is followed; this value decides between the mark and unmark requests.
	 */
	int focus = 0;

}
