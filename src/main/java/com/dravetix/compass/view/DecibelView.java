/*
 * A dial gauge for one dB value; setData stores it and redraws. onDraw paints the face, the ticks
 * and labels, the needle and the readout, and every angle comes from START + SWEEP·value/120.
 */
package com.dravetix.compass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分贝仪表盘View：0–120 dB 刻度，指针指向当前分贝，下方显示数值。
 */
public class DecibelView extends View {
    /**
     * Canvas degrees, where 0° points right and angles grow clockwise because y points down: the
     * scale runs from 150° (lower left) through 270° (top) to 30° (lower right).
     */
    private static final float START = 150;
    private static final float SWEEP = 240;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private double db;

    public DecibelView(Context context) {
        this(context, null);
    }

    public DecibelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(double db) {
        this.db = db;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 2f - 2 * density;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#263238"));
        canvas.drawCircle(cx, cy, r, paint);

        // 每 10 dB 一个刻度，每 20 dB 标数字
        paint.setStrokeWidth(2 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r / 8);
        for (int i = 0; i <= 120; i += 10) {
            double a = Math.toRadians(START + SWEEP * i / 120);
            float cos = (float) Math.cos(a);
            float sin = (float) Math.sin(a);
            // Labelled ticks start further in, at 0.80r, than plain ones at 0.86r, so they are
            // longer; all end at 0.92r.
            float in = i % 20 == 0 ? r * 0.80f : r * 0.86f;
            paint.setColor(Color.parseColor("#B0BEC5"));
            canvas.drawLine(cx + cos * in, cy + sin * in, cx + cos * r * 0.92f, cy + sin * r * 0.92f, paint);
            if (i % 20 == 0) {
                paint.setColor(Color.WHITE);
                // r/24 lowers the baseline so that labels sit centred on their point.
                canvas.drawText(String.valueOf(i), cx + cos * r * 0.65f, cy + sin * r * 0.65f + r / 24, paint);
            }
        }

        // The needle is clamped to 0..120; 60 dB points at 150 + 120 = 270°, straight up.
        double v = Math.max(0, Math.min(120, db));
        double a = Math.toRadians(START + SWEEP * v / 120);
        paint.setColor(Color.parseColor("#FF5252"));
        paint.setStrokeWidth(3 * density);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(a) * r * 0.75f, cy + (float) Math.sin(a) * r * 0.75f, paint);
        canvas.drawCircle(cx, cy, 5 * density, paint);

        paint.setColor(Color.WHITE);
        paint.setTextSize(r / 5);
        // The raw, unclamped db is printed as Java double text, so 60 shows as "60.0dB".
        canvas.drawText(db + "dB", cx, cy + r * 0.6f, paint);
    }
}
