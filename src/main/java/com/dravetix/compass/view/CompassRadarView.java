/*
 * Draws a round sky chart from the heading and satellite list given to setData. onDraw paints the
 * disc and three elevation rings, then the cross and the N/E/S/W letters turned by −degree, then
 * one dot per satellite placed by azimuth and elevation. Dots take constellation colours only
 * after setHaveSatelliteType(true); otherwise all are green.
 */
package com.dravetix.compass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.GnssStatus;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 卫星雷达View：同心圆（中心仰角90°，外圈0°）随航向转动，按方位角和仰角画出卫星。
 */
public class CompassRadarView extends View {
    private static final String[] LETTERS = {"N", "E", "S", "W"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean haveSatelliteType;
    private float degree;
    private List<SatelliteInfo> list = new ArrayList<>();

    public CompassRadarView(Context context) {
        this(context, null);
    }

    public CompassRadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setHaveSatelliteType(boolean haveSatelliteType) {
        this.haveSatelliteType = haveSatelliteType;
        invalidate();
    }

    public void setData(float degree, List<SatelliteInfo> list) {
        this.degree = degree;
        // The copy keeps later changes to the caller's list out of drawing.
        this.list = new ArrayList<>(list);
        invalidate();
    }

    /**
     * 按星座区分颜色
     */
    private int color(int type) {
        // Constellation constants come from GnssStatus; unknown ones fall to grey.
        switch (type) {
            case GnssStatus.CONSTELLATION_GPS: return Color.parseColor("#4CAF50");
            case GnssStatus.CONSTELLATION_GLONASS: return Color.parseColor("#F44336");
            case GnssStatus.CONSTELLATION_BEIDOU: return Color.parseColor("#FFC107");
            case GnssStatus.CONSTELLATION_GALILEO: return Color.parseColor("#2196F3");
            case GnssStatus.CONSTELLATION_QZSS: return Color.parseColor("#E040FB");
            case GnssStatus.CONSTELLATION_SBAS: return Color.parseColor("#00BCD4");
            default: return Color.parseColor("#BDBDBD");
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius leaves a 6 dp margin inside the smaller side.
        float r = Math.min(getWidth(), getHeight()) / 2f - 6 * density;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#1B2A3A"));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.parseColor("#5F7A8A"));
        for (int i = 1; i <= 3; i++) {
            // Rings at r/3, 2r/3 and r; under the elevation mapping below these mark 60°, 30° and
            // 0°.
            canvas.drawCircle(cx, cy, r * i / 3, paint);
        }
        canvas.save();
        // save and restore confine the rotation to the cross; the letters and dots compute their
        // own rotated positions.
        canvas.rotate(-degree, cx, cy);
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        canvas.drawLine(cx, cy - r, cx, cy + r, paint);
        canvas.restore();

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
        for (int i = 0; i < 4; i++) {
            // Letter i sits at i·90° minus the heading, clockwise from the top: x adds sin, y
            // subtracts cos. With degree 90, N lands at the left edge; the +5 dp lowers the
            // baseline.
            double a = Math.toRadians(i * 90 - degree);
            float lr = r - 12 * density;
            paint.setColor(i == 0 ? Color.parseColor("#FF5252") : Color.WHITE);
            canvas.drawText(LETTERS[i], cx + (float) Math.sin(a) * lr,
                    cy - (float) Math.cos(a) * lr + 5 * density, paint);
        }

        for (SatelliteInfo info : list) {
            // Clamped to 0..90, so a negative elevation stays on the outer ring instead of outside
            // the disc.
            float elevation = Math.max(0, Math.min(90, info.getElevationDegrees()));
            // Distance from the centre falls linearly with elevation: 90° at the centre, 45° at
            // r/2, 0° at the edge.
            float sr = r * (90 - elevation) / 90;
            double a = Math.toRadians(info.getAzimuthDegrees() - degree);
            paint.setColor(haveSatelliteType ? color(info.getType()) : Color.parseColor("#4CAF50"));
            canvas.drawCircle(cx + (float) Math.sin(a) * sr, cy - (float) Math.cos(a) * sr, 5 * density, paint);
        }
    }
}
