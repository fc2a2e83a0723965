/*
 * Paints the selected background and then the selected dial from BaseApplication, the dial turned
 * by −mDegree about the centre. Fixed overlays go on top: a marker at the top, a cross when the
 * "tianxin" preference is true, and a tag while locked. setmDegree and performClick each change
 * one field and call invalidate.
 */
package com.dravetix.compass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dravetix.compass.base.BaseApplication;
import com.dravetix.compass.util.SpUtils;

/**
 * 罗盘View：背景图上画按角度转动的表盘，顶部固定航向标记；点击切换锁定。
 */
public class CompassView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private float mDegree;
    private boolean lock;

    public CompassView(Context context) {
        this(context, null);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Clickable, so that taps reach performClick.
        setClickable(true);
    }

    public void setmDegree(float degree) {
        mDegree = degree;
        invalidate();
    }

    public boolean isLock() {
        return lock;
    }

    @Override
    public boolean performClick() {
        // Each tap toggles lock and redraws, so the tag appears or vanishes.
        lock = !lock;
        invalidate();
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float cx = w / 2f;
        float cy = h / 2f;
        // The dial radius is 85% of half the smaller side, which leaves room for the marker above
        // it.
        float r = Math.min(w, h) / 2f * 0.85f;

        // 每次绘制时读取当前选择，换了样式下一帧即可显示
        if (BaseApplication.momentBgmBean != null) {
            Drawable bg = getContext().getDrawable(BaseApplication.momentBgmBean.getImgRes());
            bg.setBounds(0, 0, w, h);
            bg.draw(canvas);
        }
        if (BaseApplication.momentCompassBean != null) {
            Drawable dial = getContext().getDrawable(BaseApplication.momentCompassBean.getImgRes());
            canvas.save();
            // Rotating the canvas turns the dial image; restore keeps the overlays upright.
            canvas.rotate(-mDegree, cx, cy);
            dial.setBounds((int) (cx - r), (int) (cy - r), (int) (cx + r), (int) (cy + r));
            dial.draw(canvas);
            canvas.restore();
        }

        // 顶部固定的航向标记
        float m = r * 0.08f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#E53935"));
        path.reset();
        // Triangle with its tip 1.5m below the dial's top edge and its base 0.5m above it, m =
        // 0.08r; r 200 gives m 16, tip at cy−176 and base at cy−208.
        path.moveTo(cx, cy - r + m * 1.5f);
        path.lineTo(cx - m, cy - r - m * 0.5f);
        path.lineTo(cx + m, cy - r - m * 0.5f);
        path.close();
        canvas.drawPath(path, paint);

        // 天心十字线
        if ((boolean) SpUtils.get("tianxin", false)) {
            paint.setStrokeWidth(density);
            canvas.drawLine(cx - r, cy, cx + r, cy, paint);
            canvas.drawLine(cx, cy - r, cx, cy + r, paint);
        }

        if (lock) {
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            // The tag's half-width is half the text width plus 6 dp; the box runs from 16 dp above
            // the baseline ty to 4 dp below it.
            float tw = paint.measureText("锁定") / 2 + 6 * density;
            float ty = h - 8 * density;
            paint.setColor(Color.parseColor("#CC000000"));
            canvas.drawRoundRect(cx - tw, ty - 16 * density, cx + tw, ty + 4 * density,
                    4 * density, 4 * density, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText("锁定", cx, ty - 2 * density, paint);
        }
    }
}
