/*
 * Base callback for the QSHttp library that unwraps the server's JSON envelope and shows a
 * progress dialog while a request runs. map parses the body with fastjson and throws a custom
 * HttpException on a non-zero status. On success it passes only the data string to parserT, which
 * turns it into T. onStart and onEnd bracket the request with the dialog, and onFailure toasts the
 * error prompt when an activity is attached.
 */
package com.taldavan.serviceapp.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

public abstract class MyHttpCallback<T> extends QSHttpCallback<T> {
    /**
     * Defaults to true; the boolean constructors override it.
     */
    protected boolean isShow = true;

    /**
     * Non-null only while a dialog is up, so showProgressDialog's null check stops a second dialog
     * from stacking on the first.
     */
    protected ProgressDialog mDialog;

    public MyHttpCallback() {
        super();
    }

    public MyHttpCallback(Activity activity, boolean showDialog) {
        super(activity);
        isShow = showDialog;
    }

    public MyHttpCallback(boolean showDialog) {
        super();
        isShow = showDialog;
    }

    @Override
    public T map(String json) throws HttpException {
        JSONObject object = JSON.parseObject(json);
        // getIntValue returns 0 when status is missing, so a body without status counts as
        // success.
        int status = object.getIntValue("status");
        if (status != 0) {
            //数据返回错误，创建异常对象
            HttpException exception = HttpException.Custom(object.getString("msg"), json);
            throw exception;
        }
        // For an object or array value, getString gives its JSON text, so parserT always gets a
        // string to convert.
        String data = object.getString("data");
        return parserT(data);
    }

    @Override
    public void onFailure(HttpException e) {
        String json = (String) e.getExObject();
        if (activity != null) {
            //错误提示自己去完成，当然你也可以在基类统一写
            Toast.makeText(activity, e.getPrompt(), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onStart() {
        showProgressDialog(false);
    }

    @Override
    public void onEnd() {
        dismissProgressDialog();
    }

    protected void showProgressDialog(boolean cancelable) {
        // A dialog needs the flag on, no dialog already showing, and an activity that is present
        // and not finishing.
        if (isShow && mDialog == null && activity != null && !activity.isFinishing()) {
            mDialog = new ProgressDialog(activity);
            mDialog.setCancelable(cancelable);
            if (cancelable == true) {
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                    }
                });
            }
            mDialog.show();
        }
    }

    protected void dismissProgressDialog() {
        // Any dialog that was shown is dismissed, even while the activity is finishing; once it is
        // destroyed, its window is gone already.
        if (mDialog != null) {
            if (activity != null && !activity.isDestroyed()) mDialog.dismiss();
            mDialog = null;
        }
    }

}
