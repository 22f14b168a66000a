/*
 * Binds the six views of InAnnountcenentFragmentOld from an inflated layout and clears them again.
 * The constructor finds each id under source and stores the view in the fragment's field. unbind
 * sets those fields to null and works only once.
 */
package com.taldavan.serviceapp.ui.qspage.workpage.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class InAnnountcenentFragmentOld_ViewBinding implements Unbinder {
  private InAnnountcenentFragmentOld target;

  @UiThread
  public InAnnountcenentFragmentOld_ViewBinding(InAnnountcenentFragmentOld target, View source) {
    this.target = target;

    // Throws if a required id is not found or its view has the wrong type, so the layout must
    // contain all six ids.
    target.lvEditPoint = Utils.findRequiredViewAsType(source, R.id.lv_edit_point, "field 'lvEditPoint'", ImageView.class);
    target.tvBuchongShumeng = Utils.findRequiredViewAsType(source, R.id.tv_buchong_shumeng, "field 'tvBuchongShumeng'", EditText.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.assistListView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'assistListView'", RecyclerView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // ll_view is declared as a plain View, so no type check is needed.
    target.ll_view = Utils.findRequiredView(source, R.id.ll_view, "field 'll_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InAnnountcenentFragmentOld target = this.target;
    // Clearing target makes a second unbind throw instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvEditPoint = null;
    target.tvBuchongShumeng = null;
    target.rlEdit = null;
    target.assistListView = null;
    target.tv_address = null;
    target.ll_view = null;
  }
}
