/*
 * Shows a consent dialog from view_info_alertdialog whose body text carries two tappable links.
 * Each link opens KnowShareActivity with a title and a URL from Api. builder() inflates the
 * layout, sizes the background to 80% of screen width, makes the dialog non-cancelable and fills
 * in the body. It must come before setMsg(), setCancelable() and the button setters, which use
 * views it creates. The button handlers run the caller's listener and then close the dialog, and
 * show() and dissimss() share is_show_flag.
 */
package com.taldavan.serviceapp.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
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
import com.taldavan.serviceapp.http.Api;
import com.taldavan.serviceapp.ui.user.KnowShareActivity;

public class InfoDialog {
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
     * Set by show() and setitemid(); while true, dissimss() skips one dismissal and resets it.
     */
    Boolean is_show_flag=false;


    public InfoDialog(Context context) {
        this.context = context;
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public InfoDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_info_alertdialog, null);

        lLayout_bg = view.findViewById(R.id.lLayout_bg);
        tv_title_list = (TextView)view.findViewById(R.id.tv_title_list);
        tv_agree = view.findViewById(R.id.tv_agree);
        tv_noagree = (TextView)view.findViewById(R.id.tv_noagree);
        tv_info_context = (TextView)view.findViewById(R.id.tv_info_context);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        // Each setFlags call uses the flag as its own mask, so both bits end up set. Outside
        // touches reach the windows behind, and this window is told of them.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);


        // 调整dialog背景大小
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background width is 80% of the display width, truncated by the cast: a 1080-pixel
        // screen gives 864.
        params.gravity = Gravity.TOP;
        lLayout_bg.setLayoutParams(params);
        lLayout_bg.setGravity(Gravity.TOP);
        lLayout_bg.setLayoutParams(params);
        lLayout_bg.setEnabled(false);

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.colorPrimary);
        window.setGravity(Gravity.CENTER);
        window.getAttributes();


        // Outside taps and the back key leave the dialog open until a button is pressed, unless
        // setCancelable() changes that later.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Both spans launch the same activity from the dialog's context; they differ only in the
        // title and URL extras.
        ClickableSpan service_span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, KnowShareActivity.class);
                    intent.putExtra("is_open_title", "11");
                    intent.putExtra("is_title_service","服务协议");
                    intent.putExtra("web_url", Api.fwxy);
                    context.startActivity(intent);
                }
            };
        ClickableSpan privacy_span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, KnowShareActivity.class);
                intent.putExtra("is_open_title", "11");
                intent.putExtra("is_title_service","隐私政策");
                intent.putExtra("web_url", Api.yishizc);
                context.startActivity(intent);
            }
        };
        spannableStringBuilder  = new SpannableStringBuilder();
        spannableStringBuilder
        .append("请充分阅读并理解\n《用户服务协议》和《隐私政策》，点击按钮代表你已同意前述协议及以下约定\n" +
                "" +
                "1.我们可能会申请系统设备权限收集设备信息、日志信息，用于信息推送和安全风控，并申请存储权限，用于下载及缓存相关文件。\n" +
                "2. 我们可能会申请定位权限，用于帮助用户在打卡签到的时候获取相关位置信息进行签到。城市区县位置无需使用位置权限" +
                " 3.为了帮你联系相关责任人，我们可能会申请通讯录权限。你可以在“我的-设置-隐私设置中随时关闭\n" +
                "4.为帮助你在APP中拨打投诉电话或其他咨询热线，我们可能会申请拨打电话权限，该权限不会收集隐私信息，且仅在你使用前述功能时使用。\n" +
                "5..上述权限以及摄像头、相册、存储空间、GPS、等敏感权限均不会默认或强制开启收集信息。")
        ;
        // The offsets are char indexes into the text appended above, with the end excluded, so
        // editing the text before or inside the links shifts which characters respond. With
        // SPAN_EXCLUSIVE_INCLUSIVE, text inserted at a span's end joins that span. The underline
        // covers 8 to 28, which is wider than the two click ranges, 8 to 17 and 19 to 24.
        spannableStringBuilder.setSpan(new UnderlineSpan(), 8, 28, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(service_span, 8, 17, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableStringBuilder.setSpan(privacy_span,19,24,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_info_context.setText(spannableStringBuilder);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the text
        // would only show the underline.
        tv_info_context.setMovementMethod(LinkMovementMethod.getInstance());

        return this;
    }

    public InfoDialog setTitle(String title) {
        showTitle = true;
        if ("".equals(title)) {

        }

        return this;
    }
    /**
     * An empty message leaves tv_title_list as the layout set it; any other value replaces its
     * text.
     */
    public InfoDialog setMsg(String msg) {
        showMsg = true;
        if ("".equals(msg)) {

        }else {
            tv_title_list.setText(msg);
        }

        return this;
    }


    /**
     * Stores the id and sets is_show_flag, so the next dissimss() does nothing but clear the flag.
     */
    public InfoDialog setitemid(int address_id){
        this.address_id = address_id;
        is_show_flag = true;
        return this;
    }


    public InfoDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * Needs builder() first, since tv_agree is looked up there.
     */
    public InfoDialog setPositiveButton(String text,
                                             final View.OnClickListener listener) {
        showPosBtn = true;
        if ("".equals(text)) {

        }
        // The listener runs first and then dismiss(), so the listener sees the dialog still
        // showing.
        tv_agree.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });


        return this;
    }

    public InfoDialog setNegativeButton(String text,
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

    private void setLayout() {
        if (!showTitle) {
        }

    }

    /**
     * is_show_flag is set before the dialog appears, so the first dissimss() afterwards leaves it
     * open.
     */
    public void show() {
        is_show_flag=true;
        setLayout();
        dialog.show();
    }

    public Boolean isshow(){
        if (dialog!=null&&dialog.isShowing()){
            return true;
        }
        return false;
    }

    /**
     * While the dialog is showing, this dismisses it when is_show_flag is false and otherwise only
     * clears the flag. For example, show(), dissimss(), dissimss() closes the dialog on the second
     * call. It is a no-op before builder() or when the dialog is hidden.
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
     * Closes the dialog whenever it is showing, regardless of is_show_flag.
     */
    public void dismiss() {
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
