/*
 * A replacement span that draws its text on a rounded, colored background. getSize reserves the
 * text width plus padding, and draw paints the pill and then the text.
 */
package valletor.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int bgColor;
    private int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The reserved width is 60 px wider than the text, so 100 px of text takes 160 px. The
        // pill is 140 px wide, which leaves a 20 px gap after it.
        return (int) paint.measureText(text, start, end) + 60;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int textWidth = (int) paint.measureText(text, start, end);
        int oldColor = paint.getColor();
        paint.setColor(bgColor);
        // The rectangle adds 20 px of padding on each side because the text starts at x+20. It is
        // inset 1 px from the line's top and bottom.
        RectF rectF = new RectF(x, top + 1, x + textWidth + 40, bottom - 1);
        canvas.drawRoundRect(rectF, 35, 35, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + 20, y, paint);
        // The paint is shared with the rest of the text, so its original color is restored.
        paint.setColor(oldColor);
    }
}
