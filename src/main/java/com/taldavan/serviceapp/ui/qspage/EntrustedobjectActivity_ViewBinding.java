/*
 * Looks up each widget of EntrustedobjectActivity's layout by resource id and stores it in the
 * matching field of the activity, then sets those fields back to null on unbind. The constructor
 * fills all twenty-five fields in one pass, and the binding's only state is the activity reference
 * it keeps for unbind. The activity's view fields are therefore usable only between construction
 * and unbind, and unbind may run just once.
 */
package com.taldavan.serviceapp.ui.qspage;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taldavan.serviceapp.R;

public class EntrustedobjectActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; it becomes null once unbind has run, which is
     * how a repeated unbind is detected.
     */
    private EntrustedobjectActivity target;

    /**
     * Searches from the window's decor view, so the activity's layout must already be attached to
     * its window, or every lookup below fails.
     */
    public EntrustedobjectActivity_ViewBinding(EntrustedobjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view: each lookup searches source's hierarchy for the id and casts
     * the view it finds to the listed class.
     */
    public EntrustedobjectActivity_ViewBinding(EntrustedobjectActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is of another type, and
        // the quoted field name only appears in that error message; a layout missing one of these
        // ids makes construction stop part-way, with the earlier fields already assigned.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", SearchView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'listView'", RecyclerView.class);
        target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'btnCreate'", FloatingActionButton.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.messageText1 = Utils.findRequiredViewAsType(source, R.id.message_text1, "field 'messageText1'", TextView.class);
        target.imageview1 = Utils.findRequiredViewAsType(source, R.id.imageview1, "field 'imageview1'", ImageView.class);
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
        target.rootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'rootview'", LinearLayout.class);
        target.btGone = Utils.findRequiredViewAsType(source, R.id.bt_gone, "field 'btGone'", Button.class);
        target.llFound = Utils.findRequiredViewAsType(source, R.id.ll_found, "field 'llFound'", LinearLayout.class);
        target.tvImageview = Utils.findRequiredViewAsType(source, R.id.tv_imageview, "field 'tvImageview'", ImageView.class);
        target.rlOntOrder = Utils.findRequiredViewAsType(source, R.id.rl_ont_order, "field 'rlOntOrder'", RelativeLayout.class);
        // Every field assigned in this constructor must also be nulled in unbind, or that view
        // stays reachable from the activity after unbinding.
        target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
    }

    /**
     * Clears the activity reference first and then every view field, so later calls see the
     * binding as spent; the order of the nulling lines among themselves does not matter.
     */
    @Override
    public void unbind() {
        EntrustedobjectActivity target = this.target;
        // A second call fails fast here instead of silently doing nothing, because the first call
        // already set the reference to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search = null;
        target.listView = null;
        target.btnCreate = null;
        target.title = null;
        target.toolbar = null;
        target.appBar = null;
        target.messageText1 = null;
        target.imageview1 = null;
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
        target.rootview = null;
        target.btGone = null;
        target.llFound = null;
        target.tvImageview = null;
        target.rlOntOrder = null;
        target.bgarefreshlayout = null;
    }
}
