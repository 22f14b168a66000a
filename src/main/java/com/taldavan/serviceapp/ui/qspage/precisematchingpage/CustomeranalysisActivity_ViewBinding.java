/*
 * Generated ButterKnife binder for CustomeranalysisActivity. Its constructor looks up each
 * annotated view by id in the given view tree, or in the window decor view when none is given, and
 * assigns the view to the matching activity field with a type check. unbind clears those fields
 * and detaches from the activity.
 */
package com.taldavan.serviceapp.ui.qspage.precisematchingpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class CustomeranalysisActivity_ViewBinding implements Unbinder {
  private CustomeranalysisActivity target;

  public CustomeranalysisActivity_ViewBinding(CustomeranalysisActivity target) {
    // Uses the activity's window decor view as the root, so every bound id must exist somewhere in
    // the content view set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public CustomeranalysisActivity_ViewBinding(CustomeranalysisActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type; the name string is used only in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvTagType = Utils.findRequiredViewAsType(source, R.id.tv_tag_type, "field 'tvTagType'", TextView.class);
    target.tvMeasure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'tvMeasure'", TextView.class);
    target.lvCustomer = Utils.findRequiredViewAsType(source, R.id.lv_customer, "field 'lvCustomer'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvcustomersMore = Utils.findRequiredViewAsType(source, R.id.rvcustomers_more, "field 'rvcustomersMore'", RecyclerView.class);
    target.tvMoreList = Utils.findRequiredViewAsType(source, R.id.tv_more_list, "field 'tvMoreList'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.piechart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'piechart'", PieChart.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.custom_rv_list, "field 'rvList'", RecyclerView.class);
    target.tvImageview = Utils.findRequiredViewAsType(source, R.id.tv_imageview, "field 'tvImageview'", ImageView.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomeranalysisActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means this binder no longer holds the activity, and each
    // view field is then released.
    this.target = null;

    target.title = null;
    target.tvProvince = null;
    target.tvTagType = null;
    target.tvMeasure = null;
    target.lvCustomer = null;
    target.tvTitle = null;
    target.rvcustomersMore = null;
    target.tvMoreList = null;
    target.appBar = null;
    target.piechart = null;
    target.rvList = null;
    target.tvImageview = null;
    target.tvUserNumber = null;
  }
}
