/*
 * Shows network and server errors to the user as short toasts. The Throwable overload turns known
 * exception types into a message and a code, then hands both to the message overload. That
 * overload also opens the login screen when the code is 400 and the text carries the
 * authentication-failure phrase. displayErrorAction wraps this as an RxJava Consumer, so it can
 * serve as a subscribe error callback.
 */
package com.taldavan.serviceapp.http;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.taldavan.api.config.Errors;
import com.taldavan.api.config.HttpNetWorkException;
import com.taldavan.serviceapp.LoginActivity;
import com.taldavan.serviceapp.R;

import io.reactivex.functions.Consumer;

import java.net.ConnectException;
import java.net.UnknownHostException;

public class ErrorHandlers {
    private static final String TAG = ErrorHandlers.class.getSimpleName();

    public static void displayError(final Context context, String msg,int code) {
        if (context == null)
            return;

        //token 失效 重新登录
        if (code==400&&msg.contains("认证失败！")){
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * Static and set only in the HttpNetWorkException branch, so any other exception passes on the
     * code stored last, or 0 before the first one.
     */
    private static int code;
    public static void displayError(final Context context,Throwable e) {
        // String.valueOf logs a null exception message as the text null instead of failing.
        Log.e("[ERROR]", String.valueOf(e.getMessage()));

        if (context == null) {
            Log.e(TAG, "Context is null");
            return;
        }

        String errorMessage = null;

        if (e instanceof HttpNetWorkException) {
            HttpNetWorkException fe = (HttpNetWorkException) e;
            //fe.getCode()==400 ==》token 失效
            errorMessage = fe.getMessage();
            code=fe.getCode();
        } else if (e instanceof ConnectException) {
            errorMessage = context.getString(R.string.tip_network_is_connect_broken);
        } else if (e instanceof JsonSyntaxException) {
            errorMessage = context.getString(R.string.tip_network_is_parser_err);
        } else if (e instanceof UnknownHostException) {
            errorMessage = context.getString(R.string.tip_network_is_not_available);
        }

        if (errorMessage != null) {
            displayError(context,errorMessage,code);
        } else {
            // Exception types not matched above fall back to the generic text from
            // Errors.errorMessage.
            displayError(context,Errors.errorMessage(e),code);
        }
    }

    public static Consumer<Throwable> displayErrorAction(Context context) {
        return e -> displayError(context,e);
    }


}
