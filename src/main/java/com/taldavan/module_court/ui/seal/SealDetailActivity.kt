/*
 * Shows one seal passed in through the intent, lets the user edit it, and saves it to the server.
 * onCreate fills the views from the seal and wires each field to a camera, chooser screen or date
 * picker, whose results come back through onActivityResult into the picked-value fields. The
 * options menu switches between view and edit mode. saveSeal copies the views and picked values
 * into the seal and sends it. All network calls share one CompositeDisposable that is cleared in
 * onDestroy.
 */
package com.taldavan.module_court.ui.seal

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.taldavan.base.base.ToolbarActivity
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.Seal
import com.taldavan.module_court.ui.subject.ChooseCourtActivity
import com.taldavan.module_court.ui.subject.ChooseJudgeActivity
import com.taldavan.module_court.ui.subject.ChooseTypeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.regex.Pattern
import okhttp3.MediaType
import okhttp3.RequestBody

class SealDetailActivity : ToolbarActivity(), DatePickerDialog.OnDateSetListener
{
    companion object

    // Log tag for save failures; the image upload error handler logs under its own fixed tag
    // instead.
    private val tag = SealDetailActivity::class.java.simpleName

    // Both menu items are assigned in onCreateOptionsMenu, so saveSeal's error handler and
    // onOptionsItemSelected must not run before the menu exists.
    private lateinit var modifyMenu: MenuItem
    private lateinit var saveMenu: MenuItem

    // Request codes passed to startActivityForResult and matched in onActivityResult to tell which
    // screen answered.
    private val requestCodeImage = 1
    private val requestCodeCourt = 2
    private val requestCodeJudge = 3
    private val requestCodeType = 4

    /**
     * 当前展示的封条
     */
    private lateinit var seal: Seal

    /**
     * 接受搜索的法院ID
     */
    private lateinit var courtId: String

    /**
     * 接受搜索的法院名称
     */
    private lateinit var courtName: String

    /**
     * 接受搜索的法官姓名
     */
    private lateinit var judgeName: String

    /**
     * 接受搜索的法官ID
     */
    private lateinit var judgeId: String

    /**
     * 接受搜索的类型值
     */
    private lateinit var typeValue: String

    /**
     * 上传后的图片url
     */
    private var imageUrl: String? = null

    /**
     * 管理网络请求的订阅
     */
    private val disposables = CompositeDisposable()

    override fun getLayoutResId(): Int
    {
        return R.layout.court_activity_seal_detail
    }

    override fun isHomeAsUpEnabled(): Boolean
    {
        return true
    }

    /**
     * 接受各个Intent返回值的分发函数，有很多收集和填充信息的操作会放在这里
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result changes nothing, so the fields keep their last picked
        // values.
        if (resultCode == Activity.RESULT_OK && data != null)
        {
            if (requestCode == requestCodeImage)
            {
                val extras = data.extras
                // A camera intent started without an output file returns a small bitmap under the
                // "data" extra, and that bitmap is what gets uploaded.
                val imageBitmap = extras!!.get("data") as Bitmap
                val mImageView: ImageView = findViewById(R.id.sealImage)
                uploadImage(imageBitmap, mImageView)
            }
            else if (requestCode == requestCodeCourt)
            {
                courtName = data.getStringExtra("court")
                val court: TextView = findViewById(R.id.sealCourt)
                court.text = courtName

                // Setting courtId here is what lets the judge field open its chooser, because that
                // check never looks at the seal's own court.
                courtId = data.getStringExtra("court_id")
            }
            else if (requestCode == requestCodeJudge)
            {
                judgeName = data.getStringExtra("judge")
                val court: TextView = findViewById(R.id.sealJudge)
                court.text = judgeName

                judgeId = data.getStringExtra("judge_id")
            }
            else if (requestCode == requestCodeType)
            {
                val type: TextView = findViewById(R.id.sealLable)
                type.text = data.getStringExtra("type")

                // Kept as a string and turned into an Int only when saving; a non-numeric value
                // makes toInt throw NumberFormatException there.
                typeValue = data.getStringExtra("type_value")
            }
        }
    }

    override fun onDestroy()
    {
        // clear disposes every pending request, so upload and save callbacks no longer run against
        // this destroyed screen.
        if (!disposables.isDisposed)
        {
            disposables.clear()
        }
        super.onDestroy()
    }

    // Returns the digits just before the first 年 in the text, or null when there are none; for
    // "3年6月" it returns "3".
    fun extractYear(limit: String): String?
    {
        val pattern = Pattern.compile("(\\d+)年")
        val matcher = pattern.matcher(limit)
        return if (matcher.find())
        {
            matcher.group(1)
        }
        else
        {
            null
        }
    }

    // Builds the seal to send from what is on screen. Court name, dates and text come from the
    // views, while IDs, type and image come only from values picked or uploaded during this visit.
    fun saveSeal()
    {
        seal.title = findViewById<EditText>(R.id.sealName).text.toString()
        seal.award = findViewById<EditText>(R.id.sealNumber).text.toString()
        seal.courtName = findViewById<TextView>(R.id.sealCourt).text.toString()
        seal.seizureTime = findViewById<TextView>(R.id.sealTime).text.toString()
        seal.year = findViewById<EditText>(R.id.sealYear).text.toString()
        seal.month = findViewById<EditText>(R.id.sealMonth).text.toString()
        // The picked court, judge and type and the uploaded photo replace the shown seal's.
        if (this::courtId.isInitialized) seal.courtId = courtId
        if (this::judgeId.isInitialized) { seal.judgeId = judgeId; seal.judgeName = judgeName }
        // Each picked value is applied only if it was chosen on this screen, so an untouched field
        // keeps the value the seal arrived with.
        if (this::typeValue.isInitialized) seal.assetsType = typeValue.toInt()
        imageUrl?.let { seal.sealImage = it }

        disposables.add(CourtRetrofit.service
            .modifySeal(seal)
            .map(HttpResultNullFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
                setFieldsEnabled(false)
                // RESULT_OK tells the caller the seal changed. A failed save shows a message, and
                // the screen stays open in edit mode.
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                Log.d(tag, it.message ?: it.toString())
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()
                // The save item was hidden when save was tapped, so it is shown again here to let
                // the user retry.
                modifyMenu.isVisible = false
                saveMenu.isVisible = true
            })
        )
    }

    // Compresses the bitmap to a full-quality JPEG in memory and uploads the bytes. On success the
    // returned url goes into imageUrl for the next save and is loaded into the given view.
    fun uploadImage(bitmap: Bitmap, image: ImageView)
    {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val byteArray = stream.toByteArray()
        val requestFile = RequestBody.create(MediaType.parse("image/jpeg"), byteArray)

        disposables.add(CourtRetrofit.service
            .uploadAssistImage(requestFile)
            .map(HttpResultFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    imageUrl = result.url
                    Glide.with(this)
                        .load(result.url)
                        .into(image)
                },
                {
                    // A failed upload leaves imageUrl as it was, so the next save keeps the
                    // earlier photo.
                    Log.d("error", it.message ?: it.toString())
                    Toast.makeText(this, "图片上传失败", Toast.LENGTH_SHORT).show()
                }
            ))
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setToolbarTitle(R.string.court_seal_detail_title)
        // The seal must be passed as a Serializable under "seal"; otherwise the cast throws and
        // the screen cannot open.
        seal = intent.getSerializableExtra("seal") as Seal
        showSeal(seal)


        // 图片部分
        findViewById<ImageView>(R.id.sealImage).setOnClickListener {
            launchImageCapture(requestCodeImage)
        }

        findViewById<TextView>(R.id.sealCourt).setOnClickListener {
            val intent = Intent(this, ChooseCourtActivity::class.java)
            startActivityForResult(intent, requestCodeCourt)
        }

        findViewById<TextView>(R.id.sealJudge).setOnClickListener {
            // The judge chooser needs a court ID, and only a court picked on this screen provides
            // one.
            if (!this::courtId.isInitialized)
            {
                Toast.makeText(this, "请先选择所属法院", Toast.LENGTH_SHORT).show()
            }
            else
            {
                val intent = Intent(this, ChooseJudgeActivity::class.java)
                intent.putExtra("court_id", courtId)
                startActivityForResult(intent, requestCodeJudge)
            }
        }

        findViewById<TextView>(R.id.sealLable).setOnClickListener {
            val intent = Intent(this, ChooseTypeActivity::class.java)
            startActivityForResult(intent, requestCodeType)
        }

        findViewById<TextView>(R.id.sealTime).setOnClickListener {
            showDatePicker()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean
    {
        menuInflater.inflate(R.menu.court_modify, menu)
        modifyMenu = menu.findItem(R.id.menu_modify)
        saveMenu = menu.findItem(R.id.menu_save)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean
    {
        return when (item!!.itemId)
        {
            R.id.menu_modify ->
            {
                modifyMenu.isVisible = false
                saveMenu.isVisible = true
                setFieldsEnabled(true)
                true
            }
            R.id.menu_save ->
            {
                modifyMenu.isVisible = true
                saveMenu.isVisible = false
                saveSeal()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showDatePicker()
    {
        // The picker opens on the current date, not on the seal's seizure time.
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(this, this, year, month, day).show()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int)
    {
        val sealTime: TextView = findViewById(R.id.sealTime)
        // The picker's month starts at zero, so a month of 0 is written as 1; parts are not
        // zero-padded, giving text like year-1-5.
        val date = "$year-${month + 1}-$dayOfMonth"
        sealTime.text = date
    }

    /**
     * 把封条信息填到各个控件上，有图片时加载图片
     */
    fun showSeal(seal: Seal)
    {
        findViewById<EditText>(R.id.sealName).setText(seal.title)
        findViewById<EditText>(R.id.sealNumber).setText(seal.award)
        findViewById<TextView>(R.id.sealCourt).setText(seal.courtName)
        findViewById<TextView>(R.id.sealJudge).setText(seal.judgeName)
        findViewById<TextView>(R.id.sealTime).setText(seal.seizureTime)

        // Month and year are both pulled from seizureYear, and each box is filled with null when
        // its marker character is missing.
        val month = extractMonth(seal.seizureYear)
        findViewById<EditText>(R.id.sealMonth).setText(month)
        findViewById<EditText>(R.id.sealYear).setText(extractYear(seal.seizureYear))

        // An assetsType of 0 shows the property label; every other value shows the non-property
        // label.
        if (seal.assetsType == 0)
        {
            findViewById<TextView>(R.id.sealLable).setText(R.string.court_item_auction_type_property)
        }
        else
        {
            findViewById<TextView>(R.id.sealLable).setText(R.string.court_item_auction_type_unproperty)
        }

        // With an empty image string, the image view keeps whatever the layout shows.
        if (seal.sealImage.isNotEmpty())
        {
            Glide.with(this).load(seal.sealImage).into(findViewById<ImageView>(R.id.sealImage))
        }
    }

    /**
     * 封条页面的可修改标签很多，写个方法在需要的时候批量修改他们的状态
     */
    fun setFieldsEnabled(enable: Boolean)
    {
        findViewById<EditText>(R.id.sealName).isEnabled = enable
        findViewById<EditText>(R.id.sealNumber).isEnabled = enable
        findViewById<TextView>(R.id.sealCourt).isEnabled = enable
        findViewById<TextView>(R.id.sealJudge).isEnabled = enable
        findViewById<TextView>(R.id.sealTime).isEnabled = enable
        findViewById<TextView>(R.id.sealLable).isEnabled = enable
        findViewById<ImageView>(R.id.sealImage).isEnabled = enable
        findViewById<EditText>(R.id.sealMonth).isEnabled = enable
        findViewById<EditText>(R.id.sealYear).isEnabled = enable
        findViewById<TextView>(R.id.sealTime).isEnabled = enable
        findViewById<TextView>(R.id.sealLable).isEnabled = enable
    }

    // Same as extractYear but for the digits before 月; "3年6月" gives "6".
    fun extractMonth(limit: String): String?
    {
        val pattern = Pattern.compile("(\\d+)月")
        val matcher = pattern.matcher(limit)
        return if (matcher.find())
        {
            matcher.group(1)
        }
        else
        {
            null
        }
    }

    /**
     * 调起相机拍照
     */
    fun launchImageCapture(requestCode: Int)
    {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can handle the camera intent, nothing is started and no result ever arrives.
        if (takePictureIntent.resolveActivity(packageManager) != null)
        {
            startActivityForResult(takePictureIntent, requestCode)
        }
    }
}
