/*
 * Shows the paged competitor list, with a title-bar menu that filters it by rival type.
 * initAdapter seeds typeList with an "all" entry and loads the rival types from the local
 * dictionary, or from the server when none are stored. It then builds the popup menu and attaches
 * the tap, long-press and broadcast handlers. fetchData posts the filter, company, user and page
 * index, and CompetiorListCallback fills competiors through a fresh adapter and
 * resolveCompetitivenessNames. A delete goes through deleteCompetior and triggers a refresh when
 * it succeeds.
 */
package com.minoto.marketing.ui.crm.competior;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.LayoutListAdapter;
import com.minoto.marketing.adapter.CommonViewHolder;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDCompetiorEntity;
import com.minoto.marketing.bean.dao.SDDictionaryEntity;
import com.minoto.marketing.bean.receiver.SDCompetior;
import com.minoto.marketing.bean.receiver.SDDictionary;
import com.minoto.marketing.dao.DictionaryDao;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.util.PreferenceUtil;
import com.minoto.marketing.view.MenuPopupWindow;
import com.minoto.marketing.view.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SDCrmCompetiorListActivity extends BaseLoadMoreDataActivity implements OnMenuItemClickListener {
    private BroadcastReceiver updateReceiver;
    private ImageView upDownIcon;
    LinearLayout contentLayout;
    MenuPopupWindow typeMenu;
    /**
     * Index 0 holds the "all" option from addAllTypeOption, and the later entries are
     * crm_rival_type dictionary rows. The menu items built in initAdapter follow the same order.
     */
    List<SDDictionaryEntity> typeList = new ArrayList<>();
    /**
     * The page most recently received, before it is added to the adapter.
     */
    List<SDCompetiorEntity> fetchedCompetiors = new ArrayList<>();
    /**
     * The backing list given to the adapter. Row indices in the tap, long-press and broadcast
     * handlers refer to this list.
     */
    List<SDCompetiorEntity> competiors = new ArrayList<>();
    LayoutListAdapter<SDCompetiorEntity> competiorAdapter;
    /**
     * An empty string means no competitiveness filter. The value is sent as it is in fetchData.
     */
    private String competitivenessFilter = "";
    DictionaryDao dictDao;
    boolean singleSelection = false;
    /**
     * The index into competiors of the last tapped row, kept for CompetiorUpdateReceiver.
     */
    int selectedPosition = 0;

    @Override
    protected int getLayoutId(){
        return R.layout.sd_crm_detail;
    }

    @Override
    public int getListViewId(){
        return R.id.lvXList;
    }

    /**
     * Position 0 is the "all" entry, which clears the filter and restores the default title. Any
     * other position filters by that entry's dictValue and shows its name as the title. For
     * example, choosing position 2 sends typeList.get(2).getdictValue() as competitiveness. The
     * list is then fetched again.
     */
    @Override
    public void onItemClick3(View view, int position) {
        if(position == 0){
            competitivenessFilter = "";
            titleView.setText(getString(R.string.competitor));
        }else{
            competitivenessFilter = typeList.get(position).getdictValue();
            titleView.setText(typeList.get(position).getdictName());
        }
        fetchData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiverSafely(updateReceiver);
    }

    @Override
    protected void initAdapter() {
        dictDao = new DictionaryDao(this);

        setTopTitle(getString(R.string.competitor));
        addLeftIconAction(R.drawable.folder_back);
        // Defaults to false, so taps open details unless the caller asks for selection.
        singleSelection = getIntent().getBooleanExtra("singleselection", false);
        addRightIconButton(R.drawable.add, new AddCompetiorClickListener(this));
        listView.setDividerHeight(2);

        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        upDownIcon = (ImageView) findViewById(R.id.iv_upanddown);
        upDownIcon.setVisibility(View.VISIBLE);

        // 处理竞争企业类型栏目
        addAllTypeOption();
        // addAllTypeOption must run first so the "all" option sits at index 0, which onItemClick3
        // and TypeMenuClickListener rely on.
        loadTypeDictionary();
        List<MyMenuItem> itemList = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            itemList.add(new MyMenuItem(typeList.get(i).getdictName()));
        }
        typeMenu = new MenuPopupWindow(this, itemList);
        typeMenu.setOnItemClickListener(this);
        titleView.setOnClickListener(new TypeMenuClickListener(this));

        listView.setOnItemClickListener(new CompetiorItemClickListener(this));
        listView.setOnItemLongClickListener(new CompetiorItemLongClickListener(this));

        // Updates the row at selectedPosition when the detail screen's "alex.broadcast.action" arrives.
        // It is unregistered in onDestroy.
        updateReceiver = new CompetiorUpdateReceiver(this);
        IntentFilter filer = new IntentFilter();
        filer.addAction("alex.broadcast.action");
        registerReceiver(updateReceiver, filer);
    }

    /**
     * Builds a new adapter over competiors with the competitor row layout and sets it on the list
     * view. CompetiorListCallback calls this before adding a first page or a replacing page.
     */
    final void initAdapter2(){
        competiorAdapter = new CompetiorListAdapter(this, this, competiors, R.layout.sd_crm_competior_item);
        listView.setAdapter(competiorAdapter);
    }

    /**
     * The local store is tried first, and any stored crm_rival_type entries are appended. A size
     * of 1 or less means nothing was added after the "all" option. In that case the company's full
     * dictionary is requested, and RivalTypeDictCallback appends the types when the reply arrives.
     */
    private void loadTypeDictionary(){
        List<SDDictionaryEntity> dictionaryTypes = dictDao.findByCode("crm_rival_type");
        typeList.addAll(dictionaryTypes);

        if(typeList.size() <= 1){
            String url = UrlBuilder.create()
                    .append("dictionary")
                    .append("list")
                    .toString();
            RequestParams params = new RequestParams();
            params.addBodyParameter("companyId", (String) PreferenceUtil.get(this, "company_id", ""));
            chatHelper2.post(url, params, false, new RivalTypeDictCallback(this, SDDictionary.class));
        }
    }

    private void addAllTypeOption(){
        // The "all types" pseudo-entry uses id 0 and the crm_rival_type code, and its label comes
        // from the customer_type string.
        SDDictionaryEntity customerNone = new SDDictionaryEntity();
        customerNone.setdictCode("crm_rival_type");
        customerNone.setdictId(0L);
        customerNone.setdictName(getString(R.string.customer_type));
        typeList.add(customerNone);
    }

    @Override
    protected void fetchData(){
        String url = UrlBuilder.create()
                .append("competition")
                .append("list")
                .toString();
        RequestParams params = new RequestParams();

        params.addBodyParameter("competitiveness", competitivenessFilter);
        params.addBodyParameter("companyId", (String) PreferenceUtil.get(this, "company_id", ""));
        params.addBodyParameter("uid", (String) PreferenceUtil.get(this, "user_id", ""));
        params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
        chatHelper2.post(url, params, false, new CompetiorListCallback(this, SDCompetior.class));
    }

    /**
     * Fills each entity's competitivenessname by looking up its competitiveness as a string among
     * the crm_rival_type dictionary entries. For example, competitiveness 3 looks up the value
     * "3". The given list is changed in place and then returned.
     */
    List<SDCompetiorEntity> resolveCompetitivenessNames(List<SDCompetiorEntity> data){
        for (int i = 0; i < data.size(); i++){
            SDDictionaryEntity dict = dictDao.findByValueAndCode(String.valueOf(data.get(i).getcompetitiveness()), "crm_rival_type");
            data.get(i).setcompetitivenessname(dict.getdictName());
        }
        return data;
    }

    /**
     * The id becomes the last path segment and no body parameters are sent. DeleteResponseCallback
     * reports the outcome and refreshes the list on success.
     */
    void deleteCompetior(int competitionId){
        String url = UrlBuilder.create()
                .append("competition")
                .append("delete")
                .append(String.valueOf(competitionId))
                .toString();
        chatHelper2.post(url, null, false, new DeleteResponseCallback(this));
    }
}
