/*
 * Draws the text itself from getLayout's line breaks instead of calling super.onDraw, placing
 * characters one at a time with even extra spacing between them.
 */
package io.simi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that spreads each full line over the whole width; a paragraph's last line stays
 * left aligned.
 */
public class JustifyTextView extends TextView {

    public JustifyTextView(Context context) {
        super(context);
    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        TextPaint paint = getPaint();
        // super.onDraw is skipped, so the paint must pick up the current colour and drawable state
        // here.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String text = getText().toString();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            String line = text.substring(layout.getLineStart(i), layout.getLineEnd(i));
            float y = getPaddingTop() + layout.getLineBaseline(i);
            // These lines are drawn left aligned as they are: the last line, a line that ends a
            // paragraph with a newline, and any line under two characters, which has no gap to
            // spread.
            if (i == layout.getLineCount() - 1 || line.endsWith("\n") || line.length() < 2) {
                canvas.drawText(line.replace("\n", ""), getPaddingLeft(), y, paint);
                continue;
            }
            // Spreads the spare width over the gaps between characters. For example, width 100, a
            // line measuring 80 and 5 characters gives (100 - 80) / 4 = 5 per gap.
            float gap = (width - paint.measureText(line)) / (line.length() - 1);
            float x = getPaddingLeft();
            for (int j = 0; j < line.length(); j++) {
                String c = String.valueOf(line.charAt(j));
                canvas.drawText(c, x, y, paint);
                x += paint.measureText(c) + gap;
            }
        }
    }
}
