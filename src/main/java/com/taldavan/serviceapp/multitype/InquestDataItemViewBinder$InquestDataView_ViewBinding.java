/*
 * Connects the three views of the inspection-data row holder to its fields. The constructor looks
 * each one up by id in the row view and casts it, and unbind clears them again. ButterKnife.bind
 * in the holder locates this class by its name.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class InquestDataItemViewBinder$InquestDataView_ViewBinding implements Unbinder {
  private InquestDataItemViewBinder.InquestDataView target;

  @UiThread
  public InquestDataItemViewBinder$InquestDataView_ViewBinding(
      InquestDataItemViewBinder.InquestDataView target, View source) {
    this.target = target;

    // A missing view, or one of another type, throws with the quoted field name in the message.
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'dataListView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvExpcol = Utils.findRequiredViewAsType(source, R.id.tv_expcol, "field 'tvExpcol'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquestDataItemViewBinder.InquestDataView target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListView = null;
    target.tvTitle = null;
    target.tvExpcol = null;
  }
}
