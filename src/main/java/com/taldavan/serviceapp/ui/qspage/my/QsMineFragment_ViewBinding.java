package com.taldavan.serviceapp.ui.qspage.my;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.weight.CircularProgressView;

import de.hdodenhof.circleimageview.CircleImageView;

public class QsMineFragment_ViewBinding implements Unbinder {
  private QsMineFragment target;

  private View ivToolbarHeaderView;

  private View lbRightView;

  private View rlLastAddView;

  public QsMineFragment_ViewBinding(final QsMineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_header, "field 'ivToolbarHeader' and method 'onViewClicked'");
    target.ivToolbarHeader = Utils.castView(view, R.id.iv_toolbar_header, "field 'ivToolbarHeader'", CircleImageView.class);
    ivToolbarHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userJob = Utils.findRequiredViewAsType(source, R.id.user_job, "field 'userJob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lb_right, "field 'lbRight' and method 'onViewClicked'");
    target.lbRight = Utils.castView(view, R.id.lb_right, "field 'lbRight'", ImageButton.class);
    lbRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.settingListView = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'settingListView'", RecyclerView.class);
    target.rlBaseInfo = Utils.findRequiredViewAsType(source, R.id.rl_base_info, "field 'rlBaseInfo'", RelativeLayout.class);
    target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
    target.tvNowMonthSumNumber = Utils.findRequiredViewAsType(source, R.id.tv_now_month_sum_number, "field 'tvNowMonthSumNumber'", TextView.class);
    target.tvNowMonthAddScrallNumber = Utils.findRequiredViewAsType(source, R.id.tv_now_month_add_scrall_number, "field 'tvNowMonthAddScrallNumber'", TextView.class);
    target.tvAllScoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_score_number, "field 'tvAllScoreNumber'", TextView.class);
    target.tvAllAddScrallNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_add_scrall_number, "field 'tvAllAddScrallNumber'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.cpvCireAllNowMonth = Utils.findRequiredViewAsType(source, R.id.cpv_cire_all_now_month, "field 'cpvCireAllNowMonth'", CircularProgressView.class);
    target.tvMonthNotScorell = Utils.findRequiredViewAsType(source, R.id.tv_month_not_scorell, "field 'tvMonthNotScorell'", TextView.class);
    target.cpvCireAll = Utils.findRequiredViewAsType(source, R.id.cpv_cire_all, "field 'cpvCireAll'", CircularProgressView.class);
    target.tvAllMonthNumber = Utils.findRequiredViewAsType(source, R.id.tv_all_month_number, "field 'tvAllMonthNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_last_add, "field 'rlLastAdd' and method 'onViewClicked'");
    target.rlLastAdd = Utils.castView(view, R.id.rl_last_add, "field 'rlLastAdd'", LinearLayout.class);
    rlLastAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QsMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivToolbarHeader = null;
    target.userName = null;
    target.userJob = null;
    target.lbRight = null;
    target.settingListView = null;
    target.rlBaseInfo = null;
    target.rlTopLayout = null;
    target.tvNowMonthSumNumber = null;
    target.tvNowMonthAddScrallNumber = null;
    target.tvAllScoreNumber = null;
    target.tvAllAddScrallNumber = null;
    target.llLeft = null;
    target.cpvCireAllNowMonth = null;
    target.tvMonthNotScorell = null;
    target.cpvCireAll = null;
    target.tvAllMonthNumber = null;
    target.rlLastAdd = null;

    ivToolbarHeaderView.setOnClickListener(null);
    ivToolbarHeaderView = null;
    lbRightView.setOnClickListener(null);
    lbRightView = null;
    rlLastAddView.setOnClickListener(null);
    rlLastAddView = null;
  }
}
