/*
 * Shows one listing's detail screen and lets the landlord delete it, submit it for review, or
 * switch whether a sub-room may be rented. initView branches on leasingMode, where 3 is the
 * apartment path, and creates the map only for the other modes. It then calls getAssortInfos, and
 * only after that succeeds is the house or apartment detail fetched, because the list builders
 * look facility ids up in assortInfoMap. Each successful fetch clears datas, rebuilds it row by
 * row and refreshes the adapter. EventBus events start the review and rent-switch flows, and
 * successful server changes post a RefreshHouseListsEvent.
 */
package com.valnevo.axz.landlord.ui.housestatus.detail;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.vo.edit.ApartmentDetailBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.DictTypeBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseDetailBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalNoGravityDialogFragment;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.event.HouseDetailIsRentEvent;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.event.SubmitReviewEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.view.BaseTitleBarView;
import com.valnevo.axz.landlord.view.MapContainer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseDetailActivity extends BaseActivity {

    /**
     * Set from the "HouseInfoId" extra; used as the id for the detail fetch and for both delete
     * requests.
     */
    @Autowired(name = "HouseInfoId")
    String houseInfoId;
    /**
     * Set from the "RoomId" extra; initCotenancyList compares it with each sub-room id to give the
     * matching sub-room a different header row.
     */
    @Autowired(name = "RoomId")
    String roomId;
    @BindView(R.id.base_bar)
    BaseTitleBarView base_bar;
    @BindView(R.id.sv_main)
    NestedScrollView sv_main;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.rl_map)
    MapContainer rl_map;
    /**
     * Starts as the "LeasingMode" extra and decides the apartment (3) or house path.
     * getHouseDetail later overwrites it with the mode the server reports.
     */
    @Autowired(name = "LeasingMode")
    int leasingMode;

    /**
     * Rows for the RecyclerView. Every load clears and refills this list, and the position carried
     * by a rent-switch event indexes into it.
     */
    private List<HouseDetailItem> datas = new ArrayList<>();
    private HouseDetailAdapter adapter;
    /**
     * Null until getHouseDetail succeeds, so onClick and the permission callback check it before
     * use. The apartment path never sets it.
     */
    private HouseDetailBean tenancy;
    /**
     * Facility dictionary keyed by id. If an id repeats in the response, the later entry wins.
     */
    private Map<String, DictTypeBean> assortInfoMap = new HashMap<>();
    /**
     * Handle for the location permission request; onDestroy disposes it.
     */
    private Disposable subscribe;
    /**
     * Permissions requested together when the map is set up.
     */
    private String[] permissionLocation = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    private RxPermissions rxPermissions = new RxPermissions(this);
    private MapView mapView;
    private TencentMap tencentMap;
    /**
     * The single marker currently on the map. Builders remove it before adding a new one, so
     * reloads never stack markers.
     */
    private Marker marker;
    /**
     * Set by getApartmentDetailInfo; it stays null on the house path.
     */
    private ApartmentDetailBean apartment;

    @Override
    protected int getResId() {
        return R.layout.house_status_activity_detail_tenancy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering with EventBus here pairs with the unregister in onDestroy, and it must
        // happen before any review or rent-switch event can arrive.
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        rv_data.setHasFixedSize(true);
        // Apartments get only a new title and no map, so mapView and tencentMap stay null on that
        // path; the lifecycle overrides check mapView for this reason.
        if (leasingMode == 3) {
            // 公寓
            base_bar.setTitle("公寓详情");
        } else {
            initMap();
        }
        getAssortInfos();
    }

    /**
     * Handles the bottom button, which leads to deletion. The permission check comes first. For a
     * loaded non-apartment listing, a lock on the house or on any sub-room sends the user to the
     * unbind-and-delete dialog, and status 2 shows the under-review notice instead. Apartments,
     * and houses whose detail has not loaded yet, go straight to the plain delete dialog.
     */
    @OnClick({R.id.tv_button})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_button) {
            if (!PermissionsManager.getInst().getListings()) {
                showPermissionDialog();
                return;
            }
            if (tenancy != null && leasingMode != 3) {
                if (tenancy.getHasLock() == 1) {
                    // 绑定门锁
                    showLockDialog();
                    return;
                } else {
                    // Scans every sub-room for a lock. For example, sub-room flags [0, 1, 0] set
                    // hasLock to true, and the lock dialog is shown.
                    boolean hasLock = false;
                    for (int i = 0; tenancy.getHouseInfoDetailVos() != null && i < tenancy.getHouseInfoDetailVos().size(); i++) {
                        if (tenancy.getHouseInfoDetailVos().get(i).getHasLock() == 1) {
                            hasLock = true;
                        }
                    }
                    if (hasLock) {
                        // 绑定门锁
                        showLockDialog();
                        return;
                    }
                    if (tenancy.getStatus() == 2) {
                        showNoEditDialog();
                        return;
                    }
                }
            }
            showDeleteDialog();
        }
    }

    /**
     * Puts a MapView inside rl_map and hands the scroll view to the container. Tilt and rotate
     * gestures are turned off, and location permissions are requested.
     */
    private void initMap() {
        rl_map.setScrollView(sv_main);
        mapView = new MapView(this);
        rl_map.addView(mapView);
        tencentMap = mapView.getMap();
        UiSettings uiSettings = tencentMap.getUiSettings();
        // 禁止倾斜手势
        uiSettings.setTiltGesturesEnabled(false);
        // 禁止旋转手势
        uiSettings.setRotateGesturesEnabled(false);
        // The callback ignores whether permission was granted. If the detail and marker already
        // exist by the time the result arrives, it rebuilds the marker at the listing's
        // coordinates and moves the camera there again. If the detail has not loaded yet, the list
        // builder places the marker later.
        subscribe = rxPermissions.request(permissionLocation).subscribe(aBoolean -> {
            if (marker != null && tenancy != null) {
                marker.remove();
                LatLng latLng = new LatLng(Double.parseDouble(tenancy.getLatitude()), Double.parseDouble(tenancy.getLongitude()));
                marker = tencentMap.addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory.defaultMarker(240)));
                CameraPosition position = new CameraPosition(latLng, 15, 0, 0);
                tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
            }
        });
    }

    /**
     * First network step of the screen. It asks for dictionary type 2 for non-apartment modes and
     * type 3 for apartments, fills assortInfoMap, then chains into the matching detail fetch. A
     * null result stops the chain, so no detail is loaded.
     */
    private void getAssortInfos() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", leasingMode != 3 ? 2 : 3);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getDictTypes(params)).subscribe(new ResultObserverBack<List<DictTypeBean>>() {
            @Override
            protected void onSuccess(List<DictTypeBean> result) {
                if (result == null) {
                    return;
                }
                for (int i = 0; i < result.size(); i++) {
                    DictTypeBean bean = result.get(i);
                    assortInfoMap.put(bean.getId(), bean);
                }
                if (leasingMode == 3) {
                    // 公寓
                    getApartmentDetailInfo();
                } else {
                    getHouseDetail();
                }
            }
        });
    }

    /**
     * Loads the house detail with a loading dialog shown. Every exit from onSuccess and onError
     * calls dialogCancel, so the dialog does not stay up.
     */
    private void getHouseDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", houseInfoId);
        dialogShow("加载中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getHouseDetail(params)).subscribe(new ResultObserverBack<HouseDetailBean>() {
            @Override
            protected void onSuccess(HouseDetailBean result) {
                if (result == null) {
                    dialogCancel();
                    return;
                }
                tenancy = result;
                datas.clear();
                // The server's mode replaces the launch value, and the builder is chosen from it.
                // A value other than 1 or 2 leaves datas empty after the clear.
                leasingMode = tenancy.getLeasingMode();
                if (leasingMode == 1) {
                    initEntireTenancyList();
                } else if (leasingMode == 2) {
                    initCotenancyList();
                }
                // The first load creates and attaches the adapter; later loads, such as the one
                // after a review submission, only notify it.
                if (adapter == null) {
                    adapter = new HouseDetailAdapter(HouseDetailActivity.this, datas);
                    rv_data.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                dialogCancel();
            }

            @Override
            protected void onError(String message, int errorCode) {
                super.onError(message, errorCode);
                dialogCancel();
            }
        });
    }

    /**
     * Apartment counterpart of getHouseDetail. It uses the same loading-dialog handling and the
     * same adapter create-or-notify step, but builds rows with initApartmentList.
     */
    private void getApartmentDetailInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", houseInfoId);
        dialogShow("加载中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getApartmentDetailInfo(params)).subscribe(new ResultObserverBack<ApartmentDetailBean>() {
            @Override
            protected void onSuccess(ApartmentDetailBean result) {
                if (result == null) {
                    dialogCancel();
                    return;
                }
                apartment = result;
                datas.clear();
                initApartmentList();
                if (adapter == null) {
                    adapter = new HouseDetailAdapter(HouseDetailActivity.this, datas);
                    rv_data.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                dialogCancel();
            }

            @Override
            protected void onError(String message, int errorCode) {
                super.onError(message, errorCode);
                dialogCancel();
            }
        });
    }

    /**
     * Builds the rows for leasing mode 1 in display order: a title, a block that depends on
     * status, room info, room type, the introduction, community info, and finally the map. Title
     * example: estate "Garden", number "12", name "A" give "Garden·12·A".
     */
    private void initEntireTenancyList() {
        datas.add(new HouseDetailItem(1, null, String.format("%s·%s·%s", tenancy.getHousingEstate(), tenancy.getHouseNumber(), tenancy.getName()), 0, null, null));
        datas.add(new HouseDetailItem(0, null, null, 0, null, null));
        // Status 1 and 4 rows carry the listing id so they can start a submission. Status 2 also
        // pops the under-review dialog. Status 3 adds audit time and codes. Any other status adds
        // no rows here.
        switch (tenancy.getStatus()) {
            case 1:
                datas.add(new HouseDetailItem(21, "审核信息", "提交审核", 0, null, tenancy.getId()));
                datas.add(new HouseDetailItem(3, "审核状态", tenancy.getStatusName(), R.color.mainColor, null, null));
                break;
            case 2:
                showNoEditDialog();
                datas.add(new HouseDetailItem(2, "审核信息", null, 0, null, null));
                datas.add(new HouseDetailItem(3, "审核状态", tenancy.getStatusName(), R.color.orange_4e, null, null));
                break;
            case 3:
                datas.add(new HouseDetailItem(2, "审核信息", null, 0, null, null));
                datas.add(new HouseDetailItem(3, "审核状态", tenancy.getStatusName(), R.color.green_46, null, null));
                datas.add(new HouseDetailItem(3, "审核时间", tenancy.getAuditTime(), 0, null, null));
                datas.add(new HouseDetailItem(3, "房屋编码", tenancy.getCode(), 0, null, null));
                datas.add(new HouseDetailItem(3, "平台验真编码", tenancy.getPlatformVerificationCoding(), 0, null, null));
                break;
            case 4:
                datas.add(new HouseDetailItem(21, "审核信息", "重新提交", 0, null, tenancy.getId()));
                datas.add(new HouseDetailItem(3, "审核状态", tenancy.getStatusName(), R.color.orange_2d, null, null));
                // Joins the failure type and reason with "|". A null part is printed as the text
                // "null" by String.format.
                datas.add(new HouseDetailItem(4, "失败原因", String.format("%s|%s", tenancy.getAuditFailureType(), tenancy.getAuditFailureReason()), 0, null, null));
                break;
        }
        datas.add(new HouseDetailItem(0, null, null, 0, null, null));
        datas.add(new HouseDetailItem(2, "房间信息", null, 0, null, null));
        datas.add(new HouseDetailItem(3, "房间号", tenancy.getName(), 0, null, null));
        datas.add(new HouseDetailItem(3, "门牌", tenancy.getHouseNumber(), 0, null, null));
        // Rent, orientation and area come from the first sub-room entry only, and these rows are
        // skipped when the list is null or empty.
        if (tenancy.getHouseInfoDetailVos() != null && tenancy.getHouseInfoDetailVos().size() > 0) {
            datas.add(new HouseDetailItem(3, "租金", String.format("%s元/月", tenancy.getHouseInfoDetailVos().get(0).getStrPrice()), 0, null, null));
        }
        datas.add(new HouseDetailItem(3, "租赁方式", tenancy.getLeasingModeName(), 0, null, null));
        if (tenancy.getHouseInfoDetailVos() != null && tenancy.getHouseInfoDetailVos().size() > 0) {
            datas.add(new HouseDetailItem(3, "朝向", tenancy.getHouseInfoDetailVos().get(0).getOrientationName(), 0, null, null));
            datas.add(new HouseDetailItem(3, "面积", tenancy.getHouseInfoDetailVos().get(0).getArea(), 0, null, null));
        }
        // An empty or null value is shown as "- -" instead of a blank cell.
        datas.add(new HouseDetailItem(3, "WIFI号", TextUtils.isEmpty(tenancy.getWifiNo()) ? "- -" : tenancy.getWifiNo(), 0, null, null));
        datas.add(new HouseDetailItem(3, "WIFI密码", TextUtils.isEmpty(tenancy.getWifiPassword()) ? "- -" : tenancy.getWifiPassword(), 0, null, null));
        datas.add(new HouseDetailItem(0, null, null, 0, null, null));
        datas.add(new HouseDetailItem(2, "房型信息", null, 0, null, null));
        if (tenancy.getHouseTypeVo() != null) {
            datas.add(new HouseDetailItem(3, "房型名称", tenancy.getHouseTypeVo().getName(), 0, null, null));
            // With Locale.CHINA, 2 rooms and 1 hall format as "2室1厅".
            datas.add(new HouseDetailItem(3, "户型", String.format(Locale.CHINA, "%d室%d厅", tenancy.getHouseTypeVo().getRoomCount(), tenancy.getHouseTypeVo().getHallCount()), 0, null, null));
            List<HouseDetailItem.ChildItem> assortList = new ArrayList<>();
            if (tenancy.getHouseTypeVo().getAssortInfoIdList() != null) {
                // Each facility id is resolved through assortInfoMap. This is why the detail fetch
                // waits for getAssortInfos.
                for (int i = 0; i < tenancy.getHouseTypeVo().getAssortInfoIdList().size(); i++) {
                    String assort = tenancy.getHouseTypeVo().getAssortInfoIdList().get(i);
                    DictTypeBean bean = assortInfoMap.get(assort);
                    assortList.add(new HouseDetailItem.ChildItem(1, bean.getDictValue(), bean.getName()));
                }
            }
            datas.add(new HouseDetailItem(5, "配套设施", null, 0, assortList, null));
            List<HouseDetailItem.ChildItem> sceneryList = new ArrayList<>();
            if (!TextUtils.isEmpty(tenancy.getHouseTypeVo().getImageUrl())) {
                // The image field is a comma-separated list. "a.jpg,b.jpg" yields two children.
                // "a,,b" yields three, the middle one empty, because String.split keeps inner
                // empties and drops only trailing ones.
                String[] images = tenancy.getHouseTypeVo().getImageUrl().split(",");
                if (images != null) {
                    for (String image : images) {
                        sceneryList.add(new HouseDetailItem.ChildItem(1, image, null));
                    }
                }
            }
            datas.add(new HouseDetailItem(6, "房型图片", null, 0, sceneryList, null));
            // With no images, a text row saying that no picture was uploaded follows the empty
            // gallery row.
            if (sceneryList.size() == 0) {
                datas.add(new HouseDetailItem(7, null, "该房型未上传图片", 0, null, null));
            }
        }
        datas.add(new HouseDetailItem(0, null, null, 0, null, null));
        datas.add(new HouseDetailItem(2, "房型说明", null, 0, null, null));
        if (tenancy.getHouseTypeVo() != null) {
            datas.add(new HouseDetailItem(7, null, tenancy.getHouseTypeVo().getIntroduction(), 0, null, null));
        }
        datas.add(new HouseDetailItem(0, null, null, 0, null, null));
        datas.add(new HouseDetailItem(2, "小区信息", null, 0, null, null));
        datas.add(new HouseDetailItem(3, "小区", tenancy.getHousingEstate(), 0, null, null));
        datas.add(new HouseDetailItem(3, "小区地址", tenancy.getAddress(), 0, null, null));
        datas.add(new HouseDetailItem(3, "楼栋", String.format("%s栋", tenancy.getBuilding()), 0, null, null));
        datas.add(new HouseDetailItem(3, "单元号", tenancy.getUnit(), 0, null, null));
        datas.add(new HouseDetailItem(3, "楼层", String.format("%s层", tenancy.getFloor()), 0, null, null));
        datas.add(new HouseDetailItem(3, "室号", String.format("%s室", tenancy.getRoom()), 0, null, null));
        datas.add(new HouseDetailItem(3, "门禁密码", TextUtils.isEmpty(tenancy.getPassword()) ? "- -" : tenancy.getPassword(), 0, null, null));
        datas.add(new HouseDetailItem(8, "房间地址", null, 0, null, null));
        // Coordinates arrive as strings and are parsed with Double.parseDouble. The marker is
        // replaced, the camera is centred on it, and the map container becomes visible only after
        // the rows are built.
        LatLng latLng = new LatLng(Double.parseDouble(tenancy.getLatitude()), Double.parseDouble(tenancy.getLongitude()));
        if (marker != null) {
            marker.remove();
        }
        marker = tencentMap.addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory.defaultMarker(240)));
        CameraPosition position = new CameraPosition(latLng, 15, 0, 0);
        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        rl_map.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the rows for leasing mode 2. Its status block and room-type rows match the whole-unit
     * layout, but instead of a single room it adds one section per sub-room, each ending in a
     * rent-switch row.
     */
    private void initCotenancyList() {
        datas.add(new HouseDetailItem(1, null, String.format("%s·%s·%s", tenancy.getHousingEstate(), tenancy.getHouseNumber(), tenancy.getName()), 0, null, null));
        datas.add(new HouseDetailItem(0, null, null, 0, null, null));
        switch (tenancy.getStatus()) {
            case 1:
                datas.add(new HouseDetailItem(21, "审核信息", "提交审核", 0, null, tenancy.getId()));
                datas.add(new HouseDetailItem(3, "审核状态", tenancy.getStatusName(), R.color.mainColor, null, null));
                break;
            case 2:
                showNoEditDialog();
                datas.add(new HouseDetailItem(2, "审核信息", null, 0, null, null));
                datas.add(new HouseDetailItem(3, "审核状态", tenancy.getStatusName(), R.color.orange_4e, null, null));
                break;
            case 3:
                datas.add(new HouseDetailItem(2, "审核信息", null, 0, null, null));
                datas.add(new HouseDetailItem(3, "审核状态", tenancy.getStatusName(), R.color.green_46, null, null));
                datas.add(new HouseDetailItem(3, "审核时间", tenancy.getAuditTime(), 0, null, null));
                datas.add(new HouseDetailItem(3, "房屋编码", tenancy.getCode(), 0, null, null));
                datas.add(new HouseDetailItem(3, "平台验真编码", tenancy.getPlatformVerificationCoding(), 0, null, null));
                break;
            case 4:
                datas.add(new HouseDetailItem(21, "审核信息", "重新提交", 0, null, tenancy.getId()));
                datas.add(new HouseDetailItem(3, "审核状态", tenancy.getStatusName(), R.color.orange_2d, null, null));
                datas.add(new HouseDetailItem(4, "失败原因", String.format("%s|%s", tenancy.getAuditFailureType(), tenancy.getAuditFailureReason()), 0, null, null));
                break;
        }
        datas.add(new HouseDetailItem(0, null, null, 0, null, null));
        datas.add(new HouseDetailItem(2, "房间信息", null, 0, null, null));
        datas.add(new HouseDetailItem(3, "房间号", tenancy.getName(), 0, null, null));
        datas.add(new HouseDetailItem(3, "门牌", tenancy.getHouseNumber(), 0, null, null));
        datas.add(new HouseDetailItem(3, "租赁方式", tenancy.getLeasingModeName(), 0, null, null));
        datas.add(new HouseDetailItem(3, "WIFI号", TextUtils.isEmpty(tenancy.getWifiNo()) ? "- -" : tenancy.getWifiNo(), 0, null, null));
        datas.add(new HouseDetailItem(3, "WIFI密码", TextUtils.isEmpty(tenancy.getWifiPassword()) ? "- -" : tenancy.getWifiPassword(), 0, null, null));
        if (tenancy.getHouseInfoDetailVos() != null) {
            for (int i = 0; i < tenancy.getHouseInfoDetailVos().size(); i++) {
                HouseDetailBean.HouseInfoDetailVo vo = tenancy.getHouseInfoDetailVos().get(i);
                datas.add(new HouseDetailItem(0, null, null, 0, null, null));
                // The sub-room whose id equals the launch roomId gets header type 22 instead of 2.
                // If roomId is null, equals returns false and every sub-room gets type 2.
                if (vo.getId().equals(roomId)) {
                    datas.add(new HouseDetailItem(22, "子房间", null, 0, null, null));
                } else {
                    datas.add(new HouseDetailItem(2, "子房间", null, 0, null, null));
                }
                datas.add(new HouseDetailItem(3, "子房间号", vo.getName(), 0, null, null));
                datas.add(new HouseDetailItem(3, "月租金(元)", vo.getStrPrice(), 0, null, null));
                datas.add(new HouseDetailItem(3, "面积(㎡)", vo.getArea(), 0, null, null));
                datas.add(new HouseDetailItem(3, "朝向", vo.getOrientationName(), 0, null, null));
                datas.add(new HouseDetailItem(3, "可住人数", String.valueOf(vo.getCheckIn()), 0, null, null));
                datas.add(new HouseDetailItem(3, "在架状态", vo.getIsOnlineName(), 0, null, null));
                // The switch row carries "1" or "2" from getIsRent as its text. It carries the
                // sub-room id only when status is not 2, so under review the row has a null id.
                datas.add(new HouseDetailItem(10, "允许出租", String.valueOf(vo.getIsRent()), 0, null, tenancy.getStatus() == 2 ? null : vo.getId()));
            }
        }
        datas.add(new HouseDetailItem(0, null, null, 0, null, null));
        datas.add(new HouseDetailItem(2, "房型信息", null, 0, null, null));
        if (tenancy.getHouseTypeVo() != null) {
            datas.add(new HouseDetailItem(3, "房型名称", tenancy.getHouseTypeVo().getName(), 0, null, null));
            datas.add(new HouseDetailItem(3, "户型", String.format(Locale.CHINA, "%d室%d厅", tenancy.getHouseTypeVo().getRoomCount(), tenancy.getHouseTypeVo().getHallCount()), 0, null, null));
            List<HouseDetailItem.ChildItem> assortList = new ArrayList<>();
            if (tenancy.getHouseTypeVo().getAssortInfoIdList() != null) {
                for (int i = 0; i < tenancy.getHouseTypeVo().getAssortInfoIdList().size(); i++) {
                    String assort = tenancy.getHouseTypeVo().getAssortInfoIdList().get(i);
                    DictTypeBean bean = assortInfoMap.get(assort);
                    assortList.add(new HouseDetailItem.ChildItem(1, bean.getDictValue(), bean.getName()));
                }
            }
            datas.add(new HouseDetailItem(5, "配套设施", null, 0, assortList, null));
            List<HouseDetailItem.ChildItem> sceneryList = new ArrayList<>();
            if (!TextUtils.isEmpty(tenancy.getHouseTypeVo().getImageUrl())) {
                String[] images = tenancy.getHouseTypeVo().getImageUrl().split(",");
                if (images != null) {
                    for (String image : images) {
                        sceneryList.add(new HouseDetailItem.ChildItem(1, image, null));
                    }
                }
            }
            datas.add(new HouseDetailItem(6, "房型图片", null, 0, sceneryList, null));
            if (sceneryList.size() == 0) {
                datas.add(new HouseDetailItem(7, null, "该房型未上传图片", 0, null, null));
            }
        }
        datas.add(new HouseDetailItem(0, null, null, 0, null, null));
        datas.add(new HouseDetailItem(2, "房型简介", null, 0, null, null));
        if (tenancy.getHouseTypeVo() != null) {
            datas.add(new HouseDetailItem(7, null, tenancy.getHouseTypeVo().getIntroduction(), 0, null, null));
        }
        datas.add(new HouseDetailItem(0, null, null, 0, null, null));
        datas.add(new HouseDetailItem(2, "小区信息", null, 0, null, null));
        datas.add(new HouseDetailItem(3, "小区名称", tenancy.getHousingEstate(), 0, null, null));
        datas.add(new HouseDetailItem(3, "小区地址", tenancy.getAddress(), 0, null, null));
        datas.add(new HouseDetailItem(3, "门禁密码", TextUtils.isEmpty(tenancy.getPassword()) ? "- -" : tenancy.getPassword(), 0, null, null));
        datas.add(new HouseDetailItem(8, "房间地址", null, 0, null, null));
        LatLng latLng = new LatLng(Double.parseDouble(tenancy.getLatitude()), Double.parseDouble(tenancy.getLongitude()));
        if (marker != null) {
            marker.remove();
        }
        marker = tencentMap.addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory.defaultMarker(240)));
        CameraPosition position = new CameraPosition(latLng, 15, 0, 0);
        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        rl_map.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the apartment rows: a title of name·address, the same status block as the house
     * builders, apartment info, facilities and photos, an introduction row, and floor counts. No
     * map rows are added, because this path has no map.
     */
    private void initApartmentList() {
        datas.add(new HouseDetailItem(1, null, String.format("%s·%s", apartment.getName(), apartment.getAddress()), 0, null, null));
        datas.add(new HouseDetailItem(0, null, null, 0, null, null));
        switch (apartment.getStatus()) {
            case 1:
                datas.add(new HouseDetailItem(21, "审核信息", "提交审核", 0, null, apartment.getId()));
                datas.add(new HouseDetailItem(3, "审核状态", apartment.getStatusName(), R.color.mainColor, null, null));
                break;
            case 2:
                showNoEditDialog();
                datas.add(new HouseDetailItem(2, "审核信息", null, 0, null, null));
                datas.add(new HouseDetailItem(3, "审核状态", apartment.getStatusName(), R.color.orange_4e, null, null));
                break;
            case 3:
                datas.add(new HouseDetailItem(2, "审核信息", null, 0, null, null));
                datas.add(new HouseDetailItem(3, "审核状态", apartment.getStatusName(), R.color.green_46, null, null));
                datas.add(new HouseDetailItem(3, "审核时间", apartment.getAuditTime(), 0, null, null));
                datas.add(new HouseDetailItem(3, "房屋编码", apartment.getCode(), 0, null, null));
                datas.add(new HouseDetailItem(3, "平台验真编码", apartment.getPlatformVerificationCoding(), 0, null, null));
                break;
            case 4:
                datas.add(new HouseDetailItem(21, "审核信息", "重新提交", 0, null, apartment.getId()));
                datas.add(new HouseDetailItem(3, "审核状态", apartment.getStatusName(), R.color.orange_2d, null, null));
                datas.add(new HouseDetailItem(4, "失败原因", String.format("%s|%s", apartment.getAuditFailureType(), apartment.getAuditFailureReason()), 0, null, null));
                break;
        }
        datas.add(new HouseDetailItem(0, null, null, 0, null, null));
        datas.add(new HouseDetailItem(2, "公寓信息", null, 0, null, null));
        datas.add(new HouseDetailItem(3, "公寓名称", apartment.getName(), 0, null, null));
        datas.add(new HouseDetailItem(3, "公寓地址", apartment.getAddress(), 0, null, null));
        datas.add(new HouseDetailItem(3, "均价", TextUtils.isEmpty(apartment.getAveragePriceStr()) ? "- -" : apartment.getAveragePriceStr(), 0, null, null));
        datas.add(new HouseDetailItem(3, "门禁密码", TextUtils.isEmpty(apartment.getPassword()) ? "- -" : apartment.getPassword(), 0, null, null));
        // Facility ids are looked up in assortInfoMap, which getAssortInfos filled with dictionary
        // type 3 before this fetch.
        List<HouseDetailItem.ChildItem> assortList = new ArrayList<>();
        if (apartment.getAssortInfoIdList() != null) {
            for (int i = 0; i < apartment.getAssortInfoIdList().size(); i++) {
                String assort = apartment.getAssortInfoIdList().get(i);
                DictTypeBean bean = assortInfoMap.get(assort);
                assortList.add(new HouseDetailItem.ChildItem(1, bean.getDictValue(), bean.getName()));
            }
        }
        datas.add(new HouseDetailItem(5, "公寓配套设施", null, 0, assortList, null));
        List<HouseDetailItem.ChildItem> sceneryList = new ArrayList<>();
        if (!TextUtils.isEmpty(apartment.getImageUrl())) {
            String[] images = apartment.getImageUrl().split(",");
            if (images != null) {
                for (String image : images) {
                    sceneryList.add(new HouseDetailItem.ChildItem(1, image, null));
                }
            }
        }
        datas.add(new HouseDetailItem(6, "公寓照片", null, 0, sceneryList, null));
        if (sceneryList.size() == 0) {
            datas.add(new HouseDetailItem(7, null, "该公寓未上传图片", 0, null, null));
        }
        datas.add(new HouseDetailItem(9, "公寓介绍", apartment.getIntroduction(), 0, null, null));
        datas.add(new HouseDetailItem(3, "房源性质", apartment.getHouseNatureName(), 0, null, null));
        datas.add(new HouseDetailItem(0, null, null, 0, null, null));
        datas.add(new HouseDetailItem(2, "楼层信息", null, 0, null, null));
        // A total of 6 floors formats as "共6层". Rooms per floor and total rooms use %s, so they
        // print whatever getFloorRooms and getTotalRooms return, followed by "间".
        datas.add(new HouseDetailItem(3, "总楼层", String.format(Locale.CHINA, "共%d层", apartment.getTotalFloor()), 0, null, null));
        datas.add(new HouseDetailItem(3, "每层房间数", String.format(Locale.CHINA, "%s间", apartment.getFloorRooms()), 0, null, null));
        datas.add(new HouseDetailItem(3, "总房间数", String.format(Locale.CHINA, "%s间", apartment.getTotalRooms()), 0, null, null));
    }

    /**
     * Deletes the house by sending its id as a one-element "ids" list. On success it posts a
     * refresh event tagged with the current leasingMode (only 1, 2 or 3 post anything), shows a
     * toast and closes the screen. On error the screen stays open.
     */
    private void deleteTenancy() {
        Map<String, Object> params = new HashMap<>();
        List<String> ids = new ArrayList<>();
        ids.add(houseInfoId);
        params.put("ids", ids);
        dialogShow("删除中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).deleteHouse(params)).subscribe(new ResultObserverBack<Object>() {
            @Override
            protected void onSuccess(Object result) {
                switch (leasingMode) {
                    case 1:
                        EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                        break;
                    case 2:
                        EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                        break;
                    case 3:
                        EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                        break;
                }
                dialogCancel();
                ToastUtils.showShort("删除成功");
                HouseDetailActivity.this.finish();
            }

            @Override
            protected void onError(String message, int errorCode) {
                super.onError(message, errorCode);
                dialogCancel();
            }
        });
    }

    /**
     * Apartment delete, using the same one-element "ids" list. On success it always posts refresh
     * event 3 and closes the screen.
     */
    private void deleteApartment() {
        Map<String, Object> params = new HashMap<>();
        List<String> ids = new ArrayList<>();
        ids.add(houseInfoId);
        params.put("ids", ids);
        dialogShow("删除中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).deleteApartment(params)).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String result) {
                EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                dialogCancel();
                ToastUtils.showShort("删除成功");
                HouseDetailActivity.this.finish();
            }

            @Override
            protected void onError(String message, int errorCode) {
                super.onError(message, errorCode);
                dialogCancel();
            }
        });
    }

    /**
     * Sends a sub-room's new rent flag, where "1" turns renting on and "2" turns it off. The
     * permission check returns before any request, and in that case no revert of the switch row is
     * done here. On success the switch keeps its new state and a refresh event for the current
     * mode is posted.
     */
    private void updateIsRent(int position, String id, String isRent) {
        if (!PermissionsManager.getInst().getListings()) {
            showPermissionDialog();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("isRent", isRent);
        dialogShow("1".equals(isRent) ? "开启中" : "关闭中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).updateIsRent(params)).subscribe(new ResultObserverBack<Object>() {
            @Override
            protected void onSuccess(Object result) {
                switch (leasingMode) {
                    case 1:
                        EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                        break;
                    case 2:
                        EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                        break;
                    case 3:
                        EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                        break;
                }
                dialogCancel();
                ToastUtils.showShort("1".equals(isRent) ? "开启成功" : "关闭成功");
            }

            @Override
            protected void onError(String message, int errorCode) {
                super.onError(message, errorCode);
                dialogCancel();
                // revert the switch item to its previous state
                if (datas.get(position).getType() == 10) {
                    datas.get(position).setStr2("1".equals(isRent) ? "2" : "1");
                    adapter.notifyItemChanged(position);
                }
                // Error code -9 opens the dialog about running out of rooms, which offers a
                // purchase route.
                if (errorCode == -9) {
                    showBuyServerDialog();
                }
            }

            // Overload that also receives a result object. Its handling is the same as the
            // two-argument overload: it cancels the dialog, reverts the switch row at position,
            // and treats -9 the same way.
            @Override
            protected void onError(String message, int errorCode, Object result) {
                super.onError(message, errorCode, result);
                dialogCancel();
                if (datas.get(position).getType() == 10) {
                    datas.get(position).setStr2("1".equals(isRent) ? "2" : "1");
                    adapter.notifyItemChanged(position);
                }
                if (errorCode == -9) {
                    showBuyServerDialog();
                }
            }
        });
    }

    /**
     * Submits a house for review and, on success, reloads the detail so the status rows reflect
     * the new state.
     */
    private void submitTenancyReview(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        dialogShow("提交中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).submitTenancyReview(params)).subscribe(new ResultObserverBack<Object>() {
            @Override
            protected void onSuccess(Object result) {
                dialogCancel();
                ToastUtils.showShort("提交成功");
                getHouseDetail();
            }

            @Override
            protected void onError(String message, int errorCode) {
                super.onError(message, errorCode);
                dialogCancel();
            }
        });
    }

    /**
     * Apartment counterpart; on success it reloads the apartment detail.
     */
    private void submitApartmentReview(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        dialogShow("提交中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).submitApartmentReview(params)).subscribe(new ResultObserverBack<Object>() {
            @Override
            protected void onSuccess(Object result) {
                dialogCancel();
                ToastUtils.showShort("提交成功");
                getApartmentDetailInfo();
            }

            @Override
            protected void onError(String message, int errorCode) {
                super.onError(message, errorCode);
                dialogCancel();
            }
        });
    }

    /**
     * Uses the instance from PermissionsDialogFragment.getInstance and shows it only when it is
     * not already added, so repeated taps do not show it twice. Confirming does nothing beyond
     * closing.
     */
    private void showPermissionDialog() {
        PermissionsDialogFragment dialog = PermissionsDialogFragment.getInstance();
        if (!dialog.isAdded()) {
            dialog.setContent("暂无权限");
            dialog.setOnClickListener(new DialogCallBack() {
                @Override
                public void onSure() {
                }
            });
            dialog.show(getSupportFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
        }
    }

    /**
     * The parameter is the id carried by SubmitReviewEvent, not the houseInfoId field. Confirming
     * dismisses the dialog and submits through the apartment or house endpoint, depending on
     * leasingMode.
     */
    private void showSubmitAuditDialog(String houseInfoId) {
        NormalNoGravityDialogFragment dialog = new NormalNoGravityDialogFragment(true);
        dialog.setTitle("提交审核");
        dialog.setContent("请确认本房源没有敏感信息后再进行审核，审核中不能修改房源信息\n审核成功后，房源可以在租客端进行展示。\n审核失败后，请按照审核提示，修改后再次上传。");
        dialog.setTvSure("提交审核");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
                if (leasingMode == 3) {
                    // 公寓
                    submitApartmentReview(houseInfoId);
                } else {
                    submitTenancyReview(houseInfoId);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), NormalNoGravityDialogFragment.class.getSimpleName());
    }

    /**
     * Shown before changing the rent flag of a listing with status 3. It warns that editing
     * unlists the listing, and only confirming sends updateIsRent.
     */
    private void showAuditNoticeDialog(int position, String id, String isRent) {
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("审核通知");
        dialog.setContent("修改信息后，房源会被下架。\n需重新提交审核后，才能上架。");
        dialog.setTvSure("确定");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
                updateIsRent(position, id, isRent);
            }
        });
        dialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    private void showNoEditDialog() {
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("审核中");
        dialog.setContent("该房源正在审核中，无法编辑。");
        dialog.setTvSure("确定");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * Deletion prompt used when a lock is bound; confirming runs the same delete calls as the
     * plain prompt.
     */
    private void showLockDialog() {
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("确定解绑门锁并删除房源？");
        dialog.setContent("房源已绑定门锁，解绑门锁并删除该房源，房源信息不能恢复。");
        dialog.setTvSure("确定");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
                if (leasingMode == 3) {
                    // 公寓
                    deleteApartment();
                } else {
                    deleteTenancy();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    private void showDeleteDialog() {
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("确定删除该房源？");
        dialog.setContent("删除后将不能恢复。");
        dialog.setTvSure("确定");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
                if (leasingMode == 3) {
                    // 公寓
                    deleteApartment();
                } else {
                    deleteTenancy();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * Opens the service detail route on confirm. It is reached only from updateIsRent errors with
     * code -9.
     */
    private void showBuyServerDialog() {
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("房间不足");
        dialog.setContent("房间不足时，无法新增房间，请购买后再次尝试。");
        dialog.setTvSure("增加房间");
        dialog.setTvCancel("取消");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                ARouter.getInstance().build("/platform/service/detail").navigation();
            }
        });
        dialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * Turns a switch event into "1" or "2". For a listing with status 3 the user must first
     * confirm the audit notice; any other status sends the update directly. This reads apartment
     * or tenancy, so it expects the detail to have loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HouseDetailIsRentEvent event) {
        if (leasingMode == 3) {
            // 公寓
            if (apartment.getStatus() == 3) {
                showAuditNoticeDialog(event.getPosition(), event.getHouseDetailId(), event.isRent() ? "1" : "2");
            } else {
                updateIsRent(event.getPosition(), event.getHouseDetailId(), event.isRent() ? "1" : "2");
            }
        } else {
            if (tenancy.getStatus() == 3) {
                showAuditNoticeDialog(event.getPosition(), event.getHouseDetailId(), event.isRent() ? "1" : "2");
            } else {
                updateIsRent(event.getPosition(), event.getHouseDetailId(), event.isRent() ? "1" : "2");
            }
        }
    }

    /**
     * Starts the review confirmation for the id carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SubmitReviewEvent event) {
        showSubmitAuditDialog(event.getHouseInfoId());
    }

    /**
     * The map lifecycle forwards below run only when initMap created a MapView, which happens only
     * outside apartment mode.
     */
    @Override
    protected void onStart() {
        super.onStart();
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

    /**
     * Besides destroying the map, this disposes the permission request and unregisters from
     * EventBus, matching the registration in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (subscribe != null) {
            subscribe.dispose();
        }
        EventBus.getDefault().unregister(this);
    }
}
