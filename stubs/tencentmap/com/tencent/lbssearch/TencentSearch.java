/*
 * Stand-in for the Tencent location search SDK (com.tencent.lbssearch), which needs Tencent's servers:
 * called members only. With no map data here, geocoding places an address at coordinates made from its text
 * (and remembers it for reverse geocoding), and a search gives places made from the keyword,
 * around the asked point or in the asked region. Answers come on the main thread, as the SDK's do.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.lbssearch.object.result.AdInfo;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TencentSearch {
    private static final String[] KINDS = {"花园", "小区", "公寓"};
    private static final Map<String, LatLng> GEOCODED = new LinkedHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    /** Coordinates in China made from the text, the same for the same text. */
    private static LatLng place(String text) {
        int hash = text.hashCode() & 0x7fffffff;
        return new LatLng(22 + (hash % 1800) / 100.0, 103 + (hash / 1800 % 1800) / 100.0);
    }

    private static AdInfo adInfo(String name) {
        AdInfo info = new AdInfo();
        info.district = name;
        info.adcode = name.isEmpty() ? "" : String.valueOf(100000 + (name.hashCode() & 0x7fffffff) % 900000);
        return info;
    }

    public void address2geo(Address2GeoParam param, HttpResponseListener<BaseObject> listener) {
        Address2GeoResultObject answer = new Address2GeoResultObject();
        answer.result.latLng = place(param.address);
        answer.result.ad_info = adInfo(param.address);
        GEOCODED.put(param.address, answer.result.latLng);
        MAIN.post(() -> listener.onSuccess(0, answer));
    }

    /** The district is the geocoded address nearest the point (none before any geocoding). */
    public void geo2address(Geo2AddressParam param, HttpResponseListener<BaseObject> listener) {
        String nearest = "";
        double best = Double.MAX_VALUE;
        for (Map.Entry<String, LatLng> known : GEOCODED.entrySet()) {
            double d = Math.hypot(known.getValue().latitude - param.location.latitude, known.getValue().longitude - param.location.longitude);
            if (d < best) {
                best = d;
                nearest = known.getKey();
            }
        }
        Geo2AddressResultObject answer = new Geo2AddressResultObject();
        answer.result.ad_info = adInfo(nearest);
        MAIN.post(() -> listener.onSuccess(0, answer));
    }

    /** One page of the places named after the keyword. */
    public void search(SearchParam param, HttpResponseListener<SearchResultObject> listener) {
        SearchResultObject answer = new SearchResultObject();
        answer.count = KINDS.length;
        answer.data = new ArrayList<>();
        LatLng center = param.boundary.center();
        for (int i = (param.pageIndex - 1) * param.pageSize; i < Math.min(KINDS.length, param.pageIndex * param.pageSize); i++) {
            SearchResultObject.SearchResultData place = new SearchResultObject.SearchResultData();
            place.title = param.keyword + KINDS[i];
            place.id = String.valueOf(place.title.hashCode());
            place.address = param.boundary.name() + param.keyword + "路" + (i + 1) + "号";
            LatLng at = center != null ? center : place(param.boundary.name() + param.keyword);
            place.latLng = new LatLng(at.latitude + 0.001 * (i + 1), at.longitude + 0.001 * (i + 1));
            answer.data.add(place);
        }
        MAIN.post(() -> listener.onSuccess(0, answer));
    }
}
