/*
 * Prices a purchase of electronic contract signings. The unit price comes as a string from the
 * shared AXZApplication.platformUseServiceVo, and the total is the unit price times the count. The
 * count num starts at 100, moves in steps of 100 with the minus and plus buttons, and is clamped
 * to 100..100000 when the keyboard closes and on pay; every change ends in countPrice. Pay works
 * only with the agreement box ticked and sends one ServiceMealBean, with the unit price and count,
 * to the same order confirmation route the room purchase uses.
 */
package com.valnevo.axz.landlord.ui.service.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.service.ServiceMealBean;
import com.valnevo.axz.landlord.ui.mineinfo.WebActivity;
import com.valnevo.axz.landlord.utils.EditTextInputUtils;
import com.valnevo.axz.landlord.utils.MathUtils;
import com.valnevo.axz.landlord.utils.SoftKeyBoardListener;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class EleContractActivity extends BaseActivity {

    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.et_subject_name)
    TextView etSubjectName;
    @BindView(R.id.et_all_num)
    TextView etAllNum;
    @BindView(R.id.tv_house_price)
    TextView tvHousePrice;
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Signings to buy; 100 is both the starting value and the floor.
     */
    private int num = 100;
    /**
     * Unit price per signing. It stays 0 when the shared price string is empty, which gives a 0
     * total.
     */
    private double price = 0;
    /**
     * Formatted unit price, reused in the order line's price-unit text.
     */
    private String strPrice = "";
    private String allPrice = "";

    @Override
    protected int getResId() {
        return R.layout.activity_ele_contract;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // An empty string keeps price at 0; a non-numeric string makes Double.parseDouble throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(AXZApplication.platformUseServiceVo.getStrSignPrice())) {
            price = Double.parseDouble(AXZApplication.platformUseServiceVo.getStrSignPrice());
        }
        etArea.setText(AXZApplication.platformUseServiceVo.getAreaName());
        etSubjectName.setText(AXZApplication.platformUseServiceVo.getSubjectName());
        etAllNum.setText(AXZApplication.platformUseServiceVo.getSignCount() + "件");
        strPrice = MathUtils.getPrettyNumber(String.valueOf(price));
        tvHousePrice.setText(strPrice);

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            // Empty input or anything at or below 100 becomes 100, and anything at or above 100000
            // becomes 100000. Other typed values are kept even if they are not multiples of 100.
            // For example, 250 then steps to 350 or 150.
            @Override
            public void keyBoardHide(int height) {
                syncCount();
            }
        });

        // Prices the starting 100 signings so a total is visible before any input.
        countPrice();
    }

    /**
     * Overwrites num with the field's clamped value. A count set by the buttons survives this only
     * because the buttons also write it into the field.
     */
    private void syncCount() {
        num = EditTextInputUtils.readCount(etCount, 100, 100000);
        countPrice();
    }

    /**
     * BigDecimal.valueOf(double) uses the decimal string form, and ROUND_DOWN truncates to two places.
     * Example: 1.5 × 200 gives "300.00元". toPlainString avoids exponent notation.
     */
    private void countPrice() {
        // 实购价格 = 签署单价 x 签署件数
        allPrice = (BigDecimal.valueOf(price).multiply(new BigDecimal(num)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "元";
        tvPrice.setText(allPrice);
    }

    @OnClick(R.id.cl_sub)
    public void onClSubClicked() {
        // Acts only while num is above 100, then steps down by 100. Unlike the room screen, it
        // shows no toast at the floor.
        if (num <= 100) return;
        num -= 100;
        etCount.setText(num + "");
        countPrice();
    }

    @OnClick(R.id.cl_add)
    public void onClAddClicked() {
        // Steps up by 100; past 100000 the count is pinned there, and the field and total still
        // refresh. For example, 99950 becomes 100050 and is then pinned to 100000.
        num += 100;
        if (num > 100000) {
            num = 100000;
        }

        etCount.setText(num + "");
        countPrice();
    }

    @OnClick(R.id.tv_privacy)
    public void onTvPrivacyClicked() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://tenant.landlord-app.example/agreement/platform_payment_agreement_landlord.html");
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @OnClick(R.id.cl_pay)
    public void onClPayClicked() {
        if (!checkbox.isChecked()) {
            ToastUtil.show("未勾选《平台付费服务协议》无法进行下一步操作");
            return;
        }
        // Clamps and reprices any typed count before it goes into the order.
        syncCount();

        ArrayList<ServiceMealBean> list = new ArrayList<>();
        // The unit price fills both price and basePrice, and no discount is set. Duration is
        // passed as -1 with durationUnit 1, codes kept as they stand.
        ServiceMealBean serviceMealBean = new ServiceMealBean();
        serviceMealBean.setType(2);
        serviceMealBean.setServiceType(1);
        serviceMealBean.setIcon(R.mipmap.icon_ps_nine);
        serviceMealBean.setName("电子合同签约");
        serviceMealBean.setPrice(price);
        serviceMealBean.setBasePrice(price);
        serviceMealBean.setCount(num);
        serviceMealBean.setPriceUnit(strPrice + "元/件");
        serviceMealBean.setDuration(-1);
        serviceMealBean.setDurationUnit(1);
        list.add(serviceMealBean);

        // Uses the same route and Type value as the room purchase; only the line's own type and
        // serviceType differ.
        ARouter.getInstance().build("/service/act/confirm/order")
                .withInt("Type", 2)
                .withParcelableArrayList("ServiceMealList", list)
                .navigation();
    }
}
