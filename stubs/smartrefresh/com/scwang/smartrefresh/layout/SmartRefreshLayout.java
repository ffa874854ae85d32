/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), which no registry here serves
 * (the served v2 kernel is built against the pre-AndroidX support library, so it cannot run beside
 * AndroidX). A small FrameLayout around the list: pulling down at the top of the content past a
 * threshold starts a refresh, pulling up at its bottom starts loading more; the listeners are told,
 * and a plain text header/footer shows the state until finishRefresh/finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Drags the first child that is not the header or footer by half the finger's travel, and only
 * when the content cannot scroll further that way. Releasing past 60 dp starts a refresh or a
 * load-more and calls its listener. The library instead takes pluggable header and footer views
 * and animates them. Here plain TextViews only change text and visibility, and the content jumps
 * back with no animation on reset.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private int state = IDLE;
    private float downY;
    private float dragOffset;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = indicator(context, Gravity.TOP);
        footer = indicator(context, Gravity.BOTTOM);
    }

    private TextView indicator(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(triggerDistance);
        view.setVisibility(GONE);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, triggerDistance, gravity));
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addIndicators();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addIndicators();
    }

    private void addIndicators() {
        if (header.getParent() == null) {
            addView(header);
            addView(footer);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (state != IDLE) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !canScroll(content(), -1)
                        || -dy > touchSlop && enableLoadMore && !canScroll(content(), 1)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    float dy = ev.getY() - downY;
                    dragOffset = dy > 0 ? (enableRefresh ? dy / 2 : 0) : (enableLoadMore ? dy / 2 : 0);
                    showDrag();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (state == IDLE) {
                    if (dragOffset >= triggerDistance && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startRefresh();
                    } else if (-dragOffset >= triggerDistance && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        startLoadMore();
                    } else {
                        reset();
                    }
                }
                dragOffset = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void showDrag() {
        View content = content();
        if (content != null) {
            content.setTranslationY(dragOffset);
        }
        boolean far = Math.abs(dragOffset) >= triggerDistance;
        header.setVisibility(dragOffset > 0 ? VISIBLE : GONE);
        header.setText(far ? "释放立即刷新" : "下拉刷新");
        footer.setVisibility(dragOffset < 0 ? VISIBLE : GONE);
        footer.setText(far ? "释放立即加载" : "上拉加载更多");
    }

    private void startRefresh() {
        state = REFRESHING;
        dragOffset = triggerDistance;
        showDrag();
        header.setText("正在刷新...");
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        dragOffset = -triggerDistance;
        showDrag();
        footer.setText("正在加载...");
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private void reset() {
        state = IDLE;
        dragOffset = 0;
        showDrag();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || listener != null;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The success flag is ignored here, and a refresh in progress resets at once. The library uses
     * the flag to show a success or failure state on the header before it closes.
     */
    public RefreshLayout finishRefresh(boolean success) {
        if (state == REFRESHING) {
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /**
     * As in finishRefresh, success is ignored here and the footer hides at once, with no finish
     * state shown.
     */
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            reset();
        }
        return this;
    }
}
