/*
 * Looks up each view that FindsomeonebyroomActivity needs by resource id and stores it in the
 * activity's matching field, then clears those fields again on unbind. The one-argument
 * constructor uses the activity window's decor view as the search root and hands off to the
 * two-argument one, which does every lookup at once. The held activity reference is the shared
 * state: it is set on construction and nulled by the first unbind, which makes any second unbind
 * fail.
 */
package com.taldavan.serviceapp.ui.qspage.findsomeonebyroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class FindsomeonebyroomActivity_ViewBinding implements Unbinder {
    /**
     * Set by the two-argument constructor and nulled by unbind; null means the bindings were
     * already cleared.
     */
    private FindsomeonebyroomActivity target;

    public FindsomeonebyroomActivity_ViewBinding(FindsomeonebyroomActivity target) {
        // Searching from the decor view covers the whole window, so the activity's content view
        // must already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, so the same bindings can run against a hierarchy other than the
     * window.
     */
    public FindsomeonebyroomActivity_ViewBinding(FindsomeonebyroomActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is absent under source or the view is not of the
        // given class; the quoted field name only goes into that error message. One missing view
        // stops binding there, and fields assigned before it stay set.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
        target.tvCourdName = Utils.findRequiredViewAsType(source, R.id.tv_courd_name, "field 'tvCourdName'", TextView.class);
        target.tvStartPriceSet = Utils.findRequiredViewAsType(source, R.id.tv_start_price_set, "field 'tvStartPriceSet'", TextView.class);
        target.messageText1 = Utils.findRequiredViewAsType(source, R.id.message_text1, "field 'messageText1'", TextView.class);
        target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
        target.layoutText1 = Utils.findRequiredViewAsType(source, R.id.layout_text1, "field 'layoutText1'", LinearLayout.class);
        target.messageText2 = Utils.findRequiredViewAsType(source, R.id.message_text2, "field 'messageText2'", TextView.class);
        target.imageview2 = Utils.findRequiredViewAsType(source, R.id.imageview2, "field 'imageview2'", ImageView.class);
        target.layoutText2 = Utils.findRequiredViewAsType(source, R.id.layout_text2, "field 'layoutText2'", LinearLayout.class);
        target.messageText3 = Utils.findRequiredViewAsType(source, R.id.message_text3, "field 'messageText3'", TextView.class);
        target.imageview3 = Utils.findRequiredViewAsType(source, R.id.imageview3, "field 'imageview3'", ImageView.class);
        target.layoutText3 = Utils.findRequiredViewAsType(source, R.id.layout_text3, "field 'layoutText3'", LinearLayout.class);
        target.messageText4 = Utils.findRequiredViewAsType(source, R.id.message_text4, "field 'messageText4'", TextView.class);
        target.imageview4 = Utils.findRequiredViewAsType(source, R.id.imageview4, "field 'imageview4'", ImageView.class);
        target.layoutText4 = Utils.findRequiredViewAsType(source, R.id.layout_text4, "field 'layoutText4'", LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
        target.tvImageview = Utils.findRequiredViewAsType(source, R.id.tv_imageview, "field 'tvImageview'", ImageView.class);
        target.rlOntOrder = Utils.findRequiredViewAsType(source, R.id.rl_ont_order, "field 'rlOntOrder'", RelativeLayout.class);
        // The list and its refresh layout are bound as plain views; no adapter or listener is
        // attached here.
        target.fragmentShareRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_share_recyclerView, "field 'fragmentShareRecyclerView'", RecyclerView.class);
        target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
        target.tvLunci = Utils.findRequiredViewAsType(source, R.id.tv_lunci, "field 'tvLunci'", TextView.class);
        target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", LinearLayout.class);
    }

    /**
     * May be called only once per binding; a second call throws because target is already null.
     */
    @Override
    public void unbind() {
        FindsomeonebyroomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before the fields is what makes a repeat call reach the exception
        // above.
        this.target = null;

        // Nulling every bound field drops the activity's references to the views; the activity
        // must not use these fields after this point.
        target.title = null;
        target.toolbar = null;
        target.appBar = null;
        target.tvTagName = null;
        target.tvCourdName = null;
        target.tvStartPriceSet = null;
        target.messageText1 = null;
        target.imageview = null;
        target.layoutText1 = null;
        target.messageText2 = null;
        target.imageview2 = null;
        target.layoutText2 = null;
        target.messageText3 = null;
        target.imageview3 = null;
        target.layoutText3 = null;
        target.messageText4 = null;
        target.imageview4 = null;
        target.layoutText4 = null;
        target.bottomLayout = null;
        target.tvImageview = null;
        target.rlOntOrder = null;
        target.fragmentShareRecyclerView = null;
        target.bgarefreshlayout = null;
        target.tvLunci = null;
        target.rootview = null;
    }
}
