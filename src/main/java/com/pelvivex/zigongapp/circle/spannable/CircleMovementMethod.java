package com.pelvivex.zigongapp.circle.spannable;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method for texts that hold clickable names (likes, comments, links).
 * <p>
 * A touch that starts on a {@link ClickableSpan} highlights that span while pressed and clicks it
 * on release; {@link #isPassToTv()} is then false. A touch anywhere else highlights the whole
 * TextView while pressed and is left to the TextView's own click listener, which can ask
 * {@link #isPassToTv()} (true) whether the tap was meant for it.
 */
public class CircleMovementMethod extends BaseMovementMethod {

    private int textColor;
    private int bgColor;

    private ClickableSpan pressedSpan;
    private BackgroundColorSpan pressedSpanBg;
    private TextView pressedTextView;
    private Drawable oldBackground;
    private boolean isPassToTv = true;

    /**
     * @param textColor background colour of a clickable span while it is pressed
     * @param bgColor   background colour of the whole text while it is pressed outside any span
     */
    public CircleMovementMethod(int textColor, int bgColor) {
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    /**
     * Whether the last touch missed every clickable span, so the TextView itself should handle it.
     */
    public boolean isPassToTv() {
        return isPassToTv;
    }

    @Override
    public boolean canSelectArbitrarily() {
        return false;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = findSpan(widget, buffer, event);
            if (pressedSpan != null) {
                isPassToTv = false;
                int start = buffer.getSpanStart(pressedSpan);
                int end = buffer.getSpanEnd(pressedSpan);
                pressedSpanBg = new BackgroundColorSpan(textColor);
                buffer.setSpan(pressedSpanBg, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                Selection.setSelection(buffer, start, end);
            } else {
                isPassToTv = true;
                pressedTextView = widget;
                oldBackground = widget.getBackground();
                widget.setBackgroundColor(bgColor);
            }
            return true;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Leaving the pressed span cancels its click.
            if (pressedSpan != null && findSpan(widget, buffer, event) != pressedSpan) {
                clearPressed(buffer);
            }
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            ClickableSpan span = pressedSpan;
            clearPressed(buffer);
            if (span != null) {
                span.onClick(widget);
            }
            return true;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            clearPressed(buffer);
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private void clearPressed(Spannable buffer) {
        if (pressedSpanBg != null) {
            buffer.removeSpan(pressedSpanBg);
            pressedSpanBg = null;
        }
        pressedSpan = null;
        Selection.removeSelection(buffer);
        if (pressedTextView != null) {
            pressedTextView.setBackground(oldBackground);
            pressedTextView = null;
            oldBackground = null;
        }
    }

    /**
     * The clickable span under the touch point, or null when the point is on no span or beyond the
     * end of its line.
     */
    private ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
