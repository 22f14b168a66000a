/*
 * Switches between a list and an empty-state placeholder, depending on whether the data has items.
 * getHeadr() hands out one shared instance, created on the first call. The methods keep no state
 * of their own; they only set visibility on the views passed in.
 */
package com.taldavan.serviceapp.util;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class HideorshowRecycker<T> {

    /**
     * The single shared instance, created lazily by getHeadr().
     */
    private static volatile HideorshowRecycker headr;
    public static synchronized HideorshowRecycker getHeadr(){
        if (headr==null){
            synchronized (HideorshowRecycker.class){
                if (headr==null){
                    headr=new HideorshowRecycker();
                }
            }
        }
        return headr;
    }
    public synchronized void hideandshowOrder(RelativeLayout order,
                                              RecyclerView recycler, List<T> data){
        // A null list counts as empty. In that case the placeholder shows and the RecyclerView is
        // GONE, so it takes no layout space.
        if (data!=null&&data.size()>0){
            recycler.setVisibility(View.VISIBLE);
            order.setVisibility(View.GONE);

        }else {
            order.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);

        }
    }
    public synchronized void hideandshowOrder(RelativeLayout layout,
                                              TextView order_tv,
                                              RecyclerView recycler,
                                              List<T> data){
        // Follows the same rule as the two-view overload; in the empty case the TextView is also
        // shown and given the fixed empty-state text on each call.
        if (data!=null&&data.size()>0){
            recycler.setVisibility(View.VISIBLE);
            order_tv.setVisibility(View.GONE);
            layout.setVisibility(View.GONE);

        }else {
            layout.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            order_tv.setVisibility(View.VISIBLE);
            order_tv.setText("暂无数据");
        }
    }


}
