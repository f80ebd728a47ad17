/*
 * Shows a paged list of marketing activities fetched from the server, with a popup menu on the
 * title that switches which follow filter is applied. The base class calls initAdapter, which runs
 * setupViews to build the title bar and popup before binding the adapter to displayedEntities.
 * fetchData posts the stored user and company ids, the current page index and typeId. Choosing a
 * popup entry sets typeId from the entry's position, shows that entry's text as the title and
 * reloads through loadData(0).
 */
package com.minoto.marketing.ui.crm.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDMarketEntity;
import com.minoto.marketing.bean.receiver.SDMarket;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.OnMenuItemClickListener;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class SDCrmMarketingListActivity extends BaseLoadMoreDataActivity implements OnMenuItemClickListener {
	private ImageView upDownIcon;
	LinearLayout contentLayout;
	MenuPopupWindow popupMenu;
	LayoutListAdapter<SDMarketEntity> marketAdapter;
	List<SDMarketEntity> marketEntities = new ArrayList<SDMarketEntity>();
	/**
	 * The adapter is bound to this list, not to marketEntities, so only entries placed here appear
	 * on screen.
	 */
	List<SDMarketEntity> displayedEntities = new ArrayList<SDMarketEntity>();
	// 1-based index of the selected follow filter, sent as "typeId"
	private int typeId = 3;
	List<String> menuTitles = new ArrayList<String>();

	@Override
	protected int getLayoutId() {
		return R.layout.sd_xlist_hastitle;
	}

	protected void setupViews() {
		setTopTitle(getString(R.string.crm_marketing_activities));
		addLeftIconAction(R.drawable.folder_back);
		listView.setDividerHeight(2);
		upDownIcon = (ImageView) findViewById(R.id.iv_upanddown);
		upDownIcon.setVisibility(View.VISIBLE);
		addRightIconButton(R.drawable.add, new AddButtonClickListener(this));
		listView.setOnItemClickListener(new MarketItemClickListener(this));

		// Titles must be filled before the loop below, because the popup items are built from
		// them; their order fixes the position-to-typeId mapping used in onItemClick3.
		initMenuTitles();
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		List<MyMenuItem> items = new ArrayList<MyMenuItem>();
		// Each title becomes one menu item in the same order, so position i in the popup
		// corresponds to menuTitles.get(i).
		for (int i = 0; i < menuTitles.size(); i++) {
			items.add(new MyMenuItem(menuTitles.get(i)));
		}
		popupMenu = new MenuPopupWindow(this, items);
		popupMenu.setOnItemClickListener(this);
		// Tapping the title text opens or closes the popup through MenuToggleClickListener; the
		// chosen item comes back through onItemClick3.
		titleView.setOnClickListener(new MenuToggleClickListener(this));
	}

	private void initMenuTitles() {
		menuTitles.add(getString(R.string.crm_clue_me_follow));
		menuTitles.add(getString(R.string.crm_clue_me_subordinate_follow));
		menuTitles.add(getString(R.string.activity_meandmesubordinate_follow));
	}

	@Override
	protected void fetchData() {
		// Both ids fall back to an empty string when no value is stored, so the request is still
		// sent, with empty ids.
		String id = (String) PreferenceUtil.getValue(this, "user_id", "");
		String companyId = (String) PreferenceUtil.getValue(this, "company_id", "");

		String tempUrl = UrlBuilder.create().append("marketing").append("listAll").toString();
		RequestParams params = new RequestParams();
		params.addBodyParameter("userId", id);
		params.addBodyParameter("companyId", companyId);
		// The page number comes from the base class, which tracks paging across load-more calls.
		params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
		params.addBodyParameter("typeId", String.valueOf(typeId));
		chatHelper.send(tempUrl, params, false, new MarketListResponseHandler(this, SDMarket.class));
	}

	@Override
	protected final void initAdapter() {
		setupViews();
		marketAdapter = new MarketEntityAdapter(this, this, displayedEntities, R.layout.sd_crm_competior_item);
		listView.setAdapter(marketAdapter);
	}

	@Override
	public int getListViewId() {
		return R.id.lvXList;
	}

	@Override
	public void onItemClick3(View view, int position) {
		// Example: tapping the first entry (position 0) sets typeId to 1; the initial typeId of 3
		// matches the third title, the combined me-and-subordinates filter.
		typeId = position + 1;
		titleView.setText(menuTitles.get(position));
		// The request is made again through the base class, with the new typeId in the body.
		loadData(0);
	}
}
