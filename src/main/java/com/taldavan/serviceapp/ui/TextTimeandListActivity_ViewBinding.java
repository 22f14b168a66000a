/*
 * Finds the clock text, profile image and list views by id in a source view and assigns them to
 * TextTimeandListActivity's fields, reporting the field name if one is missing or of the wrong
 * type. unbind nulls the fields and rejects a second call.
 */
package com.taldavan.serviceapp.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldavan.serviceapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TextTimeandListActivity_ViewBinding implements Unbinder {
    private TextTimeandListActivity target;

    @UiThread
    public TextTimeandListActivity_ViewBinding(TextTimeandListActivity target) {
        // Searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextTimeandListActivity_ViewBinding(TextTimeandListActivity target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
        target.rvItemTest = Utils.findRequiredViewAsType(source, R.id.rv_item_test, "field 'rvItemTest'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextTimeandListActivity target = this.target;
        // target is cleared first, so a repeated unbind throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.profileImage = null;
        target.rvItemTest = null;
    }
}
