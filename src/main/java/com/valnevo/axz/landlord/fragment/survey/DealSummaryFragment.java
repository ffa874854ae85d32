/*
 * Shows a deal summary made of three header counts and a line chart that plots one of two series,
 * chosen by tapping one of two cards. Data reaches the fragment only through a
 * SummaryDealLineEvent on the EventBus, which it registers for in initData and drops in
 * onDestroyView. The event handler stores the value object, fills the counts and rebuilds
 * lineChartVos from data1 or data2, depending on curPosition. setLineChart turns lineChartVos into
 * chart entries, and the x-axis formatter and the marker views read names from that same list, so
 * the list must be filled before the chart is redrawn.
 */
package com.valnevo.axz.landlord.fragment.survey;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.base.BaseFragment;
import com.valnevo.axz.landlord.bean.vo.SummaryCensusVo;
import com.valnevo.axz.landlord.bean.vo.work.IncomeAndExpenditureVo;
import com.valnevo.axz.landlord.event.work.SummaryDealLineEvent;
import com.valnevo.axz.landlord.marker.DetailsBottomMarkerView;
import com.valnevo.axz.landlord.marker.DetailsMarkerView;
import com.valnevo.axz.landlord.marker.PositionMarker;
import com.valnevo.axz.landlord.marker.RoundMarker;
import com.valnevo.axz.landlord.view.MyLineChart;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealSummaryFragment extends BaseFragment {


    /**
     * DealSummaryFragment_ViewBinding assigns these views from the ids in the annotations and sets
     * them back to null on unbind.
     */
    @BindView(R.id.line_chart)
    MyLineChart lineChart;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_should_price)
    TextView tvShouldPrice;
    @BindView(R.id.tv_actual_price)
    TextView tvActualPrice;
    @BindView(R.id.tv_12)
    TextView tv12;
    @BindView(R.id.tv_sign_num)
    TextView tvSignNum;
    /**
     * clSignNum and clXuNum work as a pair of tabs: a click on either restyles both and switches
     * the plotted series.
     */
    @BindView(R.id.cl_sign_num)
    ConstraintLayout clSignNum;
    @BindView(R.id.tv_13)
    TextView tv13;
    @BindView(R.id.tv_xu_num)
    TextView tvXuNum;
    @BindView(R.id.cl_xu_num)
    ConstraintLayout clXuNum;



    @Override
    protected int getResId() {
        // This layout must contain every id bound above, because each required lookup fails when
        // an id is missing.
        return R.layout.deal_fragment_receive_summaey;
    }

    @Override
    public void initImmersionBar() {
    }

    /**
     * 0 selects data1 and 1 selects data2; it is stored so that a later event redraws the series
     * the user picked.
     */
    private int curPosition = 0;
    /**
     * The points being plotted, where index i becomes x value i; the axis labels and marker names
     * read this list too, and it is cleared and refilled on each tab click or event.
     */
    private ArrayList<SummaryCensusVo> lineChartVos = new ArrayList<>();
    /**
     * Stays null until the first event, so tab clicks before that only restyle the cards and empty
     * the list.
     */
    private IncomeAndExpenditureVo expenditureVo;


    @Override
    protected void initData() {
        super.initData();
        // Registration must happen before an event can be delivered; it is paired with unregister
        // in onDestroyView because EventBus throws when the same subscriber registers twice.
        EventBus.getDefault().register(this);

        initChart();
    }

    private void initChart() {
        // apply styling
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);

        lineChart.setTouchEnabled(true);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        lineChart.setDragEnabled(true);
        lineChart.setPinchZoom(true);
        // A large highlight distance lets a tap far from the line still select the nearest point.
        lineChart.setMaxHighlightDistance(500);

        lineChart.setExtraBottomOffset(8f);
        Legend l = lineChart.getLegend();
        l.setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setAxisMinimum(0f);
        xAxis.setEnabled(true);

        xAxis.setTextColor(getContext().getResources().getColor(R.color.grey_666));
        xAxis.setTextSize(10f);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        //设置显示标签数量
        xAxis.setLabelCount(3, true);
        xAxis.setYOffset(8f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置数值精度 ； 通过这个和缩放级别可以实现数值的放大和缩小
        xAxis.setGranularity(1.0f);
        //将x轴数值映射到字符串
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The label position is truncated to an index, and values past the end reuse the
                // last name: with 4 points, value 4.0 gives index 4 and shows point 3's name; an
                // empty list gives an empty label.
                int index = (int) value;
                if (lineChartVos.isEmpty()) {
                    return "";
                } else if (index >= lineChartVos.size()) {
                    return lineChartVos.get(lineChartVos.size() - 1).getName();
                } else {
                    return lineChartVos.get(index).getName();
                }

            }
        });


        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisLineColor(Color.WHITE);
        // createFromAsset throws if this font file is absent from assets.
        leftAxis.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Light.ttf"));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Forces six evenly spaced labels, starting at the minimum pinned to 0 below.
        leftAxis.setLabelCount(6, true);
        leftAxis.setTextColor(getContext().getResources().getColor(R.color.grey_666));
        leftAxis.setTextSize(10f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(getContext().getResources().getColor(R.color.grey_eb));
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Drops the fraction, so 12.7 is labelled "12".
                return "" + (int) value;
            }
        });


        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // When the chart reports isMarkerAllNull, the markers are built now from the
                // current names and the highlight is applied again so they draw at the tapped
                // point.
                if (lineChart.isMarkerAllNull()) {
                    createMakerView();
                    lineChart.highlightValue(h);
                }

            }

            @Override
            public void onNothingSelected() {


            }
        });

        lineChart.animateXY(1000, 1000);

        lineChart.invalidate();

    }


    /**
     * Rebuilds the chart from lineChartVos: point i gets x = i and y = its value, so values [5, 8]
     * become (0,5) and (1,8). clear() drops the previous data first. A new set is styled as a
     * filled horizontal Bezier line with a vertical highlight line but no circles or value text,
     * and markers are created before the data is set.
     */
    private void setLineChart() {
        lineChart.clear();
        ArrayList<Entry> weightEntries = new ArrayList<>();
        for (int i = 0; i < lineChartVos.size(); i++) {
            weightEntries.add(new Entry(i, lineChartVos.get(i).getValue()));
        }

        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet weightDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            weightDataSet.setValues(weightEntries);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            LineDataSet lineDataSet = new LineDataSet(weightEntries, "");
            lineDataSet.setColor(getContext().getResources().getColor(R.color.mainColor));
            //绘制线类型 ； LINEAR 类型为折线，其它为曲线
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setCircleRadius(4f);
            lineDataSet.setCircleColor(getContext().getResources().getColor(R.color.mainColor));
            //设置是否在每个点上显示数值文本
            lineDataSet.setDrawValues(false);
            //是否可以显示高亮指示器 （可当作 横向， 纵向的 指示线）
            lineDataSet.setHighlightEnabled(true);
            //设置高亮指示线宽度
            lineDataSet.setHighlightLineWidth(1.0f);
            //设置y的高亮指示线是否显示
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            //设置高亮指示线颜色
            lineDataSet.setHighLightColor(getContext().getResources().getColor(R.color.mainColor));
            //线宽
            lineDataSet.setLineWidth(1.8f);
            lineDataSet.setColor(getContext().getResources().getColor(R.color.mainColor));
            //曲线的平滑度 ； 范围 0-1
            lineDataSet.setCubicIntensity(0.2f);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(getContext().getResources().getDrawable(R.drawable.shape_fill_drawable));

            // Built after the list is filled so that the bottom marker receives the current names.
            createMakerView();

            LineData lineData = new LineData(lineDataSet);
            lineData.setDrawValues(false);
            lineChart.setData(lineData);

            lineChart.invalidate();
        }
    }





    /**
     * Attaches four fresh markers to the chart; the bottom marker gets a new list of names copied
     * from lineChartVos at this moment, so later changes to the list only reach it when this
     * method runs again.
     */
    public void createMakerView() {
        ArrayList<String> nameArrayList = new ArrayList<>();
        for (SummaryCensusVo lineChartVo : lineChartVos) {
            nameArrayList.add(lineChartVo.getName());
        }
        DetailsMarkerView detailsMarkerView = new DetailsMarkerView(getContext(), 0);
        detailsMarkerView.setChartView(lineChart);
        lineChart.setDetailsMarkerView(detailsMarkerView);


        DetailsBottomMarkerView detailsBottomMarkerView = new DetailsBottomMarkerView(getContext(), nameArrayList);
        detailsBottomMarkerView.setChartView(lineChart);
        lineChart.setDetailsBottomMarkerView(detailsBottomMarkerView);


        PositionMarker positionMarker = new PositionMarker(getContext());
        lineChart.setPositionMarker(positionMarker);

        RoundMarker roundMarker = new RoundMarker(getContext());
        lineChart.setRoundMarker(roundMarker);


    }


    /**
     * Selects the first card: it takes the main colour and an outlined background while the other
     * card is greyed out, then the list is refilled from data1. If either array is null or their
     * lengths differ, the chart is redrawn with no points. A non-numeric entry makes
     * Float.parseFloat throw NumberFormatException.
     */
    @OnClick(R.id.cl_sign_num)
    public void onClSignNumClicked() {
        curPosition = 0;
        tv12.setTextColor(getResources().getColor(R.color.mainColor));
        tvSignNum.setTextColor(getResources().getColor(R.color.mainColor));
        clSignNum.setBackground(getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg_main_color_line));
        tv13.setTextColor(getResources().getColor(R.color.grey_666));
        tvXuNum.setTextColor(getResources().getColor(R.color.black_333));
        clXuNum.setBackground(getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg));
        lineChartVos.clear();
        if (expenditureVo != null) {
            String[] data1 = expenditureVo.getData1();
            String[] xaxisData = expenditureVo.getXaxisData();
            if (data1 != null && xaxisData != null && data1.length == xaxisData.length) {
                for (int i = 0; i < data1.length; i++) {
                    SummaryCensusVo lineChartVo= new SummaryCensusVo(Float.parseFloat(data1[i]), xaxisData[i]);
                    lineChartVos.add(lineChartVo);
                }
            }
            setLineChart();
        }
    }

    /**
     * Mirror of onClSignNumClicked: sets curPosition to 1 and plots data2 against the same x-axis
     * names.
     */
    @OnClick(R.id.cl_xu_num)
    public void onClXuNumClicked() {
        curPosition = 1;
        tv13.setTextColor(getResources().getColor(R.color.mainColor));
        tvXuNum.setTextColor(getResources().getColor(R.color.mainColor));
        clXuNum.setBackground(getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg_main_color_line));
        tv12.setTextColor(getResources().getColor(R.color.grey_666));
        tvSignNum.setTextColor(getResources().getColor(R.color.black_333));
        clSignNum.setBackground(getResources().getDrawable(R.drawable.shape_corner_4_blue_f6_bg));
        lineChartVos.clear();
        if (expenditureVo != null) {
            String[] data2 = expenditureVo.getData2();
            String[] xaxisData = expenditureVo.getXaxisData();
            if (data2 != null && xaxisData != null && data2.length == xaxisData.length) {
                for (int i = 0; i < data2.length; i++) {
                    SummaryCensusVo lineChartVo = new SummaryCensusVo(Float.parseFloat(data2[i]), xaxisData[i]);
                    lineChartVos.add(lineChartVo);
                }
            }
            setLineChart();
        }

    }

    /**
     * MAIN delivery runs this on the UI thread, so views can be set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SummaryDealLineEvent event) {
        if (event != null) {
            expenditureVo = event.getExpenditureVo();

            // The header views show the vacant, signed and relet room counts, and the two cards
            // repeat the signed and relet counts.
            tvAllPrice.setText(expenditureVo.getVacantRoomCount());
            tvShouldPrice.setText(expenditureVo.getSignRoomCount());
            tvActualPrice.setText(expenditureVo.getReletRoomCount());

            tvSignNum.setText(expenditureVo.getSignRoomCount());
            tvXuNum.setText(expenditureVo.getReletRoomCount());

            lineChartVos.clear();
            String[] data;
            // Any curPosition other than 0 selects data2.
            if (curPosition == 0) {
                data = expenditureVo.getData1();
            } else {
                data = expenditureVo.getData2();
            }

            String[] xaxisData = expenditureVo.getXaxisData();
            // Unlike the click handlers, the chart is redrawn here only when the arrays match;
            // otherwise lineChartVos stays empty while the chart keeps its earlier data.
            if (data != null && xaxisData != null && data.length == xaxisData.length) {
                for (int i = 0; i < data.length; i++) {
                    SummaryCensusVo lineChartVo = new SummaryCensusVo(Float.parseFloat(data[i]), xaxisData[i]);
                    lineChartVos.add(lineChartVo);
                }
                setLineChart();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters when the view is gone, so later events no longer reach views that the
        // binding has set to null.
        EventBus.getDefault().unregister(this);
    }

}
