/*
 * Runs the sign-in screen for a task: the user takes a photo, which is compressed with Luban,
 * uploaded, and shown from the URL the server returns. Location fixes arrive through
 * onLocationChanged and fill in the coordinates and the address text. The sign menu item posts all
 * fields through submitSign. imageUrl is the shared gate: it is assigned only when an upload
 * succeeds, and submitSign refuses to send until then. Both network calls are held in one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.taldavan.module_court.ui.task

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Toast
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.bumptech.glide.Glide
import com.taldavan.base.LocaltionDelegate
import com.taldavan.base.base.ToolbarActivity
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.take.TakePhotoUtil
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.android.synthetic.main.court_activity_task_sign.*
import okhttp3.MediaType
import okhttp3.RequestBody
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 执行任务签到界面
 */
class TaskSignActivity : ToolbarActivity(), AMapLocationListener {

    /**
     * Assigned from the "task_id" extra in onCreate; submitSign checks isInitialized before it
     * reads this.
     */
    private lateinit var taskId: String//（勘验/查封）任务编码
    /**
     * Stays 0.0 until a fix with error code 0 arrives, and submitSign sends whatever value is
     * current at that moment.
     */
    private var latitude: Double = 0.0//纬度
    private var longitude: Double = 0.0//经度
    private lateinit var imageFile: File//图片路径
    /**
     * Assigned only inside the upload success callback, so isInitialized on it means "a photo has
     * been uploaded".
     */
    private lateinit var imageUrl: String//上传图片后返回的图片地址
    private lateinit var takePhotoUtil: TakePhotoUtil
    private val TAG = TaskSignActivity::class.java.simpleName
    /**
     * Overwritten in onCreate from the "task_type" extra, which defaults to 0 when absent; 1
     * selects the inquest text and any other value selects the look text.
     */
    private var taskType = 1
    /**
     * Holds the upload and submit subscriptions, so disposing it in onDestroy stops callbacks from
     * reaching a finished activity.
     */
    private val disposables = CompositeDisposable()

    /**
     * 压缩图片
     * 100k
     */
    private fun compressImage(file: File, image: ImageView) {
        // ignoreBy(100) leaves files of 100 KB or less uncompressed; the output goes to the
        // app-specific pictures directory.
        Luban.with(this).load(file).ignoreBy(100)
                .setTargetDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES).absolutePath)
                .filter {
                    !(it == null)
                }.setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    // The compressed file goes straight to upload, and the ImageView travels with
                    // it so the upload callback can display the result.
                    override fun onSuccess(file: File) {
                        uploadImage(file, image)
                    }

                    override fun onError(e: Throwable?) {
                        Log.w(TAG, "compress image failed", e)
                        Toast.makeText(this@TaskSignActivity, "图片压缩失败", Toast.LENGTH_SHORT).show()
                    }

                }).launch()
    }

    /**
     * 获取相机返回的图片
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed camera results are ignored, so nothing is compressed or uploaded.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10001 -> {
                    // The path is read from the same takePhotoUtil instance that startCamera used
                    // to launch the camera.
                    imageFile = File(takePhotoUtil.imagePath)
                    val takePhoto = findViewById<ImageView>(R.id.takePhoto)
                    compressImage(imageFile, takePhoto)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.court_task_sign_title)
        taskId = intent.getStringExtra("task_id")
        taskType = intent.getIntExtra("task_type", 0)
        takePhotoUtil = TakePhotoUtil.create(this)
        takePhoto.setOnClickListener {
            startCamera()
        }
        if (taskType == 1) {
            signContent.setText(R.string.court_sign_inquest)
        } else {
            signContent.setText(R.string.court_sign_look)
        }
        initLocation()
    }

    private fun startCamera() {
        takePhotoUtil.takePhoto(this)
    }

    fun initLocation() {
        // The activity is passed as both context and listener, so fixes land in onLocationChanged;
        // the refresh button asks for a new fix.
        val locationDelegate = LocaltionDelegate(this, this)
        lifecycle.addObserver(locationDelegate)
        refreshLocation.setOnClickListener {
            locationDelegate.startLocation()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.court_activity_task_sign
    }

    /**
     * 上传相机获取的图片
     */
    fun uploadImage(uploadFile: File, image: ImageView) {
        // The whole file is sent as the body with an image/png media type.
        val fileBody = RequestBody.create(MediaType.parse("image/png"), uploadFile)
        disposables.add(CourtRetrofit.instance.service
                .uploadAssistImage(fileBody)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { uploadImage ->
                    imageUrl = uploadImage.url
                    // The picture is loaded from the server URL rather than from the local file,
                    // so what is shown is what was uploaded.
                    Glide.with(this).load(uploadImage.url)
                            .into(image)
                }, Consumer { throwable ->
                    Log.d("error", throwable.message ?: throwable.toString())
                    Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show()
                }))
    }

    /**
     * 提交执行（勘验/查封）任务签到信息
     */
    fun submitSign() {
        if (!this::taskId.isInitialized) {
            Log.w(TAG, "taskId is null, must not null.")
            return
        }
        if (!this::imageUrl.isInitialized) {
            Toast.makeText(this, "请先拍照上传", Toast.LENGTH_SHORT).show()
            return
        }
        // The keys are the request field names; the values come from the text fields, the location
        // state and the uploaded URL.
        val signInfo: MutableMap<String, Any> = HashMap()
        signInfo["sign_address"] = signAddress.text.toString()
        signInfo["longitude"] = longitude
        signInfo["latitude"] = latitude
        signInfo["task_type"] = taskType
        signInfo["task_id"] = taskId
        signInfo["sign_url"] = imageUrl
        signInfo["remark"] = signContent.text.toString()

        disposables.add(CourtRetrofit.instance.service
                .signObject(signInfo)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    Toast.makeText(this, "签到成功", Toast.LENGTH_SHORT).show()
                    // RESULT_OK tells the activity that started this screen that the sign-in went
                    // through.
                    setResult(Activity.RESULT_OK)
                    finish()
                }, Consumer {
                    Log.d(TAG, it.message ?: it.toString())
                }))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.court_sign, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The !! throws if the framework passes a null item.
        when (item!!.itemId) {
            R.id.menu_sign -> {
                submitSign()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun isHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun onLocationChanged(location: AMapLocation?) {
        if (null != location) {
            // An error code of 0 marks a successful fix; on failure the earlier coordinates and
            // texts stay as they were.
            if (location.errorCode == 0) {
                latitude = location.latitude
                longitude = location.longitude
                signAddress.setText(location.address)
                // Shown as "latitude,longitude", for example "30.5,114.3".
                signLatLng.setText("${location.latitude},${location.longitude}")
            }
        }
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    companion object
}
