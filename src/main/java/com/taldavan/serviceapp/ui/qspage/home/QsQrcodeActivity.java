/*
 * Shows a door access QR code for the logged-in user. On create it reads the LingLing id stored in
 * preferences; with no id it shows a toast and sends nothing. Otherwise it builds a JSON message
 * of request parameters plus signature and token headers and posts it to the QR image endpoint.
 * The returned key is drawn as a QR bitmap into the image view on the main thread. The shared
 * CompositeDisposable holds that one request so onDestroy can cancel it.
 */
package com.taldavan.serviceapp.ui.qspage.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.config.lingling.LLHttpResultFunction;
import com.taldavan.api.type.QrCode;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.Common;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.smartlock.QRCodeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Door / attendance QR code: asks the LingLing QR server for an owner code for the user's
 * LingLing id (saved at log-in) and shows it as a QR image to hold to the door reader.
 */
public class QsQrcodeActivity extends ToolbarActivity {

    // LingLing developer credentials
    private static final String LL_OPEN_TOKEN = "YOUR_LINGLING_OPEN_TOKEN";
    private static final String LL_SIGNATURE = "YOUR_LINGLING_SIGNATURE";
    private static final String LL_TOKEN = "YOUR_LINGLING_TOKEN";
    private static final String LL_SDK_KEY = "YOUR_LINGLING_SDK_KEY";
    private static final String LL_STR_KEY = "YOUR_LINGLING_STR_KEY";

    /**
     * Looked up in onCreate before remoteQrcode runs, because the success callback draws into it.
     */
    private ImageView ivQrcode;

    /**
     * Created in onCreate before the request is added to it; onDestroy clears it.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * Needs no extras: all request data comes from preferences and constants.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, QsQrcodeActivity.class));
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_qs_qrcode;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivQrcode = findViewById(R.id.iv_qrcode);
        setToolbarTitle(R.string.door_check_work_attendance);
        compositeDisposable = new CompositeDisposable();
        remoteQrcode();
    }

    private void remoteQrcode() {
        // The id comes from preferences, not the Intent, so it is empty when the account has no
        // door access.
        String llid = PrefUtils.getString(this, Common.USER.LLID);
        if (Strings.isEmptyOrNull(llid)) {
            Toast.makeText(this, "当前账号未开通门禁", Toast.LENGTH_SHORT).show();
            return;
        }
        // One code, valid once, from now on (startTime in seconds).
        Map<String, Object> param = new HashMap<>();
        param.put("lingLingId", llid);
        param.put("sdkKeys", new String[]{LL_SDK_KEY});
        // Milliseconds are divided down to whole seconds; for example 5_000_999 ms becomes 5000.
        param.put("startTime", System.currentTimeMillis() / 1000);
        param.put("endTime", 1);
        param.put("effecNumber", 1);
        param.put("strKey", LL_STR_KEY);
        Map<String, Object> header = new HashMap<>();
        header.put("signature", LL_SIGNATURE);
        header.put("token", LL_TOKEN);
        // The server expects both maps nested in one object, serialized by Gson into a single JSON
        // string argument.
        Map<String, Object> message = new HashMap<>();
        message.put("requestParam", param);
        message.put("header", header);

        // LLHttpResultFunction unwraps the response into a QrCode or fails the stream. The result
        // is switched to the main thread because setImageBitmap must run on the UI thread. The key
        // is rendered at 600 by 600 pixels. Any error goes to ErrorHandlers, which reports it on
        // this activity.
        compositeDisposable.add(Retrofits.lpyService().qrcodeImage(LL_OPEN_TOKEN, new Gson().toJson(message))
                .map(new LLHttpResultFunction<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((QrCode qrCode) ->
                        ivQrcode.setImageBitmap(QRCodeUtil.INSTANCE.createQRBitmap(qrCode.key, 600, 600)),
                        ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending request, so a late response cannot set a bitmap on a
        // destroyed activity.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
