/*
 * Form screen for adding a seal record. The court, the judge and the asset type are chosen in
 * other activities started for a result, each told apart in onActivityResult by its request code.
 * A camera photo is taken through PhotoUtils and uploaded, and the URL that comes back is kept.
 * The date comes from a DatePickerDialog. The submit menu item sends every field as one map to
 * addSeal, and on success the screen returns RESULT_OK and finishes. The lateinit fields also act
 * as flags for what has been chosen: the judge picker needs courtId, and submit needs courtName,
 * courtId, judgeId, typeValue and url.
 */
package com.taldavan.module_court.ui.seal

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.taldavan.base.base.ToolbarActivity
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.ui.subject.ChooseCourtActivity
import com.taldavan.module_court.ui.subject.ChooseJudgeActivity
import com.taldavan.module_court.ui.subject.ChooseTypeActivity
import com.taldavan.module_court.util.PhotoUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import java.util.HashMap
import kotlinx.android.synthetic.main.court_activity_seal_add.*
import okhttp3.MediaType
import okhttp3.RequestBody

class AddSealActivity : ToolbarActivity(), DatePickerDialog.OnDateSetListener {

    /**
     * Set only when an upload succeeds; until then submitSeal refuses to send the form.
     */
    private lateinit var url: String

    override fun getLayoutResId(): Int {
        return R.layout.court_activity_seal_add
    }

    private lateinit var courtName: String

    private lateinit var courtId: String

    /**
     * judgeName is only shown in sealJudge; the request carries judgeId.
     */
    private lateinit var judgeName: String

    private lateinit var judgeId: String

    private lateinit var typeValue: String

    private val photoRequest: Int = 1

    /**
     * onActivityResult compares these codes to route each picker's result; the camera result is
     * matched on PhotoUtils.TAKE_PHOTO instead.
     */
    private val courtRequest: Int = 2

    private val judgeRequest: Int = 3

    private val typeRequest: Int = 4

    private val disposables = CompositeDisposable()

    companion object {

    }

    override fun isHomeAsUpEnabled(): Boolean {
        return true
    }

    /**
     * The same instance must be used to open the camera and to read photoFile afterwards, because
     * it keeps the file the camera wrote to.
     */
    private var photoUtils: PhotoUtils = PhotoUtils()


    /**
     * 显示日期选择控件
     */
    private fun showDatePicker() {
        // The dialog opens on today's date; Calendar.MONTH counts from zero, and onDateSet adds
        // one back.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog(this, this, year, month, day)
        dialog.show()
    }

    /**
     * submit seal
     */
    fun submitSeal() {
        // Only the picked values and the upload URL are checked; the typed text fields are not, so
        // empty strings can still be sent.
        if (!::courtName.isInitialized || !::courtId.isInitialized || !::judgeId.isInitialized ||
                !::typeValue.isInitialized || !::url.isInitialized) {
            Toast.makeText(this, "请完善信息", Toast.LENGTH_SHORT).show()
            return
        }
        // The keys are the request's field names; the text fields are sent exactly as typed, and
        // sealTime carries the text onDateSet wrote.
        val mutableMap = HashMap<String, Any?>()
        mutableMap.put("title", sealName.getText().toString())
        mutableMap.put("award", sealNumber.getText().toString())
        mutableMap.put("court_name", courtName)
        mutableMap.put("court_id", courtId)
        mutableMap.put("judge_id", judgeId)
        mutableMap.put("seizure_time", sealTime.getText().toString())
        mutableMap.put("year", sealYear.getText().toString())
        mutableMap.put("month", sealMonth.getText().toString())
        mutableMap.put("assets_type", typeValue)
        mutableMap.put("seal_img", url)

        val disposable = CourtRetrofit.service.addSeal(mutableMap)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(this@AddSealActivity, "添加成功", Toast.LENGTH_SHORT)
                            .show()
                    // RESULT_OK tells the calling screen that a seal was added, and finish closes
                    // the form.
                    setResult(Activity.RESULT_OK)
                    finish()
                }, { error ->
                    Log.d("error", error.message ?: error.toString())
                    Toast.makeText(this, "添加失败", Toast.LENGTH_SHORT).show()
                })
        disposables.add(disposable)
    }

    /**
     * 上传图片
     */
    fun uploadImage(path: String, image: ImageView) {
        val file = File(path)
        // The photo file is sent as the request body with media type image/jpeg.
        val body = RequestBody.create(MediaType.parse("image/jpeg"), file)
        val disposable = CourtRetrofit.service.uploadAssistImage(body)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    url = result.url
                    // The preview shows the uploaded copy at the returned URL, not the local file.
                    Glide.with(this@AddSealActivity).load(result.url).into(image)
                }, { error ->
                    Log.d("error", error.message ?: error.toString())
                    Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show()
                })
        disposables.add(disposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and cancelled camera shots are ignored, so earlier choices stay as
        // they were.
        if (resultCode == Activity.RESULT_OK) {
            // Picker results come with an Intent; the camera result is handled only when data is
            // null, reading the path PhotoUtils kept.
            if (data != null) {
                if (requestCode == courtRequest) {
                    courtName = data.getStringExtra("court")
                    sealCourt.text = courtName
                    courtId = data.getStringExtra("court_id")
                    // Returns early so that no other request code is tested; the type branch is
                    // last and needs no return.
                    return
                }

                if (requestCode == judgeRequest) {
                    judgeName = data.getStringExtra("judge")
                    sealJudge.text = judgeName
                    judgeId = data.getStringExtra("judge_id")
                    return
                }

                if (requestCode == typeRequest) {
                    val type = data.getStringExtra("type")
                    sealLable.text = type
                    typeValue = data.getStringExtra("type_value")
                }
            } else {
                if (requestCode == PhotoUtils.TAKE_PHOTO) {
                    val path = photoUtils.photoFile.path
                    // The upload is asynchronous, so url stays unset, and submitting is still
                    // blocked, until the upload succeeds.
                    uploadImage(path, takePhoto)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(R.string.court_add_seal_title)

        takePhoto.setOnClickListener {
            photoUtils.openCamera(this, PhotoUtils.TAKE_PHOTO)
        }

        sealCourt.setOnClickListener {
            // 选择法院
            val intent = Intent(this, ChooseCourtActivity::class.java)
            startActivityForResult(intent, courtRequest)
        }

        sealJudge.setOnClickListener {
            // 选择法官
            if (!::courtId.isInitialized) {
                Toast.makeText(this, "请先选择所属法院", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val intent = Intent(this, ChooseJudgeActivity::class.java)
            intent.putExtra("court_id", courtId)
            startActivityForResult(intent, judgeRequest)
        }

        sealLable.setOnClickListener {
            val intent = Intent(this, ChooseTypeActivity::class.java)
            startActivityForResult(intent, typeRequest)
        }

        sealTime.setOnClickListener {
            showDatePicker()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.court_submit, menu)
        return true
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // month is zero-based and nothing is zero-padded, so picking month index 2, day 5 shows as
        // "year-3-5".
        sealTime.text = "$year-${month + 1}-$dayOfMonth"
    }

    override fun onDestroy() {
        // clear() cancels any pending upload or submit so that their callbacks do not run after
        // the activity is gone.
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // item!! throws if the framework passes null; any item other than submit goes to the
        // default handling, such as the home-as-up arrow.
        when (item!!.itemId) {
            R.id.menu_submit -> {
                submitSeal()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
