/*
 * Connects a HomeFragment's widget fields to the views inside a given root view and later
 * disconnects them, following ButterKnife's Unbinder contract. The constructor fills fifteen
 * fields in one pass and unbind sets the same fifteen back to null, so the two lists must change
 * together whenever a field is added to or removed from HomeFragment.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private HomeFragment target;

    /**
     * Each lookup searches view for the id and casts the result to the given class.
     * findRequiredViewAsType throws if the id is absent or the widget is of another type, and the
     * quoted text names the field in that error. There is no one-argument constructor here, so the
     * caller must always supply the root view to search.
     */
    public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
        this.target = homeFragment;
        homeFragment.tvTemp = Utils.findRequiredViewAsType(view, R.id.tv_temp, "field 'tvTemp'", TextView.class);
        homeFragment.tvWeather = Utils.findRequiredViewAsType(view, R.id.tv_weather, "field 'tvWeather'", TextView.class);
        homeFragment.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        homeFragment.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        homeFragment.weatherBg = Utils.findRequiredViewAsType(view, R.id.iv_weather, "field 'weatherBg'", ImageView.class);
        homeFragment.tvNotifi = Utils.findRequiredViewAsType(view, R.id.tv_notifi, "field 'tvNotifi'", TextView.class);
        homeFragment.tvMoreNotifi = Utils.findRequiredViewAsType(view, R.id.tv_more_notifi, "field 'tvMoreNotifi'", TextView.class);
        homeFragment.tvIntrust = Utils.findRequiredViewAsType(view, R.id.tv_intrust_num, "field 'tvIntrust'", TextView.class);
        homeFragment.tvTransaction = Utils.findRequiredViewAsType(view, R.id.tv_transaction_num, "field 'tvTransaction'", TextView.class);
        homeFragment.tvFieldWord = Utils.findRequiredViewAsType(view, R.id.tv_fieldword_num, "field 'tvFieldWord'", TextView.class);
        homeFragment.tvIntrustPrev = Utils.findRequiredViewAsType(view, R.id.tv_intrust_num_prev, "field 'tvIntrustPrev'", TextView.class);
        homeFragment.tvTransactionPrev = Utils.findRequiredViewAsType(view, R.id.tv_transaction_num_prev, "field 'tvTransactionPrev'", TextView.class);
        homeFragment.tvFieldWordPrev = Utils.findRequiredViewAsType(view, R.id.tv_fieldword_num_prev, "field 'tvFieldWordPrev'", TextView.class);
        // todayDealTextView reads R.id.tv_transaction, which is a different id from the
        // R.id.tv_transaction_num used for tvTransaction above.
        homeFragment.todayDealView = Utils.findRequiredViewAsType(view, R.id.iv_check, "field 'todayDealView'", ImageView.class);
        homeFragment.todayDealTextView = Utils.findRequiredViewAsType(view, R.id.tv_transaction, "field 'todayDealTextView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // target is cleared before the fields are, so a second call fails the null check and
        // throws IllegalStateException instead of running twice.
        HomeFragment homeFragment = this.target;
        if (homeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Releases each widget reference so the fragment stops holding its views.
        homeFragment.tvTemp = null;
        homeFragment.tvWeather = null;
        homeFragment.tvDate = null;
        homeFragment.tvAddress = null;
        homeFragment.weatherBg = null;
        homeFragment.tvNotifi = null;
        homeFragment.tvMoreNotifi = null;
        homeFragment.tvIntrust = null;
        homeFragment.tvTransaction = null;
        homeFragment.tvFieldWord = null;
        homeFragment.tvIntrustPrev = null;
        homeFragment.tvTransactionPrev = null;
        homeFragment.tvFieldWordPrev = null;
        homeFragment.todayDealView = null;
        homeFragment.todayDealTextView = null;
    }
}
