package com.valnevo.axz.landlord.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.bill.BillBySingleVo;
import com.valnevo.axz.landlord.utils.ArouterPath;

/**
 * Chooses how to collect a bill: by a payment QR code, by an online payment link or by recording
 * an offline payment. Each opens its screen with the bill as "BillBySingleVo".
 */
public class PayDialogFragment extends BaseDialogFragment {
    private final BillBySingleVo billBySingleVo;

    public PayDialogFragment(BillBySingleVo billBySingleVo) {
        this.billBySingleVo = billBySingleVo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_pay, container, false);

        fd(R.id.tv_code).setOnClickListener(v -> open(ArouterPath.BILL_DETAIL_ITEM_PAY_CODE));
        fd(R.id.tv_third).setOnClickListener(v -> open(ArouterPath.BILL_DETAIL_ITEM_PAY_THIRD));
        fd(R.id.tv_offline).setOnClickListener(v -> open(ArouterPath.BILL_DETAIL_ITEM_PAY_OFFLINE));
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
                .withParcelable("BillBySingleVo", billBySingleVo)
                .navigation();
        dismiss();
    }
}
