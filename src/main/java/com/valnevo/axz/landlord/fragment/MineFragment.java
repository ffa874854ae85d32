/*
 * Shows the signed-in account's profile, verification state and platform-service quota, and routes
 * taps on its entries to other screens. Each time the fragment becomes visible, two requests
 * refill the static AXZApplication.personalInfoVo and platformUseServiceVo. Several click handlers
 * read those values later through isHasData, and treat a missing value as an expired login that
 * clears the token and reopens login. Entries gated by a PermissionsManager flag open their screen
 * only when that flag is true, and show a permission dialog otherwise. RxPermissions is asked for
 * runtime permissions before scanning or dialling. EventBus registration spans initData to
 * onDestroyView, so store-change events can refresh the header.
 */
package com.valnevo.axz.landlord.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.bean.provider.StoreManager;
import com.valnevo.axz.landlord.bean.vo.PersonalInfo;
import com.valnevo.axz.landlord.bean.vo.PlatformUseServiceVo;
import com.valnevo.axz.landlord.bean.vo.SubAuthFailVo;
import com.valnevo.axz.landlord.bean.vo.UserInfoVo;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.AccountAuthDialogFragment;
import com.valnevo.axz.landlord.event.GetStoreSuccessEvent;
import com.valnevo.axz.landlord.fragment.housestatus.filter.StoreSelectDialog;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.LoginActivity;
import com.valnevo.axz.landlord.ui.mineinfo.OrderSeeHouseActivity;
import com.valnevo.axz.landlord.ui.mineinfo.RelatedAgreementsActivity;
import com.valnevo.axz.landlord.ui.mineinfo.UseGuideActivity;
import com.valnevo.axz.landlord.ui.personal.AuthInfoActivity;
import com.valnevo.axz.landlord.ui.registerinfo.RegisterAuthActivity;
import com.valnevo.axz.landlord.utils.SPUtil;
import com.valnevo.axz.landlord.utils.ToastUtil;
import com.valnevo.axz.landlord.view.PersonalCenterGridView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are injected by ButterKnife from the ids in the annotations, so each field is usable only
 * after the base class binds fragment_mine.
 */
public class MineFragment extends BaseFragment {
    @BindView(R.id.cl_title)
    ConstraintLayout clTitle;
    @BindView(R.id.tv_select_store)
    TextView tvSelectStore;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_office_name)
    TextView tvOfficeName;
    @BindView(R.id.tv_office_manage)
    TextView tvOfficeManage;
    /**
     * Hidden when the platform reports platformIsCharge == 2 and shown for any other value;
     * onVisible decides this after each refresh.
     */
    @BindView(R.id.cl_platformIsCharge)
    ConstraintLayout cl_platformIsCharge;
    @BindView(R.id.ll_gathering)
    PersonalCenterGridView ll_gathering;
    /**
     * For user type 3 this is GONE; for any other type it is INVISIBLE, which still reserves its
     * space in the layout.
     */
    @BindView(R.id.ll_water)
    PersonalCenterGridView ll_water;
    /**
     * Created lazily on the first store tap and then reused, so later taps only reload its list;
     * onDestroyView dismisses it.
     */
    private StoreSelectDialog storeSelectDialog = null;

    @Override
    protected int getResId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initData() {
        super.initData();
        // Must stay paired with the unregister in onDestroyView, because EventBus rejects a second
        // registration of the same subscriber.
        EventBus.getDefault().register(this);
        int statusBarHeight = getStatusBarHeight(getContext());
        // Copies the existing params so the title keeps its constraints and only its top margin
        // changes. The margin pushes the title below the transparent status bar set up in
        // initImmersionBar.
        ConstraintLayout.LayoutParams params =
                new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) clTitle.getLayoutParams());
        params.topMargin = statusBarHeight;
        clTitle.setLayoutParams(params);
        tvSelectStore.setText(StoreManager.getInst().getStoreName());
        // If loginInfo is null, neither visibility is changed and both views keep their layout
        // defaults.
        if (AXZApplication.loginInfo != null) {
            if (AXZApplication.loginInfo.getUserType() == 3) {
                ll_gathering.setVisibility(View.VISIBLE);
                ll_water.setVisibility(View.GONE);
            } else {
                ll_gathering.setVisibility(View.GONE);
                ll_water.setVisibility(View.INVISIBLE);
            }
        }

        try {
            // Reads this app's own versionName and prefixes it, so a versionName of 1.2.0 is shown
            // as v1.2.0. If the lookup throws, the label keeps its layout text.
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(
                    getActivity().getPackageName(), 0);
            tvVersion.setText("v" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Acts as a three-way toggle. The first tap builds the dialog in mode 2 and drops it under the
     * title. A tap while it is hidden reloads the store list before showing it again. A tap while
     * it is showing dismisses it.
     */
    @OnClick(R.id.tv_select_store)
    public void onTvSelectStoreClicked() {
        if (storeSelectDialog == null) {
            storeSelectDialog = new StoreSelectDialog(baseActivity, 2);
            storeSelectDialog.showAsDropDown(clTitle, 0, 0, Gravity.START);
        } else if (!storeSelectDialog.isShowing()) {
            storeSelectDialog.retryGetStoreList();
            storeSelectDialog.showAsDropDown(clTitle, 0, 0, Gravity.START);
        } else {
            storeSelectDialog.dismiss();
        }
    }

    @OnClick(R.id.iv_scan)
    public void onIvScanClicked() {
        // RxPermissions emits a single true only when every permission in the array is granted.
        // Any denial emits false, and the scan route is then simply not opened.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.VIBRATE,
        };
        // The Disposable is kept so onDestroyView can dispose it. callPhone writes the same field,
        // so only the most recent permission request is held.
        subscribe = new RxPermissions(this)
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        ARouter.getInstance().build("/scan/frag/code").navigation();
                    }
                });

    }

    private Disposable subscribe;

    @OnClick(R.id.iv_see_personal_info)
    public void onIvSeePersonalInfoClicked() {
        showInfo();
    }

    @OnClick(R.id.tv_immediately_see)
    public void onTvImmediatelySeeClicked() {
        // The && short-circuits: without the order-center flag the permission dialog appears and
        // the session check never runs. With the flag, missing cached data sends the user to login
        // before platformUseServiceVo is read.
        if (isShowDialogPermissions(PermissionsManager.getInst().getOrderCenter()) && isHasData()) {
            // Value 2 is the same one onVisible shows as an unlimited quota.
            if (AXZApplication.platformUseServiceVo.getPlatformIsCharge() == 2) {
                ARouter.getInstance().build("/platform/service/detail").navigation();

            } else {
                int giveCount = AXZApplication.platformUseServiceVo.getGiveCount();
                int buyCount = AXZApplication.platformUseServiceVo.getBuyCount();
                int giveDuration = AXZApplication.platformUseServiceVo.getGiveDuration();
                int buyDuration = AXZApplication.platformUseServiceVo.getBuyDuration();
                if (giveCount == 0 && buyCount == 0 && giveDuration == 0 && buyDuration == 0) {
                    ARouter.getInstance().build("/platform/service/detail").navigation();
                } else {
                    ARouter.getInstance().build("/platform/service/detail").navigation();
                }
            }
        }
    }

    @OnClick(R.id.ll_order_see_house)
    public void onLlOrderSeeHouseClicked() {
        startActivity(new Intent(getContext(), OrderSeeHouseActivity.class));
    }

    @OnClick(R.id.ll_contract)
    public void onLlContractClicked() {
        if (isShowDialogPermissions(PermissionsManager.getInst().getContractManagement())) {
            // Opens the contract list with an empty HouseInfoDetailId extra.
            ARouter.getInstance().build("/contract/list/flag").withString("HouseInfoDetailId", "").navigation();
        }
    }

    @OnClick(R.id.ll_bill)
    public void onLlBillClicked() {
        if (isShowDialogPermissions(PermissionsManager.getInst().getBillManagement())) {
            ARouter.getInstance().build("/bill/frag/list").navigation();
        }
    }

    @OnClick(R.id.ll_feed_back)
    public void onLlFeedBackClicked() {
        // Feedback is gated only on the cached data, not on a permission flag.
        if (!isHasData()) return;
        ARouter.getInstance().build("/feed/back/flag").navigation();
    }

    @OnClick(R.id.ll_service_hotline)
    public void onLlServiceHotlineClicked() {
        callPhone();
    }

    @OnClick(R.id.ll_use_guide)
    public void onLlUseGuideClicked() {
        jumpGuide(1);
    }

    @OnClick(R.id.ll_common_problem)
    public void onLlCommonProblemClicked() {
        jumpGuide(2);
    }

    @OnClick(R.id.ll_agreement)
    public void onLlAgreementClicked() {
        startActivity(new Intent(getContext(), RelatedAgreementsActivity.class));
    }

    /**
     * Callers pass 1 for the use guide and 2 for the common-problem page. UseGuideActivity reads
     * the value back under the extra key "type".
     */
    private void jumpGuide(int type) {
        Intent intent = new Intent(getContext(), UseGuideActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @OnClick(R.id.view)
    public void onViewClicked() {
        showInfo();
    }

    @OnClick(R.id.tv_office_manage)
    public void onOfficeManageClicked() {

        // Taps from user type 4 are ignored. This line reads loginInfo before any other check, so
        // it relies on a login having been stored.
        if (AXZApplication.loginInfo.getUserType() == 4) return;
        if (!isHasData()) {
            return;
        }
        // Dispatches on the cached status, which reflects the last onVisible refresh. The values
        // match the labels onVisible sets, and any other value does nothing. Status 1 fetches the
        // platform service and opens registration. Status 2 shows the account dialog. Status 3
        // opens the auth info route. Status 4 fetches the user id and then the failure reason.
        switch (AXZApplication.personalInfoVo.getStatus()) {
            case 1:
                // Requests a fresh platform-service record instead of using the cached one. Its
                // area id, area name and operation type become the registration screen's extras.
                RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformUseService())
                        .subscribe(new ResultObserverBack<PlatformUseServiceVo>() {
                            @Override
                            protected void onSuccess(PlatformUseServiceVo platformUseServiceVo) {
                                Intent intent = new Intent(getContext(), RegisterAuthActivity.class);
                                intent.putExtra("areaId", platformUseServiceVo.getOperateAreaPricingId());
                                intent.putExtra("areaName", platformUseServiceVo.getAreaName());
                                intent.putExtra("type", platformUseServiceVo.getOperationType());
                                startActivity(intent);
                            }
                        });
                break;
            case 2: {
                // getInstance returns a shared dialog fragment. The isAdded check stops a second
                // show, since adding a fragment that is already added throws
                // IllegalStateException.
                AccountAuthDialogFragment instance = AccountAuthDialogFragment.getInstance();
                if (!instance.isAdded()) {
                    instance.setAuthType(2);
                    instance.setOutSide(true);
                    // In this dialog the cancel action dials the service hotline, and the confirm
                    // action does nothing.
                    instance.setOnClickListener(new DialogCallBack() {
                        @Override
                        public void onCancel() {
                            callPhone();
                        }

                        @Override
                        public void onSure() {

                        }
                    });
                    instance.show(getFragmentManager(), null);
                }
                break;
            }
            case 3:
                ARouter.getInstance().build("/auth/frag/info").navigation();
                break;
            case 4: {
                // The loading dialog opened here spans two chained requests. It is closed either
                // by this request's error path or by lookUpFailReason's success or error path.
                dialogShow("");
                RxRetrofitHelper.create(RetrofitManager.create(API.class).getUserInfo())
                        .subscribe(new ResultObserverBack<UserInfoVo>() {
                            @Override
                            protected void onSuccess(UserInfoVo userInfoVo) {
                                lookUpFailReason(userInfoVo.getId());
                            }

                            @Override
                            protected void onError(String msg, int code) {
                                super.onError(msg, code);
                                dialogCancel();
                            }
                        });
                break;
            }
        }
    }

    /**
     * Both permissions must be granted. ACTION_DIAL only opens the dialer with the platform number
     * filled in and places no call. A denial shows a toast asking for the call permission.
     */
    private void callPhone() {
        String[] permissions =
                new String[]{
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_PHONE_STATE,
                };
        subscribe = new RxPermissions(this)
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + AXZApplication.loginInfo.getPlatformPhone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        ToastUtil.show("请授予拨打电话权限");
                    }
                });
    }

    /**
     * Sends the user id under the key "id". On success, the whole SubAuthFailVo is handed to the
     * registration screen as the "data" extra, so it has to be a type putExtra accepts, such as
     * Serializable or Parcelable.
     */
    private void lookUpFailReason(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).lookUpFailReason(map))
                .subscribe(new ResultObserverBack<SubAuthFailVo>() {
                    @Override
                    protected void onSuccess(SubAuthFailVo subAuthFailVo) {
                        // The loading dialog from the status-4 branch is closed before navigating,
                        // so it does not remain over the next screen.
                        dialogCancel();
                        Intent intent = new Intent(getContext(), RegisterAuthActivity.class);
                        intent.putExtra("type", subAuthFailVo.getOperationType());
                        intent.putExtra("data", subAuthFailVo);
                        startActivity(intent);
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so setText is allowed here. The name is
     * read again from StoreManager rather than taken from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetStoreSuccessEvent event) {
        tvSelectStore.setText(StoreManager.getInst().getStoreName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first stops store events from touching views that are being destroyed. The
        // popup is then dismissed and any pending permission request is disposed.
        EventBus.getDefault().unregister(this);
        if (storeSelectDialog != null) storeSelectDialog.dismiss();
        if (subscribe != null) subscribe.dispose();
    }

    /**
     * Each time the fragment becomes visible it sends two independent requests. Until both have
     * succeeded at least once, the static caches stay null, and handlers guarded by isHasData
     * treat the session as expired.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getPersonalInfo())
                .subscribe(new ResultObserverBack<PersonalInfo>() {
                    @Override
                    protected void onSuccess(PersonalInfo personalInfo) {
                        AXZApplication.personalInfoVo = personalInfo;
                        // User type 1 shows the account number and hides the post line. Every
                        // other type shows the post and the person's name.
                        if (personalInfo.getUserType() == 1) {
                            tvOfficeName.setVisibility(View.GONE);
                            tvName.setText(personalInfo.getAccountNo());
                        } else {
                            // Concatenating with "" turns the post value into a String for
                            // setText.
                            tvOfficeName.setText("" + personalInfo.getPost());
                            tvOfficeName.setVisibility(View.VISIBLE);

                            tvName.setText(personalInfo.getName());
                        }

                        // Statuses 1, 2 and 4 get the fail icon, and only status 3 gets mine_auth.
                        // The default case changes only the icon, so the text from the previous
                        // refresh stays.
                        switch (personalInfo.getStatus()) {
                            case 1:
                                tvOfficeManage.setText("未认证");
                                tvOfficeManage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.mine_auth_fail), null, null, null);
                                break;
                            case 2:
                                tvOfficeManage.setText("认证中");
                                tvOfficeManage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.mine_auth_fail), null, null, null);
                                break;
                            case 3:
                                tvOfficeManage.setText("已认证");
                                tvOfficeManage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.mine_auth), null, null, null);
                                break;
                            case 4:
                                tvOfficeManage.setText("认证失败");
                                tvOfficeManage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.mine_auth_fail), null, null, null);
                                break;
                            default:
                                tvOfficeManage.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.mine_auth_fail), null, null, null);
                                break;
                        }
                    }
                });
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformUseService())
                .subscribe(new ResultObserverBack<PlatformUseServiceVo>() {

                    @Override
                    protected void onSuccess(PlatformUseServiceVo platformUseServiceVo) {
                        AXZApplication.platformUseServiceVo = platformUseServiceVo;
                        // With value 2 the charge block is hidden, and both the expiry and the
                        // room count read as unlimited.
                        if (platformUseServiceVo.getPlatformIsCharge() == 2) {
                            cl_platformIsCharge.setVisibility(View.GONE);
                            tvDate.setText("无限制");
                            tvNum.setText("无限制");
                            tvDate.setTextColor(getResources().getColor(R.color.brown_fb));

                        } else {
                            cl_platformIsCharge.setVisibility(View.VISIBLE);
                            String dateTime = platformUseServiceVo.getExpiresTime();
                            int status = platformUseServiceVo.getServiceStatus();
                            // Service status 2 or 3 shows the expired label in red. Any other
                            // status shows the expiry date in the normal colour.
                            if (status == 2 || status == 3) {
                                tvDate.setText("已到期");
                                tvDate.setTextColor(getResources().getColor(R.color.red));

                            } else {
                                // Skips both an empty value and the literal text "null".
                                // substring(0, 11) keeps the first eleven characters, so the value
                                // must be at least that long. If the check fails, the previous
                                // date text stays.
                                if (!TextUtils.isEmpty(dateTime) && !"null".equals(dateTime)) {
                                    tvDate.setText(dateTime.substring(0, 11));
                                }
                                tvDate.setTextColor(getResources().getColor(R.color.brown_fb));
                            }
                            // The room count is shown only for charged plans. Concatenating with
                            // "" converts the int to text.
                            tvNum.setText("" + platformUseServiceVo.getTotalRooms());
                        }

                    }
                });

    }

    @OnClick(R.id.ll_house_manage)
    public void onLlHouseManageClicked() {
        if (isShowDialogPermissions(PermissionsManager.getInst().getListings())) {
            ARouter.getInstance().build("/house/manage/flag").navigation();
        }
    }

    @OnClick(R.id.ll_store_manage)
    public void onLlStoreManageClicked() {
        // Both the store-management flag and the cached data are required, and the flag is checked
        // first.
        if (isShowDialogPermissions(PermissionsManager.getInst().getStoreManagement()) && isHasData()) {
            ARouter.getInstance().build("/store/manage/list").navigation();
        }
    }

    @OnClick(R.id.ll_staff_manage)
    public void onLlStaffManageClicked() {
        if (isShowDialogPermissions(PermissionsManager.getInst().getStaffManagement())) {
            ARouter.getInstance().build("/staff/manage/list").navigation();

        }
    }

    @OnClick(R.id.ll_gathering)
    public void onLlGatheringClicked() {
        // Opens without any permission or session check; the entry is visible only for user type
        // 3.
        ARouter.getInstance().build("/gathering/account/reset").navigation();

    }

    @OnClick(R.id.ll_water_price)
    public void onLlWaterPriceClicked() {
        if (isShowDialogPermissions(PermissionsManager.getInst().getWaterSetting()) && isHasData()) {
            ARouter.getInstance().build("/hydro/power/price").navigation();
        }
    }

    private boolean isHasData() {
        // Missing cached info means the session is gone: clear the token and return to login
        if (AXZApplication.personalInfoVo == null || AXZApplication.platformUseServiceVo == null) {
            ToastUtil.show("登录已过期");
            AXZApplication.token = "";
            // The in-memory token is cleared at once, while the stored copy is cleared on a new
            // thread, so the two can briefly differ.
            new Thread() {
                @Override
                public void run() {
                    SPUtil.getSpUtil().saveValue("", "token");
                }
            }.start();
            // The activity is started from the application context, which requires
            // FLAG_ACTIVITY_NEW_TASK. exit is then passed LoginActivity's simple name.
            Intent intent = new Intent(AXZApplication.getInstance(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AXZApplication.getInstance().startActivity(intent);
            AXZApplication.getInstance().exit(LoginActivity.class.getSimpleName());
            return false;
        }
        return true;
    }

    /**
     * Returns the flag unchanged. On false it also shows the permission dialog, so callers only
     * need to test the result.
     */
    private boolean isShowDialogPermissions(boolean permission) {
        if (permission) {
            return true;
        } else {
            showDialogPermissions();
            return false;
        }
    }

    /**
     * Opens the auth info screen straight away when the profile is cached. Otherwise it fetches
     * the profile behind a loading dialog, caches it and then opens the screen. On error only the
     * dialog is closed and nothing is opened.
     */
    private void showInfo() {
        if (AXZApplication.personalInfoVo != null) {
            startActivity(new Intent(getContext(), AuthInfoActivity.class));
        } else {
            dialogShow("");
            RxRetrofitHelper.create(RetrofitManager.create(API.class).getPersonalInfo())
                    .subscribe(new ResultObserverBack<PersonalInfo>() {
                        @Override
                        protected void onSuccess(PersonalInfo personalInfo) {
                            AXZApplication.personalInfoVo = personalInfo;
                            dialogCancel();
                            startActivity(new Intent(getContext(), AuthInfoActivity.class));
                        }

                        @Override
                        protected void onError(String msg, int code) {
                            super.onError(msg, code);
                            dialogCancel();
                        }
                    });
        }
    }
}
