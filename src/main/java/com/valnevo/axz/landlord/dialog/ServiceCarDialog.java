/*
 * Shows a full-screen, bottom-aligned cart dialog for up to four purchasable services, keyed 1 to
 * 4 in a map shared with the caller, and edits their counts in place. Each key has one fixed row
 * of views: key 1 is the platform-use service, priced by discount and duration, and keys 2 to 4
 * use base price times count. Counts change through the plus and minus buttons, through typing, or
 * by deleting a row. Every change recalculates the total. Closing posts the map back on EventBus,
 * while paying checks every entry's count and routes to the confirm-order screen with the entries
 * sorted by key.
 */
package com.valnevo.axz.landlord.dialog;

import android.content.Context;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.bean.vo.add.PlatformServiceBean;
import com.valnevo.axz.landlord.bean.vo.service.ServiceMealBean;
import com.valnevo.axz.landlord.event.service.UpdateAmountFromCarEvent;
import com.valnevo.axz.landlord.utils.CommonUtils;
import com.valnevo.axz.landlord.utils.MathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 购物车dialog
 */
public class ServiceCarDialog {
    /**
     * Wrapped dialog; its before-dismiss callback runs the slide-out animation, and myDismiss is
     * called once that animation ends.
     */
    CustomDialog dialog;
    Context context;

    /**
     * Transparent area outside the panel; tapping it closes the cart the same way as the
     * order-list icon.
     */
    @BindView(R.id.v_dimiss)
    View dismissView;

    @BindView(R.id.cl_ps)
    ConstraintLayout cl_ps;
    @BindView(R.id.iv_ps)
    ImageView iv_ps;
    @BindView(R.id.tv_ps_name)
    TextView tv_ps_name;
    @BindView(R.id.tv_ps_amount)
    TextView tv_ps_amount;
    @BindView(R.id.et_ps_count)
    EditText et_ps_count;

    @BindView(R.id.cl_third_one)
    ConstraintLayout cl_third_one;
    @BindView(R.id.iv_third_one)
    ImageView iv_third_one;
    @BindView(R.id.tv_third_one_name)
    TextView tv_third_one_name;
    @BindView(R.id.tv_third_one_amount)
    TextView tv_third_one_amount;
    @BindView(R.id.et_third_one_count)
    EditText et_third_one_count;

    @BindView(R.id.cl_third_two)
    ConstraintLayout cl_third_two;
    @BindView(R.id.iv_third_two)
    ImageView iv_third_two;
    @BindView(R.id.tv_third_two_name)
    TextView tv_third_two_name;
    @BindView(R.id.tv_third_two_amount)
    TextView tv_third_two_amount;
    @BindView(R.id.et_third_two_count)
    EditText et_third_two_count;

    @BindView(R.id.cl_third_three)
    ConstraintLayout cl_third_three;
    @BindView(R.id.iv_third_three)
    ImageView iv_third_three;
    @BindView(R.id.tv_third_three_name)
    TextView tv_third_three_name;
    @BindView(R.id.tv_third_three_amount)
    TextView tv_third_three_amount;
    @BindView(R.id.et_third_three_count)
    EditText et_third_three_count;

    @BindView(R.id.tv_amount)
    TextView tv_amount;
    /**
     * Panel that slides in and out; only its position is animated, not the whole window.
     */
    @BindView(R.id.cl_anim)
    View animView;

    /**
     * Keyed 1 to 4 by service type and mutated in place, so the caller's map and the map posted in
     * UpdateAmountFromCarEvent see every count change and deletion made here.
     */
    private Map<Integer,ServiceMealBean> serviceMealMap;

    /**
     * Last computed line totals, written and read only inside calcAmount.
     */
    private double psAmount = 0;
    private double thirdOneAmount = 0;
    private double thirdTwoAmount = 0;
    private double thirdThreeAmount = 0;
    /**
     * Compared only with 1 in the pay path; any other value requires a platform-use entry with a
     * positive count before paying.
     */
    private int serviceStatus = 0;
    /**
     * Supplies getUsedRooms, the lowest count allowed for the platform-use service, both in sub
     * and in the pay check.
     */
    private PlatformServiceBean platformServiceBean;

    public  ServiceCarDialog(Context context ,Map<Integer,ServiceMealBean> serviceMealMap,int serviceStatus ,PlatformServiceBean platformServiceBean){
        this.context = context;
        this.serviceMealMap = serviceMealMap;
        this.serviceStatus = serviceStatus;
        this.platformServiceBean = platformServiceBean;
        dialog = new CustomDialog(context, R.style.ServiceBaseDialog);

        View v= LayoutInflater.from(context).inflate(R.layout.platform_service_dialog_car, null);
        // Binding must happen before initWidget, because setDatas writes into the bound views and
        // also fires the bound text watchers.
        ButterKnife.bind(this, v);

        dialog.setContentView(v);
        //设置之后dialog消失的回调
        dialog.setBeforeDismiss(() -> {
            // Runs the slide-out first; the listener in dismissAnim calls myDismiss once the 300
            // ms animation ends.
            dismissAnim();
        });

        // Removes decor padding and the default background and fills the screen, so the
        // transparent dismiss view covers everything above the panel.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        initWidget();
    }
    /**
     * Routes every tap by view id. Each row's delete, plus and minus buttons map to a fixed key, 1
     * for the platform-use row and 2 to 4 for the three third-party rows. Close, order-list and
     * pay buttons act on the whole cart.
     */
    @OnClick({
            R.id.v_dimiss ,
            R.id.iv_order_list,
            R.id.cl_ps_add,
            R.id.cl_ps_sub,
            R.id.cl_third_one_add,
            R.id.cl_third_one_sub,
            R.id.cl_third_two_add,
            R.id.cl_third_two_sub,
            R.id.cl_third_three_add,
            R.id.cl_third_three_sub,
            R.id.iv_delete_third_one,
            R.id.iv_delete_third_two,
            R.id.iv_delete_third_three,
            R.id.iv_delete_ps,
            R.id.tv_pay,
    })
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_delete_ps:
                deleteService(1,cl_ps);
                break;
            case R.id.iv_delete_third_one:
                deleteService(2,cl_third_one);
                break;
            // Row three is key 4 and row two is key 3, matching the order used in initWidget.
            case R.id.iv_delete_third_three:
                deleteService(4,cl_third_three);
                break;
            case R.id.iv_delete_third_two:
                deleteService(3,cl_third_two);
                break;
            case R.id.cl_ps_add:
                add(1,tv_ps_amount,et_ps_count);
                break;
            case R.id.cl_ps_sub:
                sub(1,tv_ps_amount,et_ps_count);
                break;
            case R.id.cl_third_one_add:
                add(2,tv_third_one_amount,et_third_one_count);
                break;
            case R.id.cl_third_one_sub:
                sub(2,tv_third_one_amount,et_third_one_count);
                break;
            case R.id.cl_third_two_add:
                add(3,tv_third_two_amount,et_third_two_count);
                break;
            case R.id.cl_third_two_sub:
                sub(3,tv_third_two_amount,et_third_two_count);
                break;
            case R.id.cl_third_three_add:
                add(4,tv_third_three_amount,et_third_three_count);
                break;
            case R.id.cl_third_three_sub:
                sub(4,tv_third_three_amount,et_third_three_count);
                break;
            case R.id.iv_order_list:
            case R.id.v_dimiss:
                //从购物车页面消失
                EventBus.getDefault().post(new UpdateAmountFromCarEvent(serviceMealMap));
                // The event is posted before dismissal, so listeners receive the edited map even
                // while the slide-out is still running.
                dialog.dismiss();
                break;
            case R.id.tv_pay:
                // An early return leaves the dialog open so the user can fix the cart.
                if (serviceMealMap.size() == 0) {
                    ToastUtils.showShort("无有效订单");
                    return;
                }

                // Validation looks at each entry's getType rather than its map key, and stops at
                // the first entry out of range, showing only that entry's message.
                int count = 0;
                boolean hasPsService = false;
                Iterator<Map.Entry<Integer, ServiceMealBean>> it = serviceMealMap.entrySet().iterator();
                while (it.hasNext()){
                    ServiceMealBean tmp = it.next().getValue();
                    count = count + tmp.getCount();
                    if (tmp.getType() == 1 && tmp.getCount() > 0) {
                        //存在平台使用服务购买
                        hasPsService = true;
                    }
                    //控制合理输入
                    if (tmp.getType() == 1) {
                        //平台使用服务大于当前已创建的房间数
                        if (tmp.getCount() < platformServiceBean.getUsedRooms()) {
                            // Example: with 12 rooms already created, a count of 10 is rejected
                            // here; this is the same floor that sub enforces.
                            ToastUtils.showShort("平台使用服务购买数量不能少于当前已经创建的房间数");
                            return;
                        }else if (tmp.getCount() > 100000) {
                            ToastUtils.showShort("平台使用服务购买数量不能超过100000");
                            return;
                        }
                    }else if (tmp.getType() == 2) {
                        // Types 2 to 4 share the range 100 to 100000, which matches the steps of
                        // 100 used by add and sub. Typed values such as 50 are only caught here.
                        if (tmp.getCount() < 100) {
                            ToastUtils.showShort("电子合同签约购买数量不能小于100");
                            return;
                        }else if (tmp.getCount() > 100000) {
                            ToastUtils.showShort("电子合同签约购买数量不能超过100000");
                            return;
                        }
                    }else if (tmp.getType() == 3) {
                        if (tmp.getCount() < 100) {
                            ToastUtils.showShort("人证比对服务购买数量不能小于100");
                            return;
                        }else if (tmp.getCount() > 100000) {
                            ToastUtils.showShort("人证比对服务购买数量不能超过100000");
                            return;
                        }

                    }else if (tmp.getType() == 4) {
                        if (tmp.getCount() < 100) {
                            ToastUtils.showShort("发送短信服务购买数量不能小于100");
                            return;
                        }else if (tmp.getCount() > 100000) {
                            ToastUtils.showShort("发送短信服务购买数量不能超过100000");
                            return;
                        }
                    }

                }
                // Reached only when every entry passed its range check; this catches a map whose
                // counts all sum to zero.
                if (count == 0) {
                    ToastUtils.showShort("无有效订单");
                    return;
                }
                // Example: with serviceStatus 0 and only a type 3 entry of 200, payment is refused
                // until a platform-use entry with a positive count is added.
                if (serviceStatus != 1 && !hasPsService) {
                    ToastUtils.showShort("请先添加平台使用服务");
                    return;
                }

                List<ServiceMealBean> list = new ArrayList<>();
                // Sorting the Integer keys gives the confirm page the entries in order 1, 2, 3, 4,
                // whatever order the map iterates in.
                final Object [] sortList = serviceMealMap.keySet().toArray();
                Arrays.sort(sortList);
                //从1-4排序
                for (Object key : sortList) {
                    list.add(serviceMealMap.get(key));
                }

                // The cast to a Parcelable list holds because list is an ArrayList. Type 1 is
                // passed as the order kind.
                ARouter.getInstance().build("/service/act/confirm/order")
                        .withInt("Type", 1)
                        .withParcelableArrayList("ServiceMealList", (ArrayList<? extends Parcelable>) list)
                        .navigation();

                // The dialog closes only after navigation has been started, and no
                // UpdateAmountFromCarEvent is posted on this path.
                dialog.dismiss();
                break;
        }
    }

    /**
     * Runs after every text change, including the programmatic setText calls in setDatas, add and
     * sub. Those calls reparse the value just written and recompute the total a second time.
     * Typing updates only the total, not the row price.
     */
    @OnTextChanged(value = R.id.et_ps_count ,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChangedPs(Editable editable){
        changeEditTextByInput(1 ,et_ps_count);
        calcAmount();
    }
    @OnTextChanged(value = R.id.et_third_one_count ,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChangedThirdOne(Editable editable){
        changeEditTextByInput(2 ,et_third_one_count);
        calcAmount();
    }
    @OnTextChanged(value = R.id.et_third_two_count ,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChangedThirdTwo(Editable editable){
        changeEditTextByInput(3 ,et_third_two_count);
        calcAmount();
    }
    @OnTextChanged(value = R.id.et_third_three_count ,callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChangedThirdThree(Editable editable){
        changeEditTextByInput(4 ,et_third_three_count);
        calcAmount();
    }

    /**
     * Rows whose key is absent are hidden. calcAmount then fills the total, treating absent keys
     * as zero.
     */
    private void initWidget() {
        setDatas(1,cl_ps ,iv_ps ,tv_ps_name ,tv_ps_amount ,et_ps_count);
        setDatas(2,cl_third_one ,iv_third_one ,tv_third_one_name ,tv_third_one_amount ,et_third_one_count);
        setDatas(3,cl_third_two ,iv_third_two ,tv_third_two_name ,tv_third_two_amount ,et_third_two_count);
        setDatas(4,cl_third_three ,iv_third_three ,tv_third_three_name ,tv_third_three_amount ,et_third_three_count);
        calcAmount();
    }

    /**
     * Fills one row from the entry at the given key, or hides it when the key is absent. When a
     * count is set on a present row, the matching text watcher fires right away.
     */
    private void setDatas(int type ,ConstraintLayout cl,ImageView iv ,TextView tv ,TextView tv_amount ,EditText et_count){
        //不包含此服务类型 （删除/未添加）
        if (serviceMealMap.get(type) == null) {
            cl.setVisibility(View.GONE);
        }else {
            // Glide loads the icon asynchronously into the row image.
            Glide.with(context)
                    .load(serviceMealMap.get(type).getIcon())
                    .into(iv);
            tv.setText(serviceMealMap.get(type).getName());
            // Key 1 price is basePrice times discount/100 times count times duration. Example:
            // base 10, discount 80, count 3, duration 12 gives 8 × 36 = 288. Other keys use base
            // times count, so 0.5 × 200 = 100.
            tv_amount.setText(String.format("%s元" ,MathUtils.getPrettyNumber(String.valueOf(CommonUtils.div(type == 1 ?
                    CommonUtils.mul(serviceMealMap.get(type).getBasePrice() * serviceMealMap.get(type).getDiscount() / 100d,
                            serviceMealMap.get(type).getCount() * serviceMealMap.get(type).getDuration()) :
                    CommonUtils.mul(serviceMealMap.get(type).getBasePrice(),serviceMealMap.get(type).getCount()) ,1 ,2)))));
            et_count.setText(String.valueOf(serviceMealMap.get(type).getCount()));
        }
    }
    private void add(int type ,TextView tv_amount ,EditText et_count){
        //平台使用
        if (type == 1) {
            // Platform-use steps by 1 and is capped at 100000. A count already at or above the cap
            // is reset to exactly 100000.
            if (serviceMealMap.get(type).getCount() >= 100000) {
                serviceMealMap.get(type).setCount(100000);
            }else {
                serviceMealMap.get(type).setCount(serviceMealMap.get(type).getCount() + 1);
            }
            tv_amount.setText(String.format("%s元" ,MathUtils.getPrettyNumber(String.valueOf(CommonUtils.div(
                    CommonUtils.mul(serviceMealMap.get(type).getBasePrice() * serviceMealMap.get(type).getDiscount() / 100d,
                            serviceMealMap.get(type).getCount() * serviceMealMap.get(type).getDuration())
                    ,1 ,2)))));
        }else {
            // Other services step by 100 and clamp to the cap rather than overshoot. Example:
            // 99950 + 100 = 100050 > 100000, so the count becomes 100000.
            if (serviceMealMap.get(type).getCount() + 100 > 100000) {
                serviceMealMap.get(type).setCount(100000);
            }else {
                serviceMealMap.get(type).setCount(serviceMealMap.get(type).getCount() + 100);
            }
            tv_amount.setText(String.format("%s元" ,MathUtils.getPrettyNumber(String.valueOf(CommonUtils.div(
                    CommonUtils.mul(serviceMealMap.get(type).getBasePrice() ,serviceMealMap.get(type).getCount())
                    ,1 ,2)))));
        }
        // Writing the count back fires the text watcher, which reparses it into the map and runs
        // calcAmount again.
        et_count.setText(String.valueOf(serviceMealMap.get(type).getCount()));
        calcAmount();
    }
    private void sub(int type ,TextView tv_amount ,EditText et_count){
        //平台使用
        if (type == 1) {
            // Platform-use steps down by 1 but never below the used-room count. Example: with 5
            // used rooms and count 5, 4 < 5 gives 5.
            if (serviceMealMap.get(type).getCount() - 1 < platformServiceBean.getUsedRooms()) {
                serviceMealMap.get(type).setCount(platformServiceBean.getUsedRooms());
            }else {
                serviceMealMap.get(type).setCount(serviceMealMap.get(type).getCount() - 1);
            }
            tv_amount.setText(String.format("%s元" ,MathUtils.getPrettyNumber(String.valueOf(CommonUtils.div(
                    CommonUtils.mul(serviceMealMap.get(type).getBasePrice() * serviceMealMap.get(type).getDiscount() / 100d,
                            serviceMealMap.get(type).getCount() * serviceMealMap.get(type).getDuration())
                    ,1 ,2)))));
        }else {
            // Other services floor at 100. Example: 250 gives 150, but 200 gives 100 ≤ 100, so the
            // count stays at 100; 150 also ends at 100.
            if (serviceMealMap.get(type).getCount() - 100 <= 100) {
                serviceMealMap.get(type).setCount(100);
            }else {
                serviceMealMap.get(type).setCount(serviceMealMap.get(type).getCount() - 100);
            }
            tv_amount.setText(String.format("%s元" ,MathUtils.getPrettyNumber(String.valueOf(CommonUtils.div(
                    CommonUtils.mul(serviceMealMap.get(type).getBasePrice() ,serviceMealMap.get(type).getCount())
                    ,1 ,2)))));
        }
        et_count.setText(String.valueOf(serviceMealMap.get(type).getCount()));
        calcAmount();
    }
    /**
     * 输入框更改数字
     */
    private void changeEditTextByInput(int type ,EditText et_count){
        // Empty input, non-digits and values beyond int range such as 2147483648 all set the count
        // to 0, leaving the pay check to reject it. No clamping to the add/sub ranges happens
        // here.
        try {
            String count = et_count.getText().toString().trim();
            if (TextUtils.isEmpty(count)) {
                serviceMealMap.get(type).setCount(0);
            }else {
                serviceMealMap.get(type).setCount(Integer.parseInt(et_count.getText().toString().trim()));
            }
        }catch (NumberFormatException e){
            serviceMealMap.get(type).setCount(0);
        }
    }
    private void calcAmount(){
        //更改对应服务的总价
        if (serviceMealMap.get(1) != null) {
            // Same formulas as the row prices in setDatas. Each key is null-checked, so deleted
            // rows contribute zero.
            psAmount = CommonUtils.mul(serviceMealMap.get(1).getBasePrice() * serviceMealMap.get(1).getDiscount() / 100d,
                    serviceMealMap.get(1).getCount() * serviceMealMap.get(1).getDuration());
        }else {
            psAmount = 0;
        }
        if (serviceMealMap.get(2) != null) {
            thirdOneAmount = CommonUtils.mul(serviceMealMap.get(2).getBasePrice(),serviceMealMap.get(2).getCount());
        }else {
            thirdOneAmount = 0;
        }
        if (serviceMealMap.get(3) != null) {
            thirdTwoAmount = CommonUtils.mul(serviceMealMap.get(3).getBasePrice(),serviceMealMap.get(3).getCount());;
        }else {
            thirdTwoAmount = 0;
        }
        if (serviceMealMap.get(4) != null) {
            thirdThreeAmount = CommonUtils.mul(serviceMealMap.get(4).getBasePrice(),serviceMealMap.get(4).getCount());
        }else {
            thirdThreeAmount = 0;
        }
        // The four line totals are summed pairwise through CommonUtils.addDouble rather than with
        // plain + on doubles.
        double doubleOne = CommonUtils.addDouble(psAmount,thirdOneAmount);
        double doubleTwo = CommonUtils.addDouble(thirdTwoAmount,thirdThreeAmount);
        double alAmount = CommonUtils.addDouble(doubleOne,doubleTwo);
        // Writes the grand total into the bottom bar; this tv_amount field is the bar, not the
        // per-row amount parameter used by add and sub.
        tv_amount.setText(String.format("%s元",MathUtils.getPrettyNumber(String.valueOf(CommonUtils.div(alAmount ,1 ,2)))));

    }

    /**
     * 删除对应服务 （根据不同的key）
     */
    private void deleteService(int key ,ConstraintLayout cl){
        // Removing through the iterator avoids modifying the map while iterating it. The loop
        // stops at the first matching key, and a missing key simply removes nothing.
        Iterator<Map.Entry<Integer, ServiceMealBean>> it = serviceMealMap.entrySet().iterator();
        while (it.hasNext()){
            Map.Entry<Integer, ServiceMealBean> entry = it.next();
            if (entry.getKey() == key) {
                it.remove();
                break;
            }
        }
        // The row is hidden and the total recalculated even when no entry matched.
        cl.setVisibility(View.GONE);
        calcAmount();
        // Deleting the last entry closes the cart and hands back the now-empty map.
        if (serviceMealMap.size() == 0) {
            //从购物车页面消失
            EventBus.getDefault().post(new UpdateAmountFromCarEvent(serviceMealMap));
            dialog.dismiss();
        }
    }

    /**
     * 显示
     */
    public void show() {
        // The dialog is shown before the slide-in starts, so the panel is attached when its
        // animation begins.
        dialog.show();
        showAnim();
    }

    private void showAnim(){
        // Slides the panel up from 300 dp below its resting position over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(0, 0, SizeUtils.dp2px(300), 0);
        animation.setDuration(300);
        animView.startAnimation(animation);

    }

    /**
     * Reverse of showAnim, moving the panel 300 dp down. The dialog is actually removed through
     * myDismiss only when the animation ends.
     */
    private void dismissAnim(){
        TranslateAnimation animation = new TranslateAnimation(0, 0,0,  SizeUtils.dp2px(300));
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Called at the end of the slide-out, after the before-dismiss callback has
                // already run.
                dialog.myDismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setDuration(300);
        animView.startAnimation(animation);
    }
}
