package com.taldavan.serviceapp.ui;

import android.os.Bundle;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.config.lingling.LLHttpResultFunction;
import com.taldavan.api.type.QrCode;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.Common;
import com.taldavan.serviceapp.util.PrefUtils;
import com.taldavan.smartlock.QRCodeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 门禁二维码: asks the door-lock server (addOwnerQrCode) for a one-use owner key of the user's
 * lingling id and shows it as a QR code to hold to the door reader. SignInActivity reloads its
 * attendance list when this screen closes.
 */
public class QrcodeActivity extends ToolbarActivity {
    private static final String OPEN_TOKEN = "YOUR_LINGLING_OPEN_TOKEN";
    private static final String SIGNATURE = "YOUR_LINGLING_SIGNATURE";
    private static final String TOKEN = "YOUR_LINGLING_TOKEN";
    private static final String SDK_KEY = "YOUR_LINGLING_SDK_KEY";
    private static final String STR_KEY = "YOUR_LINGLING_STR_KEY";

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int layoutRes() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_qrcode);
        qrcodeImage();
    }

    private void qrcodeImage() {
        JsonObject param = new JsonObject();
        param.addProperty("lingLingId", PrefUtils.getString(this, Common.USER.LLID));
        JsonArray keys = new JsonArray();
        keys.add(SDK_KEY);
        param.add("sdkKeys", keys);
        // 当前时间，精确到秒
        param.addProperty("startTime", System.currentTimeMillis() / 1000);
        param.addProperty("endTime", 1);
        param.addProperty("effecNumber", 1);
        param.addProperty("strKey", STR_KEY);
        JsonObject header = new JsonObject();
        header.addProperty("signature", SIGNATURE);
        header.addProperty("token", TOKEN);
        JsonObject message = new JsonObject();
        message.add("requestParam", param);
        message.add("header", header);

        disposables.add(Retrofits.lpyService().qrcodeImage(OPEN_TOKEN, message.toString())
                .map(new LLHttpResultFunction<QrCode>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(qrCode -> ((ImageView) findViewById(R.id.iv_qrcode))
                                .setImageBitmap(QRCodeUtil.INSTANCE.createQRBitmap(qrCode.key, 600, 600)),
                        ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
