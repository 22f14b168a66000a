/*
 * Connects the view fields of ItemCaseItemViewBinder.ItemCaseView to views inside a case row, and
 * releases them later. The constructor looks up each view by id in the source view and stores it
 * in the matching target field. unbind clears those fields and the stored target, and it may be
 * called only once per binding.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class ItemCaseItemViewBinder$ItemCaseView_ViewBinding implements Unbinder {
  private ItemCaseItemViewBinder.ItemCaseView target;

  @UiThread
  public ItemCaseItemViewBinder$ItemCaseView_ViewBinding(ItemCaseItemViewBinder.ItemCaseView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name only feeds that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edYear = Utils.findRequiredViewAsType(source, R.id.ed_year, "field 'edYear'", EditText.class);
    target.edCourt = Utils.findRequiredViewAsType(source, R.id.ed_court, "field 'edCourt'", EditText.class);
    target.edCaseStr = Utils.findRequiredViewAsType(source, R.id.ed_casestr, "field 'edCaseStr'", AutoCompleteTextView.class);
    target.edCaseNum = Utils.findRequiredViewAsType(source, R.id.ed_casenum, "field 'edCaseNum'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tv_hao = Utils.findRequiredViewAsType(source, R.id.haos, "field 'tv_hao'", TextView.class);
    target.auctionEdit = Utils.findRequiredViewAsType(source, R.id.view_auction_edit, "field 'auctionEdit'", LinearLayout.class);
    target.auctionDefault = Utils.findRequiredViewAsType(source, R.id.view_auction_default, "field 'auctionDefault'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemCaseItemViewBinder.ItemCaseView target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the holder before clearing the holder's fields.
    this.target = null;

    target.tvTitle = null;
    target.edYear = null;
    target.edCourt = null;
    target.edCaseStr = null;
    target.edCaseNum = null;
    target.edContent = null;
    target.tv_hao = null;
    target.auctionEdit = null;
    target.auctionDefault = null;
  }
}
