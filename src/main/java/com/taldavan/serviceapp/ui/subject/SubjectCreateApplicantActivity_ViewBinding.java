/*
 * Binds SubjectCreateApplicantActivity's list, title, toolbar and app bar by id and nulls those
 * four fields on unbind.
 */
package com.taldavan.serviceapp.ui.subject;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class SubjectCreateApplicantActivity_ViewBinding implements Unbinder {
  private SubjectCreateApplicantActivity target;

  public SubjectCreateApplicantActivity_ViewBinding(SubjectCreateApplicantActivity target) {
    // Defaults the search root to the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectCreateApplicantActivity_ViewBinding(SubjectCreateApplicantActivity target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another type, naming the field
    // in the message.
    target.itemListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'itemListView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    SubjectCreateApplicantActivity target = this.target;
    // Throws on a second unbind, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemListView = null;
    target.title = null;
    target.toolbar = null;
    target.appBar = null;
  }
}
