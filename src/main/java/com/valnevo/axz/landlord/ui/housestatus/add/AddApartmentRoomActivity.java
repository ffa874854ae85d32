/*
 * A form screen for adding one room to an apartment floor. initView builds the floor names from
 * the injected datas list, then starts three requests: the platform room quota, the room names of
 * the current floor, and the orientation options. Floor, room, orientation and occupant pickers
 * update shared indices (floorIndex, roomIndex, orientationIndex, livingPersonIndex). These
 * indices are read when the request argument is built. The house type comes back from another
 * screen as a ChooseHouseTypeEvent over EventBus. Submitting checks permission, service expiry and
 * quota, then validates the inputs and posts the new room. On success it broadcasts a list refresh
 * and finishes.
 */
package com.valnevo.axz.landlord.ui.housestatus.add;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.AddApartmentHouseArg;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.add.HouseTypeBean;
import com.valnevo.axz.landlord.bean.vo.add.PlatformServiceBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.ApartmentHouseBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalRedDialogFragment;
import com.valnevo.axz.landlord.dialog.PermissionsDialogFragment;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.event.add.ChooseHouseTypeEvent;
import com.valnevo.axz.landlord.event.service.PayOrderSuccessEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加公寓房间页面
 */
public class AddApartmentRoomActivity extends BaseActivity {

    /**
     * Filled from the intent before initView runs. initView reads its size and element 0, so it
     * must be non-null and hold at least one floor. Its order defines floorIndex for both this
     * list and floors.
     */
    ArrayList<ApartmentHouseBean> datas;//所有楼层数据

    @BindView(R.id.tv_floor_name)
    TextView tv_floor_name;

    @BindView(R.id.tv_house_model)
    TextView tv_house_model;

    @BindView(R.id.tv_house_type_name)
    TextView tv_house_type_name;

    @BindView(R.id.tv_toward)
    TextView tv_toward;

    @BindView(R.id.tv_house_name_name)
    TextView tv_house_name_name;

    @BindView(R.id.tv_living_in_num)
    TextView tv_living_in_num;

    @BindView(R.id.tv_purchased_value)
    TextView tv_purchased_value;

    @BindView(R.id.tv_used_value)
    TextView tv_used_value;

    @BindView(R.id.tv_can_use_value)
    TextView tv_can_use_value;

    @BindView(R.id.et_wifi_name)
    EditText et_wifi_name;

    @BindView(R.id.et_wifi_pwd)
    EditText et_wifi_pwd;

    @BindView(R.id.et_area)
    EditText et_area;

    @BindView(R.id.et_rent_price)
    EditText et_rent_price;

    @BindView(R.id.cl_house_record)
    ConstraintLayout cl_house_record;

    /**
     * Set only in the ChooseHouseTypeEvent handler, together with tv_house_type_name.
     * addApartmentHouse calls getId() on it after checking only that this text is non-empty, so
     * the two must stay set together.
     */
    private HouseTypeBean houseTypeBean;
    /**
     * Stays null until getPlatformServiceData returns a non-null bean. Submitting while it is null
     * shows the buy-rooms dialog instead of adding.
     */
    private PlatformServiceBean serviceBean;

    /**
     * Index into both datas and floors, which share the same order.
     */
    private int floorIndex = 0;
    /**
     * Index into the current floor's list in roomMap. It is reset to 0 whenever the floor changes
     * or that floor's names are refetched, so it never points past a different floor's list.
     */
    private int roomIndex = 0;
    /**
     * Index shared by orientationList and orientationStrList, which are filled in parallel.
     */
    private int orientationIndex = 0;
    /**
     * Zero-based index into livingPersons, so the default 1 shows "2". The request sends index +
     * 1, so index 1 sends 2 occupants.
     */
    private int livingPersonIndex = 1;

    /**
     * Each picker is built on its first show and then reused.
     */
    private OptionsPickerView<String> floorPicker = null;
    private OptionsPickerView<String> roomPicker = null;
    private OptionsPickerView<String> orientationPicker = null;
    private OptionsPickerView<String> livingPersonsPicker = null;

    /**
     * Element i is the value of orientationList element i. A picker index chosen on this list is
     * therefore looked up in orientationList to get the key.
     */
    private List<String> orientationStrList = new ArrayList<>();
    private List<DictChannelNameVo> orientationList = new ArrayList<>();
    private List<String> floors = new ArrayList<>();
    /**
     * Maps floor id to that floor's room names. A missing key means the floor has not been fetched
     * yet. An empty list means the floor has no room names, and addApartmentHouse refuses to add
     * for it.
     */
    private Map<String, List<String>> roomMap = new HashMap<>();
    //入住人数选项
    private List<String> livingPersons = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");

    @Override
    protected int getResId() {
        return R.layout.house_status_activity_apartment_room_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // EventBus is registered here so house type and payment events reach this activity. The
        // three requests run asynchronously and fill fields later.
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        EventBus.getDefault().register(this);
        getPlatformServiceData();
        // floors mirrors datas index for index, so the floor picker's selected index can be used
        // directly on datas.
        for (int i = 0; i < datas.size(); i++) {
            ApartmentHouseBean bean = datas.get(i);
            floors.add(bean.getName());
        }
        // Throws if datas is empty. The floor label starts on the first floor.
        tv_floor_name.setText(floors.get(floorIndex));
        tv_living_in_num.setText(livingPersons.get(livingPersonIndex));
        // Fetches room names for floorIndex 0. Other floors are fetched on demand when picked.
        getFloorRoomNames();
        getOrientation();
    }

    /**
     * 获取平台套餐信息
     */
    private void getPlatformServiceData() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformServiceData()).subscribe(new ResultObserverBack<PlatformServiceBean>() {
            @Override
            protected void onSuccess(PlatformServiceBean bean) {
                if (bean == null) {
                    return;
                }
                serviceBean = bean;
                // The quota section is shown only when getPlatformIsCharge() is 1, the same
                // condition under which the submit handler enforces the quota.
                cl_house_record.setVisibility(serviceBean.getPlatformIsCharge() == 1 ? View.VISIBLE : View.GONE);
                tv_purchased_value.setText(String.valueOf(serviceBean.getTotalRooms()));
                tv_used_value.setText(String.valueOf(serviceBean.getUsedRooms()));
                // Available rooms = total − used; for example, 10 purchased and 7 used shows 3.
                // The submit handler repeats this subtraction.
                tv_can_use_value.setText(String.valueOf(serviceBean.getTotalRooms() - serviceBean.getUsedRooms()));
            }
        });
    }

    /**
     * 获取当前楼层房间名称
     */
    private void getFloorRoomNames() {
        Map<String, Object> map = new HashMap<>();
        // The floor id is captured before the asynchronous call. The response is then stored under
        // the floor that was requested, even if the user switches floors before it returns.
        String floorId = datas.get(floorIndex).getId();
        map.put("id", floorId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getFloorRoomNames(map)).subscribe(new ResultObserverBack<List<String>>() {
            @Override
            protected void onSuccess(List<String> list) {
                if (list == null) {
                    return;
                }
                // The fetched list replaces any cached one for its floor. roomIndex is reset to
                // stay within it only when that floor is still the current one.
                roomMap.put(floorId, new ArrayList<>());
                for (int i = 0; i < list.size(); i++) {
                    // Each element is converted with String.valueOf before caching.
                    roomMap.get(floorId).add(String.valueOf(list.get(i)));
                }
                if (!floorId.equals(datas.get(floorIndex).getId())) {
                    return;
                }
                roomIndex = 0;
                // If the list is empty, the room label keeps its earlier text. addApartmentHouse
                // still rejects the floor, because its first check looks at the cached list, not
                // the label.
                if (roomMap.get(datas.get(floorIndex).getId()).size() > 0) {
                    tv_house_name_name.setText(roomMap.get(datas.get(floorIndex).getId()).get(roomIndex));
                }
            }
        });
    }

    /**
     * 获取朝向数据
     */
    private void getOrientation() {
        Map<String, Object> map = new HashMap<>();
        // The "type" value selects which enum list the server returns; the handler treats the
        // result as orientation options.
        map.put("type", 37);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getEnumsInfo(map)).subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
            @Override
            protected void onSuccess(List<DictChannelNameVo> list) {
                if (list == null) {
                    return;
                }
                // This method runs once from initView. Appending to both lists in the same loop
                // keeps their indices aligned.
                orientationList.addAll(list);
                for (int i = 0; i < orientationList.size(); i++) {
                    DictChannelNameVo vo = orientationList.get(i);
                    orientationStrList.add(vo.getValue());
                }
            }
        });
    }

    /**
     * 新增房间
     */
    private void addApartmentHouse() {
        // The first check covers two cases: the current floor's names were never loaded, or the
        // floor has none.
        if (roomMap.get(datas.get(floorIndex).getId()) == null || roomMap.get(datas.get(floorIndex).getId()).size() <= 0) {
            ToastUtils.showShort("当前楼层不能添加房源");
            return;
        }
        // The room label can still hold text from another floor, so the roomMap check above is
        // what guarantees the floor has rooms.
        if (TextUtils.isEmpty(tv_house_name_name.getText().toString())) {
            ToastUtils.showShort("请选择房间号");
            return;
        }
        if (TextUtils.isEmpty(tv_house_type_name.getText().toString())) {
            ToastUtils.showShort("请选择房型");
            return;
        }
        if (TextUtils.isEmpty(et_area.getText().toString())) {
            ToastUtils.showShort("请输入面积");
            return;
        }
        // Rent is optional: blank input sends 0. Input such as "12a" makes parseDouble throw,
        // shows a toast and aborts. "1e3" parses as 1000.0.
        double rentPrice = 0;
        if (!TextUtils.isEmpty(et_rent_price.getText().toString().trim())) {
            try {
                rentPrice = Double.parseDouble(et_rent_price.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("请正确输入月租金");
                return;
            }
        }
        AddApartmentHouseArg arg = new AddApartmentHouseArg();
        // The id sent is the floor's apartmentInfoId; the floor's own id goes in apartmentFloorId.
        arg.setId(datas.get(floorIndex).getApartmentInfoId());
        arg.setApartmentFloorId(datas.get(floorIndex).getId());
        // The house code is read from the cached list rather than from the label, using roomIndex.
        arg.setHouseCode(roomMap.get(datas.get(floorIndex).getId()).get(roomIndex));
        // houseTypeBean is non-null here only because its label was checked above and both are set
        // in the same event handler.
        arg.setHouseTypeId(houseTypeBean.getId());
        arg.setArea(et_area.getText().toString().trim());
        arg.setPrice(rentPrice);
        arg.setCheckIn(livingPersonIndex + 1);//入住人数
        // tv_toward is filled only by the orientation picker. An orientation key is therefore sent
        // only after the user has picked one, and orientationIndex then matches orientationList.
        if (!TextUtils.isEmpty(tv_toward.getText().toString())) {
            arg.setOrientation(orientationList.get(orientationIndex).getKey());
        }
        arg.setWifiNo(et_wifi_name.getText().toString().trim());
        arg.setWifiPassword(et_wifi_pwd.getText().toString().trim());
        // The loading dialog is closed in both onSuccess and onError, so a failed request does not
        // leave it open.
        dialogShow("添加中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).addApartmentHouse(arg)).subscribe(new ResultObserverBack<Object>() {
            @Override
            protected void onSuccess(Object o) {
                //刷新房源列表
                EventBus.getDefault().post(new RefreshHouseListsEvent(3));
                dialogCancel();
                ToastUtils.showShort("添加成功");
                // The floor list is not updated in place; the refresh event posted above lets
                // other screens reload.
                finish();
            }

            @Override
            protected void onError(String msg, int errorCode) {
                super.onError(msg, errorCode);
                dialogCancel();
            }
        });
    }

    /**
     * 选择楼层
     */
    private void showFloorPicker() {
        if (floorPicker == null) {
            // The callback runs only on confirm and does nothing if the same floor is picked
            // again. On a change it resets roomIndex. It then either fetches the new floor's names
            // or shows the first cached name. If the cached list is empty, the room label is not
            // updated.
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                if (floorIndex != options1) {
                    roomIndex = 0;
                    floorIndex = options1;
                    tv_floor_name.setText(floors.get(floorIndex));
                    if (roomMap.get(datas.get(floorIndex).getId()) == null) {
                        getFloorRoomNames();
                    } else {
                        if (roomMap.get(datas.get(floorIndex).getId()).size() > 0) {
                            tv_house_name_name.setText(roomMap.get(datas.get(floorIndex).getId()).get(roomIndex));
                        }
                    }
                }
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("请选择");
                tv_cancel.setOnClickListener(v13 -> floorPicker.dismiss());
                tv_sure.setOnClickListener(v12 -> {
                    floorPicker.returnData();
                    floorPicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)//循环
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true);
            floorPicker = pickerBuilder.build();
            // Floor data is set only once, because floors does not change after initView.
            floorPicker.setPicker(floors);
        }
        // The picker opens on the current selection rather than the last scrolled position.
        floorPicker.setSelectOptions(floorIndex);
        floorPicker.show();
    }

    /**
     * 选择房间号
     */
    private void showRoomPicker() {
        if (roomPicker == null) {
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                roomIndex = options1;
                tv_house_name_name.setText(roomMap.get(datas.get(floorIndex).getId()).get(roomIndex));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("请选择");
                tv_cancel.setOnClickListener(v13 -> roomPicker.dismiss());
                tv_sure.setOnClickListener(v12 -> {
                    roomPicker.returnData();
                    roomPicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)//循环
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true);
            roomPicker = pickerBuilder.build();
        }
        // The picker data is reset on every show, because the list depends on the current floor.
        // onClick only calls this method when roomMap has an entry for that floor.
        roomPicker.setPicker(roomMap.get(datas.get(floorIndex).getId()));
        roomPicker.setSelectOptions(roomIndex);
        roomPicker.show();
    }

    /**
     * 选择朝向
     */
    private void showOrientationPicker() {
        // Until the orientation request has returned options, tapping does nothing.
        if (orientationStrList.isEmpty()) {
            return;
        }
        if (orientationPicker == null) {
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                orientationIndex = options1;
                tv_toward.setText(orientationStrList.get(orientationIndex));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("请选择");
                tv_cancel.setOnClickListener(v13 -> orientationPicker.dismiss());
                tv_sure.setOnClickListener(v12 -> {
                    orientationPicker.returnData();
                    orientationPicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)//循环
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true);
            orientationPicker = pickerBuilder.build();
            // The data is set once, when the picker is built. At that point orientationStrList is
            // known to be non-empty.
            orientationPicker.setPicker(orientationStrList);
        }
        orientationPicker.setSelectOptions(orientationIndex);
        orientationPicker.show();
    }

    /**
     * 选择入住人数
     */
    private void showLivingPersonsPicker() {
        if (livingPersonsPicker == null) {
            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                livingPersonIndex = options1;
                tv_living_in_num.setText(livingPersons.get(livingPersonIndex));
            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tv_title = v.findViewById(R.id.tv_title);
                tv_title.setText("请选择");
                tv_cancel.setOnClickListener(v13 -> livingPersonsPicker.dismiss());
                tv_sure.setOnClickListener(v12 -> {
                    livingPersonsPicker.returnData();
                    livingPersonsPicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)//循环
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true);
            livingPersonsPicker = pickerBuilder.build();
            livingPersonsPicker.setPicker(livingPersons);
        }
        livingPersonsPicker.setSelectOptions(livingPersonIndex);
        livingPersonsPicker.show();
    }

    /**
     * 显示没有权限弹窗
     */
    private void showPermissionDialog() {
        // getInstance returns a shared dialog, and the isAdded check prevents showing it a second
        // time while it is already on screen.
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
     * 显示房间不足购买弹窗
     */
    private void showBuyServerDialog() {
        NormalDialogFragment dialogFragment = new NormalDialogFragment();
        dialogFragment.setTitle("房间不足");
        dialogFragment.setContent("房间不足时，无法新增房间，请购买后再次尝试。");
        dialogFragment.setTvSure("增加房间");
        dialogFragment.setTvCancel("取消");
        dialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                // Opens the service detail route so the user can buy rooms. A later
                // PayOrderSuccessEvent refetches the quota.
                ARouter.getInstance().build("/platform/service/detail").navigation();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * 显示已到期弹窗
     */
    private void showExpiredDialog() {
        NormalRedDialogFragment dialogFragment = new NormalRedDialogFragment();
        dialogFragment.setTitle("无此操作权限");
        dialogFragment.setContent("你的平台使用服务已到期，为了不影响您的正常使用，请前往订阅中心续费。");
        dialogFragment.setTvSure("前往");
        dialogFragment.setTvCancel("取消");
        dialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                // Uses the same route as the buy dialog, here for renewing an expired service.
                ARouter.getInstance().build("/platform/service/detail").navigation();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), NormalRedDialogFragment.class.getSimpleName());
    }

    @OnClick({R.id.tv_complete, R.id.cl_floor, R.id.cl_house_name, R.id.cl_toward, R.id.cl_living_in_num, R.id.cl_house_type_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_floor://选择楼层
                showFloorPicker();
                break;
            case R.id.cl_house_name://选择房间号
                if (roomMap.get(datas.get(floorIndex).getId()) != null) {
                    showRoomPicker();
                }
                break;
            case R.id.cl_toward://选择朝向
                showOrientationPicker();
                break;
            case R.id.cl_living_in_num://选择入住人数
                showLivingPersonsPicker();
                break;
            case R.id.tv_complete://提交
                // Submit checks run in this order: listing permission, service expiry, room quota,
                // then the field validation inside addApartmentHouse. Each check that fails shows
                // its own dialog and stops.
                if (!PermissionsManager.getInst().getListings()) {
                    //没有房源管理权限
                    showPermissionDialog();
                    return;
                }
                // This reads a static value on the application class, so it must have been set
                // before this screen is used.
                if (AXZApplication.platformUseServiceVo.getServiceStatus() == 2) {
                    //已过期
                    showExpiredDialog();
                    return;
                }
                // A null serviceBean (quota request not yet returned, or returned null) is treated
                // like having no rooms left.
                if (serviceBean != null) {
                    if (serviceBean.getPlatformIsCharge() == 1) {
                        // Quota is checked only when the platform charges. For example, 5
                        // purchased and 5 used gives 0 available, so the buy dialog is shown.
                        int canuse = serviceBean.getTotalRooms() - serviceBean.getUsedRooms();
                        if (canuse <= 0) {
                            //需要购买
                            showBuyServerDialog();
                            return;
                        }
                    }
                    addApartmentHouse();
                } else {
                    showBuyServerDialog();
                }
                break;
            case R.id.cl_house_type_name://选择房型
                // The house type is picked on another screen, which receives the current name. The
                // result arrives through the ChooseHouseTypeEvent handler below.
                ARouter.getInstance().build("/common/act/choose/house/type").withString("HousingType", tv_house_type_name.getText().toString()).navigation();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseHouseTypeEvent event) {
        // This handler sets both the bean and the label. addApartmentHouse relies on that pairing.
        houseTypeBean = event.getBean();
        tv_house_type_name.setText(houseTypeBean.getName());
        tv_house_model.setText(houseTypeBean.getHouseType());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayOrderSuccessEvent event) {
        //刷新平台服务数据
        getPlatformServiceData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters as soon as the activity is finishing, so it receives no more events while it
        // is going away.
        if (isFinishing()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onDestroy also covers destruction without finishing at onStop. The isRegistered check
        // skips a second unregister when onStop already did it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
