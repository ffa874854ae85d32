/*
 * A full-screen date-range filter popup. When a time field is tapped, the host is asked through
 * textTimeShow(1 for start, 2 for end) to pick a date. The host returns the pick through
 * resetStartView or resetEndView, and it receives the confirmed range through contractScreenPop.
 * Each date is kept twice: the display string decides whether a date was chosen, and the long
 * value is used only to compare order. The listener must be set before any tap, or time picks and
 * confirmations never reach the host.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.utils.ToastUtil;

public class SeeHouseScreenPop extends PopupWindow {

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_contract_time)
    TextView tv_contract_time;

    private SeeHousePopInterface seeHousePopInterface;
    /**
     * An empty string means no date was chosen. If both are empty, sure passes empty strings to
     * the listener.
     */
    private String startTime = "", endTime = "";
    /**
     * These values are meaningful only after the matching resetStartView or resetEndView call has
     * run.
     */
    private long startTimeL, endTimeL;

    public SeeHouseScreenPop(Context context, int type) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setFocusable(false);
        setClippingEnabled(false);
        setBackgroundDrawable(null);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pop_see_house_screen, null, false);
        setContentView(view);
        ButterKnife.bind(this, view);
        // A type of 1 replaces the heading text, and any other value keeps the text from the
        // layout.
        if (type == 1) {
            tv_contract_time.setText("选择日期");
        }
    }

    @OnClick(R.id.tv_start_time)
    public void onTvStartTimeClicked() {
        if (seeHousePopInterface != null)
            seeHousePopInterface.textTimeShow(1);
    }

    @OnClick(R.id.tv_end_time)
    public void onTvEndTimeClicked() {
        if (seeHousePopInterface != null)
            seeHousePopInterface.textTimeShow(2);
    }

    @OnClick(R.id.tv_reset)
    public void onTvResetClicked() {
        // Only the strings and labels are cleared, not the long values. That is enough because
        // sure looks at the strings before it compares the longs.
        startTime = "";
        endTime = "";
        tvStartTime.setText("");
        tvEndTime.setText("");
    }

    @OnClick(R.id.tv_sure)
    public void onTvSureClicked() {
        // If both dates are empty, the check is skipped. If exactly one is set, a toast is shown
        // and the popup stays open. If both are set, an end before the start is rejected: for
        // start 1000 and end 900 it is rejected, while an end of 1000 (equal to the start) is
        // accepted.
        if (!TextUtils.isEmpty(startTime) || !TextUtils.isEmpty(endTime)) {
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                ToastUtil.show("请选择日期");
                return;
            } else if (endTimeL < startTimeL) {
                ToastUtil.show("结束日期不能小于开始日期");
                return;
            }
        }
        // The popup closes after a valid confirmation even when no listener is set.
        if (seeHousePopInterface != null)
            seeHousePopInterface.contractScreenPop(startTime, endTime);
        dismiss();
    }

    @OnClick({R.id.view_bg})
    public void onViewClicked() {
        dismiss();
    }

    public void setSeeHousePopInterface(SeeHousePopInterface seeHousePopInterface) {
        this.seeHousePopInterface = seeHousePopInterface;
    }

    public void resetStartView(String startTime, long startTimeL) {
        this.startTime = startTime;
        this.startTimeL = startTimeL;
        tvStartTime.setText(startTime);
    }

    public void resetEndView(String endTime, long endTimeL) {
        this.endTime = endTime;
        this.endTimeL = endTimeL;
        tvEndTime.setText(endTime);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24, height runs from the anchor's visible bottom to the bottom of the display. For
        // example, 1920 - 300 = 1620px. Earlier versions keep MATCH_PARENT. The new height
        // persists for later shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    public interface SeeHousePopInterface {
        void contractScreenPop(String startTime, String endTime);

        void textTimeShow(int type);
    }

}
