/*
 * Shows the detail screen of an apartment listed for extension sales: a picture banner, the name
 * and average price, house types, facilities, a map marker and an introduction. initView sets up
 * the lists and the map, then getAssortInfos loads the facility dictionary. Only from its success
 * callback does getExtensionApartmentDetail load the apartment and fill each section, because the
 * apartment's facility ids are resolved through that dictionary. Both lists start as a short
 * preview, and onClick expands them by changing the contents of the lists the adapters were built
 * over. The map view receives the activity lifecycle calls, and the permission subscription is
 * disposed in onDestroy.
 */
package com.valnevo.axz.landlord.ui.houseextend;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.ExtensionApartmentDetailBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.DictTypeBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.fragment.device.MenuMeterDialogFragment;
import com.valnevo.axz.landlord.fragment.houseextend.HouseTypeDialogFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.houseextend.adapter.HouseTypeAdapter;
import com.valnevo.axz.landlord.ui.housestatus.detail.AssortInfoAdapter;
import com.valnevo.axz.landlord.ui.housestatus.detail.HouseDetailItem;
import com.valnevo.axz.landlord.view.ExpandLayout;
import com.valnevo.axz.landlord.view.MapContainer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公寓拓展销售详情
 */
public class ApartmentExtensionDetailActivity extends BaseActivity {

    /**
     * Id of the apartment to show. ARouter injection sets it from the ApartmentId extra, and it is
     * sent as the id parameter of the detail request.
     */
    String apartmentId;

    @BindView(R.id.banner_pic)
    Banner banner_pic;//图片
    @BindView(R.id.nsv_main)
    NestedScrollView nsv_main;
    @BindView(R.id.tv_apartment_name)
    TextView tv_apartment_name;//名称
    @BindView(R.id.tv_average_price)
    TextView tv_average_price;//均价
    @BindView(R.id.rv_rent_house_type)
    RecyclerView rv_rent_house_type;//房型列表
    @BindView(R.id.cl_more_house_type)
    ConstraintLayout cl_more_house_type;//更多房型按钮
    @BindView(R.id.tv_more_house_type)
    TextView tv_more_house_type;

    @BindView(R.id.tv_matching_up)
    TextView tv_matching_up;//配套设施展开按钮
    /**
     * True while the facility grid shows every facility, false while it shows only the first five;
     * each tap on tv_matching_up flips it.
     */
    private boolean isAssortInfoExpand = false;
    @BindView(R.id.rv_assort_info)
    RecyclerView rv_assort_info;//配套设施
    @BindView(R.id.tv_address)
    TextView tv_address;//地址

    private MapView mapView;
    private TencentMap tencentMap;
    @BindView(R.id.rl_map)
    MapContainer rl_map;

    @BindView(R.id.tv_remark)
    ExpandLayout tv_remark;
    // 公寓详情
    private ExtensionApartmentDetailBean apartment;
    private HouseTypeAdapter houseTypeAdapter;
    private AssortInfoAdapter assortInfoAdapter;
    /**
     * House types currently listed. The adapter is built over this list, so it holds up to three
     * after loading and every type after the more button is tapped.
     */
    private List<ExtensionApartmentDetailBean.HouseTypeListDTO> datas = new ArrayList<>();
    /**
     * Every resolved facility, in the order of the apartment's id list; partAssortInfos holds the
     * first five of the same entries.
     */
    private List<HouseDetailItem.ChildItem> allAssortInfos = new ArrayList<>();
    private List<HouseDetailItem.ChildItem> partAssortInfos = new ArrayList<>();
    /**
     * Backing list of the grid adapter. Its contents are refilled from partAssortInfos or
     * allAssortInfos in place, so the object passed to AssortInfoAdapter is the one that changes.
     */
    private List<HouseDetailItem.ChildItem> showAssortInfos = new ArrayList<>();
    /**
     * Facility dictionary entries keyed by their id. getAssortInfos fills it before the detail
     * request, so the apartment's facility ids can be looked up here.
     */
    private Map<String, DictTypeBean> assortInfoMap = new HashMap();

    //地图
    private RxPermissions rxPermissions = new RxPermissions(this);
    private Marker marker;
    private String[] permissionLocation = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};
    /**
     * Subscription to the permission request, kept so that onDestroy can dispose it.
     */
    private Disposable subscribe;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        banner_pic.addBannerLifecycleObserver(this);
        rv_rent_house_type.setLayoutManager(new LinearLayoutManager(this));
        rv_rent_house_type.setHasFixedSize(true);
        // Five columns match the five facilities shown while collapsed, so the preview fills
        // exactly one row.
        rv_assort_info.setLayoutManager(new GridLayoutManager(this, 5));
        rv_assort_info.setHasFixedSize(true);
        // initMap runs before the requests start, so tencentMap is already set when the detail
        // response adds the marker.
        initMap();
        getAssortInfos();
    }

    @Override
    protected int getResId() {
        return R.layout.house_extension_activity_apartment_detail;
    }

    /**
     * Shared click handler for the more-house-types button and the facility toggle; it switches on
     * the view id.
     */
    @OnClick({R.id.cl_more_house_type, R.id.tv_matching_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_more_house_type:
                // Shows every house type: datas is refilled with the full list and the button is
                // hidden. Nothing happens before the detail has loaded. Example: with 7 types, the
                // list grows from 3 rows to 7.
                if (apartment != null && apartment.getHouseTypeList() != null) {
                    datas.clear();
                    datas.addAll(apartment.getHouseTypeList());
                    // The detail response normally sets houseTypeAdapter already; the null branch
                    // creates it if it has not been set.
                    if (houseTypeAdapter == null) {
                        houseTypeAdapter = new HouseTypeAdapter(this, datas, houseTypeListener);
                        rv_rent_house_type.setAdapter(houseTypeAdapter);
                    } else {
                        houseTypeAdapter.notifyDataSetChanged();
                    }
                    cl_more_house_type.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_matching_up:
                // The toggle is ignored until the detail has loaded with a facility list.
                if (apartment == null || apartment.getAssortInfoIdList() == null) {
                    return;
                }
                showAssortInfos.clear();
                // Collapsing restores the first five facilities and expanding shows all of them;
                // the label then reads 收起 (collapse) or 展开 (expand).
                if (isAssortInfoExpand) {
                    isAssortInfoExpand = false;
                    showAssortInfos.addAll(partAssortInfos);
                } else {
                    isAssortInfoExpand = true;
                    showAssortInfos.addAll(allAssortInfos);
                }
                tv_matching_up.setText(isAssortInfoExpand ? "收起" : "展开");
                if (assortInfoAdapter == null) {
                    assortInfoAdapter = new AssortInfoAdapter(this, showAssortInfos);
                    rv_assort_info.setAdapter(assortInfoAdapter);
                } else {
                    assortInfoAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Opens the house type dialog. The tapped house type is passed to the route as the
     * HouseTypeDto parcelable, and the object the navigation returns is cast to
     * HouseTypeDialogFragment and shown.
     */
    private HouseTypeAdapter.HouseTypeListener houseTypeListener = new HouseTypeAdapter.HouseTypeListener() {
        @Override
        public void itemClick(ExtensionApartmentDetailBean.HouseTypeListDTO houseTypeBean) {
            HouseTypeDialogFragment houseTypeDialogFragment = (HouseTypeDialogFragment)
                    ARouter.getInstance().build("/house/detail/apartment/houseType")
                            .withParcelable("HouseTypeDto", houseTypeBean)
                            .navigation();
            houseTypeDialogFragment.show(getSupportFragmentManager(), MenuMeterDialogFragment.class.toString());
        }
    };

    /**
     * Requests the dictionary of type 3 and indexes it by id in assortInfoMap. The detail request
     * is made only from the success callback, so a null result leaves the screen without the
     * apartment detail.
     */
    private void getAssortInfos() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 3);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getDictTypes(map))
                .subscribe(new ResultObserverBack<List<DictTypeBean>>() {
                    @Override
                    protected void onSuccess(List<DictTypeBean> data) {
                        if (data == null) {
                            return;
                        }
                        // If an id appears twice in the response, the later entry replaces the
                        // earlier one.
                        for (int i = 0; i < data.size(); i++) {
                            DictTypeBean assortInfo = data.get(i);
                            assortInfoMap.put(assortInfo.getId(), assortInfo);
                        }
                        getExtensionApartmentDetail();
                    }
                });
    }

    /**
     * 获取公寓拓展销售详情
     */
    private void getExtensionApartmentDetail() {
        // Requests the apartment by apartmentId and fills each section from the response. A null
        // response leaves the screen as it was.
        Map<String, Object> map = new HashMap<>();
        map.put("id", apartmentId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getExtensionApartmentDetail(map))
                .subscribe(new ResultObserverBack<ExtensionApartmentDetailBean>() {
                    @Override
                    protected void onSuccess(ExtensionApartmentDetailBean data) {
                        if (data == null) {
                            return;
                        }
                        apartment = data;
                        // imageUrl holds comma-separated URLs. For example, "a.jpg,b.jpg" gives
                        // two banner pages, and an empty value gives none.
                        List images = new ArrayList();
                        if (!TextUtils.isEmpty(apartment.getImageUrl())) {
                            images.addAll(Arrays.asList(apartment.getImageUrl().split(",")));
                        }
                        // Each page loads its URL with a centre crop and falls back to default_img
                        // when loading fails.
                        banner_pic.setAdapter(new BannerImageAdapter<String>(images) {
                            @Override
                            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                                ((RequestBuilder) ((RequestBuilder) Glide.with(holder.itemView)
                                        .load(data)
                                        .transform(new CenterCrop()))
                                        .error(R.mipmap.default_img))
                                        .into(holder.imageView);
                            }
                        });
                        // The title appends the current store name in brackets, so name A and
                        // store B give "A(B)"; the price gets 元 as a suffix.
                        tv_apartment_name.setText(apartment.getName() + "(" + StoreManager.getInst().getStoreName() + ")");
                        tv_average_price.setText(apartment.getAveragePriceStr() + "元");

                        if (apartment.getHouseTypeList() != null) {
                            // At most three house types are taken, since i runs from 0 to 2. With
                            // 7 types, datas gets 3 and the button reads 还有4个房型 (4 more); with 3
                            // or fewer types the button is hidden.
                            for (int i = 0; i < apartment.getHouseTypeList().size() && i <= 2; i++) {
                                datas.add(apartment.getHouseTypeList().get(i));
                            }
                            if (apartment.getHouseTypeList().size() > datas.size()) {
                                cl_more_house_type.setVisibility(View.VISIBLE);
                                tv_more_house_type.setText("还有" + (apartment.getHouseTypeList().size() - datas.size()) + "个房型");
                            } else {
                                cl_more_house_type.setVisibility(View.GONE);
                            }
                        }
                        // The adapter is built over datas so that the more button can later refill
                        // the same list.
                        houseTypeAdapter = new HouseTypeAdapter(ApartmentExtensionDetailActivity.this, datas, houseTypeListener);
                        rv_rent_house_type.setAdapter(houseTypeAdapter);

                        if (apartment.getAssortInfoIdList() != null) {
                            // Each facility id is resolved through assortInfoMap, and the first
                            // five (i from 0 to 4) also go into partAssortInfos. With 8 ids, part
                            // holds 5 and all holds 8, so the toggle is shown reading 展开; with 5
                            // or fewer ids it is hidden because both lists are equal.
                            for (int i = 0; i < apartment.getAssortInfoIdList().size(); i++) {
                                DictTypeBean assortInfo = assortInfoMap.get(apartment.getAssortInfoIdList().get(i));
                                if (i <= 4) {
                                    partAssortInfos.add(new HouseDetailItem.ChildItem(1, assortInfo.getDictValue(), assortInfo.getName()));
                                }
                                allAssortInfos.add(new HouseDetailItem.ChildItem(1, assortInfo.getDictValue(), assortInfo.getName()));
                            }
                            // The grid starts collapsed, which matches isAssortInfoExpand starting
                            // as false.
                            showAssortInfos.addAll(partAssortInfos);
                            if (apartment.getAssortInfoIdList().size() > 5) {
                                tv_matching_up.setVisibility(View.VISIBLE);
                                tv_matching_up.setText("展开");
                            } else {
                                tv_matching_up.setVisibility(View.GONE);
                            }
                        }
                        assortInfoAdapter = new AssortInfoAdapter(ApartmentExtensionDetailActivity.this, showAssortInfos);
                        rv_assort_info.setAdapter(assortInfoAdapter);

                        tv_address.setText(apartment.getAddress());
                        // Latitude and longitude arrive as strings and are parsed to build the
                        // marker position.
                        LatLng latLng = new LatLng(Double.parseDouble(apartment.getLatitude()), Double.parseDouble(apartment.getLongitude()));
                        // Any earlier marker is removed so that only one stays on the map, and
                        // then the camera is centred on the apartment.
                        if (marker != null) {
                            marker.remove();
                        }
                        marker = tencentMap.addMarker(new MarkerOptions(latLng)
                                .icon(BitmapDescriptorFactory.defaultMarker(240f)));
                        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 0)));

                        tv_remark.setContent(apartment.getIntroduction());
                    }
                });
    }

    /**
     * Creates the map view inside rl_map, which is given the scroll view, turns off the tilt and
     * rotate gestures, and requests the location and phone permissions.
     */
    private void initMap() {
        rl_map.setScrollView(nsv_main);
        mapView = new MapView(this);
        rl_map.addView(mapView);
        tencentMap = mapView.getMap();
        tencentMap.getUiSettings().setTiltGesturesEnabled(false);
        tencentMap.getUiSettings().setRotateGesturesEnabled(false);
        // This runs whether or not the permissions were granted. If the detail has already placed
        // a marker, the marker is rebuilt at the apartment position and the camera is recentred;
        // otherwise nothing happens, and the detail response places the marker later.
        subscribe = rxPermissions.request(permissionLocation).subscribe(aBoolean -> {
            if (marker != null && apartment != null) {
                marker.remove();
                LatLng latLng = new LatLng(Double.parseDouble(apartment.getLatitude()), Double.parseDouble(apartment.getLongitude()));
                marker = tencentMap.addMarker(new MarkerOptions(latLng)
                        .icon(BitmapDescriptorFactory.defaultMarker(240f)));
                tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 0)));
            }
        });
    }

    // 活动生命周期  配合MapView 管理生命周期
    // region
    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle step is forwarded to the map view. The null check covers calls made
        // before initMap has created it.
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁地图
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Disposing the permission subscription stops its callback from running once the map view
        // has been destroyed.
        if (subscribe != null) {
            subscribe.dispose();
        }
    }
    // endregion
}
