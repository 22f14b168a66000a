/*
 * Wraps an Android Dialog built from a custom layout holding a message text and two clickable text
 * buttons, set up through chained calls. builder() must run first, because it creates the Dialog
 * and finds the views that setMsg, setCancelable and the button setters use; calling those earlier
 * dereferences null fields. is_show_flag, armed by show() and setitemid(), makes dissimss() skip
 * one dismissal, while dismiss() always closes a showing dialog.
 */
package com.taldavan.serviceapp.util;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldavan.serviceapp.R;

public class CustomerInfoDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private TextView tv_title_list;
    private TextView tv_info_context;
    private TextView tv_title_center;
    private TextView tv_agree;
    private TextView tv_noagree;
    private final WindowManager windowManager;
    private Display display;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    private ImageButton btn_cancle;
    private int address_id;
    private SpannableStringBuilder spannableStringBuilder;

    /**
     * The display is captured once here, and builder() later uses it to size the panel to the
     * screen width.
     */
    public CustomerInfoDialog(Context context) {
        this.context = context;
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Set true by show() and setitemid(). While it is true, the next dissimss() on a showing
     * dialog only clears it and leaves the dialog open.
     */
    Boolean is_show_flag = false;


    public CustomerInfoDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_customer_info_alertdialog, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        tv_agree = view.findViewById(R.id.tv_agree);
        tv_noagree = view.findViewById(R.id.tv_noagree);
        tv_title_center = view.findViewById(R.id.tv_title_center);


        // 定义Dialog布局和参数
        dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        // 调整dialog背景大小
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.7), ViewGroup.LayoutParams.MATCH_PARENT);
        // The width is 70% of the display, e.g. 1080 px gives 756 px, and the
        // height fills the parent.
        params.gravity = Gravity.TOP;
        lLayout_bg.setLayoutParams(params);
        lLayout_bg.setGravity(Gravity.TOP);
        lLayout_bg.setLayoutParams(params);
        //设置触摸焦点
        lLayout_bg.setEnabled(true);
        // Being enabled, clickable and focusable, the panel consumes taps on its own empty areas
        // instead of letting them fall through.
        lLayout_bg.setClickable(true);
        lLayout_bg.setFocusable(true);

        lLayout_bg.setBackgroundResource(R.drawable.search_matter);

        // 定义Dialog布局和参数
        final Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.search_matter);
        window.setGravity(Gravity.CENTER);
        window.getAttributes();

        // These calls run last, so they override the settings made right after setContentView. The
        // final state is cancelable by the back key but not by touching outside.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);

        return this;
    }
    public CustomerInfoDialog setTitle(String title) {
        showTitle =true;
        if ("".equals(title)) {
        }
        return this;
    }

    /**
     * A null or empty msg leaves tv_title_center's existing text in place; showMsg is set either
     * way.
     */
    public CustomerInfoDialog setMsg(String msg) {
        showMsg = true;
        if (!TextUtils.isEmpty(msg)) {
            tv_title_center.setText(msg);
        }
        return this;
    }
    /**
     * Besides storing the id, this arms is_show_flag, so the following dissimss() is skipped once
     * even without a new show().
     */
    public CustomerInfoDialog setitemid(int id) {
        address_id = id;
        is_show_flag=true;
        return this;
    }

    /**
     * Delegates to the Dialog and so overrides the cancelable value chosen in builder(); calling
     * builder() afterwards creates a new Dialog and sets it back to true.
     */
    public CustomerInfoDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * The caller's listener runs before the dismissal, so it can still see the dialog open. A null
     * listener is only noticed when tv_agree is clicked.
     */
    public CustomerInfoDialog setPositiveButton(String text,
                                      final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {
        }
        // Each call replaces any earlier click listener on tv_agree, so only the last one set
        // runs.
        tv_agree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Same pattern as setPositiveButton but on tv_noagree: the caller's listener runs first, then
     * the dialog closes. A repeated call replaces the earlier listener.
     */
    public CustomerInfoDialog setNegativeButton(String text,
                                      final View.OnClickListener listener) {
        showNegBtn = true;
        tv_noagree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);


                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Arming the flag here means the first dissimss() after show() leaves the dialog open and a
     * second call closes it.
     */
    public void show() {
        is_show_flag=true;
        dialog.show();
    }

    /**
     * Returns false both before builder() has created the dialog and after it has been hidden by
     * any path.
     */
    public Boolean isshow() {

        if(dialog != null && dialog.isShowing()){
            return true;
        }else {
            return  false;
        }
    }
    /**
     * Example: show() sets the flag, so a first call finds it true and just clears it; a second
     * call finds it false and dismisses. When the dialog is not showing, nothing happens and the
     * flag keeps its value.
     */
    public void dissimss() {
        if(dialog != null && dialog.isShowing()){
            if(!is_show_flag){
                dialog.dismiss();
            }else {
                is_show_flag=false;
            }

        }
    }
    /**
     * Closes a showing dialog regardless of is_show_flag and leaves the flag as it was.
     */
    public void dismiss() {
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

}
