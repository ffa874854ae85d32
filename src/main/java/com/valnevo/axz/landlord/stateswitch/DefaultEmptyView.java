/*
 * Builds an empty-state view for StateLayout.setEmptyStateView by inflating a layout into itself
 * and putting the caption into the first TextView found in it.
 */
package com.valnevo.axz.landlord.stateswitch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valnevo.axz.landlord.R;

/**
 * Empty state of a StateLayout: the given layout with the given text in its first TextView.
 */
public class DefaultEmptyView extends FrameLayout {

    public DefaultEmptyView(Context context) {
        this(context, R.layout.activity_no_data, "暂无内容");
    }

    public DefaultEmptyView(Context context, int layoutId, String text) {
        super(context);
        // With attachToRoot true, inflate returns this frame, so the search below starts at the
        // frame and covers the whole inflated layout.
        View view = LayoutInflater.from(context).inflate(layoutId, this, true);
        TextView textView = findTextView(view);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * Searches depth-first, a parent before its children and the children in order. A layout with
     * no TextView gives null, and the caption is dropped.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
