package com.valnevo.axz.landlord.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bigkoo.pickerview.utils.PickerViewAnimateUtil;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.TimeWheelViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom sheet with year, month, day and half-day wheels. Finish reports the date as
 * year-month-day, joined by "-", plus the half-day label. Each current* field must always equal
 * the label at its wheel's selected index, because Finish reads the fields, not the wheels.
 */
public class TimeSelectDialogFragment extends BaseDialogFragment {

    protected View rootView;
    protected TextView tv_title;
    protected TextView tv_cancel;
    protected TextView tv_finish;
    protected WheelView wv_year;
    protected WheelView wv_month;
    protected WheelView wv_day;
    protected WheelView wv_morning;
    protected Window window;
    protected String title = "";
    protected boolean isShowMorning;
    private boolean isShowDay = true;

    private String currentYear;
    private String currentMonth;
    private String currentDay;
    /**
     * Matches morningList index 0, which every listener reselects after a change.
     */
    private String currentM = "上午";

    /**
     * Today's labels, kept for comparison after calendar has been moved to another month.
     */
    private String isCurrentYear;
    private String isCurrentMonth;
    private String isCurrentDay;

    private OnClickTimeSelectListener onClickTimeSelectListener;
    private OnClickDismissListener onClickDismissListener;

    private Calendar calendar;
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private List<String> morningList = new ArrayList<>();

    /**
     * When true, every list starts at today so earlier dates cannot be picked.
     */
    private boolean isCurrent = false;

    /**
     * Must be called before onCreateView, which reads the visibility flags.
     */
    public void setData(String title, boolean isShowMorning) {
        this.title = title;
        this.isShowMorning = isShowMorning;
    }

    public void setData(String title, boolean isShowMorning, boolean isShowDay) {
        this.title = title;
        this.isShowMorning = isShowMorning;
        this.isShowDay = isShowDay;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        rootView = inflater.inflate(R.layout.dialog_fragment_time_select, container, false);
        wv_year = rootView.findViewById(R.id.wv_year);
        wv_month = rootView.findViewById(R.id.wv_month);
        wv_day = rootView.findViewById(R.id.wv_day);
        wv_morning = rootView.findViewById(R.id.wv_morning);

        wv_year.setCyclic(false);
        wv_month.setCyclic(false);
        wv_day.setCyclic(false);
        wv_morning.setCyclic(false);
        // Hiding a wheel does not drop its value. Finish still includes currentDay and currentM.
        if (!isShowDay) {
            wv_day.setVisibility(View.GONE);
        }
        if (!isShowMorning) {
            wv_morning.setVisibility(View.GONE);
        }
        // The lists are fields and initTop only appends. Without clearing, a recreated view would
        // show every entry twice.
        yearList.clear();
        monthList.clear();
        dayList.clear();
        morningList.clear();
        initTop();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and outside taps are ignored. Only Cancel or Finish close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    protected void initTop() {
        tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        tv_cancel = rootView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_finish = rootView.findViewById(R.id.tv_finish);
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickTimeSelectListener != null) {
                    // Each split strips the unit suffix, so "3月" gives "3". Months and days are
                    // not zero-padded.
                    String[] temp_year = currentYear.split("年");
                    String[] temp_month = currentMonth.split("月");
                    String[] temp_day = currentDay.split("日");
                    onClickTimeSelectListener.onTimeSelect(temp_year[0] + "-" + temp_month[0] + "-" + temp_day[0], currentM);
                }
                // Finish closes the dialog even when no listener is set.
                dismiss();
            }
        });
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        currentYear = year + "年";
        isCurrentYear = year + "年";
        // Three years around the current one: last year, this year and next year. In isCurrent
        // mode last year is dropped, which is why the initial year index below is 0 instead of 1.
        if (!isCurrent) {
            yearList.add((year - 1) + "年");
        }
        yearList.add(year + "年");
        yearList.add((year + 1) + "年");
        int month = calendar.get(Calendar.MONTH) + 1;
        currentMonth = month + "月";
        isCurrentMonth = month + "月";
        if (isCurrent) {
            // Month 10 gives surplusMonth 2, so the loop adds 10月, 11月 and 12月. The list always
            // ends at December.
            int surplusMonth = 12 - month;//月份剩余（包括当月）
            if (surplusMonth == 0) {
                monthList.add(month + "月");
            } else {
                for (int i = 0; i <= surplusMonth; i++) {
                    monthList.add((month + i) + "月");
                }
            }
        } else {
            for (int i = 0; i < 12; i++) {
                monthList.add((i + 1) + "月");
            }
        }
        int day = calendar.get(Calendar.DATE);
        currentDay = day + "日";
        isCurrentDay = day + "日";

        // Number of days in today's month. For example, 30 for a 30-day month.
        int daysInMonth = calendar.getActualMaximum(Calendar.DATE);
        if (isCurrent) {
            int surplusDay = daysInMonth - day;
            if (surplusDay == 0) {
                dayList.add(day + "日");
            } else {
                for (int i = 0; i <= surplusDay; i++) {
                    dayList.add((day + i) + "日");
                }
            }
        } else {
            for (int i = 0; i < daysInMonth; i++) {
                dayList.add((i + 1) + "日");
            }
        }
        morningList.add("上午");
        morningList.add("下午");
        wv_year.setAdapter(new TimeWheelViewAdapter(yearList));
        if (isCurrent) {
            wv_year.setCurrentItem(0);
        } else {
            wv_year.setCurrentItem(1);
        }
        wv_month.setAdapter(new TimeWheelViewAdapter(monthList));
        if (isCurrent) {
            wv_month.setCurrentItem(0);
        } else {
            // monthList starts at 1月, so month 7 sits at index 6. The same holds for day below.
            wv_month.setCurrentItem((month - 1));
        }
        wv_day.setAdapter(new TimeWheelViewAdapter(dayList));
        if (isCurrent) {
            wv_day.setCurrentItem(0);
        } else {
            wv_day.setCurrentItem((day - 1));
        }

        wv_morning.setAdapter(new TimeWheelViewAdapter(morningList));
        wv_morning.setCurrentItem((0));

        // A year change resets month, day and half-day to the first entry of their lists. In the
        // non-isCurrent branch monthList already holds all twelve months, so only its selection is
        // reset.
        wv_year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                currentYear = yearList.get(index);
                if (isCurrent) {
                    if (isCurrentYear.equals(currentYear)) {
                        monthList.clear();
                        currentMonth = isCurrentMonth;
                        int surplusMonth = 12 - month;//月份剩余（包括当月）
                        if (surplusMonth == 0) {
                            monthList.add(month + "月");
                        } else {
                            for (int i = 0; i <= surplusMonth; i++) {
                                monthList.add((month + i) + "月");
                            }
                        }
                        wv_month.setAdapter(new TimeWheelViewAdapter(monthList));
                        wv_month.setCurrentItem(0);

                        dayList.clear();
                        currentDay = isCurrentDay;
                        String[] temp_year = currentYear.split("年");
                        String[] temp_month = currentMonth.split("月");
                        calendar.set(Calendar.YEAR, Integer.parseInt(temp_year[0]));
                        // avoid rolling into the next month when today's date is past the target month's end
                        calendar.set(Calendar.DATE, 1);
                        calendar.set(Calendar.MONTH, Integer.parseInt(temp_month[0]) - 1);
                        // calendar is shared and now points at the chosen month. Today's month and
                        // day survive only in the captured month and day locals and the isCurrent*
                        // fields.
                        int daysInMonth = calendar.getActualMaximum(Calendar.DATE);
                        int surplusDay = daysInMonth - day;
                        if (surplusDay == 0) {
                            dayList.add(day + "日");
                        } else {
                            for (int i = 0; i <= surplusDay; i++) {
                                dayList.add((day + i) + "日");
                            }
                        }
                    } else {
                        monthList.clear();
                        for (int i = 0; i < 12; i++) {
                            monthList.add((i + 1) + "月");
                        }
                        currentMonth = "1月";
                        wv_month.setAdapter(new TimeWheelViewAdapter(monthList));
                        wv_month.setCurrentItem(0);

                        dayList.clear();
                        currentDay = "1日";
                        // 31 days is correct here because the month has just been reset to
                        // January.
                        for (int i = 0; i < 31; i++) {
                            dayList.add((i + 1) + "日");
                        }
                    }
                } else {
                    currentMonth = "1月";
                    wv_month.setCurrentItem(0);

                    dayList.clear();
                    currentDay = "1日";
                    for (int i = 0; i < 31; i++) {
                        dayList.add((i + 1) + "日");
                    }
                }
                wv_day.setAdapter(new TimeWheelViewAdapter(dayList));
                wv_day.setCurrentItem(0);

                currentM = "上午";
                wv_morning.setCurrentItem(0);
            }
        });

        // Rebuilds the day list for the chosen month. The day resets to 1, or to today when
        // isCurrent is set and today's month is chosen.
        wv_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                currentMonth = monthList.get(index);
                if (isCurrent) {
                    if (isCurrentYear.equals(currentYear) && isCurrentMonth.equals(currentMonth)) {
                        String[] temp_year = currentYear.split("年");
                        String[] temp_month = currentMonth.split("月");
                        calendar.set(Calendar.YEAR, Integer.parseInt(temp_year[0]));
                        calendar.set(Calendar.DATE, 1);
                        calendar.set(Calendar.MONTH, Integer.parseInt(temp_month[0]) - 1);
                        int daysInMonth = calendar.getActualMaximum(Calendar.DATE);

                        dayList.clear();
                        currentDay = isCurrentDay;
                        int surplusDay = daysInMonth - day;
                        if (surplusDay == 0) {
                            dayList.add(day + "日");
                        } else {
                            for (int i = 0; i <= surplusDay; i++) {
                                dayList.add((day + i) + "日");
                            }
                        }
                    } else {
                        String[] temp_year = currentYear.split("年");
                        String[] temp_month = currentMonth.split("月");
                        calendar.set(Calendar.YEAR, Integer.parseInt(temp_year[0]));
                        calendar.set(Calendar.DATE, 1);
                        calendar.set(Calendar.MONTH, Integer.parseInt(temp_month[0]) - 1);
                        int daysInMonth = calendar.getActualMaximum(Calendar.DATE);

                        dayList.clear();
                        currentDay = "1日";
                        for (int i = 0; i < daysInMonth; i++) {
                            dayList.add((i + 1) + "日");
                        }
                    }
                } else {
                    String[] temp_year = currentYear.split("年");
                    String[] temp_month = currentMonth.split("月");
                    calendar.set(Calendar.YEAR, Integer.parseInt(temp_year[0]));
                    calendar.set(Calendar.DATE, 1);
                    calendar.set(Calendar.MONTH, Integer.parseInt(temp_month[0]) - 1);
                    int daysInMonth = calendar.getActualMaximum(Calendar.DATE);

                    dayList.clear();
                    currentDay = "1日";
                    for (int i = 0; i < daysInMonth; i++) {
                        dayList.add((i + 1) + "日");
                    }
                }
                // A fresh adapter plus index 0 keeps the wheel in step with currentDay, which was
                // just set to the list's first label.
                wv_day.setAdapter(new TimeWheelViewAdapter(dayList));
                wv_day.setCurrentItem(0);

                currentM = "上午";
                wv_morning.setCurrentItem(0);
            }
        });

        // Any day change resets the half-day to morning.
        wv_day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                currentDay = dayList.get(index);

                currentM = "上午";
                wv_morning.setCurrentItem(0);
            }
        });

        wv_morning.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                currentM = morningList.get(index);
            }
        });
    }

    public void setOnTimeSelectListener(OnClickTimeSelectListener listener) {
        this.onClickTimeSelectListener = listener;
    }

    public interface OnClickTimeSelectListener {
        void onTimeSelect(String currentDate, String currentM);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Slides the sheet in and out from the bottom edge.
            window.setWindowAnimations(PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            windowParams.width = getResources().getDisplayMetrics().widthPixels;
            int statusBarHeight = getStatusBarHeight(getContext());
            // The height is half of the display height plus the status bar. For example, 1920 plus
            // 60 gives a window height of 990.
            int windowHeight = getResources().getDisplayMetrics().heightPixels + statusBarHeight;
            windowParams.height = windowHeight / 2;
            window.setAttributes(windowParams);
        }
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // Removing this fragment first lets an instance that is already added be shown again.
            // Any exception is printed and swallowed, so a failed show leaves no dialog and raises
            // no error.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnClickDismissListener(OnClickDismissListener listener) {
        this.onClickDismissListener = listener;
    }

    /**
     * Runs on every dismissal, whether from Cancel, Finish or dismiss() called elsewhere.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onClickDismissListener != null) {
            onClickDismissListener.onDismiss();
        }
    }

    public interface OnClickDismissListener {
        void onDismiss();
    }
}
