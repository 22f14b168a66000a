/*
 * Binds an activity's views by resource id to its fields, and routes clicks on two image views to
 * the activity's onViewClicked. The constructor looks up every view right away, so it must run
 * after the activity's layout has been set; a missing id or a view of the wrong type makes it
 * throw. unbind undoes all of this once: it clears the fields and detaches both click listeners.
 */
package com.taldavan.serviceapp.ui.qspage.findsomeonebyroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class CustomerdetailsActivity_ViewBinding implements Unbinder {
  private CustomerdetailsActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the activity's field has been
   * nulled.
   */
  private View lvAddItemNumberView;

  private View lvCustInfoView;

  public CustomerdetailsActivity_ViewBinding(CustomerdetailsActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerdetailsActivity_ViewBinding(final CustomerdetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the error raised when the id is absent or the view
    // is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.rvYuyueInfo = Utils.findRequiredViewAsType(source, R.id.recyclerview_yuyue_info, "field 'rvYuyueInfo'", RecyclerView.class);
    target.viewLineTwo = Utils.findRequiredView(source, R.id.view_line_two, "field 'viewLineTwo'");
    target.rvPhoneInfo = Utils.findRequiredViewAsType(source, R.id.rv_phone_info, "field 'rvPhoneInfo'", RecyclerView.class);
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.lv_add_item_number, "field 'lvAddItemNumber' and method 'onViewClicked'");
    target.lvAddItemNumber = Utils.castView(view, R.id.lv_add_item_number, "field 'lvAddItemNumber'", ImageView.class);
    lvAddItemNumberView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both image views call the same method, so the view passed in is what lets onViewClicked
        // tell them apart.
        target.onViewClicked(v);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOnArea = Utils.findRequiredViewAsType(source, R.id.tv_on_area, "field 'tvOnArea'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvRegistItem = Utils.findRequiredViewAsType(source, R.id.tv_regist_item, "field 'tvRegistItem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_cust_info, "field 'lvCustInfo' and method 'onViewClicked'");
    target.lvCustInfo = Utils.castView(view, R.id.lv_cust_info, "field 'lvCustInfo'", ImageView.class);
    lvCustInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yuyueBiaoqian = Utils.findRequiredViewAsType(source, R.id.yuyue_biaoqian, "field 'yuyueBiaoqian'", LinearLayout.class);
    target.llPhoneBiaoqian = Utils.findRequiredViewAsType(source, R.id.ll_phone_biaoqian, "field 'llPhoneBiaoqian'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomerdetailsActivity target = this.target;
    // Clearing target first makes a second unbind call fail here rather than null the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.appBar = null;
    target.tvTagName = null;
    target.viewLine = null;
    target.rvYuyueInfo = null;
    target.viewLineTwo = null;
    target.rvPhoneInfo = null;
    target.lvAddItemNumber = null;
    target.tvPhone = null;
    target.tvOnArea = null;
    target.tvSex = null;
    target.tvRegistItem = null;
    target.lvCustInfo = null;
    target.yuyueBiaoqian = null;
    target.llPhoneBiaoqian = null;

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from its views.
    lvAddItemNumberView.setOnClickListener(null);
    lvAddItemNumberView = null;
    lvCustInfoView.setOnClickListener(null);
    lvCustInfoView = null;
  }
}
