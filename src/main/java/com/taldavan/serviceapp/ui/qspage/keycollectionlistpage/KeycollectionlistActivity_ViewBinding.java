/*
 * Binds an activity's view fields to views found by id under a given root view, and clears them
 * again on unbind(). The constructor that takes only the activity uses its window's decor view as
 * that root, so it must run after the content view is set. Each lookup is required: a missing id
 * or a view of another class throws, and the message names the field. unbind() nulls every bound
 * field and the stored activity, and a second call throws.
 */
package com.taldavan.serviceapp.ui.qspage.keycollectionlistpage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class KeycollectionlistActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is non-null until unbind() runs, and its being null is the only
     * record that the fields were already cleared.
     */
    private KeycollectionlistActivity target;

    public KeycollectionlistActivity_ViewBinding(KeycollectionlistActivity target) {
        // Searches the whole window, so every id below must exist somewhere in the activity's
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Writes each view straight into the activity's fields, so those fields cannot be private
     * there.
     */
    public KeycollectionlistActivity_ViewBinding(KeycollectionlistActivity target, View source) {
        this.target = target;

        // Each call checks both that the view exists and that it is of the class given.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.messageText2 = Utils.findRequiredViewAsType(source, R.id.message_text2,
                "field 'messageText2'", TextView.class);
        target.imageview2 = Utils.findRequiredViewAsType(source, R.id.imageview2,
                "field 'imageview2'", ImageView.class);
        target.layoutText2 = Utils.findRequiredViewAsType(source, R.id.layout_text2,
                "field 'layoutText2'", LinearLayout.class);
        target.messageText3 = Utils.findRequiredViewAsType(source, R.id.message_text3,
                "field 'messageText3'", TextView.class);
        target.imageview3 = Utils.findRequiredViewAsType(source, R.id.imageview3,
                "field 'imageview3'", ImageView.class);
        target.layoutText3 = Utils.findRequiredViewAsType(source, R.id.layout_text3,
                "field 'layoutText3'", LinearLayout.class);
        target.messageText4 = Utils.findRequiredViewAsType(source, R.id.message_text4,
                "field 'messageText4'", TextView.class);
        target.imageview4 = Utils.findRequiredViewAsType(source, R.id.imageview4,
                "field 'imageview4'", ImageView.class);
        target.layoutText4 = Utils.findRequiredViewAsType(source, R.id.layout_text4,
                "field 'layoutText4'", LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout,
                "field 'bottomLayout'", LinearLayout.class);
        target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", LinearLayout.class);
        target.btGone = Utils.findRequiredViewAsType(source, R.id.bt_gone, "field 'btGone'", Button.class);
        target.llFound = Utils.findRequiredViewAsType(source, R.id.ll_found, "field 'llFound'", LinearLayout.class);
        target.tvImageview = Utils.findRequiredViewAsType(source, R.id.tv_imageview, "field 'tvImageview'", ImageView.class);
        target.rlOntOrder = Utils.findRequiredViewAsType(source, R.id.rl_ont_order, "field 'rlOntOrder'", RelativeLayout.class);
        // The field listView is bound to the id rv_product_list, so renaming either side means
        // keeping this pairing in step.
        target.listView = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'listView'", RecyclerView.class);
        target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
    }

    @Override
    public void unbind() {
        KeycollectionlistActivity target = this.target;
        // Calling unbind() a second time fails here rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding keeps no reference to the activity
        // afterwards.
        this.target = null;

        // Nulling the views lets the layout be released even while the activity object is still
        // referenced.
        target.search = null;
        target.title = null;
        target.toolbar = null;
        target.appBar = null;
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
        target.rootview = null;
        target.btGone = null;
        target.llFound = null;
        target.tvImageview = null;
        target.rlOntOrder = null;
        target.listView = null;
        target.bgarefreshlayout = null;
    }
}
