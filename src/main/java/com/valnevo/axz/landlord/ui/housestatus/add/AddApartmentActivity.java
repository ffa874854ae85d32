/*
 * Collects the details of a new apartment, checks them and submits them to the server as one
 * AddApartmentArg. On start it registers for EventBus, sets up the map and fires independent
 * requests for administrative areas, room quota, facilities and house-nature options; each
 * callback fills its own list and adapter. Pickers, EventBus results from the address and
 * house-type screens, and the photo grid write into shared fields and index counters. Tapping
 * complete first checks listing permission, service expiry and remaining rooms, then addApartment
 * validates each field in order and posts. A success broadcasts list refresh events and closes the
 * screen; server rejections open a violation dialog or a buy-rooms dialog.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.OnTouch;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.AddApartmentArg;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.PlatformUseServiceVo;
import com.valnevo.axz.landlord.bean.vo.add.HouseTypeBean;
import com.valnevo.axz.landlord.bean.vo.add.HousingEstateBean;
import com.valnevo.axz.landlord.bean.vo.add.PlatformServiceBean;
import com.valnevo.axz.landlord.bean.vo.common.UserAreasChildBean;
import com.valnevo.axz.landlord.bean.vo.common.UserAreasParentBean;
import com.valnevo.axz.landlord.bean.vo.edit.CheckFailBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.DictTypeBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.FacilitiesBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.FloorInfoBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.GetImageDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalRedDialogFragment;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.event.SwitchHouseTabEvent;
import com.valnevo.axz.landlord.event.add.ChooseEstateEvent;
import com.valnevo.axz.landlord.event.add.ChooseHouseTypeEvent;
import com.valnevo.axz.landlord.event.service.PayOrderSuccessEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.housestatus.adapter.FacilitiesAdapter;
import com.valnevo.axz.landlord.ui.housestatus.adapter.FloorInfoAdapter;
import com.valnevo.axz.landlord.ui.housestatus.adapter.HouseNatureAdapter;
import com.valnevo.axz.landlord.utils.EditTextInputUtils;
import com.valnevo.axz.landlord.utils.RealPathFromUriUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.MapContainer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.result.Address2GeoResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

/**
 * 添加公寓
 */
public class AddApartmentActivity extends BaseActivity {
    /**
     * Holds the MapView that initMap creates in code and adds as a child, so it has no map until
     * initMap runs.
     */
    @BindView(R.id.rl_map)
    MapContainer rl_map;//腾讯地图
    @BindView(R.id.sv_main)
    NestedScrollView sv_main;
    @BindView(R.id.et_apartment_name)
    EditText et_apartment_name;//公寓名称
    @BindView(R.id.tv_administrative_areas)
    TextView tv_administrative_areas;//行政区域
    @BindView(R.id.tv_apartment_address)
    TextView tv_apartment_address;//公寓地址
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;//详细地址
    @BindView(R.id.tv_address_detail_num)
    TextView tv_address_detail_num;
    @BindView(R.id.et_avg_price)
    EditText et_avg_price;//均价
    @BindView(R.id.et_lock_pwd)
    EditText et_lock_pwd;//智能门锁密码
    @BindView(R.id.rv_facilities)
    RecyclerView rv_facilities;//配套设施
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.tv_apartment_photo_tips)
    TextView tv_apartment_photo_tips;
    @BindView(R.id.et_fill_in)
    EditText et_fill_in;//公寓简介
    @BindView(R.id.tv_txt_count)
    TextView tv_txt_count;
    @BindView(R.id.cl_house_record)
    ConstraintLayout cl_house_record;
    @BindView(R.id.tv_purchased_value)
    TextView tv_purchased_value;
    @BindView(R.id.tv_used_value)
    TextView tv_used_value;
    @BindView(R.id.tv_can_use_value)
    TextView tv_can_use_value;
    @BindView(R.id.tv_floor_num)
    TextView tv_floor_num;
    @BindView(R.id.rv_floor)
    RecyclerView rv_floor;
    /**
     * Shares floorInfoList, so the floor picker rebuilds that list in place and only calls
     * notifyDataSetChanged on this adapter.
     */
    private FloorInfoAdapter floorInfoAdapter;
    @BindView(R.id.tv_room_num)
    TextView tv_room_num;
    @BindView(R.id.tv_house_type_name)
    TextView tv_house_type_name;
    @BindView(R.id.tv_house_model)
    TextView tv_house_model;
    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.tv_living_in_num)
    TextView tv_living_in_num;
    @BindView(R.id.et_rent_price)
    EditText et_rent_price;//普通租赁 月租金
    @BindView(R.id.et_wifi_name)
    EditText et_wifi_name;//wifi名称
    @BindView(R.id.et_wifi_pwd)
    EditText et_wifi_pwd;//wifi密码
    @BindView(R.id.rv_house_nature)
    RecyclerView rv_house_nature;
    /**
     * Stays null until getHouseNature succeeds; addApartment checks for null and then sends no
     * house nature.
     */
    private HouseNatureAdapter houseNatureAdapter;
    //地图
    private MapView mapView;
    private TencentMap tencentMap;//腾讯地图
    /**
     * The marker drawn by the latest geocode or address choice; the address handler removes it
     * before adding a new one.
     */
    private Marker marker;//标记点
    //服务
    private PlatformServiceBean serviceBean;
    //传参
    private int areaIndex = 0;
    /**
     * Zero-based, so the apartment's floor count is floorIndex + 1; for example 2 shows "共3层" and
     * sends a total floor of 3.
     */
    private int floorIndex = 0;
    /**
     * Zero-based rooms per floor; roomsIndex 4 means 5 rooms on each open floor.
     */
    private int roomsIndex = 0;
    /**
     * Index into livingPersons; starting at 1 makes the screen show "2" before the user picks
     * anything.
     */
    private int livingPersonIndex = 1;
    //bean
    private UserAreasParentBean userAreasBean;
    /**
     * Set only by the ChooseEstateEvent handler; addApartment refuses to submit while it is null.
     */
    private HousingEstateBean housingEstateBean;
    /**
     * Set with tv_house_type_name in the ChooseHouseTypeEvent handler, which lets addApartment
     * check the text view in place of this field.
     */
    private HouseTypeBean houseTypeBean;


    //选择器
    private OptionsPickerView<String> areaPicker = null;
    /**
     * Each picker is built on its first open and then reused; reopening only moves the selection
     * to the stored index.
     */
    private OptionsPickerView<String> floorPicker = null;//楼层
    private OptionsPickerView<String> roomsPicker = null;//每层房间数
    private OptionsPickerView<String> livingPersonsPicker = null;//居住人数

    //图片相关
    private GetImageDialogFragment imageDialogFragment;
    private RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * Holds the most recent permission subscription; the location request and each photo-tile tap
     * overwrite it.
     */
    private Disposable subscribe;
    private String[] permissionLocation = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};
    private CommonAdapter<String> housePicAdapter;
    /**
     * Photo slots, where an empty string at index 0 is the add tile; uploaded URLs follow it, and
     * the tile is dropped once five photos are present.
     */
    private List<String> housePicList = new ArrayList<>();
    //区域
    private String areaId;
    /**
     * Names in the same order as areaList, so one index selects both the id and the label.
     */
    private List<String> areaStrList = new ArrayList<>();
    private List<UserAreasChildBean> areaList = new ArrayList<>();
    //配套设施
    private List<FacilitiesBean> facilitiesList = new ArrayList<>();
    //楼层信息
    private List<FloorInfoBean> floorInfoList = new ArrayList<>();
    private List<DictChannelNameVo> houseNatureList = new ArrayList<>();//房屋性质

    /**
     * Filled in initView with 30 labels, where index i stands for i + 1 floors or rooms.
     */
    private List<String> totalFloorCount = new ArrayList<>();
    private List<String> totalRoomsByFloorCount = new ArrayList<>();
    /**
     * Picker entries 1 to 30; the chosen string is parsed back to an int for the check-in count.
     */
    private List<String> livingPersons = Arrays.asList("1", "2", "3", "4", "5", "6", "7",
            "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");

    @Override
    protected int getResId() {
        return R.layout.house_status_activity_add_apartment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Layout managers are set here, but the facility and house-nature adapters are attached
        // later from request callbacks.
        super.initView(savedInstanceState);
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);
        rv_facilities.setLayoutManager(new GridLayoutManager(this, 4));
        rv_facilities.setHasFixedSize(true);
        rv_photo.setLayoutManager(new GridLayoutManager(this, 5));
        rv_photo.setHasFixedSize(true);
        rv_floor.setLayoutManager(new LinearLayoutManager(this));
        rv_floor.setHasFixedSize(true);
        rv_house_nature.setLayoutManager(new GridLayoutManager(this, 4));
        rv_house_nature.setHasFixedSize(true);
        EditTextInputUtils.inputWatch(et_address_detail, tv_address_detail_num, 300);
        initMap();
        // These four requests are not chained, so their callbacks may arrive in any order and each
        // one only touches its own fields.
        getAreasByUserType();
        getPlatformServiceData();
        // The placeholder must be in the list before the adapter is created so the grid opens with
        // the add tile at position 0.
        housePicList.add("");
        setHousePicAdapter();
        getAssortInfos();
        getHouseNature();

        // Thirty entries each; entry i reads as i + 1, for example index 0 gives "共1层" and "1间".
        for (int i = 0; i < 30; i++) {
            totalFloorCount.add(String.format(Locale.CHINA, "共%d层", i + 1));
            totalRoomsByFloorCount.add(String.format(Locale.CHINA, "%d间", i + 1));
        }
        tv_floor_num.setText(totalFloorCount.get(floorIndex));
        tv_room_num.setText(totalRoomsByFloorCount.get(roomsIndex));

        // Starts with a closed basement and an open first floor, matching the default floorIndex
        // of 0 (one floor).
        floorInfoList.add(new FloorInfoBean(0, "地下室", false));
        floorInfoList.add(new FloorInfoBean(1, "1层", true));
        floorInfoAdapter = new FloorInfoAdapter(this, true, floorInfoList);
        rv_floor.setAdapter(floorInfoAdapter);
        // Shows livingPersons.get(1), which is "2".
        tv_living_in_num.setText(livingPersons.get(livingPersonIndex));
    }

    @OnClick({R.id.cl_administrative_areas, R.id.cl_apartment_address, R.id.cl_house_type_name,
            R.id.cl_floor_num, R.id.cl_room_num, R.id.cl_living_in_num, R.id.tv_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_administrative_areas://行政区域
                // The picker needs both the parent area and the child list; either request may
                // still be pending or may have failed.
                if (userAreasBean == null || areaList.isEmpty()) {
                    ToastUtils.showShort("暂未获取到行政区域");
                } else {
                    showAreaPicker();
                }
                break;
            case R.id.cl_apartment_address://公寓地址
                // The chosen address comes back through ChooseEstateEvent, not through an activity
                // result.
                ARouter.getInstance().build("/houseStatus/act/map").navigation();
                break;
            case R.id.cl_house_type_name://户型名称
                // Passes the current house-type text as the HousingType extra; the selection
                // returns through ChooseHouseTypeEvent.
                ARouter.getInstance().build("/common/act/choose/house/type")
                        .withString("HousingType", tv_house_type_name.getText().toString()).navigation();
                break;
            case R.id.cl_floor_num://楼层
                showFloorPicker();
                break;
            case R.id.cl_room_num://房间数
                showRoomsPicker();
                break;
            case R.id.cl_living_in_num://可居住人数
                showLivingPersonsPicker();
                break;
            case R.id.tv_complete://完成
                // Gates run in order: listing permission, then service expiry (status 2), then a
                // coarse quota check; addApartment later repeats the quota check with the real
                // room count.
                if (!PermissionsManager.getInst().getListings()) {
                    showPermissionDialog();
                    return;
                }
                if (AXZApplication.platformUseServiceVo.getServiceStatus() == 2) {//2-服务过期
                    showExpiredDialog();
                } else {
                    // With a charged plan, no remaining rooms (for example 10 total and 10 used
                    // gives 0) opens the buy dialog; a null serviceBean, such as while the quota
                    // request is pending, also opens it.
                    if (serviceBean != null) {
                        if ((serviceBean.getPlatformIsCharge() == 1)
                                && (serviceBean.getTotalRooms() - serviceBean.getUsedRooms() <= 0)) {
                            showBuyServerDialog();
                        } else {
                            addApartment();
                        }
                    } else {
                        showBuyServerDialog();
                    }
                }
                break;
        }
    }

    /**
     * 解决嵌套滑动冲突
     */
    @OnTouch({R.id.et_address_detail})
    public boolean onTouch(View v, MotionEvent event) {
        // Only when the detail field can scroll does the parent NestedScrollView get told not to
        // intercept, so the field scrolls its own text; the block is released on ACTION_UP.
        if (et_address_detail.canScrollVertically(1) || et_address_detail.canScrollVertically(-1)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event for the EditText's own handling, such as cursor
        // placement and scrolling.
        return false;
    }

    @OnTextChanged(value = {R.id.et_fill_in}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Counts characters of the raw text, spaces included, for the "n/100" label.
        int txtCount = s.toString().length();
        tv_txt_count.setText(String.format(Locale.CHINA, "%d/100", txtCount));
    }

    /**
     * Validates fields in screen order and stops at the first failure with a toast, sending
     * nothing; values already set on apartmentArg are discarded with it.
     */
    private void addApartment() {
        AddApartmentArg apartmentArg = new AddApartmentArg();
        apartmentArg.setStoreInfoId(StoreManager.getInst().getStoreId());
        if (TextUtils.isEmpty(et_apartment_name.getText().toString().trim())) {
            ToastUtils.showShort("请输入公寓名称");
            return;
        }
        apartmentArg.setName(et_apartment_name.getText().toString().trim());
        // Checks the visible area text rather than areaId; the text is set by the area picker and
        // by a matching estate choice.
        if (TextUtils.isEmpty(tv_administrative_areas.getText().toString())) {
            ToastUtils.showShort("请选择行政区域");
            return;
        }
        apartmentArg.setAreaId(areaId);
        if (housingEstateBean == null) {
            ToastUtils.showShort("请选择公寓地址");
            return;
        }
        // The full address comes from the free-text detail field, while the short address and
        // coordinates come from the chosen estate.
        apartmentArg.setFullAddress(et_address_detail.getText().toString());
        apartmentArg.setAddress(housingEstateBean.getAddress());
        apartmentArg.setLongitude(housingEstateBean.getLongitude());
        apartmentArg.setLatitude(housingEstateBean.getLatitude());
        // An empty average price is sent as 0; otherwise the value must lie in 0..9999999.
        if (TextUtils.isEmpty(et_avg_price.getText().toString().trim())) {
            apartmentArg.setAveragePrice(0);
        } else {
            double averagePrice = 0;
            try {
                // Text that fails to parse leaves averagePrice at 0, which passes both bounds and
                // is sent as 0.
                averagePrice = Double.parseDouble(et_avg_price.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (averagePrice < 0) {
                ToastUtils.showShort("均价不能小于0");
                return;
            }
            if (averagePrice > 9999999) {
                ToastUtils.showShort("均价不能超过9999999");
                return;
            }
            apartmentArg.setAveragePrice(averagePrice);
        }
        apartmentArg.setPassword(et_lock_pwd.getText().toString().trim());
        // Sends only the ids of checked facilities; with nothing checked an empty list is sent.
        List<String> checkFacilitiesIdList = new ArrayList<>();
        for (int i = 0; i < facilitiesList.size(); i++) {
            FacilitiesBean facilitiesBean = facilitiesList.get(i);
            if (facilitiesBean.isCheck()) {
                checkFacilitiesIdList.add(facilitiesBean.getId());
            }
        }
        apartmentArg.setAssortInfoIdList(checkFacilitiesIdList);
        // Joins the photo URLs with commas and skips the empty placeholder; for ["", "a", "b"] the
        // first entry adds nothing, "a" adds no comma because the builder is still empty, and the
        // result is "a,b".
        StringBuilder picStrBuilder = new StringBuilder();
        for (String picStr : housePicList) {
            if (!TextUtils.isEmpty(picStrBuilder.toString())) {
                picStrBuilder.append(",");
            }
            if (!TextUtils.isEmpty(picStr)) {
                picStrBuilder.append(picStr);
            }
        }

        apartmentArg.setImageUrl(picStrBuilder.toString());
        apartmentArg.setIntroduction(et_fill_in.getText().toString().trim());
        // The finer quota check for charged plans only: each open floor uses roomsIndex + 1 rooms.
        if (serviceBean != null) {
            if (serviceBean.getPlatformIsCharge() == 1) {
                int floorCount = 0;
                for (int i = 0; i < floorInfoList.size(); i++) {
                    FloorInfoBean infoBean = floorInfoList.get(i);
                    if (infoBean.isOpen()) {
                        // Example: 3 open floors with roomsIndex 4 gives 15 rooms; with 20 total
                        // and 8 used the remaining 12 is too few, so the buy dialog opens.
                        floorCount += (roomsIndex + 1);
                    }
                }
                int canUseFloor = serviceBean.getTotalRooms() - serviceBean.getUsedRooms();
                if (floorCount > canUseFloor) {
                    showBuyServerDialog();
                    return;
                }
            }
        }
        // Every floor is sent, basement included, with status 1 for open and 2 for closed.
        List<AddApartmentArg.ApartmentFloorsDTO> floorInfo = new ArrayList<>();
        for (int i = 0; i < floorInfoList.size(); i++) {
            AddApartmentArg.ApartmentFloorsDTO floorData = new AddApartmentArg.ApartmentFloorsDTO();
            floorData.setFloor(floorInfoList.get(i).getFloor());
            floorData.setStatus(floorInfoList.get(i).isOpen() ? 1 : 2);
            floorInfo.add(floorData);
        }
        apartmentArg.setApartmentFloors(floorInfo);
        apartmentArg.setTotalFloor(floorIndex + 1);
        apartmentArg.setFloorRooms(roomsIndex + 1);
        if (TextUtils.isEmpty(tv_house_type_name.getText().toString())) {
            ToastUtils.showShort("请选择房型");
            return;
        }
        // houseTypeBean is set alongside the text in the house-type event handler, so a non-empty
        // name here means the bean is present.
        apartmentArg.setHouseTypeId(houseTypeBean.getId());
        if (TextUtils.isEmpty(et_area.getText().toString())) {
            ToastUtils.showShort("请输入面积");
            return;
        } else if (parseArea(et_area.getText().toString().trim()) > 9999999) {
            ToastUtils.showShort("面积不能超过9999999");
            return;
        } else if ("1".compareTo(et_area.getText().toString().trim()) > 0) {
            ToastUtils.showShort("面积不能小于1");
            return;
        }
        apartmentArg.setArea(et_area.getText().toString().trim());
        if (TextUtils.isEmpty(tv_living_in_num.getText().toString())) {
            ToastUtils.showShort("请选择可住人数");
            return;
        }
        // Sends the picked count as an int; the default index 1 sends 2.
        apartmentArg.setCheckIn(Integer.parseInt(livingPersons.get(livingPersonIndex)));
        // An empty rent is sent as 0; spaces alone pass this check, trim to "", fail to parse and
        // are also sent as 0.
        if (TextUtils.isEmpty(et_rent_price.getText().toString())) {
            apartmentArg.setPrice(0);
        } else {
            double rentPrice = 0;
            try {
                rentPrice = Double.parseDouble(et_rent_price.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (rentPrice < 0) {
                ToastUtils.showShort("租金不能小于0");
                return;
            }
            if (rentPrice > 9999999) {
                ToastUtils.showShort("租金不能超过9999999");
                return;
            }
            apartmentArg.setPrice(rentPrice);
        }

        apartmentArg.setWifiNo(et_wifi_name.getText().toString().trim());
        apartmentArg.setWifiPassword(et_wifi_pwd.getText().toString().trim());
        if (houseNatureAdapter != null) {
            // The key of whatever item the house-nature adapter reports as chosen is sent.
            apartmentArg.setHouseNature(houseNatureAdapter.getVo().getKey());
        }
        // The progress dialog is cancelled in the success callback and in both error callbacks.
        dialogShow("添加中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addApartment(apartmentArg)).subscribe(new ResultObserverBack<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // Other screens react to these events; the quota is requested again and the
                // activity then finishes.
                EventBus.getDefault().post(new SwitchHouseTabEvent(2));
                EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                getPlatformServiceData();
                dialogCancel();
                ToastUtils.showShort("添加成功");
                finish();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }

            @Override
            protected void onError(String errorMsg, int state, Object o) {
                super.onError(errorMsg, state, o);
                dialogCancel();
                try {
                    // State -10 carries a violation list, or only a message when there is no data;
                    // state -9 means too few rooms for sale.
                    if (state == -10) {
                        if (o == null) {
                            ToastUtils.showShort(errorMsg);
                        } else {
                            ArrayList<CheckFailBean> checkFailList = new ArrayList<>();
                            // Gson delivers an untyped payload as lists of LinkedTreeMap, so each
                            // violation is copied field by field into a CheckFailBean.
                            ArrayList<LinkedTreeMap<String, Object>> checkFailData = (ArrayList<LinkedTreeMap<String, Object>>) o;
                            for (int i = 0; i < checkFailData.size(); i++) {
                                LinkedTreeMap<String, Object> map = checkFailData.get(i);
                                CheckFailBean checkFailBean = new CheckFailBean();
                                // Gson turns JSON numbers in untyped maps into Double, so the type
                                // is cast to Double and then narrowed to int.
                                checkFailBean.setType(((Double) map.get("type")).intValue());
                                checkFailBean.setContent((String) map.get("content"));
                                checkFailBean.setImageUrl((String) map.get("imageUrl"));
                                checkFailList.add(checkFailBean);
                            }
                            showCheckFailDialog(checkFailList);
                        }
                    } else if (state == -9) {//超出可售房间数
                        showBuyServerDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the parsed number, or 0 when the text is not a number.
     */
    private double parseArea(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The map view is created in code and added to rl_map; tilt and rotate gestures are turned off
     * so only panning and zooming remain.
     */
    private void initMap() {
        rl_map.setScrollView(sv_main);
        mapView = new MapView(this);
        rl_map.addView(mapView);
        tencentMap = mapView.getMap();
        //禁止地图倾斜旋转，只允许移动
        tencentMap.getUiSettings().setTiltGesturesEnabled(false);
        tencentMap.getUiSettings().setRotateGesturesEnabled(false);
        //获取当前区域地址
        subscribe = rxPermissions.request(permissionLocation).subscribe(granted -> {
            if (granted) {
                getUserLocation();
            }
        });
    }

    //选择行政区域
    private void showAreaPicker() {
        if (areaPicker == null) {
            areaPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                areaIndex = options3;
                areaId = areaList.get(areaIndex).getId();
                tv_administrative_areas.setText(String.format("%s %s %s",
                        userAreasBean.getPname(), userAreasBean.getName(), areaStrList.get(areaIndex)));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvSure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                // The custom layout replaces the default buttons; returnData fires the selection
                // callback above and dismiss closes the picker.
                tvCancel.setOnClickListener(v1 -> areaPicker.dismiss());
                tvSure.setOnClickListener(v12 -> {
                    areaPicker.returnData();
                    areaPicker.dismiss();
                });
            }).setContentTextSize(19).setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f).setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true).setTextColorCenter(Color.BLACK).isAlphaGradient(true)
                    .build();
            //由于是三级联动，故数据设置为三个集合，每个集合对应一级中的每一级
            List<String> options1SItem = Collections.singletonList(userAreasBean.getPname());
            List<List<String>> options2SItem = Collections.singletonList(Collections.singletonList(userAreasBean.getName()));
            List<List<List<String>>> options3SItem = new ArrayList<>();
            options3SItem.add(new ArrayList<>());
            options3SItem.get(0).add(new ArrayList<>());
            options3SItem.get(0).get(0).addAll(areaStrList);
            areaPicker.setPicker(options1SItem, options2SItem, options3SItem);
        }
        // Reopening the picker shows the stored selection, for example the area matched from a
        // chosen estate.
        areaPicker.setSelectOptions(0, 0, areaIndex);//设置默认选中项
        areaPicker.show();
    }

    //选择楼层数
    private void showFloorPicker() {
        if (floorPicker == null) {
            floorPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                // Rebuilds the floor list from scratch: a closed basement plus floors
                // 1..floorIndex+1, all open, so any earlier toggles are lost; floorIndex 2 gives
                // basement, 1层, 2层, 3层.
                floorIndex = options1;
                tv_floor_num.setText(totalFloorCount.get(floorIndex));
                floorInfoList.clear();
                floorInfoList.add(new FloorInfoBean(0, "地下室", false));
                for (int i = 0; i < floorIndex + 1; i++) {
                    floorInfoList.add(new FloorInfoBean(i + 1, String.format(Locale.CHINA, "%d层", i + 1), true));
                }
                floorInfoAdapter.notifyDataSetChanged();
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvSure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                tvCancel.setOnClickListener(v1 -> floorPicker.dismiss());
                tvSure.setOnClickListener(v12 -> {
                    floorPicker.returnData();
                    floorPicker.dismiss();
                });
            }).setContentTextSize(19).setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f).setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true).setTextColorCenter(Color.BLACK).isAlphaGradient(true)
                    .build();
            floorPicker.setPicker(totalFloorCount);
        }
        floorPicker.setSelectOptions(floorIndex);//设置默认选中项
        floorPicker.show();
    }

    //选每层房间数
    private void showRoomsPicker() {
        if (roomsPicker == null) {
            roomsPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                // Only the index and label change; the room total is worked out at submit time
                // from roomsIndex.
                roomsIndex = options1;
                tv_room_num.setText(totalRoomsByFloorCount.get(roomsIndex));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvSure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                tvCancel.setOnClickListener(v1 -> roomsPicker.dismiss());
                tvSure.setOnClickListener(v12 -> {
                    roomsPicker.returnData();
                    roomsPicker.dismiss();
                });
            }).setContentTextSize(19).setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f).setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true).setTextColorCenter(Color.BLACK).isAlphaGradient(true)
                    .build();
            roomsPicker.setPicker(totalRoomsByFloorCount);
        }
        roomsPicker.setSelectOptions(roomsIndex);//设置默认选中项
        roomsPicker.show();
    }

    //选居住人数
    private void showLivingPersonsPicker() {
        if (livingPersonsPicker == null) {
            livingPersonsPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                // Stores the index, and addApartment parses livingPersons at that index when it
                // submits.
                livingPersonIndex = options1;
                tv_living_in_num.setText(livingPersons.get(livingPersonIndex));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                TextView tvSure = v.findViewById(R.id.tv_sure);
                TextView tvTitle = v.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                tvCancel.setOnClickListener(v1 -> livingPersonsPicker.dismiss());
                tvSure.setOnClickListener(v12 -> {
                    livingPersonsPicker.returnData();
                    livingPersonsPicker.dismiss();
                });
            }).setContentTextSize(19).setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f).setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true).setTextColorCenter(Color.BLACK).isAlphaGradient(true)
                    .build();
            livingPersonsPicker.setPicker(livingPersons);
        }
        livingPersonsPicker.setSelectOptions(livingPersonIndex);//设置默认选中项
        livingPersonsPicker.show();
    }

    /**
     * 获取当前区域地址
     */
    private void getUserLocation() {
        // Centers the map on the account's area name from the platform-use service, not on the
        // device's GPS position.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformUseService())
                .subscribe(new ResultObserverBack<PlatformUseServiceVo>() {
                    @Override
                    protected void onSuccess(PlatformUseServiceVo accountVo) {
                        geocoder(accountVo.getAreaName());
                    }
                });
    }

    /**
     * 调用腾讯地图搜索服务 地址解析
     */
    private void geocoder(String address) {
        // Converts the address text to coordinates through the Tencent search service and draws a
        // marker there.
        TencentSearch tencentSearch = new TencentSearch(this);
        //创建请求对象
        Address2GeoParam geoParam = new Address2GeoParam(address);
        //开始请求
        tencentSearch.address2geo(geoParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                // A null result leaves the map as it is.
                if (baseObject == null) {
                    return;
                }
                Address2GeoResultObject address2GeoResultObject = (Address2GeoResultObject) baseObject;
                LatLng latLng = new LatLng(address2GeoResultObject.result.latLng.latitude, address2GeoResultObject.result.latLng.longitude);
                //调整地图中心点，显示当前位置
                marker = tencentMap.addMarker(new MarkerOptions(latLng)
                        .icon(BitmapDescriptorFactory.defaultMarker(240.0f)));
                tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(address2GeoResultObject.result.latLng, 15f, 0f, 0f)));
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {

            }
        });
    }

    //获取当前用户账号默认的服务
    //查看当前当前条件下总房间数，可售房间数，已售房间数
    private void getPlatformServiceData() {
        // Loads the room quota; it runs at start, after a successful add, and after a payment
        // event.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformServiceData())
                .subscribe(new ResultObserverBack<PlatformServiceBean>() {
                    @Override
                    protected void onSuccess(PlatformServiceBean bean) {
                        if (bean == null) {
                            return;
                        }
                        serviceBean = bean;
                        // The purchased/used/remaining panel is shown only for charged plans;
                        // remaining is total minus used, for example 20 − 8 = 12.
                        cl_house_record.setVisibility((serviceBean.getPlatformIsCharge() == 1) ? View.VISIBLE : View.GONE);
                        tv_purchased_value.setText(String.valueOf(serviceBean.getTotalRooms()));
                        tv_used_value.setText(String.valueOf(serviceBean.getUsedRooms()));
                        tv_can_use_value.setText(String.valueOf(serviceBean.getTotalRooms() - serviceBean.getUsedRooms()));
                    }
                });
    }

    /**
     * 查询行政区域
     */
    private void getAreasByUserType() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getAreasByUserType())
                .subscribe(new ResultObserverBack<UserAreasParentBean>() {
                    @Override
                    protected void onSuccess(UserAreasParentBean bean) {
                        // The child areas can only be requested once the parent id is known, so
                        // that request starts inside this callback.
                        userAreasBean = bean;
                        getAreasByParentId(userAreasBean);
                    }
                });
    }

    //查询子行政区域
    private void getAreasByParentId(UserAreasParentBean parentBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", parentBean.getId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getAreasByParentId(map))
                .subscribe(new ResultObserverBack<List<UserAreasChildBean>>() {
                    @Override
                    protected void onSuccess(List<UserAreasChildBean> list) {
                        if (list == null) {
                            return;
                        }
                        // Appends to the existing lists, and areaStrList is filled in the same
                        // order so the indexes line up.
                        areaList.addAll(list);
                        for (int i = 0; i < areaList.size(); i++) {
                            areaStrList.add(areaList.get(i).getName());
                        }
                    }
                });
    }

    /**
     * 配套设施
     */
    private void getAssortInfos() {
        Map<String, Object> map = new HashMap<>();
        // Type 3 selects the facility dictionary.
        map.put("type", 3);//3--配套设施的类型
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getDictTypes(map))
                .subscribe(new ResultObserverBack<List<DictTypeBean>>() {
                    @Override
                    protected void onSuccess(List<DictTypeBean> beanList) {
                        if (beanList == null) {
                            return;
                        }
                        for (int i = 0; i < beanList.size(); i++) {
                            DictTypeBean bean = beanList.get(i);
                            // Every facility starts unchecked; the adapter is created only now,
                            // after the data has arrived.
                            facilitiesList.add(new FacilitiesBean(bean.getId(), bean.getName(), bean.getDictValue(), false));
                        }
                        FacilitiesAdapter facilitiesAdapter = new FacilitiesAdapter(AddApartmentActivity.this, true, facilitiesList);
                        rv_facilities.setAdapter(facilitiesAdapter);
                    }
                });
    }

    /**
     * 房屋性质
     */
    private void getHouseNature() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 8);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> list) {
                        if (list == null) {
                            return;
                        }
                        // Options come from the enums endpoint with type 8; the adapter exists
                        // only after this callback runs.
                        houseNatureList.addAll(list);
                        houseNatureAdapter = new HouseNatureAdapter(AddApartmentActivity.this, houseNatureList);
                        rv_house_nature.setAdapter(houseNatureAdapter);
                    }
                });
    }


    //设置图片适配器
    private void setHousePicAdapter() {
        // Creates the adapter once over housePicList; later calls only refresh it.
        if (housePicAdapter == null) {
            housePicAdapter = new CommonAdapter<String>(AddApartmentActivity.this, R.layout.item_upload_pic, housePicList) {
                @Override
                protected void convert(ViewHolder holder, String imgPath, int position) {
                    // The empty entry at position 0 is drawn as a camera tile with no close
                    // button.
                    if (TextUtils.isEmpty(imgPath) && position == 0) {
                        holder.setImageResource(R.id.iv_image, R.mipmap.register_auth_camera_short);
                        holder.setVisibility(R.id.iv_close, false);
                        holder.setOnClickListener(R.id.iv_image, v -> {
                            // Permission is asked on each tap; the chooser dialog opens only while
                            // fewer than five photos are present, since the list includes the
                            // placeholder.
                            subscribe = rxPermissions.request(Constant.permissionCamera)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            if (housePicList.size() < 6) {
                                                imageDialogFragment = new GetImageDialogFragment();
                                                imageDialogFragment.show(getSupportFragmentManager(), null);
                                            } else {
                                                ToastUtil.show("最多上传5张图片");
                                            }
                                        } else {
                                            ToastUtil.show("需要开启相机和存储权限");
                                        }
                                    });
                        });
                    } else {
                        holder.setImageByGlide(R.id.iv_image, imgPath, R.drawable.image_up_4);
                        holder.setVisibility(R.id.iv_close, true);
                        holder.setOnClickListener(R.id.iv_close, v -> {
                            int count = 0;
                            // Removes the entry at the tapped adapter position, which lines up
                            // with housePicList because the adapter shows that list directly.
                            Iterator<?> iterator = housePicList.iterator();
                            while (iterator.hasNext()) {
                                iterator.next();
                                if (count == position) {
                                    iterator.remove();
                                    break;
                                }
                                count++;
                            }
                            // If the add tile was dropped at five photos, it is put back at index
                            // 0 once there is room again.
                            if (housePicList.size() > 0 && !TextUtils.isEmpty(housePicList.get(0))) {
                                housePicList.add(0, "");
                            }
                            // size − 1 counts photos when the placeholder is present, for example
                            // ["", "a"] shows 1/5.
                            tv_apartment_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/5", housePicList.size() - 1));
                            notifyDataSetChanged();
                        });
                    }
                }
            };
            rv_photo.setAdapter(housePicAdapter);
        } else {
            // The adapter already exists, so only its view is refreshed.
            housePicAdapter.notifyDataSetChanged();
        }
    }

    //图片上传
    private void upImagePic(File headerFile, boolean isCamera) {
        // Compresses the picked image with Luban, uploads it as multipart field "file", and
        // appends the returned URL to the photo list.
        dialogShow("上传中...");
        try {
            File compressedHeadFile = Luban.with(this).load(headerFile).get(headerFile.getAbsolutePath());
            RequestBody file = RequestBody.create(MediaType.parse("image/png"), compressedHeadFile);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", compressedHeadFile.getName(), file);
            RxRetrofitHelper.create(RetrofitManager.create(API.class).upHeadPortrait(filePart, "1")).
                    subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String finishUrl) {
                            deleteFile(headerFile, isCamera);
                            // The label is set before the placeholder check, so at this point size
                            // − 1 still equals the photo count.
                            housePicList.add(finishUrl);
                            tv_apartment_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/5", housePicList.size() - 1));
                            // With the placeholder plus five photos the size is 6, so the first
                            // entry, the add tile, is removed and the grid then shows exactly five
                            // photos.
                            if (housePicList.size() > 5) {
                                Iterator<String> iterator = housePicList.iterator();
                                if (iterator.hasNext()) {
                                    iterator.next();
                                    iterator.remove();
                                }
                            }
                            housePicAdapter.notifyDataSetChanged();
                            dialogCancel();
                        }

                        @Override
                        protected void onError(String error, int state) {
                            super.onError(error, state);
                            // On upload failure the temporary camera file is still deleted and
                            // nothing is added to the list.
                            deleteFile(headerFile, isCamera);
                            dialogCancel();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            dialogCancel();
            deleteFile(headerFile, isCamera);
        }
    }

    //删除图片文件
    private void deleteFile(File headImg, boolean isCamera) {
        // Only camera captures are deleted, on a background thread; album files belong to the user
        // and are left alone.
        if (isCamera) {
            new Thread(() -> {
                headImg.delete();
            }).start();
        }
    }

    //权限弹窗
    private void showPermissionDialog() {
        // getInstance returns a shared dialog, and the isAdded check keeps it from being shown
        // twice.
        PermissionsDialogFragment findDialog = PermissionsDialogFragment.getInstance();
        if (!findDialog.isAdded()) {
            findDialog.setContent("暂无权限");
            findDialog.setOnClickListener(new DialogCallBack() {
                @Override
                public void onSure() {

                }
            });
            findDialog.show(getSupportFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
        }
    }

    //服务不足弹窗
    private void showBuyServerDialog() {
        // Sure opens the platform service detail screen, where more rooms can be bought; after a
        // payment, PayOrderSuccessEvent refreshes the quota.
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setTitle("房间不足");
        normalDialogFragment.setContent("房间不足时，无法新增房间，请购买后再次尝试。");
        normalDialogFragment.setTvSure("增加房间");
        normalDialogFragment.setTvCancel("取消");
        normalDialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                ARouter.getInstance().build("/platform/service/detail").navigation();
            }
        });
        normalDialogFragment.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    //平台服务过期
    private void showExpiredDialog() {
        // Shown when the service status is 2; sure leads to the same service detail screen.
        NormalRedDialogFragment normalRedDialogFragment = new NormalRedDialogFragment();
        normalRedDialogFragment.setTitle("无此操作权限");
        normalRedDialogFragment.setContent("你的平台使用服务已到期，为了不影响您的正常使用，请前往订阅中心续费。");
        normalRedDialogFragment.setTvSure("前往");
        normalRedDialogFragment.setTvCancel("取消");
        normalRedDialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                ARouter.getInstance().build("/platform/service/detail").navigation();
            }
        });
        normalRedDialogFragment.show(getSupportFragmentManager(), NormalRedDialogFragment.class.getSimpleName());
    }

    //违规信息弹窗
    private void showCheckFailDialog(ArrayList<CheckFailBean> checkFailList) {
        // Sure opens the violation detail screen, passing the parsed list as a parcelable extra.
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setTitle("存在违规信息");
        normalDialogFragment.setContent("系统检测到您提交的信息有以下违规数据，请修改后再提交！");
        normalDialogFragment.setTvSure("确定");
        normalDialogFragment.setTvCancel("取消");
        normalDialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                ARouter.getInstance().build("/common/act/check/fail")
                        .withParcelableArrayList("CheckFailList", checkFailList).navigation();
            }
        });
        normalDialogFragment.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes come from GetImageDialogFragment; any result other than RESULT_OK is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GetImageDialogFragment.REQUEST_ALBUM) {//相册
                // Turns the content Uri into a file path; a null, empty or missing path shows
                // "文件不存在".
                String picPath = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                try {
                    if (picPath == null || TextUtils.isEmpty(picPath)) {
                        ToastUtil.show("文件不存在");
                    } else {
                        File headFile = new File(picPath);
                        if (headFile.exists()) {
                            upImagePic(headFile, false);
                        } else {
                            ToastUtil.show("文件不存在");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("文件不存在");
                }
            } else if (requestCode == GetImageDialogFragment.REQUEST_CAMERA) {//照相机
                try {
                    // The camera file comes from the dialog fragment instance created in the tile
                    // click handler.
                    File file = imageDialogFragment.getFileCamera();
                    if (file.exists()) {
                        upImagePic(file, true);
                    } else {
                        ToastUtil.show("文件不存在");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("文件不存在");
                }
            }
        }
    }

    /**********************************************************
     *************************EventBus start**********************
     **********************************************************/
    /**
     * 选择公寓地址后回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseEstateEvent event) {
        // Sets areaId from the estate even when no matching child area exists; in that case the
        // area text and areaIndex keep their old values.
        housingEstateBean = event.getBean();
        areaId = housingEstateBean.getAreaId();
        // Matches the estate's area against the loaded children so the area picker and its label
        // follow the chosen address.
        for (int i = 0; i < areaList.size(); i++) {
            if (housingEstateBean.getAreaId().equals(areaList.get(i).getId())) {
                areaIndex = i;
                tv_administrative_areas.setText(String.format("%s %s %s",
                        userAreasBean.getPname(), userAreasBean.getName(), areaStrList.get(areaIndex)));
                break;
            }
        }
        // Removing the old marker first keeps only the chosen address marked.
        if (marker != null) {
            marker.remove();
        }
        tv_apartment_address.setText(housingEstateBean.getAddress());
        //调整地图中心点，显示所选位置
        LatLng latLng = new LatLng(Double.parseDouble(housingEstateBean.getLatitude()),
                Double.parseDouble(housingEstateBean.getLongitude()));
        marker = tencentMap.addMarker(new MarkerOptions(latLng)
                .icon(BitmapDescriptorFactory.defaultMarker(240.0f)));
        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15f, 0f, 0f)));
    }

    /**
     * 选择房型后回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseHouseTypeEvent event) {
        // Name and house type are shown together, and the non-empty name is what addApartment
        // checks.
        houseTypeBean = event.getBean();
        tv_house_type_name.setText(houseTypeBean.getName());
        tv_house_model.setText(houseTypeBean.getHouseType());
    }

    /**
     * 支付订单刷新服务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayOrderSuccessEvent event) {
        // Refreshes the quota after a purchase so the complete button sees the new room count.
        getPlatformServiceData();
    }

    /**********************************************************
     *************************EventBus end**********************
     **********************************************************/
    //Activity生命周期
    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle call is passed on to the MapView created in initMap.
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
        // EventBus stays registered across an ordinary stop. This is needed because the address
        // and house-type results are posted while the picker screens cover this one, and they must
        // still be delivered. Unregistering and disposing happen here only when the activity is
        // actually finishing; otherwise EventBus is unregistered at destroy.
        if (isFinishing()) {
            EventBus.getDefault().unregister(this);
            if (subscribe != null) subscribe.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // onStop may already have unregistered while finishing, so the check avoids unregistering
        // twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
