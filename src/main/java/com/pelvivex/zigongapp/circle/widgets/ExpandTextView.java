package com.pelvivex.zigongapp.circle.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.circle.spannable.CircleMovementMethod;

/**
 * Text of a moment that is cut to {@link #MAX_LINES} lines when it is longer, with a "全文" /
 * "收起" switch below it. Links and other clickable spans in the text work; a tap elsewhere on
 * the text goes to this view's own click listener.
 */
public class ExpandTextView extends LinearLayout {

    public static final int MAX_LINES = 6;
    private static final String TEXT_EXPAND = "全文";
    private static final String TEXT_COLLAPSE = "收起";

    private TextView contentText;
    private TextView textPlus;
    private boolean isExpand;
    private ExpandStatusListener expandStatusListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_circle_expand_text, this, true);
        contentText = findViewById(R.id.circle_expand_content);
        textPlus = findViewById(R.id.circle_expand_toggle);

        int color = getResources().getColor(R.color.praise_item_selector_default);
        final CircleMovementMethod movementMethod = new CircleMovementMethod(color, color);
        contentText.setMovementMethod(movementMethod);
        contentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on a link are handled by the link.
                if (movementMethod.isPassToTv()) {
                    performClick();
                }
            }
        });

        textPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpand(!isExpand);
                applyExpand();
                if (expandStatusListener != null) {
                    expandStatusListener.statusChange(isExpand);
                }
            }
        });
    }

    /**
     * Shows content; whether it is cut is decided once it has been laid out.
     */
    public void setText(final CharSequence content) {
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                if (contentText.getLineCount() > MAX_LINES) {
                    textPlus.setVisibility(VISIBLE);
                    applyExpand();
                    // The cut text is laid out again before it is drawn.
                    return isExpand;
                }
                textPlus.setVisibility(GONE);
                return true;
            }
        });
        contentText.setMaxLines(Integer.MAX_VALUE);
        contentText.setText(content);
    }

    /**
     * Whether the whole text is shown; takes effect with the next setText or switch tap.
     */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        this.expandStatusListener = listener;
    }

    private void applyExpand() {
        contentText.setMaxLines(isExpand ? Integer.MAX_VALUE : MAX_LINES);
        textPlus.setText(isExpand ? TEXT_COLLAPSE : TEXT_EXPAND);
    }

    public interface ExpandStatusListener {
        void statusChange(boolean isExpand);
    }
}
