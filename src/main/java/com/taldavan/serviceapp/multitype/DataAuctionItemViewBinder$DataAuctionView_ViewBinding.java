/*
 * Connects a DataAuctionView holder to the nine views of an auction-statistics row. The
 * constructor looks up each one by id and assigns it to the holder's field, and unbind sets every
 * field back to null. The holder's setAuction works only after this constructor has filled those
 * fields.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class DataAuctionItemViewBinder$DataAuctionView_ViewBinding implements Unbinder {
    private DataAuctionItemViewBinder.DataAuctionView target;

    @UiThread
    public DataAuctionItemViewBinder$DataAuctionView_ViewBinding(DataAuctionItemViewBinder.DataAuctionView target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws when source lacks the id or the view is not the
        // requested class, naming the quoted field. A layout change that drops or retypes one of
        // these views therefore fails here, not later in setAuction.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvShoon = Utils.findRequiredViewAsType(source, R.id.tv_auction_shoon, "field 'tvShoon'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_auction_order, "field 'tvOrder'", TextView.class);
        // The ids are spelled shonon while the field names say Shoon; each id must match the
        // layout exactly as written.
        target.tvShoonRate = Utils.findRequiredViewAsType(source, R.id.tv_auction_shonon_rate, "field 'tvShoonRate'", TextView.class);
        target.tvOrderRate = Utils.findRequiredViewAsType(source, R.id.tv_auction_order_rate, "field 'tvOrderRate'", TextView.class);
        target.tvShoonPremium = Utils.findRequiredViewAsType(source, R.id.tv_auction_shonon_premium, "field 'tvShoonPremium'", TextView.class);
        target.tvOrderPremium = Utils.findRequiredViewAsType(source, R.id.tv_auction_order_premium, "field 'tvOrderPremium'", TextView.class);
        target.tvAuctionTitle = Utils.findRequiredViewAsType(source, R.id.tv_auction_title, "field 'tvAuctionTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataAuctionItemViewBinder.DataAuctionView target = this.target;
        // A second unbind throws because the first already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field drops the holder's references to the row's views.
        target.ivLeft = null;
        target.ivRight = null;
        target.tvShoon = null;
        target.tvOrder = null;
        target.tvShoonRate = null;
        target.tvOrderRate = null;
        target.tvShoonPremium = null;
        target.tvOrderPremium = null;
        target.tvAuctionTitle = null;
    }
}
