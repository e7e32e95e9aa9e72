/*
 * Draws two filled sine waves clipped to a circle or rectangle, then an optional border on top.
 * Every setter stores its value and calls invalidate, so animating means calling setWaveShiftRatio
 * repeatedly. Each redraw rebuilds the shape path from the current size. No waves are drawn until
 * setShowWave(true), and the wave colours stay 0 until setWaveColor is called.
 */
package com.bridenia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 水波纹：前后两层正弦波，水位一半，波形随 WaveHelper 设置的 shift 移动
 */
public class WaveView extends View {
    /**
     * The water line sits at this fraction of the height, measured from the bottom.
     */
    private static final float WATER_LEVEL_RATIO = 0.5f;
    /**
     * Wave height above and below the water line, as a fraction of view height.
     */
    private static final float AMPLITUDE_RATIO = 0.05f;

    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    private ShapeType shapeType = ShapeType.CIRCLE;
    private int behindWaveColor;
    private int frontWaveColor;
    private int borderWidth;
    private int borderColor;
    private boolean showWave;
    private float waveShiftRatio;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setWaveColor(int behindWaveColor, int frontWaveColor) {
        this.behindWaveColor = behindWaveColor;
        this.frontWaveColor = frontWaveColor;
        invalidate();
    }

    public void setBorder(int width, int color) {
        borderWidth = width;
        borderColor = color;
        invalidate();
    }

    public void setShowWave(boolean showWave) {
        this.showWave = showWave;
        invalidate();
    }

    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // Half the border width: the stroke is centred on the path, so insetting by this keeps the
        // whole border inside the view.
        float inset = borderWidth / 2f;
        Path shape = new Path();
        if (shapeType == ShapeType.CIRCLE) {
            shape.addCircle(w / 2, h / 2, Math.min(w, h) / 2 - inset, Path.Direction.CW);
        } else {
            shape.addRect(inset, inset, w - inset, h - inset, Path.Direction.CW);
        }
        if (showWave) {
            // Save and clip so both waves fill only the shape. Restoring before the border keeps
            // the stroke itself from being clipped.
            canvas.save();
            canvas.clipPath(shape);
            // The back wave runs a quarter period ahead of the front one, so the two layers never
            // coincide.
            drawWave(canvas, behindWaveColor, waveShiftRatio + 0.25f);
            drawWave(canvas, frontWaveColor, waveShiftRatio);
            canvas.restore();
        }
        if (borderWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            canvas.drawPath(shape, paint);
        }
    }

    private void drawWave(Canvas canvas, int color, float shift) {
        float w = getWidth();
        float h = getHeight();
        // With h 200, the water line is at y 100 and the amplitude is 10. With shift 0, x 0 gives
        // y 100 and x w/4 gives y 110, lower on screen.
        float level = h * (1 - WATER_LEVEL_RATIO);
        path.reset();
        // Starting at the bottom-left corner and closing via the bottom-right makes the filled
        // area everything below the wave.
        path.moveTo(0, h);
        // Samples every 4 px. The last sample may fall short of w, and the lineTo(w, h) below
        // closes that gap.
        for (int x = 0; x <= w; x += 4) {
            path.lineTo(x, (float) (level + h * AMPLITUDE_RATIO * Math.sin(2 * Math.PI * (x / w + shift))));
        }
        path.lineTo(w, h);
        path.close();
        // The paint is shared with the border, so style and colour are set again on each use.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
