/*
 * Shows the messages of one type. start puts the type id into the Intent under "type_id", and
 * onCreate reads it back and loads the detail list for that id from the network. Rows are appended
 * through the adapter inherited from BaseListActivity. The id must be set before loadDetails runs,
 * and pending requests live in a CompositeDisposable that onDestroy disposes.
 */
package com.taldavan.module_core.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.taldavan.base.base.BaseListActivity
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.module_core.R
import com.taldavan.module_core.api.LpyRetrofit
import com.taldavan.module_core.entity.MessageDetail
import com.taldavan.module_core.multitype.MessageDetailItemViewBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 消息详情
 */
class MessageDetailActivity : BaseListActivity() {

    companion object {

        private val logTag = MessageDetailActivity::class.java.simpleName

        fun start(context: Context, typeId: String) {
            val intent = Intent(context, MessageDetailActivity::class.java)
            // The key must match the one read in onCreate.
            intent.putExtra("type_id", typeId)
            context.startActivity(intent)
        }
    }

    init {
        adapter.register(MessageDetail::class.java, MessageDetailItemViewBinder())
    }

    /**
     * Set only in onCreate. loadDetails checks isInitialized because it is public and may be
     * called before then.
     */
    private lateinit var typeId: String

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.core_message_deatil_title)
        typeId = intent.getStringExtra("type_id")
        loadDetails()
    }

    override fun onDestroy() {
        if (!disposables.isDisposed)
            disposables.dispose()
        super.onDestroy()
    }

    /**
     * 加载数据
     */
    fun loadDetails() {
        // A call made before onCreate logs a warning and returns without a request, instead of
        // throwing UninitializedPropertyAccessException.
        if (!this::typeId.isInitialized) {
            Log.w(logTag, "typeId must initial")
            return
        }

        val service = LpyRetrofit.service
        disposables.add(
            service
                .getMessageDetail(typeId)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Results are appended after any earlier rows. On error the list stays as it
                    // was, with only a debug log.
                    items.addAll(it)
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }, {
                    Log.d(logTag, it.message ?: it.toString())
                })
        )
    }
}
