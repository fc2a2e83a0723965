/*
 * Draws a bubble level: a disc with rim, centre ring and cross, plus a bubble offset from the
 * centre by roll along x and pitch along y. setAngle stores both and redraws.
 */
package com.dravetix.compass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水平仪View：气泡按横滚角、俯仰角（弧度）在圆内移动，π/2 到达边缘。
 */
public class LevelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float roll;
    private float pitch;

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setAngle(float roll, float pitch) {
        this.roll = roll;
        this.pitch = pitch;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 2f - 2 * density;
        // The bubble radius is r/6 and the centre ring has the same radius, so a level device
        // fills the ring exactly; max keeps the bubble inside the rim.
        float br = r / 6;
        float max = r - br;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#263238"));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.parseColor("#90A4AE"));
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawCircle(cx, cy, br, paint);
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        canvas.drawLine(cx, cy - r, cx, cy + r, paint);

        // Linear map: π/4 of roll moves the bubble half of max to the right; negative angles move
        // it left or up.
        float dx = (float) (roll / (Math.PI / 2) * max);
        float dy = (float) (pitch / (Math.PI / 2) * max);
        float len = (float) Math.hypot(dx, dy);
        // 气泡不出圆
        if (len > max) {
            dx = dx * max / len;
            dy = dy * max / len;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#CDDC39"));
        canvas.drawCircle(cx + dx, cy + dy, br, paint);
    }
}
