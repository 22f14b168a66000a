/*
 * Shows the call-center contacts in an indexed list and opens the dialer for a contact when its
 * row is tapped. onCreate sets the title and builds the adapter and layout manager, then requests
 * the contacts from LpyRetrofit. HttpResultFunction unwraps the list, which reaches the adapter on
 * the main thread; failures are only logged under the class name. The subscription lives in this
 * instance's CompositeDisposable and is cleared in onDestroy.
 */
package com.taldavan.module_core.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import android.util.Log
import android.view.View

import com.taldavan.base.base.ToolbarActivity
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.module_core.R
import com.taldavan.module_core.api.LpyRetrofit
import com.taldavan.module_core.entity.Contact

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.core_activity_contact.*

import me.yokeyword.indexablerv.IndexableAdapter

class ContactActivity : ToolbarActivity(),
        IndexableAdapter.OnItemContentClickListener<Contact> {

    private val tag: String = ContactActivity::class.java.simpleName

    private lateinit var adapter: ContactAdapter

    /**
     * ACTION_DIAL only fills in the number in the dialer without placing the call, so it needs no
     * CALL_PHONE permission.
     */
    override fun onItemClick(v: View?, originalPosition: Int, currentPosition: Int, entity: Contact) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${entity.phone}"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private val disposables = CompositeDisposable()

    companion object {
        fun start(context: Context){
            val intent = Intent(context,ContactActivity::class.java)
            context.startActivity(intent)
        }
    }

    fun initList(){
        adapter = ContactAdapter(this)
        indexLayout.setLayoutManager(LinearLayoutManager(this))

        indexLayout.setCompareMode(0)

        indexLayout.setAdapter(adapter)
        adapter.setOnItemContentClickListener(this)
    }

    fun loadContacts(){
        disposables.add(LpyRetrofit.service
                .getCallCenterContacts()
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<Contact>> {
                    // The whole list replaces the adapter's data, and notifyDataSetChanged redraws
                    // every row.
                    adapter.setDatas(it)
                    adapter.notifyDataSetChanged()
                }, Consumer<Throwable> { tr ->
                    Log.d(this.tag, tr.message ?: tr.toString())
                }))
    }

    override fun getLayoutResId(): Int {
        return R.layout.core_activity_contact
    }

    override fun isHomeAsUpEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.core_constact_title)

        // Must come before loadContacts, because adapter is lateinit and the success callback
        // reads it.
        initList()

        loadContacts()
    }

    override fun onDestroy() {
        // isDisposed stays false because only clear() is ever called, so this check always passes
        // and the container can still take later adds.
        if (!disposables.isDisposed){
            disposables.clear()
        }

        super.onDestroy()
    }
}
