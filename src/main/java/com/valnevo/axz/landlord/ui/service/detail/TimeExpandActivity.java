/*
 * Shows the platform usage service for the current subject and lets the landlord buy more years of
 * it. All subject data comes from the static AXZApplication.platformUseServiceVo, which must be
 * set before this screen opens. initView fills the header from it, and doWork builds a two-column
 * grid of price tiers and loads them from the server. Loading the tiers, or tapping one, calls
 * countPrice, which stores the chosen tier in priceBean and shows the total. The pay button packs
 * priceBean into one ServiceMealBean and routes to the order confirmation screen.
 */
package com.valnevo.axz.landlord.ui.service.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valnevo.axz.landlord.AXZApplication;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.PlatformServicePriceBean;
import com.valnevo.axz.landlord.bean.vo.service.ServiceMealBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.ui.mineinfo.WebActivity;
import com.valnevo.axz.landlord.utils.CommonUtils;
import com.valnevo.axz.landlord.utils.MathUtils;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 平台使用服务 增购年限
 */
public class TimeExpandActivity extends BaseActivity {


    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.et_subject_name)
    TextView etSubjectName;
    @BindView(R.id.et_order_type)
    TextView etOrderType;
    @BindView(R.id.et_all_num)
    TextView etAllNum;
    @BindView(R.id.rv_service_price)
    RecyclerView rvServicePrice;
    @BindView(R.id.tv_valid_time)
    TextView tvValidTime;
    @BindView(R.id.tv_price_desc)
    TextView tvPriceDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.checkbox)
    CheckBox checkbox;


    private CommonAdapter adapter;
    /**
     * The adapter holds this list by reference, so appending server results here and notifying the
     * adapter is what fills the grid.
     */
    private ArrayList<PlatformServicePriceBean> platformServicePriceList = new ArrayList<>();
    /**
     * Adapter position of the highlighted tier; it starts at 0 to match the first tier, which
     * onSuccess prices automatically.
     */
    private int select = 0;
    /**
     * Holds the tier last passed to countPrice; it stays null until tiers load, and that blocks
     * payment until then.
     */
    private PlatformServicePriceBean priceBean;
    /**
     * Formatted total with the 元 suffix, as last shown in tvPrice.
     */
    private String allPrice = "";

    @Override
    protected int getResId() {
        return R.layout.activity_time_expand;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        etArea.setText(AXZApplication.platformUseServiceVo.getAreaName());
        etSubjectName.setText(AXZApplication.platformUseServiceVo.getSubjectName());
        etAllNum.setText(AXZApplication.platformUseServiceVo.getUsedRooms()  + "/" + AXZApplication.platformUseServiceVo.getTotalRooms() + "(已创建/当前已购总量)");
        String expiresTime = AXZApplication.platformUseServiceVo.getExpiresTime();
        // A charge mode of 2 shows no expiry limit. Otherwise only the first ten characters of
        // expiresTime are shown, and a null or shorter value leaves the label as the layout set
        // it.
        if (AXZApplication.platformUseServiceVo.getPlatformIsCharge() == 2) {
            tvValidTime.setText("到期时间：无限制");
        } else {
            if (!TextUtils.isEmpty(expiresTime) && expiresTime.length() >= 10) {
                tvValidTime.setText("到期时间：" + expiresTime.substring(0, 10));
            }
        }

        rvServicePrice.setLayoutManager(new GridLayoutManager(this, 2));
        rvServicePrice.setHasFixedSize(true);

    }

    @Override
    protected void doWork() {
        super.doWork();
        adapter = new CommonAdapter<PlatformServicePriceBean>(this, R.layout.platform_service_item_price, platformServicePriceList) {
            @Override
            protected void convert(ViewHolder holder, PlatformServicePriceBean item, int position) {
                holder.setText(R.id.tv_duration, String.valueOf(item.getDuration()));
                holder.setText(R.id.tv_price_discount, String.format("%s元/间/年", MathUtils.getPrettyNumber(item.getStrpPrice())));
                holder.setText(R.id.tv_price_ori, String.format("%s元/间/年", MathUtils.getPrettyNumber(item.getBasePrice() + "")));
                holder.setText(R.id.tv_discount, String.format(Locale.CHINA, "%d折", item.getDiscount()));
                TextView tvPriceOri = holder.getView(R.id.tv_price_ori);
                // A discount of 100 means full price, so the discount tag is hidden and the
                // strike-through is cleared. Both branches set the flag explicitly because a
                // recycled row keeps the paint flags of the row it showed before.
                if (item.getDiscount() == 100) {
                    holder.setVisibility(R.id.tv_discount, false);
                    tvPriceOri.setPaintFlags(tvPriceOri.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.setVisibility(R.id.tv_discount, true);
                    tvPriceOri.setPaintFlags(tvPriceOri.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // The outline marks the selected tier; every row is rebound after a tap, so only
                // one row keeps the highlight.
                if (select == position) {
                    holder.setBackground(R.id.cl_main, getResources().getDrawable(R.drawable.shape_corner_4_main_color_line));
                } else {
                    holder.setBackground(R.id.cl_main, getResources().getDrawable(R.drawable.shape_corner_4_grey_ec_line));
                }
                // position is captured when the row is bound; a tap moves the highlight to this
                // row and reprices with this row's tier.
                holder.itemView.setOnClickListener(view -> {
                    select = position;
                    notifyDataSetChanged();
                    countPrice(item);
                });
            }
        };
        rvServicePrice.setAdapter(adapter);
        dialogShow("");
        getListDiscountByOperateArea();
    }

    /**
     * Shows the pricing formula and the total for a tier. The total is basePrice × discount ×
     * (duration × totalRooms) ÷ 100, with 2 passed as the scale to CommonUtils.div. For example,
     * base price 10, discount 80, 2 years and 5 rooms give 800 × 10 = 8000, then 80, shown with
     * the 元 suffix.
     */
    private void countPrice(PlatformServicePriceBean item){
        priceBean = item;
        String price = MathUtils.getPrettyNumber(item.getBasePrice()+"");
        tvPriceDesc.setText("(" + price + "元x"+item.getDuration()+"年)x"+AXZApplication.platformUseServiceVo.getTotalRooms()+"间(当前房间)x"+item.getDiscount()+"%");
        allPrice = MathUtils.getPrettyNumber(String.valueOf(CommonUtils.div(
                CommonUtils.mul(
                        item.getBasePrice()*item.getDiscount(),
                        CommonUtils.mul
                                (item.getDuration(), AXZApplication.platformUseServiceVo.getTotalRooms())), 100.0, 2)))
                + "元";
        tvPrice.setText(allPrice);
    }

    /**
     * Requests the tiers for the current operate area's pricing id. On success the tiers are
     * appended and the first is priced to match select's initial 0. A null or empty result leaves
     * priceBean null, so payment stays blocked.
     */
    private void getListDiscountByOperateArea(){
        dialogShow("");
        Map<String, Object> params = new HashMap<>();
        params.put("id", AXZApplication.platformUseServiceVo.getOperateAreaPricingId());
        RxRetrofitHelper.create(RetrofitManager.create(API.class).getListDiscountByOperateArea(params)).subscribe(new ResultObserverBack<List<PlatformServicePriceBean>>() {

            @Override
            protected void onSuccess(List<PlatformServicePriceBean> data) {
                if (data != null) {
                    platformServicePriceList.addAll(data);
                    if (data.size() > 0) {
                        countPrice(data.get(0));
                    }
                }
                adapter.notifyDataSetChanged();
                dialogCancel();
            }

            @Override
            protected void onError(String msg, int code) {
                // Closes the loading dialog on failure as well, after the base class handles the
                // message.
                super.onError(msg, code);
                dialogCancel();
            }

        });
    }

    /**
     * Opens the payment agreement page in WebActivity, with type 2 passed along.
     */
    @OnClick(R.id.tv_privacy)
    public void onTvPrivacyClicked() {
        //跳转webView
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", "https://agreements.example/agreement/platform_payment_agreement_landlord.html");
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @OnClick(R.id.cl_pay)
    public void onClPayClicked() {
        // Payment needs a priced tier and a checked agreement box; if either is missing, a toast
        // is shown and the method stops.
        if (priceBean == null) {
            ToastUtil.show("亲选择购买年限");
            return;
        }

        if (!checkbox.isChecked()) {
            ToastUtil.show("未勾选《平台付费服务协议》无法进行下一步操作");
            return;
        }

        // The order screen takes a list, here holding one item. Its count is the total room count,
        // its duration is the tier's years, and its price unit comes from the tier's display
        // price.
        ArrayList<ServiceMealBean> beans = new ArrayList<>();
        ServiceMealBean serviceMealBean = new ServiceMealBean();
        // 平台使用服务传1
        serviceMealBean.setType(1);
        serviceMealBean.setServiceType(2);
        serviceMealBean.setDiscount(priceBean.getDiscount());
        serviceMealBean.setOperateAreaPricingDetailId(priceBean.getId());
        serviceMealBean.setIcon(R.mipmap.icon_platform_service);
        serviceMealBean.setName("平台使用服务");
        serviceMealBean.setPrice(priceBean.getPrice());
        serviceMealBean.setBasePrice(priceBean.getBasePrice());
        serviceMealBean.setCount(AXZApplication.platformUseServiceVo.getTotalRooms());
        serviceMealBean.setPriceUnit(priceBean.getStrpPrice()+"元/间/年");
        serviceMealBean.setDuration(priceBean.getDuration());
        serviceMealBean.setDurationUnit(1);
        beans.add(serviceMealBean);
        // The screen registered at this ARouter path reads Type 2 and the list.
        ARouter.getInstance().build("/service/act/confirm/order")
                .withInt("Type", 2)
                .withParcelableArrayList("ServiceMealList", beans)
                .navigation();
    }
}
