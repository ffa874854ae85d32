/*
 * Builds a QR code from the logged-in landlord's id and the current store's id, shows it under the
 * store name, and closes on the close button.
 */
package com.valnevo.axz.landlord.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.provider.StoreManager;

/**
 * The landlord's receive-money QR code for the current store, for a tenant to scan. The code holds
 * the landlord and store ids.
 */
public class CollectionCodeDialogFragment extends BaseDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_collection_code, container, false);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tv_store = fd(R.id.tv_store);
        ImageView iv_code = fd(R.id.iv_code);
        tv_store.setText(StoreManager.getInst().getStoreName());

        // With no personal info loaded the landlord id is empty, and the code is still made.
        String landlordInfoId = AXZApplication.personalInfoVo == null ? "" : AXZApplication.personalInfoVo.getLandlordInfoId();
        // With landlord id L1 and store S2 the code holds "landlordInfoId=L1&storeInfoId=S2".
        String text = "landlordInfoId=" + landlordInfoId + "&storeInfoId=" + StoreManager.getInst().getStoreId();
        // 200 dp in pixels keeps the same physical size on every screen; at density 3 this gives
        // 600 px.
        int size = SizeUtils.dp2px(200);
        // The null logo argument makes a plain code with no image in the middle.
        iv_code.setImageBitmap(CodeUtils.createImage(text, size, size, null));

        fd(R.id.tv_close).setOnClickListener(v -> dismiss());
        return rootView;
    }
}
