/*
 * Lets the user pick a residential estate from a map. Once location permission is granted, it
 * loads the platform's service area and forward-geocodes that area name to centre the map. From
 * then on, each finished camera move reverse-geocodes the map centre and runs a paged nearby
 * keyword search whose results fill the list below the map. Tapping a search result packs its
 * name, address, coordinates and the current area code into a ChooseEstateEvent on EventBus and
 * closes the screen. The map, the search client, the row list and the page counter are shared
 * state, changed by the SDK and network callbacks that all land on this activity.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.PlatformUseServiceVo;
import com.valnevo.axz.landlord.bean.vo.add.HousingEstateBean;
import com.valnevo.axz.landlord.bean.vo.add.PoiInfo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.add.ChooseEstateEvent;
import com.valnevo.axz.landlord.fragment.housestatus.filter.SearchLocationDialog;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the map's location source, the location SDK listener, the camera listener and the
 * refresh/load-more listener, so all of those callbacks meet in this one class.
 */
public class MapActivity extends BaseActivity implements LocationSource, TencentLocationListener, TencentMap.OnCameraChangeListener, OnRefreshListener, OnLoadMoreListener {
    private TencentMap tencentMap;
    private TencentSearch tencentSearch;
    private MapView mapView;
    private RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * RxPermissions emits true only when every permission in this array is granted, and only then
     * is the service area loaded.
     */
    private String[] permissionLocation = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while it is
     * non-null.
     */
    private OnLocationChangedListener locationChangedListener;
    private TencentLocationManager locationManager;
    /**
     * Kept so onDestroy can dispose the permission request.
     */
    private Disposable subscribe;
    @BindView(R.id.view_divide)
    View view_divide;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.cl_map)
    ConstraintLayout cl_map;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    private SearchPoiAdapter searchPoiAdapter;
    //地图中心经纬度
    private LatLng latLngPosition = new LatLng();
    /**
     * Keyword for nearby searches: first the platform service area name, then replaced by the
     * district from each reverse geocode.
     */
    private String areaName;
    /**
     * Area code from the latest forward or reverse geocode; copied into the chosen estate and
     * handed to the search dialog.
     */
    private String areaId;
    /**
     * When set, it is pinned as the first list row, and search results with the same name are
     * skipped.
     */
    private PoiInfo curPoiInfo;
    private PlatformUseServiceVo platformUseService;
    /**
     * The list the adapter shows; it is submitted once, then changed in place with
     * notifyDataSetChanged after each change instead of a new submitList.
     */
    private List<PoiInfo> poiInfos = new ArrayList<>();
    /**
     * One-based page index for the nearby search; reset to 1 on refresh and on each finished
     * camera move, incremented on load more.
     */
    private int pageNo = 1;
    private SearchLocationDialog searchDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        KeyboardUtils.fixAndroidBug5497(this);
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);
        // Load more stays off until a result page reports a total count larger than the number of
        // rows held.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setHasFixedSize(true);
        tencentSearch = new TencentSearch(this);
        // The map view is created in code and added to cl_map, so the lifecycle overrides below
        // forward onStart, onResume, onPause, onStop and onDestroy to it.
        mapView = new MapView(this);
        cl_map.addView(mapView);
        tencentMap = mapView.getMap();
        //禁用3d旋转效果
        tencentMap.getUiSettings().setTiltGesturesEnabled(false);
        //禁止手动旋转地图
        tencentMap.getUiSettings().setRotateGesturesEnabled(false);
        //开启指南针
        tencentMap.getUiSettings().setCompassEnabled(true);
        locationManager = TencentLocationManager.getInstance(this);
        tencentMap.setLocationSource(this);// 当前定位
        // Enabling my-location makes the map call activate, which starts location updates.
        tencentMap.setMyLocationEnabled(true);//显示我的位置
        searchPoiAdapter = new SearchPoiAdapter(this);
        searchPoiAdapter.submitList(poiInfos);
        recycle_view.setAdapter(searchPoiAdapter);
        // Without the grant no service area is loaded and no camera listener is attached, so no
        // search runs and the list stays empty.
        subscribe = rxPermissions.request(permissionLocation).subscribe(aBoolean -> {
            if (aBoolean) {
                getUserLocation();
            }
        });
    }

    @Override
    protected int getResId() {
        return R.layout.house_status_activity_map;
    }


    /**
     * Cancel and back both close the screen; the search bar opens the search dropdown.
     */
    @OnClick({R.id.tv_cancel, R.id.iv_back, R.id.cl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_search:
                showSearchDialog();
                break;
        }
    }

    private void showSearchDialog() {
        // Before the service area has loaded, the dialog gets an empty area name; areaId is
        // whatever the last geocode produced, or null if none has finished.
        searchDialog = new SearchLocationDialog(this, platformUseService == null ? "" : platformUseService.getAreaName(), areaId);
        searchDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored under the divider view with no offset.
        searchDialog.showAsDropDown(view_divide,0,0, Gravity.START);
    }

    private void getUserLocation() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformUseService()).subscribe(new ResultObserverBack<PlatformUseServiceVo>() {
            @Override
            protected void onSuccess(PlatformUseServiceVo bean) {
                MapActivity.this.platformUseService = bean;
                MapActivity.this.areaName = MapActivity.this.platformUseService.getAreaName();
                // The camera listener is attached only here, after areaName is set, so camera
                // moves before the service area loads start no search; geocoder answers through a
                // callback, so its camera move is normally seen by this listener and starts the
                // first search.
                MapActivity.this.geocoder(MapActivity.this.areaName);
                MapActivity.this.tencentMap.setOnCameraChangeListener(MapActivity.this);
            }
        });
    }

    /**
     * 正向地理编码(地址名称为参数，获取对应的经纬度坐标)
     */
    protected void geocoder(String address) {
        Address2GeoParam address2GeoParam = new Address2GeoParam(address);//地址必须
        new TencentSearch(this).address2geo(address2GeoParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int arg0, BaseObject baseObject) {
                // A null result is ignored, leaving the camera where it was.
                if (baseObject == null) {
                    return;
                }
                Address2GeoResultObject address2GeoResultObject = (Address2GeoResultObject) baseObject;
                // The area code of the geocoded address sets areaId even before any reverse
                // geocode has run.
                areaId = address2GeoResultObject.result.ad_info.adcode;
                //正向解析成功
                tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(address2GeoResultObject.result.latLng, 15f, 0, 0)));
            }

            // Failures are dropped, so the map keeps its starting camera and no search starts from
            // this path.
            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {
                //正向解析失败
            }
        });
    }

    /**
     * 发送逆地址解析
     */
    protected void reGeocoder(LatLng latLng) {
        // A null target sends no request.
        if (latLng == null) return;
        // Asks for POIs within 500 m using the options shown; areaName is passed as the categories
        // value.
        Geo2AddressParam geo2AddressParam = new Geo2AddressParam(latLng).getPoi(true).
                setPoiOptions(new Geo2AddressParam.PoiOptions().setRadius(500).setCategorys(areaName).setPolicy(2));
        new TencentSearch(this).geo2address(geo2AddressParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int arg0, BaseObject baseObject) {
                if (baseObject == null) {
                    return;
                }
                Geo2AddressResultObject geo2AddressResultObject = (Geo2AddressResultObject) baseObject;
                // Each reverse geocode refreshes areaId and turns areaName into the district,
                // which becomes the keyword for getPoi; passing true replaces the whole list.
                areaId = geo2AddressResultObject.result.ad_info.adcode;
                areaName = geo2AddressResultObject.result.ad_info.district;
                getPoi(true);
            }

            // A failed reverse geocode leaves the list from the previous position in place.
            @Override
            public void onFailure(int arg0, String arg1, Throwable arg2) {

            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the next page with isNew false, so updateSearchPoiList appends to the list.
        ++pageNo;
        getPoi(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // On the isNew false path, page 1 clears the list before the fresh rows are added.
        pageNo = 1;
        getPoi(false);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Called by the map once my-location is enabled; fixes then arrive in onLocationChanged.
        this.locationChangedListener = onLocationChangedListener;
        locationManager = TencentLocationManager.getInstance(this);
        locationManager.requestLocationUpdates(TencentLocationRequest.create(), this);
    }

    @Override
    public void deactivate() {
        // Called by the map when my-location stops; after this, onLocationChanged forwards nothing
        // because the listener is null.
        locationManager.removeUpdates(this);
        locationManager = null;
        locationChangedListener = null;
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        // A new map centre restarts paging at page 1; latLngPosition is updated in place so the
        // search that follows the reverse geocode runs around the new centre.
        pageNo = 1;
        latLngPosition.setLatitude(cameraPosition.target.latitude);
        latLngPosition.setLongitude(cameraPosition.target.longitude);
        reGeocoder(cameraPosition.target);
    }

    /**
     * 周边搜索
     */
    private void getPoi(boolean isNew) {
        SearchParam.Nearby nearby = new SearchParam.Nearby();
        nearby.point(latLngPosition);// 圆心坐标
        nearby.r(150);// 搜索半径，单位：米
        nearby.autoExtend(false);// 是否自动扩大半径
        // areaName is the search keyword, so results depend on the district returned by the latest
        // reverse geocode.
        SearchParam searchParam = new SearchParam(areaName, nearby);
        searchParam.orderby(true);
        // With 15 per page and a total count of 40, with no pinned row and no skipped duplicates,
        // pages 1 to 3 grow the list to 15, 30 and 40 rows; load more turns off after page 3
        // because 40 < 40 is false.
        searchParam.pageSize(15);
        searchParam.filter("房产小区");
        searchParam.pageIndex(pageNo);
        if (tencentSearch != null) {
            tencentSearch.search(searchParam, new HttpResponseListener<SearchResultObject>() {
                @Override
                public void onSuccess(int i, SearchResultObject searchResultObject) {
                    if (searchResultObject != null) {
                        updateSearchPoiList(searchResultObject.data, searchResultObject.count, isNew);
                    }
                }

                @Override
                public void onFailure(int i, String s, Throwable throwable) {
                    // A failed search empties the list, shows the empty state and stops both
                    // indicators, whichever one was running.
                    clearList();
                    if (null != refreshLayout) {
                        refreshLayout.finishRefresh(true);
                        refreshLayout.finishLoadMore(true);
                    }
                }
            });
        }
    }


    /**
     * isNotifyOthers true comes from a new map position and replaces the whole list; false comes
     * from pull-to-refresh or load more and clears only on page 1 before appending. In both paths,
     * load more is enabled while the list holds fewer rows than count, and an empty page clears
     * every row and shows the empty state, even when earlier pages were loaded.
     */
    private void updateSearchPoiList(List<SearchResultObject.SearchResultData> searchResultData, int count, boolean isNotifyOthers) {
        if (isNotifyOthers) {
            if (!searchResultData.isEmpty()) {
                poiInfos.clear();
                if (curPoiInfo != null) {
                    // The pinned item goes first; the name check below keeps it from appearing
                    // twice.
                    poiInfos.add(curPoiInfo);
                }
                for (SearchResultObject.SearchResultData item : searchResultData) {
                    // Matching is by name only, so a different place with the same title is also
                    // dropped.
                    if (curPoiInfo != null && curPoiInfo.getName().equals(item.title)) {
                        continue;
                    }
                    PoiInfo poiInfo = new PoiInfo();
                    poiInfo.setId(item.id);
                    poiInfo.setName(item.title);
                    poiInfo.setAddress(item.address);
                    poiInfo.setLatLng(item.latLng);
                    poiInfo.setSource(PoiInfo.SOURCE_SEARCH);
                    poiInfos.add(poiInfo);
                }
                searchPoiAdapter.notifyDataSetChanged();
                layoutState.switchState(StateLayout.State.CONTENT);
                // The size includes the pinned row: with count 20, one pinned row and 15 new rows,
                // 16 < 20, so load more stays on.
                refreshLayout.setEnableLoadMore(poiInfos.size() < count);
                // Jumps back to the top because the rows now belong to a new location.
                recycle_view.scrollToPosition(0);
            } else {
                clearList();
            }
        } else {
            if (pageNo == 1) {
                poiInfos.clear();
            }
            if (!searchResultData.isEmpty()) {
                // The pinned item is added only on page 1, so later pages do not repeat it.
                if (curPoiInfo != null && pageNo == 1) {
                    poiInfos.add(curPoiInfo);
                }
                for (SearchResultObject.SearchResultData item : searchResultData) {
                    if (curPoiInfo != null && curPoiInfo.getName().equals(item.title)) {
                        continue;
                    }
                    PoiInfo poiInfo = new PoiInfo();
                    poiInfo.setId(item.id);
                    poiInfo.setName(item.title);
                    poiInfo.setAddress(item.address);
                    poiInfo.setLatLng(item.latLng);
                    poiInfo.setSource(PoiInfo.SOURCE_SEARCH);
                    poiInfos.add(poiInfo);
                }
                searchPoiAdapter.notifyDataSetChanged();
                layoutState.switchState(StateLayout.State.CONTENT);
                refreshLayout.setEnableLoadMore(poiInfos.size() < count);
            } else {
                clearList();
            }
        }
        // Both indicators are finished because this method serves refresh, load more and
        // camera-driven searches alike.
        if (null != refreshLayout) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }

    private void clearList() {
        // Shared by the failure and empty-result paths: drops every row, including the pinned one,
        // and shows the empty view set in initView.
        poiInfos.clear();
        searchPoiAdapter.notifyDataSetChanged();
        layoutState.switchState(StateLayout.State.EMPTY);
    }

    /**
     * Rows are PoiInfo items; the view type is the row's source, and only SOURCE_SEARCH rows react
     * to taps.
     */
    private class SearchPoiAdapter extends ListAdapter<PoiInfo, SearchPoiItemViewHolder> {
        Context mContext;

        SearchPoiAdapter(Context context) {
            super(new DiffUtil.ItemCallback<PoiInfo>() {
                @Override
                public boolean areItemsTheSame(@NonNull PoiInfo oldItem, @NonNull PoiInfo newItem) {
                    // Identity is the PoiInfo id; this diff callback matters only for submitList,
                    // since later updates go through notifyDataSetChanged.
                    return oldItem.getId().equals(newItem.getId());
                }

                @Override
                public boolean areContentsTheSame(@NonNull PoiInfo oldItem, @NonNull PoiInfo newItem) {
                    return oldItem.equals(newItem);
                }
            });
            mContext = context;
        }

        @Override
        public SearchPoiItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // The view type is passed on, but every row inflates the same layout.
            return new SearchPoiItemViewHolder(this, viewGroup, i);
        }

        @Override
        public int getItemViewType(int position) {
            PoiInfo item = getItem(position);
            return item.getSource();
        }

        @Override
        public void onBindViewHolder(@NonNull SearchPoiItemViewHolder searchPoiItemViewHolder, int i) {
            PoiInfo poiInfo = getItem(i);
            searchPoiItemViewHolder.bindView(poiInfo);
        }

        public void onItemClick(PoiInfo poiInfo) {
            // Rows from other sources are shown but do nothing when tapped.
            if (poiInfo.getSource() == PoiInfo.SOURCE_SEARCH) {
                performShowPoiInMap(poiInfo);
            }
        }
    }

    private void performShowPoiInMap(PoiInfo poiInfo) {

        // Does nothing once the map is destroyed; otherwise it sends the chosen estate and closes
        // the screen.
        if (tencentMap != null && !tencentMap.isDestroyed()) {
            curPoiInfo = poiInfo;
            HousingEstateBean housingEstateBean = new HousingEstateBean();
            // areaId comes from the last geocode of the map centre, not from the tapped POI
            // itself.
            housingEstateBean.setAreaId(areaId);
            housingEstateBean.setHousingEstate(curPoiInfo.getName());
            housingEstateBean.setAddress(curPoiInfo.getAddress());
            // Coordinates are sent as decimal strings taken from the POI's LatLng.
            housingEstateBean.setLongitude(String.valueOf(curPoiInfo.getLatLng().getLongitude()));
            housingEstateBean.setLatitude(String.valueOf(curPoiInfo.getLatLng().getLatitude()));
            // This activity is itself subscribed to ChooseEstateEvent, so this post also reaches
            // onEventMainThread, which calls finish as well.
            EventBus.getDefault().post(new ChooseEstateEvent(housingEstateBean));
            finish();
        }

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Fixes that carry an error code, or that arrive after deactivate, are dropped.
        if (error == TencentLocation.ERROR_OK && locationChangedListener != null) {
            // The map's location source takes an android Location, so the SDK fix is copied field
            // by field, keeping the provider name.
            Location location = new Location(tencentLocation.getProvider());
            //设置经纬度及精度
            location.setLatitude(tencentLocation.getLatitude());
            location.setLongitude(tencentLocation.getLongitude());
            location.setAccuracy(tencentLocation.getAccuracy());
            location.setBearing(tencentLocation.getBearing());
            locationChangedListener.onLocationChanged(location);
        }
    }

    private class SearchPoiItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_1, tv_2;
        private SearchPoiAdapter mAdapter;

        SearchPoiItemViewHolder(SearchPoiAdapter adapter, ViewGroup parent, int viewType) {
            // Inflates location_item_info with the adapter's context into the parent without
            // attaching it, as RecyclerView requires.
            super(LayoutInflater.from(adapter.mContext).inflate(R.layout.location_item_info, parent, false));
            mAdapter = adapter;
            tv_1 = (TextView) itemView.findViewById(R.id.tv_1);
            tv_2 = (TextView) itemView.findViewById(R.id.tv_2);
        }

        public void bindView(PoiInfo pItem) {
            tv_1.setText(pItem.getName());
            // tv_2 is checked for null, so a layout without it still binds the name.
            if (tv_2 != null) {
                tv_2.setText(pItem.getAddress());
                // An empty or null address hides the second line instead of leaving a blank gap.
                tv_2.setVisibility(TextUtils.isEmpty(pItem.getAddress()) ? View.GONE : View.VISIBLE);
            }
            // The listener is replaced on every bind, so a recycled row reports the item it now
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.onItemClick(pItem);
                }
            });
        }
    }

    /**
     * Closes this screen whenever a ChooseEstateEvent is posted while it is registered, including
     * the one performShowPoiInMap posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseEstateEvent event) {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The MapView is added in code, so each lifecycle call is forwarded to it by hand.
        mapView.onStart();
    }

    /**
     * 当activity回到前台时调用
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 当activity被暂停时调用
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after the activity's own teardown; the permission request is
        // disposed and EventBus unregistered only when the subscription exists.
        mapView.onDestroy();
        if (subscribe != null) {
            subscribe.dispose();
            EventBus.getDefault().unregister(this);
        }
    }
}
