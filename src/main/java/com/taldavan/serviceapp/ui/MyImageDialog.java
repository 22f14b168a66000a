/*
 * Dialog that shows a single image loaded by Glide from a string source, with the window
 * background colour and x and y offsets set at construction. Only the five-argument constructor
 * sets the source and the position; the other constructors leave bms null.
 */
package com.taldavan.serviceapp.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taldavan.serviceapp.R;

public  class MyImageDialog extends Dialog {

    private ImageView iv;
    private String bms;
    private Window window = null;
    private Context context;



    public MyImageDialog(Context context) {
        super(context);
    }
    public MyImageDialog(Context context, int theme,int x, int y, String bitmap) {
        super(context,theme);
        // windowDeploy runs here, before the dialog is shown, so the position and background apply
        // from the first show.
        windowDeploy(x,y);
        this.bms = bitmap;
    }

    public MyImageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //填充对话框的布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.imagedialogview, null);
        //初始化控件
        iv = view.findViewById(R.id.imageview_head_big);
        // Skipping the memory cache makes each showing fetch the image again instead of reusing a
        // decoded copy for the same source.
        Glide.with(getContext()).load(bms).skipMemoryCache( true ).into( iv );
        setContentView(view);
        super.onCreate(savedInstanceState);
    }


    //设置窗口显示
    public void windowDeploy(int x, int y) {
        window = getWindow(); //得到对话框窗口
        window.setBackgroundDrawableResource(R.color.color_F02D18); //设置窗口背景
        WindowManager.LayoutParams wl = window.getAttributes();
        // x and y are offsets measured relative to the window's gravity, as
        // WindowManager.LayoutParams defines them.
        wl.x = x; //x坐标
        wl.y = y; //y坐标
        window.setAttributes(wl);
    }

    public void show() {
        setCanceledOnTouchOutside(true);
        super.show();
    }

    public void dismiss() {
        super.dismiss();
    }
}
