/*
 * Looks up the fragment's RecyclerView and Button in the inflated view passed in and assigns them.
 * Unbind nulls both fields and throws if it is called twice.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class InquestPanoFragment_ViewBinding implements Unbinder {
  private InquestPanoFragment target;

  public InquestPanoFragment_ViewBinding(InquestPanoFragment target, View source) {
    this.target = target;

    target.panoItemList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'panoItemList'", RecyclerView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    InquestPanoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panoItemList = null;
    target.button = null;
  }
}
