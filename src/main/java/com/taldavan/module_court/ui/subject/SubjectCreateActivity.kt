/*
 * Lets the user fill in a form for a new subject and submit it through CourtService. Tapping a
 * text field opens a picker screen for type, address, court or judge, and onActivityResult copies
 * the chosen label into that field and the returned ids into lateinit fields. Tapping one of four
 * image slots shows a photo dialog; the picture that comes back is compressed by lubanWithFile,
 * uploaded by uploadImage and stored in the field for that slot. The menu action runs addObject,
 * which checks the collected values, posts them with the uploaded images and finishes on success.
 * Every network call is added to one CompositeDisposable that onDestroy disposes.
 */
package com.taldavan.module_court.ui.subject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.taldavan.base.base.ToolbarActivity
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.base.net.Optional
import com.taldavan.base.take.TakePhotoDialogFragment
import com.taldavan.base.take.TakePhotoUtil
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.api.CourtService
import com.taldavan.module_court.entity.Judges
import com.taldavan.module_court.entity.UploadImage
import com.taldavan.module_court.util.PhotoUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class SubjectCreateActivity : ToolbarActivity(),
    View.OnClickListener {

    companion object {

    }

    private val tag: String = SubjectCreateActivity::class.java.simpleName

    /**
     * Request codes for the four picker screens, matched in onActivityResult; they differ from
     * 10001 and 10002, which the photo branches use.
     */
    private val objectTypeRequest = 1
    private val addressRequest = 2
    private val courtRequest = 3
    private val judgeRequest = 4

    /**
     * These stay uninitialized until the matching picker returns RESULT_OK, so every read in
     * addObject and onClick first checks isInitialized.
     */
    private lateinit var provinceId: String
    private lateinit var cityId: String
    private lateinit var areaId: String
    private lateinit var courtId: String
    private lateinit var judgeId: String
    private lateinit var typeValue: String

    private lateinit var imagesDoc: ArrayList<UploadImage>
    private lateinit var imagesAss: ArrayList<UploadImage>

    private lateinit var takePhotoDialog: TakePhotoDialogFragment
    private lateinit var file: File
    private lateinit var photoUtils: PhotoUtils
    private lateinit var currentImage: ImageView

    /**
     * Each stays null until an upload for its slot succeeds, and a later upload to the same slot
     * replaces it; addObject sends only the slots that are not null.
     */
    private var docUploadImage: UploadImage? = null
    private var ass1UploadImage: UploadImage? = null
    private var ass2UploadImage: UploadImage? = null
    private var ass3UploadImage: UploadImage? = null

    /**
     * Sent as judge_id; onActivityResult keeps at most one entry in it.
     */
    private val selectedJudges: ArrayList<Judges> = ArrayList()

    /**
     * Holds the upload and submit calls so onDestroy can drop them, which stops their callbacks
     * from touching a finished screen.
     */
    private val disposables = CompositeDisposable()

    override fun getLayoutResId(): Int = R.layout.court_activity_auction_add

    override fun isHomeAsUpEnabled(): Boolean = true

    /**
     * A result that is not RESULT_OK returns at once, so a cancelled picker or camera leaves the
     * form as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when {
            // Picker results carry their values as extras, so they can only be read when data is
            // present.
            data != null -> {
                Log.d(tag, "data not null")
                when {
                    requestCode == objectTypeRequest -> {
                        findViewById<TextView>(R.id.objectType).text = data.getStringExtra("type")
                        typeValue = data.getStringExtra("type_value")
                    }
                    requestCode == addressRequest -> {
                        findViewById<TextView>(R.id.objectAddress).text = data.getStringExtra("address")
                        provinceId = data.getStringExtra("province_id")
                        cityId = data.getStringExtra("city_id")
                        areaId = data.getStringExtra("area_id")
                    }
                    requestCode == courtRequest -> {
                        findViewById<TextView>(R.id.objectCourt).text = data.getStringExtra("court")
                        courtId = data.getStringExtra("court_id")
                    }
                    requestCode == judgeRequest -> {
                        findViewById<TextView>(R.id.objectJudge).text = data.getStringExtra("judge")
                        judgeId = data.getStringExtra("judge_id")
                        // Each pick replaces the earlier one, so only the latest judge is in the
                        // list sent as judge_id.
                        selectedJudges.clear()
                        selectedJudges.add(Judges(judgeId))
                    }
                    // Here the picture's location comes from the Intent's data URI and is turned
                    // into a file path before compression.
                    requestCode == 10002 -> {
                        file = File(TakePhotoUtil
                            .takePhoto(this@SubjectCreateActivity)
                            .getPathFromUri(data.data))
                        lubanWithFile(file, currentImage)
                    }
                    requestCode == 10001 -> {
                        file = File(takePhotoDialog.imagePath)
                        lubanWithFile(file, currentImage)
                    }
                }
            }
            // A 10001 result can arrive with null data, because its file path comes from the
            // dialog and not from the Intent, so it is also handled outside the data branch.
            requestCode == 10001 -> {
                file = File(takePhotoDialog.imagePath)
                lubanWithFile(file, currentImage)
            }
        }
    }

    /**
     * Compresses the picked picture into the app's external Pictures directory and uploads the
     * result for the given slot. Luban leaves files under the ignoreBy threshold of 100 KB as they
     * are, and the filter drops null paths. On failure it logs the error and shows a toast, and
     * nothing is uploaded.
     */
    fun lubanWithFile(file: File, image: ImageView) {
        Luban.with(this)
            .load(file)
            .ignoreBy(100)
            .setTargetDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES).absolutePath)
            .filter { path ->
                !(path == null)
            }
            .setCompressListener(object : OnCompressListener {
                // Passes on the slot captured when compression started, not currentImage, so a tap
                // on another slot in the meantime does not change where this picture goes.
                override fun onSuccess(file: File) {
                    uploadImage(file, image)
                }

                override fun onError(e: Throwable?) {
                    Log.d(tag, e!!.message ?: e.toString())
                    Toast.makeText(this@SubjectCreateActivity, "图片压缩失败", Toast.LENGTH_SHORT).show()
                }

                override fun onStart() {
                    Log.d(tag, "file luban start")
                }
            }).launch()
    }

    /**
     * Posts the file as the request body, maps the response to an UploadImage, records it for the
     * slot, then loads its url into that ImageView on the main thread. A failed upload is only
     * logged, so the slot keeps its earlier image and field value.
     */
    fun uploadImage(file: File, image: ImageView) {
        val fileRequestBody = RequestBody.create(MediaType.parse("image/png"), file)

        val retrofitService: CourtService = CourtRetrofit.getService()
        disposables.add(retrofitService.uploadAssistImage(fileRequestBody)
            .map(HttpResultFunction())
            // remember the uploaded image for the slot that was tapped
            .doOnNext(Consumer<UploadImage> { uploadImage -> setUploadImageFor(image, uploadImage) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<UploadImage> { uploadImage ->
                Glide.with(this).load(uploadImage.url).into(image) },
                Consumer<Throwable> { e -> Log.d("error", e.message ?: e.toString()) }
            ))
    }

    fun setUploadImage(uploadImage: UploadImage) {
        when {
            currentImage == findViewById<ImageView>(R.id.docImage) ->
                docUploadImage = uploadImage
            currentImage == findViewById<ImageView>(R.id.ass1Image) ->
                ass1UploadImage = uploadImage
            currentImage == findViewById<ImageView>(R.id.ass2Image) ->
                ass2UploadImage = uploadImage
            currentImage == findViewById<ImageView>(R.id.ass3Image) ->
                ass3UploadImage = uploadImage
        }
    }

    /**
     * Chooses the field by the view's id; an ImageView with any other id changes nothing.
     */
    private fun setUploadImageFor(image: ImageView, uploadImage: UploadImage) {
        when (image.id) {
            R.id.docImage -> docUploadImage = uploadImage
            R.id.ass1Image -> ass1UploadImage = uploadImage
            R.id.ass2Image -> ass2UploadImage = uploadImage
            R.id.ass3Image -> ass3UploadImage = uploadImage
        }
    }

    /**
     * Registers this activity as click listener for the four picker fields and the four image
     * slots before restoring any pending photo state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.court_add_object_title)
        findViewById<TextView>(R.id.objectType).setOnClickListener(this)
        findViewById<TextView>(R.id.objectAddress).setOnClickListener(this)
        findViewById<TextView>(R.id.objectCourt).setOnClickListener(this)
        findViewById<TextView>(R.id.objectJudge).setOnClickListener(this)
        findViewById<ImageView>(R.id.docImage).setOnClickListener(this)
        findViewById<ImageView>(R.id.ass1Image).setOnClickListener(this)
        findViewById<ImageView>(R.id.ass2Image).setOnClickListener(this)
        findViewById<ImageView>(R.id.ass3Image).setOnClickListener(this)

        photoUtils = PhotoUtils()
        // A camera or gallery left open while the screen was recreated returns to this instance
        // and to the slot that asked for the picture.
        savedInstanceState?.getString("image_path")?.let { takePhotoDialog = TakePhotoDialogFragment().apply { imagePath = it } }
        // getInt returns 0 when the key is missing, so the takeIf skips the lookup. For example, a
        // saved id of R.id.ass2Image makes currentImage the second assist slot again.
        savedInstanceState?.getInt("image_slot")?.takeIf { it != 0 }?.let { currentImage = findViewById(it) }
    }

    /**
     * Saves the dialog's image path and the tapped slot's id, each only if it was set, so onCreate
     * can restore them after the screen is recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::takePhotoDialog.isInitialized) outState.putString("image_path", takePhotoDialog.imagePath)
        if (this::currentImage.isInitialized) outState.putInt("image_slot", currentImage.id)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.court_object, menu)
        return true
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    /**
     * Only menu_add is handled here; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            R.id.menu_add -> {
                addObject()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Checks the form in a fixed order: title, type, address, court and judge, then case number.
     * The first failing check shows a toast and returns without a request. If all pass, it builds
     * the request map and submits it once.
     */
    fun addObject() {

        // The lists are rebuilt on every call, so pressing submit again after a failure does not
        // add the same images twice.
        imagesDoc = ArrayList()
        imagesAss = ArrayList()

        if (docUploadImage != null) {
            imagesDoc.add(docUploadImage!!)
        }
        // Assist images keep slot order and skip empty slots; with only ass2 and ass3 filled,
        // assist holds two entries.
        if (ass1UploadImage != null) {
            imagesAss.add(ass1UploadImage!!)
        }
        if (ass2UploadImage != null) {
            imagesAss.add(ass2UploadImage!!)
        }
        if (ass3UploadImage != null) {
            imagesAss.add(ass3UploadImage!!)
        }

        var performNo = findViewById<EditText>(R.id.objectCaseNumber).text.toString()
        var objectTitleText = findViewById<EditText>(R.id.objectTitle).text.toString()

        if (objectTitleText.isEmpty()) {
            Toast.makeText(this, "请输入标的物名称", Toast.LENGTH_SHORT).show()
            return
        }
        // A picker can return an empty id, so both the isInitialized check and isEmpty are needed
        // before the value is sent.
        if (!this::typeValue.isInitialized || typeValue.isEmpty()) {
            Toast.makeText(this, "请选择标的物类型", Toast.LENGTH_SHORT).show()
            return
        }
        if (!this::provinceId.isInitialized || !this::cityId.isInitialized || !this::areaId.isInitialized
            || provinceId.isEmpty() || cityId.isEmpty() || areaId.isEmpty()) {
            Toast.makeText(this, "请选择标的物地址", Toast.LENGTH_SHORT).show()
            return
        }
        if (!this::courtId.isInitialized || !this::judgeId.isInitialized
            || courtId.isEmpty() || judgeId.isEmpty()) {
            Toast.makeText(this, "请选择法院和法官", Toast.LENGTH_SHORT).show()
            return
        }
        if (performNo.isEmpty()) {
            Toast.makeText(this, "请输入标的物执行案号", Toast.LENGTH_SHORT).show()
            return
        }

        val body = HashMap<String, Any>()
        body["object_title"] = findViewById<EditText>(R.id.objectTitle).text.toString()
        body["province_code"] = provinceId
        body["city_code"] = cityId
        body["area_code"] = areaId
        body["perform_no"] = performNo
        body["court_id"] = courtId
        body["grabtype"] = typeValue
        body["applicant"] = findViewById<EditText>(R.id.objectApplication).text.toString()
        body["applicant_phone"] = findViewById<EditText>(R.id.objectApplicationTel).text.toString()
        body["applicant_idcode"] = findViewById<EditText>(R.id.objectIdCard).text.toString()
        // The judge is sent as a list of Judges objects, and the doc and assist images as lists of
        // UploadImage.
        body["judge_id"] = selectedJudges
        body["assist"] = imagesAss
        body["doc"] = imagesDoc

        val retrofitService: CourtService = CourtRetrofit.getService()
        disposables.add(retrofitService.addSubject(body)
            .map(HttpResultNullFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Optional<Any>> {
                // Result code 1 equals Activity.RESULT_FIRST_USER, which the calling screen
                // receives when the subject was created.
                setResult(1)
                finish()
            }, Consumer<Throwable> {
                e -> Log.d("error", e.message ?: e.toString())
                Toast.makeText(this@SubjectCreateActivity, "提交失败，请重试", Toast.LENGTH_SHORT).show()
            }))
    }

    /**
     * Picks the screen and request code for the tapped view. The image slots set no Intent, so the
     * final line starts nothing for them.
     */
    override fun onClick(v: View?) {
        var intent: Intent? = null
        var requestCode = 0
        when (v!!.id) {
            R.id.objectType -> {
                intent = Intent(this, ChooseAuctionTypeActivity::class.java)
                requestCode = objectTypeRequest
            }
            R.id.objectAddress -> {
                intent = Intent(this, ChooseAddressActivity::class.java)
                requestCode = addressRequest
            }
            R.id.objectCourt -> {
                intent = Intent(this, ChooseCourtActivity::class.java)
                requestCode = courtRequest
            }
            R.id.objectJudge -> {
                // The judge picker needs a court_id extra, so it stays closed until a court has
                // been chosen.
                if (!this::courtId.isInitialized || courtId.isEmpty()) {
                    Toast.makeText(this, "请先选择所属法院", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                intent = Intent(this, ChooseJudgeActivity::class.java)
                intent.putExtra("court_id", courtId)
                requestCode = judgeRequest
            }
            R.id.docImage, R.id.ass1Image, R.id.ass2Image, R.id.ass3Image -> {
                // The dialog is created once and reused, so a 10001 result reads imagePath from
                // the same instance that was shown, or after a recreation one holding its path.
                if (!this::takePhotoDialog.isInitialized) {
                    takePhotoDialog = TakePhotoDialogFragment()
                }
                takePhotoDialog.show(supportFragmentManager, "dialog")
                // Remembered so the photo result handled in onActivityResult is shown and uploaded
                // for this slot.
                currentImage = v as ImageView
            }
            else -> { return }
        }
        intent?.let { startActivityForResult(it, requestCode) }
    }
}
