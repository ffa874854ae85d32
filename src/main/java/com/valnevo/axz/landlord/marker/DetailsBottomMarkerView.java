/*
 * Chart marker that, when a point is highlighted, shows the xData label at the point's integer x,
 * or a placeholder once x runs past the list. It is centred horizontally on the point. concat
 * formats a float to two fixed decimals after a prefix.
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
import java.util.ArrayList;

/**
 * 创建自定义MarkerView类，当点击折线上的点时显示该显示框。
 *
 */

public class DetailsBottomMarkerView extends MarkerView {
    private TextView mTvMonth;

    /**
     * Labels are indexed by the truncated x value, so x 2.7 reads index 2.
     */
    private ArrayList<String> xData;

    public DetailsBottomMarkerView(Context context, ArrayList<String> xData) {
        super(context, R.layout.item_chart_des_marker_item_4);
        this.xData = xData;
        mTvMonth = findViewById(R.id.tv_chart_month);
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
            int current = (int) e.getX();
            // An x past the end shows the placeholder. A negative x makes get throw, the catch
            // prints it, and the text keeps its previous value.
            if (current >= xData.size()) {
                mTvMonth.setText("暂无数据");
            } else {
                mTvMonth.setText(xData.get(current));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        super.refreshContent(e, highlight);
    }

    /**
     * 偏移，水平方向居中于点，纵向向下偏移
     *
     * @return 偏移量
     */
    @Override
    public MPPointF getOffset() {
        // Minus half the width centres the box on the point, so a box 120 wide shifts by -60.
        return new MPPointF(-(getWidth() / 2), getHeight() * 100);
    }


    public String concat(float y, String character) {
        BigDecimal bigDecimal = new BigDecimal(y);
        // Half-up rounding keeps both decimals, so 12.5f gives 12.50 and 3.456f gives 3.46.
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return character + bigDecimal.toPlainString();
    }

}
