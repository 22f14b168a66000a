/*
 * Shows a confirmation dialog from view_detail_info_deldialog with a text field. When the positive
 * button is tapped, the typed text goes to a DialogInteface callback. builder() inflates the
 * layout, sizes it to 70% of display width and makes it non-cancelable. It must run before
 * setCancelable() and the button setters, which use the dialog and views it creates. show() and
 * dissimss() share is_show_flag, so one dissimss() right after show() only clears the flag.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldavan.serviceapp.R;

public class InquestDelinfoDialog {

    private Context context;
    private Dialog dialog;
    private LinearLayout lLayout_bg;
    private ImageButton btn_cancle;
    private TextView tv_title_list,tv_agree,tv_noagree,tv_info_context;
    private EditText et_del_info;
    private Display display;
    private SpannableStringBuilder spannableStringBuilder;
    private int address_id;
    private final WindowManager windowManager;
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;
    Boolean is_show_flag=false;
    public DialogInteface getdialogintefaceinstall;


    public InquestDelinfoDialog(Context context) {
        this.context = context;
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Stores the callback in the public field; the positive button's handler calls the listener
     * passed to setPositiveButton().
     */
    public void setGetdialogintefaceinstall(DialogInteface dialogintefaceinstall) {
        getdialogintefaceinstall = dialogintefaceinstall;
    }

    public InquestDelinfoDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_detail_info_deldialog, null);

        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        tv_agree = view.findViewById(R.id.tv_agree);
        tv_noagree = (TextView)view.findViewById(R.id.tv_noagree);
        et_del_info = view.findViewById(R.id.et_del_info);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        // The same flag setup as the other dialogs: outside touches pass to the windows behind,
        // while this window is told about them.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);


        // 调整dialog背景大小
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is 70% of the display width, truncated: 1080 pixels give 756.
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

        // Neither outside taps nor the back key close the dialog until setCancelable() says
        // otherwise.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        return this;
    }

    public InquestDelinfoDialog setTitle(String title) {
        showTitle = true;
        if ("".equals(title)) {

        }

        return this;
    }

    public InquestDelinfoDialog setMsg(String msg) {
        showMsg = true;
        return this;
    }

    /**
     * Also sets is_show_flag, so the next dissimss() only clears it.
     */
    public InquestDelinfoDialog setitemid(int address_id){
                this.address_id = address_id;
                is_show_flag = true;
        return this;
    }


    public InquestDelinfoDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public InquestDelinfoDialog setPositiveButton(String text,
                                              final DialogInteface listener) {
        showPosBtn = true;
        if ("".equals(text)) {

        }
            tv_agree.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // With a null listener the tap does nothing and the dialog stays open.
                    // Otherwise the field's current text, possibly empty, goes to the callback
                    // before the dialog closes.
                    if (listener!=null){
                        String s = et_del_info.getText().toString();
                        listener.DialogIntefaceClick(s);
                        dialog.dismiss();
                    }
                }
            });


        return this;
    }

    public InquestDelinfoDialog setNegativeButton(String text,
                                              final View.OnClickListener listener) {
        showNegBtn = true;
        // Runs the caller's listener, then closes the dialog.
        tv_noagree.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            listener.onClick(v);
                                            dialog.dismiss();
                                        }
                                    });
        return this;
    }

    /**
     * Callback for the positive button; it receives the text field's content as a String.
     */
    public interface DialogInteface {
        void DialogIntefaceClick(String content);
    }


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
     * While the dialog is showing, this dismisses it only when is_show_flag is false and otherwise
     * clears the flag. After show(), two dissimss() calls close it on the second.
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
     * Closes the dialog whenever it is showing, ignoring is_show_flag.
     */
    public void dismiss() {
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
