/*
 * Shows the current user's message list. The screen registers a binder for Message rows with the
 * list adapter it inherits from BaseListActivity. In onCreate it requests the list from the
 * network and appends the result on the main thread. Pending requests are held in one
 * CompositeDisposable, which onDestroy disposes.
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
import com.taldavan.module_core.entity.Message
import com.taldavan.module_core.multitype.MessageItemViewBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * 消息
 */
class MessageActivity : BaseListActivity() {

    companion object {

        private val logTag = MessageActivity::class.java.simpleName

        fun start(context: Context) {
            context.startActivity(Intent(context, MessageActivity::class.java))
        }

    }

    init {
        // Runs after the BaseListActivity constructor, so the inherited adapter already exists.
        // The binder must be registered before any Message reaches the adapter.
        adapter.register(Message::class.java, MessageItemViewBinder())
    }

    private val disposables = CompositeDisposable()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.core_mine_setting_msg)
        loadMessages()
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops a pending request from delivering into a
        // destroyed activity. A disposed container also disposes anything added to it later.
        if (!disposables.isDisposed)
            disposables.dispose()
        super.onDestroy()
    }

    /**
     * 加载消息列表
     */
    fun loadMessages() {
        disposables.add(
            LpyRetrofit.service
                .getMessageList()
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Appends to whatever items already holds, so each call of loadMessages adds
                    // its result after earlier ones. A failure is only logged and leaves the list
                    // unchanged.
                    items.addAll(it)
                    adapter.items = items
                    adapter.notifyDataSetChanged()
                }, {
                    Log.d(logTag, it.message ?: it.toString())
                })
        )
    }
}
