/*
 * Shows a paged, searchable list of subjects and sends each row's menu taps to other screens.
 * Every load goes through loadSubjects, which requests page pageIndex for a search text and either
 * replaces or extends the list. Refresh, search changes and returns from child screens reset
 * pageIndex to 1 first, while load-more increments it. The fields loading, noMoreData, pageIndex
 * and query are shared between these entry points and the request callbacks. The one subjects list
 * is shared with the adapter.
 */
package com.taldavan.module_court.ui.subject

import android.content.Intent
import android.os.Bundle
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SearchView
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import com.ixbenor.lpyun.util.LoadMoreDelegate
import com.ixbenor.lpyun.util.SwipeRefreshDelegate
import com.taldavan.base.Common
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.base.swipe.ItemTouchHelperExtension
import com.taldavan.base.swipe.SwipeItemTouchCallBack
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.Subject
import com.taldavan.module_court.ui.schedule.type.assets.ScheduleAssetsDetailActivity
import com.taldavan.module_court.ui.schedule.type.car.ScheduleCarDetailActivity
import com.taldavan.module_court.ui.schedule.type.house.ScheduleHouseDetailActivity
import com.taldavan.module_court.ui.schedule.type.land.ScheduleLandDetailActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SubjectListFragment : Fragment(),
    LoadMoreDelegate.LoadMoreSubject, SwipeRefreshDelegate.OnSwipeRefreshListener,
    SubjectItemAdapter.OnSwipeMenuClickListener {

    override fun onLook(objectId: String) {
        val intent = Intent(context!!, AuctionLookListActivity::class.java)
        intent.putExtra(Common.OBJECT_ID, objectId)
        startActivityForResult(intent, 0)
    }

    /**
     * A count of 0 opens the create screen for a first invest. Otherwise grabtype chooses the
     * schedule detail screen. shares_detail and unknown types open nothing.
     */
    override fun onInvest(investCount: Int, objectId: String, taskId: String, type: String) {
        if (investCount == 0) {
            val intent = Intent(context!!, CreateInvestActivity::class.java)
            intent.putExtra(Common.OBJECT_ID, objectId)
            startActivityForResult(intent, 0)
        } else {
            when (type) {
                "land_detail" -> ScheduleLandDetailActivity.start(context!!, objectId, taskId)
                "car_detail" -> ScheduleCarDetailActivity.start(context!!, objectId, taskId)
                "house_detail" -> ScheduleHouseDetailActivity.start(context!!, objectId, taskId)
                "assets_detail" -> ScheduleAssetsDetailActivity.start(context!!, objectId, taskId)
                else -> {
                }
            }
        }
    }

    override fun onAuction(objectId: String) {
        val intent = Intent(context!!, AuctionListActivity::class.java)
        intent.putExtra(Common.OBJECT_ID, objectId)
        startActivityForResult(intent, 0)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.court_auction, menu)
        // The SearchView comes from the inflated menu, so this code depends on court_auction
        // defining menu_search with a SearchView action view.
        val searchMenuItem = menu.findItem(R.id.menu_search)
        val searchView = searchMenuItem.actionView as SearchView
        // search_edit_frame is a SearchView child; zeroing its side margins lets the field use the
        // full width.
        val linearLayout = searchView.findViewById<View>(R.id.search_edit_frame)
        val layoutParams = linearLayout.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = 0
        layoutParams.rightMargin = 0
        linearLayout.layoutParams = layoutParams
        searchView.isIconified = true
        searchView.queryHint = "Search"
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each keystroke restarts from page 1 with refresh true, so results replace the list.
            // Returning false leaves SearchView's own handling in place.
            override fun onQueryTextChange(newText: String?): Boolean {
                pageIndex = 1
                query = newText
                loadSubjects(true, newText)
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })
    }

    /**
     * setupViews uses requireView, so it can only run once onCreateView has returned the layout.
     * The first load has no search text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadSubjects(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never called and no search field appears.
        setHasOptionsMenu(true)
    }

    override fun onRefresh() {
        pageIndex = 1
        loadSubjects(true, query)
    }

    /**
     * The loading check stops a second page increment while a request is still running. noMoreData
     * stops paging after an empty page. Example: with page 2 loaded, this requests page 3.
     */
    override fun onLoadMore() {
        if (!noMoreData && !loading) {
            pageIndex++
            loadSubjects(false, query)
        }
    }

    override fun isLoading(): Boolean = loading

    /**
     * The reload keeps the current search text in query.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 0, or the create screen's result code 1, reloads from page 1.
        if (requestCode == 0 || resultCode == 1) {
            pageIndex = 1
            loadSubjects(true, query)
        }
    }

    private var loading = false

    private var noMoreData = false

    private var pageIndex = 1

    private var query: String? = null

    private var currentRequest: Disposable? = null

    fun startCreateActivity() {
        // Request code 1 reloads in onActivityResult only when the create screen sets result code
        // 1.
        startActivityForResult(Intent(context, SubjectCreateActivity::class.java), 1)
    }

    /**
     * This must be declared before adapter, because property initializers run in order; the
     * adapter receives this same list object.
     */
    private var subjects: ArrayList<Subject> = ArrayList()

    private val adapter = SubjectItemAdapter(subjects, this)

    private val loadMoreDelegate = LoadMoreDelegate(this)

    private val swipeRefreshDelegate = SwipeRefreshDelegate(this)

    fun setupViews() {
        // Each lookup needs the inflated layout to contain swipeLayout, recyclerView and addSeal.
        swipeRefreshDelegate.setSwipeLayout(requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout))
        loadMoreDelegate.attachRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerView))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // The touch helper gives rows their swipe gesture, using each holder's Extension view and
        // menu width.
        val callBack = SwipeItemTouchCallBack()
        val extension = ItemTouchHelperExtension(callBack)
        extension.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.recyclerView))
        requireView().findViewById<FloatingActionButton>(R.id.addSeal)
            .setOnClickListener { startCreateActivity() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.court_fragment_seallist, container, false)
    }

    private val tag = SubjectListFragment::class.java.simpleName

    private val disposables = CompositeDisposable()

    /**
     * pageIndex must be set before the call, because the request reads the field, not a parameter.
     */
    fun loadSubjects(refresh: Boolean, text: String? = null) {
        // CompositeDisposable.remove also disposes the earlier request, so a slow older page
        // cannot append after this one.
        currentRequest?.let { disposables.remove(it) }
        loading = true
        // doOnNext runs before observeOn, so noMoreData is written on the io thread. An empty page
        // sets it to true, and any non-empty page sets it back to false.
        currentRequest = (
            CourtRetrofit.service
                .objectList(text, pageIndex)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .doOnNext { noMoreData = it.isEmpty() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    // doOnTerminate runs after both success and error, so loading and the spinner
                    // always reset after a request completes.
                    loading = false
                    swipeRefreshDelegate.setRefreshing(false)
                }
                .subscribe({
                    // Refresh clears the list first, which drops old pages. Otherwise the new page
                    // goes after the rows already shown.
                    if (refresh) subjects.clear()
                    subjects.addAll(it)
                    // The adapter already holds this same list, so the assignment leaves it
                    // unchanged. notifyDataSetChanged then redraws every row.
                    adapter.subjects = subjects
                    adapter.notifyDataSetChanged()
                }, {
                    // Errors are logged; the list keeps its current contents, and a failed next
                    // page is asked for again on the next load.
                    Log.d(tag, it.message ?: it.toString())
                    // Rolling back the page count makes the next load-more request the failed page
                    // again. Example: page 3 fails, pageIndex goes back to 2, and the next load
                    // asks for 3.
                    if (!refresh && pageIndex > 1) pageIndex--
                })
        )
        // The !! cannot fail here, because currentRequest was assigned just above.
        disposables.add(currentRequest!!)
    }

    override fun onDestroy() {
        // clear disposes every pending request, so no callback touches the list or adapter after
        // destruction.
        if (!disposables.isDisposed) disposables.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

    }
}
