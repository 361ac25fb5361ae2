/*
 * Pairs an optional drawable with a title for one action entry. Constructors take both values
 * directly or look them up from resource ids through a Context, and setItemTv later replaces only
 * the title.
 */
package com.pelvivex.zigongapp.circle.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItem {
    public Drawable mDrawable;
    public CharSequence mTitle;

    public ActionItem(Drawable drawable, CharSequence title){
        this.mDrawable = drawable;
        this.mTitle = title;
    }

    /**
     * Title-only entry: the drawable is null, so code that draws it must handle a missing icon.
     */
    public ActionItem(CharSequence title){
        this.mDrawable = null;
        this.mTitle = title;
    }

    /**
     * Both values come from resource ids, and an id that does not exist makes the Resources lookup
     * throw.
     */
    public ActionItem(Context context, int titleId, int drawableId){
        this.mTitle = context.getResources().getText(titleId);
        this.mDrawable = context.getResources().getDrawable(drawableId);
    }

    public ActionItem(Context context, CharSequence title, int drawableId){
        this.mTitle = title;
        this.mDrawable = context.getResources().getDrawable(drawableId);
    }

    public void setItemTv(CharSequence title){
        this.mTitle = title;
    }
}
