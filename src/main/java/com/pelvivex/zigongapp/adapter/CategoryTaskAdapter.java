/*
 * Supplies tag views for a flow layout, one per dictionary type, each showing that type's detail
 * name. Each tag gets a state-list background: a BadgeDrawable when checked and the unchecked
 * shape otherwise. This lets the look follow the checked state without rebinding.
 */
package com.pelvivex.zigongapp.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelvivex.zigongapp.R;
import com.pelvivex.zigongapp.entity.course.DictionaryType;
import com.pelvivex.zigongapp.view.BadgeDrawable;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class CategoryTaskAdapter extends TagAdapter<DictionaryType> {
    private Context context;
    /**
     * The resources and the inflater are fetched once in the constructor and reused for every tag.
     */
    private Resources mRes;
    private LayoutInflater mInflater;


    public CategoryTaskAdapter(Context context, List<DictionaryType> datas) {
        super(datas);
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mRes = this.context.getResources();
    }

    @Override
    public View getView(FlowLayout parent, int position, DictionaryType dictionaryType) {
        TextView tv = (TextView) mInflater.inflate(R.layout.item_course_video_tag,
                null, false);
        tv.setText(dictionaryType.getDetailName());
        // The checked entry is added first because a StateListDrawable uses the first entry whose
        // states match. The empty state set matches any state, so if it came first it would hide
        // the checked look.
        StateListDrawable selectedBg = new StateListDrawable();
        //选中状态
        selectedBg.addState(new int[]{android.R.attr.state_checked}, new BadgeDrawable((mRes)));
        //普通状态
        selectedBg.addState(new int[]{}, mRes.getDrawable(R.drawable.shape_tag_unchecked));
        // Each tag gets its own drawable instance, so tags do not share drawable state.
        tv.setBackground(selectedBg);
        return tv;
    }

    /**
     * Selection is left entirely to TagAdapter's own rule.
     */
    @Override
    public boolean setSelected(int position, DictionaryType dictionaryType) {
        return super.setSelected(position, dictionaryType);
    }


}
