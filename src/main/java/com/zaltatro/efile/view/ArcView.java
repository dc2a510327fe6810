/*
 * Draws a speed gauge. setValue stores a speed and invalidates the view. onDraw fits a square to
 * the smaller side, paints a grey 270-degree track starting at 135 degrees, overlays a yellow arc
 * in proportion to the value, and writes the value in the centre.
 */
package com.zaltatro.efile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 测速仪表盘：270度的圆弧按速度填充，中间显示数值
 */
public class ArcView extends View {
    /** The value that fills the whole arc: 100 Mb/s in kb/s. */
    private static final long MAX_VALUE = 100 * 1024;
    /**
     * Speed in kb/s. Any long is accepted; drawing clamps it only for the arc.
     */
    private long mValue;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public ArcView(Context context) {
        super(context);
    }

    public ArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 当前速度（kb/s）
     */
    public void setValue(long value) {
        mValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12;
        // Inset by one stroke width so the thick stroke stays inside the view.
        mOval.set(stroke, stroke, size - stroke, size - stroke);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setColor(Color.DKGRAY);
        // Angles run clockwise from 3 o'clock, so starting at 135 and sweeping 270 leaves the
        // 90-degree gap at the bottom.
        canvas.drawArc(mOval, 135, 270, false, mPaint);
        mPaint.setColor(Color.YELLOW);
        // The fraction is clamped to 0..1, so the sweep stays within 0..270; e.g. 51200 is half of
        // MAX_VALUE and sweeps 135 degrees.
        canvas.drawArc(mOval, 135, 270f * Math.min(1f, Math.max(0, mValue) / (float) MAX_VALUE), false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(size / 8);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // e.g. 1536 shows "1.50 Mb/s". Values under 1024, negatives included, show as raw kb/s.
        String text = mValue >= 1024 ? String.format("%.2f Mb/s", mValue / 1024f) : mValue + " kb/s";
        // Adding a third of the text size to the baseline roughly centres the text vertically.
        canvas.drawText(text, size / 2, size / 2 + mPaint.getTextSize() / 3, mPaint);
    }
}
