/*
 * A horizontal icon-and-label control that cycles between a "down" and an "up" state on each
 * click. It can also be reset to unselected. A click counter picks the state from its parity, and
 * every transition calls the optional OnToggleListener and swaps the icon. Only the first
 * selection after a reset recolours the label and calls change(getId()) on a ToggleManager parent.
 * The isSelected flag holds that once-only rule until reset clears it.
 */
package com.pelvivex.zigongapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.base.ToggleManager;

import skin.support.content.res.SkinCompatResources;

public class ToggleCheckBox extends LinearLayout implements View.OnClickListener{

    public static final int STATUS_UP = 1;
    public static final int STATUS_DOWN = 0;
    public static final int STATUS_INIT = -1;

    private static final String DEFAULT_TEXT = "热度";

    private OnToggleListener listener;

    private ImageView mImage;
    private TextView mText;
    private String currentText = "";
    private OnToggleChangedListener onToggleChangedListener;
    /**
     * Starting at -1 makes the first click raise it to 0, which is even, so it goes down; later
     * clicks give 1 up, 2 down, and so on.
     */
    private int count = -1;
    // 是否选中，保证监听器仅在第一次被点击时触发
    private boolean isSelected = false;

    public ToggleCheckBox(Context context) {
        this(context, null);
    }

    public ToggleCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        obtainStyledAttrs(context, attrs, defStyleAttr);
        initView(context);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        count++;
        if (count % 2 == 0) {
            checkDown();
        } else {
            checkUp();
        }
    }

    public void setOnToggleListener(OnToggleListener listener) {
        this.listener = listener;
    }

    /**
     * 模拟用户手动点击
     */
    public void check() {
        // After this call, the next click raises the count to 1 and goes up.
        count = 0;
        checkDown();
    }

    /**
     * 重置为未选中状态
     */
    public void reset() {
        // Returns the counter to its fresh value, so the next click goes down again.
        count = -1;
        checkReset();
    }

    private void obtainStyledAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.ToggleCheckBox, defStyleAttr, 0);
        // Index 0 is the first attribute of the ToggleCheckBox styleable; if it is absent, the
        // default label is used.
        currentText = array.hasValue(0) ? array.getString(0)
                : DEFAULT_TEXT;
        array.recycle();
    }

    private void initView(Context context) {
        onToggleChangedListener = new ToggleChanged();
        // Inflated without a parent and then added with wrap_content params, so the child layout's
        // own root params are not used.
        View v = LayoutInflater.from(context).inflate(R.layout.toggle_check_box, null, false);
        mText = v.findViewById(R.id.toggle_text);
        mImage = v.findViewById(R.id.toggle_image);
        mText.setText(currentText);
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private void checkDown() {
        if (listener != null) {
            listener.onToggleDown();
        }
        mImage.setImageResource(R.mipmap.branch_work_down);
        // On repeated selections only the listener and the icon change; the recolour and the
        // parent notification happen once until checkReset clears the flag.
        if (isSelected) return;
        mText.setTextColor(SkinCompatResources.getColor(getContext(), R.color.colorPrimary));
        onToggleChangedListener.onToggleChanged();
        isSelected = true;
    }

    private void checkUp() {
        if (listener != null) {
            listener.onToggleUp();
        }
        mImage.setImageResource(R.mipmap.branch_work_up);
        if (isSelected) return;
        mText.setTextColor(SkinCompatResources.getColor(getContext(), R.color.colorPrimary));
        onToggleChangedListener.onToggleChanged();
        isSelected = true;
    }

    private void checkReset() {
        if (listener != null) {
            listener.onToggleReset();
        }
        mImage.setImageResource(R.mipmap.branch_work_unselected);
        // Restores the unselected label colour and clears the flag, so the next down or up
        // selection notifies the parent again.
        mText.setTextColor(getResources().getColor(R.color.color_tab_text));
        isSelected = false;
    }

    /**
     * 当按钮被选中时，通知父控件ToggleManager
     */
    private class ToggleChanged implements OnToggleChangedListener {
        @Override
        public void onToggleChanged() {
            ViewParent parent = getParent();
            // Only a ToggleManager parent is told, and it gets this view's id to identify which
            // box became selected.
            if (parent != null && parent instanceof ToggleManager) {
                ToggleManager toggleManager = (ToggleManager)parent;
                toggleManager.change(getId());
            }
        }
    }

    /**
     * Called on every transition, including repeated ones, before the icon is updated.
     */
    public interface OnToggleListener {
        void onToggleUp();
        void onToggleDown();
        void onToggleReset();
    }

    private interface OnToggleChangedListener {
        void onToggleChanged();
    }

}
