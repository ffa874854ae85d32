/*
 * Stand-in part of FlycoTabLayout (com.flyco.tablayout), which no registry here serves: a row of
 * text tabs, the selected one in the accent colour, bold and underlined; a tap selects a tab and
 * tells the listener.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.List;

class TabStrip extends LinearLayout {
    /**
     * Selected and normal text colours are fixed here, unlike FlycoTabLayout, where
     * tl_textSelectColor and tl_textUnselectColor set them.
     */
    private static final int SELECTED_COLOR = 0xFF2F7CF6;
    private static final int NORMAL_COLOR = 0xFF666666;
    private OnTabSelectListener listener;
    private int current;

    TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    void setTabs(List<String> titles, List<int[]> icons, boolean fillWidth) {
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(30, 24, 30, 24);
            tab.setTag(icons == null ? null : icons.get(i));
            tab.setOnClickListener(v -> {
                if (position == current) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    setCurrent(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            addView(tab, fillWidth ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        setCurrent(Math.max(0, Math.min(current, titles.size() - 1)));
    }

    void setListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    void setCurrent(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            int[] icons = (int[]) tab.getTag();
            int icon = icons == null ? 0 : icons[selected ? 0 : 1];
            Drawable top = icon != 0 ? getContext().getResources().getDrawable(icon) : null;
            tab.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
            tab.setBackground(selected ? new UnderlineDrawable() : null);
        }
    }

    int getCurrent() {
        return current;
    }

    /** The accent line under the selected tab. */
    private static class UnderlineDrawable extends ColorDrawable {
        UnderlineDrawable() {
            super(SELECTED_COLOR);
        }

        @Override
        public void draw(android.graphics.Canvas canvas) {
            android.graphics.Rect bounds = getBounds();
            canvas.save();
            // The underline is a fixed 6-pixel strip across the whole tab, unlike FlycoTabLayout,
            // whose indicator height and width come from its tl_indicator attributes.
            canvas.clipRect(bounds.left, bounds.bottom - 6, bounds.right, bounds.bottom);
            super.draw(canvas);
            canvas.restore();
        }
    }
}
