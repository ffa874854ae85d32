/*
 * Shows an income and expenditure summary as header totals, per-category rows, a line chart and a
 * donut pie chart. Data arrives as two EventBus events delivered on the main thread: one carries
 * per-category statistics and the other carries the line series. Each event is kept in a field so
 * the two click handlers can rebuild the chart lists later without new events. The mode field
 * curPosition decides which line series and which category list feed the charts. initData
 * registers the fragment and configures both charts, and onDestroyView unregisters it.
 */
package com.valnevo.axz.landlord.fragment.survey;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.vo.SummaryCensusVo;
import com.valnevo.axz.landlord.bean.vo.work.IncomeAndExpenditureStatisticsVo;
import com.valnevo.axz.landlord.bean.vo.work.IncomeAndExpenditureVo;
import com.valnevo.axz.landlord.event.work.SummaryLineEvent;
import com.valnevo.axz.landlord.event.work.SummaryReceiveEvent;
import com.valnevo.axz.landlord.marker.DetailsBottomMarkerView;
import com.valnevo.axz.landlord.marker.DetailsMarkerView;
import com.valnevo.axz.landlord.marker.PositionMarker;
import com.valnevo.axz.landlord.marker.RoundMarker;
import com.valnevo.axz.landlord.view.MyLineChart;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveSummaryFragment extends BaseFragment {

    /**
     * Header totals for income, expenditure and their difference, filled from each
     * SummaryReceiveEvent.
     */
    @BindView(R.id.tv_in_price)
    TextView tvInPrice;
    @BindView(R.id.tv_out_price)
    TextView tvOutPrice;
    @BindView(R.id.tv_diff_price)
    TextView tvDiffPrice;
    /**
     * The two clickable mode toggles; the click handlers swap their backgrounds and recolor tv5,
     * tv6 and the two amount views to mark the active one.
     */
    @BindView(R.id.cl_receive_price)
    ConstraintLayout clReceivePrice;
    @BindView(R.id.cl_pay_price)
    ConstraintLayout clPayPrice;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_receive_price)
    TextView tvReceivePrice;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.line_chart)
    MyLineChart lineChart;
    /**
     * Income-side category rows (amount and percent). They are filled from the source list on
     * every statistics event, whatever the current mode.
     */
    @BindView(R.id.tv_rent_price)
    TextView tvRentPrice;
    @BindView(R.id.tv_rent_percent)
    TextView tvRentPercent;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.tv_cost_percent)
    TextView tvCostPercent;
    @BindView(R.id.tv_check_out_charge_price)
    TextView tvCheckOutChargePrice;
    @BindView(R.id.tv_check_out_charge_percent)
    TextView tvCheckOutChargePercent;
    @BindView(R.id.tv_note_in_price)
    TextView tvNoteInPrice;
    @BindView(R.id.tv_note_in_percent)
    TextView tvNoteInPercent;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    /**
     * Expenditure-side category rows, filled from the destination list on every statistics event.
     */
    @BindView(R.id.tv_check_out_return_price)
    TextView tvCheckOutReturnPrice;
    @BindView(R.id.tv_check_out_return_percent)
    TextView tvCheckOutReturnPercent;
    @BindView(R.id.tv_bill_return_price)
    TextView tvBillReturnPrice;
    @BindView(R.id.tv_bill_return_percent)
    TextView tvBillReturnPercent;
    @BindView(R.id.tv_note_out_price)
    TextView tvNoteOutPrice;
    @BindView(R.id.tv_note_out_percent)
    TextView tvNoteOutPercent;
    /**
     * Bottom detail panels; after a toggle click exactly one of them is VISIBLE and the other
     * GONE.
     */
    @BindView(R.id.cl_bottom_receive)
    ConstraintLayout clBottomReceive;
    @BindView(R.id.cl_bottom_pay)
    ConstraintLayout clBottomPay;

    /**
     * Pie slices for the current mode, each holding a percent and a color int. The list is cleared
     * and rebuilt before every setData call.
     */
    private ArrayList<SummaryCensusVo> pieChartVos = new ArrayList<>();
    /**
     * Line points for the current mode, each holding a value and an x label. The list index is the
     * x position, and the x-axis formatter and createMakerView both read this list, so it must be
     * rebuilt before setLineChart runs.
     */
    private ArrayList<SummaryCensusVo> lineChartVos = new ArrayList<>();
    /**
     * Font loaded in initSetCircle and used by setData for pie value text; it stays null until
     * initSetCircle has run.
     */
    private Typeface tf;
    private int curPosition = 0;  //0:收入；1：支出
    /**
     * Last received statistics. It is null until the first SummaryReceiveEvent, so until then the
     * click handlers add no pie slices and the center text shows "0".
     */
    private IncomeAndExpenditureStatisticsVo statisticsVo;
    /**
     * Last received line data. Its data1 series is drawn in mode 0 and data2 in mode 1, both
     * paired with the shared x-axis labels.
     */
    private IncomeAndExpenditureVo expenditureVo;


    @Override
    public void initImmersionBar() {

    }

    /**
     * Registration comes first, but the handlers are MAIN-thread subscribers, so no event can be
     * handled before this main-thread method returns. By then both charts are already configured.
     */
    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        initChart();
        initSetCircle();
    }

    /**
     * Line chart setup: no description, legend or right axis. X labels come from lineChartVos
     * names and Y labels are whole currency amounts. Tapping a value builds the markers on demand.
     */
    private void initChart() {

        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true);
        // Only horizontal zoom is allowed; the Y axis stays fixed while dragging and pinching.
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.setDragEnabled(true);
        lineChart.setPinchZoom(true);

        lineChart.setMaxHighlightDistance(500);

        lineChart.setExtraBottomOffset(8);

        Legend l = lineChart.getLegend();
        l.setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        // X starts at 0, which matches the first entry, since setLineChart uses list indexes as x
        // values.
        xAxis.setAxisMinimum(0f);
        xAxis.setEnabled(true);
        xAxis.setTextColor(getContext().getResources().getColor(R.color.grey_666));
        xAxis.setTextSize(11f);

        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        // Forcing three evenly spaced labels can land on fractional x values. With six points (x 0
        // to 5) the labels sit at 0, 2.5 and 5, and the formatter's int cast turns these into
        // indexes 0, 2 and 5.
        xAxis.setLabelCount(3, true);
        xAxis.setYOffset(8f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates toward zero, so 2.5 reads the name at index 2.
                int position = (int) value;

                // With a forced label count of 3 and X scaling, the axis can ask for a label past
                // the last index. Such requests reuse the last name. An empty lineChartVos gives
                // an empty label.
                if (lineChartVos.isEmpty()) {
                    return "";
                }
                if (position >= lineChartVos.size()) {
                    return lineChartVos.get(lineChartVos.size() - 1).getName();
                } else {
                    return lineChartVos.get(position).getName();
                }
            }
        });

        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Light.ttf"));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(getContext().getResources().getColor(R.color.grey_666));
        leftAxis.setTextSize(11f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getContext().getResources().getColor(R.color.grey_eb));
        // The Y axis always starts at 0.
        leftAxis.setAxisMinimum(0);

        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Prefixes a fixed character and drops the decimals: 1234.7 becomes that character
                // followed by "1234".
                return "\uffe5" + (int) value;
            }
        });

        // When the chart reports that no markers are set, the four markers are built first. The
        // same highlight is then reapplied so they draw for this selection.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                if (lineChart.isMarkerAllNull()) {
                    createMakerView();
                    lineChart.highlightValue(highlight);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // draw points over time
        lineChart.animateXY(1000, 1000);

        lineChart.invalidate();

    }

    /**
     * Builds the four markers used on selection and hands them to the chart. The bottom marker
     * gets a new list of the current x label names, so this must run after lineChartVos has been
     * filled. Later changes to lineChartVos reach the marker only when this method runs again.
     */
    public void createMakerView() {

        ArrayList<String> time = new ArrayList<>();
        for (SummaryCensusVo vo : lineChartVos) {
            time.add(vo.getName());
        }

        DetailsMarkerView mv = new DetailsMarkerView(getContext(), 1);
        mv.setChartView(lineChart);
        lineChart.setDetailsMarkerView(mv);

        DetailsBottomMarkerView bottomMarkerView = new DetailsBottomMarkerView(getContext(), time);
        bottomMarkerView.setChartView(lineChart);
        lineChart.setDetailsBottomMarkerView(bottomMarkerView);

        PositionMarker positionMarker = new PositionMarker(getContext());
        lineChart.setPositionMarker(positionMarker);

        RoundMarker roundMarker = new RoundMarker(getContext());
        lineChart.setRoundMarker(roundMarker);
    }

    /**
     * Pie setup: percent mode, a white hole with center text, a fixed start angle and no rotation,
     * tap highlighting, and a hidden legend. It also loads tf, which setData needs.
     */
    private void initSetCircle() {
        // In percent mode a slice's angle depends only on its share of the sum of entry values,
        // and here those values are the category percents.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        // Stored in a field because setData reuses it for value text on every redraw.
        tf = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Light.ttf");

        pieChart.setDrawCenterText(true);

        pieChart.setCenterTextTypeface(tf);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        // The 58% hole sits inside a 60% translucent white ring with alpha 110 of 255, giving a
        // thin soft edge around the hole.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        pieChart.setTransparentCircleRadius(60f);

        // Rotation by touch is off, so the first slice always starts at the fixed 10 degree angle.
        pieChart.setRotationEnabled(false);
        pieChart.setRotationAngle(10);

        // enable / disable highlight
        pieChart.setHighlightPerTapEnabled(true);

        pieChart.setDrawEntryLabels(false);

        Legend l = pieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);

        l.setYOffset(0f);

        // entry label styling
        pieChart.setDrawEntryLabels(true);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.setEntryLabelTypeface(Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf"));
        pieChart.setEntryLabelTextSize(12f);

        // Runs a 1000 ms ease-in-out Y animation when the chart first draws.
        pieChart.animateY(1000, Easing.EaseInOutQuad);
    }

    /**
     * Redraws the line from lineChartVos: it clears the chart, turns each item into an Entry at
     * its list index, and installs a styled single data set.
     */
    private void setLineChart() {

        // clear() drops the previous data and highlight before the new points are installed.
        lineChart.clear();

        ArrayList<Entry> values = new ArrayList<>();
        // x is the list index and y is the value. For items (120, "A") and (80, "B") the entries
        // are (0, 120) and (1, 80), and the formatter labels x 0 as "A".
        for (int i = 0; i < lineChartVos.size(); i++) {
            values.add(new Entry(i, lineChartVos.get(i).getValue()));
        }

        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            LineDataSet set1;

            set1 = new LineDataSet(values, "");
            set1.setColor(getContext().getResources().getColor(R.color.mainColor));
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set1.setDrawCircles(false);
            set1.setCircleRadius(4f);
            set1.setCircleColor(getContext().getResources().getColor(R.color.mainColor));
            set1.setDrawValues(false);
            set1.setHighlightEnabled(true);
            set1.setHighlightLineWidth(1f);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setHighLightColor(getContext().getResources().getColor(R.color.mainColor));

            set1.setLineWidth(1.8f);
            set1.setColor(getContext().getResources().getColor(R.color.mainColor));
            set1.setCubicIntensity(0.2f);
            // Fills the area under the line with a drawable instead of a flat color.
            set1.setDrawFilled(true);
            set1.setFillDrawable(getContext().getResources().getDrawable(R.drawable.shape_fill_drawable));

            // Rebuilding the markers here gives the bottom marker the x labels of the data just
            // loaded.
            createMakerView();

            // create a data object with the data sets
            LineData data = new LineData(set1);
            data.setDrawValues(false);

            // set data
            lineChart.setData(data);
            lineChart.invalidate();
        }
    }


    /**
     * Rebuilds the pie from pieChartVos with one entry per item, in list order, with a parallel
     * list of colors. It then resets the center text for the current mode and drops any highlight.
     * An empty list gives a pie with no slices, but the center text still shows.
     */
    private void setData() {

        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        for (SummaryCensusVo vo : pieChartVos) {
            // Entries carry no label, only the percent, and the color at the same index in colors
            // paints that slice.
            entries.add(new PieEntry(vo.getValue()));
            colors.add(vo.getColorRes());
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setColors(colors);
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        dataSet.setDrawValues(false);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(pieChart));

        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        data.setValueTypeface(tf);
        pieChart.setData(data);

        pieChart.setCenterText(generateCenterSpannableText());

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }

    /**
     * Builds the two-line center text: a fixed header for the mode, then the income or expenditure
     * total from statisticsVo, or "0" before any statistics arrive.
     */
    private SpannableString generateCenterSpannableText() {
        String value = "0";
        if (statisticsVo != null) {
            if (curPosition == 0) {
                value = statisticsVo.getIncomeAmount();
            } else {
                value = statisticsVo.getExpenditureAmount();
            }
        }

        SpannableString s;
        if (curPosition == 0) {
            s = new SpannableString("收入来源（元）\n" + value);
        } else {
            s = new SpannableString("支出来源（元）\n" + value);
        }
        // Both headers are exactly 7 characters, so index 7 is the newline. Characters 0 to 7 get
        // gray, normal, 0.8x text, and 7 to the end gets bold, black, 1.4x text. With value "1200"
        // the string length is 12, so the amount spans 7 to 12.
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, 7, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 7, 0);
        s.setSpan(new RelativeSizeSpan(0.8f), 0, 7, 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 7, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.BLACK), 7, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(1.4f), 7, s.length(), 0);

        return s;
    }


    /**
     * Switches to income mode. It restyles the toggles, rebuilds both chart lists from the stored
     * VOs, redraws the line and then the pie, and shows the income bottom panel.
     */
    @OnClick(R.id.cl_receive_price)
    public void onClReceivePriceClicked() {

        curPosition = 0;
        tv5.setTextColor(getResources().getColor(R.color.mainColor));
        tvReceivePrice.setTextColor(getResources().getColor(R.color.mainColor));
        clReceivePrice.setBackground(getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg_main_color_line));

        tv6.setTextColor(getResources().getColor(R.color.grey_666));
        tvPayPrice.setTextColor(getResources().getColor(R.color.black_333));
        clPayPrice.setBackground(getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg));

        // Filled from data1 only when both arrays exist and have equal length. Otherwise the list
        // stays empty and the chart is drawn with no points.
        lineChartVos.clear();
        if (expenditureVo != null) {
            String[] data = expenditureVo.getData1();
            String[] xData = expenditureVo.getXaxisData();
            if (data != null && xData != null && data.length == xData.length) {
                for (int i = 0; i < data.length; i++) {
                    // Each data string must parse as a float; Float.parseFloat throws
                    // NumberFormatException on any other text.
                    lineChartVos.add(new SummaryCensusVo(Float.parseFloat(data[i]), xData[i]));
                }
            }
        }

        pieChartVos.clear();
        if (statisticsVo != null) {
            ArrayList<IncomeAndExpenditureStatisticsVo.StatisticsVo> list = statisticsVo.getStatisticsBySourceVos();
            if (list != null && list.size() > 0) {
                for (IncomeAndExpenditureStatisticsVo.StatisticsVo vo : list) {
                    // Only the four listed source names add slices, each with a fixed color. Any
                    // other name is skipped, so there can be fewer slices than list entries.
                    switch (vo.getName()) {
                        case "租金":
                            pieChartVos.add(new SummaryCensusVo(vo.getPercent(), getResources().getColor(R.color.mainColor)));
                            break;
                        case "费用":
                            pieChartVos.add(new SummaryCensusVo(vo.getPercent(), getResources().getColor(R.color.green_46)));
                            break;
                        case "退房收取":
                            pieChartVos.add(new SummaryCensusVo(vo.getPercent(), getResources().getColor(R.color.orange_6b)));
                            break;
                        case "记一笔收入":
                            pieChartVos.add(new SummaryCensusVo(vo.getPercent(), getResources().getColor(R.color.orange_30)));
                            break;
                    }
                }
            }
        }
        // The line is redrawn before the pie. Both read the lists just rebuilt above.
        setLineChart();
        setData();


        clBottomReceive.setVisibility(View.VISIBLE);
        clBottomPay.setVisibility(View.GONE);
    }

    /**
     * Mirror of the income handler for expenditure. It sets mode 1, uses data2 and the destination
     * list with three named categories, and shows the expenditure bottom panel.
     */
    @OnClick(R.id.cl_pay_price)
    public void onClPayPriceClicked() {

        curPosition = 1;
        tv6.setTextColor(getResources().getColor(R.color.mainColor));
        tvPayPrice.setTextColor(getResources().getColor(R.color.mainColor));
        clPayPrice.setBackground(getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg_main_color_line));

        tv5.setTextColor(getResources().getColor(R.color.grey_666));
        tvReceivePrice.setTextColor(getResources().getColor(R.color.black_333));
        clReceivePrice.setBackground(getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg));

        lineChartVos.clear();
        if (expenditureVo != null) {
            String[] data = expenditureVo.getData2();
            String[] xData = expenditureVo.getXaxisData();
            if (data != null && xData != null && data.length == xData.length) {
                for (int i = 0; i < data.length; i++) {
                    lineChartVos.add(new SummaryCensusVo(Float.parseFloat(data[i]), xData[i]));
                }
            }
        }

        // Destination names reuse the first three income colors in order. Names not listed add no
        // slice.
        pieChartVos.clear();
        if (statisticsVo != null) {
            ArrayList<IncomeAndExpenditureStatisticsVo.StatisticsVo> list = statisticsVo.getStatisticsByDestinationVos();
            if (list != null && list.size() > 0) {
                for (IncomeAndExpenditureStatisticsVo.StatisticsVo vo : list) {
                    switch (vo.getName()) {
                        case "退房退还":
                            pieChartVos.add(new SummaryCensusVo(vo.getPercent(), getResources().getColor(R.color.mainColor)));
                            break;
                        case "账单退款":
                            pieChartVos.add(new SummaryCensusVo(vo.getPercent(), getResources().getColor(R.color.green_46)));
                            break;
                        case "记一笔支出":
                            pieChartVos.add(new SummaryCensusVo(vo.getPercent(), getResources().getColor(R.color.orange_6b)));
                            break;
                    }
                }
            }
        }
        setLineChart();
        setData();

        clBottomPay.setVisibility(View.VISIBLE);
        clBottomReceive.setVisibility(View.GONE);

    }


    /**
     * Stores the statistics and fills the header totals, the toggle amounts with a "元" suffix, and
     * every category row on both sides. Pie slices come only from the side matching curPosition,
     * and then only the pie is redrawn. The line chart is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SummaryReceiveEvent event) {

        if (event != null) {
            statisticsVo = event.getStatisticsVo();

            tvInPrice.setText(statisticsVo.getIncomeAmount());
            tvOutPrice.setText(statisticsVo.getExpenditureAmount());
            tvDiffPrice.setText(statisticsVo.getDifferenceAmount());
            tvReceivePrice.setText(statisticsVo.getIncomeAmount() + "元");
            tvPayPrice.setText(statisticsVo.getExpenditureAmount() + "元");

            // Cleared once before both loops. The curPosition checks let only one loop add slices:
            // in mode 1 the source loop fills rows only, and the destination loop fills rows and
            // slices.
            pieChartVos.clear();
            ArrayList<IncomeAndExpenditureStatisticsVo.StatisticsVo> list = statisticsVo.getStatisticsBySourceVos();
            if (list != null && list.size() > 0) {
                for (IncomeAndExpenditureStatisticsVo.StatisticsVo vo : list) {
                    switch (vo.getName()) {
                        case "租金":
                            // Rows show raw concatenations: a percent of 25 becomes "25%" and a
                            // value of 300 becomes "300元".
                            tvRentPercent.setText(vo.getPercent() + "%");
                            tvRentPrice.setText(vo.getValue() + "元");
                            if (curPosition == 0) {
                                pieChartVos.add(new SummaryCensusVo(vo.getPercent(), getResources().getColor(R.color.mainColor)));
                            }
                            break;
                        case "费用":
                            tvCostPercent.setText(vo.getPercent() + "%");
                            tvCostPrice.setText(vo.getValue() + "元");
                            if (curPosition == 0) {
                                pieChartVos.add(new SummaryCensusVo(vo.getPercent(), getResources().getColor(R.color.green_46)));
                            }
                            break;
                        case "退房收取":
                            tvCheckOutChargePercent.setText(vo.getPercent() + "%");
                            tvCheckOutChargePrice.setText(vo.getValue() + "元");
                            if (curPosition == 0) {
                                pieChartVos.add(new SummaryCensusVo(vo.getPercent(), getResources().getColor(R.color.orange_6b)));
                            }
                            break;
                        case "记一笔收入":
                            tvNoteInPercent.setText(vo.getPercent() + "%");
                            tvNoteInPrice.setText(vo.getValue() + "元");
                            if (curPosition == 0) {
                                pieChartVos.add(new SummaryCensusVo(vo.getPercent(), getResources().getColor(R.color.orange_30)));
                            }
                            break;
                    }
                }
            }

            ArrayList<IncomeAndExpenditureStatisticsVo.StatisticsVo> statisticsVos = statisticsVo.getStatisticsByDestinationVos();
            if (statisticsVos != null && statisticsVos.size() > 0) {
                for (IncomeAndExpenditureStatisticsVo.StatisticsVo vo : statisticsVos) {
                    switch (vo.getName()) {
                        case "退房退还":
                            tvCheckOutReturnPercent.setText(vo.getPercent() + "%");
                            tvCheckOutReturnPrice.setText(vo.getValue() + "元");
                            if (curPosition == 1) {
                                pieChartVos.add(new SummaryCensusVo(vo.getPercent(), getResources().getColor(R.color.mainColor)));
                            }
                            break;
                        case "账单退款":
                            tvBillReturnPercent.setText(vo.getPercent() + "%");
                            tvBillReturnPrice.setText(vo.getValue() + "元");
                            if (curPosition == 1) {
                                pieChartVos.add(new SummaryCensusVo(vo.getPercent(), getResources().getColor(R.color.green_46)));
                            }
                            break;
                        case "记一笔支出":
                            tvNoteOutPercent.setText(vo.getPercent() + "%");
                            tvNoteOutPrice.setText(vo.getValue() + "元");
                            if (curPosition == 1) {
                                pieChartVos.add(new SummaryCensusVo(vo.getPercent(), getResources().getColor(R.color.orange_6b)));
                            }
                            break;
                    }
                }
            }
            // setData also picks up the new totals in the center text, since it reads
            // statisticsVo.
            setData();
        }
    }


    /**
     * Stores the line data, picks data1 or data2 by curPosition, and rebuilds lineChartVos. The
     * chart is redrawn only when both arrays exist and their lengths match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SummaryLineEvent event) {

        if (event != null) {
            expenditureVo = event.getExpenditureVo();

            lineChartVos.clear();
            String[] data = null;
            if (curPosition == 0) {
                data = expenditureVo.getData1();
            } else {
                data = expenditureVo.getData2();
            }

            String[] xData = expenditureVo.getXaxisData();
            if (data != null && xData != null && data.length == xData.length) {
                for (int i = 0; i < data.length; i++) {
                    lineChartVos.add(new SummaryCensusVo(Float.parseFloat(data[i]), xData[i]));
                }
                setLineChart();
            }
        }
    }

    /**
     * Pairs with the register call in initData. Once unregistered, the bus no longer holds this
     * fragment or calls handlers that touch its views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getResId() {
        return R.layout.survey_fragment_receive_summaey;
    }
}
