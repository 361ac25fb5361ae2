/*
 * Drawable painted entirely in draw() from its bounds, using three paints: an outline stroke, a
 * fill for the corner triangle, and a white round-capped stroke for the tick. Sizes scale with
 * screen density, and alpha and colour filter are applied to all three paints alike.
 */
package com.pelvivex.zigongapp.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pelvivex.zigongapp.R;

/**
 * Background of a checked tag: a rounded outline in colorPrimary with a corner badge (a filled
 * triangle holding a white tick) at the bottom right.
 */
public class BadgeDrawable extends Drawable {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final RectF rect = new RectF();
    private final Path path = new Path();

    public BadgeDrawable(Resources res) {
        density = res.getDisplayMetrics().density;
        int color = res.getColor(R.color.colorPrimary);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(color);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);

        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(density * 1.2f);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(0xFFFFFFFF);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Empty bounds draw nothing.
        if (bounds.isEmpty()) {
            return;
        }
        float half = strokePaint.getStrokeWidth() / 2;
        float corner = 3 * density;
        // A stroke is centred on its path, so insetting by half its width keeps the whole outline
        // inside the bounds instead of clipping its outer half.
        rect.set(bounds.left + half, bounds.top + half, bounds.right - half, bounds.bottom - half);
        canvas.drawRoundRect(rect, corner, corner, strokePaint);

        // corner badge: right-angled triangle in the bottom right corner
        float size = Math.min(14 * density, Math.min(bounds.width(), bounds.height()));
        // size is 14 dp capped at the bounds' shorter side: 42 px at density 3, but only 30 px
        // when the bounds are 30 px tall.
        path.reset();
        path.moveTo(bounds.right, bounds.bottom - size);
        path.lineTo(bounds.right, bounds.bottom);
        path.lineTo(bounds.right - size, bounds.bottom);
        path.close();
        canvas.drawPath(path, fillPaint);

        // tick inside the triangle
        float x = bounds.right - size * 0.45f;
        // The tick's elbow sits 0.45·size from the right and 0.25·size from the bottom, for
        // example 18.9 and 10.5 px when size is 42; the short arm runs up-left and the long arm
        // up-right.
        float y = bounds.bottom - size * 0.25f;
        path.reset();
        path.moveTo(x - size * 0.15f, y - size * 0.12f);
        path.lineTo(x, y);
        path.lineTo(x + size * 0.3f, y - size * 0.3f);
        // The path is left open, so the tick is drawn as two stroked segments.
        canvas.drawPath(path, tickPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        strokePaint.setAlpha(alpha);
        fillPaint.setAlpha(alpha);
        tickPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        strokePaint.setColorFilter(colorFilter);
        fillPaint.setColorFilter(colorFilter);
        tickPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the area inside the outline stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
