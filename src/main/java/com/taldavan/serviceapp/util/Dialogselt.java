/*
 * Keeps one lazily created instance that shows and hides a WaitDialog labelled "Loading...", which
 * the back key cannot close.
 */
package com.taldavan.serviceapp.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.WaitDialog;

public class Dialogselt {
    private static volatile Dialogselt dialogselt;

    public Dialogselt getDialogselt() {
        return dialogselt;
    }

    public static Dialogselt getDialogselts() {
        // Double-checked locking on a volatile field, so concurrent first calls create only one
        // instance.
        if (dialogselt == null) {
            synchronized (Dialogselt.class) {
                if (dialogselt == null) {
                    dialogselt=new Dialogselt();
                }
            }
        }
        return dialogselt;
    }

    /**
     * The context must be an AppCompatActivity, or the cast throws.
     */
    public void showdialog(Context context){
        // 拦截返回键，不关闭等待框
        WaitDialog.show((AppCompatActivity)context,"Loading...")
                .setOnBackClickListener(() -> true);

    }

    public void dismissdialog(){
        WaitDialog.dismiss();
    }
}
