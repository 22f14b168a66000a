/*
 * Binds each annotated field of LoginActivity to its view in the layout and clears the fields
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws if the id is missing or the view has a different type, and the message names the field.
 * unbind works only once, because the stored target is set to null first.
 */
package com.taldavan.serviceapp;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity's whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.headerIconView = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'headerIconView'", ImageView.class);
    target.usernameView = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'usernameView'", TextInputEditText.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordView'", TextInputEditText.class);
    target.usernameLayout = Utils.findRequiredViewAsType(source, R.id.layout_username, "field 'usernameLayout'", TextInputLayout.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'codeLayout'", TextInputLayout.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.btnCode = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'btnCode'", Button.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    target.llDxZm = Utils.findRequiredViewAsType(source, R.id.ll_dx_zm, "field 'llDxZm'", ImageView.class);
    target.llXxZm = Utils.findRequiredViewAsType(source, R.id.ll_xx_zm, "field 'llXxZm'", ImageView.class);
    target.llSz = Utils.findRequiredViewAsType(source, R.id.ll_sz, "field 'llSz'", ImageView.class);
    target.llPasswordTitle = Utils.findRequiredViewAsType(source, R.id.ll_password_title, "field 'llPasswordTitle'", LinearLayout.class);
    target.ivNewPassword = Utils.findRequiredViewAsType(source, R.id.iv_new_password, "field 'ivNewPassword'", ImageView.class);
    target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'layoutPassword'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds the target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each view field to null removes the activity's references to its views after
    // unbinding.
    target.headerIconView = null;
    target.usernameView = null;
    target.passwordView = null;
    target.usernameLayout = null;
    target.codeLayout = null;
    target.btnLogin = null;
    target.btnCode = null;
    target.tvSwitch = null;
    target.llDxZm = null;
    target.llXxZm = null;
    target.llSz = null;
    target.llPasswordTitle = null;
    target.ivNewPassword = null;
    target.layoutPassword = null;
  }
}
