/*
 * Screen for checking a tenant or roommate into a room: it shows the person's ID details, takes a
 * face photo, can compare that photo with the ID online, and sets which lock opening methods the
 * person gets. On start it fires three independent requests (platform service, tenant detail,
 * house locks). The lock request then chains one lock-info request per bound lock, and only after
 * the last of these succeeds is the contract loaded to fill the end date. Shared fields carry data
 * between the steps: bean feeds faceAuth, faceUrl comes from the photo event and is required by
 * checkIn, and the lock lists plus isOffLock and isShowPwdEdit shape both the form and the
 * submitted CheckInArg. EventBus is registered in initView and unregistered in onDestroy, and a
 * BindLockEvent reruns the lock loading.
 */
package com.valnevo.axz.landlord.ui.contract;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.arg.CheckInArg;
import com.valnevo.axz.landlord.bean.dto.BindLockDto;
import com.valnevo.axz.landlord.bean.vo.PlatformUseServiceVo;
import com.valnevo.axz.landlord.bean.vo.contract.ContractDetailVo;
import com.valnevo.axz.landlord.bean.vo.housesstatus.HouseLockBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.LockInfoBean;
import com.valnevo.axz.landlord.bean.vo.housesstatus.TenantDetailBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.dialog.NormalNoGravityDialogFragment;
import com.valnevo.axz.landlord.dialog.SingleCenterDialogFragment;
import com.valnevo.axz.landlord.event.BindLockEvent;
import com.valnevo.axz.landlord.event.RefreshHouseListsEvent;
import com.valnevo.axz.landlord.event.RefreshRoommatesEvent;
import com.valnevo.axz.landlord.event.UploadPhotoNoOcrEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.interfaces.BaseDialogOnClickListener;
import com.valnevo.axz.landlord.view.BaseTitleBarView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckInTipsActivity extends BaseActivity {
    @BindView(R.id.base_bar)
    BaseTitleBarView baseBar;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_contrast)
    TextView tvContrast;
    @BindView(R.id.iv_in_photo)
    ImageView ivInPhoto;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.iv_un_positive)
    ImageView ivUnPositive;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.ll_whole_rent)
    LinearLayout llWholeRent;
    @BindView(R.id.ll_sharing)
    LinearLayout llSharing;
    @BindView(R.id.ll_sharing_door)
    LinearLayout llSharingDoor;
    @BindView(R.id.ll_sharing_room)
    LinearLayout llSharingRoom;
    @BindView(R.id.et_ic)
    EditText etIc;
    @BindView(R.id.cb_ic)
    CheckBox cb_ic;
    @BindView(R.id.cb_finger)
    CheckBox cb_finger;
    @BindView(R.id.cb_ele_key)
    CheckBox cb_ele_key;
    @BindView(R.id.cb_pwd)
    CheckBox cb_pwd;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_whole_lock_status)
    TextView tv_whole_lock_status;
    @BindView(R.id.tv_out_lock_status)
    TextView tv_out_lock_status;
    @BindView(R.id.tv_room_lock_status)
    TextView tv_room_lock_status;
    @BindView(R.id.tv_living_person)
    TextView tv_living_person;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.ll_ic)
    LinearLayout ll_ic;
    @BindView(R.id.tv_tips_ic)
    TextView tv_tips_ic;
    @BindView(R.id.tv_tips_pwd)
    TextView tv_tips_pwd;
    @BindView(R.id.ll_open_type)
    LinearLayout ll_open_type;
    @BindView(R.id.ll_pwd)
    LinearLayout ll_pwd;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.ll_start_time)
    LinearLayout ll_start_time;
    @BindView(R.id.ll_end_time)
    LinearLayout ll_end_time;
    @BindView(R.id.ll_auth_type)
    LinearLayout ll_auth_type;
    @BindView(R.id.tv_auth_type)
    TextView tv_auth_type;
    @BindView(R.id.tv_finger_tips)
    TextView tv_finger_tips;
    @BindView(R.id.ll_count)
    LinearLayout ll_count;
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.tv_tips2)
    TextView tv_tips2;

    // Filled from the intent extras by CheckInTipsActivity$$ARouter$$Autowired
    int leasingMode;
    /**
     * Passed inside each BindLockDto when the lock list screen is opened; null if the extra was
     * absent.
     */
    String houseInfoId;
    String houseInfoDetailId;
    /**
     * Used both to load the person's details and as the id of the submitted check-in.
     */
    String tenantId;
    /**
     * Sent with the face comparison and used to load the contract that supplies the end date.
     */
    String contractInfoId;
    /**
     * 1 selects the lessee heading in initView; any other value, including the default 0, selects
     * the roommate heading.
     */
    int type;

    private RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * Holds only the latest permission request so onDestroy can dispose it; a new request replaces
     * the reference to an earlier one.
     */
    private Disposable subscribe;
    private String[] permissionCamera = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set only by the UploadPhotoNoOcrEvent handler. While it is empty, faceAuth returns silently
     * and checkIn stops with a toast.
     */
    private String faceUrl;
    /**
     * Null until the tenant detail arrives; faceAuth refuses to run while it is null.
     */
    private TenantDetailBean bean;
    /**
     * Position in lockModelIdList of the lock-info request in flight; getHouseLock resets it to 0
     * and each getLockInfos success advances it by one.
     */
    private int index = 0;
    /**
     * Lock infos in the same order as lockModelIdList, aggregated only once every id has been
     * fetched.
     */
    private List<LockInfoBean> results = new ArrayList<>();
    private List<String> openTypeList = new ArrayList<>();
    /**
     * Filled together with lockModelIdList, one entry per bound lock; this list is what checkIn
     * sends as the lock ids.
     */
    private List<String> lockInfoIdList = new ArrayList<>();
    private List<String> lockModelIdList = new ArrayList<>();
    /**
     * Becomes true when any fetched lock reports offPassword 1 and is not set back to false on
     * this screen. It switches checkIn to operation 2, changes the password rule and caps the end
     * date in getContractInfo.
     */
    private boolean isOffLock = false;

    /**
     * 0 is time-limited and 1 is count-limited, matching the order of authTypeList; the picker
     * also reopens on this index.
     */
    private int authTypeIndex = 0;
    private List<String> authTypeList = Arrays.asList("限时", "限次");
    private OptionsPickerView<String> authTypePicker = null;
    /**
     * True when the most recently fetched lock has type 4; it gates the password row and makes the
     * typed password optional for online locks.
     */
    private boolean isShowPwdEdit = false;

    @Override
    protected int getResId() {
        return R.layout.activity_check_in_tips;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Registered before any request starts, so photo-upload and lock-binding events reach this
        // screen; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        tv_living_person.setText(type == 1 ? "承租方信息" : "同住人信息");
        // Everything that depends on server data starts hidden; getHouseLock, getLockInfos and the
        // checkbox handlers reveal it later.
        llWholeRent.setVisibility(View.GONE);
        llSharing.setVisibility(View.GONE);
        tv_tips.setVisibility(View.GONE);
        tv_tips_ic.setVisibility(View.GONE);
        tv_tips_pwd.setVisibility(View.GONE);
        tv_finger_tips.setVisibility(View.GONE);
        llStatus.setVisibility(View.GONE);
        ll_open_type.setVisibility(View.GONE);
        ll_ic.setVisibility(View.GONE);
        // The start date is today in yyyy-MM-dd form. checkIn appends " 00:00:00" to it, and
        // getContractInfo uses it as the base for the offline one-year cap.
        tvStartTime.setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd"));
        ll_count.setVisibility(View.GONE);
        ll_pwd.setVisibility(View.GONE);
        ll_auth_type.setVisibility(View.GONE);
        tv_auth_type.setText(authTypeList.get(authTypeIndex));
        // These three requests are independent and may finish in any order; only the lock request
        // chains further requests.
        getPlatformService();
        getTenantDetail();
        getHouseLock();
        // The tips dialog appears each time the screen is created, and again from the title bar
        // through doWork.
        showCheckInDialog();
    }

    @Override
    protected void doWork() {
        super.doWork();
        // The title bar callback reopens the same tips dialog.
        baseBar.setOnClickLiter(() -> showCheckInDialog());
    }

    @OnClick({R.id.tv_contrast, R.id.ll_sharing_room, R.id.ll_sharing_door, R.id.ll_whole_rent, R.id.tv_sure, R.id.iv_in_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_in_photo:
                callCamera();
                break;
            case R.id.tv_contrast:
                faceAuth();
                break;
            // All three lock-area rows open the same lock list screen. Their BindLockDto values
            // differ only in the last flag: true for the whole-rent row and the outer-door row,
            // false for the room row. A BindLockEvent received later reloads the lock state.
            case R.id.ll_whole_rent:
                BindLockDto bean = new BindLockDto(leasingMode, houseInfoId, houseInfoDetailId, -1, true);
                ARouter.getInstance().build("/checkIn/act/lock/list").withBoolean("IsExchangeBind", false).withParcelable("BindLockDto", bean).navigation();
                break;
            case R.id.ll_sharing_room:
                BindLockDto bean1 = new BindLockDto(leasingMode, houseInfoId, houseInfoDetailId, -1, false);
                ARouter.getInstance().build("/checkIn/act/lock/list").withBoolean("IsExchangeBind", false).withParcelable("BindLockDto", bean1).navigation();
                break;
            case R.id.ll_sharing_door:
                BindLockDto bean2 = new BindLockDto(leasingMode, houseInfoId, houseInfoDetailId, -1, true);
                ARouter.getInstance().build("/checkIn/act/lock/list").withBoolean("IsExchangeBind", false).withParcelable("BindLockDto", bean2).navigation();
                break;
            case R.id.tv_sure:
                checkIn();
                break;
            default:
                break;
        }
    }

    @OnCheckedChanged({R.id.cb_ic, R.id.cb_finger, R.id.cb_pwd})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_ic:
                // The IC number row and its tip follow the IC checkbox.
                ll_ic.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                tv_tips_ic.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                break;
            case R.id.cb_finger:
                tv_finger_tips.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_pwd:
                tv_tips_pwd.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // The password row needs both the box to be checked and isShowPwdEdit; the tip
                // alone follows the box.
                ll_pwd.setVisibility(isChecked && isShowPwdEdit ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the picker once and reuses it; each show restores the last chosen index. In the
     * custom layout, the sure button calls returnData, which fires the selection callback with the
     * highlighted position, and then dismisses. Cancel only dismisses, so authTypeIndex stays
     * unchanged.
     */
    private void showAuthTypePicker() {
        if (null == authTypePicker) {
            authTypePicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                authTypeIndex = options1;
                tv_auth_type.setText(authTypeList.get(options1));

                // Index 0 (time-limited) shows the start and end date rows and their tip; index 1
                // (count-limited) shows the count field instead.
                switch (authTypeIndex) {
                    case 0:
                        ll_count.setVisibility(View.GONE);
                        ll_start_time.setVisibility(View.VISIBLE);
                        ll_end_time.setVisibility(View.VISIBLE);
                        tv_tips2.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        ll_count.setVisibility(View.VISIBLE);
                        ll_start_time.setVisibility(View.GONE);
                        ll_end_time.setVisibility(View.GONE);
                        tv_tips2.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }

            }).setLayoutRes(R.layout.custom_options_picker_view, v -> {
                TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("请选择");
                tv_cancel.setOnClickListener(v1 -> {
                    authTypePicker.dismiss();
                });

                tv_sure.setOnClickListener(v1 -> {
                    authTypePicker.returnData();
                    authTypePicker.dismiss();
                });

            })
                    .setContentTextSize(19)
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(3)
                    .setCyclic(false, false, false)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                    .setOutSideCancelable(true)
                    .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                    .isAlphaGradient(true)
                    .build();

            // The picker has a single level, so only options1 carries a meaningful position in the
            // callback.
            authTypePicker.setPicker(authTypeList);

        }
        authTypePicker.setSelectOptions(authTypeIndex);
        authTypePicker.show();
    }

    /**
     * Stores the result in a static field of AXZApplication for use elsewhere; this screen does
     * not read it and adds no handling on failure.
     */
    private void getPlatformService() {
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getPlatformUseService()).subscribe(new ResultObserverBack<PlatformUseServiceVo>() {
            @Override
            protected void onSuccess(PlatformUseServiceVo data) {
                AXZApplication.platformUseServiceVo = data;
            }
        });
    }

    /**
     * Loads the person by tenantId and fills the read-only ID section; the bean is kept for
     * faceAuth.
     */
    private void getTenantDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", tenantId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getTenantDetail(map)).subscribe(new ResultObserverBack<TenantDetailBean>() {
            @Override
            protected void onSuccess(TenantDetailBean data) {
                if (data == null) return;
                bean = data;
                tvName.setText(bean.getName());
                tvPhone.setText(bean.getPhone());
                tvType.setText(bean.getIdTypeName());
                tvCard.setText(bean.getDesensitizationIdNo());
                // The password tip names the phone number that receives the password by SMS when
                // one is entered.
                tv_tips_pwd.setText(String.format("授权密码，可选填，不填则房客使用小程序，在门锁跟前蓝牙录入。填入则密码以短信的形式发送至%s", bean.getPhone()));

                if (!TextUtils.isEmpty(bean.getFrontOfIdCard())) {
                    Glide.with(CheckInTipsActivity.this).load(bean.getFrontOfIdCard()).transform(new CenterCrop(), new RoundedCorners(8)).into(ivPositive);
                }
                // ID types 1, 3 and 4 show the back-side image. Type 2 hides it with INVISIBLE, so
                // its layout space stays. Any other type leaves the view as it was. Case 2 falls
                // into default, which adds nothing.
                switch (bean.getIdType()) {
                    case 1:
                    case 3:
                    case 4:
                        ivUnPositive.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(bean.getBackOfIdCard())) {
                            Glide.with(CheckInTipsActivity.this).load(bean.getBackOfIdCard()).transform(new CenterCrop(), new RoundedCorners(8)).into(ivUnPositive);
                        }
                        break;
                    case 2:
                        ivUnPositive.setVisibility(View.INVISIBLE);
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Requires a captured photo (returns silently otherwise) and an ID number (shows a toast
     * otherwise). It sends the contract id, name, ID number and photo URL. The loading dialog is
     * closed on success and in both error callbacks.
     */
    private void faceAuth() {
        if (TextUtils.isEmpty(faceUrl)) return;
        if (bean == null || TextUtils.isEmpty(bean.getIdNo())) {
            ToastUtils.showShort("无证件号");
            return;
        }
        dialogShow("对比中");
        Map<String, Object> params = new HashMap<>();
        params.put("contractInfoId", contractInfoId);
        params.put("name", bean.getName());
        params.put("idNo", bean.getIdNo());
        params.put("faceUrl", faceUrl);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).faceAuth(params)).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String data) {
                dialogCancel();
                SingleCenterDialogFragment centerDialogFragment = new SingleCenterDialogFragment();
                // "1" means the photo matched the tenant and "2" means it did not; any other value
                // shows the dialog with no title or content set here.
                switch (data) {
                    case "1":
                        centerDialogFragment.setTitle("对比成功");
                        centerDialogFragment.setContent("确定是租客本人入住");
                        break;
                    case "2":
                        centerDialogFragment.setTitle("对比失败");
                        centerDialogFragment.setContent("不是租客本人入住");
                        break;
                }
                centerDialogFragment.setOnClickListener(new DialogCallBack() {
                    @Override
                    public void onSure() {
                        centerDialogFragment.dismiss();
                    }
                });
                centerDialogFragment.show(getSupportFragmentManager(), null);
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }

            @Override
            protected void onError(String msg, int code, String data) {
                super.onError(msg, code, data);
                dialogCancel();
                // Code -9 means the comparison quota is used up; this dialog's sure button routes
                // to the screen for getting more comparisons.
                if (code == -9) {
                    NormalDialogFragment normalDialogFragment = new NormalDialogFragment();
                    normalDialogFragment.setTitle("对比失败");
                    normalDialogFragment.setTvCancel("取消");
                    normalDialogFragment.setTvSure("增加次数");
                    normalDialogFragment.setContent("一键对比次数已用完");
                    normalDialogFragment.setOnClickListener(new DialogCallBack() {
                        @Override
                        public void onSure() {
                            ARouter.getInstance().build("/service/frag/person/comparison").navigation();
                        }
                    });
                    normalDialogFragment.show(getSupportFragmentManager(), NormalDialogFragment.class.getSimpleName());
                }

            }
        });
    }

    /**
     * Loads the locks for houseInfoDetailId and rebuilds all lock state from scratch, so a reload
     * after a BindLockEvent does not keep ids from an earlier load.
     */
    private void getHouseLock() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", houseInfoDetailId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getHouseLock(params)).subscribe(new ResultObserverBack<List<HouseLockBean>>() {
            @Override
            protected void onSuccess(List<HouseLockBean> data) {
                if (data == null) return;
                index = 0;
                results.clear();
                lockModelIdList.clear();
                lockInfoIdList.clear();
                String out_lock_status = "未绑定";//外锁状态
                String room_lock_status = "未绑定";//房锁状态
                boolean havaOutLock = false;
                boolean havaRoomLock = false;
                for (int i = 0; i < data.size(); i++) {
                    HouseLockBean bean = data.get(i);
                    // Position type 1 feeds the outer status and type 2 the room status. An entry
                    // without HouseLockVo still marks its position as present, but it keeps "未绑定"
                    // and adds no ids. If several entries share a type, the last one's status is
                    // displayed.
                    if (bean.getLockPositionType() == 1) {
                        havaOutLock = true;
                        if (bean.getHouseLockVo() != null) {
                            out_lock_status = bean.getHouseLockVo().getStatusName();
                            lockModelIdList.add(bean.getHouseLockVo().getLockModelId());
                            lockInfoIdList.add(bean.getHouseLockVo().getId());
                        }
                    }
                    if (bean.getLockPositionType() == 2) {
                        havaRoomLock = true;
                        if (bean.getHouseLockVo() != null) {
                            room_lock_status = bean.getHouseLockVo().getStatusName();
                            lockModelIdList.add(bean.getHouseLockVo().getLockModelId());
                            lockInfoIdList.add(bean.getHouseLockVo().getId());
                        }
                    }
                }
                // Starts the sequential lock-info chain at index 0. With no bound lock, the
                // open-type options stay hidden and getContractInfo is never reached, so the end
                // date is not filled from the contract.
                if (lockModelIdList.size() > 0) {
                    getLockInfos(lockModelIdList.get(index));
                } else {
                    ll_open_type.setVisibility(View.GONE);
                    cb_ic.setVisibility(View.GONE);
                    cb_pwd.setVisibility(View.GONE);
                    cb_ele_key.setVisibility(View.GONE);
                    tv_tips_ic.setVisibility(View.GONE);
                }
                // When both positions exist, the sharing layout shows the outer and room statuses
                // separately, and the status block and tip appear unless both are "未绑定". Otherwise
                // the whole-rent layout shows only the outer status.
                if (havaOutLock && havaRoomLock) {
                    llWholeRent.setVisibility(View.GONE);
                    llSharing.setVisibility(View.VISIBLE);
                    tv_out_lock_status.setText(out_lock_status);
                    tv_room_lock_status.setText(room_lock_status);
                    llStatus.setVisibility("未绑定".equals(out_lock_status) && "未绑定".equals(room_lock_status) ? View.GONE : View.VISIBLE);
                    tv_tips.setVisibility("未绑定".equals(out_lock_status) && "未绑定".equals(room_lock_status) ? View.GONE : View.VISIBLE);
                } else {
                    llWholeRent.setVisibility(View.VISIBLE);
                    llSharing.setVisibility(View.GONE);
                    tv_whole_lock_status.setText(out_lock_status);
                    llStatus.setVisibility("未绑定".equals(out_lock_status) ? View.GONE : View.VISIBLE);
                    tv_tips.setVisibility("未绑定".equals(out_lock_status) ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fetches one lock model, then calls itself with the next index until every id in
     * lockModelIdList is done, so the requests run one after another. A null result or an error
     * hides the open-type options and ends the chain, and then getContractInfo is not called.
     */
    private void getLockInfos(String lockModelId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", lockModelId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLockInfos(map)).subscribe(new ResultObserverBack<LockInfoBean>() {
            @Override
            protected void onSuccess(LockInfoBean data) {
                if (data == null) {
                    ll_open_type.setVisibility(View.GONE);
                    cb_ic.setVisibility(View.GONE);
                    cb_pwd.setVisibility(View.GONE);
                    cb_ele_key.setVisibility(View.GONE);
                    tv_tips_ic.setVisibility(View.GONE);
                    return;
                }
                // One lock with offPassword 1 is enough to make isOffLock true for good.
                // isShowPwdEdit instead reflects the last lock processed, because each success
                // overwrites it.
                if (data.getOffPassword() == 1) isOffLock = true;
                if (data.getType() == 4) {
                    isShowPwdEdit = true;
                } else {
                    isShowPwdEdit = false;
                }
                results.add(data);
                index++;
                if (index < lockModelIdList.size()) {
                    getLockInfos(lockModelIdList.get(index));
                } else {
                    // Password, card and fingerprint start true and are dropped if any lock
                    // reports 2 for that capability. The electronic key starts false and is
                    // enabled if any lock has type 7. Example: two locks with hasCard 1 and 2 hide
                    // the IC box; lock types 3 and 7 show the electronic key.
                    boolean hasPasswrod = true;
                    boolean hasCard = true;
                    boolean hasEleKey = false;
                    boolean hasFinger = true;
                    for (int i = 0; i < results.size(); i++) {
                        LockInfoBean bean = results.get(i);
                        if (bean.getHasPasswrod() == 2) hasPasswrod = false;
                        if (bean.getHasCard() == 2) hasCard = false;
                        if (bean.getType() == 7) hasEleKey = true;
                        if (bean.getHasFingerprint() == 2) hasFinger = false;
                    }
                    if (!hasCard && !hasPasswrod && !hasEleKey && !hasFinger) {
                        ll_open_type.setVisibility(View.GONE);
                    } else {
                        ll_open_type.setVisibility(View.VISIBLE);
                        cb_ic.setVisibility(hasCard ? View.VISIBLE : View.GONE);
                        cb_pwd.setVisibility(hasPasswrod ? View.VISIBLE : View.GONE);
                        cb_ele_key.setVisibility(hasEleKey ? View.VISIBLE : View.GONE);
                        cb_finger.setVisibility(hasFinger ? View.VISIBLE : View.GONE);
                    }
                    // The contract is loaded only after every lock info has succeeded, because its
                    // end-date handling depends on the final isOffLock.
                    getContractInfo();
                }
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                ll_open_type.setVisibility(View.GONE);
                cb_ic.setVisibility(View.GONE);
                cb_pwd.setVisibility(View.GONE);
                cb_ele_key.setVisibility(View.GONE);
                tv_tips_ic.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Validation order is photo, then the IC number when IC is checked, then the password rules;
     * the first failure shows a toast and stops.
     */
    private void checkIn() {
        if (TextUtils.isEmpty(faceUrl)) {
            ToastUtils.showShort("请拍摄租客照片");
            return;
        }
        if (cb_ic.isChecked()) {
            if (TextUtils.isEmpty(etIc.getText().toString())) {
                ToastUtils.showShort("请填写IC卡号");
                return;
            }
        }
        // Open-type codes are IC "3", password "1", fingerprint "2" and electronic key "5". The
        // list is cleared first, so repeated taps do not accumulate entries.
        openTypeList.clear();
        if (cb_ic.isChecked()) {
            openTypeList.add("3");
        }
        if (cb_pwd.isChecked()) {
            openTypeList.add("1");
        }
        if (cb_finger.isChecked()) {
            openTypeList.add("2");
        }
        if (cb_ele_key.isChecked()) {
            openTypeList.add("5");
        }
        // For an online lock with an editable password, the password is optional, but typed text
        // must be exactly 6 characters: "" passes and "12345" is rejected. In every other case, a
        // password is required only when the password box is checked, and it must then have
        // exactly 6 characters.
        if (isShowPwdEdit && !isOffLock) {
            if (!TextUtils.isEmpty(et_pwd.getText().toString()) && et_pwd.getText().toString().length() != 6) {
                ToastUtils.showShort("请输入6位密码");
                return;
            }
        } else {
            if (cb_pwd.isChecked()) {
                if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                if (et_pwd.getText().toString().length() != 6) {
                    ToastUtils.showShort("请输入6位密码");
                    return;
                }
            }
        }
        CheckInArg checkInArg = new CheckInArg();
        checkInArg.setId(tenantId);
        checkInArg.setHouseInfoDetailId(houseInfoDetailId);
        checkInArg.setOperationType("3");
        checkInArg.setFaceUrl(faceUrl);
        checkInArg.setAuthType("1");
        checkInArg.setOpenTypeList(openTypeList);
        checkInArg.setLockInfoIdList(lockInfoIdList);
        checkInArg.setIcCardNo(etIc.getText().toString().trim());
        // The form dates get day-start and day-end times, so the range covers whole days. The end
        // date is whatever getContractInfo last set, or the layout's text if it never ran.
        checkInArg.setStartTimePwd(tvStartTime.getText().toString() + " 00:00:00");
        checkInArg.setEndTimePwd(tvEndTime.getText().toString() + " 23:59:59");
        // The password is sent only when its box is checked, even if the field has text.
        if (cb_pwd.isChecked()) {
            checkInArg.setPassword(et_pwd.getText().toString());
        }
        checkInArg.setPwdType(1);

        // Offline locks use operation 2; for them the success response is passed as "Pwd" to the
        // success screen.
        if (isOffLock) {
            checkInArg.setOperation(2);
        }
        dialogShow("办理中");
        RxRetrofitHelper.create(RetrofitManager.create(API.class).checkIn(checkInArg)).subscribe(new ResultObserverBack<String>() {
            @Override
            protected void onSuccess(String data) {
                dialogCancel();
                // leasingMode values 1 to 3 each post a list refresh carrying the same value; any
                // other value posts none. The roommates refresh is posted in every case.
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
                    default:
                        break;
                }
                EventBus.getDefault().post(new RefreshRoommatesEvent(true));
                if (isOffLock) {
                    ARouter.getInstance().build("/lock/act/auth2/success").withString("Pwd", data).navigation();
                }
                // The screen closes after any successful check-in, whether or not the offline
                // success screen was opened.
                finish();
            }

            @Override
            protected void onError(String msg, int code) {
                super.onError(msg, code);
                dialogCancel();
            }
        });
    }


    /**
     * Fills the end date from the contract's "start~end" text. Empty text, or text that does not
     * split into exactly two parts, leaves the end date unchanged.
     */
    private void getContractInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", contractInfoId);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getContractDetail(params)).subscribe(new ResultObserverBack<ContractDetailVo>() {
            @Override
            protected void onSuccess(ContractDetailVo data) {
                if (data == null) return;
                String startAndEndTime = data.getStartAndEndTime();
                if (!TextUtils.isEmpty(startAndEndTime)) {
                    String[] split = startAndEndTime.split("~");
                    if (split.length == 2) {
                        if (isOffLock) {
                            // Offline locks: the authorization lasts at most one year from the start date
                            long startTimeMillis = TimeUtils.string2Millis(tvStartTime.getText().toString() + " 00:00:00");
                            long endTimeMillis = TimeUtils.string2Millis(split[1].trim() + " 23:59:59") - startTimeMillis;
                            // 365 days is 31,536,000,000 ms; the int product 31,536,000 becomes
                            // long when multiplied by 1000L. Example: a contract ending 400 days
                            // after today shows today plus 365 days, while one ending 100 days
                            // after today keeps its own end date.
                            if (endTimeMillis > 365 * 24 * 60 * 60 * 1000L) {
                                tvEndTime.setText(TimeUtils.millis2String(startTimeMillis + 365 * 24 * 60 * 60 * 1000L, "yyyy-MM-dd"));
                            } else {
                                tvEndTime.setText(split[1].trim());
                            }

                        } else {
                            tvEndTime.setText(split[1].trim());
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks for camera and storage permissions together; the camera screen opens only when all are
     * granted. This call does not set faceUrl, because only the UploadPhotoNoOcrEvent handler
     * does.
     */
    private void callCamera() {
        subscribe = rxPermissions.request(permissionCamera).subscribe(aBoolean -> {
            if (aBoolean) {
                ARouter.getInstance().build("/common/act/cameraScan")
                        .withInt("CertificateType", -1).withBoolean("IsTakeOnce", true)
                        .withString("outputFilePath", imageUrl()).navigation();
            }
        });
    }

    /**
     * Names the file after the current time to the second, at the external storage root; two calls
     * within the same second return the same path.
     */
    private String imageUrl() {
        String fileName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        File file = new File(Environment.getExternalStorageDirectory(), fileName + ".jpg");
        return file.getAbsolutePath();
    }

    private void showCheckInDialog() {
        NormalNoGravityDialogFragment contractTypeDialog = new NormalNoGravityDialogFragment(false);
        contractTypeDialog.setTitle("入住提示");
        contractTypeDialog.setContent("1、为租客办理入住时，必须上传租客的面部照片。\n2、上传照片后可进行一键对比确定是否本人入住。\n" +
                "3、如已安装门锁，可在办理入住时，为租客配置对应房间的门锁权限。");
        contractTypeDialog.setTvCancel("不再提示");
        contractTypeDialog.setTvSure("确认");
        // Both buttons only dismiss the dialog.
        contractTypeDialog.setOnClickListener(new BaseDialogOnClickListener() {
            @Override
            public void onSure() {
                contractTypeDialog.dismiss();
            }

            @Override
            public void onCancel() {
                contractTypeDialog.dismiss();
            }
        });
        contractTypeDialog.show(getSupportFragmentManager(), NormalNoGravityDialogFragment.class.getSimpleName());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadPhotoNoOcrEvent event) {
        // Stores the uploaded photo URL that faceAuth and checkIn require, and previews it with
        // the same rounded crop as the ID images.
        faceUrl = event.getUrl();
        Glide.with(this).load(faceUrl).transform(new CenterCrop(), new RoundedCorners(8)).into(ivInPhoto);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BindLockEvent event) {
        // Reloads all lock state after a binding changes; this restarts the lock-info chain and,
        // once that completes, the contract load.
        getHouseLock();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; dispose ends a pending permission request so its
        // callback no longer runs.
        EventBus.getDefault().unregister(CheckInTipsActivity.this);
        if (subscribe != null) {
            subscribe.dispose();
        }
    }
}
