package com.valnevo.axz.landlord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.valnevo.axz.landlord.R;

/**
 * Block of text shown closed to three lines, opened and closed by a tap (an ExpandTextView laid
 * out in this view's width).
 */
public class ExpandLayout extends FrameLayout {
    private final ExpandTextView textView;

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new ExpandTextView(context, null);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_666));
        textView.setMaxLines(3);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The text is cut once this view has its width.
     */
    public void setContent(String content) {
        textView.setCloseText(content);
        post(() -> {
            textView.initWidth(getWidth() - getPaddingLeft() - getPaddingRight());
            textView.setCloseText(content);
        });
    }
}
