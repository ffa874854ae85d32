/*
 * Full-screen popup for filtering bills by a preset range (7 days, 30 days, by month) or by a
 * start and end date. The host sets a BillTimePopInterface and receives textTimeShow(1 or 2) when
 * a date field is tapped. It picks the date itself and pushes it back through resetStartView or
 * resetEndView. On confirm the popup checks the date order, passes rgStatus and both date strings
 * to contractScreenPop, and dismisses.
 */
package com.valnevo.axz.landlord.pop;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.utils.ToastUtil;

public class BillTimeScreenPop extends PopupWindow {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_seven)
    RadioButton rbSeven;
    @BindView(R.id.rb_thirty)
    RadioButton rbThirty;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    private BillTimePopInterface billTimePopInterface;
    // 当前的时间筛选类型 0 未选 1 按7天 2 按30天 3 按月
    private int rgStatus = 0;
    /**
     * An empty string means no date was chosen; the matching long is compared only when both
     * strings are non-empty.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Comparable forms of the dates, written only together with their strings by resetStartView
     * and resetEndView.
     */
    private long startTimeL;
    private long endTimeL;

    public BillTimeScreenPop(Context context, int status) {
        super(context);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Neither focusable nor closed by outside touches, so the popup closes only through
        // tv_sure or a tap on view_bg.
        setOutsideTouchable(false);
        setFocusable(false);
        setClippingEnabled(false);
        setBackgroundDrawable(null);

        View view = LayoutInflater.from(context).inflate(R.layout.pop_bill_time_screen, null, false);
        setContentView(view);
        // Binding must come after setContentView and before initView, which uses the bound
        // radioGroup.
        ButterKnife.bind(this, view);
        initView(context, status);
    }

    private void initView(Context context, int status) {
        // The check runs before the listener is attached, so rgStatus is set by hand. Any status
        // other than 1 starts with nothing checked and rgStatus 0.
        if (status == 1) {
            rgStatus = 1;
            radioGroup.check(R.id.rb_seven);
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_seven) {
                rgStatus = 1;
            } else if (checkedId == R.id.rb_thirty) {
                rgStatus = 2;
            } else {
                rgStatus = 3;
            }
        });
    }

    @OnClick(R.id.tv_start_time)
    public void onTvStartTimeClicked() {
        if (billTimePopInterface != null) {
            billTimePopInterface.textTimeShow(1);
        }
    }

    @OnClick(R.id.tv_end_time)
    public void onTvEndTimeClicked() {
        if (billTimePopInterface != null) {
            billTimePopInterface.textTimeShow(2);
        }
    }

    @OnClick(R.id.tv_reset)
    public void onTvResetClicked() {
        radioGroup.clearCheck();
        // This must follow clearCheck. Clearing reports -1 to the listener, which sets 3, and this
        // line puts it back to 0.
        rgStatus = 0;
        this.startTime = "";
        this.endTime = "";
        tvStartTime.setText(this.startTime);
        tvEndTime.setText(this.endTime);
    }

    @OnClick(R.id.tv_sure)
    public void onTvSureClicked() {
        // 结束日期小于开始日期，重新选择
        if (!TextUtils.isEmpty(startTime)
                && !TextUtils.isEmpty(endTime)
                && endTimeL < startTimeL) {
            // The popup stays open so the user can pick again; for example, start 2000 and end
            // 1000 lands here.
            ToastUtil.show("结束日期不能小于开始日期");
        } else {
            if (billTimePopInterface != null) {
                // Reached when either date is empty or end is not before start; empty strings are
                // passed as they are.
                billTimePopInterface.contractScreenPop(rgStatus, startTime, endTime);
            }
            dismiss();
        }
    }

    @OnClick(R.id.view_bg)
    public void onViewClicked() {
        // A background tap closes the popup without calling back, so current choices are not
        // reported.
        dismiss();
    }

    public void setBillTimePopInterface(BillTimePopInterface billTimePopInterface) {
        this.billTimePopInterface = billTimePopInterface;
    }

    /**
     * Called by the host after a date is picked for textTimeShow(1); the string and the long must
     * describe the same date.
     */
    public void resetStartView(String startTime, long startTimeL) {
        this.startTime = startTime;
        this.startTimeL = startTimeL;
        tvStartTime.setText(this.startTime);
    }

    public void resetEndView(String endTime, long endTimeL) {
        this.endTime = endTime;
        this.endTimeL = endTimeL;
        tvEndTime.setText(this.endTime);
    }

    @Override
    public void showAsDropDown(View anchor) {
        //适配 android 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            // Fills the rect with the anchor's visible bounds in screen coordinates.
            anchor.getGlobalVisibleRect(visibleFrame);
            // On 7.0 and later the height runs from the anchor's visible bottom to the screen bottom,
            // for example 1920 − 300 = 1620 px.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        // Below 7.0 the popup keeps the MATCH_PARENT height set in the constructor.
        super.showAsDropDown(anchor);
    }

    public interface BillTimePopInterface {
        /**
         * 按时间选择账单
         *
         * @param status    1 按7天 2 按30天 3 按月
         * @param startTime 开始时间
         * @param endTime   结束时间
         */
        void contractScreenPop(int status, String startTime, String endTime);

        /**
         * 显示弹窗
         *
         * @param type 1开始时间  2结束时间
         */
        void textTimeShow(int type);
    }

}
