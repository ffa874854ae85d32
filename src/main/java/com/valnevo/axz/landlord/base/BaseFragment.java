package com.valnevo.axz.landlord.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.components.ImmersionFragment;
import com.valnevo.axz.landlord.bean.provider.PermissionsManager;
import com.valnevo.axz.landlord.dialog.LoadingDialog;
import com.valnevo.axz.landlord.utils.CommonUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every page fragment. onCreate fills the @Autowired fields from the arguments and runs
 * initDataBeforeView once per fragment; each time the view is made, the layout of getResId() is
 * inflated, the subclass's views are bound and initData runs. ImmersionFragment calls
 * initImmersionBar, and onVisible / onInvisible as the page is shown and hidden.
 * <p>
 * The views stay bound until onDestroy, because pages still use them after
 * super.onDestroyView().
 */
public abstract class BaseFragment extends ImmersionFragment {

    protected BaseActivity baseActivity;
    protected LoadingDialog loadingDialog;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        loadingDialog = new LoadingDialog(getContext());
        initDataBeforeView(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /**
     * The page's layout.
     */
    protected abstract int getResId();

    /**
     * Runs once per fragment, before its view exists.
     */
    protected void initDataBeforeView(Bundle savedInstanceState) {
    }

    /**
     * Runs each time the view has been made and bound.
     */
    protected void initData() {
    }

    public int getStatusBarHeight(Context context) {
        return CommonUtils.getStatusBarHeight(context);
    }

    /**
     * Tells the user that the account lacks the permission for this action.
     */
    public void showDialogPermissions() {
        PermissionsManager.getInst().showDialogPermissions(baseActivity);
    }

    /**
     * Shows the loading dialog; empty text shows its default text.
     */
    public void dialogShow(String msg) {
        if (!isAdded()) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            loadingDialog.dialogShow();
        } else {
            loadingDialog.dialogShow(msg);
        }
    }

    public void dialogCancel() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        dialogCancel();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
