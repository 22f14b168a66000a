/*
 * Binds the list, bottom bar and button fields of SubjectAuctionFragment to the views with
 * matching ids under the given root, and nulls them again on unbind. Each lookup fails when an id
 * is missing or the view has another type. A second unbind throws because the stored target is
 * already null.
 */
package com.taldavan.serviceapp.ui.subject.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SubjectAuctionFragment_ViewBinding implements Unbinder {
  private SubjectAuctionFragment target;

  public SubjectAuctionFragment_ViewBinding(SubjectAuctionFragment target, View source) {
    this.target = target;

    target.auctionListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'auctionListView'", RecyclerView.class);
    target.actionBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'actionBottomView'", LinearLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    SubjectAuctionFragment target = this.target;
    // The target is nulled before the fields, so any repeat call lands on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auctionListView = null;
    target.actionBottomView = null;
    target.button = null;
  }
}
