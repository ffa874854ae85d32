/*
 * Screen for creating a store or, when type is 2, editing or deleting an existing one. doWork
 * first loads the user's province and city, then that city's districts, which fill areaList,
 * areaStrList and areaIndex for the area picker. The detailed address comes back from the map
 * screen as a ChooseEstateEvent on EventBus. That event sets housingEstateBean and may also set
 * the area. Create, save and delete each show a loading dialog and, on success, post
 * StoreRefreshEvent and finish. EventBus registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.valnevo.axz.landlord.ui.store;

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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.PlatformUseServiceVo;
import com.valnevo.axz.landlord.bean.vo.StoreInfoBean;
import com.valnevo.axz.landlord.bean.vo.add.HousingEstateBean;
import com.valnevo.axz.landlord.bean.vo.common.UserAreasChildBean;
import com.valnevo.axz.landlord.bean.vo.common.UserAreasParentBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.StoreRefreshEvent;
import com.valnevo.axz.landlord.event.add.ChooseEstateEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddNewStoreActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.cl_delete)
    ConstraintLayout clDelete;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Autowired(name = "Type")
    int type;// 2代表编辑

    @Autowired(name = "StoreInfoBean")
    StoreInfoBean storeInfoBean;

    /**
     * Built on first open and then reused, so its district column keeps the list as it was at that
     * moment.
     */
    private OptionsPickerView<String> areaPicker = null;
    //运营区域选择器数据
    private List<String> areaStrList = new ArrayList<>(); //区域名称
    /**
     * Parallel to areaStrList: index i names the same district in both, and areaIndex points into
     * both.
     */
    private List<UserAreasChildBean> areaList = new ArrayList<>(); //区域列表
    private int areaIndex = 0; //选中区域的索引
    /**
     * Its getPname and getName supply the first two words of the area label.
     */
    private UserAreasParentBean userAreasBean;//省市

    /**
     * Set only by ChooseEstateEvent. Create refuses to submit without it, and save falls back to
     * the stored coordinates.
     */
    private HousingEstateBean housingEstateBean;

    @Override
    protected int getResId() {
        return R.layout.activity_add_new_store;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        initStatus(R.color.white, true);
        EventBus.getDefault().register(this);
        // Edit mode hides the create button and shows the delete section.
        if (type == 2) {
            tv_title.setText("编辑门店");
            tvSure.setVisibility(View.GONE);
            clDelete.setVisibility(View.VISIBLE);

            if (storeInfoBean != null) {
                etName.setText(storeInfoBean.getName());
                etPhone.setText(storeInfoBean.getPhone());
                etArea.setText(storeInfoBean.getAreaName());
                etAddress.setText(storeInfoBean.getAddress());
                etInput.setText(storeInfoBean.getCheckInAttention());
            }
        } else {
            // Create mode pre-fills the signed-in user's phone from the global profile.
            etPhone.setText(AXZApplication.personalInfoVo.getPhone() + "");
        }
    }

    @Override
    protected void doWork() {
        super.doWork();
        getAreasByUserType();
        //获取其他信息
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformUseService()).subscribe(new ResultObserverBack<PlatformUseServiceVo>() {
            @Override
            protected void onSuccess(PlatformUseServiceVo platformUseServiceVo) {
                AXZApplication.platformUseServiceVo = platformUseServiceVo;
            }
        });
    }

    /**
     * 获取 省市 接口
     */
    private void getAreasByUserType() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getAreasByUserType()).subscribe(new ResultObserverBack<UserAreasParentBean>() {
            @Override
            protected void onSuccess(UserAreasParentBean bean) {
                userAreasBean = bean;
                // Districts are requested only after this response arrives, because the request
                // needs the city's id.
                getAreasByParentId(userAreasBean);
            }

        });
    }

    /**
     * 获取 市辖区 接口
     */
    private void getAreasByParentId(UserAreasParentBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", bean.getId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getAreasByParentId(map)).subscribe(new ResultObserverBack<List<UserAreasChildBean>>() {
            @Override
            protected void onSuccess(List<UserAreasChildBean> s) {
                // A null list leaves both lists empty, so showAreaPicker does nothing and save
                // keeps the stored areaId.
                if (s == null) {
                    return;
                } else {
                    areaList.addAll(s);
                    for (int i = 0; i < areaList.size(); i++) {
                        areaStrList.add(areaList.get(i).getName());

                        // Preselects the stored district. For example, with districts [A, B, C]
                        // and a stored id equal to B's, areaIndex becomes 1; with no match it
                        // stays 0.
                        if (storeInfoBean != null && storeInfoBean.getAreaId().equals(areaList.get(i).getId())) {
                            areaIndex = i;
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.et_area)
    public void onEtAreaClicked() {
        showAreaPicker();
    }

    @OnClick(R.id.et_address)
    public void onEtAddressClicked() {
        // Nothing is returned here; the chosen place arrives later through onEventMainThread.
        ARouter.getInstance().build("/houseStatus/act/map").navigation();
    }

    @OnClick(R.id.tv_sure)
    public void onTvSureClicked() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入门店名称");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入联系电话");
            return;
        }

        // Only the length is checked, so a 17-character number is rejected while shorter text of
        // any kind passes.
        if (phone.length() > 16) {
            ToastUtil.show("手机号格式错误");
            return;
        }
        String areaName = etArea.getText().toString().trim();
        if (TextUtils.isEmpty(areaName)) {
            ToastUtil.show("请选择运营区域");
            return;
        }

        // The area label is set only by the picker or by ChooseEstateEvent, and both index
        // areaStrList with areaIndex.
        String areaId = areaList.get(areaIndex).getId();
        if (housingEstateBean == null) {
            ToastUtil.show("请选择详细地址");
            return;
        }

        String checkInAttention = etInput.getText().toString().trim();

        // The dialog is closed in onError; on success the activity finishes instead.
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        // Address and coordinates come from the chosen estate, not from the etAddress text.
        map.put("address", housingEstateBean.getAddress());
        map.put("checkInAttention", checkInAttention);
        map.put("landlordInfoId", AXZApplication.personalInfoVo.getLandlordInfoId());
        map.put("operateAreaPricingId", AXZApplication.platformUseServiceVo.getOperateAreaPricingId());
        map.put("name", name);
        map.put("phone", phone);
        map.put("latitude", housingEstateBean.getLatitude());
        map.put("longitude", housingEstateBean.getLongitude());
        map.put("areaId", areaId);
        map.put("areaName", areaName);

        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).addNewStore(map)).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String s) {
                // Lets other screens reload their store lists before this one closes.
                EventBus.getDefault().post(new StoreRefreshEvent());
                finish();
            }

            @Override
            protected void onError(String errorMsg, int code) {
                super.onError(errorMsg, code);
                dialogCancel();
            }
        });

    }


    @OnClick(R.id.tv_delete)
    public void onTvDeleteClicked() {
        // The store currently selected in StoreManager is refused before any dialog appears. This
        // path relies on storeInfoBean, which is only passed in for edit mode.
        if (storeInfoBean.getId().equals(StoreManager.getInst().getStoreId()))
        {
            ToastUtil.show("当前门店不可删除。");
            return;
        }
        NormalDialogFragment dialogFragment = new NormalDialogFragment();
        dialogFragment.setTitle("确定要删除该门店？");
        dialogFragment.setContent("删除后该门店内所有信息不能恢复。");
        dialogFragment.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                dialogShow("");
                // The endpoint takes an array of ids; here it holds one.
                String[] storeIds = new String[]{storeInfoBean.getId()};

                Map<String, Object> map = new HashMap<>();
                map.put("ids", storeIds);

                RxRetrofitHelper.create(RetrofitManager.create(API_1.class).deleteStore(map)).subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        EventBus.getDefault().post(new StoreRefreshEvent());
                        finish();
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        dialogCancel();
                    }
                });
            }
        });
        // The delete request is sent only from onSure, after the user confirms.
        dialogFragment.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.tv_save)
    public void onTvSaveClicked() {
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入门店名称");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入联系电话");
            return;
        }

        if (phone.length() > 16) {
            ToastUtil.show("手机号格式错误");
            return;
        }
        String areaName = etArea.getText().toString().trim();
        if (TextUtils.isEmpty(areaName)) {
            ToastUtil.show("请选择运营区域");
            return;
        }

        // If the district list never loaded, the stored areaId is kept; otherwise areaIndex gives
        // the stored area unless the picker or an estate changed it.
        String areaId = areaList.isEmpty() ? storeInfoBean.getAreaId() : areaList.get(areaIndex).getId();
        // Unlike create, the text field is used, and it is pre-filled from storeInfoBean, so
        // saving without visiting the map keeps the old address.
        String address = etAddress.getText().toString().trim();

        if (TextUtils.isEmpty(address)) {
            ToastUtil.show("请选择详细地址");
            return;
        }

        String checkInAttention = etInput.getText().toString().trim();

        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        // The landlord and pricing ids come from the stored record, not from the global values
        // that create uses.
        map.put("id", storeInfoBean.getId());
        map.put("address", address);
        map.put("checkInAttention", checkInAttention);
        map.put("landlordInfoId", storeInfoBean.getLandlordInfoId());
        map.put("operateAreaPricingId", storeInfoBean.getOperateAreaPricingId());
        map.put("name", name);
        map.put("phone", phone);
        map.put("areaId", areaId);
        map.put("areaName", areaName);

        // Newly chosen coordinates win; otherwise the stored ones are sent again.
        if (housingEstateBean != null) {
            map.put("latitude", housingEstateBean.getLatitude());
            map.put("longitude", housingEstateBean.getLongitude());
        } else {
            map.put("latitude", storeInfoBean.getLatitude());
            map.put("longitude", storeInfoBean.getLongitude());
        }

        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).updateStore(map)).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String s) {
                EventBus.getDefault().post(new StoreRefreshEvent());
                finish();
            }

            @Override
            protected void onError(String errorMsg, int code) {
                super.onError(errorMsg, code);
                dialogCancel();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChooseEstateEvent event) {
        if (event != null) {
            housingEstateBean = event.getBean();
            etAddress.setText(housingEstateBean.getAddress());

            // Finds the district whose id matches the estate's area. For a match at index 2 the
            // label becomes "Pname Name areaStrList[2]". With no match, areaIndex and the label
            // keep their previous values.
            for (int i = 0; i < areaList.size(); i++) {
                if (housingEstateBean.getAreaId().equals(areaList.get(i).getId())) {
                    areaIndex = i;
                    // userAreasBean is set before any district is added, so it is non-null
                    // whenever this loop finds a match.
                    etArea.setText(String.format("%s %s %s", userAreasBean.getPname(), userAreasBean.getName(), areaStrList.get(areaIndex)));
                    return;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }

    /*
    显示省市区
     */
    private void showAreaPicker() {
        // The picker cannot open until both area requests have filled their data.
        if (userAreasBean == null || areaStrList.isEmpty()) {
            return;
        }
        if (areaPicker == null) {
            // Province and city columns hold one entry each, so options3 alone identifies the
            // chosen district.
            areaPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                /*
                 * 点击确定的时候，记录选择的区域位置，方便下次打开时显示上次的区域
                 */
                areaIndex = options3;
                etArea.setText(String.format("%s %s %s", userAreasBean.getPname(), userAreasBean.getName(), areaStrList.get(areaIndex)));
            }).setLayoutRes(R.layout.custom_options_picker_view, layoutView -> {
                TextView tvCancel = layoutView.findViewById(R.id.tv_cancel);
                TextView tvSure = layoutView.findViewById(R.id.tv_sure);
                TextView tvTitle = layoutView.findViewById(R.id.tv_title);
                tvTitle.setText("请选择");
                // The custom layout's buttons are wired by hand. Confirm calls returnData, which
                // runs the select callback above, and then dismisses.
                tvCancel.setOnClickListener(view -> areaPicker.dismiss());
                tvSure.setOnClickListener(view -> {
                    areaPicker.returnData();
                    areaPicker.dismiss();
                });
            }).setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true).build();
            /*
             * 设置省市区三级的数据
             */
            List<String> provinceList = Collections.singletonList(userAreasBean.getPname());
            // The picker expects lists nested per province and per city, so the districts go under
            // countyList[0][0].
            List<List<String>> cityList = Collections.singletonList(Collections.singletonList(userAreasBean.getName()));
            List<List<List<String>>> countyList = new ArrayList<>();
            countyList.add(new ArrayList<>());
            countyList.get(0).add(new ArrayList<>());
            countyList.get(0).get(0).addAll(areaStrList);
            areaPicker.setPicker(provinceList, cityList, countyList);
        }
        // Each opening scrolls back to the last chosen or preselected district.
        areaPicker.setSelectOptions(0, 0, areaIndex);
        areaPicker.show();
    }
}
