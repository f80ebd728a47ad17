/*
 * Shows one person's profile: name, job and departments from local stores on top, and a list below
 * that switches between five server-fed tabs (all, shares, dailies, orders, approvals) picked from
 * a popup. initAdapter works out whose profile this is and builds the header and every tab
 * adapter, and fetchData loads the local details plus the current page of the shown tab. Each tab
 * keeps its own list that grows page by page. Switching tabs swaps the adapter and rebuilds the
 * page index from that list's size, or fetches page 1 if the list is empty. Request callbacks
 * check currentTab, so a reply for a tab no longer shown is dropped.
 */
package com.minoto.marketing.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.AtMeInWorkAdapter;
import com.minoto.marketing.adapter.SDDailyAdapter;
import com.minoto.marketing.adapter.SDOrderAdapter;
import com.minoto.marketing.adapter.SDShareAdapter;
import com.minoto.marketing.adapter.SendWorkAdapter;
import com.minoto.marketing.bean.dao.SDAtMeInWorkEntity;
import com.minoto.marketing.bean.dao.SDDailyEntity;
import com.minoto.marketing.bean.dao.SDDepartmentEntity;
import com.minoto.marketing.bean.dao.SDMySendWorkEntity;
import com.minoto.marketing.bean.dao.SDOrderEntity;
import com.minoto.marketing.bean.dao.SDShareEntity;
import com.minoto.marketing.bean.dao.SDUserEntity;
import com.minoto.marketing.bean.receiver.SDAtMeInWork;
import com.minoto.marketing.bean.receiver.SDDailyInfo;
import com.minoto.marketing.bean.receiver.SDOrderInfo;
import com.minoto.marketing.bean.receiver.SDShareInfo;
import com.minoto.marketing.dao.SDUserDao;
import com.minoto.marketing.dao.UserDao;
import com.minoto.marketing.audio.ImageLoader;
import com.minoto.marketing.net.ResponseHandler;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.crm.SDCrmDetailTopBaseActivity;
import com.minoto.marketing.ui.crm.popup.TypeSelectListener;
import com.minoto.marketing.ui.crm.popup.TypeSelectPopup;
import com.minoto.marketing.ui.msg.SDAtMeInWorkActivity;
import com.minoto.marketing.ui.msg.SDReplyToMyWorkActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.util.RequestHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the base detail layout with this person's header, tab popup and list; it is also the
 * popup's listener, so a chosen tab comes back through onTypeSelected.
 */
public class SDPersonInfoDetailActivity extends SDCrmDetailTopBaseActivity
		implements View.OnClickListener, TypeSelectListener {
	private LinearLayout layAll, layReply, layWord, layRelateMe;
	private TextView allCountView, replyCountView, wordCountView,
			relateCountView;

	/**
	 * Intent extra key for the int id of the person to show; a missing extra reads as 0.
	 */
	public static String extraUserId = "userid";
	private View headerView;

	/** 底部pop */
	private TypeSelectPopup crmPopup;

	/**
	 * Adapter for tab 0 (all) over workList; its parseList also turns the reply data into rows.
	 */
	protected AtMeInWorkAdapter sendWorkAdapter;
	SendWorkAdapter workAdapter;
	
	/**
	 * Raw id from the intent; 0 selects the id saved under user_id in preferences.
	 */
	private int userId11;
	/**
	 * Sent as uid in every tab request and used for the local user and department lookups; set in
	 * initAdapter before any of them run.
	 */
	private String userIdStr;

	private void openLocationPicker() {
		// The listener skips the list's header rows and opens the detail screen of the current
		// tab's row.
		listView.setOnItemClickListener(new PersonInfoItemClickListener(this));
	}

	SDUserDao userDao6;
	private SDUserEntity  userEntity;

	/**
	 * Reads the person from the local user store, shows their head image and sets the tab 0
	 * adapter on the list; needs userIdStr and annexWay set first.
	 */
	final void initAdapters() {
		userDao6 = new SDUserDao(this);
		userEntity = userDao6.findUser(userIdStr);
		bindUserHead(userEntity, headerImage);
		workAdapter = new SendWorkAdapter(this, sendWorkList);
		sendWorkAdapter = new AtMeInWorkAdapter(this, workList,	R.layout.sd_mysendwork_list_item);
		// Adds titleView2 only while fewer than two headers exist, so a repeated call does not
		// stack it twice.
		if (listView.getHeaderViewsCount() < 2) {
			listView.addHeaderView(titleView2, null, true);
			listView.setHeaderDividersEnabled(false);
		}
		listView.setAdapter(sendWorkAdapter);
	}

	/**
	 * Set when the edit screen is launched; being static, it keeps its value across instances of
	 * this screen.
	 */
	private static boolean needRefreshOnReturn = false;

	@Override
	public void onDetailClick() {
		Intent intent = new Intent();
		intent.setClass(this, SDPersonalAlterActivity.class);
		needRefreshOnReturn = true;
		// Request code 2 lets onActivityResult pick out the edit screen's reply and reload this
		// profile.
		startActivityForResult(intent, 2);
	}

	@Override
	public void onInterestClick() {
	}

	@Override
	public void onHeadClick() {
	}

	@Override
	public void onSendClick() {
	}

	@Override
	public void onStatusClick() {
	}

	private List<SDMySendWorkEntity> sendWorkList = new ArrayList<SDMySendWorkEntity>();

	/**
	 * Posts uid and the current page index to personal/all; the reply carries the header counts as
	 * well as tab 0's rows.
	 */
	private void loadAtMeWork() {
		String url = UrlBuilder.create().append("personal").append("all")
				.toString();
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("uid", userIdStr);
		params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));

		chatHelper.post(url, params, false, new ResponseHandler<SDAtMeInWork>(
				SDAtMeInWork.class) {
			@Override
			protected void onResponse(SDAtMeInWork info) {
				if (info != null) {
					// Counts are applied whatever tab is shown, and only non-null values replace
					// the labels set in initAdapter.
					if (info.getAll() != null) {
						allCountView.setText("" + info.getAll());
					}
					if (info.getAutit() != null) {
						replyCountView.setText("" + info.getAutit());
					}
					if (info.getAtme() != null) {
						relateCountView.setText("" + info.getAtme());
					}

					// A reply that lands after the user has moved to another tab adds nothing to
					// workList.
					if (currentTab == 0) {
						if (info.getList() != null
								&& info.getList().size() > 0) {
							workList.addAll(sendWorkAdapter.parseList(info.getdata()));
							notifyDataChanged(workList);
							int size = info.getList().size();
							// A short page ends paging: 7 rows with pageSize 10 turns loading more
							// off, while 10 rows leaves it on.
							if (size < pageSize) {
								setLoadingMore(false);
							} else {
								setLoadingMore(true);
							}
						} 

						notifyDataChanged(workList);
					}
				}
			}

			@Override
			protected void onError(String message) {
			}

		});
	}

	String[] tempUrl = new String[1];

	/**
	 * Same paging as loadAtMeWork against personal/share; each row goes into both shareList and
	 * shareCache, then gets its author filled in from the local store.
	 */
	private void loadShares() {
		String url = UrlBuilder.create().append("personal").append("share")
				.toString();
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("uid", userIdStr);
		params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));

		chatHelper.post(url, params, false, new ResponseHandler<SDShareInfo>(
				SDShareInfo.class) {
			@Override
			protected void onResponse(SDShareInfo info) {
				if (info != null) {
					if (currentTab == 1) {
						if (info.getList() != null
								&& info.getList().size() > 0) {
							shareList.addAll(info.getList());
							shareCache.addAll(info.getList());

							// fillShareUsers edits rows in place and returns its argument, so
							// shareList stays the same list object shareAdapter was built on.
							shareList = fillShareUsers(shareList);
							notifyDataChanged(shareList);
							int size = info.getList().size();
							if (size < pageSize) {
								setLoadingMore(false);
							} else {
								setLoadingMore(true);
							}
						}
					}
				}
			}

			@Override
			protected void onError(String message) {
			}

		});
	}

	/**
	 * Tab shown: 0 all, 1 shares, 2 dailies, 3 orders, 4 approvals; fetchData, the reply callbacks
	 * and clearCurrentTabList all branch on it.
	 */
	int currentTab = 0;

	@Override
	public void onTypeSelected(int type) {
		// Set before the branches so the fetchData calls below load the newly chosen tab.
		currentTab = type;
		switch (type) {
		case 0:// 全部
			listView.setAdapter(sendWorkAdapter);
			// Both operands are int, so the division truncates before Math.ceil: 25 rows give 2,
			// and 5 rows give 0, which the next check raises to 1.
			int pageCount = (int) Math.ceil(workList.size() / pageSize);
			if (pageCount == 0 && workList.size() > 0) {
				pageCount = 1;
			}
			setPageIndex(pageCount);
			updatePullLoadState(sendWorkPage);
			break;
		case 1:// 分享
			// A tab that already holds rows is shown again as it is, with the page index rebuilt
			// from the rows it has.
			if (shareList != null && shareList.size() > 0) {
				listView.setAdapter(shareAdapter);
				shareAdapter.notifyDataSetChanged();

				int pageCount2 = (int) Math.ceil(shareList.size() / pageSize);
				if (pageCount2 == 0 && shareList.size() > 0) {
					pageCount2 = 1;
				}
				setPageIndex(pageCount2);
				updatePullLoadState(sharePage);

			} else {
				// An empty tab starts over at page 1 and requests it; the rows appear when the
				// reply's notifyDataChanged reaches the adapter set just below.
				setPageIndex(1);
				updatePullLoadState(1);

				fetchData();

				listView.setAdapter(shareAdapter);
				if (shareList.size() > 0) {
					shareAdapter.notifyDataSetChanged();
				}
			}
			break;
		case 2:// 日报
			if (dailyList != null && dailyList.size() > 0) {
				listView.setAdapter(dailyAdapter);
				dailyAdapter.notifyDataSetChanged();
				int pageCount3 = (int) Math.ceil(dailyList.size() / pageSize);
				if (pageCount3 == 0 && dailyList.size() > 0) {
					pageCount3 = 1;
				}
				setPageIndex(pageCount3);
				updatePullLoadState(dailyPage);
			} else {
				setPageIndex(1);
				updatePullLoadState(1);

				fetchData();

				listView.setAdapter(dailyAdapter);
				if (dailyList.size() > 0) {
					dailyAdapter.notifyDataSetChanged();
				}
			}
			break;
		case 3:// 订单
			if (orderList != null && orderList.size() > 0) {
				listView.setAdapter(orderAdapter);
				orderAdapter.notifyDataSetChanged();

				int pageCount4 = (int) Math.ceil(orderList.size() / pageSize);
				if (pageCount4 == 0 && orderList.size() > 0) {
					pageCount4 = 1;
				}
				setPageIndex(pageCount4);
				updatePullLoadState(orderPage);
			} else {
				setPageIndex(1);
				updatePullLoadState(1);

				fetchData();

				listView.setAdapter(orderAdapter);
				if (orderList.size() > 0) {
					orderAdapter.notifyDataSetChanged();
				}
			}
			break;
		case 4:// 审批
			if (atMeList != null && atMeList.size() > 0) {
				listView.setAdapter(atMeAdapter);
				atMeAdapter.notifyDataSetChanged();

				int pageCount5 = (int) Math.ceil(atMeList.size() / pageSize);
				if (pageCount5 == 0 && atMeList.size() > 0) {
					pageCount5 = 1;
				}
				setPageIndex(pageCount5);
				updatePullLoadState(atMePage);
			} else {
				setPageIndex(1);
				updatePullLoadState(1);

				fetchData();

				listView.setAdapter(atMeAdapter);
				if (atMeList.size() > 0) {
					atMeAdapter.notifyDataSetChanged();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.sd_crm_detail;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK replies change anything.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:
				// Request 0 drops the approval row the adapter recorded in pendingPosition.
				atMeAdapter.removeAt(atMeAdapter.pendingPosition);
				atMeAdapter.notifyDataSetChanged();
				break;
			case 2:
				// 加载人员信息详情
				if(needRefreshOnReturn) {
					// Passes RESULT_OK on to this screen's caller, then empties only the current
					// tab and reloads it from page 1 together with the edited details.
					setResult(RESULT_OK);
					clearCurrentTabList();
					setPageIndex(1);
					fetchData();
				}
				break;
			}
		}
	}

	/**
	 * Empties the current tab's rows, and for shares, dailies and orders their cache too; other
	 * tabs keep their rows. Passing null refreshes the shown adapter without hiding the empty
	 * view.
	 */
	private void clearCurrentTabList() {
		switch (currentTab) {
		case 0: workList.clear(); break;
		case 1: shareList.clear(); shareCache.clear(); break;
		case 2: dailyList.clear(); dailyCache.clear(); break;
		case 3: orderList.clear(); orderCache.clear(); break;
		case 4: atMeList.clear(); break;
		}
		notifyDataChanged(null);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.layAll:
			int[] location = new int[2];
			layAll.getLocationOnScreen(location);
			// Drops the tab popup just under layAll: a layAll whose top is 300 px on screen and
			// whose height is 80 px puts the popup at y 380.
			crmPopup.showAtLocation(bottomLayout, Gravity.NO_GRAVITY, 0,
					location[1] + layAll.getHeight());
			break;
		case R.id.layReply:
			startActivity(new Intent(this, SDReplyToMyWorkActivity.class));
			break;
		case R.id.layWord:
			startActivity(new Intent(this, MyDocumentActivity.class));
			break;
		case R.id.layRelateMe:
			startActivity(new Intent(this, SDAtMeInWorkActivity.class));
			break;
		}
	}

	/**
	 * Does nothing when the person is not in the local store, so the image view keeps whatever it
	 * already had.
	 */
	protected void bindUserHead(SDUserEntity userEntity,
			SimpleDraweeView imageView) {
		if (null != userEntity) {
			loadHeadImage(userEntity.getIcon(), imageView);
		}
	}

	private int annexWay;

	protected void loadHeadImage(String resId, SimpleDraweeView imageView) {
		// The key joins annexWay with the icon id, so annexWay has to be read before this runs.
		String key = RequestHelper.buildKey(annexWay, resId);
		ImageLoader.getInstance(this).loadImage(key,
				R.drawable.temp_user_head, imageView);
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * Order matters here: the person id and annexWay come first, then the header views, the popup
	 * and the item listener, and the tab adapters last.
	 */
	@Override
	protected void initAdapter() {
		super.initAdapter();

		setTopTitle(getString(R.string.person_info));
		addLeftIconAction(R.drawable.folder_back);
		headerImage.setVisibility(View.VISIBLE);
		belongToLayout.setVisibility(View.VISIBLE);
		userId11 = getIntent().getIntExtra(extraUserId, 0);
		// Read here because loadHeadImage needs it, and initAdapters reaches that call at the end
		// of this method.
		annexWay = (Integer) PreferenceUtil.get(this, "annexWay", 0);
		headerView = LayoutInflater.from(this).inflate(
				R.layout.sd_personalinfo_detail_header, null);

		detailIcon.setImageResource(R.drawable.edit_data_btn_bg);
		detailIcon.setOnClickListener(this);
		// The || short-circuits, so the stored id is parsed only for a non-zero extra. The stored
		// user keeps the edit icon; any other person hides it.
		if (userId11 == 0 || userId11 == Integer.parseInt((String) PreferenceUtil.get(this, "user_id",""))) {
			userIdStr = (String) PreferenceUtil.get(this,
					"user_id", "");
		} else {
			detailIcon.setVisibility(View.GONE);
			userIdStr = String.valueOf(userId11);
		}

		detailBottomLayout.setVisibility(View.GONE);
		layAll = (LinearLayout) headerView.findViewById(R.id.layAll);
		layAll.setOnClickListener(this);
		layReply = (LinearLayout) headerView.findViewById(R.id.layReply);
		layReply.setOnClickListener(this);
		layWord = (LinearLayout) headerView.findViewById(R.id.layWord);
		layWord.setOnClickListener(this);
		layRelateMe = (LinearLayout) headerView.findViewById(R.id.layRelateMe);
		layRelateMe.setOnClickListener(this);

		// The count fields are each included block's tvName view; they show labels at first, and
		// loadAtMeWork later writes numbers into the all, reply and @ ones.
		allCountView = (TextView) headerView.findViewById(R.id.inAll)
				.findViewById(R.id.tvName);
		replyCountView = (TextView) headerView.findViewById(R.id.inReply)
				.findViewById(R.id.tvName);
		wordCountView = (TextView) headerView.findViewById(R.id.inWord)
				.findViewById(R.id.tvName);
		relateCountView = (TextView) headerView.findViewById(R.id.inRelateMe)
				.findViewById(R.id.tvName);
		allCountView.setText(getString(R.string.detail_all));

		TextView replyName = (TextView) headerView.findViewById(R.id.inReply)
				.findViewById(R.id.tvCount);
		replyName.setText(getString(R.string.detail_work));
		replyCountView.setText(getString(R.string.detail_reply));

		TextView staffNameCountView = (TextView) headerView
				.findViewById(R.id.inWord).findViewById(R.id.tvCount);
		staffNameCountView.setText(getString(R.string.detail_work));
		wordCountView.setText(getString(R.string.detail_document));

		TextView relateName = (TextView) headerView
				.findViewById(R.id.inRelateMe).findViewById(R.id.tvCount);
		relateName.setText("@");
		relateCountView.setText(getString(R.string.detail_mine));

		// The header goes into bottomLayout, not into the list's header views.
		bottomLayout.addView(headerView);

		crmPopup = new TypeSelectPopup(this, this);
		openLocationPicker();
		// Each tab's adapter is built once here; initAdapters goes last, so the "all" tab shows
		// first, under the title header.
		initShareAdapter();
		initDailyAdapter();
		initOrderAdapter();
		initAtMeAdapter();
		initAdapters();
	}

	@Override
	protected void fetchData() {// 人员信息
		userEntity = new SDUserDao(this).findUser(userIdStr);
		if (null != userEntity) {
			detailName.setText(userEntity.getRealName());
			positionView.setText(userEntity.getJob());
		}

		// Each department name gets a leading space, so Sales and East give " Sales East"; with no
		// departments the text is left empty.
		String departmentName = "";
		UserDao dao = new UserDao(this);
		List<SDDepartmentEntity> departments = dao.findDepartmentsByUserId(userIdStr);
		if (null != departments) {
			for (int i = 0; i < departments.size(); i++) {
				departmentName += " " + departments.get(i).getDepartmentName();
			}
		}
		belongToView.setText(departmentName);
		
		switch (currentTab) {
		case 0:// 全部
			loadAtMeWork();
			break;
		case 1:// 分享
			loadShares();
			break;
		case 2:// 日报
			loadDailies();
			break;
		case 3:// 订单
			loadOrders();
			break;
		case 4:// 审批
			loadApprovals();
			break;
		}
	}

	SDShareAdapter shareAdapter;
	List<SDShareEntity> shareCache = new ArrayList<SDShareEntity>();
	List<SDShareEntity> shareList = new ArrayList<SDShareEntity>();

	int sharePage = 1;

	/**
	 * Built once over shareList, the list that loadShares grows.
	 */
	final void initShareAdapter() {
		shareAdapter = new SDShareAdapter(this, shareList, true);
		listView.setAdapter(shareAdapter);
	}

	/**
	 * Rows per server page; a reply with fewer rows ends paging, and tab switches divide list
	 * sizes by it.
	 */
	private int pageSize = 10;

	/**
	 * Requests personal/report for the current page; rows are kept only while tab 2 is shown, and
	 * each gets the names for its author and commenter filled in.
	 */
	private void loadDailies() {
		String url = UrlBuilder.create().append("personal").append("report")
				.toString();
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("uid", userIdStr);
		params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));

		chatHelper.post(url, params, false, new ResponseHandler<SDDailyInfo>(
				SDDailyInfo.class) {
			@Override
			protected void onResponse(SDDailyInfo info) {
				if (info != null) {
					if (currentTab == 2) {
						if (info.getList() != null
								&& info.getList().size() > 0) {
							dailyList.addAll(info.getList());
							dailyCache.addAll(info.getList());

							dailyList = fillDailyUsers(dailyList);
							notifyDataChanged(dailyList);
							int size = info.getList().size();
							if (size < pageSize) {
								setLoadingMore(false);
							} else {
								setLoadingMore(true);
							}
						} 
					}
				}
			}

			@Override
			protected void onError(String message) {
			}

		});
	}

	SDDailyAdapter dailyAdapter;
	List<SDDailyEntity> dailyCache = new ArrayList<SDDailyEntity>();
	List<SDDailyEntity> dailyList = new ArrayList<SDDailyEntity>();

	int dailyPage = 1;

	final void initDailyAdapter() {
		dailyAdapter = new SDDailyAdapter(this, dailyList, true);
		listView.setAdapter(dailyAdapter);
	}

	/**
	 * Requests personal/order; rows are kept only while tab 3 is shown, with the names for uid and
	 * actid filled in.
	 */
	private void loadOrders() {
		String url = UrlBuilder.create().append("personal").append("order")
				.toString();
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("uid", userIdStr);
		params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));

		chatHelper.post(url, params, false, new ResponseHandler<SDOrderInfo>(
				SDOrderInfo.class) {
			@Override
			protected void onResponse(SDOrderInfo info) {
				if (info != null) {
					if (currentTab == 3) {
						if (info.getList() != null
								&& info.getList().size() > 0) {
							orderList.addAll(info.getList());
							orderCache.addAll(info.getList());

							orderList = fillOrderUsers(orderList);
							notifyDataChanged(orderList);

							int size = info.getList().size();
							if (size < pageSize) {
								setLoadingMore(false);
							} else {
								setLoadingMore(true);
							}
						} 
					}
				}
			}

			@Override
			protected void onError(String message) {
			}
		});
	}

	SDOrderAdapter orderAdapter;
	List<SDOrderEntity> orderCache = new ArrayList<SDOrderEntity>();
	List<SDOrderEntity> orderList = new ArrayList<SDOrderEntity>();

	int orderPage = 1;

	final void initOrderAdapter() {
		orderAdapter = new SDOrderAdapter(this, orderList, true);
		listView.setAdapter(orderAdapter);
	}

	/**
	 * Requests personal/approve and, as tab 0 does, parses the reply data through the adapter,
	 * here into atMeList for tab 4.
	 */
	private void loadApprovals() {
		String url = UrlBuilder.create().append("personal").append("approve")
				.toString();
		com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
		params.addBodyParameter("uid", userIdStr);
		params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));

		chatHelper.post(url, params, false, new ResponseHandler<SDAtMeInWork>(
				SDAtMeInWork.class) {
			@Override
			protected void onResponse(SDAtMeInWork info) {
				if (info != null) {
					if (currentTab == 4) {
						if (info.getList() != null
								&& info.getList().size() > 0) {
							atMeList.addAll(atMeAdapter.parseList(info.getdata()));
							notifyDataChanged(atMeList);
							int size = info.getList().size();
							if (size < pageSize) {
								setLoadingMore(false);
							} else {
								setLoadingMore(true);
							}
							} 
						}
					}
				}

			@Override
			protected void onError(String message) {
			}

		});
	}

	/**
	 * Tab 4 adapter; onActivityResult also removes its pending row on request 0.
	 */
	protected AtMeInWorkAdapter atMeAdapter;
	List<SDAtMeInWorkEntity> atMeList = new ArrayList<SDAtMeInWorkEntity>();

	int atMePage = 1;

	/**
	 * Tab 0 rows, grown page by page by loadAtMeWork and emptied by clearCurrentTabList.
	 */
	List<SDAtMeInWorkEntity> workList = new ArrayList<SDAtMeInWorkEntity>();

	int sendWorkPage = 1;

	final void initAtMeAdapter() {
		atMeAdapter = new AtMeInWorkAdapter(this, atMeList,
				R.layout.sd_mysendwork_list_item);
		listView.setAdapter(atMeAdapter);
	}

	/**
	 * Looks up each row's uid in the local user store and sets the name and user entity; rows with
	 * no match keep what they had.
	 */
	final List<SDShareEntity> fillShareUsers(List<SDShareEntity> shareList2) {
		SDUserDao dao2 = new SDUserDao(this);
		SDUserEntity userEntity2 = new SDUserEntity();
		for (int i = 0; i < shareList2.size(); i++) {
			userEntity2 = dao2.findUser(shareList2.get(i).getUid());
			if (userEntity2 != null) {
				shareList2.get(i).setUserName(userEntity2.getRealName());
				shareList2.get(i).setUserEntity(userEntity2);
			}
		}
		return shareList2;
	}

	/**
	 * The list behind the shown adapter has changed; the adapter may sit inside the list's header
	 * wrapper. Rows hide the empty view.
	 */
	private void notifyDataChanged(List<?> list) {
		if (list != null && !list.isEmpty()) {
			pullLoader.hideAll();
		}
		android.widget.ListAdapter shown = listView.getAdapter();
		// addHeaderView makes ListView wrap its adapter in a HeaderViewListAdapter, which is not a
		// BaseAdapter, so the tab's own adapter is unwrapped before it is notified.
		if (shown instanceof android.widget.HeaderViewListAdapter) {
			shown = ((android.widget.HeaderViewListAdapter) shown).getWrappedAdapter();
		}
		if (shown instanceof android.widget.BaseAdapter) {
			((android.widget.BaseAdapter) shown).notifyDataSetChanged();
		}
	}

	/**
	 * Makes two lookups per row: uid for the author, and commentid turned into a string for the
	 * commenter's name.
	 */
	final List<SDDailyEntity> fillDailyUsers(List<SDDailyEntity> dailyEntities) {
		SDUserDao dao3 = new SDUserDao(this);
		SDUserEntity userEntity3 = new SDUserEntity();
		for (int i = 0; i < dailyEntities.size(); i++) {
			userEntity3 = dao3.findUser(dailyEntities.get(i).getUid());
			if (userEntity3 != null) {
				dailyEntities.get(i).setUserName(userEntity3.getRealName());
				dailyEntities.get(i).setUserEntity(userEntity3);
			}

			userEntity3 = dao3.findUser(String.valueOf(dailyEntities.get(i)
					.getCommentid()));
			if (userEntity3 != null) {
				dailyEntities.get(i).setCommentName(userEntity3.getRealName());
			}
		}
		return dailyEntities;
	}

	/**
	 * Works like fillDailyUsers, but uses uid for the username and entity and actid for
	 * setActName, both turned into strings.
	 */
	final List<SDOrderEntity> fillOrderUsers(List<SDOrderEntity> orderEntities) {
		SDUserDao dao4 = new SDUserDao(this);
		SDUserEntity userEntity4 = new SDUserEntity();
		for (int i = 0; i < orderEntities.size(); i++) {
			userEntity4 = dao4.findUser(String.valueOf(orderEntities.get(i)
					.getUid()));
			if (userEntity4 != null) {
				orderEntities.get(i).setUsername(userEntity4.getRealName());
				orderEntities.get(i).setUserEntity(userEntity4);
			}
			userEntity4 = dao4.findUser(String.valueOf(orderEntities.get(i)
					.getActid()));
			if (userEntity4 != null) {
				orderEntities.get(i).setActName(userEntity4.getRealName());
			}
		}
		return orderEntities;
	}

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}
}
