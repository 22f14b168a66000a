/*
 * Binds and releases the four annotated views of ProductSubjectListActivity, which the activity
 * reaches through ButterKnife.bind and unbind. The constructor finds each view by id and fails if
 * one is missing; unbind nulls the fields so the views can be released.
 */
package com.taldavan.serviceapp.ui.user;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baiiu.filter.DropDownMenu;
import com.taldavan.serviceapp.R;

public class ProductSubjectListActivity_ViewBinding implements Unbinder {
  private ProductSubjectListActivity target;

  public ProductSubjectListActivity_ViewBinding(ProductSubjectListActivity target) {
    // Binding to the activity searches its whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ProductSubjectListActivity_ViewBinding(ProductSubjectListActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong type, naming the field in the message.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'listView'", RecyclerView.class);
    target.noProductView = Utils.findRequiredViewAsType(source, R.id.ll_no_product, "field 'noProductView'", LinearLayout.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropMenu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    ProductSubjectListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.listView = null;
    target.noProductView = null;
    target.dropDownMenu = null;
  }
}
