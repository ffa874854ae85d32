/*
 * Switches visibility between the first XML child and an optional empty-state view. The current
 * state is kept, so a view installed later gets the right visibility at once.
 */
package com.valnevo.axz.landlord.stateswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the screen's content (its child in the layout) and an empty-state view, and shows one
 * of them as the caller switches state.
 */
public class StateLayout extends FrameLayout {

    public enum State {
        CONTENT, EMPTY
    }

    private View contentView;
    private View emptyView;
    private State state = State.CONTENT;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child counts as content; any further XML children are never shown or
        // hidden here.
        contentView = getChildAt(0);
    }

    public View getContentView() {
        return contentView;
    }

    public void setEmptyStateView(DefaultEmptyView view) {
        if (emptyView != null) {
            removeView(emptyView);
        }
        emptyView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Reapplies the current state to the new view, which the frame draws above the content.
        switchState(state);
    }

    public void switchState(State state) {
        // Switching to EMPTY before any empty view is set hides the content and shows nothing in
        // its place.
        this.state = state;
        if (contentView != null) {
            contentView.setVisibility(state == State.CONTENT ? VISIBLE : GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(state == State.EMPTY ? VISIBLE : GONE);
        }
    }
}
