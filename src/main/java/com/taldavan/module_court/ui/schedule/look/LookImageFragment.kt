/*
 * Shows a two-column grid of images fetched for one object and plan. newInstance stores the ids as
 * arguments, and onActivityCreated registers the image binder and reads those ids back. Every
 * onResume then reloads with refresh, which replaces the items. Tapping an image opens
 * ScheduleImageListActivity with the tapped id plus the same object and plan ids.
 */
package com.taldavan.module_court.ui.schedule.look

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
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import me.drakeet.multitype.Items

class LookImageFragment : ScheduleBaseListFragment(), ImageItemViewBinder.OnItemImageClickLisener {
    private val TAG = LookImageFragment::class.java.simpleName
    private val spanCount: Int = 2
    private lateinit var objectId: String
    private lateinit var planId: String

    private val disposables = CompositeDisposable()

    /**
     * The keys must match those written by newInstance.
     */
    fun readArguments(bundle: Bundle) {
        objectId = bundle.getString("object_id")
        planId = bundle.getString("plan_id")
    }

    fun loadImages(refresh: Boolean) {
        // Guards against a call before readArguments has run; in that case it only logs a warning
        // and loads nothing.
        if (::objectId.isInitialized && ::planId.isInitialized) {
            val service = CourtRetrofit.service
                disposables.add(service.listLookImages(objectId, planId)
                        .map(HttpResultFunction<List<ScheduleImage>>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { list ->
                            val newItems = if (refresh) Items() else Items(items)
                            newItems.addAll(list)
                            items = newItems
                            // The new list replaces both the fragment's items and the adapter's
                            // before the redraw.
                            adapter.items = items
                            adapter.notifyDataSetChanged()
                        }, Consumer {
                            Log.d(TAG, it.message ?: it.toString())
                        }))
        } else {
            Log.w(TAG, "objectId or planId not initialized")
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(context, spanCount)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registers the binder before onResume's first load, so ScheduleImage rows have a view
        // type. Reading the arguments here also satisfies the guard in loadImages.
        adapter.register(ScheduleImage::class.java, ImageItemViewBinder(this))
        readArguments(arguments!!)
    }

    override fun onImageClick(positionId: String) {
        ScheduleImageListActivity.start(context!!, positionId, objectId, planId)
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) disposables.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so the grid is replaced with the server's current list each
        // time the fragment returns to the foreground.
        loadImages(true)
    }

    companion object {
        fun newInstance(objectId : String, planId : String): Fragment {
            val fragment = LookImageFragment()
            val bundle = Bundle()
            bundle.putString("object_id", objectId)
            bundle.putString("plan_id", planId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
