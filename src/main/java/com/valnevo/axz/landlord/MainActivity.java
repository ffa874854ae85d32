/*
 * Hosts the app's five bottom-navigation tabs as fragments kept in one list, showing one at a time
 * and saving the chosen index across recreation. On startup, doWork builds the staff permission
 * object from the login info and adds an unread-count badge to the fourth nav item. It then
 * fetches the message count and personal info, and makes sure a current store is loaded from
 * memory, the SP cache keyed by token, or the network. A 2-second timer drives doNext, which polls
 * the account status and, while it is not approved or its service is not active, shows an
 * authentication dialog. The dialog's confirm button routes by status and its cancel button dials
 * the platform phone. A MessageRefreshEvent refreshes the badge, and onDestroy unregisters from
 * EventBus, stops the timer and disposes the permission request.
 */
package com.valnevo.axz.landlord;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.BaseStoreBean;
import com.valnevo.axz.landlord.bean.vo.MessageCountVo;
import com.valnevo.axz.landlord.bean.vo.PersonalInfo;
import com.valnevo.axz.landlord.bean.vo.PlatformUseServiceVo;
import com.valnevo.axz.landlord.bean.vo.StaffPermissionsVo;
import com.valnevo.axz.landlord.bean.vo.StoreInfoBean;
import com.valnevo.axz.landlord.bean.vo.SubAuthFailVo;
import com.valnevo.axz.landlord.bean.vo.UserInfoVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.AccountAuthDialogFragment;
import com.valnevo.axz.landlord.event.GetStoreSuccessEvent;
import com.valnevo.axz.landlord.event.MessageRefreshEvent;
import com.valnevo.axz.landlord.fragment.HouseStatusFragment;
import com.valnevo.axz.landlord.fragment.MainFragment;
import com.valnevo.axz.landlord.fragment.MessageFragment;
import com.valnevo.axz.landlord.fragment.MineFragment;
import com.valnevo.axz.landlord.fragment.device.DeviceFragment;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.registerinfo.RegisterAuthActivity;
import com.valnevo.axz.landlord.utils.RxTimerUtil;
import com.valnevo.axz.landlord.utils.SPUtil;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements RxTimerUtil.IRxNext {

    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;
    @BindView(R.id.fragmentNav)
    BottomNavigationView fragmentNav;
    /**
     * Position of the visible tab, matching both the index in mFragments and the nav item suffix
     * 0..4; saved under "currIndex" and read back in initView.
     */
    private int currIndex = 0;
    /**
     * Order is fixed and must match the nav items: 0 main, 1 house status, 2 device, 3 message, 4
     * mine, because every switch passes a position into this list.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Badge over the message tab, null until addMessageTips inflates it; a non-null value is what
     * stops the badge being added twice.
     */
    private TextView tv_message_count;
    /**
     * Holds the runtime permission request from callPhone so onDestroy can dispose it.
     */
    private Disposable subscribe;
    private String[] permissions = {Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE};
    private final RxPermissions rxPermissions = new RxPermissions(this);

    @Override
    protected int getResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Paired with the unregister in onDestroy; needed for the MessageRefreshEvent subscriber
        // below.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            currIndex = savedInstanceState.getInt("currIndex");
        }
        // Empties the list so the five adds below always produce positions 0..4 in order.
        mFragments.clear();
        fragmentNav.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
        // After recreation the fragment manager already holds the old fragment instances, so they
        // are looked up and reused instead of adding a second set into the container; finding
        // MainFragment is taken as the sign that all five exist.
        if (savedInstanceState != null && FragmentUtils.findFragment(getSupportFragmentManager(), MainFragment.class) != null) {
            mFragments.add(FragmentUtils.findFragment(getSupportFragmentManager(), MainFragment.class));
            mFragments.add(FragmentUtils.findFragment(getSupportFragmentManager(), HouseStatusFragment.class));
            mFragments.add(FragmentUtils.findFragment(getSupportFragmentManager(), DeviceFragment.class));
            mFragments.add(FragmentUtils.findFragment(getSupportFragmentManager(), MessageFragment.class));
            mFragments.add(FragmentUtils.findFragment(getSupportFragmentManager(), MineFragment.class));
        } else {
            mFragments.add(new MainFragment());
            mFragments.add(new HouseStatusFragment());
            mFragments.add(new DeviceFragment());
            mFragments.add(new MessageFragment());
            mFragments.add(new MineFragment());
            // Adds all five into the container in one go, showing only the one at currIndex and
            // hiding the rest.
            FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.fragmentContainer, currIndex);
        }
        // Selecting the item fires the listener, which calls showCurrentFragment, so the nav bar
        // and the visible fragment end up in step; for example a restored index 2 selects
        // fragmentNavigation2 and shows DeviceFragment. Any value outside 0..4 falls to the first
        // tab.
        switch (currIndex) {
            case 0:
            default:
                fragmentNav.setSelectedItemId(R.id.fragmentNavigation0);
                break;
            case 1:
                fragmentNav.setSelectedItemId(R.id.fragmentNavigation1);
                break;
            case 2:
                fragmentNav.setSelectedItemId(R.id.fragmentNavigation2);
                break;
            case 3:
                fragmentNav.setSelectedItemId(R.id.fragmentNavigation3);
                break;
            case 4:
                fragmentNav.setSelectedItemId(R.id.fragmentNavigation4);
                break;
        }
    }

    /**
     * Maps each nav item id to its list position; returning true lets the bar mark the item
     * selected, while an unknown id returns false and leaves the selection unchanged.
     */
    BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.fragmentNavigation0) {
                showCurrentFragment(0);
                return true;
            }
            if (itemId == R.id.fragmentNavigation1) {
                showCurrentFragment(1);
                return true;
            }
            if (itemId == R.id.fragmentNavigation2) {
                showCurrentFragment(2);
                return true;
            }
            if (itemId == R.id.fragmentNavigation3) {
                showCurrentFragment(3);
                return true;
            }
            if (itemId == R.id.fragmentNavigation4) {
                showCurrentFragment(4);
                return true;
            }
            return false;
        }
    };

    /**
     * Records the position and shows the fragment at it while hiding the others in mFragments.
     */
    private void showCurrentFragment(int position) {
        currIndex = position;
        FragmentUtils.showHide(currIndex, mFragments);
    }

    /**
     * 底部导航栏切换
     *
     * @param position 跳转位置
     */
    public void showMainCurrentFragment(int position) {
        // For switching tabs from code rather than a tap: the fragment is shown first, then the
        // matching nav item is selected, which fires the listener and runs showHide again with the
        // same index.
        this.currIndex = position;
        FragmentUtils.showHide(currIndex, mFragments);
        switch (currIndex) {
            case 0:
            default:
                fragmentNav.setSelectedItemId(R.id.fragmentNavigation0);
                break;
            case 1:
                fragmentNav.setSelectedItemId(R.id.fragmentNavigation1);
                break;
            case 2:
                fragmentNav.setSelectedItemId(R.id.fragmentNavigation2);
                break;
            case 3:
                fragmentNav.setSelectedItemId(R.id.fragmentNavigation3);
                break;
            case 4:
                fragmentNav.setSelectedItemId(R.id.fragmentNavigation4);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that initView reads when savedInstanceState is not null.
        outState.putInt("currIndex", currIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putInt("currIndex", currIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the whole task to the background instead of finishing, so this activity and
        // its fragments stay alive; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//不让其退出
            moveTaskToBack(true);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void doWork() {
        super.doWork();
        //人员类型
        if (AXZApplication.loginInfo.getUserType() == 3) {
            StaffPermissionsVo staffPermissionsVo = new StaffPermissionsVo();
            staffPermissionsVo.setUserType(3);
            PermissionsManager.getInst().setPermissionsVo(staffPermissionsVo);
        } else {
            //员工类型（权限集合）
            setPermissions();
        }
        addMessageTips();
        getMessage();
        personalInfo();
        // 轮询账号认证和服务状态（doNext）
        RxTimerUtil.interval(2000, this);

        // The loading dialog is dismissed on each branch below once a store is known.
        dialogShow("加载中...");
        // Store lookup goes from the in-memory StoreManager, to the SP cache keyed by the login
        // token, and only then to the network.
        if (StoreManager.getInst().getStore() == null) {
            StoreInfoBean store = SPUtil.getSpUtil().getStore(AXZApplication.token);
            if (store == null) {
                //根据用户查看门店（缓存中没数据走接口）
                RxRetrofitHelper.create(RetrofitManager.create(API.class).getStoreByUserInfo())
                        .subscribe(new ResultObserverBack<BaseStoreBean>() {
                            @Override
                            protected void onSuccess(BaseStoreBean baseStoreBean) {
                                if (null == baseStoreBean) {
                                    return;
                                }
                                if (baseStoreBean.getStoreInfoList() == null || baseStoreBean.getStoreInfoList().size() == 0) {
                                    return;
                                }
                                // The first store in the list becomes the current one; saving it
                                // under the token lets the next launch skip this call, and
                                // GetStoreSuccessEvent tells subscribers a store is now available.
                                StoreInfoBean storeInfoBean = baseStoreBean.getStoreInfoList().get(0);
                                StoreManager.getInst().setStore(storeInfoBean);
                                SPUtil.getSpUtil().saveStoreInfo(storeInfoBean, AXZApplication.token);
                                EventBus.getDefault().post(new GetStoreSuccessEvent());
                                dialogCancel();
                            }
                        });
            } else {
                StoreManager.getInst().setStore(store);
                dialogCancel();
            }
        } else {
            dialogCancel();
        }
    }

    /**
     * 设置权限信息
     */
    private void setPermissions() {
        // Staff permissions carry user type 4; an empty jurisdiction returns before
        // setPermissionsVo, leaving PermissionsManager with whatever it held before.
        StaffPermissionsVo staffPermissionsVo = new StaffPermissionsVo();
        staffPermissionsVo.setUserType(4);
        String jurisdiction = AXZApplication.loginInfo.getJurisdiction();
        if (TextUtils.isEmpty(jurisdiction)) {
            return;
        }
        String[] split = jurisdiction.split(",");
        if (split == null) {
            return;
        }
        int length = split.length;
        if (length > 0) {
            // Each known code sets one flag to 1, unknown codes match no case and are ignored, and
            // repeats just set the same flag again; for example "DEVICE,FINANCE" sets device and
            // finance and no other flag here.
            for (String s : split) {
                switch (s) {
                    case "LISTINGS":
                        staffPermissionsVo.setListings(1);
                        break;
                    case "DEVICE":
                        staffPermissionsVo.setDevice(1);
                        break;
                    case "FINANCE":
                        staffPermissionsVo.setFinance(1);
                        break;
                    case "MAKE_A_NOTE":
                        staffPermissionsVo.setMake_a_note(1);
                        break;
                    case "TENANT_MANAGEMENT":
                        staffPermissionsVo.setTenant_management(1);
                        break;
                    case "CONTRACT_MANAGEMENT":
                        staffPermissionsVo.setContract_management(1);
                        break;
                    case "BILL_MANAGEMENT":
                        staffPermissionsVo.setBill_management(1);
                        break;
                    case "STORE_MANAGEMENT":
                        staffPermissionsVo.setStore_management(1);
                        break;
                    case "STAFF_MANAGEMENT":
                        staffPermissionsVo.setStaff_management(1);
                        break;
                    case "ORDER_CENTER":
                        staffPermissionsVo.setOrder_center(1);
                        break;
                    case "WATER_ELECTRICITY_PRICE_SETTING":
                        staffPermissionsVo.setWater_electricity_price_setting(1);
                        break;
                }
            }
            PermissionsManager.getInst().setPermissionsVo(staffPermissionsVo);
        }
    }

    /**
     * 个人信息
     */
    private void personalInfo() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getPersonalInfo())
                .subscribe(new ResultObserverBack<PersonalInfo>() {
                    @Override
                    protected void onSuccess(PersonalInfo personalInfo) {
                        // Kept in a static field on AXZApplication; doNext calls personalInfo
                        // again once the account reaches status 3.
                        AXZApplication.personalInfoVo = personalInfo;
                    }

                    @Override
                    protected void onError(String msg, int errorCode) {
                        super.onError(msg, errorCode);
                        // Only the error path dismisses the loading dialog here; success leaves it
                        // to the store and polling paths.
                        dialogCancel();
                    }
                });
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        //发起权限申请
        subscribe = rxPermissions
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // With several permissions requested together, RxPermissions emits true
                        // only when every one of them, here CALL_PHONE and READ_PHONE_STATE, is
                        // granted.
                        if (aBoolean) {
                            //授权成功
                            Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AXZApplication.loginInfo.getPlatformPhone()));
                            call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(call);
                        } else {
                            //授权失败
                            ToastUtil.show("请授予拨打电话权限");
                        }
                    }
                });
    }

    /**
     * 店铺审核失败查看原因
     */

    private void lookUpFailReason(String userId) {
        // Sends the user id under the "id" key; on success the failure details go to
        // RegisterAuthActivity so the user can re-submit, and this activity finishes.
        Map<String, Object> map = new HashMap<>();
        map.put("id", userId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).lookUpFailReason(map))
                .subscribe(new ResultObserverBack<SubAuthFailVo>() {
                    @Override
                    protected void onSuccess(SubAuthFailVo subAuthFailVo) {
                        dialogCancel();
                        Intent againAuth = new Intent(MainActivity.this, RegisterAuthActivity.class);
                        againAuth.putExtra("type", subAuthFailVo.getOperationType());
                        againAuth.putExtra("data", subAuthFailVo);
                        startActivity(againAuth);
                        // Finishing here means back from the re-auth screen does not return to the
                        // tabs, and onStop then cancels the polling timer.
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
     * 初始化未读消息提示
     */
    private void addMessageTips() {
        if (tv_message_count != null) {
            return;
        }
        // Reaches into the bar's internal view tree: its first child is the menu view and child 3
        // of that is the fourth item, the message tab at position 3.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) fragmentNav.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(3);
        // Inflated with menuView as parent only for layout params (attachToRoot false), then added
        // to the single item view.
        View view = LayoutInflater.from(this).inflate(R.layout.item_bottom_nav_top_message, menuView, false);
        itemView.addView(view);
        tv_message_count = view.findViewById(R.id.tv_num);
    }

    /**
     * 获取消息
     */
    private void getMessage() {
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).getMessageCount())
                .subscribe(new ResultObserverBack<MessageCountVo>() {
                    @Override
                    protected void onSuccess(MessageCountVo messageCountVo) {
                        if (tv_message_count != null) {
                            // Badge text is capped: 150 or 100 show "99+", 42 shows "42", and 0 or
                            // less hides the badge with INVISIBLE, keeping its layout space.
                            int total = messageCountVo.getTotal();
                            if (total > 0) {
                                if (total >= 100) {
                                    tv_message_count.setText("99+");
                                } else {
                                    tv_message_count.setText(messageCountVo.getTotal() + "");
                                }
                                tv_message_count.setVisibility(View.VISIBLE);
                            } else {
                                tv_message_count.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * 审核更新消息
     *
     * @param messageRefreshEvent 消息更新刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageRefreshEvent messageRefreshEvent) {
        if (messageRefreshEvent != null) {
            getMessage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops everything started in initView and doWork: the EventBus subscription, the polling
        // timer and the permission request.
        EventBus.getDefault().unregister(this);
        RxTimerUtil.cancel();
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    @Override
    public void doNext(long anyLong) {
        //请求账号用户状态
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).getUserInfo())
                .subscribe(new ResultObserverBack<UserInfoVo>() {
                    @Override
                    protected void onSuccess(UserInfoVo userInfoVo) {
                        dialogCancel();
                        if (userInfoVo.getStatus() == 3) {
                            RxTimerUtil.cancel();
                            if (userInfoVo.getServiceStatus() != 1) {
                                //跳转认证
                                jumpDialog(userInfoVo);
                            }
                            addMessageTips();
                            getMessage();
                            //个人信息
                            personalInfo();
                        } else {
                            //跳转认证
                            jumpDialog(userInfoVo);
                        }
                    }

                    @Override
                    protected void onError(String msg, int errorCode, UserInfoVo o) {
                        super.onError(msg, errorCode, o);
                        RxTimerUtil.cancel();
                        dialogCancel();
                    }
                });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Cancels polling as soon as the activity is finishing, for example after finish() in the
        // re-auth paths, before onDestroy runs.
        if (isFinishing()) {
            RxTimerUtil.cancel();
        }
    }

    /**
     * 根据状态跳转不同界面
     *
     */
    private void jumpDialog(UserInfoVo userInfoVo) {
        // Shows the account dialog only when it is not already added, so repeated polling ticks do
        // not stack it; setOutSide is given true only for status 3.
        AccountAuthDialogFragment instance = AccountAuthDialogFragment.getInstance();
        if (!instance.isAdded()) {
            instance.setAuthType(userInfoVo.getStatus());
            instance.setOutSide(userInfoVo.getStatus() == 3 ? true : false);
            instance.setOnClickListener(new DialogCallBack() {
                @Override
                public void onSure() {
                    // Confirm routes by account status. Status 1 opens RegisterAuthActivity with
                    // the service's area and type and finishes this activity. Status 3 opens a
                    // platform-service screen. Status 4 fetches the user id and then loads the
                    // failure reason. Any other status does nothing.
                    switch (userInfoVo.getStatus()) {
                        case 1://未认证
                            RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformUseService())
                                    .subscribe(new ResultObserverBack<PlatformUseServiceVo>() {
                                        @Override
                                        protected void onSuccess(PlatformUseServiceVo platformUseServiceVo) {
                                            Intent mine_identification = new Intent(MainActivity.this, RegisterAuthActivity.class);
                                            mine_identification.putExtra("areaId", platformUseServiceVo.getOperateAreaPricingId());
                                            mine_identification.putExtra("areaName", platformUseServiceVo.getAreaName());
                                            mine_identification.putExtra("type", platformUseServiceVo.getOperationType());
                                            startActivity(mine_identification);
                                            finish();
                                        }
                                    });
                            break;
                        case 3:
                            RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformUseService())
                                    .subscribe(new ResultObserverBack<PlatformUseServiceVo>() {
                                        @Override
                                        protected void onSuccess(PlatformUseServiceVo platformUseServiceVo) {
                                            int giveCount = platformUseServiceVo.getGiveCount();
                                            int buyCount = platformUseServiceVo.getBuyCount();
                                            int giveDuration = platformUseServiceVo.getGiveDuration();
                                            int buyDuration = platformUseServiceVo.getBuyDuration();
                                            // All four counts zero means nothing was given or
                                            // bought, so the service center opens; for example
                                            // buyCount 1 with everything else 0 opens the detail
                                            // page instead.
                                            if (giveCount == 0 && buyCount == 0 && giveDuration == 0 && buyDuration == 0) {
                                                ARouter.getInstance().build("/common/act/platformServer/center").navigation();
                                            } else {
                                                ARouter.getInstance().build("/platform/service/detail").navigation();
                                            }
                                            instance.dismiss();
                                        }
                                    });
                            break;
                        case 4://审核失败
                            // The dialog shown here is dismissed by lookUpFailReason's callbacks,
                            // or below if the user info call fails.
                            dialogShow("");
                            RxRetrofitHelper.create(RetrofitManager.create(API.class).getUserInfo())
                                    .subscribe(new ResultObserverBack<UserInfoVo>() {
                                        @Override
                                        protected void onSuccess(UserInfoVo userInfoVo) {
                                            lookUpFailReason(userInfoVo.getId());
                                        }

                                        @Override
                                        protected void onError(String msg, int errorCode) {
                                            super.onError(msg, errorCode);
                                            dialogCancel();
                                        }
                                    });
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    // Cancel on the dialog offers to call the platform phone number through
                    // callPhone.
                    callPhone();
                }
            });
            instance.show(getSupportFragmentManager(), null);
        }
    }
}
