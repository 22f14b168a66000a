/*
 * Stand-in for Android-PickerView's BasePickerView (not served): the dialog both pickers share, a
 * bar with cancel, title and confirm over a row of wheels (platform NumberPickers).
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final LinearLayout wheels;
    private final LinearLayout container;
    private final TextView titleView;
    private final TextView submitView;
    private final Dialog dialog;
    private OnDismissListener onDismissListener;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        int pad = dp(12);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelView = text(options.cancelText, options.cancelColor, options.buttonSize);
        titleView = text(options.titleText, options.titleColor, options.titleSize);
        titleView.setGravity(Gravity.CENTER);
        submitView = text(options.submitText, options.submitColor, options.buttonSize);
        cancelView.setPadding(pad, pad, pad, pad);
        submitView.setPadding(pad, pad, pad, pad);
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submitView);

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(pad, 0, pad, pad);

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(options.bgColor);
        container.setClickable(true);
        container.addView(bar);
        container.addView(wheels);

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(options.outSideColor);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        root.setOnClickListener(v -> {
            if (options.cancelable) dismiss();
        });

        // The picker always shows in its own Dialog here, whereas the library, unless
        // isDialog(true) is set, adds the picker to the activity's decor view instead of opening a
        // dialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        dialog.setOnDismissListener(d -> {
            if (onDismissListener != null) onDismissListener.onDismiss(this);
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        cancelView.setOnClickListener(v -> {
            if (options.cancelListener != null) options.cancelListener.onClick(v);
            dismiss();
        });
        submitView.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
    }

    /** Fills the wheels from the current data and selection; called on every show. */
    protected abstract void fillWheels();

    /** Hands the selection to the listener; v is the confirm button. */
    protected abstract void returnData(View v);

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void show() {
        fillWheels();
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** The dialog when the picker was built as one (isDialog(true)), else null. */
    public Dialog getDialog() {
        return options.isDialog ? dialog : null;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    /** Adds a wheel (and its label, when not empty) to the row. */
    protected NumberPicker addWheel(String label) {
        Context context = options.context;
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker has no text color or size setters before API 29, so on older devices
        // textColorCenter and contentSize do not reach the wheel in this stub, unlike the
        // library's own wheel view, which applies them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(options.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentSize,
                    context.getResources().getDisplayMetrics()));
        }
        wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && label.length() > 0) {
            wheels.addView(text(label, options.textColorCenter, options.contentSize));
        }
        return picker;
    }

    /** Shows items on a wheel (an empty list shows one blank row) and selects index. */
    protected void setItems(NumberPicker picker, String[] items, int index) {
        if (items.length == 0) items = new String[]{""};
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(items.length - 1);
        picker.setDisplayedValues(items);
        picker.setValue(Math.max(0, Math.min(index, items.length - 1)));
        picker.setWrapSelectorWheel(options.cyclic && items.length > 2);
    }

    private TextView text(String s, int color, int sp) {
        TextView view = new TextView(options.context);
        view.setText(s);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    private int dp(int value) {
        return (int) (value * options.context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
