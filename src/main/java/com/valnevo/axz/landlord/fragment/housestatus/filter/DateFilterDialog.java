/*
 * A popup shows a start date and an end date and passes the work of picking them to its listener.
 * The cl_start_time and cl_end_time clicks ask the listener to show a picker, passing the root
 * cl_main. The host then sends the chosen millisecond values back through setDateTime, which
 * formats them into the two TextViews. tv_sure reports those texts and closes, and tv_reset clears
 * them locally before telling the listener.
 */
package com.valnevo.axz.landlord.fragment.housestatus.filter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.valnevo.axz.landlord.R;

public class DateFilterDialog extends PopupWindow {
    @BindView(R.id.cl_main)
    ConstraintLayout cl_main;

    @BindView(R.id.tv_start_time)
    TextView tv_start_time;

    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    /**
     * Times are in milliseconds. Zero or less means no date is set, and the matching TextView
     * shows an empty string.
     */
    private long startTime, endTime;

    private DateFilterDialogListener listener;

    public DateFilterDialog(Context context, int with, DateFilterDialogListener listener) {
        super(context);
        this.listener = listener;
        int heightFix = with;
        // The popup height is the screen height minus with, the same as in the community filter.
        setHeight(ScreenUtils.getScreenHeight() - heightFix);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        setOutsideTouchable(false);

        setBackgroundDrawable(new ColorDrawable(0x00000000));

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_house_status_filter_date, null, false);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
    }

    @OnClick({R.id.cl_main, R.id.cl_start_time, R.id.cl_end_time, R.id.tv_reset, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_main:
                dismiss();
                break;
            case R.id.cl_start_time:
                // The root layout goes to the listener as a ViewGroup so the host can show its
                // picker against this popup.
                listener.showStartTime(cl_main);
                break;
            case R.id.cl_end_time:
                listener.showEndTime(cl_main);
                break;
            // Local fields and texts are cleared before the listener is told, and the popup stays
            // open.
            case R.id.tv_reset:
                reset();
                listener.reset();
                break;
            case R.id.tv_sure:
                // sure gets the text on screen, not the millisecond fields, so an unset date
                // arrives as "". For example, after setDateTime(0, t) the start text is "" and the
                // end text is t formatted as yyyy-MM-dd.
                listener.sure(tv_start_time.getText().toString(), tv_end_time.getText().toString());
                dismiss();
                break;
        }
    }

    /**
     * The TextViews must be bound already, which the constructor does. A value like -1 shows as
     * empty, the same as 0.
     */
    public void setDateTime(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;

        tv_start_time.setText(startTime <= 0 ? "" : TimeUtils.millis2String(startTime, "yyyy-MM-dd"));
        tv_end_time.setText(this.endTime <= 0 ? "" : TimeUtils.millis2String(this.endTime, "yyyy-MM-dd"));

    }

    private void reset() {
        this.startTime = 0;
        this.endTime = 0;

        tv_start_time.setText("");
        tv_end_time.setText("");
    }

    public interface DateFilterDialogListener {
        void showStartTime(ViewGroup viewGroup);

        void showEndTime(ViewGroup viewGroup);

        void reset();

        void sure(String startDateText, String endDate);
    }
}
