/*
 * Edits one apartment. The screen loads the apartment's details by the routed id, fills the form,
 * and enables each field from two flags: whether the tenant may edit, and whether the apartment is
 * out of review. The district, facility, house-nature and floor lists come from separate requests,
 * and their callbacks fill shared fields and adapters. Saving validates the form into an
 * UpdateApartmentArg. If no house type is set, a chooser opens instead; its EventBus reply runs a
 * house-type update and then reloads the whole page. Floor toggles and photo uploads call the
 * server at once and roll back or refresh their lists. When the screen finishes, onStop posts a
 * list refresh if anything changed.
 */
package com.valnevo.axz.landlord.ui.housestatus.edit;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.alibaba.android.arouter.facade.annotation.Autowired;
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
import com.valnevo.axz.landlord.bean.arg.UpdateApartmentArg;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.add.HousingEstateBean;
import com.valnevo.axz.landlord.bean.vo.add.PlatformServiceBean;
import com.valnevo.axz.landlord.bean.vo.common.UserAreasChildBean;
import com.valnevo.axz.landlord.bean.vo.common.UserAreasParentBean;
import com.valnevo.axz.landlord.bean.vo.edit.ApartmentInfoBean;
import com.valnevo.axz.landlord.bean.vo.edit.CheckFailBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.DictTypeBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.FacilitiesBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.FloorInfoBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.GetImageDialogFragment;
import com.valnevo.axz.landlord.dialog.HouseTypeDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalRedDialogFragment;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.event.UpdateHouseTypeEvent;
import com.valnevo.axz.landlord.event.add.ChooseEstateEvent;
import com.valnevo.axz.landlord.event.makenote.HouseTypeEvent;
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
 * 编辑公寓信息
 */
public class ApartmentEditActivity extends BaseActivity {

    @BindView(R.id.tv_online_status)
    TextView tv_online_status;
    @BindView(R.id.et_lock_pwd)
    EditText et_lock_pwd;
    @BindView(R.id.et_avg_price)
    EditText et_avg_price;
    @BindView(R.id.iv_administrative_areas_more)
    ImageView iv_administrative_areas_more;
    @BindView(R.id.tv_administrative_areas)
    TextView tv_administrative_areas;
    @BindView(R.id.iv_apartment_address_more)
    ImageView iv_apartment_address_more;
    @BindView(R.id.tv_apartment_address)
    TextView tv_apartment_address;
    @BindView(R.id.et_apartment_name)
    EditText et_apartment_name;
    @BindView(R.id.tv_building_codes)
    TextView tv_building_codes;
    @BindView(R.id.tv_platform_check)
    TextView tv_platform_check;
    @BindView(R.id.tv_audit_status)
    TextView tv_audit_status;
    @BindView(R.id.tv_audit_time)
    TextView tv_audit_time;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    @BindView(R.id.rv_floor)
    RecyclerView rv_floor;
    @BindView(R.id.et_fill_in)
    EditText et_fill_in;
    @BindView(R.id.tv_txt_count)
    TextView tv_txt_count;
    @BindView(R.id.rv_facilities)
    RecyclerView rv_facilities;
    @BindView(R.id.rv_house_nature)
    RecyclerView rv_house_nature;
    @BindView(R.id.tv_address_detail_num)
    TextView tv_address_detail_num;
    @BindView(R.id.rl_map)
    MapContainer rl_map;
    @BindView(R.id.group_save)
    Group group_save;
    @BindView(R.id.group_audit_success)
    Group group_audit_success;
    @BindView(R.id.sv_main)
    NestedScrollView sv_main;
    @BindView(R.id.group_audit_fail)
    Group group_audit_fail;
    @BindView(R.id.tv_apartment_photo_tips)
    TextView tv_apartment_photo_tips;

    /**
     * Current map pin. The estate-chosen handler removes it before adding a new one, so only one
     * pin shows at a time.
     */
    private Marker marker;
    private TencentMap tencentMap;
    private MapView mapView;
    private RxPermissions rxPermissions = new RxPermissions(this);
    private String[] permissionLocation = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE};//所需权限
    /**
     * Holds only the latest permission subscription. initMap, the detail load and the photo add
     * button each overwrite it, and onStop disposes whichever one is current when the activity
     * finishes.
     */
    private Disposable subscribe;// 权限
    @Autowired(name = "ApartmentId")
    String apartmentId;//公寓id
    private GetImageDialogFragment imageDialogFragment;
    /**
     * Set by each successful detail load. Save, floor toggles, the photo buttons and the
     * reject-reason link all dereference it, so they rely on a detail load having succeeded first.
     */
    private ApartmentInfoBean infoBean;//公寓详情

    private UserAreasParentBean userAreasBean;//用户区域
    /**
     * Reset at the start of every save, then set to true by handlerSensitiveInfo when the name,
     * the address or the joined photo URLs differ from the loaded values. Only then can an
     * approved apartment ask for confirmation before sending.
     */
    private boolean isNeedShowAuditDialog = false;//是否需要弹出审核dialog
    /**
     * Index into areaList and areaStrList of the selected district. It is used as the third-column
     * preselection of the picker.
     */
    private int areaIndex = 0;//行政区域选择的index
    /**
     * Set after any successful server change: save, house-type update, or floor open/close. onStop
     * reads it to decide whether to post RefreshHouseListsEvent.
     */
    private boolean isNeedRefresh = false;//是否需要刷新

    /**
     * Holds a color resource id, not a resolved color; setEnableText and setEnableEdit resolve it
     * through ColorUtils.getColor.
     */
    private int tenantTxtColor;//租户字体颜色值
    private int auditTxtColor;//运营后台字体颜色值
    /**
     * True when the detail's editPower is 0. Tenant-editable fields also need canEditByAudit, so
     * they stay read-only during review even when this is true.
     */
    private boolean canEditByTenant;//租户自行修改信息状态  可否编辑
    /**
     * False only while status is 2 (under review). It gates the facilities and floor adapters and
     * every field marked as editable by the operations backend.
     */
    private boolean canEditByAudit;//运营后台修改信息状态    可否编辑(不可编辑的为审核中)

    private OptionsPickerView<String> areaPicker = null;//行政区域选择器
    /**
     * Kept in the same order as areaList, so one index selects both the district name shown in the
     * picker and its id.
     */
    private List<String> areaStrList = new ArrayList<>();//行政区域string
    private List<UserAreasChildBean> areaList = new ArrayList<>();//行政区域
    /**
     * District id sent on save. The detail load, the area picker and the estate-chosen event each
     * overwrite it.
     */
    private String areaId;//行政区域id
    /**
     * Address and coordinates for the save request, stored as strings. It is built from the loaded
     * detail, so saving works even when the user never picks a new address.
     */
    private HousingEstateBean housingEstateBean;//小区数据

    private List<FacilitiesBean> facilitiesList = new ArrayList<>();//配套设施
    private CommonAdapter<String> housePicAdapter;//房源图片
    /**
     * Photo URLs. While fewer than five photos exist, index 0 holds an empty string that the
     * adapter draws as the add button. At five photos there is no placeholder.
     */
    private List<String> housePicList = new ArrayList<>();//房源图片集合

    private FloorInfoAdapter floorInfoAdapter;
    /**
     * Built in the same order as infoBean's apartment floor list. The floor listener relies on
     * that to map an adapter position back to a floor id.
     */
    private List<FloorInfoBean> floorInfoList = new ArrayList<>();//楼层信息
    private HouseNatureAdapter houseNatureAdapter;
    private List<DictChannelNameVo> houseNatureList = new ArrayList<>();
    private PlatformServiceBean serviceBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registration is needed for the ChooseEstateEvent and UpdateHouseTypeEvent handlers.
        // onStop undoes it only when the activity is finishing.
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

        EditTextInputUtils.inputWatch(et_address_detail, tv_address_detail_num, 300);//详细地址字数限制

        // Must run before getApartmentInfo, because the detail callback adds the pin to tencentMap
        // and initMap is where tencentMap is assigned.
        initMap();

        getPlatformServiceData();

        getApartmentInfo();
    }

    /**
     * 触摸事件
     *
     * @param view
     * @param motionEvent
     */
    @OnTouch({R.id.et_address_detail})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // When the multi-line address field can scroll either way, the parent is asked not to
        // intercept touches, so the field scrolls instead of the page. On ACTION_UP, interception
        // is allowed again.
        if (et_address_detail.canScrollVertically(1) || et_address_detail.canScrollVertically(-1)) {//多行文本在滚动
            view.getParent().requestDisallowInterceptTouchEvent(true);//对ScrollView禁止拦截
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event to the EditText itself, so cursor placement and
        // scrolling still work.
        return false;
    }

    @OnClick({R.id.tv_save, R.id.cl_administrative_areas, R.id.cl_apartment_address, R.id.tv_fail_reason})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:                  //保存
                // Saving first needs the listings permission from PermissionsManager; without it
                // only the no-permission dialog appears.
                if (!PermissionsManager.getInst().getListings()) {
                    showPermissionDialog();
                    return;
                }
                updateApartment();
                break;
            case R.id.cl_administrative_areas://行政区域  租户可修改可运营后台不可修改
                // District and address rows open only when the tenant may edit and the apartment
                // is not under review. Both flags come from the detail load.
                if (!canEditByTenant || !canEditByAudit) {
                    return;
                }
                showAreaPicker();
                break;
            case R.id.cl_apartment_address://公寓地址信息 租户可修改可运营后台不可修改
                if (!canEditByTenant || !canEditByAudit) {
                    return;
                }
                ARouter.getInstance().build("/houseStatus/act/map").navigation();//设置位置
                break;
            case R.id.tv_fail_reason://驳回原因
                // This link lives in the group that is shown only for status 4, so infoBean is
                // loaded by the time it can be tapped.
                ARouter.getInstance().build("/houseStatus/act/audit/fail")
                        .withString("AuditFailType", infoBean.getAuditFailureType())
                        .withString("AuditFailReason", infoBean.getAuditFailureReason())
                        .navigation();
                break;
        }
    }

    /**
     * 获取平台服务版本信息
     */
    private void getPlatformServiceData() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformServiceData())
                .subscribe(new ResultObserverBack<PlatformServiceBean>() {
                    @Override
                    protected void onSuccess(PlatformServiceBean bean) {
                        // A null body leaves the previous serviceBean in place.
                        if (bean == null) {
                            return;
                        }
                        serviceBean = bean;
                    }
                });
    }

    /**
     * 获取公寓详情
     */
    private void getApartmentInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", apartmentId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getApartmentInfo(map))
                .subscribe(new ResultObserverBack<ApartmentInfoBean>() {
                    @Override
                    protected void onSuccess(ApartmentInfoBean bean) {
                        // On a null body only the progress dialog is closed, and the form stays as
                        // it was.
                        if (bean == null) {
                            dialogCancel();
                            return;
                        }
                        infoBean = bean;

                        tv_audit_status.setText(infoBean.getStatusName());
                        // Status 2 leaves the save group hidden and shows the review dialog;
                        // statuses 1, 3 and 4 reveal save. A status outside 1 to 4 only sets the
                        // status text, with no group changes.
                        switch (infoBean.getStatus()) {
                            case 1://草稿
                                tv_audit_status.setTextColor(ColorUtils.getColor(R.color.mainColor));
                                group_save.setVisibility(View.VISIBLE);
                                break;
                            case 2://审核中
                                tv_audit_status.setTextColor(ColorUtils.getColor(R.color.orange_4e));
                                showAuditDialog();
                                break;
                            case 3://已通过
                                tv_audit_status.setTextColor(ColorUtils.getColor(R.color.green_a7));
                                group_audit_success.setVisibility(View.VISIBLE);
                                group_save.setVisibility(View.VISIBLE);
                                break;
                            case 4://未通过
                                tv_audit_status.setTextColor(ColorUtils.getColor(R.color.orange_2d));
                                group_audit_fail.setVisibility(View.VISIBLE);
                                group_save.setVisibility(View.VISIBLE);
                                break;
                        }

                        // Example: editPower 0 with status 3 makes both flags true, so name,
                        // district and address are editable. editPower 1 with status 3 leaves only
                        // the backend fields (price, lock password, detail address, introduction)
                        // editable.
                        canEditByTenant = infoBean.getEditPower() == 0;//租户是否可自行编辑   0 可编辑  1是不可编辑
                        canEditByAudit = infoBean.getStatus() != 2;//运营后台是否可编辑  审核中不可编辑

                        tenantTxtColor = canEditByTenant ? R.color.black_333 : R.color.black_999;
                        auditTxtColor = canEditByAudit ? R.color.black_333 : R.color.black_999;

                        //审核中不可编辑，其余情况再判断是否需要选择房型
                        if (infoBean.getIsElectHouseType() == 1 && canEditByAudit) {
                            showChooseHouseTypeDialog();
                        } else {
                            houseTypeId = infoBean.getHouseTypeId();
                        }

                        areaId = bean.getAreaId();
                        // Coordinates are converted to strings here and parsed back to doubles in
                        // the estate-chosen handler, and the save request takes them as strings.
                        housingEstateBean = new HousingEstateBean();
                        housingEstateBean.setLatitude(String.valueOf(infoBean.getLatitude()));
                        housingEstateBean.setLongitude(String.valueOf(infoBean.getLongitude()));
                        housingEstateBean.setAreaId(infoBean.getAreaId());
                        housingEstateBean.setAddress(infoBean.getAddress());

                        tv_audit_status.setText(infoBean.getStatusName());//审核状态
                        tv_audit_time.setText(infoBean.getAuditTime());//审核时间
                        tv_building_codes.setText(infoBean.getCode());//楼盘编号
                        tv_platform_check.setText(infoBean.getPlatformVerificationCoding());//平台核验编号

                        // The color turns grey whenever either flag forbids editing. This matches
                        // the enabled state, which needs both flags.
                        setEnableEdit(et_apartment_name, infoBean.getName(), canEditByAudit ? tenantTxtColor : R.color.black_999, canEditByTenant && canEditByAudit);//公寓名称 租户可修改可运营后台不可修改

                        iv_administrative_areas_more.setVisibility(canEditByTenant && canEditByAudit ? View.VISIBLE : View.INVISIBLE);//箭头显隐 租户可修改可运营后台不可修改
                        // The district label is filled asynchronously once the user's areas
                        // arrive. Until then it stays empty, and a save in that window stops with
                        // the select-district prompt.
                        getAreasByUserType(infoBean.getAreaId());//行政区域  租户可修改可运营后台不可修改

                        iv_apartment_address_more.setVisibility(canEditByTenant && canEditByAudit ? View.VISIBLE : View.INVISIBLE);//箭头显隐  租户可修改可运营后台不可修改
                        setEnableText(tv_apartment_address, infoBean.getAddress(), canEditByAudit ? tenantTxtColor : R.color.black_999);//公寓地址 租户可修改可运营后台不可修改

                        setEnableEdit(et_avg_price, String.valueOf(infoBean.getAveragePrice()), auditTxtColor, canEditByAudit);//参考均价  运营后台可修改可租户不可修改
                        setEnableEdit(et_lock_pwd, infoBean.getPassword(), auditTxtColor, canEditByAudit);//门锁密码  运营后台可修改可租户不可修改

                        setEnableText(tv_online_status, infoBean.getIsOnlineName(), R.color.black_999);//在线状态  均不可修改

                        // The pin is placed only if the location permissions are granted.
                        // Otherwise the map shows no pin for the loaded coordinates.
                        subscribe = rxPermissions.request(permissionLocation)
                                .subscribe(granted -> {
                                    if (granted) {
                                        LatLng latLng = new LatLng(infoBean.getLatitude(), infoBean.getLongitude());
                                        marker = tencentMap.addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory.defaultMarker(240)));
                                        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 0)));
                                    }
                                });

                        // The facility dictionary is requested after infoBean is set; its callback
                        // marks each entry checked when its id is in this list, so the list must
                        // not be null.
                        getAssortInfos(infoBean.getAssortInfoIdList());//获取配套设施

                        // Example: an imageUrl of "a,b,c" gives three pictures, a tip of "3/5",
                        // and the list ["", a, b, c], with the placeholder first. Five pictures
                        // give no placeholder.
                        housePicList.clear();
                        if (!TextUtils.isEmpty(infoBean.getImageUrl())) {
                            String[] pics = infoBean.getImageUrl().split(",");
                            tv_apartment_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/5", pics.length));
                            if (pics.length < 5) {
                                housePicList.add("");
                            }
                            housePicList.addAll(Arrays.asList(pics));
                        } else {
                            housePicList.add("");
                            tv_apartment_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/5", 0));
                        }
                        // The first call creates the adapter over housePicList; later reloads only
                        // notify it, because the list instance is reused.
                        setHousePicAdapter();//设置公寓照片
                        setEnableEdit(et_address_detail, infoBean.getFullAddress(), auditTxtColor, canEditByAudit);//详细地址  运营后台可修改可租户不可修改

                        setEnableEdit(et_fill_in, infoBean.getIntroduction(), auditTxtColor, canEditByAudit);//信息填写  运营后台可修改可租户不可修改
                        // Floor 0 is labelled with the basement text; any other floor n is
                        // labelled n followed by 层. A status of 1 means the floor starts open.
                        floorInfoList.clear();
                        if (infoBean.getApartmentFloors() != null) {
                            for (int i = 0; i < infoBean.getApartmentFloors().size(); i++) {
                                ApartmentInfoBean.ApartmentFloorsDTO dto = infoBean.getApartmentFloors().get(i);
                                floorInfoList.add(new FloorInfoBean(dto.getFloor(), dto.getFloor() == 0 ? "地下室" : dto.getFloor() + "层", dto.getStatus() == 1));
                            }
                        }
                        // A new adapter is made on every detail load, so a reload after a
                        // house-type change also re-applies the edit flag.
                        floorInfoAdapter = new FloorInfoAdapter(ApartmentEditActivity.this, canEditByAudit, floorInfoList);//根据接口不可编辑的情况控制开启关闭楼层
                        rv_floor.setAdapter(floorInfoAdapter);
                        floorInfoAdapter.setListener(floorListener);//设置楼层逻辑

                        getHouseNature(infoBean.getHouseNature());//房源性质

                        // Also closes any progress dialog opened by updateHouseType, which reloads
                        // through this method and never closes its own dialog on success.
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String error, int errorCode) {
                        super.onError(error, errorCode);
                        dialogCancel();
                    }
                });
    }

    /**
     * 更新仅限前端编辑的信息
     */
    private String houseTypeId;//房型id

    /**
     * Checks run in a fixed order: name, district, address, price, then house type. The first
     * failure shows a prompt and sends nothing. Sensitive comparisons are made against the values
     * loaded with infoBean.
     */
    private void updateApartment() {
        // Without this reset, a change detected in an earlier, rejected save attempt would still
        // force the review notice.
        isNeedShowAuditDialog = false;

        UpdateApartmentArg arg = new UpdateApartmentArg();
        arg.setId(infoBean.getId());

        //公寓名称
        if (TextUtils.isEmpty(et_apartment_name.getText().toString())) {
            ToastUtils.showShort("请输入公寓名称");
            return;
        }
        // The comparison uses the untrimmed text, while the request uses the trimmed text; only
        // the comparison decides whether the review notice appears.
        handlerSensitiveInfo(et_apartment_name.getText().toString(), infoBean.getName());
        arg.setName(et_apartment_name.getText().toString().trim());

        //行政区域
        if (TextUtils.isEmpty(tv_administrative_areas.getText().toString())) {
            ToastUtils.showShort("请选择行政区域");
            return;
        }
        // A non-empty district label means areaId was set by the detail load, the picker or the
        // estate event.
        arg.setAreaId(areaId);

        //公寓地址
        if (housingEstateBean == null) {
            ToastUtils.showShort("请选择公寓地址");
            return;
        }
        // housingEstateBean.getAddress() is the receiver of equals, so it must not be null here.
        handlerSensitiveInfo(housingEstateBean.getAddress(), infoBean.getAddress());
        arg.setAddress(housingEstateBean.getAddress());
        arg.setLongitude(housingEstateBean.getLongitude());
        arg.setLatitude(housingEstateBean.getLatitude());

        //详细地址
        arg.setFullAddress(et_address_detail.getText().toString().trim());

        //参考价格
        if (!TextUtils.isEmpty(et_avg_price.getText().toString().trim())) {
            // An empty field leaves averagePrice unset. Unparsable text is rejected with a
            // prompt. The accepted range is 0 to 9999999 inclusive.
            double price;
            try {
                price = Double.parseDouble(et_avg_price.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("请输入正确的租金");
                return;
            }
            if (price < 0) {
                ToastUtils.showShort("租金不能小于0");
                return;
            }
            if (price > 9999999.0) {
                ToastUtils.showShort("租金不能超过9999999");
                return;
            }

            arg.setAveragePrice(price);
        }

        //门锁密码
        arg.setPassword(et_lock_pwd.getText().toString().trim());

        //配套设施
        List<String> facilities = new ArrayList<>();
        // Only the ids of checked facilities are sent. An empty list means every facility was
        // unchecked, or the facility dictionary never loaded.
        for (int i = 0; i < facilitiesList.size(); i++) {
            FacilitiesBean bean = facilitiesList.get(i);
            if (bean.isCheck()) {
                facilities.add(bean.getId());
            }
        }
        arg.setAssortInfoIdList(facilities);

        //房源照片
        StringBuilder imageUrl = new StringBuilder();
        // Empty entries are skipped, and a comma is added only once the builder holds text.
        // Example: ["", a, b] gives "a,b"; a placeholder-only list gives "".
        for (String str : housePicList) {
            if (!TextUtils.isEmpty(imageUrl.toString())) {
                imageUrl.append(",");
            }
            if (!TextUtils.isEmpty(str)) {
                imageUrl.append(str);
            }
        }
        // The rebuilt string is compared with the loaded imageUrl. Adding, removing or reordering
        // photos therefore counts as a sensitive change.
        handlerSensitiveInfo(imageUrl.toString(), infoBean.getImageUrl());
        arg.setImageUrl(imageUrl.toString());

        arg.setIntroduction(et_fill_in.getText().toString().trim());//信息填写

        // The house nature is sent only once the house-nature adapter exists, which happens after
        // its dictionary request succeeds.
        if (houseNatureAdapter != null) {
            arg.setHouseNature(houseNatureAdapter.getVo().getKey());//房源性质
        }

        //1、未选房型，2、弹出选房型弹框，3、忽略  4、提交选房型->重布局
        if (TextUtils.isEmpty(houseTypeId)) {
            // The prepared arg is dropped here. Choosing a type posts UpdateHouseTypeEvent, which
            // leads to updateHouseType and a page reload rather than this save.
            showChooseHouseTypeDialog();
            return;
        }

        arg.setHouseTypeId(houseTypeId);//房型id

        //判断 是否需要审核，
        if (isNeedShowAuditDialog) {
            // Only an approved apartment (status 3) with a sensitive change asks for confirmation
            // first. Drafts, rejected apartments and non-sensitive edits are sent directly.
            if (infoBean.getStatus() == 3) {//已通过状态进行修改  需审核后进行上下架操作
                showAuditNoticeDialog(arg);
            } else {
                updateApartmentApi(arg);
            }
        } else {
            updateApartmentApi(arg);
        }
    }

    /**
     * 更新编辑
     */
    private void updateApartmentApi(UpdateApartmentArg arg) {
        // On success the screen finishes. On error it stays open so the user can correct the form.
        dialogShow("更新中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).updateApartment(arg))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object s) {
                        isNeedRefresh = true;
                        dialogCancel();
                        // Posted before finish() so other screens can update the apartment detail;
                        // the list refresh follows from isNeedRefresh in onStop.
                        EventBus.getDefault().post(new HouseTypeEvent(3));//更新公寓详情
                        ToastUtils.showShort("更新成功");
                        finish();
                    }

                    @Override
                    protected void onError(String error, int errorCode) {
                        super.onError(error, errorCode);
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String error, int errorCode, Object data) {
                        super.onError(error, errorCode, data);
                        dialogCancel();
                        // Error code -10 carries a list of violations. Each item is a Gson-parsed
                        // map, so "type" arrives as a Double and is narrowed to int, while
                        // "content" and "imageUrl" are strings.
                        if (errorCode == -10) {
                            if (data == null) {
                                ToastUtils.showShort(error);
                                return;
                            }
                            ArrayList<CheckFailBean> list = new ArrayList<>();
                            ArrayList<Object> checkFailData = (ArrayList<Object>) data;
                            for (int i = 0; i < checkFailData.size(); i++) {
                                LinkedTreeMap map = (LinkedTreeMap) checkFailData.get(i);
                                CheckFailBean bean = new CheckFailBean();
                                bean.setType((int) ((Double) map.get("type")).doubleValue());
                                bean.setContent((String) map.get("content"));
                                bean.setImageUrl((String) map.get("imageUrl"));
                                list.add(bean);
                            }
                            showCheckFailDialog(list);
                        }
                    }
                });
    }

    /**
     * 更新房型
     */
    private void updateHouseType() {
        // Resends the loaded detail values unchanged with the chosen houseTypeId; only the price
        // and the lock password are read from the current form. The reload on success then
        // overwrites any other unsaved edits with server data.
        UpdateApartmentArg arg = new UpdateApartmentArg();
        arg.setId(infoBean.getId());
        arg.setName(infoBean.getName());
        arg.setAreaId(infoBean.getAreaId());
        arg.setAddress(infoBean.getAddress());
        arg.setLongitude(String.valueOf(infoBean.getLongitude()));
        arg.setLatitude(String.valueOf(infoBean.getLatitude()));
        // Unparsable price text, including an empty field, leaves averagePrice unset instead of
        // blocking the update.
        try {
            arg.setAveragePrice(Double.parseDouble(et_avg_price.getText().toString().trim()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        arg.setPassword(et_lock_pwd.getText().toString().trim());
        arg.setAssortInfoIdList(infoBean.getAssortInfoIdList());
        arg.setImageUrl(infoBean.getImageUrl());
        arg.setIntroduction(infoBean.getIntroduction());
        arg.setHouseNature(infoBean.getHouseNature());
        arg.setHouseTypeId(houseTypeId);

        dialogShow("初始化房型中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).updateHouseType(arg))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object s) {
                        isNeedRefresh = true;
                        ToastUtils.showShort("初始化房型成功");
                        // The reload reruns the whole form fill, including the house-type check,
                        // and its callbacks close the progress dialog opened above.
                        getApartmentInfo();//重新初始化页面
                    }

                    @Override
                    protected void onError(String error, int errorCode) {
                        super.onError(error, errorCode);
                        dialogCancel();
                    }
                });
    }

    /**
     * 获取用户可管辖的区域
     */
    private void getAreasByUserType(String areaId) {
        // Two steps: first the user's own area, which provides a province name (pname), a name and
        // an id, then its child districts. The child list fills the picker and the label.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getAreasByUserType())
                .subscribe(new ResultObserverBack<UserAreasParentBean>() {
                    @Override
                    protected void onSuccess(UserAreasParentBean bean) {
                        userAreasBean = bean;
                        getAreasByParentId(userAreasBean, areaId);
                    }
                });
    }

    /**
     * 依据租户可管辖的区域，获取二级区域
     */
    private void getAreasByParentId(UserAreasParentBean bean, String areaId) {
        // bean must be non-null; a null user-area result would fail here on getId.
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getAreasByParentId(map))
                .subscribe(new ResultObserverBack<List<UserAreasChildBean>>() {
                    @Override
                    protected void onSuccess(List<UserAreasChildBean> list) {
                        if (list == null) {
                            return;
                        }
                        areaList.clear();
                        areaStrList.clear();
                        areaList.addAll(list);
                        for (int i = 0; i < areaList.size(); i++) {
                            areaStrList.add(areaList.get(i).getName());
                            // areaId must be non-null. If no child matches it, the label stays
                            // empty and saving stops at the select-district prompt.
                            if (areaId.equals(areaList.get(i).getId())) {
                                areaIndex = i;
                                ApartmentEditActivity.this.areaId = areaId;
                                // Example label: pname "P", name "C" and district "D" give "P C
                                // D". The same format is used by the picker and the estate
                                // handler.
                                setEnableText(tv_administrative_areas, String.format("%s %s %s", userAreasBean.getPname(), userAreasBean.getName(), areaStrList.get(areaIndex)), canEditByAudit ? tenantTxtColor : R.color.black_999);
                            }
                        }
                    }
                });
    }

    /**
     * 获取配套设施
     */
    private void getAssortInfos(List<String> assortInfoIdList) {
        Map<String, Object> map = new HashMap<>();
        // Requests dictionary type 3 and rebuilds the facility list. Each entry is checked if its
        // id appears in the apartment's list.
        map.put("type", 3);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getDictTypes(map))
                .subscribe(new ResultObserverBack<List<DictTypeBean>>() {
                    @Override
                    protected void onSuccess(List<DictTypeBean> list) {
                        if (list == null) {
                            return;
                        }
                        facilitiesList.clear();
                        for (int i = 0; i < list.size(); i++) {
                            DictTypeBean bean = list.get(i);
                            facilitiesList.add(new FacilitiesBean(bean.getId(), bean.getName(), bean.getDictValue(), assortInfoIdList.contains(bean.getId())));
                        }
                        // The adapter gets canEditByAudit, so the facility toggles follow the
                        // review lock and not the tenant flag.
                        FacilitiesAdapter facilitiesAdapter = new FacilitiesAdapter(ApartmentEditActivity.this, canEditByAudit, facilitiesList);
                        rv_facilities.setAdapter(facilitiesAdapter);
                    }
                });
    }

    /**
     * 获取房源性质
     */
    private void getHouseNature(int houseNature) {
        Map<String, Object> map = new HashMap<>();
        // Requests enum type 8. The adapter gets the apartment's current value and is editable
        // only when status is not 2.
        map.put("type", 8);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> list) {
                        if (list == null) {
                            return;
                        }
                        houseNatureList.clear();
                        houseNatureList.addAll(list);
                        houseNatureAdapter = new HouseNatureAdapter(ApartmentEditActivity.this, houseNatureList, houseNature, infoBean.getStatus() != 2);//房源性质 审核中不可编辑
                        rv_house_nature.setAdapter(houseNatureAdapter);
                    }
                });
    }

    /**
     * 开启楼层
     * postition 选择的楼层位置
     */
    private void openFloor(String openFloorId, int postition) {
        // Called after the adapter already shows the floor as open. Any error sets it back to
        // closed and redraws that row, so the screen matches the server.
        Map<String, Object> map = new HashMap<>();
        map.put("id", openFloorId);
        dialogShow("开启中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).openFloor(map))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        isNeedRefresh = true;
                        dialogCancel();
                        ToastUtils.showShort("开启楼层成功");
                    }

                    @Override
                    protected void onError(String error, int errorCode) {
                        super.onError(error, errorCode);
                        dialogCancel();
                        floorInfoList.get(postition).setOpen(false);
                        floorInfoAdapter.notifyItemChanged(postition);
                    }

                    @Override
                    protected void onError(String error, int errorCode, Object data) {
                        super.onError(error, errorCode, data);
                        dialogCancel();
                        floorInfoList.get(postition).setOpen(false);
                        floorInfoAdapter.notifyItemChanged(postition);
                        // Error -10 opens the violation dialog with the parsed items, and -9 opens
                        // the buy-rooms dialog. Other codes only roll the row back.
                        if (errorCode == -10) {
                            if (data == null) {
                                ToastUtils.showShort(error);
                                return;
                            }
                            ArrayList<CheckFailBean> list = new ArrayList<>();
                            ArrayList<Object> checkFailData = (ArrayList<Object>) data;
                            for (int i = 0; i < checkFailData.size(); i++) {
                                LinkedTreeMap map = (LinkedTreeMap) checkFailData.get(i);
                                CheckFailBean bean = new CheckFailBean();
                                bean.setType((int) ((Double) map.get("type")).doubleValue());
                                bean.setContent((String) map.get("content"));
                                bean.setImageUrl((String) map.get("imageUrl"));
                                list.add(bean);
                            }
                            showCheckFailDialog(list);
                        } else if (errorCode == -9) {
                            showBuyServerDialog();
                        }
                    }
                });
    }

    /**
     * 关闭楼层
     * postition 选择的楼层位置
     */
    private void closeFloor(String closeFloorId, int postition) {
        // Mirror of openFloor: the row already shows closed, and any error restores it to open.
        Map<String, Object> map = new HashMap<>();
        map.put("id", closeFloorId);
        dialogShow("关闭中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).closeFloor(map))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object o) {
                        isNeedRefresh = true;
                        dialogCancel();
                        ToastUtils.showShort("关闭楼层成功");
                    }

                    @Override
                    protected void onError(String error, int errorCode) {
                        super.onError(error, errorCode);
                        dialogCancel();
                        floorInfoList.get(postition).setOpen(true);
                        floorInfoAdapter.notifyItemChanged(postition);
                    }

                    @Override
                    protected void onError(String error, int errorCode, Object data) {
                        super.onError(error, errorCode, data);
                        dialogCancel();
                        floorInfoList.get(postition).setOpen(true);
                        floorInfoAdapter.notifyItemChanged(postition);
                    }
                });
    }

    /**
     * 处理基本信息的修改
     */
    private void handlerSensitiveInfo(String orgNew, String orgOld) {
        // orgNew must be non-null. A null orgOld counts as a change, since equals(null) is false.
        if (!orgNew.equals(orgOld)) {
            isNeedShowAuditDialog = true;
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The container receives the scroll view so that map drags are not taken over by page
        // scrolling.
        rl_map.setScrollView(sv_main);//解决滑动冲突
        mapView = new MapView(this);
        rl_map.addView(mapView);
        tencentMap = mapView.getMap();
        tencentMap.getUiSettings().setTiltGesturesEnabled(false);//屏蔽地图3D手势
        tencentMap.getUiSettings().setRotateGesturesEnabled(false);//屏蔽地图旋转手势
        // Requests location permissions at startup with an empty handler. The detail load requests
        // them again to decide whether to draw the pin.
        subscribe = rxPermissions.request(permissionLocation)
                .subscribe(granted -> {
                });
    }

    /**
     * 设置公寓照片的适配器
     */
    private void setHousePicAdapter() {
        if (housePicAdapter == null) {
            housePicAdapter = new CommonAdapter<String>(this, R.layout.item_upload_pic, housePicList) {
                @Override
                protected void convert(ViewHolder holder, String item, int position) {
                    //第一个控件 显示添加图片
                    if (TextUtils.isEmpty(item) && position == 0) {
                        // Only an empty entry at position 0 becomes the add button; every other
                        // entry is drawn as a photo with a close icon.
                        holder.setImageResource(R.id.iv_image, R.mipmap.register_auth_camera_short);
                        holder.setVisibility(R.id.iv_close, false);
                        holder.setOnClickListener(R.id.iv_image, v -> {
                            // Under review (status 2), both the add and the remove taps do
                            // nothing.
                            if (infoBean.getStatus() == 2) {
                                return;
                            }
                            subscribe = rxPermissions.request(Constant.permissionCamera)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            // Size below 6 means at most five entries including
                                            // the placeholder, so there is room for one more
                                            // photo.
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
                        //显示图片，并将第一个按钮位置空出来
                        holder.setImageByGlide(R.id.iv_image, item, R.drawable.image_up_4);
                        holder.setVisibility(R.id.iv_close, true);
                        holder.setOnClickListener(R.id.iv_close, v -> {
                            if (infoBean.getStatus() == 2) {
                                return;
                            }
                            // Removes exactly the entry at the tapped position by walking an
                            // iterator. Example: [a,b,c,d,e] with position 2 tapped becomes
                            // [a,b,d,e].
                            int index = 0;
                            for (Iterator<String> iterator = housePicList.iterator(); iterator.hasNext(); index++) {
                                iterator.next();
                                if (index == position) {
                                    iterator.remove();
                                    break;
                                }
                            }
                            // Restores the add placeholder after a removal from a full list.
                            // Example: [a,b,d,e] becomes ["",a,b,d,e] and the tip reads "4/5".
                            if (housePicList.size() > 0 && !TextUtils.isEmpty(housePicList.get(0))) {
                                housePicList.add(0, "");
                            }
                            tv_apartment_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/5", housePicList.size() - 1));
                            notifyDataSetChanged();
                        });
                    }
                }
            };
            rv_photo.setAdapter(housePicAdapter);
        } else {
            housePicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传图片
     */
    private void upImagePic(File file, boolean isCamera) {
        // Compresses the file with Luban before the multipart upload. A compression IOException
        // closes the dialog and deletes a camera file without any request being made.
        dialogShow("上传中...");
        File uploadFile = file;
        try {
            uploadFile = Luban.with(this).load(file).get(file.getAbsolutePath());//压缩文件
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/png"), uploadFile);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", uploadFile.getName(), photoRequestBody);
            RxRetrofitHelper.create(RetrofitManager.create(API.class).upHeadPortrait(part, "1"))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String url) {
                            deleteFile(file, isCamera);
                            // The new URL is appended after the existing entries. The tip is
                            // computed while the placeholder is still counted, hence size minus 1.
                            housePicList.add(url);
                            tv_apartment_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/5", housePicList.size() - 1));
                            // Example: ["",a,b,c,d] plus a new url has six entries, so the first
                            // entry, the placeholder, is removed, leaving five photos and a tip of
                            // "5/5".
                            if (housePicList.size() > 5) {
                                //已满5张时移除第一个添加按钮
                                for (Iterator<String> iterator = housePicList.iterator(); iterator.hasNext(); ) {
                                    iterator.next();
                                    iterator.remove();
                                    break;
                                }
                            }
                            housePicAdapter.notifyDataSetChanged();
                            dialogCancel();
                        }

                        @Override
                        protected void onError(String error, int errorCode) {
                            super.onError(error, errorCode);
                            deleteFile(file, isCamera);
                            dialogCancel();
                        }
                    });
        } catch (IOException e) {
            e.printStackTrace();
            dialogCancel();
            deleteFile(file, isCamera);
        }
    }

    private void deleteFile(File file, boolean isCamera) {
        // Only camera captures are deleted, on a background thread. Album files belong to the user
        // and are left alone.
        if (isCamera) {
            new Thread(() -> file.delete()).start();
        }
    }

    /**
     * 楼层点击事件
     */
    private FloorInfoAdapter.FloorListener floorListener = (bean, postition) -> {
        // The floor bean's open flag is read as the requested state: true opens the floor and
        // false closes it. Both paths need the listings permission.
        if (!PermissionsManager.getInst().getListings()) {
            showPermissionDialog();
            return;
        }
        if (bean.isOpen()) {
            // Opening is refused with the expiry dialog when the platform service status is 2;
            // closing is allowed regardless.
            if (AXZApplication.platformUseServiceVo.getServiceStatus() == 2) {
                showExpiredDialog();
                return;
            }
            // The position indexes infoBean's floor list directly, which works because
            // floorInfoList was built from it in the same order.
            openFloor(infoBean.getApartmentFloors().get(postition).getId(), postition);
        } else {
            closeFloor(infoBean.getApartmentFloors().get(postition).getId(), postition);
        }
    };

    /*--------------------------------------------显示审核用户选择的对话框----------------------------------------*/

    /**
     * 显示行政区域选择器
     */
    private void showAreaPicker() {
        // Built once, with the lists captured at first show, so userAreasBean and areaStrList must
        // already be loaded. The first column has one province and the second one city, so only
        // the third column varies.
        if (areaPicker == null) {
            // options3 indexes areaList, because the third column was filled from areaStrList in
            // the same order.
            areaPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                areaIndex = options3;
                areaId = areaList.get(options3).getId(); //获取选中的行政区域
                setEnableText(tv_administrative_areas, String.format("%s %s %s", userAreasBean.getPname(), userAreasBean.getName(), areaStrList.get(areaIndex)), canEditByAudit ? tenantTxtColor : R.color.black_999);
            })
                    .setLayoutRes(R.layout.custom_options_picker_view, v -> {
                        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                        TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                        tv_title.setText("请选择");//设置标题文本
                        tv_cancel.setOnClickListener(view -> areaPicker.dismiss());//取消
                        tv_sure.setOnClickListener(view -> {//确认
                            // returnData triggers the selection callback above, so the label and
                            // areaId update before the picker closes.
                            areaPicker.returnData();
                            areaPicker.dismiss();
                        });
                    })
                    .setContentTextSize(19)//设置滚轮文字大小
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)//透明度渐变
                    .build();
            List<String> list = Collections.singletonList(userAreasBean.getPname());
            List<List<String>> list_name = Collections.singletonList(Collections.singletonList(userAreasBean.getName()));
            List<List<List<String>>> list_areas = new ArrayList<>();
            list_areas.add(new ArrayList<>());
            list_areas.get(0).add(new ArrayList<>());
            list_areas.get(0).get(0).addAll(areaStrList);
            areaPicker.setPicker(list, list_name, list_areas);
        }
        // Each show preselects the stored district, so a picker that was cancelled reopens at the
        // last confirmed choice.
        areaPicker.setSelectOptions(0, 0, areaIndex);//默认选中当前行政区域
        areaPicker.show();
    }

    /**
     * 选择房型弹框
     */
    private void showChooseHouseTypeDialog() {
        // The selection comes back as UpdateHouseTypeEvent, handled below.
        HouseTypeDialogFragment dialogFragment = new HouseTypeDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), HouseTypeDialogFragment.class.getSimpleName());
    }

    /**
     * 显示审核窗口
     */
    private void showAuditDialog() {
        // Both buttons leave the form read-only; the sure button only dismisses the dialog.
        NormalDialogFragment auditDialog = new NormalDialogFragment();
        auditDialog.setTitle("审核中");
        auditDialog.setContent("该房源正在审核中，无法编辑");
        auditDialog.setTvSure("确定");
        auditDialog.setTvCancel("取消");
        auditDialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                auditDialog.dismiss();
            }
        });
        auditDialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * 购买服务
     */
    private void showBuyServerDialog() {
        // Shown when opening a floor fails with -9. Confirming goes to the platform service detail
        // route.
        NormalDialogFragment auditDialog = new NormalDialogFragment();
        auditDialog.setTitle("房间不足");
        auditDialog.setContent("房间不足时，无法新增房间，请购买后再次尝试。");
        auditDialog.setTvSure("增加房间");
        auditDialog.setTvCancel("取消");
        auditDialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                ARouter.getInstance().build("/platform/service/detail").navigation();
            }
        });
        auditDialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * 显示 审核提醒弹框
     */
    private void showAuditNoticeDialog(UpdateApartmentArg arg) {
        // Shown only for approved apartments with sensitive changes. Confirming sends the prepared
        // arg, while cancelling sends nothing.
        NormalDialogFragment auditDialog = new NormalDialogFragment();
        auditDialog.setTitle("审核通知");
        auditDialog.setContent("房间信息发生变动，需重新进行审核，审核时长在3~5个工作日，审核通过后方可进行上下架。");
        auditDialog.setTvSure("确定");
        auditDialog.setTvCancel("取消");
        auditDialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                updateApartmentApi(arg);
            }
        });
        auditDialog.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * 显示违规信息窗口
     */
    private void showCheckFailDialog(ArrayList<CheckFailBean> checkFailList) {
        // Confirming passes the parsed violation list to the check-fail route as a parcelable
        // list.
        NormalDialogFragment fragment = new NormalDialogFragment();
        fragment.setTitle("存在违规信息");
        fragment.setContent("系统检测到您提交的信息有以下违规数据，请修改后再提交！");
        fragment.setTvSure("确定");
        fragment.setTvCancel("取消");
        fragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                ARouter.getInstance().build("/common/act/check/fail")
                        .withParcelableArrayList("CheckFailList", checkFailList)
                        .navigation();
            }
        });
        fragment.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * 显示无权限 窗口
     */
    private void showPermissionDialog() {
        // The dialog instance is shared, so it is shown only when not already added; a second tap
        // while it is open does nothing.
        PermissionsDialogFragment instance = PermissionsDialogFragment.getInstance();
        if (!instance.isAdded()) {
            instance.setContent("暂无权限");
            instance.setOnClickListener(new DialogCallBack() {
                @Override
                public void onSure() {
                }
            });
            instance.show(getSupportFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
        }
    }

    /**
     * 显示服务到期 窗口
     */
    private void showExpiredDialog() {
        // Confirming opens the platform service detail route.
        NormalRedDialogFragment fragment = new NormalRedDialogFragment();
        fragment.setTitle("无此操作权限");
        fragment.setContent("你的平台使用服务已到期，为了不影响您的正常使用，请前往订阅中心续费。");
        fragment.setTvSure("前往");
        fragment.setTvCancel("取消");
        fragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                ARouter.getInstance().build("/platform/service/detail").navigation();
            }
        });
        fragment.show(getSupportFragmentManager(), NormalRedDialogFragment.class.getSimpleName());
    }

    /*---------------------------------------------服务，生命周期方法调用区域----------------------------------------*/

    /**
     * 设置编辑类型编辑状态
     */
    private void setEnableEdit(EditText editText, String txt, int color, boolean canEdit) {
        // The color argument is a resource id, and the enabled state decides whether the user can
        // type.
        editText.setText(txt);
        editText.setEnabled(canEdit);
        editText.setTextColor(ColorUtils.getColor(color));
    }

    /**
     * 设置文本类型编辑状态
     */
    private void setEnableText(TextView textView, String txt, int color) {
        textView.setText(txt);
        textView.setTextColor(ColorUtils.getColor(color));
    }

    /**
     * 调用相机照相 返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or captures do nothing. Album results need a resolvable real path,
        // while camera results read the file held by the image dialog.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GetImageDialogFragment.REQUEST_ALBUM://系统相册返回
                    //获取选择图片的URI
                    Uri uri = data.getData();
                    // A null or empty path, a missing file, or any exception shows the
                    // file-not-found toast and uploads nothing.
                    String realPath = RealPathFromUriUtils.getRealPathFromUri(this, uri);
                    try {
                        File file = null;
                        if (realPath != null && !TextUtils.isEmpty(realPath)) {//文件是否存在
                            file = new File(realPath);
                            if (file.exists()) {
                                upImagePic(file, false);
                            } else {
                                ToastUtil.show("文件不存在");
                            }
                        } else {
                            ToastUtil.show("文件不存在");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show("文件不存在");
                    }
                    break;
                case GetImageDialogFragment.REQUEST_CAMERA://相机返回
                    try {
                        // imageDialogFragment is set when the add button opens the dialog, so this
                        // branch relies on that dialog having been shown.
                        File fileCamera = imageDialogFragment.getFileCamera();
                        if (fileCamera.exists()) {
                            upImagePic(fileCamera, true);
                        } else {
                            ToastUtil.show("文件不存在");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.show("文件不存在");
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseEstateEvent event) {
        // areaId always takes the estate's area, but the label changes only when that area is
        // among the loaded districts.
        housingEstateBean = event.getBean();
        areaId = housingEstateBean.getAreaId();
        for (int i = 0; i < areaList.size(); i++) {//先判断一下，是否存在要添加的  区域名称
            if (housingEstateBean.getAreaId().equals(areaList.get(i).getId())) {
                areaIndex = i;
                setEnableText(tv_administrative_areas, String.format("%s %s %s", userAreasBean.getPname(), userAreasBean.getName(), areaStrList.get(areaIndex)), canEditByAudit ? tenantTxtColor : R.color.black_999);
                break;
            }
        }

        //地图上更新标记点
        if (marker != null) {
            // The old pin is removed before the new one is added, so only the chosen location
            // stays marked.
            marker.remove();
        }
        tv_apartment_address.setText(housingEstateBean.getAddress());

        // The estate's coordinates are strings, and text that is not numeric throws
        // NumberFormatException here.
        LatLng latLng = new LatLng(Double.parseDouble(housingEstateBean.getLatitude()), Double.parseDouble(housingEstateBean.getLongitude()));
        marker = tencentMap.addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory.defaultMarker(240)));
        if (tencentMap != null) {
            tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 0)));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateHouseTypeEvent event) {
        // The chosen type is stored first, because updateHouseType reads houseTypeId when building
        // its request.
        houseTypeId = event.getBean().getId();
        updateHouseType();
    }


    /**
     * 地图生命周期绑定
     */
    @Override
    protected void onStart() {
        super.onStart();
        // mapView is created in initMap, so these forwards rely on initView having run before the
        // first onStart.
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
        // Cleanup runs only when finishing, so an activity that is merely stopped keeps receiving
        // events and keeps its subscription.
        if (isFinishing()) {
            if (isNeedRefresh) {
                EventBus.getDefault().post(new RefreshHouseListsEvent(3));//刷新公寓列表
            }
            EventBus.getDefault().unregister(this);
            if (subscribe != null) {
                subscribe.dispose();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected int getResId() {
        // Layout holding every view bound above.
        return R.layout.house_status_activity_apartment_edit;
    }

}
