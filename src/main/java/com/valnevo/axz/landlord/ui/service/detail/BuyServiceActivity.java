/*
 * Lets the user buy platform-use capacity counted in rooms. It shows the area, the subject and the
 * used/total room counts from the shared AXZApplication.platformUseServiceVo, loads the price
 * tiers for that operate area into a two-column grid, and prices the chosen tier against a room
 * count. Tier clicks, the minus and plus buttons and the keyboard closing all end in countPrice,
 * which remembers the tier in priceBean and redraws the breakdown and the total. The room count
 * num starts at the used-room count and is held between that and 100000. Pay works only with the
 * agreement box ticked and a tier loaded; it packs the tier and count into one ServiceMealBean and
 * routes to the order confirmation screen.
 */
package com.valnevo.axz.landlord.ui.service.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.valnevo.axz.landlord.utils.EditTextInputUtils;
import com.valnevo.axz.landlord.utils.MathUtils;
import com.valnevo.axz.landlord.utils.SoftKeyBoardListener;
import com.valnevo.axz.landlord.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BuyServiceActivity extends BaseActivity {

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
    @BindView(R.id.tv_price_desc)
    TextView tvPriceDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_house_price)
    TextView tvHousePrice;
    @BindView(R.id.et_count)
    EditText etCount;

    /**
     * Raw-typed so it can hold the anonymous CommonAdapter subclass built in doWork. The adapter
     * reads platformServicePriceList directly, so appending to that list and then notifying is how
     * the grid is filled.
     */
    private CommonAdapter adapter;
    private ArrayList<PlatformServicePriceBean> platformServicePriceList = new ArrayList<PlatformServicePriceBean>();
    /**
     * Index of the highlighted tier. It starts at 0 to match the first tier, which
     * getListDiscountByOperateArea prices on load, and only a row click changes it.
     */
    private int select = 0;
    /**
     * Total shown in tvPrice, as formatted text with the 元 suffix; each countPrice call rebuilds
     * it.
     */
    private String allPrice = "";
    /**
     * Rooms to buy. initView overwrites the initial 1 with useNum.
     */
    private int num = 1;
    /**
     * Rooms already created, read once from the shared service data; it is the lower bound for
     * num.
     */
    private int useNum = 0;

    /**
     * Tier last passed to countPrice. It is null until the tier list loads, and pay does nothing
     * while it is null.
     */
    private PlatformServicePriceBean priceBean;

    @Override
    protected int getResId() {
        return R.layout.activity_buy_service;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        // All header values come from the static AXZApplication.platformUseServiceVo, which must
        // be set before this screen opens; the same object supplies the pricing id used to load
        // the tiers.
        etArea.setText(AXZApplication.platformUseServiceVo.getAreaName());
        etSubjectName.setText(AXZApplication.platformUseServiceVo.getSubjectName());
        useNum = AXZApplication.platformUseServiceVo.getUsedRooms();
        etAllNum.setText(useNum + "/" + AXZApplication.platformUseServiceVo.getTotalRooms() + "(已创建/当前已购总量)");
        // The count starts at the rooms already created, which is the smallest value the minus
        // button allows.
        num = useNum;
        etCount.setText(useNum + "");

        rvServicePrice.setLayoutManager(new GridLayoutManager(this, 2));
        rvServicePrice.setHasFixedSize(true);

        // Typed counts are applied only when the keyboard hides, so the total can lag behind the
        // field while the user is typing.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                syncCount();
            }
        });
    }

    /**
     * The typed count is read and clamped when the keyboard closes and on pay, not on each
     * keystroke. Empty input falls back to useNum. Values at or below useNum snap to useNum, and
     * values at or above 100000 (or past an int's range) snap to 100000.
     */
    private void syncCount() {
        num = EditTextInputUtils.readCount(etCount, useNum, 100000);
        countPrice(priceBean);
    }

    @Override
    protected void doWork() {
        super.doWork();

        // convert runs on every bind, so the highlight, the strike-through and the click listener
        // are all reset for each row.
        adapter = new CommonAdapter<PlatformServicePriceBean>(this, R.layout.platform_service_item_price, platformServicePriceList) {
            @Override
            protected void convert(ViewHolder holder, PlatformServicePriceBean bean, int p) {
                holder.setText(R.id.tv_duration, String.valueOf(bean.getDuration()));
                holder.setText(R.id.tv_price_discount, String.format("%s元/间/年", MathUtils.getPrettyNumber(bean.getStrpPrice())));
                holder.setText(R.id.tv_price_ori, String.format("%s元/间/年", MathUtils.getPrettyNumber(bean.getBasePrice() + "")));
                holder.setText(R.id.tv_discount, String.format(Locale.CHINA, "%d折", bean.getDiscount()));

                TextView view = (TextView) holder.getView(R.id.tv_price_ori);

                // At 100 the discount badge is hidden and the strike-through is cleared.
                // Clearing is needed because recycled holders may still carry the strike flag
                // from another row.
                if (bean.getDiscount() == 100) {
                    holder.setVisibility(R.id.tv_discount, false);
                    view.setPaintFlags(view.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.setVisibility(R.id.tv_discount, true);
                    view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

                // Only the row at index select gets the main-colour outline; every other row gets
                // the grey one.
                if (select == p) {
                    holder.setBackground(R.id.cl_main, getResources().getDrawable(R.drawable.shape_corner_4_main_color_line));
                } else {
                    holder.setBackground(R.id.cl_main, getResources().getDrawable(R.drawable.shape_corner_4_grey_ec_line));
                }

                // A click records the row, rebinds all rows so the outline moves, then reprices
                // for this tier at the current num. p is the position captured when this row was
                // bound.
                holder.itemView.setOnClickListener(v -> {
                    select = p;
                    notifyDataSetChanged();
                    countPrice(bean);
                });
            }
        };

        rvServicePrice.setAdapter(adapter);

        dialogShow("");
        getListDiscountByOperateArea();
    }

    /**
     * Returns early on null, which happens when the count changes before any tier has loaded. num
     * still changes in that case, and the first tier priced later uses it.
     */
    private void countPrice(PlatformServicePriceBean bean) {
        if (bean == null) {
            return;
        }
        priceBean = bean;
        tvHousePrice.setText(MathUtils.getPrettyNumber(bean.getStrpPrice()));
        String basePrice = MathUtils.getPrettyNumber(bean.getBasePrice() + "");
        // Breakdown text. For example, base 120, duration 1, num 10 and discount 80 read
        // (120元x1年)x10间(当前房间)x80%, assuming the base formats as 120.
        String priceDesc = "(" + basePrice + "元" + "x" + bean.getDuration()  + "年)x" + num + "间(当前房间)x" + bean.getDiscount() + "%";
        tvPriceDesc.setText(priceDesc);

        // 实购价格 = (基础价格 x 折扣 x 购买时长年限 x 房间数) / 100(折扣百分比)
        allPrice = (MathUtils.getPrettyNumber(String.valueOf(CommonUtils.div(CommonUtils.mul(bean.getBasePrice() * bean.getDiscount(), CommonUtils.mul(bean.getDuration(), num)), 100.0, 2))) + "元");
        // Example total: basePrice 120 times discount 80 gives 9600, duration 1 times num 10 gives
        // 10, and 96000 / 100 gives 960 before formatting and the 元 suffix.
        tvPrice.setText(allPrice);
    }

    /**
     * Fetches the tiers for the pricing id in the shared service data. doWork calls it once, and
     * the results are appended to platformServicePriceList rather than replacing it.
     */
    private void getListDiscountByOperateArea() {
        dialogShow("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", AXZApplication.platformUseServiceVo.getOperateAreaPricingId());

        RxRetrofitHelper.create(RetrofitManager.create(API.class)
                .getListDiscountByOperateArea(map))
                .subscribe(new ResultObserverBack<List<PlatformServicePriceBean>>() {

                    @Override
                    protected void onSuccess(List<PlatformServicePriceBean> list) {
                        // A null list leaves the grid empty and priceBean null. Otherwise the
                        // first tier is priced, which matches select being 0.
                        if (list != null) {
                            platformServicePriceList.addAll(list);
                            if (list.size() > 0) {
                                countPrice(list.get(0));
                            }
                        }

                        // The adapter shares this list, so notifying after addAll is what makes
                        // the new tiers appear.
                        adapter.notifyDataSetChanged();
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        // On failure only the dialog is closed; with no tier loaded, pay stays
                        // inert.
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    @OnClick(R.id.cl_sub)
    public void onClSubClicked() {
        // The minus button stops at useNum, the rooms already created, and shows a toast saying
        // why.
        if (num <= useNum) {
            ToastUtil.show("购买房间数不能小于已创建数");
            return;
        }
        num--;
        etCount.setText(num + "");
        countPrice(priceBean);
    }

    @OnClick(R.id.cl_add)
    public void onClAddClicked() {
        // Steps up by one and is capped at 100000, the same ceiling syncCount applies. At the cap
        // a toast is shown and the method returns before touching the field or the price.
        num++;
        if (num > 100000) {
            num = 100000;
            ToastUtil.show("购买房间数不能大于100000");
            return;
        }

        etCount.setText(num + "");
        countPrice(priceBean);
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
        // Pay is refused with a toast until the agreement box is ticked, then ignored silently if
        // no tier has loaded.
        if (!checkbox.isChecked()) {
            ToastUtil.show("未勾选《平台付费服务协议》无法进行下一步操作");
            return;
        }
        if (priceBean == null) {
            return;
        }
        // Re-reads the field so that a count typed with the keyboard still open is clamped and
        // repriced before it goes into the order.
        syncCount();

        ArrayList<ServiceMealBean> list = new ArrayList<>();
        // One order line for the chosen tier. The type, serviceType and durationUnit codes are
        // passed through as they stand, and count carries the clamped num.
        ServiceMealBean serviceMealBean = new ServiceMealBean();
        serviceMealBean.setOperateAreaPricingDetailId(priceBean.getId());
        serviceMealBean.setType(1);
        serviceMealBean.setServiceType(3);
        serviceMealBean.setIcon(R.mipmap.icon_platform_service);
        serviceMealBean.setName("平台使用服务");
        serviceMealBean.setDiscount(priceBean.getDiscount());
        serviceMealBean.setPrice(priceBean.getPrice());
        serviceMealBean.setBasePrice(priceBean.getBasePrice());
        serviceMealBean.setCount(num);
        serviceMealBean.setPriceUnit(priceBean.getStrpPrice() + "元/间/年");
        serviceMealBean.setDuration(priceBean.getDuration());
        serviceMealBean.setDurationUnit(1);

        list.add(serviceMealBean);

        // The confirmation screen receives the line list under ServiceMealList with Type 2. This
        // is the same route and Type value the electronic-contract screen uses.
        ARouter.getInstance().build("/service/act/confirm/order")
                .withInt("Type", 2)
                .withParcelableArrayList("ServiceMealList", list)
                .navigation();
    }
}
