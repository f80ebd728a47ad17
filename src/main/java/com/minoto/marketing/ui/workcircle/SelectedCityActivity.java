/*
 * Lets the user pick a city from a list read out of assets/cities.xml and returns it to the
 * caller. parseCitiesXml produces one entry per city element, holding its key as header and the
 * names in its array. fillCities flattens these into one SDCityEntity per name sharing the group
 * header. initViews feeds that flat list to the adapter and sets up the sidebar and CityFilter.
 * Tapping a row puts the chosen entity in the selected_city_data extra, sets RESULT_OK and
 * finishes.
 */
package com.minoto.marketing.ui.workcircle;

import android.app.Activity;
import android.content.Intent;
import android.util.Xml;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.minoto.marketing.R;
import com.minoto.marketing.adapter.CityListAdapter;
import com.minoto.marketing.bean.dao.SDCityEntity;
import com.minoto.marketing.ui.base.BaseActivity;
import com.minoto.marketing.util.ResourceUtil;
import com.minoto.marketing.util.filter.CityFilter;
import com.minoto.marketing.view.Sidebar.Sidebar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * <pre>
 *    desc   : 城市选择
 * </pre>
 */
public class SelectedCityActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private Sidebar sidebar;
    EditText queryInput;
    ImageView clearButton;
    private ListView cityList;
    /**
     * Flat list filled once by fillCities; the adapter is created over it afterwards.
     */
    private List<SDCityEntity> cities = new ArrayList<SDCityEntity>();
    private CityListAdapter cityAdapter;
    CityFilter cityFilter;

    /**
     * A group with header A and array [x, y] becomes two entries, (A, x) and (A, y). Parsing
     * finishes before the loop runs, so a parse or read error leaves cities empty and only prints
     * the stack trace.
     */
    private void fillCities() {
        try {
            List<SDCityEntity> cities1 = parseCitiesXml();

            for (SDCityEntity city1 : cities1) {
                List<String> arrayCities = city1.getArrayCities();
                for (String cityName : arrayCities) {
                    SDCityEntity city2 = new SDCityEntity();
                    city2.setHeader(city1.getHeader());
                    city2.setName(cityName);
                    cities.add(city2);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects city elements, each holding a key element and an array of string elements. A group
     * is added only when its closing array tag is seen. String elements before the first array are
     * skipped because arrayCities is still null.
     */
    private List<SDCityEntity> parseCitiesXml() throws IOException, XmlPullParserException {
        List<SDCityEntity> cities = null;
        SDCityEntity city = null;
        List<String> arrayCities = null;

        XmlPullParser xmlParser = Xml.newPullParser();
        // Loaded from the classpath at /assets/cities.xml and decoded as UTF-8.
        xmlParser.setInput(this.getClass().getResourceAsStream("/assets/cities.xml"), "UTF-8");

        int event = xmlParser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT:
                    // The result list is created on START_DOCUMENT, so it exists before any tag is
                    // handled.
                    cities = new ArrayList<SDCityEntity>();
                    break;
                case XmlPullParser.START_TAG:
                    String tag = xmlParser.getName();
                    if (tag.equals("city")) {
                        city = new SDCityEntity();
                    } else if (tag.equals("key")) {
                        // nextText returns the element's text and leaves the parser on its end
                        // tag.
                        String key = xmlParser.nextText();
                        city.setHeader(key);
                    } else if (tag.equals("array")) {
                        arrayCities = new ArrayList<String>();
                    } else if (tag.equals("string") && arrayCities != null) {
                        String key = xmlParser.nextText();
                        arrayCities.add(key);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (xmlParser.getName().equals("array")) {
                        city.setArrayCities(arrayCities);        // add array cities
                        cities.add(city);                        // add city
                    }
                    break;
            }

            event = xmlParser.next();
        }

        return cities;
    }

    @Override
    protected void initViews() {
        addLeftIconButton(R.drawable.folder_back, new SelectCityBackClickListener(this));
        setTopTitle(ResourceUtil.getString(this, R.string.select_city));

        sidebar = (Sidebar) findViewById(R.id.sidebar);
        queryInput = (EditText) findViewById(R.id.query);
        clearButton = (ImageView) findViewById(R.id.search_clear);
        cityList = (ListView) findViewById(R.id.list);

        queryInput.addTextChangedListener(new CityTextWatcher(this));
        clearButton.setOnClickListener(new SelectCityClearClickListener(this));
        sidebar.setListView(cityList);

        // Filled before the adapter and filter are built over the list.
        fillCities();

        cityAdapter = new CityListAdapter(cities, this);
        cityList.setAdapter(cityAdapter);

        cityList.setOnItemClickListener(this);

        // Filters the adapter's rows on the name field; it can only be built once the adapter
        // exists.
        cityFilter = new CityFilter(cityAdapter, "name");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sd_selected_city;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taken from the adapter's items rather than from cities, so the index follows the
        // adapter's current rows.
        SDCityEntity city = (SDCityEntity) cityAdapter.getItems().get(position);
        Intent intent = new Intent();
        intent.putExtra("selected_city_data", city);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
