/*
 * Runs a check-in screen where the user picks a check-in type from a spinner, takes a photo and
 * submits it with the current location. The photo goes from the camera result through Luban
 * compression to an upload call, and the returned url is stored in a lateinit field. sign()
 * refuses to submit until signTypeId is non-zero and url is initialized. Location fixes fill
 * latitude, longitude and the address text that sign() later reads. Network calls share one
 * CompositeDisposable that onDestroy disposes, and a successful submit returns RESULT_OK and
 * finishes.
 */
package com.taldavan.module_core.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Toast

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.bumptech.glide.Glide
import com.taldavan.base.LocaltionDelegate
import com.taldavan.base.base.ToolbarActivity
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.base.take.TakePhotoUtil
import com.taldavan.module_core.R
import com.taldavan.module_core.api.LpyRetrofit

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.android.synthetic.main.core_activity_sign.*

import okhttp3.MediaType
import okhttp3.RequestBody

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class SignActivity : ToolbarActivity(), AMapLocationListener {
    override fun getLayoutResId(): Int = R.layout.core_activity_sign
    override fun isHomeAsUpEnabled(): Boolean = true

    private fun takePhoto() {
        takePhotoUtil.takePhoto(this)
    }

    /**
     * These stay 0.0 until a fix with errorCode 0 arrives, and sign() sends whatever they hold at
     * that moment.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * The delegate is registered as an observer of this activity's lifecycle, and a tap on
     * refreshLocation asks it to start locating again.
     */
    fun initLocation() {
        val delegate = LocaltionDelegate(this, this)
        lifecycle.addObserver(delegate)
        refreshLocation.setOnClickListener {
            delegate.startLocation()
        }
    }

    /**
     * 0 means no type has been chosen yet; otherwise this holds one of values (4 to 8), picked
     * through the spinner.
     */
    private var signTypeId = 0
    private lateinit var file: File
    /**
     * Only a successful upload sets this, and sign() checks isInitialized to know that a photo has
     * been uploaded.
     */
    private lateinit var url: String
    private lateinit var takePhotoUtil: TakePhotoUtil

    /**
     * Sends the file as an image/png request body, then on the main thread stores the returned url
     * for sign() and shows the image with Glide. A failure is logged and toasted and leaves url as
     * it was, so an earlier successful upload still counts.
     */
    fun uploadImage(file: File, image: ImageView) {
        val requestBody = RequestBody.create(MediaType.parse("image/png"), file)
        disposables.add(LpyRetrofit.service.uploadAssistImage(requestBody)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    url = it.url
                    Glide.with(this).load(it.url).into(image)
                }, {
                    Log.d("error", it.message ?: it.toString())
                    Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show()
                }))
    }

    /**
     * Compresses the camera file with Luban into the app's external Pictures directory, leaving
     * files under 100 KB uncompressed. Only a successful compression leads to uploadImage.
     */
    private fun lubanWithFile(file: File, image: ImageView) {
        Luban.with(this).load(file).ignoreBy(100)
                .setTargetDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES).absolutePath)
                .filter { path -> path != null }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {

                    }

                    override fun onError(e: Throwable?) {
                        Toast.makeText(this@SignActivity, "图片压缩失败", Toast.LENGTH_SHORT).show()

                    }

                    override fun onSuccess(file: File) {
                        uploadImage(file, image)
                    }
                }).launch()
    }

    /**
     * Handles only OK results with non-null data; the photo path is read from takePhotoUtil, not
     * from data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // photo taken through takePhotoUtil
                10001 -> {
                    val path = takePhotoUtil.imagePath
                    file = File(path)
                    lubanWithFile(file, takePhoto)
                }
            }
        }
    }

    /**
     * Checks the type first, then the uploaded photo, and only then posts the address text,
     * coordinates, url and type id.
     */
    fun sign() {
        if (signTypeId == 0) {
            Toast.makeText(this, "请选择打卡事项", Toast.LENGTH_SHORT).show()
            return
        }
        if (!::url.isInitialized) {
            Toast.makeText(this, "请先拍照上传图片", Toast.LENGTH_SHORT).show()
            return
        }
        val address = signAddress.text.toString()
        disposables.add(LpyRetrofit.service.submitObjectSign(address, longitude, latitude, url, signTypeId)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(this, "签到成功", Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_OK)
                    finish()
                }, {
                    Log.d("error", it.message ?: it.toString())
                    Toast.makeText(this, "签到失败", Toast.LENGTH_SHORT).show()
                }))
    }

    /**
     * Holds every upload and submit subscription so that onDestroy can cancel them all at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * signTypeNames and values are parallel lists: position 2 shows the third name and sets
     * signTypeId to 6.
     */
    private val signTypeNames = arrayListOf("上班签到[驻点]", "下班签到[驻点]", "拜访法院", "拜访合作方", "其他事项")
    private val values = arrayListOf(4, 5, 6, 7, 8)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.core_title_sign)
        initLocation()

        takePhotoUtil = TakePhotoUtil.create(this)
        takePhoto.setOnClickListener { takePhoto() }
        signBtn.setOnClickListener { sign() }

        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, signTypeNames)
        signTypeSpinner.adapter = adapter

        // The visible label opens the spinner, and a selection updates both the label and
        // signTypeId.
        signTypeValue.setOnClickListener {
            signTypeSpinner.performClick()
        }

        signTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                signTypeValue.text = signTypeNames[position]
                signTypeId = values[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Disposing before super.onDestroy stops pending callbacks from touching views or calling
     * finish on a destroyed activity.
     */
    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    /**
     * Null locations and fixes whose errorCode is not 0 are ignored, so the previous coordinates
     * and texts remain.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        location?.let {
            if (location.errorCode == 0) {
                this.latitude = location.latitude
                this.longitude = location.longitude
                signAddress.text = location.address
                signLonLat.text = "${location.latitude},${location.longitude}"
            }
        }
    }

    companion object
}
