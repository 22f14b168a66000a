/*
 * Shows a day's attendance records in one RecyclerView built with MultiTypeAdapter, with a
 * calendar row and a sign-view row always at the top. loadSignRecoad fetches the records for a
 * date and appends the work list and the sign list, each under its own category header and only
 * when non-empty. As SignViewListener, the activity opens SignActivity from onSignCleared and
 * reloads the given date from onSignSubmitted. A RESULT_OK with request code 1 reloads today's
 * records. A single disposable is replaced on each load and disposed in onDestroy.
 */
package com.taldavan.module_core.ui.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.taldavan.base.base.ToolbarActivity
import com.taldavan.base.net.HttpResultFunction
import com.taldavan.module_core.R
import com.taldavan.module_core.api.LpyRetrofit
import com.taldavan.module_core.entity.CalendarItem
import com.taldavan.module_core.entity.Category
import com.taldavan.module_core.entity.SignIn
import com.taldavan.module_core.multitype.CalendarItemViewBinder
import com.taldavan.module_core.multitype.CategoryItemViewBinder
import com.taldavan.module_core.multitype.SignInItemViewBinder
import com.taldavan.module_core.multitype.SignViewItemViewBinder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.core_activity_signlist.*

import me.drakeet.multitype.Items
import me.drakeet.multitype.MultiTypeAdapter

class SignListActivity : ToolbarActivity(), SignViewListener {

    /**
     * Holds only the latest load request; each new load disposes the previous one, so a late older
     * response cannot replace newer results.
     */
    private var disposable: Disposable? = null

    private val items = Items()
    private val adapter = MultiTypeAdapter(items)
    private val attendanceCategory = Category(R.string.core_category_attendance)
    private val attendanceFieldCategory = Category(R.string.core_category_attendance_field)

    /**
     * Each class maps to one binder. The empty string added below becomes a placeholder row drawn
     * by SignViewItemViewBinder, because String is registered to it.
     */
    init {
        adapter.register(CalendarItem::class.java, CalendarItemViewBinder(this))
        adapter.register(String::class.java, SignViewItemViewBinder(this))
        adapter.register(Category::class.java, CategoryItemViewBinder())
        adapter.register(SignIn::class.java, SignInItemViewBinder())
        items.add(CalendarItem())
        items.add("")
    }

    override fun getLayoutResId(): Int = R.layout.core_activity_signlist
    override fun isHomeAsUpEnabled(): Boolean = true

    override fun onSignCleared() {
        startActivityForResult(Intent(this, SignActivity::class.java), 1)
    }
    /**
     * 考勤签名列表
     */
    fun loadSignRecoad(@SuppressLint("SimpleDateFormat") date: String = SimpleDateFormat("yyyy-MM-dd").format(Date())) {
        // The date defaults to today in yyyy-MM-dd form.
        disposable?.dispose()
        disposable = LpyRetrofit.service.signIn(date)
                .map(HttpResultFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Copies the field list, which only ever holds the calendar and sign-view
                    // rows, so each load rebuilds from those two rows instead of adding to the
                    // last result. For example, 2 work and 0 sign records give 2 + 1 header + 2 =
                    // 5 rows.
                    val items = Items(items)
                    if (it.work != null && it.work.size > 0) {
                        items.add(attendanceCategory)
                        items.addAll(it.work)
                    }
                    if (it.sign != null && it.sign.size > 0) {
                        items.add(attendanceFieldCategory)
                        items.addAll(it.sign)
                    }
                    adapter.setItems(items)
                    adapter.notifyDataSetChanged()
                }, {
                    Log.d("error", it.message ?: it.toString())
                })
    }

    override fun onSignSubmitted(time: String) {
        loadSignRecoad(time)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches onSignCleared, and SignActivity sets RESULT_OK only after a
        // successful submit.
        if (resultCode != Activity.RESULT_OK || requestCode != 1) return
        loadSignRecoad()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.core_title_signlist)
        recyclerView.adapter = adapter
        loadSignRecoad()
    }

    override fun onDestroy() {
        disposable?.run {
            if (!this.isDisposed) {
                this.dispose()
            }
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Starts this screen from any caller that has a context, with no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, SignListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
