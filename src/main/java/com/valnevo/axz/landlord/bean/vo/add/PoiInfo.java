/*
 * Holds a map point of interest with its position as a Tencent Maps LatLng; the two constants are
 * named values for source.
 */
package com.valnevo.axz.landlord.bean.vo.add;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import lombok.Data;

@Data
public class PoiInfo {

    public final static int SOURCE_SUG = 0;
    public final static int SOURCE_SEARCH = 1;

    private int source;
    private String id;
    private String name;
    private String address;
    private LatLng latLng;

}
