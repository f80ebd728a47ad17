// Stand-in for the Baidu map/location SDK (not served by any registry): the answer to a geocode (address to point) search.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
