/*
 * Shows a searchable, paged list of seals fetched from the court service, and opens screens to
 * view or add a seal. Search typing, pull-to-refresh, load-more and a RESULT_OK from either child
 * screen all set `page` and `query`, then fetch through loadSeals. loadSeals either replaces the
 * shown items or appends to them, and each subscription is kept in `disposables`. Those
 * subscriptions are cleared whenever the search text changes and again in onDestroy.
 */
package com.taldavan.module_court.ui.seal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.appcompat.widget.SearchView
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.taldavan.base.base.BaseListFragment
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.Seal
import com.taldavan.module_court.multitype.SealItemViewBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.drakeet.multitype.Items
import java.io.Serializable

class SealListFragment : BaseListFragment(), SealItemViewBinder.OnSealItemClickListener {

    private val tag = this::class.java.simpleName
    /**
     * Page sent with the next request: refresh, search and a returning child screen reset it to 1,
     * load-more increments it, and a failed append rolls it back.
     */
    private var page = 1
    /**
     * Last search text, reused by loadData and by the reload after a child screen returns; it
     * stays null until the search field first changes.
     */
    private var query: String? = null
    /**
     * The detail and add screens share this code, so a RESULT_OK from either reloads from page 1.
     */
    private val requestCode: Int = 1
    private val disposables = CompositeDisposable()

    override fun onActivityResult(code: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(code, resultCode, data)
        if (resultCode == Activity.RESULT_OK && code == requestCode) {
            page = 1
            loadSeals(true, query)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.court_auction, menu)
        val searchItem = menu.findItem(R.id.menu_search)
        val searchView: SearchView = searchItem.actionView as SearchView
        // Remove the default side margins around the search field
        val editFrame = searchView.findViewById<View>(R.id.search_edit_frame)
        val params = editFrame.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = 0
        params.rightMargin = 0
        editFrame.layoutParams = params
        searchView.isIconified = true
        searchView.queryHint = "Search"
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                page = 1
                query = newText
                // Drops requests still in flight so a response for older text cannot land after
                // the one for the new text.
                disposables.clear()
                loadSeals(true,newText)
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<FloatingActionButton>(R.id.addSeal).setOnClickListener { openAddSeal() }
    }

    override fun onSealClick(seal: Seal) {
        val intent = Intent(requireContext(), SealDetailActivity::class.java)
        // The cast picks the Serializable putExtra overload, and the seal is stored under the key
        // "seal".
        intent.putExtra("seal", seal as Serializable)
        startActivityForResult(intent, requestCode)
    }

    fun loadSeals(clear: Boolean, seal:String ?= null) {
        beginLoading()
        // Snapshot of the page this request asks for, compared in the error handler before rolling
        // back.
        val requestPage = page
        disposables.add(
            CourtRetrofit.instance.getService()
                .sealList(seal,page)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .doOnNext{setNoMoreData(it.size==0)}
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    endLoading()
                    setRefreshing(false)
                }
                .subscribe({ list ->
                    val items = if (clear) Items() else Items(this.items)
                    items.addAll(list)
                    this.items = items
                    adapter.setItems(this.items)
                    adapter.notifyDataSetChanged()

                }
                ) { error ->
                    if (!clear && page == requestPage) {
                        page--
                    }
                    Log.d(tag, error.message ?: error.toString())
                }
        )
    }

    override fun getLayoutResId(): Int = R.layout.court_fragment_seallist

    /**
     * Acts as the load-more hook: when nothing is loading it advances page and appends the next
     * page, and it always returns true.
     */
    override fun isLoadMoreBlocked(): Boolean {
        if (!isLoading()) {
            page++
            loadData(false)
        }
        return true
    }

    fun openAddSeal() {
        startActivityForResult(Intent(requireContext(), AddSealActivity::class.java), requestCode)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The binder gets this fragment as its click listener, so taps reach onSealClick.
        adapter.register(Seal::class.java, SealItemViewBinder(this))
        setNoMoreData(false)
        setHasOptionsMenu(true)
    }


    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        super.onDestroy()
    }

    override fun onRefresh() {
        page = 1
        loadData(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadData(clear: Boolean) {
        loadSeals(clear, query)
    }

}
