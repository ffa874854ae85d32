/*
 * Shows the unit price and remaining count for the person-ID comparison service and lets the user
 * pick a quantity in steps of 100, capped at 100000, before ordering. Price, area, subject name
 * and count are read from the shared AXZApplication.platformUseServiceVo, so that object must
 * already be loaded when this screen opens. The fields num and price feed countPrice, which the
 * step buttons and syncCount call after each change to refresh the total. Paying builds one
 * ServiceMealBean from that state and routes it to the order confirmation screen.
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

public class PersonComparisonActivity extends BaseActivity {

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
     * Quantity being ordered; it starts at 100, the lower bound used by the step buttons and by
     * syncCount.
     */
    private int num = 100;
    /**
     * Unit price taken from the shared service info; it stays 0.0 when that price string is empty,
     * which makes the total 0.00元.
     */
    private double price = 0.00;
    /**
     * Formatted unit price, shown on screen and reused in the order item's per-item unit label.
     */
    private String strPrice = "";
    private String allPrice = "";

    @Override
    protected int getResId() {
        return R.layout.activity_person_comparison;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // Parsing only a non-empty string keeps Double.parseDouble from throwing on an empty
        // value.
        if (!TextUtils.isEmpty(AXZApplication.platformUseServiceVo.getStrFaceAuthPrice())) {
            price = Double.parseDouble(AXZApplication.platformUseServiceVo.getStrFaceAuthPrice());
        }
        etArea.setText(AXZApplication.platformUseServiceVo.getAreaName());
        etSubjectName.setText(AXZApplication.platformUseServiceVo.getSubjectName());
        etAllNum.setText(AXZApplication.platformUseServiceVo.getFaceAuthCount() + "件");
        strPrice = MathUtils.getPrettyNumber(String.valueOf(price));
        tvHousePrice.setText(strPrice);

        //设置键盘监听事件
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Reads what the user typed once the keyboard closes, so num and the total follow
                // the text field.
                syncCount();
            }
        });
        // Shows the starting total for num 100 before any user input.
        countPrice();
    }

    private void syncCount() {
        // The bounds 100 and 100000 are the same ones the step buttons keep.
        num = EditTextInputUtils.readCount(etCount, 100, 100000);
        countPrice();
    }

    private void countPrice() {
        // BigDecimal.valueOf(double) uses the decimal string form of price, and ROUND_DOWN truncates
        // instead of rounding. Example: price 0.1, num 300 gives 30.0, shown as
        // "30.00元".
        allPrice = BigDecimal.valueOf(price).multiply(new BigDecimal(num)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString() + "元";
        tvPrice.setText(allPrice);
    }

    @OnClick(R.id.cl_sub)
    public void onClSubClicked() {
        // Stepping down is refused at or below 100, so from 100 the count stays 100, while from
        // 300 it becomes 200.
        if (num <= 100) {
            return;
        }
        num -= 100;
        // Writing the count back keeps the field in step with num, so a later syncCount reads the
        // same value.
        etCount.setText(num + "");
        countPrice();
    }

    @OnClick(R.id.cl_add)
    public void onClAddClicked() {
        // Steps up by 100 and caps the result: from 99950 the sum 100050 is clamped to 100000.
        num += 100;
        if (num > 100000) {
            num = 100000;
        }
        etCount.setText(num + "");
        countPrice();
    }

    @OnClick(R.id.tv_privacy)
    public void onTvPrivacyClicked() {
        // Opens the platform payment agreement page in WebActivity, with the type extra passed for
        // that screen.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://tenant.landlord-app.example/agreement/platform_payment_agreement_landlord.html");
        intent.putExtra("type", 2);
        startActivity(intent);
    }


    @OnClick(R.id.cl_pay)
    public void onClPayClicked() {
        // Ordering is blocked with a toast until the agreement box is checked.
        if (!checkbox.isChecked()) {
            ToastUtil.show("未勾选《平台付费服务协议》无法进行下一步操作");
            return;
        }
        // The field is read again here because the user may tap pay while the keyboard is still
        // open, before keyBoardHide has updated num.
        syncCount();


        // The order carries exactly one item built from the current price, count and unit label.
        ArrayList<ServiceMealBean> list = new ArrayList<>();
        ServiceMealBean serviceMealBean = new ServiceMealBean();
        serviceMealBean.setType(3);
        serviceMealBean.setServiceType(1);
        serviceMealBean.setIcon(R.mipmap.icon_ps_eleven);
        serviceMealBean.setName("人证比对服务");
        serviceMealBean.setPrice(price);
        serviceMealBean.setBasePrice(price);
        serviceMealBean.setCount(num);
        serviceMealBean.setPriceUnit(strPrice + "元/件");
        serviceMealBean.setDuration(-1);
        serviceMealBean.setDurationUnit(1);
        list.add(serviceMealBean);

        // Navigates by route path to the order confirmation screen, with the item list passed as a
        // Parcelable extra.
        ARouter.getInstance().build("/service/act/confirm/order")
                .withInt("Type", 2)
                .withParcelableArrayList("ServiceMealList", list).navigation();
    }
}
