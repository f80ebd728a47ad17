/*
 * Lists contacts with paging supplied by BaseLoadMoreDataActivity. initAdapter reads the company
 * id, select mode and list type from the intent, then installs a CustomerContactAdapter that is
 * also the item click listener. fetchData chooses between two endpoints depending on select mode,
 * posts the page number and passes the response to ContactsListCallback. When select_type is 1,
 * the screen is in select mode and the add/search top menu is not built.
 */
package com.minoto.marketing.ui.crm.customer;

import com.lidroid.xutils.http.RequestParams;
import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CustomerContactAdapter;
import com.minoto.marketing.api.UrlBuilder;
import com.minoto.marketing.bean.dao.MyMenuItem;
import com.minoto.marketing.bean.dao.SDCustomerContactsEntity;
import com.minoto.marketing.bean.receiver.SDCustomerContacts;
import com.minoto.marketing.ui.base.BaseLoadMoreDataActivity;
import com.minoto.marketing.view.MenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人列表界面
 */
public class SDCustomerContactsList2Activity extends BaseLoadMoreDataActivity {
    
    int companyId4;
    private int selectType;
    private boolean hasSelectMode;
    CustomerContactAdapter contactAdapter;
    List<SDCustomerContactsEntity> contactList = new ArrayList<SDCustomerContactsEntity>();
    MenuPopupWindow menuPopup;
    
    /**
     * Builds the add/search menu popup and the right add button only outside select mode; when
     * selectType is 1, menuPopup stays null.
     */
    private void initTopMenu() {
        if (selectType != 1) {
            
            List<MyMenuItem> list = new ArrayList<MyMenuItem>();
            list.add(new MyMenuItem("添加", R.drawable.topmenu_addcontact));
            list.add(new MyMenuItem("查找", R.drawable.topmenu_search));
            menuPopup = new MenuPopupWindow(this, list);
            menuPopup.setOnItemClickListener(new CustomerContactsItemListener(this));
            addRightIconButton(R.drawable.add, new ContactsClickListener(this));
            
        }
    }
    
    int listType;
    
    @Override
    public int getListViewId() {
        return R.id.lvXList;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.sd_xlist_hastitle;
    }
    
    @Override
    protected void initAdapter() {
        companyId4 = getIntent().getIntExtra("cusComId", 0);
        selectType = getIntent().getIntExtra("select_type", 0);
        // Only the value 1 turns select mode on; any other value, including the default 0, leaves
        // hasSelectMode false.
        if (selectType == 1) {
            hasSelectMode = true;
        }
        
        // initTopMenu depends on selectType, which is read just above.
        initTopMenu();
        addLeftIconAction(R.drawable.folder_back);
        setTopTitle("联系人");
        listType = getIntent().getIntExtra("type", 0);
        
        // The adapter receives the select flag and also serves as the item click listener.
        contactAdapter = new CustomerContactAdapter(this, hasSelectMode);
        listView.setAdapter(contactAdapter);
        listView.setOnItemClickListener(contactAdapter);
    }
    
    @Override
    protected void fetchData() {
        RequestParams params = new RequestParams();
        String url;
        
        // In select mode the request lists the linkers of one company by cusCompId. Otherwise the
        // path segments carry userId and listType; for example, type 2 appends "2" after the user
        // id.
        if (selectType == 1) {
            
            url = UrlBuilder.create().append("cusCompany").append("cusLinkerList").toString();
            params.addBodyParameter("cusCompId", String.valueOf(companyId4));
            params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
            
        } else {
            url = UrlBuilder.create().append("linker").append("listAllByCusType").append(userId)
                    .append(String.valueOf(listType)).toString();
            params.addBodyParameter("pageNumber", String.valueOf(getPageIndex()));
            
        }
        chatHelper2.sendRequest(url, params, false,
                new ContactsListCallback(this, SDCustomerContacts.class));
        
    }
    
}
