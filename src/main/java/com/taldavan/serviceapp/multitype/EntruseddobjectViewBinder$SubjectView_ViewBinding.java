/*
 * Connects a SubjectView holder to the six views of its row: the type image, the title, id, court
 * and usage-type texts, and the label RecyclerView. Each lookup is required. A layout that lacks
 * one of these ids, or holds a view of another type there, makes the constructor throw an
 * IllegalStateException naming the field. unbind nulls all six fields and the target, and a second
 * call throws.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class EntruseddobjectViewBinder$SubjectView_ViewBinding implements Unbinder {
  private EntruseddobjectViewBinder.SubjectView target;

  @UiThread
  public EntruseddobjectViewBinder$SubjectView_ViewBinding(EntruseddobjectViewBinder.SubjectView target,
      View source) {
    this.target = target;

    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_subject_type, "field 'ivType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvTitle'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_subject_id, "field 'tvId'", TextView.class);
    target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_subject_court, "field 'tvCourt'", TextView.class);
    target.tv_shiyong_type = Utils.findRequiredViewAsType(source, R.id.tv_shiyong_type, "field 'tv_shiyong_type'", TextView.class);
    target.labelListView = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'labelListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EntruseddobjectViewBinder.SubjectView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivType = null;
    target.tvTitle = null;
    target.tvId = null;
    target.tvCourt = null;
    target.tv_shiyong_type = null;
    target.labelListView = null;
  }
}
