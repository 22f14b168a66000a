/*
 * Shows the images for one object as a two-column grid and fetches them from the court API each
 * time the fragment resumes. The object id arrives in the arguments bundle built by newInstance.
 * It is read in onActivityCreated, which runs before onResume, so the first load already has it.
 * Tapping an image opens the image list activity for that position and object. Every request is
 * collected in one CompositeDisposable, which is disposed in onDestroy.
 */
package com.taldavan.module_court.ui.schedule.invest

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.ScheduleImage
import com.taldavan.module_court.multitype.ImageItemViewBinder
import com.taldavan.module_court.ui.schedule.ScheduleBaseListFragment
import com.taldavan.module_court.ui.schedule.ScheduleImageListActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.drakeet.multitype.Items

class InvestImageFragment : ScheduleBaseListFragment(), ImageItemViewBinder.OnItemImageClickLisener {

    private val spanCount = 2
    private val disposables = CompositeDisposable()
    private lateinit var objectId: String

    companion object {
        private val TAG: String = InvestImageFragment::class.java.simpleName

        /**
         * Stores the id under "object_id", the same key that loadObjectId reads back.
         */
        fun newInstance(objectId: String): Fragment {
            val args = Bundle()
            args.putString("object_id", objectId)
            val fragment = InvestImageFragment()
            fragment.arguments = args
            return fragment
        }
    }



    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, spanCount)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers the binder before any load, so ScheduleImage items given to the adapter have a
        // view to bind to; this fragment is passed in as the click listener.
        adapter.register(ScheduleImage::class.java, ImageItemViewBinder(this))

        loadObjectId(arguments!!)
    }

    override fun onImageClick(positionId: String) {
        ScheduleImageListActivity.start(context!!, positionId, objectId)
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Passing true replaces the list instead of appending to it, so coming back to the screen
        // does not duplicate images.
        loadImages(true)
    }

    fun loadImages(force: Boolean) {
        // Skips the load with a warning when objectId has not been read from the arguments yet,
        // instead of throwing on the uninitialized lateinit.
        if (!this::objectId.isInitialized) {
            Log.w(TAG, "objectId not initialized")
            return
        }
        val disposable = CourtRetrofit.getInstance().listScheduleImages(objectId).map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // With force false, the results are appended to a copy of the current items;
                    // with force true, they replace them. Either way a new Items is built and
                    // assigned to both items and the adapter.
                    val items1 = if (force) Items() else Items(items)
                    items1.addAll(it)
                    items = items1
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }, {
                    Log.d(TAG, it.message ?: it.toString())
                })
        disposables.add(disposable)
    }


    fun loadObjectId(bundle: Bundle) {
        objectId = bundle.getString("object_id")
    }

}
