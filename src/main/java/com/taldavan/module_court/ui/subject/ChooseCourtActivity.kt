/*
 * Lets the user pick a court by narrowing a province-then-city drop-down filter, and hands the
 * chosen court's id and name back to the caller. onCreate calls loadAddresses with no province,
 * which builds the DropMenuAdapter from the province list. Each later filter choice comes back
 * through onFilterDone and reloads courts through CourtRetrofit. Requests run on the io scheduler
 * and deliver on the main thread. Their subscriptions are kept in one CompositeDisposable that
 * onDestroy clears. Tapping a court row ends the activity through onItemClick with RESULT_OK.
 */
package com.taldavan.module_court.ui.subject

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.baiiu.filter.interfaces.OnFilterDoneListener
import com.taldavan.base.base.ToolbarActivity
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.module_court.R
import com.taldavan.module_court.api.CourtRetrofit
import com.taldavan.module_court.entity.Court
import com.taldavan.module_court.multitype.CourtItemViewBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.court_activity_choose_court.*
import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class ChooseCourtActivity : ToolbarActivity(), OnFilterDoneListener,
        CourtItemViewBinder.OnCourtItemClickListener {

    private val tag: String = ChooseCourtActivity::class.java.simpleName

    private val items = Items()
    private val adapter = MultiTypeAdapter(items)
    private val disposables = CompositeDisposable()

    private lateinit var dropAdapter: DropMenuAdapter

    /**
     * Position 0 is treated as the province column: urlValue filters courts by province, and id is
     * sent as the province to fetch that province's cities. Any other position filters courts by
     * city alone. The indicator text is updated and the menu closed without waiting for either
     * request.
     */
    override fun onFilterDone(position: Int, positionTitle: String, urlValue: String, id: String) {
        if (position == 0) {
            loadCourts(urlValue)
            loadAddresses(id)
        } else {
            loadCourts(null, urlValue)
        }

        dropMenu.setPositionIndicatorText(position, positionTitle)
        dropMenu.close()
    }

    override fun getLayoutResId() = R.layout.court_activity_choose_court

    override fun isHomeAsUpEnabled() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.court_choose_auction_court)

        adapter.register(Court::class.java, CourtItemViewBinder(this))
        mFilterContentView.adapter = adapter

        loadAddresses()
    }

    /**
     * A null province means the first, top-level load, which creates and installs the drop-down
     * adapter. A non-null province only refreshes the city list, so it needs dropAdapter to have
     * been set by an earlier null call, otherwise the lateinit access throws. Errors are only
     * logged.
     */
    fun loadAddresses(province: String? = null) {
        val disposable = CourtRetrofit.service.addressList(province)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { list ->
                    if (province == null) {
                        dropAdapter = DropMenuAdapter(this@ChooseCourtActivity, list, this)
                        dropMenu.setMenuAdapter(dropAdapter)
                    } else {
                        dropAdapter.updateCities(list)
                    }
                }, Consumer { e ->
                    Log.d(tag, e.message ?: e.toString())
                })
        disposables.add(disposable)
    }

    /**
     * Both filters are optional, and only the one supplied by onFilterDone is sent. Each
     * successful response replaces the whole list, so the screen shows just the latest filter's
     * courts. Failures are logged and the old list stays.
     */
    fun loadCourts(province: String? = null, city: String? = null) {
        val disposable = CourtRetrofit.service.listCourts(province, city)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { list ->
                    items.clear()
                    items.addAll(list)
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }, Consumer { e ->
                    Log.d(tag, e.message ?: e.toString())
                })
        disposables.add(disposable)
    }

    /**
     * Clearing cancels in-flight requests, so no callback touches views after the activity is
     * gone.
     */
    override fun onDestroy() {
        if (!disposables.isDisposed) {
            disposables.clear()
        }
        super.onDestroy()
    }

    /**
     * The "court_id" key is the same extra that ChooseJudgeActivity reads to know which court's
     * judges to list.
     */
    override fun onItemClick(courtId: String, courtName: String) {
        val intent = Intent()
        intent.putExtra("court", courtName)
        intent.putExtra("court_id", courtId)
        setResult(RESULT_OK, intent)
        finish()
    }
}
