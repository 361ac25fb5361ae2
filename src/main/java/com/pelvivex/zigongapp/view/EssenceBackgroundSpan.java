/*
 * Replacement span in which getSize reserves the badge width plus a gap and keeps the font's own
 * line metrics, and draw paints the badge with the caller's paint. Both use getBadgeWidth, so the
 * measured and drawn widths match.
 */
package com.pelvivex.zigongapp.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

/**
 * Draws the "精" (essence) badge in place of the characters it covers: white text on a rounded
 * orange background, followed by a small gap.
 */
public class EssenceBackgroundSpan extends ReplacementSpan {

    private static final String TEXT = "精";
    private static final int BACKGROUND_COLOR = 0xFFE64A19;
    private static final int TEXT_COLOR = 0xFFFFFFFF;

    private final float density;
    private final RectF rect = new RectF();

    public EssenceBackgroundSpan(Resources res) {
        density = res.getDisplayMetrics().density;
    }

    private float getBadgeWidth(Paint paint) {
        // Glyph width plus 4 dp of padding on each side; a 42 px glyph at density 3 gives 42 + 24
        // = 66 px.
        return paint.measureText(TEXT) + 8 * density;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is null when only the width is requested.
        if (fm != null) {
            Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        // Adds a 4 dp trailing gap: 66 + 12 = 78 px.
        return Math.round(getBadgeWidth(paint) + 4 * density);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        int oldColor = paint.getColor();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float badgeWidth = getBadgeWidth(paint);
        // The background runs from ascent to descent around baseline y, not from the line's top to
        // its bottom.
        rect.set(x, y + metrics.ascent, x + badgeWidth, y + metrics.descent);
        paint.setColor(BACKGROUND_COLOR);
        canvas.drawRoundRect(rect, 3 * density, 3 * density, paint);
        paint.setColor(TEXT_COLOR);
        canvas.drawText(TEXT, x + 4 * density, y, paint);
        // The paint is shared with the surrounding text, so its colour is restored.
        paint.setColor(oldColor);
    }
}
