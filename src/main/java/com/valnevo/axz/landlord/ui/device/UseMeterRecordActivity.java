/*
 * Shows one meter's usage history as a line chart over a paged list of readings. initView first
 * sets the water or electricity wording from meterType, then configures the chart and the refresh
 * layout, and then starts both requests. The shared fields recordType, chartDate and pageNo drive
 * every request. The radio buttons change the day/month/year granularity, the date row opens a
 * picker of the same granularity, and each of these resets the list to page 1 and reloads both the
 * chart and the list. The chart's axis formatter and markers read xData and recordType each time
 * they draw. Each list response is checked against requestSeq, so only the newest list request
 * changes the UI.
 */
package com.valnevo.axz.landlord.ui.device;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valnevo.axz.landlord.R;
import com.valnevo.axz.landlord.adapter.recycleadapter.CommonAdapter;
import com.valnevo.axz.landlord.adapter.recycleadapter.ViewHolder;
import com.valnevo.axz.landlord.base.BaseActivity;
import com.valnevo.axz.landlord.bean.vo.device.MeterEchartsRecordBean;
import com.valnevo.axz.landlord.bean.vo.device.MeterRecordBean;
import com.valnevo.axz.landlord.callback.ResultObserverBack;
import com.valnevo.axz.landlord.http.API;
import com.valnevo.axz.landlord.http.RetrofitManager;
import com.valnevo.axz.landlord.http.RxRetrofitHelper;
import com.valnevo.axz.landlord.marker.DetailsBottomMarkerView;
import com.valnevo.axz.landlord.marker.MeterDetailsMarkerView;
import com.valnevo.axz.landlord.marker.PositionMarker;
import com.valnevo.axz.landlord.marker.RoundMarker;
import com.valnevo.axz.landlord.stateswitch.DefaultEmptyView;
import com.valnevo.axz.landlord.stateswitch.StateLayout;
import com.valnevo.axz.landlord.view.BaseTitleBarView;
import com.valnevo.axz.landlord.view.MyLineChart;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as both the refresh and the load-more listener of refreshLayout, so a pull down
 * reloads page 1 and a pull up appends the next page.
 */
public class UseMeterRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.base_bar)
    BaseTitleBarView base_bar;
    @BindView(R.id.line_chart)
    MyLineChart line_chart;
    @BindView(R.id.rg_date)
    RadioGroup rg_date;
    @BindView(R.id.tv_reading)
    TextView tv_reading;
    @BindView(R.id.tv_dosage)
    TextView tv_dosage;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.layout_state)
    StateLayout layoutState;
    @BindView(R.id.tv_date)
    TextView tv_date;

    /**
     * Sent with each list request. Load more is switched off once the number of loaded rows
     * reaches the server's total.
     */
    private final int pageSize = 10;
    /**
     * 1-based page number. A refresh, a granularity change or a date pick resets it to 1. Load
     * more increments it, and a failed request steps it back.
     */
    private int pageNo = 1;
    /**
     * Incremented for every list request. Each callback compares the number it captured with this
     * field. For example, if requests 3 and 4 are both in flight, the response to 3 is ignored.
     */
    private int requestSeq = 0;
    private int recordType=1;//记录类型（1日记录，2月记录，3年记录）
    /**
     * A value of 0 means no date has been picked yet. In that case the requests send an empty
     * recordTime and the pickers open at the current time.
     */
    private long chartDate=0;//显示的时间
    /**
     * Used only for the tv_date text and follows the selected granularity.
     */
    private String dateFormat="yyyy-MM-dd";//显示的时间样式
    /**
     * Pattern used to parse the server's x-axis strings back to millis before they are relabelled.
     * It must match what the server returns for the current recordType.
     */
    private String xAxisDateFormat="yyyy-MM-dd HH:mm:ss";//X轴时间格式
    /**
     * Labels for the chart points. Element i belongs to the entry whose x is i. Both the axis
     * formatter and the markers built in createMakerView read this list.
     */
    private ArrayList<String> xData = new ArrayList<>();
    /**
     * Each picker is built the first time it is needed and then reused.
     */
    private TimePickerView dayPicker = null;
    private TimePickerView monthPicker= null;
    private TimePickerView yearPicker = null;
    /**
     * Created on the first successful list response. Later responses only notify it, because it
     * holds the same datas list.
     */
    private CommonAdapter<MeterRecordBean.ListDTO> adapter;
    /**
     * The list is changed in place: cleared for page 1 and appended for later pages. This lets the
     * adapter see new rows without being replaced.
     */
    private List<MeterRecordBean.ListDTO> datas = new ArrayList<>();

    /**
     * Injected from the "MeterType" extra. Any value other than 1 gets the electricity wording
     * everywhere below.
     */
    int meterType;//1水表，2电表
    /**
     * Injected from the "MeterId" extra and sent as meterInfoId in both requests.
     */
    String meterId;//仪表唯一id

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatus(R.color.white, true);
        base_bar.setTitle(meterType==1?"用水记录":"用电记录");
        tv_reading.setText(meterType==1?"水表读数":"电表读数");
        tv_dosage.setText(meterType==1?"用水量":"用电量");
        tv_fee.setText(meterType==1?"水费":"电费");
        // Load more starts off. getMeterRecords turns it on only while the loaded rows are fewer
        // than the server total.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        layoutState.setEmptyStateView(new DefaultEmptyView(this, R.layout.activity_no_data, "暂无内容"));
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        recycle_view.setHasFixedSize(true);
        // The chart is configured before any data request, so the formatter and the selection
        // listener are in place when a response arrives.
        initChart();
        // The first load uses recordType 1 and chartDate 0, so it asks for daily records with an
        // empty recordTime.
        getMeterEchartRecords();
        getMeterRecords();
    }

    @OnClick({R.id.cl_date})
    public void onClick(View mView) {
        int id=mView.getId();
        if(id==R.id.cl_date){
            if(recordType==1){
                showDayPicker();
            }else if(recordType==2){
                showMonthPicker();
            }else {
                showYearPicker();
            }
        }
    }

    @OnCheckedChanged({R.id.rb_day, R.id.rb_month, R.id.rb_year})
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each branch sets recordType and both formats first, because the tv_date text and the
        // x-axis formatter read them. If a date has been picked, it updates tv_date, then reloads
        // the chart and page 1 of the list.
        int id = compoundButton.getId();
        if (id == R.id.rb_day ) {
            if (isChecked) {
                recordType=1;
                dateFormat="yyyy-MM-dd";
                xAxisDateFormat="yyyy-MM-dd HH:mm:ss";
                // While no date has been picked, tv_date keeps the text it already has.
                if(chartDate!=0){
                    tv_date.setText(TimeUtils.millis2String(chartDate, dateFormat));
                }
                getMeterEchartRecords();
                // pageNo must be reset before getMeterRecords, because the request body reads it.
                pageNo = 1;
                getMeterRecords();
            }
        } else if (id == R.id.rb_month) {
            if (isChecked) {
                recordType=2;
                dateFormat="yyyy-MM";
                xAxisDateFormat="yyyy-MM-dd";
                if(chartDate!=0){
                    tv_date.setText(TimeUtils.millis2String(chartDate, dateFormat));
                }
                getMeterEchartRecords();
                pageNo = 1;
                getMeterRecords();
            }
        } else if (id == R.id.rb_year) {
            if (isChecked) {
                recordType=3;
                dateFormat="yyyy";
                xAxisDateFormat="yyyy";
                if(chartDate!=0){
                    tv_date.setText(TimeUtils.millis2String(chartDate, dateFormat));
                }
                getMeterEchartRecords();
                pageNo = 1;
                getMeterRecords();
            }
        }
    }

    @Override
    protected int getResId() {
        return R.layout.device_activity_meter_use_record;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout1) {
        pageNo++;
        getMeterRecords();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout1) {
        pageNo = 1;
        getMeterRecords();
    }

    /**
     * Builds the request body from the shared fields. The response then replaces the list for page
     * 1, or is appended for later pages. It also turns load more on or off, switches between the
     * empty and content states, and ends the refresh indicators.
     */
    private void getMeterRecords() {
        // Pre-increment, so this request's number is the one that requestSeq holds right now.
        final int seq = ++requestSeq;
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("meterInfoId", meterId);
        // The date is always sent as yyyy-MM-dd, even in month and year view. If no date has been
        // picked it is an empty string.
        bodyMap.put("recordTime", chartDate==0?"":TimeUtils.millis2String(chartDate, "yyyy-MM-dd"));
        bodyMap.put("recordType",recordType);
        bodyMap.put("pageNo",pageNo);
        bodyMap.put("pageSize",pageSize);
        API mApi = RetrofitManager.create(API.class);
        RxRetrofitHelper.create(mApi.getMeterRecords(bodyMap)).subscribe(new ResultObserverBack<MeterRecordBean>() {
            @Override
            protected void onSuccess(MeterRecordBean bean) {
                // A stale response returns without ending the indicators. The newer request's own
                // callback ends them.
                if (seq != requestSeq) {
                    return;
                }
                // A null body ends the indicators as success but leaves the current rows shown.
                if (bean == null) {
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                    return;
                }
                if (pageNo == 1) {
                    datas.clear();
                }
                datas.addAll(bean.getList());
                // For example, with a total of 25 and pages of 10, page 3 brings the loaded rows
                // to 25, so load more turns off. With a total of 0 it also stays off.
                if(datas.size()>=bean.getTotal()){
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }
                if (datas.size() == 0) {
                    layoutState.switchState(StateLayout.State.EMPTY);
                } else {
                    layoutState.switchState(StateLayout.State.CONTENT);
                }
                if (adapter == null) {
                    adapter = new CommonAdapter<MeterRecordBean.ListDTO>(UseMeterRecordActivity.this, R.layout.device_item_meter_records, datas) {
                        @Override
                        protected void convert(ViewHolder holder, MeterRecordBean.ListDTO selectBean, int position) {
                            // Every space becomes a line break, so a "date time" value shows as
                            // two lines.
                            holder.setText(R.id.tv_data_time,selectBean.getLastTelletTime().replace(" ","\n"));
                            holder.setText(R.id.tv_reading,String.valueOf(selectBean.getReading()));
                            holder.setText(R.id.tv_dosage,selectBean.getUsedDesc());
                            holder.setText(R.id.tv_fee,selectBean.getAmountDesc());
                            holder.setText(R.id.tv_price,selectBean.getPriceDesc());
                        }
                    };
                    recycle_view.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                if(refreshLayout!=null){
                    refreshLayout.finishRefresh(true);
                    refreshLayout.finishLoadMore(true);
                }
            }
            @Override
            protected void onError(String msg, int code) {
                // The base class handles the error before the stale check, so even a stale error
                // still goes through super.onError.
                super.onError(msg, code);
                if (seq != requestSeq) {
                    return;
                }
                // Stepping back lets the next load more retry the same page. Page 1 is never
                // lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                if(refreshLayout!=null){
                    refreshLayout.finishRefresh(false);
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Fetches the chart series for the same meter, date and granularity. This request has no
     * paging.
     */
    private void getMeterEchartRecords() {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("meterInfoId", meterId);
        bodyMap.put("recordTime", chartDate==0?"":TimeUtils.millis2String(chartDate, "yyyy-MM-dd"));
        bodyMap.put("recordType",recordType);
        API mApi = RetrofitManager.create(API.class);
        RxRetrofitHelper.create(mApi.getMeterEchartRecords(bodyMap)).subscribe(new ResultObserverBack<MeterEchartsRecordBean>() {
            @Override
            protected void onSuccess(MeterEchartsRecordBean bean) {
                if(bean==null){
                    return;
                }
                // The old labels and the chart are cleared before the new data is checked. An
                // unusable response therefore leaves the chart empty, showing its no-data text.
                xData.clear();
                line_chart.clear();
                if(bean.getXaxisData()!=null){
                    xData.addAll(bean.getXaxisData());
                }
                ArrayList<Entry> yData = new ArrayList<>();
                if(bean.getData1()!=null){
                    for (int i = 0; i < bean.getData1().size(); i++) {
                        // The x value is the position in the list, which ties each value to xData
                        // at the same index.
                        yData.add(new Entry(i, Float.parseFloat(bean.getData1().get(i))));
                    }
                }
                // The chart is drawn only when the labels and the values are both non-empty and of
                // equal length. For example, 24 labels and 24 values are drawn, while 24 labels
                // and 23 values leave the chart cleared.
                if(xData.size()==0||yData.size()==0||xData.size()!=yData.size()){
                    return;
                }
                setLineChart(yData);
            }
        });
    }

    private void initChart() {
        // 设置整个表的描述
        Description description = line_chart.getDescription();
        description.setEnabled(false);
        line_chart.setNoDataText("暂无数据");

        // 设置整个表的背景色
        line_chart.setDrawGridBackground(false);

        // 是否可以触摸
        line_chart.setTouchEnabled(true);

        // x轴可缩放，y轴不可缩放
        line_chart.setScaleXEnabled(true);
        // Only the x axis can be zoomed, so pinching widens or narrows the time span and leaves
        // the value scale as it is.
        line_chart.setScaleYEnabled(false);

        // 是否可以拖拽
        line_chart.setDragEnabled(true);
        // 是否可以同步缩放x轴和y轴
        line_chart.setPinchZoom(true);
        // 设置高亮点的最大触摸距离
        line_chart.setMaxHighlightDistance(500f);
        // Adds room below the x labels, which are themselves offset by 8 units.
        line_chart.setExtraBottomOffset(8f);

        // 获取图例对象
        Legend legend = line_chart.getLegend();
        // There is only one unlabelled data set, so no legend is drawn.
        legend.setEnabled(false);

        // 获取x轴对象
        XAxis xAxis = line_chart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setTextColor(ColorUtils.getColor(R.color.grey_666));//设置x轴标签字体的颜色
        xAxis.setTextSize(10f);//字体大小
        // 不绘制轴线
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setYOffset(8f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps the labels on whole indices, so each label maps to one xData
        // element.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The float is truncated to an index. Any index outside xData, including any index
                // while xData is empty, gives an empty label.
                int index = (int) value;
                if (index >= 0 && index < xData.size()) {
                    // Day view shows the time of day (HH:mm), month view shows MM.dd and year view
                    // shows yyyy. Each is parsed with xAxisDateFormat first.
                    if(recordType==1){
                        return TimeUtils.millis2String(TimeUtils.string2Millis(xData.get(index),xAxisDateFormat), "HH:mm");
                    }else if(recordType==2){
                        return TimeUtils.millis2String(TimeUtils.string2Millis(xData.get(index),xAxisDateFormat), "MM.dd");
                    }else {
                        return TimeUtils.millis2String(TimeUtils.string2Millis(xData.get(index),xAxisDateFormat), "yyyy");
                    }
                }
                return "";
            }
        });
        //左侧的Y轴
        YAxis axisLeft = line_chart.getAxisLeft();
        //右侧的Y轴
        YAxis axisRight = line_chart.getAxisRight();
        axisRight.setEnabled(false);
        //不绘制轴线
        axisLeft.setDrawAxisLine(false);
        axisLeft.setAxisLineColor(Color.WHITE);
        // The font must exist in the app's assets. Typeface.createFromAsset throws if the file is
        // missing.
        axisLeft.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf"));
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setTextColor(ColorUtils.getColor(R.color.grey_666));//设置y轴标签的颜色
        axisLeft.setTextSize(10f);
        axisLeft.setDrawGridLines(true);
        axisLeft.setGridColor(ColorUtils.getColor(R.color.grey_eb));

        //设置y轴文字
        axisLeft.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Uses the default locale, with at most two decimals. For example, 3.14159 becomes
                // "3.14", and 1234.5 becomes "1,234.5" in an English locale.
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMaximumFractionDigits(2);
                return nf.format(value);
            }
        });

        line_chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // When the chart reports that no markers are set, they are built now. The
                // highlight is then applied again so that the new markers draw for this selection.
                if (line_chart.isMarkerAllNull()) {
                    createMakerView(xData);
                    line_chart.highlightValue(h);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // The animation starts during setup, before any data has arrived.
        line_chart.animateXY(1000, 1000);
        line_chart.invalidate();
    }

    private void setLineChart(ArrayList<Entry> yData) {
        // If the chart already holds a data set, its values are replaced in place. Otherwise a new
        // styled data set and its markers are built.
        if (line_chart.getData() != null && line_chart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) line_chart.getData().getDataSetByIndex(0);
            // Circles are shown only for a single point, because a lone point draws no line.
            lineDataSet.setDrawCircles(xData.size()==1?true:false);
            lineDataSet.setValues(yData);
            // Both the data and the chart are notified, so the axis bounds are worked out again
            // for the new values.
            line_chart.getData().notifyDataChanged();
            line_chart.notifyDataSetChanged();
        } else {
            LineDataSet lineDataSet = new LineDataSet(yData, "");
            lineDataSet.setColor(ColorUtils.getColor(R.color.mainColor));
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//曲线
            lineDataSet.setDrawCircles(xData.size()==1?true:false);
            lineDataSet.setCircleRadius(4f);
            lineDataSet.setCircleColor(ColorUtils.getColor(R.color.mainColor));
            lineDataSet.setDrawValues(false);
            //是否允许拖拽高亮
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setHighlightLineWidth(1f);
            //隐藏水平基准线
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setHighLightColor(ColorUtils.getColor(R.color.mainColor));
            lineDataSet.setLineWidth(1.8f);
            lineDataSet.setColor(ColorUtils.getColor(R.color.mainColor));
            lineDataSet.setCubicIntensity(0.2f); // 曲线弧度
            lineDataSet.setDrawFilled(true); //是否填充
            lineDataSet.setFillDrawable(getResources().getDrawable(R.drawable.shape_fill_drawable));
            // Markers are attached together with the first data set, so they are ready for the
            // first tap.
            createMakerView(xData);
            LineData lineData = new LineData(lineDataSet);
            lineData.setDrawValues(false);
            // setData replaces any earlier LineData, and invalidate redraws the chart with the new
            // set.
            line_chart.setData(lineData);
            line_chart.invalidate();
        }
    }

    public void createMakerView(ArrayList<String> xData) {
        // Builds all four marker views on the chart. The detail marker gets meterType for its
        // wording, and the bottom marker gets the labels list that the chart is using.
        MeterDetailsMarkerView mv = new MeterDetailsMarkerView(this, meterType);
        mv.setChartView(line_chart);
        line_chart.setDetailsMarkerView(mv);

        DetailsBottomMarkerView markerView = new DetailsBottomMarkerView(this, xData);
        markerView.setChartView(line_chart);
        line_chart.setDetailsBottomMarkerView(markerView);

        line_chart.setPositionMarker(new PositionMarker(this));
        line_chart.setRoundMarker(new RoundMarker(this));
    }

    private void showDayPicker(){
        // The range spans 20 years before and after today. It is worked out on every call, but it
        // is only used when the picker is first built.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -20);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, +20);
        if(dayPicker==null){
            // The select callback stores the picked date in chartDate, shows it with the current
            // dateFormat, and reloads the chart and page 1 of the list.
            dayPicker = new TimePickerBuilder(this, (date, v) -> {
                //时间选择回调
                chartDate=TimeUtils.date2Millis(date);
                // dateFormat is read when the callback runs, not when the picker is built.
                tv_date.setText(TimeUtils.millis2String(chartDate, dateFormat));
                getMeterEchartRecords();
                pageNo = 1;
                getMeterRecords();
            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                //自定义布局中的控件初始化及事件处理
                TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("选择日期");
                //关闭
                tv_cancel.setOnClickListener(view -> dayPicker.dismiss());
                //确定
                tv_sure.setOnClickListener(view -> {
                    // returnData passes the wheel's selected date to the select callback above.
                    // The picker is dismissed after that. These listeners run only after dayPicker
                    // has been assigned.
                    dayPicker.returnData();
                    dayPicker.dismiss();
                });
            })
                    .setContentTextSize(19)//设置滚轮文字大小
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)//透明度渐变
                    .setRangDate(startDate,endDate)//起始终止年月日
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .build();
        }
        // The picker opens at the picked date, or at the current time if no date has been picked.
        Calendar calendar = Calendar.getInstance();
        if(chartDate!=0){
            calendar.setTimeInMillis(chartDate);
        }
        dayPicker.setDate(calendar);
        dayPicker.show();
    }

    private void showMonthPicker(){
        // Same as the day picker, but the wheels show only year and month.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -20);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, +20);
        if(monthPicker==null){
            monthPicker = new TimePickerBuilder(this, (date, v) -> {
                //时间选择回调
                chartDate=TimeUtils.date2Millis(date);
                tv_date.setText(TimeUtils.millis2String(chartDate, dateFormat));
                getMeterEchartRecords();
                pageNo = 1;
                getMeterRecords();
            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                //自定义布局中的控件初始化及事件处理
                TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("选择日期");
                //关闭
                tv_cancel.setOnClickListener(view -> monthPicker.dismiss());
                //确定
                tv_sure.setOnClickListener(view -> {
                    // Passes the selected year and month to the select callback, then closes the
                    // picker.
                    monthPicker.returnData();
                    monthPicker.dismiss();
                });
            })
                    .setContentTextSize(19)//设置滚轮文字大小
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)//透明度渐变
                    .setRangDate(startDate,endDate)//起始终止年月日
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .build();
        }
        // The picker opens at the picked date, or at the current time if no date has been picked.
        Calendar calendar = Calendar.getInstance();
        if(chartDate!=0){
            calendar.setTimeInMillis(chartDate);
        }
        monthPicker.setDate(calendar);
        monthPicker.show();
    }

    private void showYearPicker(){
        // Same as the day picker, but only the year wheel is shown.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -20);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, +20);
        if(yearPicker==null){
            yearPicker = new TimePickerBuilder(this, (date, v) -> {
                //时间选择回调
                chartDate=TimeUtils.date2Millis(date);
                tv_date.setText(TimeUtils.millis2String(chartDate, dateFormat));
                getMeterEchartRecords();
                pageNo = 1;
                getMeterRecords();
            }).setLayoutRes(R.layout.custom_times_picker_view, v -> {
                //自定义布局中的控件初始化及事件处理
                TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
                TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                tv_title.setText("选择日期");
                //关闭
                tv_cancel.setOnClickListener(view -> yearPicker.dismiss());
                //确定
                tv_sure.setOnClickListener(view -> {
                    // Passes the selected year to the select callback, then closes the picker.
                    yearPicker.returnData();
                    yearPicker.dismiss();
                });
            })
                    .setContentTextSize(19)//设置滚轮文字大小
                    .setDividerColor(ColorUtils.getColor(R.color.grey_cd))
                    .setLineSpacingMultiplier(2.8f)
                    .setItemVisibleCount(5)
                    .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                    .setTextColorCenter(Color.BLACK)
                    .isAlphaGradient(true)//透明度渐变
                    .setRangDate(startDate,endDate)//起始终止年月日
                    .setType(new boolean[]{true, false, false, false, false, false})
                    .build();
        }
        // The picker opens at the picked date, or at the current time if no date has been picked.
        Calendar calendar = Calendar.getInstance();
        if(chartDate!=0){
            calendar.setTimeInMillis(chartDate);
        }
        yearPicker.setDate(calendar);
        yearPicker.show();
    }
}
