/*
 * Shows every auction for the object whose id arrives in the launching intent, fetched in a single
 * request with no paging. The create menu item opens CreateAuctionActivity with that id, and
 * tapping an auction opens its detail screen. Both screens are started with the same request code,
 * so a RESULT_OK from either reloads the list, replacing its contents. Subscriptions go into
 * `disposables`, which is cleared in onDestroy.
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
import com.taldavan.module_court.entity.Auction
import com.taldavan.module_court.multitype.AuctionItemViewBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AuctionListActivity : BaseListActivity(), AuctionItemViewBinder.OnAuctionItemListener {

    companion object {}

    override fun isHomeAsUpEnabled(): Boolean = true

    /**
     * One code, 0, serves both the create and detail screens, so onActivityResult cannot tell
     * which one returned.
     */
    private var requestCode: Int = 0
    /**
     * Assigned in onCreate before the first load, and read by every request and by the create
     * screen launch.
     */
    private lateinit var objectId: String
    private val tag = AuctionListActivity::class.java.simpleName
    private val disposables = CompositeDisposable()

    override fun onActivityResult(code: Int, result: Int, data: Intent?) {
        super.onActivityResult(code, result, data)
        if (code == requestCode && result == Activity.RESULT_OK) {
            loadAuctions(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.court_auction_list)
        adapter.register(Auction::class.java, AuctionItemViewBinder(this))
        objectId = intent.getStringExtra(Common.OBJECT_ID)
        // The list is still empty at this point, so no clearing is needed.
        loadAuctions(false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.court_create, menu)
        return true
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item!!.itemId) {
            R.id.menu_create -> {
                val intent = Intent(this, CreateAuctionActivity::class.java)
                intent.putExtra(Common.OBJECT_ID, objectId)
                // The new auction is created for the same object whose auctions are listed here.
                startActivityForResult(intent, requestCode)
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onAuctionItemClick(auctionRound: String, auctionId: String) {
        val intent = Intent(this, AuctionDetailActicity::class.java)
        intent.putExtra(Common.AUCTION_ID, auctionId)
        intent.putExtra(Common.AUCTION_ROUND, auctionRound)
        // The detail screen receives both the auction id and the round reported by the item
        // binder.
        startActivityForResult(intent, requestCode)
    }

    fun loadAuctions(clear: Boolean) {
        val dis = CourtRetrofit.instance.getService()
            .listAuctions(objectId)
            .map(HttpResultFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                if (clear) items.clear()
                items.addAll(list)
                adapter.setItems(items)
                adapter.notifyDataSetChanged()
            }) { error ->
                Log.d(tag, error.message ?: error.toString())
            }
        disposables.add(dis)
    }
}
