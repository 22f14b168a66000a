/*
 * Shows a cost-rule text in a dialog with a transparent frame and a close icon. The constructor
 * inflates the layout, puts the given rule text in its TextView and routes the icon's taps to
 * onClick, which cancels the dialog.
 */
package com.taldavan.serviceapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.taldavan.serviceapp.R;

public class CostRuleDialog extends Dialog implements View.OnClickListener {

    public CostRuleDialog(@NonNull Context context, String rule) {
        super(context);
        createContentView(rule);
    }

    private void createContentView(String rule) {
        View contentView = getLayoutInflater().inflate(R.layout.view_cost_rule_dialog, null);
        this.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(Color.TRANSPARENT);
        ImageView closeView = contentView.findViewById(R.id.iv_close);
        closeView.setOnClickListener(this);
        TextView costRuleView = contentView.findViewById(R.id.tv_cost_rule);
        costRuleView.setText(rule);
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, so this check matches each tap
        // that reaches here.
        if (v.getId() == R.id.iv_close) {
            this.cancel();
        }
    }
}
