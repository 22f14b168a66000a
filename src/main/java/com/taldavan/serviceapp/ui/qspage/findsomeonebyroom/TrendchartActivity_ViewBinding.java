/*
 * Binds the views of a TrendchartActivity layout to the activity's fields with Butter Knife and
 * routes clicks on three of them to the activity's onViewClicked. The constructor looks up each
 * view by id under a source view, checks or casts it to the field's type and assigns it to the
 * target. The three clickable views also get debounced click listeners, and their raw View
 * references are kept in this object. unbind() later clears the target reference, nulls every
 * bound field and detaches those listeners, so it pairs with exactly one successful construction.
 */
package com.taldavan.serviceapp.ui.qspage.findsomeonebyroom;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.weight.CircularProgressView;
import com.taldavan.serviceapp.weight.HorizontalChartView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Lives from construction until unbind; the non-null target field doubles as the "still bound"
 * marker that unbind checks.
 */
public class TrendchartActivity_ViewBinding implements Unbinder {
  private TrendchartActivity target;

  /**
   * The three View fields keep the clickable views so unbind can remove their listeners without
   * going through the target's fields.
   */
  private View lbShowSpView;

  private View tvJiageQujianTwoView;

  private View tvChengjiaoMianjiQuyuTwoView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set. Otherwise the required lookups below throw instead of returning null.
   */
  public TrendchartActivity_ViewBinding(TrendchartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrendchartActivity_ViewBinding(final TrendchartActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable views: it holds the raw View between lookup, cast and
    // listener wiring.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.spContent = Utils.findRequiredViewAsType(source, R.id.sp_content, "field 'spContent'", Spinner.class);
    // Looked up as a plain View first because the same object must be cast into the field, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.lb_show_sp, "field 'lbShowSp' and method 'onViewClicked'");
    target.lbShowSp = Utils.castView(view, R.id.lb_show_sp, "field 'lbShowSp'", ImageButton.class);
    lbShowSpView = view;
    // The debouncing listener drops a rapid repeat click before passing the click on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three clickable views call the same handler, so the activity has to tell them apart
        // by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.llTitleAllLaipai = Utils.findRequiredViewAsType(source, R.id.ll_title_all_laipai, "field 'llTitleAllLaipai'", LinearLayout.class);
    target.tvNumberAbout = Utils.findRequiredViewAsType(source, R.id.tv_number_about, "field 'tvNumberAbout'", TextView.class);
    target.cpvCireAll = Utils.findRequiredViewAsType(source, R.id.cpv_cire_all, "field 'cpvCireAll'", CircularProgressView.class);
    target.rlLeftCir = Utils.findRequiredViewAsType(source, R.id.rl_left_cir, "field 'rlLeftCir'", RelativeLayout.class);
    target.tvShangpaiNumber = Utils.findRequiredViewAsType(source, R.id.tv_shangpai_number, "field 'tvShangpaiNumber'", TextView.class);
    target.tvChengjiaoNumber = Utils.findRequiredViewAsType(source, R.id.tv_chengjiao_number, "field 'tvChengjiaoNumber'", TextView.class);
    target.tvLiupaiShulian = Utils.findRequiredViewAsType(source, R.id.tv_liupai_shulian, "field 'tvLiupaiShulian'", TextView.class);
    target.tvJiageQujian = Utils.findRequiredViewAsType(source, R.id.tv_jiage_qujian, "field 'tvJiageQujian'", TextView.class);
    target.tvChengjiaoMianjiQuyu = Utils.findRequiredViewAsType(source, R.id.tv_chengjiao_mianji_quyu, "field 'tvChengjiaoMianjiQuyu'", TextView.class);
    target.llTitleAllLaipaiTwo = Utils.findRequiredViewAsType(source, R.id.ll_title_all_laipai_two, "field 'llTitleAllLaipaiTwo'", LinearLayout.class);
    target.tvNumberAboutTwo = Utils.findRequiredViewAsType(source, R.id.tv_number_about_two, "field 'tvNumberAboutTwo'", TextView.class);
    target.rlLeftCirTwo = Utils.findRequiredViewAsType(source, R.id.rl_left_cir_two, "field 'rlLeftCirTwo'", RelativeLayout.class);
    target.tvShangpaiNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_shangpai_number_two, "field 'tvShangpaiNumberTwo'", TextView.class);
    target.tvChengjiaoNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_chengjiao_number_two, "field 'tvChengjiaoNumberTwo'", TextView.class);
    target.tvLiupaiShulianTwo = Utils.findRequiredViewAsType(source, R.id.tv_liupai_shulian_two, "field 'tvLiupaiShulianTwo'", TextView.class);
    // Same three steps as the image button above: look up, cast into the field, keep and wire a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_jiage_qujian_two, "field 'tvJiageQujianTwo' and method 'onViewClicked'");
    target.tvJiageQujianTwo = Utils.castView(view, R.id.tv_jiage_qujian_two, "field 'tvJiageQujianTwo'", TextView.class);
    tvJiageQujianTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The third clickable view, wired exactly like the second one; it forwards to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_chengjiao_mianji_quyu_two, "field 'tvChengjiaoMianjiQuyuTwo' and method 'onViewClicked'");
    target.tvChengjiaoMianjiQuyuTwo = Utils.castView(view, R.id.tv_chengjiao_mianji_quyu_two, "field 'tvChengjiaoMianjiQuyuTwo'", TextView.class);
    tvChengjiaoMianjiQuyuTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here to the end, plain lookups with no listeners for the chart, price, indicator and
    // pager sections.
    target.llTitleAllLaipaiThree = Utils.findRequiredViewAsType(source, R.id.ll_title_all_laipai_three, "field 'llTitleAllLaipaiThree'", LinearLayout.class);
    target.hcvHZhutu = Utils.findRequiredViewAsType(source, R.id.hcv_h_zhutu, "field 'hcvHZhutu'", HorizontalChartView.class);
    target.llTitleAllLaipaiLast = Utils.findRequiredViewAsType(source, R.id.ll_title_all_laipai_last, "field 'llTitleAllLaipaiLast'", LinearLayout.class);
    target.tvNumberAboutLast = Utils.findRequiredViewAsType(source, R.id.tv_number_about_last, "field 'tvNumberAboutLast'", TextView.class);
    target.rlLeftCirLast = Utils.findRequiredViewAsType(source, R.id.rl_left_cir_last, "field 'rlLeftCirLast'", RelativeLayout.class);
    target.tvStartPrice = Utils.findRequiredViewAsType(source, R.id.tv_start_price, "field 'tvStartPrice'", TextView.class);
    target.tvPinggujia = Utils.findRequiredViewAsType(source, R.id.tv_pinggujia, "field 'tvPinggujia'", TextView.class);
    target.tvYugujia = Utils.findRequiredViewAsType(source, R.id.tv_yugujia, "field 'tvYugujia'", TextView.class);
    target.magicIndicator3 = Utils.findRequiredViewAsType(source, R.id.magic_indicator3, "field 'magicIndicator3'", MagicIndicator.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    target.tvTrendChar = Utils.findRequiredViewAsType(source, R.id.tv_trend_char, "field 'tvTrendChar'", TextView.class);
    target.cpvZkDiscountRate = Utils.findRequiredViewAsType(source, R.id.cpv_zk_discount_rate, "field 'cpvZkDiscountRate'", CircularProgressView.class);
    // If any lookup above throws, construction stops partway. Fields bound before it stay
    // assigned, and no binding object exists to unbind them.
    target.cpvQwData = Utils.findRequiredViewAsType(source, R.id.cpv_qw_data, "field 'cpvQwData'", CircularProgressView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and then nulling the field makes a second unbind call fail fast
    // with IllegalStateException instead of clearing things twice.
    TrendchartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no references to the layout's views
    // after unbinding.
    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.recyclerview = null;
    target.tvContent = null;
    target.spContent = null;
    target.lbShowSp = null;
    target.llTitleAllLaipai = null;
    target.tvNumberAbout = null;
    target.cpvCireAll = null;
    target.rlLeftCir = null;
    target.tvShangpaiNumber = null;
    target.tvChengjiaoNumber = null;
    target.tvLiupaiShulian = null;
    target.tvJiageQujian = null;
    target.tvChengjiaoMianjiQuyu = null;
    target.llTitleAllLaipaiTwo = null;
    target.tvNumberAboutTwo = null;
    target.rlLeftCirTwo = null;
    target.tvShangpaiNumberTwo = null;
    target.tvChengjiaoNumberTwo = null;
    target.tvLiupaiShulianTwo = null;
    target.tvJiageQujianTwo = null;
    target.tvChengjiaoMianjiQuyuTwo = null;
    target.llTitleAllLaipaiThree = null;
    target.hcvHZhutu = null;
    target.llTitleAllLaipaiLast = null;
    target.tvNumberAboutLast = null;
    target.rlLeftCirLast = null;
    target.tvStartPrice = null;
    target.tvPinggujia = null;
    target.tvYugujia = null;
    target.magicIndicator3 = null;
    target.vpMain = null;
    target.tvTrendChar = null;
    target.cpvZkDiscountRate = null;
    target.cpvQwData = null;

    // Listeners are removed through the kept references because the target's fields were nulled
    // above. Each anonymous listener also captures the target, so leaving it attached would keep
    // the activity reachable from the view.
    lbShowSpView.setOnClickListener(null);
    lbShowSpView = null;
    tvJiageQujianTwoView.setOnClickListener(null);
    tvJiageQujianTwoView = null;
    tvChengjiaoMianjiQuyuTwoView.setOnClickListener(null);
    tvChengjiaoMianjiQuyuTwoView = null;
  }
}
