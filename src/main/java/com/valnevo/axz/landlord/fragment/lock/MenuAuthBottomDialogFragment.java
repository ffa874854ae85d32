/*
 * Bottom sheet that shows one lock authorization and offers actions on it: report a room card
 * lost, revoke a password authorization, retry an authorization that has not taken effect, or open
 * a re-authorization screen. onCreateDialog binds the views and lets ARouter fill dto and lockDto
 * from the arguments, so both are ready before onStart calls init, which decides which action rows
 * are visible. Each server-side action first asks for confirmation in a NormalDialogFragment,
 * whose confirm callback sends the request. On success the sheet closes and posts an
 * AddLockAuthEvent carrying the authorization type. The requests share one LoadingDialog field,
 * which dialogCancel clears when a request finishes.
 */
package com.valnevo.axz.landlord.fragment.lock;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.dto.AddLockAuthDto;
import com.valnevo.axz.landlord.bean.dto.LockAuthMenuDto;
import com.valnevo.axz.landlord.bean.dto.RetryAuthLockDto;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.LoadingDialog;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.AddLockAuthEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：授权详情
 */
public class MenuAuthBottomDialogFragment extends BottomSheetDialogFragment {

    /**
     * The four ConstraintLayout rows are the action entries; init sets their visibility from dto,
     * and onClick handles taps on them.
     */
    @BindView(R.id.cl_auth_off)
    ConstraintLayout cl_auth_off;//授权未生效
    @BindView(R.id.cl_loss_ic)
    ConstraintLayout cl_loss_ic;//挂失房卡
    @BindView(R.id.cl_unbind_pwd)
    ConstraintLayout cl_unbind_pwd;//解除密码授权
    @BindView(R.id.cl_retry_auth)
    ConstraintLayout cl_retry_auth;//重新授权
    @BindView(R.id.tv_loss_ic_note)
    TextView tv_loss_ic_note;
    @BindView(R.id.tv_unbind_pwd_note)
    TextView tv_unbind_pwd_note;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.tv_info)
    TextView tv_info;
    // injected by ARouter from the "LockAuthMenuDto" argument
    LockAuthMenuDto dto;
    // injected by ARouter from the "LockListBean.ListDTO" argument
    LockInfoBean lockDto;
    /**
     * Taken from the sheet container in onCreateDialog and used in onStart to open the sheet
     * fully.
     */
    private BottomSheetBehavior mBehavior;
    private Unbinder unbinder;
    /**
     * Null means no progress dialog is held: dialogCancel sets it to null, and dialogShow and init
     * create one on demand.
     */
    private LoadingDialog loadingDialog = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View rootView = View.inflate(getContext(), R.layout.house_status_fragment_menu_auth, null);
        // Views must be bound and dto injected here, before onStart runs init, which reads both.
        unbinder = ButterKnife.bind(this, rootView);
        ARouter.getInstance().inject(this);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(rootView);
        // The inflated view's parent is the sheet container only after setContentView, so this
        // call must come after it.
        mBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        // Clears the default sheet container background, leaving only what the inflated layout
        // draws.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens the sheet fully expanded rather than at its collapsed peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);//使之出现展开状态
        // Runs on every onStart, so returning to the screen fetches the lock info again and
        // keeps any existing LoadingDialog.
        init();
    }

    /**
     * Example: authType 2, status 0, pwdEffect true, hasPwd false gives the title from dto, a
     * hidden subtitle, the not-effective row shown, and the retry and password rows hidden.
     */
    private void init() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        // With authType 1 the title, subtitle and info text stay unset until the getLockInfo
        // response arrives.
        if (dto.getAuthType() == 1) {
            getLockInfo();
        } else {
            tv_title.setText(dto.getName());
            tv_sub_title.setVisibility(View.GONE);
            tv_info.setText(dto.getTenantTypeName());
        }
        cl_auth_off.setVisibility(dto.getStatus() == 0 ? View.VISIBLE : View.GONE);
        cl_retry_auth.setVisibility(dto.getAuthType() == 1 ? View.VISIBLE : View.GONE);
        // The password row needs both flags; pwdEffect true with hasPwd false still hides it.
        if (dto.isPwdEffect()) {
            cl_unbind_pwd.setVisibility(dto.isHasPwd() ? View.VISIBLE : View.GONE);
        } else {
            cl_unbind_pwd.setVisibility(View.GONE);
        }
        // The note texts are filled even when their rows are hidden.
        tv_unbind_pwd_note.setText(dto.getPhone());
        if (dto.isIcEffect()) {
            cl_loss_ic.setVisibility(dto.isHasIc() ? View.VISIBLE : View.GONE);
        } else {
            cl_loss_ic.setVisibility(View.GONE);
        }
        tv_loss_ic_note.setText(dto.getIcCardNo());
    }

    @OnClick({R.id.tv_cancel, R.id.cl_loss_ic, R.id.cl_unbind_pwd, R.id.cl_auth_off, R.id.cl_retry_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_auth_off://授权未生效
                showAuthOffDialog();
                break;
            case R.id.cl_retry_auth://重新授权
                // Builds the inputs for the re-authorization screen from the current authorization
                // so it opens pre-filled.
                AddLockAuthDto authDto = new AddLockAuthDto();
                authDto.setAuthType(dto.getAuthType());
                authDto.setHouseInfoId(dto.getHouseInfoId());
                authDto.setHouseInfoDetailId(dto.getHouseDetailId());
                // An empty or null house detail id means a public-area lock (1); any other value
                // means an in-room lock (2).
                authDto.setLockPositionType(TextUtils.isEmpty(dto.getHouseDetailId()) ? 1 : 2);//门锁位置类型：1公区，2房内区域
                authDto.setLockInfoBean(lockDto);
                RetryAuthLockDto reAuthDto = new RetryAuthLockDto();
                reAuthDto.setCustomerInfoId(dto.getCustomerInfoId());
                reAuthDto.setIcCardNo(dto.getIcCardNo());
                reAuthDto.setPhone(dto.getPhone());
                reAuthDto.setHasPwd(dto.isHasPwd());
                reAuthDto.setHasIc(dto.isHasIc());
                // Route choice: offPassword 1 wins over lock type 7, and every other case takes
                // the default route. lockDto must be non-null here.
                if (lockDto.getOffPassword() == 1)
                    ARouter.getInstance().build("/lock/act/add/lockAuth2")
                            .withBoolean("CanSwitch", false)
                            .withParcelable("AddLockAuthDto", authDto)
                            .withParcelable("RetryAuthLockDto", reAuthDto)
                            .navigation();
                else if (lockDto.getType() == 7)
                    ARouter.getInstance().build("/lock/act/add/lockAuth3")
                            .withBoolean("CanSwitch", false)
                            .withParcelable("AddLockAuthDto", authDto)
                            .withParcelable("RetryAuthLockDto", reAuthDto)
                            .navigation();
                else ARouter.getInstance().build("/lock/act/add/lockAuth")
                        .withBoolean("CanSwitch", false)
                        .withParcelable("AddLockAuthDto", authDto)
                        .withParcelable("RetryAuthLockDto", reAuthDto)
                        .navigation();
                // The sheet closes as soon as navigation is requested, whichever route was taken.
                dismiss();
                break;
            case R.id.cl_loss_ic://挂失房卡
                showLossIcDialog();
                break;
            case R.id.cl_unbind_pwd://解除密码授权
                showUnbindPwdDialog();
                break;
            case R.id.tv_cancel://取消
                dismiss();
                break;
        }
    }

    /**
     * Fetches the lock by dto.getLockId() and fills the header. houseType 1 shows the apartment
     * name; any other value shows the housing estate.
     */
    private void getLockInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", dto.getLockId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getLockInfo(map))
                .subscribe(new ResultObserverBack<LockInfoBean>() {
                    @Override
                    protected void onSuccess(LockInfoBean result) {
                        // The response can arrive after onDestroyView has unbound the views and
                        // set them to null, so a null tv_title skips the update.
                        if (result != null && tv_title != null) {
                            tv_title.setText(result.getHouseType() == 1 ? result.getApartmentInfoName() : result.getHousingEstate());
                            tv_sub_title.setText(result.getAddress());
                            tv_info.setText(dto.getTenantTypeName());
                        }
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        // Releases the LoadingDialog that init created, even though this request
                        // never showed it.
                        dialogCancel();
                    }
                });
    }

    /**
     * Uses the same lossIc endpoint as unbindPwd; the two differ only in openType, 3 here and 1
     * there.
     */
    private void lossIc() {
        dialogShow("正在挂失房卡");
        Map<String, Object> map = new HashMap<>();
        map.put("openType", 3);
        map.put("ids", dto.getAuthId());
        map.put("passWordType", 0);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).lossIc(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        // The sheet closes before the loading dialog is cancelled. The event tells
                        // listeners that authorizations of this type changed.
                        dismiss();
                        ToastUtils.showShort("挂失房卡成功");
                        dialogCancel();
                        EventBus.getDefault().post(new AddLockAuthEvent(dto.getAuthType()));
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    private void unbindPwd() {
        dialogShow("正在解除密码");
        Map<String, Object> map = new HashMap<>();
        // openType 1 selects password revocation on the shared endpoint.
        map.put("openType", 1);
        map.put("ids", dto.getAuthId());
        map.put("passWordType", 0);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).lossIc(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        dismiss();
                        ToastUtils.showShort("解除成功");
                        dialogCancel();
                        EventBus.getDefault().post(new AddLockAuthEvent(dto.getAuthType()));
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Sends the id wrapped in a one-element list under "ids", unlike lossIc and unbindPwd, which
     * send the bare id.
     */
    private void retryAuthLock() {
        dialogShow("尝试重新授权");
        Map<String, Object> map = new HashMap<>();
        List<Object> ids = new ArrayList<>();
        ids.add(dto.getAuthId());
        map.put("ids", ids);
        RxRetrofitHelper.create(RetrofitManager.create(API.class).retryAuthLock(map))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        dismiss();
                        ToastUtils.showShort("授权成功");
                        dialogCancel();
                        EventBus.getDefault().post(new AddLockAuthEvent(dto.getAuthType()));
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Confirming starts retryAuthLock and closes the prompt; cancelling sends nothing.
     */
    private void showAuthOffDialog() {
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("授权未生效");
        dialog.setContent("重新授权未生效的授权信息");
        dialog.setTvSure("确定");
        dialog.setTvCancel("取消");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                retryAuthLock();
                dialog.dismiss();
            }
        });
        // The child fragment manager ties the prompt's lifecycle to this sheet.
        dialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    private void showUnbindPwdDialog() {
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("解除密码授权");
        dialog.setContent("解除密码授权后，之前密码将无法使用");
        dialog.setTvSure("确定");
        dialog.setTvCancel("取消");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                unbindPwd();
                dialog.dismiss();
            }
        });
        dialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    private void showLossIcDialog() {
        NormalDialogFragment dialog = new NormalDialogFragment();
        dialog.setTitle("挂失房卡");
        dialog.setContent("挂失房卡后，之前房卡将无法使用");
        dialog.setTvSure("确定");
        dialog.setTvCancel("取消");
        dialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                lossIc();
                dialog.dismiss();
            }
        });
        dialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * Creates the dialog if it was cleared. A null or empty message shows the dialog's default
     * text.
     */
    private void dialogShow(String str) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        if (TextUtils.isEmpty(str)) {
            loadingDialog.dialogShow();
        } else {
            loadingDialog.dialogShow(str);
        }
    }

    /**
     * Setting the field to null makes a second call do nothing, and the next dialogShow builds a
     * new dialog.
     */
    protected void dialogCancel() {
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which is why getLockInfo checks tv_title
        // before writing.
        if (unbinder != null) unbinder.unbind();
    }
}
