/*
 * Wires the twelve view fields of an auction list row holder to the views with matching ids in the
 * row layout, and clears them again on unbind. The constructor needs a source view that contains
 * every one of those ids. Unbind may run only once per binding, because a second call throws.
 */
package com.taldavan.serviceapp.multitype;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

public class AuctionmanagelistViewBinder$SubjectView_ViewBinding implements Unbinder {

    /**
     * Holder being bound. Unbind sets it to null, which is how a repeated unbind is detected.
     */
    private AuctionmanagelistViewBinder.SubjectView target;

    public AuctionmanagelistViewBinder$SubjectView_ViewBinding(AuctionmanagelistViewBinder.SubjectView target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field when the id is absent from source or
        // the view is not of the given class. A layout change that drops or retypes one of these
        // views therefore fails here, at construction, not at first use.
        target.ivSubjectType = Utils.findRequiredViewAsType(source, R.id.iv_subject_type, "field 'ivSubjectType'", ImageView.class);
        target.tvShiyongType = Utils.findRequiredViewAsType(source, R.id.tv_shiyong_type, "field 'tvShiyongType'", TextView.class);
        target.tvTime= Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rvlLayout = Utils.findRequiredViewAsType(source, R.id.rvl_layout, "field 'rvlLayout'", RelativeLayout.class);
        target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tvSubjectTitle'", TextView.class);
        target.tvSubjectId = Utils.findRequiredViewAsType(source, R.id.tv_subject_id, "field 'tvSubjectId'", TextView.class);
        target.tvSubjectLine = Utils.findRequiredViewAsType(source, R.id.tv_subject_line, "field 'tvSubjectLine'", TextView.class);
        target.tvSubjectCourt = Utils.findRequiredViewAsType(source, R.id.tv_subject_court, "field 'tvSubjectCourt'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvSetTime = Utils.findRequiredViewAsType(source, R.id.tv_set_time, "field 'tvSetTime'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        AuctionmanagelistViewBinder.SubjectView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its holder reference first. The field assignments after it remove the
        // holder's own references to the row's views.
        this.target = null;
        target.ivSubjectType = null;
        target.tvShiyongType = null;
        target.tvTime = null;
        target.rvlLayout = null;
        target.tvSubjectTitle = null;
        target.tvSubjectId = null;
        target.tvSubjectLine = null;
        target.tvSubjectCourt = null;
        target.tvPrice = null;
        target.tvSetTime = null;
        target.llTime = null;
        target.textView = null;
    }
}
