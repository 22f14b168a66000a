/*
 * Wires the views of a CreatePracticalActivity layout into that activity's fields, and clears them
 * again later. The two-argument constructor looks up each required view by id under a source view,
 * casts it to the field's type and stores it on the target. Three of those views also get a
 * debouncing click listener that forwards to target.onViewClicked. unbind reverses this: it drops
 * the target, nulls each field it set and detaches the three listeners, so it can run only once
 * per binding.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.serviceapp.R;

public class CreatePracticalActivity_ViewBinding implements Unbinder {
    private CreatePracticalActivity target;

    /**
     * These are kept only so unbind can remove the click listeners added here, because by then the
     * matching target fields have already been nulled.
     */
    private View lbSelectPersionView;
    private View tvSaveView;
    private View tvTitleParicatioPersonView;

    @UiThread
    public CreatePracticalActivity_ViewBinding(CreatePracticalActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set; otherwise the first required lookup fails and the constructor throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatePracticalActivity_ViewBinding(final CreatePracticalActivity target, View source) {
        // Lookups run in the order written and stop at the first missing id or wrong type, which
        // throws with the quoted field description and leaves the earlier fields already assigned.
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
        target.tvCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_code_title, "field 'tvCodeTitle'", TextView.class);
        target.tvCodeBh = Utils.findRequiredViewAsType(source, R.id.tv_code_bh, "field 'tvCodeBh'", TextView.class);
        target.tvCodeName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tvCodeName'", TextView.class);
        target.tv_code_title_name = Utils.findRequiredViewAsType(source, R.id.tv_code_title_name, "field 'tv_code_title_name'", EditText.class);
        target.cdr = Utils.findRequiredViewAsType(source, R.id.cdr, "field 'cdr'", CardView.class);
        target.tvTitleParicatioTime = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_time, "field 'tvTitleParicatioTime'", TextView.class);
        target.lbSelectTime = Utils.findRequiredViewAsType(source, R.id.lb_select_time, "field 'lbSelectTime'", RelativeLayout.class);
        target.tvTitleParicatioUser = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_user, "field 'tvTitleParicatioUser'", TextView.class);
        View view;
        // The lookup and the cast are split so the untyped view can also be kept for its listener;
        // the cast requires the view at lb_select_persion to be an ImageButton.
        view = Utils.findRequiredView(source, R.id.lb_select_persion, "field 'lbSelectPersion' and method 'onViewClicked'");
        target.lbSelectPersion = Utils.castView(view, R.id.lb_select_persion, "field 'lbSelectPersion'", ImageButton.class);
        lbSelectPersionView = view;
        // All three listeners call the same onViewClicked, so the activity must tell them apart by
        // the clicked view's id; the debouncing base class drops rapid repeat clicks before
        // doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleParicatioAddress = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_address, "field 'tvTitleParicatioAddress'", TextView.class);
        target.etInquestAddress = Utils.findRequiredViewAsType(source, R.id.et_inquest_address, "field 'etInquestAddress'", EditText.class);
        target.tvTitleParicatioStand = Utils.findRequiredViewAsType(source, R.id.tv_title_paricatio_stand, "field 'tvTitleParicatioStand'", TextView.class);
        target.etInquestStand = Utils.findRequiredViewAsType(source, R.id.et_inquest_stand, "field 'etInquestStand'", EditText.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view2, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvKanyaingTime = Utils.findRequiredViewAsType(source, R.id.tv_kanyaing_time, "field 'tvKanyaingTime'", TextView.class);
        target.tvKanyangRan = Utils.findRequiredViewAsType(source, R.id.tv_kanyang_ran, "field 'tvKanyangRan'", TextView.class);
        View view3;
        view3 = Utils.findRequiredView(source, R.id.tv_title_paricatio_person, "field 'tvTitleParicatioPerson' and method 'onViewClicked'");
        target.tvTitleParicatioPerson = Utils.castView(view3, R.id.tv_title_paricatio_person, "field 'tvTitleParicatioPerson'", TextView.class);
        tvTitleParicatioPersonView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a TextView is required here, so an EditText in the layout also satisfies this
        // lookup.
        target.etInquestPerson = Utils.findRequiredViewAsType(source, R.id.et_inquest_person, "field 'etInquestPerson'", TextView.class);
        target.llSelectPerson = Utils.findRequiredViewAsType(source, R.id.ll_select_person, "field 'llSelectPerson'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CreatePracticalActivity target = this.target;
        // The target is cleared right after this check, so a second unbind finds null here and
        // throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity no longer holds its views, and any code that reads these
        // fields gets null.
        target.title = null;
        target.toolbar = null;
        target.appBar = null;
        target.tvCodeTitle = null;
        target.tvCodeBh = null;
        target.tvCodeName = null;
        target.tv_code_title_name = null;
        target.cdr = null;
        target.tvTitleParicatioTime = null;
        target.lbSelectTime = null;
        target.tvTitleParicatioUser = null;
        target.lbSelectPersion = null;
        target.tvTitleParicatioAddress = null;
        target.etInquestAddress = null;
        target.tvTitleParicatioStand = null;
        target.etInquestStand = null;
        target.tvSave = null;
        target.tvKanyaingTime = null;
        target.tvKanyangRan = null;
        target.tvTitleParicatioPerson = null;
        target.etInquestPerson = null;
        target.llSelectPerson = null;

        // The stored views are used because the activity's fields were just nulled; removing each
        // listener also ends its reference to target.
        lbSelectPersionView.setOnClickListener(null);
        lbSelectPersionView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvTitleParicatioPersonView.setOnClickListener(null);
        tvTitleParicatioPersonView = null;
    }
}
