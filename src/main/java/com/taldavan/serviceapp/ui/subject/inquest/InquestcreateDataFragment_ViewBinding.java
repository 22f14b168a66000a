/*
 * Generated ButterKnife binder that finds the fragment's four annotated views in the inflated
 * layout and nulls them again on unbind.
 */
package com.taldavan.serviceapp.ui.subject.inquest;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class InquestcreateDataFragment_ViewBinding implements Unbinder {
    private InquestcreateDataFragment target;


    /**
     * findRequiredViewAsType throws if an id is absent or has another view type, so the layout
     * must contain all four; date_list is found separately.
     */
    public InquestcreateDataFragment_ViewBinding(InquestcreateDataFragment target, View source) {
        this.target = target;

        target.dataListView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'dataListView'", RecyclerView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
        target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
        target.tv_qiandao_jilu = Utils.findRequiredViewAsType(source, R.id.tv_qiandao_jilu, "field 'tv_qiandao_jilu'", TextView.class);
    }

    @Override
    public void unbind() {
        InquestcreateDataFragment target = this.target;
        // A second unbind throws because the first one dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dataListView = null;
        target.button = null;
        target.button2 = null;
        target.tv_qiandao_jilu = null;
    }
}
