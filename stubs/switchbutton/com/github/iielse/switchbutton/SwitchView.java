/*
 * Stand-in for the SwitchView of iielse's switchbutton, which no registry here serves: an on/off
 * toggle drawn as a rounded track with a knob. A click flips it first, then runs the app's click
 * listener, which reads the new state with isOpened().
 */
package com.github.iielse.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean opened;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        setSelected(opened);
        invalidate();
    }

    @Override
    public boolean performClick() {
        setOpened(!opened);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        track.set(0, 0, getWidth(), height);
        paint.setColor(opened ? 0xFF4CD964 : 0xFFD8D8D8);
        canvas.drawRoundRect(track, height / 2, height / 2, paint);
        paint.setColor(0xFFFFFFFF);
        float radius = height / 2 - 3;
        canvas.drawCircle(opened ? getWidth() - height / 2 : height / 2, height / 2, radius, paint);
    }
}
