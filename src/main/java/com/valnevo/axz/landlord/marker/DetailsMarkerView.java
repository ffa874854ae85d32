/*
 * Chart marker that shows the highlighted point's y value, with a ￥ prefix when type is 1 and no
 * prefix for any other type. The box is placed to the upper left of the point. Zero is written
 * directly, and other values go through concat, which rounds to two decimals and drops trailing
 * zeros.
 */
package com.valnevo.axz.landlord.marker;

import android.content.Context;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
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

public class DetailsMarkerView extends MarkerView {
    TextView mTvChart1;
    /**
     * 1 金额，显示￥
     */
    private int type;

    public DetailsMarkerView(Context context, int type) {
        super(context, R.layout.item_chart_des_marker_item_3);
        this.type = type;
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
                mTvChart1.setText(type == 1 ? "￥0" : "0");
            } else {
                mTvChart1.setText(concat(e.getY(), type == 1 ? "￥" : ""));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        super.refreshContent(e, highlight);
    }

    /**
     * 偏移，使得显示框位于点的左上方
     *
     * @return 偏移量
     */
    @Override
    public MPPointF getOffset() {
        // x moves left by the box width plus 5dp so the box ends just left of the point; y lifts
        // it by its own height.
        return new MPPointF(-(getWidth() + SizeUtils.dp2px(5)), -getHeight());
    }


    public String concat(float y, String character) {
        BigDecimal bigDecimal = new BigDecimal(y);
        // new BigDecimal(float) takes the float's exact binary value before rounding. So 12.5f
        // gives 12.5, 3.456f gives 3.46, and 100f becomes 1E+2, which toPlainString prints as 100.
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return character + bigDecimal.toPlainString();
    }

}
