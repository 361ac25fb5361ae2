package com.pelvivex.zigongapp.circle.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.circle.bean.ActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The action bar that opens beside a moment's menu button. Its actions keep fixed indexes: 0 like
 * ("赞" / "取消"), 1 comment, 2 essence ("设置精选" / "取消加精"), 3 sticky ("置顶" / "取消置顶").
 * Essence and sticky are shown to the circle's owner only. Callers change the titles through
 * {@link #getmActionItems()} and then call {@link #update()}.
 */
public class SnsPopupWindow extends PopupWindow implements View.OnClickListener {

    private TextView[] actionViews;
    private ArrayList<ActionItem> mActionItems = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public SnsPopupWindow(Context context, boolean isOwner) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_circle_sns, null);
        actionViews = new TextView[]{
                view.findViewById(R.id.sns_popup_praise),
                view.findViewById(R.id.sns_popup_comment),
                view.findViewById(R.id.sns_popup_essence),
                view.findViewById(R.id.sns_popup_stick)
        };
        for (TextView actionView : actionViews) {
            actionView.setOnClickListener(this);
        }
        if (!isOwner) {
            actionViews[2].setVisibility(View.GONE);
            actionViews[3].setVisibility(View.GONE);
        }

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for taps outside to close the window.
        setBackgroundDrawable(new ColorDrawable(0));

        mActionItems.add(new ActionItem("赞"));
        mActionItems.add(new ActionItem("评论"));
        mActionItems.add(new ActionItem("设置精选"));
        mActionItems.add(new ActionItem("置顶"));
        update();
    }

    public List<ActionItem> getmActionItems() {
        return mActionItems;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Shows the current titles of the actions.
     */
    @Override
    public void update() {
        if (actionViews != null) {
            for (int i = 0; i < actionViews.length; i++) {
                actionViews[i].setText(mActionItems.get(i).mTitle);
            }
        }
        super.update();
    }

    /**
     * Opens the bar to the left of parent, vertically centred on it; closes it when it is open.
     */
    public void showPopupWindow(View parent) {
        if (isShowing()) {
            dismiss();
            return;
        }
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        int x = location[0] - content.getMeasuredWidth();
        int y = location[1] - (content.getMeasuredHeight() - parent.getHeight()) / 2;
        showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        for (int i = 0; i < actionViews.length; i++) {
            if (actionViews[i] == v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(mActionItems.get(i), i);
                }
                return;
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
