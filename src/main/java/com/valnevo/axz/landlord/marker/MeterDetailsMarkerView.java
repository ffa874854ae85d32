/*
 * Chart marker that shows the highlighted point's y value with a unit, centred just above the
 * point. The unit is m³ when meterType is 1 and kWh for any other value, including 2.
 */
package com.valnevo.axz.landlord.marker;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.valnevo.axz.landlord.R;

import java.math.BigDecimal;

/**
 * 创建自定义MarkerView类，当点击折线上的点时显示该显示框。
 *
 */

public class MeterDetailsMarkerView extends MarkerView {
    TextView mTvChart1;
    /**
     * 1 水表  2电表
     */
    int meterType;

    public MeterDetailsMarkerView(Context context, int meterType) {
        super(context, R.layout.item_chart_des_marker_item_3);
        this.meterType = meterType;
        mTvChart1 = findViewById(R.id.tv_chart_1);
    }

    /**
     * 每次markerview回调重绘的时候回掉，可以在这里实时更新内容
     *
     * @param e
     * @param highlight
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        try {
            if (e.getY() == 0f) {
                mTvChart1.setText(meterType == 1 ? "0m³" : "0kWh");
            } else {
                // Non-zero values use Java's float-to-string conversion, not concat, so 12.5f
                // shows 12.5m³ and 3.0f shows 3.0kWh.
                mTvChart1.setText(e.getY() + (meterType == 1 ? "m³" : "kWh"));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        super.refreshContent(e, highlight);
    }

    /**
     * 偏移，使得正好在点的上方,注意这个是绘制的时候在你点的基础上做偏移
     *
     * @return 偏移量
     */
    @Override
    public MPPointF getOffset() {
        // Minus half the width centres the box, and minus the full height puts its bottom edge on
        // the point; a 120 by 60 box gives (-60, -60).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    public String concat(float y, String character) {
        BigDecimal bigDecimal = new BigDecimal(y);
        // Rounds half-up to two decimals and strips trailing zeros, so 7.5f with prefix "x" gives
        // x7.5.
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return character + bigDecimal.toPlainString();
    }
}
