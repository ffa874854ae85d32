/*
 * Stand-in for Tencent's location search service (com.tencent.lbssearch, in the served map SDK),
 * which answers from Tencent's servers and cannot be reached here. With no map data, it makes its
 * answers from what it is asked: a place name geocodes to a point of its own (the same name, the
 * same point), a point reverse-geocodes to the nearest name geocoded so far (else to its own
 * coordinates), and a keyword search gives a few places named after the keyword around the centre
 * of the circle or the region. Answers come on the main thread, as the SDK's do.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class TencentSearch {
    /** How many places a keyword search finds. */
    private static final int PLACES = 5;
    private static final String[] NUMBERS = {"一", "二", "三", "四", "五"};
    /** The radius, in metres, of a region search. */
    private static final int REGION_RADIUS = 3000;
    private static final double METRES_PER_DEGREE = 111320;
    /** Names geocoded so far, with their points: reverse geocoding names a point after them. */
    private static final Map<String, LatLng> NAMED = new LinkedHashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void address2geo(Address2GeoParam param, HttpResponseListener<? super Address2GeoResultObject> listener) {
        if (TextUtils.isEmpty(param.address)) {
            fail(listener, "address is empty");
            return;
        }
        Address2GeoResultObject answer = new Address2GeoResultObject();
        answer.result.latLng = locate(param.address.trim());
        answer.result.ad_info.adcode = adcode(answer.result.latLng);
        answer.result.ad_info.district = param.address.trim();
        reply(listener, answer);
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener<? super Geo2AddressResultObject> listener) {
        if (param.location == null) {
            fail(listener, "location is empty");
            return;
        }
        Geo2AddressResultObject answer = new Geo2AddressResultObject();
        String district = district(param.location);
        answer.result.ad_info.district = district;
        answer.result.ad_info.adcode = adcode(NAMED.containsKey(district) ? NAMED.get(district) : param.location);
        reply(listener, answer);
    }

    public void search(SearchParam param, HttpResponseListener<? super SearchResultObject> listener) {
        if (TextUtils.isEmpty(param.keyword) || (param.nearby != null && param.nearby.point == null)) {
            fail(listener, "keyword or boundary is empty");
            return;
        }
        String keyword = param.keyword.trim();
        LatLng centre = param.nearby != null ? param.nearby.point : locate(param.region.name);
        int radius = param.nearby != null ? param.nearby.radius : REGION_RADIUS;
        String district = param.region != null && !TextUtils.isEmpty(param.region.name) ? param.region.name : district(centre);
        SearchResultObject answer = new SearchResultObject();
        answer.count = PLACES;
        // Place i lies (i + 1) / (PLACES + 1) of the radius out, so the list is nearest first.
        for (int i = Math.max(0, (param.pageIndex - 1) * param.pageSize); i < Math.min(PLACES, param.pageIndex * param.pageSize); i++) {
            double metres = radius * (i + 1.0) / (PLACES + 1);
            double angle = Math.toRadians(Math.floorMod(keyword.hashCode(), 360) + i * 137);
            SearchResultObject.SearchResultData place = new SearchResultObject.SearchResultData();
            place.title = keyword + NUMBERS[i] + "区";
            place.address = district + keyword + "路" + (2 * i + 1) + "号";
            place.latLng = new LatLng(centre.latitude + metres * Math.sin(angle) / METRES_PER_DEGREE,
                    centre.longitude + metres * Math.cos(angle) / (METRES_PER_DEGREE * Math.cos(Math.toRadians(centre.latitude))));
            place.id = Integer.toHexString((place.title + "@" + centre.latitude + "," + centre.longitude).hashCode());
            answer.data.add(place);
        }
        reply(listener, answer);
    }

    /** A name's own point, within China's latitudes and longitudes; remembered for reverse geocoding. */
    private static LatLng locate(String name) {
        int hash = name.hashCode();
        LatLng point = new LatLng(22 + Math.floorMod(hash, 2000) / 100.0, 100 + Math.floorMod(hash / 2000, 2200) / 100.0);
        synchronized (NAMED) {
            NAMED.put(name, point);
        }
        return point;
    }

    /** The nearest geocoded name within about 20 km, else the point's own coordinates. */
    private static String district(LatLng point) {
        String nearest = null;
        double best = 0.2;
        synchronized (NAMED) {
            for (Map.Entry<String, LatLng> named : NAMED.entrySet()) {
                double distance = Math.hypot(named.getValue().latitude - point.latitude, named.getValue().longitude - point.longitude);
                if (distance < best) {
                    best = distance;
                    nearest = named.getKey();
                }
            }
        }
        return nearest != null ? nearest : String.format(Locale.US, "北纬%.3f东经%.3f", point.latitude, point.longitude);
    }

    /** A six-digit district code of the 0.1-degree square the point lies in. */
    private static String adcode(LatLng point) {
        int cell = (int) Math.floor(point.latitude * 10) * 3600 + (int) Math.floor(point.longitude * 10);
        return String.valueOf(100000 + Math.floorMod(cell, 900000));
    }

    private <T> void reply(HttpResponseListener<? super T> listener, T answer) {
        main.post(() -> listener.onSuccess(200, answer));
    }

    private void fail(HttpResponseListener<?> listener, String message) {
        main.post(() -> listener.onFailure(400, message, null));
    }
}
