/*
 * Butterknife binder that fills SkinActivity's toolbar, three skin radio buttons, Use and Select
 * buttons and preview image from its layout, and nulls all of them on unbind.
 */
package com.pelvivex.zigongapp.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivex.zigongapp.R;

public class SkinActivity_ViewBinding implements Unbinder {
  private SkinActivity target;

  public SkinActivity_ViewBinding(SkinActivity target) {
    // With no explicit root, the lookups search the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SkinActivity_ViewBinding(SkinActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mBtnSkin1 = Utils.findRequiredViewAsType(source, R.id.skin_radio_1, "field 'mBtnSkin1'", RadioButton.class);
    target.mBtnSkin2 = Utils.findRequiredViewAsType(source, R.id.skin_radio_2, "field 'mBtnSkin2'", RadioButton.class);
    target.mBtnSkin3 = Utils.findRequiredViewAsType(source, R.id.skin_radio_3, "field 'mBtnSkin3'", RadioButton.class);
    target.mBtnUse = Utils.findRequiredViewAsType(source, R.id.skin_btn_use, "field 'mBtnUse'", Button.class);
    target.mBtnSelect = Utils.findRequiredViewAsType(source, R.id.skin_btn_select_background, "field 'mBtnSelect'", Button.class);
    target.mImageSelected = Utils.findRequiredViewAsType(source, R.id.skin_image_selected, "field 'mImageSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    SkinActivity target = this.target;
    // Unbinding is allowed once: target is cleared first, so a second call throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBtnSkin1 = null;
    target.mBtnSkin2 = null;
    target.mBtnSkin3 = null;
    target.mBtnUse = null;
    target.mBtnSelect = null;
    target.mImageSelected = null;
  }
}
