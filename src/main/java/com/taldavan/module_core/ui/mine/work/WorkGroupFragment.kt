/*
 * Lists the group's work logs in a RecyclerView through a MultiTypeAdapter, with Work items drawn
 * by WorkItemViewBinder. onViewCreated attaches the adapter, turns on the options menu and loads
 * the list. Swipe-to-refresh reloads after a one-second delay posted on handler. loadWork fetches
 * on an IO thread, then swaps in a new Items list on the main thread and redraws.
 */
package com.taldavan.module_core.ui.mine.work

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

class WorkGroupFragment : Fragment(), SearchView.OnQueryTextListener {
    private val tag = WorkGroupFragment::class.java.simpleName
    /**
     * A var because loadWork replaces the list rather than editing it, and then points the adapter
     * at the new one.
     */
    private var items = Items()
    private val adapter = MultiTypeAdapter(items)
    private val disposables = CompositeDisposable()
    /**
     * Created on the thread that builds the fragment and used only for the delayed refresh; it is
     * emptied in onDestroyView.
     */
    private val handler = Handler()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once, before any Work item is bound; without it the adapter has no binder for
        // Work.
        adapter.register(Work::class.java, WorkItemViewBinder())
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.core_fragment_work, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.court_search, menu)
        val searchItem = menu.findItem(R.id.menu_search)
        val searchView = searchItem.actionView as SearchView
        val s = searchView.findViewById<View>(R.id.search_edit_frame)
        // The edit frame's side margins are set to zero so the search field takes the full width.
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

        // The framework only calls onCreateOptionsMenu for this fragment once this flag is set.
        setHasOptionsMenu(true)
        loadWork(true)

        val fab = view.findViewById<FloatingActionButton>(R.id.addWork)
        // The shared layout includes an add button, but this tab offers no add action, so the
        // button is hidden.
        fab.visibility = View.GONE

        view.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            // The delay runs before loadWork, and isRefreshing is cleared as soon as the request
            // is sent, not when it completes.
            handler.postDelayed({
                loadWork(true)
                swipeLayout.isRefreshing = false
            }, 1000)
        }
    }

    public override fun onDestroyView() {
        // Removes a pending refresh so it cannot touch swipeLayout after the view is gone.
        handler.removeCallbacksAndMessages(null)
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

    /**
     * refresh true starts from an empty Items; false copies the current list and appends to it,
     * e.g. 3 shown plus 2 fetched gives 5. Every call in this class passes true.
     */
    fun loadWork(refresh: Boolean) {
        disposables.add(LpyRetrofit.service.getGroupWorkLogs()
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
                    Log.d(tag, throwable.message, throwable)
                    // If the fragment has detached before the error arrives, context is null and
                    // no toast is shown.
                    context?.let { Toast.makeText(it, "Failed to load reports", Toast.LENGTH_SHORT).show() }
                }))
    }
}
