/*
 * Shows a bottom sheet for one lock authorisation whose only action, after a confirmation dialog,
 * revokes an electronic key through the server. onCreateDialog inflates the layout, binds its
 * views and injects the routed arguments into dto and lockDto. onStart then expands the sheet and
 * calls init, which fills the title lines either from a lock-info request or directly from dto.
 * Confirming sends a revoke request behind a shared loading dialog, and on success closes the
 * sheet and posts an AddLockAuthEvent. onDestroyView releases the bindings, and the lock-info
 * callback checks tv_title before it writes to views.
 */
package com.valnevo.axz.landlord.fragment.lock;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.dto.LockAuthMenuDto;
import com.valnevo.axz.landlord.bean.vo.device.LockInfoBean;
import com.valnevo.axz.landlord.callback.DialogCallBack;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.dialog.LoadingDialog;
import com.valnevo.axz.landlord.dialog.NormalDialogFragment;
import com.valnevo.axz.landlord.event.AddLockAuthEvent;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MenuAuthBottomDialogFragment3 extends BottomSheetDialogFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.cl_unbind_pwd)
    ConstraintLayout cl_unbind_pwd;
    @BindView(R.id.tv_unbind_pwd_note)
    TextView tv_unbind_pwd_note;


    private Unbinder unbinder;
    /**
     * Created lazily by init or dialogShow and reset to null by dialogCancel, so code that needs a
     * live instance must go through dialogShow.
     */
    private LoadingDialog loadingDialog = null;

    /**
     * Obtained in onCreateDialog from the sheet's container and used in onStart, so onStart
     * depends on onCreateDialog having run first.
     */
    private BottomSheetBehavior mBehavior;
    /**
     * Filled by ARouter.getInstance().inject(this) from the argument key given here. init
     * dereferences it without a null check.
     */
    @Autowired(name = "LockAuthMenuDto")
    LockAuthMenuDto dto;
    @Autowired(name = "LockListBean.ListDTO")
    LockInfoBean lockDto;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The view is inflated with no parent, so the MATCH_PARENT width and WRAP_CONTENT height
        // set below are the layout params the sheet container receives.
        View contentView = View.inflate(getContext(),
                R.layout.house_status_fragment_menu_auth3, null);
        unbinder = ButterKnife.bind(this, contentView);
        // Arguments are injected here, before the first onStart, because init reads dto on every
        // start.
        ARouter.getInstance().inject(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(contentView);
        // The sheet behaviour belongs to the container that setContentView placed the view in, so
        // it can be looked up only after that call.
        mBehavior = BottomSheetBehavior.from((View) contentView.getParent());
        FrameLayout bottomSheet = dialog.getWindow().findViewById(R.id.design_bottom_sheet);
        // Clearing the container's background leaves only the inflated layout's own drawing
        // visible behind the content.
        bottomSheet.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Expanding on start opens the sheet fully rather than at its peek height.
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // init runs on every onStart, so coming back to the sheet fetches the lock info again and
        // keeps any existing loadingDialog.
        init();
    }

    private void init() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        // With authType 1, the title and address come from the server, so the layout's default
        // text shows until the response arrives. Any other value fills the title and info from dto
        // and hides the subtitle.
        if (dto.getAuthType() == 1) {
            getLockInfo();
        } else {
            tv_title.setText(dto.getName());
            tv_sub_title.setVisibility(View.GONE);
            tv_info.setText(dto.getTenantTypeName());
        }
        // The phone note is set in both branches, independent of the request.
        tv_unbind_pwd_note.setText(dto.getPhone());
    }

    @OnClick({R.id.cl_unbind_pwd, R.id.tv_cancel})
    public void onClick(View view) {
        // Only the two ids listed in @OnClick reach here. Any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.cl_unbind_pwd:
                showUnbindPwdDialog();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }


    private void getLockInfo() {
        Map<String, Object> params = new HashMap<>();
        // The request is keyed by dto's lock id, not by the injected lockDto.
        params.put("id", dto.getLockId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .getLockInfo(params))
                .subscribe(new ResultObserverBack<LockInfoBean>() {
                    @Override
                    protected void onSuccess(LockInfoBean dto) {
                        // tv_title is null once onDestroyView has unbound the views, so a response
                        // that arrives after the view is gone is ignored instead of throwing.
                        if (dto == null || tv_title == null) return;
                        // Example: houseType 1 shows getApartmentInfoName(), and any other value,
                        // such as 0 or 2, shows getHousingEstate().
                        tv_title.setText(dto.getHouseType() == 1 ? dto.getApartmentInfoName() : dto.getHousingEstate());
                        tv_sub_title.setText(dto.getAddress());
                        // The callback parameter shadows the dto field, so the outer instance is
                        // named explicitly to take the tenant type from the menu arguments rather
                        // than from the lock response.
                        tv_info.setText(MenuAuthBottomDialogFragment3.this.dto.getTenantTypeName());
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        // The base observer handles error reporting. This override only cancels
                        // and drops the loading dialog, so the next dialogShow builds a fresh one.
                        MenuAuthBottomDialogFragment3.this.dialogCancel();
                    }
                });
    }


    private void unbindPwd() {
        dialogShow("正在解除电子钥匙");
        Map<String, Object> params = new HashMap<>();
        params.put("openType", 5);
        // ids carries the single authorisation id from dto, and the other two values are the same
        // for every revocation sent from this sheet.
        params.put("ids", dto.getAuthId());
        params.put("passWordType", 0);
        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .lossIc(params))
                .subscribe(new ResultObserverBack<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        // The sheet is dismissed before the event is posted. The event carries
                        // dto's authType taken from the outer fragment, not from the response.
                        MenuAuthBottomDialogFragment3.this.dismiss();
                        ToastUtils.showShort("解除成功");
                        MenuAuthBottomDialogFragment3.this.dialogCancel();
                        EventBus.getDefault().post(new AddLockAuthEvent(MenuAuthBottomDialogFragment3.this.dto.getAuthType()));
                    }

                    @Override
                    protected void onError(String errorMsg, int code) {
                        super.onError(errorMsg, code);
                        MenuAuthBottomDialogFragment3.this.dialogCancel();
                    }
                });
    }

    private void showUnbindPwdDialog() {
        NormalDialogFragment unbindPwdDialog = new NormalDialogFragment();
        unbindPwdDialog.setTitle("解除电子钥匙授权");
        unbindPwdDialog.setContent("解除电子钥匙授权后，之前电子钥匙将无法使用");
        unbindPwdDialog.setTvSure("确定");
        unbindPwdDialog.setTvCancel("取消");
        // Only onSure is overridden, so no request is sent unless the user confirms.
        unbindPwdDialog.setOnClickListener(new DialogCallBack() {
            @Override
            public void onSure() {
                super.onSure();
                // The revoke request starts before the confirmation dialog is dismissed.
                MenuAuthBottomDialogFragment3.this.unbindPwd();
                unbindPwdDialog.dismiss();
            }
        });
        // Showing it through the child fragment manager ties the confirmation's lifetime to this
        // sheet.
        unbindPwdDialog.show(getChildFragmentManager(), NormalDialogFragment.class.getSimpleName());
    }

    /**
     * 显示加载框
     */
    private void dialogShow(String label) {
        // The dialog is recreated here because dialogCancel nulls the field after each request
        // ends.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        // A null or empty label uses the overload that takes no label.
        if (TextUtils.isEmpty(label)) {
            loadingDialog.dialogShow();
        } else {
            loadingDialog.dialogShow(label);
        }
    }

    protected void dialogCancel() {
        // The null check makes repeated cancels harmless, for example an error callback followed
        // by another cancel.
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null only if onCreateDialog never reached ButterKnife.bind. Unbinding nulls
        // the view fields that getLockInfo's callback checks.
        if (unbinder != null)
            unbinder.unbind();
    }
}
