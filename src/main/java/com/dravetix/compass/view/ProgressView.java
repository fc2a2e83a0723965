/*
 * Draws a round gauge whose arc fills by (value - min) / (max - min), clamped to 0..1, with the
 * raw value as text in the centre. initView sets the range and setData the value, and each call
 * invalidates so the next onDraw uses the new state. Every draw reuses one Paint and one RectF,
 * resetting style, colour and size before each shape.
 */
package com.dravetix.compass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 仪表盘进度View：按 (value-min)/(max-min) 填充圆弧，中间显示数值。
 */
public class ProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Pixels per dp, read once so the stroke keeps the same physical width on any screen.
     */
    private final float density;
    private int max = 100;
    private int min;
    private long value;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void initView(int max, int min) {
        this.max = max;
        this.min = min;
        invalidate();
    }

    public void setData(long value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = 10 * density;
        // The radius leaves one stroke width of margin so the round-capped arc stays inside the
        // view: a 300x200 view at density 2 gives stroke 20 and r = 100 - 20 = 80, and the backing
        // circle of radius r + stroke = 100 fills the shorter side.
        float r = Math.min(getWidth(), getHeight()) / 2f - stroke;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#263238"));
        canvas.drawCircle(cx, cy, r + stroke, paint);

        // When max <= min the fraction is forced to 0, so no division by zero happens. With min 0
        // and max 100, value 150 gives 1.5 and value -10 gives -0.1, which the next line clamps to
        // 1 and 0.
        float f = max > min ? (value - min) / (float) (max - min) : 0;
        f = Math.max(0, Math.min(1, f));
        rect.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#546E7A"));
        // Angles run clockwise from three o'clock, so starting at 135 and sweeping 270 leaves a
        // 90-degree gap at the bottom. The filled arc on top uses the same start: f = 0.5 sweeps
        // 135 and ends straight up.
        canvas.drawArc(rect, 135, 270, false, paint);
        paint.setColor(Color.parseColor("#FF7043"));
        canvas.drawArc(rect, 135, 270 * f, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 3);
        // The text shows the raw value, not the clamped fraction. Moving the baseline down by r/9
        // brings text of size r/3 close to the vertical centre.
        canvas.drawText(String.valueOf(value), cx, cy + r / 9, paint);
    }
}
