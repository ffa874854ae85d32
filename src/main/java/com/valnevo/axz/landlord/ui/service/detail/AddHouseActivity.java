/*
 * Lets the user buy additional room quota for the rest of the current platform-service term.
 * initView reads the shared PlatformUseServiceVo from AXZApplication, shows area, subject, room
 * usage, yearly room price and expiry, and computes the pro-rated total. The minus and plus
 * buttons and the count field change num, and each change re-runs countPrice. Paying needs the
 * agreement box ticked, then packs the order into one ServiceMealBean and routes to the
 * confirm-order screen.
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
import com.valnevo.axz.landlord.bean.vo.PlatformUseServiceVo;
import com.valnevo.axz.landlord.bean.vo.service.ServiceMealBean;
import com.valnevo.axz.landlord.ui.mineinfo.WebActivity;
import com.valnevo.axz.landlord.utils.EditTextInputUtils;
import com.valnevo.axz.landlord.utils.MathUtils;
import com.valnevo.axz.landlord.utils.SoftKeyBoardListener;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class AddHouseActivity extends BaseActivity {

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
    @BindView(R.id.tv_price_desc)
    TextView tv_price_desc;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Number of rooms to buy, kept within 1..100000 by the buttons and syncCount.
     */
    private int num = 1;

    private PlatformUseServiceVo platformUseServiceVo;

    /**
     * Yearly price per room, taken from the base price.
     */
    private double price = 0;
    private String strPrice = "";

    /**
     * Last computed total with its currency suffix, refreshed by countPrice.
     */
    private String allPrice = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // AXZApplication.platformUseServiceVo must be set before this screen opens, or the next
        // line throws.
        this.platformUseServiceVo = AXZApplication.platformUseServiceVo;
        this.price = platformUseServiceVo.getBasePrice();

        this.etArea.setText(platformUseServiceVo.getAreaName());
        this.etSubjectName.setText(platformUseServiceVo.getSubjectName());
        this.etAllNum.setText(platformUseServiceVo.getUsedRooms() + "/" + platformUseServiceVo.getTotalRooms() + "(已创建/当前已购总量)");
        this.strPrice = MathUtils.getPrettyNumber(String.valueOf(price));
        this.tvHousePrice.setText(strPrice);
        String expiresTime = platformUseServiceVo.getExpiresTime();
        // A charge flag of 2 shows unlimited expiry; otherwise only the first ten characters of
        // expiresTime are shown, and a missing or shorter value leaves the layout's text.
        if(platformUseServiceVo.getPlatformIsCharge() == 2){
            this.tvValidTime.setText("到期时间：无限制");
        }else{
            if(!TextUtils.isEmpty(expiresTime) && expiresTime.length() >= 10){
                this.tvValidTime.setText("到期时间：" + expiresTime.substring(0, 10));
            }
        }
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard is taken as the end of typing, so the field is read and the
                // total recomputed then.
                syncCount();
            }
        });
        countPrice();
    }

    /**
     * Reads the typed count, when the keyboard hides and on pay. Empty text becomes 1, and the
     * value is clamped to 1..100000; digits past an int's range count as 100000.
     */
    private void syncCount() {
        num = EditTextInputUtils.readCount(etCount, 1, 100000);
        countPrice();
    }

    private void countPrice() {
        tv_price_desc.setText(strPrice + "元÷365天x" + num + "(新增房间)x" + platformUseServiceVo.getSurplusDays() + "天(剩余天数)");
        // Pro-rates the yearly price as price × num × surplus days / 365, cut (not rounded) to two
        // decimals. Example: price 100, num 1 and 10 days give 1000 / 365 = 2.7397…, shown as
        // 2.73元.
        this.allPrice = BigDecimal.valueOf(price).multiply(new BigDecimal(num)).multiply(new BigDecimal(platformUseServiceVo.getSurplusDays())).divide(new BigDecimal(365), 2, BigDecimal.ROUND_DOWN).toPlainString() + "元";
        this.tvPrice.setText(allPrice);
    }

    @OnClick(R.id.cl_sub)
    public void onClSubClicked() {
        if (num <= 1) {
            ToastUtil.show("购买条数不能小于1");
            return;
        }
        num--;
        etCount.setText(num + "");
        countPrice();
    }

    @OnClick(R.id.cl_add)
    public void onClAddClicked() {
        num++;
        // Going past the cap resets num and returns before the field and total are updated.
        if (num > 100000) {
            num = 100000;
            ToastUtil.show("购买条数不能大于100000");
            return;
        }
        etCount.setText(num + "");
        countPrice();
    }

    @OnClick(R.id.tv_privacy)
    public void onTvPrivacyClicked() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://landlord.example/agreement/platform_payment_agreement_landlord.html");
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @OnClick(R.id.cl_pay)
    public void onClPayClicked() {
        if(!checkbox.isChecked()){
            ToastUtil.show("未勾选《平台付费服务协议》无法进行下一步操作");
            return;
        }
        // Reads the field first, so a count typed while the keyboard is still open is used in the
        // order.
        syncCount();
        ArrayList<ServiceMealBean> serviceMealBeans = new ArrayList<>();
        ServiceMealBean serviceMealBean = new ServiceMealBean();
        serviceMealBean.setType(1);
        serviceMealBean.setServiceType(1);
        serviceMealBean.setIcon(R.mipmap.icon_platform_service);
        serviceMealBean.setName("平台使用服务");
        serviceMealBean.setPrice(price);
        serviceMealBean.setBasePrice(price);
        serviceMealBean.setCount(num);
        serviceMealBean.setDiscount(100);
        serviceMealBean.setPriceUnit(strPrice + "元/间/年");
        // Duration is the remaining days with unit 3 and discount 100, so
        // ServiceConfirmOrderAdapter, given this bean, computes price × count × days / 365 and an
        // expiry that many days from today.
        serviceMealBean.setDuration(platformUseServiceVo.getSurplusDays());
        serviceMealBean.setDurationUnit(3);
        serviceMealBeans.add(serviceMealBean);
        ARouter.getInstance().build("/service/act/confirm/order").withInt("Type", 2).withParcelableArrayList("ServiceMealList", serviceMealBeans).navigation();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_add_house;
    }
}
