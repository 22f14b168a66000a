/*
 * Base activity that inflates the subclass layout, requires it to contain toolbar and appbarLayout
 * views, and installs the toolbar as the action bar. findCachedViewById memoizes lookups by id.
 * When isHomeAsUpEnabled is true, the home arrow acts as back. setToolbarTitle writes into a
 * toolbarTitle TextView instead of the action bar title.
 */
package com.taldavan.base.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import com.taldavan.base.R

abstract class ToolbarActivity : AppCompatActivity() {
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Find a view that was identified by the id attribute from the activity's content view or cache.
     *
     * @param resId  The id to search for.
     *
     * @return The view if found, or null.
     */
    open fun findCachedViewById(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        // A stored null is treated as a miss, so an absent id is searched again each time; nothing
        // here clears the cache during the activity's life.
        var view = viewCache!![resId]
        if (null == view) {
            view = findViewById(resId)
            viewCache!![resId] = view
        }

        return view
    }

    abstract fun getLayoutResId(): Int

    open fun isHomeAsUpEnabled(): Boolean {
        return false
    }

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())

        if(findCachedViewById(R.id.toolbar) == null ||
                findCachedViewById(R.id.appbarLayout) == null) {
            throw IllegalStateException("must toolbar and appbarlayout not null.")
        }

        setSupportActionBar(findCachedViewById(R.id.toolbar) as Toolbar)

        if (isHomeAsUpEnabled()) {
            val actionbar = supportActionBar
            actionbar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    fun setToolbarTitle(textId:Int) {
        // Clearing the action bar title keeps it from showing beside the custom title view.
        setTitle(null)
        (findCachedViewById(R.id.toolbarTitle) as TextView).setText(textId)
    }
}
