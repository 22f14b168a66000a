/*
 * Builds and controls a fixed confirmation dialog from the view_del_info_alertdialog layout. The
 * constructor keeps the default display, and builder() inflates the layout, sizes the background
 * to 70% of screen width and makes the dialog non-cancelable. builder() must run before
 * setCancelable() or the button setters, because the dialog and button views stay null until then.
 * Each button handler runs the caller's listener and then closes the dialog. show() and dissimss()
 * share is_show_flag, so a dissimss() right after show() only clears the flag, and a second call
 * closes the dialog.
 */
package com.taldavan.serviceapp.util;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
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

public class DtlilinfoDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private ImageButton btn_cancle;
    private TextView tv_title_list,tv_agree,tv_noagree,tv_info_context;
    private Display display;
    private SpannableStringBuilder spannableStringBuilder;
    private int address_id;
    private final WindowManager windowManager;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    /**
     * Set by show() and setitemid(); while true, dissimss() skips one dismissal and resets it to
     * false.
     */
    Boolean is_show_flag=false;


    public DtlilinfoDialog(Context context) {
        this.context = context;
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Kept for builder(), which sizes the dialog from this display's width.
        display = windowManager.getDefaultDisplay();
    }

    public DtlilinfoDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_del_info_alertdialog, null);

        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        tv_agree = view.findViewById(R.id.tv_agree);
        tv_noagree = (TextView)view.findViewById(R.id.tv_noagree);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        // setFlags with the flag as its own mask only turns that bit on, so the second call keeps
        // FLAG_NOT_TOUCH_MODAL set. Touches outside the window go to the windows behind it, and
        // the window is also told about those outside touches.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);


        // 调整dialog背景大小
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is 70% of the display, truncated by the int cast: a 1080-pixel-wide screen
        // gives 756, and the height wraps the content.
        params.gravity = Gravity.TOP;
        lLayout_bg.setLayoutParams(params);
        lLayout_bg.setGravity(Gravity.TOP);
        lLayout_bg.setLayoutParams(params);
        lLayout_bg.setEnabled(false);
        lLayout_bg.setBackgroundResource(R.drawable.search_matter);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.drawable.search_matter);
        window.setGravity(Gravity.CENTER);
        window.getAttributes();

        // Neither outside taps nor the back key close the dialog; setCancelable() can change the
        // back-key behaviour later.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);


        return this;
    }

    public DtlilinfoDialog setTitle(String title) {
        showTitle = true;
        if ("".equals(title)) {

        }

        return this;
    }

    public DtlilinfoDialog setMsg(String msg) {
        showMsg = true;
        return this;
    }

    /**
     * Stores the id and sets is_show_flag, so the next dissimss() call only clears the flag.
     */
    public DtlilinfoDialog setitemid(int address_id){
                this.address_id = address_id;
                is_show_flag = true;
        return this;
    }


    /**
     * Needs builder() first, since it writes to the dialog created there.
     */
    public DtlilinfoDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public DtlilinfoDialog setPositiveButton(String text,
                                      final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {

        }
            // The caller's listener runs before dismiss(), so it still sees the dialog showing.
            tv_agree.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.onClick(v);
                    dialog.dismiss();
                }
            });


        return this;
    }

    public DtlilinfoDialog setNegativeButton(String text,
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
     * Sets is_show_flag before showing, so the first dissimss() after this leaves the dialog open.
     */
    public void show() {
        is_show_flag=true;
        dialog.show();
    }

    public Boolean isshow(){
        if (dialog!=null&&dialog.isShowing()){
            return true;
        }
        return false;
    }

    /**
     * While the dialog is showing, this dismisses it if is_show_flag is false and otherwise only
     * resets the flag. For example, show() then dissimss() keeps the dialog open, and a second
     * dissimss() closes it. It does nothing before builder() or when the dialog is hidden.
     */
    public void dissimss(){
        if (dialog!=null&&dialog.isShowing()){
            if (!is_show_flag){
                dialog.dismiss();
            }else {
                is_show_flag=false;
            }
        }
    }

    /**
     * Unlike dissimss(), this closes the dialog whenever it is showing, ignoring is_show_flag.
     */
    public void dismiss() {
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
