/*
 * Sets LoginActivity's view fields from a root view when constructed, and hooks the button's click
 * to the activity's login(). unbind() clears the fields and removes the listener.
 */
package com.pelvivex.zigongapp;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the two input fields and the login button, whose click calls login().
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind(). A null here means the bindings are already gone.
   */
  private LoginActivity target;

  /**
   * Kept so that unbind() can take the listener off this same view.
   */
  private View btnLoginView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'mUsername'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'mPassword'", EditText.class);
    // The button is looked up once as a plain View. That one view is cast into the field and also
    // gets the listener.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mBtnLogin' and method 'login'");
    target.mBtnLogin = Utils.castView(view, R.id.login_btn, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, so a quick
    // double tap does not call login() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsername = null;
    target.mPassword = null;
    target.mBtnLogin = null;

    // Removing the listener drops the view's path back to the activity through target.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
