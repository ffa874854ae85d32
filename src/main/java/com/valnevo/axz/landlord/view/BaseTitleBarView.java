/*
 * Builds the bar in code as three TextViews in a FrameLayout, each as tall as the bar and placed
 * by layout gravity at the start, centre and end. The constructor fills the texts from the styled
 * attributes. Afterwards, callers can change the title, show or hide the right button, and attach
 * its tap action.
 */
package com.valnevo.axz.landlord.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valnevo.axz.landlord.R;

/**
 * Screen title bar: a back button that finishes the activity, the title (app:barTitle) and a
 * right-hand button (app:barRightText), shown only when it has text.
 */
public class BaseTitleBarView extends FrameLayout {
    private final TextView tvTitle;
    private final TextView tvButton;

    public interface OnButtonClickListener {
        void onClick();
    }

    public BaseTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(16);
        setMinimumHeight(dp(44));

        TextView tvBack = newText(context, R.id.iv_back, R.color.black_333, Gravity.START | Gravity.CENTER_VERTICAL);
        tvBack.setText("返回");
        tvBack.setPadding(padding, 0, padding, 0);
        tvBack.setOnClickListener(v -> {
            Context c = getContext();
            // The view's context can be a wrapper around the activity, so base contexts are
            // unwrapped until an Activity turns up; if none does, the tap does nothing.
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                ((Activity) c).finish();
            }
        });

        tvTitle = newText(context, R.id.tv_title, R.color.black_333, Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        tvButton = newText(context, R.id.tv_button, R.color.mainColor, Gravity.END | Gravity.CENTER_VERTICAL);
        tvButton.setPadding(padding, 0, padding, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBarView);
        tvTitle.setText(a.getString(R.styleable.BaseTitleBarView_barTitle));
        String rightText = a.getString(R.styleable.BaseTitleBarView_barRightText);
        // Both strings are read before recycling, since the TypedArray must not be used after
        // recycle.
        a.recycle();
        tvButton.setText(rightText);
        // Null or empty text makes the button GONE, so it takes no space and cannot be tapped.
        setTvButtonVisibility(rightText != null && !rightText.isEmpty());
    }

    private TextView newText(Context context, int id, int colorRes, int gravity) {
        TextView textView = new TextView(context);
        textView.setId(id);
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Layout gravity sets each view's horizontal place in the bar, while the text gravity
        // centres its text vertically in the full height.
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return textView;
    }

    private int dp(int value) {
        // Truncates: for example, 16 dp at density 2.75 gives 44 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTvButtonVisibility(boolean visible) {
        tvButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The right-hand button runs the listener when tapped.
     */
    public void setOnClickLiter(OnButtonClickListener listener) {
        // Each call replaces the earlier listener and leaves visibility as it is, so a hidden
        // button stays hidden.
        tvButton.setOnClickListener(v -> listener.onClick());
    }
}
