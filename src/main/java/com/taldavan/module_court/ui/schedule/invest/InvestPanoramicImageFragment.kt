/*
 * Manages the panoramic photos of one object. It lists them, uploads a new one picked from the
 * gallery, and deletes one chosen by long press and the context menu. Index 0 holds a placeholder
 * Panoramic, and the binder reports clicks on it through onDefaultClick, which starts the gallery
 * pick. The picked image comes back in onActivityResult and goes to uploadImage. A long press
 * stores its index in position, which deletePanoramic later uses. After a successful upload or
 * delete, the list is fetched again, and all requests share one CompositeDisposable disposed in
 * onDestroy.
 */
package com.taldavan.module_court.ui.schedule.invest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.base.take.TakePhotoUtil
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.Panoramic
import com.taldavan.module_court.multitype.PanoramicItemViewBinder
import com.taldavan.module_court.ui.schedule.ScheduleBaseListFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.drakeet.multitype.Items
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File

class InvestPanoramicImageFragment : ScheduleBaseListFragment(),
        PanoramicItemViewBinder.OnPanoramicItemClickListener {

    private lateinit var objectId: String
    /**
     * Index of the last long-pressed item; 0 means either the placeholder or that nothing has been
     * long-pressed yet.
     */
    private var position:Int = 0
    private val disposables = CompositeDisposable()

    companion object {
        private val TAG = InvestPanoramicImageFragment::class.java.simpleName

        fun newInstance(objectId: String): Fragment {
            val args = Bundle()
            args.putString("object_id", objectId)
            val fragment = InvestPanoramicImageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Adds the placeholder only when the list is empty, which keeps it as the single entry at
        // index 0.
        if (items.isEmpty()) {
            items.add(Panoramic("", "", true))
        }
        adapter.register(Panoramic::class.java, PanoramicItemViewBinder(this))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id is read here, before loadPanoramics needs it a few lines below.
        loadObjectId(arguments!!)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Long presses on rows now open the context menu built in onCreateContextMenu.
        registerForContextMenu(recyclerView)
        loadPanoramics()
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        activity!!.menuInflater.inflate(R.menu.court_del, menu)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_del) {
            deletePanoramic()
            return true
        }
        return super.onContextItemSelected(item)
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    override fun onDefaultClick() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // The same request code is matched in onActivityResult.
        startActivityForResult(intent, 10002)
    }

    override fun onItemLongClick(position: Int) {
        this.position = position
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled pick or a missing result ends here, and nothing is uploaded.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        when (requestCode) {
            10002 -> {
                // Resolves the picked content Uri to a file path so the image can be sent as a
                // File.
                val path = TakePhotoUtil.create(context!!)
                        .getPathFromUri(data.data)
                uploadImage(File(path))
            }
        }
    }

    fun loadObjectId(bundle: Bundle) {
        objectId = bundle.getString("object_id")
    }

    fun uploadImage(file: File) {
        // The photo and the object id are sent to uploadFullPhoto as two separate request bodies.
        val requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file)
        val requestBody = RequestBody.create(MediaType.parse("text/plan"), objectId)
        Toast.makeText(this@InvestPanoramicImageFragment.context, "正在上传...", Toast.LENGTH_SHORT).show()
        val disposable = CourtRetrofit.getInstance()
                .uploadFullPhoto(requestFile, requestBody)
                .map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(this@InvestPanoramicImageFragment.context, "上传成功", Toast.LENGTH_SHORT).show()
                    loadPanoramics()
                }, {
                    Log.d(TAG, it.message ?: it.toString())
                    Toast.makeText(this@InvestPanoramicImageFragment.context, "上传失败", Toast.LENGTH_SHORT).show()
                })

        disposables.add(disposable)
    }

    fun deletePanoramic() {
        // Index 0 is the placeholder, which has no id to delete. It is also the starting value
        // when no row was long-pressed, so both cases return here. For example, long-pressing the
        // third row sets position to 2, and adapter.items[2] is deleted.
        if(position == 0) {
            Log.w(TAG, "position id is 0")
            return
        }
        val panoramicId = (adapter.items[position] as Panoramic).id
        val disposable = CourtRetrofit.getInstance().deleteFullPhoto(objectId, panoramicId).map(HttpResultNullFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Toast.makeText(this@InvestPanoramicImageFragment.context, "删除成功", Toast.LENGTH_SHORT).show()
                    loadPanoramics()
                }, {
                    Log.d(TAG, it.message ?: it.toString())
                })
        disposables.add(disposable)
    }

    fun loadPanoramics() {
        val disposable = CourtRetrofit.getInstance().listPanoramics(objectId).map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Builds a copy of items plus the fetched photos and hands only the copy to
                    // the adapter. Because items itself is never reassigned here, each reload
                    // starts from the same base list instead of adding to earlier results.
                    val items1 = Items(items)
                    items1.addAll(it)
                    adapter.items = items1
                    adapter.notifyDataSetChanged()
                }, {
                    Log.d(TAG, it.message ?: it.toString())
                })
        disposables.add(disposable)
    }
}
