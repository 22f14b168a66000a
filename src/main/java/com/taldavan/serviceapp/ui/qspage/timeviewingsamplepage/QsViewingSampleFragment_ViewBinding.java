/*
 * Binds the views of QsViewingSampleFragment for ButterKnife.bind. The constructor finds three
 * views in the inflated layout and writes them into the fragment's package-visible fields, and
 * unbind sets them back to null.
 */
package com.taldavan.serviceapp.ui.qspage.timeviewingsamplepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.serviceapp.R;

public class QsViewingSampleFragment_ViewBinding implements Unbinder {
  private QsViewingSampleFragment target;

  @UiThread
  public QsViewingSampleFragment_ViewBinding(QsViewingSampleFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that message.
    target.tvQiandaoJilu = Utils.findRequiredViewAsType(source, R.id.tv_qiandao_jilu, "field 'tvQiandaoJilu'", TextView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QsViewingSampleFragment target = this.target;
    // A second unbind throws, so each bind allows exactly one unbind, which the fragment does in
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQiandaoJilu = null;
    target.rvProductList = null;
    target.bgarefreshlayout = null;
  }
}
