/*
 * Shows income, expense and signing figures for one month, optionally narrowed to a store chosen
 * from a dropdown popup. Three requests, requestReceive, requestLine and requestSign, read the
 * shared storeId and selectTime fields and always run together: on first load, after a month is
 * picked, and after a store-select event of type 2. Their results are not drawn here; each is
 * posted as an EventBus event (SummaryReceiveEvent, SummaryLineEvent, SummaryDealLineEvent) for
 * any subscriber, such as the pager's fragments. The radio buttons move the pager between its two
 * fragments because swiping is turned off. initView must run first, since it sets the selectTime
 * that doWork's requests send.
 */
package com.valnevo.axz.landlord.ui.survey;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.work.IncomeAndExpenditureStatisticsVo;
import com.valnevo.axz.landlord.bean.vo.work.IncomeAndExpenditureVo;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.event.BusinessStoreSuccessEvent;
import com.valnevo.axz.landlord.event.work.SummaryDealLineEvent;
import com.valnevo.axz.landlord.event.work.SummaryLineEvent;
import com.valnevo.axz.landlord.event.work.SummaryReceiveEvent;
import com.valnevo.axz.landlord.fragment.housestatus.ViewPageFragmentAdapter;
import com.valnevo.axz.landlord.fragment.housestatus.filter.BusinessStoreSelectDialog;
import com.valnevo.axz.landlord.http.API_1;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BusinessOverviewActivity extends BaseActivity {

    @BindView(R.id.cl_all_store)
    ConstraintLayout cl_all_store;
    @BindView(R.id.tv_all_store)
    TextView tvAllStore;
    @BindView(R.id.iv_all_store)
    ImageView ivAllStore;
    @BindView(R.id.tv_month_select)
    TextView tvMonthSelect;
    @BindView(R.id.iv_month_select)
    ImageView ivMonthSelect;
    @BindView(R.id.vp_frag)
    ViewPager2 vpFrag;
    @BindView(R.id.rb_receive)
    RadioButton rbReceive;
    @BindView(R.id.rb_deal)
    RadioButton rbDeal;

    /**
     * Only the year and month parts of this pattern are used; the day part is dropped after
     * splitting on hyphens.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private TimePickerView timePickerView;
    private BusinessStoreSelectDialog storeSelectDialog = null;
    /**
     * Year and two-digit month joined by a hyphen, so a formatted "yyyy-MM-dd" value becomes its
     * "yyyy-MM" prefix; sent under startTime or startDate in the three requests.
     */
    private String selectTime = "";
    /**
     * Empty until a store is chosen from the popup; sent as storeInfoId in every request.
     */
    private String storeId = "";
    private ArrayList<Fragment> fragList = new ArrayList<>();

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        EventBus.getDefault().register(this);
        Calendar date = Calendar.getInstance();
        // Splitting the formatted text gives three parts; index 0 is the year and index 1 the
        // month, so both selectTime and the title name the current month.
        String[] nowTime = simpleDateFormat.format(date.getTime()).split("-");
        selectTime = nowTime[0] + "-" + nowTime[1];
        tvMonthSelect.setText(nowTime[0] + "年" + nowTime[1] + "月");

        // Both fragments come from router paths and are cast to Fragment. Their order in fragList
        // fixes the pager indexes: 0 for receive and 1 for deal, which the radio button handlers
        // rely on.
        Fragment receiveFragment = (Fragment) ARouter.getInstance().build("/receive/summary/survey").navigation();
        Fragment dealFragment = (Fragment) ARouter.getInstance().build("/deal/summary/survey").navigation();
        fragList.add(receiveFragment);
        fragList.add(dealFragment);

        ViewPageFragmentAdapter viewPageFragmentAdapter = new ViewPageFragmentAdapter(this, fragList);

        // With two pages, a limit of 1 keeps the page that is not visible created as well; with
        // user input disabled, only rbReceive and rbDeal change the page.
        vpFrag.setOffscreenPageLimit(1);
        vpFrag.setUserInputEnabled(false);
        vpFrag.setAdapter(viewPageFragmentAdapter);
    }

    @Override
    protected void doWork() {
        super.doWork();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January; the picker allows dates from the
        // first day of that year up to now and opens on now.
        startDate.set(2000, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The six flags in setType follow the same order as the six labels (year, month, day,
        // hour, minute, second); only the first two are true, so the user picks a month, not a
        // day.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The same split as in initView keeps year and month; all three requests then
                // rerun with the loading dialog shown.
                String[] newTime = simpleDateFormat.format(date).split("-");
                selectTime = newTime[0] + "-" + newTime[1];
                tvMonthSelect.setText(newTime[0] + "年" + newTime[1] + "月");
                dialogShow("");
                requestReceive();
                requestLine();
                requestSign();
            }
        }).setLayoutRes(R.layout.pickerview_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons: submit hands the chosen date to
                // onTimeSelect through returnData and then closes the picker, while cancel only
                // closes it.
                final Button btnSubmit = v.findViewById(R.id.btnSubmit);
                final Button btnCancel = v.findViewById(R.id.btnCancel);
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    }
                });
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePickerView.dismiss();
                    }
                });
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.black_333))
                .setSubmitText("确定")
                .setTitleText("选择日期")
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build();

        // The first load uses the current month with no store chosen; the dialog is closed either
        // by requestSign's success or by any request's error.
        dialogShow("");
        requestReceive();
        requestLine();
        requestSign();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_business_overview;
    }

    /**
     * Sends selectTime under the key startTime, while the other two requests send the same value
     * as startDate; success only posts the data and leaves the dialog open.
     */
    private void requestReceive() {
        Map<String, Object> param = new HashMap<>();
        param.put("storeInfoId", storeId);
        param.put("startTime", selectTime);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).incomeAndExpenditureStatistics(param))
                .subscribe(new ResultObserverBack<IncomeAndExpenditureStatisticsVo>() {
                    @Override
                    protected void onSuccess(IncomeAndExpenditureStatisticsVo data) {
                        EventBus.getDefault().post(new SummaryReceiveEvent(data));
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * On success this only posts the data, so the loading dialog stays open until requestSign
     * succeeds or a request fails.
     */
    private void requestLine() {
        Map<String, Object> param = new HashMap<>();
        param.put("storeInfoId", storeId);
        param.put("startDate", selectTime);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).appIncomeAndExpenditure(param))
                .subscribe(new ResultObserverBack<IncomeAndExpenditureVo>() {
                    @Override
                    protected void onSuccess(IncomeAndExpenditureVo data) {
                        EventBus.getDefault().post(new SummaryLineEvent(data));
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    /**
     * Of the three requests, only this one closes the loading dialog on success; each of them
     * closes it on error.
     */
    private void requestSign() {
        Map<String, Object> param = new HashMap<>();
        param.put("storeInfoId", storeId);
        param.put("startDate", selectTime);
        RxRetrofitHelper.create(RetrofitManager.create(API_1.class).appSignCondition(param))
                .subscribe(new ResultObserverBack<IncomeAndExpenditureVo>() {
                    @Override
                    protected void onSuccess(IncomeAndExpenditureVo data) {
                        EventBus.getDefault().post(new SummaryDealLineEvent(data));
                        dialogCancel();
                    }

                    @Override
                    protected void onError(String msg, int code) {
                        super.onError(msg, code);
                        dialogCancel();
                    }
                });
    }

    @OnClick({R.id.cl_all_store})
    public void onClAllStoreClicked() {
        // Acts as a toggle: the first tap builds the popup with the value 2 and shows it; later
        // taps close it when it is open and show it again when it is not.
        if (storeSelectDialog == null) {
            storeSelectDialog = new BusinessStoreSelectDialog(this, 2);
            setPopHeight(cl_all_store, storeSelectDialog);
        } else if (storeSelectDialog.isShowing()) {
            storeSelectDialog.dismiss();
        } else {
            setPopHeight(cl_all_store, storeSelectDialog);
        }
    }

    /**
     * On API 24 and up the popup is shown at an absolute position just below the store bar; below
     * that it falls back to a plain drop-down under the bar.
     */
    private void setPopHeight(ConstraintLayout cl_all_store, PopupWindow storeSelectDialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            //获取在窗口内的坐标
            cl_all_store.getLocationInWindow(location);

            // Window y of the bar's bottom edge; for example, a bar top of 200 plus a height of
            // 120 gives 320.
            int y = location[1] + cl_all_store.getHeight();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                // On API 25 and up the popup fills the rest of the real screen; with a 2000-pixel
                // display and y of 320 its height is 1680.
                storeSelectDialog.setHeight(dm.heightPixels - y);
            }
            storeSelectDialog.showAtLocation(cl_all_store, Gravity.NO_GRAVITY, 0, y);
        } else {
            storeSelectDialog.showAsDropDown(cl_all_store);
        }
    }

    @OnClick({R.id.cl_date})
    public void onClDateClicked() {
        // The store popup is closed before the month picker opens, so it is not left showing
        // behind the picker.
        if (storeSelectDialog != null && storeSelectDialog.isShowing()) {
            storeSelectDialog.dismiss();
        }

        timePickerView.show(true);
    }

    @OnClick({R.id.rb_receive})
    public void onRbReceiveClicked() {
        // Both buttons are set explicitly, and page 0 is the receive fragment because of its
        // position in fragList.
        rbReceive.setChecked(true);
        rbDeal.setChecked(false);
        vpFrag.setCurrentItem(0);
    }

    @OnClick({R.id.rb_deal})
    public void onRbDealClicked() {
        rbReceive.setChecked(false);
        rbDeal.setChecked(true);
        // Page 1 is the deal fragment, the second one added to fragList.
        vpFrag.setCurrentItem(1);
    }

    @OnClick(R.id.cl_bottom)
    public void onClBottomClicked() {
        ARouter.getInstance().build("/in/come/detail").navigation();
    }

    /**
     * Only events with type 2 are handled, the same value passed to BusinessStoreSelectDialog
     * here. The chosen store's name goes into the title and its id into storeId, and then all
     * three requests rerun for the month already selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusinessStoreSuccessEvent businessStoreSuccessEvent) {
        if (businessStoreSuccessEvent != null) {
            if (businessStoreSuccessEvent.getType() == 2) {
                tvAllStore.setText(businessStoreSuccessEvent.getStoreInfoBean().getName());
                storeId = businessStoreSuccessEvent.getStoreInfoBean().getId();
                dialogShow("");
                requestReceive();
                requestLine();
                requestSign();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register in initView; dismissing the popup keeps it from
        // outliving the activity's window.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (storeSelectDialog != null) {
            storeSelectDialog.dismiss();
        }
    }
}
