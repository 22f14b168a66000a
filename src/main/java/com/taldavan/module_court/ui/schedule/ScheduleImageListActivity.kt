/*
 * Shows the images for a position in a horizontal, one-page-at-a-time list and lets the user add,
 * delete or set a cover image, talking to the server through CourtRetrofit. Whether planId is null
 * decides which endpoints are used: schedule endpoints keyed by objectId when it is null, plan
 * endpoints keyed by planId when it is not. A new photo arrives in onActivityResult from the
 * camera or the album, is compressed with Luban, and is uploaded while the upload dialog shows; on
 * success the list is reloaded. Every request is added to one CompositeDisposable, which onDestroy
 * disposes, and the camera's target path survives recreation through the saved state.
 */
package com.taldavan.module_court.ui.schedule

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import com.taldavan.base.base.ToolbarActivity
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.base.take.TakePhotoDialogFragment
import com.taldavan.base.take.TakePhotoUtil
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.ImageList
import com.taldavan.module_court.multitype.ImageListItemViewBinder
import com.taldavan.module_court.util.PhotoUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.android.synthetic.main.court_activity_imagelist.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

import okhttp3.MediaType
import okhttp3.RequestBody

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ScheduleImageListActivity : ToolbarActivity() {
    private lateinit var linearLayoutManager: LinearLayoutManager
    override fun isHomeAsUpEnabled(): Boolean {
        return true
    }

    private lateinit var objectId: String
    private lateinit var positionId: String
    /**
     * Set once in onCreate and read by every branch that chooses between schedule and plan
     * endpoints; null means schedule mode.
     */
    private var planId: String? = null
    private lateinit var takePhotoDialog: TakePhotoDialogFragment
    private val tag = ScheduleImageListActivity::class.java.simpleName
    /**
     * The adapter is built on this same list, so reloads clear and refill it in place rather than
     * swapping in a new list.
     */
    private val items = Items()
    private val adapter = MultiTypeAdapter(items)

    private lateinit var dialog: AlertDialog

    /**
     * Registered before any item is added; every element must be an ImageList, because the delete
     * and cover handlers cast items by position.
     */
    init {
        adapter.register(ImageList::class.java, ImageListItemViewBinder())
    }

    private val photoUtils = PhotoUtils()
    /**
     * Must run before either upload method, since both show the lateinit dialog; onCreate calls it
     * before any upload can start.
     */
    fun createDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setView(R.layout.court_view_upload)
        dialog = builder.create()
    }

    override fun getLayoutResId(): Int {
        return R.layout.court_activity_imagelist
    }

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.court_image_list_title)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
        linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        // A launch without an object id still leaves objectId set, to an empty string, so it is
        // initialised whenever the schedule endpoints read it.
        objectId = intent.getStringExtra(OBJECTID) ?: ""
        positionId = intent.getStringExtra(POSITIONID)
        this.planId = intent.getStringExtra(KEY_PLAN_ID)
        createDialog()
        // A camera left open while the screen was recreated returns to this instance.
        savedInstanceState?.getString("image_path")?.let { takePhotoDialog = TakePhotoDialogFragment().apply { imagePath = it } }
        // With no plan id the schedule photos are listed; otherwise the plan photos are.
        if (planId == null) {
            loadImages()
            return
        }
        reloadPlanImages()
    }

    /**
     * Replaces the list with the plan's photos from the server. It does nothing in schedule mode.
     * A failure is only logged, so the list keeps what it showed before.
     */
    fun reloadPlanImages() {
        if (planId == null) {
            return
        }
        val service = CourtRetrofit.instance.getService()
        // The early return above ensures planId is not null here.
        disposables.add(service.listLookPhotos(planId!!, positionId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { paths ->
                    items.clear()
                    items.addAll(paths)
                    // The list passed in is the same instance the adapter already holds, so the
                    // full redraw from notifyDataSetChanged is what makes the new contents
                    // visible.
                    adapter.setItems(items)
                    adapter.notifyDataSetChanged()
                }, Consumer { throwable ->
                    Log.d(tag, throwable.message ?: throwable.toString())
                }))
    }

    /**
     * Schedule-mode counterpart of reloadPlanImages: it refills the list from the photos for
     * objectId and positionId, and only logs a failure.
     */
    fun loadImages() {
        val service = CourtRetrofit.instance.getService()
        disposables.add(service.listSchedulePhotos(objectId, positionId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { paths ->
                    items.clear()
                    items.addAll(paths)
                    adapter.setItems(items)
                    adapter.notifyDataSetChanged()
                }, Consumer { throwable ->
                    Log.d(tag, throwable.message ?: throwable.toString())
                }))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.court_image, menu)
        return true
    }

    /**
     * Only request codes 10001 and 10002 with RESULT_OK produce a file; a cancelled result or any
     * other code leaves file null and nothing is uploaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            var file: File? = null
            when (requestCode) {
                // photo taken with the camera
                10001 -> {
                    // Read from the dialog instance kept in takePhotoDialog, which is the one that
                    // launched the camera, or after a recreation one holding its saved path.
                    val imagePath = takePhotoDialog.imagePath
                    file = File(imagePath)
                }

                // photo picked from the album
                10002 -> if (data != null) {
                    // The album returns a content URI, which is turned into a file path before
                    // compression.
                    val imagePath = TakePhotoUtil.takePhoto(this).getPathFromUri(data.getData())
                    file = File(imagePath)
                }
            }
            if (file != null) {
                compressAndUpload(file)
            }
        }
    }

    /**
     * Luban leaves files of 100 KB or less uncompressed (ignoreBy takes kilobytes) and writes
     * compressed copies into the app's own external pictures directory. The filter accepts any
     * non-null path. On success the upload endpoint is chosen by planId, the same way onCreate
     * chooses which list to load.
     */
    fun compressAndUpload(file: File) {
        val builder = Luban.with(this)
                .load(file)
                .ignoreBy(100)
        builder.setTargetDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES).absolutePath)
                .filter(CompressionPredicate { path -> path != null })
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        Log.d(tag, "file luban start")
                    }

                    override fun onSuccess(file: File) {
                        if (planId == null) {
                            uploadImage(file)
                            return
                        }
                        visitUpload(file)
                    }

                    // A compression failure ends the flow: the user gets a short toast and no
                    // upload is attempted.
                    override fun onError(e: Throwable?) {
                        Log.d(tag, e!!.message ?: e.toString())
                        Toast.makeText(this@ScheduleImageListActivity, "图片压缩失败", Toast.LENGTH_SHORT).show()
                    }

                }).launch()
    }

    /**
     * Sends a multipart request with the compressed image as image/jpeg and objectId and
     * positionId as text parts. doFinally hides the dialog after success, error or disposal. On
     * success the schedule list is reloaded so the new photo appears.
     */
    fun uploadImage(file: File) {
        dialog.show()
        val requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file)
        val objectId = RequestBody.create(MediaType.parse("text/plain"), this.objectId)
        val positionId = RequestBody.create(MediaType.parse("text/plan"), this.positionId)
        val service = CourtRetrofit.instance.getService()
        disposables.add(service.uploadPhoto(requestBody, objectId, positionId)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action { dialog.dismiss() })
                .subscribe(Consumer { loadImages() },
                        Consumer { throwable ->
                            Log.d("error", throwable.message ?: throwable.toString())
                            Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show()
                        }))
    }

    /**
     * Pairs with the restore in onCreate: the path is saved only if the photo dialog was ever
     * created, so that a camera result arriving after recreation can still find its file.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::takePhotoDialog.isInitialized) outState.putString("image_path", takePhotoDialog.imagePath)
    }

    override fun onDestroy() {
        // Disposing also cancels an upload that a compression still running starts later.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    /**
     * The three actions all act on the page currently shown. findLastVisibleItemPosition picks it;
     * with the snap helper one page normally fills the screen, and while two pages are partly
     * visible the later one is used.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item!!.itemId
        if (id == R.id.menu_upload) {
            // The same dialog instance is reused, so the path it gave the camera is the one
            // onActivityResult reads back.
            if (!this::takePhotoDialog.isInitialized) {
                takePhotoDialog = TakePhotoDialogFragment()
            }
            takePhotoDialog.show(supportFragmentManager, "dialog")

            return true
        } else if (id == R.id.menu_del) {
            // Deletion goes through the schedule or the plan endpoint depending on planId, and
            // each version reloads its own list.
            if (planId == null) {
                deleteImage(linearLayoutManager.findLastVisibleItemPosition())
                return true
            }
            deleteVisitImage(linearLayoutManager.findLastVisibleItemPosition())
            return true
        } else if (id == R.id.menu_cover) {
            setCover(linearLayoutManager.findLastVisibleItemPosition())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Unlike upload and delete, this uses the same endpoint in both modes and does not reload the
     * list; the only visible result is a toast on success.
     */
    fun setCover(position: Int) {
        // nothing is visible when the list is empty
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val image = items[position] as ImageList
        val id = image.id
        val service = CourtRetrofit.instance.getService()
        disposables.add(service.setCoverImage(id)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show()
                }, Consumer { throwable ->
                    Log.d(tag, throwable.message ?: throwable.toString())
                }))
    }

    /**
     * Deletes the shown image by its id and then reloads the schedule list. A failure is only
     * logged, so the image stays in the list.
     */
    fun deleteImage(position: Int) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val image = items[position] as ImageList
        val id = image.id
        val service = CourtRetrofit.instance.getService()
        disposables.add(service.deletePhoto(id)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show()
                    loadImages()
                }, Consumer { throwable -> Log.d(tag, throwable.message ?: throwable.toString()) }))
    }

    /**
     * Plan-mode counterpart of uploadImage; compressAndUpload calls it only when planId is not
     * null, and it sends planId in place of objectId and reloads through reloadPlanImages.
     */
    fun visitUpload(file: File) {
        dialog.show()
        val requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file)
        val planId = RequestBody.create(MediaType.parse("text/plain"), this.planId)
        val positionId = RequestBody.create(MediaType.parse("text/plan"), this.positionId)
        val service = CourtRetrofit.instance.getService()
        disposables.add(service.uploadVisitPhoto(requestBody, planId, positionId)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(Action { dialog.dismiss() })
                .subscribe(Consumer { reloadPlanImages() },
                        Consumer { throwable ->
                            Log.d("error", throwable.message ?: throwable.toString())
                            Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show()
                        }))
    }

    /**
     * Plan-mode counterpart of deleteImage, using the plan image endpoint and reloading the plan
     * list.
     */
    fun deleteVisitImage(position: Int) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val image = items[position] as ImageList
        val id = image.id
        val service = CourtRetrofit.instance.getService()
        disposables.add(service.deleteLookImage(id)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show()
                    reloadPlanImages()
                }, Consumer { throwable -> Log.d(tag, throwable.message ?: throwable.toString()) }))
    }

    companion object {

        private const val OBJECTID = "object_id"
        private const val POSITIONID = "position_id"
        private const val KEY_PLAN_ID = "plan_id"
        /**
         * Only positionId is required; objectId and planId are put into the intent even when null.
         * Passing a planId switches the screen to plan mode. For example, start(ctx, "p1", planId
         * = "42") lists photos through listLookPhotos("42", "p1").
         */
        fun start(context: Context, positionId: String, objectId: String? = null, planId: String? = null) {
            val intent = android.content.Intent(context, ScheduleImageListActivity::class.java)
            intent.putExtra(POSITIONID, positionId)
            intent.putExtra(OBJECTID, objectId)
            intent.putExtra(KEY_PLAN_ID, planId)
            context.startActivity(intent)
        }
    }
}
