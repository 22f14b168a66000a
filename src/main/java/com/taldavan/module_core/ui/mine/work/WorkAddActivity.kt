/*
 * Form for adding a work log with today, tomorrow and remark text. The menu action calls submit.
 * submit sends the three fields through LpyRetrofit on an IO thread and handles the reply on the
 * main thread. On success the screen sets RESULT_OK and finishes, which lets a caller that started
 * it for a result reload its list. Each request is held in disposables and cleared in onDestroy.
 */
package com.taldavan.module_core.ui.mine.work

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import com.taldavan.base.base.ToolbarActivity
import com.taldavan.base.net.HttpResultNullFunction
import com.taldavan.module_core.R
import com.taldavan.module_core.api.LpyRetrofit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.core_activity_work_add.*

class WorkAddActivity : ToolbarActivity() {
    private val tag = WorkAddActivity::class.java.simpleName
    // Holds each submit subscription so onDestroy can drop it before the result callbacks reach a
    // destroyed activity.
    private val disposables = CompositeDisposable()

    override fun getLayoutResId(): Int =
        R.layout.core_activity_work_add

    override fun isHomeAsUpEnabled(): Boolean =
        true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.core_work_add_title)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.core_work, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Only menu_add is handled here; any other item, such as the up arrow, goes to the
        // superclass.
        when (item!!.itemId) {
            R.id.menu_add -> {
                submit()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        if (!disposables.isDisposed) {
            // clear disposes the held subscriptions but leaves the container usable, unlike
            // dispose.
            disposables.clear()
        }
        super.onDestroy()
    }

    fun submit() {
        // Text is read as it stands, so an empty field is sent as an empty string.
        val today = workAddTodayContent.text.toString()
        val tomorrow = workAddTomorrowContent.text.toString()
        val remark = workAddRemarkContent.text.toString()

        // On failure the error is logged, a message is shown and the screen stays open with its input.
        disposables.add(LpyRetrofit.service.addWorkLog(today, tomorrow, remark)
                .map(HttpResultNullFunction<Any>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    Toast.makeText(this@WorkAddActivity, "添加成功", Toast.LENGTH_SHORT).show()
                    // WorkOwnerFragment checks for RESULT_OK before reloading its list.
                    setResult(Activity.RESULT_OK)
                    finish()
                }, Consumer<Throwable> { e ->
                    Log.d(tag, e.message ?: e.toString())
                    Toast.makeText(this@WorkAddActivity, "添加失败", Toast.LENGTH_SHORT).show()
                }))
    }
}
