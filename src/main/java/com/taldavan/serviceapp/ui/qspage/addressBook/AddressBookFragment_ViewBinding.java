/*
 * Fills the fragment's five bound view fields by looking each one up by id in the inflated layout,
 * and clears them again on unbind; ButterKnife.bind in the fragment creates this object and
 * returns it as the Unbinder that onDestroyView calls.
 */
package com.taldavan.serviceapp.ui.qspage.addressBook;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class AddressBookFragment_ViewBinding implements Unbinder {
  private AddressBookFragment target;

  public AddressBookFragment_ViewBinding(AddressBookFragment target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a view of another class fails
    // at bind time, naming the quoted field in the error.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.rlShowTitle = Utils.findRequiredViewAsType(source, R.id.rl_show_title, "field 'rlShowTitle'", RelativeLayout.class);
    target.tbShowHide = Utils.findRequiredViewAsType(source, R.id.tb_show_hide, "field 'tbShowHide'", Toolbar.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    AddressBookFragment target = this.target;
    // The target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.rlShowTitle = null;
    target.tbShowHide = null;
    target.indexableLayout = null;
    target.appBarLayout = null;
  }
}
