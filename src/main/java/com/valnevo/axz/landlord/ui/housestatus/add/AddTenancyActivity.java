/*
 * Screen for adding a house listing as a whole rental (leasingMode 1) or a shared rental
 * (leasingMode 2). initView starts independent requests for the user's districts, the platform
 * room quota and two dictionaries. Their results land in fields that the pickers and addTenancy
 * read later. Estate, house type and per-room details arrive as EventBus events from other screens
 * and fill housingEstateBean, houseTypeBean and roomInfoList. The complete button checks the
 * permission, then service expiry, then quota. addTenancy then validates the fields in screen
 * order, builds an AddTenancyArg, posts it and broadcasts tab-switch and refresh events on
 * success. Photo URLs collect in housePicList behind a blank camera-tile slot.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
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
import com.valnevo.axz.landlord.bean.arg.AddTenancyArg;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.add.HouseTypeBean;
import com.valnevo.axz.landlord.bean.vo.add.HousingEstateBean;
import com.valnevo.axz.landlord.bean.vo.add.PlatformServiceBean;
import com.valnevo.axz.landlord.bean.vo.common.UserAreasChildBean;
import com.valnevo.axz.landlord.bean.vo.common.UserAreasParentBean;
import com.valnevo.axz.landlord.bean.vo.edit.CheckFailBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.RoomInfoBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.GetImageDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalRedDialogFragment;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.event.SwitchHouseTabEvent;
import com.valnevo.axz.landlord.event.add.AddRoomEvent;
import com.valnevo.axz.landlord.event.add.ChooseEstateEvent;
import com.valnevo.axz.landlord.event.add.ChooseHouseTypeEvent;
import com.valnevo.axz.landlord.event.service.PayOrderSuccessEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.housestatus.adapter.HouseNatureAdapter;
import com.valnevo.axz.landlord.ui.housestatus.adapter.RoomInfoAdapter;
import com.valnevo.axz.landlord.utils.EditTextInputUtils;
import com.valnevo.axz.landlord.utils.RealPathFromUriUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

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
 * leasingMode is package-visible so the injector class in the same package can write it. The
 * activity is an EventBus subscriber from initView until it stops while finishing or is destroyed.
 */
public class AddTenancyActivity extends BaseActivity {


    @BindView(R.id.rg_rent_type)
    RadioGroup rg_rent_type;

    /**
     * Quota panel, visible only when the platform service response has platformIsCharge == 1.
     */
    @BindView(R.id.cl_house_record)
    ConstraintLayout cl_house_record;
    @BindView(R.id.tv_estate_name)
    TextView tv_estate_name;
    @BindView(R.id.tv_estate_address)
    TextView tv_estate_address;
    @BindView(R.id.tv_administrative_areas)
    TextView tv_administrative_areas;
    @BindView(R.id.et_building)
    EditText et_building;
    @BindView(R.id.et_unit_no)
    EditText et_unit_no;
    @BindView(R.id.et_floor)
    EditText et_floor;
    @BindView(R.id.et_room_no)
    EditText et_room_no;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.tv_address_detail_num)
    TextView tv_address_detail_num;
    @BindView(R.id.et_lock_pwd)
    EditText et_lock_pwd;
    @BindView(R.id.tv_house_type_name)
    TextView tv_house_type_name;
    @BindView(R.id.tv_house_model)
    TextView tv_house_model;
    @BindView(R.id.et_house_no)
    EditText et_house_no;
    @BindView(R.id.et_wifi_name)
    EditText et_wifi_name;
    @BindView(R.id.et_wifi_pwd)
    EditText et_wifi_pwd;
    /**
     * These three views show total, used and remaining rooms (total minus used) from
     * platformServiceBean.
     */
    @BindView(R.id.tv_purchased_value)
    TextView tv_purchased_value;
    @BindView(R.id.tv_used_value)
    TextView tv_used_value;
    @BindView(R.id.tv_can_use_value)
    TextView tv_can_use_value;


    @BindView(R.id.rv_photo)
    RecyclerView rv_photo;
    /**
     * Created once by setHousePicAdapter over housePicList; later calls only notify it.
     */
    private CommonAdapter<String> housePicAdapter;

    @BindView(R.id.rv_house_nature)
    RecyclerView rv_house_nature;
    /**
     * Stays null until the dictionary request in getHouseNature succeeds, so addTenancy checks it
     * before reading the chosen nature.
     */
    private HouseNatureAdapter houseNatureAdapter;

    @BindView(R.id.tv_house_photo_tips)
    TextView tv_house_photo_tips;

    @BindView(R.id.tv_toward)
    TextView tv_toward;
    /**
     * Index into both orientationList and orientationStrList, which are filled in parallel. It
     * starts at 0 while tv_toward is still empty, so addTenancy checks the label rather than this
     * index.
     */
    private int orientationIndex = 0;
    @BindView(R.id.tv_living_in_num)
    TextView tv_living_in_num;
    /**
     * Index into livingPersons; 1 makes the initial label "2", and index + 1 always equals the
     * shown count.
     */
    private int livingPersonIndex = 1;
    @BindView(R.id.et_area)
    EditText et_area;
    @BindView(R.id.et_rent_price)
    EditText et_rent_price;

    /**
     * Shown in whole-rent mode and hidden in shared mode by onRadioCheck.
     */
    @BindView(R.id.group_cotenancy)
    Group group_cotenancy;
    /**
     * Shown in shared mode; it holds the per-room list built from the chosen house type.
     */
    @BindView(R.id.group_rooms_info)
    Group group_rooms_info;
    @BindView(R.id.rv_rooms_info)
    RecyclerView rv_rooms_info;
    private RoomInfoAdapter roomInfoAdapter;

    /**
     * 1 = whole rental, 2 = shared rental. It is set by injection and then by onRadioCheck, and
     * the success handler reads it to pick which tab and list to refresh.
     */
    int leasingMode;

    @BindView(R.id.sv_main)
    NestedScrollView sv_main;

    /**
     * Index into areaList and areaStrList. The area picker's third column or a matching estate
     * areaId sets it.
     */
    private int areaIndex = 0;

    /**
     * Kept so onActivityResult can ask it for the camera output file.
     */
    private GetImageDialogFragment imageDialogFragment;
    /**
     * Holds only the most recent camera-permission request; onStop disposes it when the activity
     * is finishing.
     */
    private Disposable subscribe;
    private RxPermissions rxPermissions = new RxPermissions(this);


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered before any chooser screen can post its ChooseEstateEvent or
        // ChooseHouseTypeEvent back here.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);

        // Any leasingMode other than 1 or 2 leaves both radios unchecked, which addTenancy later
        // rejects.
        if (leasingMode == 2) {
            rg_rent_type.check(R.id.rb_cotenancy);
        } else if (leasingMode == 1) {
            rg_rent_type.check(R.id.rb_entire_tenancy);
        }

        rv_photo.setLayoutManager(new GridLayoutManager(this, 5));
        rv_photo.setHasFixedSize(true);

        rv_house_nature.setLayoutManager(new GridLayoutManager(this, 4));
        rv_house_nature.setHasFixedSize(true);

        rv_rooms_info.setLayoutManager(new LinearLayoutManager(this));
        rv_rooms_info.setHasFixedSize(true);


        // With livingPersonIndex 1 the label starts as "2" before the picker is ever opened.
        tv_living_in_num.setText(livingPersons.get(livingPersonIndex));

        // Ties the address field to its character counter, passing 300 as the limit.
        EditTextInputUtils.inputWatch(et_address_detail, tv_address_detail_num, 300);


        // Neither request is awaited. Until they succeed, userAreasBean and platformServiceBean
        // stay null, and the click handler guards against both.
        getAreasByUserType();
        getPlatformServiceData();

        // The blank entry at index 0 is rendered as the camera tile rather than a photo.
        housePicList.add("");
        setHousePicAdapter();

        getOrientation();
        getHouseNature();
    }


    @OnClick({R.id.cl_estate_name, R.id.cl_administrative_areas,
            R.id.cl_house_type_name, R.id.cl_living_in_num,
            R.id.cl_toward, R.id.tv_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_estate_name:
                ARouter.getInstance().build("/common/act/choose/estate")
                        .withString("HousingEstate", tv_estate_name.getText().toString())
                        .navigation();
                break;
            case R.id.cl_administrative_areas:
                // showAreaPicker dereferences userAreasBean. The district list may still be empty
                // here, because it comes from a second request.
                if (userAreasBean == null) {
                    ToastUtils.showShort("暂未获取到行政区域");
                    return;
                }
                showAreaPicker();
                break;
            case R.id.cl_house_type_name:
                ARouter.getInstance().build("/common/act/choose/house/type")
                        .withString("HousingType", tv_house_type_name.getText().toString())
                        .navigation();
                break;
            case R.id.cl_living_in_num:
                showLivingPersonsPicker();
                break;
            case R.id.cl_toward:
                showOrientationPicker();
                break;
            case R.id.tv_complete:
                // Checks run in a fixed order: listing permission, then service expiry (status 2),
                // then the room quota.
                if (PermissionsManager.getInst().getListings() == false) {
                    showPermissionDialog();
                    return;
                }
                if (AXZApplication.platformUseServiceVo.getServiceStatus() == 2) {
                    showExpiredDialog();
                    return;
                }
                // Submission goes ahead when the platform does not charge, or when rooms remain.
                // Example: total 10, used 10 leaves 0, so the buy dialog shows. A null
                // platformServiceBean, meaning the quota is not loaded, also ends in the buy
                // dialog.
                if (platformServiceBean != null && (platformServiceBean.getPlatformIsCharge() != 1
                        || platformServiceBean.getTotalRooms() - platformServiceBean.getUsedRooms() > 0)) {
                    addTenancy();
                    return;
                }
                showBuyServerDialog();
                break;
        }
    }

    @OnTouch({R.id.et_address_detail})
    public boolean onTouch(View v, MotionEvent event) {
        // When the multi-line address field can scroll either way, the parent scroll view is told
        // not to steal the gesture, and the lock is released on ACTION_UP. Returning false lets
        // the EditText still handle the event.
        if (et_address_detail.canScrollVertically(1) || et_address_detail.canScrollVertically(-1)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }

    @OnCheckedChanged({R.id.rb_cotenancy, R.id.rb_entire_tenancy})
    public void onRadioCheck(CompoundButton view, boolean check) {
        // Only the newly checked button acts, because the button being unchecked also fires this
        // callback with check == false.
        switch (view.getId()) {
            case R.id.rb_cotenancy:
                if (check) {
                    leasingMode = 2;
                    group_cotenancy.setVisibility(View.GONE);
                    group_rooms_info.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_entire_tenancy:
                if (check) {
                    leasingMode = 1;
                    group_cotenancy.setVisibility(View.VISIBLE);
                    group_rooms_info.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Each required field is checked in screen order, and the first gap shows a toast and returns
     * before any request is sent. Optional fields (unit, lock password, Wi-Fi, rent price) are
     * copied as typed.
     */
    private void addTenancy() {
        AddTenancyArg arg = new AddTenancyArg();
        arg.setStoreInfoId(StoreManager.getInst().getStoreId());

        if (TextUtils.isEmpty(tv_estate_name.getText().toString())) {
            ToastUtils.showShort("请选择小区");
            return;
        }
        arg.setHousingEstate(tv_estate_name.getText().toString());
        arg.setAddress(tv_estate_address.getText().toString());
        // A non-empty estate label means the ChooseEstateEvent handler has already set
        // housingEstateBean, since that handler is the only writer of tv_estate_name.
        arg.setLatitude(housingEstateBean.getLatitude());
        arg.setLongitude(housingEstateBean.getLongitude());
        arg.setFullAddress(et_address_detail.getText().toString().trim());
        if (TextUtils.isEmpty(tv_administrative_areas.getText().toString())) {
            ToastUtils.showShort("请选择行政区域");
            return;
        }
        // The district label is only filled from areaStrList entries, so areaIndex is within
        // areaList here.
        arg.setAreaId(areaList.get(areaIndex).getId());
        if (TextUtils.isEmpty(et_building.getText().toString())) {
            ToastUtils.showShort("请输入楼栋");
            return;
        }
        arg.setBuilding(et_building.getText().toString().trim());
        arg.setUnit(et_unit_no.getText().toString().trim());
        if (TextUtils.isEmpty(et_floor.getText().toString())) {
            ToastUtils.showShort("请输入楼层");
            return;
        }
        arg.setFloor(et_floor.getText().toString().trim());
        if (TextUtils.isEmpty(et_room_no.getText().toString())) {
            ToastUtils.showShort("请输入室号");
            return;
        }
        arg.setRoom(et_room_no.getText().toString().trim());

        arg.setPassword(et_lock_pwd.getText().toString().trim());


        if (rg_rent_type.getCheckedRadioButtonId() != R.id.rb_cotenancy &&
                rg_rent_type.getCheckedRadioButtonId() != R.id.rb_entire_tenancy) {
            ToastUtils.showShort("请选择租赁方式");
            return;
        }
        // Radio id maps to the mode: shared gives 2, anything else that passed the check above
        // gives 1.
        arg.setLeasingMode(rg_rent_type.getCheckedRadioButtonId() == R.id.rb_cotenancy ? 2 : 1);

        if (TextUtils.isEmpty(tv_house_type_name.getText().toString())) {
            ToastUtils.showShort("请选择房型");
            return;
        }

        // houseTypeBean is set together with tv_house_type_name in the house-type event handler.
        arg.setHouseTypeId(houseTypeBean.getId());

        if (TextUtils.isEmpty(et_house_no.getText().toString())) {
            ToastUtils.showShort("请输入房间号");
            return;
        }

        arg.setName(et_house_no.getText().toString().trim());

        arg.setWifiNo(et_wifi_name.getText().toString().trim());
        arg.setWifiPassword(et_wifi_pwd.getText().toString().trim());

        if (houseNatureAdapter != null) {
            arg.setHouseNature(houseNatureAdapter.getVo().getKey());
        }

        List<AddTenancyArg.HouseInfoDetailArg> houseInfoDetailList = new ArrayList();

        if (rg_rent_type.getCheckedRadioButtonId() == R.id.rb_entire_tenancy) {
            AddTenancyArg.HouseInfoDetailArg addHouseInfoDetailArg = new AddTenancyArg.HouseInfoDetailArg();

            // Joins the uploaded URLs with commas and skips the blank camera slot. Example: ["",
            // "a", "b"] gives "a,b", because a comma is only added once picStr already holds text.
            StringBuilder picStr = new StringBuilder();
            for (String pic : housePicList) {
                if (!TextUtils.isEmpty(picStr.toString())) {
                    picStr.append(",");
                }
                if (!TextUtils.isEmpty(pic)) {
                    picStr.append(pic);
                }
            }
            addHouseInfoDetailArg.setImageUrl(picStr.toString());

            if (TextUtils.isEmpty(tv_toward.getText().toString())) {
                ToastUtils.showShort("请选择房间朝向");
                return;
            }
            // The tv_toward check guarantees the picker set orientationIndex. The dictionary key,
            // not the label, is sent.
            addHouseInfoDetailArg.setOrientation(orientationList.get(orientationIndex).getKey());

            if (TextUtils.isEmpty(et_area.getText().toString())) {
                ToastUtils.showShort("请输入面积");
                return;
            }
            String max = "9999999";
            double area;
            try {
                area = Double.parseDouble(et_area.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入面积");
                return;
            }
            // The upper bound is compared numerically, so 10000000 fails and 9999999 passes.
            if (Double.parseDouble(max) < area) {
                ToastUtils.showShort("面积不能超过" + max);
                return;
            }
            String min = "1";
            // The lower bound is a string comparison: "0.5" is rejected because '0' sorts before
            // '1', while "1.0" and "25" pass.
            if (min.compareTo(et_area.getText().toString().trim()) > 0) {
                ToastUtils.showShort("面积不能小于" + min);
                return;
            }
            addHouseInfoDetailArg.setArea(et_area.getText().toString().trim());

            if (TextUtils.isEmpty(tv_living_in_num.getText().toString())) {
                ToastUtils.showShort("请选择可住人数");
                return;
            }

            // livingPersons holds "1" to "30", so this parse always yields a count from 1 to 30.
            addHouseInfoDetailArg.setCheckIn(Integer.parseInt(livingPersons.get(livingPersonIndex)));

            // Rent is optional; when given it must parse and lie between 0 and 9999999 inclusive.
            if (!TextUtils.isEmpty(et_rent_price.getText().toString())) {
                double maxPrice = 9999999;
                double price = 0;
                try {
                    price = Double.parseDouble(et_rent_price.getText().toString().trim());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("请输入正确的租金");
                    return;
                }
                if (price < 0) {
                    ToastUtils.showShort("租金不能小于0");
                    return;
                }
                if (price > maxPrice) {
                    ToastUtils.showShort("租金不能超过" + (int) maxPrice);
                    return;
                }
                addHouseInfoDetailArg.setPrice(price);
            }

            // In whole-rent mode the single detail is always marked as rented (1), which counts
            // against the quota below.
            addHouseInfoDetailArg.setIsRent(1);
            houseInfoDetailList.add(addHouseInfoDetailArg);
        } else {
            // Shared mode takes each room's detail from RoomInfoAdapter edits relayed through
            // AddRoomEvent. Rooms are named by letter from their index, so index 2 reports as room
            // C.
            for (int i = 0; i < roomInfoList.size(); i++) {
                AddTenancyArg.HouseInfoDetailArg detailArg = roomInfoList.get(i).getDetailArg();

                // An orientation of 0 means no orientation has been chosen for that room.
                if (detailArg.getOrientation() == 0) {
                    ToastUtils.showShort((char) ('A' + i) + "房请选择房间朝向");
                    return;
                }
                if (TextUtils.isEmpty(detailArg.getArea())) {
                    ToastUtils.showShort((char) ('A' + i) + "房请输入房间面积");
                    return;
                }

                houseInfoDetailList.add(roomInfoList.get(i).getDetailArg());
            }
        }

        // Counts the details with isRent == 1; these are the rooms that consume quota.
        int isRentNum = 0;
        boolean isRentStatus = false;

        for (int i = 0; i < houseInfoDetailList.size(); i++) {
            if (houseInfoDetailList.get(i).getIsRent() == 1) {
                isRentNum++;
                isRentStatus = true;
            }
        }

        if (platformServiceBean.getPlatformIsCharge() == 1) {
            // Example: total 10, used 8 and 3 open rooms gives -1, so the buy dialog shows. With
            // exactly 2 open rooms the result is 0 and the submission continues.
            if (platformServiceBean.getTotalRooms() - platformServiceBean.getUsedRooms() - isRentNum < 0) {
                showBuyServerDialog();
                return;
            }
        }


        // Also catches shared mode with no rooms at all, since the count stays zero.
        if (!isRentStatus) {
            ToastUtils.showShort("至少有一个子房间保持开启");
            return;
        }


        arg.setHouseInfoDetailList(houseInfoDetailList);


        dialogShow("添加中");
        API api = RetrofitManager.create(API.class);
        RxRetrofitHelper.create(api.addTenancy(arg))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object body) {

                        // Whole rentals switch to tab 1 and refresh list 1; shared rentals switch
                        // to tab 0 and refresh list 2.
                        switch (leasingMode) {
                            case 1:
                                EventBus.getDefault().post(new SwitchHouseTabEvent(1));
                                EventBus.getDefault().post(new RefreshHouseListsEvent(1));
                                break;
                            case 2:
                                EventBus.getDefault().post(new SwitchHouseTabEvent(0));
                                EventBus.getDefault().post(new RefreshHouseListsEvent(2));
                                break;
                        }

                        // Reloads the quota before finishing; the response may arrive after the
                        // activity has closed.
                        getPlatformServiceData();
                        ToastUtils.showShort("添加成功");
                        dialogCancel();
                        finish();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String msg, int code, Object body) {
                        super.onError(msg, code, body);
                        dialogCancel();

                        try {
                            // Code -10 carries a list of violations that Gson left as
                            // LinkedTreeMap entries. JSON numbers come back as Double, hence the
                            // double-then-int cast for "type". Code -9 means the quota ran out on
                            // the server. Any cast failure is caught and only logged.
                            if (code == -10) {
                                if (body == null) {
                                    ToastUtils.showShort(msg);
                                    return;
                                }
                                ArrayList<CheckFailBean> checkFaillist = new ArrayList<>();
                                ArrayList list = (ArrayList) body;
                                for (int i = 0; i < list.size(); i++) {
                                    LinkedTreeMap map = (LinkedTreeMap) list.get(i);
                                    CheckFailBean vo = new CheckFailBean();
                                    vo.setType((int) ((double) map.get("type")));
                                    vo.setContent((String) map.get("content"));
                                    vo.setImageUrl((String) map.get("imageUrl"));
                                    checkFaillist.add(vo);
                                }
                                showCheckFailDialog(checkFaillist);
                            } else if (code == -9) {
                                showBuyServerDialog();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    private List<String> housePicList = new ArrayList();

    /**
     * Only the first call builds the adapter; later calls just refresh it from housePicList.
     */
    private void setHousePicAdapter() {
        if (housePicAdapter == null) {
            housePicAdapter = new CommonAdapter<String>(this, R.layout.item_upload_pic, housePicList) {
                @Override
                protected void convert(ViewHolder holder, String item, int position) {
                    // Only a blank entry at position 0 is treated as the camera tile; every other
                    // entry is a photo URL with a close button.
                    if (TextUtils.isEmpty(item) && position == 0) {
                        holder.setImageResource(R.id.iv_image, R.mipmap.register_auth_camera_short);
                        holder.setVisibility(R.id.iv_close, false);
                        holder.setOnClickListener(R.id.iv_image, view -> {
                            subscribe = rxPermissions.request(Constant.permissionCamera)
                                    .subscribe(granted1 -> {
                                        if (granted1) {
                                            // With the camera tile present the list is at most
                                            // five entries. Example: tile plus four photos is 5,
                                            // under 6, so the picker dialog opens.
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
                        holder.setImageByGlide(R.id.iv_image, item, R.drawable.image_up_4);
                        holder.setVisibility(R.id.iv_close, true);
                        holder.setOnClickListener(R.id.iv_close, view -> {
                            // Walks the iterator to remove the entry at this holder's position.
                            int i = 0;
                            for (Iterator<String> iterator = housePicList.iterator(); iterator.hasNext(); ) {
                                iterator.next();
                                if (i == position) {
                                    iterator.remove();
                                    break;
                                }
                                i++;
                            }
                            // Restores the camera tile when photos fill the list. Example: five
                            // photos and no tile, delete one, leaves four photos, so "" is
                            // reinserted at 0 and the tip reads 4/5.
                            if (housePicList.size() > 0 && !TextUtils.isEmpty(housePicList.get(0))) {
                                housePicList.add(0, "");
                            }
                            tv_house_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/5", housePicList.size() - 1));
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
     * 压缩并上传房屋图片
     */
    private void upImagePic(final File fileCamera, boolean isCamera) {
        dialogShow("上传中...");
        try {
            File compressedImageFile = Luban.with(this).load(fileCamera).get(fileCamera.getAbsolutePath());
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/png"), compressedImageFile);
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", compressedImageFile.getName(), imageBody);

            API api = RetrofitManager.create(API.class);
            RxRetrofitHelper.create(api.upHeadPortrait(imagePart, "1"))
                    .subscribe(new ResultObserverBack<String>() {
                        @Override
                        protected void onSuccess(String imgUrl) {
                            deleteFile(fileCamera, isCamera);

                            // The tip counts every entry except one slot. Example: the tile plus a
                            // fifth photo makes size 6, and the tip shows 5/5.
                            housePicList.add(imgUrl);
                            tv_house_photo_tips.setText(String.format(Locale.CHINA, "格式：png、jpg，大小不超过5M, %d/5", housePicList.size() - 1));

                            // At six entries the first one, which is the blank camera tile, is
                            // removed, so no more uploads can be started once five photos exist.
                            if (housePicList.size() > 5) {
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
                        protected void onError(String msg, int code) {
                            super.onError(msg, code);
                            deleteFile(fileCamera, isCamera);
                            dialogCancel();
                        }

                    });

        } catch (IOException e) {
            e.printStackTrace();
            dialogCancel();
            deleteFile(fileCamera, isCamera);
        }
    }

    private UserAreasParentBean userAreasBean;
    private List<String> areaStrList = new ArrayList();
    private List<UserAreasChildBean> areaList = new ArrayList();

    private void deleteFile(File fileCamera, boolean isCamera) {
        // Only camera captures are deleted, on a background thread; files picked from the album
        // are never removed.
        if (isCamera) {
            new Thread(() -> {
                fileCamera.delete();
            }).start();
        }
    }

    private void getAreasByUserType() {
        API api = RetrofitManager.create(API.class);
        RxRetrofitHelper.create(api.getAreasByUserType())
                .subscribe(new ResultObserverBack<UserAreasParentBean>() {
                    @Override
                    protected void onSuccess(UserAreasParentBean body) {
                        // userAreasBean is set before its child districts load, so the area picker
                        // can open with an empty district column.
                        userAreasBean = body;
                        getAreasByParentId(userAreasBean);
                    }
                });
    }

    private void getAreasByParentId(UserAreasParentBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        API api = RetrofitManager.create(API.class);
        RxRetrofitHelper.create(api.getAreasByParentId(map))
                .subscribe(new ResultObserverBack<List<UserAreasChildBean>>() {
                    @Override
                    protected void onSuccess(List<UserAreasChildBean> body) {
                        if (body == null) {
                            return;
                        }
                        // Appends without clearing. areaStrList is built index-for-index from
                        // areaList so the picker position maps straight to a district id.
                        areaList.addAll(body);
                        for (int i = 0; i < areaList.size(); i++) {
                            areaStrList.add(areaList.get(i).getName());
                        }
                    }
                });
    }

    private PlatformServiceBean platformServiceBean;

    /**
     * Called from initView, after a successful submit and on PayOrderSuccessEvent, and each
     * success replaces platformServiceBean.
     */
    private void getPlatformServiceData() {
        API api = RetrofitManager.create(API.class);
        RxRetrofitHelper.create(api.getPlatformServiceData())
                .subscribe(new ResultObserverBack<PlatformServiceBean>() {
                    @Override
                    protected void onSuccess(PlatformServiceBean body) {
                        if (body == null) {
                            return;
                        }
                        platformServiceBean = body;

                        cl_house_record.setVisibility(platformServiceBean.getPlatformIsCharge() == 1 ? View.VISIBLE : View.GONE);

                        tv_purchased_value.setText(String.valueOf(platformServiceBean.getTotalRooms()));
                        tv_used_value.setText(String.valueOf(platformServiceBean.getUsedRooms()));
                        tv_can_use_value.setText(String.valueOf(platformServiceBean.getTotalRooms() - platformServiceBean.getUsedRooms()));
                    }
                });
    }

    private List<DictChannelNameVo> orientationList = new ArrayList();
    private List<String> orientationStrList = new ArrayList();

    private void getOrientation() {
        Map<String, Object> map = new HashMap();
        // Requests dictionary type 37; keys go to orientationList and display names to the
        // parallel orientationStrList.
        map.put("type", 37);
        API api = RetrofitManager.create(API.class);
        RxRetrofitHelper.create(api.getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> body) {
                        if (body == null) {
                            return;
                        }
                        orientationList.addAll(body);
                        for (DictChannelNameVo vo : orientationList) {
                            orientationStrList.add(vo.getValue());
                        }
                    }
                });
    }

    private List<DictChannelNameVo> houseNatureList = new ArrayList();

    private void getHouseNature() {
        Map<String, Object> map = new HashMap();
        // The adapter is created only once this dictionary arrives, which is why addTenancy
        // null-checks houseNatureAdapter.
        map.put("type", 8);
        API api = RetrofitManager.create(API.class);
        RxRetrofitHelper.create(api.getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> body) {
                        if (body == null) {
                            return;
                        }
                        houseNatureList.addAll(body);
                        houseNatureAdapter = new HouseNatureAdapter(AddTenancyActivity.this, houseNatureList);
                        rv_house_nature.setAdapter(houseNatureAdapter);
                    }
                });
    }

    /**
     * Each picker is built on its first opening and reused afterwards, and its last index is
     * restored before every show.
     */
    private OptionsPickerView<String> orientationPicker = null;
    private OptionsPickerView<String> livingPersonsPicker = null;
    private OptionsPickerView<String> areaPicker = null;

    /**
     * 朝向数据选择器
     */
    private void showOrientationPicker() {
        if (orientationPicker == null) {
            // Stores the chosen index and label. The custom layout's confirm button calls
            // returnData, which runs this callback; cancel and outside taps only dismiss.
            orientationPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                orientationIndex = options1;
                tv_toward.setText(orientationStrList.get(options1));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("请选择");
                tv_cancel.setOnClickListener(v1 -> orientationPicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    orientationPicker.returnData();
                    orientationPicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView()
                            .findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();

            orientationPicker.setPicker(orientationStrList);
        }
        orientationPicker.setSelectOptions(orientationIndex);
        orientationPicker.show();
    }

    /**
     * Choices for the occupant count. Index i shows and submits i + 1.
     */
    private List<String> livingPersons = Arrays.asList(
            "1", "2", "3", "4",
            "5", "6", "7", "8",
            "9", "10", "11", "12",
            "13", "14", "15", "16",
            "17", "18", "19", "20",
            "21", "22", "23", "24",
            "25", "26", "27", "28",
            "29", "30");

    /**
     * 选择可住人数
     */
    private void showLivingPersonsPicker() {
        if (livingPersonsPicker == null) {
            livingPersonsPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                livingPersonIndex = options1;
                tv_living_in_num.setText(livingPersons.get(options1));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("请选择");
                tv_cancel.setOnClickListener(v1 -> livingPersonsPicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    livingPersonsPicker.returnData();
                    livingPersonsPicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView()
                            .findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();

            livingPersonsPicker.setPicker(livingPersons);
        }
        livingPersonsPicker.setSelectOptions(livingPersonIndex);
        livingPersonsPicker.show();
    }


    /**
     * Three-column picker with a single province and a single city, so only the third column
     * varies, and its index becomes areaIndex.
     */
    private void showAreaPicker() {
        if (areaPicker == null) {
            areaPicker = new OptionsPickerBuilder(this, (options1, options2, options3, view) -> {
                areaIndex = options3;
                tv_administrative_areas.setText(String.format("%s %s %s", userAreasBean.getPname(), userAreasBean.getName(), areaStrList.get(areaIndex)));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("请选择");
                tv_cancel.setOnClickListener(v1 -> areaPicker.dismiss());
                tv_sure.setOnClickListener(v1 -> {
                    areaPicker.returnData();
                    areaPicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView()
                            .findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)
                    .build();

            // Builds the nested column data. Example: districts [X, Y, Z] give [P], [[C]], [[[X,
            // Y, Z]]], where P and C come from userAreasBean.
            List<String> bigCityList = Collections.singletonList(userAreasBean.getPname());
            List<List<String>> middleCityList = Collections.singletonList(Collections.singletonList(userAreasBean.getName()));
            List<List<List<String>>> smallCityList = new ArrayList<>();
            smallCityList.add(new ArrayList<>());
            smallCityList.get(0).add(new ArrayList<>());
            smallCityList.get(0).get(0).addAll(areaStrList);

            areaPicker.setPicker(bigCityList, middleCityList, smallCityList);
        }
        areaPicker.setSelectOptions(0, 0, areaIndex);
        areaPicker.show();
    }

    private void showPermissionDialog() {
        PermissionsDialogFragment dialogFragment = PermissionsDialogFragment.getInstance();
        // The dialog comes from getInstance, and the isAdded check keeps a second tap from showing
        // it twice.
        if (!dialogFragment.isAdded()) {
            dialogFragment.setContent("暂无权限");
            dialogFragment.setOnClickListener(new DialogCallBack() {
                @Override
                public void onSure() {
                }
            });
            dialogFragment.show(getSupportFragmentManager(), PermissionsDialogFragment.class.getSimpleName());
        }
    }

    private void showBuyServerDialog() {
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setTitle("房间不足");
        normalDialogFragment.setContent("房间不足时，无法新增房间，请购买后再次尝试。");
        normalDialogFragment.setTvSure("增加房间");
        normalDialogFragment.setTvCancel("取消");
        normalDialogFragment.setOnClickListener(new DialogCallBack() {
            // Confirm opens the platform service screen; the PayOrderSuccessEvent handler below
            // reloads the quota.
            @Override
            public void onSure() {
                super.onSure();
                ARouter.getInstance()
                        .build("/platform/service/detail")
                        .navigation();
            }
        });
        normalDialogFragment.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    private void showExpiredDialog() {
        NormalRedDialogFragment normalDialogFragment = new NormalRedDialogFragment();
        normalDialogFragment.setTitle("无此操作权限");
        normalDialogFragment.setContent("你的平台使用服务已到期，为了不影响您的正常使用，请前往订阅中心续费。");
        normalDialogFragment.setTvSure("前往");
        normalDialogFragment.setTvCancel("取消");
        normalDialogFragment.setOnClickListener(new DialogCallBack() {
            // Confirm goes to the same platform service screen used for buying rooms.
            @Override
            public void onSure() {
                super.onSure();
                ARouter.getInstance()
                        .build("/platform/service/detail")
                        .navigation();
            }
        });
        normalDialogFragment.show(getSupportFragmentManager(), NormalRedDialogFragment.class.getSimpleName());
    }

    private void showCheckFailDialog(ArrayList<CheckFailBean> checkFaillist) {
        NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
        normalDialogFragment.setTitle("存在违规信息");
        normalDialogFragment.setContent("系统检测到您提交的信息有以下违规数据，请修改后再提交！");
        normalDialogFragment.setTvSure("确定");
        normalDialogFragment.setTvCancel("取消");
        normalDialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                // Passes the parsed violation list to the check-fail screen as a Parcelable array
                // list.
                ARouter.getInstance()
                        .build("/common/act/check/fail")
                        .withParcelableArrayList("CheckFailList", checkFaillist)
                        .navigation();

            }
        });
        normalDialogFragment.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Camera files are uploaded with isCamera true so they get
        // deleted afterwards; album files are uploaded with false.
        if (resultCode == RESULT_OK) {
            if (requestCode == GetImageDialogFragment.REQUEST_CAMERA) {
                // Any exception, such as a null fragment or file, ends in the same not-found
                // toast.
                try {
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
            } else if (requestCode == GetImageDialogFragment.REQUEST_ALBUM) {
                // Resolves the album Uri to a filesystem path; null or empty paths stop here with
                // a toast.
                String fileCameraPath = RealPathFromUriUtils.getRealPathFromUri(this, data.getData());
                try {
                    if (fileCameraPath == null || TextUtils.isEmpty(fileCameraPath)) {
                        ToastUtil.show("文件不存在");
                        return;
                    }
                    File fileCamera = new File(fileCameraPath);
                    if (fileCamera.exists()) {
                        upImagePic(fileCamera, false);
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


    private HousingEstateBean housingEstateBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseEstateEvent event) {
        // Fills the estate fields and auto-selects the district whose id equals the estate's
        // areaId.
        housingEstateBean = event.getBean();
        tv_estate_name.setText(housingEstateBean.getHousingEstate());
        tv_estate_address.setText(housingEstateBean.getAddress());

        // If no district matches, or districts have not loaded, areaIndex and the district label
        // keep their previous values.
        for (int i = 0; i < areaList.size(); i++) {
            if (housingEstateBean.getAreaId().equals(areaList.get(i).getId())) {
                areaIndex = i;
                tv_administrative_areas.setText(String.format("%s %s %s", userAreasBean.getPname(), userAreasBean.getName(), areaStrList.get(areaIndex)));
                break;
            }
        }
    }

    private HouseTypeBean houseTypeBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseHouseTypeEvent event) {
        this.houseTypeBean = event.getBean();
        tv_house_type_name.setText(houseTypeBean.getName());
        tv_house_model.setText(houseTypeBean.getHouseType());

        // Rebuilds the room list from roomCount, with ids "A", "B" and so on. Example: 3 rooms
        // gives A, B, C, the same letters addTenancy uses in its per-room toasts.
        roomInfoList.clear();
        for (int i = 0; i < houseTypeBean.getRoomCount(); i++) {
            AddTenancyArg.HouseInfoDetailArg arg = new AddTenancyArg.HouseInfoDetailArg();
            arg.setIsRent(i == 0 ? 1 : 2);
            roomInfoList.add(new RoomInfoBean(String.valueOf((char) ('A' + i)),
                    0, "", leasingMode, 0, true, new AddTenancyArg.HouseInfoDetailArg()));
        }

        // The room adapter is created on the first house-type choice and only refreshed on later
        // ones.
        if (roomInfoAdapter == null) {
            roomInfoAdapter = new RoomInfoAdapter(this, roomInfoList);
            rv_rooms_info.setAdapter(roomInfoAdapter);
        } else {
            roomInfoAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddRoomEvent event) {
        // Copies the edited details into the room whose id matches the event's room number;
        // unknown room numbers are ignored.
        for (int i = 0; i < roomInfoList.size(); i++) {
            if (roomInfoList.get(i).getId().equals(event.getRoomNo())) {
                roomInfoList.get(i).setDetailArg(event.getHouseInfoDetailArg());
                roomInfoAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayOrderSuccessEvent event) {
        getPlatformServiceData();
    }

    /**
     * Source of the details submitted in shared mode, one entry per room of the chosen house type.
     */
    private List<RoomInfoBean> roomInfoList = new ArrayList();

    @Override
    protected void onStop() {
        super.onStop();
        // While finishing, this unregisters early and drops the permission request so no callback
        // reaches a closing screen.
        if (this.isFinishing()) {
            EventBus.getDefault().unregister(this);
            if (subscribe != null) {
                subscribe.dispose();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The guard is needed because onStop may already have unregistered this subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected int getResId() {
        // One layout serves both modes; onRadioCheck switches which group is visible.
        return R.layout.house_status_activity_add_cotenancy;
    }
}
