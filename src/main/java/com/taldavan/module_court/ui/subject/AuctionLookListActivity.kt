/*
 * Lists the viewing arrangements for one object and lets the user add another. onCreate reads
 * objectId from the intent and calls loadList. The menu's create action opens CreateLookActivity
 * with the same objectId through startActivityForResult, and a RESULT_OK reply carrying the
 * matching request code reloads the list with refresh set to true. All network subscriptions go
 * into disposables, which onDestroy disposes.
 */
package com.taldavan.module_court.ui.subject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem

import com.taldavan.base.Common
import com.taldavan.base.base.BaseListActivity
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.AuctionLook
import com.taldavan.module_court.multitype.AuctionLookItemViewBinder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AuctionLookListActivity : BaseListActivity() {
    companion object {

    }

    /**
     * Request code for the create screen, which onActivityResult compares against.
     */
    private var requestCode = 0

    private lateinit var objectId: String
    private val disposables = CompositeDisposable()
    override fun isHomeAsUpEnabled(): Boolean {
        return true
    }

    private val tag = AuctionLookListActivity::class.java.simpleName

    /**
     * With refresh false the results are appended to items, so two plain loads would show every
     * entry twice; onActivityResult passes true to clear the list first.
     */
    fun loadList(refresh: Boolean = false) {
        CourtRetrofit.service.listAuctionLooks(objectId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    if (refresh) {
                        items.clear()
                    }
                    // Because of type erasure, this cast checks only that the value is a List, not
                    // the type of its elements.
                    items.addAll(list as List<AuctionLook>)
                    adapter.setItems(items)
                    adapter.notifyDataSetChanged()
                }, { error ->
                    Log.d(tag, error.message ?: error.toString())
                })
                .let { disposables.add(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must pass; a cancelled create or a different request code leaves the list
        // unchanged.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            loadList(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.court_auction_look_list)
        adapter.register(AuctionLook::class.java, AuctionLookItemViewBinder())

        objectId = intent.getStringExtra(Common.OBJECT_ID)
        loadList()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.court_create, menu)
        return true
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only the create entry is handled here, and every other item, including home-as-up, falls
        // through to the superclass.
        if (item!!.itemId == R.id.menu_create) {
            val intent = Intent(this, CreateLookActivity::class.java)
            intent.putExtra(Common.OBJECT_ID, objectId)
            startActivityForResult(intent, requestCode)
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
