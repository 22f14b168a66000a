/*
 * Connects SamplesummaryFragment's four @BindView fields to views in the inflated layout and nulls
 * them on unbind. onCreateView binds through ButterKnife.bind, and onDestroyView unbinds.
 */
package com.taldavan.serviceapp.ui.qspage.workpage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class SamplesummaryFragment_ViewBinding implements Unbinder {
  private SamplesummaryFragment target;

  @UiThread
  public SamplesummaryFragment_ViewBinding(SamplesummaryFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or has a different view type, so all
    // four views must exist in the layout.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvDownLoadPhone = Utils.findRequiredViewAsType(source, R.id.tv_down_load_phone, "field 'tvDownLoadPhone'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SamplesummaryFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvSave = null;
    target.tvDownLoadPhone = null;
    target.llBottom = null;
  }
}
