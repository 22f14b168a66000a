/*
 * Assigns the fragment's three bound fields by finding their ids under the given view, and clears
 * them in unbind. Each lookup throws if its id is missing. date_list is not bound here; the
 * fragment looks it up itself.
 */
package com.taldavan.serviceapp.ui.qspage.InquestDetailPage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.serviceapp.R;

public class QsInquestTaskSignFragment_ViewBinding implements Unbinder {
  private QsInquestTaskSignFragment target;

  @UiThread
  public QsInquestTaskSignFragment_ViewBinding(QsInquestTaskSignFragment target, View source) {
    this.target = target;

    target.tvQiandaoJilu = Utils.findRequiredViewAsType(source, R.id.tv_qiandao_jilu, "field 'tvQiandaoJilu'", TextView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QsInquestTaskSignFragment target = this.target;
    // unbind works only once; calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's view fields are null, which is the case notRefershing
    // checks for.
    target.tvQiandaoJilu = null;
    target.rvProductList = null;
    target.bgarefreshlayout = null;
  }
}
