/*
 * Connects four views of an inflated layout to fields of PracticalFragment and later disconnects
 * them. The constructor finds each view by id inside the given source view and casts it to the
 * field's type, failing at once if a view is missing or of another type. unbind then forgets the
 * target and nulls the same four fields.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.taldavan.serviceapp.R;

public class PracticalFragment_ViewBinding implements Unbinder {
    private PracticalFragment target;

    public PracticalFragment_ViewBinding(PracticalFragment target, View source) {
        this.target = target;

        target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
        target.bgarefreshlayout = Utils.findRequiredViewAsType(source, R.id.bgarefreshlayout, "field 'bgarefreshlayout'", BGARefreshLayout.class);
        target.tvImageview = Utils.findRequiredViewAsType(source, R.id.tv_imageview, "field 'tvImageview'", ImageView.class);
        target.rlOntOrder = Utils.findRequiredViewAsType(source, R.id.rl_ont_order, "field 'rlOntOrder'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PracticalFragment target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvProductList = null;
        target.bgarefreshlayout = null;
        target.tvImageview = null;
        target.rlOntOrder = null;
    }
}
