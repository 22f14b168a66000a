/*
 * Shows a QR code built from smart-lock credentials, and responds when the lock SDK reports a door
 * opening. onCreate attaches the sensor listener, then initLockInfo must run before qrcodeImage,
 * which reads the lateinit fields it sets. qrcodeImage serializes a request with Gson, sends it,
 * and draws the returned key as a bitmap. onLingLingOpen posts the open-door log and then offers a
 * jump to the attendance list.
 */
package com.taldavan.module_core.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import android.util.Log
import android.widget.ImageView
import com.google.gson.Gson
import com.taldavan.base.base.ToolbarActivity
import com.taldavan.module_core.R
import com.taldavan.module_core.api.LpyRetrofit
import com.taldavan.module_core.entity.LLHeader
import com.taldavan.module_core.entity.LLQrCode
import com.taldavan.module_core.tool.BlackBoxs
import com.taldavan.module_core.tool.Utils
import com.taldavan.smartlock.Lock
import com.taldavan.smartlock.OnLingLingUploadListener
import com.taldavan.smartlock.QRCodeUtil
import com.taldavan.smartlock.SensorDelegate
import com.taldavan.smartlock.api.LLHttpResultFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class QrCodeActivity : ToolbarActivity(), OnLingLingUploadListener {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, QrCodeActivity::class.java))
        }
    }
    /**
     * Set only in initLockInfo; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var signature: String
    private lateinit var token: String
    private lateinit var device: String
    private lateinit var openkey: String
    private lateinit var llid: String
    private val disposables = CompositeDisposable()

    fun initLockInfo() {
        signature = Lock.getSignature()
        token = Lock.getToken()
        device = Lock.getDeviceId()
        openkey = Lock.getOpenkey()

        // The stored value is encrypted; a missing preference hands null to decrypt, and !! throws
        // if decrypt returns null.
        llid = Utils.getAppPreferences(this)
            .getString("llid", null)
        llid = BlackBoxs.decrypt(this, llid)!!
    }

    /**
     * Called by the lock SDK through OnLingLingUploadListener after the door opens; it sends the
     * device id and decrypted llid to the log endpoint.
     */
    override fun onLingLingOpen() {
        val disposable = LpyRetrofit.service.getOpenDoorLog(device, llid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Both buttons close this screen; the positive one also opens the sign list, which
                // still works after finish because finish only schedules the close.
                AlertDialog.Builder(this)
                    .setTitle("温馨提示")
                    .setMessage("打开成功，是否查看考勤记录？")
                    .setNegativeButton("忽略") { _, _ -> finish() }
                    .setPositiveButton("去查看") { _, _ ->
                        finish()
                        SignListActivity.start(this)
                    }
                    .show()
            }, {
                Log.d("error", it.message ?: it.toString())
            })

        disposables.add(disposable)
    }

    override fun getLayoutResId(): Int = R.layout.core_activity_qrcode

    override fun isHomeAsUpEnabled(): Boolean = true

    fun qrcodeImage() {
        //获取当前时间，精确到s
        val timestamp = System.currentTimeMillis() / 1000//s
        val header = LLHeader(signature, token)
        val param = LLQrCode.LLParam(
            llid,
            arrayOf(
                "YOUR_LINGLING_SDK_KEY"
            ),
            timestamp,
            1,
            1,
            "YOUR_LINGLING_STR_KEY"
        )
        val qrCode = LLQrCode(param, header)

        val message = Gson().toJson(qrCode)

        // LLHttpResultFunction unwraps the reply into the object whose key field is encoded below.
        val disposable = LpyRetrofit.service.addOwnerQrCode(openkey, message)
            .map(LLHttpResultFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate {

            }
            .subscribe({ qrCode ->
                val bitmap = QRCodeUtil.createQRCodeBitmap(qrCode.key, 600, 600)
                // The key is drawn into a 600 by 600 pixel bitmap.
                findViewById<ImageView>(R.id.qrcodeView).setImageBitmap(bitmap)
            }, {
                Log.d("error", it.message ?: it.toString())
            })
        disposables.add(disposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.core_qrcode_title)

        // Registered before the QR request so an open event can be received while the code is on
        // screen.
        SensorDelegate.attach(this, this)

        initLockInfo()
        qrcodeImage()
    }

    override fun onDestroy() {
        // clear disposes the pending log and QR requests so their callbacks do not touch this
        // finished activity.
        if (!disposables.isDisposed)
            disposables.clear()

        super.onDestroy()
    }
}
