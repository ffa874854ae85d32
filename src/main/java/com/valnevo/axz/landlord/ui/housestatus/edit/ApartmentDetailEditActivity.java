/*
 * Screen that loads one apartment room's details, shows them with each field enabled or greyed
 * according to the server's edit permission and the audit status, and saves the edited values
 * back. initView requests the detail, and the detail callback starts two more requests, for house
 * types and the orientation dictionary, which later fill houseTypeBean and the orientation lists.
 * The two pickers and the house-type chooser screen (answering through EventBus) write into the
 * index fields and houseTypeBean. updateApartmentHouseInfo reads those fields to build its
 * request. Nothing can be saved while auditStatus is 2.
 */
package com.valnevo.axz.landlord.ui.housestatus.edit;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.UpdateApartmentHouseInfoArg;
import com.valnevo.axz.landlord.bean.vo.DictChannelNameVo;
import com.valnevo.axz.landlord.bean.vo.add.HouseTypeBean;
import com.valnevo.axz.landlord.bean.vo.edit.ApartmentHouseDetailBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.add.ChooseHouseTypeEvent;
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

public class ApartmentDetailEditActivity extends BaseActivity{

    /**
     * Read from the HouseInfoId extra, and sent as the key for both the detail request and the
     * update.
     */
    @Autowired(name = "HouseInfoId")
    String houseInfoId;
    /**
     * Read from the AuditStatus extra, and 0 when it is absent. The value 2 locks orientation, the
     * pickers and saving, and only 1, 3 and 4 reveal the save group.
     */
    @Autowired(name = "AuditStatus")
    int auditStatus;

    @BindView(R.id.group_save)      Group group_save;
    @BindView(R.id.tv_house_status) TextView tv_house_status;//房间状态
    @BindView(R.id.tv_floor_name)   TextView tv_floor_name;//楼层名称
    @BindView(R.id.tv_house_name_name) TextView tv_house_name_name;//房间号
    @BindView(R.id.tv_house_type_name) TextView tv_house_type_name;//户型名称
    @BindView(R.id.tv_toward)       TextView tv_toward;
    @BindView(R.id.et_area)         EditText et_area;//面积
    @BindView(R.id.tv_living_in_num) TextView tv_living_in_num;//可住人数
    @BindView(R.id.et_rent_price)    EditText et_rent_price;//租金
    @BindView(R.id.tv_house_model)   TextView tv_house_model;
    @BindView(R.id.et_wifi_name)    EditText et_wifi_name;
    @BindView(R.id.et_wifi_pwd)     EditText et_wifi_pwd;
    @BindView(R.id.iv_house_type_name_more)   ImageView iv_house_type_name_more;
    @BindView(R.id.iv_living_in_num_more)     ImageView iv_living_in_num_more;
    @BindView(R.id.iv_toward_more)            ImageView iv_toward_more;

    /**
     * Position in orientationList and orientationStrList, not the dictionary key. It is set by a
     * key match in getOrientation or by the picker, and stays 0 when neither happens.
     */
    private int orientationIndex = 0;//朝向
    /**
     * Position in livingPersons, so the count is index + 1. The starting 1 (two persons) is
     * replaced once the detail loads.
     */
    private int livingPersonIndex = 1;//可住人数

    private OptionsPickerView<String> orientationPicker = null;
    private OptionsPickerView<String> livingPersonsPicker = null;
    /**
     * Display values, kept in the same order as orientationList so that one index serves both
     * lists.
     */
    private List<String> orientationStrList = new ArrayList<>();
    private List<DictChannelNameVo> orientationList = new ArrayList<>();
    /**
     * Fixed choices from 1 to 30, where index i stands for i + 1 persons.
     */
    private List<String> livingPersons = Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
            "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
            "21", "22", "23", "24", "25", "26", "27", "28", "29", "30");
    /**
     * Stays null until the house-type list yields a match or the chooser sends an event. Saving is
     * refused while it is null.
     */
    private HouseTypeBean              houseTypeBean;
    /**
     * Stays null until the detail loads, and while it is null the house-type and living-count
     * clicks do nothing.
     */
    private ApartmentHouseDetailBean  detailBean;

    @Override
    protected int getResId() {
        return R.layout.house_status_activity_apartment_detail_edit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with the unregister in onStop when the screen is finishing, and in onDestroy otherwise.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);
        // Only these statuses reveal the save group; for the others it keeps the layout's
        // visibility.
        if (auditStatus == 1
                || auditStatus == 3
                || auditStatus == 4) {
            group_save.setVisibility(View.VISIBLE);
        }
        getApartmentHouseDetail();
    }
    @OnClick({R.id.tv_save, R.id.cl_house_type_name, R.id.cl_toward, R.id.cl_living_in_num})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.cl_house_type_name:
                // Editable only when editPower is 0 and the room is not under audit. The current
                // name goes along as HousingType, and the choice returns through
                // onEventMainThread.
                if (detailBean != null && detailBean.getEditPower() == 0
                        && auditStatus != 2){
                    ARouter.getInstance().build("/common/act/choose/house/type")
                            .withString("HousingType", tv_house_type_name.getText().toString())
                            .navigation();
                }
                break;
            case R.id.cl_toward:
                // Orientation checks only the audit status and ignores editPower.
                if (auditStatus != 2){
                    showOrientationPicker();//朝向
                }
                break;

            case R.id.cl_living_in_num:
                // Same gate as the house type, so an editPower other than 0 keeps the count fixed.
                if (detailBean != null && detailBean.getEditPower()==0
                    && auditStatus != 2){
                    showLivingPersonsPicker();//可住人数
                }
                break;
            case R.id.tv_save:
                // 审核中的房源不允许保存
                if (auditStatus == 2) {
                    ToastUtils.showShort("该房源正在审核中，无法保存编辑");
                    return;
                }
                updateApartmentHouseInfo();
                break;
        }
    }
    /**
     * Checks the fields in order and stops with a toast at the first failure: house type, then
     * area, then living count, then rent. Orientation, rent and Wi-Fi may be left empty.
     */
    private void updateApartmentHouseInfo(){
        if (houseTypeBean == null){
            ToastUtils.showShort("请选择户型");
            return;
        }
        UpdateApartmentHouseInfoArg arg = new UpdateApartmentHouseInfoArg();
        arg.setHouseInfoId(houseInfoId);
        arg.setHouseTypeId(houseTypeBean.getId());
        // Orientation is sent only when text is shown, and the request carries the dictionary key
        // at orientationIndex rather than the label.
        if (!TextUtils.isEmpty(tv_toward.getText().toString())){
            arg.setOrientation(orientationList.get(orientationIndex).getKey());
        }
        if (TextUtils.isEmpty(et_area.getText().toString())){
            ToastUtils.showShort("请输入面积");
            return;
        }
        double area;
        // Unparseable text becomes 0, so the below-1 check rejects it; for example "abc" gives 0
        // and the toast "面积不能小于1". An input of "0.5" is refused the same way.
        try {
            area = Double.parseDouble(et_area.getText().toString().trim());
        }catch (NumberFormatException e){
            area = 0d;
        }
        if (area > 9999999d){
            ToastUtils.showShort("面积不能超过9999999");
            return;
        }else if (area < 1d){
            ToastUtils.showShort("面积不能小于1");
            return;
        }
        // The trimmed text is sent rather than the parsed double, so an input such as "012.50"
        // goes out exactly as typed.
        arg.setArea(et_area.getText().toString().trim());
        if (TextUtils.isEmpty(tv_living_in_num.getText().toString())){
            ToastUtils.showShort("请选择可住人数");
            return;
        }
        // The count comes from the index, not the displayed text; for example index 2 sends 3.
        arg.setCheckIn(Integer.parseInt(livingPersons.get(livingPersonIndex)));

        // An empty rent leaves the price unset. Unlike area, rent text that fails to parse is
        // reported to the user instead of being treated as 0.
        if (!TextUtils.isEmpty(et_rent_price.getText().toString())){
            double rentPrice = 0d;
            try {
                rentPrice = Double.parseDouble(et_rent_price.getText().toString().trim());
            }catch (Exception e){
                ToastUtils.showShort("请输入正确的租金");
                return;
            }
            if (rentPrice < 0d){
                ToastUtils.showShort("租金不能小于0");
                return;
            }else if (rentPrice > 9999999d){
                ToastUtils.showShort("租金不能超过9999999");
                return;
            }
            arg.setPrice(rentPrice);
        }
        arg.setWifiNo(et_wifi_name.getText().toString().trim());
        arg.setWifiPassword(et_wifi_pwd.getText().toString().trim());
        // The progress dialog is dismissed in both callbacks. Success also closes the screen.
        dialogShow("更新中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .updateApartmentHouseInfo(arg))
                .subscribe(new ResultObserverBack<Object>() {
                    @Override
                    protected void onSuccess(Object object) {
                        dialogCancel();
                        ToastUtils.showShort("更新成功");
                        finish();
                    }
                    @Override
                    protected void onError(String message, int tag) {
                        // Passes the error to the base handling before dismissing the dialog.
                        super.onError(message, tag);
                        dialogCancel();
                    }
                });
    }
    //获取房间详情
    private void getApartmentHouseDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("houseInfoId", houseInfoId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .getApartmentHouseDetail(map))
                .subscribe(new ResultObserverBack<ApartmentHouseDetailBean>() {
                    @Override
                    protected void onSuccess(ApartmentHouseDetailBean bean) {
                        // A null body leaves detailBean null and the screen unfilled.
                        if ( bean ==null){
                            return;
                        }
                        detailBean = bean;
                        // An editPower of 0 means editable, so isEnable is 1 only in that case.
                        // isSave is 0 while the room is under audit.
                        int isEnable = 0;
                        if (detailBean.getEditPower() == 0){
                            isEnable = 1;
                        }
                        int isSave = auditStatus == 2
                                ? 0 : 1;
                        //设置文本颜色
                        int isEnableColor = isEnable == 0 ? R.color.black_999 : R.color.black_333;
                        int isSaveColor = isSave == 0 ? R.color.black_999 : R.color.black_333;
                        // Fields that need both flags are dark only when both allow editing. For
                        // example, editPower 0 with auditStatus 2 gives isEnable 1 and isSave 0,
                        // so editColor is the grey black_999.
                        int editColor = isSave != 0 ? isEnableColor : R.color.black_999;
                        //显示图标
                        iv_house_type_name_more.setVisibility(isEnable == 0 ? View.INVISIBLE : View.VISIBLE);
                        iv_living_in_num_more.setVisibility(isEnable == 0 ? View.INVISIBLE : View.VISIBLE);
                        iv_toward_more.setVisibility(isSave == 0 ? View.INVISIBLE : View.VISIBLE);
                        //房间状态
                        setEnableText(tv_house_status, detailBean.getStatusName(), R.color.black_999);
                        setEnableText(tv_floor_name, detailBean.getFloorName(), R.color.black_999);
                        setEnableText(tv_house_name_name, detailBean.getName(), R.color.black_999);
                        // House type and orientation are filled later, when their own requests
                        // return, in the given colors.
                        getHousingType(detailBean.getHouseTypeId(), editColor);
                        getOrientation(detailBean.getOrientation(), isSaveColor);
                        // Area is editable only when editPower is 0 and the room is not under
                        // audit.
                        setEnableEdit(et_area, detailBean.getArea(), editColor, isEnable != 0 && isSave != 0);
                        //可住人数
                        livingPersonIndex = detailBean.getCheckIn() - 1;
                        if (livingPersonIndex < 0){livingPersonIndex = 0;}
                        setEnableText(tv_living_in_num, String.valueOf(detailBean.getCheckIn()), editColor);
                        // Rent and Wi-Fi depend only on the audit status, so they stay editable
                        // even when editPower forbids area and house type.
                        setEnableEdit(et_rent_price, detailBean.getStrPrice(), isSaveColor, isSave != 0);
                        setEnableEdit(et_wifi_name, detailBean.getWifiNo(), isSaveColor, isSave != 0);
                        setEnableEdit(et_wifi_pwd, detailBean.getWifiPassword(), isSaveColor, isSave != 0);
                        //设置点击区域提示
                        tv_toward.setHint(isSave != 0 ? "请选择" : "");
                        et_rent_price.setHint(isSave != 0 ? "请输入" : "");
                        et_wifi_name.setHint(isSave != 0 ? "请输入" : "");
                        et_wifi_pwd.setHint(isSave != 0 ? "请输入" : "");
                    }
                });
    }
    /**
     * Loads the whole house-type list and keeps the entry whose id equals the detail's
     * houseTypeId. The loop does not break, so with duplicate ids the last match wins. If nothing
     * matches, houseTypeBean stays null and saving asks for a house type.
     */
    private void getHousingType(final String id, final int choiceColor) {
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .getHousingType())
                .subscribe(new ResultObserverBack<List<HouseTypeBean>>() {
                    @Override
                    protected void onSuccess(List<HouseTypeBean> data) {
                        if ( data ==null){return;}
                        for (int i = 0; i < data.size(); i++) {
                            if (id.equals(data.get(i).getId())){
                                houseTypeBean = data.get(i);
                                setEnableText(tv_house_type_name, houseTypeBean.getName(), choiceColor);
                                setEnableText(tv_house_model, houseTypeBean.getHouseType(), choiceColor);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the orientation dictionary (type 37) and finds the entry whose key equals the
     * detail's orientation.
     */
    private void getOrientation(final int orientation, final int choiceColor) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 37);//朝向数据字典
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .getEnumsInfo(map))
                .subscribe(new ResultObserverBack<List<DictChannelNameVo>>() {
                    @Override
                    protected void onSuccess(List<DictChannelNameVo> data) {
                        if (data==null){return;}
                        // The results are appended to both lists, value by value in the same
                        // order, so index i matches in each.
                        orientationList.addAll(data);
                        for (int i = 0; i < orientationList.size(); i++) {
                            DictChannelNameVo bean = orientationList.get(i);
                            orientationStrList.add(bean.getValue());
                            // A matching key sets the index and the label. If no key matches, the
                            // index stays 0 and tv_toward stays empty, so the save leaves
                            // orientation out.
                            if (orientation == bean.getKey()){
                                orientationIndex = i;
                                setEnableText(tv_toward, bean.getValue(), choiceColor);
                            }
                        }
                    }
                });
    }

    /**
     * The picker is built on first use and reused. Each time it opens, it preselects
     * orientationIndex.
     */
    private void showOrientationPicker() {
        if (orientationPicker == null) {
            // Runs on confirm and stores both the index and its label, and save later reads that
            // index.
            orientationPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                orientationIndex = options1;
                tv_toward.setText(orientationStrList.get(options1));
            })
                    .setLayoutRes(R.layout.custom_options_picker_view, v -> {
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView tvSure = (TextView) v.findViewById(R.id.tv_sure);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("请选择");
                        tvCancel.setOnClickListener(v12 -> orientationPicker.dismiss());
                        tvSure.setOnClickListener(v1 -> {
                            // returnData passes the wheel's current position to the select
                            // listener above, and then the popup is closed. Cancel only closes it.
                            orientationPicker.returnData();
                            orientationPicker.dismiss();//remove popup
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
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
     * The color is a resource id that is resolved here, so callers pass values such as
     * R.color.black_999.
     */
    private void setEnableEdit(EditText view, String text, int color, boolean isEnable){
        view.setText(text);
        view.setEnabled(isEnable);
        view.setTextColor(ColorUtils.getColor(color));
    }
    private void setEnableText(TextView tv, String text, int color){
        tv.setText(text);
        tv.setTextColor(ColorUtils.getColor(color));
    }
    /**
     * Works like the orientation picker but over livingPersons. Confirming stores the index and
     * shows its number, for example index 4 shows "5".
     */
    private void showLivingPersonsPicker() {
        if (livingPersonsPicker == null) {
            livingPersonsPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                livingPersonIndex = options1;
                tv_living_in_num.setText(livingPersons.get(options1));
            })
                    .setLayoutRes(R.layout.custom_options_picker_view, v -> {
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView tvSure = (TextView) v.findViewById(R.id.tv_sure);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("请选择");
                        tvCancel.setOnClickListener(v12 -> livingPersonsPicker.dismiss());
                        tvSure.setOnClickListener(v1 -> {
                            livingPersonsPicker.returnData();
                            livingPersonsPicker.dismiss();//remove popup
                        });
                    })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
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
     * 接收选择的房型数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseHouseTypeEvent event){
        // Replaces the house type chosen on the other screen and updates the name and model text,
        // but keeps their current color.
        houseTypeBean = event.getBean();
        tv_house_type_name.setText(houseTypeBean.getName());
        tv_house_model.setText(houseTypeBean.getHouseType());
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Stops events as soon as a finishing screen leaves view. A screen that is only in the
        // background stays registered.
        if (isFinishing()){
            EventBus.getDefault().unregister(this);
        }
    }
    @Override
    protected void onDestroy() {
        // The check skips a second unregister when onStop has already done it.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
