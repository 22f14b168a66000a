/*
 * Connects AuctionBuyerActivity's RecyclerView field to rv_list inside a root view, which defaults
 * to the window's decor view. unbind() nulls the field and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.taldavan.serviceapp.ui.subject;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class AuctionBuyerActivity_ViewBinding implements Unbinder {
    private AuctionBuyerActivity target;

    public AuctionBuyerActivity_ViewBinding(AuctionBuyerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AuctionBuyerActivity_ViewBinding(AuctionBuyerActivity target, View source) {
        this.target = target;

        target.auctionItemList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'auctionItemList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AuctionBuyerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.auctionItemList = null;
    }
}
