/*
 * Builds a non-modal dialog from a custom layout with a message text and two clickable text
 * buttons, set up through chained calls. builder() lets touches outside the dialog reach the
 * windows behind it and sizes the panel to 70% of the screen width, with its height wrapping the
 * content. It also stops both the back key and outside touches from closing the dialog. builder()
 * must run before the other setters, because it creates the Dialog and finds their views.
 * is_show_flag lets dissimss() skip one dismissal after show() or setitemid(), while dismiss()
 * always closes a showing dialog.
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

public class DetailinfoDialog {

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
     * The display is captured once here, and builder() later uses it to compute the panel width.
     */
    public DetailinfoDialog(Context context) {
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


    public DetailinfoDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_detail_info_alertdialog, null);

        // 获取自定义Dialog布局中的控件
        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        tv_agree = view.findViewById(R.id.tv_agree);
        tv_noagree = view.findViewById(R.id.tv_noagree);
        tv_title_center = view.findViewById(R.id.tv_title_center);


        // 定义Dialog布局和参数
        dialog = new Dialog(context);
        dialog.setContentView(view);


        // 允许对话框外的触摸传递到背后的窗口
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        );
        // With this flag, the dialog's window is also told about touches outside it, as
        // MotionEvent.ACTION_OUTSIDE events, in addition to letting those touches pass through.
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        );
        // 调整dialog背景大小
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is 70% of the display, e.g. 720 px gives 504 px, and the
        // height wraps the content.
        params.gravity = Gravity.TOP;
        lLayout_bg.setLayoutParams(params);
        lLayout_bg.setGravity(Gravity.TOP);
        lLayout_bg.setLayoutParams(params);
        // Only the panel itself is disabled; setEnabled does not pass down to children, so
        // tv_agree and tv_noagree keep reacting to clicks.
        lLayout_bg.setEnabled(false);
        lLayout_bg.setBackgroundResource(R.drawable.search_matter);

        // 定义Dialog布局和参数
        final Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.search_matter);
        window.setGravity(Gravity.CENTER);
        window.getAttributes();

        // Neither outside touches nor the back key close this dialog. Closing is left to the
        // button handlers, dismiss() or dissimss(), unless setCancelable(true) is called later.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        return this;
    }
    public DetailinfoDialog setTitle(String title) {
        showTitle =true;
        if ("".equals(title)) {
        }
        return this;
    }

    public DetailinfoDialog setMsg(String msg) {
        showMsg = true;
        // A null or empty msg leaves tv_title_center's existing text in place; showMsg is set
        // either way.
        if (!TextUtils.isEmpty(msg)) {
            tv_title_center.setText(msg);
        }
        return this;
    }
    /**
     * Besides storing the id, this arms is_show_flag, so the following dissimss() is skipped once
     * even without a new show().
     */
    public DetailinfoDialog setitemid(int id) {
        address_id = id;
        is_show_flag=true;
        return this;
    }

    /**
     * Passing true here lets the back key close the dialog, overriding the false set in builder();
     * outside touches still do not close it.
     */
    public DetailinfoDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * The caller's listener runs before the dismissal, so it can still see the dialog open. A null
     * listener is only noticed when tv_agree is clicked.
     */
    public DetailinfoDialog setPositiveButton(String text,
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
     * the dialog closes. Since the dialog cannot be cancelled by default, the buttons are the
     * usual way to close it.
     */
    public DetailinfoDialog setNegativeButton(String text,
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
     * Closes a showing dialog regardless of is_show_flag and leaves the flag as it was; this is
     * the direct way to close it from code, since the back key and outside touches do not.
     */
    public void dismiss() {
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

}
