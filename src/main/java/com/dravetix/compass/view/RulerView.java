/*
 * Draws a full-screen ruler onto a SurfaceView: millimetre ticks along the top edge,
 * tenth-of-an-inch ticks along the bottom, and two draggable vertical lines whose gap is shown in
 * centimetres and inches. init works out every pixel size once from the display metrics. draw
 * repaints the whole surface, then drawDisplay overlays the lines, the shaded gap and the readout.
 * Touch handlers move one line at a time, clamp it between PADDING and lastX, recompute kedu and
 * kedu2, and redraw. lastX is set only by draw, so the clamping relies on at least one draw having
 * run.
 */
package com.dravetix.compass.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.dravetix.compass.R;

/**
 * 尺子标尺View
 */
public class RulerView extends SurfaceView implements SurfaceHolder.Callback {
	/**
	 * Obtained in init; draw locks and posts every canvas through it.
	 */
	private SurfaceHolder holder;
    Paint fontPaint;
    public float FONT_SIZE;
    Paint mmPaint;
    Paint moveLinePaint;
    //标尺刻度比例
    public float RULE_SCALE;
    //标尺刻度高度
    public float RULE_HEIGHT;
    //边距
    public float PADDING;
    //每毫米长度
    public float UNIT_MM;
    //每英寸长度
    public float UNIT_INCH;
    //屏幕宽度
    public int SCREEN_W;
    //屏幕高度
    public int SCREEN_H;
    /**
     * X of the rightmost millimetre tick drawn, used as the right limit for both lines; it stays 0
     * until the first draw.
     */
    float lastX;
    //滑动线的X坐标
    float lineX;
    /**
     * X of the second draggable line, clamped to the same range as lineX.
     */
    float lineX2;
    //滑动线的刻度数值
    float kedu;
    /**
     * Signed gap in tenths of an inch, computed like kedu but divided by UNIT_INCH.
     */
    float kedu2;

    /**
     * -1 means the first line is not being dragged; otherwise it holds the previous touch X, used
     * for the next move delta.
     */
    float startX = -1;
    /**
     * Same sentinel and meaning as startX, for the second line.
     */
    float startX2 = -1;

    //小圆的半径
    public float RADIUS_SMALL;

    //自定义小圆的厚度
    public float CYCLE_WIDTH;
    //是否允许拖动刻度线
    boolean unlockLineCanvas = false;

    /**
     * Unit words appended to the two readout values in drawDisplay.
     */
    private String cmUnit = "厘米";
    private String inchUnit = "英寸";

    public RulerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public RulerView(Context context) {
        super(context);
        init(context);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void draw() {
        // If lockCanvas returns null, the first drawing call throws, the catch logs it, and
        // finally skips posting.
        Canvas canvas = holder.lockCanvas();

        float originX = PADDING;
        //mmCount用于控制显示刻度
        int mmCount = 0;

        //英寸刻度线的X坐标
        float moveX = PADDING;
        try {
            canvas.drawColor(getResources().getColor(R.color.colorPrimary));
            // Draws one tick per millimetre until the next tick would fall within PADDING of the
            // right edge.
            while (SCREEN_W - PADDING - originX > 0) {
                // The length factor is 0.5, 0.75 on every fifth tick and 1 on every tenth. The
                // inch tick at the same index reuses it, so every fifth and tenth tenth-inch tick
                // is longer too.
                RULE_SCALE = 0.5f;
                if (mmCount%5 == 0){
                    RULE_SCALE = 0.75f;
                }
                if (mmCount % 10 == 0) {
                    RULE_SCALE = 1f;
                    // At index 10 the label reads 1, which is 1 cm on the top ruler and 1 inch on
                    // the bottom ruler.
                    String num = String.valueOf(mmCount / 10);
                    Rect rect = new Rect();
                    float fontWidth = fontPaint.measureText(num);
                    fontPaint.getTextBounds(num, 0, num.length(), rect);
                    canvas.drawText(num, originX - fontWidth / 2, RULE_HEIGHT + FONT_SIZE / 2 + rect.height(), fontPaint);
                    //英寸数值显示
                    canvas.drawText(num, moveX - fontWidth / 2, SCREEN_H - RULE_HEIGHT - FONT_SIZE / 2, fontPaint);
                }

                RectF rectF = new RectF();
                rectF.left = originX - 1;
                rectF.top = 0;
                rectF.right = originX + 1;
                rectF.bottom = rectF.top + RULE_HEIGHT * RULE_SCALE;
                canvas.drawRect(rectF, mmPaint);

                // The two rulers advance independently: originX by one millimetre and moveX by a
                // tenth of an inch per pass.
                originX += UNIT_MM;

                //绘制英寸刻度线
                RectF rectF1 = new RectF();
                rectF1.left = moveX - 1;
                rectF1.top = SCREEN_H - RULE_HEIGHT * RULE_SCALE;
                rectF1.right = moveX + 1;
                rectF1.bottom = SCREEN_H;
                moveX += UNIT_INCH;
                canvas.drawRect(rectF1, mmPaint);
                mmCount++;

            }

            // originX has already stepped one unit past the last drawn tick, so subtracting
            // UNIT_MM gives that tick's X.
            lastX = originX - UNIT_MM;

            drawDisplay(canvas);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null)
                holder.unlockCanvasAndPost(canvas);
        }

    }

    /**
     * 显示数值
     */
    private void drawDisplay(Canvas canvas) {
        // kedu counts millimetres, so dividing by 10 gives centimetres; for example, 23 becomes
        // "2.3".
        String mm = String.valueOf(kedu / 10);

        String inch = String.valueOf(kedu2 / 10);

        //绘制文本
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.parseColor("#F17902"));
        paint2.setTextSize(DISPLAY_SIZE_SMALL);
        float fontWidth = paint2.measureText(mm);
        Rect numberRect_mm = new Rect();
        paint2.getTextBounds(mm, 0, mm.length(), numberRect_mm);

        //绘制左右线
        canvas.drawLine(lineX, 0, lineX, SCREEN_H, moveLinePaint);
        canvas.drawLine(lineX2, 0, lineX2, SCREEN_H, moveLinePaint);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(Color.parseColor("#8821334D"));
        RectF rectF = new RectF();
        // Taking min and max lets the shaded band render whichever line is on the left.
        rectF.left = lineX > lineX2 ? lineX2 : lineX;
        rectF.top = 0;
        rectF.bottom = SCREEN_H;
        rectF.right = lineX > lineX2 ? lineX : lineX2;
        canvas.drawRect(rectF, p);

        //绘制小圆点
        Paint mCirclePaint = new Paint();
        mCirclePaint.setColor(Color.parseColor("#F17902"));
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.FILL);//充满

        Paint mCirclePaintCycle = new Paint();
        mCirclePaintCycle.setAntiAlias(true);
        mCirclePaintCycle.setColor(Color.parseColor("#F17902"));
        mCirclePaintCycle.setStyle(Paint.Style.STROKE);//空心
        mCirclePaintCycle.setStrokeWidth(CYCLE_WIDTH);//圆环宽度

        canvas.drawCircle(lineX, SCREEN_H / 2, RADIUS_SMALL, mCirclePaint);
        canvas.drawCircle(lineX, SCREEN_H / 2, RADIUS_SMALL * 1.5f, mCirclePaintCycle);
        canvas.drawCircle(lineX2, SCREEN_H / 2, RADIUS_SMALL, mCirclePaint);
        canvas.drawCircle(lineX2, SCREEN_H / 2, RADIUS_SMALL * 1.5f, mCirclePaintCycle);

        // Both readout lines start at the same X, centred on the width of the centimetre text, so
        // they line up.
        canvas.drawText(mm + cmUnit, SCREEN_W / 2 - numberRect_mm.width() / 2, SCREEN_H / 2 - PADDING, paint2);
        canvas.drawText(inch + inchUnit, SCREEN_W / 2 - numberRect_mm.width() / 2, SCREEN_H / 2 + numberRect_mm.height() + PADDING, paint2);
    }


    //初始化小圆点ui
    public float RADIUS_BIG;
    public float RADIUS_MEDIUM;

    public float DISPLAY_SIZE_BIG;
    public float DISPLAY_SIZE_SMALL;

    /**
     * Every size comes from the default display's metrics; SCREEN_W and SCREEN_H are the display's
     * pixels, not this view's size.
     */
    private void init(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        RADIUS_BIG = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, dm);
        RADIUS_MEDIUM = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
        RADIUS_SMALL = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);

        CYCLE_WIDTH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);

        DISPLAY_SIZE_BIG = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, dm);
        DISPLAY_SIZE_SMALL = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);

        //一毫米的距离
        UNIT_MM = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, dm);
        Log.e("RulerView", "毫米值 = " + UNIT_MM);

        //十分之一英寸的距离
        UNIT_INCH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, 1, dm) / 10;

        RULE_HEIGHT = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, dm);

        FONT_SIZE = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, dm);
        // PADDING is half of the 20dp font size, that is 10dp. It serves as the left margin, the
        // minimum line position and, doubled, the touch radius.
        PADDING = FONT_SIZE / 2;
        SCREEN_W = dm.widthPixels;
        SCREEN_H = dm.heightPixels;

        holder = getHolder();
        holder.addCallback(this);

        mmPaint = new Paint();
        mmPaint.setColor(Color.parseColor("#F17902"));

        moveLinePaint = new Paint();
        moveLinePaint.setColor(Color.parseColor("#F17902"));
        moveLinePaint.setStrokeWidth(4);

        fontPaint = new Paint();
        fontPaint.setTextSize(FONT_SIZE);
        fontPaint.setAntiAlias(true);
        fontPaint.setColor(Color.parseColor("#F17902"));

        //给左边刻度线一个初始的值（刻度线由长长点开始）
        lineX = PADDING;

        // The initial gap is half the screen height in pixels.
        lineX2 = (lineX + SCREEN_H / 2.0f);

        // Example: with a gap of 200 px and UNIT_MM at 10 px, kedu is 20 and the readout shows
        // 2.0.
        kedu = Math.round((lineX2 - lineX) / UNIT_MM);
        kedu2 = Math.round((lineX2 - lineX) / UNIT_INCH);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The first draw runs on a new thread once the surface exists; later draws run on the
        // thread that handles touches.
        new Thread() {
            @Override
            public void run() {
                RulerView.this.draw();
            }
        }.start();
    }

    public float getLineX() {
        return lineX;
    }

    /**
     * Moves the first line and redraws; kedu and kedu2 are not recomputed here, only in
     * onTouchMove.
     */
    public void setLineX(float lineX) {
        this.lineX = lineX;
        draw();
    }

    public float getKedu() {
        return kedu;
    }

    public void setKedu(float kedu) {
        this.kedu = kedu;
        draw();
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any action other than down or move, such as up or cancel, ends the drag.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onTouchBegain(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                onTouchMove(event.getX(), event.getY());
                break;
            default:
                onTouchDone(event.getX(), event.getY());
                break;
        }

        return true;
    }

    private void onTouchBegain(float x, float y){

        // A line is grabbed when the touch lands within 2 × PADDING (20dp) of it horizontally.
        float distance = Math.abs(x - lineX);
        float distance2 = Math.abs(x - lineX2);

        //触摸点在划线区域内，则开启划线
        if (distance <= PADDING * 2) {
            startX = x;
            unlockLineCanvas = true;
        }

        // Both lines can be grabbed by one touch when they are close together.
        if (distance2 <= PADDING * 2){
            startX2 = x;
            unlockLineCanvas = true;
        }

    }

    private void onTouchMove(float x, float y){
        if (unlockLineCanvas) {
            // When both lines were grabbed, only the first line moves, because startX is checked
            // first.
            if (startX != -1) {
                lineX += (x - startX);
                // Clamp to the left margin first, then to lastX after storing the new touch X.
                if (lineX <= PADDING) {
                    lineX = PADDING;
                }
                startX = x;
                if (lineX > lastX) {
                    lineX = lastX;
                }
            }else{
                lineX2 += (x - startX2);
                if (lineX2 <= PADDING) {
                    lineX2 = PADDING;
                }
                startX2 = x;
                if (lineX2 > lastX) {
                    lineX2 = lastX;
                }
            }
            // Example: lineX 100, lineX2 300, UNIT_MM 10 and UNIT_INCH 25.4 give kedu 20 (2.0 cm)
            // and kedu2 round(7.87) = 8 (0.8 inch).
            kedu = Math.round((lineX2 - lineX) / UNIT_MM);

            kedu2 = Math.round((lineX2 - lineX) / UNIT_INCH);
            draw();
        }
    }

    /**
     * Clearing both start values to -1 stops any further movement until the next down event
     * selects a line again.
     */
    private void onTouchDone(float x, float y){
        unlockLineCanvas = false;
        startX = -1;
        startX2 = -1;
        draw();
    }
}
