/*
 * Runs a screen where a landlord fills a cart of platform-use and add-on service purchases, then
 * moves on to order confirmation. On start it fires three network loads (platform service data,
 * use-service info and the lock list) and fills several static icon and device lists. The
 * use-service result decides which purchase buttons and the discount price grid are visible, and
 * it triggers the discount load and the add-on service list. Picker dialogs report choices back
 * through EventBus events. Their handlers put a ServiceMealBean into serviceMealMap, keyed 1 for
 * platform use and 2 to 4 for add-ons, and then recompute the total that the pay and cart buttons
 * later read.
 */
package com.valnevo.axz.landlord.ui.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.EmptyArg;
import com.valnevo.axz.landlord.bean.vo.IconTextBean;
import com.valnevo.axz.landlord.bean.vo.PlatformServicePriceBean;
import com.valnevo.axz.landlord.bean.vo.PlatformUseServiceVo;
import com.valnevo.axz.landlord.bean.vo.ThirdServiceBean;
import com.valnevo.axz.landlord.bean.vo.add.PlatformServiceBean;
import com.valnevo.axz.landlord.bean.vo.device.LockModelBean;
import com.valnevo.axz.landlord.bean.vo.service.ServiceMealBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.ServiceCarDialog;
import com.valnevo.axz.landlord.dialog.SingleCenterDialogFragment;
import com.valnevo.axz.landlord.event.service.PayOrderSuccessEvent;
import com.valnevo.axz.landlord.event.service.PlatformServiceChooseEvent;
import com.valnevo.axz.landlord.event.service.ServiceOrderAddSuccessEvent;
import com.valnevo.axz.landlord.event.service.ThirdServiceEvent;
import com.valnevo.axz.landlord.event.service.UpdateAmountFromCarEvent;
import com.valnevo.axz.landlord.fragment.device.MenuMeterDialogFragment;
import com.valnevo.axz.landlord.fragment.service.DeviceBookingDialogFragment;
import com.valnevo.axz.landlord.fragment.service.PlatformServiceDialogFragment;
import com.valnevo.axz.landlord.fragment.service.ThirdServiceDialogFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.mineinfo.WebActivity;
import com.valnevo.axz.landlord.ui.service.adapter.DeviceModelAdapter;
import com.valnevo.axz.landlord.ui.service.adapter.PlatformServiceAdapter;
import com.valnevo.axz.landlord.ui.service.adapter.PlatformServicePriceAdapter;
import com.valnevo.axz.landlord.ui.service.adapter.ThirdServiceAdapter;
import com.valnevo.axz.landlord.utils.CommonUtils;
import com.valnevo.axz.landlord.utils.MathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @类描述：平台服务中心
 */
public class PlatformServiceCenterActivity extends BaseActivity {

    /**
     * Each of these seven lists gets its layout manager in initView before any adapter is
     * attached.
     */
    @BindView(R.id.rv_platform_service)
    RecyclerView rv_platform_service;
    @BindView(R.id.rv_service_price)
    RecyclerView rv_service_price;
    @BindView(R.id.rv_third_service)
    RecyclerView rv_third_service;
    @BindView(R.id.rv_lock)
    RecyclerView rv_lock;
    @BindView(R.id.rv_lock_features)
    RecyclerView rv_lock_features;
    @BindView(R.id.rv_meter)
    RecyclerView rv_meter;
    @BindView(R.id.rv_high_camera)
    RecyclerView rv_high_camera;

    /**
     * Shows the cart total that calcTotalAmount rewrites after every cart change.
     */
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    /**
     * The visibility of this button and the next two is set from the use-service response in
     * getPlatformUseService.
     */
    @BindView(R.id.tv_add_room)
    TextView tv_add_room;
    @BindView(R.id.tv_extended_time)
    TextView tv_extended_time;
    @BindView(R.id.tv_add_purchase)
    TextView tv_add_purchase;

    //平台服务
    private PlatformServiceBean platformService;
    //使用平台信息
    private PlatformUseServiceVo platformUseService;
    //是否主动添加平台服务
    private boolean isAddPlatformService = false;
    //平台价格列表
    private ArrayList<PlatformServicePriceBean> platformServicePriceList = new ArrayList<>();
    /**
     * Stays null until the first discount list arrives, so every notify call on it is
     * null-checked. It wraps platformServicePriceList, so check flags changed directly on that
     * list only appear after notifyDataSetChanged.
     */
    private PlatformServicePriceAdapter priceAdapter;
    //智能锁列表
    private List<LockModelBean> datas = new ArrayList<>();
    //集合
    private Map<Integer, ServiceMealBean> serviceMealMap = new HashMap<>();

    @Override
    protected int getResId() {
        return R.layout.activity_platform_service_center;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // This registration is undone in onStop once the activity is finishing, or in onDestroy.
        EventBus.getDefault().register(this);
        initStatus(R.color.white, true);

        // Four columns hold the ten feature icons from initPlatformService.
        rv_platform_service.setLayoutManager(new GridLayoutManager(this, 4));
        // Two columns hold the discount tiers. setHasFixedSize tells RecyclerView that adapter
        // changes do not resize the view.
        rv_service_price.setLayoutManager(new GridLayoutManager(this, 2));
        rv_service_price.setHasFixedSize(true);
        rv_third_service.setLayoutManager(new LinearLayoutManager(this));
        rv_lock.setLayoutManager(new LinearLayoutManager(this));
        rv_lock_features.setLayoutManager(new GridLayoutManager(this, 4));
        rv_meter.setLayoutManager(new LinearLayoutManager(this));
        rv_high_camera.setLayoutManager(new LinearLayoutManager(this));

        // The three network loads return before their responses arrive, and nothing orders those
        // responses, so the click handlers null-check platformService and platformUseService
        // instead of assuming they are loaded.
        getPlatformServiceData();
        initPlatformService();
        getPlatformUseService();
        getLockList();
        initLockFeatures();
        initMeter();
        initHighCamera();
    }

    /**
     * Dispatches by view id. Each branch either opens a dialog or route, or validates the cart
     * before leaving for order confirmation.
     */
    @OnClick({R.id.iv_order_list, R.id.tv_add_purchase, R.id.tv_add_room, R.id.tv_extended_time, R.id.tv_pay, R.id.tv_booking_lock, R.id.tv_realize_high_camera})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_order_list://订单列表
                // An empty cart, or one before the use-service info has loaded, opens no dialog.
                if (serviceMealMap.size() == 0 || platformUseService == null) {
                    return;
                }
                // The cart dialog receives the cart map, the current service status and
                // platformService.
                ServiceCarDialog carDialog = new ServiceCarDialog(this, serviceMealMap, platformUseService.getServiceStatus(), platformService);
                carDialog.show();
                break;
            case R.id.tv_add_purchase://添加购买
                // A charging platform (flag 1) whose status is 1, normal per the status codes,
                // refuses a second platform-use purchase and offers the subscription detail page
                // instead.
                if (platformUseService != null && platformUseService.getPlatformIsCharge() == 1 && platformUseService.getServiceStatus() == 1) {
                    //当前，如果已经购买平台使用服务，则取消添加购买
                    showServiceUsedDialog();
                    return;
                }
                // The picker reads the used rooms from platformService, so it opens once that loads.
                if (platformService == null) {
                    return;
                }

                //如果仅单次选中，则取消之前的选择
                if (!isAddPlatformService) {
                    // Clears the tier check flags on the shared list so the picker opens with no
                    // tier preselected. After a PlatformServiceChooseEvent has set
                    // isAddPlatformService, earlier checks are kept.
                    for (int i = 0; i < platformServicePriceList.size(); i++) {
                        platformServicePriceList.get(i).setCheck(false);
                    }
                }
                // Pre-fills the picker with the cart's current platform-use quantity, or 1 when
                // the cart has no key-1 entry.
                int count = 1;
                if (serviceMealMap.get(1) != null) {
                    count = serviceMealMap.get(1).getCount();
                }
                // The cast holds only if this route resolves to a PlatformServiceDialogFragment.
                // ARouter returns the fragment instance for fragment routes.
                PlatformServiceDialogFragment dialogFragment = (PlatformServiceDialogFragment) ARouter.getInstance()
                        .build("/service/frag/platform/service")
                        .withParcelable("PlatformServiceBean", platformService)
                        .withParcelableArrayList("DiscountList", platformServicePriceList)
                        .withInt("Count",count)
                        .navigation();
                dialogFragment.show(getSupportFragmentManager(), PlatformServiceDialogFragment.class.toString());
                break;
            case R.id.tv_add_room://添加房间
                // Status 3 means unsubscribed, so adding rooms is refused with a toast. A null
                // platformUseService lets the route open.
                if (platformUseService != null && platformUseService.getServiceStatus() == 3) {
                    ToastUtils.showShort("服务已退订");
                    return;
                }
                ARouter.getInstance().build("/service/frag/add/house").navigation();
                break;
            case R.id.tv_extended_time://延长时限
                ARouter.getInstance().build("/service/frag/time/expand").navigation();
                break;
            case R.id.tv_pay://立即支付
                //当前是否有支付的意向
                if (serviceMealMap.size() == 0) {
                    ToastUtils.showShort("无有效订单");
                    return;
                }
                //统计购买总数量，并校验各服务的购买数量
                int amount = 0;
                boolean hasConsent = false;//判断是否勾选平台服务购买固定时长房间数

                // Returns at the first invalid entry. Because HashMap order is not sorted by key,
                // the toast shown when several entries fail depends on iteration order.
                Iterator<Map.Entry<Integer, ServiceMealBean>> iterator = serviceMealMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    ServiceMealBean meal = iterator.next().getValue();
                    // Counts are summed over all entries, so a cart whose entries all have count 0
                    // passes the loop and is rejected just after it.
                    amount += meal.getCount();
                    // hasConsent becomes true only when the cart holds a platform-use entry with a
                    // positive count.
                    if (meal.getType() == 1 && meal.getCount() > 0) {
                        hasConsent = true;
                    }
                    if(meal.getType() == 1){
                        // Without platformService the used-room minimum cannot be checked, so pay
                        // does nothing and shows no toast.
                        if (platformService == null) {
                            return;
                        }
                        // Worked case: with usedRooms 12, a count of 10 is rejected while 12
                        // passes. The upper limit is 100000 inclusive.
                        if(meal.getCount() < platformService.getUsedRooms()){
                            ToastUtils.showShort("平台使用服务购买数量不能少于当前已经创建的房间数");
                            return;
                        }
                        if(meal.getCount() > 100000){
                            ToastUtils.showShort("平台使用服务购买数量不能超过100000");
                            return;
                        }
                    }else if(meal.getType() == 2){
                        // Add-on types 2, 3 and 4 each accept 100 to 100000 inclusive. For
                        // example, 99 is rejected, 100 and 100000 pass, and 100001 is rejected.
                        if(meal.getCount() < 100){
                            ToastUtils.showShort("电子合同签约购买数量不能小于100");
                            return;
                        }
                        if(meal.getCount() > 100000){
                            ToastUtils.showShort("电子合同签约购买数量不能超过100000");
                            return;
                        }
                    }else if(meal.getType() == 3){
                        if(meal.getCount() < 100){
                            ToastUtils.showShort("人证比对服务购买数量不能小于100");
                            return;
                        }
                        if(meal.getCount() > 100000){
                            ToastUtils.showShort("人证比对服务购买数量不能超过100000");
                            return;
                        }
                    }else if(meal.getType() == 4){
                        if(meal.getCount() < 100){
                            ToastUtils.showShort("发送短信服务购买数量不能小于100");
                            return;
                        }
                        if(meal.getCount() > 100000){
                            ToastUtils.showShort("发送短信服务购买数量不能超过100000");
                            return;
                        }
                    }
                }
                if (amount == 0) {
                    ToastUtils.showShort("无有效订单");
                    return;
                }

                //当前是否有服务，服务描述：1-正常，2-过期，3-退订
                if ((platformUseService == null || platformUseService.getServiceStatus() != 1) && !hasConsent) {
                    ToastUtils.showShort("请先添加平台使用服务");
                    return;
                }

                //跳转到确认订单
                List<ServiceMealBean> list = new ArrayList<>();
                // Sorting the Integer keys orders the confirmation list by type, with platform use
                // (1) first and then 2, 3 and 4.
                Object[] key_arr = serviceMealMap.keySet().toArray();
                Arrays.sort(key_arr);
                for (Object key : key_arr) {
                    list.add(serviceMealMap.get(key));
                }

                // The cast is valid because list is built as an ArrayList. Type 1 is passed
                // alongside the meals.
                ARouter.getInstance().build("/service/act/confirm/order")
                        .withInt("Type", 1)
                        .withParcelableArrayList("ServiceMealList", (ArrayList<? extends Parcelable>) list)
                        .navigation();
                break;

            case R.id.tv_booking_lock://锁
                // DeviceType 0 is used for the lock booking, while meterListener passes 1 or 2.
                DeviceBookingDialogFragment deviceBookingDialogFragment = (DeviceBookingDialogFragment) ARouter.getInstance()
                        .build("/service/frag/device/booking")
                        .withInt("DeviceType", 0)
                        .navigation();
                deviceBookingDialogFragment.show
                        (this.getSupportFragmentManager(), MenuMeterDialogFragment.class.toString());
                break;
            case R.id.tv_realize_high_camera://马上购买
                // Opens WebActivity with a product page address under "url" and a type of 2.
                Intent intent = new Intent(this,WebActivity.class);
                intent.putExtra("url","https://item.m.jd.com/product/100000493507.html?&utm_source=iosapp&utm_medium=appshare&utm_campaign=t_335139774&utm_term=CopyURL&ad_od=share&gx=RnFjxG4MbzPfw9RQwIMhWIFNj0kUbLzqJ6Q");
                intent.putExtra("type",2);
                startActivity(intent);
                break;
        }
    }

    //获取平台服务数据
    private void getPlatformServiceData() {
        // platformService is replaced only by a non-null response, so a null result keeps the
        // previously loaded value.
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformServiceData()).subscribe(new ResultObserverBack<PlatformServiceBean>() {
            @Override
            protected void onSuccess(PlatformServiceBean info) {
                if (info == null) return;
                platformService = info;
            }
        });
    }

    //初始化平台服务
    private void initPlatformService() {
        // This local list shadows the datas field. It holds ten fixed feature icons for the
        // four-column grid.
        List<IconTextBean> datas = new ArrayList<>();
        datas.add(new IconTextBean(R.mipmap.icon_ps_one, "房源\n便捷管理"));
        datas.add(new IconTextBean(R.mipmap.icon_ps_two, "团队\n协作销售"));
        datas.add(new IconTextBean(R.mipmap.icon_ps_three, "合同\n智能管控"));
        datas.add(new IconTextBean(R.mipmap.icon_ps_four, "账单\n一键催缴"));
        datas.add(new IconTextBean(R.mipmap.icon_ps_five, "多门店\n协同管理"));
        datas.add(new IconTextBean(R.mipmap.icon_ps_six, "房源发布\n流量平台"));
        datas.add(new IconTextBean(R.mipmap.icon_ps_seven, "智能门锁\n一键绑定"));
        datas.add(new IconTextBean(R.mipmap.icon_ps_eight, "收支流水\n智能分析"));
        datas.add(new IconTextBean(R.mipmap.icon_ps_nine, "无纸化\n电子合同"));
        datas.add(new IconTextBean(R.mipmap.icon_ps_ten, "房屋收租\n智能提醒"));

        PlatformServiceAdapter adapter = new PlatformServiceAdapter(this, datas);
        rv_platform_service.setAdapter(adapter);
    }

    //获取使用平台信息
    private void getPlatformUseService() {
        RxRetrofitHelper.create(RetrofitManager
                .create(API.class)
                .getPlatformUseService()).subscribe(new ResultObserverBack<PlatformUseServiceVo>() {
            @Override
            protected void onSuccess(PlatformUseServiceVo info) {
                // The field is assigned before the null check, so a null response clears earlier
                // info and later clicks treat it as not loaded.
                platformUseService = info;
                if (platformUseService == null) {
                    return;
                }
                // When the platform charges (flag 1), the price grid and the add-purchase button
                // show while add-room and extend-time stay hidden whatever the status. Otherwise
                // all four are hidden.
                if (platformUseService.getPlatformIsCharge() == 1) {
                    rv_service_price.setVisibility(View.VISIBLE);
                    //当前服务描述：1-正常，2-过期，3-退订
                    if (platformUseService.getServiceStatus() == 1) {
                        tv_add_room.setVisibility(View.GONE);
                        tv_extended_time.setVisibility(View.GONE);
                        tv_add_purchase.setVisibility(View.VISIBLE);
                    } else {
                        tv_add_room.setVisibility(View.GONE);
                        tv_extended_time.setVisibility(View.GONE);
                        tv_add_purchase.setVisibility(View.VISIBLE);
                    }
                } else {
                    rv_service_price.setVisibility(View.GONE);
                    tv_add_room.setVisibility(View.GONE);
                    tv_extended_time.setVisibility(View.GONE);
                    tv_add_purchase.setVisibility(View.GONE);
                }

                // Both calls read platformUseService, so they run only here, after it is known to
                // be non-null. A reload after an order or payment event rebuilds both.
                getListDiscountByOperateArea();
                initThirdService();

            }
        });
    }

    //获取平台服务基础价格
    private void getListDiscountByOperateArea() {
        // The discount list is requested by the area pricing id taken from the use-service info.
        Map<String, Object> map = new HashMap<>();
        map.put("id", platformUseService.getOperateAreaPricingId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getListDiscountByOperateArea(map))
                .subscribe(new ResultObserverBack<List<PlatformServicePriceBean>>() {
                    @Override
                    protected void onSuccess(List<PlatformServicePriceBean> list) {
                        if (list == null) return;
                        // Clearing and refilling keeps the same list object that add-purchase
                        // hands to the picker. A fresh adapter is attached on every load.
                        platformServicePriceList.clear();
                        platformServicePriceList.addAll(list);
                        priceAdapter = new PlatformServicePriceAdapter(PlatformServiceCenterActivity.this, platformServicePriceList);
                        rv_service_price.setAdapter(priceAdapter);
                    }
                });
    }

    //初始化其他服务
    private void initThirdService() {
        List<ThirdServiceBean> list = new ArrayList<>();

        // Each price falls back to 0 when its string is null, empty or unparseable. For example,
        // "abc" throws NumberFormatException, which is caught and leaves 0, while "12.5" becomes
        // 12.5.
        double signPrice = 0d;
        try {
            if (!TextUtils.isEmpty(platformUseService.getStrSignPrice())) {
                signPrice = Double.parseDouble(platformUseService.getStrSignPrice());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        double faceAuthPrice = 0d;
        try {
            if (!TextUtils.isEmpty(platformUseService.getStrFaceAuthPrice())) {
                faceAuthPrice = Double.parseDouble(platformUseService.getStrFaceAuthPrice());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        double smsPrice = 0d;
        try {
            if (!TextUtils.isEmpty(platformUseService.getStrSmsPrice())) {
                smsPrice = Double.parseDouble(platformUseService.getStrSmsPrice());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Types 2, 3 and 4 here are the same keys ThirdServiceEvent uses in serviceMealMap and
        // that pay validates. The last argument is true when that service's charge flag is 1.
        ThirdServiceBean iconBean = new ThirdServiceBean(2,
                R.mipmap.icon_ps_nine,
                "电子合同签约",
                signPrice,
                "件",
                "无纸化电子签约服务，发起电子签约后，使用短信发送至租客手机号，租客打开电子合同进行签约，支持电子合同下载。该服务由上海亘岩网络科技有限公司（契约锁）提供，联合数字认证中心、权威公正处共同认证，保障合同签署合法有效。",
                platformUseService.getSignIsCharge() == 1);
        list.add(iconBean);

        iconBean = new ThirdServiceBean(3,
                R.mipmap.icon_ps_eleven,
                "人证比对服务",
                faceAuthPrice,
                "件",
                "与公安身份信息数据库对接，从合同签署到租客办理入住，确保一人一证、实人实证，全流程保障您的房屋安全，有效防范房屋被空租、转租，同时符合国家对非标住宿的管理要求，符合各地流动人口治安管理条例，该服务由第三方提供。",
                platformUseService.getFaceAuthIsCharge() == 1);
        list.add(iconBean);

        iconBean = new ThirdServiceBean(4,
                R.mipmap.icon_ps_sms,
                "发送短信服务",
                smsPrice,
                "条",
                "用于租客入住指引，账单催缴等，该服务由第三方提供。",
                platformUseService.getSmsIsCharge() == 1);
        list.add(iconBean);

        // thirdServiceListener is a field initializer, so it is already set when this runs.
        ThirdServiceAdapter adapter = new ThirdServiceAdapter(this, list, thirdServiceListener);
        rv_third_service.setAdapter(adapter);
    }

    //智能锁列表
    private void getLockList() {
        RxRetrofitHelper.create(RetrofitManager
                .create(API.class)
                .getLockList(new EmptyArg())).subscribe(new ResultObserverBack<List<LockModelBean>>() {
            @Override
            protected void onSuccess(List<LockModelBean> list) {
                // Results are appended to datas, which starts empty. A null list leaves rv_lock
                // without an adapter.
                if (list == null) return;
                datas.addAll(list);
                DeviceModelAdapter adapter = new DeviceModelAdapter(PlatformServiceCenterActivity.this, datas, null);
                rv_lock.setAdapter(adapter);
            }
        });
    }

    //智能锁功能亮点
    private void initLockFeatures() {
        // Seven fixed lock feature icons reuse the icon-text adapter in a four-column grid.
        List<IconTextBean> features = new ArrayList<>();
        features.add(new IconTextBean(R.mipmap.icon_lock_feature_one, "更低功耗"));
        features.add(new IconTextBean(R.mipmap.icon_lock_feature_two, "集中采集"));
        features.add(new IconTextBean(R.mipmap.icon_lock_feature_three, "离线密码"));
        features.add(new IconTextBean(R.mipmap.icon_lock_feature_four, "双通信保障"));
        features.add(new IconTextBean(R.mipmap.icon_lock_feature_five, "远程升级"));
        features.add(new IconTextBean(R.mipmap.icon_lock_feature_six, "便捷设置"));
        features.add(new IconTextBean(R.mipmap.icon_lock_feature_seven, "多方位报警"));

        PlatformServiceAdapter adapter = new PlatformServiceAdapter(this, features);
        rv_lock_features.setAdapter(adapter);
    }

    /**
     * Builds two fixed meter entries whose last constructor value is the device type (2 electric,
     * 1 water). meterListener turns that value into the booking type.
     */
    private void initMeter() {
        List<LockModelBean> lists = new ArrayList<>();
        lists.add(new LockModelBean("智能电表", "DDSU1731", R.mipmap.icon_ele_meter, 2));
        lists.add(new LockModelBean("智能水表", "BBI-LXSG NB", R.mipmap.icon_water_meter, 1));

        DeviceModelAdapter adapter = new DeviceModelAdapter(this, lists, meterListener);
        rv_meter.setAdapter(adapter);
    }

    /**
     * Builds a single fixed device entry with device type 3.
     */
    private void initHighCamera() {
        List<LockModelBean> lists = new ArrayList<>();
        lists.add(new LockModelBean("高清高拍仪", "GP 1300AF", R.mipmap.icon_high_camera, 3));

        DeviceModelAdapter adapter = new DeviceModelAdapter(this, lists, highCameraListener);
        rv_high_camera.setAdapter(adapter);
    }

    /**
     * Platform use is priced as base price × discount% × count × duration, and add-ons as base
     * price × discount% × count. For example, base 10 at discount 90 with count 5 over 12 gives 9
     * × 60 = 540, and an add-on at base 0.5, discount 100 and count 200 gives 100, so the total is
     * 640. An empty cart yields 0.
     */
    private void calcTotalAmount() {
        double totalAmount = 0;
        Iterator<Map.Entry<Integer, ServiceMealBean>> iterator = serviceMealMap.entrySet().iterator();
        while (iterator.hasNext()) {
            ServiceMealBean meal = iterator.next().getValue();
            if(meal.getType() == 1){
                totalAmount = CommonUtils.addDouble(CommonUtils.mul(meal.getBasePrice()*meal.getDiscount()/100d, meal.getCount()*meal.getDuration()), totalAmount);
            }else{
                totalAmount = CommonUtils.addDouble(CommonUtils.mul(meal.getBasePrice()*meal.getDiscount()/100d, meal.getCount()), totalAmount);
            }
        }
        // The raw total goes through CommonUtils.div by 1 with scale 2, then
        // MathUtils.getPrettyNumber, before the 元 suffix is added.
        String displayRadioStr = String.valueOf(CommonUtils.div(totalAmount, 1d, 2));
        String displayAmount = String.format("%s元", MathUtils.getPrettyNumber(displayRadioStr));
        tv_amount.setText(displayAmount);
    }

    /**
     * The add-on picker starts at that type's cart quantity, or at 100, the minimum pay accepts,
     * when the type is not in the cart.
     */
    private ThirdServiceAdapter.ThirdServiceListener thirdServiceListener = thirdServiceBean -> {
        int count = 100;
        if(serviceMealMap.get(thirdServiceBean.getType()) != null){
            count = serviceMealMap.get(thirdServiceBean.getType()).getCount();
        }

        ThirdServiceDialogFragment dialogFragment = (ThirdServiceDialogFragment) ARouter.getInstance()
                .build("/service/frag/third/service")
                .withInt("Type", thirdServiceBean.getType())
                .withString("Title", thirdServiceBean.getName())
                .withString("PriceUnit", "元/" + thirdServiceBean.getUnit())
                .withDouble("CurMealAmount", thirdServiceBean.getPrice())
                .withInt("Count",count)
                .navigation();
        dialogFragment.show(getSupportFragmentManager(), ThirdServiceDialogFragment.class.toString());
    };

    /**
     * Booking a water meter (device type 1) opens the booking dialog with type 1, and any other
     * meter opens it with type 2.
     */
    private DeviceModelAdapter.DeviceListener meterListener = new DeviceModelAdapter.DeviceListener() {
        @Override
        public void itemClick(LockModelBean lockModelBean, int position) {

        }

        @Override
        public void booking(LockModelBean lockModelBean, int position) {
            DeviceBookingDialogFragment deviceBookingDialogFragment = (DeviceBookingDialogFragment) ARouter.getInstance()
                    .build("/service/frag/device/booking")
                    .withInt("DeviceType", lockModelBean.getDeviceType() == 1 ? 1 : 2).navigation();
            deviceBookingDialogFragment.show
                    (getSupportFragmentManager(), MenuMeterDialogFragment.class.toString());
        }
    };

    private DeviceModelAdapter.DeviceListener highCameraListener = new DeviceModelAdapter.DeviceListener() {
        @Override
        public void itemClick(LockModelBean lockModelBean, int position) {

        }

        @Override
        public void booking(LockModelBean lockModelBean, int position) {

        }
    };

    //显示使用服务提示对话框
    private void showServiceUsedDialog() {
        // Confirming dismisses the dialog and routes to the platform service detail page.
        SingleCenterDialogFragment dialog = new SingleCenterDialogFragment();
        dialog.setTitle("添加失败");
        dialog.setContent("您已购买过平台使用服务，您可对此进行增加房间和延长时限。");
        dialog.setTvSure("订阅中心");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                dialog.dismiss();
                ARouter.getInstance().build("/platform/service/detail").navigation();
            }
        });
        dialog.show(getSupportFragmentManager(), SingleCenterDialogFragment.class.getSimpleName());
    }

    /**
     * Setting isAddPlatformService makes later add-purchase opens keep the tiers' check flags. The
     * price grid is then redrawn with the current flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PlatformServiceChooseEvent event) {
        isAddPlatformService = true;
        if (priceAdapter != null) {
            priceAdapter.notifyDataSetChanged();
        }

        ServiceMealBean platformMeal = new ServiceMealBean(1,event.getServiceType(),event.getDiscount(),event.getOperateAreaPricingDetailId(),
                R.mipmap.icon_platform_service,
                "平台使用服务",
                event.getUnitPrice(),
                event.getBasePrice(),
                event.getCount(),
                event.getPriceUnit(),
                event.getDuration(),
                event.getDurationUnit());
        // Key 1 holds at most one platform-use choice, so a new pick replaces the previous one.
        serviceMealMap.put(1, platformMeal);

        //更新
        calcTotalAmount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ThirdServiceEvent event) {
        // Add-on meals get a fixed discount of 100, so calcTotalAmount charges full price. A type
        // outside 2 to 4 gets no icon.
        ServiceMealBean serviceMealBean = new ServiceMealBean();
        serviceMealBean.setType(event.getType());
        serviceMealBean.setServiceType(1);
        serviceMealBean.setDiscount(100);
        serviceMealBean.setOperateAreaPricingDetailId("");
        switch (event.getType()) {
            case 2:
                serviceMealBean.setIcon(R.mipmap.icon_ps_nine);
                break;
            case 3:
                serviceMealBean.setIcon(R.mipmap.icon_ps_eleven);
                break;
            case 4:
                serviceMealBean.setIcon(R.mipmap.icon_ps_sms);
                break;
        }
        serviceMealBean.setName(event.getName());
        serviceMealBean.setPrice(event.getPrice());
        serviceMealBean.setBasePrice(event.getPrice());
        serviceMealBean.setCount(event.getCount());
        serviceMealBean.setPriceUnit(event.getPriceUnit());
        serviceMealBean.setDuration(event.getDuration());
        serviceMealBean.setDurationUnit(event.getDurationUnit());
        // Keyed by the event type, so choosing the same add-on again replaces its earlier
        // quantity.
        serviceMealMap.put(event.getType(), serviceMealBean);
        calcTotalAmount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateAmountFromCarEvent event) {
        // Replaces the cart with the map carried by the event. When the platform entry is gone or
        // has count 0, the tier check flags are cleared and redrawn. isAddPlatformService stays as
        // it was.
        serviceMealMap = event.getServiceMealMap();

        if (serviceMealMap.get(1) == null || serviceMealMap.get(1).getCount() == 0) {
            for (int i = 0; i < platformServicePriceList.size(); i++) {
                platformServicePriceList.get(i).setCheck(false);
            }
            if (priceAdapter != null) {
                priceAdapter.notifyDataSetChanged();
            }
        }

        calcTotalAmount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ServiceOrderAddSuccessEvent event) {
        // After an order is created, both server states are reloaded and the cart is emptied, so
        // the total shows 0.
        getPlatformServiceData();
        getPlatformUseService();
        serviceMealMap.clear();
        calcTotalAmount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayOrderSuccessEvent event) {
        // After payment, both server states are reloaded and the cart is left as it is.
        getPlatformServiceData();
        getPlatformUseService();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering only when finishing keeps events flowing to this screen while it sits
        // stopped in the back stack.
        if (isFinishing()) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The isRegistered check skips unregistering when onStop already did it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
