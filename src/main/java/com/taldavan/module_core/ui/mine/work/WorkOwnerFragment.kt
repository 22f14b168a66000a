/*
 * Lists the user's own work logs, fetched by getSelfWorkLogs, in a RecyclerView with
 * WorkItemViewBinder. The add button opens WorkAddActivity for a result. A RESULT_OK reply under
 * requestCode triggers a full reload, so a new log appears without a manual refresh.
 * Swipe-to-refresh posts a reload one second later on refreshHandler, which onDestroyView empties.
 * loadWork runs the request on an IO thread, then builds a fresh Items list on the main thread and
 * points the adapter at it.
 */
package com.taldavan.module_core.ui.mine.work

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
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
import android.widget.Toast
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.module_core.R
import com.taldavan.module_core.api.LpyRetrofit
import com.taldavan.module_core.entity.Work
import com.taldavan.module_core.multitype.WorkItemViewBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.core_fragment_work.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class WorkOwnerFragment : Fragment(), SearchView.OnQueryTextListener {
    private val tag = WorkOwnerFragment::class.java.simpleName
    /**
     * Tags the add-log request so onActivityResult can pick out its reply.
     */
    private val requestCode = 1
    /**
     * A var because each load swaps in a new list and re-points the adapter at it.
     */
    private var items = Items()
    private val adapter = MultiTypeAdapter(items)
    private val disposables = CompositeDisposable()
    private val refreshHandler = Handler()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter.register(Work::class.java, WorkItemViewBinder())
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.core_fragment_work, container, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Leaving WorkAddActivity without saving returns no RESULT_OK, so the list stays as it is.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // this.requestCode refers to the field, because the parameter of the same name
                // shadows it here.
                this.requestCode -> loadWork(true)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.court_search, menu)
        val searchItem = menu.findItem(R.id.menu_search)
        val searchView = searchItem.actionView as SearchView
        val s = searchView.findViewById<View>(R.id.search_edit_frame)
        val l = s.layoutParams as ViewGroup.MarginLayoutParams
        l.leftMargin = 0
        l.rightMargin = 0
        s.layoutParams = l
        searchView.isIconified = true
        searchView.queryHint = "Search"
        searchView.setOnQueryTextListener(this)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val workList = view.findViewById<RecyclerView>(R.id.workList)
        workList.adapter = adapter

        // Needed so the framework calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
        loadWork(true)

        val fab = view.findViewById<FloatingActionButton>(R.id.addWork)
        fab.setOnClickListener {
            val intent = Intent(activity, WorkAddActivity::class.java)
            // Calling the fragment's own startActivityForResult sends the reply to this fragment's
            // onActivityResult.
            startActivityForResult(intent, requestCode)
        }

        view.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            // The wait comes first, and the spinner stops as soon as the request starts, not when
            // the data arrives.
            refreshHandler.postDelayed({
                loadWork(true)
                swipeLayout.isRefreshing = false
            }, 1000)
        }
    }

    public override fun onDestroyView() {
        // Drops a pending refresh so it cannot reach swipeLayout once the view is gone.
        refreshHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    public override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        super.onDestroy()

    }

    override fun onQueryTextSubmit(query: String?): Boolean {

        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {

        return false
    }

    fun loadWork(refresh: Boolean) {
        disposables.add(LpyRetrofit.service.getSelfWorkLogs()
                .map(HttpResultFunction<List<Work>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { workList ->
                    val newItems = if (refresh) Items() else Items(items)
                    newItems.addAll(workList)
                    items = newItems
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }, Consumer<Throwable> { throwable ->
                    Log.d(tag, throwable.message ?: throwable.toString())
                    // context is null when the fragment detached before the reply, so the toast is
                    // skipped.
                    context?.let { Toast.makeText(it, "Failed to load reports", Toast.LENGTH_SHORT).show() }
                }))
    }
}
