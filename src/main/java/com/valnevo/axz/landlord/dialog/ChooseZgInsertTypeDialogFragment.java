package com.valnevo.axz.landlord.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valnevo.axz.landlord.Constant;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.utils.ArouterPath;

/**
 * Chooses how to add a ZG lock of the given model: by scanning its code (camera
 * permission first) or by a Bluetooth search.
 * Both screens get the model id as "LockModelId".
 */
public class ChooseZgInsertTypeDialogFragment extends BaseDialogFragment {
    private String lockModelId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_choose_zg_insert_type, container, false);

        fd(R.id.tv_scan).setOnClickListener(v -> new RxPermissions(requireActivity()).request(Constant.permissionCamera)
                .subscribe(granted -> {
                    // Refused permissions leave the dialog open, as the other models' scan does.
                    if (granted) {
                        open(ArouterPath.DEVICE_ACT_ZG_SCAN);
                    }
                }));
        fd(R.id.tv_ble).setOnClickListener(v -> open(ArouterPath.DEVICE_ACT_ZG_BLE_LIST));
        fd(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        ListSelectDialogFragment.toBottom(getDialog());
    }

    private void open(String path) {
        ARouter.getInstance().build(path)
                .withString("LockModelId", lockModelId)
                .navigation();
        dismiss();
    }

    public void setLockModelId(String lockModelId) {
        this.lockModelId = lockModelId;
    }
}
